/*
 * Runs one spoken-evaluation session per start call. A Session chooses, from the mode's online
 * flag, either an Http thread fed by an HttpConnection or the offline engine, then records
 * microphone audio on its own thread. Each 100 ms packet goes to the callback, optionally with its
 * loudness, and then to the active backend; silence detection can end recording early. When
 * recording ends, finish() polls the backend's shared result map until a result, an error or the
 * deadline, and reports onStop or onError. cancel() can come from another thread at any moment, so
 * the volatile recording and cancelled flags are checked after each blocking phase.
 */
package com.altemex.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.altemex.edu.oraleval.sdk.sep15.threads.Http;
import com.altemex.edu.oraleval.sdk.sep15.threads.Offline;
import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;
import com.altemex.edu.oraleval.sdk.sep15.utils.http.HttpConnection;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

/**
 * Starts evaluation sessions. A session records 16 kHz mono PCM, reports packets and loudness,
 * feeds the voice to the online connection (Http thread) or the offline engine (Offline thread),
 * and on stop hands their result to the callback.
 */
public class OralEvalSDKFactory {
    private static final String TAG = "OralEvalSDK";
    private static final int SAMPLE_RATE = 16000;
    /** 100 ms of 16-bit mono audio at 16 kHz. */
    private static final int PACKET_BYTES = 3200;
    /** Loudness (0..100) below which a packet counts as silence. */
    private static final int SILENCE = 5;

    /** Where the offline engine keeps its files; set at the first start. */
    public static String OFFLINE_SDK_WORKING_DIR;

