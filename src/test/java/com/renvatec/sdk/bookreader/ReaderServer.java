package com.renvatec.sdk.bookreader;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The SDK's server for the reader tests, on loopback: a book "b1" (page 1 free, page 2 locked),
 * its page images and track audio. "${server}" in a text answer reads as the server's base URL.
 */
final class ReaderServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final String base;

    ReaderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            if (path.equals("/pdp/book/init") && query != null) {
                path = path + "/" + query.replaceAll(".*book_id=([^&]*).*", "$1");
            }
            byte[] body = files.get(path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        text("/pdp/book/init/b1", "{\"book_id\":\"b1\",\"book_name\":\"Book One\",\"json_url\":\"${server}/pdp/book/b1/book.json\","
                + "\"is_buy\":\"0\",\"category_lesson\":\"英语\",\"exp_page_list\":[\"1\"]}");
        text("/pdp/book/b1/book.json", "{\"bookinfo\":{\"bookId\":\"b1\",\"bookName\":\"Book One\",\"category_lesson\":\"英语\"},"
                + "\"bookpage\":["
                + page(101, 1, "p1.png", track(1, "t1.mp3", 20, 30, 180, 90, "Hello, I'm Mike.") + ","
                + track(2, "t2.mp3", 40, 40, 100, 70, "Hi."))
                + "," + page(102, 2, "p2.png", track(3, "t3.mp3", 20, 200, 180, 260, "Goodbye."))
                + "]}");
        files.put("/pdp/res/p1.png", png(200, 300));
        files.put("/pdp/res/p2.png", png(200, 300));
        for (String t : new String[] {"t1.mp3", "t2.mp3", "t3.mp3"}) {
            files.put("/pdp/res/" + t, silentWav());
        }
    }

    private static String page(int id, int no, String image, String tracks) {
        return "{\"page_id\":" + id + ",\"page_no\":" + no + ",\"page_name\":\"" + image + "\",\"page_url\":\"${server}/pdp/res/"
                + image + "\",\"track_info\":[" + tracks + "]}";
    }

    private static String track(int id, String name, int left, int top, int right, int bottom, String text) {
        return "{\"track_id\":" + id + ",\"track_name\":\"" + name + "\",\"track_url\":\"${server}/pdp/res/" + name
                + "\",\"track_left\":" + left + ",\"track_top\":" + top + ",\"track_right\":" + right
                + ",\"track_bottom\":" + bottom + ",\"track_text\":\"" + text + "\"}";
    }

    void text(String path, String body) {
        files.put(path, body.replace("${server}", base).getBytes(StandardCharsets.UTF_8));
    }

    void remove(String path) {
        files.remove(path);
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** A WAV file (16-bit mono, 8 kHz) without samples: it plays to its end at once. */
    private static byte[] silentWav() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(0);
        return b.array();
    }

    void stop() {
        server.stop(0);
    }
}
