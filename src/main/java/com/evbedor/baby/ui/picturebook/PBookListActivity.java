/*
 * Shows the picture books of the category passed in the launching intent, loads them from the
 * server and then adds each book's local download and study state. The list from the last
 * successful load is kept in pictureBookGetIndices as the master copy. The filter menu rebinds the
 * adapter with a subset of it, and StudyStatusUpdate events merge flags into its items. Opening a
 * book first hands the adapter's list to the shared PBookDataManager instance when that instance
 * reports it needs one. The activity clears that instance's lists on create and releases the
 * instance on destroy.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.db.PicStudyHistoryDbAdapter;
import com.evbedor.baby.dialog.MenuPopWindow;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.activity.PicRecordHomeActivity;
import com.evbedor.baby.ui.picturebook.adapter.PBookItemAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.msg.StudyStatusUpdate;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

/**
 * 绘本列表界面
 */

public class PBookListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Read from the "catEntity" extra; its title labels the screen and its catid picks which books
     * are requested. onCreate uses it without a null check, so the activity must be started with
     * that extra, as launch does.
     */
    private PictureBookHContent catEntity;
    private PBookItemAdapter pBookItemAdapter;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSrLayout;
    TextView mTitle;
    View mNoData;
    TextView mMenu;

    public static void launch(Context context, PictureBookHContent entity) {
        Intent intent = new Intent(context, PBookListActivity.class);
        intent.putExtra("catEntity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catEntity = getIntent().getParcelableExtra("catEntity");
        setContentView(R.layout.activity_p_book_list);
        initViews();

        mTitle.setText(catEntity.title);
        mSrLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, false));

        pBookItemAdapter = new PBookItemAdapter(this);
        mRecyclerView.setAdapter(pBookItemAdapter);
        pBookItemAdapter.setOnItemClickListener(this);
        pBookItemAdapter.setOnItemChildClickListener(this);

        // Saves the category to the download database through the adapter's async call, alongside
        // the list request below.
        PBookDownloadDbAdapter.getInstance().saveCategoryAsync(catEntity);

        getData();
        EventBus.getDefault().register(this);
        // Empties the shared manager's book lists, if a manager exists, so lists from an earlier
        // category are gone before an item click here can set them.
        if (PBookDataManager.instance != null) {
            PBookDataManager.instance.clearPBookLists();
        }
    }

    private void initViews() {
        mTitle = findViewById(R.id.title);
        mMenu = findViewById(R.id.menu);
        mNoData = findViewById(R.id.no_data);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSrLayout = findViewById(R.id.sr_layout);

        //返回
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        //课程筛选
        findViewById(R.id.menu).setOnClickListener(v -> {
            // A true result from loginIfNeed stops the action here; the same guard comes before
            // opening a book or a recording.
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            showCourseMenu(v);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudyStatusUpdate studyStatusUpdate) {
        // Flags are merged with OR, so a flag already 1 stays 1: isRecord 0 |= 1 gives 1, while 1
        // |= 0 stays 1. Every entry with the matching bookId is updated. A filtered view holds the
        // same objects, so it shows the new flags, but the filter is not re-applied until it is
        // chosen again.
        if (pictureBookGetIndices != null && !pictureBookGetIndices.isEmpty()) {
            for (PictureBookList pictureBookList : pictureBookGetIndices) {
                if (pictureBookList.bookId == studyStatusUpdate.bookId) {
                    pictureBookList.isRecord |= studyStatusUpdate.isRecord;
                    pictureBookList.isListener |= studyStatusUpdate.isListener;
                }
            }
        }
        if (pBookItemAdapter != null) {
            pBookItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PBookDataManager.instance != null) {
            PBookDataManager.instance.release(true);
        }
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // The refresh spinner is turned on in onStart and turned off on both error and result.
        RetrofitMethods.getInstance().pictureBookList(new ProgressSubscriber<List<PictureBookList>>() {
            @Override
            public void onStart() {
                mSrLayout.setRefreshing(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSrLayout.setRefreshing(false);
            }

            @Override
            public void onNext(List<PictureBookList> pictureBookGetIndices) {
                mSrLayout.setRefreshing(false);
                // Replaces the master list and shows it in full, even if a filter was chosen
                // earlier; the menu label is not reset.
                PBookListActivity.this.pictureBookGetIndices = pictureBookGetIndices;
                pBookItemAdapter.bindData(true, pictureBookGetIndices);

                // Download and study state are filled in after binding, and each one redraws the
                // rows when it finishes.
                refreshDownloadStatus();
                refreshStudyStatus();
            }
        }, catEntity.catid);
    }

    /**
     * Null until the first successful load; refreshStudyStatus, updateList and onEvent all read
     * it.
     */
    List<PictureBookList> pictureBookGetIndices;

    private void refreshStudyStatus() {
        if (pictureBookGetIndices == null || pictureBookGetIndices.isEmpty()) {
            return;
        }
        // The history value is a bit mask: value 2 means listened and value 1 means recorded. For
        // example, temp 3 gives isListener 1 and isRecord 1, while temp 2 gives isListener 1 and
        // isRecord 0. map returns null because only the side effects matter. With no scheduler
        // set, it runs on the subscribing thread and redraws once in onCompleted.
        Observable.from(pictureBookGetIndices).map(new Func1<PictureBookList, Object>() {
            @Override
            public Object call(PictureBookList entity) {
                int temp = PicStudyHistoryDbAdapter.getInstance().isRecordListener(entity.bookId);
                entity.isListener = (temp & 2) >> 1;
                entity.isRecord = (temp & 1);
                return null;
            }
        }).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onCompleted() {
                pBookItemAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshDownloadStatus() {
        // Checks download state only for rows already bound; getData calls this right after
        // binding the full list.
        if (pBookItemAdapter == null || pBookItemAdapter.getCount() == 0) {
            return;
        }
        ItemManager.getInstance().simpleCheckDownloadStatusAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                pBookItemAdapter.notifyDataSetChanged();
            }
        }, pBookItemAdapter.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws bound rows when the screen returns to the front, so changes made to the item
        // objects meanwhile are shown; it is skipped before the first load.
        if (pBookItemAdapter != null && pBookItemAdapter.getCount() > 0) {
            pBookItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        PictureBookList entity = pBookItemAdapter.getItem(position);

        // Creates the shared manager on first use. The manager gets the adapter's current list,
        // which may be filtered, only when isRefreshPBookLists is true.
        if (PBookDataManager.instance == null) {
            PBookDataManager.instance = new PBookDataManager();
        }
        if (PBookDataManager.instance.isRefreshPBookLists()) {
            PBookDataManager.instance.setPBookLists(pBookItemAdapter.getData());
        }

        PicRecordHomeActivity.launch(this, entity, catEntity.title);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        PictureBookList entity = pBookItemAdapter.getItem(position);
        // The listen button follows the same login and shared-list steps as a row click, but opens
        // PBookActivity instead.
        switch (childView.getId()) {
            case R.id.btn_listener:
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                if (PBookDataManager.instance == null) {
                    PBookDataManager.instance = new PBookDataManager();
                }
                if (PBookDataManager.instance.isRefreshPBookLists()) {
                    PBookDataManager.instance.setPBookLists(pBookItemAdapter.getData());
                }
                PBookActivity.launch(this, pBookItemAdapter.getItem(position), catEntity.title);
                break;
            case R.id.btn_record:
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }

                // is_record is the book's permission to record and is separate from the isRecord
                // study flag; only 1 allows recording.
                if (entity.is_record != 1) {
                    showToast("该绘本暂不支持录音");
                } else {
                    // The detail screen opens from the draft-check callback; getThis() supplies
                    // the activity inside the lambda.
                    RecordManager.getInstance().checkRecordDraft(entity.bookId, () -> PicRecordDetailActivity.launch(getThis(), entity));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Positions line up with the switch in updateList: 0 all, 1 not listened, 2 not recorded, 3
     * listened, 4 recorded. Reordering this list changes which filter each entry applies.
     */
    public static final List<MenuPopWindow.MenuItem> filterMenu =
            Arrays.asList(new MenuPopWindow.MenuItem(0, "全部"),
                    new MenuPopWindow.MenuItem(0, "未听"),
                    new MenuPopWindow.MenuItem(0, "未录"),
                    new MenuPopWindow.MenuItem(0, "已听"),
                    new MenuPopWindow.MenuItem(0, "已录"));

    /**
     * Built on the first menu tap and reused afterwards; bindMenuData runs on every show.
     */
    MenuPopWindow pop;

    private void showCourseMenu(View v) {
        if (pop == null) {
            // The label is set after updateList returns, so it changes even when no list is loaded
            // and the filter is ignored.
            pop = new MenuPopWindow(this, v, (parent, view, position, id) -> {
                pop.setSelect(position);
                updateList(position);
                mMenu.setText(filterMenu.get(position).title);
                pop.dismiss();
            });
        }
        pop.bindMenuData(true, filterMenu);
        pop.showAsDropDown(v, 0, 0);
    }

    private void updateList(int position) {
        if (pictureBookGetIndices == null || pictureBookGetIndices.isEmpty()) {
            return;
        }

        if (pBookItemAdapter != null) {
            // Position 0 restores the full master list and always shows the list view.
            if (position <= 0) {
                pBookItemAdapter.bindData(true, pictureBookGetIndices);
                mNoData.setVisibility(View.GONE);
                mSrLayout.setVisibility(View.VISIBLE);
            } else {
                List<PictureBookList> newList = new ArrayList<>();
                for (PictureBookList item : pictureBookGetIndices) {
                    // continue drops the item. For example, at position 1 an item with isListener
                    // 1 is skipped and one with 0 is kept. A position above 4 would keep every
                    // item.
                    switch (position) {
                        case 1:
                            if (item.isListener == 1) {
                                continue;
                            }
                            break;
                        case 2:
                            if (item.isRecord == 1) {
                                continue;
                            }
                            break;
                        case 3:
                            if (item.isListener == 0) {
                                continue;
                            }
                            break;
                        case 4:
                            if (item.isRecord == 0) {
                                continue;
                            }
                            break;
                    }
                    newList.add(item);
                }
                pBookItemAdapter.bindData(true, newList);
                // An empty result hides the list and shows the no-data view.
                showNoData(newList);
            }
        }

    }

    private void showNoData(List<PictureBookList> newList) {
        if (newList.isEmpty()) {
            mNoData.setVisibility(View.VISIBLE);
            mSrLayout.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.GONE);
            mSrLayout.setVisibility(View.VISIBLE);
        }
    }
}
