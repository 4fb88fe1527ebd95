/*
 * Unrelated static helpers: dp to px conversion, ARGB packing, reading assets and streams into
 * strings, writing text files, click debouncing, and turning an SMS verification error into a
 * toast through ToastUtils.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {

    /**
     * Time of the last click accepted by isFastDoubleClick.
     */
    private static long lastClickTime;

    /**
     * dp 转 px，按系统屏幕密度，四舍五入
     */
    public static int dp2px(int dp) {
        // Uses the system resources, so no Context is needed; for example density 2.75 and 10 dp
        // give 27.5 + 0.5, truncated to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int argb(int alpha, int red, int green, int blue) {
        // Each component is shifted into its own byte of the color int; argb(255, 255, 0, 0) gives
        // 0xFFFF0000, which is negative as an int.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 读取 assets 下的 json 文件；读不到时返回空串
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without separators, so the result has no line breaks; a read
                // error keeps whatever was read before it.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 文本写入文件（覆盖），父目录不存在时创建
     */
    public static void saveAsFileWriter(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Opened with append false, so existing content is replaced; errors are only printed and
        // the caller is not told.
        try (FileWriter writer = new FileWriter(file, false)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 输入流读成字符串（UTF-8）
     */
    public static String changeStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The stream passed in is closed here after it has been read to its end.
        inputStream.close();
        return out.toString("UTF-8");
    }

    /**
     * 500 ms 内的第二次点击算作连点
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime: clicks at 0, 300 and 600 ms give false, true
        // and false, since 600 is measured from 0.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 短信验证码失败：SMSSDK 的错误信息是 json（status、detail），提示其中的 detail
     */
    public static void processSMSError(Object data) {
        String msg = null;
        if (data instanceof Throwable) {
            try {
                JSONObject object = new JSONObject(((Throwable) data).getMessage());
                // optString returns an empty string when detail is missing, which falls back to
                // the default text, as do any parse failure and non-Throwable data.
                msg = object.optString("detail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "获取验证码失败，请稍后重试" : msg);
    }
}
