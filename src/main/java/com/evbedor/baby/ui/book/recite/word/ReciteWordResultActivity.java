/*
 * Shows the stored result of a finished recitation run for a book unit: score, time used, count, a
 * rating tag and the words that were missed. Missed words appear in a checkable list, and the
 * checked ones can be added to the new-word book; with no misses, a finish layout and a share
 * button are shown instead. Opening the screen with a result also starts
 * WordCommitManager.startSync to upload unsynced results. The review and next buttons post codes 3
 * and 4 on the Book_word_notice bus.
 */
package com.evbedor.baby.ui.book.recite.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteWordResultBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordEntity;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.study.WordListAdapter;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;

public class ReciteWordResultActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Pixel size applied to the digits of the score text.
     */
    int scoreSize;
    private ActivityReciteWordResultBinding binding;
    private WordListAdapter wordListAdapter;
    private ReciteWordEntity result;
    private int bookId;

    public static void launch(Context context, int bookId, int unitId) {
        Intent intent = new Intent(context, ReciteWordResultActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteWordResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.btAddWord.setOnClickListener(this);
        binding.wordReview.setOnClickListener(this);
        binding.wordNext.setOnClickListener(this);
        binding.btShare.setOnClickListener(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        int unitId = getIntent().getIntExtra("unitId", 0);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        // With no stored result for this book and unit, the screen closes at once and no sync
        // starts.
        result = ReciteWordManager.getInstance().getResult(bookId, unitId);
        if (result == null) {
            finish();
        } else {
            initView();

            //云端同步刷题记录
            WordCommitManager.startSync();
        }
    }

    private void initView() {
        int mainColor = getResources().getColor(R.color.colorPrimary);
        // The run's averaged score drives both the progress bar and the rating tag.
        binding.progress.setProgress(result.score);
        binding.time.setText(TimeUtils.getFormatRecordM(result.used_time));
        binding.reCount.setText(MessageFormat.format("{0}次", result.reCount));
        binding.score.setText(SpannableUtils.setNumberColor(mainColor, scoreSize, result.score + "分"));
        setTag(result.score);

        Type type = new TypeToken<ArrayList<BackWordEntity>>() {
        }.getType();
        // errorList is the JSON written when the run ended; it is unset when nothing was missed,
        // which leads to the first branch below.
        ArrayList<BackWordEntity> list = JsonFactory.fromJson(result.errorList, type);

        if (list == null || list.size() == 0) {
            // The add button is hidden in this branch, so addError is reachable only when
            // wordListAdapter has been created.
            binding.btAddWord.setVisibility(View.GONE);
            binding.tvErrorTitle.setVisibility(View.GONE);
            binding.finishLayout.setVisibility(View.VISIBLE);
            binding.btShare.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.btAddWord.setVisibility(View.VISIBLE);
            wordListAdapter = new WordListAdapter();
            binding.recyclerView.setAdapter(wordListAdapter);
            // Check mode lets onItemClick toggle isChecked on each row, and addError reads those
            // flags.
            wordListAdapter.setCheckMode(true);
            wordListAdapter.bindData(true, list);
            wordListAdapter.setOnItemClickListener(this);
        }

    }

    private void setTag(int result) {
        // The bands are 96 and up, 80 to 95, 60 to 79, and below 60; for example, a score of 85
        // gets the second, orange tag.
        if (result >= 96) {
            binding.resultTag.setText("太厉害了");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (result >= 80) {
            binding.resultTag.setText("你真棒");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (result >= 60) {
            binding.resultTag.setText("继续努力");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
            binding.resultTag.setBackgroundResource(R.drawable.rect_green_stoke);
        } else {
            binding.resultTag.setText("有待提高");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
            binding.resultTag.setBackgroundResource(R.drawable.rect_green_stoke);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_word:
                addError();
                break;
            case R.id.word_review:
                RxStation.bus("Book_word_notice").send(3);
                break;
            case R.id.word_next:
                RxStation.bus("Book_word_notice").send(4);
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
            case R.id.bt_share:
                // Sharing needs the downloaded book record for its name and icon; without that
                // record, nothing is shown.
                CourseBook download = BookDownloadDbAdapter.getInstance().getDownloadInfo(bookId);
                if (download != null) {
                    ShareDialog.getBookBdcDialog(this, download.course_name, download.ico, result.getScore()).show();
                }
                break;
        }
    }

    private void addError() {
        if (wordListAdapter.getCount() == 0) {
            showToast("没有错误单词");
            return;
        }
        int count = 0;
        // Every checked word is added as a new word and counted, and the count decides which toast
        // is shown.
        for (BackWordEntity errorEntity : wordListAdapter.getData()) {
            if (errorEntity.isChecked) {
                NewWordSyncUtils.getInstance().addWord(errorEntity.toNewWord());
                count++;
            }
        }
        if (count > 0) {
            showToast("已添加到生词本");
        } else {
            showToast("没有勾选单词");
        }

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        wordListAdapter.getItem(position).isChecked = !wordListAdapter.getItem(position).isChecked;
        // Passing a non-null payload lets the adapter rebind the row partially instead of fully.
        baseRecyclerAdapter.notifyItemChanged(position, "d");
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
