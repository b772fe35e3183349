/*
 * Stand-in for the app's server: its HTTP side, in the same Netty pipeline as socket.io. It answers
 * the REST API that the app's InterfaceApi declares (under /api/2.0.0/), the profile photo and
 * company logo downloads, and the stand-in's own /admin/ endpoints, on every one of the app's
 * server names. Refusals carry the body {"message", "code"} that the app's DaoResolver reads.
 */
package stubs.backend;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ChannelHandler.Sharable
final class Rest extends ChannelInboundHandlerAdapter {
    private static final String API = "/api/2.0.0/";
    private final Store store;
    private final Sockets sockets;

    Rest(Store store, Sockets sockets) {
        this.store = store;
        this.sockets = sockets;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith(Backend.SOCKET_PATH)) {
            ctx.fireChannelRead(msg);
            return;
        }
        FullHttpRequest request = (FullHttpRequest) msg;
        boolean keepAlive = HttpUtil.isKeepAlive(request);
        FullHttpResponse response;
        try {
            Object result = answer(request);
            boolean image = result instanceof byte[];
            response = response(HttpResponseStatus.OK, image ? (byte[]) result : Store.JSON.writeValueAsBytes(result),
                    image ? (request.uri().contains(".jpg") ? "image/jpeg" : "image/png") : "application/json");
        } catch (Store.ApiError e) {
            response = json(HttpResponseStatus.valueOf(e.status), e.body());
        } catch (Exception e) {
            e.printStackTrace();
            response = json(HttpResponseStatus.INTERNAL_SERVER_ERROR, Store.map("message", String.valueOf(e), "code", Store.INTERNAL));
        } finally {
            request.release();
        }
        HttpUtil.setKeepAlive(response, keepAlive);
        if (keepAlive) ctx.writeAndFlush(response);
        else ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }

    private Object answer(FullHttpRequest request) throws IOException {
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        Map<String, List<String>> query = uri.parameters();
        String auth = request.headers().get(HttpHeaderNames.AUTHORIZATION), path = uri.path();
        if (path.startsWith("/admin/")) return admin(request.method().name() + " " + path.substring(7), request);
        if (!path.startsWith(API)) throw new Store.ApiError(404, Store.NOT_FOUND, "No such path");
        String route = request.method().name() + " " + path.substring(API.length());
        switch (route) {
            case "POST users/login": return store.login(json(request));
            case "POST users/forgot-password": return store.forgotPassword(json(request));
            case "GET users/refresh-user": return store.refreshUser(auth);
            case "POST users/modify-user-profile": return profile(auth, request);
            case "POST users/away": return store.away(auth, json(request));
            case "GET users/status": return store.colleagues(auth, number(query, "companyId"), (int) number(query, "page"));
            case "POST users/subscribe-device-android": return store.device(auth, json(request), true);
            case "POST users/unsubscribe-device": return store.device(auth, json(request), false);
            case "GET address": return store.addresses(auth, number(query, "companyId"));
            case "GET message/mobile": return store.messages(auth, number(query, "companyId"), (int) number(query, "page"));
            case "GET reception/meetings":
                if (query.containsKey("year")) {
                    return store.meetingsMonth(auth, (int) number(query, "year"), (int) number(query, "month"));
                }
                return store.meetings(auth, query.containsKey("date") ? number(query, "date") : null);
            case "POST reception":
            case "PUT reception": return store.saveMeeting(auth, json(request));
            case "GET vehicle/me": return store.myVehicles(auth);
            case "POST vehicle": return store.createVehicle(auth, json(request));
            case "PUT vehicle": return store.updateVehicle(auth, json(request));
            case "GET parking/parking-reservations/free-places-count": return store.freePlaces(auth, text(query, "date"), null);
            case "GET parking/parking-reservations/free-places-count/guests":
                return store.freePlaces(auth, text(query, "date"), number(query, "companyId"));
            case "POST parking/reserve-parking": return store.reserve(auth, json(request), false);
            case "POST parking/reserve-parking/guests": return store.reserve(auth, json(request), true);
            case "GET parking/parking-reservations/me": return store.myReservations(auth);
            default: break;
        }
        String name;
        if ((name = match(route, "GET users/profile/(.+)")) != null) return store.image(name, text(query, "token"), true);
        if ((name = match(route, "GET company/logo/(.+)")) != null) return store.image(name, null, false);
        if ((name = match(route, "GET message/(\\d+)")) != null) return store.message(auth, Long.parseLong(name));
        if ((name = match(route, "GET reception/meetings/(\\d+)")) != null) return store.meeting(auth, Long.parseLong(name));
        if ((name = match(route, "DELETE reception/invite/(\\d+)")) != null) return store.deleteMeeting(auth, Long.parseLong(name));
        if ((name = match(route, "GET vehicle/(\\d+)")) != null) return store.vehicle(auth, Long.parseLong(name));
        if ((name = match(route, "DELETE vehicle/(\\d+)")) != null) return store.deleteVehicle(auth, Long.parseLong(name));
        if ((name = match(route, "DELETE parking/parking-reservations/cancel/(\\d+)")) != null) {
            return store.cancelReservation(auth, Long.parseLong(name));
        }
        throw new Store.ApiError(404, Store.NOT_FOUND, "No such path");
    }

    /**
     * The stand-in's own endpoints, for a test or a person to change its data: each change pushes
     * the socket events that the app gets when the real server's data changes.
     */
    private Object admin(String route, FullHttpRequest request) throws IOException {
        switch (route) {
            case "POST reset":
                store.reset();
                sockets.disconnectAll();
                return Store.ok();
            case "GET state":
                synchronized (store) {
                    return Store.JSON.valueToTree(store.data);
                }
            case "POST colleague-state": return store.setState(json(request));
            case "POST emergency": return store.setEmergency(json(request));
            case "POST company": return store.changeCompany(json(request));
            case "POST user": return store.changeUser(json(request));
            case "POST expire-sessions": return store.expireSessions(json(request));
            case "POST message": return store.saveMessage(json(request));
            case "POST guest-arrived": return store.guestArrived(json(request));
            default: throw new Store.ApiError(404, Store.NOT_FOUND, "No such admin path");
        }
    }

    /** modify-user-profile: a multipart form, with the photo in the part "file". */
    private Object profile(String auth, FullHttpRequest request) throws IOException {
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
        try {
            Map<String, String> form = new HashMap<>();
            byte[] photo = null;
            for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                if (part instanceof FileUpload) photo = ((FileUpload) part).get();
                else if (part instanceof Attribute) form.put(part.getName(), ((Attribute) part).getValue());
            }
            return store.modifyProfile(auth, form, photo);
        } finally {
            decoder.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(FullHttpRequest request) {
        byte[] body = ByteBufUtil.getBytes(request.content());
        try {
            return body.length == 0 ? new HashMap<>() : Store.JSON.readValue(body, Map.class);
        } catch (IOException e) {
            throw new Store.ApiError(400, Store.INVALID_PARAMS, "The body is not a JSON object");
        }
    }

    private static String text(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    private static long number(Map<String, List<String>> query, String name) {
        Long value = Store.number(text(query, name));
        if (value == null) throw new Store.ApiError(400, Store.INVALID_PARAMS, "Missing " + name);
        return value;
    }

    private static String match(String route, String regex) {
        Matcher m = Pattern.compile(regex).matcher(route);
        return m.matches() ? m.group(1) : null;
    }

    private static FullHttpResponse json(HttpResponseStatus status, Object body) {
        try {
            return response(status, Store.JSON.writeValueAsBytes(body), "application/json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static FullHttpResponse response(HttpResponseStatus status, byte[] body, String type) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        HttpUtil.setContentLength(response, body.length);
        return response;
    }
}
