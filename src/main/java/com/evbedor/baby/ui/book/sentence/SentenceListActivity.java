/*
 * Lists the sentences of one unit, chosen by index from a unit list passed in the intent, and
 * drives the practice flow for it. refreshData checks access (free unit or membership) and fetches
 * the sentences. Its onNext binds them, stores the real count in the unit, updates the title and,
 * when isStartNext is set, launches ExerciseHomeActivity at the first sentence. Other screens
 * steer this one through the "book_sentence_notice" bus, handled in call: 1 opens preview
 * evaluation, 2 starts the exercise, 3 clears saved progress and restarts, and 4 moves to the next
 * non-header unit. A receiver registered in onResume and unregistered in onPause keeps the
 * adapter's playing-row highlight in step with the player.
 */
package com.evbedor.baby.ui.book.sentence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteSentenceListBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.sentence.exercise.ExerciseHomeActivity;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceExerciseSpellConfig;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceResultActivity;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;

import fliptables.FlipTableConverters;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class SentenceListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer>, View.OnClickListener {
    private CourseBook courseBook;
    private ArrayList<UnitEntity> unitEntities;
    private SentenceListAdapter sentenceListAdapter;
    /**
     * Index into unitEntities, which can contain header entries (isTop == 1) that navigation steps
     * over.
     */
    private int position;
    private boolean isNew;
    /**
     * Set only by step 4 so that the next successful load opens the exercise automatically;
     * cleared after every load and whenever the step is refused.
     */
    private boolean isStartNext;
    /**
     * Bus subscription that feeds call, released in onDestroy.
     */
    private Subscription receive;
    private ActivityReciteSentenceListBinding binding;

    public static void launch(Context context, CourseBook courseBook,
                              ArrayList<UnitEntity> unitEntityList,
                              boolean isNew, int position) {
        // A null list or a negative index starts nothing.
        if (unitEntityList == null || position < 0 || position > unitEntityList.size()) {
            return;
        }
        Intent intent = new Intent(context, SentenceListActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putParcelableArrayListExtra("unitEntities", unitEntityList);
        intent.putExtra("isNew", isNew);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteSentenceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.startSpeech.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.rank.setOnClickListener(this);

        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntities = getIntent().getParcelableArrayListExtra("unitEntities");
        isNew = getIntent().getBooleanExtra("isNew", false);
        position = getIntent().getIntExtra("position", 0);
        // updateTitle reads unitEntities.get(position), so the extras must be read before it.
        updateTitle();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        binding.swipeLayout.setOnRefreshListener(this::refreshData);
        sentenceListAdapter = new SentenceListAdapter(this);
        binding.recyclerView.setAdapter(sentenceListAdapter);
        refreshData();
        sentenceListAdapter.setOnItemClickListener(this);
        // This activity is the Action1, so each integer posted on the bus arrives in call.
        receive = RxStation.<Integer>bus("book_sentence_notice").subscribe(this);
    }

    // 头部标题
    private void updateTitle() {
        UnitEntity unitEntity = unitEntities.get(position);
        // The new format shows unit title, optional part name and count. For example, "Unit 1",
        // part "A" and 5 sentences give "Unit 1 - A(5个句子)"; without a part name it gives "Unit
        // 1(5个句子)".
        if (isNew) {
            if (TextUtils.isEmpty(unitEntity.partName)) {
                binding.titleContent.setText(MessageFormat.format("{0}({1}个句子)", unitEntity.two_unit_title, unitEntity.sentenceNum));
            } else {
                binding.titleContent.setText(MessageFormat.format("{0} - {1}({2}个句子)", unitEntity.two_unit_title, unitEntity.partName, unitEntity.sentenceNum));
            }
        } else {
            binding.titleContent.setText(MessageFormat.format("{0}({1}个句子)", unitEntity.title, unitEntity.sentenceNum));
        }
    }

    /**
     * Advances by one and skips a single header, stepping back if that passes the end. For
     * example, with [H1,a,H2,b] and position 1, it moves to 2, finds a header and lands on 3 (b),
     * then updates the title.
     */
    private void nextUnitEntity() {
        position++;
        if (unitEntities.get(position).isTop == 1) {
            position++;
        }
        if (unitEntities.size() <= position) {
            position--;
        } else {
            updateTitle();
        }
    }

    /**
     * Returns true once the request is issued and false when the unit is missing or locked, which
     * call(4) uses to decide whether to close the result screen.
     */
    private boolean refreshData() {
        UnitEntity unitEntity = unitEntities.get(position);
        if (unitEntity == null) {
            showToast("本课文句子已经练习完啦！");
            return false;
        }
        // A locked unit undoes the advance by stepping back one, and one more past a header,
        // clamped at 0. For example, [H1,a,H2,b] with b locked goes from 3 to 2 (header) to 1. The
        // pay dialog is attached to whatever activity AppManager reports as current.
        if (!unitEntity.isFree && !MembershipManager.getInstance().isMembership(1)) {
            position--;
            if (position < 0) position = 0;
            if (unitEntities.get(position).isTop == 1) {
                position--;
                if (position < 0) position = 0;
            }
            new PayVipDialog(AppManager.getAppManager().currentActivity()).setPositiveButton(v -> VipHomeActivity.launch(getThis())).show();
            return false;
        }
        // Sends unit id, the part id only for the new format (0 otherwise) and course id; the
        // refresh spinner is tied to swipeLayout.
        RetrofitMethods.getInstance().getBookSentenceList(new SwipeRefreshSubscriber<ArrayList<Sentence>>(binding.swipeLayout) {
            @Override
            public void onNext(ArrayList<Sentence> sentences) {
                sentenceListAdapter.bindData(true, sentences);
                UnitEntity unitEntity = unitEntities.get(position);
                // Replaces the count with the number actually loaded so the title matches the
                // list.
                unitEntity.sentenceNum = sentences.size();
                updateTitle();
                // Auto-start needs both a step-4 request and at least one sentence to open on.
                if (isStartNext && !sentences.isEmpty()) {
                    Sentence sentence = sentences.get(0);
                    ExerciseHomeActivity.launch(getThis(), courseBook, unitEntity.id, sentence.guide_top_id, sentence.guide_id, unitEntity.two_unit_id, unitEntity.partid, sentenceListAdapter.getData());
                }
                isStartNext = false;
            }

            private void printSentences(Subscriber subscriber) {
                // 定义要格式化的属性名
               Pattern pattern = Pattern.compile("getSpellEn|getStart|getEnd|getVoice_url");
               String table = FlipTableConverters.fromIterable(sentenceListAdapter.getData(), Sentence.class, null, pattern);
               System.err.print(table);
            }
        }, unitEntity.id, isNew ? unitEntity.partid : 0, courseBook.course_id);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    /**
     * Applies the same header skip and end clamp as nextUnitEntity without moving position, and
     * reports whether an entry exists at the resulting index.
     */
    public boolean isNextUnit() {
        if (position < unitEntities.size() - 1) {
            int i = position + 1;
            if (unitEntities.get(i).isTop == 1) {
                i++;
            }
            if (unitEntities.size() <= i) {
                i--;
            }
            UnitEntity unitEntity = unitEntities.get(i);
            if (unitEntity != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void call(Integer nextStep) {
        // Step numbers come from the bus; values other than 1 to 4 are ignored.
        if (nextStep == 1) {
            PreviewEvaluationActivity.launch(this, courseBook.course_id, sentenceListAdapter.getData());
        } else if (nextStep == 2) {
            UnitEntity unitEntity = unitEntities.get(position);
            ArrayList<Sentence> sentences = sentenceListAdapter.getData();
            if (sentences != null && !sentences.isEmpty()) {
                Sentence firstSentence = sentences.get(0);
                // A missing two_unit_id is filled from the first sentence, so the exercise and its
                // saved progress use a real key.
                if (unitEntity.two_unit_id <= 0) unitEntity.two_unit_id = firstSentence.twoUnitId;
                ExerciseHomeActivity.launch(this, courseBook, unitEntity.id, firstSentence.guide_top_id, firstSentence.guide_id, unitEntity.two_unit_id, unitEntity.partid, sentences);
            }
        } else if (nextStep == 3) {
            UnitEntity unitEntity = unitEntities.get(position);
            // Both the stored result and the spelling progress are cleared under the same
            // four-part key before the exercise restarts from the first sentence.
            BookTrainingManager.getInstance().clearRecord(courseBook.course_id, unitEntity.id, unitEntity.two_unit_id, unitEntity.partid);
            //清除拼写进度
            SentenceExerciseSpellConfig.getInstance().clearRecord(courseBook.course_id, unitEntity.id, unitEntity.two_unit_id, unitEntity.partid);
            ArrayList<Sentence> sentences = sentenceListAdapter.getData();
            if (sentences != null && !sentences.isEmpty()) {
                Sentence firstSentence = sentences.get(0);
                ExerciseHomeActivity.launch(this, courseBook, unitEntity.id, firstSentence.guide_top_id, firstSentence.guide_id, unitEntity.two_unit_id, unitEntity.partid, sentences);
            }
        } else if (nextStep == 4) {
            // Only advances when position is not the last index; at the end a toast is shown
            // instead.
            if (position < unitEntities.size() - 1) {
                isStartNext = true;
                nextUnitEntity();
                // Once the new unit is loading, the result screen is closed. If refreshData
                // refused, the flag is reset so a later pull-to-refresh does not auto-start.
                if (refreshData()) {
                    AppManager.getAppManager().finishActivity(SentenceResultActivity.class);
                } else {
                    isStartNext = false;
                }
            } else {
                showToast("本课文句子已经练习完啦！");
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // 播放句子
        Sentence.playSentence(sentenceListAdapter.getItem(position));
        sentenceListAdapter.setCurrentPlayPosition(position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.start_speech) {
            // A book with course_id 0 cannot use these features and gets a toast instead.
            if (tipBySimple()) return;
            PreviewEvaluationActivity.launch(this, courseBook.course_id, sentenceListAdapter.getData());
        } else if (id == R.id.start_btn) {
            if (tipBySimple()) return;
            call(2);
        } else if (id == R.id.rank) {
            // The rank list is scoped to the current unit's id and part id.
            OralRankActivity.launch(this, RankType.sentence, this.courseBook.course_id, unitEntities.get(position).id, unitEntities.get(position).partid);
        }
    }

    private boolean tipBySimple() {
        if (courseBook.course_id == 0) {
            showToast("请下载正式课本使用此功能");
            return true;
        }
        return false;
    }

    /**
     * A new receiver instance is created on every resume and unregistered on pause.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    @Override
    protected void onResume() {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Wrapped in a try because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.evbedor.baby.media.voice.broadcast".equals(action)) {
                int pla = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int cur_indie_play_id = intent.getIntExtra("cur_indie_play_id", 10);
                // Only broadcasts whose cur_indie_play_id is 10 are handled, and a missing extra
                // also defaults to 10. State 2 reapplies the current row, while states 3 and 6
                // clear the highlight with -1.
                if (cur_indie_play_id == 10) {
                    switch (pla) {
                        case 2:
                            sentenceListAdapter.setCurrentPlayPosition(sentenceListAdapter.currentPlayPosition);
                            break;
                        case 6:
                        case 3:
                            sentenceListAdapter.setCurrentPlayPosition(-1);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
