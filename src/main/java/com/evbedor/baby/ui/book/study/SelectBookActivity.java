/*
 * Shows the books stored by BookDownloadDbAdapter in a three-column grid that always ends with a
 * CourseBookAdd tile. A tap on a book opens the screen that matches the "open_type" extra, which
 * defaults to 2. getData loads the list asynchronously, parseData binds it, and
 * refreshDownloadStatus then re-checks each book's download state. Bus events on "book_download"
 * of type add or delete, or a null event, reload the whole list, while refresh events patch only
 * the matching item. Edit mode, toggled by tv_edit, turns a book tap into a delete confirmation.
 * onPause saves the adapter data and then broadcasts a null event, which this still-subscribed
 * activity receives itself and answers with a reload.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.ButterKnife;

import com.renvatec.sdk.init.manager.PdpSDKManager;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityMyBookCollectBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.ChooseBookActivity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.CourseBookAdd;
import com.evbedor.baby.ui.book.CourseBookBase;
import com.evbedor.baby.ui.book.DianDuHomeActivity;
import com.evbedor.baby.ui.book.DownloadBookAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity;
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity;
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.dictation.DictationCoursesActivity;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.dubbing.OralDubbingHomeActivity;
import com.evbedor.baby.ui.hearing.HearingHomeActivity;
import com.evbedor.baby.ui.oral.OralHomeActivity;
import com.evbedor.baby.ui.oral2.OralHome2Activity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.widget.drawsort.SimpleItemTouchHelperCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements three callbacks: adapter item clicks go to onItemClick, "book_download" bus events go
 * to call, and back and edit button clicks go to onClick.
 */
public class SelectBookActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, Action1<CourseBook>, View.OnClickListener {


    private DownloadBookAdapter bookDetailAdapter;
    private BookDownloadDbAdapter bookDownloadDbAdapter;

    private final File mDownloadDir = new File(FilePathManager.getInstance().getDictTempPath());

    int pageIndex;

    private Subscription receive;

    /**
     * Holds the books from the last load without the add tile; onResume and parseData pass it to
     * the status check.
     */
    private List<CourseBook> list;

    /**
     * Read once in onCreate. The value 8 changes the title and leaves out the touch helper, and
     * every value selects a branch in onItemClick.
     */
    private int openType;

    String sdk_book_id;

    private ActivityMyBookCollectBinding binding;

    /**
     * Builds the intent without starting it, so a caller can wait for the result. When a tap
     * reaches the fall-through path of onItemClick, the chosen book comes back under "courseBook"
     * with result code 200.
     */
    public static Intent newIntent(Context act, int openType) {
        Intent intent = new Intent(act, SelectBookActivity.class);
        intent.putExtra("open_type", openType);
        return intent;
    }

