/*
 * Shows one user's list of UnitDetail items in a RecyclerView, fetched page by page through
 * RetrofitMethods.getUserCenterPeiYinLists. The UserEntity travels from newInstance through the
 * fragment arguments and is read in onCreate; onCreateView inflates the layout and binds the
 * views, then onActivityCreated sets up the list and requests page 1. Pull-to-refresh resets
 * pageIndex to 1 and load-more advances it, and each response goes to the adapter with a state
 * chosen by the size of the page. Tapping an item opens OtherDubbingHomeActivity for that item.
 */
package com.evbedor.baby.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/***配音作品***/
public class DubbingWorksFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    Unbinder unbinder;
    UserEntity userEntity;
    DubbingAdapter mAdapter;

    /**
     * Page number sent with each request; it starts at 1, onRefreshing resets it and onLoadMore
     * raises it before the call is made.
     */
    private int pageIndex = 1;

    /**
     * The fragment needs this argument, because getNetData reads userEntity.userId whenever it
     * builds a request.
     */
    public static DubbingWorksFragment newInstance(UserEntity userEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userEntity", userEntity);
        DubbingWorksFragment fragment = new DubbingWorksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userEntity = getArguments().getParcelable("userEntity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dubbing_work, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyleView();

    }

    /**
     * Uses recyclerView and srLayout, so it must run after onCreateView has bound them; the first
     * request is sent as a refresh of page 1.
     */
    private void initRecyleView() {
        srLayout.setSuperRefreshLayoutListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DubbingAdapter();
        recyclerView.setAdapter(mAdapter);
        getNetData(true);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                // position indexes the adapter's current data, so the item passed on is the one
                // shown in the tapped row.
                UnitDetail unitDetail = mAdapter.getItem(position);
                OtherDubbingHomeActivity.launch(getActivity(), unitDetail, unitDetail.id);
            }
        });
    }

    private class DubbingAdapter extends BaseArrayRecyclerAdapter<UnitDetail> {

        public DubbingAdapter() {
            super(2);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitDetail entity, int position) {
            RoundedImageView riv_pic = holder.obtainView(R.id.riv_pic);
            Images.getInstance().display(entity.thumb, riv_pic);
            // complete_num fills the %d placeholder, so 12 gives "12次播放"; the score line is point
            // followed by 分.
            holder.setText(R.id.tv_play_count, String.format("%d次播放", entity.complete_num));
            holder.setText(R.id.tv_name, entity.title);
            holder.setText(R.id.tv_score, entity.point + "分");
            holder.setText(R.id.tv_time, TimeUtils.getFormatTime(entity.dateline));
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_dubbing_other_show;
        }
    }

    /**
     * The callback captures isRefresh and passes it to bindData with the page; pageIndex is read
     * at the moment the call is made.
     */
    private void getNetData(final boolean isRefresh) {
        RetrofitMethods.getInstance().getUserCenterPeiYinLists(new SimpleSubscriber<ArrayList<UnitDetail>>() {
            @Override
            public void onNext(ArrayList<UnitDetail> videoDetailEntities) {

                // srLayout can be null when the response arrives after onDestroyView has unbound
                // the views, so the refresh indicator is stopped only while it exists.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                // A null or empty page adds nothing and sets state 1, the same state that a short
                // page gets.
                if (videoDetailEntities != null && videoDetailEntities.size() != 0) {
                    mAdapter.bindData(isRefresh, videoDetailEntities);
                    // a full page of 20 means more may follow
                    int state = videoDetailEntities.size() == 20 ? 2 : 1;
                    mAdapter.setState(state, true);
                } else {
                    mAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // SimpleSubscriber handles the error first; this override only stops the refresh
                // indicator and leaves the adapter data unchanged.
                super.onError(e);
                if (srLayout != null) {
                    srLayout.onComplete();
                }
            }
        }, userEntity.userId, pageIndex);
    }


    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only when the loaded count is a multiple of 20, meaning every
        // page so far was full: with 40 items pageIndex goes from 2 to 3, while 37 items mean the
        // last page was short and nothing is requested.
        if (null != mAdapter.getData() && mAdapter.getData().size() % 20 == 0) {
            pageIndex++;
            getNetData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which clears the bound view
        // fields that the callbacks check for null.
        unbinder.unbind();
    }
}
