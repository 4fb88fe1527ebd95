/*
 * Shows the sentences of one class-plan part, fetched from the server, and sends the user into
 * preview, exercise or reset-and-redo screens. launch packs a CourseBook and a PlanDetailEntity
 * into the intent. onCreate reads them back, pauses the shared player, builds the list and
 * subscribes to the "book_sentence_notice" bus, whose integer codes are handled in call. Tapping a
 * row plays that sentence and marks it current. A receiver registered in onResume and removed in
 * onPause moves or clears that playing mark, and the bus subscription is dropped in onDestroy.
 */
package com.evbedor.baby.ui.class_.sentence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.sentence.PreviewEvaluationActivity;
import com.evbedor.baby.ui.book.sentence.SentenceListAdapter;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.utils.ItemDecorationUtils;

import fliptables.FlipTableConverters;

import java.util.ArrayList;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity is both the list's click listener and the bus subscriber, so call receives the
 * integers sent on "book_sentence_notice".
 */
public class ClassSentenceHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer> {


    private SentenceListAdapter sentenceListAdapter;

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * A new receiver is created on every onResume and unregistered in the matching onPause.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    private CourseBook courseBook;
    private PlanDetailEntity planDetailEntity;
    /**
     * Kept so onDestroy can end the bus subscription made in onCreate.
     */
    private Subscription receive;


    /**
     * The extra keys must match the ones onCreate reads with getParcelableExtra, so both objects
     * travel as Parcelables.
     */
    public static void launch(Context context, CourseBook courseBook, PlanDetailEntity planDetailEntity) {
        Intent intent = new Intent(context, ClassSentenceHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("planDetailEntity", planDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_sentence_home);
        ButterKnife.bind(this);
        // Any exception from pausing the shared player is printed and ignored, so the screen still
        // opens.
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        courseBook = getIntent().getParcelableExtra("courseBook");
        planDetailEntity = getIntent().getParcelableExtra("planDetailEntity");
        // The title is the plan title followed by its sentence count, e.g. "Unit 1(5个句子)".
        mTitleContent.setText(String.format("%s(%d个句子)", planDetailEntity.title, planDetailEntity.sentenceNum));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        sentenceListAdapter = new SentenceListAdapter(this);
        mRecyclerView.setAdapter(sentenceListAdapter);
        refreshData();
        sentenceListAdapter.setOnItemClickListener(this);
        // The codes 1, 2 and 3 are handled in call. The result screen sends 3 when the user
        // chooses to redo the part.
        receive = RxStation.<Integer>bus("book_sentence_notice").subscribe(this);
    }

    /**
     * Requests the sentences for the plan's unitId and partId and the book's course_id, and passes
     * each list received to the adapter's bindData with true.
     */
    private void refreshData() {
        RetrofitMethods.getInstance().getBookSentenceList(new RetrofitSubscriber<ArrayList<Sentence>>() {
            @Override
            public void onNext(ArrayList<Sentence> list) {
                sentenceListAdapter.bindData(true, list);
            }

            private void printSentenceTable(Subscriber subscriber) {
                Pattern p = Pattern.compile("getSpellEn|getStart|getEnd|getVoice_url");
                String tabArray = FlipTableConverters.fromIterable(sentenceListAdapter.getData(), Sentence.class, null, p);
                System.err.print(tabArray);
            }

        }, planDetailEntity.unitId, planDetailEntity.partId, courseBook.course_id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only while the subscription is still active.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    public void call(Integer integer) {
        if (integer == 1) {
            PreviewEvaluationActivity.launch(this, courseBook.course_id, sentenceListAdapter.getData());
        } else if (integer == 2) {
            ClassExerciseHomeActivity.launch(this, courseBook.course_id, planDetailEntity.unitId, planDetailEntity.twoUnitId, planDetailEntity.partId, sentenceListAdapter.getData(), planDetailEntity.hid);
        } else if (integer == 3) {
            // The clearing runs before the launch so the new exercise does not pick up the
            // previous attempt's result or progress.
            ClassBookTrainingManager.getInstance().clearResult(planDetailEntity.hid, courseBook.course_id, planDetailEntity.unitId, planDetailEntity.twoUnitId, planDetailEntity.partId);
            ClassBookTrainingManager.getInstance().clearRecord(planDetailEntity.hid, courseBook.course_id, planDetailEntity.unitId, planDetailEntity.twoUnitId, planDetailEntity.partId);

            ClassSentenceExerciseSpellConfig.getInstance().clearRecord(planDetailEntity.hid, courseBook.course_id, planDetailEntity.unitId, planDetailEntity.twoUnitId, planDetailEntity.partId);
            ClassExerciseHomeActivity.launch(this, courseBook.course_id, planDetailEntity.unitId, planDetailEntity.twoUnitId, planDetailEntity.partId, sentenceListAdapter.getData(), planDetailEntity.hid);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Only the tapped row is marked here. The playback broadcast later re-applies or clears
        // the mark.
        Sentence.playSentence(sentenceListAdapter.getItem(position));
        sentenceListAdapter.setCurrentPlayPosition(position);
    }

    @OnClick({R.id.title_goback, R.id.word_study, R.id.word_spelling, R.id.menu_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;

            case R.id.word_study:
                // tipBySimple returns true after showing its toast, which blocks the action.
                if (!tipBySimple()) {
                    PreviewEvaluationActivity.launch(this, courseBook.course_id, sentenceListAdapter.getData());
                }
                break;

            case R.id.word_spelling:
                if (!tipBySimple()) {
                    // Reuses the same path as bus code 2.
                    call(2);
                }
                break;

            case R.id.menu_more:
                // The rank screen opens even for a course_id of 0, because no tipBySimple check is
                // made here.
                OralRankActivity.launch(this, RankType.sentence, courseBook.course_id, planDetailEntity.unitId);
                break;
        }
    }

    /**
     * A course_id of 0 gets a toast asking the user to download the full textbook, and the method
     * returns true so the caller stops.
     */
    private boolean tipBySimple() {
        if (courseBook.course_id == 0) {
            showToast("请下载正式课本使用此功能");
            return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only broadcasts with this exact action reach the receiver.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception from unregistering is printed and ignored.
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.evbedor.baby.media.voice.broadcast".equals(action)) {
                int playstate = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // The id defaults to 10, so a broadcast without "cur_indie_play_id" is handled
                // like one for this screen.
                int pid = intent.getIntExtra("cur_indie_play_id", 10);
                if (pid == 10) {
                    switch (playstate) {
                        case 2:
                            // State 2 re-sets the adapter's own current position so the row
                            // refreshes. States 3 and 6 clear the mark with -1, and every other
                            // state is ignored.
                            sentenceListAdapter.setCurrentPlayPosition(sentenceListAdapter.currentPlayPosition);
                            break;
                        case 3:
                        case 6:
                            sentenceListAdapter.setCurrentPlayPosition(-1);
                            break;
                    }
                }
            }

        }
    }
}