    public static void launch(Context act, int openType) {
        Intent intent = new Intent(act, SelectBookActivity.class);
        intent.putExtra("open_type", openType);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyBookCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        ButterKnife.bind(this);
        // A missing extra falls back to 2, which is the branch that handles the is_bdc screens.
        openType = getIntent().getIntExtra("open_type", 2);
        if (openType == 8) {
            binding.tvTitle.setText(getResources().getString(R.string.read_textbooks_point));
        }
        mDownloadDir.mkdirs();

        bookDownloadDbAdapter = BookDownloadDbAdapter.getInstance();

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter gets the screen width in pixels and openType at construction; both are fixed
        // for the life of this activity.
        bookDetailAdapter = new DownloadBookAdapter(getResources().getDisplayMetrics().widthPixels, openType);
        binding.recyclerView.setAdapter(bookDetailAdapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // ItemTouchHelper gestures are attached for every openType except 8.
        if (openType != 8) {
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(bookDetailAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
        }
        // The load is asynchronous, so the grid stays empty until parseData runs on the result.
        getData();
        bookDetailAdapter.setOnItemClickListener(this);
        // The subscription is kept so onDestroy can end it. Until then this activity also receives
        // the events it sends from onPause and showDeleteDialog.
        receive = RxStation.<CourseBook>bus("book_download")
                .subscribe(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks download state for the last loaded list each time the screen returns to the
        // foreground, but only when the adapter already holds items.
        if (bookDetailAdapter != null && bookDetailAdapter.getCount() > 0) {
            refreshDownloadStatus(list);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the adapter's whole data list to saveAll, including the trailing CourseBookAdd
        // tile. When saveAll emits, a null event is sent, and call() turns it into getData on this
        // same screen.
        bookDownloadDbAdapter.saveAll(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object ig) {
                //发送广播
                RxStation.bus("book_download").send(null);
            }
        }, bookDetailAdapter.getData());
    }

    /**
     * Appends the add tile after the books. For example, four books bind as five items with the
     * tile at position 4. The copy holds the same CourseBook objects as list.
     */
    private void parseData(ArrayList<CourseBook> arrayList) {
        list = arrayList;
        ArrayList<CourseBookBase> data = new ArrayList<CourseBookBase>(arrayList);
        data.add(new CourseBookAdd());
        bookDetailAdapter.bindData(true, data);
        refreshDownloadStatus(list);
    }

    /**
     * Loads the stored books asynchronously and passes the result to parseData.
     */
    private void getData() {
        bookDownloadDbAdapter.getAllDownloadInfoAsync(new SimpleSubscriber<ArrayList<CourseBook>>() {
            @Override
            public void onNext(ArrayList<CourseBook> s) {
                parseData(s);
            }
        }, 0);
    }

    /**
     * Does nothing on an empty adapter. Otherwise it runs the status check on the given list and
     * redraws the whole grid. Because the adapter holds the same CourseBook references as list, a
     * full redraw shows their current state.
     */
    private void refreshDownloadStatus(List<CourseBook> list) {
        if (bookDetailAdapter == null || bookDetailAdapter.getCount() == 0)
            return;
        ItemManager.getInstance().simpleCheckBookDownloadStatusAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                bookDetailAdapter.notifyDataSetChanged();
            }
        }, list);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so no later event calls back into a destroyed activity.
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // A null item, such as one at a stale position, is ignored.
        CourseBookBase base = bookDetailAdapter.getItem(position);
        if (base == null) {
            return;
        }
        // Type 2 items are cast to CourseBook and type 3 opens ChooseBookActivity; any other type
        // does nothing.
        switch (base.getType()) {
            case 2:
                // Edit mode takes precedence over every openType, so a tap only asks to delete.
                if (bookDetailAdapter.isEditMode()) {
                    //删除操作
                    showDeleteDialog((CourseBook) base);
                    return;
                }
                CourseBook courseBook = (CourseBook) base;
                // openType 7 stores course_id as the selected book and closes without setting a
                // result.
                if (openType == 7) {
                    bookDownloadDbAdapter.putSelectBookId(courseBook.course_id);
                    finish();
                    return;
                } else if (openType == 8) {
                    sdk_book_id = courseBook.sdk_newbookid;
                    DianDuHomeActivity.launch(this, courseBook);
                    return;
                } else if (openType == 4) {
                    OralHomeActivity home = AppManager.getActivity(OralHomeActivity.class);
                    OralHome2Activity home2 = AppManager.getActivity(OralHome2Activity.class);
                    // Relaunches when the open home does not fit the book, or when neither home is
                    // open. For example, with OralHomeActivity open and is_oral 1, both homes
                    // close and OralHome2Activity opens. With OralHomeActivity open and is_oral 0,
                    // the branch falls through to the result at the end.
                    if ((home != null && courseBook.is_oral == 1) || (home2 != null && courseBook.is_oral == 0) || (home == null && home2 == null)) {
                        AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                        AppManager.getAppManager().finishActivity(OralHome2Activity.class);
                        if (courseBook.is_oral == 1) {
                            OralHome2Activity.launch(this, courseBook);
                        } else {
                            OralHomeActivity.launch(this, courseBook);
                        }
                        finish();
                        return;
                    }
                } else if (openType == 5) {
                    //听听信息
                    HearingHomeActivity hearingHomeActivity = AppManager.getActivity(HearingHomeActivity.class);
                    // A HearingHomeActivity is launched only when none is alive. If one is alive,
                    // the code falls through and returns the book as a result.
                    if (hearingHomeActivity == null || hearingHomeActivity.isFinishing()) {
                        HearingHomeActivity.launch(this, courseBook);
                        finish();
                        return;
                    }
                } else if (openType == 6) {
                    //同步测试
                    SyncTestHomeActivity syncTestHomeActivity = AppManager.getActivity(SyncTestHomeActivity.class);
                    // When no SyncTestHomeActivity is alive, the target depends on level: level 6
                    // opens SyncTestHomeActivity and level 7 opens EnSyncTestHomeActivity. This
                    // screen is not finished in that case. A book with is_exam other than 1 only
                    // gets a toast.
                    if (syncTestHomeActivity == null || syncTestHomeActivity.isFinishing()) {
                        if (courseBook.is_exam == 1) {
                            if (courseBook.level < 7) {
                                SyncTestHomeActivity.launch(this, courseBook);
                            } else {
                                EnSyncTestHomeActivity.launch(this, courseBook);
                            }
                            return;
                        } else {
                            showToast("该课本暂不支持同步测试");
                            return;
                        }
                    }
                } else if (openType == 2) {
                    // With is_bdc 1, both recite screens are closed and the map opens. Otherwise
                    // ReciteWordHomeActivity opens only if none is alive; if one is alive, the
                    // code falls through to the result.
                    if (courseBook.is_bdc == 1) {
                        AppManager.getAppManager().finishActivity(ReciteMapActivity.class);
                        AppManager.getAppManager().finishActivity(ReciteWordHomeActivity.class);
                        ReciteMapActivity.launch(this, courseBook);
                        finish();
                        return;
                    } else {
                        ReciteWordHomeActivity home = AppManager.getActivity(ReciteWordHomeActivity.class);
                        if (home == null || home.isFinishing()) {
                            AppManager.getAppManager().finishActivity(ReciteMapActivity.class);
                            ReciteWordHomeActivity.launch(this, courseBook);
                            finish();
                            return;
                        }
                    }
                } else if (openType == 3) {
                    SentenceHomeActivity home = AppManager.getActivity(SentenceHomeActivity.class);
                    // is_bjz 0 is rejected before the open-screen check. A launch here does not
                    // finish this screen.
                    if (courseBook.is_bjz == 0) {
                        showToast("该课本暂不支持背句子");
                        return;
                    }
                    if (home == null || home.isFinishing()) {
                        SentenceHomeActivity.launch(this, courseBook);
                        return;
                    }
                } else if (openType == 9) {
                    //配音是否开启
                    if (courseBook.is_peiyin == 1) {
                        // Only books with is_peiyin 1 reach this line. Any open
                        // OralDubbingHomeActivity is closed first, then a new one opens for this
                        // book.
                        AppManager.getAppManager().finishActivity(OralDubbingHomeActivity.class);
                        OralDubbingHomeActivity.launch(this, courseBook);
                        finish();
                        return;
                    } else {
                        showToast("该课本暂不支持配音");
                        return;
                    }

                } else if (openType == 10) {
                    //同步课程
                    if (courseBook.class_id > 0) {
                        ProgramHomeActivity.launch(this, courseBook.course_id);
                        finish();
                        return;
                    } else {
                        showToast("该课本不支持同步课程");
                        return;
                    }
                }  else if(openType == 11){
                    // A course_id of 0 is rejected with a toast.
                    if(courseBook.course_id == 0){
                        showToast("该课本暂不支持单词听写，请更换课本");
                        return;
                    }else{
                        // This branch has no return. After the launch, it also falls through to
                        // the setResult and finish below.
                        AppManager.getAppManager().finishActivityNoAnim(DictationCoursesActivity.class);
                        DictationCoursesActivity.launch(this, courseBook);
                    }
                }else if(openType == 12){
                    // openType 12 closes any OralHomeActivity and reopens it with this book, with
                    // no condition.
                    AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                    OralHomeActivity.launch(this, courseBook);
                    finish();
                    return;
                }
                // Reached for openType values not listed above, and for listed branches that did
                // not return, for example when the target screen is already alive. It returns the
                // book with result code 200.
                Intent intent = new Intent();
                intent.putExtra("courseBook", courseBook);
                setResult(200, intent);
                finish();
                break;
            case 3:
                //跳转到所有课本列表
                ChooseBookActivity.launch(this, openType);
                break;
        }
    }

    /**
     * Every finish call, including those in onItemClick, plays the left-in and right-out slide.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.view_left_in, R.anim.view_right_out);
    }

    @Override
    public void call(CourseBook o) {
        if (o != null) {
            switch (o.getEventAction()) {
                case ACTION_ADD:
                case ACTION_DEL:
                    //重新刷新数据
                    getData();
                    break;
                case ACTION_REFRESH:
                    // Skips the add tile, copies status onto each item whose course_id matches,
                    // and redraws only those positions with the "dd" payload. Any exception is
                    // printed and ignored.
                    try {
                        List<CourseBookBase> dataList = bookDetailAdapter.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            CourseBookBase courseBookBase = dataList.get(i);
                            if (courseBookBase instanceof CourseBook) {
                                if (((CourseBook) courseBookBase).course_id == o.course_id) {
                                    ((CourseBook) courseBookBase).status = o.status;
                                    bookDetailAdapter.notifyItemChanged(i, "dd");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else {
            // Null events come from this screen's own onPause save, among others.
            getData();
        }
    }


    @Override
    public void onClick(View v) {
        // Back finishes the screen. The edit button flips edit mode and swaps its label between
        // the two texts.
        if (v.getId() == R.id.title_goback) {
            finish();
        } else if (v.getId() == R.id.tv_edit) {
            //切换编辑模式
            if (!bookDetailAdapter.isEditMode()) {
                bookDetailAdapter.setEditMode(true);
                binding.tvEdit.setText("取消");
            } else {
                bookDetailAdapter.setEditMode(false);
                binding.tvEdit.setText("编辑");
            }
        }
    }


    /**
     * 删除课本库
     *
     * @param courseBook
     */
    private void showDeleteDialog(final CourseBook courseBook) {
        // On confirm, a book with sdk_type 1 is removed through PdpSDKManager and its database
        // row, and the list reloads directly. Any other book stops its download, loses its row and
        // both file locations, and is broadcast as ACTION_DEL, which makes call() reload.
        new AlertDialog(SelectBookActivity.this).builder()
                .setMsg("是否删除该条记录")
                .setNegativeButton("", null)
                .setPositiveButton("", (v) -> {
                    if (courseBook.sdk_type == 1) {
                        PdpSDKManager.INSTANCE.deleteBook(courseBook.sdk_newbookid);
                        bookDownloadDbAdapter.deleteById(courseBook.course_id);
                        getData();
                    } else {
                        // The download is stopped before its files are deleted, so no transfer
                        // keeps writing into savePath.
                        BookDownLoadManager.getInstance().stopDownload(courseBook.download_url);
                        bookDownloadDbAdapter.deleteById(courseBook.course_id);
                        //删除下载的文件包、解压后的文件夹
                        FileUtils.deleteFilesInfo(courseBook.savePath);
                        // Removes the extracted output as well as the downloaded package at
                        // savePath.
                        FileUtils.deleteFilesInfo(courseBook.getOutPath());
                        courseBook.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                        // If the deleted book was the stored selection, the selection is cleared
                        // so it no longer points at a removed course_id.
                        if (courseBook.course_id == bookDownloadDbAdapter.getSelectBookId()) {
                            //删除当前课本,清除本地缓存
                            bookDownloadDbAdapter.clearSelectBookId();
                        }
                        RxStation.bus("book_download").send(courseBook);
                    }
                }).show();
    }
}
