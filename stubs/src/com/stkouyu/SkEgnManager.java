// Plain stand-in for the stkouyu speech evaluation engine (cloud scoring can't be had): records through Android's MediaRecorder and answers, for the reference text, a result in the engine's JSON shape whose scores come from the loudness heard.
package com.stkouyu;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class SkEgnManager {
    public enum engine_status {
        IDLE, RECORDING
    }

    private static SkEgnManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String engineType;
    private engine_status status = engine_status.IDLE;
    private MediaRecorder recorder;
    private RecordSetting setting;
    private OnRecordListener listener;
    private long startedAt;
    private int loudest;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (status != engine_status.RECORDING || recorder == null) return;
            int level = amplitude();
            loudest = Math.max(loudest, level);
            listener.onRecording(level > 0 ? 1 : 0, level);
            main.postDelayed(this, 100);
        }
    };

    private SkEgnManager() {
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager();
        return instance;
    }

    /** Start-up always succeeds here: there is no cloud to reach. */
    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener initListener = setting.getOnInitEngineListener();
        if (initListener != null) initListener.onStartInitEngine();
        engineType = setting.getEngineType();
        if (initListener != null) initListener.onInitEngineSuccess();
    }

    public String getCurrentEngineType() {
        return engineType;
    }

    public engine_status getEngineStatus() {
        return status;
    }

    /** Records into recordFilePath + recordName until stopRecord, then answers the result. */
    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        cancel();
        this.setting = setting;
        this.listener = listener;
        File file = new File(setting.getRecordFilePath(), setting.getRecordName());
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            listener.onRecordEnd(error(70001, "record failed: " + e.getMessage()));
            return;
        }
        status = engine_status.RECORDING;
        startedAt = SystemClock.elapsedRealtime();
        loudest = 0;
        listener.onRecordStart();
        main.postDelayed(poll, 100);
    }

    /** Evaluates the audio already at recordFilePath + recordName: heard when the file holds sound data. */
    public void existsAudioTrans(RecordSetting setting, OnRecordListener listener) {
        cancel();
        File file = new File(setting.getRecordFilePath(), setting.getRecordName());
        int level = file.length() > 0 ? 100 : 0;
        String result = result(setting, level, 0);
        main.post(() -> listener.onRecordEnd(result));
    }

    public void stopRecord() {
        if (status != engine_status.RECORDING) return;
        loudest = Math.max(loudest, amplitude());
        long duration = SystemClock.elapsedRealtime() - startedAt;
        release();
        String result = result(setting, loudest, duration);
        OnRecordListener target = listener;
        main.post(() -> target.onRecordEnd(result));
    }

    public void cancel() {
        if (status == engine_status.RECORDING) release();
    }

    public void recycle() {
        cancel();
        engineType = null;
    }

    private void release() {
        main.removeCallbacks(poll);
        status = engine_status.IDLE;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }

    /** The loudness now, 0..100. */
    private int amplitude() {
        try {
            return recorder == null ? 0 : Math.min(100, recorder.getMaxAmplitude() * 100 / 32767);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The engine's result: every word of the reference text scored by the loudness heard (0 when silent). */
    static String result(RecordSetting setting, int level, long durationMs) {
        try {
            String refText = setting.getRefText() == null ? "" : setting.getRefText();
            JSONArray words = new JSONArray();
            int at = 0;
            for (String word : refText.trim().split("\\s+")) {
                if (word.isEmpty()) continue;
                int start = refText.indexOf(word, at);
                at = start + word.length();
                words.put(new JSONObject()
                        .put("word", word)
                        .put("charType", 0)
                        .put("scores", new JSONObject().put("overall", level).put("pronunciation", level).put("prominence", 0))
                        .put("span", new JSONObject().put("start", start).put("end", at))
                        .put("phonemes", new JSONArray()));
            }
            JSONObject result = new JSONObject()
                    .put("overall", level)
                    .put("pronunciation", level)
                    .put("fluency", level)
                    .put("integrity", level)
                    .put("rhythm", level)
                    .put("speed", 0)
                    .put("duration", String.format(Locale.US, "%.2f", durationMs / 1000.0))
                    .put("words", words)
                    .put("warning", level == 0
                            ? new JSONArray().put(new JSONObject().put("code", 1003).put("message", "no voice"))
                            : new JSONArray());
            return new JSONObject()
                    .put("recordId", UUID.randomUUID().toString())
                    .put("refText", refText)
                    .put("eof", 1)
                    .put("errId", 0)
                    .put("audioUrl", new File(setting.getRecordFilePath(), setting.getRecordName()).getAbsolutePath())
                    .put("params", new JSONObject().put("request", new JSONObject().put("coreType", setting.getCoreType()).put("refText", refText)))
                    .put("result", result)
                    .toString();
        } catch (JSONException e) {
            return error(70002, e.getMessage());
        }
    }

    private static String error(int errId, String message) {
        return "{\"errId\":" + errId + ",\"error\":" + JSONObject.quote(message) + ",\"eof\":1}";
    }
}
