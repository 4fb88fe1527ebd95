/*
 * Runs cloud spoken-English evaluation through a process-wide singleton. initKEngine configures
 * the speech engine and starts it off the caller's thread. The startRecord, existsAudioTrans and
 * sentenceAudioTrans entries each build a RecordSetting and pass the engine one shared listener,
 * which routes start, volume and final JSON back to the most recently stored OralCallback. Every
 * entry first checks that the engine reports a type; if it does not, the entry restarts
 * initialization, shows a toast and returns without calling the callback. sentence, oralCallback,
 * parentPath and aiPartnerTraining are instance fields, so each new request replaces the values of
 * the previous one.
 */
package com.evbedor.baby.oral.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.SOralResult;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.partner_training.entity.AITrainingOralResult;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.ToastUtils;
import com.stkouyu.CustomParam;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;
import com.stkouyu.util.AiUtil;
import com.stkouyu.util.MyUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 在线评测
 */
public class OralManager {

    private static OralManager instance;
    /**
     * Set only by startAIPartnerTrainingRecord and cleared at the next onRecordEnd, or when startRecord
     * drops the request during init. While set, the
     * result is parsed as AITrainingOralResult instead of SOralResult.
     */
    public boolean aiPartnerTraining = false;
    /**
     * Folder for recorded audio. A callback's non-empty getOralPath overrides it for a request,
     * and that override stays in place for later requests. When it is still empty it falls back to
     * the app files directory plus /record/.
     */
    private String parentPath;
    /**
     * Kept so that saveResult can use it as the reference text when the engine result carries
     * none.
     */
    private String sentence;
    private EngineSetting setting;
    /**
     * Set true only by the init listener on success. It is cleared on init failure, by recycle,
     * and by a request that finds no engine type. initKEngine returns early while it is true.
     */
    private boolean isInit;
    private OralCallback oralCallback;

    public static OralManager getInstance() {
        if (instance == null) {
            synchronized (OralManager.class) {
                if (instance == null) {
                    instance = new OralManager();
                }
            }
        }
        return instance;
    }

    public void setSoundParentPath(String soundParentPath) {
        this.parentPath = soundParentPath;
    }

