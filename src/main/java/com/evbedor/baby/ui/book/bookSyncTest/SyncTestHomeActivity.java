/*
 * Shows the sync-test units of one course book and lets the user open a unit's test pager, switch
 * books, read comments, open the error list or share. onCreate reads the CourseBook extra, fills
 * the header and calls getData, which fetches the unit list and counts from the server. The
 * mapping step runs updateResult on the units before the subscriber binds them, so each unit
 * carries its locally stored flower score and a free flag. updateResult is rerun on a computation
 * thread on each resume and on each ScoreUpdateMsg. An empty server list sends the user to book
 * selection, and a chosen book either reloads this screen or, above level 6, moves to
 * EnSyncTestHomeActivity.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivitySyncTestHomeBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SyncTestUnitAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestDb1;
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.error.ErrorHomeActivity;
import com.evbedor.baby.ui.oral.entity.CommentCount;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncTestHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Passed by startSelectForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_SELECT_WORD_CODE = 10001;
    private ActivitySyncTestHomeBinding binding;
    private SyncTestUnitAdapter oralUnitAdapter;
    private CourseBook courseBook;

    public static void launch(Context context, CourseBook courseBook) {
        Intent intent = new Intent(context, SyncTestHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncTestHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.shear.setOnClickListener(this);
        binding.commentCount.setOnClickListener(this);
        binding.errorExam.setOnClickListener(this);
        binding.finishCount.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(this, false));
        oralUnitAdapter = new SyncTestUnitAdapter();
        binding.recyclerView.setAdapter(oralUnitAdapter);
        oralUnitAdapter.setOnItemClickListener(this);
        // Read after the listeners are set but before initViewData and initData, which both read
        // it.
        courseBook = getIntent().getParcelableExtra("courseBook");
        initViewData();
        // Pull-to-refresh passes false, so an empty response finishes this screen instead of
        // waiting for a selection result.
        binding.srLayout.setOnRefreshListener(() -> getData(false));
        initData(false);
        // Balanced by unregister in onDestroy; it enables the ScoreUpdateMsg handler below.
        EventBus.getDefault().register(this);
    }

    /**
     * Fills the title and book header, returning early when no book came with the intent.
     */
    private void initViewData() {
        if (courseBook == null) {
            return;
        }
        binding.titleContent.setText("同步测试");
        binding.bookTitle.setText(courseBook.course_name);
        binding.bookDesc.setText(courseBook.shortname);
        Images.getInstance().display(courseBook.ico, binding.bookImage);
    }

    /**
     * isResult is true only when called from onActivityResult and decides how getData reacts to a
     * book with no units.
     */
    private void initData(boolean isResult) {
        binding.bookTitle.setText(courseBook.course_name);
        binding.bookDesc.setText(courseBook.shortname);
        Images.getInstance().display(courseBook.ico, binding.bookImage);
        getData(isResult);
    }


    private void getData(final boolean isResult) {
        // The first argument runs on each response before onNext, so the units reach the adapter
        // already merged with local scores and free flags.
        RetrofitMethods.getInstance().getSyncFinishCount(commentCount -> {
            if (commentCount != null && commentCount.unit_list != null) {
                updateResult(commentCount.unit_list);
            }
            return commentCount;
        }, new RefreshSubscriber<CommentCount>(binding.srLayout) {

            @Override
            public void onNext(CommentCount count) {
                if (count == null || count.unit_list == null || count.unit_list.size() == 0) {
                    showToast("该教材暂不支持同步测试，请选择其他教材");
                    // From a result this reopens selection for another result and keeps this
                    // screen; otherwise it opens selection plainly and finishes, since there is
                    // nothing to show.
                    if (isResult) {
                        startSelectForResult();
                    } else {
                        Intent intent = EnglishBookSelectActivity.newIntent(getThis(), 6);
                        startActivity(intent);
                        finish();
                    }
                    return;
                }
                oralUnitAdapter.bindData(true, count.unit_list);
                binding.commentCount.setText(String.valueOf(count.comment_cnt));
                binding.finishCount.setText(MessageFormat.format("共{0}人练习", count.user_cnt));
            }
        }, courseBook.course_id, -1);
    }

    /**
     * Priority 1 is below the pager's priority 2 handler, so EventBus runs that handler first and
     * the new flower is already saved in SyncTestDb1 when this one rereads it.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(ScoreUpdateMsg msg) {
        if (oralUnitAdapter == null || oralUnitAdapter.getCount() <= 0) {
            return;
        }
        // updateResult mutates the adapter's items on a computation thread, and only the redraw is
        // sent back to the main thread.
        Observable.create((Subscriber<? super Object> subscriber) -> {
            updateResult(oralUnitAdapter.getData());
            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        oralUnitAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (oralUnitAdapter == null || oralUnitAdapter.getCount() <= 0) {
            return;
        }
        // Rereads stored flowers each time the screen returns to the front, for example after a
        // test screen closes; it is skipped while the list is still empty.
        Observable.unsafeCreate((Subscriber<? super Object> subscriber) -> {
            updateResult(oralUnitAdapter.getData());
            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        oralUnitAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * For each unit it fills bookId from the current book when it is 0 and copies top_unit_id into
     * id. It then reads the stored flower, where a negative value marks the unit as not trained.
     * The counter i lets only the first unit be free: with three units isFree becomes true, false,
     * false. An empty list changes nothing.
     */
    private void updateResult(ArrayList<UnitEntity> result) {
        int i = 0;
        for (UnitEntity unitEntity : result) {
            if (unitEntity.bookId == 0) {
                unitEntity.bookId = courseBook.course_id;
            }
            // id must be set before the lookup, because the pager saves flowers under this same
            // bookId and id pair.
            unitEntity.id = unitEntity.top_unit_id;
            int point = SyncTestDb1.getInstance().getUnitFlower(unitEntity.bookId, unitEntity.id);
            unitEntity.isTraining = point >= 0;
            unitEntity.flower = point;
            if (i < 1) {
                i++;
                unitEntity.isFree = true;
            } else {
                unitEntity.isFree = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        checkVip(oralUnitAdapter.getItem(position));
    }

    /**
     * Members passing isMembership(1) and free units open the pager; others get PayVipDialog,
     * whose positive button opens VipHomeActivity.
     */
    private void checkVip(UnitEntity item) {
        if (MembershipManager.getInstance().isMembership(1) || item.isFree) {
            SyncTestPagerActivity.launch(this, courseBook, item);
        } else {
            new PayVipDialog(this)
                    .setPositiveButton(v -> VipHomeActivity.launch(getThis()))
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.menu_more) {
            startSelectForResult();
        } else if (id == R.id.comment_count) {
            CommentListActivity.launch(this, courseBook.course_id, 10, "同步测试评论");
        } else if (id == R.id.error_exam) {
            ErrorHomeActivity.launch(this);
        } else if (id == R.id.finish_count) {

        } else if (id == R.id.shear) {
            ShareDialog.getBookSyncExamHomeDialog(this, courseBook.course_name,courseBook.shortname,courseBook.ico).show();
        }
    }

    /**
     * The transition override comes right after the start call so the slide animation applies to
     * this launch.
     */
    private void startSelectForResult() {
        Intent intent = EnglishBookSelectActivity.newIntent(this, 6);
        startActivityForResult(intent, REQUEST_SELECT_WORD_CODE);
        overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data is handled; other results leave the current book as it
        // is.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200 && data != null) {
            CourseBook selected = data.getParcelableExtra("courseBook");
            if (selected.is_exam == 1) {
                courseBook = selected;
                // Level above 6 finishes this screen and opens EnSyncTestHomeActivity with the new
                // book; the return skips initData.
                if (courseBook.level > 6) {
                    finish();
                    EnSyncTestHomeActivity.launch(this, courseBook);
                    return;
                }
                // Passing true means a book without units sends the user back to selection rather
                // than closing this screen.
                initData(true);
            } else {
                showToast("本教材不支持同步测试，请更换教材再试");
            }
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
