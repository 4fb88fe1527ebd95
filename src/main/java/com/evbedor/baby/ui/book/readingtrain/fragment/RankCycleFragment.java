/*
 * Shows a ranking list for one lesson and search type, loaded once through getReadRank after the
 * activity is created, with progress shown by the refresh layout's subscriber. When data arrives,
 * the current user's rank is set from their position in the list and kept in mySort. mySort is
 * passed to the hosting RankGroupByCycleActivity whenever this page becomes visible, and also when
 * data arrives while the page is already visible, so the activity's "my info" follows whichever
 * tab is showing. The arguments are read in onCreate, before the request uses them.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.book.readingtrain.RankGroupByCycleActivity;
import com.evbedor.baby.ui.book.readingtrain.adapter.RankCycleAdapter;
import com.evbedor.baby.ui.rank.OralRankInfo;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class RankCycleFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    Unbinder unbinder;

    private RankCycleAdapter rankCycleAdapter;

    /**
     * Passed unchanged to getReadRank together with lessonId.
     */
    private int searchType;
    private int lessonId;

    /**
     * Current user's entry with its computed rank, or null until the first response.
     */
    private UserEntity mySort;

    public static RankCycleFragment getInstance(int lessonId, int searchType) {
        RankCycleFragment fragment = new RankCycleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", lessonId);
        bundle.putInt("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateMyInfo();
        }
    }

    private void updateMyInfo() {
        FragmentActivity activity = getActivity();
        // Any other host activity is left alone.
        if (activity instanceof RankGroupByCycleActivity) {
            ((RankGroupByCycleActivity) activity).updateMyInfo(mySort);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getInt("searchType");
            lessonId = arguments.getInt("lessonId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank_cycle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rankCycleAdapter = new RankCycleAdapter(getActivity());
        mRecyclerView.setAdapter(rankCycleAdapter);
        getData();
    }

    private void getData() {
        SwipeRefreshSubscriber<OralRankInfo> subscriber = new SwipeRefreshSubscriber<OralRankInfo>(mSrLayout) {
            @Override
            public void onNext(OralRankInfo oralRankInfo) {


                // The adapter is filled only when the list has entries; an empty list leaves the
                // previous rows in place.
                if (oralRankInfo.list != null && oralRankInfo.list.size() > 0) {
                    rankCycleAdapter.bindData(true, oralRankInfo.list);

                    //我的名次
                    ArrayList<UserEntity> entities = oralRankInfo.list;
                    // Starts at 100 when the user does not appear in the list. A match sets the
                    // rank to the zero-based index, so a user in the third entry gets 2, and if
                    // there are duplicate matches the last one wins.
                    oralRankInfo.mySort.rank = (100);
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).userId == oralRankInfo.mySort.userId) {
                            oralRankInfo.mySort.rank = (i);
                        }
                    }
                }
                mySort = oralRankInfo.mySort;
                // The push is done only when visible, because a hidden page passes its data later,
                // through setUserVisibleHint.
                if (getUserVisibleHint()) {
                    updateMyInfo();
                }
            }

        };

        RetrofitMethods.getInstance().getReadRank(subscriber, searchType, lessonId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
