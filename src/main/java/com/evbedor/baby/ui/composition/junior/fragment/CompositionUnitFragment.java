/*
 * Shows a refreshable list of composition units for one book and term, and opens the detail screen
 * when a child row is tapped. The three ids go in through newInstance's argument bundle and are
 * read back in onCreate. getNetData requests the units by bookId and termId and flattens each
 * title and its children into the single list the adapter holds. The list reloads after view
 * setup, on pull-to-refresh, and whenever a UnitUpdate is posted on the EventBus. updateScore and
 * nextTraining walk that same adapter list, looking for read-training child entries.
 */
package com.evbedor.baby.ui.composition.junior.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.readingtrain.ReadTrainDetailActivity;
import com.evbedor.baby.ui.book.readingtrain.ReadingTrainingResultActivity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ResultEvent;
import com.evbedor.baby.ui.composition.adapter.CompositionUnitChildAdapter;
import com.evbedor.baby.ui.composition.entity.CompositionUnitChild;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTitle;
import com.evbedor.baby.ui.composition.junior.EnCompositionDetailActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompositionUnitFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    Unbinder unbinder;

    private CompositionUnitChildAdapter mAdapter;

    /**
     * bookId and termId are the request parameters, and termId and level are passed on to the
     * detail screen; all three stay 0 if the fragment has no arguments.
     */
    private int bookId;
    private int termId;
    private int level;

    /**
     * Keeping the ids in the argument bundle lets them survive when the system recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static CompositionUnitFragment newInstance(int bookId, int termId, int level) {
        CompositionUnitFragment fragment = new CompositionUnitFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("termId", termId);
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            bookId = args.getInt("bookId");
            termId = args.getInt("termId");
            level = args.getInt("level");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_train_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This is paired with the unregister call in onDestroyView, so UnitUpdate events are
        // received only while this fragment's view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter has to exist before getNetData runs, because onNext writes the result into
        // mAdapter.
        initRecyclerView();
        getNetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UnitUpdate update) {
        getNetData();
    }


    private void getNetData() {
        RetrofitMethods.getInstance().getCompositionUnitList(new RefreshSubscriber<ArrayList<CompositionUnitTitle>>(srLayout) {
            @Override
            public void onNext(ArrayList<CompositionUnitTitle> list) {
                // A null or empty result returns early and leaves the rows already shown
                // untouched.
                if (list == null || list.size() == 0) {
                    return;
                }
                // 单元标题后紧跟其子项
                ArrayList newList = new ArrayList<>();
                for (CompositionUnitTitle title : list) {
                    newList.add(title);
                    newList.addAll(title.child);
                }
                mAdapter.bindData(true, newList);
            }
        }, bookId, termId);
    }

    private void initRecyclerView() {
        srLayout.setSuperRefreshLayoutListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompositionUnitChildAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // The position indexes the flattened list; only entries that are CompositionUnitChild
        // launch the detail screen, and taps on any other row do nothing.
        mAdapter.setOnItemClickListener((parent, holder, view, position) -> {
            ReadTrainBase data = mAdapter.getData().get(position);
            if (data instanceof CompositionUnitChild) {
                EnCompositionDetailActivity.launch(getActivity(), termId, level, (CompositionUnitChild) data);
            }
        });
    }

    /**
     * 更新分数
     */
    public void updateScore(ResultEvent traget) {
        // Sets point on every ChildBean whose unitid and lessonid both equal the event's values,
        // then redraws the list.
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

    /**
     * Opens the ChildBean that follows current in list order. Example: with lessons 5, 6 and 7 in
     * the list and current lesson 6, lesson 7 is launched.
     */
    public void nextTraining(ReadTrainEntity.UnitInfoBean.ChildBean current) {
        boolean found = false;
        for (ReadTrainBase base : mAdapter.getData()) {
            if (base instanceof ReadTrainEntity.UnitInfoBean.ChildBean) {
                ReadTrainEntity.UnitInfoBean.ChildBean childBean = (ReadTrainEntity.UnitInfoBean.ChildBean) base;
                if (found) {
                    // If AppManager tracks an open result screen, it is finished before the next
                    // lesson opens.
                    ReadingTrainingResultActivity activity = AppManager.getActivity(ReadingTrainingResultActivity.class);
                    if (activity != null) {
                        activity.finish();
                    }
                    ReadTrainDetailActivity.launch(getActivity(), childBean, 1);
                    return;
                }
                // This match is checked after the found branch, so the matching entry itself is
                // not launched; the loop moves on to the entry after it.
                if (current.lessonid == childBean.lessonid) {
                    found = true;
                }
            }
        }
        // Reached when current is the last ChildBean or when its lessonid is not in the list.
        showToast("已经是最后一关了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRefreshing() {
        getNetData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Carries no data; posting an instance is enough to make onUpdateEvent reload the list.
     */
    public static class UnitUpdate {

    }
}
