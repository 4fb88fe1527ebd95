/*
 * Shows the user's dictation photo history as a paged list grouped by day, with a date header that
 * tracks scrolling and an edit mode for deleting several records at once. getData requests one
 * page from RetrofitMethods.wordDictationHistory and merges the results into DateCategory groups
 * for DictationHistoryAdapter; a refresh starts over, and load-more appends to the adapter's
 * current groups. pageIndex, isLoadData and subscription are shared between refresh and load-more.
 * Deleting gathers the selected items into ids, per-group DeleteEvents and picture paths. After
 * the server confirms, it removes the stored pictures through PictureUpload and updates the
 * adapter.
 */
package com.evbedor.baby.ui.dictation;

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
import com.evbedor.baby.ui.dictation.adapter.DictationHistoryAdapter;
import com.evbedor.baby.ui.photo.entity.DateCategory;
import com.evbedor.baby.ui.photo.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

public class DictationPhotoHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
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
    @BindView(R.id.layout_time_axis)
    View vTimeAxis;
    private DictationHistoryAdapter historyAdapter;
    /**
     * Set from the last page received: it becomes false when a page comes back null or empty,
     * which blocks load-more until a later refresh returns results.
     */
    private boolean isLoadData = true;
    /**
     * Last page applied successfully; it changes only inside onNext, so a failed request does not
     * advance paging.
     */
    private int pageIndex = 1;
    /**
     * The in-flight history request is cancelled before a new one starts, so only the latest
     * response updates the list.
     */
    private Subscription subscription;

    /**
     * Filled when delete is tapped and read in the success callback and in deletePic; the lists
     * are reused and cleared on each delete.
     */
    private ArrayList<DeleteEvent> deleteList;
    /**
     * Extra distance, 24dp in pixels, added to the header's height to find where the first item
     * starts pushing the header up.
     */
    private int vTimeAxisMarginTop;
    private ArrayList<String> stringPaths;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DictationPhotoHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_dictation_photo_history);
        ButterKnife.bind(this);
        // Registered before the adapter exists, which is why onCheckedChanged checks the adapter
        // for null.
        mCheckBox.setOnCheckedChangeListener(this);
        historyAdapter = new DictationHistoryAdapter(this);
        mRecyclerView.setAdapter(historyAdapter);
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
        vTimeAxisMarginTop = DensityUtil.dip2px(this, 24);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() == null) return;
                // The cast assumes the RecyclerView uses a LinearLayoutManager; any other manager
                // would throw here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when nothing is visible, which skips the header update.
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                if (firstPos >= 0) {
                    DateCategory category = historyAdapter.getItem(firstPos);
                    if (category == null) return;
                    mDateTitle.setText(category.dateFormat);
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(firstPos);
                    if (holder == null) return;
                    // push the sticky date header up as the first item scrolls out
                    int targetY = vTimeAxis.getHeight() + vTimeAxisMarginTop;
                    int bottom = holder.itemView.getHeight() + holder.itemView.getTop();
                    // Example: header height 60 plus margin 72 gives targetY 132; a first item
                    // whose bottom is at 100 shifts the header by -32, and once the bottom reaches
                    // 132 or more the shift is reset to 0.
                    if (bottom < targetY) {
                        vTimeAxis.setTranslationY((bottom - targetY) * 1.0f);
                    } else {
                        vTimeAxis.setTranslationY(0);
                    }
                    ((TextView) vTimeAxis.findViewById(R.id.tv_header_day)).setText(category.day);
                    ((TextView) vTimeAxis.findViewById(R.id.tv_header_month)).setText(category.month + "月");
                }
            }
        });
        getData(true);
    }

    /**
     * Loads page 1 when isRefresh is true and the next page otherwise, then rebuilds the day
     * groups from the adapter's data plus the new results.
     */
    private void getData(final boolean isRefresh) {
        // Null after unbinding, and then no request is made.
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }

        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        // Example: with pageIndex 3, load-more requests page 4, and pageIndex becomes 4 only if
        // that page arrives.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        subscription =
                RetrofitMethods.getInstance().wordDictationHistory(new RefreshSubscriber<ArrayList<PhotoResult>>(mSrLayout) {
                    @Override
                    public void onStart() {
                        // Only a refresh runs the base onStart; load-more skips it.
                        if (isRefresh) super.onStart();
                    }

                    @Override
                    public void onNext(ArrayList<PhotoResult> photoResultArrayList) {
                        pageIndex = requestPage;
                        // A null or empty page leaves the adapter's groups unchanged and only sets
                        // its state.
                        isLoadData = photoResultArrayList != null && photoResultArrayList.size() > 0;
                        if (isLoadData) {
                            ArrayList<DateCategory> categorys;
                            FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd");
                            if (isRefresh) {
                                categorys = new ArrayList<>();
                            } else {
                                // Only the list is copied; the DateCategory objects are shared, so
                                // adding to the last existing group changes that group in place.
                                categorys = new ArrayList<>(historyAdapter.dataList);
                            }
                            DateCategory category;
                            // group results by day
                            for (PhotoResult entity : photoResultArrayList) {
                                // dateline is treated as seconds, hence the multiplication by 1000
                                // to get milliseconds for the formatter.
                                String date = format.format(entity.dateline * 1000L);
                                if (categorys.size() == 0) {
                                    category = new DateCategory();
                                    category.dateFormat = date;
                                    categorys.add(category);
                                } else {
                                    // Only the last group is compared, so items merge only with an
                                    // adjacent same-day item; results must arrive ordered by day,
                                    // or a repeated day opens a second group.
                                    category = categorys.get(categorys.size() - 1);
                                    if (!category.dateFormat.equals(date)) {
                                        category = new DateCategory();
                                        category.dateFormat = date;
                                        categorys.add(category);
                                    }
                                }
                                // Uses fixed positions in the "yyyy-MM-dd" pattern: indices 5–6
                                // hold the month and 8–9 the day.
                                category.month = category.dateFormat.substring(5, 7);
                                category.day = category.dateFormat.substring(8, 10);
                                if (category.list == null) category.list = new ArrayList<>();
                                category.list.add(entity);
                            }
                            if (isRefresh) {
                                mDateTitle.setText(categorys.get(0).dateFormat);
                            }
                            // The full merged list is passed for both refresh and load-more.
                            historyAdapter.bindData(true, categorys);
                            vTimeAxis.setVisibility(categorys.isEmpty() ? View.GONE : View.VISIBLE);
                            if (!categorys.isEmpty()) {
                                ((TextView) vTimeAxis.findViewById(R.id.tv_header_day)).setText(categorys.get(0).day);
                                ((TextView) vTimeAxis.findViewById(R.id.tv_header_month)).setText(categorys.get(0).month + "月");
                            }
                            // A page of more than 10 results sets adapter state 8 and any other
                            // page sets 1; for example 11 gives 8 and 10 gives 1.
                            if (photoResultArrayList.size() > 10) {
                                historyAdapter.setState(8, true);
                            } else {
                                historyAdapter.setState(1, true);
                            }
                        } else {
                            historyAdapter.setState(1, true);
                        }
                    }
                }, requestPage);
    }


    /**
     * Handles the back, edit/cancel and delete buttons by view id.
     */
    @OnClick({R.id.back_btn, R.id.right, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right:
                // Edit mode toggles the adapter's selection mode, the right button's label and the
                // bottom delete bar together.
                if (historyAdapter.isEdit) {
                    //取消编辑
                    historyAdapter.setEdit(false);
                    mRight.setText("编辑");
                    mBottomLayout.setVisibility(View.GONE);
                } else {
                    //编辑
                    historyAdapter.setEdit(true);
                    mRight.setText("取消");
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.delete:
                //删除
                ArrayList<DateCategory> datas = historyAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                if (deleteList == null)
                    deleteList = new ArrayList<>();
                else
                    deleteList.clear();
                if (stringPaths == null)
                    stringPaths = new ArrayList<>();
                else stringPaths.clear();
                // Builds one DeleteEvent for every group, including groups with nothing selected.
                // Its type is 2 when every item in the group is selected and 1 otherwise. Example:
                // a group of 3 with all 3 selected gives type 2, and with 1 selected gives type 1
                // with childPositions [index].
                for (int i = 0; i < datas.size(); i++) {
                    // Each group's list is assumed non-null, which holds for groups built by
                    // getData.
                    ArrayList<PhotoResult> list = datas.get(i).list;
                    DeleteEvent event = new DeleteEvent();
                    event.position = i;
                    event.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        PhotoResult result = list.get(j);
                        if (result.isSelect) {
                            ids.add(result.id);
                            event.childPositions.add(j);
                            stringPaths.add(result.res_pic);
                        }
                    }
                    event.type = event.childPositions.size() == list.size() ? 2 : 1;
                    deleteList.add(event);
                }
                // With nothing selected, no request is sent.
                if (ids.isEmpty()) {
                    showToast("没有可删除记录");
                    return;
                }
                RetrofitMethods.getInstance().deleteDictationHistory(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showToast("删除成功");
                        // Stored pictures are removed only after the server accepts the deletion,
                        // and deleteList is applied to the adapter afterwards.
                        deletePic();
                        historyAdapter.deleteList(deleteList);
                        //修改UI
                        historyAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                        // Hides the date header when the deletion leaves no groups.
                        vTimeAxis.setVisibility(historyAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, ids);
                break;
        }
    }

    /**
     * Passes the picture paths gathered in the last delete click to PictureUpload; it does nothing
     * when there are none.
     */
    private void deletePic() {
        if (stringPaths == null || stringPaths.size() == 0)
            return;
        PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3)
                .deleteFile(stringPaths, "kekeupload");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (historyAdapter == null) return;
        historyAdapter.selectAll(isChecked);
    }

}
