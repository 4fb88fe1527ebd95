/*
 * Sends a finished read-aloud recording to storage and then records the score with the server, as
 * a single app-wide instance. The upload key is built from the current month, the user id and the
 * unit's ids, and the recording's public address is written into the unit before the upload
 * starts. Once the upload callback reports exactly one stored item, the unit's scores go to
 * yuwenSetTextReadLog and the first id in the reply goes to the caller. Any other upload count
 * makes the caller's onFilled run.
 */
package com.evbedor.baby.ui.readaloud;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResultCommitUtils {


    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that single creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ResultCommitUtils INSTANCE = new ResultCommitUtils();
    }

    public static ResultCommitUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Uploads the recording at path, then logs the result with the server. uploadCallBack learns
     * the new record id, or gets onFilled() if the upload does not return exactly one item.
     */
    void CommitReadAloudResult(UploadCallback uploadCallBack, TextChildUnit textChildUnit, String path) {
        // The upload callback reads these parameters, not state on the shared singleton, so a later
        // call does not replace what an earlier pending upload reports with.
        //阿里oss
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
        // The clock is RetrofitMethods.currentTimeMillis() and not the plain Calendar default, so
        // the folder month follows that time source.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.MONTH counts from zero, hence the +1 above; padding makes month 3 "03" and
        // month 11 "11", so folders sort in order.
        String monthText = month < 10 ? "0" + month : month + "";
        // Key shape is yuwen/readbook/<year><month>/<userId>_<bookId>_<twoUnitId>_<fileCode>.mp3;
        // a fixed locale keeps the digits ASCII whatever the device language.
        String uploadKey = String.format(Locale.CHINA, "yuwen/readbook/%d%s/%s_%d_%d_%s.mp3", year, monthText, RetrofitMethods.getInstance().userId, textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.getFile_code());
        // Set before uploading so the log request below can send it; the unit keeps this address
        // even if the upload later fails.
        textChildUnit.mp3 = "https://upload.readaloud.example/" + uploadKey;
        Map map = new HashMap<>();
        // One entry, remote key to local file path, so a successful upload should report exactly
        // one item.
        map.put(uploadKey, path);
        pictureUpload.setDatas("kekeupload", map, (pictures, i) -> {
            // One stored item means the single recording went up; any other count goes to
            // onFilled.
            if (pictures.size() == 1) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("book_id", textChildUnit.bookId);
                jsonObject.addProperty("unit_id", textChildUnit.unitId);
                // hid is optional and is sent only when non-empty.
                if (!TextUtils.isEmpty(textChildUnit.hid)) {
                    jsonObject.addProperty("hid", textChildUnit.hid);
                }
                jsonObject.addProperty("two_unit_id", textChildUnit.twoUnitId);
                jsonObject.addProperty("time", RetrofitMethods.currentTimeMillis());
                jsonObject.addProperty("point", textChildUnit.point);
                jsonObject.addProperty("fluency", textChildUnit.fluency);
                jsonObject.addProperty("integrity", textChildUnit.integrity);
                // The server's accuracy field takes the unit's pronunciation score.
                jsonObject.addProperty("accuracy", textChildUnit.pronunciation);
                jsonObject.addProperty("file_code", textChildUnit.file_code);
                jsonObject.addProperty("mp3", textChildUnit.mp3);
                jsonObject.addProperty("music_id", textChildUnit.music_id);
                RetrofitMethods.getInstance().yuwenSetTextReadLog(new RetrofitSubscriber<ArrayList<String>>() {
                    @Override
                    public void onNext(ArrayList<String> strings) {
                        if (strings != null && strings.size() != 0) {
                            // The first string in the reply is taken as the new record id.
                            String id = strings.get(0);
                            uploadCallBack.onSuccess(id);
                        }
                    }
                }, jsonObject);
            } else {
                uploadCallBack.onFilled();
            }
        });


    }

    public interface UploadCallback {
        void onSuccess(String resultId);

        void onFilled();
    }
}
