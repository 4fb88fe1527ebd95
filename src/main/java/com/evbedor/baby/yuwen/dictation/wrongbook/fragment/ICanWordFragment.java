/*
 * Shows the words the child can write, fetched as list type 1 and paged by pageIndex. Once the
 * activity exists, initView wires the adapter and refresh listener, and then page 1 is requested.
 * A pull refresh resets to page 1 and replaces the adapter data, while load more bumps the page
 * and appends. Before binding, each response is flattened by copying every group's unit id and
 * name onto its words.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.yuwen.dictation.wrongbook.adapter.WrongWordAdapter;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

/**
 * @说明：会写的汉字
 */
public class ICanWordFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Sent as the list type argument; INotCanWordFragment asks for type 0 instead.
     */
    private static final int CAN_TYPE = 1;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    WrongWordAdapter mAdapter;
    Unbinder bind;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private int pageIndex = 1;


    public ICanWordFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_i_not_can_words, container, false);
        bind = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initNetData(true);
    }

    /**
     * When isRefresh is true, this page replaces the adapter data; when false, it is appended.
     */
    private void initNetData(boolean isRefresh) {
        RetrofitMethods.getInstance().getYuWenErrorListData(new ProgressSubscriber<List<YuWenErrorWordEntity>>() {
            @Override
            public void onNext(List<YuWenErrorWordEntity> errorWordEntities) {
                // ButterKnife's unbind nulls bound views, so a reply that lands after
                // onDestroyView skips the refresh indicator.
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                // A null or empty response clears the adapter data on refresh and leaves it as it
                // is on load more. The state is set either way.
                if (errorWordEntities == null || errorWordEntities.size() == 0) {
                    if (isRefresh) {
                        mAdapter.clearData();
                    }
                    mAdapter.setState(1, true);
                    return;
                }
                mAdapter.bindData(isRefresh, influteData(errorWordEntities));
                // A page of exactly 20 groups passes state 2 and any shorter page passes 1; for
                // example, 20 groups gives 2 and 13 gives 1.
                mAdapter.setState(20 == errorWordEntities.size() ? 2 : 1, true);
            }
        }, CAN_TYPE, pageIndex);
    }

    /**
     * Changes the beans in place and hands back the same list, so every group needs a non-null
     * words_list.
     */
    private List<YuWenErrorWordEntity> influteData(List<YuWenErrorWordEntity> errorWordEntities) {
        for (YuWenErrorWordEntity enty : errorWordEntities) {
            for (YuWenErrorWordEntity.WordsListBean bean : enty.words_list) {
                bean.two_unit_id = enty.two_unit_id;
                bean.two_unit_name = enty.two_unit_name;
            }
        }



        return errorWordEntities;
    }


    private void initView() {

        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 110 is the mode code given to the shared adapter; the not-can list passes 111.
        mAdapter = new WrongWordAdapter(getActivity(), 110);
        rvContent.setAdapter(mAdapter);
        srLayout.setSuperRefreshLayoutListener(this);

    }


    @Override
    public void onRefreshing() {
        pageIndex = 1;
        initNetData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onLoadMore() {
        // More is only asked for when the item count is a multiple of 20. With 40 items on page 2,
        // page 3 is requested; 37 items does nothing; 0 items also passes.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() % 20 == 0) {
            pageIndex++;
            initNetData(false);
        }
    }
}
