/*
 * Shows the report for a finished sync test. The result is read from SyncTestDb1 by book, unit and
 * test type; when none is stored, it is fetched by logId over the network, its question type names
 * are filled in and it is cached. Both paths then fill the score header, build the numbered answer
 * grid and the per-type bars, and request the rank percentage. A sibling unit list, taken from an
 * open SyncTestPagerActivity or ModuleHomeActivity, decides whether the bottom buttons go to the
 * next unit, retry, or start the reinforcement test (testType 2). The fields set in onCreate are
 * read by every later step.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.gson.JsonArray;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.databinding.ActivityTestResultBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb1;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb2;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考试结果
 */
public class SyncTestResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pixel sizes used to lay out the answer grid: the cell side comes from 26 dp, the margins
     * from 10 dp, and the score text size from a dimension resource.
     */
    int answerSize ,answerPadding ,scoreSize;
    /**
     * Created lazily by whichever of inflaterTextView or initTypeLayout runs first, then shared by
     * both.
     */
    LayoutInflater inflater;
    private ActivityTestResultBinding binding;
    private SyncTestResult syncTestResult;
    private UnitEntity unitEntity;
    private CourseBook courseBook;
    private int testType;
    private String logId;
    /**
     * One entry per distinct catid, rebuilt from scratch on each calcTypeResult call.
     */
    private ArrayList<ExamType> examTypes;
    /**
     * The ordered sibling units used for next-unit navigation. It stays null when neither host
     * activity is open.
     */
    private ArrayList<UnitEntity> syncInnerTestList;
    /**
     * Stays at -1 unless initData or the right button finds the current unit in syncInnerTestList.
     */
    private int currentPosition = -1;
    /**
     * Counts the types that have at least one wrong answer, incremented in initTypeLayout. When it
     * is zero, the reinforcement button only shows a toast.
     */
    private int errorTypeCount;
    private ColorStateList colorStateRed, colorStateOrange, colorStateGreen;

    /**
     * Same as the full overload with an empty logId, so only a locally stored result can be shown.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity sunitEntity, int testType) {
        launch(context, courseBook, sunitEntity, testType, "");
    }

    /**
     * The extra keys must match the reads in onCreate. logId is used only when no local result
     * exists.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity sunitEntity, int testType, String logId) {
        Intent intent = new Intent(context, SyncTestResultActivity.class);
        intent.putExtra("unitEntity", sunitEntity);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("testType", testType);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        courseBook = getIntent().getParcelableExtra("courseBook");
        testType = getIntent().getIntExtra("testType", 0);
        logId = getIntent().getStringExtra("logId");
        binding = ActivityTestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        colorStateRed = ContextCompat.getColorStateList(this, R.color.red);
        colorStateOrange = ContextCompat.getColorStateList(this, R.color.skin_text_orange);
        colorStateGreen = ContextCompat.getColorStateList(this, R.color.skin_text_green);
        answerSize = DensityUtil.dip2px(this, 26);
        answerPadding = DensityUtil.dip2px(this, 10);
        scoreSize = getResources().getDimensionPixelSize(R.dimen.scoreSize);
        binding.backBtn.setOnClickListener(this);
        binding.showParse.setOnClickListener(this);
        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.rank.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);

        // Takes the unit list from the test pager when it is still alive in AppManager.
        SyncTestPagerActivity syncTestPagerActivity = AppManager.getActivity(SyncTestPagerActivity.class);
        if (syncTestPagerActivity != null) {
            syncInnerTestList = syncTestPagerActivity.getUnitList();
        }

        // An open ModuleHomeActivity overrides the pager list. Only units in mode 3 or 9 are
        // searched, for a child whose fourUnitId equals this unit's, and the labelled break leaves
        // both loops at the first match.
        ModuleHomeActivity moduleHomeActivity = AppManager.getActivity(ModuleHomeActivity.class);
        if(moduleHomeActivity != null){
            GuidePartEntity partEntity = moduleHomeActivity.modulePagerAdapter.getItem(moduleHomeActivity.pageCurrentPosition);
            // With no part on the current page, the search is skipped and the result still loads.
            if(partEntity != null){
            units:
            for(GuidePartEntity.UnitListBean unitListBean: partEntity.unitList){
                if(unitListBean.mode == 3 || unitListBean.mode == 9){
                    for(UnitEntity i: unitListBean.childList){
                        if(i.fourUnitId == unitEntity.fourUnitId){
                            syncInnerTestList = unitListBean.childList;
                            break units;
                        }
                    }
                }
            }
            }
        }

        // A null result means nothing is stored locally. The network path then runs initData,
        // calcTypeResult and getRankInfo itself from its onNext, but never calls
        // commitRecordResult.
        syncTestResult = SyncTestDb1.getInstance().getResult(unitEntity.bookId, unitEntity.three_unit_id, testType);
        if (syncTestResult == null) {
            getDataInNet();
            return;
        }
        initData();
        calcTypeResult();
        //提交考试
        ExamCommitManager.getInstance().commitRecordResult();
        getRankInfo();
    }

    /**
     * Reinforcement tests (testType 2) have no ranking, so no request is made. Otherwise the
     * server gets three_unit_id and the score, and the "info" value fills rankDesc. For example,
     * info 85 displays as 85%, because %% prints a literal percent sign.
     */
    private void getRankInfo(){
        if(testType == 2){
            return;
        }
        RetrofitMethods.getInstance().getExamRankInfo(new ProgressSubscriber<Map<String, Integer>>() {
            @Override
            public void onNext(Map<String, Integer> stringIntegerMap) {
                if(stringIntegerMap != null){
                    Integer map = stringIntegerMap.get("info");
                    binding.rankDesc.setText(Html.fromHtml(String.format(Locale.CHINA, "少侠，你本次成绩已经打败 <font color='#fc7217' >%d%%</font> 的同学",map)));
                    binding.rankDesc.setVisibility(View.VISIBLE);
                }
            }
        }, unitEntity.three_unit_id, syncTestResult.point);
    }

    private void getDataInNet() {
        // This mapping step runs before the subscriber sees the result. It marks the result as not
        // local, looks up each question by id so the sortname can be copied in, and saves to
        // SyncTestDb1 only when that lookup returns a list. A result with an empty test_result is
        // passed on unsaved.
        RetrofitMethods.getInstance().getSyncTestLog(syncTestResult -> {
            syncTestResult.isLocal = 0;
            if (syncTestResult.test_result != null && !syncTestResult.test_result.isEmpty()) {
                //查询题目以补全题型名称
                JsonArray ids = new JsonArray();
                for (SyncTestEntity syncTestEntity : syncTestResult.test_result) {
                    ids.add(syncTestEntity.id);
                }
                ArrayList<SyncTestEntity> SyncTestEntities = RetrofitMethods.getInstance().getSyncQuestionListAsync(ids);
                if (SyncTestEntities != null) {
                    for (SyncTestEntity syncTestEntity : syncTestResult.test_result) {
                        // For each answered question the first matching id wins. Questions with no
                        // match keep whatever sortname they had.
                        for (SyncTestEntity SyncTestEntity : SyncTestEntities) {
                            if (syncTestEntity.id == SyncTestEntity.id) {
                                syncTestEntity.sortname = SyncTestEntity.sortname;
                                break;
                            }
                        }
                    }
                    SyncTestDb1.getInstance().saveResult(syncTestResult);
                }
            }
            return syncTestResult;
        }, new RetrofitSubscriber<SyncTestResult>() {
            @Override
            public void onNext(SyncTestResult result) {
                // A null result closes the screen after a toast, since every later step reads
                // syncTestResult.
                if (result == null) {
                    showToast("读取做题信息失败");
                    finish();
                    return;
                }
                syncTestResult = result;
                initData();
                calcTypeResult();
                getRankInfo();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showToast("读取数据失败");
            }
        }, logId);
    }

    /**
     * Emits one numbered answer view per question, in order, while tallying per-category counts.
     * buffer(500) hands the views to the main thread in lists of up to 500 so they are added to
     * the FlowLayout in batches. onCompleted builds the type rows only after all counts are final.
     * Example: scores 100, 60, 100 with catids 5, 5, 7 give type 5 with total 2 and right 1, and
     * type 7 with total 1 and right 1.
     */
    private void calcTypeResult() {
        examTypes = new ArrayList<>();
        Observable.unsafeCreate((Observable.OnSubscribe<View>) subscriber -> {
            for (int i = 0; i < syncTestResult.test_result.size(); i++) {
                SyncTestEntity syncTestEntity = syncTestResult.test_result.get(i);
                ExamType examType = new ExamType(syncTestEntity.sortname, syncTestEntity.catid);
                // indexOf relies on ExamType.equals, which compares only catId. Questions sharing
                // a catid therefore merge under the first sortname seen.
                int index = examTypes.indexOf(examType);
                subscriber.onNext(inflaterTextView(i, syncTestEntity.score));
                if (index >= 0) {
                    ExamType existingType = examTypes.get(index);
                    // For a category already in the list, a score of 100 or more counts as right.
                    // A new category starts with total 1, and right is 1 only when the score is
                    // exactly 100.
                    if (syncTestEntity.score >= 100) {
                        existingType.rightCount++;
                    }
                    existingType.total++;
                } else {
                    examType.total = 1;
                    if (syncTestEntity.score == 100) {
                        examType.rightCount = 1;
                    }
                    examTypes.add(examType);
                }
            }
            subscriber.onCompleted();
        }).buffer(500).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<View>>() {
                    @Override
                    public void onNext(List<View> data) {
                        for (View view : data) {
                            // Each cell is a square of answerSize with left, right and bottom
                            // margins, and no top margin.
                            FlowLayout.LayoutParams p = new FlowLayout.LayoutParams(answerSize, answerSize);
                            p.leftMargin = answerPadding;
                            p.rightMargin = answerPadding;
                            p.bottomMargin = answerPadding;
                            // A tap opens the detail screen at the question index stored in the
                            // view's tag.
                            view.setOnClickListener(answerOnclickListener);
                            binding.answerLayout.addView(view, p);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        initTypeLayout();
                    }
                });
    }

    //得分率颜色
    private void initTypeLayout() {
        // Builds one row per category. Score bands are: below 60 is 待提高, below 75 is 一般, below 90
        // is 良好, otherwise 优秀. The two lower bands use a green tint and swap in the green progress
        // drawable; the upper two use an orange tint with the layout's own drawable. Example: 3
        // right out of 4 scores 75, which gives 良好.
        for (ExamType examType : examTypes) {
            if (inflater == null) {
                inflater = LayoutInflater.from(this);
            }
            View parent = inflater.inflate(R.layout.item_result_type, null);
            TextView title = parent.findViewById(R.id.title);
            ProgressBar progress = parent.findViewById(R.id.progress);
            TextView text = parent.findViewById(R.id.text_tag);
            ImageView image = parent.findViewById(R.id.image_tag);
            title.setText(String.format(Locale.CHINA, "%s(共%d题，答对%d题)", examType.name, examType.total, examType.rightCount));
            int score = examType.getScore();
            if (score < 60) {
                text.setText("待提高");
                ImageViewCompat.setImageTintList(image, colorStateGreen);
                progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_exam_download_green));
            } else if (score < 75) {
                text.setText("一般");
                ImageViewCompat.setImageTintList(image, colorStateGreen);
                progress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_exam_download_green));
            } else if (score < 90) {
                text.setText("良好");
                ImageViewCompat.setImageTintList(image, colorStateOrange);
            } else {
                text.setText("优秀");
                ImageViewCompat.setImageTintList(image, colorStateOrange);
            }
            // The bar's maximum is the question count and its progress is the right count, so it
            // shows the raw fraction rather than a banded score.
            progress.setMax(examType.total);
            progress.setProgress(examType.rightCount);
            binding.contentLayout.addView(parent);

            // Feeds errorTypeCount, which gates the reinforcement button and is checked again in
            // getErrorIds.
            if(examType.rightCount < examType.total){
                errorTypeCount++;
            }
        }
    }

    /**
     * The tag set in inflaterTextView is the zero-based question index. Any failure to launch is
     * caught and only logged.
     */
    public View.OnClickListener answerOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int i = (int) v.getTag();
                SyncTestDetailActivity.launchDisplay(getThis(), courseBook, unitEntity, testType, i, syncTestResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Called from the emitter in calcTypeResult. The label is one-based and the tag is zero-based,
     * so label 3 carries tag 2. Any score other than exactly 100 gets a red background tint.
     */
    private TextView inflaterTextView(int position, int score) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        TextView textView = (TextView) inflater.inflate(R.layout.item_result_score, null);
        textView.setText(String.valueOf(position + 1));
        textView.setTag(position);
        if(score != 100){
            ViewCompat.setBackgroundTintList(textView, colorStateRed);
        }
        return textView;
    }

    /**
     * The title and left button depend on testType. The score header, progress, time and flower
     * rating come from the result, and the same flower count drives setTag. With no sibling list,
     * the bottom bar shows only in AI study mode, where it offers retry and back.
     */
    private void initData() {
        if(testType == 2){
            binding.titleContent.setText("强化训练报告");
            binding.leftBtn.setText("查看解析");
            binding.rank.setVisibility(View.GONE);
            binding.rankDesc.setVisibility(View.GONE);
        }else{
            binding.titleContent.setText(MessageFormat.format("{0}报告", unitEntity.three_unit_name));
            binding.leftBtn.setText("重新练习");
            binding.rank.setVisibility(View.VISIBLE);
        }

        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        binding.score.setText(SpannableUtils.setNumberColor(colorPrimary, scoreSize, syncTestResult.point + "分"));
        binding.progress.setProgress(syncTestResult.point);
        binding.time.setText(TimeUtils.getFormatRecordM(syncTestResult.used_time));
        binding.ratingBar.setRating(FlowerUtils.getFlower(syncTestResult.point));
        setTag(FlowerUtils.getFlower(syncTestResult.point));

        if (syncInnerTestList == null || syncInnerTestList.isEmpty()) {
            if(AIStudyPartHomeAct.Companion.inAIStudying()){
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.leftBtn.setText("重新练习");
                binding.rightBtn.setText("返回");
            }else{
                binding.llBottom.setVisibility(View.GONE);
            }
            return;
        }
        binding.llBottom.setVisibility(View.VISIBLE);
        // Practice mode finds the unit by three_unit_id. The right button is labelled with the
        // next unit's name, or with 返回 at the last unit. Example: with 3 units and a match at
        // index 1, it shows unit 2's name; with a match at index 2, it shows 返回. If nothing
        // matches, -1 stays below size - 1 and the first unit's name is shown.
        if (testType == 0) {
            for (int i = 0; i < syncInnerTestList.size(); i++) {
                if (syncInnerTestList.get(i).three_unit_id == unitEntity.three_unit_id) {
                    currentPosition = i;
                    break;
                }
            }
            if (currentPosition < syncInnerTestList.size() - 1) {
                binding.showParse.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.rightBtn.setText(syncInnerTestList.get(currentPosition + 1).three_unit_name);
            } else {
                binding.showParse.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.leftBtn.setText("重新练习");
                binding.rightBtn.setText("返回");
            }
        } else if(testType == 1){
            // A full score, or a unit whose is_more is 0, leaves a single show_parse button
            // relabelled as retry. Otherwise the right button starts wrong-answer reinforcement.
            if(syncTestResult.point == 100 || unitEntity.is_more == 0){
                binding.showParse.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.GONE);
                binding.showParse.setText("重新练习");
            }else{
                binding.rightBtn.setText("错题巩固");
            }
        }else{
            binding.showParse.setText("查看解析");
            binding.showParse.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    //根据等级显示
    private void setTag(int i) {
        int colorGreen = ContextCompat.getColor(this, R.color.skin_text_green);
        int colorBlue = ContextCompat.getColor(this, R.color.skin_text_orange);
        switch (i) {
            case 1: {
                binding.resultTag.setText("一般");
                binding.resultTag.setTextColor(colorGreen);
                binding.resultTag.setBackgroundResource(R.drawable.rect_green_stoke);
            }
            break;
            case 2: {
                binding.resultTag.setText("良好");
                binding.resultTag.setTextColor(colorBlue);
                binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
            }
            break;
            case 3: {
                binding.resultTag.setText("优秀");
                binding.resultTag.setTextColor(colorBlue);
                binding.resultTag.setBackgroundResource(R.drawable.rect_orange_stoke);
            }
            break;
            default: {
                binding.resultTag.setText("不及格");
                binding.resultTag.setTextColor(colorGreen);
                binding.resultTag.setBackgroundResource(R.drawable.rect_green_stoke);
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.show_parse) {
            // For testType 2, show_parse opens the detail screen at the first question. For other
            // types it asks for confirmation, then clears the stored exam and record before
            // relaunching the same test and closing this screen.
            if (testType == 2) {
                try {
                    SyncTestDetailActivity.launchDisplay(getThis(), courseBook, unitEntity, testType, 0, syncTestResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (testType != 2) {
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("重新做题将清空本地结果")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            SyncTestDb1.getInstance().clearExam(unitEntity.bookId, unitEntity.three_unit_id);
                            BookSyncExamConfig.getInstance().clearRecord(unitEntity.bookId, unitEntity.three_unit_id, testType);
                            SyncTestDetailActivity.launch(getThis(), courseBook, unitEntity, testType);
                            finish();
                        }).show();
            }
        } else if (id == R.id.left_btn) { //重新练习
            // For testType 2 the left button does nothing.
            if (testType == 2) { //查看解析
                return;
            }
            // On confirmation, the stored exam and its record are cleared so the relaunched test
            // starts fresh.
            new AlertDialog(this).builder().setTitle("提示")
                    .setMsg("重新做题将清空本地结果")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        SyncTestDb1.getInstance().clearExam(unitEntity.bookId, unitEntity.three_unit_id);
                        BookSyncExamConfig.getInstance().clearRecord(unitEntity.bookId, unitEntity.three_unit_id, testType);
                        SyncTestDetailActivity.launch(getThis(), courseBook, unitEntity, testType);
                        finish();
                    }).show();
        } else if (id == R.id.right_btn) {
            // In AI study mode the right button only closes this screen.
            if(AIStudyPartHomeAct.Companion.inAIStudying()){
                finish();
                return;
            }
            if (testType == 0) {
                // At or past the last unit, the screen just closes. Otherwise the position is
                // located again, the next unit's test is launched with that unit's is_unit as its
                // test type, and PageChangeMsg is posted so listeners can move to the same index.
                if (currentPosition >= syncInnerTestList.size() - 1) {
                    finish();
                    return;
                }
                for (int i = 0; i < syncInnerTestList.size(); i++) {
                    if (syncInnerTestList.get(i).three_unit_id == unitEntity.three_unit_id) {
                        currentPosition = i;
                        break;
                    }
                }
                if (currentPosition < syncInnerTestList.size() - 1) {
                    UnitEntity search = syncInnerTestList.get(currentPosition + 1);
                    SyncTestDetailActivity.launch(this, courseBook, search, search.is_unit);
                    EventBus.getDefault().post(new PageChangeMsg(currentPosition + 1));
                    finish();
                }
            } else if (testType == 1) { //错题巩固
                // Reinforcement needs at least one category with a wrong answer.
                if(errorTypeCount == 0){
                    showToast("无错题");
                    return;
                }
                getErrorIds();
            }
        }else if(id == R.id.rank){
            OralRankActivity.launch(this, RankType.exam, unitEntity.bookId, unitEntity.three_unit_id);
        }else if(id == R.id.menu_more){
            if(syncTestResult != null){
                ShareDialog.getBookSyncExamDialog(this, courseBook.course_name, courseBook.shortname, courseBook.ico , syncTestResult.point).show();
            }
        }
    }

    /**
     * A stored, non-empty id string for first_topId skips the request and starts the reinforcement
     * test right away. Otherwise the catIds of categories with wrong answers are sent along with
     * top_unit_id.
     */
    private void getErrorIds() {
        String examIds = SyncTestDb2.getInstance().getExamIds(unitEntity.first_topId);
        if (!TextUtils.isEmpty(examIds)) {
            enterQiangHuaExam();
            return;
        }
        if(errorTypeCount > 0){
            JsonArray types = new JsonArray();
            for(ExamType examType: examTypes){
                if(examType.rightCount >= examType.total) continue;
                types.add(examType.catId);
            }

            RetrofitMethods.getInstance().getQianghuaQuestionIds(new ProgressSubscriber<ArrayList<Integer>>() {
                @Override
                public void onNext(ArrayList<Integer> integers) {
                    // An empty list saves nothing and stays on this screen.
                    if (integers.size() == 0) {
                        showToast("暂无错误知识点");
                        return;
                    }
                    // Joins the ids with commas and then drops the last comma, so 12, 40, 7
                    // becomes "12,40,7". Saving this string lets the next tap take the cached
                    // shortcut.
                    StringBuilder examIds = new StringBuilder();
                    for (Integer i : integers) {
                        examIds.append(i).append(",");
                    }
                    examIds.deleteCharAt(examIds.length() - 1);
                    //保存到本地
                    SyncTestDb2.getInstance().saveQiangHuaId(unitEntity.first_topId, examIds.toString());
                    enterQiangHuaExam();
                }
            }, unitEntity.top_unit_id, types);
        }
    }


    /**
     * Starts test type 2 for the same unit and closes this report.
     */
    private void enterQiangHuaExam() {
        SyncTestDetailActivity.launch(this, courseBook, unitEntity, 2);
        finish();
    }

    /**
     * Per-category tally built by calcTypeResult. Equality and hash use only catId, so list
     * lookups match by category regardless of name.
     */
    public static class ExamType {
        public String name;
        public int catId;
        public int total;
        public int rightCount;

        ExamType(String name, int catId) {
            this.name = name;
            this.catId = catId;
        }

        /**
         * Returns the percentage of right answers, truncated. For example, 2 of 3 gives 66. total
         * is at least 1 for every entry created in calcTypeResult.
         */
        public int getScore() {
            return (int) ((float) rightCount * 100F / (float) total);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ExamType examType = (ExamType) o;

            return catId == examType.catId;
        }

        @Override
        public int hashCode() {
            return catId;
        }
    }
}
