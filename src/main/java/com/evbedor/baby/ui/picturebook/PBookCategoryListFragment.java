/*
 * Shows picture-book categories in a three-column grid with pull-to-refresh, in one of two modes
 * picked by the topId argument. A negative topId loads a grouped index from pictureBookGetIndex
 * and flattens it into one list of title entries, each followed by its items. Any other topId
 * loads a flat list for that id from pictureBookGetCategoryList. onActivityCreated must run first,
 * because it installs the layout manager and the one adapter that the active mode's fetch and
 * click code use. Both fetches share one subscription, so a new request cancels the one still
 * running, and onDestroy cancels whatever is left.
 */
package com.evbedor.baby.ui.picturebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.picturebook.entity.IPictureBookHome;
import com.evbedor.baby.ui.picturebook.entity.PictureBookGetIndex;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHTitle;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

//分类绘本列表页
public class PBookCategoryListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.sr_layout)
    SwipeRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    int topId;
    int grade;
    private Subscription subscription;

    ArrayList<IPictureBookHome> pictureBookHomes;

    private PBookHomeAdapter pictureBookHomeAdapter;

    private PBookCategoryListAdapter catListAdapter;

    /**
     * Puts topId and grade in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static PBookCategoryListFragment newInstance(int topId,int grade) {
        PBookCategoryListFragment fragment = new PBookCategoryListFragment();
        Bundle args = new Bundle();
        args.putInt("topId",topId);
        args.putInt("grade",grade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay 0, which selects the category-list mode, since only a
        // negative topId selects the index mode.
        if (getArguments() != null) {
            topId = getArguments().getInt("topId");
            grade = getArguments().getInt("grade");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_p_book_category_list,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Set on every response: false after a null or empty result, true after a non-empty one.
     */
    private boolean isLoadData = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setOnRefreshListener(this);
        if (topId < 0){
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            // Items of view type 21 take one column and every other type fills the row of three,
            // so a full-row item followed by four type-21 items lays out as one full row, a row of
            // three and a row holding one.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (pictureBookHomeAdapter.getItemViewType(position) == 21) {
                        return 1;
                    }else {
                        return 3;
                    }
                }
            });

            mRecyclerView.setLayoutManager(manager);
            pictureBookHomeAdapter = new PBookHomeAdapter();
            mRecyclerView.setAdapter(pictureBookHomeAdapter);
            // A content item opens the book list. A title item asks the host activity to switch to
            // its top category; if the host is not a PBookHomeActivity the cast throws, the catch
            // swallows it and the click does nothing.
            pictureBookHomeAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                IPictureBookHome item = pictureBookHomeAdapter.getItem(position);
                if (item instanceof PictureBookHContent){
                    PBookListActivity.launch(getActivity(),(PictureBookHContent)item);
                }else if (item instanceof PictureBookHTitle){
                    try {
                        PBookHomeActivity activity = (PBookHomeActivity) getActivity();
                        if (activity != null){
                            activity.onTopClassifyClick(((PictureBookHTitle)item).topid);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }else {
            // Only this mode adds the divider decoration; every cell here is a single column.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(),false));
            catListAdapter = new PBookCategoryListAdapter();
            mRecyclerView.setAdapter(catListAdapter);
            catListAdapter.setOnItemClickListener(this);
        }


        // Goes through loadData, so nothing is fetched here unless the fragment is visible.
        loadData();
    }

    private void getData(){
        // Uses the same topId test as onActivityCreated, so the response type always matches the
        // adapter that was installed.
        if (this.topId < 0){
            getFirstList();
        }else {
            getPageData();
        }
    }

    private void getFirstList(){
        // mSrLayout is null until ButterKnife binds the view, so a call before onCreateView has
        // run is ignored.
        if (mSrLayout == null) {
            return;
        }
        // Cancels the running request so an older response cannot overwrite a newer one.
        if (subscription!=null&&!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().pictureBookGetIndex(new RetrofitSubscriber<List<PictureBookGetIndex>>() {
            @Override
            public void onNext(List<PictureBookGetIndex> result) {
                mSrLayout.setRefreshing(false);
                // A null or empty result leaves the current list on screen and only shows a toast.
                isLoadData = result!=null && result.size()>0;
                if (isLoadData) {
                    isLoaded = true;
                    // The list is reused and cleared first, so a refresh replaces the entries
                    // instead of appending them.
                    if (pictureBookHomes == null) {
                        pictureBookHomes = new ArrayList<>();
                    }else {
                        pictureBookHomes.clear();
                    }
                    // Two groups with 3 and 2 items give 7 entries: title, 3 items, title, 2
                    // items.
                    for (PictureBookGetIndex pictureBookGetIndex : result) {
                        pictureBookHomes.add(new PictureBookHTitle(pictureBookGetIndex.topid,pictureBookGetIndex.title));
                        pictureBookHomes.addAll(pictureBookGetIndex.list);
                    }

                    pictureBookHomeAdapter.bindData(true,pictureBookHomes);
                }else {
                    showToast("没有更多数据了");
                }
            }

            @Override
            public void onStart() {
                // The spinner shown here is hidden again by both onNext and onError.
                mSrLayout.setRefreshing(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSrLayout.setRefreshing(false);
            }
        });
    }

    private void getPageData(){
        if (mSrLayout == null) {
            return;
        }

        if (subscription!=null&&!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = RetrofitMethods.getInstance().pictureBookGetCategoryList(new RetrofitSubscriber<List<PictureBookHContent>>() {
            @Override
            public void onNext(List<PictureBookHContent> result) {
                mSrLayout.setRefreshing(false);
                isLoadData = result!=null && result.size()>0;
                if (isLoadData) {
                    isLoaded = true;
                    catListAdapter.bindData(true,result);
                }else {
                    showToast("没有更多数据了");
                }
            }

            @Override
            public void onStart() {
                mSrLayout.setRefreshing(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSrLayout.setRefreshing(false);
            }
        },topId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from touching views after the fragment is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void loadData() {
        // isVisible comes from LazyFragment; while it is false this call fetches nothing.
        if (isVisible) {
            getData();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Registered only in category mode, so catListAdapter has been created when this runs.
        PictureBookHContent item = catListAdapter.getItem(position);
        PBookListActivity.launch(getContext(),item);
    }
}
