/*
 * Shows the result of one level of a math test. It reads the result stored for the unit, level and
 * homework id passed in the launch intent, fills in the score, time and pass or fail images, and
 * lays out one numbered tile per question that opens that question's detail. onCreate runs the
 * steps in order: load the result, set the labels, build the tiles, upload the result, then ask
 * for the rank percentage. The result's isSync value steers the buttons: below 1 the result is
 * uploaded, commitResult raises it to 1 once the server answers, and checkCommitOperation raises a
 * homework result to 2 when it is handed in.
 */
package com.evbedor.baby.ui.mathsync;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.ui.mathsync.rank.MathSyncRankActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MathSyncResultActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.iv_confirm_state_top)
    ImageView mIvConfirmStateTop;
    @BindView(R.id.iv_confirm_state_end)
    ImageView mIvConfirmStateEnd;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_used_time)
    TextView mTvUsedTime;
    @BindView(R.id.answerLayout)
    FlowLayout mAnswerLayout;
    @BindView(R.id.replay)
    TextView mReplay;
    @BindView(R.id.next)
    AppCompatTextView mNext;
    @BindView(R.id.rank_desc)
    TextView mRankDesc;

    /**
     * Unit passed in at launch. Whether its hid is empty selects practice or homework behaviour
     * throughout, and its level is compared with the current level to decide whether a next level
     * exists.
     */
    private YuWenUnityEntity.ChildBean unitEntity;
    /**
     * Level being shown; it defaults to 1 when the intent carries none.
     */
    private int level;

    /**
     * Stored result loaded in onCreate. Every later method relies on it being non-null, because
     * onCreate returns early otherwise.
     */
    private MathTestResult mathTestResult;

    /**
     * One Drawable instance, set as the background on every tile whose question did not score 100.
     */
    private Drawable colorStateRed;
    /**
     * Tile margin and square tile size in pixels, converted in onCreate from 6 dp and 30 dp before
     * any tile is built.
     */
    int answerPadding;
    int answerSize;

    /**
     * Created lazily by the first inflaterTextView call.
     */
    LayoutInflater inflater;

    /**
     * Starts this screen; the extra keys must match the ones onCreate reads.
     */
    public static void launch(Context mContext, YuWenUnityEntity.ChildBean unitEntity, int level) {
        Intent intent = new Intent(mContext, MathSyncResultActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("level", level);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unitEntity = getIntent().getParcelableExtra("unitEntity");
        level = getIntent().getIntExtra("level", 1);

        colorStateRed = ContextCompat.getDrawable(this, R.drawable.round_red_full);
        answerSize = DensityUtil.dip2px(this, 30);
        answerPadding = DensityUtil.dip2px(this, 6);

        setContentView(R.layout.activity_math_sync_result);
        ButterKnife.bind(this);
        mTitleContent.setText("测试报告");
        // Looks up the saved result by book, second-level unit, level and homework id. If none is
        // saved, the screen closes and the saved config for that level is cleared as well.
        mathTestResult = MathSyncDbManager.getInstance().getResult(unitEntity.book_id, unitEntity.two_unit_id, level, unitEntity.hid);
        if (mathTestResult == null) {
            finish();
            MathSyncConfig.getInstance().clearConfig(unitEntity.two_unit_id, level, unitEntity.hid);
            return;
        }
        // Labels come first, then the tiles. The upload follows, and its success calls initData
        // again. The rank request comes last and sends the point just loaded.
        initData();
        calcTypeResult();
        commitResult();
        getRankInfo();
    }

    /**
     * Asks the server how this score ranks for the unit, book and level. On a non-null map it
     * reads the integer under info and shows it as a highlighted percentage: 85 is shown as 85%,
     * because %% prints a literal percent sign. The view is made visible only after it is filled.
     */
    private void getRankInfo() {
        RetrofitMethods.getInstance().getMathSyncRankInfo(new ProgressSubscriber<Map<String, Integer>>() {
            @Override
            public void onNext(Map<String, Integer> stringIntegerMap) {
                if (stringIntegerMap != null) {
                    Integer percent = stringIntegerMap.get("info");
                    mRankDesc.setText(Html.fromHtml(String.format(Locale.CHINA, "少侠，你本次成绩已经打败 <font color='#fc7217' >%d%%</font> 的同学", percent)));
                    mRankDesc.setVisibility(View.VISIBLE);
                }
            }
        }, unitEntity.two_unit_id, unitEntity.book_id, level, mathTestResult.point);
    }

    /**
     * Builds one tile per question on the computation scheduler and adds the tiles on the main
     * thread. buffer(500) groups tiles into lists of up to 500, so a 12-question test arrives as
     * one list of 12 in a single onNext. Each tile gets the fixed square size, left, right and
     * bottom margins, and the shared click listener.
     */
    private void calcTypeResult() {
        Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < mathTestResult.test_result.size(); i++) {
                subscriber.onNext(inflaterTextView(i, mathTestResult.test_result.get(i).point));
            }
            subscriber.onCompleted();
        }).buffer(500)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<View> views) {
                        for (View view : views) {
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(answerSize, answerSize);
                            layoutParams.leftMargin = answerPadding;
                            layoutParams.rightMargin = answerPadding;
                            layoutParams.bottomMargin = answerPadding;
                            view.setOnClickListener(answerOnclickListener);
                            mAnswerLayout.addView(view, layoutParams);
                        }
                    }
                });
    }

    /**
     * Uploads the result only once: a value of 1 or more means the server already accepted it.
     * Before uploading, it pushes the new point to any open list or level card screen that is not
     * finishing, so those screens show it without waiting for the server.
     */
    private void commitResult() {
        if (mathTestResult.isSync >= 1) {
            return;
        }
        MathSyncListActivity reportActivity = AppManager.getActivity(MathSyncListActivity.class);
        if (reportActivity != null && !reportActivity.isFinishing()) {
            reportActivity.refreshCurrentPoint(unitEntity.two_unit_id, mathTestResult.point, level);
        }
        MathSyncLevelCardActivity levelCardActivity = AppManager.getActivity(MathSyncLevelCardActivity.class);
        if (levelCardActivity != null && !levelCardActivity.isFinishing()) {
            levelCardActivity.refreshCurrentPoint(unitEntity.two_unit_id, mathTestResult.point, level);
        }
        // The request body is an array holding a single object, with the result summary plus one
        // entry per question. hid is sent only when the stored log id is non-empty.
        JsonArray jsonArray = new JsonArray();
        {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("book_id", mathTestResult.book_id);
            jsonObject.addProperty("unit_id", unitEntity.unit_id);
            jsonObject.addProperty("two_unit_id", mathTestResult.two_unit_id);
            jsonObject.addProperty("level", mathTestResult.level);

            jsonObject.addProperty("used_time", mathTestResult.used_time);
            jsonObject.addProperty("point", mathTestResult.point);
            jsonObject.addProperty("time", mathTestResult.time);

            if (!TextUtils.isEmpty(mathTestResult.log_id)) {
                jsonObject.addProperty("hid", mathTestResult.log_id);
            }
            JsonArray testRes = new JsonArray();
            for (MathTestEntity testEntity : mathTestResult.test_result) {
                JsonObject entity = new JsonObject();
                entity.addProperty("id", testEntity.id);
                entity.addProperty("type", testEntity.type);
                entity.addProperty("catid", testEntity.catid);
                entity.addProperty("point", testEntity.point);
                entity.addProperty("used_time", testEntity.used_time);
                // reply is nested as a JSON tree built by JsonFactory.
                entity.add("reply", JsonFactory.toJsonTree(testEntity.reply));
                testRes.add(entity);
            }
            jsonObject.add("test_result", testRes);
            jsonArray.add(jsonObject);
        }
        RetrofitMethods.getInstance()
                .commitMathSyncTest(new RetrofitSubscriber<ArrayList<CommitServerResult>>() {
                    @Override
                    public void onNext(ArrayList<CommitServerResult> resultEntities) {
                        // A null or empty list counts as not accepted and leaves the saved isSync
                        // unchanged, so the next opening of this screen uploads again. On success
                        // the saved flag becomes 1 and initData runs again; in homework mode that
                        // turns the next button into the submit button.
                        if (resultEntities != null && resultEntities.size() != 0) {
                            mathTestResult.isSync = 1;
                            MathSyncDbManager.getInstance().saveResult(mathTestResult);
                            initData();
                        }
                    }

                }, jsonArray);
    }

    /**
     * Opens the detail screen at the tapped question. The tag holds the zero-based index set in
     * inflaterTextView and is unboxed here; any failure is only printed.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int index = (int) view.getTag();
                MathSyncDetailActivity.launchDisplay(getThis(), unitEntity, level, index, mathTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Inflates a tile against mAnswerLayout without attaching it, so it gets that layout's params.
     * The tile is labelled one-based (index 0 shows 1) and tagged with its index. Any point other
     * than exactly 100, partial credit included, gets the red background.
     */
    private TextView inflaterTextView(int index, int point) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        TextView textView = (TextView) inflater.inflate(R.layout.item_math_result_score, mAnswerLayout, false);
        textView.setText(String.valueOf(index + 1));
        textView.setTag(index);
        if (point != 100) {
            ViewCompat.setBackground(textView, colorStateRed);
        }
        return textView;
    }

    /**
     * Sets button labels and images from the current state and runs again after a successful
     * upload. Without hid (practice), next reads return on the last level, meaning level is at
     * least unitEntity.level, and reads next level otherwise. With hid (homework), isSync 2 hides
     * replay and shows return; any other value shows replay and the submit label.
     */
    private void initData() {
        if (TextUtils.isEmpty(unitEntity.hid)) {
            if (level >= unitEntity.level) {
                mNext.setText("返回");
            } else {
                mNext.setText("下一关");
            }
        } else {
            if (mathTestResult.isSync == 2) {
                mReplay.setVisibility(View.GONE);
                mNext.setText("返回");
            } else {
                mReplay.setVisibility(View.VISIBLE);
                mNext.setText("提交成绩");
            }
        }
        // 60 is the pass mark. A score of 60 shows the success images and the next button; 59
        // shows the failure images and hides next, leaving only replay or back.
        if (mathTestResult.point >= 60) {
            mIvConfirmStateTop.setImageResource(R.drawable.ic_result_succeed_top);
            mIvConfirmStateEnd.setImageResource(R.drawable.ic_result_succeed_end);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mIvConfirmStateTop.setImageResource(R.drawable.ic_result_failure_top);
            mIvConfirmStateEnd.setImageResource(R.drawable.ic_result_failure_end);
            mNext.setVisibility(View.GONE);
        }
        mTvScore.setText(String.format(Locale.CHINA, "%d分", mathTestResult.point));
        mTvUsedTime.setText(String.format("耗时%s", TimeUtils.getFormatRecordM(mathTestResult.used_time)));

    }

    /**
     * Back, replay, next and rank clicks all arrive here through the binding class.
     */
    @OnClick({R.id.back_btn, R.id.replay, R.id.next, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.next:
                // In practice mode, level 2 of 3 launches level 3 and closes this screen, while
                // level 3 of 3 just closes.
                if (TextUtils.isEmpty(unitEntity.hid)) {
                    if (level >= unitEntity.level) {
                        finish();
                    } else {
                        MathSyncDetailActivity.launch(getThis(), unitEntity, level + 1);
                        finish();
                    }
                } else {
                    // In homework mode, 1 asks for confirmation before the one-time submission. 0
                    // means the upload has not succeeded yet, so only a toast appears. 2 or any
                    // other value closes the screen.
                    if (mathTestResult.isSync == 1) {
                        new AlertDialog(this)
                                .builder()
                                .setTitle("提示")
                                .setMsg("作业只能提交一次，提交后无法更改")
                                .setNegativeButton("我再想想", null)
                                .setPositiveButton("确认提交", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        checkCommitOperation();
                                    }
                                })
                                .show();
                    } else if (mathTestResult.isSync == 0) {
                        showToast("成绩上传中，请稍候...");
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.replay:
                new AlertDialog(this)
                        .builder()
                        .setTitle("提示")
                        .setMsg("要重新测试一遍吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Deletes the saved result and config for this level and homework,
                            // then relaunches the same level and closes this screen.
                            MathSyncDbManager.getInstance().clearExamResult(unitEntity.two_unit_id, level, unitEntity.hid);
                            MathSyncConfig.getInstance().clearConfig(unitEntity.two_unit_id, level, unitEntity.hid);
                            MathSyncDetailActivity.launch(getThis(), unitEntity, level);
                            finish();
                        })
                        .show();
                break;
            case R.id.right_btn:
                // Opens the ranking list for the same unit, book and level.
                MathSyncRankActivity.launch(this, unitEntity.two_unit_id,unitEntity.book_id,level);
                break;
        }
    }

    /**
     * Checks isSync again when the confirmation is tapped and submits only from state 1. On
     * success it stores 2, sends 1 on the CLASS_WORK_SCORE_UPDATE bus, and sets the buttons
     * directly instead of calling initData.
     */
    private void checkCommitOperation() {
        if (mathTestResult.isSync == 1) {
            RetrofitMethods.getInstance().mathSyncWork(new ProgressSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    mathTestResult.isSync = 2;
                    MathSyncDbManager.getInstance().saveResult(mathTestResult);
                    ToastUtils.showShortToast("作业提交成功");
                    RxStation.bus("CLASS_WORK_SCORE_UPDATE").send(1);
                    mReplay.setVisibility(View.GONE);
                    mNext.setText("返回");
                }
            }, unitEntity.hid, unitEntity.two_unit_id, level);
        }
    }
}
