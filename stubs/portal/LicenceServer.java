/*
 * Stand-in for the app's activation / licence panel (the account check HomeActivity sends at start),
 * which can't be had here. It always refuses: every request, on any path and with any method, gets
 * an answer in the shape the app's code treats as a failed login or activation: "status" not
 * "active" (HomeActivity.applyResponse), user_info.auth 0 (ResponseHandler kinds 16 and 22: wrong
 * user name or password) and an empty "value" (ResponseHandler kind 4). It listens on 127.0.0.1 only.
 *
 * Start (from the project root): java stubs/portal/LicenceServer.java PORT
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenceServer {
    /** The refusal every request gets. */
    public static final String REFUSAL = "{\"status\":\"refused\",\"auth\":0,\"value\":\"\",\"message\":\"Licence refused\","
            + "\"user_info\":{\"auth\":0,\"status\":\"Disabled\"}}";

    public final HttpServer server;

    public LicenceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LicenceServer::refuse);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static LicenceServer start(int port) throws IOException {
        LicenceServer licence = new LicenceServer(port);
        licence.server.start();
        return licence;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LicenceServer licence = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Licence stand-in (always refuses) on http://127.0.0.1:" + licence.port());
    }

    static void refuse(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
