/*
 * Stand-in for the app's server, which can't be had here. One TLS server on port 443 of one
 * loopback address answers all of the app's server names (NAMES): socket.io (netty-socketio, the
 * protocol of the app's socket.io-client 1.0.x) under /api/socket.io, and in the same Netty
 * pipeline the REST API, the image downloads and /admin/ (Rest). Its data: Store, from seed.json.
 *
 * The app's own client reaches it unchanged: a JVM hosts file (-Djdk.net.hosts.file) points the
 * names at the address, and the JVM trust store (-Djavax.net.ssl.trustStore) holds the certificate
 * that tls.sh makes for the names. The tests start it in a JVM of its own through StubListener
 * (Robolectric puts Conscrypt first among the test JVM's security providers, which the JDK's TLS
 * server can't use); a person starts it alone with the README's command (main below).
 */
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.ChannelPipeline;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

public final class Backend {
    static final List<String> NAMES = List.of("backend.example", "tablog.example", "files.example", "profiles.example",
            "api.example", "qr.example");
    static final String SOCKET_PATH = "/api/socket.io";
    static final String KEY_STORE_PASSWORD = "stand-in";

    final Store store;
    private final SocketIOServer server;

    Backend(String address, Path keyStore, Path seed) throws IOException {
        store = new Store(seed);
        Configuration config = new Configuration();
        config.setHostname(address);
        config.setPort(443);
        config.setContext(SOCKET_PATH);
        config.setKeyStore(new ByteArrayInputStream(Files.readAllBytes(keyStore)));
        config.setKeyStoreFormat("PKCS12");
        config.setKeyStorePassword(KEY_STORE_PASSWORD);
        config.setSSLProtocol("TLS");
        config.setMaxHttpContentLength(16 << 20);
        config.setAuthorizationListener(handshake -> store.socketUser(handshake.getSingleUrlParam("token")) != null);
        server = new SocketIOServer(config);
        Sockets sockets = new Sockets(server, store);
        store.sockets(sockets);
        Rest rest = new Rest(store, sockets);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "rest", rest);
            }
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** The address that a hosts file gives to backend.example. */
    static String address(Path hostsFile) throws IOException {
        for (String line : Files.readAllLines(hostsFile)) {
            List<String> words = Arrays.asList(line.replaceAll("#.*", "").trim().split("\\s+"));
            if (words.contains(NAMES.get(0))) return words.get(0);
        }
        throw new IllegalStateException(hostsFile + " has no address for " + NAMES.get(0));
    }

    /**
     * Starts the stand-in until it is stopped: on the address that stubs/backend/hosts gives, or
     * on the address given as the argument, and then only until its standard input closes (as
     * StubListener starts it).
     */
    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : address(Path.of("stubs/backend/hosts"));
        Backend backend = new Backend(address, Path.of("target/stub/server.p12"), Path.of("stubs/backend/seed.json"));
        backend.start();
        System.out.println("Stand-in for the app's server on " + address + ":443 for " + NAMES + "; stop it with Ctrl-C");
        if (args.length == 0) Thread.currentThread().join();
        while (System.in.read() != -1) {
            // runs until the starting process closes the pipe or ends
        }
        System.exit(0);
    }
}
