/*
 * Lets the user write a review with a star rating and optional pictures, then publishes it. A tap
 * on publish checks the text length; with no pictures the comment is sent at once. Otherwise each
 * local picture gets a cloud path and the batch goes to PictureUpload, whose callback passes the
 * result to the handler, which then sends the comment with the uploaded paths as attachments.
 * pictureCachePath lives across attempts, so a retry reuses the same cloud names. A successful
 * publish posts the new entity on EventBus and closes the page.
 */
package com.evbedor.baby.ui.comment;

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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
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

public class SendCommentsActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_publish)
    TextView titlePublish;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingText)
    TextView ratingText;
    @BindView(R.id.comment_edit)
    EditText mCommentEdit;
    @BindView(R.id.recycler_images)
    TweetPicturesPreviewer picturesPreviewer;


    /**
     * 本地图片路径对应的云端地址缓存
     */
    HashMap<String, String> pictureCachePath = new HashMap<>();

    /**
     * Built during activity construction, so it runs on the main thread's looper; the upload
     * callback may arrive on another thread and reaches the UI only through messages here. what 1
     * carries the attachments array and passes empty text so sendComments re-reads and re-checks
     * the edit box; what 2 means at least one picture failed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    sendComments("",(JsonArray) msg.obj);
                    break;
                case 2:
                    showToast("图片上传失败，请重试");
                    break;
            }
            return true;
        }
    });

    /**
     * Shown only while pictures upload, and dismissed in the upload callback.
     */
    private ProgressDialog progressDialog;

    /**
     * 启动评论发送页面
     * @param context
     * @param courseId 课程id
     */
    public static void launch(Activity context,int courseId,int typeFlag) {
        if (context == null) return;
        Intent intent = new Intent(context, SendCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The int id is stored as a String so onCreate reads commentId the same way for both
        // overloads; SINGLE_TOP stops an instance already on top from being stacked again.
        intent.putExtra("commentId",String.valueOf(courseId));
        intent.putExtra("typeFlag",typeFlag);
        context.startActivity(intent);
    }

    /**
     * 启动评论发送页面
     * @param context
     * @param courseId 课程id
     */
    public static void launch(Activity context, String courseId,int typeFlag) {
        if (context == null) return;
        Intent intent = new Intent(context, SendCommentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentId",courseId);
        intent.putExtra("typeFlag",typeFlag);
        context.startActivity(intent);
    }

    private String commentId;
    private float currentRating;
    private int typeFlag;
    private PictureUpload instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_publish);
        ButterKnife.bind(this);
        this.commentId = getIntent().getStringExtra("commentId");
        // typeFlag falls back to 0 when the extra is missing; both values go unchanged to
        // publishComment.
        this.typeFlag = getIntent().getIntExtra("typeFlag",0);
        initView();
        // Built once per page and reused for every publish attempt.
        instance = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(1));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        ratingBar.setOnRatingBarChangeListener(this);
        // Seeded from the bar's initial value so a comment sent without touching the stars still
        // carries a rating.
        currentRating = ratingBar.getRating();
        picturesPreviewer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 安全起见，隐藏所有的键盘
                hideAllKeyBoard();
                // Returning false lets the previewer still handle the touch after the keyboard is
                // hidden.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 隐藏所有键盘
    private void hideAllKeyBoard() {
        hideSoftKeyboard();
    }

    // 隐藏软键盘


    private void hideSoftKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mCommentEdit.getWindowToken(), 0);
    }

    private void checkSendComments() {
        String comment = mCommentEdit.getText().toString();
        if (!checkCommentInfo(comment)) return;

        String[] paths = picturesPreviewer.getPaths();
        // With no pictures, no dialog or upload is needed and attachments are sent as null.
        if(paths == null || paths.length == 0){
            sendComments(comment,null);
            return;
        }

        //显示正在上传的对话框
        progressDialog = ProgressDialog.show(SendCommentsActivity.this,"提示","文件正在上传中");


        //需要上传的图片地址
        HashMap<String,String> localPathAndCloudPath = new HashMap<>(paths.length);



        // One timestamp names the folder and every new file in this batch.
        long millis = RetrofitMethods.currentTimeMillis();
        //文件存储目录
        String cloudFolder = CalendarUtils.getCalendarPath(millis);

        for (String path : paths) {
            String cloudFilePath;
            //如果已经处理过缓存地址了，则之间引用
            if(pictureCachePath.containsKey(path)){
                cloudFilePath = pictureCachePath.get(path);
            }else{
                //创建云端地址
                cloudFilePath = String.format(Locale.CHINA,"%s/%s_%s_%d_%s%s",cloudFolder,userId,commentId,millis,
                        RandomStringUtils.randomAlphabetic(4),
                        path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "");
                // For example, local "/photos/cat.jpg" becomes
                // "<folder>/<userId>_<commentId>_<millis>_<4 random letters>.jpg", and a path
                // without a dot gets no extension. Caching the name here makes a retry upload to
                // the same name.
                pictureCachePath.put(path,cloudFilePath);
            }

            // Keyed by cloud path with the local path as the value, the reverse of the cache map.
            localPathAndCloudPath.put(cloudFilePath,path);
        }

        instance.setDatas(localPathAndCloudPath, new UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> successedPaths, List<String> failedPaths) {
                // Dismissed before branching so the dialog closes on success and failure alike.
                progressDialog.dismiss();
                LogUtil.e("回掉线程："+Thread.currentThread().getName());

                //所有图片全部上传成功
                if(successedPaths.size() == paths.length){
                    Message message = handler.obtainMessage();
                    // The attachments JSON is built on the callback thread before being handed to
                    // the main thread.
                    message.obj = getAttachments(successedPaths);
                    message.what = 1;
                    handler.sendMessage(message);
                }else{
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    private void sendComments(String comment,JsonArray attachmentsJson) {
        // Empty text means the call came from the upload path, so the edit box is re-read and
        // re-checked; the direct path has already checked it.
        if(TextUtils.isEmpty(comment)){
            comment = mCommentEdit.getText().toString();
            if (!checkCommentInfo(comment)) return;
        }
        RetrofitMethods.getInstance().publishComment(new ProgressSubscriber<CommentsEntity>() {
            @Override
            public void onNext(CommentsEntity commentsEntity) {
                // The new comment is broadcast with ACTION_ADD so listeners can insert it; the
                // page closes even when the body is null.
                if(commentsEntity != null){
                    commentsEntity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    EventBus.getDefault().post(commentsEntity);
                }
                //退出页面
                finish();
            }
        },commentId,typeFlag,comment,currentRating,null,attachmentsJson);
    }

    /**
     * Builds one JSON object per value of the uploader's result map and ignores the keys. Each
     * object gets contentflag 2, sortnum 0, the value as path and its extension as filename:
     * "dir/a_12_99_AbCd.jpg" gives "jpg". A dotless value keeps "png", and an empty value also
     * omits path. Returns null for a null or empty map.
     */
    private JsonArray getAttachments(Map<String, Object> successedPaths) {

        JsonArray attachmentsJsonArray = null;
        if(successedPaths != null && successedPaths.size() != 0){
            attachmentsJsonArray = new JsonArray();
            Set<String> strings = successedPaths.keySet();
            JsonObject attachmentObject;
            for (String key : strings) {
                String path = (String) successedPaths.get(key); // 大图
                attachmentObject = new JsonObject();
                attachmentObject.addProperty("contentflag",2);
                attachmentObject.addProperty("sortnum",0);
                String fileName = "png";
                if(!TextUtils.isEmpty(path)){
                    attachmentObject.addProperty("path",path);
                    int dotIndex = path.lastIndexOf(".");
                    if(dotIndex >= 0){
                        fileName = path.substring(dotIndex + 1);
                    }
                }
                attachmentObject.addProperty("filename",fileName);

                attachmentsJsonArray.add(attachmentObject);
            }
        }

        return attachmentsJsonArray;
    }

    /**
     * 检查评论的正确性
     * @param comment
     * @return
     */
    private boolean checkCommentInfo(String comment) {
        // Accepted lengths are 4 to 1000 characters inclusive: "abc" fails here and a
        // 1001-character text fails below. Length counts UTF-16 units, so each Chinese character
        // counts as one.
        if(comment.length() < 4){
            showToast("评论字数需要大于4字");
            return false;
        }

        if(comment.length() > 1000){
            showToast("评论字数需要小于1000字");
            return false;
        }

        return  true;
    }

    @Override
    @OnClick({R.id.title_cancel,R.id.title_publish})
    public void onClick(View view) {
        // Reached through the binding's debouncing listeners.
        switch (view.getId()){
            case R.id.title_cancel: finish(); break;
            case R.id.title_publish:
                checkSendComments();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        currentRating = rating;
        // Shows the raw float, so 3.5 stars appear as "3.5".
        ratingText.setText(""+currentRating);
    }
}
