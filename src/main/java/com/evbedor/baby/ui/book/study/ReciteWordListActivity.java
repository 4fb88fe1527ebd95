/*
 * Shows the words of one unit, picked by index from the unit list the home screen passes, and
 * loads them from the server by unit id. Buttons open study, the spelling check, the ranking and
 * the recite test. Study, spelling, the test and tapping a word are blocked for a book whose
 * course_id is 0. Other screens post codes 1 to 4 on the "Book_word_notice" bus. Codes 1 and 3
 * repeat spelling or the test for the current unit, while 2 and 4 move to the next unit, reload it
 * and start the matching step once its words arrive. The bus subscription lives from onCreate
 * until onDestroy.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteWordListBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.word.ReciteWordDetailActivity;
import com.evbedor.baby.ui.book.recite.word.ReciteWordResultActivity;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.word.WordPlayActivity;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class ReciteWordListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer>, View.OnClickListener {


    /**
     * A null list or an index outside 0..size-1 starts nothing, so onCreate's get(position) is
     * within range when it is opened through here.
     */
    public static void launch(Context context, CourseBook courseBook, ArrayList<UnitEntity> unitEntities, int position) {
        if (unitEntities == null || position < 0 || position >= unitEntities.size()) return;
        Intent intent = new Intent(context, ReciteWordListActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putParcelableArrayListExtra("unitEntities", unitEntities);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private Subscription receive;
    private CourseBook courseBook;
    private ArrayList<UnitEntity> unitEntities;
    private WordListAdapter wordListAdapter;
    private int position;
    // Code 2 or 4 waiting for the next unit's words, 0 when none.
    private int pendingNext;

    private ActivityReciteWordListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.wordStudy.setOnClickListener(this);
        binding.wordSpelling.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.reciteWord.setOnClickListener(this);

        // Any exception from pausing the shared player is printed and ignored.
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntities = getIntent().getParcelableArrayListExtra("unitEntities");
        position = getIntent().getIntExtra("position", 0);
        binding.titleContent.setText(unitEntities.get(position).title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        wordListAdapter = new WordListAdapter();
        binding.recyclerView.setAdapter(wordListAdapter);
        // The click listener is set after the first load has started; the adapter is already
        // attached at that point, so the results have somewhere to go.
        refreshData();
        wordListAdapter.setOnItemClickListener(this);
        // Subscribes this activity as the Action1 that receives the bus codes in call; the
        // returned Subscription is kept so onDestroy can release it.
        receive = RxStation.<Integer>bus("Book_word_notice").subscribe(this);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Has no bounds check of its own. Both callers first check position < size - 1, so for example
     * with 3 units it moves only from index 0 or 1.
     */
    private void nextUnitEntity() {
        position++;
        binding.titleContent.setText(unitEntities.get(position).title);
    }

    /**
     * Reads the unit at the current position when the request is built, so changing position
     * beforehand (as codes 2 and 4 do) fetches the next unit's words.
     */
    private void refreshData() {
        final UnitEntity unitEntity = unitEntities.get(position);
        RetrofitMethods.getInstance().getWordListByPart(new ProgressSubscriber<ArrayList<BackWordEntity>>() {

            @Override
            public void onNext(ArrayList<BackWordEntity> backWordEntities) {
                wordListAdapter.bindData(true, backWordEntities);
                // The pending code is read and reset before acting, so only the reply that follows
                // a code 2 or 4 starts a step. For example, code 2 at index 1 of 3 moves to index
                // 2, sets 2, and this reply launches the spelling check with index 2's fresh
                // words, then leaves 0.
                int next = pendingNext;
                pendingNext = 0;
                if (next == 2) {
                    AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
                    // Any spelling result screen is finished first, so a single result screen
                    // remains for the new unit.
                    WordSpellActivity.launchCheck(ReciteWordListActivity.this, courseBook.course_id, unitEntities.get(position), wordListAdapter.getData());
                } else if (next == 4) {
                    AppManager.getAppManager().finishActivity(ReciteWordResultActivity.class);
                    enterReciteWord();
                }
            }

        }, unitEntity.id, 0, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling call on a destroyed activity.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    public void call(Integer type) {
        // Code 1 closes the spelling result screen and reopens spelling through launch rather than
        // launchCheck, using the current unit's loaded words.
        if (type == 1) {
            AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
            WordSpellActivity.launch(this, courseBook.course_id, unitEntities.get(position), wordListAdapter.getData());
        } else if (type == 2) {
            if (position < unitEntities.size() - 1) {
                // Position and title move forward before refreshData, so the request and the
                // launch after its reply use the next unit.
                nextUnitEntity();
                pendingNext = 2;
                refreshData();
            } else {
                showToast("本课文单词已经听写完啦！");
            }
        } else if (type == 3) {
            // Code 3 closes the test result screen and clears the saved results for this course
            // and unit before the test starts again.
            AppManager.getAppManager().finishActivity(ReciteWordResultActivity.class);
            ReciteWordManager.getInstance().cleanResult(courseBook.course_id, unitEntities.get(position).id);
            //测一测
            enterReciteWord();
        } else if (type == 4) {
            if (position < unitEntities.size() - 1) {
                nextUnitEntity();
                pendingNext = 4;
                refreshData();
            } else {
                showToast("本课文单词已经测试完了！");
            }
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Tapping a word opens the player at that word's index within the loaded list.
        if (tipBySimple()) return;
        WordPlayActivity.launch(this, wordListAdapter.getData(), position);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_goback) {
            finish();
        } else if (i == R.id.word_study) {
            if (tipBySimple()) return;
            WordPlayActivity.launch(this, wordListAdapter.getData());
        } else if (i == R.id.word_spelling) {
            if (tipBySimple()) return;
            WordSpellActivity.launchCheck(this, courseBook.course_id, unitEntities.get(position), wordListAdapter.getData());
        } else if (i == R.id.menu_more) {
            // The ranking opens without the course_id check, using word rank type, the course id
            // and the current unit id.
            OralRankActivity.launch(this, RankType.word, courseBook.course_id, unitEntities.get(position).id);

        } else if (i == R.id.recite_word) {
            if (tipBySimple()) return;
            enterReciteWord();
        }
    }


    /**
     * Needs at least 4 loaded words; with 3, for example, it shows a toast and launches nothing.
     * The test gets the course id, the current unit id and the adapter's word list.
     */
    private void enterReciteWord() {
        if (wordListAdapter.getCount() < 4) {
            showToast("不足4道题目，无法进行测试");
            return;
        }
        wordListAdapter.getCount();
        ArrayList<BackWordEntity> list = wordListAdapter.getData();
        //进行单词测试
        ReciteWordDetailActivity.launchChecked(this, courseBook.course_id, unitEntities.get(position).id, list);
    }

    /**
     * Returns true and shows a toast when course_id is 0, and each caller then returns without
     * opening its screen.
     */
    private boolean tipBySimple() {
        if (courseBook.course_id == 0) {
            showToast("请下载正式课本使用此功能");
            return true;
        }
        return false;
    }

}
