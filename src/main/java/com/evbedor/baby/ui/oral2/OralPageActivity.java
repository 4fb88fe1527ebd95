/*
 * Shows one course unit's pictures as a horizontal row of pages attached to CardScaleHelper, each
 * page with three practice levels, plus a blurred copy of the centred page's thumbnail above the
 * row. onCreate wires up the list and calls getData, which loads the page from the network or, on
 * failure, from OralCacheManager. onLoadSuccess then merges locally stored scores and sets each
 * item's lockPosition, which startExam checks before opening level 2 or 3. currentPosition
 * remembers the tapped item, so onResume can refresh its scores and the bus callback call can
 * restart a level, advance, or move between levels for that same item.
 */
package com.evbedor.baby.ui.oral2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral2.adapter.UnitImageAdapter;
import com.evbedor.baby.ui.oral2.cache.OralCacheManager;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1Dao;
import com.evbedor.baby.ui.oral2.entity.Level2Dao;
import com.evbedor.baby.ui.oral2.entity.PageOutEntity;
import com.evbedor.baby.ui.oral2.entity.ScoreEntity;
import com.evbedor.baby.ui.rank.KouyuRankActivity;
import com.evbedor.baby.widget.card.CardScaleHelper;

import java.text.MessageFormat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves both as its adapter's child-click listener and as the Action1 subscriber of the
 * "book_oral2_all_notice" bus, so taps and bus codes both arrive in this instance.
 */
