/*
 * Shows a paged history of composition log entries grouped by calendar day, with pull-to-refresh,
 * load-more, select-all and batch delete. onCreate wires the views and starts a first refresh.
 * getData fetches one page and folds its entries into day groups, adding to the last existing
 * group on load-more. A scroll listener keeps the header date in step with the first visible
 * group. In edit mode, delete collects the selected entries into ids and per-group DeleteEvents
 * held in fields, sends the ids to the server, and only on success removes remote files and
 * updates the adapter.
 */
package com.evbedor.baby.yuwen.position;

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
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.yuwen.position.adapter.CnCompositionHistoryListAdapter;
import com.evbedor.baby.yuwen.position.entity.CnCompositionDateCategory;
import com.evbedor.baby.yuwen.position.entity.CnCompositionLogEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

public class CnCompositionHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    private CnCompositionHistoryListAdapter photoHistoryListAdapter;
    private Subscription subscription;
    /**
     * Set to false when a page comes back empty or null, after which load-more gestures do nothing
     * until a refresh returns entries again.
     */
    private boolean isLoadData = true;
    /**
     * Number of the last page received; reset to 1 by a refresh.
     */
    private int pageIndex = 1;
    /**
     * Ids of the entries chosen on the last delete click, read by deletePic once the server
     * confirms.
     */
    private ArrayList<String> stringPaths;
    /**
     * One DeleteEvent per day group, in adapter order, rebuilt on every delete click and applied
     * to the adapter only after a successful delete.
     */
    private ArrayList<DeleteEvent> deleteList;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CnCompositionHistoryActivity.class));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is registered one step before the adapter is created, so this guard covers
        // a callback that arrives in that gap.
        if (photoHistoryListAdapter == null) {
            return;
        }
        photoHistoryListAdapter.selectAll(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        ButterKnife.bind(this);
        mCheckBox.setOnCheckedChangeListener(this);
        photoHistoryListAdapter = new CnCompositionHistoryListAdapter();
        mRecyclerView.setAdapter(photoHistoryListAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // A previous empty page has ended paging, so no request is made.
                if (isLoadData) {
                    getData(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                int position;
                if (layoutManager instanceof LinearLayoutManager) {
                    // This is -1 when nothing is laid out, hence the check below.
                    position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (position >= 0) {
                        final CnCompositionDateCategory item = photoHistoryListAdapter.getItem(position);
                        // When getItem yields null, the header keeps its previous date.
                        if (item != null) {
                            mDateTitle.setText(item.dateFormat);
                        }
                    }
                }
            }
        });
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Bound views are null before binding and after unbinding, and the subscriber below needs
        // the refresh layout.
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }
        // The page index moves forward only once the requested page has arrived.
        final int page = isRefresh ? 1 : pageIndex + 1;
        // Cancels a request still in flight so that a late response cannot overwrite newer results
        // or move pageIndex.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().cnCompositionLogList(new RefreshSubscriber<ArrayList<CnCompositionLogEntity>>(mSrLayout) {
            @Override
            public void onStart() {
                // Only a refresh runs the base start handling; a load-more request skips it.
                if (isRefresh) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(ArrayList<CnCompositionLogEntity> enHistories) {
                pageIndex = page;
                isLoadData = enHistories != null && enHistories.size() > 0;
                if (isLoadData) {
                    FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd");
                    ArrayList<CnCompositionDateCategory> groups;
                    if (isRefresh) {
                        groups = new ArrayList<>();
                    } else {
                        // Load-more starts from the groups already shown. The last of these is the
                        // adapter's own object, so entries from the same day are added to it in
                        // place and a day that spans two pages stays one group.
                        groups = new ArrayList<>(photoHistoryListAdapter.dataList);
                    }
                    for (CnCompositionLogEntity item : enHistories) {
                        // dateline is in seconds. Multiplying by the long 1000L gives milliseconds
                        // without int overflow, and the result is formatted as yyyy-MM-dd text.
                        String dateFormat = sdf.format(item.dateline * 1000L);
                        CnCompositionDateCategory dateCategory;
                        // Only the last group is compared, so grouping follows runs of equal
                        // dates: entries dated A, A, B, A give three groups, A, B and A.
                        if (groups.size() == 0) {
                            dateCategory = new CnCompositionDateCategory();
                            dateCategory.dateFormat = dateFormat;
                            groups.add(dateCategory);
                        } else {
                            dateCategory = groups.get(groups.size() - 1);
                            if (!dateCategory.dateFormat.equals(dateFormat)) {
                                dateCategory = new CnCompositionDateCategory();
                                dateCategory.dateFormat = dateFormat;
                                groups.add(dateCategory);
                            }
                        }
                        // In a yyyy-MM-dd string, indices 5 and 6 hold the month and indices 8 and
                        // 9 hold the day.
                        dateCategory.month = dateCategory.dateFormat.substring(5, 7);
                        dateCategory.day = dateCategory.dateFormat.substring(8, 10);
                        if (dateCategory.list == null) {
                            dateCategory.list = new ArrayList<>();
                        }
                        dateCategory.list.add(item);
                    }
                    // After a refresh the header shows the first group's date without waiting for
                    // a scroll event. groups cannot be empty here because the page had entries.
                    if (isRefresh) {
                        CnCompositionDateCategory item = groups.get(0);
                        mDateTitle.setText(item.dateFormat);
                    }
                    // On load-more, groups already includes the earlier groups, so the adapter
                    // always receives the complete list.
                    photoHistoryListAdapter.bindData(true, groups);
                    // The state is 8 when more than 10 entries arrived and 1 otherwise, the same
                    // value used for an empty page.
                    if (enHistories.size() > 10) {
                        photoHistoryListAdapter.setState(8, true);
                    } else {
                        photoHistoryListAdapter.setState(1, true);
                    }
                } else {
                    if (isRefresh) {
                        // An empty refresh clears the list, while an empty load-more leaves the
                        // shown rows as they are.
                        photoHistoryListAdapter.bindData(true, new ArrayList<CnCompositionDateCategory>());
                    }
                    photoHistoryListAdapter.setState(1, true);
                }
            }
        }, page);
    }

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
                ArrayList<CnCompositionDateCategory> categories = photoHistoryListAdapter.getData();
                final ArrayList<String> ids = new ArrayList<>();
                // These are fields rather than locals because the success callback and deletePic
                // read them after the request returns. They are reset here so earlier selections
                // do not carry over.
                if (deleteList == null) {
                    deleteList = new ArrayList<>();
                } else {
                    deleteList.clear();
                }
                if (this.stringPaths == null) {
                    this.stringPaths = new ArrayList<>();
                } else {
                    this.stringPaths.clear();
                }
                // Every group gets a DeleteEvent carrying its adapter position, even one with no
                // selected entries, and its childPositions are added in ascending order.
                for (int i = 0; i < categories.size(); i++) {
                    CnCompositionDateCategory category = categories.get(i);
                    ArrayList<CnCompositionLogEntity> list = category.list;
                    DeleteEvent deleteEvent = new DeleteEvent();
                    deleteEvent.position = i;
                    deleteEvent.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        CnCompositionLogEntity photoHistory = list.get(j);
                        if (photoHistory.isSelect) {
                            ids.add(photoHistory.id);
                            deleteEvent.childPositions.add(j);
                            this.stringPaths.add(photoHistory.id);
                        }
                    }
                    // The type is 2 when every entry in the group is selected and 1 otherwise: 3
                    // of 3 selected gives 2, while 1 of 3 gives 1.
                    deleteEvent.type = deleteEvent.childPositions.size() == list.size() ? 2 : 1;
                    deleteList.add(deleteEvent);
                }
                // The positions in deleteList refer to the adapter data as it stood at this click,
                // and they are applied unchanged when the callback runs.
                RetrofitMethods.getInstance().deleteCnCompositionLog(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showToast("删除成功");
                        // Remote files are removed first, then the adapter drops the rows and edit
                        // mode ends, with the same label and bottom-bar changes as the right-hand
                        // toggle.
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
        // When nothing was selected, no remote delete call is made.
        if (stringPaths == null || stringPaths.size() == 0) return;
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
        pictureUpload.deleteFile(stringPaths, "kekeupload");
    }
}
