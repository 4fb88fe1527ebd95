/*
 * Shows one page of a test ranking and passes the current user's own entry up to the hosting rank
 * activity. getInstance stores lessonId and searchType as arguments. onViewCreated reads them,
 * attaches the adapter and fetches the ranking, and the result fills the list, marks the user's
 * position and stores it in mySort. Because the fetch is asynchronous, both the visibility hint
 * and the fetch callback push mySort to the activity, whichever happens later.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentEnTestRankBinding;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.book.junior.EnTestRankActivity;
import com.evbedor.baby.ui.book.junior.adapter.EnTestRankAdapter;
import com.evbedor.baby.ui.rank.OralRankInfo;

import java.util.ArrayList;

public class EnTestRankFragment extends BaseFragment {
    private FragmentEnTestRankBinding binding;
    private int                       searchType;
    private int                       lessonId;
    private EnTestRankAdapter         rankCycleAdapter;
    /**
     * The user's own rank entry from the last response. It stays null until data has arrived.
     */
    public  UserEntity                mySort;

    public EnTestRankFragment() {
    }

    public static EnTestRankFragment getInstance(int lessonId, int searchType) {
        EnTestRankFragment fragment = new EnTestRankFragment();
        Bundle b = new Bundle();
        b.putInt("lessonId", lessonId);
        b.putInt("searchType", searchType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // May push a null mySort if the page becomes visible before the request returns. The
            // fetch callback pushes it again once it is set.
            updateMyInfo();
        }
    }

    private void updateMyInfo() {
        FragmentActivity activity = getActivity();
        // The push happens only inside EnTestRankActivity. Other hosts get nothing.
        if (activity instanceof EnTestRankActivity) {
            ((EnTestRankActivity) activity).updateMyInfo(mySort);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            searchType = arg.getInt("searchType");
            lessonId = arg.getInt("lessonId");
        }
        rankCycleAdapter = new EnTestRankAdapter();
        binding.recyclerView.setAdapter(rankCycleAdapter);
        getData();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The binding is created here and used by onViewCreated and the fetch callbacks, so those
        // must run after this.
        binding = FragmentEnTestRankBinding.inflate(inflater);
        return binding.getRoot();
    }

    private void getData() {
        RetrofitMethods.getInstance().testRankResult(new SwipeRefreshSubscriber<OralRankInfo>(binding.srLayout) {
            @Override
            public void onNext(OralRankInfo oralRankInfo) {
                if (oralRankInfo.list != null && oralRankInfo.list.size() > 0) {
                    rankCycleAdapter.bindData(true, oralRankInfo.list);
                    ArrayList<UserEntity> list = oralRankInfo.list;
                    // 100 is the fallback rank when the user is absent from the list. Otherwise
                    // rank is the zero-based list index: with the user third in the list, rank
                    // becomes 2. If the id appears twice, the last match wins.
                    oralRankInfo.mySort.rank = 100;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).userId == oralRankInfo.mySort.userId)
                            oralRankInfo.mySort.rank = i;
                    }
                    binding.srLayout.setVisibility(View.VISIBLE);
                    binding.layoutEmpty.setVisibility(View.GONE);
                } else {
                    binding.srLayout.setVisibility(View.GONE);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
                // mySort is taken from the response even when the list is empty, and then it keeps
                // the server's rank value.
                mySort = oralRankInfo.mySort;
                // Only the visible page updates the activity, so a hidden sibling page does not
                // overwrite it.
                if (getUserVisibleHint())
                    updateMyInfo();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the empty layout, just like an empty list.
                binding.srLayout.setVisibility(View.GONE);
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            }
        }, searchType, lessonId);
    }

}
