/*
 * Shows the word list for one class plan part and leads into the recite-word exercise. onCreate
 * reads a CourseBook and a PlanDetailEntity from the launching Intent, sets up the list adapter
 * and then fetches words from the server; the response fills the adapter. The adapter's words are
 * handed to NewReciteWordDetailActivity either when the recite button is tapped or when value 1
 * arrives on the NEW_RECITE_WORD_NOTICE bus. The adapter's playback broadcast receiver is
 * registered in onResume and unregistered in onPause, and the bus subscription is released in
 * onDestroy.
 */
package com.evbedor.baby.ui.class_.word;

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
import com.evbedor.baby.db.BookWordDbAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.recite.news.adapter.WordListAdapter;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

public class ClassReciteWordListActivity extends BaseActivity implements Action1<Integer> {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.menu_more)
    View mMenuMore;

    /**
     * Returning true asks BaseActivity for its guide background on this screen.
     */
    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CourseBook courseBook;
    private WordListAdapter wordListAdapter;
    private WordListAdapter.MusicPlayBroadcast musicPlayBroadcast;
    private PlanDetailEntity planDetailEntity;
    @BindView(R.id.recite_word)
    TextView mReciteWord;

    /**
     * Both objects go in as parcelable extras under the keys onCreate reads back, so starting the
     * screen any other way leaves it without the data it needs.
     */
    public static void launch(Context context, CourseBook courseBook, PlanDetailEntity planDetailEntity) {
        Intent intent = new Intent(context, ClassReciteWordListActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("planDetailEntity", planDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recite_word_list);
        ButterKnife.bind(this);
        // A failure while pausing the shared player is printed and ignored so the screen still
        // opens.
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMenuMore.setVisibility(View.GONE);
        mReciteWord.setText("开始做作业");

        courseBook = getIntent().getParcelableExtra("courseBook");
        planDetailEntity = getIntent().getParcelableExtra("planDetailEntity");

        // Interim title showing only the part id until the word count arrives in refreshData.
        mTitleContent.setText(String.format(Locale.CHINA, "第%d关", planDetailEntity.partId));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        wordListAdapter = new WordListAdapter(this, false);
        mRecyclerView.setAdapter(wordListAdapter);

        refreshData();
        receive = RxStation.<Integer>bus("NEW_RECITE_WORD_NOTICE").subscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wordListAdapter != null) {
            // A fresh receiver is made on every resume because onPause unregisters the previous
            // one; it is created as an inner instance of the adapter, tying the broadcasts to that
            // adapter.
            musicPlayBroadcast = wordListAdapter.new MusicPlayBroadcast();
            IntentFilter intentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            registerReceiver(musicPlayBroadcast, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
        }
    }

    /**
     * Set in onCreate and released in onDestroy.
     */
    private Subscription receive;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    /**
     * Bus callback: only the value 1 acts, closing any open ReciteWordResultActivity before
     * starting the detail screen again with the current list.
     */
    @Override
    public void call(Integer integer) {
        if (integer == 1) {
            AppManager.getAppManager().finishActivity(ReciteWordResultActivity.class);
            enterReciteWord();
        }
    }

    /**
     * Sends two independent requests whose responses may arrive in either order: the first fills
     * the adapter and retitles the screen, the second writes its returned list into the local word
     * table for the book.
     */
    private void refreshData() {
        // For newFlag 1 the request is scoped to partId and the plan's type; otherwise partId is
        // sent as 0 and type as 2. With newFlag 1, partId 3 and 12 words returned, the title shows
        // part 3 with a count of 12; any other newFlag shows unitName with the count instead.
        RetrofitMethods.getInstance().getWordListByPart(new RetrofitSubscriber<ArrayList<BackWordEntity>>() {
            @Override
            public void onNext(ArrayList<BackWordEntity> backWordEntities) {
                wordListAdapter.bindData(true, backWordEntities);
                if (planDetailEntity.newFlag == 1) {
                    mTitleContent.setText(String.format(Locale.CHINA, "第%d关(%d个单词)", planDetailEntity.partId, backWordEntities.size()));
                } else {
                    mTitleContent.setText(String.format(Locale.CHINA, "%s(%d个单词)", planDetailEntity.unitName, backWordEntities.size()));
                }
            }
        }, planDetailEntity.unitId, planDetailEntity.newFlag == 1 ? planDetailEntity.partId : 0, planDetailEntity.newFlag == 1 ? planDetailEntity.type : 2);
        RetrofitMethods.getInstance().getWordListDisturbance(new RetrofitSubscriber<ArrayList<BackWordEntity>>() {
            @Override
            public void onNext(ArrayList<BackWordEntity> backWordEntities) {
                BookWordDbAdapter.getInstance().updateTable(planDetailEntity.bookId, (List) backWordEntities);
            }
        }, planDetailEntity.bookId);
    }

    @OnClick({R.id.title_goback, R.id.recite_word, 2131363723})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.recite_word: {
                enterReciteWord();
            }
            break;
        }
    }

    /**
     * Passes the words the adapter currently holds, together with the plan's hid.
     */
    private void enterReciteWord() {
        NewReciteWordDetailActivity.launch(this, courseBook, planDetailEntity, planDetailEntity.hid, wordListAdapter.getData());
    }

    /**
     * Returns true and shows a toast when course_id is 0, signalling the caller to stop; otherwise
     * it returns false with no side effect.
     */
    private boolean tipBySimple() {
        if (courseBook.course_id == 0) {
            showToast("请下载正式课本使用此功能");
            return true;
        }
        return false;
    }
}
