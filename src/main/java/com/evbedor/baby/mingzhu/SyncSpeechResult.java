/*
 * Uploads a recorded practice audio file to object storage and then posts the scored practice
 * result, including the audio address, to the server through RetrofitMethods. Both public methods
 * follow the same path. Each builds a storage key from the year, zero-padded month, catid,
 * news_id, user id and a millisecond timestamp, then writes the final address into the
 * SpeechResult's audio_url and hands one key-to-path pair to PictureUpload. When the upload
 * callback reports exactly one uploaded item, the result is serialised into a one-element
 * JsonArray and submitted. The caller hears the outcome through its UploadCallback: onSuccess with
 * the first returned id, onFailed on an upload failure, an empty reply or a request error, and
 * onFinished when the request subscriber completes. The class is a process-wide singleton whose
 * two fields are overwritten by every call.
 */
package com.evbedor.baby.mingzhu;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.mingzhu.entity.SpeechResult;
import com.evbedor.baby.mingzhu.entity.SpeechResultId;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.oral.entity.OralSentence;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @描述: 同步听说模式练习结果
 */
public class SyncSpeechResult {
    /**
     * Last result passed to either submit method, replaced on each call; it is the same object
     * whose audio_url gets set before the upload.
     */
    private SpeechResult speechResult;
    /**
     * Callback from the most recent call; the lambdas capture their own callback parameter, so
     * replies to an earlier call still go to that earlier callback.
     */
    private UploadCallback uploadCallBack;

    /**
     * On an upload failure, onFailed is called without onFinished, so cleanup tied to onFinished
     * must also be handled in onFailed.
     */
    public interface UploadCallback {
        void onSuccess(String id);

        void onFailed();

        void onFinished();
    }

    /**
     * Holder idiom: the class loader creates INSTANCE lazily and thread-safely the first time
     * getInstance touches SingletonHolder.
     */
    private static class SingletonHolder {
        private static final SyncSpeechResult INSTANCE = new SyncSpeechResult();
    }

    public static SyncSpeechResult getInstance() {
        return SyncSpeechResult.SingletonHolder.INSTANCE;
    }

    /**
     * 新请求阿里oss通道上传音频，并同步音频地址
     */
    public void commitResult(final UploadCallback callBack, final SpeechResult speechResult, String path, boolean isPublish) {
        this.uploadCallBack = callBack;
        this.speechResult = speechResult;

        // Both methods build the uploader with identical arguments, so they share one storage
        // setup.
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);

        // Year and month come from RetrofitMethods.currentTimeMillis(), while the file-name suffix
        // below uses the device clock from System.currentTimeMillis(); the two need not agree.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        //取得年月
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1, and single digits are padded so the folder
        // is always two digits: MONTH 2 becomes 3 and then "03", while MONTH 10 becomes "11"
        // unchanged.
        int month = c.get(Calendar.MONTH) + 1;
        String months;
        if (month < 10) {
            months = "0" + month;
        } else {
            months = month + "";
        }

        // Key shape is voicemp3/book/keke/<year>/<MM>/<catid>/<news_id>_<userId>_<millis>.mp3; the
        // millisecond suffix keeps repeated attempts on the same item apart unless they fall in
        // the same millisecond.
        String songTextKey = String.format(Locale.CHINA, "voicemp3/book/keke/%d/%s/%s/%s_%s_%s.mp3", year, months,
                speechResult.catid,
                speechResult.news_id,
                RetrofitMethods.getInstance().userId, System.currentTimeMillis());
        // audio_url is written on the caller's SpeechResult before the upload runs, so it stays
        // set even if the upload later fails.
        this.speechResult.audio_url = "https://upload.app.example/" + songTextKey;
        String bucketName = "kekeupload";
        // Exactly one entry, mapping storage key to local file path; the size check in the
        // callback relies on this single entry.
        Map<String, String> musicPaths = new HashMap<>();
        musicPaths.put(songTextKey, path);

        pictureUpload.setDatas(bucketName, musicPaths, (musicParams, errors) -> {
            // Since one file was submitted, a musicParams size of 1 counts as success and any
            // other size as failure; errors is not read.
            if (musicParams.size() == 1) {
                // 上传成功
                JsonArray recitationRecoveryDatas = new JsonArray();
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("is_publish", isPublish ? 1 : 0);
                jsonObject1.addProperty("type", speechResult.type);
                jsonObject1.addProperty("title", speechResult.title);
                jsonObject1.addProperty("news_id", speechResult.news_id);
                jsonObject1.addProperty("catid", speechResult.catid);
                jsonObject1.addProperty("used_time", speechResult.used_time);
                jsonObject1.addProperty("point", speechResult.point);
                jsonObject1.addProperty("accuracy", speechResult.accuracy);
                jsonObject1.addProperty("fluency", speechResult.fluency);
                jsonObject1.addProperty("integrity", speechResult.integrity);
                jsonObject1.addProperty("audio_url", speechResult.audio_url);
                JsonArray sentenceInfos = new JsonArray();


                // Each sentence contributes only its text and start/end timing; no per-sentence
                // score is sent in this mode.
                for (SpeechSentence sentence : speechResult.sentences) {
                    JsonObject sentenceInfo = new JsonObject();
                    sentenceInfo.addProperty("en", sentence.en);
                    sentenceInfo.addProperty("start", sentence.start);
                    sentenceInfo.addProperty("end", sentence.end);
                    sentenceInfos.add(sentenceInfo);
                }

                jsonObject1.add("sentences", sentenceInfos);
                recitationRecoveryDatas.add(jsonObject1);
                SimpleSubscriber<List<SpeechResultId>> getMoviePostersByIdSubscribe = new SimpleSubscriber<List<SpeechResultId>>() {

                    @Override
                    public void onNext(List<SpeechResultId> info) {
                        super.onNext(info);
                        // Only the first element's id is reported; a null or empty list counts as
                        // failure.
                        if (info != null && !info.isEmpty()) {
                            String id = info.get(0).id;
                            callBack.onSuccess(id);
                        } else {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        callBack.onFinished();
                    }
                };

                // The request starts only after the upload succeeded, so the submitted audio_url
                // refers to an uploaded file.
                RetrofitMethods.getInstance().readSetArticleFollownewLog(getMoviePostersByIdSubscribe, recitationRecoveryDatas);
            } else {
                // Upload failure ends here with onFailed only: no request is made and onFinished
                // is not called.
                callBack.onFailed();
            }
        });
    }

