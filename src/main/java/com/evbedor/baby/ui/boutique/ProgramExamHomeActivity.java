/*
 * Displays a lesson's exam ladder and routes each step to its exam screen. getData fetches
 * progress and builds ExamMap rows: a sync row and an oral row when open, a placeholder when
 * neither is open, and always a final result row. These rows feed the adapter and the path
 * layout's unlocked level. Oral results posted on EventBus update a row's score and recompute that
 * level. The video card, or the isFinishOpenVideo flag checked in onResume, launches the landscape
 * player with handout content fetched separately by initNotesData, which the note button also
 * shows in a dialog.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.AllTestReportActivity;
import com.evbedor.baby.exam.SyncTestDetailActivity;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
import com.evbedor.baby.exam.widget.BackgroundPathRelativeLayout;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.articles.adapter.T12Adapter;
import com.evbedor.baby.ui.articles.entity.TypeT12;
import com.evbedor.baby.ui.boutique.adapter.ProgramExamItemAdapter;
import com.evbedor.baby.ui.boutique.dialog.ExamNoteDialog;
import com.evbedor.baby.ui.boutique.entity.ExamMap;
import com.evbedor.baby.ui.boutique.entity.ExamProgress;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.boutique.entity.GuidePointResult;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.math.MathHomeActivity;
import com.evbedor.baby.ui.phonics.PhonicsDetailActivity;
import com.evbedor.baby.yuwen.boutique.CnBoutiqueSyncDetailActivity;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精品课程的考试页面
 */
public class ProgramExamHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, View.OnClickListener {
    private static final String KEY_cat_id = "cat_id";
    private String catId;
    private static final String KEY_item = "item";
    private static final String KEY_subject = "subject";
    /**
     * Read from the intent in onCreate and dereferenced at once for its title, so every launch
     * must supply it.
     */
    public ProgramDetailItem item;
    TextView mTitleContent;
    ImageView mVideoIcon;
    RelativeLayout mTitleLayout;
    AppCompatImageView mBackgroundImage;
    RecyclerView mRecyclerView;
    BackgroundPathRelativeLayout mBpLayout;
    CardView mCvPlayer;
    public ProgramExamItemAdapter programExamItemAdapter;
    /**
     * Null until the first progress response; commitKeshiPoint reads its size, and it is only
     * called from inside that response after the list is filled.
     */
    private ArrayList<ExamMap> list;
    /**
     * Chooses the sync exercise screen: 1 opens SyncTestDetailActivity, 2 opens
     * CnBoutiqueSyncDetailActivity, any other value opens MathHomeActivity; it also sets the
     * report's boolean argument (subject != 2).
     */
    private int subject;
    private static final String KEY_exam_type = "exam_type";

    /**
     * When 1, the sync row opens PhonicsDetailActivity regardless of subject.
     */
    private int examType;
    private ExamNoteDialog examNoteDialog;
    /**
     * When true, the next onResume launches the video player once and resets it to false.
     */
    public boolean isFinishOpenVideo = false;
    /**
     * Stays null until initNotesData responds; until then the player gets null content and the
     * note button only shows a toast.
     */
    ArticleDetailsT12 articleDetailsT12;

    /**
     * Overloads fill in defaults: subject 1, then examType 0.
     */
    public static void launch(Context context, String catId, ProgramDetailItem item) {
        launch(context, catId, item, 1);
    }

    public static void launch(Context context, String catId, ProgramDetailItem item, int subject) {
        launch(context, catId, item, subject, 0);
    }

    public static void launch(Context context, String catId, ProgramDetailItem item, int subject, int examType) {
        Intent intent = new Intent(context, ProgramExamHomeActivity.class);
        intent.putExtra(KEY_cat_id, catId);
        intent.putExtra(KEY_item, item);
        intent.putExtra(KEY_subject, subject);
        intent.putExtra(KEY_exam_type, examType);
        context.startActivity(intent);
    }

    private void initView() {
        mTitleContent = findViewById(R.id.title_content);
        mVideoIcon = findViewById(R.id.video_icon);
        mTitleLayout = findViewById(R.id.title_layout);
        mBackgroundImage = findViewById(R.id.background_image);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBpLayout = findViewById(R.id.bpLayout);
        mCvPlayer = findViewById(R.id.cv_video);

        findViewById(R.id.back_btn).setOnClickListener(this);
        mCvPlayer.setOnClickListener(this);
        findViewById(R.id.bt_note).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_exam_home);
        initView();
        catId = getIntent().getStringExtra(KEY_cat_id);
        item = getIntent().getParcelableExtra(KEY_item);
        // The default 1 matches the launch overloads' default, so a missing extra behaves like an
        // explicit 1.
        subject = getIntent().getIntExtra(KEY_subject, 1);
        examType = getIntent().getIntExtra(KEY_exam_type, 0);
        mTitleContent.setText(item.title);

