/*
 * Shows the stored result of one listening unit as a score, progress ring, time, flower rating and
 * tag, and offers retry, next unit, share and ranking. The result is read from
 * BookHearingDbManager by the unit's bookId and id; without one the screen closes at once. Retry
 * and next are carried out by a live HearingHomeActivity through the "book_hear_speech_notice" bus
 * (3 and 4). When no home screen exists, retry clears and relaunches the exam here, and next only
 * shows a toast.
 */
package com.evbedor.baby.ui.hearing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ExamResult;
import com.evbedor.baby.ui.hearing.utils.SyncHearingResult;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

public class HearingReportActivity extends BaseActivity implements View.OnClickListener {
    private CourseBook courseBook;
    RoundProgressBar mProgress;
    TextView mScore;
    TextView next_unit;
    TextView mShare;
    TextView mTime;
    TextView mDesc;
    TextView mScoreTag;
    RatingBar mRatingBar;
    private ExamResult result;
    private UnitEntity unitEntity;
    /**
     * Text size in pixels for the number part of the score, read from R.dimen.scoreSize.
     */
    int scoreSize;

    /**
     * Both extras are read back in onCreate under the same keys.
     */
    public static void launch(Context context, UnitEntity unitEntity, CourseBook courseBook) {
        Intent intent = new Intent(context, HearingReportActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_report);
        mProgress = findViewById(R.id.progress);
        mScore = findViewById(R.id.score);
        mShare = findViewById(R.id.share);
        mTime = findViewById(R.id.time);
        mRatingBar = findViewById(R.id.ratingBar);
        mDesc = findViewById(R.id.desc);
        mScoreTag = findViewById(R.id.score_tag);
        next_unit = findViewById(R.id.next_unit);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.menu_more).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.re_unit).setOnClickListener(this);
        findViewById(R.id.next_unit).setOnClickListener(this);
        findViewById(R.id.score_sort).setOnClickListener(this);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        courseBook = getIntent().getParcelableExtra("courseBook");
        // Relies on unitEntity from the intent being non-null; a missing stored result ends the
        // activity before initView touches result.
        result = BookHearingDbManager.getInstance().getResult(unitEntity.bookId, unitEntity.id);
        if (result == null) {
            finish();
            return;
        }
        initView();
        // Sync is started only after a result exists and the view is filled.
        SyncHearingResult.startSync();
    }

    private void initView() {
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        // The score is shown as the number plus a suffix, with the digits coloured in colorPrimary
        // at scoreSize.
        mScore.setText(SpannableUtils.setNumberColor(colorPrimary, scoreSize, result.point + "分"));
        mProgress.setProgress(result.point);
        mTime.setText(TimeUtils.getFormatRecordM(result.usedTime));
        mRatingBar.setRating(result.getFlower());
        // 60 points is the line between the success message with a boast label and the
        // encouragement message with a comfort label; 59 counts as failing.
        if (result.point >= 60) {
            mDesc.setText("恭喜您！\n完成了本单元的听力训练！");
            mShare.setText("炫耀一下");
        } else {
            mDesc.setText("很遗憾！\n您对本单元的听力课程有待提高");
            mShare.setText("寻求安慰");
        }
        setTag(result.getFlower());
        // During AI study the next button reads "back", and onClick then just closes this screen.
        if (AIStudyPartHomeAct.Companion.inAIStudying()) {
            next_unit.setText("返回");
        }
    }

    /**
     * Maps flower counts 0 to 3 to a tag text; any other value leaves the tag as set in the
     * layout.
     */
    private void setTag(int flower) {
        switch (flower) {
            case 0:
                mScoreTag.setText("有待提高");
                break;
            case 1:
                mScoreTag.setText("继续努力");
                break;
            case 2:
                mScoreTag.setText("你真棒");
                break;
            case 3:
                mScoreTag.setText("太厉害了");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_unit:
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重新闯关将删除之前闯关记录").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If a home screen is alive, it performs the clearing and relaunch in
                        // call(3) and closes this report; otherwise the same three clears happen
                        // here. Both paths must stay in step.
                        HearingHomeActivity activity = AppManager.getActivity(HearingHomeActivity.class);
                        if (activity == null) {
                            HearingExamConfig.getInstance().clearRecord(unitEntity.bookId, unitEntity.id);
                            BookHearingDbManager.getInstance().clearRecord(unitEntity.bookId, unitEntity.id);
                            BookHearingDbManager.getInstance().clearResult(unitEntity.bookId, unitEntity.id);
                            HearingExamActivity.launch(getThis(), unitEntity, courseBook);
                            AppManager.getAppManager().finishActivity(HearingReportActivity.class);
                        } else {
                            RxStation.bus("book_hear_speech_notice").send(3);
                        }
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.menu_more:
            case R.id.share:
                // Sharing needs the book's name and icon, so without a book the click is ignored.
                if (courseBook == null) return;
                ShareDialog.getHearDialog(this, courseBook.course_name, result.point, courseBook.ico).show();
                break;
            case R.id.next_unit:
                if (AIStudyPartHomeAct.Companion.inAIStudying()) {
                    finish();
                    return;
                }
                HearingHomeActivity activity = AppManager.getActivity(HearingHomeActivity.class);
                // Without a home screen there is no list to advance through, so the user is told
                // it is the last unit.
                if (activity == null) {
                    showToast("已经是最后一个单元了");
                    return;
                }
                // The home screen moves to the next child unit, closes this report and opens that
                // exam.
                RxStation.bus("book_hear_speech_notice").send(4);
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.score_sort:
                // Opens the listening ranking for this unit, keyed by bookId and unit id.
                OralRankActivity.launch(this, RankType.hear, unitEntity.bookId, unitEntity.id);
                break;
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
