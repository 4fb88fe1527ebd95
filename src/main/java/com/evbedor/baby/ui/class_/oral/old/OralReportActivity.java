/*
 * Shows the score report for one finished oral homework unit and lets the learner submit it once,
 * redo it, review it or share it. onCreate loads the stored result for the unit's book, id and
 * hid, fills the views, and starts an upload of pending results through SyncOralResult. Submission
 * has two stages tracked by sync_status: 1 after the upload, 2 after the score is committed, and
 * any other value means not yet uploaded. checkCommitOperation runs the upload first when needed
 * and lets the sync listener continue into commitOperation through isAutoCommit.
 */
package com.evbedor.baby.ui.class_.oral.old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.oral.old.entity.OralResult;
import com.evbedor.baby.ui.class_.word.ClassWordCommitManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.text.MessageFormat;

/**
 * 口语结果页面
 */
public class OralReportActivity extends BaseActivity {

    /**
     * The unit travels as a Parcelable extra under "unitEntity", the same key onCreate reads back.
     */
    public static void launch(Context context, UnitEntity unitEntity) {
        Intent intent = new Intent(context, OralReportActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.result_tag)
    TextView mResultTag;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.oral_desc)
    TextView mOralDesc;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.next_level)
    TextView mNextLevel;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;
    @BindView(R.id.score1)
    TextView mScore1;
    @BindView(R.id.score1_divider)
    View mScore1Divider;
    @BindView(R.id.score1_layout)
    LinearLayout mScore1Layout;
    @BindView(R.id.score2)
    TextView mScore2;
    @BindView(R.id.score2_divider)
    View mScore2Divider;
    @BindView(R.id.score2_layout)
    LinearLayout mScore2Layout;
    @BindView(R.id.score3)
    TextView mScore3;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.review_layout2)
    RelativeLayout mReviewLayout2;
    @BindView(R.id.replay)
    TextView mReplay;
    @BindView(R.id.replay2)
    TextView mReplay2;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.roundProgress)
    RoundProgressBar mRoundProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;

    private OralResult oralResult;

    private UnitEntity unitEntity;
    @BindView(R.id.textProgress)
    TextView mTextProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        setContentView(R.layout.activity_oral_report);
        ButterKnife.bind(this);
        oralResult = OralDataManager.getInstance().getResultById(unitEntity.bookId, unitEntity.id, unitEntity.hid);
        // Without a stored result the activity stays open with its views unfilled and no sync
        // started.
        if (oralResult == null) {
            return;
        }

        initView();

        // The listener is set on a shared singleton before startSync, so the first callback
        // reaches this screen; another caller setting its own listener would take the callbacks
        // over.
        SyncOralResult.getInstance().setOnCommitListener(new SyncOralResult.OnCommitListener() {
            @Override
            public void onSuccess() {
                closeProgressDialog();
                // A successful upload moves the status to 1. If the user has already confirmed
                // submission, the commit runs now, and the flag is cleared so later syncs do not
                // commit again.
                oralResult.sync_status = 1;
                if (isAutoCommit){
                    commitOperation();
                    isAutoCommit = false;
                }
            }

            @Override
            public void onError() {
                closeProgressDialog();
            }
        });
        SyncOralResult.getInstance().startSync();

    }

    /**
     * On success the status becomes 2 both in memory and through OralDataManager, and the views
     * switch to the committed state. A value of 1 is posted on the "CLASS_WORK_SCORE_UPDATE" bus,
     * and both this screen and any open OralPreviewActivity are closed.
     */
    private void commitOperation(){
        RetrofitMethods.getInstance().setCommitClassWorkKouyu(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                oralResult.sync_status = 2;
                OralDataManager.getInstance().updateResultStatus(oralResult.book_id, unitEntity.id, unitEntity.hid, 2);
                showToast("成绩提交成功");
                initView();
                RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                finish();
                AppManager.getAppManager().finishActivity(OralPreviewActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                // A RetrofitServerException with code 40002 is handled like success: the progress
                // dialog is dismissed and onNext runs with null, marking the result committed.
                // Every other error falls through to the default ProgressSubscriber handling.
                if (e instanceof RetrofitServerException && ((RetrofitServerException) e).code == 40002) {
                    dismissProgressDialog();
                    onNext(null);
                } else {
                    super.onError(e);
                }
            }
        }, oralResult.book_id, unitEntity.hid, unitEntity.id, 0, 0, unitEntity.topId);
    }

    /**
     * Set when the user confirms submission before the upload has succeeded, so the sync listener
     * knows to commit afterwards.
     */
    boolean isAutoCommit = false;
    private void checkCommitOperation(){
        // Nothing happens when there is no result or it is already committed. Status 1 commits
        // directly; any other status shows a progress dialog and restarts the upload, whose
        // listener then commits.
        if (oralResult == null || oralResult.sync_status == 2) {
            return;
        }
        if (oralResult.sync_status == 1) {
            commitOperation();
        }else {
            showProgressDialog("成绩提交中...",true);
            isAutoCommit = true;
            SyncOralResult.getInstance().startSync();
        }
    }

    private void initView() {

        mRoundProgress.setProgress(oralResult.score);
        // An is_kouyu of 1 shows the two part scores, ab_score and ba_score; any other value hides
        // them and shows the second review entry instead.
        if (unitEntity.is_kouyu == 1) {
            mScore1.setText(MessageFormat.format("{0}分", oralResult.ab_score));
            mScore2.setText(MessageFormat.format("{0}分", oralResult.ba_score));
            mLayout1.setVisibility(View.VISIBLE);
            mReviewLayout2.setVisibility(View.GONE);
        } else {
            mLayout1.setVisibility(View.GONE);
            mReviewLayout2.setVisibility(View.VISIBLE);
        }
        mScore3.setText(MessageFormat.format("{0}分", oralResult.all_score));
        int dip26 = DensityUtil.dip2px(this, 26);
        // The total is styled by SpannableUtils with colour 0xFF00BA6B and a 26dp size; for
        // example, a score of 85 shows "85分".
        mTextProgress.setText(SpannableUtils.setNumberColor(0xFF00BA6B, dip26, oralResult.score + "分"));
        mUseTime.setText(TimeUtils.getFormatRecordM(oralResult.use_time));

        setTag(oralResult.getFlower());
        // A committed result (status 2) hides submit and retry and leaves only a back button.
        if (oralResult.sync_status == 2) {
            mBottomLayout.setVisibility(View.GONE);
            mReplay2.setVisibility(View.VISIBLE);
            mReplay2.setText("返回");
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            mReplay2.setVisibility(View.GONE);
            mReplay.setText("重新闯关");
            mNextLevel.setText("提交成绩");
        }

    }

    /**
     * Maps the flower count to tag text, colours, stars and messages: 3 and 2 use orange, 1 and 0
     * use green, and only 0 shows the failure message. For example, flower 1 gives "继续努力" with one
     * star but still the success message. A value outside 0 to 3 leaves the layout defaults.
     */
    private void setTag(int flower) {
        switch (flower) {
            case 3:
                mResultTag.setText("太厉害了");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                mRatingBar.setRating(3);
                mOralDesc.setText("恭喜您！闯关成功。");
                mShare.setText("炫耀一下");
                break;
            case 2:
                mResultTag.setText("你真棒");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                mRatingBar.setRating(2);
                mOralDesc.setText("恭喜您！闯关成功。");
                mShare.setText("炫耀一下");
                break;
            case 1:
                mResultTag.setText("继续努力");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                mRatingBar.setRating(1);
                mOralDesc.setText("恭喜您！闯关成功。");
                mShare.setText("炫耀一下");
                break;
            case 0:
                mResultTag.setText("有待提高");
                mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                mRatingBar.setRating(0);
                mOralDesc.setText("很遗憾！闯关失败，继续努力。");
                mShare.setText("寻求安慰");
                break;
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }


    @OnClick({R.id.goback, R.id.replay2, R.id.next_level, R.id.replay, R.id.review_layout, R.id.review_layout2, R.id.share, R.id.menu_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goback:
            case R.id.replay2:
                finish();
                break;
            case R.id.next_level:
                // Only the dialog's positive button starts checkCommitOperation, because a commit
                // can be made only once.
                new AlertDialog(this).builder().setTitle("提示")
                    .setMsg("作业只能提交一次，提交后无法更改")
                    .setNegativeButton("我再想想", null)
                    .setPositiveButton("确认提交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkCommitOperation();
                        }
                    }).show();
                break;
            case R.id.replay:
                new AlertDialog(this).builder().setTitle("温馨提示")
                    .setMsg("重新闯关将删除之前闯关记录")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry only posts 3 on the "book_oral_speech_notice" bus; this screen
                            // does not close itself here.
                            RxStation.bus("book_oral_speech_notice").send(3);
                        }
                    }).setNegativeButton("取消", null).show();
                break;
            case R.id.review_layout:
            case R.id.review_layout2:
                OralReviewActivity.launch(this, unitEntity);
                break;
            case R.id.menu_more:
            case R.id.share: {
                // Sharing needs both the downloaded book record and the loaded result; if either
                // is missing, the tap does nothing.
                CourseBook courseBook = BookDownloadDbAdapter.getInstance().getDownloadInfo(unitEntity.bookId);
                if (courseBook != null && oralResult != null) {
                    ShareDialog.getOralDialog(this, courseBook.course_name, oralResult.score, courseBook.ico).show();
                }
            }
            break;
            default:
                break;

        }

    }


}
