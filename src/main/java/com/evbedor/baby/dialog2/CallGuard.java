package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * UiHelper under the name FilePathManager uses for it: its seed is UiHelper.guardKey, its flag is
 * UiHelper.helperGuard() (negative). The decoder decodes nothing, and the keys and masks of the
 * path resource ids, hidden values, are unknown, so each gives 0.
 */
public class CallGuard {

    public static int decodeSeed = UiHelper.guardKey;

    public static int guard() {
        return UiHelper.helperGuard();
    }

    public static String separator() {
        return UiHelper.fileSeparator();
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static Integer backDbFileKey() {
        return key();
    }

    public static Integer bookMask() {
        return key();
    }

    public static Integer cnSyncPicKey() {
        return key();
    }

    public static Integer mp3FileKey() {
        return key();
    }

    public static Integer oralProgramKey() {
        return key();
    }

    public static Integer pBookAudioFileMask() {
        return key();
    }

    public static Integer pSentenceEvalFileKey() {
        return key();
    }

    public static Integer pSentenceEvalFileMask() {
        return key();
    }

    public static Integer sentencePreviewDirMask() {
        return key();
    }

    public static Integer sharedFileMask() {
        return key();
    }

    public static Integer tempDirMask() {
        return key();
    }

    public static Integer tempFileMask() {
        return key();
    }

    private static Integer key() {
        return UiHelper.helperGuard() < 0 ? Integer.valueOf(0) : null;
    }
}
