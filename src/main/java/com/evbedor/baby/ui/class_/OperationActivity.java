/*
 * Shows one class homework assignment and sends the student to the right practice or result screen
 * for each of its items. onCreate reads the assignment passed in by launch and calls getData,
 * which fetches its detail by hid and workType, replaces the held entity and fills the header
 * views and the item list. Book data for each item is cached in the adapter's bookEntities and
 * pictureBooks maps: first from the local download database on a background thread, and otherwise
 * from the server when an item is tapped. A bus subscription reloads the list or reopens the oral
 * item last opened. Recording permission is requested through RxPermissions for dubbing and
 * through ActivityCompat for oral training.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.class_.adapter.OperationPlanAdapter;
import com.evbedor.baby.ui.class_.dubbing.ClassDubbingDetailActivity;
import com.evbedor.baby.ui.class_.dubbing.ClassDubbingVideoResultActivity;
import com.evbedor.baby.ui.class_.dubbing.manager.ClassDubbingDaoManager;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.ui.class_.oral.old.OralPreviewActivity;
import com.evbedor.baby.ui.class_.oral.old.OralReportActivity;
import com.evbedor.baby.ui.class_.oral.old.entity.OralDataManager;
import com.evbedor.baby.ui.class_.sentence.ClassBookTrainingManager;
import com.evbedor.baby.ui.class_.sentence.ClassSentenceHomeActivity;
import com.evbedor.baby.ui.class_.sentence.ClassSentenceResultActivity;
import com.evbedor.baby.ui.class_.word.ClassReciteWordListActivity;
import com.evbedor.baby.ui.class_.word.ClassReciteWordManager;
import com.evbedor.baby.ui.class_.word.ReciteWordResultActivity;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.mathCalculate.MathCalcResultActivity;
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcDbManager;
import com.evbedor.baby.ui.mathsync.MathSyncDbManager;
import com.evbedor.baby.ui.mathsync.MathSyncDetailActivity;
import com.evbedor.baby.ui.mathsync.MathSyncResultActivity;
import com.evbedor.baby.ui.oral2.Oral2ReviewActivity;
import com.evbedor.baby.ui.oral2.OralCategory;
import com.evbedor.baby.ui.oral2.OralLevel1PrevActivity;
import com.evbedor.baby.ui.oral2.OralLevel1ResultActivity;
import com.evbedor.baby.ui.oral2.OralLevel2ResultActivity;
import com.evbedor.baby.ui.oral2.OralLevel2TrainActivity;
import com.evbedor.baby.ui.oral2.OralLevel3TrainActivity;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.Level1ClassWorkDao;
import com.evbedor.baby.ui.oral2.entity.Level2ClassWorkDao;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.ui.readaloud.ReadAloudPreviewActivity;
import com.evbedor.baby.ui.readaloud.ReadAloudResultActivity;
import com.evbedor.baby.ui.readaloud.entity.ReadAloudDaoManager;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.activity.YuWenWordDictationActivity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.sync.CnSyncDetailActivity;
import com.evbedor.baby.yuwen.sync.CnSyncResultActivity;
import com.evbedor.baby.yuwen.sync.entity.CnSyncDbManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 点击跳转至不同详情页
 */