        programExamItemAdapter = new ProgramExamItemAdapter();
        mRecyclerView.setAdapter(programExamItemAdapter);

        Images.getInstance().display(item.thumb, mVideoIcon);

        programExamItemAdapter.setOnItemChildClickListener(this);
        // Both requests start together and neither waits for the other, so the notes may arrive
        // before or after the progress rows.
        getData();
        initNotesData();

        // Registered after the adapter exists, because events read its data; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdateEvent(ExamOralCallback callback) {
        if (callback == null) {
            return;
        }

        int pos = 0;
        for (int i = 0; i < programExamItemAdapter.getData().size(); i++) {
            final ExamMap item = programExamItemAdapter.getItem(i);
            if (item.examType != callback.type) {
                continue;
            }
            item.score = callback.point;
            // A score of 70 or more sets pass to 1 (70 passes, 69 does not); a lower score leaves
            // any earlier pass value as it was.
            if (callback.point >= 70) {
                item.pass = 1;
            }
            programExamItemAdapter.notifyDataSetChanged();
            break;
        }

        // Counting stops at the first row without pass 1, e.g. passes [1,0,…] give level 1 and
        // [0,1,…] give 0; the result row's pass is 0 or -1, so it never adds to the count.
        for (ExamMap item : programExamItemAdapter.getData()) {
            if (item.pass == 1) {
                pos++;
            } else {
                break;
            }
        }
        mBpLayout.setExamLevel(pos);
    }

    @Override
    protected void onResume() {
        // Repeats the video card's launch sequence without recording a hit.
        super.onResume();
        if (isFinishOpenVideo) {
            xuesiCoverUrl();
            item.subject = subject;
            final Channel channel = item.toChannel();
            ExamLandVideoPlayerActivity.launch(this, channel, articleDetailsT12 == null ? null : articleDetailsT12.content, ExamLandVideoPlayerActivity.ENGLISH_PROGRAM_FROM, 1);
            isFinishOpenVideo = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initNotesData() {
        RetrofitMethods.getInstance().getExcellentContent(new ProgressSubscriber<ArticleDetailsT12>() {
            @Override
            public void onNext(ArticleDetailsT12 info) {
                articleDetailsT12 = info;
            }
        }, item.id, catId);
    }

    private void getData() {
        // Each response rebuilds the rows from scratch. Example: sync 80 passed and oral 60 failed
        // give rows exam(80,1), oral(60,0); nums is 140, the result row score is 140/2=70 by
        // integer division, and its pass is 0 because the last exam row's pass is not negative.
        RetrofitMethods.getInstance().getProgramExamProgress(new ProgressSubscriber<ExamProgress>() {
            @Override
            public void onNext(ExamProgress item) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A null response returns after the list exists but before clearing it, so the
                // previously bound rows stay on screen.
                if (item == null) return;
                list.clear();
                int nums = 0;
                int total = 0;
                if (item.syn_exam_num > 0) {
                    list.add(new ExamMap(ExamType.exam, item.syn_point, item.syn_pass));
                    nums = item.syn_point;
                    if (item.syn_pass == 1) {
                        // total becomes the list size at the last passed entry, not a count of
                        // passed entries.
                        total = list.size();
                    }
                }
                if (item.kouyu_exam_num > 0) {
                    list.add(new ExamMap(ExamType.oral, item.kouyu_point, item.kouyu_pass));
                    nums += item.kouyu_point;
                    if (item.kouyu_pass == 1) {
                        total = list.size();
                    }
                }
                // 没有开放的考试
                if (list.isEmpty()) {
                    programExamItemAdapter.isOpen = false;
                    // The placeholder's pass of -1 makes the result row's pass -1 as well, and its
                    // score 0/1=0. The list is never empty at the division below.
                    list.add(new ExamMap(ExamType.noOpen, 0, -1));
                } else {
                    programExamItemAdapter.isOpen = true;
                }
                ExamMap examMapResult = new ExamMap(ExamType.result, nums / list.size(), list.get(list.size() - 1).pass >= 0 ? 0 : -1);
                list.add(examMapResult);
                programExamItemAdapter.bindData(true, list);
                mBpLayout.setExamLevel(total);

                // 课视点
                if (ProgramExamHomeActivity.this.item.point == -1 && list.get(0).score > 0) {
                    commitKeshiPoint();
                }
            }
        }, catId, item.id);
    }

    /**
     * 课视掌握 点
     */
    private void commitKeshiPoint() {
        // Builds the request from the lesson's book, unit, guide, category and id fields.
        JsonObject params = new JsonObject();
        params.addProperty("book_id", item.book_id);
        params.addProperty("unit_top_id", item.unitTopId);
        params.addProperty("guide_top_id", item.guide_top_id);
        params.addProperty("guide_id", item.guide_id);
        params.addProperty("catid", item.catId);
        params.addProperty("news_id", item.id);
        params.addProperty("four_unit_key_id", item.fourUnitKeyId);

        RetrofitMethods.getInstance().setGuideVideopPoint(new RetrofitSubscriber<GuidePointResult>() {
            @Override
            public void onNext(GuidePointResult info) {
                // 三级导航
                final KeshiPoint point = KeshiPointManager.getInstance().getPoint(item.guide_top_id, item.guide_id);
                // Only a cached point with child videos is updated; otherwise the server result is
                // ignored.
                if (point == null || point.childVideo == null) return;

                if (info.max_kouyu_point > 0 && info.max_syn_point > 0) {
                    // Both maxima positive give their integer average, e.g. 90 and 75 give 82.
                    point.point = (info.max_kouyu_point + info.max_syn_point) / 2;
                } else {
                    // Size 2 means exactly one open exam plus the result row; only then is a
                    // positive oral maximum used alone.
                    if (list.size() == 2) {
                        if (info.max_kouyu_point > 0) {
                            point.point = info.max_kouyu_point;
                        }
                    }
                }
                // Stored even when neither branch changed the value.
                KeshiPointManager.getInstance().insertPoint(point);
            }
        }, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.cv_video:
                // Records a hit, then applies the backup URL and subject before the channel is
                // built, because toChannel reads the item.
                RetrofitMethods.getInstance().newsAddExcellentHits(String.valueOf(item.catId), item.id);
                xuesiCoverUrl();
                item.subject = subject;
                final Channel channel = item.toChannel();
                ExamLandVideoPlayerActivity.launch(this, channel, articleDetailsT12 == null ? null : articleDetailsT12.content, ExamLandVideoPlayerActivity.ENGLISH_PROGRAM_FROM, 1);
                break;
            case R.id.bt_note:
                if (articleDetailsT12 == null) {
                    showToast("该课程暂无讲义");
                    return;
                }
                // The dialog and its adapter are built on the first tap only, so later taps show
                // the content captured at that time.
                if (examNoteDialog == null) {
                    examNoteDialog = new ExamNoteDialog(this);
                    // 笔记
                    T12Adapter adapter = new T12Adapter(this, TypeT12.ARTICLE);
                    adapter.bindData(true, articleDetailsT12.content);
                    examNoteDialog.setAdapter(adapter);
                }
                examNoteDialog.show();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder helper, View v, int position) {
        // Continues only when loginIfNeed returns false, and only for taps on the row's content
        // layout.
        if (!BaseApplication.getInstance().loginIfNeed()) {
            if (v.getId() == R.id.content_layout) {
                toExamByPosition(position);
            }
        }
    }

    public void toExamByPosition(int position) {
        // When no exam is open, every row is refused, including the result row.
        if (!programExamItemAdapter.isOpen) {
            showToast("暂未开放");
            return;
        }
        // Row 0 is always reachable; any later row needs the row before it to have pass 1, so the
        // result row opens only after the last exam row passes.
        if (position > 0) {
            if (programExamItemAdapter.getItem(position - 1).pass < 1) {
                // 请先解锁上一关卡
                showToast("请先解锁上一关卡");
                return;
            }
        }
        final ExamMap item = programExamItemAdapter.getItem(position);
        switch (item.examType) {
            case oral:// 口语测试
                ProgramOralActivity.launch(getThis(), catId, this.item.id);
                break;
            case exam:// 同步练习
                if (examType == 1) {
                    PhonicsDetailActivity.launch(getThis(), this.item);
                    return;
                }
                if (subject == 1) {
                    SyncTestDetailActivity.launch(getThis(), catId, this.item.id);
                } else if (subject == 2) {
                    // 语文
                    CnBoutiqueSyncDetailActivity.launch(getThis(), this.item);
                } else {
                    // 数学
                    MathHomeActivity.launch(getThis(), catId, this.item);
                }
                break;
            case result:// 结果
                // The boolean is false only for subject 2.
                AllTestReportActivity.launch(getThis(), catId, this.item.id, this.item.title, subject != 2, examType);
                break;
            case noOpen:
                showToast("暂未开放");
                break;
        }
    }

    /**
     * With BaseApplication.isXuesi set and a non-empty backup URL, overwrites playurl on the
     * shared item in place, so the change persists for every later launch.
     */
    private void xuesiCoverUrl() {
        if (BaseApplication.isXuesi) {
            if (item != null) {
                if (!TextUtils.isEmpty(item.backupurl)) {
                    item.playurl = item.backupurl;
                }
            }
        }
    }
}
