// Stand-in for the app's own server and the outside hosts it calls (none can be had): answers on a
// loopback port from the data files under stubs/server/data.
package com.evbedor.baby.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST .../index.php answers the request's Method from data/&lt;Method&gt;.json (a ResEntity:
 * Code, Msg, Data ...); every other path is the file data/&lt;path&gt; (the JSON files of
 * BossService under app/json/baby/, outside hosts under &lt;host&gt;/&lt;path&gt;, audio and images).
 * "${server}" in a JSON or text file reads as the base URL. A test may put its own answer for a
 * Method or a path; it wins over the files until {@link #clear()}.
 * <p>
 * start() also sets the system property baby.server, which points the app at this server.
 */
public final class StandInServer {
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    private static final AtomicInteger answering = new AtomicInteger();
    private static volatile long lastAnswered;
    private static HttpServer server;
    private static String base;

    private StandInServer() {
    }

    /** Starts the server (once) on a free loopback port; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("baby.server", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** This test's answer for a Method of index.php, or for a path (starting with "/"). */
    public static void put(String methodOrPath, String body) {
        answers.put(methodOrPath, body);
    }

    public static void clear() {
        answers.clear();
        requests.clear();
    }

    /** The last envelope posted for a Method (null if none came). */
    public static JsonObject lastRequest(String method) {
        return requests.get(method);
    }

    /** True when no request is being answered and none was for the last millis. */
    public static boolean quiet(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private static File dataDir() {
        return new File(System.getProperty("baby.server.data", "stubs/server/data"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/index.php")) {
                String method = method(exchange.getRequestBody());
                String answer = answers.get(method);
                File file = new File(dataDir(), method + ".json");
                if (answer == null && file.isFile()) answer = read(file);
                if (answer == null) answer = "{\"Code\":404,\"Msg\":\"no stand-in data for " + method + "\"}";
                send(exchange, 200, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("PUT".equals(exchange.getRequestMethod())) { // an upload (Aliyun OSS object): taken
                exchange.getResponseHeaders().set("ETag", "\"stand-in\"");
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            String answer = answers.get(path);
            if (answer != null) {
                send(exchange, 200, type(path), answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(dataDir(), path);
            if (!file.isFile() || !file.getCanonicalPath().startsWith(dataDir().getCanonicalPath())) {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            } else if (type(path).startsWith("application/json") || type(path).startsWith("text/")) {
                send(exchange, 200, type(path), read(file).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, type(path), Files.readAllBytes(file.toPath()));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private static String method(InputStream body) throws IOException {
        JsonElement json = JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        JsonElement method = json.isJsonObject() ? json.getAsJsonObject().get("Method") : null;
        String name = method == null || method.isJsonNull() ? "" : method.getAsString();
        if (json.isJsonObject()) requests.put(name, json.getAsJsonObject());
        return name;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${server}", base);
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".json") || p.endsWith(".php")) return "application/json; charset=UTF-8";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html; charset=UTF-8";
        if (p.endsWith(".txt")) return "text/plain; charset=UTF-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
