/*
 * Shows the stored result of one listening lesson test: score, pass or fail styling, time used and
 * a grid of numbered answer buttons. launch passes the lesson as a Parcelable, and onCreate loads
 * the matching TrainingResult by term, unit and lesson, stopping early if none exists. Otherwise
 * it fills in the summary, builds the answer buttons in batches and asks ListeningCommitManager to
 * commit the record. The buttons let the user redo the lesson after clearing local data, open a
 * ranking, move to the next lesson through whichever list screen is still open, or review a single
 * answer.
 */
package com.evbedor.baby.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.listening.entity.TermChild;
import com.evbedor.baby.ui.listening.entity.TrainingDbManager;
import com.evbedor.baby.ui.listening.entity.TrainingResult;
import com.evbedor.baby.ui.listening.rank.ListeningRankActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.WaveProgressBar;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ListeningResultActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.progress)
    WaveProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.sync_desc)
    TextView mSyncDesc;
    @BindView(R.id.program_title)
    TextView mProgramTitle;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.bottom_btn2)
    LinearLayout mBottomBtn2;
    @BindDimen(R.dimen.scoreSize)
    int scoreSize;

    /**
     * Null when no stored result matches. Every method after onCreate's early return assumes it is
     * set.
     */
    private TrainingResult result;
    private TermChild childBean;
    /**
     * Red background given to each answer whose point is not 100.
     */
    private Drawable colorStateRed;
    /**
     * Square side and margin in pixels, computed in onCreate from 30 dp and 10 dp.
     */
    int answerSize;
    int answerPadding;
    /**
     * Created lazily on the first inflation.
     */
    LayoutInflater inflater;

    public static void launch(Context context, TermChild termChild) {
        Intent intent = new Intent(context, ListeningResultActivity.class);
        intent.putExtra("childBean", termChild);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        childBean = getIntent().getParcelableExtra("childBean");
        setContentView(R.layout.activity_training_result);
        ButterKnife.bind(this);
        mTitleContent.setText("测试结果");
        result = TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid);
        // These values are prepared before the null check, even though only the result path uses
        // them.
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.round_red_full);
        answerSize = DensityUtil.dip2px(this, 30);
        answerPadding = DensityUtil.dip2px(this, 10);
        // Without a result, the screen keeps only its title, and nothing is committed.
        if (result == null) return;
        initData();
        calcTypeResult();
        ListeningCommitManager.getInstance().commitRecordResult();
    }

    private void calcTypeResult() {
        // Each test_result entry is inflated into a numbered TextView inside the emitter, which
        // runs on the computation scheduler. buffer(500) gathers up to 500 views per list. For
        // example, 12 answers reach the main thread as one list of 12 when the emitter completes,
        // and 1,200 arrive as lists of 500, 500 and 200.
        Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < result.test_result.size(); i++) {
                subscriber.onNext(inflaterTextView(i, result.test_result.get(i).point));
            }
            subscriber.onCompleted();
        }).buffer(500).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        for (View view : views) {
                            // Every button gets the same square size and left, right and bottom
                            // margins. The top margin is left unset.
                            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(answerSize, answerSize);
                            params.leftMargin = answerPadding;
                            params.rightMargin = answerPadding;
                            params.bottomMargin = answerPadding;
                            // The click handler reads the index stored as this view's tag.
                            view.setOnClickListener(answerOnclickListener);
                            mAnswerLayout.addView(view, params);
                        }
                    }
                });

    }

    /**
     * Returns a button labelled index + 1 and tagged with the zero-based index, so index 0 shows
     * "1". Inflating with attachToRoot false keeps the view detached, so the caller can add it
     * with its own layout params.
     */
    private TextView inflaterTextView(int index, int type) {
        if (inflater == null) inflater = LayoutInflater.from(this);
        TextView textView = (TextView) inflater.inflate(R.layout.item_math_result_score, mAnswerLayout, false);
        textView.setText(String.valueOf(index + 1));
        textView.setTag(index);
        if (type != 100) ViewCompat.setBackground(textView, colorStateRed);
        return textView;
    }

    private void initData() {
        mProgress.setProgress(result.point);
        // A score below 60 gets warm progress colors, red score text, the fail message and the
        // single redo button. A score of 60 or more gets cool colors, white text, the completion
        // message and the two-button row.
        if (result.point < 60) {
            mProgress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            mScore.setTextColor(Color.RED);
            mSyncDesc.setText("很遗憾，您没有通过本课程的测试");
            mBottomBtn.setVisibility(View.VISIBLE);
            mBottomBtn2.setVisibility(View.GONE);
        } else {
            mProgress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            mScore.setTextColor(Color.WHITE);
            mSyncDesc.setText("恭喜您完成本次课程的强化习题");
            mBottomBtn.setVisibility(View.GONE);
            mBottomBtn2.setVisibility(View.VISIBLE);
        }
        // The point followed by 分 is passed with scoreSize to SpannableUtils.setNumberSize.
        mScore.setText(SpannableUtils.setNumberSize(scoreSize, result.point + "分"));
        mProgramTitle.setText(String.format("耗时：%s", TimeUtils.getFormatTime2(result.used_time)));
    }

    @OnClick({R.id.back_btn, R.id.tv_right, R.id.left_btn, R.id.right_btn, R.id.bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_right:
                ListeningRankActivity.launch(getThis(), childBean.lessonid);
                break;
            case R.id.left_btn:
            case R.id.bottom_btn:
                // Confirming clears the stored exam and the training record for this lesson,
                // reopens training detail in mode 1 and closes this screen. Cancel only dismisses
                // the dialog.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            TrainingDbManager.getInstance().clearExam(childBean.term, childBean.lessonid);
                            TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                            ListeningTrainingDetailActivity.launch(getThis(), childBean, 1);
                            finish();
                        }).show();
                break;
            case R.id.right_btn:
                // The module screen is tried first. Its nextTraining either launches the following
                // lesson, after which this screen closes, or reports there is none through a
                // toast. Because the break sits inside the if, the home screen is consulted only
                // when no open module screen exists; if neither exists, the click does nothing.
                ListeningModuleActivity moduleActivity = AppManager.getActivity(ListeningModuleActivity.class);
                if (moduleActivity != null && !moduleActivity.isFinishing()) {
                    if (moduleActivity.nextTraining(childBean.lessonid)) {
                        finish();
                    } else {
                        showToast("没有下一单元了");
                    }
                    break;
                }
                ListeningHomeActivity2 homeActivity = AppManager.getActivity(ListeningHomeActivity2.class);
                if (homeActivity != null && !homeActivity.isFinishing()) {
                    homeActivity.nextTraining();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens training detail in mode 2 at the Integer index stored as the view's tag by
     * inflaterTextView. A view without an integer tag fails the cast or the unboxing, and that
     * failure is caught and printed.
     */
    public View.OnClickListener answerOnclickListener = view -> {
        try {
            int index = (int) view.getTag();
            ListeningTrainingDetailActivity.launch(this, childBean, 2, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
}
