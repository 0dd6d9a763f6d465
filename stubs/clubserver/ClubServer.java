/*
 * Stand-in for the club's web service (a backend too large to rebuild here).
 *
 *   java stubs/clubserver/ClubServer.java PORT DATA_DIR
 *
 * Every request, GET or POST (urlencoded or multipart), is answered with the file
 * DATA_DIR/<action>.json as it is, or 404 where there is none. A request without a session cookie
 * gets one. Each request is printed (method, every parameter, the cookie and token headers) and
 * kept, so that tests can check what the app sent.
 */
package clubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ClubServer {

    public static final String TOKEN_HEADER = "X-Api-Token";

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final Map<String, String> params;
        public final String cookie;
        public final String token;

        Request(String method, Map<String, String> params, String cookie, String token) {
            this.method = method;
            this.params = params;
            this.cookie = cookie;
            this.token = token;
        }

        public String get(String key) {
            return params.get(key);
        }

        @Override
        public String toString() {
            return method + " " + params + " cookie=" + cookie + " token=" + token;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public ClubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public ClubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address that the app's setting club.service.url takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/club.php";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request received for the action, or null. */
    public Request last(String action) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (action.equals(all.get(i).get("action"))) return all.get(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(new String(body, StandardCharsets.UTF_8), type.substring(type.indexOf("boundary=") + 9), params);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        Request request = new Request(exchange.getRequestMethod(), params, cookie, token);
        requests.add(request);
        System.out.println("ClubServer: " + request);

        if (cookie == null) {
            exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + UUID.randomUUID() + "; Path=/");
        }
        String action = params.get("action");
        File file = action == null || action.contains("/") || action.contains("\\") ? null : new File(dataDir, action + ".json");
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] reply = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + boundary)) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            params.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    public static void main(String[] args) throws IOException {
        ClubServer server = new ClubServer(Integer.parseInt(args[0]), new File(args[1])).start();
        System.out.println("ClubServer: listening on " + server.url() + ", data in " + args[1]);
    }
}