public class OperationActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer> {
    /**
     * Views bound by ButterKnife.bind in onCreate, which must run after setContentView. updateView
     * switches their visibility by workFlag and fills in their texts.
     */
    @BindView(R.id.work_type_title)
    TextView mWorkTypeTitle;
    @BindView(R.id.tech_evaluate)
    TextView mTechEvaluate;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.urged_title)
    TextView mUrgedTitle;
    @BindView(R.id.no_comment)
    TextView mNoComment;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Starts as the copy from the launching intent; getData reads only its hid and workType. After
     * each successful fetch it is replaced by the server copy, which carries over hid, workStart
     * and workEnd from the previous one.
     */
    private OperationEntity operationEntity;
    /**
     * Holds the plan items in dataList plus two caches keyed by bookId: bookEntities for course
     * books and pictureBooks for picture books. itemClick and updateDownloadStatus read and fill
     * these caches.
     */
    private OperationPlanAdapter operationPlanAdapter;
    /**
     * Subscription to the "CLASS_WORK_SCORE_UPDATE" bus. It is kept so onDestroy can end it and
     * call() is not run on a destroyed screen.
     */
    private Subscription receive;
    /**
     * Set only by requestPermission, so onRequestPermissionsResult can dismiss the tip once the
     * system answers. The dubbing flow uses a local dialog of the same name, which this field
     * never holds.
     */
    private PermissionRequestTipDialog permissionRequestTipDialog;
    /**
     * Passed to ActivityCompat.requestPermissions and checked again in doNext, so only this
     * request's answer is handled there.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;

    /**
     * The extra key "operationEntity" must match the getParcelableExtra key in onCreate. onCreate
     * dereferences the entity without a null check, so callers must always pass one.
     */
    public static void launch(Context context, OperationEntity operationEntity) {
        Intent intent = new Intent(context, OperationActivity.class);
        intent.putExtra("operationEntity", operationEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        ButterKnife.bind(this);
        operationEntity = getIntent().getParcelableExtra("operationEntity");

        // The adapter gets the workType from the intent, and getData keeps requesting with that
        // same workType, so it does not change during the screen's life.
        operationPlanAdapter = new OperationPlanAdapter(operationEntity.workType);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        mRecyclerView.setAdapter(operationPlanAdapter);
        operationPlanAdapter.setOnItemClickListener(this);
        // The first load is triggered here. Later reloads come only through call() with code 1,
        // which the bus subscription below delivers.
        getData();
        //做作业请求成功后刷新列表
        receive = RxStation.<Integer>bus("CLASS_WORK_SCORE_UPDATE")
                .subscribe(this);
    }

    /**
     * Adapter position of the oral-training item last opened, or -1 for none. It is set only in
     * itemClick's workType 3 branch and cleared in onResume. Bus codes 2 to 5 therefore act only
     * while an oral screen is in front of this one.
     */
    int currentPosition = -1;//重新做作业时为刷新数据

    /**
     * Bus callback. Code 1 reloads the whole assignment. For any other code, a remembered position
     * reopens that item through itemClick. Before reopening, codes 2 to 5 first clear its stored
     * level record for bookId, imgid and hid, and finish the oral screens that are still open.
     * Example: code 4 clears level 2 records in both DAOs and closes OralLevel2ResultActivity,
     * then the item starts fresh. Any other code with a position set reopens the item without
     * clearing.
     */
    @Override
    public void call(final Integer code) {
        if (code == 1) {
            getData();
        } else if (currentPosition != -1) {
            PlanDetailEntity item = operationPlanAdapter.getItem(currentPosition);
            switch (code) {
                case 2:
                case 3:
                    Level1ClassWorkDao.getInstance().clearRecord(item.bookId, item.imgid, 1, operationEntity.hid);
                    //关闭原来的正在进行中的OralLevel1PrevActivity、OralLevel1ResultActivity、Oral2ReviewActivity页面
                    AppManager.getAppManager().finishActivity(OralLevel1PrevActivity.class);
                    AppManager.getAppManager().finishActivity(OralLevel1ResultActivity.class);
                    AppManager.getAppManager().finishActivity(Oral2ReviewActivity.class);
                    break;
                case 4:
                    Level1ClassWorkDao.getInstance().clearRecord(item.bookId, item.imgid, 2, operationEntity.hid);
                    Level2ClassWorkDao.getInstance().clearRecord(item.bookId, item.imgid, 2, operationEntity.hid);
                    //关闭OralLevel2ResultActivity
                    AppManager.getAppManager().finishActivity(OralLevel2ResultActivity.class);
                    break;
                case 5:
                    Level1ClassWorkDao.getInstance().clearRecord(item.bookId, item.imgid, 3, operationEntity.hid);
                    //关闭OralLevel2ResultActivity
                    AppManager.getAppManager().finishActivity(OralLevel2ResultActivity.class);
                    break;
            }
            itemClick(currentPosition);
        }
    }

    /**
     * Requests the assignment detail with the current hid and workType. A null response is ignored
     * and the old entity and list stay as they are.
     */
    private void getData() {

        RetrofitMethods.getInstance().getOperationDetail(new ProgressSubscriber<OperationEntity>() {
            @Override
            public void onNext(OperationEntity operationEntity) {

                if (operationEntity == null) {
                    return;
                }
                // These three fields are copied from the entity being replaced. hid keys every
                // later request and lookup, and updateView formats workEnd as the deadline.
                operationEntity.hid = OperationActivity.this.operationEntity.hid;
                operationEntity.workStart = OperationActivity.this.operationEntity.workStart;
                operationEntity.workEnd = OperationActivity.this.operationEntity.workEnd;
                OperationActivity.this.operationEntity = operationEntity;
                // For recite-word work, entries with newFlag 0 take unitId as partId.
                // enterReciteWord keys its stored result by partId. Example: an entry with unitId
                // 35 and newFlag 0 is looked up with partId 35.
                if (operationEntity.workType == 2) {
                    for (PlanDetailEntity entity : operationEntity.planDetail) {
                        if (entity.newFlag == 0) {
                            entity.partId = entity.unitId;
                        }
                    }
                }
                // The list must be bound first, because updateDownloadStatus walks
                // adapter.dataList to choose which books to look up.
                operationPlanAdapter.bindData(true, operationEntity.planDetail);
                updateDownloadStatus();
                updateView();
            }
        }, operationEntity.hid, operationEntity.workType);
    }

    /**
     * Fills the adapter caches from the local download database for items that have no cached
     * entry, or whose entry has an empty download link. An empty list skips all work. Items the
     * database does not know stay uncached. itemClick then fetches a course book from the server,
     * but for a picture book it does nothing.
     */
    private void updateDownloadStatus() {
        if (operationPlanAdapter.dataList.size() != 0) {
            // The entries to look up are chosen on the main thread. The database reads run on the
            // computation scheduler, and the caches are filled back on the main thread.
            final int workType = operationEntity.workType;
            // The items and workType are captured here, so the background work never reads the
            // adapter's list or maps.
            final ArrayList<PlanDetailEntity> pending = new ArrayList<>();
            for (PlanDetailEntity entity : operationPlanAdapter.dataList) {
                if (workType == 4) {
                    PictureBookList list = operationPlanAdapter.pictureBooks.get(entity.bookId);
                    if (list == null || TextUtils.isEmpty(list.download)) {
                        pending.add(entity);
                    }
                } else {
                    CourseBook book = operationPlanAdapter.bookEntities.get(entity.bookId);
                    if (book == null || TextUtils.isEmpty(book.download_url)) {
                        pending.add(entity);
                    }
                }
            }
            // Each database result is wrapped in a Runnable that does the append. The run happens
            // in subscribe on the main thread, so the adapter caches are only written from there.
            // Only results with a non-empty link are stored.
            Observable.<Runnable>unsafeCreate(subscriber -> {
                for (PlanDetailEntity entity : pending) {
                    Runnable apply;
                    if (workType == 4) {
                        final PictureBookList list = PBookDownloadDbAdapter.getInstance().getDownloadInfo(entity.bookId);
                        apply = () -> {
                            if (list != null && !TextUtils.isEmpty(list.download)) {
                                operationPlanAdapter.pictureBooks.append(entity.bookId, list);
                            }
                        };
                    } else {
                        final CourseBook book = BookDownloadDbAdapter.getInstance().getDownloadInfo(entity.bookId);
                        apply = () -> {
                            if (book != null && !TextUtils.isEmpty(book.download_url)) {
                                operationPlanAdapter.bookEntities.append(entity.bookId, book);
                            }
                        };
                    }
                    subscriber.onNext(apply);
                }
                subscriber.onCompleted();

            })
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(Runnable::run);
        }
    }

    /**
     * workFlag picks which header views show. 1 shows only the no-comment text. 2 adds the urged
     * title. 3 shows the score with the no-comment text. 4 shows the score, the teacher's remark
     * and the star rating from starNum. Any other value leaves visibility as the layout set it. A
     * workType with no case keeps the layout's title text.
     */
    private void updateView() {
        switch (operationEntity.workFlag) {
            case 1:
                mScore.setVisibility(View.GONE);
                mUrgedTitle.setVisibility(View.GONE);
                mTechEvaluate.setVisibility(View.GONE);
                mNoComment.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                break;
            case 2:
                mScore.setVisibility(View.GONE);
                mUrgedTitle.setVisibility(View.VISIBLE);
                mTechEvaluate.setVisibility(View.GONE);
                mNoComment.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                break;
            case 3:
                mScore.setVisibility(View.VISIBLE);
                mUrgedTitle.setVisibility(View.GONE);
                mTechEvaluate.setVisibility(View.GONE);
                mNoComment.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                break;
            case 4:
                mScore.setVisibility(View.VISIBLE);
                mUrgedTitle.setVisibility(View.GONE);
                mTechEvaluate.setVisibility(View.VISIBLE);
                mNoComment.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.VISIBLE);
                mRatingBar.setRating(operationEntity.starNum);
                break;
        }
        switch (operationEntity.workType) {
            case 1://同步测试
                mWorkTypeTitle.setText("同步测试");
                break;
            case 2://背单词
                mWorkTypeTitle.setText("背单词");
                break;
            case 3://口语训练
                mWorkTypeTitle.setText("口语训练");
                break;
            case 4://绘本录音
                mWorkTypeTitle.setText("绘本录音");
                break;
            case 5://　背句子
                mWorkTypeTitle.setText("背句子");
                break;
            case 6://口语配音
                mWorkTypeTitle.setText("口语配音");
                break;
            case 8://字词听写
                mWorkTypeTitle.setText("字词听写");
                break;
            case 9://课文朗读
                mWorkTypeTitle.setText("课文朗读");
                break;
            case 10://横式口算
                mWorkTypeTitle.setText("横式口算");
                break;
            case 11://竖式口算
                mWorkTypeTitle.setText("竖式口算");
                break;
            case 12://语文同步测试
                mWorkTypeTitle.setText("语文同步测试");
                break;
            case 13://数学同步测试
                mWorkTypeTitle.setText("数学同步测试");
                break;
        }
        // The score, remark and title texts are set even when those views are hidden, so switching
        // visibility later needs no refill.
        mScore.setText(MessageFormat.format("{0}分", operationEntity.avgScore));
        mTechEvaluate.setText(operationEntity.remarkContent);
        mTitle.setText(operationEntity.workTitle);
        // workEnd is treated as seconds and multiplied by 1000L into milliseconds. The long
        // literal keeps the product from overflowing int; for example, 1,700,000,000 seconds
        // becomes 1,700,000,000,000 ms. FastDateFormat formats it in the device's default time
        // zone.
        mTime.setText(String.format("截止时间：%s", FastDateFormat.getInstance("MM月dd日 HH:mm").format(operationEntity.workEnd * 1000L)));
    }

    /**
     * The back button closes the screen. The menu button shows the assignment's requirement text
     * in a dialog, but only once operationEntity exists.
     */
    @OnClick({R.id.back_btn, R.id.operation_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.operation_menu:
                if (operationEntity != null) {
                    new AlertDialog(this).builder(0.72F)
                            .setMsggravity(Gravity.LEFT)
                            .setTitle("作业要求")
                            .setMsg(operationEntity.mWorkRequire)
                            .setPositiveButton("确定", null)
                            .show();
                }
                break;
        }
    }

    /**
     * Taps and the bus handler in call() both go through itemClick, so reopening an item follows
     * the same routing as a tap.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        itemClick(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the position on return means a later bus code 2 to 5 cannot reopen an oral item
        // that the user has already left.
        currentPosition = -1;
    }

    /**
     * Copies the assignment's hid onto the item before routing, since every enter method reads
     * entity.hid. The default branch covers workTypes 1, 2, 3, 5 and 6 and any unlisted type. All
     * of them need a CourseBook; if none is cached, it is fetched by bookId and cached under its
     * course_id. itemClick then runs again with the same position to route. With a book cached, an
     * unlisted workType opens nothing.
     */
    private void itemClick(int position) {
        PlanDetailEntity item = operationPlanAdapter.getItem(position);
        item.hid = operationEntity.hid;
        switch (operationEntity.workType) {
            default://课本类作业：同步测试、背单词、背句子、口语训练、口语配音
                CourseBook book = operationPlanAdapter.bookEntities.get(item.bookId);
                if (book == null) {
                    RetrofitMethods.getInstance().getBookDetailInfo(new ProgressSubscriber<CourseBook>("正在获取课本信息") {
                        @Override
                        public void onNext(CourseBook courseBook) {
                            if (courseBook == null) {
                                ToastUtils.showShortToast("获取课本信息失败，请重试");
                                return;
                            }
                            operationPlanAdapter.bookEntities.append(courseBook.course_id, courseBook);
                            itemClick(position);
                        }
                    }, item.bookId, -1);
                } else {
                    switch (operationEntity.workType) {
                        case 1://同步测试
                            enterSyncTest(item, book);
                            break;
                        case 2://背单词
                            enterReciteWord(item, book);
                            break;
                        case 5://　背句子
                            enterReciteSentences(item, book);
                            break;
                        case 3://口语训练
                            enterOralWork(item, book);
                            // Remembered after the oral screen opens, so a bus code 2 to 5 from
                            // that screen can clear its record and reopen this same item.
                            currentPosition = position;
                            break;
                        case 6://口语配音
                            enterKouYuPeiYinSentence(item, book);
                            break;
                    }
                }
                break;
            case 4://绘本录音
                // Picture books are taken only from the cache that updateDownloadStatus fills.
                // With no cached entry, the tap does nothing.
                PictureBookList list = operationPlanAdapter.pictureBooks.get(item.bookId);
                if (list != null) {
                    enterPicBookRecord(item, list);
                }
                break;
            case 8://字词听写
                enterCnDictation(item);
                break;
            case 9://课文朗读
                enterAloud(item);
                break;
            case 10://横式口算
            case 11://竖式口算
                enterMath(item);
                break;
            case 12://语文同步测试
                enterCnSyncTest(item);
                break;
            case 13://数学同步测试
                enterMathSyncTest(item);
                break;
        }
    }

    /**
     * Builds the dictation unit from the plan item. Only finishFlag 0 opens the dictation screen;
     * any other value just shows "作业已提交". No result screen is offered.
     */
    private void enterCnDictation(PlanDetailEntity entity) {
        YuWenUnityEntity.ChildBean childBean = new YuWenUnityEntity.ChildBean();
        childBean.book_id = entity.bookId;
        childBean.unit_id = entity.unitId;
        childBean.two_unit_id = entity.twoUnitId;
        childBean.two_unit_name = entity.two_unit_name;
        childBean.fromid = entity.fromid;
        childBean.mode = entity.mode;
        childBean.point = entity.point;
        childBean.level = entity.level;
        childBean.hid = entity.hid;

        if (entity.finishFlag == 0) {
            childBean.point = -1;//避免断点数据复用，班级此处一直为从头开始
            YuWenWordDictationActivity.launch(getThis(), childBean);
        } else {
            showToast("作业已提交");
        }
    }

    //课文朗读
    private void enterAloud(PlanDetailEntity entity) {
        // A finished item opens the result screen only if this device has a stored result for
        // bookId, twoUnitId and hid. Otherwise only a toast shows. An unfinished item opens the
        // preview with a new unit built from the plan item.
        if (entity.finishFlag == 1) {
            TextChildUnit resultEntity = ReadAloudDaoManager.getInstance().getResult(entity.bookId, entity.twoUnitId, entity.hid);
            if (resultEntity != null) {
                ReadAloudResultActivity.launch(getThis(), resultEntity);
            } else {
                ToastUtils.showShortToast("成绩已提交");
            }
        } else {
            TextChildUnit childUnit = new TextChildUnit();
            childUnit.hid = entity.hid;
            childUnit.bookId = entity.bookId;
            childUnit.unitId = entity.unitId;
            childUnit.twoUnitId = entity.twoUnitId;
            childUnit.twoUnitName = entity.two_unit_name;
            childUnit.pinyinType = entity.pinyin_type;
            ReadAloudPreviewActivity.launch(getThis(), childUnit);
        }
    }

    //语文同步测试
    private void enterCnSyncTest(PlanDetailEntity entity) {
        // The unit is built before the branch because both the result screen and the test screen
        // take it. A finished item with no local result for bookId, twoUnitId and hid shows only a
        // toast.
        TextChildUnit childUnit = new TextChildUnit();
        childUnit.hid = entity.hid;
        childUnit.bookId = entity.bookId;
        childUnit.unitId = entity.unitId;
        childUnit.twoUnitId = entity.twoUnitId;
        childUnit.twoUnitName = entity.two_unit_name;
        childUnit.pinyinType = entity.pinyin_type;
        if (entity.finishFlag == 1) {
            // 数据库中有答案时进入结果页展示
            if (CnSyncDbManager.getInstance()
                    .getResult(entity.bookId, entity.twoUnitId, entity.hid) != null) {
                CnSyncResultActivity.launch(getThis(), childUnit);
            } else {
                ToastUtils.showShortToast("成绩已提交");
            }
        } else {
            CnSyncDetailActivity.launch(getThis(), childUnit);
        }
    }

    //数学同步测试
    private void enterMathSyncTest(PlanDetailEntity entity) {

        // The result lookup also includes level, and level is passed to both screens as well as
        // inside the bean. A stored result for another level is not shown.
        YuWenUnityEntity.ChildBean childBean = new YuWenUnityEntity.ChildBean();
        childBean.hid = entity.hid;
        childBean.book_id = entity.bookId;
        childBean.unit_id = entity.unitId;
        childBean.two_unit_id = entity.twoUnitId;
        childBean.two_unit_name = entity.two_unit_name;
        childBean.level = entity.level;

        if (entity.finishFlag == 1) {
            // 数据库中有答案时进入结果页展示
            if (MathSyncDbManager.getInstance()
                    .getResult(entity.bookId, entity.twoUnitId, entity.level, entity.hid) != null) {
                MathSyncResultActivity.launch(getThis(), childBean, childBean.level);
            } else {
                ToastUtils.showShortToast("成绩已提交");
            }
        } else {
            MathSyncDetailActivity.launch(getThis(), childBean, childBean.level);
        }
    }

    //数学口算判断进入结果页或练习
    private void enterMath(PlanDetailEntity entity) {
        // Handles both workTypes 10 and 11. The stored-result key adds mode as well as level, so a
        // result saved under a different mode or level does not open the result screen.
        YuWenUnityEntity.ChildBean childBean = new YuWenUnityEntity.ChildBean();
        childBean.book_id = entity.bookId;
        childBean.unit_id = entity.unitId;
        childBean.two_unit_id = entity.twoUnitId;
        childBean.two_unit_name = entity.two_unit_name;
        childBean.fromid = entity.fromid;
        childBean.mode = entity.mode;
        childBean.point = entity.point;
        childBean.point1 = entity.point1;
        childBean.point2 = entity.point2;
        childBean.level = entity.level;
        childBean.hid = entity.hid;

        if (entity.finishFlag == 1) {
            if (MathCalcDbManager.getInstance()
                    .getResult(entity.bookId, entity.twoUnitId, entity.level, entity.mode, entity.hid) != null) {
                MathCalcResultActivity.launch(getThis(), childBean, childBean.level);
            } else {
                ToastUtils.showShortToast("成绩已提交");
            }
        } else {
            MathLandCalcDetailActivity.launch(getThis(), childBean, childBean.level, 0);
        }
    }

    /**
     * A finished item shows the stored dubbing video found by hid and vid, or only a toast if
     * there is none. An unfinished item shows a tip dialog and asks for RECORD_AUDIO. On grant it
     * opens the dubbing detail. On denial it shows a cancelable dialog and stays on this screen,
     * unlike doNext.
     */
    private void enterKouYuPeiYinSentence(PlanDetailEntity entity, CourseBook book) {
        if (entity.finishFlag == 1) {
            VideoDetailEntity videoEntity = ClassDubbingDaoManager.getInstance().getVideoEntity(entity.hid, entity.vid);

            if (videoEntity == null) {
                ToastUtils.showShortToast("成绩已提交");
                return;
            }
            ClassDubbingVideoResultActivity.launch(this, videoEntity);
        } else {
            // This local dialog shadows the field, so onRequestPermissionsResult never dismisses
            // it; the RxPermissions result handler below dismisses it.
            PermissionRequestTipDialog permissionRequestTipDialog = new PermissionRequestTipDialog(this,
                    "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
            permissionRequestTipDialog.show();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request("android.permission.RECORD_AUDIO")
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean granted) {
                            permissionRequestTipDialog.dismiss();
                            if (granted) {
                                enterDubbingDetail(entity, book);
                            } else {
                                new AlertDialog(getThis()).builder()
                                        .setMsg("由于权限限制，口语配音不能正常使用，请在设置-应用-" +
                                                OperationActivity.this.getString(R.string.app_name) +
                                                "中开启录音权限")
                                        .setPositiveButton("", null)
                                        .setCancelable(true)
                                        .show();
                            }


                        }
                    });
        }
    }

    private void enterDubbingDetail(PlanDetailEntity entity, CourseBook book) {
        // Passes the book's course_id, not the plan item's bookId, along with vid, unitId and hid.
        ClassDubbingDetailActivity.launch(this, entity.vid, book.course_id, entity.unitId, entity.hid);
    }

    /**
     * A finished item needs a stored result for hid, course_id, unitId and partId, otherwise only
     * a toast shows. The result screen gets zeros for its two middle arguments and the item's
     * finishFlag. An unfinished item opens the sentence home with the whole book and item.
     */
    private void enterReciteSentences(PlanDetailEntity entity, CourseBook book) {
        if (entity.finishFlag == 1) {
            if (ClassBookTrainingManager.getInstance()
                    .getResult(entity.hid, book.course_id, entity.unitId, entity.partId) == null) {
                ToastUtils.showShortToast("成绩已提交");
                return;
            }
            ClassSentenceResultActivity.launch(this, book.course_id, entity.unitId, 0, 0, entity.twoUnitId,
                    entity.partId, entity.hid, entity.finishFlag);
        } else {
            ClassSentenceHomeActivity.launch(this, book, entity);
        }
    }

    /**
     * A finished item with no recording stored for the picture book's bookId and hid only shows a
     * toast. A finished item with a stored recording and any unfinished item both open the same
     * detail screen.
     */
    private void enterPicBookRecord(PlanDetailEntity entity, PictureBookList pictureBookList) {
        if (entity.finishFlag == 1) {
            if (RecordManager.getInstance().getResultById(pictureBookList.bookId, entity.hid) == null) {
                showToast("成绩已提交");
                return;
            }
        }
        PicRecordDetailActivity.launch(OperationActivity.this, pictureBookList, entity.hid);
    }

    /**
     * Works only with recording permission. Without it, checkRequestPermission starts the request
     * and nothing opens; the user must tap again after granting. Items with newFlag other than 1
     * use the older unit-based screens. Items with newFlag 1 use level screens chosen by examType
     * 1, 2 or 3; an unfinished item with any other examType opens nothing.
     */
    private void enterOralWork(PlanDetailEntity entity, CourseBook book) {
        if (!checkRequestPermission()) {
            // 请求录音权限
            return;
        }
        UnitEntity unitEntity = new UnitEntity();
        unitEntity.bookId = entity.bookId;
        unitEntity.id = entity.unitId;
        unitEntity.topId = entity.topUnitId;
        unitEntity.hid = operationEntity.hid;
        unitEntity.is_kouyu = entity.is_kouyu;
        if (entity.newFlag != 1) {
            if (entity.finishFlag == 1) {
                //结果页
                if (OralDataManager.getInstance()
                        .getResultById(book.course_id, unitEntity.id, entity.hid) == null) {
                    showToast("成绩已提交");
                    return;
                }
                OralReportActivity.launch(this, unitEntity);
            } else {
                //预览页
                OralPreviewActivity.launch(this, book, unitEntity);
            }
        } else {
            // The level screens identify the picture by imgid; its display name comes from the
            // item's subTitle.
            ImgListBean imgListBean = new ImgListBean();
            imgListBean.imgid = entity.imgid;
            imgListBean.back_thumb = entity.backThumb;
            imgListBean.imgMp3 = entity.imgMp3;
            imgListBean.imgName = entity.subTitle;

            if (entity.finishFlag == 1) {
                // Every finished level item, whatever its examType, is checked in
                // Level1ClassWorkDao by course_id, imgid, hid and examType.
                if (Level1ClassWorkDao.getInstance()
                        .getResultEntity(book.course_id, imgListBean.imgid, unitEntity.hid, entity.examType) == null) {
                    showToast("成绩已提交");
                    return;
                }

                // examType 1 has its own result screen. Every other examType goes to the level 2
                // result screen, which receives examType to tell them apart.
                if (entity.examType == 1) {
                    //结果页
                    OralLevel1ResultActivity.launch(this, book, unitEntity, imgListBean, OralCategory.type_class);
                } else {
                    OralLevel2ResultActivity.launch(this, book, unitEntity, imgListBean, entity.examType,
                            OralCategory.type_class);
                }
            } else {
                if (entity.examType == 1) {
                    OralLevel1PrevActivity.launch(this, book, unitEntity, imgListBean, OralCategory.type_class);
                } else if (entity.examType == 2) {
                    OralLevel2TrainActivity.launch(this, book, unitEntity, imgListBean, OralCategory.type_class);
                } else if (entity.examType == 3) {
                    OralLevel3TrainActivity.launch(this, book, unitEntity, imgListBean, OralCategory.type_class);
                }
            }
        }
    }

    /**
     * 检查录音权限,去申请或者弹窗
     */
    public boolean checkRequestPermission() {
        // Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the request
        // flow and returns false at once, and the answer arrives later in
        // onRequestPermissionsResult. When a rationale is due, a non-cancelable dialog offers to
        // request again or finish the activity.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                "android.permission.RECORD_AUDIO");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // 需要向用户解释权限用途时先弹窗
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    "android.permission.RECORD_AUDIO")) {
                new com.evbedor.baby.dialog.AlertDialog(this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", view -> finish())
                        .setCancelable(false)
                        .show();
            } else {
                requestPermission();
            }
            return false;
        }
        return true;
    }

    /**
     * The tip dialog is kept in the field so onRequestPermissionsResult can close it when the
     * system answers.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this,
                "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.RECORD_AUDIO"},
                RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The tip is dismissed for any request code before doNext filters by code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    /**
     * Acts only on RECORD_AUDIO_REQ_CODE. An empty result array, which Android gives when the
     * request is interrupted, is ignored. A denial shows a non-cancelable dialog whose button
     * finishes the activity. A grant does nothing more; the tapped item is not opened
     * automatically.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                String appName = OperationActivity.this.getString(R.string.app_name);
                new com.evbedor.baby.dialog.AlertDialog(this).builder()
                        .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                        .setPositiveButton("", view -> finish())
                        .setCancelable(false)
                        .show();
            }

        }
    }

    //背单词
    private void enterReciteWord(PlanDetailEntity entity, CourseBook book) {
        // A finished item needs a stored result for course_id, hid and partId, otherwise it shows
        // "作业已提交". If a result exists, the word list is fetched, and the result screen opens only
        // when that request delivers. New-style items send their own partId and type; others send
        // 0 and 2. Example: newFlag 0 with unitId 35 requests (35, 0, 2). An unfinished item opens
        // the word list.
        if (entity.finishFlag == 1) {
            if (ClassReciteWordManager.getInstance()
                    .getReciteWordResult(book.course_id, operationEntity.hid, entity.partId) == null) {
                showToast("作业已提交");
                return;
            }
            //结果页
            RetrofitMethods.getInstance().getWordListByPart(new RetrofitSubscriber<ArrayList<BackWordEntity>>() {
                @Override
                public void onNext(ArrayList<BackWordEntity> studyList) {
                    ReciteWordResultActivity.launch(getThis(), book, entity, operationEntity.hid, studyList);
                }
            }, entity.unitId, entity.newFlag == 1 ? entity.partId : 0, entity.newFlag == 1 ? entity.type : 2);
        } else {
            //预览页
            ClassReciteWordListActivity.launch(OperationActivity.this, book, entity);
        }
    }

    //同步测试
    private void enterSyncTest(PlanDetailEntity entity, CourseBook book) {
        // is_unit is forced to 0 or 1 on the item itself, so the cached item keeps the fixed
        // value. For example, 2 or -1 becomes 0. Unlike the other types, a finished test opens its
        // result screen with no local result check.
        if (entity.is_unit < 0 || entity.is_unit > 1) {
            entity.is_unit = 0;
        }
        //结果页
        if (entity.finishFlag == 1) {
            ClassSyncTestResultActivity.launch(this, book, entity, entity.is_unit);
        } else {
            //预览页
            SyncTestActivity.launch(OperationActivity.this, book, entity, entity.is_unit);
        }
    }
}
