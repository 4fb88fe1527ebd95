/*
 * Shows the stored score for one lesson's test: a progress view with pass or fail styling, the
 * time used, and a numbered tile per question coloured by whether it scored 100. The lesson comes
 * from the childBean extra and the result is read from TrainingDbManager; with no stored result
 * only the title is filled. Tapping a tile opens ReadTrainDetailActivity at that question. The
 * buttons offer a retry that clears local data, the next training via the open list screen, or a
 * ranking. When showType is 1, opening the screen also uploads pending results.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityReadingTrainingResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadExamEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingConfig;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingDbManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadingTrainingResultActivity extends BaseActivity implements View.OnClickListener {

    private ActivityReadingTrainingResultBinding binding;
    private ReadTrainEntity.UnitInfoBean.ChildBean childBean;
    private ColorStateList colorStateRed;
    private ColorStateList colorStateGreen;
    private ReadExamEntity result;
    LayoutInflater inflater;

    int scoreSize;
    int answerSize;
    int answerPadding;
    /**
     * Read from the intent; a value of 1 triggers the upload of pending results in onCreate.
     */
    int showType;//显示类型

    public static void launch(Context context, ReadTrainEntity.UnitInfoBean.ChildBean bean, int showType) {
        Intent intent = new Intent(context, ReadingTrainingResultActivity.class);
        intent.putExtra("childBean", bean);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }


    /**
     * Each tile's tag is its zero-based question index, set in inflaterTextView, and the detail
     * screen opens with 2 and that index. A view without an int tag lands in the catch, and
     * nothing opens.
     */
    public View.OnClickListener answerOnclickListener = view -> {
        try {
            int index = (int) view.getTag();
            ReadTrainDetailActivity.launch(ReadingTrainingResultActivity.this, childBean, 2, index);

        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        showType = getIntent().getIntExtra("showType", 0);
        childBean = getIntent().getParcelableExtra("childBean");
        binding = ActivityReadingTrainingResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.bottomBtn.setOnClickListener(this);
        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.titleContent.setText("测试结果");
        // Looked up by the bean's term, unit and lesson. The colours and sizes below are loaded
        // either way, but no views are filled when the result is null.
        result = TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid);
        colorStateRed = ContextCompat.getColorStateList(this, R.color.red);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        if (result == null) return;
        initData();
        calcTypeResult();
        if (showType == 1) {
            TrainingCommitManager.getInstance().commitRecordResult();
        }
    }

    /**
     * Creates one tile per question on a computation thread and delivers them to the main thread
     * in batches of up to 500. There each tile gets a fixed square size, margins and the tap
     * listener, then joins the flow layout. Example: 12 questions arrive as one batch of 12 tiles
     * when the source completes.
     */
    private void calcTypeResult() {
        Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < result.question_msg.size(); i++) {
                subscriber.onNext(inflaterTextView(i, result.question_msg.get(i).point));
            }
            subscriber.onCompleted();
        }).buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onNext(List<View> views) {
                        for (View view : views) {
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                            layoutParams.leftMargin = answerPadding;
                            layoutParams.rightMargin = answerPadding;
                            layoutParams.bottomMargin = answerPadding;
                            view.setOnClickListener(answerOnclickListener);
                            binding.answerLayout.addView(view, layoutParams);
                        }
                    }

                });
    }

    /**
     * Example: position 2 with mark 80 gives a red tile labelled 3 and tagged 2; only a mark of
     * exactly 100 is green. The inflater is created once and reused.
     */
    private TextView inflaterTextView(int position, int mark) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        TextView textView = (TextView) inflater.inflate(R.layout.item_result_score, null);
        textView.setText(String.valueOf(position + 1));
        textView.setTag(position);
        if (mark != 100) {
            ViewCompat.setBackgroundTintList(textView, colorStateRed);
        } else {
            ViewCompat.setBackgroundTintList(textView, colorStateGreen);
        }
        return textView;
    }

    private void initData() {
        binding.progress.setProgress(result.point);
        // Scores below 60 take the fail styling and show bottomBtn; 60 and above show bottomBtn2
        // instead.
        if (result.point < 60) {
            binding.progress.setColorStartAndEnd(0xFFFF6200, 0xFFFF3300);
            binding.score.setTextColor(0xFFFF0000);
            binding.syncDesc.setText("很遗憾，您没有通过本课程的测试");
            binding.bottomBtn.setVisibility(View.VISIBLE);
            binding.bottomBtn2.setVisibility(View.GONE);
        } else {
            binding.progress.setColorStartAndEnd(0xFF84E4FF, 0xFF4DC4FF);
            binding.score.setTextColor(0xFFFFFFFF);
            binding.syncDesc.setText("恭喜您完成本次课程的强化习题");
            binding.bottomBtn.setVisibility(View.GONE);
            binding.bottomBtn2.setVisibility(View.VISIBLE);
        }
        // SpannableUtils applies scoreSize to the number part of the score text.
        binding.score.setText(SpannableUtils.setNumberSize(scoreSize, result.point + "分"));
        binding.programTitle.setText(String.format("耗时：%s", TimeUtils.getFormatTime2(result.used_time)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.left_btn:
            case R.id.bottom_btn:
                // Retry asks for confirmation first. On confirm, the stored exam and training
                // record are cleared, the detail screen starts with 1, and this screen closes.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view -> {
                            TrainingDbManager.getInstance().clearExam(childBean.term, childBean.lessonid);
                            TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                            ReadTrainDetailActivity.launch(getThis(), childBean, 1);
                            finish();
                        }).show();
                break;
            case R.id.right_btn:
                // Next training is delegated to the list screen if it is still open and not
                // finishing; otherwise the tap does nothing.
                ReadTrainHomeListActivity2 activity = AppManager.getActivity(ReadTrainHomeListActivity2.class);
                if (activity == null || activity.isFinishing()) break;
                activity.nextTraining(childBean);
                break;
            case R.id.tv_right:
                // Opens the ranking for this lesson.
                RankGroupByCycleActivity.launch(getThis(), childBean.lessonid);
                break;
        }
    }
}
