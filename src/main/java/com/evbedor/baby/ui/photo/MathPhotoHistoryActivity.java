/*
 * Shows a paged list of past math-photo results grouped by calendar day, and lets the user select
 * and delete entries. getData fetches one page through RetrofitMethods: a refresh rebuilds the day
 * groups from page 1, while load-more adds the next page onto a copy of the adapter's current
 * groups. The scroll listener keeps the date title in step with the first visible group. In edit
 * mode the delete button collects the selected ids, picture paths and per-group positions into the
 * deleteList and stringPaths fields, then sends the ids to the server. Only after the server call
 * succeeds are the stored pictures removed and the adapter updated.
 */
package com.evbedor.baby.ui.photo;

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
import com.evbedor.baby.ui.photo.adapter.PhotoHistoryListAdapter;
import com.evbedor.baby.ui.photo.entity.DateCategory;
import com.evbedor.baby.ui.photo.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

/**
 * 拍照历史
 */
public class MathPhotoHistoryActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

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
     * The latest page request. getData unsubscribes it before starting another, so an older
     * response can't overwrite newer data.
     */
    private Subscription subscription;
    private PhotoHistoryListAdapter photoHistoryListAdapter;
    /**
     * Turns false once a page comes back empty. onLoadMore then stops fetching until a refresh
     * returns data again.
     */
    private boolean isLoadData = true;
    /**
     * 1-based number of the last page that came back. A refresh resets it to 1; load-more asks for
     * the next page and moves it only when that page arrives.
     */
    private int pageIndex = 1;
    /**
     * Picture paths of the rows picked in the last delete. The delete branch fills them, and
     * deletePic reads them after the server confirms.
     */
    private ArrayList<String> stringPaths;
    /**
     * One entry per date group from the last delete, handed to the adapter on success.
     */
    private ArrayList<DeleteEvent> deleteList;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MathPhotoHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        ButterKnife.bind(this);

        // Registered before the adapter exists, which is why onCheckedChanged checks the adapter
        // for null.
        mCheckBox.setOnCheckedChangeListener(this);
        photoHistoryListAdapter = new PhotoHistoryListAdapter();
        mRecyclerView.setAdapter(photoHistoryListAdapter);

        // Pull-to-refresh always reloads page 1. Load-more asks for the next page only while
        // isLoadData is true.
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives a negative value when no row is laid out,
                    // so the title is left unchanged then.
                    if (firstVisibleItemPosition >= 0) {
                        DateCategory item = photoHistoryListAdapter.getItem(firstVisibleItemPosition);
                        // getItem may return null, in which case the title keeps its previous
                        // text.
                        if (item != null) {
                            mDateTitle.setText(item.dateFormat);
                        }
                    }
                }

            }
        });
        // The first load takes the same path as pull-to-refresh.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // Does nothing while the views are not bound.
        if (mSrLayout == null)
            return;
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancels any request still in flight, so only the latest request's onNext updates the
        // list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Example: after pages 1 and 2 have loaded, pageIndex is 2, so load-more asks for 3. If
        // that request never delivers, pageIndex stays 2 and the next load-more asks for 3 again.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        subscription = RetrofitMethods.getInstance().setMathCameraDiscernLog(new RefreshSubscriber<ArrayList<PhotoResult>>(mSrLayout) {
            @Override
            public void onStart() {
                // Only a refresh runs the base class's start handling; load-more skips it.
                if (isRefresh)
                    super.onStart();
            }

            @Override
            public void onNext(ArrayList<PhotoResult> videoDetailEntities) {
                pageIndex = requestPage;
                // A null or empty page ends load-more.
                isLoadData = videoDetailEntities != null && videoDetailEntities.size() > 0;
                if (isLoadData) {
                    ArrayList<DateCategory> list;
                    // Formats in the default time zone, so photos are grouped by the device's
                    // local day.
                    FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
                    if (isRefresh) {
                        list = new ArrayList<>();
                    } else {
                        // A shallow copy: the last DateCategory already shown is the same object,
                        // so same-day results from this page are added to that existing group.
                        list = new ArrayList<>(photoHistoryListAdapter.dataList);
                    }
                    // Each result is compared only with the last group. Results of one day
                    // therefore share a group only if they arrive next to each other; a day that
                    // shows up again later opens a second group.
                    for (PhotoResult photoResult : videoDetailEntities) {
                        DateCategory category;
                        // dateline is in seconds; multiplying by 1000 gives milliseconds, e.g. 90
                        // becomes 90000.
                        String format = fastDateFormat.format(photoResult.dateline * 1000L);
                        if (list.size() == 0) {
                            category = new DateCategory();
                            category.dateFormat = format;
                            list.add(category);
                        } else {
                            category = list.get(list.size() - 1);
                            if (!category.dateFormat.equals(format)) {
                                category = new DateCategory();
                                category.dateFormat = format;
                                list.add(category);
                            }
                        }

                        // Characters 5–6 and 8–9 of a yyyy-MM-dd string are the month and the day.
                        // They are recomputed for each result but stay the same within a group.
                        category.month = category.dateFormat.substring(5, 7);
                        category.day = category.dateFormat.substring(8, 10);
                        if (category.list == null)
                            category.list = new ArrayList<>();
                        category.list.add(photoResult);
                    }
                    // On refresh the title shows the first group's day. The list can't be empty
                    // here, because the page had at least one result.
                    if (isRefresh)
                        mDateTitle.setText(list.get(0).dateFormat);
                    // bindData gets the full merged list on both paths.
                    photoHistoryListAdapter.bindData(true, list);
                    // A page of more than 10 results sets state 8, anything smaller sets state 1;
                    // e.g. 11 results give 8 and 10 give 1.
                    if (videoDetailEntities.size() > 10) {
                        photoHistoryListAdapter.setState(8, true);
                    } else {
                        photoHistoryListAdapter.setState(1, true);
                    }
                } else {
                    // An empty refresh clears the list, while an empty load-more keeps what is
                    // already shown.
                    if (isRefresh) {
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
                // Toggles edit mode and shows the bottom bar only while editing.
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
                ArrayList<DateCategory> data = photoHistoryListAdapter.getData();
                final ArrayList<String> deleteStrings = new ArrayList<>();

                // The fields are reused and cleared on each delete, because the success callback
                // reads them later.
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
                // Every group gets a DeleteEvent. A group with nothing selected gets type 1 and no
                // positions; a group whose list is empty matches 0 == 0 and gets type 2.
                for (int i = 0; i < data.size(); i++) {
                    ArrayList<PhotoResult> list = data.get(i).list;
                    DeleteEvent deleteEvent = new DeleteEvent();
                    // Positions index the adapter data as read at this moment.
                    deleteEvent.position = i;
                    deleteEvent.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        PhotoResult photoResult = list.get(j);
                        if (photoResult.isSelect) {
                            deleteStrings.add(photoResult.id);
                            deleteEvent.childPositions.add(j);
                            stringPaths.add(photoResult.res_pic);
                        }
                    }
                    // 2: whole date group selected, 1: only some children
                    if (deleteEvent.childPositions.size() == list.size()) {
                        deleteEvent.type = 2;
                    } else {
                        deleteEvent.type = 1;
                    }

                    deleteList.add(deleteEvent);
                }

                // Only the ids go to the server. Picture removal and the list update wait for
                // onNext, so the screen stays as it is if no success arrives.
                RetrofitMethods.getInstance().deleteCameraLog(new ProgressSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        showToast("删除成功");
                        // Reads stringPaths, which the delete branch filled just before the
                        // request.
                        deletePic();
                        photoHistoryListAdapter.deleteList(deleteList);
                        photoHistoryListAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }, deleteStrings);
                break;
        }
    }

    /**
     * Returns when no paths were collected; otherwise removes the res_pic files of the deleted
     * rows through PictureUpload.
     */
    private void deletePic() {
        if (stringPaths == null || stringPaths.size() == 0)
            return;

        PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3)
                .deleteFile(stringPaths, "kekeupload");

    }

    /**
     * The checkbox selects or clears every row in the adapter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (photoHistoryListAdapter == null)
            return;
        photoHistoryListAdapter.selectAll(isChecked);
    }
}
