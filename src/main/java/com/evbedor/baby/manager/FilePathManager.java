/*
 * Builds and caches file-system path strings, each formed from a base directory, a separator and
 * one or two name segments. Every instance getter reads its cached field through a guarded static
 * accessor, builds the path only when UiHelper.isEmpty judges that accessor's result empty, stores
 * it in the field, and returns it through the same accessor. Segments come either from string
 * resources, whose ids are a fixed constant XOR-ed with values from keyValue, or from runs of the
 * static short table decoded at fixed offsets. Callers reach the shared object through
 * getInstance, which creates it on first use.
 */
package com.evbedor.baby.manager;

import android.content.res.Resources;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.dialog2.CallGuard;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.UiHelper;

/**
 * Lazily created shared holder of 47 cached path fields. The getters read the fields only through
 * the static xxxOf accessors and write them directly, so each read is subject to that accessor's
 * guard comparison.
 */
public class FilePathManager {
    /**
     * Written only inside getInstance while holding the class lock; every read in this class goes
     * through currentInstance, which can report null even after this field is set.
     */
    private static FilePathManager instance = null;

    /**
     * Encoded source for the table-based segments; the decode calls read it at offsets 0, 13, 29,
     * 46, 72 and 94, each with its own seed and final int argument, so inserting or removing
     * entries shifts every later run and changes what those calls produce.
     */
    private static final short[] shortTable = 
        {1941, 1924, 1932, 1937, 1952, 1940, 1925, 1928, 
        1934, 1999, 1932, 1937, 2002, 2732, 2724, 2706, 
        2745, 2751, 2732, 2724, 2723, 2724, 2723, 2730, 
        2706, 2722, 2751, 2732, 2721, 2600, 2592, 2582, 
        2621, 2619, 2600, 2592, 2599, 2592, 2599, 2606, 
        2582, 2623, 2598, 2592, 2602, 2604, 2441, 2433, 
        2487, 2460, 2458, 2441, 2433, 2438, 2433, 2438, 
        2447, 2487, 2446, 2439, 2436, 2436, 2439, 2463, 
        2487, 2458, 2445, 2441, 2444, 2433, 2438, 2447, 
        1367, 1346, 1365, 1358, 1352, 1347, 1358, 1348, 
        1350, 1355, 1400, 1352, 1365, 1350, 1355, 1400, 
        1357, 1358, 1362, 1374, 1358, 1353, 1758, 1739, 
        1756, 1735, 1729, 1738, 1735, 1741, 1743, 1730, 
        1777, 1729, 1756, 1743, 1730, 1777, 1732, 1735, 
        1755, 1751, 1735, 1728};

    // Decoded from the encoded table above; must be initialized after it
    public static final String audioName = GuardedCalls.decode(getShortTable(), 0,
            CallGuard.decodeSeed ^ 0xfffffe53, 2017);


    /**
     * Each of the 47 fields from here down caches one built path, starts out null, and is assigned
     * by exactly one getter below; several field names do not match their getter's name, so check
     * the assignment line before reusing a field.
     */
    private String photoEnPath = null;
    private String tikuVoicePath = null;
    private String dianduPhotoPath = null;
    private String photoDictation = null;
    private String wordEvalPath = null;
    private String jsonPath = null;
    private String phonicsSyllablePath = null;
    private String dictPath = null;
    private String oral2PreviewPath = null;
    private String evalTempPath = null;
    private String oralLevel3 = null;
    private String readaloudBackMusicPath = null;
    private String oralLevel2 = null;
    private String oralLevel1 = null;
    private String recordTempPath = null;
    private String soundPath = null;
    private String offlineTransPath = null;
    private String photoMathSharePic = null;
    private String sessionChallengesPath = null;
    private String dictTempPath = null;
    private String bookPath = null;
    private String readaloudPath = null;
    private String bookSyncTestPath = null;
    private String pbookRecordPath = null;
    private String sentencePEvalPath = null;
    private String oralTrainingPath = null;
    private String photoMath = null;
    private String phoneticSyllablePath = null;
    private String backDbPath = null;
    private String mp3Path = null;
    private String tempPath = null;
    private String reciteWordPath;//新语文单词背诵的录音路径
    /**
     * Filled by getOralJiuYinPath, not by a getter named after this field.
     */
    private String oralPath = null;
    private String oralPreviewPath = null;
    private String bookAudioPath = null;
    private String pBookAudioPath = null;
    private String sentencePreviewPath = null;
    /**
     * Filled by getPDictPath.
     */
    private String pbPath = null;
    /**
     * Filled by getClassVideoDubbingPath; the similarly named getVideoDubbingPath fills
     * dubbingPath instead.
     */
    private String videoDubbingPath = null;
    private String sentenceEvalPath = null;
    private String aiTrainingFollowReadingPath;
    private String cnSyncPicPath = null;
    /**
     * Filled by getVideoDubbingPath, separate from videoDubbingPath, so the two getters never
     * share a cached value.
     */
    private String dubbingPath = null;
    private String periodicalOralPath = null;
    private String oralProgram = null;
    private String aiVoicePath;
    /**
     * Filled by getAITrainingPath.
     */
    private String aiTrainingOralPath;

    /**
     * Creates no path and sets no field; all fields stay null until their getters run, so
     * constructing an instance is cheap.
     */
    public FilePathManager() {
        // Only when CallGuard.guard() is non-negative does it decode the fixed literal through
        // UiCallHelper and write the result to standard output; otherwise the constructor does
        // nothing.
        if (CallGuard.guard() >= 0) {
            String s = UiCallHelper.decodeText("QFTheAQkdISDPCO9Y9eMTnm");
            System.out.println(s);
        }
    }

