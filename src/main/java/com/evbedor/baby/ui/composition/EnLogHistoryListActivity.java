/*
 * Shows a paged list of history records grouped by calendar day, with pull-to-refresh, load-more
 * and a batch delete mode. getData requests one page at a time, folds each record into day groups
 * and hands the whole group list to the adapter. The page counter advances only when a response
 * arrives. A scroll listener keeps a header showing the day of the first visible group. In edit
 * mode, records marked as selected feed the delete button, which sends their ids to the server. On
 * success it removes their pictures from storage and their rows from the adapter.
 */
package com.evbedor.baby.ui.composition;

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
import com.evbedor.baby.ui.composition.adapter.EnLogHistoryListAdapter;
import com.evbedor.baby.ui.composition.entity.DateCategory;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.ui.composition.entity.EnHistory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

public class EnLogHistoryListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    private EnLogHistoryListAdapter photoHistoryListAdapter;
    /**
     * The in-flight list request. It is cancelled before each new one, so an older page cannot
     * land after a newer request.
     */
    private Subscription subscription;
    /**
     * isLoadData turns false after an empty page, and it blocks load-more until a refresh returns
     * data again. pageIndex is the last page loaded, starting at 1.
     */
    private boolean isLoadData = true;
    private int pageIndex = 1;
    /**
     * Both lists are refilled on each delete click and read later by the success callback and
     * deletePic.
     */
    private ArrayList<DeleteEvent> deleteList;
    private ArrayList<String> stringPaths;

    /**
     * Starts the screen with no extras; all its data comes from the paged request made in
     * onCreate.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, EnLogHistoryListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        ButterKnife.bind(this);

        // The listener is attached before the adapter exists, which is why onCheckedChanged checks
        // for a null adapter.
        mCheckBox.setOnCheckedChangeListener(this);

        photoHistoryListAdapter = new EnLogHistoryListAdapter();
        mRecyclerView.setAdapter(photoHistoryListAdapter);

        // Pull-down always reloads page 1, while load-more is ignored once a page came back empty.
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
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // Only a LinearLayoutManager is handled; with any other manager the header stays
                // unchanged. A position of -1, meaning nothing is visible, is skipped.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    if (first >= 0) {
                        DateCategory dateCategory = photoHistoryListAdapter.getItem(first);
                        if (dateCategory != null) {
                            mDateTitle.setText(dateCategory.dateFormat);
                        }
                    }
                }
            }
        });

        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // Returns without requesting if the refresh layout is not bound.
        if (mSrLayout == null) return;
        if (isRefresh) {
            // A refresh resets the counter at once, before any response. If that refresh fails,
            // the next load-more asks for page 2.
            pageIndex = 1;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The page is fixed here and captured by the callback. With pageIndex 3, load-more asks
        // for page 4, and pageIndex becomes 4 only in onNext, so a failed request leaves it at 3.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        subscription = RetrofitMethods.getInstance().cameraEnLogList(new RefreshSubscriber<ArrayList<EnHistory>>(mSrLayout) {
            @Override
            public void onStart() {
                // Only refreshes run the superclass start handling; load-more skips it.
                if (isRefresh) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(ArrayList<EnHistory> enHistories) {
                pageIndex = requestPage;
                // A null or empty page marks the end of the data.
                isLoadData = enHistories != null && enHistories.size() > 0;
                if (isLoadData) {
                    FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd");

                    ArrayList<DateCategory> dateCategoryList;
                    if (isRefresh) {
                        dateCategoryList = new ArrayList<>();
                    } else {
                        // Load-more starts from a copy of the adapter's groups. The copy holds the
                        // same DateCategory objects, so appending to the last group changes an
                        // object the adapter already shows.
                        dateCategoryList = new ArrayList<>(photoHistoryListAdapter.dataList);
                    }

                    // Grouping compares each record only with the last group, so records must
                    // arrive sorted by day. A day that reappears after another day gets a second
                    // group.
                    for (EnHistory history : enHistories) {
                        // dateline is multiplied by 1000, so it is treated as seconds. It is
                        // formatted as yyyy-MM-dd in the default time zone.
                        final String dateString = sdf.format(history.dateline * 1000L);
                        DateCategory category;
                        if (dateCategoryList.size() == 0) {
                            category = new DateCategory();
                            category.dateFormat = dateString;
                            dateCategoryList.add(category);
                        } else {
                            // 取最后一个元素。
                            category = dateCategoryList.get(dateCategoryList.size() - 1);
                            if (!category.dateFormat.equals(dateString)) {
                                category = new DateCategory();
                                category.dateFormat = dateString;
                                dateCategoryList.add(category);
                            }
                        }
                        // Positions 5–6 of the yyyy-MM-dd text are the month digits and positions
                        // 8–9 the day digits. They are set again for every record, though they
                        // depend only on the group.
                        category.month = category.dateFormat.substring(5, 7);
                        category.day = category.dateFormat.substring(8, 10);
                        if (category.list == null) {
                            category.list = new ArrayList<>();
                        }
                        category.list.add(history);
                    }

                    if (isRefresh) {
                        // The list is non-empty here, because at least one record was added above.
                        mDateTitle.setText(dateCategoryList.get(0).dateFormat);
                    }

                    // The adapter receives the whole group list each time, not only the new page.
                    photoHistoryListAdapter.bindData(true, dateCategoryList);
                    // More than ten records selects adapter state 8 and ten or fewer selects state
                    // 1. An empty page also gives state 1.
                    if (enHistories.size() > 10) {
                        photoHistoryListAdapter.setState(8, true);
                    } else {
                        photoHistoryListAdapter.setState(1, true);
                    }
                } else {
                    if (isRefresh) {
                        // Only a refresh clears existing rows; an empty load-more keeps what is
                        // already shown.
                        photoHistoryListAdapter.clearData();
                    }
                    photoHistoryListAdapter.setState(1, true);
                }
            }
        }, requestPage);
    }

    @OnClick({R.id.back_btn, R.id.right, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right:
                // Edit mode cannot be toggled while the list is empty.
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
            {
                final ArrayList<DateCategory> list = this.photoHistoryListAdapter.getData();
                final ArrayList<String> idList = new ArrayList<>();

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

                // Every group gets a DeleteEvent holding its group index and the indexes of its
                // selected records, even when none are selected.
                for (int i = 0; i < list.size(); i++) {
                    final ArrayList<EnHistory> childList = list.get(i).list;
                    final DeleteEvent event = new DeleteEvent();
                    event.position = i;
                    event.childPositions = new ArrayList<>();
                    for (int j = 0; j < childList.size(); j++) {
                        final EnHistory history = childList.get(j);

                        if (history.isSelect) {
                            idList.add(history.id);
                            event.childPositions.add(j);
                            // The picture path of each selected record is kept, so its stored file
                            // can be removed after the server confirms.
                            stringPaths.add(history.resPic);
                        }
                    }
                    // 2: every child of the group is removed, 1: only some of them
                    event.type = event.childPositions.size() == childList.size() ? 2 : 1;
                    deleteList.add(event);
                }

                // The server deletes by id. Local rows, pictures and edit mode change only in
                // onNext, so a failed request leaves the screen and its selections as they were.
                RetrofitMethods.getInstance().deleteEnCompositionLog(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        showToast("删除成功");
                        deletePic();

                        photoHistoryListAdapter.deleteList(deleteList);
                        photoHistoryListAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }, idList);
                break;
            }
        }
    }

    private void deletePic() {
        // Skips the storage call when the delete collected no paths.
        if (stringPaths != null && stringPaths.size() != 0) {
            PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3).deleteFile(stringPaths, "kekeupload");
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Passes the checked state straight to the adapter's selectAll, which covers every row at
        // once.
        if (photoHistoryListAdapter == null) return;
        photoHistoryListAdapter.selectAll(isChecked);
    }
}
