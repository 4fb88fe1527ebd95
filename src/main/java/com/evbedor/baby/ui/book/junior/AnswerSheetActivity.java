/*
 * Shows the test's questions as a six-column grid answer sheet and, for unit tests, submits the
 * finished test. Tapping a cell sends its index on the "position" RxStation bus and closes the
 * sheet. Submitting runs in a fixed order: every question must have a reply, then the score event
 * is posted, then the result is saved and the current id cleared off the main thread, then the
 * stored record is cleared on the main thread, and only then is the result uploaded. A non-empty
 * server reply marks the result synced, asks AppManager to finish the test and result screens,
 * closes this sheet and opens a fresh result screen.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityAnswerSheetBinding;
import com.evbedor.baby.exam.ProgramSyncExamConfig;
import com.evbedor.baby.exam.entity.ExamOralCallback;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.entity.SyncTestResult;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.junior.adapter.AnswerSheetAdapter;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerSheetActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private ActivityAnswerSheetBinding binding;
    private ArrayList<SyncTestEntity> questions;
    private AnswerSheetAdapter answerSheetAdapter;
    private EnBookEntity.UnitListBean.ChildBean childUnitBean;
    private SyncTestResult syncTestResult;

    /**
     * The extra keys here must match the ones onCreate reads back: "questions", "syncTestResult"
     * and "unit_child".
     */
    public static void launch(Context context, ArrayList<SyncTestEntity> testEntities, EnBookEntity.UnitListBean.ChildBean unitBean, SyncTestResult result) {
        context.startActivity(new Intent(context, AnswerSheetActivity.class)
                .putExtra("questions", testEntities)
                .putExtra("syncTestResult", result)
                .putExtra("unit_child", unitBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityAnswerSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        questions = getIntent().getParcelableArrayListExtra("questions");
        childUnitBean = getIntent().getParcelableExtra("unit_child");
        syncTestResult = getIntent().getParcelableExtra("syncTestResult");

        // With six columns, 20 questions fill three full rows plus a fourth row of two cells.
        binding.rcvAnswerSheet.setLayoutManager(new GridLayoutManager(this, 6));
        answerSheetAdapter = new AnswerSheetAdapter(this);
        binding.rcvAnswerSheet.setAdapter(answerSheetAdapter);

        answerSheetAdapter.bindData(true, questions);
        answerSheetAdapter.setOnItemClickListener(this);

        // The first question's isUnitTest flag decides for the whole sheet whether submitting is
        // offered, so the list must hold at least one entry.
        binding.tvSubmit.setVisibility(questions.get(0).isUnitTest ? View.VISIBLE : View.GONE);

        binding.backBtn.setOnClickListener(v -> finish());
        binding.tvSubmit.setOnClickListener(v -> calculateScore());
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The index is broadcast before finishing so that a subscriber on the "position" bus can
        // move to that question once the sheet closes.
        RxStation.bus("position").send(position);

        finish();
    }

    /**
     * Returns true at the first question whose reply is empty; an empty list yields false.
     */
    private boolean hasNullReply() {
        for (SyncTestEntity entity : questions) {
            if (entity.replyIsEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void calculateScore() {

        if (hasNullReply()) {
            showToast("请答完题后再提交");
            return;
        }

        // The score event goes out before the save and the upload, so listeners receive the point
        // value even if the later network call fails.
        EventBus.getDefault().post(new ExamOralCallback(ExamType.exam, syncTestResult.point));

        // The database writes run on the computation scheduler, and the single null emission hands
        // control back to the main thread for the remaining steps.
        Observable.create(subscriber -> {
            SyncTestDbManager.getInstance().saveResult(syncTestResult);
            // The unit ids are turned into strings by appending an empty string, because the key
            // is built from strings.
            SyncTestDbManager.getInstance().clearCurrentId(childUnitBean.topUnitId + "", childUnitBean.threeUnitId + "");
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // The stored record is cleared only after the save has finished, and the
                        // upload starts only after that.
                        ProgramSyncExamConfig.getInstance().clearRecord(childUnitBean.topUnitId + "", childUnitBean.threeUnitId + "");
                        commitResult();
                    }
                });

    }

    /**
     * Builds a one-element JSON array holding the unit ids, the result's summary fields and one
     * object per entry in syncTestResult.test_result, which is used here rather than the questions
     * list.
     */
    private void commitResult() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("top_unit_id", childUnitBean.topUnitId);
        jsonObject.addProperty("two_unit_id", childUnitBean.twoUnitId);
        jsonObject.addProperty("three_unit_id", childUnitBean.threeUnitId);
        jsonObject.addProperty("time", syncTestResult.time);
        jsonObject.addProperty("point", syncTestResult.point);
        jsonObject.addProperty("exam_type", syncTestResult.exam_type);
        jsonObject.addProperty("book_id", syncTestResult.bookid);
        jsonObject.addProperty("used_time", syncTestResult.used_time);

        JsonArray resultArray = new JsonArray();
        for (SyncTestEntity entity : syncTestResult.test_result) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", entity.id);
            obj.addProperty("used_time", entity.used_time);
            obj.addProperty("catid", entity.catid);
            obj.addProperty("type", entity.type);
            // Each entity's score is sent under the "point" key.
            obj.addProperty("point", entity.score);
            obj.add("reply", JsonFactory.toJsonTree(entity.reply));
            resultArray.add(obj);
        }
        jsonObject.add("test_result", resultArray);

        jsonArray.add(jsonObject);
        RetrofitMethods.getInstance().enSyncTestSubmit(new ProgressSubscriber<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> strings) {
                // A null or empty reply leaves this sheet open and isSync unchanged.
                if (strings == null || strings.size() == 0) {
                    return;
                }

                syncTestResult.isSync = 1;
                AppManager.getAppManager().finishActivity(EnSyncTestActivity.class);
                AppManager.getAppManager().finishActivity(EnSyncTestResultActivity.class);
                finish();
                // getThis() supplies the activity as the Context because this code runs inside the
                // anonymous subscriber.
                EnSyncTestResultActivity.launch(getThis(), childUnitBean);
            }
        }, jsonArray);

    }

}
