/*
 * Shows the stored result of a class word-recitation task: score, time, repeat count and the words
 * whose level is not 3. From here the user can submit the result to the server, redo the task, or
 * share the score. Submitting has two stages. ClassWordCommitManager first syncs local data, which
 * sets isSync to 1. commitOperation then posts the work and sets isSync to 2. checkCommitOperation
 * picks the stage from isSync, and the shared isAutoCommit flag lets a sync started by a confirmed
 * submit go straight on to the post.
 */
package com.evbedor.baby.ui.class_.word;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.recite.news.adapter.WordListAdapter;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.RoundProgressBar;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ReciteWordResultActivity extends BaseActivity {

    @BindView(R.id.result_tag)
    TextView mResultTag;
    @BindView(R.id.progress)
    RoundProgressBar mProgress;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.tv_error_title)
    TextView mTvErrorTitle;
    @BindView(R.id.re_count)
    TextView mReCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.start_btn)
    TextView mStartBtn;
    @BindView(R.id.finishLayout)
    TextView mFinishLayout;
    @BindView(R.id.bt_share)
    TextView mBtShare;
    @BindView(R.id.common_layout)
    View mCommonLayout;
    private WordListAdapter wordListAdapter;
    /**
     * Score record loaded in onCreate; its isSync value decides which buttons show and which
     * submit stage runs.
     */
    private ReciteWordResult result;
    private WordListAdapter.MusicPlayBroadcast musicPlayBroadcast;

    private CourseBook courseBook;
    private PlanDetailEntity planDetailEntity;
    private String hid;
    @BindDimen(R.dimen.scoreSize)
    int scoreSize;
    /**
     * Words passed in through launch; initView lists every one whose level is not 3.
     */
    private ArrayList<BackWordEntity> wordEntities;

    /**
     * Stores all four values under the keys that onCreate reads back with getParcelableExtra,
     * getStringExtra and getParcelableArrayListExtra.
     */
    public static void launch(Context from, CourseBook courseBook, PlanDetailEntity planDetailEntity, String hid, ArrayList<BackWordEntity> wordEntities) {
        Intent intent = new Intent(from, ReciteWordResultActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("planDetailEntity", planDetailEntity);
        intent.putExtra("hid", hid);
        intent.putParcelableArrayListExtra("wordEntities", wordEntities);
        from.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseBook = getIntent().getParcelableExtra("courseBook");
        planDetailEntity = getIntent().getParcelableExtra("planDetailEntity");
        hid = getIntent().getStringExtra("hid");
        wordEntities = getIntent().getParcelableArrayListExtra("wordEntities");
        // ButterKnife.bind needs the layout set first. The lookup on the next line dereferences
        // courseBook and planDetailEntity, so both extras must be present.
        setContentView(R.layout.activity_class_recite_word_result);
        ButterKnife.bind(this);
        result = ClassReciteWordManager.getInstance().getReciteWordResult(courseBook.course_id, hid, planDetailEntity.partId);
        // With no stored result the screen closes before initView and the listener registration,
        // so no view is ever filled.
        if (result == null) {
            finish();
            return;
        }
        initView();

        // The listener goes on the shared manager. Success marks the result synced (1), and only
        // when a confirmed submit set isAutoCommit does it go on to post the work and clear the
        // flag.
        ClassWordCommitManager.getInstance().setOnCommitListener(new ClassWordCommitManager.OnCommitListener() {
            @Override
            public void onSuccess() {
                closeProgressDialog();
                result.isSync = 1;
                if (isAutoCommit) {
                    commitOperation();
                    isAutoCommit = false;
                }
            }

            @Override
            public void onError() {
                closeProgressDialog();
            }
        });
        // A sync starts as soon as the screen opens, so by the time the user confirms, isSync may
        // already be 1 and the post can run directly.
        ClassWordCommitManager.getInstance().startSync();
    }

    /**
     * Set true only in checkCommitOperation; read and reset in the commit listener's onSuccess.
     */
    boolean isAutoCommit = false;

    private void commitOperation() {
        // Posts hid, unitId and partId through a ProgressSubscriber.
        RetrofitMethods.getInstance().setCommitClassWorkWord(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // On success the result is marked submitted (2) both in memory and in storage. The
                // views are refreshed and the score update is announced on the bus. Then this
                // screen and ClassReciteWordListActivity are both closed.
                result.isSync = 2;
                ClassReciteWordManager.getInstance().updateResultStatus(result.bookid, hid, planDetailEntity.partId, 2);
                ReciteWordResultActivity.this.showToast("成绩提交成功");
                initView();
                RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                ReciteWordResultActivity.this.finish();
                AppManager.getAppManager().finishActivity(ClassReciteWordListActivity.class);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof RetrofitServerException) {
                    // A server error with code 40002 dismisses the dialog and runs the same
                    // success path through onNext(null). onNext never reads its argument, so null
                    // is accepted. Every other error falls through to the superclass handler.
                    if (((RetrofitServerException) throwable).code == 40002) {
                        dismissProgressDialog();
                        // 直接模拟成功情况
                        onNext(null);
                        return;
                    }
                }
                super.onError(throwable);
            }
        }, hid, planDetailEntity.unitId, planDetailEntity.partId);
    }

    /**
     * Example: isSync 0 shows a progress dialog, sets isAutoCommit and starts a sync, and the
     * listener posts once that sync succeeds. isSync 1 posts at once. isSync 2 does nothing.
     */
    private void checkCommitOperation() {
        if (result.isSync == 2) {
            // 成绩已提交，无需再次提交
            return;
        }
        if (result.isSync == 1) {
            // 已同步，直接提交
            commitOperation();
            return;
        }
        showProgressDialog("成绩提交中...", true);
        isAutoCommit = true;
        ClassWordCommitManager.getInstance().startSync();
    }

    /**
     * Runs from onCreate and again after a successful commit. Each run builds a new adapter and
     * adds another item decoration.
     */
    private void initView() {
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        mProgress.setProgress(result.point);
        mTime.setText(TimeUtils.getFormatRecordM(result.used_time));
        mReCount.setText(MessageFormat.format("{0}次", result.reCount));
        // The score gets a "分" suffix, so 85 becomes "85分". It is passed to SpannableUtils with
        // colorPrimary and scoreSize.
        mScore.setText(SpannableUtils.setNumberColor(colorPrimary, scoreSize, result.point + "分"));
        setTag(result.point);
        // The third adapter argument is true only when planDetailEntity.type is 1.
        wordListAdapter = new WordListAdapter(this, true, planDetailEntity.type == 1);
        mRecyclerView.setAdapter(wordListAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        ArrayList<BackWordEntity> wordEntities1 = new ArrayList<>();
        // Level-3 words are skipped. For levels 1, 3, 2, two words are listed.
        for (BackWordEntity backWordEntity : wordEntities) {
            if (backWordEntity.level == 3) {
                continue;
            } else {
                wordEntities1.add(backWordEntity);
            }
        }
        wordListAdapter.bindData(true, wordEntities1);
        // When no word is left, the error title and list are hidden and the finish layout and
        // share button are shown instead.
        if (wordListAdapter.getCount() == 0) {
            mTvErrorTitle.setVisibility(View.GONE);
            mFinishLayout.setVisibility(View.VISIBLE);
            mBtShare.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // isSync 1已同步但未提交  2已提交
        if (result.isSync == 2) {
            mStartBtn.setVisibility(View.VISIBLE);
            mCommonLayout.setVisibility(View.GONE);
        } else {
            mStartBtn.setVisibility(View.GONE);
            mCommonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * There are four bands with inclusive lower bounds. 96 and above, and 80 to 95, use orange. 60
     * to 79, and anything lower, use green. For example, 80 lands in the second band and 59 in the
     * last.
     */
    private void setTag(int grade) {
        if (grade >= 96) {
            mResultTag.setText("太厉害了");
            mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (grade >= 80) {
            mResultTag.setText("你真棒");
            mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_orange));
            mResultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
        } else if (grade >= 60) {
            mResultTag.setText("继续努力");
            mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
            mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
        } else {
            mResultTag.setText("有待提高");
            mResultTag.setTextColor(ContextCompat.getColor(this, R.color.skin_text_green));
            mResultTag.setBackgroundResource(R.drawable.rect_green_stoke);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is an inner-class instance of the current adapter, so it can only be made
        // once initView has built one.
        if (wordListAdapter != null) {
            musicPlayBroadcast = wordListAdapter.new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            registerReceiver(musicPlayBroadcast, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver registered in the matching onResume.
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
        }
    }

    @OnClick({R.id.bt_share, R.id.title_goback, R.id.menu_more, R.id.word_review, R.id.word_next, R.id.start_btn})
    public void onViewClicked(View view) {
        // A click is dropped whenever RU.allowClick(350L) returns false.
        if (!RU.allowClick(350L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_goback:
            case R.id.start_btn:
                finish();
                break;
            case R.id.bt_share:
            case R.id.menu_more:
                // Sharing needs the course name and icon, so it is skipped without a courseBook.
                // The dialog also shows the score.
                if (courseBook == null) {
                    return;
                }
                ShareDialog.getBookBdcNewDialog(this, courseBook.course_name, courseBook.ico, result.point).show();
                break;
            case R.id.word_review:
                // After confirmation, the stored record and result for bookId, hid and partId are
                // both deleted, NEW_RECITE_WORD_NOTICE is posted, and the screen closes.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClassReciteWordManager.getInstance().
                                        deleteReciteRecord(planDetailEntity.bookId, hid, planDetailEntity.partId);
                                ClassReciteWordManager.getInstance().
                                        deleteReciteResult(planDetailEntity.bookId, hid, planDetailEntity.partId);
                                RxStation.bus("NEW_RECITE_WORD_NOTICE").send(1);
                                finish();
                            }
                        }).show();
                break;
            case R.id.word_next:
                // Submission starts only after the user confirms, and checkCommitOperation then
                // picks the sync or post stage.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("作业只能提交一次，提交后无法更改")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("确认提交", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkCommitOperation();
                            }
                        }).show();
                break;
        }
    }
}
