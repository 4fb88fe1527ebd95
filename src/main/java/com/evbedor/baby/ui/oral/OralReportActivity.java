/*
 * Shows the result of one oral practice unit: the overall score ring, sub-scores, time used, a
 * RatingBar and wording picked from getFlower, plus buttons to share, review, replay or move on.
 * launch passes the unit and an mp3 URL in the Intent. onCreate reads them, binds the views and
 * looks up the stored OralResult by book id and unit id; only if a result exists does it fill the
 * views and start a sync. Whether next_level advances or closes depends on where the unit sits in
 * the list held by a live OralPreviewActivity, found through AppManager. Replay and advancing are
 * not done here; they are posted as codes 3 and 4 on the "book_oral_speech_notice" bus.
 */
package com.evbedor.baby.ui.oral;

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

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.text.MessageFormat;

public class OralReportActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.roundProgress)
    RoundProgressBar mRoundProgress;
    @BindView(R.id.textProgress)
    TextView mTextProgress;
    @BindView(R.id.use_time)
    TextView mUseTime;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.score1)
    TextView mScore1;
    @BindView(R.id.score2)
    TextView mScore2;
    @BindView(R.id.score3)
    TextView mScore3;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.score1_layout)
    LinearLayout mScore1Layout;
    @BindView(R.id.score1_divider)
    View mScore1Divider;
    @BindView(R.id.score2_layout)
    LinearLayout mScore2Layout;
    @BindView(R.id.score2_divider)
    View mScore2Divider;
    @BindView(R.id.result_tag)
    TextView mResultTag;
    @BindView(R.id.oral_desc)
    TextView mOralDesc;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.layout1)
    LinearLayout mLayout1;
    @BindView(R.id.review_layout2)
    RelativeLayout mReviewLayout2;
    @BindView(R.id.next_level)
    TextView mNextLevel;

    /**
     * Null when no stored result matches the unit; initView is then skipped and the views keep
     * their layout defaults.
     */
    private OralResult oralResult;
    private UnitEntity unitEntity;
    /**
     * Decides what next_level does: it advances only when true. It keeps its default of false if
     * no OralPreviewActivity was found during initView.
     */
    private boolean isNextUnit;
    /**
     * Not used on this screen itself; it is passed on unchanged to OralReviewActivity.
     */
    private String mp3Url;

    /**
     * unitEntity must be non-null, because onCreate reads its bookId and id with no null check.
     */
    public static void launch(Context context, UnitEntity unitEntity, String mp3Url) {
        Intent intent = new Intent(context, OralReportActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("mp3Url", mp3Url);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.unitEntity = (UnitEntity) getIntent().getParcelableExtra("unitEntity");
        this.mp3Url = getIntent().getStringExtra("mp3Url");
        setContentView(R.layout.activity_oral_report);
        // Binding has to follow setContentView so the ids resolve inside the inflated layout.
        ButterKnife.bind(this);
        this.oralResult = OralDataManager.getInstance().getResultById(this.unitEntity.bookId, this.unitEntity.id);
        // If there is no stored result, nothing is filled in and no sync is started.
        if (this.oralResult != null) {
            initView();
            SyncOralResult.startSync();
        }
    }

    private void initView() {
        this.mRoundProgress.setProgress(this.oralResult.score);
        // Only is_kouyu == 1 shows the two sub-scores (ab and ba); exactly one of the two score
        // layouts shows.
        if (this.unitEntity.is_kouyu == 1) {
            this.mScore1.setText(MessageFormat.format("{0}分", Integer.valueOf(this.oralResult.ab_score)));
            this.mScore2.setText(MessageFormat.format("{0}分", Integer.valueOf(this.oralResult.ba_score)));
            this.mLayout1.setVisibility(View.VISIBLE);
            this.mReviewLayout2.setVisibility(View.GONE);
        } else {
            this.mLayout1.setVisibility(View.GONE);
            this.mReviewLayout2.setVisibility(View.VISIBLE);
        }
        // If no preview screen is alive, everything below is skipped: next_level text, the third
        // score, the progress text, the time and the tag keep their defaults. The ring and the
        // sub-scores above are still set.
        OralPreviewActivity previewActivity = AppManager.getActivity(OralPreviewActivity.class);
        if (previewActivity != null) {
            // With three units, isNextUnit ends false if the current id matches index 2 and true
            // if it matches index 0 or 1. With no match it stays true. A list of zero or one units
            // gives false.
            this.isNextUnit = previewActivity.unitEntities != null && previewActivity.unitEntities.size() > 1;
            if (this.isNextUnit) {
                // The loop never breaks, so if the same id appears twice, the last match decides.
                for (int i = 0; i < previewActivity.unitEntities.size(); i++) {
                    if (previewActivity.unitEntities.get(i).id == this.unitEntity.id) {
                        this.isNextUnit = i != previewActivity.unitEntities.size() - 1;
                    }
                }
            }
            if (this.isNextUnit) {
                this.mNextLevel.setText("下一关");
            } else {
                this.mNextLevel.setText("返回");
            }
            this.mScore3.setText(MessageFormat.format("{0}分", Integer.valueOf(this.oralResult.all_score)));
            // The text is the score followed by 分, so a score of 85 gives "85分". The size is 26dp
            // converted to pixels for this screen's density.
            this.mTextProgress.setText(SpannableUtils.setNumberColor(-16729493, DensityUtil.dip2px(this, 26.0f), this.oralResult.score + "分"));
            this.mUseTime.setText(TimeUtils.getFormatRecordM(this.oralResult.use_time));
            // The getFlower value picks one of the four presentations in setTag.
            setTag(this.oralResult.getFlower());
        }
    }

    /**
     * Values 0 to 3 set the tag text, colour and background, the rating (equal to the value), the
     * description and the share label. 0 uses the failure wording in green, 1 success in green,
     * and 2 and 3 success in orange. Any other value changes nothing.
     */
    private void setTag(int tag) {
        switch (tag) {
            case 0:
                this.mResultTag.setText("有待提高");
                this.mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                this.mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                this.mRatingBar.setRating(0.0f);
                this.mOralDesc.setText("很遗憾！闯关失败，继续努力。");
                this.mShare.setText("寻求安慰");
                return;
            case 1:
                this.mResultTag.setText("继续努力");
                this.mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
                this.mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
                this.mRatingBar.setRating(1.0f);
                this.mOralDesc.setText("恭喜您！闯关成功。");
                this.mShare.setText("炫耀一下");
                return;
            case 2:
                this.mResultTag.setText("你真棒");
                this.mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                this.mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                this.mRatingBar.setRating(2.0f);
                this.mOralDesc.setText("恭喜您！闯关成功。");
                this.mShare.setText("炫耀一下");
                return;
            case 3:
                this.mResultTag.setText("太厉害了");
                this.mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
                this.mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
                this.mRatingBar.setRating(3.0f);
                this.mOralDesc.setText("恭喜您！闯关成功。");
                this.mShare.setText("炫耀一下");
                return;
            default:
                return;
        }
    }

    @OnClick({R.id.goback, R.id.share,R.id.menu_more, R.id.review_layout2, R.id.review_layout, R.id.replay, R.id.next_level})
    public void onViewClicked(View view) {
        CourseBook courseBook;
        OralPreviewActivity previewActivity;
        switch (view.getId()) {
            case R.id.goback:
                finish();
                return;
            case R.id.menu_more:
            case R.id.share:
                // Sharing needs the course book from the preview screen. If that screen is gone,
                // returns no book, or no result was loaded, the click does nothing.
                previewActivity = AppManager.getActivity(OralPreviewActivity.class);
                if (previewActivity == null) {
                    courseBook = null;
                } else {
                    courseBook = previewActivity.getCourseBook();
                }
                if (courseBook != null && this.oralResult != null) {
                    ShareDialog.getOralDialog(this, courseBook.course_name, this.oralResult.score, courseBook.ico).show();
                    return;
                }
                return;
            case R.id.review_layout:
            case R.id.review_layout2:
                // Both review areas open the same review screen with the unit and mp3 URL received
                // at launch.
                OralReviewActivity.launch(this, this.unitEntity, this.mp3Url);
                return;
            case R.id.replay:
                // Only the positive button posts code 3, and this screen stays open; the replay
                // itself is left to subscribers of the bus. Cancel just dismisses the dialog.
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重新闯关将删除之前闯关记录").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxStation.bus("book_oral_speech_notice").send(3);
                    }
                }).setNegativeButton("取消", null).show();
                return;
            case R.id.next_level:
                // Advancing posts code 4 and leaves this screen open. On the last unit, or when no
                // preview screen was found at init, the button closes the screen instead.
                if (this.isNextUnit) {
                    RxStation.bus("book_oral_speech_notice").send(4);
                    return;
                } else {
                    finish();
                    return;
                }
            default:
                return;
        }
    }
}
