package com.altemex.edu.oraleval.sdk.sep15.utils.http;

import com.altemex.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.altemex.edu.oraleval.sdk.sep15.privprotocol.Attribute;
import com.altemex.edu.oraleval.sdk.sep15.privprotocol.Request;
import com.altemex.edu.oraleval.sdk.sep15.utils.SimpleReadWriteStream;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The online evaluation request: one HTTP POST to http://host/oraleval whose body is the private
 * protocol stream (a START request with the text, mode and keys, the voice packets, a STOP
 * request); the reply is JSON with the result, the audio URL, a code and an error. The system
 * property baby.server points it at that server (as SERVER/host/oraleval), as for the app's
 * other requests.
 */
public class HttpConnection {
    public static final String PLAY_URL = "url";
    public static final String CODE = "code";
    public static final String ERROR = "error";
    public static final String EVAL_RESULT = "result";
    private static final int VOICE_PACKET = 3200;

    private final OralEvalSDKFactory.StartConfig config;
    private String host;
    private SimpleReadWriteStream voice;
    private HttpURLConnection connection;
    private OutputStream body;

    public HttpConnection(OralEvalSDKFactory.StartConfig config) {
        this.config = config;
    }

    private URL url() throws IOException {
        String server = System.getProperty("baby.server");
        // No host set (the app's default config): the SDK's own service, which baby.server stands for.
        if (host.isEmpty()) return new URL(server + "/oraleval");
        return new URL(server != null ? server + "/" + host + "/oraleval" : "http://" + host + "/oraleval");
    }

    /** Checks the host and keeps it for the request. */
    public void connect(String host) throws IOException {
        if (host == null || host.isEmpty() && System.getProperty("baby.server") == null) throw new IOException("no evaluation host");
        this.host = host;
        url();
    }

    public void setVoice(SimpleReadWriteStream voice) {
        this.voice = voice;
    }

    /** Opens the request to the host kept by connect(host). */
    public void connect() throws IOException {
        connection = (HttpURLConnection) url().openConnection();
        int timeout = config.getSocket_timeout() > 0 ? config.getSocket_timeout() : 20000;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setChunkedStreamingMode(0);
        body = connection.getOutputStream();
    }

    /** Writes the START request, every voice packet recorded, and the STOP request. */
    public void send() throws IOException {
        Set<Attribute> attrs = new HashSet<>();
        attrs.add(new Attribute(Attribute.SSUP_APP_KEY, nonNull(config.getAppKey())));
        attrs.add(new Attribute(Attribute.SSUP_USER_ID, nonNull(config.getUid())));
        attrs.add(new Attribute(Attribute.SSUP_ORAL_EVAL_TEXT, nonNull(config.getOralText())));
        attrs.add(new Attribute(Attribute.SSUP_ORAL_TASK_TYPE, config.getOralEvalMode().mode));
        attrs.add(new Attribute(Attribute.SSUP_ORAL_EX1, String.valueOf(config.getScoreAdjuest())));
        attrs.add(new Attribute(Attribute.SSUP_MODEL_TYPE, nonNull(config.getServiceType())));
        body.write(new Request(Request.START, attrs).ToBytes());
        InputStream in = voice.asInputStream();
        byte[] packet = new byte[VOICE_PACKET];
        int n;
        while ((n = in.read(packet, 0, packet.length)) > 0) {
            ByteBuffer buffer = ByteBuffer.allocate(n + Request.VOICE_OVERHEAD);
            Request.putVoiceHeadButLeaveBodyLengthUnknown(buffer);
            byte[] data = new byte[n];
            System.arraycopy(packet, 0, data, 0, n);
            Request.putVoiceBody(buffer, data);
            Request.putVoiceTail(buffer);
            Request.setFinalBodyLen(buffer);
            body.write(buffer.array(), 0, buffer.position());
        }
        body.write(new Request(Request.STOP, new HashSet<>()).ToBytes());
    }

    public void flush() throws IOException {
        body.flush();
        body.close();
    }

    public HashMap<String, Object> getResponse() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            in.close();
        }
        String text = out.toString("UTF-8");
        JSONObject reply = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        map.put(CODE, reply.optInt(CODE, status));
        if (reply.has(PLAY_URL)) map.put(PLAY_URL, reply.getString(PLAY_URL));
        if (reply.has(ERROR)) map.put(ERROR, reply.getString(ERROR));
        if (reply.has(EVAL_RESULT)) map.put(EVAL_RESULT, reply.get(EVAL_RESULT).toString());
        return map;
    }

    public void close() {
        if (connection != null) connection.disconnect();
        connection = null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
