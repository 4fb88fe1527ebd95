// Plain stand-in for the yunzhisheng offline oral evaluation engine (native; not to be had): takes the text and PCM voice and answers a result in the engine's JSON shape (lines of words), scored by the loudness heard.
package cn.yunzhisheng;

import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class oralEdu {
    private static String text;
    private static long samples;
    private static double sumSquares;
    private static String result;

    /** 0 when started; -3 for an empty text. */
    public static synchronized int start(String mode, String oralText, String workingDir) {
        if (oralText == null || oralText.trim().isEmpty()) return -3;
        text = oralText;
        samples = 0;
        sumSquares = 0;
        result = null;
        return 0;
    }

    /** Takes 16-bit little-endian PCM; -2 when not started. */
    public static synchronized int recognize(byte[] data, int length) {
        if (text == null) return -2;
        for (int i = 0; i + 1 < length; i += 2) {
            int s = (short) ((data[i] & 0xFF) | (data[i + 1] << 8));
            sumSquares += (double) s * s;
            samples++;
        }
        return 0;
    }

    public static synchronized int stop() {
        if (text == null) return -2;
        double rms = samples == 0 ? 0 : Math.sqrt(sumSquares / samples);
        int level = (int) Math.min(100, rms * 100 / 8000);
        try {
            result = result(text, level, samples / 16000.0);
        } catch (JSONException e) {
            return -5;
        } finally {
            text = null;
        }
        return 0;
    }

    public static synchronized String getResult() {
        return result;
    }

    public static IOralEvalSDK.OfflineSDKError getError(int code) {
        return IOralEvalSDK.OfflineSDKError.of(code);
    }

    /** One line a sentence; each character (Chinese) or word (other text) scored level/10, lines level. */
    private static String result(String text, int level, double seconds) throws JSONException {
        JSONArray lines = new JSONArray();
        for (String sentence : text.split("(?<=[。！？.!?\\n])")) {
            if (sentence.trim().isEmpty()) continue;
            JSONArray words = new JSONArray();
            boolean chinese = sentence.matches(".*[\\u4e00-\\u9fa5].*");
            String[] units = chinese ? sentence.replaceAll("[^\\u4e00-\\u9fa5]", "").split("") : sentence.trim().split("\\s+");
            for (String unit : units) {
                if (unit.isEmpty()) continue;
                words.put(new JSONObject().put("text", unit).put("score", level / 10.0).put("type", 2));
            }
            lines.put(new JSONObject().put("sample", sentence.trim()).put("usertext", sentence.trim())
                    .put("score", level).put("fluency", level).put("integrity", level).put("pronunciation", level)
                    .put("begin", 0).put("end", seconds).put("words", words));
        }
        return new JSONObject().put("score", level).put("lines", lines).put("version", "stand-in").toString();
    }
}
