/*
 * Shows a finished word dictation: the score, a colored count summary and a two-column grid of the
 * words. It opens either with a lesson, photo result, extra-word count and dictation result passed
 * as extras, or with a history id whose details are then fetched from the server. Both paths feed
 * setResultText, which fixes the score later shown by the share dialog, and both fill sectionId
 * and bookid, which the share request and the ranking screen use. Tapping a word's action button
 * looks it up and adds it to the new-word list.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.dictation.adapter.DictationResultAdapter;
import com.evbedor.baby.ui.dictation.entity.DictationHistoryDetail;
import com.evbedor.baby.ui.dictation.entity.DictationResult;
import com.evbedor.baby.ui.dictation.entity.DictationShareData;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * 单词听写结果页
 */
public class WordDictationResultActivity extends
        BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ranking)
    TextView tvTitleRanking;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;

    private DictationUnit.ChildBean lesson;
    private PhotoResult photoResult;
    private DictationResult dictationResult;
    private DictationResultAdapter dictationResultAdapter;
    /**
     * Signed difference in word count: positive means extra words were written, negative means
     * words were left out.
     */
    private int extraNum;
    /**
     * Set only by setResultText, so the share dialog shows 0 until the result text has been built.
     */
    private int score;
    private int sectionId;
    private int bookid;
    private String historyId;
    private Subscription subscription;

    /**
     * Starts a live result; if any of the three objects is null it returns quietly and nothing
     * opens.
     */
    public static void launch(Context context, DictationUnit.ChildBean lesson, PhotoResult photoResult, int extraNum, DictationResult dictationResult) {
        if (lesson == null || photoResult == null || dictationResult == null) {
            return;
        }
        Intent intent = new Intent(context, WordDictationResultActivity.class);
        intent.putExtra("lesson", lesson);
        intent.putExtra("photoResult", photoResult);
        intent.putExtra("extraNum", extraNum);
        intent.putExtra("dictationResult", dictationResult);
        context.startActivity(intent);
    }

    /**
     * Starts history mode, where onCreate loads the whole result from the server by this id.
     */
    public static void launch(Context context, String historyId) {
        if (historyId == null) {
            return;
        }
        Intent intent = new Intent(context, WordDictationResultActivity.class);
        intent.putExtra("historyId", historyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_dictation_result);
        ButterKnife.bind(this);
        historyId = getIntent().getStringExtra("historyId");
        rcvResult.setLayoutManager(new GridLayoutManager(this, 2));
        rcvResult.setHasFixedSize(true);
        dictationResultAdapter = new DictationResultAdapter(this);
        dictationResultAdapter.setOnItemClickListener(this);
        rcvResult.setAdapter(dictationResultAdapter);

        // A history id selects history mode; without one the page runs on the extras from the live
        // launch.
        if (historyId == null) {
            lesson = getIntent().getParcelableExtra("lesson");
            // The ids are copied only when the lesson extra exists, and stay 0 otherwise.
            if (lesson != null) {
                sectionId = lesson.sectionid;
                bookid = lesson.bookid;
            }
            photoResult = getIntent().getParcelableExtra("photoResult");
            extraNum = getIntent().getIntExtra("extraNum", 0);
            dictationResult = getIntent().getParcelableExtra("dictationResult");
            initData();
        } else {
            initHistory();
        }
    }

    private void initHistory() {
        getHistoryResult(historyId);
    }


    private void initData() {
        tvLessonName.setText(lesson.two_section);
        List<DictationWord> results = new ArrayList<>();
        // Scored, not-scored and extra words are joined in this order, so the grid lists them in
        // the same order.
        results.addAll(dictationResult.scoredWords);
        results.addAll(dictationResult.notScoredWords);
        results.addAll(dictationResult.extraWords);
        dictationResultAdapter.bindData(true, results);
        setResultText(photoResult.total_num, photoResult.right_num, extraNum, dictationResult);
    }

    private void setResultText(int totalNum, int rightNum, int extraNum, DictationResult result) {
        int fontSize = DensityUtil.dip2px(this, 16);
        // The wrong count is the size of the not-scored list, and 0 when the result or that list
        // is null.
        int wrongNum = (result == null || result.notScoredWords == null) ? 0 : result.notScoredWords.size();
        String sRightNum = String.format(Locale.CHINESE, "<font size='%dpx' color='#00CC66'>%d</font>", fontSize, rightNum);
        String sWrongNum = String.format(Locale.CHINESE, "<font size='%dpx' color='#FF3300'>%d</font>", fontSize, wrongNum);
        // Only the size of the difference is shown; the sign picks the wording below, so an
        // extraNum of -2 shows 2 with the "fewer written" text.
        String sDiffNum = String.format(Locale.CHINESE, "<font size='%dpx' color='#5E676E'>%d</font>", fontSize, Math.abs(extraNum));
        // The three branches differ only in the last clause: extra written, fewer written, or none
        // when the counts match.
        if (extraNum > 0) {
            tvResult.setText(Html.fromHtml(String.format("共%d个单词，正确 %s 个，错误 %s 个，多写 %s 个"
                    , totalNum, sRightNum, sWrongNum, sDiffNum)));
        } else if (extraNum < 0) {
            tvResult.setText(Html.fromHtml(String.format("共%d个单词，正确 %s 个，错误 %s 个，少写 %s 个"
                    , totalNum, sRightNum, sWrongNum, sDiffNum)));
        } else {
            tvResult.setText(Html.fromHtml(String.format("共%d个单词，正确 %s 个，错误 %s 个"
                    , totalNum, sRightNum, sWrongNum)));
        }

        // Percentage of correct words, cut down to an int: 7 right of 9 gives 77.77, shown as 77.
        this.score = (int) (rightNum * 1.0f / (totalNum * 1.0f) * (100));

        tvScore.setText(score + "");
    }

    @OnClick({R.id.iv_back, R.id.tv_ranking, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.iv_back:
                // The course info screen is closed along with this one, so going back skips past
                // it; onBackPressed does the same.
                AppManager.getAppManager().finishActivity(DictationCourseInfoActivity.class);
                finish();
                break;
            case R.id.tv_ranking:
                // In history mode this lesson is the one rebuilt from the response, holding only
                // the section and book ids.
                DictationRankingActivity.launch(this, lesson);
                break;
            default:
                break;

        }

    }

    private void showShareDialog() {
        getShareData();
    }

    private void getShareData() {
        // The dialog is built only when the share data arrives, using the score as it stands at
        // that moment.
        RetrofitMethods.getInstance().getDictationShareData(new ProgressSubscriber<DictationShareData>() {

            @Override
            public void onNext(DictationShareData dictationShareData) {
                new DictationShareDialog(WordDictationResultActivity.this, dictationShareData, score)
                        .build()
                        .show();
            }
        }, sectionId, bookid);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back handling with the same double close as the back icon.
        AppManager.getAppManager().finishActivity(DictationCourseInfoActivity.class);
        finish();
    }

    /**
     * 获取听写历史
     */
    private void getHistoryResult(String id) {
        // Cancels a request still in flight, so only the latest response fills the views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription =
                RetrofitMethods.getInstance().wordDictationHistoryDetail(new ProgressSubscriber<DictationHistoryDetail>() {

                    @Override
                    public void onNext(DictationHistoryDetail data) {
                        tvLessonName.setText(data.two_section);

                        // The extra count comes from the response's more_num, with the same sign
                        // rule as the live path.
                        setResultText(data.total_num, data.right_num, data.more_num, data.result);

                        List<DictationWord> results = new ArrayList<>();
                        // With a null result the grid is bound to an empty list rather than left
                        // with old items.
                        if (data.result != null) {
                            results.addAll(data.result.scoredWords);
                            results.addAll(data.result.notScoredWords);
                            results.addAll(data.result.extraWords);
                        }
                        dictationResultAdapter.bindData(true, results);
                        // The ids used for sharing and the ranking are taken from the response,
                        // since history mode has no lesson extra.
                        sectionId = data.sectionid;
                        bookid = data.bookid;
                        // A bare lesson holding only the two ids gives the ranking button
                        // something to pass on in history mode.
                        lesson = new DictationUnit.ChildBean();
                        lesson.sectionid = sectionId;
                        lesson.bookid = bookid;
                    }
                }, id);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        int id = v.getId();
        // Only taps on the item's action view start a lookup; taps elsewhere in the row are
        // ignored.
        if (id == R.id.tv_item_action) {
            DictationWord dictationWord = dictationResultAdapter.getItem(position);
            if (dictationWord != null) {
                searchWord(dictationWord, position);
            }
        }
    }

    /**
     * 查询单词信息
     */
    private void searchWord(DictationWord dictationWord, int position) {
        RetrofitMethods.getInstance().getWordInfo(new ProgressSubscriber<WordSearchEntity>() {
            @Override
            public void onNext(WordSearchEntity entity) {
                // When the lookup returns no word, nothing is added and no message is shown.
                NewWordEntity word = entity.word;

                NewWordEntity newWordEntity = dictationWord.trans2NewWordEntity();
                if (word != null) {
                    // The returned entry keeps its looked-up details, but its spelling, first
                    // letter and timestamps are replaced with those from the dictated word.
                    word.word = newWordEntity.word;
                    word.firstChar = newWordEntity.firstChar;
                    word.created_time = newWordEntity.created_time;
                    word.updatetime = newWordEntity.updatetime;

                    NewWordSyncUtils.getInstance().addWord(word);
                    ToastUtils.showShortToast("添加成功");
                    // The row is refreshed so the adapter can redraw it now that the word has been
                    // added.
                    dictationResultAdapter.notifyItemChanged(position);
                }
            }
        }, dictationWord.word);
    }


}
