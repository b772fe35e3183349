/*
 * Stand-in for the app's server: its socket.io side. A connection is accepted only with a known
 * token (the "token" query of the handshake, see Backend). Each event that the app's SocketHelper
 * emits changes the data through Store and is answered with the event that SocketHelper listens
 * for, or with socketError {"message", "code"}; Store pushes the other events to the company's
 * or a user's connections.
 */
package stubs.backend;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Sockets {
    /** A server over a network answers after a while: each answer leaves 100 ms after its event. */
    private static final ScheduledExecutorService NETWORK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in network");
        t.setDaemon(true);
        return t;
    });
    private final SocketIOServer server;
    private final Store store;

    private interface Handler {
        Map<String, Object> handle(Store.Person user, Map<String, Object> data);
    }

    Sockets(SocketIOServer server, Store store) {
        this.server = server;
        this.store = store;
        server.addConnectListener(client -> {
            Store.Person p = store.socketUser(token(client));
            if (p == null) {
                client.disconnect();
                return;
            }
            client.joinRoom("company-" + p.companyId);
            client.joinRoom("user-" + p.id);
        });
        on("checkInWorkerManualv3", "checkInWorkerSuccess", (p, d) -> store.checkIn(p, true, null));
        on("checkInWorkerQRAndroidv3", "checkInWorkerSuccess", (p, d) -> store.checkIn(p, false, Store.text(d, "token")));
        on("checkOutWorkerManualv3", "checkOutWorkerSuccess", (p, d) -> store.checkOut(p, true, null));
        on("checkOutWorkerQRAndroidv3", "checkOutWorkerSuccess", (p, d) -> store.checkOut(p, false, Store.text(d, "token")));
        on("startBreakWorkerAndroidv3", "breakStarted", (p, d) -> store.startBreak(p, Store.number(d.get("duration"))));
        on("endBreakWorkerv3", "breakEnded", (p, d) -> store.endBreak(p));
        on("getOwnWorklogsAndroidv3", "workerOwnStatuses", store::ownWorkLogs);
        on("createWorklogAndroid", "worklogCreated", store::createWorkLog);
        on("modifyWorklogAndroid", "worklogModified", store::modifyWorkLog);
        on("deleteWorklogAndroid", "worklogDeleted", store::deleteWorkLog);
        on("openDoorAndroidv4", "openDoorSuccess", (p, d) -> store.openDoor(p, Store.text(d, "rfid")));
    }

    private static String token(SocketIOClient client) {
        return client.getHandshakeData().getSingleUrlParam("token");
    }

    /** The app sends its payloads as JSON text (or none); the answer goes back to the same connection. */
    @SuppressWarnings("unchecked")
    private void on(String event, String answer, Handler handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            try {
                Store.Person p = store.user(token(client));
                Map<String, Object> payload;
                try {
                    payload = data == null ? Map.of() : data instanceof Map ? (Map<String, Object>) data
                            : Store.JSON.readValue(String.valueOf(data), Map.class);
                } catch (IOException e) {
                    throw new Store.ApiError(400, Store.INVALID_PARAMS, "The payload is not a JSON object");
                }
                Map<String, Object> result = handler.handle(p, payload);
                NETWORK.schedule(() -> client.sendEvent(answer, result), 100, TimeUnit.MILLISECONDS);
            } catch (Store.ApiError e) {
                NETWORK.schedule(() -> client.sendEvent("socketError", e.body()), 100, TimeUnit.MILLISECONDS);
            }
        });
    }

    void toCompany(long companyId, String event, Object... payload) {
        server.getRoomOperations("company-" + companyId).sendEvent(event, payload);
    }

    void toUser(long userId, String event, Object... payload) {
        server.getRoomOperations("user-" + userId).sendEvent(event, payload);
    }

    void disconnectAll() {
        server.getAllClients().forEach(SocketIOClient::disconnect);
    }
}