public class OralPageActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, Action1<Integer> {
    @BindView(R.id.top_root_view)
    RelativeLayout mTopRootView;
    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.top_image)
    ImageView mTopImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.grade)
    TextView mGrade;
    @BindView(R.id.finish_count)
    TextView mFinishCount;

    /**
     * onCreate reads both extras back with getParcelableExtra, so the keys here must match the
     * keys there.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity) {
        Intent intent = new Intent(context, OralPageActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    private CourseBook courseBook;
    private UnitEntity unitEntity;
    private LinearLayoutManager layoutManager;
    /**
     * Kept so that onDestroy can unsubscribe; otherwise call would keep receiving bus codes after
     * the screen is gone.
     */
    private Subscription receive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        setContentView(R.layout.activity_oral_page);
        ButterKnife.bind(this);
        receive = RxStation.<Integer>bus("book_oral2_all_notice").subscribe(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        CardScaleHelper mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        // Built once and reused by updateTopImage; BlurTransformation(25, 3) blurs with radius 25
        // after downsampling by 3.
        options = new RequestOptions().transform(new BlurTransformation(25, 3));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only once scrolling has settled. findFirstCompletelyVisibleItemPosition
                // returns -1 when no page is fully on screen; that value is stored but loads no
                // image, so the next settled position counts as a change and refreshes the top
                // image.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != pageCurrentPosition) {
                        pageCurrentPosition = first;
                        if (pageCurrentPosition != -1) {
                            updateTopImage();
                        }
                    }
                }
            }
        });
        pageUnitAdapter = new UnitImageAdapter(this, getResources().getDisplayMetrics().widthPixels);
        mRecyclerView.setAdapter(pageUnitAdapter);
        pageUnitAdapter.setOnItemChildClickListener(this);
        // Runs after the adapter is set, because onLoadSuccess binds data into pageUnitAdapter and
        // would fail if it were still null.
        getData();

    }

    /**
     * Index of the page whose thumbnail is shown blurred at the top. It indexes
     * pageOutEntity.imgList, the same list bound to the adapter, so adapter and list positions
     * match.
     */
    int pageCurrentPosition = 0;
    private UnitImageAdapter pageUnitAdapter;

    /**
     * Handles codes that the level screens post on the bus for the item at currentPosition.
     * Negative codes close a level or move between levels; the positive codes 2, 4 and 5 clear the
     * stored record for level 1, 2 or 3 and relaunch that level. Any other value does nothing, and
     * the Integer is unboxed for each comparison.
     */
    @Override
    public void call(Integer type) {
        if (currentPosition == -1) return;
        ImgListBean item = pageUnitAdapter.getItem(currentPosition);
        //关卡重开
        int close1 = -4;
        int close2 = -3;
        int close3 = -2;
        int re1 = 2;
        int re2 = 4;
        int re3 = 5;
        // Once level 2 is done, its result screen is closed and the list scrolls to the next item;
        // currentPosition moves with it, so later codes and onResume refer to that item.
        if (type == close1) {//2关完成，关闭
            AppManager.getAppManager().finishActivity(OralLevel2ResultActivity.class

            );
            currentPosition += 1;
            mRecyclerView.smoothScrollToPosition(currentPosition);
            return;
        }
        if (type == close2) {//进入第3关
            OralLevel3TrainActivity.launch(this, courseBook, unitEntity, item);
            return;
        }
        if (type == close3) {//进入第2关
            OralLevel2TrainActivity.launch(this, courseBook, unitEntity, item);
            return;
        }
        // Restarting level 1 clears its record and closes any open level 1 preview, level 1 result
        // and review screens before opening a fresh preview.
        if (type == re1) {//1关重学
            Level1Dao.getInstance().clearRecord(courseBook.course_id, item.imgid, 1);
            AppManager.getAppManager().finishActivity(OralLevel1PrevActivity.class);
            AppManager.getAppManager().finishActivity(OralLevel1ResultActivity.class);
            AppManager.getAppManager().finishActivity(Oral2ReviewActivity.class);
            OralLevel1PrevActivity.launch(this, courseBook, unitEntity, item);
            return;
        }
        // A level 2 restart clears the level-2 record in both Level2Dao and Level1Dao; Level1Dao
        // is the one whose scores this page reads.
        if (type == re2) {//2关重学

            Level2Dao.getInstance().clearRecord(courseBook.course_id, item.imgid, 2);
            Level1Dao.getInstance().clearRecord(courseBook.course_id, item.imgid, 2);
            AppManager.getAppManager().finishActivity(OralLevel2ResultActivity.class);
            OralLevel2TrainActivity.launch(this, courseBook, unitEntity, item);
            return;
        }
        if (type == re3) {//3关重学
            Level1Dao.getInstance().clearRecord(courseBook.course_id, item.imgid, 3);
            AppManager.getAppManager().finishActivity(OralLevel2ResultActivity.class);
            OralLevel3TrainActivity.launch(this, courseBook, unitEntity, item);
            return;
        }
    }

    private PageOutEntity pageOutEntity;

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrentItemScore();
    }

    /**
     * Called from onResume to pull scores saved while a level screen was open into the item at
     * currentPosition. Each of the three scores keeps the larger of the stored and current values,
     * then lockPosition is recomputed. The item is redrawn even when no score is stored, in which
     * case its values stay unchanged.
     */
    private void updateCurrentItemScore() {
        if (currentPosition >= 0 && pageUnitAdapter != null) {
            ImgListBean item = pageUnitAdapter.getItem(currentPosition);
            if (item != null) {
                ScoreEntity score = Level1Dao.getInstance().getScore(item.bookid, item.imgid);
                if (score != null) {
                    item.lockPosition = score.lockPosition;
                    if (score.role_play >= item.imgScoreInfo.rolePlay) {
                        item.imgScoreInfo.rolePlay = score.role_play;
                    }
                    if (score.key_repeat >= item.imgScoreInfo.keyRepeat) {
                        item.imgScoreInfo.keyRepeat = score.key_repeat;
                    }
                    if (score.contact_qna >= item.imgScoreInfo.contactQna) {
                        item.imgScoreInfo.contactQna = score.contact_qna;
                    }
                    // Unlock rule: 60 or more in contactQna or keyRepeat opens level 3
                    // (lockPosition 2); otherwise 60 or more in rolePlay opens level 2
                    // (lockPosition 1); below both, the stored lockPosition stands. Example:
                    // rolePlay 75, keyRepeat 40 and contactQna 0 give 1.
                    if (item.imgScoreInfo.contactQna >= 60 || item.imgScoreInfo.keyRepeat >= 60) {
                        item.lockPosition = 2;
                    } else if (item.imgScoreInfo.rolePlay >= 60) {
                        item.lockPosition = 1;
                    }
                }
                pageUnitAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling into a destroyed activity.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }


    private RequestOptions options;

    /**
     * Loads the thumbnail at pageCurrentPosition into the top image, blurred with options. Nothing
     * happens until page data with at least one image has arrived.
     */
    private void updateTopImage() {
        if (pageOutEntity != null && pageOutEntity.imgList != null && pageOutEntity.imgList.size() != 0) {
            ImgListBean imgListBean = pageOutEntity.imgList.get(pageCurrentPosition);
            Glide.with(getThis()).load(imgListBean.imgThumb).apply(options).into(mTopImage);
        }
    }

    /**
     * Fetches the page for this course and unit. A successful response that has an image list is
     * cached under the same two ids before it is shown, so a later failed request can fall back to
     * it; a null response or null list is ignored.
     */
    private void getData() {
        RetrofitMethods.getInstance().getOralUnitPage(new ProgressSubscriber<PageOutEntity>() {
            @Override
            public void onNext(PageOutEntity data) {
                if (data == null || data.imgList == null) return;
                OralCacheManager.getInstance().savePageItem(courseBook.course_id, unitEntity.id, data);
                onLoadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the cached page, if there is one, is shown instead. The
                // progress dialog is closed here because super.onError, which otherwise handles
                // the failure, is skipped.
                PageOutEntity item = OralCacheManager.getInstance().getPageItem(courseBook.course_id, unitEntity.id);
                if (item != null && item.imgList != null) {
                    onLoadSuccess(item);
                    dismissProgressDialog();
                    return;
                }
                super.onError(e);
            }
        }, courseBook.course_id, unitEntity.id);
    }

    /**
     * Keeps the page and merges each image's locally stored scores into the server's values,
     * keeping the larger of each pair. It then derives each lockPosition, binds the list, fills
     * the header and resets the top image.
     */
    private void onLoadSuccess(PageOutEntity data) {
        pageOutEntity = data;
        for (ImgListBean imgListBean : data.imgList) {
            ScoreEntity score = Level1Dao.getInstance().getScore(imgListBean.bookid, imgListBean.imgid);
            if (score != null) {
                imgListBean.lockPosition = score.lockPosition;
                if (score.role_play > imgListBean.imgScoreInfo.rolePlay) {
                    imgListBean.imgScoreInfo.rolePlay = score.role_play;
                }
                if (score.key_repeat >= imgListBean.imgScoreInfo.keyRepeat) {
                    imgListBean.imgScoreInfo.keyRepeat = score.key_repeat;
                }
                if (score.contact_qna >= imgListBean.imgScoreInfo.contactQna) {
                    imgListBean.imgScoreInfo.contactQna = score.contact_qna;
                }
            }
            // Applies the same rule as updateCurrentItemScore, but also when no local score
            // exists, so server scores alone can unlock levels; for example, a server keyRepeat of
            // 80 gives lockPosition 2.
            if (imgListBean.imgScoreInfo.contactQna >= 60 || imgListBean.imgScoreInfo.keyRepeat >= 60) {
                imgListBean.lockPosition = 2;
            } else if (imgListBean.imgScoreInfo.rolePlay >= 60) {
                imgListBean.lockPosition = 1;
            }
        }
        pageUnitAdapter.bindData(true, data.imgList);
        initData();
        // Reset to 0 so the top image shows the first item's thumbnail; the scroll listener
        // updates it after the user swipes.
        pageCurrentPosition = 0;
        updateTopImage();
        // After 200 ms, handler nudges the list by one pixel.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private void initData() {
        mTitle.setText(pageOutEntity.title);
        mGrade.setText(pageOutEntity.sortname);
        // Shows finished levels over total levels; for example, finish 3 and totalLevel 9 give
        // "已完成 3/9 关".
        mFinishCount.setText(MessageFormat.format("已完成 {0}/{1} 关", pageOutEntity.finish, pageOutEntity.totalLevel));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The people-count view opens this image's ranking without a permission check. Every other
        // child view is treated as a level button and needs the record-audio permission first.
        // When permission is missing the tap is dropped and must be repeated after granting.
        if (view.getId() == R.id.people_count) {
            ImgListBean item = pageUnitAdapter.getItem(position);
            KouyuRankActivity.launch(this, item.bookid, item.imgid, 1);
        } else {
            if (checkRequestPermission()) {
                startExam(view, position);
            }
        }

    }

    /**
     * Position of the item whose level was last tapped; it starts at 0 and is read by onResume and
     * by the bus callback call.
     */
    int currentPosition;

    /**
     * Opens the level that matches the tapped view for the item at position. Level 1 is always
     * open; level 2 needs lockPosition of at least 1 and level 3 at least 2, otherwise a dialog
     * asks the user to finish the earlier step first. currentPosition is set even when the level
     * stays locked.
     */
    private void startExam(View view, int position) {
        currentPosition = position;
        ImgListBean item = pageUnitAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.level_1:
                OralLevel1PrevActivity.launch(this, courseBook, unitEntity, item);
                break;
            case R.id.level_2:
                if (item.lockPosition < 1) {
                    showTipDialog();
                    return;
                }
                OralLevel2TrainActivity.launch(this, courseBook, unitEntity, item);
                break;
            case R.id.level_3:
                if (item.lockPosition < 2) {
                    showTipDialog();
                    return;
                }
                OralLevel3TrainActivity.launch(this, courseBook, unitEntity, item);
            default:
                break;
        }
    }

    private void showTipDialog() {
        new AlertDialog(this).builder().setMsg("请先完成之前环节").setNegativeButton("确定", null).show();
    }

    @OnClick({R.id.back_btn, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Receives the delayed message from onLoadSuccess. The one-pixel smoothScrollBy makes the
     * RecyclerView scroll, so its scroll listeners, including the one added in onCreate, run once
     * the new data is laid out. Returning false lets Handler.handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mRecyclerView.smoothScrollBy(1, 0);
            return false;
        }
    });
    private PermissionRequestTipDialog permissionRequestTipDialog;
    public static final int RECORD_AUDIO_REQ_CODE = 11;

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts a request and
     * returns false. If the system says a rationale should be shown, a non-cancelable dialog first
     * offers to request again or to finish the activity; else the request goes out at once.
     */
    public boolean checkRequestPermission() {
        int recordState = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (recordState != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限").setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermission();
                    }
                }).setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setCancelable(false).show();
            } else {
                requestPermission();
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * Shows an explanatory tip dialog next to the system permission prompt;
     * onRequestPermissionsResult closes it.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        ActivityCompat.requestPermissions(this, permissions, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers results that arrive without requestPermission having created the
        // dialog.
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Handles only a denial for this request code: a non-cancelable dialog explains where in
        // settings to enable recording and finishes the activity when confirmed. An empty result
        // array is ignored.
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            String appName = getString(R.string.app_name);
            new AlertDialog(this).builder().setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限").setPositiveButton("", view -> finish()).setCancelable(false).show();
        }
    }
}
