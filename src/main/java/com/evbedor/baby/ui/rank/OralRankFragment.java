/*
 * Shows one page of a ranking, fetched with getOralSort. All its inputs come from fragment
 * arguments: the RankType whose method string is sent, bookId, unitId, partId, the time-filter
 * code and the text for users who have not studied. Loads run from onActivityCreated while
 * LazyFragment's isVisible flag is set, and from pull-to-refresh. A mapping step marks where the
 * current user sits in the returned list and puts their entry at the top before the adapter binds
 * it.
 */
package com.evbedor.baby.ui.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.oral.adapter.OralRankAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import rx.functions.Func1;

public class OralRankFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    private OralRankAdapter oralRankAdapter;
    private RankType rankType;
    private int bookId;
    private int unitId;
    private int partId;
    private int type;
    private String desc;

    /**
     * The RankType is stored as its ordinal, and onCreate decodes it back with RankType.values().
     */
    public static OralRankFragment getInstance(RankType rankType, int bookId, int unitId, int partId, int type, String desc) {
        OralRankFragment fragment = new OralRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType.ordinal());
        bundle.putInt("bookId", bookId);
        bundle.putInt("unitId", unitId);
        bundle.putInt("partId", partId);
        bundle.putInt("type", type);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, every field keeps its Java default.
        if (bundle == null) {
            return;
        }
        int anInt = bundle.getInt("rankType", 0);
        // The ordinal is decoded against the current RankType order, so it must come from the same
        // build that wrote it.
        rankType = RankType.values()[anInt];
        bookId = bundle.getInt("bookId", 0);
        unitId = bundle.getInt("unitId", 0);
        partId = bundle.getInt("partId", 0);
        type = bundle.getInt("type", 0);
        // An absent text becomes "", not null.
        desc = bundle.getString("desc", "");
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_oral_rank, container, false);
        // The unbinder is kept so onDestroyView can release the bound views; after that, mSrLayout
        // reads null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), false));
        // The empty text is fixed when the adapter is built, because this page has one filter for
        // its whole life.
        oralRankAdapter = new OralRankAdapter(getActivity(), desc);
        mRecyclerView.setAdapter(oralRankAdapter);
        oralRankAdapter.setOnItemClickListener(this);
        mSrLayout.setOnRefreshListener(this);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        // isVisible comes from LazyFragment, so a hidden page does not start a request.
        if (isVisible) {
            getData();
        }
    }

    private void getData() {
        // The view may already be unbound, and then there is no refresh layout to show progress
        // in.
        if (mSrLayout == null) {
            return;
        }
        RetrofitMethods.getInstance().getOralSort(new RetrofitSubscriber<OralRankInfo>() {
                    @Override
                    public void onStart() {
                        // Every callback checks the view again, since the response can outlive
                        // onDestroyView.
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.setRefreshing(true);
                    }

                    @Override
                    public void onNext(OralRankInfo reciteWordInfo) {
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.onComplete();
                        // A null result means the mapping step found mySort or list missing; the
                        // spinner stops, but the earlier rows stay.
                        if (reciteWordInfo != null) {
                            oralRankAdapter.bindData(true, reciteWordInfo.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.onComplete();
                    }
                }, new Func1<OralRankInfo, OralRankInfo>() {
                    @Override
                    public OralRankInfo call(OralRankInfo sentenceInfo) {
                        // Both parts are needed, because the user's entry is searched for in the
                        // list and then inserted into it.
                        if (sentenceInfo.mySort == null) {
                            return null;
                        }
                        if (sentenceInfo.list == null) {
                            return null;
                        }
                        // -1 stands for "not in the list". With userIds [x, y] and mySort.userId
                        // y, position becomes 1.
                        sentenceInfo.mySort.position = -1;
                        for (int i = 0; i < sentenceInfo.list.size(); i++) {
                            if (TextUtils.equals(sentenceInfo.list.get(i).userId, sentenceInfo.mySort.userId)) {
                                sentenceInfo.mySort.position = i;
                                break;
                            }
                        }
                        // The user's own entry becomes row 0, and each ranked user moves down one
                        // index.
                        sentenceInfo.list.add(0, sentenceInfo.mySort);
                        return sentenceInfo;
                    }
                }
                , rankType.method, bookId, unitId, partId, type);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Row 0 is the prepended entry, so tapping it opens the current user's own zone.
        UserEntity item = oralRankAdapter.getItem(position);
        UserZoneActivity.Companion.launch(getActivity(), item);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