    /**
     * 课文跟读提交结果
     *
     * @param callBack      回调
     * @param speechResult  跟读结果
     * @param audioFilePath 音频文件路径
     */
    public void submitAIArticleFollowReadingResult(final UploadCallback callBack,
                                                   final SpeechResult speechResult, final String audioFilePath) {
        // Same upload flow as commitResult, but with the book/follow/ key prefix, a payload keyed
        // by book and unit ids, and a plain list of string ids as the reply.
        this.uploadCallBack = callBack;
        this.speechResult = speechResult;

        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        //取得年月
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        String months;
        if (month < 10) {
            months = "0" + month;
        } else {
            months = month + "";
        }

        // Key shape is book/follow/<year>/<MM>/<catid>/<news_id>_<userId>_<millis>.mp3; for
        // example, month 3 lands in folder 03.
        String songTextKey = String.format(Locale.CHINA, "book/follow/%d/%s/%s/%s_%s_%s.mp3", year, months,
                speechResult.catid,
                speechResult.news_id,
                RetrofitMethods.getInstance().userId, System.currentTimeMillis());
        this.speechResult.audio_url = "https://upload.app.example/" + songTextKey;
        String bucketName = "kekeupload";
        Map<String, String> musicPaths = new HashMap<>();
        musicPaths.put(songTextKey, audioFilePath);

        pictureUpload.setDatas(bucketName, musicPaths, (musicParams, errors) -> {
            if (musicParams.size() == 1) {
                // 上传成功
                JsonArray bookTextFollowDatas = new JsonArray();
                JsonObject jsonObject1 = new JsonObject();
                // catid and news_id are sent as top_unit_id and unit_id here, unlike the names
                // used by commitResult, and no is_publish flag is included.
                jsonObject1.addProperty("book_id", speechResult.bookId);
                jsonObject1.addProperty("top_unit_id", speechResult.catid);
                jsonObject1.addProperty("unit_id", speechResult.news_id);
                jsonObject1.addProperty("used_time", speechResult.used_time);
                jsonObject1.addProperty("point", speechResult.point);
                jsonObject1.addProperty("accuracy", speechResult.accuracy);
                jsonObject1.addProperty("fluency", speechResult.fluency);
                jsonObject1.addProperty("integrity", speechResult.integrity);
                jsonObject1.addProperty("audio_url", speechResult.audio_url);
                JsonArray sentenceInfos = new JsonArray();


                // Sentences come from oralSentences rather than sentences. Each one carries its id
                // twice (id and sentence_id), both subtitles, audioid and its own point taken from
                // scoreAll.
                for (OralSentence sentence : speechResult.oralSentences) {
                    JsonObject sentenceInfo = new JsonObject();
                    sentenceInfo.addProperty("id", sentence.id);
                    sentenceInfo.addProperty("en", sentence.getSubtitle_en());
                    sentenceInfo.addProperty("cn", sentence.getSubtitle_cn());
                    sentenceInfo.addProperty("start", sentence.start);
                    sentenceInfo.addProperty("end", sentence.end);
                    sentenceInfo.addProperty("audioid", sentence.audioid);
                    sentenceInfo.addProperty("sentence_id", sentence.id);
                    sentenceInfo.addProperty("point", sentence.scoreAll);
                    sentenceInfos.add(sentenceInfo);
                }

                jsonObject1.add("sentences", sentenceInfos);
                bookTextFollowDatas.add(jsonObject1);
                SimpleSubscriber<List<String>> getMoviePostersByIdSubscribe = new SimpleSubscriber<List<String>>() {

                    @Override
                    public void onNext(List<String> info) {
                        super.onNext(info);
                        if (info != null && !info.isEmpty()) {
                            // The reply is a list of strings, so the first string itself is the
                            // id.
                            String id = info.get(0);
                            callBack.onSuccess(id);
                        } else {
                            callBack.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        callBack.onFinished();
                    }
                };

                RetrofitMethods.getInstance().textReadSetBookTextFollowLog(getMoviePostersByIdSubscribe, bookTextFollowDatas);
            } else {
                callBack.onFailed();
            }
        });
    }
}
