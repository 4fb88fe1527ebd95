/*
 * Shows a leaderboard list for a unit, level and type, with pull-to-refresh. getInstance packs
 * those values into the arguments, and onCreate reads them back. onActivityCreated wires the
 * RecyclerView and adapter, then calls getData; each refresh calls getData again. Each response
 * fills the adapter, toggles the empty view, derives the user's rank from their position in the
 * list and hands it to the host activity. binding is cleared in onDestroyView, and responses
 * arriving after that are dropped.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentMathRankBinding;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.mathCalculate.MathCalcRankActivity;
import com.evbedor.baby.ui.mathCalculate.adapter.MathCalcRankAdapter;
import com.evbedor.baby.ui.mathCalculate.entity.MathRankOuter;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * 数学计算排行榜
 */
public class MathRankFragment extends BaseFragment {
    /**
     * Its two_unit_id, mode and fromid are sent with every rank request.
     */
    private YuWenUnityEntity.ChildBean unitEntity;
    private int level;
    /**
     * Sent with the request and also passed to the host activity's updateBottomData.
     */
    private int type;
    private FragmentMathRankBinding binding;
    private MathCalcRankAdapter mathCalcRankAdapter;

    /**
     * The bundle keys here must match those read in onCreate.
     */
    public static MathRankFragment getInstance(YuWenUnityEntity.ChildBean unitEntity, int level, int type) {
        MathRankFragment fragment = new MathRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unitEntity", unitEntity);
        bundle.putInt("level", level);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the fields keep their defaults: null for unitEntity and 0 for level
        // and type.
        if (bundle != null) {
            unitEntity = bundle.getParcelable("unitEntity");
            level = bundle.getInt("level");
            type = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathRankBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.swipeLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mathCalcRankAdapter = new MathCalcRankAdapter(getActivity());
        binding.swipeLayout.recyclerView.setAdapter(mathCalcRankAdapter);
        binding.swipeLayout.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            // Paging is not used; only a refresh reloads the list.
            @Override
            public void onLoadMore() {

            }
        });
        getData();

    }

    private void getData() {
        RetrofitMethods.getInstance().getMathCalcRank(new RefreshSubscriber<MathRankOuter>(binding.swipeLayout.srLayout) {
            @Override
            public void onNext(MathRankOuter mathRankOuter) {
                // A response may arrive after onDestroyView has cleared binding; it is ignored
                // then.
                if (binding == null) return;
                mathCalcRankAdapter.bindData(true, mathRankOuter.list);
                // The empty view shows only for a null list; an empty non-null list hides it.
                binding.noData.setVisibility(mathRankOuter.list == null ? View.VISIBLE : View.GONE);
                if (mathRankOuter.mySort != null) {
                    if (mathRankOuter.list != null) {
                        // The rank becomes the 1-based index of the first entry with the user's
                        // uid, so a match at index 2 gives rank 3. Without a match, mySort.rank is
                        // left unchanged.
                        for (int i = 0; i < mathRankOuter.list.size(); i++) {
                            if (mathRankOuter.mySort.uid == mathRankOuter.list.get(i).uid) {
                                mathRankOuter.mySort.rank = i + 1;
                                break;
                            }
                        }
                    }
                    FragmentActivity activity = getActivity();
                    // Only a MathCalcRankActivity host receives the user's entry and type.
                    if (activity instanceof MathCalcRankActivity) {
                        ((MathCalcRankActivity) activity).updateBottomData(mathRankOuter.mySort, type);
                    }
                }
            }
        }, unitEntity.two_unit_id, unitEntity.mode, unitEntity.fromid, level, type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from referencing the destroyed view hierarchy.
        binding = null;
    }
}