    /**
     * Returns the shared object, creating it on first use with double-checked locking on the class
     * object.
     */
    public static FilePathManager getInstance() {
        // This first check runs without the lock, so callers that already see an instance skip
        // synchronization.
        if (currentInstance() == null) {
            synchronized (FilePathManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each assigning a new object.
                if (currentInstance() == null) {
                    // Runs whenever currentInstance reports null inside the lock, including when
                    // the guard in currentInstance hides an instance that is already set, in which
                    // case the stored instance is replaced.
                    instance = new FilePathManager();
                }
            }
        }
        // The result is read again through currentInstance, so what the caller receives depends on
        // UiCompat.guard() at this moment, not only on the assignment above.
        return currentInstance();
    }

    /**
     * Each xxxOf accessor casts its argument to FilePathManager and returns one field only when
     * its own guard comparison holds, otherwise null. The cast happens only on the true branch, so
     * a null or foreign argument throws only when the guard passes. The operators differ from
     * accessor to accessor (<0, <=0, >=0, >0), so copy the exact comparison when adding a field.
     */
    public static String photoEnPathOf(Object o) {
        // Passes photoEnPath through only when StringDecoder.guard() is strictly negative;
        // getPhotoEnPath both tests and returns through this call.
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).photoEnPath : null;
    }

    public static String tikuVoicePathOf(Object o) {
        return UiCompat.guard() >= 0 ? ((FilePathManager) o).tikuVoicePath : null;
    }

    public static String dianduPhotoPathOf(Object o) {
        // Uses ViewHelper.guard() with a strict negative test; getDianduPhotoPath depends on it
        // for both its cache check and its result.
        return ViewHelper.guard() < 0 ? ((FilePathManager) o).dianduPhotoPath : null;
    }

    public static String photoDictationOf(Object o) {
        return UiCompat.guard() >= 0 ? ((FilePathManager) o).photoDictation : null;
    }

    public static String wordEvalPathOf(Object o) {
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).wordEvalPath : null;
    }

    public static String jsonPathOf(Object o) {
        return GuardedCalls.guard() >= 0 ? ((FilePathManager) o).jsonPath : null;
    }

    public static String phonicsSyllablePathOf(Object o) {
        // Requires UiCompat.guard() to be strictly positive, unlike the non-negative test that
        // tikuVoicePathOf and photoDictationOf apply to the same guard.
        return UiCompat.guard() > 0 ? ((FilePathManager) o).phonicsSyllablePath : null;
    }

    public static String dictPathOf(Object o) {
        // Accepts zero as well as negative results from StringDecoder.guard(), a wider test than
        // the one in photoEnPathOf.
        return StringDecoder.guard() <= 0 ? ((FilePathManager) o).dictPath : null;
    }

    public static String oral2PreviewPathOf(Object o) {
        return GuardedCalls.guard() >= 0 ? ((FilePathManager) o).oral2PreviewPath : null;
    }

    public static String evalTempPathOf(Object o) {
        // Strictly positive UiHelper.guard() is needed here; evalTempPath is read only through
        // this accessor.
        return UiHelper.guard() > 0 ? ((FilePathManager) o).evalTempPath : null;
    }

    public static String oralLevel3Of(Object o) {
        return UiCompat.guard() > 0 ? ((FilePathManager) o).oralLevel3 : null;
    }

    public static String readaloudBackMusicPathOf(Object o) {
        return UiHelper.guard() > 0 ? ((FilePathManager) o).readaloudBackMusicPath : null;
    }

    public static String oralLevel2Of(Object o) {
        return UiCompat.guard() >= 0 ? ((FilePathManager) o).oralLevel2 : null;
    }

    public static String oralLevel1Of(Object o) {
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).oralLevel1 : null;
    }

    public static String recordTempPathOf(Object o) {
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).recordTempPath : null;
    }

    public static String soundPathOf(Object o) {
        // Reads soundPath for getSoundPath when CallGuard.guard() is negative.
        return CallGuard.guard() < 0 ? ((FilePathManager) o).soundPath : null;
    }

    public static String offlineTransPathOf(Object o) {
        return StringDecoder.guard() <= 0 ? ((FilePathManager) o).offlineTransPath : null;
    }

    public static String photoMathSharePicOf(Object o) {
        return GuardedCalls.guard() > 0 ? ((FilePathManager) o).photoMathSharePic : null;
    }

    public static String sessionChallengesPathOf(Object o) {
        return CallGuard.guard() < 0 ? ((FilePathManager) o).sessionChallengesPath : null;
    }

    public static String dictTempPathOf(Object o) {
        // Read by getDictTempPath for both the emptiness test and the returned value.
        return CallGuard.guard() < 0 ? ((FilePathManager) o).dictTempPath : null;
    }

    public static String bookPathOf(Object o) {
        return GuardedCalls.guard() >= 0 ? ((FilePathManager) o).bookPath : null;
    }

    public static String readaloudPathOf(Object o) {
        return StringDecoder.guard() <= 0 ? ((FilePathManager) o).readaloudPath : null;
    }

    public static String bookSyncTestPathOf(Object o) {
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).bookSyncTestPath : null;
    }

    public static String pbookRecordPathOf(Object o) {
        // Non-negative UiHelper.guard() lets pbookRecordPath through; getPBookRecordPath is the
        // only reader.
        return UiHelper.guard() >= 0 ? ((FilePathManager) o).pbookRecordPath : null;
    }

    // Turns a key object into the int used to derive a resource id
    public static int keyValue(Object o) {
        // When ViewHelper.guard() is non-negative every key and mask in this class becomes 0, so
        // each derived resource id then depends on that guard as well as on the key objects.
        return ViewHelper.guard() < 0 ? UiCompat.intValue(o) : 0;
    }

    /**
     * Strictly positive GuardedCalls.guard() is required before sentencePEvalPath is returned.
     */
    public static String sentencePEvalPathOf(Object o) {
        return GuardedCalls.guard() > 0 ? ((FilePathManager) o).sentencePEvalPath : null;
    }

    /**
     * Gatekeeper for the singleton: yields the static instance only while UiCompat.guard() is
     * non-negative, otherwise null even if the instance exists. Both checks in getInstance and its
     * return value use this.
     */
    public static FilePathManager currentInstance() {
        return UiCompat.guard() >= 0 ? instance : null;
    }

    public static String oralTrainingPathOf(Object o) {
        return ViewHelper.guard() < 0 ? ((FilePathManager) o).oralTrainingPath : null;
    }

    public static String photoMathOf(Object o) {
        return ViewHelper.guard() <= 0 ? ((FilePathManager) o).photoMath : null;
    }

    public static String phoneticSyllablePathOf(Object o) {
        return ViewHelper.guard() < 0 ? ((FilePathManager) o).phoneticSyllablePath : null;
    }

    public static String backDbPathOf(Object o) {
        // backDbPath is visible only when UiHelper.guard() is strictly positive.
        return UiHelper.guard() > 0 ? ((FilePathManager) o).backDbPath : null;
    }

    public static String mp3PathOf(Object o) {
        return StringDecoder.guard() <= 0 ? ((FilePathManager) o).mp3Path : null;
    }

    public static String tempPathOf(Object o) {
        // Zero or a negative result from ViewHelper.guard() lets tempPath through.
        return ViewHelper.guard() <= 0 ? ((FilePathManager) o).tempPath : null;
    }

    public static String reciteWordPathOf(Object o) {
        return UiHelper.guard() >= 0 ? ((FilePathManager) o).reciteWordPath : null;
    }

    public static String oralPathOf(Object o) {
        return GuardedCalls.guard() >= 0 ? ((FilePathManager) o).oralPath : null;
    }

    public static String aiTrainingFollowReadingPathOf(Object o) {
        return StringDecoder.guard() <= 0 ? ((FilePathManager) o).aiTrainingFollowReadingPath : null;
    }

    public static String aiTrainingOralPathOf(Object o) {
        return UiHelper.guard() >= 0 ? ((FilePathManager) o).aiTrainingOralPath : null;
    }

    public static short[] getShortTable() {
        // Hands out the table array itself, not a copy, so any caller that writes into it changes
        // what every later decode and the table-based getters read; returns null when
        // UiCompat.guard() is negative.
        return UiCompat.guard() >= 0 ? shortTable : null;
    }

    public static String cnSyncPicPathOf(Object o) {
        // Needs a strictly positive GuardedCalls.guard(); getCnSyncPicPath reads its cache only
        // through here.
        return GuardedCalls.guard() > 0 ? ((FilePathManager) o).cnSyncPicPath : null;
    }

    public static String dubbingPathOf(Object o) {
        return CallGuard.guard() < 0 ? ((FilePathManager) o).dubbingPath : null;
    }

    public static String periodicalOralPathOf(Object o) {
        // periodicalOralPath is visible only for a strictly positive UiHelper.guard().
        return UiHelper.guard() > 0 ? ((FilePathManager) o).periodicalOralPath : null;
    }

    public static String oralProgramOf(Object o) {
        return GuardedCalls.guard() >= 0 ? ((FilePathManager) o).oralProgram : null;
    }

    public static String aiVoicePathOf(Object o) {
        return UiCompat.guard() >= 0 ? ((FilePathManager) o).aiVoicePath : null;
    }

    public static String pbPathOf(Object o) {
        // Reads pbPath, which getPDictPath fills, under a strictly positive UiHelper.guard().
        return UiHelper.guard() > 0 ? ((FilePathManager) o).pbPath : null;
    }

    public static String oralPreviewPathOf(Object o) {
        return ViewHelper.guard() <= 0 ? ((FilePathManager) o).oralPreviewPath : null;
    }

    public static String bookAudioPathOf(Object o) {
        return UiHelper.guard() > 0 ? ((FilePathManager) o).bookAudioPath : null;
    }

    /**
     * Private, unlike the other accessors, so only getPBookAudioPath can read pBookAudioPath.
     */
    private static String pBookAudioPathOf(Object o) {
        return UiHelper.guard() > 0 ? ((FilePathManager) o).pBookAudioPath : null;
    }

    public static String sentenceEvalPathOf(Object o) {
        return ViewHelper.guard() < 0 ? ((FilePathManager) o).sentenceEvalPath : null;
    }

    public static String videoDubbingPathOf(Object o) {
        // Reads videoDubbingPath, the field that getClassVideoDubbingPath fills, not the one
        // filled by getVideoDubbingPath.
        return ViewHelper.guard() < 0 ? ((FilePathManager) o).videoDubbingPath : null;
    }

    public static String sentencePreviewPathOf(Object o) {
        return StringDecoder.guard() < 0 ? ((FilePathManager) o).sentencePreviewPath : null;
    }

    /**
     * Builds the base directory plus a table-decoded segment, with no resource lookup.
     */
    public String getAITrainingPath() {
        // The accessor result is tested rather than the field, so whether the cached value counts
        // as present depends on the guard in aiTrainingOralPathOf as well as on the field.
        if (UiHelper.isEmpty(aiTrainingOralPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            // Decodes the run at offset 13 of the short table through StringDecoder; that run
            // begins directly after the one that audioName decodes from offset 0.
            UiCallHelper.append(sb,
                    StringDecoder.decode(getShortTable(), 13, ViewHelper.decodeSeed ^ 0x31e, 2765));
            // The built string is stored in the field even when the accessor on the next line will
            // hide it.
            aiTrainingOralPath = GuardedCalls.build(sb);
        }
        // Returning through the accessor means the caller can receive null even though a path was
        // just built and stored.
        return aiTrainingOralPathOf(this);
    }

    /**
     * Same shape as getAITrainingPath, but the segment is decoded by UiCallHelper.decodeTable from
     * offset 29 with its own seed and final argument.
     */
    public String getAIVoicePath() {
        if (UiHelper.isEmpty(aiVoicePathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            UiCallHelper.append(sb,
                    UiCallHelper.decodeTable(getShortTable(), 29, ViewHelper.decodeSeed ^ 0x31f, 2633));
            aiVoicePath = GuardedCalls.build(sb);
        }
        return aiVoicePathOf(this);
    }

    /**
     * Table-based like the two getters above, using CallGuard.decode on the run at offset 46; the
     * seed comes from GuardedCalls.decodeSeed rather than ViewHelper.decodeSeed.
     */
    public String getAiTrainingFollowReadingPath() {
        if (UiHelper.isEmpty(aiTrainingFollowReadingPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            UiCallHelper.append(sb,
                    CallGuard.decode(getShortTable(), 46, GuardedCalls.decodeSeed ^ 0x2f7, 2536));
            aiTrainingFollowReadingPath = GuardedCalls.build(sb);
        }
        return aiTrainingFollowReadingPathOf(this);
    }

    /**
     * Starts from ViewHelper.dataDir(context, true) instead of baseDir, then appends a directory
     * segment and a file segment, both read from string resources.
     */
    public String getBackDbPath() {
        if (UiHelper.isEmpty(backDbPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            // Fetches the key fresh on every build, so the resource id is derived anew each time
            // the cache is judged empty.
            int dirKey = keyValue(GuardedCalls.backDbDirKey());
            // The two constants are bitwise complements, so this select reduces to 0x7f087ba2 ^
            // dirKey: each set bit of dirKey flips the matching bit. With dirKey 1 the id is
            // 0x7f087ba3.
            int dirId = 0x7f087ba2 & ~dirKey | 0x80f7845d & dirKey;
            int dirMask = keyValue(ViewHelper.backDbDirMask());
            // Selecting between dirId and its complement under dirMask is dirId ^ dirMask, so the
            // id looked up is 0x7f087ba2 ^ dirKey ^ dirMask; with dirKey 1 and dirMask 2 that is
            // 0x7f087ba1.
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(CallGuard.backDbFileKey());
            // Same complement pair scheme as the directory id, giving 0x7f0862be ^ fileKey before
            // the mask is applied.
            int fileId = 0x7f0862be & ~fileKey | 0x80f79d41 & fileKey;
            int fileMask = keyValue(GuardedCalls.backDbFileMask());
            // Appended straight after the directory segment with no separator, so any separator
            // between directory and file names has to come from the resource strings themselves.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            backDbPath = GuardedCalls.build(sb);
        }
        return backDbPathOf(this);
    }

    /**
     * Base directory, then a directory segment built from a key and a mask, then a file segment
     * built from a key alone.
     */
    public String getBookAudioPath() {
        if (UiHelper.isEmpty(bookAudioPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(ViewHelper.bookAudioDirKey());
            // Reduces to 0x7f1200e0 ^ dirKey, because the two constants are complements.
            int dirId = 0x7f1200e0 & ~dirKey | 0x80edff1f & dirKey;
            int dirMask = keyValue(ViewHelper.bookAudioDirMask());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCompat.bookAudioFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08c10b & ~fileKey | 0x80f73ef4 & fileKey));
            bookAudioPath = GuardedCalls.build(sb);
        }
        return bookAudioPathOf(this);
    }

    /**
     * Single resource segment after the base directory, with its id derived from a key and a mask.
     */
    public String getBookPath() {
        if (UiHelper.isEmpty(bookPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(ViewHelper.bookKey());
            int id = 0x7f120fe5 & ~key | 0x80edf01a & key;
            int mask = keyValue(CallGuard.bookMask());
            // The id is 0x7f120fe5 ^ key ^ mask, so equal key and mask values cancel; key 1 with
            // mask 1 looks up 0x7f120fe5 itself.
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            bookPath = GuardedCalls.build(sb);
        }
        return bookPathOf(this);
    }

    /**
     * Caches into videoDubbingPath, the field read by videoDubbingPathOf, and shares its key
     * source with the directory id in getMp3Path.
     */
    public String getClassVideoDubbingPath() {
        if (UiHelper.isEmpty(videoDubbingPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(GuardedCalls.classVideoDubbingKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f12dcc2 & ~key | 0x80ed233d & key));
            videoDubbingPath = GuardedCalls.build(sb);
        }
        return videoDubbingPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f120cc6 ^ key ^ mask.
     */
    public String getCnSyncPicPath() {
        if (UiHelper.isEmpty(cnSyncPicPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(CallGuard.cnSyncPicKey());
            int id = 0x7f120cc6 & ~key | 0x80edf339 & key;
            int mask = keyValue(GuardedCalls.cnSyncPicMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            cnSyncPicPath = GuardedCalls.build(sb);
        }
        return cnSyncPicPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f08acf2 ^ key, with no mask step.
     */
    public String getDianduPhotoPath() {
        if (UiHelper.isEmpty(dianduPhotoPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.dianduPhotoKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08acf2 & ~key | 0x80f7530d & key));
            dianduPhotoPath = GuardedCalls.build(sb);
        }
        return dianduPhotoPathOf(this);
    }

    /**
     * Built under dataDir(context, true), so its root differs from getDictTempPath's, although
     * both take their first key from UiHelper.dictKey().
     */
    public String getDictPath() {
        if (UiHelper.isEmpty(dictPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiHelper.dictKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08ba60 & ~dirKey | 0x80f7459f & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(ViewHelper.dictFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08b38d & ~fileKey | 0x80f74c72 & fileKey));
            dictPath = GuardedCalls.build(sb);
        }
        return dictPathOf(this);
    }

    /**
     * Uses baseDir rather than dataDir, so its root can differ from getDictPath's even though both
     * use the same key.
     */
    public String getDictTempPath() {
        if (UiHelper.isEmpty(dictTempPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            // The same UiHelper.dictKey() value that getDictPath uses for its directory is applied
            // here to a different constant, 0x7f08baee.
            int key = keyValue(UiHelper.dictKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08baee & ~key | 0x80f74511 & key));
            dictTempPath = GuardedCalls.build(sb);
        }
        return dictTempPathOf(this);
    }

    /**
     * Two resource segments under the base directory; the directory id takes its mask from
     * UiHelper.dictKey(), the value the dictionary getters use as a key.
     */
    public String getEvalTempPath() {
        if (UiHelper.isEmpty(evalTempPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(ViewHelper.evalTempDirKey());
            int dirId = 0x7f1215fe & ~dirKey | 0x80edea01 & dirKey;
            // Because this mask is the dictionary key, changing UiHelper.dictKey() moves this
            // directory id as well as the ids in getDictPath and getDictTempPath.
            int dirMask = keyValue(UiHelper.dictKey());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiHelper.evalTempFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08ba66 & ~fileKey | 0x80f74599 & fileKey));
            evalTempPath = GuardedCalls.build(sb);
        }
        return evalTempPathOf(this);
    }

    /**
     * Directory and file segments under the base directory, each id derived from its own key plus
     * a mask.
     */
    public String getJsonPath() {
        if (UiHelper.isEmpty(jsonPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiCompat.jsonDirKey());
            int dirId = 0x7f1277ac & ~dirKey | 0x80ed8853 & dirKey;
            int dirMask = keyValue(UiCallHelper.jsonDirMask());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCompat.jsonFileKey());
            int fileId = 0x7f1273e3 & ~fileKey | 0x80ed8c1c & fileKey;
            // CallGuard.sharedFileMask() is also the file mask in getSoundPath, so altering it
            // shifts both file ids.
            int fileMask = keyValue(CallGuard.sharedFileMask());
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            jsonPath = GuardedCalls.build(sb);
        }
        return jsonPathOf(this);
    }

    /**
     * Directory segment with key and mask, then a key-only file segment, both under the base
     * directory.
     */
    public String getMp3Path() {
        if (UiHelper.isEmpty(mp3PathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            // Reuses GuardedCalls.classVideoDubbingKey(), the key of getClassVideoDubbingPath,
            // against a different constant.
            int dirKey = keyValue(GuardedCalls.classVideoDubbingKey());
            int dirId = 0x7f081d58 & ~dirKey | 0x80f7e2a7 & dirKey;
            int dirMask = keyValue(UiHelper.mp3DirMask());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(CallGuard.mp3FileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08b6c4 & ~fileKey | 0x80f7493b & fileKey));
            mp3Path = GuardedCalls.build(sb);
        }
        return mp3PathOf(this);
    }

    /**
     * Caches into reciteWordPath; one key-only resource segment, id 0x7f08b8ee ^ key.
     */
    public String getNewReciteWordRecordPath() {
        if (UiHelper.isEmpty(reciteWordPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(GuardedCalls.reciteWordKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08b8ee & ~key | 0x80f74711 & key));
            reciteWordPath = GuardedCalls.build(sb);
        }
        return reciteWordPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true), then two key-only segments appended with a single
     * separator before the first.
     */
    public String getOfflineTransPath() {
        if (UiHelper.isEmpty(offlineTransPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiHelper.offlineTransDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08a7fb & ~dirKey | 0x80f75804 & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCompat.offlineTransFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08acea & ~fileKey | 0x80f75315 & fileKey));
            offlineTransPath = GuardedCalls.build(sb);
        }
        return offlineTransPathOf(this);
    }

    /**
     * One key-only resource segment, id 0x7f08cb48 ^ key, under the base directory.
     */
    public String getOral2PreviewPath() {
        if (UiHelper.isEmpty(oral2PreviewPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.oral2PreviewKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08cb48 & ~key | 0x80f734b7 & key));
            oral2PreviewPath = GuardedCalls.build(sb);
        }
        return oral2PreviewPathOf(this);
    }

    /**
     * Caches into oralPath; its only segment is decoded from the short table, not read from
     * resources.
     */
    public String getOralJiuYinPath() {
        if (UiHelper.isEmpty(oralPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            UiCallHelper.append(sb,
                    UiCompat.decode(getShortTable(), 72, ViewHelper.decodeSeed ^ 0x318, 1319));
            oralPath = GuardedCalls.build(sb);
        }
        return oralPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f12136f ^ key ^ mask.
     */
    public String getOralLevel1Path() {
        if (UiHelper.isEmpty(oralLevel1Of(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.oralLevel1Key());
            int id = 0x7f12136f & ~key | 0x80edec90 & key;
            int mask = keyValue(UiCompat.oralLevel1Mask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            oralLevel1 = GuardedCalls.build(sb);
        }
        return oralLevel1Of(this);
    }

    /**
     * One key-only resource segment, id 0x7f08b8c1 ^ key.
     */
    public String getOralLevel2Path() {
        if (UiHelper.isEmpty(oralLevel2Of(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCompat.oralLevel2Key());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08b8c1 & ~key | 0x80f7473e & key));
            oralLevel2 = GuardedCalls.build(sb);
        }
        return oralLevel2Of(this);
    }

    /**
     * One key-only resource segment, id 0x7f08a962 ^ key.
     */
    public String getOralLevel3Path() {
        if (UiHelper.isEmpty(oralLevel3Of(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.oralLevel3Key());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08a962 & ~key | 0x80f7569d & key));
            oralLevel3 = GuardedCalls.build(sb);
        }
        return oralLevel3Of(this);
    }

    /**
     * One resource segment whose id is 0x7f120eeb ^ key ^ mask.
     */
    public String getOralPreviewPath() {
        if (UiHelper.isEmpty(oralPreviewPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.oralPreviewKey());
            int id = 0x7f120eeb & ~key | 0x80edf114 & key;
            int mask = keyValue(UiHelper.oralPreviewMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            oralPreviewPath = GuardedCalls.build(sb);
        }
        return oralPreviewPathOf(this);
    }

    /**
     * One key-only resource segment, id 0x7f08c30f ^ key; the same key object later serves as the
     * mask in getOralTrainingPath.
     */
    public String getOralProgramPath() {
        if (UiHelper.isEmpty(oralProgramOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(CallGuard.oralProgramKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08c30f & ~key | 0x80f73cf0 & key));
            oralProgram = GuardedCalls.build(sb);
        }
        return oralProgramOf(this);
    }

    /**
     * One resource segment whose id is 0x7f127546 ^ key ^ mask.
     */
    public String getOralTrainingPath() {
        if (UiHelper.isEmpty(oralTrainingPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCompat.oralTrainingKey());
            int id = 0x7f127546 & ~key | 0x80ed8ab9 & key;
            // The mask is CallGuard.oralProgramKey(), the key used by getOralProgramPath, so the
            // two paths shift together when that value changes.
            int mask = keyValue(CallGuard.oralProgramKey());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            oralTrainingPath = GuardedCalls.build(sb);
        }
        return oralTrainingPathOf(this);
    }

    /**
     * This method caches in pBookAudioPath, separate from the bookAudioPath field that
     * getBookAudioPath fills.
     */
    public String getPBookAudioPath() {
        // Key-only directory segment, then a file segment from key and mask, both under the base
        // directory.
        if (UiHelper.isEmpty(pBookAudioPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiHelper.pBookAudioDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08ab24 & ~dirKey | 0x80f754db & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(GuardedCalls.pBookAudioFileKey());
            int fileId = 0x7f121710 & ~fileKey | 0x80ede8ef & fileKey;
            int fileMask = keyValue(CallGuard.pBookAudioFileMask());
            // The file id is 0x7f121710 ^ fileKey ^ fileMask, appended with no separator after the
            // directory segment.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            pBookAudioPath = GuardedCalls.build(sb);
        }
        return pBookAudioPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f127677 ^ key ^ mask.
     */
    public String getPBookRecordPath() {
        if (UiHelper.isEmpty(pbookRecordPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(ViewHelper.pBookRecordKey());
            int id = 0x7f127677 & ~key | 0x80ed8988 & key;
            int mask = keyValue(ViewHelper.pBookRecordMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            pbookRecordPath = GuardedCalls.build(sb);
        }
        return pbookRecordPathOf(this);
    }

    /**
     * Caches into pbPath, read through pbPathOf; a key-only directory segment, then a file segment
     * from key and mask.
     */
    public String getPDictPath() {
        if (UiHelper.isEmpty(pbPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiHelper.pDictDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f12dc3e & ~dirKey | 0x80ed23c1 & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCallHelper.pDictFileKey());
            int fileId = 0x7f12652f & ~fileKey | 0x80ed9ad0 & fileKey;
            int fileMask = keyValue(ViewHelper.pDictFileMask());
            // The file id is 0x7f12652f ^ fileKey ^ fileMask.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            pbPath = GuardedCalls.build(sb);
        }
        return pbPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true); a key-only directory segment followed by a file segment
     * with key and mask.
     */
    public String getPSentenceEvalPath() {
        if (UiHelper.isEmpty(sentencePEvalPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(GuardedCalls.pSentenceEvalDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08baa1 & ~dirKey | 0x80f7455e & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(CallGuard.pSentenceEvalFileKey());
            int fileId = 0x7f081f31 & ~fileKey | 0x80f7e0ce & fileKey;
            int fileMask = keyValue(CallGuard.pSentenceEvalFileMask());
            // The file id is 0x7f081f31 ^ fileKey ^ fileMask, and both of its inputs come from
            // CallGuard.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            sentencePEvalPath = GuardedCalls.build(sb);
        }
        return sentencePEvalPathOf(this);
    }

    /**
     * Table-based like getOralJiuYinPath, using the last run of the short table.
     */
    public String getPeriodicalOralJiuYinPath() {
        if (UiHelper.isEmpty(periodicalOralPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            UiCallHelper.append(sb,
                    CallGuard.decode(getShortTable(), 94, UiHelper.decodeSeed ^ 0xffffff77, 1710));
            periodicalOralPath = GuardedCalls.build(sb);
        }
        return periodicalOralPathOf(this);
    }

    /**
     * Caches into phoneticSyllablePath; the resource id is 0x7f12755e ^ key ^ mask.
     */
    public String getPhoneticRecordPath() {
        if (UiHelper.isEmpty(phoneticSyllablePathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(GuardedCalls.phoneticKey());
            int id = 0x7f12755e & ~key | 0x80ed8aa1 & key;
            int mask = keyValue(GuardedCalls.phoneticMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            phoneticSyllablePath = GuardedCalls.build(sb);
        }
        return phoneticSyllablePathOf(this);
    }

    /**
     * Caches into phonicsSyllablePath; the key-only id is 0x7f08a530 ^ key.
     */
    public String getPhonicsRecordPath() {
        if (UiHelper.isEmpty(phonicsSyllablePathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(GuardedCalls.phonicsKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08a530 & ~key | 0x80f75acf & key));
            phonicsSyllablePath = GuardedCalls.build(sb);
        }
        return phonicsSyllablePathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f086e8c ^ key ^ mask.
     */
    public String getPhotoDictationPath() {
        if (UiHelper.isEmpty(photoDictationOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(ViewHelper.photoDictationKey());
            int id = 0x7f086e8c & ~key | 0x80f79173 & key;
            int mask = keyValue(UiCompat.photoDictationMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            photoDictation = GuardedCalls.build(sb);
        }
        return photoDictationOf(this);
    }

    /**
     * One key-only resource segment, id 0x7f08aa63 ^ key.
     */
    public String getPhotoEnPath() {
        if (UiHelper.isEmpty(photoEnPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiHelper.photoEnKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08aa63 & ~key | 0x80f7559c & key));
            photoEnPath = GuardedCalls.build(sb);
        }
        return photoEnPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f120a44 ^ key ^ mask.
     */
    public String getPhotoMathPath() {
        if (UiHelper.isEmpty(photoMathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiHelper.photoMathKey());
            int id = 0x7f120a44 & ~key | 0x80edf5bb & key;
            int mask = keyValue(UiHelper.photoMathMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            photoMath = GuardedCalls.build(sb);
        }
        return photoMathOf(this);
    }

    /**
     * One key-only resource segment, id 0x7f08b8d9 ^ key.
     */
    public String getPhotoMathSharePic() {
        if (UiHelper.isEmpty(photoMathSharePicOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCompat.photoMathShareKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08b8d9 & ~key | 0x80f74726 & key));
            photoMathSharePic = GuardedCalls.build(sb);
        }
        return photoMathSharePicOf(this);
    }

    /**
     * One resource segment whose id is 0x7f1209e4 ^ key ^ mask.
     */
    public String getReadAloudPath() {
        if (UiHelper.isEmpty(readaloudPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCallHelper.readAloudKey());
            int id = 0x7f1209e4 & ~key | 0x80edf61b & key;
            int mask = keyValue(ViewHelper.readAloudMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            readaloudPath = GuardedCalls.build(sb);
        }
        return readaloudPathOf(this);
    }

    /**
     * Caches into readaloudBackMusicPath; the id is 0x7f127789 ^ key ^ mask.
     */
    public String getReadBackMusicPath() {
        if (UiHelper.isEmpty(readaloudBackMusicPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(ViewHelper.readBackMusicKey());
            int id = 0x7f127789 & ~key | 0x80ed8876 & key;
            int mask = keyValue(ViewHelper.readBackMusicMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            readaloudBackMusicPath = GuardedCalls.build(sb);
        }
        return readaloudBackMusicPathOf(this);
    }

    /**
     * One resource segment whose id is 0x7f087bba ^ key ^ mask.
     */
    public String getRecordTempPath() {
        if (UiHelper.isEmpty(recordTempPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiCompat.recordTempKey());
            int id = 0x7f087bba & ~key | 0x80f78445 & key;
            int mask = keyValue(ViewHelper.recordTempMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            recordTempPath = GuardedCalls.build(sb);
        }
        return recordTempPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true); a key-only directory segment, then a file segment from key
     * and mask.
     */
    public String getSentenceEvalPath() {
        if (UiHelper.isEmpty(sentenceEvalPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiCompat.sentenceEvalDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08ba28 & ~dirKey | 0x80f745d7 & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCompat.sentenceEvalFileKey());
            int fileId = 0x7f120679 & ~fileKey | 0x80edf986 & fileKey;
            int fileMask = keyValue(ViewHelper.sentenceEvalFileMask());
            // The file id is 0x7f120679 ^ fileKey ^ fileMask, joined to the directory segment with
            // no separator.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            sentenceEvalPath = GuardedCalls.build(sb);
        }
        return sentenceEvalPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true); a directory segment from key and mask, then a key-only
     * file segment.
     */
    public String getSentencePreviewPath() {
        if (UiHelper.isEmpty(sentencePreviewPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(GuardedCalls.sentencePreviewDirKey());
            int dirId = 0x7f120d82 & ~dirKey | 0x80edf27d & dirKey;
            int dirMask = keyValue(CallGuard.sentencePreviewDirMask());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiHelper.sentencePreviewFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08a9fc & ~fileKey | 0x80f75603 & fileKey));
            sentencePreviewPath = GuardedCalls.build(sb);
        }
        return sentencePreviewPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true); a directory segment from key and mask, then a key-only
     * file segment.
     */
    public String getSessionChallengesPath() {
        if (UiHelper.isEmpty(sessionChallengesPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiHelper.sessionChallengesDirKey());
            int dirId = 0x7f081db1 & ~dirKey | 0x80f7e24e & dirKey;
            int dirMask = keyValue(GuardedCalls.sessionChallengesDirMask());
            // The directory id is 0x7f081db1 ^ dirKey ^ dirMask.
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(ViewHelper.sessionChallengesFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08b4f7 & ~fileKey | 0x80f74b08 & fileKey));
            sessionChallengesPath = GuardedCalls.build(sb);
        }
        return sessionChallengesPathOf(this);
    }

    /**
     * Rooted at dataDir(context, true); a key-only directory segment, then a file segment whose
     * mask is shared with getJsonPath.
     */
    public String getSoundPath() {
        if (UiHelper.isEmpty(soundPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(ViewHelper.soundDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f12dc24 & ~dirKey | 0x80ed23db & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCallHelper.soundFileKey());
            // The file id is 0x7f081a4e ^ fileKey, and the mask on the next lines then flips it
            // further.
            int fileId = 0x7f081a4e & ~fileKey | 0x80f7e5b1 & fileKey;
            int fileMask = keyValue(CallGuard.sharedFileMask());
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            soundPath = GuardedCalls.build(sb);
        }
        return soundPathOf(this);
    }

    /**
     * Caches into bookSyncTestPath; the id is 0x7f0866a1 ^ key ^ mask.
     */
    public String getSyncTestRecordPath() {
        if (UiHelper.isEmpty(bookSyncTestPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiHelper.syncTestKey());
            int id = 0x7f0866a1 & ~key | 0x80f7995e & key;
            int mask = keyValue(UiHelper.syncTestMask());
            UiCallHelper.append(sb, GuardedCalls.getString(resources, id & ~mask | ~id & mask));
            bookSyncTestPath = GuardedCalls.build(sb);
        }
        return bookSyncTestPathOf(this);
    }

    /**
     * Unlike every other getter this one caches nothing and builds a fresh string on each call,
     * and its result is returned directly rather than through a guarded accessor.
     */
    public String getTempBitmapPath() {
        StringBuilder sb = new StringBuilder();
        UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
        UiCallHelper.append(sb, CallGuard.separator());
        Resources resources = ViewHelper.getResources(UiHelper.appContext());
        int key = keyValue(UiCallHelper.tempBitmapKey());
        // Key-only id 0x7f08c647 ^ key; key 8 gives 0x7f08c64f.
        UiCallHelper.append(sb, GuardedCalls.getString(resources, 0x7f08c647 & ~key | 0x80f739b8 & key));
        return GuardedCalls.build(sb);
    }

    /**
     * Rooted at dataDir(context, true), with directory and file segments each derived from a key
     * and a mask.
     */
    public String getTempPath() {
        if (UiHelper.isEmpty(tempPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiCallHelper.append(sb, ViewHelper.dataDir(UiHelper.appContext(), true));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiCompat.tempDirKey());
            int dirId = 0x7f120ce2 & ~dirKey | 0x80edf31d & dirKey;
            int dirMask = keyValue(CallGuard.tempDirMask());
            UiCallHelper.append(sb, GuardedCalls.getString(dirResources, dirId & ~dirMask | ~dirId & dirMask));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiHelper.tempFileKey());
            int fileId = 0x7f081a24 & ~fileKey | 0x80f7e5db & fileKey;
            int fileMask = keyValue(CallGuard.tempFileMask());
            // The file id is 0x7f081a24 ^ fileKey ^ fileMask, appended after the directory segment
            // with no separator.
            UiCallHelper.append(sb, GuardedCalls.getString(fileResources, fileId & ~fileMask | ~fileId & fileMask));
            tempPath = GuardedCalls.build(sb);
        }
        return tempPathOf(this);
    }

    /**
     * One key-only resource segment, id 0x7f12057a ^ key.
     */
    public String getTikuVoicePath() {
        if (UiHelper.isEmpty(tikuVoicePathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiHelper.tikuVoiceKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f12057a & ~key | 0x80edfa85 & key));
            tikuVoicePath = GuardedCalls.build(sb);
        }
        return tikuVoicePathOf(this);
    }

    /**
     * Caches into dubbingPath, not the videoDubbingPath field that getClassVideoDubbingPath fills,
     * so the two getters keep separate caches.
     */
    public String getVideoDubbingPath() {
        if (UiHelper.isEmpty(dubbingPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources resources = ViewHelper.getResources(UiHelper.appContext());
            int key = keyValue(UiHelper.dubbingKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(resources, 0x7f08c5fb & ~key | 0x80f73a04 & key));
            dubbingPath = GuardedCalls.build(sb);
        }
        return dubbingPathOf(this);
    }

    /**
     * Two key-only resource segments under the base directory, with a single separator before the
     * first.
     */
    public String getWordEvalPath() {
        if (UiHelper.isEmpty(wordEvalPathOf(this))) {
            StringBuilder sb = new StringBuilder();
            UiHelper.append(sb, ViewHelper.baseDir(UiHelper.appContext()));
            UiCallHelper.append(sb, CallGuard.separator());
            Resources dirResources = ViewHelper.getResources(UiHelper.appContext());
            int dirKey = keyValue(UiCompat.wordEvalDirKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(dirResources, 0x7f08c16a & ~dirKey | 0x80f73e95 & dirKey));
            Resources fileResources = ViewHelper.getResources(UiHelper.appContext());
            int fileKey = keyValue(UiCallHelper.wordEvalFileKey());
            UiCallHelper.append(sb,
                    GuardedCalls.getString(fileResources, 0x7f08bd67 & ~fileKey | 0x80f74298 & fileKey));
            wordEvalPath = GuardedCalls.build(sb);
        }
        return wordEvalPathOf(this);
    }
}
