/*
 * Stand-in for the app's server (ApiService: /ethioselfcare/api/v, /r and /p): a small HTTP server
 * on this machine that answers GET /ethioselfcare/api/NAME with the JSON data file NAME.json of
 * its data folder (stubs/server), and 404 for anything else.
 * Start: java stubs/java/selfcareserver/ApiServer.java [port] [data folder]
 */
package selfcareserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ApiServer {
    /** The path the app's endpoints share. */
    public static final String PREFIX = "/ethioselfcare/api/";

    private final HttpServer server;

    public ApiServer(int port, final File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
                File file = new File(dataDir, name + ".json");
                boolean found = "GET".equals(exchange.getRequestMethod())
                        && name.matches("[a-z]+") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(
                        found ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND,
                        found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server");
        new ApiServer(port, dataDir).start();
        System.out.println("Serving " + dataDir + " on http://127.0.0.1:" + port + PREFIX);
    }
}
