/*
 * Singleton that handles one photographed dictation sheet. It starts uploading the local photo
 * through PictureUpload and, without waiting for that upload, posts a JSON record of the result to
 * the server. A storage key built from year, book, section, user and image name is both the upload
 * target and part of the record's picture URL, which links the two.
 */
package com.evbedor.baby.ui.dictation;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.dictation.entity.DictationResult;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UploadPictureManager {
    private static UploadPictureManager manager = new UploadPictureManager();

    public static UploadPictureManager getInstance() {
        return manager;
    }

    /**
     * @param photoResult   拍照的原始数据
     * @param lesson        课程信息
     * @param dictationInfo 听写结果
     * @param errNum        错词数
     * @param resultNum     识别错词数
     */
    void uploadPicture(PhotoResult photoResult, DictationUnit.ChildBean lesson, DictationResult dictationInfo, int errNum, int resultNum, RetrofitSubscriber<JsonElement> subscriber) {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
        Map<String, String> datas = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // The year comes from RetrofitMethods.currentTimeMillis, while the record's time field
        // below uses the device clock.
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        // Field 1 is Calendar.YEAR.
        int year = calendar.get(1);
        // With bookid 12, sectionid "3", userId "u7" and imageName "a.jpg" in year Y, the key is
        // english/write/Y/12/3_u7_a.jpg.
        String format = String.format(Locale.CHINA, "english/write/%d/%d/%s_%s_%s", year, lesson.bookid, lesson.sectionid, RetrofitMethods.getInstance().userId, photoResult.imageName);
        // Maps that key to the local file in the photo-dictation folder; datas holds exactly this
        // one entry.
        datas.put(format, FilePathManager.getInstance().getPhotoDictationPath() + photoResult.imageName);
        pictureUpload.setDatas("kekeupload", datas, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> uploadSuccesses, List<String> uploadFailures) {
                // With one file queued, exactly one success means the upload worked; any other
                // count is only logged.
                if (uploadSuccesses.size() == 1) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = 1;
                    handler.sendMessage(msg);
                } else {
                    LogUtil.e("上传失败");
                }
            }
        });

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookid", lesson.bookid);
        jsonObject.addProperty("unitid", lesson.unitid);
        jsonObject.addProperty("sectionid", lesson.sectionid);
        jsonObject.addProperty("time", System.currentTimeMillis());
        // Percentage truncated toward zero: 7 right of 9 gives 77.7 and stores 77. With total_num
        // 0, float division gives NaN, stored as 0, or Infinity when right_num is positive, stored
        // as Integer.MAX_VALUE.
        jsonObject.addProperty("point", (int) ((photoResult.right_num*1.0f)/((photoResult.total_num*1.0f))*100));
        jsonObject.addProperty("total_num", photoResult.total_num);
        jsonObject.addProperty("right_num", photoResult.right_num);
        jsonObject.addProperty("error_num", errNum);
        jsonObject.addProperty("more_num", resultNum);
        jsonObject.addProperty("res_pic", "https://upload.example/" + format);
        jsonObject.addProperty("w", photoResult.w);
        jsonObject.addProperty("h", photoResult.h);

        jsonObject.add("result", JsonFactory.toJsonTree(dictationInfo));

        RetrofitMethods.getInstance().setDictationCameraDiscernLog(subscriber, jsonObject);
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that first loads this
     * class. The callback consumes each message and returns true.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });
}
