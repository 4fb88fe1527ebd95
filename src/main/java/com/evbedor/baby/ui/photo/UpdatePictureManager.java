/*
 * Uploads a photo result image to object storage and reports its grading summary to the server,
 * both started from updatePicture. The storage key is built from the time given by
 * RetrofitMethods.currentTimeMillis, the user id and the image name, and the same key is written
 * into the reported record. The upload outcome is posted as a message to a handler, while the
 * report request is issued in the same call after setDatas returns, not from the upload listener.
 */
package com.evbedor.baby.ui.photo;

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
import com.evbedor.baby.ui.photo.entity.AnchorEntity;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UpdatePictureManager {
    /**
     * Eagerly created singleton; its Handler is built during class initialization on the current
     * thread's Looper, so first use must happen on a thread that has one.
     */
    private static UpdatePictureManager manager = new UpdatePictureManager();

    public static UpdatePictureManager getInstance() {
        return manager;
    }

    /**
     * The callback returns true, so messages sent from the upload listener count as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            return true;

        }
    });

    public void updatePicture(PhotoResult photoResult) {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);

        HashMap images = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added; MONTH 2 (March) becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Locale.CHINA fixes how %d is formatted whatever the device locale; the key joins the
        // prefix, year, month, then user id and image name with an underscore.
        String imageKey = String.format(Locale.CHINA, "math/kousuan/%d/%d/%s_%s", year, month, RetrofitMethods.getInstance().userId, photoResult.imageName);

        // Maps the storage key to the local file path of the same image name.
        images.put(imageKey, FilePathManager.getInstance().getPhotoMathPath() + photoResult.imageName);
        pictureUpload.setDatas("kekeupload", images, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> objs, List<String> errors) {
                // Success means exactly one uploaded object, matching the single entry put in
                // images; anything else logs an error.
                if (objs.size() == 1) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = 1;
                    handler.sendMessage(message);
                } else {
                    LogUtil.e("上传失败");
                }
            }
        });

        int right_num = 0;
        for (AnchorEntity entity : photoResult.result) {
            // Only entries with total_score exactly 1 count; e.g. scores 1, 0, 1 give right_num 2
            // and total_num 3.
            if (entity.total_score == 1) {
                right_num++;
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("right_num", right_num);
        jsonObject.addProperty("total_num", photoResult.result.size());
        // res_pic ends in the same key the upload writes to.
        jsonObject.addProperty("res_pic", "https://upload.example/" + imageKey);
        jsonObject.addProperty("w", photoResult.w);
        jsonObject.addProperty("h", photoResult.h);
        jsonObject.add("result", JsonFactory.toJsonTree(photoResult.result));

        RetrofitMethods.getInstance().setMathCameraDiscernLog(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                    LogUtil.e("上传成功");
            }
        }, jsonObject);
    }
}
