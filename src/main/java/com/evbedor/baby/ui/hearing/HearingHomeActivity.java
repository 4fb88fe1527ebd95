/*
 * Shows the unit list of one course book for listening practice and starts an exam for a unit the
 * user may open. initData fetches the units for the current book, flattens each parent unit and
 * its children into one adapter list, and marks each row with its stored result and whether it is
 * free. checkVip starts an exam and stores the clicked row in currentPosition. A report screen
 * later sends 3 (retry) or 4 (next) on the "book_hear_speech_notice" bus, which call handles using
 * that stored position. The subscription is opened in onCreate and closed in onDestroy.
 */
package com.evbedor.baby.ui.hearing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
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
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.hearing.adapter.HearUnitAdapter;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ExamResult;
import com.evbedor.baby.ui.oral.entity.CommentCount;
import com.evbedor.baby.ui.vip.VipHomeActivity;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HearingHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer> {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.choose_grade_lv)
    RecyclerView mChooseGradeLv;
    @BindView(R.id.finish_count)
    TextView mFinishCount;
    @BindView(R.id.comment_count)
    TextView mCommentCount;

    /**
     * Adapter index of the row whose exam was last started by checkVip; call uses it to retry that
     * unit or to step forward from it.
     */
    int currentPosition = -1;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    private HearUnitAdapter oralUnitAdapter;
    private Subscription receive;
    private CourseBook courseBook;

    /**
     * Request code for the book selector; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_SELECT_WORD_CODE = 10001;

    /**
     * Takes any Parcelable, but onCreate reads it back as a CourseBook under the same "courseBook"
     * key.
     */
    public static void launch(Context context, Parcelable courseBook) {
        Intent intent = new Intent(context, HearingHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_home);
        // Views must be bound before the adapter setup below and before initData writes the title.
        ButterKnife.bind(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        mChooseGradeLv.setLayoutManager(new LinearLayoutManager(this));
        oralUnitAdapter = new HearUnitAdapter();
        mChooseGradeLv.setAdapter(oralUnitAdapter);
        oralUnitAdapter.setOnItemClickListener(this);
        // The adapter already exists when subscribing, so a bus message that arrives at once can
        // reach oralUnitAdapter in call.
        receive = RxStation.<Integer>bus("book_hear_speech_notice").subscribe(this);
        initData(false);
    }

    private void startSelectForResult() {
        // The same selector and argument are used when an empty book is rejected in initData.
        startActivityForResult(EnglishBookSelectActivity.newIntent(this, 5), REQUEST_SELECT_WORD_CODE);
        overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new book is applied only when the selector returns 200 with data; isResult=true makes
        // an empty book reopen the selector instead of closing this screen.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200 && data != null) {
            courseBook = data.getParcelableExtra("courseBook");
            initData(true);
        }
    }

    /**
     * isResult picks how an empty book is handled: true reopens the selector for a result, false
     * starts the selector and finishes this activity.
     */
    private void initData(final boolean isResult) {
        mTitleContent.setText(courseBook.course_name);
        RetrofitMethods.getInstance().getUnitListenList(new RetrofitSubscriber<CommentCount>() {
            @Override
            public void onNext(CommentCount commentCount) {
                // A book without units cannot be practised, so the user is told to pick another
                // book and the list is not filled.
                if (commentCount.unit_list == null || commentCount.unit_list.size() == 0) {
                    showToast("该课本暂不支持听力练习，请选择新的课本");
                    if (isResult) {
                        startSelectForResult();
                    } else {
                        Intent intent = EnglishBookSelectActivity.newIntent(getThis(), 5);
                        startActivity(intent);
                        HearingHomeActivity.this.finish();
                    }
                    return;
                }
                mBottomLayout.setVisibility(View.VISIBLE);
                mCommentCount.setText(String.valueOf(commentCount.comment_cnt));
                mFinishCount.setText(String.format(Locale.US, "共有%d人完成练习", commentCount.user_cnt));
                // Builds one flat list in which each parent (unitType 1) comes right before its
                // children (unitType 2). For example, parents with 2 and 1 children give [P1, c1,
                // c2, P2, c3], five rows. Each child_list is iterated, so it must be non-null.
                ArrayList<UnitEntity> arrayList = new ArrayList<>();
                for (int i = 0; i < commentCount.unit_list.size(); i++) {
                    UnitEntity fatherItem = commentCount.unit_list.get(i);
                    fatherItem.unitType = 1;
                    arrayList.add(fatherItem);
                    for (UnitEntity unitEntity : fatherItem.child_list) {
                        unitEntity.unitType = 2;
                        arrayList.add(unitEntity);
                    }
                }
                oralUnitAdapter.bindData(true, arrayList);
                // Runs after bindData so the flags are set on the objects the adapter now holds.
                updateResult(oralUnitAdapter.getData());
            }
        }, courseBook.course_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the list has rows, so the first resume before the network reply does
        // nothing. Later resumes, such as returning from an exam, reload each row's result off the
        // main thread, then redraw on the main thread.
        if (oralUnitAdapter != null && oralUnitAdapter.getCount() > 0) {
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    updateResult(oralUnitAdapter.getData());
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    oralUnitAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Sets isTraining and flower from the stored exam result of each row. isFree is true only for
     * the first two unitType 2 rows in list order. In [P1, c1, c2, P2, c3], only c1 and c2 are
     * free; parents and c3 are not.
     */
    private void updateResult(ArrayList<UnitEntity> arrayList) {
        // the first two child units are free to try
        int count = 0;
        for (UnitEntity unitEntity : arrayList) {
            ExamResult result = BookHearingDbManager.getInstance().getResult(unitEntity.bookId, unitEntity.id);
            if (result == null) {
                unitEntity.isTraining = false;
            } else {
                unitEntity.isTraining = true;
                unitEntity.flower = result.getFlower();
            }
            if (unitEntity.unitType == 2 && count < 2) {
                count++;
                unitEntity.isFree = true;
            } else {
                unitEntity.isFree = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus messages from reaching call after the activity is gone.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        checkVip(position, oralUnitAdapter.getItem(position));
    }

    private void checkVip(int position, UnitEntity item) {
        // Members of level 1 and free rows open the exam; everyone else gets the pay dialog, whose
        // button leads to the VIP page.
        if (MembershipManager.getInstance().isMembership(1) || item.isFree) {
            // Saved before launching so a later retry or next message from the report refers to
            // this row.
            currentPosition = position;
            HearingExamActivity.launch(HearingHomeActivity.this, item, courseBook);
            StudyPositionConfig.i().setCurrentName(12, courseBook.course_id, item.title);
        } else {
            new PayVipDialog(HearingHomeActivity.this)
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VipHomeActivity.launch(getThis());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void call(Integer which) {
        // 3 means retry. The unit's config record, stored record and stored result are cleared,
        // the open report is closed, and the same unit is opened again through the membership
        // check.
        if (which == 3) {
            UnitEntity unitEntity = oralUnitAdapter.getItem(currentPosition);
            HearingExamConfig.getInstance().clearRecord(unitEntity.bookId, unitEntity.id);
            BookHearingDbManager.getInstance().clearRecord(unitEntity.bookId, unitEntity.id);
            BookHearingDbManager.getInstance().clearResult(unitEntity.bookId, unitEntity.id);
            AppManager.getAppManager().finishActivity(HearingReportActivity.class);
            checkVip(currentPosition, unitEntity);
        } else if (which == 4) {
            if (currentPosition < oralUnitAdapter.getCount() - 1) {
                UnitEntity unitEntity = oralUnitAdapter.getItem(++currentPosition);
                if (unitEntity.unitType != 2) {
                    call(4);
                } else {
                    AppManager.getAppManager().finishActivity(HearingReportActivity.class);
                    checkVip(currentPosition, unitEntity);
                }
            } else {
                showToast("本课文句子已经练习完啦！");
            }
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @OnClick({R.id.title_goback, R.id.menu_more, R.id.comment_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
                // The menu button switches books through the selector; a valid result reloads the
                // list in onActivityResult.
                startSelectForResult();
                break;
            case R.id.comment_count:
                // Opens the comment list for the current book with type 4.
                CommentListActivity.launch(this, courseBook.course_id, 4, "听力训练评论");
                break;
        }
    }
}
