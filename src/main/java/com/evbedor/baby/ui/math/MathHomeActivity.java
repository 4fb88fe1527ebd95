/*
 * Shows one program's exam map: a cover that opens the video player, and a list of exam rows built
 * from the server's progress response. getData fills the adapter and sets the level of the path
 * layout. Later ExamOralCallback events from the event bus update a row's score and pass flag and
 * recompute that level. Row clicks go through toExamByPosition, which opens a row only when the
 * map is open and the row before it is passed. Both video entry points swap in the backup play URL
 * before turning the item into a channel.
 */
package com.evbedor.baby.ui.math;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
import com.evbedor.baby.exam.widget.BackgroundPathRelativeLayout;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.boutique.ClassRoomCommentActivity;
import com.evbedor.baby.ui.boutique.ExamLandVideoPlayerActivity;
import com.evbedor.baby.ui.boutique.adapter.ProgramExamItemAdapter;
import com.evbedor.baby.ui.boutique.entity.ExamMap;
import com.evbedor.baby.ui.boutique.entity.ExamProgress;
import com.evbedor.baby.ui.boutique.entity.ExamType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MathHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, View.OnClickListener {
    public ProgramExamItemAdapter programExamItemAdapter;

    BackgroundPathRelativeLayout mBpLayout;
    TextView mBtNote, mTitleContent;
    RecyclerView mRecyclerView;
    ImageView mVideoIcon;
    private String catId;
    public ProgramDetailItem item;
    private ArrayList<ExamMap> list;
    /**
     * Never set true in this class; when it is true, onResume opens the video player once and then
     * clears it.
     */
    public boolean isFinishOpenVideo = false;

    /**
     * Both extras are read back in onCreate, and item must be non-null there, because its title,
     * thumb and ids are read without a check.
     */
    public static void launch(Context context, String catId, ProgramDetailItem item) {
        Intent intent = new Intent(context, MathHomeActivity.class);
        intent.putExtra("catId", catId);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    private void initView() {
        mTitleContent = findViewById(R.id.title_content);
        mVideoIcon = findViewById(R.id.video_icon);
        mBtNote = findViewById(R.id.bt_note);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBpLayout = findViewById(R.id.bpLayout);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.cv_video).setOnClickListener(this);
        mBtNote.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_exam_home);
        initView();
        mBtNote.setText("评论");
        mBtNote.setBackground(null);
        catId = getIntent().getStringExtra("catId");
        item = getIntent().getParcelableExtra("item");
        mTitleContent.setText(item.title);
        programExamItemAdapter = new ProgramExamItemAdapter();
        mRecyclerView.setAdapter(programExamItemAdapter);

        // An empty or null thumb URL falls back to the bundled default picture.
        if (TextUtils.isEmpty(item.thumb)) {
            mVideoIcon.setImageResource(R.drawable.pic_math_home_default);
        } else {
            Glide.with(this).load(item.thumb).into(mVideoIcon);
        }
        programExamItemAdapter.setOnItemChildClickListener(this);
        // getData must run after catId and item are read, because both go into the request.
        getData();
        // This registration pairs with the unregister in onDestroy; without it, ExamOralCallback
        // events would not reach onProgressUpdateEvent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdateEvent(ExamOralCallback event) {
        if (event == null) {
            return;
        }
        int finishCount = 0;
        // Only the first row whose type matches the event is updated. A point of 70 or more marks
        // it passed, while a lower point leaves an earlier pass in place.
        for (int i = 0; i < programExamItemAdapter.getData().size(); i++) {
            ExamMap item = programExamItemAdapter.getItem(i);
            if (item.examType != event.type)
                continue;
            item.score = event.point;
            if (event.point >= 70) {
                item.pass = 1;
            }
            programExamItemAdapter.notifyDataSetChanged();
            break;
        }
        // The level counts passed rows from the top and stops at the first unpassed one. For
        // example, exam passed, oral not passed and result at 0 gives level 1, even if a later row
        // is passed.
        for (ExamMap info : programExamItemAdapter.getData()) {
            if (info.pass == 1) {
                finishCount++;
            } else {
                break;
            }
        }
        mBpLayout.setExamLevel(finishCount);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag after the launch keeps later resumes from opening the player again.
        if (isFinishOpenVideo){
            xuesiCoverUrl();
            Channel channel = item.toChannel();
            channel.subject = 3;
            ExamLandVideoPlayerActivity.launch(this, channel, null, 0, 1);//视频训练
            isFinishOpenVideo = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        RetrofitMethods.getInstance().getProgramExamProgress(new RetrofitSubscriber<ExamProgress>() {
            @Override
            public void onNext(ExamProgress examProgress) {
                // The list is created once and cleared on each non-null response, so the adapter
                // keeps getting the same instance. A null response leaves the map unchanged.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (examProgress != null) {
                    list.clear();
                    int progress = 0, score = 0;
                    // progress ends up as the 1-based position of the last passed row. For
                    // example, with both rows present and only oral passed, it is 2; this differs
                    // from the consecutive count in onProgressUpdateEvent.
                    if (examProgress.syn_exam_num > 0) {
                        list.add(new ExamMap(ExamType.exam, examProgress.syn_point, examProgress.syn_pass));
                        score += examProgress.syn_point;
                        if (examProgress.syn_pass == 1)
                            progress = list.size();
                    }
                    if (examProgress.kouyu_exam_num > 0) {
                        list.add(new ExamMap(ExamType.oral, examProgress.kouyu_point, examProgress.kouyu_pass));
                        score += examProgress.kouyu_point;
                        if (examProgress.kouyu_pass == 1)
                            progress = list.size();
                    }

                    // With no exam rows the map is closed, and a noOpen placeholder with pass -1
                    // keeps the list non-empty, so the division below never divides by zero.
                    if (list.size() == 0) {
                        programExamItemAdapter.isOpen = false;
                        list.add(new ExamMap(ExamType.noOpen, 0, -1));
                    } else
                        programExamItemAdapter.isOpen = true;

                    // The result row's score is the integer mean of the rows' points: 80 and 65
                    // give 145 / 2 = 72, and the placeholder alone gives 0 / 1 = 0. Its pass is -1
                    // when the row before it has a negative pass, as the placeholder does, and 0
                    // otherwise.
                    list.add(new ExamMap(ExamType.result,
                            score / list.size(),
                            list.get(list.size() - 1).pass < 0 ? -1 : 0));

                    programExamItemAdapter.bindData(true, list);
                    mBpLayout.setExamLevel(progress);
                }
            }
        }, catId, item.id);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bt_note:
                ClassRoomCommentActivity.launch(getThis(), catId);
                break;
            case R.id.cv_video:
                RxStation.bus("home_study_shue_xue_here").send(item.id);
                // The URL swap must come before toChannel so that the channel carries the backup
                // play URL.
                xuesiCoverUrl();
                Channel channel = item.toChannel();
                channel.subject = 3;
                ExamLandVideoPlayerActivity.launch(this, channel, null, 0, 1);//视频训练
                // The hit is reported with the item's own catId, not the catId extra.
                RetrofitMethods.getInstance().newsAddExcellentHits(String.valueOf(item.catId), item.id);
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only taps on the row's content layout start an exam; taps on other child views are
        // ignored.
        if (view.getId() == R.id.content_layout)
            toExamByPosition(position);
    }

    public void toExamByPosition(int position) {
        //判断是否打开
        if (!programExamItemAdapter.isOpen) {
            showToast("暂未开放");
            return;
        }

        //判断上一关是否打开
        if (position > 0 && programExamItemAdapter.getItem(position - 1).pass < 1) {
            showToast("请先解锁上一关卡");
            return;
        }

        ExamMap examMap = programExamItemAdapter.getItem(position);

        switch (examMap.examType) {
            case exam:
                // The row's pass value is handed to the training screen along with the item's ids.
                MathTrainingActivity.launch(getThis(), item.title, catId, item.id, examMap.pass);
                break;
            case oral:
                ProgramOralActivity.launch(getThis(), catId, item.id);
                break;
            case result:
                MathTestReportActivity.launch(getThis(), catId, item.id, item.title);
                break;
            case noOpen:
                showToast("暂未开放");
                break;
        }
    }

    /**
     * Overwrites item.playurl in place, so every later channel built from this item uses the
     * backup URL. Without the flag, or with an empty backup URL, nothing changes.
     */
    private void xuesiCoverUrl() {
        if (BaseApplication.isXuesi) {
            if (item != null && !TextUtils.isEmpty(item.backupurl))
                item.playurl = item.backupurl;
        }
    }
}
