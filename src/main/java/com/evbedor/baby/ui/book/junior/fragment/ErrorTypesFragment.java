/*
 * Shows a user's test errors in two modes that switchMode toggles: a grouped, expandable list of
 * error types, and a flat, paged list of individual errored questions. Both modes share one
 * RecyclerView and one refresh layout. errorListVisible records the mode and chooses what refresh
 * reloads, and pageIndex carries paging state between flat-mode loads. An RxStation bus event
 * removes a single item in flat mode or reloads the groups in grouped mode. Tapping a flat item
 * opens the error activity with that adapter's full data list.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentErrorTypesBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.junior.EnSyncTestErrorsActivity;
import com.evbedor.baby.ui.book.junior.adapter.ErrorTypesDoubleAdapter;
import com.evbedor.baby.ui.book.junior.adapter.TestErrorAdapter;
import com.evbedor.baby.ui.book.junior.entity.ErrorTypeEntity;
import com.evbedor.baby.ui.book.junior.entity.ErrorTypeGroupGenre;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class ErrorTypesFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {
    private FragmentErrorTypesBinding binding;

    /**
     * False in grouped mode, true in flat mode. switchMode flips it only after choosing the
     * adapter, so inside that method it still names the old mode.
     */
    private boolean                         errorListVisible;
    ErrorTypesDoubleAdapter mAdapter;
    TestErrorAdapter        testErrorAdapter;
    private ArrayList<ErrorTypeEntity> doubleListParents = new ArrayList<>();
    private int subject;
    /**
     * Next page to request in flat mode. It is reset to 1 for a fresh load and advanced only after
     * a full page.
     */
    private int                        pageIndex         = 1;
    private Subscription removeSubscription;

    public ErrorTypesFragment() {

    }

    public static ErrorTypesFragment newInstance(int subject) {
        ErrorTypesFragment fragment = new ErrorTypesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentErrorTypesBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.rslLayout.setSuperRefreshLayoutListener(this);
        // Grouped mode is shown first, and it does not page, so load-more starts off.
        binding.rslLayout.setCanLoadMore(false);
        if (getArguments() != null){
            subject = getArguments().getInt("subject");
        }
        getCourseData();
        testErrorAdapter = new TestErrorAdapter();
        testErrorAdapter.setOnItemClickListener(this);
        // In flat mode the payload is the position to remove and must be an Integer. In grouped
        // mode the whole type list is reloaded. The subscription lives as long as the view.
        removeSubscription = RxStation.bus("remove_test_error").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                // The adapter currently attached, not errorListVisible, decides how the event is
                // handled.
                if (binding.rcvContent.getAdapter() instanceof TestErrorAdapter) {
                    int index = (int) o;
                    if (testErrorAdapter != null) {
                        testErrorAdapter.removeItem(index);
                    }
                } else {
                    getCourseData();
                }
            }
        });
    }

    public void switchMode() {
        if (errorListVisible) {
            binding.rcvContent.setAdapter(mAdapter);
            getCourseData();
        } else {
            pageIndex = 1;
            binding.rcvContent.setAdapter(testErrorAdapter);
            getErrorList();
        }
        errorListVisible = !errorListVisible;
        // Load-more is enabled only on entering flat mode, which is the only mode with paging.
        // getErrorList may turn it off again after a short page.
        binding.rslLayout.setCanLoadMore(errorListVisible);
    }

    public void getCourseData() {
        RetrofitMethods.getInstance().testErrorTypes(new RefreshSubscriber<ArrayList<ErrorTypeEntity>>(binding.rslLayout) {
            @Override
            public void onNext(ArrayList<ErrorTypeEntity> errorTypeEntities) {
                // An empty or null result hides the list and shows the placeholder. Old groups
                // stay in doubleListParents.
                if (errorTypeEntities == null || errorTypeEntities.isEmpty()){
                    binding.rlNothing.setVisibility(View.VISIBLE);
                    binding.rslLayout.setVisibility(View.GONE);
                }else {
                    binding.rlNothing.setVisibility(View.GONE);
                    binding.rslLayout.setVisibility(View.VISIBLE);
                    doubleListParents.clear();
                    doubleListParents.addAll(errorTypeEntities);
                    // A new adapter is built on every load. It replaces the attached one and opens
                    // the first group.
                    mAdapter = new ErrorTypesDoubleAdapter(getActivity(), getGroupGenreList(doubleListParents));
                    binding.rcvContent.setAdapter(mAdapter);
                    mAdapter.toggleGroup(0);
                }

            }
        });
    }

    public void getErrorList() {
        RetrofitMethods.getInstance().testErrors(new RefreshSubscriber<ArrayList<SyncTestEntity>>(binding.rslLayout) {

            @Override
            public void onNext(ArrayList<SyncTestEntity> syncTestEntities) {
                if (syncTestEntities == null) return;
                // Page 1 replaces the data, and later pages append to it.
                testErrorAdapter.bindData(pageIndex == 1, syncTestEntities);
                // A page of exactly 20 is taken to mean more may follow: 20 items move pageIndex
                // from 1 to 2 and keep load-more on, while 7 items turn load-more off and leave
                // pageIndex unchanged.
                boolean hasMore = syncTestEntities.size() == 20;
                binding.rslLayout.setCanLoadMore(hasMore);
                if (hasMore) {
                    pageIndex++;
                }
            }
        }, 3, -1, pageIndex);
    }

    private ArrayList<ErrorTypeGroupGenre> getGroupGenreList(ArrayList<ErrorTypeEntity> groupList) {
        ArrayList<ErrorTypeGroupGenre> doubleExpandableGroups = new ArrayList<>();
        int i = 0;
        for (ErrorTypeEntity entity : groupList) {
            ErrorTypeGroupGenre doubleExpandableGroup = new ErrorTypeGroupGenre(entity.sortname, entity.list);
            doubleExpandableGroup.id = entity.id;
            doubleExpandableGroup.total = entity.total;
            // Marks the first group type 1 and the last type 2, leaving middle groups at their
            // default. For three groups the types are 1, default and 2. A single group gets only
            // type 1, because the first-group branch is taken before the last-group check.
            if (i == 0) {
                doubleExpandableGroup.type = 1;
            } else if (i == groupList.size() - 1) {
                doubleExpandableGroup.type = 2;
            }
            doubleExpandableGroups.add(doubleExpandableGroup);
            i++;
        }
        return doubleExpandableGroups;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (removeSubscription != null) {
            removeSubscription.unsubscribe();
        }
    }

    @Override
    public void onRefreshing() {
        // A flat-mode refresh restarts at page 1. A grouped-mode refresh reloads every type.
        if (errorListVisible) {
            pageIndex = 1;
            getErrorList();
        } else {
            getCourseData();
        }
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex, which the previous full page has already advanced.
        getErrorList();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // The click position indexes the flat adapter's dataList, which is passed whole to the
        // error activity.
        if (getActivity() != null)
            EnSyncTestErrorsActivity.launch(getActivity(), testErrorAdapter.dataList, position);
    }
}
