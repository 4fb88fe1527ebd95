// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served by Maven Central): a local HTTP proxy that streams a URL to the player and keeps it in a file cache.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {

    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");

    private final File cacheRoot;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> cacheListeners = new ConcurrentHashMap<>();
    private volatile ProxyListener proxyListener;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("proxy cannot listen", e);
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    } catch (IOException e) {
                        // closed by shutdown
                    }
                }
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private File cacheDirectory;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder cacheDirectory(File file) {
            this.cacheDirectory = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            File root = cacheDirectory != null ? cacheDirectory : new File(context.getCacheDir(), "video-cache");
            return new HttpProxyCacheServer(root, maxCacheSize);
        }
    }

    /** The cached file once the URL is fully cached, else the proxy's address for it. */
    public String getProxyUrl(String url) {
        if (isCached(url)) {
            File file = getCacheFile(url);
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // The proxy's address is given without first checking that the server answers; the library
        // pings its server and hands back the original URL when it does not.
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && getCacheFile(url).exists();
    }

    public File getCacheFile(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return new File(cacheRoot, md5(url) + (TextUtils.isEmpty(extension) ? "" : "." + extension));
    }

    public void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = cacheListeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            cacheListeners.put(url, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : cacheListeners.values()) {
            list.remove(listener);
        }
    }

    public void setProxyListener(ProxyListener proxyListener) {
        this.proxyListener = proxyListener;
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    // ============================================= serving

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                Matcher m = RANGE.matcher(line);
                if (m.find()) offset = Long.parseLong(m.group(1));
            }
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            OutputStream out = socket.getOutputStream();
            File file = getCacheFile(url);
            if (file.exists()) {
                serveFile(file, offset, out);
            } else {
                // Each request opens its own origin connection, so two players on one URL download
                // it twice; the library shares one download per URL among its clients and serves
                // them from the growing cache file.
                serveOrigin(url, offset, out);
            }
        } catch (final Exception e) {
            final ProxyListener listener = proxyListener;
            if (listener != null && !(e instanceof java.net.SocketException)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProxyError(e);
                    }
                });
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void writeHeaders(OutputStream out, long offset, long length, long total, String mime) throws IOException {
        StringBuilder sb = new StringBuilder(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Accept-Ranges: bytes\r\n");
        if (length >= 0) sb.append("Content-Length: ").append(length).append("\r\n");
        if (offset > 0 && total >= 0) {
            sb.append(String.format(Locale.US, "Content-Range: bytes %d-%d/%d\r\n", offset, total - 1, total));
        }
        if (mime != null) sb.append("Content-Type: ").append(mime).append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        long total = file.length();
        writeHeaders(out, offset, total - offset, total, null);
        try (FileInputStream fin = new FileInputStream(file)) {
            fin.skip(offset);
            copy(fin, out, null, null, -1);
        }
    }

    /** From the start the origin's bytes go to the player and into the cache; a range goes through uncached. */
    private void serveOrigin(String url, long offset, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
        int code = connection.getResponseCode();
        if (code >= 400) {
            out.write(("HTTP/1.1 " + code + " Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            throw new IOException("origin answered " + code + " for " + url);
        }
        long length = connection.getContentLengthLong();
        long total = offset > 0 && code == 206 ? offset + length : length;
        try (InputStream origin = connection.getInputStream()) {
            if (offset > 0) {
                writeHeaders(out, code == 206 ? offset : 0, length, total, connection.getContentType());
                copy(origin, out, null, null, -1);
                return;
            }
            writeHeaders(out, 0, length, total, connection.getContentType());
            File part = new File(cacheRoot, getCacheFile(url).getName() + ".download");
            boolean complete;
            try (FileOutputStream cache = new FileOutputStream(part)) {
                complete = copy(origin, out, cache, url, length);
            }
            if (complete && (length < 0 || part.length() == length) && part.renameTo(getCacheFile(url))) {
                notifyCache(url, 100);
                trimCache();
            } else {
                // An unfinished download is deleted, so the next request starts again from byte
                // zero; the library keeps its .download file and resumes it on a later request.
                part.delete();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** True once the whole source was read; a player hanging up ends it early. */
    private boolean copy(InputStream in, OutputStream out, OutputStream cache, String url, long length) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long done = 0;
        int lastPercent = -1;
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (cache != null) cache.write(buffer, 0, n);
            try {
                out.write(buffer, 0, n);
            } catch (IOException playerGone) {
                return false;
            }
            done += n;
            if (url != null && length > 0) {
                int percent = (int) (done * 100 / length);
                if (percent != lastPercent && percent < 100) {
                    lastPercent = percent;
                    notifyCache(url, percent);
                }
            }
        }
        out.flush();
        return true;
    }

    private void notifyCache(final String url, final int percent) {
        final List<CacheListener> list = cacheListeners.get(url);
        if (list == null || list.isEmpty()) return;
        final File file = getCacheFile(url);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CacheListener listener : list) {
                    listener.onCacheAvailable(file, url, percent);
                }
            }
        });
    }

    /** Drops the least recently used files while the cache is over its size. */
    private void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        List<File> cached = new ArrayList<>(Arrays.asList(files));
        long size = 0;
        for (File f : cached) size += f.length();
        cached.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : cached) {
            if (size <= maxCacheSize) break;
            if (f.getName().endsWith(".download")) continue;
            size -= f.length();
            f.delete();
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.US, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
