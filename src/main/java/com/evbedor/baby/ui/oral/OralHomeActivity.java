/*
 * Lists a course book's units for read-along practice. initData fetches the units, flattens
 * headings and their sentences into one list, and marks practiced and free rows from local
 * results. Tapping a sentence runs a membership check and then opens the preview screen. Bus
 * events from later screens ask to repeat the current sentence or move to the next one. checkVip
 * and call share currentPosition to track where the user is. A book picked on the selection screen
 * replaces courseBook and re-runs initData.
 */
package com.evbedor.baby.ui.oral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.KewenGenduProgressManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.oral.adapter.OralUnitAdapter;
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog;
import com.evbedor.baby.ui.oral.entity.CommentCount;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OralHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer> {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.choose_grade_lv)
    RecyclerView mChooseGradeLv;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.finish_count)
    TextView mFinishCount;
    /**
     * Matched in onActivityResult to recognise the book selection screen's reply.
     */
    public static final int REQUEST_SELECT_WORD_CODE = 10001;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvUploader)
    TextView tvUploader;
    @BindView(R.id.tvDisclaimer)
    TextView tvDisclaimer;

    private CourseBook courseBook;

    private OralUnitAdapter oralUnitAdapter;
    /**
     * Bus subscription for "book_oral_speech_notice"; released in onDestroy.
     */
    private Subscription receive;

    /**
     * The book travels as a Parcelable extra under "courseBook", which onCreate reads back.
     */
    public static void launch(Context context, Parcelable courseBook) {
        Intent intent = new Intent(context, OralHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_home);
        ButterKnife.bind(this);
        mChooseGradeLv.setLayoutManager(new LinearLayoutManager(this));
        oralUnitAdapter = new OralUnitAdapter(this);
        mChooseGradeLv.setAdapter(oralUnitAdapter);
        oralUnitAdapter.setOnItemClickListener(this);
        // The subscription starts before any data loads, so call() can run while currentPosition
        // is still -1.
        receive = RxStation.<Integer>bus("book_oral_speech_notice").subscribe(this);
        Intent intent = getIntent();

        courseBook = intent.getParcelableExtra("courseBook");
        // false means an empty unit list sends the user to the selection screen and closes this
        // activity.
        initData(false);
    }
    /**
     * isResult is true when the load follows a selection result, which changes only how an empty
     * list is handled.
     */
    private void initData(boolean isResult){
        mTitleContent.setText(courseBook.course_name);
        RetrofitMethods.getInstance().getUnitRepeatList(new ProgressSubscriber<CommentCount>() {
            @Override
            public void onNext(CommentCount commentCount) {
                // With no units, the code either reopens selection for a result or starts
                // selection fresh and finishes, because this screen has nothing to show.
                if (commentCount.unit_list == null || commentCount.unit_list.isEmpty()) {
                    showToast("该教材暂不支持课文跟读，请选择其他教材");
                    if (isResult) {
                        startSelectForResult();
                    }else{
                        Intent intent = EnglishBookSelectActivity.newIntent(getThis(),12);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    mBottomLayout.setVisibility(View.VISIBLE);
                    // A disclaimer with content swaps the bottom bar from comment and finish
                    // counts to uploader details plus a disclaimer link.
                    if (commentCount.disclaimer == null || TextUtils.isEmpty(commentCount.disclaimer.content)) {
                        ivAvatar.setVisibility(View.GONE);
                        tvUploader.setVisibility(View.GONE);
                        tvDisclaimer.setVisibility(View.GONE);
                        mFinishCount.setVisibility(View.VISIBLE);
                        mCommentCount.setVisibility(View.VISIBLE);
                    }else{
                        ivAvatar.setVisibility(View.VISIBLE);
                        tvUploader.setVisibility(View.VISIBLE);
                        tvDisclaimer.setVisibility(View.VISIBLE);
                        mFinishCount.setVisibility(View.GONE);
                        mCommentCount.setVisibility(View.GONE);
                        tvUploader.setText(commentCount.disclaimer.intro);
                        Images.getInstance().display(commentCount.disclaimer.img,ivAvatar);
                        tvDisclaimer.setOnClickListener(view -> new DisclaimerDialog(OralHomeActivity.this, commentCount.disclaimer.content).show());
                    }
                    // Both counts are filled even when hidden, so a later load that shows them has
                    // current text.
                    mCommentCount.setText(String.valueOf(commentCount.comment_cnt));
                    mFinishCount.setText(String.format(Locale.US,"共有%d人完成练习",commentCount.user_cnt));
                    // Flattening puts each heading (unitType 1) before its children (unitType 2).
                    // Two headings with three children each give eight rows: H,c,c,c,H,c,c,c.
                    ArrayList<UnitEntity> list = new ArrayList<>();
                    for (int i = 0; i < commentCount.unit_list.size(); i++) {
                        UnitEntity unitEntity = commentCount.unit_list.get(i);
                        unitEntity.unitType = 1;
                        list.add(unitEntity);
                        for (UnitEntity child:unitEntity.child_list){
                            child.unitType = 2;
                            list.add(child);
                        }
                    }
                    // Flags are set before binding so the first draw already shows practice state.
                    updateResult(list);
                    // 恢复上次学习的位置
                    KewenGenduProgressManager.KewenGenduProgress progress = KewenGenduProgressManager.INSTANCE.getCurrentStudy(courseBook.course_id);
                    if (progress != null) {
                        oralUnitAdapter.setCurrentStudy(progress.getTop_unit_id(), progress.getUnit_id(), false);
                    }

                    oralUnitAdapter.bindData(true, list);

                }
            }
        }, courseBook.course_id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only after data has loaded, picking up results recorded on the practice
        // screens.
        if (oralUnitAdapter != null && oralUnitAdapter.getCount() > 0) {
            // Result lookups run on a computation thread; only notifyDataSetChanged runs back on
            // the main thread.
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    updateResult(oralUnitAdapter.getData());
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            oralUnitAdapter.notifyDataSetChanged();
                        }
                    });

        }
    }

    /**
     * Sets isTraining, plus flower when a stored result exists. The first two child rows in list
     * order become free and every other row does not. For H,c,c,H,c, only the first two c rows are
     * free, both under the first heading.
     */
    private void updateResult(ArrayList<UnitEntity> list) {
        int count = 0;
        for (UnitEntity entity : list) {
            OralResult oralResult = OralDataManager.getInstance().getResultById(entity.bookId, entity.id);
            if (oralResult == null) {
                entity.isTraining = false;
            } else {
                entity.isTraining = true;
                entity.flower = oralResult.getFlower();
            }
            if (entity.unitType == 2){
                //试听
                if (count < 2){
                    count ++;
                    entity.isFree = true;
                }else{
                    entity.isFree = false;
                }
            }else{
                entity.isFree = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder view, View convertView, int position) {
        // Progress is saved and highlighted for any row, headings included, but only children go
        // on to practice.
        UnitEntity unitEntity = oralUnitAdapter.getItem(position);
        KewenGenduProgressManager.INSTANCE.saveCurrentStudy(this.courseBook.course_id, unitEntity.top_unit_id, unitEntity.id);
        oralUnitAdapter.setCurrentStudy(unitEntity.top_unit_id, unitEntity.id, true);
        switch (unitEntity.unitType) {
            case 1://大标题
                break;
            case 2://小标题
                checkVip(position,unitEntity);
                break;
        }
    }

    private void checkVip(int position,UnitEntity unitEntity){
        // Non-members tapping a row that is not free get the pay dialog. Members, and anyone on a
        // free row, continue.
        if(!MembershipManager.getInstance().isMembership(1) && !unitEntity.isFree){
            PayVipDialog dialog = new PayVipDialog(OralHomeActivity.this);
            dialog.setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipHomeActivity.launch(getThis());
                }
            }).show();
            // Returning here leaves currentPosition at its previous value.
            return;
        }
        // Remembered so bus events can repeat this sentence or move past it.
        currentPosition = position;
        OralPreviewActivity.launch(this, this.courseBook, unitEntity, oralUnitAdapter.getData());
        //设置最新标题
        StudyPositionConfig.i().setCurrentName(9,this.courseBook.course_id,unitEntity.title);
    }

    /**
     * -1 until a child row has been opened through checkVip.
     */
    int currentPosition = -1;

    @Override
    public void call(Integer integer) {
        // 2 clears this sentence's record, closes the preview, report and review screens, and
        // reopens preview on the same row.
        if (integer == 2) {//再来一次
            UnitEntity unitEntity = oralUnitAdapter.getItem(currentPosition);
            OralDataManager.getInstance().clearRecord(unitEntity.id + "");
            AppManager.getAppManager().finishActivity(OralPreviewActivity.class);
            AppManager.getAppManager().finishActivity(OralReportActivity.class);
            AppManager.getAppManager().finishActivity(OralReviewActivity.class);
            OralPreviewActivity.launch(this, this.courseBook, unitEntity, oralUnitAdapter.getData());
        } else if (integer == 4) {//下一条
            // 4 advances one row, and headings recurse into call(4) to skip them. From the last
            // child at position 3, heading 4 is skipped and child 5 opens. Past the end, only a
            // toast appears.
            if (currentPosition < oralUnitAdapter.getCount() - 1) {
                currentPosition++;
                UnitEntity unitEntity = oralUnitAdapter.getItem(currentPosition);
                if (unitEntity.unitType == 2){
                    AppManager.getAppManager().finishActivity(OralPreviewActivity.class);
                    AppManager.getAppManager().finishActivity(OralReportActivity.class);
                    checkVip(currentPosition,unitEntity);
                }else{
                    call(4);
                }

            } else {
                showToast("本课文句子已经练习完啦！");
            }
        }
    }

    @OnClick({R.id.title_goback, R.id.menu_more, R.id.comment_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
                startSelectForResult();
                break;
            case R.id.comment_count:
                CommentListActivity.launch(this, this.courseBook.course_id, 3, "口语闯关评论");
                break;
        }
    }

    private void startSelectForResult() {
        // Opens selection for a result with version_flag 0, sliding in from the right.
        Intent intent = EnglishBookSelectActivity.newIntent(this, 12).putExtra("version_flag", 0);
        startActivityForResult(intent, REQUEST_SELECT_WORD_CODE);
        overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data replaces the book. Reloading with true means an empty
        // list reopens selection instead of finishing.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200 && data != null) {
            courseBook = data.getParcelableExtra("courseBook");
            initData(true);
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
