/*
 * Shows a paged history of composition records, grouped by calendar day, with a date header that
 * follows scrolling. It also has an edit mode for bulk deletion. getData loads page 1 on refresh
 * or the next page on load-more, and merges each page's records into DateCategory groups held by
 * the adapter. In edit mode, the delete button gathers the selected records across all groups and
 * sends their ids to the server. On success it removes the related pictures from storage and
 * updates the adapter using positions recorded at click time. pageIndex, isLoadData, deleteList
 * and stringPaths carry state between these steps.
 */
package com.evbedor.baby.ui.composition.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.composition.entity.DateCategory;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.ui.composition.entity.EnHistory;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

public class EnLogHistoryListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * Both extras are required, because getData reads bookid and writeid from the detail entity
     * without a null check.
     */
    public static void launch(Context context, int termId, CompositionDetailEntity compositionDetailEntity) {
        Intent intent = new Intent(context, EnLogHistoryListActivity.class);
        intent.putExtra("termId", termId);
        intent.putExtra("compositionDetailEntity", compositionDetailEntity);
        context.startActivity(intent);
    }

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
     * Becomes false after an empty page, which stops onLoadMore from requesting more until a
     * refresh returns data.
     */
    private boolean isLoadData = true;
    private EnLogHistoryListAdapter photoHistoryListAdapter;
    private Subscription subscription;
    /**
     * The last page that loaded successfully. It advances only in onNext.
     */
    private int pageIndex = 1;
    private int termId;
    private CompositionDetailEntity compositionDetailEntity;
    /**
     * Filled on each delete click and consumed by the delete success callback. The positions refer
     * to the adapter's groups as they were at click time.
     */
    private ArrayList<DeleteEvent> deleteList;
    /**
     * The picture paths of the selected records, collected together with deleteList and used by
     * deletePic.
     */
    private ArrayList<String> stringPaths;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        ButterKnife.bind(this);
        termId = getIntent().getIntExtra("termId", termId);
        compositionDetailEntity = getIntent().getParcelableExtra("compositionDetailEntity");
        // The listener is attached before the adapter exists, so onCheckedChanged checks for a
        // null adapter.
        mCheckBox.setOnCheckedChangeListener(this);
        photoHistoryListAdapter = new EnLogHistoryListAdapter();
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

        // Keeps the header showing the date of the group at the first visible position. It does
        // nothing while no item is visible, when the position is -1.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 0) {
                        DateCategory dateCategory = photoHistoryListAdapter.getItem(firstVisibleItemPosition);
                        if (dateCategory != null) {
                            mDateTitle.setText(dateCategory.dateFormat);
                        }
                    }
                }
            }
        });

        getData(true);
    }

    /**
     * Loads page 1 when isRefresh is true, or the page after pageIndex otherwise. It replaces or
     * extends the adapter's date groups.
     */
    private void getData(final boolean isRefresh) {
        // The bound view is gone after unbind, so no request is made then.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancels any request still running, so an older response cannot overwrite the list after
        // a newer one starts.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // For example, with pageIndex 3 a load-more asks for page 4, and a refresh always asks for
        // page 1.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        subscription = RetrofitMethods.getInstance().cameraDiscernLogList(new RefreshSubscriber<ArrayList<EnHistory>>(mSrLayout) {

            @Override
            public void onStart() {
                // Only a refresh shows the start indicator; load-more skips super.onStart.
                if (isRefresh) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(ArrayList<EnHistory> list) {
                // Set only on success, so a failed load-more asks for the same page again next
                // time.
                pageIndex = requestPage;
                isLoadData = list != null && list.size() > 0;
                if (isLoadData) {
                    FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
                    ArrayList<DateCategory> categories;
                    if (isRefresh) {
                        categories = new ArrayList<>();
                    } else {
                        // The copy holds the same DateCategory objects, so records added to the
                        // last group go into the adapter's existing group.
                        categories = new ArrayList<>(photoHistoryListAdapter.dataList);
                    }
                    for (EnHistory enHistory : list) {
                        // dateline is in seconds and is scaled to milliseconds. For example, 86400
                        // becomes 86400000 before formatting.
                        String dateFormat = fastDateFormat.format(enHistory.dateline * 1000L);
                        DateCategory dateCategory;
                        // A record joins the last group only if its date matches. Records with the
                        // same date merge only when they arrive next to each other.
                        if (categories.size() == 0) {
                            dateCategory = new DateCategory();
                            dateCategory.dateFormat = dateFormat;
                            categories.add(dateCategory);
                        } else {
                            dateCategory = categories.get(categories.size() - 1);
                            if (!dateCategory.dateFormat.equals(dateFormat)) {
                                dateCategory = new DateCategory();
                                dateCategory.dateFormat = dateFormat;
                                categories.add(dateCategory);
                            }
                        }
                        // In yyyy-MM-dd, characters 5 and 6 are the month and characters 8 and 9
                        // are the day.
                        dateCategory.month = dateCategory.dateFormat.substring(5, 7);
                        dateCategory.day = dateCategory.dateFormat.substring(8, 10);
                        if (dateCategory.list == null) {
                            dateCategory.list = new ArrayList<>();
                        }
                        dateCategory.list.add(enHistory);
                    }
                    if (isRefresh) {
                        // categories is non-empty here because the page had at least one record.
                        mDateTitle.setText(categories.get(0).dateFormat);
                    }
                    photoHistoryListAdapter.bindData(true, categories);
                    // A page with more than 10 records selects state 8. A page of exactly 10 or
                    // fewer selects state 1.
                    if (list.size() > 10) {
                        photoHistoryListAdapter.setState(8, true);
                    } else {
                        photoHistoryListAdapter.setState(1, true);
                    }
                } else {
                    // An empty refresh clears the list. An empty load-more keeps the existing
                    // rows.
                    if (isRefresh) {
                        photoHistoryListAdapter.clearData();
                    }
                    photoHistoryListAdapter.setState(1, true);
                }
            }
        }, termId, compositionDetailEntity.bookid, compositionDetailEntity.writeid, requestPage);

    }

    @OnClick({R.id.back_btn, R.id.right, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collects the selected record ids, their positions within each group and their
            // picture paths. One DeleteEvent is added per group, including groups with no
            // selection. Type 2 marks a group where every record is selected and type 1 any other
            // group. For example, 3 of 3 selected gives 2, and 1 of 3 gives 1.
            case R.id.delete:
                ArrayList<DateCategory> data = photoHistoryListAdapter.getData();
                ArrayList<String> deleteList2 = new ArrayList<>();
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

                for (int i = 0; i < data.size(); i++) {

                    DateCategory dateCategory = data.get(i);
                    ArrayList<EnHistory> list = dateCategory.list;
                    DeleteEvent deleteEvent = new DeleteEvent();
                    deleteEvent.position = i;
                    deleteEvent.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        EnHistory enHistory = list.get(j);
                        if (enHistory.isSelect) {
                            deleteList2.add(enHistory.id);
                            deleteEvent.childPositions.add(j);
                            stringPaths.add(enHistory.resPic);
                        }
                    }
                    deleteEvent.type = deleteEvent.childPositions.size() == list.size() ? 2 : 1;
                    deleteList.add(deleteEvent);
                }
                RetrofitMethods.getInstance().deleteEnCompositionLog(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showToast("删除成功");
                        deletePic();
                        photoHistoryListAdapter.deleteList(deleteList);
                        photoHistoryListAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }, deleteList2);
                break;
            case R.id.right:
                // With no records there is nothing to edit, so the toggle is ignored.
                if (photoHistoryListAdapter.getCount() == 0) {
                    return;
                }
                // Toggles edit mode, switching the button text and showing or hiding the delete
                // bar to match.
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
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Deletes the picture files collected by the last delete click. It does nothing when none were
     * selected.
     */
    private void deletePic() {
        if (stringPaths == null || stringPaths.size() == 0) {
            return;
        }
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
        pictureUpload.deleteFile(stringPaths, "kekeupload");

    }


    /**
     * The select-all checkbox sets or clears the selection on every record in the adapter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (photoHistoryListAdapter == null) {
            return;
        }
        photoHistoryListAdapter.selectAll(isChecked);
    }

}
