/*
 * Shows the reading-training lessons of one unit in a refreshable list, loaded 20 per page, with
 * pageIndex tracking the page. Each loaded lesson is marked free if it is among the first two of
 * its response or if isMembership(1) holds. Tapping a locked lesson offers the VIP screen, and
 * tapping a free one opens its detail. Other screens feed results back through updateScore, which
 * writes a new point into the matching lesson, and through nextTraining, which opens the lesson
 * after a given one.
 */
package com.evbedor.baby.ui.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentReadTrainHomeBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.readingtrain.ReadTrainDetailActivity;
import com.evbedor.baby.ui.book.readingtrain.ReadingTrainingResultActivity;
import com.evbedor.baby.ui.book.readingtrain.adapter.ReadingTrainingAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class ReadTrainHomeFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Read from the arguments in onViewCreated, 0 if absent, and sent with every page request.
     */
    int unitid;

    /**
     * 1-based page number: onRefreshing resets it to 1 and onLoadMore increments it; it is not
     * rolled back when a page comes back empty.
     */
    private int pageIndex = 1;

    public static ReadTrainHomeFragment newInstance(int unitid) {

        Bundle args = new Bundle();
        args.putInt("unitid", unitid);
        ReadTrainHomeFragment fragment = new ReadTrainHomeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private FragmentReadTrainHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReadTrainHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            unitid = getArguments().getInt("unitid", 0);
        }

        initRecyclerView();
        getNetData(true);
    }

    private void getNetData(boolean refresh) {

        RetrofitMethods.getInstance().getReadTrainningContentList(new SimpleSubscriber<ArrayList<ReadTrainEntity.UnitInfoBean.ChildBean>>() {
            @Override
            public void onNext(ArrayList<ReadTrainEntity.UnitInfoBean.ChildBean> entity) {
                // Called before the empty check so the refresh or load-more indicator stops in
                // every case.
                binding.srLayout.onComplete();
                // footer state: 1 = all loaded, 2 = more to load
                if (entity == null || entity.size() == 0) {
                    // An empty first page marks the list complete; an empty later page returns
                    // without touching the footer or the data.
                    if (refresh) {
                        mAdapter.setState(1, true);
                    }
                    return;
                }
                for (int i = 0; i < entity.size(); i++) {
                    // i counts within this response, so the first two lessons of every page are
                    // free, e.g. items 0 and 1 of page 2 as well; when isMembership(1) is true
                    // every lesson is free.
                    entity.get(i).isFree = i < 2 || MembershipManager.getInstance().isMembership(1);
                }
                mAdapter.bindData(refresh, entity);
                // A full page of 20 means more may follow: 20 items give footer state 2, while 13
                // items give state 1.
                binding.srLayout.mHasMore = mAdapter.getData() != null && entity.size() >= 20;
                mAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
            }
        }, unitid, pageIndex, 20);
    }


    ReadingTrainingAdapter mAdapter;

    @SuppressWarnings("unchecked")
    private void initRecyclerView() {
        binding.srLayout.setSuperRefreshLayoutListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ReadingTrainingAdapter(getActivity());
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            // The position indexes the adapter's data; only ChildBean items react, so other
            // ReadTrainBase kinds are ignored.
            ReadTrainBase base = (ReadTrainBase) mAdapter.getData().get(position);
            if (base instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean childBean = (ReadTrainEntity.UnitInfoBean.ChildBean) base;
                if (!childBean.isFree) {
                    new PayVipDialog(getActivity())
                            .setNegativeButton("取消", null, false)
                            .setPositiveButton(view1 -> {
                                VipHomeActivity.launch(getActivity());
                            })
                            .show();
                    return;
                }
                ReadTrainDetailActivity.launch(getActivity(), childBean, 1);
            }

        });
    }

    /**
     * Matches a lesson by both unitid and lessonid and copies the new point in;
     * notifyDataSetChanged runs for each ChildBean visited.
     */
    public void updateScore(ResultEvent traget) {
        for (ReadTrainBase base : mAdapter.getData()) {
            if (base instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean childBean = (ReadTrainEntity.UnitInfoBean.ChildBean) base;
                if (childBean.unitid == traget.unitId && childBean.lessonid == traget.lessonId) {
                    childBean.point = traget.point;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshing() {
        // Passes true so the adapter gets the refresh flag for page 1; pages requested by
        // onLoadMore are 2 or more, so it passes false.
        pageIndex = 1;
        getNetData(pageIndex == 1);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getNetData(pageIndex == 1);
    }

    /**
     * Finds the target by lessonid and launches the next ChildBean in list order, closing any open
     * ReadingTrainingResultActivity first. Example: lessons 11, 12, 13 with target 12 opens 13. If
     * the target is last, not loaded, or followed only by non-lesson items, the toast is shown
     * instead.
     */
    public void nextTraining(ReadTrainEntity.UnitInfoBean.ChildBean traget) {
        boolean isNext = false;
        for (ReadTrainBase base : mAdapter.getData()) {
            if (base instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean childBean = (ReadTrainEntity.UnitInfoBean.ChildBean) base;
                if (isNext) {
                    ReadingTrainingResultActivity activity = AppManager.getActivity(ReadingTrainingResultActivity.class);
                    if (activity != null) {
                        activity.finish();
                    }
                    ReadTrainDetailActivity.launch(getActivity(), childBean, 1);
                    return;
                }
                if (traget.lessonid == childBean.lessonid) {
                    isNext = true;
                }
            }
        }
        showToast("已经是最后一关了");
    }
}
