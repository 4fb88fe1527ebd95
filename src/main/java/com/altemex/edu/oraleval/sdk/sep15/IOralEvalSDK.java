package com.altemex.edu.oraleval.sdk.sep15;

/**
 * One evaluation session: it records until stop (or cancel) and reports through ICallback.
 */
public interface IOralEvalSDK {

    /** Why recording ended. */
    enum EndReason {
        UserAction, VoiceEnd, Error
    }

    /** Errors of the offline engine, by its return codes (0 is none). */
    enum OfflineSDKError {
        NOERROR(0), UNKNOWN(-1), NOT_INITIALIZED(-2), BAD_TEXT(-3), NO_VOICE(-4), ENGINE(-5);

        public final int code;

        OfflineSDKError(int code) {
            this.code = code;
        }

        public static OfflineSDKError of(int code) {
            if (code >= 0) return NOERROR;
            for (OfflineSDKError e : values()) {
                if (e.code == code) return e;
            }
            return UNKNOWN;
        }
    }

    interface ICallback {
        /** Before recording starts. */
        void onStartOralEval();

        /** Recording has started. */
        void onStart(IOralEvalSDK sdk, int audioId);

        /** Each recorded PCM packet (16 kHz, mono, 16 bit). */
        void onAudioData(IOralEvalSDK sdk, byte[] data, int offset, int length);

        /** Each encoded packet, when the audio is sent compressed. */
        void onOpusData(IOralEvalSDK sdk, byte[] data, int offset, int length);

        /** The loudness of the last packet, 0..100, when volumeReport is set. */
        void onVolume(IOralEvalSDK sdk, int volume);

        /** The evaluation result (JSON), where the recording was stored, and why it ended. */
        void onStop(IOralEvalSDK sdk, String result, boolean offline, String fileUri, EndReason reason);

        /** The URL of the audio, when the result is fetched asynchronously. */
        void onAsyncResult(IOralEvalSDK sdk, String url);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        void onCancel();
    }

    /** Ends recording and asks for the result. */
    void stop();

    /** Ends the session without a result. */
    void cancel();
}
