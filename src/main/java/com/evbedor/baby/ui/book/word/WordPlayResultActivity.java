/*
 * Summary screen after a word-practice round. launch passes in the practiced words and the elapsed
 * milliseconds. onCreate counts the evaluated words, averages their scores, and shows the time,
 * the score and the read-along progress. The buttons close the screen, relaunch WordPlayActivity
 * with the same list, open a share dialog, or post to the "Book_word_notice" bus and close. The
 * label of the last button depends on whether AppManager is tracking a WordTableActivity.
 */
package com.evbedor.baby.ui.book.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityWordPlayResultBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.recite.news.WordTableActivity;
import com.evbedor.baby.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class WordPlayResultActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWordPlayResultBinding binding;
    private ArrayList<BackWordEntity> queueData;
    private long time;
    int averageScore;
    int finishCount;

    /**
     * time is in milliseconds; initData divides it by 1000.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> data, long time) {
        Intent intent = new Intent(context, WordPlayResultActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queueData = getIntent().getParcelableArrayListExtra("data");
        time = getIntent().getLongExtra("time", 0);
        binding = ActivityWordPlayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.goback.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.replay2.setOnClickListener(this);
        binding.wordSpelling.setOnClickListener(this);
        // Must run before initData, which reads finishCount and averageScore.
        getFinishCount();
        WordTableActivity activity = (WordTableActivity) AppManager.getActivity(WordTableActivity.class);
        if (activity != null) {
            binding.wordSpelling.setText("单词听写");
        } else {
            binding.wordSpelling.setText("单词测试");
        }
        initData();
    }

    /**
     * A word counts as finished when its result is non-null, and its score is added to the total.
     * The average divides by the whole list size, not by the finished count, using integer
     * division. For example, scores 80 and 60 with a third word unevaluated give 140 / 3 = 46.
     */
    private void getFinishCount() {
        int score = 0;
        for (BackWordEntity data : queueData) {
            if (data.result != null){
                score += data.score;
                finishCount ++;
            }
        }
        averageScore = score / queueData.size();
    }

    private void initData() {
        // Converts milliseconds to whole seconds before formatting, so 95500 ms becomes 95.
        String time = TimeUtils.getFormatRecordM((int) (this.time / 1000));
        binding.tvTime.setText(String.format("耗时：%s", time));
        // The score and progress are filled in only when at least one word was evaluated;
        // otherwise the not-evaluated view is shown. Progress shows the finished count in red over
        // the list size, for example 2/3.
        if (finishCount > 0) {
            binding.notEvaluation.setVisibility(View.GONE);
            binding.tvScore.setText(String.valueOf(averageScore));
            binding.recordProgress.setText(
                    Html.fromHtml(String.format(Locale.getDefault(), "跟读完成度：<font color='#ff0000' >%d</ font>/%d", finishCount, queueData.size())));
        } else {
            binding.notEvaluation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.goback) {
            finish();
        } else if (id == R.id.replay || id == R.id.replay2) {
            // Replay starts the round again with the same list and closes this summary.
            WordPlayActivity.launch(WordPlayResultActivity.this, queueData);
            finish();
        } else if (id == R.id.share) {
            new ShareDialog(this).show();
        } else if (id == R.id.word_spelling) {
            // Posts 1 on the "Book_word_notice" bus before closing.
            RxStation.bus("Book_word_notice").send(1);
            finish();
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