    /**
     * Sets the offline working directory once per process, under the app's files directory, then
     * builds the session and begins it. The recording thread is already started when this returns,
     * so stop or cancel may be called at once.
     */
    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback callback) {
        if (OFFLINE_SDK_WORKING_DIR == null) {
            OFFLINE_SDK_WORKING_DIR = new File(context.getFilesDir(), "oraleval").getAbsolutePath();
        }
        Session session = new Session(config, callback);
        session.begin();
        return session;
    }

    /** The options of one session. */
    public static class StartConfig {
        private String oralText;
        private String appKey;
        /**
         * The default mode is online, so a session uses the Http path unless the caller picks an
         * offline mode.
         */
        private OralEvalEnum oralEvalMode = OralEvalEnum.OnlineUS;
        private boolean volumeReport;
        private boolean vadEnable;
        /**
         * The silence after the last loud packet that ends recording when vadEnable is set.
         */
        private int vadAfterMs = 2000;
        /**
         * Added to vadAfterMs, this bounds how long recording may run with no loud packet at all:
         * by default 1000 + 2000 = 3000 ms.
         */
        private int vadBeforeMs = 1000;
        /**
         * Sent as text in the START request's SSUP_ORAL_EX1 attribute.
         */
        private float scoreAdjuest = 1f;
        private String serviceType;
        private boolean mp3Audio;
        private String uid;
        private String online_ip;
        private String secret;
        /**
         * Zero or negative means 20000 ms. It bounds the connection wait, the result wait and the
         * HTTP timeouts.
         */
        private int socket_timeout;
        private boolean asyncRecognize;
        private boolean bufferLog;
        private boolean reTry;

        public StartConfig(String oralText) {
            this.oralText = oralText;
        }

        public String getOralText() { return oralText; }
        public void setOralText(String oralText) { this.oralText = oralText; }
        public String getAppKey() { return appKey; }
        public void setAppKey(String appKey) { this.appKey = appKey; }
        public OralEvalEnum getOralEvalMode() { return oralEvalMode; }
        public void setOralEvalMode(OralEvalEnum oralEvalMode) { this.oralEvalMode = oralEvalMode; }
        public boolean getVolumeReport() { return volumeReport; }
        public void setVolumeReport(boolean volumeReport) { this.volumeReport = volumeReport; }
        public boolean getVadEnable() { return vadEnable; }
        public void setVadEnable(boolean vadEnable) { this.vadEnable = vadEnable; }
        public int getVadAfterMs() { return vadAfterMs; }
        public void setVadAfterMs(int vadAfterMs) { this.vadAfterMs = vadAfterMs; }
        public int getVadBeforeMs() { return vadBeforeMs; }
        public void setVadBeforeMs(int vadBeforeMs) { this.vadBeforeMs = vadBeforeMs; }
        public float getScoreAdjuest() { return scoreAdjuest; }
        public void setScoreAdjuest(float scoreAdjuest) { this.scoreAdjuest = scoreAdjuest; }
        public String getServiceType() { return serviceType; }
        public void setServiceType(String serviceType) { this.serviceType = serviceType; }
        public boolean getMp3Audio() { return mp3Audio; }
        public void setMp3Audio(boolean mp3Audio) { this.mp3Audio = mp3Audio; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getOnline_ip() { return online_ip; }
        public void setOnline_ip(String online_ip) { this.online_ip = online_ip; }
        public String getSecret() { return secret; }
        public void setSecret(String secret) { this.secret = secret; }
        public int getSocket_timeout() { return socket_timeout; }
        public void setSocket_timeout(int socket_timeout) { this.socket_timeout = socket_timeout; }
        public boolean getAsyncRecognize() { return asyncRecognize; }
        public void setAsyncRecognize(boolean asyncRecognize) { this.asyncRecognize = asyncRecognize; }
        public boolean getBufferLog() { return bufferLog; }
        public void setBufferLog(boolean bufferLog) { this.bufferLog = bufferLog; }
        public boolean isReTry() { return reTry; }
        public void setReTry(boolean reTry) { this.reTry = reTry; }
    }

    /** One recording and its evaluation; the recording runs on its own thread. */
    static class Session implements IOralEvalSDK, Runnable {
        private final StartConfig config;
        private final ICallback callback;
        private final Http http;
        private final Offline offline;
        /**
         * Cleared by stop, cancel or VAD; the read loop in run exits at its next check.
         */
        private volatile boolean recording;
        /**
         * Set only by cancel. Once set, a connect failure and the final result or error are no
         * longer reported.
         */
        private volatile boolean cancelled;
        /**
         * Passed to onStop. VAD sets VoiceEnd, and stop sets UserAction.
         */
        private volatile EndReason reason = EndReason.UserAction;

        Session(StartConfig config, ICallback callback) {
            this.config = config;
            this.callback = callback;
            // Exactly one of http and offline is non-null. Each later branch tests http != null to
            // pick the path.
            boolean online = config.getOralEvalMode().online;
            this.http = online ? new Http(config.getOnline_ip()) : null;
            this.offline = online ? null : new Offline();
        }

        /**
         * Buffering is set before anything is logged, and onStartOralEval fires before the backend
         * starts. recording is set true before the thread starts, or the loop in run would exit at
         * once.
         */
        void begin() {
            LogBuffer.ONE.setBuffering(config.getBufferLog());
            callback.onStartOralEval();
            if (http != null) {
                http.start(new HttpConnection(config));
            } else {
                offline.start(config.getOralEvalMode().mode, config.getOralText());
            }
            recording = true;
            new Thread(this, "oraleval-record").start();
        }

        @Override
        public void run() {
            // Online, no audio is captured until the Http thread has tried to connect. On failure
            // or timeout the Http thread is quit, and the stored SDK error, or a Network error -7
            // if none was stored, is reported unless the session was cancelled.
            if (http != null && !awaitConnection()) {
                SDKError error = (SDKError) http.getResult().get(Http.K_SDK_EXCEPTION);
                http.quit();
                if (!cancelled) callback.onError(this, error != null ? error : new SDKError(SDKError.Category.Network, -7, null), OfflineSDKError.NOERROR);
                return;
            }
            // The buffer is at least two packets (6400 bytes), so one 3200-byte read fits even
            // when the platform minimum is smaller.
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord recorder;
            try {
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, PACKET_BYTES * 2));
                recorder.startRecording();
            } catch (RuntimeException e) {
                LogBuffer.ONE.e(TAG, "recorder", e);
                quit();
                callback.onError(this, new SDKError(SDKError.Category.Device, -1, e), OfflineSDKError.NOERROR);
                return;
            }
            callback.onStart(this, 1);
            long started = SystemClock.elapsedRealtime();
            // Stays -1 until the first packet whose loudness reaches SILENCE.
            long lastVoice = -1;
            byte[] packet = new byte[PACKET_BYTES];
            while (recording) {
                int n = recorder.read(packet, 0, packet.length);
                // A zero or negative read waits 100 ms and retries instead of ending the session.
                if (n <= 0) {
                    SystemClock.sleep(100);
                    continue;
                }
                // Each packet gets its own array because packet is overwritten on the next read
                // while the callback and backend may still hold the data.
                byte[] data = new byte[n];
                System.arraycopy(packet, 0, data, 0, n);
                callback.onAudioData(this, data, 0, n);
                int volume = volume(data);
                if (config.getVolumeReport()) callback.onVolume(this, volume);
                if (http != null) {
                    http.sendVoice(Collections.singletonList(data));
                } else {
                    offline.sendVoice(Collections.singletonList(data));
                }
                long now = SystemClock.elapsedRealtime();
                if (volume >= SILENCE) lastVoice = now;
                // Before any voice, recording ends once more than vadBeforeMs + vadAfterMs (3000
                // ms by default) has passed since start. After voice, it ends once more than
                // vadAfterMs has passed since the last loud packet: with the last voice at 5.0 s
                // it ends just after 7.0 s. The check runs only after a successful read.
                if (config.getVadEnable() && (lastVoice < 0 ? now - started > config.getVadBeforeMs() + config.getVadAfterMs()
                        : now - lastVoice > config.getVadAfterMs())) {
                    reason = EndReason.VoiceEnd;
                    recording = false;
                }
            }
            // The recorder is released before the cancelled check, so a cancelled session frees
            // the microphone as well.
            recorder.stop();
            recorder.release();
            if (cancelled) return;
            finish();
        }

        /**
         * Asks for the result and waits for it, up to the socket timeout (20 s by default). The
         * waits for the other threads run on the wall clock, which a host's virtual SystemClock
         * does not replace.
         */
        private void finish() {
            long timeout = config.getSocket_timeout() > 0 ? config.getSocket_timeout() : 20000;
            long until = System.currentTimeMillis() + timeout;
            if (http != null) {
                // After http.stop(), the loop polls the status map shared with the Http thread
                // every 50 ms until one of the three keys appears or the deadline passes.
                http.stop();
                Map<String, Object> status = http.getResult();
                while (!status.containsKey(Http.K_HTTP_RESULT) && !status.containsKey(Http.K_SDK_EXCEPTION)
                        && !status.containsKey(Http.K_HTTP_ERROR) && System.currentTimeMillis() < until) {
                    LockSupport.parkNanos(50_000_000L);
                }
                // The Http thread is quit whether or not an answer came. A cancel during the wait
                // suppresses any report.
                http.quit();
                if (cancelled) return;
                Object result = status.get(Http.K_HTTP_RESULT);
                if (result != null) {
                    // offline is false, and the audio URL from the reply is passed as fileUri.
                    callback.onStop(this, result.toString(), false, (String) status.get(Http.K_URL), reason);
                    return;
                }
                SDKError error = (SDKError) status.get(Http.K_SDK_EXCEPTION);
                // When no SDK exception was stored, whether after a timeout or after an HTTP
                // error, a Server error -8 is used. The HTTP code and error message are then
                // attached when present, replacing any message taken from the exception.
                if (error == null) error = new SDKError(SDKError.Category.Server, -8, null);
                Object code = status.get(Http.K_HTTP_CODE);
                if (code instanceof Integer) error.httpResponseCode = (Integer) code;
                if (status.get(Http.K_HTTP_ERROR) != null) error.httpErrorMessage = status.get(Http.K_HTTP_ERROR).toString();
                callback.onError(this, error, OfflineSDKError.NOERROR);
            } else {
                offline.stop();
                Map<String, Object> status = offline.getResult();
                // Same polling as online, on the offline engine's map, with only a result or an
                // error to wait for.
                while (!status.containsKey(Offline.K_RESULT) && !status.containsKey(Offline.K_ERROR)
                        && System.currentTimeMillis() < until) {
                    LockSupport.parkNanos(50_000_000L);
                }
                offline.quit();
                if (cancelled) return;
                Object result = status.get(Offline.K_RESULT);
                if (result != null) {
                    callback.onStop(this, result.toString(), true, null, reason);
                } else {
                    // An error value that is not an OfflineSDKError, or no value after a timeout,
                    // is reported as UNKNOWN alongside an Offline error -1.
                    Object error = status.get(Offline.K_ERROR);
                    callback.onError(this, new SDKError(SDKError.Category.Offline, -1, null),
                            error instanceof OfflineSDKError ? (OfflineSDKError) error : OfflineSDKError.UNKNOWN);
                }
            }
        }

        /** Waits until the Http thread has tried to connect (the voice may only go to a connection); true when it is connected. */
        private boolean awaitConnection() {
            long timeout = config.getSocket_timeout() > 0 ? config.getSocket_timeout() : 20000;
            long until = System.currentTimeMillis() + timeout;
            // The loop only bounds the wait. The answer comes from http.isConnected(), whatever
            // ended the loop.
            while (!http.getResult().containsKey(Http.K_HTTP_CONNECTED) && System.currentTimeMillis() < until && !cancelled) {
                LockSupport.parkNanos(20_000_000L);
            }
            return http.isConnected();
        }

        /**
         * Quits whichever backend thread exists. It is called on recorder failure and on cancel.
         */
        private void quit() {
            if (http != null) http.quit();
            if (offline != null) offline.quit();
        }

        /**
         * Only ends the read loop, so it returns at once. run then releases the recorder, and
         * finish() fetches the result on the recording thread.
         */
        @Override
        public void stop() {
            reason = EndReason.UserAction;
            recording = false;
        }

        @Override
        public void cancel() {
            // A repeated cancel returns early, without a second onCancel.
            if (cancelled) return;
            cancelled = true;
            recording = false;
            // The backends are quit on the caller's thread while the record thread may still be
            // reading. run and finish check cancelled and return without reporting.
            quit();
            callback.onCancel();
        }

        /** Loudness of a PCM packet, 0..100, from its RMS level. */
        static int volume(byte[] pcm) {
            long sum = 0;
            int samples = pcm.length / 2;
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                // Samples are little-endian signed 16-bit. The low byte is masked to 0..255, and
                // the high byte's sign carries through the shift: bytes 0x10, 0xFF give
                // 0xFFFFFF10, which is -240.
                int s = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
                sum += (long) s * s;
            }
            // A packet of zero or one byte has no sample, so it returns 0 instead of dividing by
            // zero.
            if (samples == 0) return 0;
            double rms = Math.sqrt((double) sum / samples);
            // An RMS of 8000 or more maps to 100. For example, RMS 400 gives 400 * 100 / 8000 = 5,
            // exactly the SILENCE threshold.
            return (int) Math.min(100, rms * 100 / 8000);
        }
    }
}
