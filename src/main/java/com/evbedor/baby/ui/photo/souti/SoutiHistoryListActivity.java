/*
 * Shows a paged history of logged entries grouped into per-day sections, with pull-to-refresh,
 * load-more and an edit mode for deleting selected entries. onCreate wires the adapter, refresh
 * layout and scroll listener, then loads the first page. getData fetches a page through
 * RetrofitMethods and regroups its entries by calendar day before handing the whole section list
 * to the adapter. pageIndex and isLoadData carry paging state between requests. The delete flow
 * fills deleteList and stringPaths before the server call so that its success callback can update
 * the adapter and remove the remote pictures.
 */
package com.evbedor.baby.ui.photo.souti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.souti.adapter.SoutiHistoryListAdapter;
import com.evbedor.baby.ui.photo.souti.entity.SoutiDateCategory;
import com.evbedor.baby.ui.photo.souti.entity.SoutiLogEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

public class SoutiHistoryListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.right)
    TextView mRight;
    @BindView(R.id.date_title)
    TextView mDateTitle;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    /**
     * Set false after an empty page so onLoadMore stops requesting until a refresh returns data
     * again.
     */
    private boolean isLoadData = true;
    /**
     * Last page that loaded successfully; it only advances in onNext, so a failed load-more
     * retries the same page.
     */
    private int pageIndex = 1;
    /**
     * The in-flight list request, kept so a newer request can cancel it and only the latest
     * response reaches the adapter.
     */
    private Subscription subscription;
    private SoutiHistoryListAdapter photoHistoryListAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SoutiHistoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        ButterKnife.bind(this);

        // Registered before the adapter exists, which is why onCheckedChanged checks the adapter
        // for null.
        mCheckBox.setOnCheckedChangeListener(this);
        photoHistoryListAdapter = new SoutiHistoryListAdapter();
        mRecyclerView.setAdapter(photoHistoryListAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    getData(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the
                    // header is left unchanged in that case.
                    if (firstVisibleItemPosition >= 0) {
                        SoutiDateCategory item = photoHistoryListAdapter.getItem(firstVisibleItemPosition);
                        if (item != null) {
                            // Keeps the pinned date header in step with the section at the top of
                            // the list.
                            mDateTitle.setText(item.dateFormat);
                        }
                    }
                }
            }
        });
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // The view binding nulls mSrLayout on unbind, so a late call after teardown does nothing.
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancels any earlier request so an older page cannot arrive after this one and overwrite
        // its result.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // A refresh always asks for page 1; with pageIndex 3, a load-more asks for page 4.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        subscription = RetrofitMethods.getInstance().mathSoutiLogList(new RefreshSubscriber<ArrayList<SoutiLogEntity>>(mSrLayout) {
            @Override
            public void onStart() {
                // The parent onStart runs only for refreshes, so a load-more does not restart the
                // pull-to-refresh indicator.
                if (isRefresh) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(ArrayList<SoutiLogEntity> list) {
                pageIndex = requestPage;
                isLoadData = (list != null && list.size() > 0);
                if (isLoadData) {
                    FastDateFormat instance = FastDateFormat.getInstance("yyyy-MM-dd");
                    // On load-more, the existing sections are copied so that new entries can join
                    // the last section. The section objects themselves are shared with the
                    // adapter's list.
                    ArrayList<SoutiDateCategory> dateCategoryList = isRefresh ? new ArrayList<>() : new ArrayList<>(photoHistoryListAdapter.dataList);
                    SoutiDateCategory dateCategory = null;
                    for (SoutiLogEntity entity : list) {
                        // dateline is in seconds and is multiplied by 1000 to give the
                        // milliseconds the formatter expects.
                        String timeStr = instance.format(entity.dateline * 1000L);
                        if (dateCategoryList.size() == 0) {
                            dateCategory = new SoutiDateCategory();
                            dateCategory.dateFormat = timeStr;
                            dateCategoryList.add(dateCategory);
                        } else {
                            SoutiDateCategory item = dateCategoryList.get(dateCategoryList.size() - 1);
                            // Only the last section is compared, so entries are grouped correctly
                            // only when the server returns them in date order. A date that
                            // reappears later opens a second section.
                            if (!item.dateFormat.equals(timeStr)) {
                                dateCategory = new SoutiDateCategory();
                                dateCategory.dateFormat = timeStr;
                                dateCategoryList.add(dateCategory);
                            } else {
                                dateCategory = item;
                            }
                        }
                        // Relies on the "yyyy-MM-dd" pattern: characters 5–6 are the month and
                        // characters 8–9 are the day.
                        dateCategory.month = dateCategory.dateFormat.substring(5, 7);
                        dateCategory.day = dateCategory.dateFormat.substring(8, 10);
                        if (dateCategory.list == null) {
                            dateCategory.list = new ArrayList<>();
                        }
                        dateCategory.list.add(entity);
                    }
                    if (isRefresh) {
                        // Safe here because a non-empty page always creates at least one section.
                        mDateTitle.setText(dateCategoryList.get(0).dateFormat);
                    }
                    // Passes the full rebuilt list, not only the new page, because earlier
                    // sections may have gained entries.
                    photoHistoryListAdapter.bindData(true, dateCategoryList);
                    if (list.size() > 10) {
                        photoHistoryListAdapter.setState(8, true);
                    } else {
                        photoHistoryListAdapter.setState(1, true);
                    }
                } else {
                    // An empty refresh clears stale rows, while an empty load-more keeps what is
                    // already shown.
                    if (isRefresh) {
                        photoHistoryListAdapter.clearData();
                    }
                    photoHistoryListAdapter.setState(1, true);
                }
            }
        }, requestPage);
    }

    private ArrayList<DeleteEvent> deleteList;
    private ArrayList<String> stringPaths;

    @OnClick({R.id.back_btn, R.id.right, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right:
                // Edit mode cannot be entered while the list is empty.
                if (photoHistoryListAdapter.getCount() == 0) return;
                if (photoHistoryListAdapter.isEdit) {
                    photoHistoryListAdapter.setEdit(false);
                    mRight.setText("编辑");
                    mBottomLayout.setVisibility(View.GONE);
                } else {
                    photoHistoryListAdapter.setEdit(true);
                    mRight.setText("取消");
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete:
                ArrayList<SoutiDateCategory> dataList = photoHistoryListAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                // These fields are reused across delete clicks and cleared first, because the
                // success callback reads them after the request finishes.
                if (deleteList == null) {
                    deleteList = new ArrayList<>();
                } else {
                    deleteList.clear();
                }
                if (stringPaths == null) {
                    stringPaths = new ArrayList<>();
                } else {
                    stringPaths.clear();
                }
                // Each section yields a DeleteEvent, even one with no selected entries, in which
                // case childPositions stays empty.
                for (int i = 0; i < dataList.size(); i++) {
                    ArrayList<SoutiLogEntity> list = dataList.get(i).list;
                    DeleteEvent deleteEvent = new DeleteEvent();
                    deleteEvent.position = i;
                    deleteEvent.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        SoutiLogEntity entity = list.get(j);
                        if (entity.isSelect) {
                            ids.add(entity.id);
                            deleteEvent.childPositions.add(j);
                            stringPaths.add(entity.res_pic);
                        }
                    }
                    // 2: the whole date group is removed, 1: only some of its entries
                    deleteEvent.type = deleteEvent.childPositions.size() == list.size() ? 2 : 1;
                    deleteList.add(deleteEvent);
                }
                // The adapter and remote pictures are updated only after the server reports
                // success, so a failed request leaves the list unchanged.
                RetrofitMethods.getInstance().deleteMathSoutiLog(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showToast("删除成功");
                        deletePic();
                        photoHistoryListAdapter.deleteList(deleteList);
                        photoHistoryListAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }, ids);
                break;
        }
    }

    private void deletePic() {
        if (stringPaths == null || stringPaths.size() == 0) return;
        // Removes the pictures that belonged to the deleted entries, using the paths collected in
        // the delete loop.
        PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3).deleteFile(stringPaths, "kekeupload");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (photoHistoryListAdapter == null) return;
        // Selecting or clearing the bottom checkbox applies to every loaded entry through the
        // adapter.
        photoHistoryListAdapter.selectAll(isChecked);
    }
}
