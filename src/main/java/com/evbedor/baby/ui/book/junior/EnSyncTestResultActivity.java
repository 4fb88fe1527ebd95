/*
 * Shows the stored result of a unit sync test and uploads it once. onCreate looks the result up in
 * SyncTestDbManager by the unit's top and third-level ids, and closes the screen when none is
 * stored. Otherwise initData paints the score and buttons, calcTypeResult builds one numbered tile
 * per question, and commitResult posts the result to the server unless it is already marked
 * synced. A successful upload flags the record as synced, saves it and repaints. The tiles, the
 * retry button and the rank link each open another screen keyed by the same unit bean.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityEnTestResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.exam.ProgramSyncExamConfig;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnSyncTestResultActivity extends BaseActivity {

    /**
     * Tile edge length and tile margin in pixels, converted from 26dp and 10dp in onCreate before
     * any tile is laid out.
     */
    int answerSize, answerPadding;

    /**
     * Red gradient background given to every tile whose question did not score exactly 100.
     */
    private Drawable colorStateRed;
    private EnBookEntity.UnitListBean.ChildBean unitChildBean;
    private SyncTestResult syncTestResult;
    private ActivityEnTestResultBinding binding;
    LayoutInflater inflater;

    /**
     * The unit travels as the parcelable extra "unit_child", which onCreate reads back with the
     * same key.
     */
    public static void launch(Context context, EnBookEntity.UnitListBean.ChildBean unitChildBean) {
        Intent intent = new Intent(context, EnSyncTestResultActivity.class);
        intent.putExtra("unit_child", unitChildBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        unitChildBean = getIntent().getParcelableExtra("unit_child");
        binding = ActivityEnTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        colorStateRed = ContextCompat.getDrawable(this, R.drawable.rect_red_gradient);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);

        // The store is looked up with both unit ids turned into strings, and the retry button
        // clears the record with the same pair of keys.
        syncTestResult = SyncTestDbManager.getInstance().getResult(unitChildBean.topUnitId + "", unitChildBean.threeUnitId + "");

        // Without a stored result there is nothing to show or upload, so the screen closes before
        // any view is filled.
        if (syncTestResult == null) {
            finish();
            return;
        }

        // initData paints from the loaded result and calcTypeResult starts building tiles in the
        // background. commitResult may then upload, and its success callback calls initData again.
        initData();
        calcTypeResult();
        commitResult();

        onViewClicked();
    }

    /**
     * 提交结果
     */
    private void commitResult() {
        // An isSync of 1 or more means the server already accepted this result, so neither the
        // event nor the upload repeats when the screen is reopened.
        if (syncTestResult.isSync >= 1) {
            return;
        }
        // Listeners get the exam score before the upload starts, so the event is posted each time
        // an unsynced result is shown.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, syncTestResult.point));
        // The request body is an array that holds one unit object, and that object's "test_result"
        // field lists every answered question.
        JsonArray postData = new JsonArray();

        JsonObject unitObject = new JsonObject();

        unitObject.addProperty("top_unit_id", unitChildBean.topUnitId);
        unitObject.addProperty("two_unit_id", unitChildBean.twoUnitId);
        unitObject.addProperty("three_unit_id", unitChildBean.threeUnitId);
        unitObject.addProperty("time", syncTestResult.time);
        unitObject.addProperty("point", syncTestResult.point);
        unitObject.addProperty("exam_type", syncTestResult.exam_type);
        unitObject.addProperty("book_id", syncTestResult.bookid);
        unitObject.addProperty("used_time", syncTestResult.used_time);


        JsonArray jsonArray = new JsonArray();

        for (SyncTestEntity item : syncTestResult.test_result) {
            JsonObject syncTest = new JsonObject();

            syncTest.addProperty("id", item.id);
            syncTest.addProperty("used_time", item.used_time);
            syncTest.addProperty("catid", item.catid);
            syncTest.addProperty("type", item.type);
            syncTest.addProperty("point", item.score);
            // The reply is turned into a JSON tree rather than a string, so it nests inside the
            // question object.
            syncTest.add("reply", JsonFactory.toJsonTree(item.reply));

            jsonArray.add(syncTest);
        }
        unitObject.add("test_result", jsonArray);
        postData.add(unitObject);

        RetrofitMethods.getInstance().enSyncTestSubmit(new ProgressSubscriber<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> list) {
                // A null or empty list leaves isSync unchanged, so the same result is uploaded
                // again the next time this screen opens.
                if (list != null && list.size() != 0) {
                    syncTestResult.isSync = 1;
                    SyncTestDbManager.getInstance().saveResult(syncTestResult);
                    // The "refresh" event lets subscribers reload their data, and initData then
                    // repaints from the saved result.
                    EventBus.getDefault().post("refresh");
                    initData();
                }
            }
        }, postData);
    }

    /**
     * Tiles are inflated on a computation thread, and buffer hands them to the main thread in
     * lists of up to 500, so only the adding to the FlowLayout touches the view tree. With 12
     * questions, a single list of 12 views arrives when the source completes.
     */
    private void calcTypeResult() {
        Observable.create((Observable.OnSubscribe<TextView>) subscriber -> {
            for (int i = 0; i < syncTestResult.test_result.size(); i++) {
                subscriber.onNext(inflaterTextView(i, syncTestResult.test_result.get(i).score));
            }
            subscriber.onCompleted();
        }).buffer(500).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TextView>>() {
                    @Override
                    public void onNext(List<TextView> textViews) {
                        for (TextView item : textViews) {
                            // Each tile gets fresh params: a square of answerSize with
                            // answerPadding on the left, right and bottom, and none on top.
                            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(answerSize, answerSize);
                            params.leftMargin = answerPadding;
                            params.rightMargin = answerPadding;
                            params.bottomMargin = answerPadding;
                            item.setOnClickListener(answerOnclickListener);
                            binding.answerLayout.addView(item, params);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Opens the test screen at the tapped question. The index comes from the tag set in
     * inflaterTextView, and any failure in the cast or the launch is only printed.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                final int pos = (int) v.getTag();
                EnSyncTestActivity.launch(getThis(), unitChildBean, pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds one tile whose label is the 1-based number and whose tag is the 0-based index, so
     * question index 2 shows "3" and a tap reopens position 2. Any score other than 100 gets the
     * red background.
     */
    private TextView inflaterTextView(int pos, int score) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        // The parent is passed only so the layout attributes resolve; false keeps the view
        // detached until the main-thread subscriber adds it.
        TextView item = (TextView) inflater.inflate(R.layout.item_program_en_test_result_score, binding.answerLayout, false);
        item.setText(String.valueOf(pos + 1));
        item.setTag(pos);
        if (score != 100)
            ViewCompat.setBackground(item, colorStateRed);
        return item;
    }

    /**
     * Paints the score screen from syncTestResult, both at creation and again after a successful
     * upload.
     */
    private void initData() {
        binding.leftBtn.setText("重新测试");
        binding.progress.setProgress(syncTestResult.point);

        // 70 is the pass line. A score of 69 gets the orange-red bar, a red score, a hidden next
        // button and a highlighted retry button. A score of 70 gets the blue bar, a white score, a
        // visible "下一关" button and a hidden failure area.
        if (syncTestResult.point < 70) {
            binding.progress.setColorStartAndEnd(0xffff6200, 0xffff3300);
            binding.score.setTextColor(Color.RED);
            binding.syncDesc.setText("很遗憾，您没有通过本课程的测试");
            binding.rightBtn.setVisibility(View.GONE);
            binding.leftBtn.setTextColor(Color.WHITE);
            binding.leftBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_neutral));
        } else {
            binding.progress.setColorStartAndEnd(0xff84e4ff, 0xff4dc4ff);
            binding.score.setTextColor(Color.WHITE);
            binding.syncDesc.setText("恭喜您完成本次课程的强化习题");
            binding.rightBtn.setVisibility(View.VISIBLE);
            binding.rightBtn.setText("下一关");
            binding.failureLayout.setVisibility(View.GONE);
        }

        // The "分" suffix is appended to the point value, which is passed to setNumberSize with a
        // size of 50dp converted to pixels.
        binding.score.setText(SpannableUtils.setNumberSize(com.evbedor.lib.utils.DensityUtil.dip2px(this, 50), syncTestResult.point + "分"));

        binding.llBottom.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    public void onViewClicked() {
        // Going back also finishes any open EnSyncTestActivity through AppManager, so the back
        // action does not return to the finished test.
        binding.backBtn.setOnClickListener(view -> {
            AppManager.getAppManager().finishActivity(EnSyncTestActivity.class);
            finish();
        });

        binding.leftBtn.setOnClickListener(view -> {
            // Retesting needs confirmation. On confirm, both the stored result and the exam config
            // record for this unit are cleared, the test restarts at question 0 and this screen
            // closes.
            new AlertDialog(EnSyncTestResultActivity.this).builder().setTitle("提示").setMsg("要重新测试一遍吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        //清空数据
                        SyncTestDbManager.getInstance().clearExam(unitChildBean.topUnitId + "", unitChildBean.threeUnitId + "");
                        ProgramSyncExamConfig.getInstance().clearRecord(unitChildBean.topUnitId + "", unitChildBean.threeUnitId + "");
                        //重新测试
                        ArrayList<Integer> list = new ArrayList<>();
                        for (SyncTestEntity item : syncTestResult.test_result) {
                            if (item.score < 100) {
                                list.add((int) item.id);
                            }
                        }
                        EnSyncTestActivity.launch(getThis(), unitChildBean, 0);
                        finish();
                    }).show();
        });

        // The next-unit action fires only for a score of 70 or more, the same threshold initData
        // uses to show the button; the "next" event is posted after finish.
        binding.rightBtn.setOnClickListener(view -> {
            //开始下单元测试
            if (syncTestResult.point >= 70) {
                finish();
                EventBus.getDefault().post("next");
            }
        });

        // The ranking screen receives the unit's third-level id as its lessonId.
        binding.tvRank.setOnClickListener(v -> {
            EnTestRankActivity.launch(EnSyncTestResultActivity.this, unitChildBean.threeUnitId);
        });
    }
}
