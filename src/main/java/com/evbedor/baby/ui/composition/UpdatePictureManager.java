/*
 * Uploads one composition photo to object storage and, if it succeeds, commits the result as a log
 * entry. updatePicture builds a storage key from the current server-adjusted time, the user id and
 * the image name, and records the public URL on the result before the upload starts. The upload
 * callback then posts either the commit call or an error back through one shared Handler to the
 * subscriber. A single instance is shared through getInstance.
 */
package com.evbedor.baby.ui.composition;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonArray;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UpdatePictureManager {
    /**
     * Created when the class loads, so the handler below is tied to the thread that first uses
     * this class.
     */
    private static UpdatePictureManager manager = new UpdatePictureManager();

    public static UpdatePictureManager getInstance() {
        return manager;
    }

    /**
     * Uses the Looper of the thread that creates it; every posted commit or error runs on that
     * thread.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {

        }
        return true;
    });

    public void updatePicture(EnCommitResult enCommitResult, RetrofitSubscriber<ArrayList<String>> subscriber) {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
        Map<String, String> datas = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        // The time comes from RetrofitMethods rather than the device clock.
        calendar.setTimeInMillis(RetrofitMethods.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        // Minute and second are joined with no padding or separator, so minute 5 and second 7 give
        // "57" before the underscore and the image name.
        String nameKey = String.format(Locale.CHINA, "english/zuowen/%d/%d/%s_%d%d_%s", year, month, RetrofitMethods.getInstance().userId, m, s,
                enCommitResult.imageName);

        // Maps the storage key to the local file, built from the photo directory plus the image
        // name.
        datas.put(nameKey, FilePathManager.getInstance().getPhotoEnPath() + enCommitResult.imageName);

        // Set before the upload finishes, so the committed log carries this URL.
        enCommitResult.res_pic = "https://upload.photoshare.example/" + nameKey;

        // The caller's progress dialog shows while the picture uploads.
        subscriber.onStart();
        pictureUpload.setDatas("kekeupload", datas, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> success, List<String> failure) {
                // Exactly one upload is queued, so one success entry means the upload worked.
                // Only then is the log committed; a failed upload reaches the caller as an error.
                // Both go back to the handler's thread, where the subscriber shows its dialog.
                if (success.size() == 1) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = 1;
                    handler.sendMessage(msg);
                    JsonArray jsonElements = new JsonArray();
                    jsonElements.add(JsonFactory.toJsonTree(enCommitResult));
                    handler.post(() -> RetrofitMethods.getInstance().commitEnLog(subscriber, jsonElements));
                } else {
                    LogUtil.e("上传失败");
                    handler.post(() -> subscriber.onError(new Exception("上传失败")));
                }
            }
        });
    }

}
