/*
 * Shows the score report after a word-recitation run and saves and uploads its outcome. onCreate
 * reads the book id, unit and word list from the Intent, then loads the stored ReciteWordResult
 * for that unit's partid and closes at once if there is none. A partid above zero is treated as a
 * unit practice: the unit's flower count is saved and posted, and a server rank is shown.
 * Otherwise the screen becomes the wrong-word review report, which counts newly mastered words
 * instead. onCreate calls initView before it reads totalLevel3, and it starts
 * WordCommitManagerNew.startSync to upload every unsent result.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.databinding.ActivityReciteWordResultNewBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.adapter.WordListAdapter;
import com.evbedor.baby.ui.book.recite.news.entity.PartEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ReciteWordResultActivity extends BaseActivity implements View.OnClickListener {

    private int bookId;        //书本ID
    private UnitEntity unitEntity;
    private ReciteWordResult result;
    int scoreSize;
    int totalLevel3;
    private boolean nextUnit;
    private ActivityReciteWordResultNewBinding binding;
    private ArrayList<BackWordEntity> wordEntities;
    private WordListAdapter.MusicPlayBroadcast musicPlayBroadcast;
    private WordListAdapter wordListAdapter;

    /**
     * The unitEntity extra is required, because onCreate reads its partid without a null check.
     * The word list travels as a Parcelable list.
     */
    public static void launch(Context context, int bookId, UnitEntity unitEntity, ArrayList<BackWordEntity> wordEntities) {
        Intent intent = new Intent(context, ReciteWordResultActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitEntity", unitEntity);
        intent.putParcelableArrayListExtra("wordEntities", wordEntities);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bookId extra falls back to 0.
        bookId = getIntent().getIntExtra("bookId", 0);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        wordEntities = getIntent().getParcelableArrayListExtra("wordEntities");
        binding = ActivityReciteWordResultNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.wordReview.setOnClickListener(this);
        binding.wordNext.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.btShare.setOnClickListener(this);
        this.scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        // Results are keyed by book and partid. If nothing is stored, the activity finishes before
        // initView, so wordListAdapter stays null and onResume registers no receiver.
        this.result = ReciteWordManager.getInstance().getReciteWordResult(bookId, unitEntity.partid);
        if (result == null) {
            finish();
            return;
        }
        if (unitEntity.partid > 0) {
            // The flower value comes from result.point. The entity is saved locally and also
            // posted on EventBus, so any open subscribers see the new unit state.
            PartEntity partEntity = new PartEntity(bookId, unitEntity.partid, FlowerUtils.getFlower(result.point));
            ReciteWordManager.getInstance().savePartEntity(partEntity);
            EventBus.getDefault().post(partEntity);
        } else {
            // For a review run, the map screen (if it is still open) is flagged as reviewed.
            ReciteMapActivity reciteMapActivity = AppManager.getActivity(ReciteMapActivity.class);
            if (reciteMapActivity != null) {
                reciteMapActivity.isReview = true;
            }
        }
        initView();
        //记忆列表
        NewReciteWordListActivity reciteWordListActivity = AppManager.getActivity(NewReciteWordListActivity.class);
        if (reciteWordListActivity != null) {
            // The word-list screen decides whether a next unit exists. This sets both the button
            // label and what word_next does in onClick. If that screen is not open, nextUnit stays
            // false and the layout's own label is kept.
            nextUnit = reciteWordListActivity.isNextUnit();
            if (nextUnit) {
                binding.wordNext.setText("下一单元");
            } else {
                binding.wordNext.setText("返回");
            }
        }
        //上传成绩
        WordCommitManagerNew.startSync();
        if (unitEntity.partid > 0) {
            // The rank request sends the book id, partid and score. The text only becomes visible
            // in onNext. For example, rank 3 and per 75 read as "3名" and "75%"; %% prints a
            // literal percent sign.
            RetrofitMethods.getInstance().getNewWordBeatInfo(new RetrofitSubscriber<ResultRankInfo>() {
                @Override
                public void onNext(ResultRankInfo resultRankInfo) {
                    binding.rankDesc.setVisibility(View.VISIBLE);
                    binding.rankDesc.setText(Html.fromHtml(String.format(Locale.CHINESE, "你本次成绩排名<font color='#FC7217' >%d名</font>\n打败了其他<font color='#FC7217' >%d%%</font>的同学", resultRankInfo.rank, resultRankInfo.per)));
                }
            }, this.bookId, unitEntity.partid, result.point);
        } else {
            // totalLevel3 was filled by initView above. For example, 7 level-3 words in the review
            // list give "又掌握了7个单词", while 0 hides the line.
            if (totalLevel3 > 0) {
                binding.rankDesc.setVisibility(View.VISIBLE);
                binding.rankDesc.setText(Html.fromHtml(String.format(Locale.CHINA, "您本次又掌握了<font color='#FC7217' >%d个</font>单词", totalLevel3)));
            } else {
                binding.rankDesc.setVisibility(View.GONE);
            }
            binding.titleContent.setText("错词复习报告");
            binding.tvErrorTitle.setText("错词复习统计");
            binding.reCountTitle.setVisibility(View.GONE);
            binding.reCount.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the score header and the word list. It chooses which words to show by mode, and it
     * shows the finish panel when no rows remain.
     */
    private void initView() {
        final int primaryColor = getResources().getColor(R.color.colorPrimary);
        binding.progress.setProgress(result.point);
        binding.time.setText(TimeUtils.getFormatRecordM(result.used_time));
        binding.reCount.setText(MessageFormat.format("{0}次", result.reCount));
        binding.score.setText(SpannableUtils.setNumberColor(primaryColor, scoreSize, result.point + "分"));
        setTag(result.point);

        // The third argument is true only when unitEntity.flag is 1.
        wordListAdapter = new WordListAdapter(this, true, unitEntity.flag == 1);
        binding.recyclerView.setAdapter(wordListAdapter);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));

        // Unit mode lists only the words still below level 3. For example, 10 words with 7 at
        // level 3 give 3 rows.
        if (unitEntity.partid > 0) {
            ArrayList<BackWordEntity> level12 = new ArrayList<>();
            for (BackWordEntity s : this.wordEntities) {
                if (s.level == 3) {
                    continue;
                }
                level12.add(s);
            }
            wordListAdapter.bindData(true, level12);
        } else {
            // Review mode keeps every word but counts the level-3 ones, for the mastered-words
            // line in onCreate.
            totalLevel3 = 0;
            for (BackWordEntity s : wordEntities) {
                if (s.level == 3) {
                    totalLevel3++;
                }
            }
            wordListAdapter.bindData(true, wordEntities);
        }

        // An empty list means nothing was left to show. The list is replaced by the finish layout
        // and the share button.
        if (wordListAdapter.getCount() == 0) {
            binding.tvErrorTitle.setVisibility(View.GONE);
            binding.finishLayout.setVisibility(View.VISIBLE);
            binding.btShare.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        // The start button appears only in review mode and just closes the screen. commonLayout
        // appears only in unit mode.
        if (unitEntity.partid > 0) {
            binding.startBtn.setVisibility(View.GONE);
            binding.commonLayout.setVisibility(View.VISIBLE);
        } else {
            binding.startBtn.setVisibility(View.VISIBLE);
            binding.commonLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Picks the label and its colours from the score: 96 and up, 80–95, 60–79, below 60. For
     * example, 85 gives "你真棒" with the orange style, and 60 gives "继续努力" with green.
     */
    private void setTag(int point) {
        if (point >= 96) {
            binding.resultTag.setText("太厉害了");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (point >= 80) {
            binding.resultTag.setText("你真棒");
            binding.resultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (point >= 60) {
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
    protected void onResume() {
        super.onResume();
        if (wordListAdapter != null) {
            // A new receiver, bound to the current adapter, is made on every resume. It is
            // registered for the voice broadcast action and removed again in onPause, so audio
            // events reach the list only while the screen is in front.
            musicPlayBroadcast = wordListAdapter.new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            registerReceiver(musicPlayBroadcast, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when RU.allowClick(350L) lets them through.
        if (RU.allowClick(350L)) {
            int id = v.getId();
            if (id == R.id.title_goback || id == R.id.start_btn) {
                finish();
            } else if (id == R.id.menu_more || id == R.id.bt_share) {
                // Sharing needs the book's locally stored download info for its name and icon. If
                // there is none, no dialog appears.
                CourseBook courseBook = BookDownloadDbAdapter.getInstance().getDownloadInfo(this.bookId);
                if (courseBook != null) {
                    ShareDialog.getBookBdcNewDialog(this, courseBook.course_name, courseBook.ico, result.point).show();
                }
            } else if (id == R.id.word_review) {
                // 1 on this bus asks listeners to review the words again. word_next sends 2 when a
                // next unit exists, and closes this screen otherwise.
                RxStation.bus("NEW_RECITE_WORD_NOTICE").send(1);
            } else if (id == R.id.word_next) {
                if (nextUnit) {
                    RxStation.bus("NEW_RECITE_WORD_NOTICE").send(2);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Gson target for the rank response. Each field is filled from the JSON key of the same name.
     */
    public static class ResultRankInfo {
        @SerializedName("practice_num")
        public int practice_num;
        @SerializedName("rank")
        public int rank;
        @SerializedName("per")
        public int per;
    }

}
