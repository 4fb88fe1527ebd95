/*
 * Shows a paged, ranked list of recordings for one picture book in a pull-to-refresh list and lets
 * the user open or praise an entry. The book and a type value come in through the arguments set by
 * getInstance and are read in onCreate; onActivityCreated wires the adapter and refresh listener,
 * then loadData asks for page 1 when the fragment is visible. getData sends bookId, type and
 * pageIndex to getRecordSortList; a page with items is bound to the adapter and advances
 * pageIndex, while an empty page clears isLoadData so later load-more swipes send no request until
 * a refresh. updatePraiseStatus re-reads each item's praise flag from RecordSortPraise after a
 * page with items arrives and on every resume.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.RecordSortPraise;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.picturebook.activity.PicDeaconDetailActivity;
import com.evbedor.baby.ui.picturebook.adapter.RecordSortAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.entity.RecordSortEntity;
import com.evbedor.baby.ui.picturebook.entity.SortEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as both the row click and child click listener of its own adapter, registered in
 * onActivityCreated.
 */
public class PicHomeSortListFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    Unbinder unbinder;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    View mNoData;

    private RecordSortAdapter testAdapter;
    /**
     * Next page number to request: set to 1 by a refresh and incremented after each page that
     * returns items.
     */
    private int pageIndex;
    private PictureBookList pictureBookList;//课文信息
    private int type;
    /**
     * True while the last response had items; onLoadMore only fetches when it is set, and it
     * starts true so the first load-more is allowed.
     */
    private boolean isLoadData = true;


    /**
     * Stores the book and type under the keys "PictureBookList" and "type", the same keys onCreate
     * reads, so they come back when Android re-creates the fragment from its arguments.
     */
    public static PicHomeSortListFragment getInstance(PictureBookList book_id, int type) {
        PicHomeSortListFragment fragment = new PicHomeSortListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PictureBookList", book_id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData reads pictureBookList.bookId, so the fragment must be created through
        // getInstance for requests to work.
        Bundle data = getArguments();
        if (data != null) {
            pictureBookList = data.getParcelable("PictureBookList");
            type = data.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pic_home_sort_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        testAdapter = new RecordSortAdapter(context);
        mRecyclerView.setAdapter(testAdapter);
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

        testAdapter.setOnItemClickListener(this);
        testAdapter.setOnItemChildClickListener(this);

        // loadData fetches only if the fragment is already visible at this point.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePraiseStatus();
    }

    private void getData(final boolean isRefresh) {
        // mSrLayout is cleared by unbind in onDestroyView, so this skips requests once the view is
        // gone.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        RetrofitMethods.getInstance().getRecordSortList(new RefreshSubscriber<RecordSortEntity>(mSrLayout) {

            @Override
            public void onNext(RecordSortEntity recordSortEntity) {
                // The response can arrive after the view was destroyed; the bound views are null
                // then and nothing is touched.
                if (mSrLayout == null) {
                    return;
                }
                // A page counts as data only if it has at least one item; for example an empty
                // list on page 3 sets the flag false and stops further load-more requests.
                isLoadData = recordSortEntity != null && recordSortEntity.list.size() > 0;
                if (isLoadData) {
                    isLoaded = true;
                    // Passes whether this was a refresh so the adapter can tell the first page
                    // from one loaded by scrolling.
                    testAdapter.bindData(isRefresh, recordSortEntity.list);
                    // The footer state is 8 after a page with items, 1 when a page comes back
                    // empty, and 7 when the request fails.
                    testAdapter.setState(8, true);
                    // A refresh sets pageIndex to 1 and this success moves it to 2, so the next
                    // load-more asks for the following page.
                    pageIndex++;
                    if (recordSortEntity.list != null && recordSortEntity.list.size() > 0) {
                        // Newly bound items get the praise state stored on the device, not only
                        // what the server sent.
                        updatePraiseStatus();
                    }

                    if (recordSortEntity.list == null || recordSortEntity.list.size() == 0) {
                        mNoData.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.GONE);
                    }
                } else {
                    // Only a refresh clears the list and shows the empty view; an empty load-more
                    // page keeps the rows already shown.
                    if (isRefresh) {
                        testAdapter.clearData();
                        mNoData.setVisibility(View.VISIBLE);
                    }
                    testAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                testAdapter.setState(7, true);
            }
        }, pictureBookList.bookId, type, pageIndex);
    }

    /**
     * Runs over every loaded item on a computation thread, setting isPraise to 1 or 0 from the
     * stored praise record for its logId and changing the items in place, then redraws the list on
     * the main thread once all are done. Returns early when the adapter is not yet created or
     * holds no items.
     */
    private void updatePraiseStatus() {
        if (testAdapter == null || testAdapter.getCount() == 0) {
            return;
        }
        Observable.from(testAdapter.getData())
                .map(recordSortEntity -> {
                    recordSortEntity.isPraise = RecordSortPraise.getInstance().isPraise(recordSortEntity.logId) ? 1 : 0;
                    return recordSortEntity;
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        testAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        if (!isVisible) {
            return;
        }
        getData(true);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Positions at or past getCount, such as a footer row, are ignored.
        if (position < testAdapter.getCount()) {
            int id = 0;
            try {
                SortEntity item = testAdapter.getItem(position);
                // An item without a logId opens nothing.
                if (item == null || TextUtils.isEmpty(item.logId)) return;
                // If logId is not a number the exception is printed and id stays 0, so the detail
                // screen still opens with id 0.
                id = Integer.parseInt(testAdapter.getItem(position).logId);
            } catch (Exception e) {
                e.printStackTrace();
            }
           PicDeaconDetailActivity.launch(getActivity(),pictureBookList,id);
        }
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        //点击动作
        if (holder instanceof BaseRecyclerAdapter.FooterViewHolder) {
            //重新加载
            getData(false);
            // A click on the footer retries the next page and puts the footer back in state 8.
            testAdapter.setState(8, true);
            return;
        }

        // Any other child click on a row is taken as a praise tap.
        praiseComment(position);
    }

    private void praiseComment(final int position) {
        SortEntity item = testAdapter.getItem(position);
        // Only items with isPraise 0 send a request, so a tap on an already praised row does
        // nothing.
        if (item.isPraise == 0) {
            RetrofitMethods.getInstance().praiseRecord(new ProgressSubscriber<Object>() {
                @Override
                public void onNext(Object jsonObject) {
                    // The item is looked up again by position when the response arrives; the logId
                    // is saved locally so updatePraiseStatus keeps it marked after later
                    // refreshes.
                    SortEntity item = testAdapter.getItem(position);
                    RecordSortPraise.getInstance().addPraise(item.logId);
                    testAdapter.setItemPraised(position);
                }
            }, item.logId);
        }
    }
}
