/*
 * Lets the user write a comment for a course, with optional pictures from the previewer, and
 * publishes it. A publish click runs checkSendComments, which checks the text length and then
 * either publishes at once or first uploads every picture through PictureUpload under a generated
 * key. The upload callback hands its result to the handler. On full success the handler publishes
 * with a JSON attachment list built by getAttachments. sendComments publishes through
 * RetrofitMethods, posts the returned comment on EventBus and closes the screen.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.CalendarUtils;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.ui.comment.widget.TweetPicturesPreviewer;
import com.evbedor.baby.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;

public class SendPicCommentsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.comment_edit)
    EditText mCommentEdit;
    @BindView(R.id.recycler_images)
    TweetPicturesPreviewer picturesPreviewer;
    /**
     * Uploader obtained in onCreate; checkSendComments gives it a key-to-path map and a completion
     * listener.
     */
    private PictureUpload instance;
    private int courseId;
    private int typeFlag;
    /**
     * Local picture path to remote key, filled the first time a path is published and never
     * cleared, so a retry after a failed upload reuses the same keys instead of drawing new random
     * ones.
     */
    HashMap<String, String> pictureCachePath = new HashMap<>();
    private ProgressDialog progressDialog;

    /**
     * Built with no Looper argument while the activity is created, so messages run on the main
     * thread. what 1 carries the attachment JsonArray to publish; what 2 means some picture did
     * not upload.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // The empty comment makes sendComments read and check the edit text again when
                    // the message runs.
                    sendComments("", (JsonArray) message.obj);
                    break;
                case 2:
                    showToast("图片上传失败，请重试");
                    break;
            }
            return true;
        }
    });


    /**
     * Does nothing for a null activity; the two extras are read back in onCreate, defaulting to 0
     * there.
     */
    public static void launch(Activity activity, int couserId, int typeFlag) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SendPicCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("courseId", couserId);
        intent.putExtra("typeFlag", typeFlag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_publish_pic);
        ButterKnife.bind(this);
        courseId = getIntent().getIntExtra("courseId", 0);
        typeFlag = getIntent().getIntExtra("typeFlag", 0);
        initView();
        instance = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(1));
    }

    private void initView() {
        // Returning false lets the previewer still handle the touch after the keyboard is hidden.
        picturesPreviewer.setOnTouchListener((v, event) -> {
            hideAllKeyBoard();
            return false;
        });
    }

    private void hideAllKeyBoard() {
        hideSoftKeyboard();
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mCommentEdit.getWindowToken(), 0);
    }

    /**
     * Text that fails checkCommentInfo stops here, before any dialog or upload.
     */
    private void checkSendComments() {
        String comment = mCommentEdit.getText().toString();
        if (!checkCommentInfo(comment)) {
            return;
        }
        String[] paths = picturesPreviewer.getPaths();
        // No pictures: publish the text at once with null attachments.
        if (paths == null || paths.length == 0) {
            sendComments(comment, null);
            return;
        }
        progressDialog = ProgressDialog.show(this, "提示", "文件正在上传中");
        HashMap<String, String> pictureExtarnalStorge = new HashMap<>();
        // One timestamp per publish attempt, used for the date-based folder and inside every new
        // key.
        long currentTimeMillis = RetrofitMethods.currentTimeMillis();
        String cacheDir = CalendarUtils.getCalendarPath(currentTimeMillis);
        for (String pathItem : paths) {
            String key;
            if (pictureCachePath.containsKey(pathItem)) {
                key = pictureCachePath.get(pathItem);
            } else {
                // Example: for /sdcard/a.jpg and courseId 12 the key is
                // <cacheDir>/<userId>_12_<millis>_<4 random letters>.jpg; a path with no dot gets
                // no extension. All pictures of one attempt share the millis, so the letters keep
                // their keys apart.
                key = String.format(Locale.CHINA, "%s/%s_%d_%d_%s%s", cacheDir, userId, courseId,
                        currentTimeMillis, RandomStringUtils.randomAlphabetic(4),
                        pathItem.lastIndexOf(".") >= 0 ? pathItem.substring(pathItem.lastIndexOf(".")) : "");
                pictureCachePath.put(pathItem, key);
            }
            pictureExtarnalStorge.put(key, pathItem);
        }
        instance.setDatas(pictureExtarnalStorge, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> map, List<String> notUploadedList) {
                progressDialog.dismiss();
                LogUtil.e("回掉线程：" + Thread.currentThread().getName());
                // Success needs one result entry per previewer path; any shortfall sends what 2
                // and nothing is published.
                if (map.size() == paths.length) {
                    Message message = handler.obtainMessage();
                    message.obj = getAttachments(map);
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * comment is non-empty only on the no-picture path; after an upload it arrives empty, so the
     * current text is re-read and re-checked and an edit made during the upload is what gets sent.
     */
    private void sendComments(String comment, JsonArray attachments) {
        if (TextUtils.isEmpty(comment)) {
            comment = mCommentEdit.getText().toString();
            if (!checkCommentInfo(comment)) {
                return;
            }
        }
        RetrofitMethods.getInstance().publishComment(new ProgressSubscriber<CommentsEntity>() {
            @Override
            public void onNext(CommentsEntity commentsEntity) {
                // Marks the comment as an addition and sets the user's picture as its icon before
                // posting it; the screen finishes even for a null result.
                if (commentsEntity != null) {
                    commentsEntity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    commentsEntity.icon = UserConfig.getInstance().getUserPic();
                    EventBus.getDefault().post(commentsEntity);
                }
                finish();
            }
        }, String.valueOf(courseId), typeFlag, comment, 0.0F, null, attachments);
    }

    /**
     * One JSON object per upload-result entry, in key-set order, taking each value as the uploaded
     * path; null for a null or empty map.
     */
    private JsonArray getAttachments(Map<String, Object> map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        JsonArray jsonArray = new JsonArray();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            String path = (String) map.get(key);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("contentflag", 2);
            jsonObject.addProperty("sortnum", 0);
            // Extension after the last dot, or png when the path is empty or has no dot: dir/a.jpg
            // gives jpg.
            String fileName = "png";
            if (!TextUtils.isEmpty(path)) {
                jsonObject.addProperty("path", path);
                int startIndex = path.lastIndexOf(".");
                if (startIndex >= 0) {
                    fileName = path.substring(startIndex + 1);
                }
            }
            jsonObject.addProperty("filename", fileName);
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Accepts 4 to 1000 characters inclusive, by Java string length: abc fails, abcd passes.
     */
    private boolean checkCommentInfo(String content) {
        if (content.length() < 4) {
            showToast("评论字数需要大于4字");
            return false;
        }
        if (content.length() > 1000) {
            showToast("评论字数需要小于1000字");
            return false;
        }
        return true;
    }

    /**
     * Wired to both title buttons by the binding class; cancel closes without publishing.
     */
    @Override
    @OnClick({R.id.title_cancel, R.id.title_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                finish();
                break;
            case R.id.title_publish:
                checkSendComments();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