    /**
     * The EngineSetting and its listener are built once, on the first call. Later calls reuse them
     * and only run initCloudEngine again.
     */
    public void initKEngine(Context context) {
        if (isInit) {
            return;
        }
        if (setting == null) {
            setting = EngineSetting.getInstance(context);
            setting.setVADEnabled(true);
            setting.setEngineType("cloud");
            setting.setAutoDetectNetwork(true);
            setting.setOnInitEngineListener(new OnInitEngineListener() {
                @Override
                public void onStartInitEngine() {
                }

                @Override
                public void onInitEngineSuccess() {
                    isInit = true;
                }

                @Override
                public void onInitEngineFailed(String s) {
                    isInit = false;
                }
            });
        }

        // initCloudEngine runs on the RxJava computation scheduler. The Observable never emits, so
        // success or failure is known only through the init listener setting isInit.
        Observable.unsafeCreate(subscriber ->
                SkEgnManager.getInstance(BaseApplication.getInstance().getApplicationContext())
                        .initCloudEngine("YOUR_APP_KEY", "YOUR_SECRET_KEY",
                                "SampleApp-Android",
                                setting))
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    /**
     * Clears isInit before releasing the engine so that the next initKEngine call initializes
     * again. Exceptions from recycle are only printed.
     */
    public void recycle() {
        try {
            isInit = false;
            SkEgnManager.getInstance(BaseApplication.getInstance()).recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelRecord() {
        SkEgnManager.getInstance(BaseApplication.getInstance()).cancel();
    }

    /**
     * The int name is turned into text with String.valueOf, so oralName 7 records to 7.mp3. The
     * three-argument form defaults to sent.eval scoring, and every short form ends with the
     * British dictionary.
     */
    public void startRecord(String sentence, int oralName, OralCallback oralCallback) {
        startRecord(sentence, String.valueOf(oralName), oralCallback);
    }

    public void startRecord(String sentence, String oralName, OralCallback oralCallback) {
        startRecord(sentence, oralName, "sent.eval", oralCallback);
    }

    public void startRecord(String sentence, String oralName, String coreType, boolean isUs, OralCallback oralCallback) {
        SkEgnManager instance = SkEgnManager.getInstance(BaseApplication.getInstance());
        // An empty engine type means initialization has not finished or has failed. The request is
        // dropped, not queued, so the caller has to start it again. aiPartnerTraining is reset so
        // that a later plain recording is not parsed as a partner-training result.
        if (MyUtil.isNull(instance.getCurrentEngineType())) {
            aiPartnerTraining = false;
            isInit = false;
            initKEngine(BaseApplication.getInstance());
            ToastUtils.showLongToast("评测正在初始化中，请稍后重试...");
            return;
        }

        // Cancels an active recording before the shared fields are replaced for the new request.
        if (instance.getEngineStatus() == SkEgnManager.engine_status.RECORDING) {
            instance.cancel();
        }

        this.sentence = sentence;
        this.oralCallback = oralCallback;
        if (oralCallback != null && !TextUtils.isEmpty(oralCallback.getOralPath())) {
            this.parentPath = oralCallback.getOralPath();
        }
        if (TextUtils.isEmpty(parentPath)) {
            this.parentPath = AiUtil.getFilesDir(BaseApplication.getInstance()).getPath() + "/record/";
        }
        // coreType selects the scoring mode and sentence is the reference text; the
        // partner-training entry passes an empty sentence.
        RecordSetting recordSetting = new RecordSetting(coreType, sentence);
        recordSetting.setVADEnabled(true);
        recordSetting.setAgegroup(3);
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setSlack(0.4);
        recordSetting.setSeek(200);
        recordSetting.setDict_type("IPA88");
        // isUs picks the American dictionary. existsAudioTrans and sentenceAudioTrans always use
        // the British one.
        if (isUs) {
            recordSetting.setDict_dialect("en_us");
        } else {
            recordSetting.setDict_dialect("en_br");
        }
        recordSetting.setAudioType("mp3");
        recordSetting.setErrIds(Arrays.asList("20009", "20013"));
        recordSetting.setAutoRetry(true);
        recordSetting.setRecordFilePath(parentPath);
        // The file name is oralName plus the extension that matches setAudioType.
        recordSetting.setRecordName(oralName + ".mp3");

        ArrayList<CustomParam> list = new ArrayList<>();
        list.add(new CustomParam("punctuate", Integer.valueOf(1)));
        recordSetting.setNewParams(list);
        instance.startRecord(recordSetting, mOnRecordListener);
    }

    public void startRecord(String sentence, String oralName, String coreType, OralCallback oralCallback) {
        startRecord(sentence, oralName, coreType, false, oralCallback);
    }

    /**
     * Raises the flag before delegating so that onRecordEnd parses the JSON as
     * AITrainingOralResult and calls the single-argument onResult. If the engine is not ready,
     * startRecord clears the flag again.
     */
    public void startAIPartnerTrainingRecord(String oralName, String coreType, OralCallback oralCallback) {
        aiPartnerTraining = true;
        startRecord("", oralName, coreType, false, oralCallback);
    }

    /**
     * Same setup as startRecord, but fixed to word.eval with the British dictionary and without
     * the punctuate parameter. It submits through the engine's existsAudioTrans, and its result
     * still arrives at the shared listener.
     */
    public void existsAudioTrans(String sentence, String oralName, OralCallback oralCallback) {
        SkEgnManager instance = SkEgnManager.getInstance(BaseApplication.getInstance());
        if (MyUtil.isNull(instance.getCurrentEngineType())) {
            isInit = false;
            initKEngine(BaseApplication.getInstance());
            ToastUtils.showLongToast("评测正在初始化中，请稍后重试...");
            return;
        }

        if (instance.getEngineStatus() == SkEgnManager.engine_status.RECORDING) {
            instance.cancel();
        }

        this.sentence = sentence;
        this.oralCallback = oralCallback;
        if (oralCallback != null && !TextUtils.isEmpty(oralCallback.getOralPath())) {
            this.parentPath = oralCallback.getOralPath();
        }
        if (TextUtils.isEmpty(parentPath)) {
            this.parentPath = AiUtil.getFilesDir(BaseApplication.getInstance()).getPath() + "/record/";
        }
        RecordSetting recordSetting = new RecordSetting("word.eval", sentence);
        recordSetting.setVADEnabled(true);
        recordSetting.setAgegroup(3);
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setSlack(0.4);
        recordSetting.setSeek(200);
        recordSetting.setDict_type("IPA88");
        recordSetting.setDict_dialect("en_br");
        recordSetting.setAudioType("mp3");
        recordSetting.setErrIds(Arrays.asList("20009", "20013"));
        recordSetting.setAutoRetry(true);
        recordSetting.setRecordFilePath(parentPath);
        recordSetting.setRecordName(oralName + ".mp3");
        instance.existsAudioTrans(recordSetting, mOnRecordListener);
    }

    /**
     * Sentence-level counterpart of existsAudioTrans: sent.eval scoring, with aac audio saved as
     * oralName.aac, still submitted through the engine's existsAudioTrans.
     */
    public void sentenceAudioTrans(String sentence, String oralName, OralCallback oralCallback) {
        SkEgnManager instance = SkEgnManager.getInstance(BaseApplication.getInstance());
        if (MyUtil.isNull(instance.getCurrentEngineType())) {
            isInit = false;
            initKEngine(BaseApplication.getInstance());
            ToastUtils.showLongToast("评测正在初始化中，请稍后重试...");
            return;
        }

        if (instance.getEngineStatus() == SkEgnManager.engine_status.RECORDING) {
            instance.cancel();
        }

        this.sentence = sentence;
        this.oralCallback = oralCallback;
        if (oralCallback != null && !TextUtils.isEmpty(oralCallback.getOralPath())) {
            this.parentPath = oralCallback.getOralPath();
        }
        if (TextUtils.isEmpty(parentPath)) {
            this.parentPath = AiUtil.getFilesDir(BaseApplication.getInstance()).getPath() + "/record/";
        }
        RecordSetting recordSetting = new RecordSetting("sent.eval", sentence);
        recordSetting.setVADEnabled(true);
        recordSetting.setAgegroup(3);
        recordSetting.setNeedWordScoreInParagraph(true);
        recordSetting.setSlack(0.4);
        recordSetting.setSeek(200);
        recordSetting.setDict_type("IPA88");
        recordSetting.setDict_dialect("en_br");
        recordSetting.setAudioType("aac");
        recordSetting.setErrIds(Arrays.asList("20009", "20013"));
        recordSetting.setAutoRetry(true);
        recordSetting.setRecordFilePath(parentPath);
        recordSetting.setRecordName(oralName + ".aac");
        instance.existsAudioTrans(recordSetting, mOnRecordListener);
    }

    public void stopRecord() {
        SkEgnManager.getInstance(BaseApplication.getInstance()).stopRecord();
    }

    private void saveResult(SOralResult sOralResult) {
        ArrayList<WordEntity> entities = new ArrayList<>();
        Pattern p = Pattern.compile("[a-zA-Z'-]+");
        int lastIndex = 0;
        for (int i = 0; i < sOralResult.result.words.size(); i++) {
            SOralResult.ResultBean.WordsBean bean = sOralResult.result.words.get(i);
            if (TextUtils.isEmpty(bean.word)) {
                continue;
            }
            // An empty refText from the engine is replaced with the stored request sentence before
            // the search.
            if (TextUtils.isEmpty(sOralResult.refText)) {
                sOralResult.refText = sentence;
            }
            int start = sOralResult.refText.indexOf(bean.word, lastIndex);
            // If the word is not found as given, only its first run of letters, apostrophes and
            // hyphens is searched. For example "see," falls back to "see". A word with no such
            // run, or whose run is still not found, is skipped and does not advance lastIndex.
            if (start < 0) {
                Matcher matcher = p.matcher(bean.word);
                if (matcher.find()) {
                    bean.word = bean.word.substring(matcher.start(), matcher.end());
                    start = sOralResult.refText.indexOf(bean.word, lastIndex);
                    if (start < 0) {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            lastIndex = start + bean.word.length();
            WordEntity wordEntity = new WordEntity();
            wordEntity.start = start;
            wordEntity.end = start + bean.word.length();
            wordEntity.setEn(bean.word);
            // En keeps the matched text, while value drops any run of the characters & . ? ! , … :
            // ; so "see." becomes "see".
            wordEntity.setValue(bean.word.replaceAll("[&.?!,…:;]+", ""));
            wordEntity.setScore(bean.scores.overall);
            wordEntity.wordPhonemes = bean.phonemes;
            wordEntity.span = bean.span;
            entities.add(wordEntity);
        }
        // When no word matches, the outcome is treated as a failure with errorId -1, so the
        // callback gets onError instead of an empty result.
        if (!entities.isEmpty()) {
            if (oralCallback != null) {
                OralScore score = new OralScore();
                score.fluency = sOralResult.result.fluency;
                score.integrity = sOralResult.result.integrity;
                score.pronunciation = sOralResult.result.pronunciation;
                score.point = sOralResult.result.overall;
                // Both onResult overloads fire for one result. duration arrives as a string, and
                // if it is not numeric the parse throws before either call runs, so the callback
                // receives nothing and the error is only printed.
                try {
                    oralCallback.onResult(entities, score, Double.parseDouble(sOralResult.result.duration));
                    oralCallback.onResult(sOralResult, entities, score, Double.parseDouble(sOralResult.result.duration));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            oralRecodeFail("未检测到评测结果", -1);
        }
    }

    /**
     * Calls both onError overloads in order, then reports the message to CrashReport as a caught
     * exception. Nothing happens when no callback is set.
     */
    private void oralRecodeFail(String msg, int errorId) {
        if (oralCallback != null) {
            try {
                oralCallback.onError(msg);
                oralCallback.onError(msg, errorId);
                CrashReport.postCatchedException(new Throwable("Oral", new Throwable(msg)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One listener serves every request. It reads oralCallback when each event fires, so events go
     * to whichever callback the latest request stored.
     */
    private final OnRecordListener mOnRecordListener = new OnRecordListener() {
        @Override
        public void onRecordStart() {
            if (oralCallback != null) {
                oralCallback.onStart();
            }
        }

        @Override
        public void onRecording(int vad_status, int sound_intensity) {
            if (vad_status != 2 && oralCallback != null) {
                oralCallback.onVolume(sound_intensity);
                Log.v("onVolume", "" + sound_intensity);
            }
        }

        @Override
        public void onRecordEnd(String result) {
            SkEgnManager.getInstance(BaseApplication.getInstance()).stopRecord();
            // The partner flag is consumed here, giving one result per flag. That result skips
            // saveResult and the error handling below.
            if (aiPartnerTraining) {
                aiPartnerTraining = false;
                oralCallback.onResult(JsonFactory.fromJson(result, AITrainingOralResult.class));
                return;
            }
            try {
                SOralResult sOralResult = JsonFactory.fromJson(result, SOralResult.class);
                // Unparsable JSON yields null and errorId -1. A body without a result carries the
                // engine's error text and its errId, which is passed on as errorId.
                if (sOralResult == null) {
                    OralManager.this.oralRecodeFail("评测出故障了，请重试", -1);
                } else if (sOralResult.result == null) {
                    OralManager.this.oralRecodeFail("评测错误:" + sOralResult.error + "，错误码：" + sOralResult.errId, sOralResult.errId);
                } else {
                    OralManager.this.saveResult(sOralResult);
                }
            } catch (Exception e) {
                OralManager.this.oralRecodeFail("评测故障：" + e.getMessage(), -1);
            }
        }
    };

}
