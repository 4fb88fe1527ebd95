/*
 * Shows a class's homework list in pages, grouped under date headers. Before the rows reach the
 * adapter, a transform inserts a header row (showType 1) ahead of the first item for each
 * workStart value. The adapter's titleSet remembers which dates already have a header across
 * appended pages, and a refresh clears it. Pull-to-refresh, refresh(classNum) and a value of 1 on
 * the "CLASS_WORK_SCORE_UPDATE" bus all reload from page 1. Load-more advances pageIndex before
 * requesting and steps it back if the request fails.
 */
package com.evbedor.baby.ui.class_.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.class_.IRefresh;
import com.evbedor.baby.ui.class_.OperationActivity;
import com.evbedor.baby.ui.class_.adapter.OperationAdapter;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class OperationListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, Action1<Integer>, IRefresh {

    public static OperationListFragment getInstance(String classNum) {
        OperationListFragment fragment = new OperationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classNum", classNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    Unbinder unbinder;

    private View view;
    private String classNum;
    private int pageIndex = 1;
    private boolean isLoadData = true;
    private OperationAdapter operationAdapter;
    /**
     * Bus subscription created in onActivityCreated and cancelled in onDestroyView, so score
     * updates are not delivered to a destroyed view.
     */
    private Subscription receive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            classNum = arguments.getString("classNum", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        operationAdapter = new OperationAdapter(context);
        mRecyclerView.setAdapter(operationAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    // The page is advanced before the request; onError undoes it so a failed page
                    // can be asked for again.
                    pageIndex++;
                    getData(false);
                }
            }
        });

        operationAdapter.setOnItemClickListener(this);
        getData(true);
        // Reload trigger from elsewhere in the app; call handles each value sent on this channel.
        receive = RxStation.<Integer>bus("CLASS_WORK_SCORE_UPDATE").subscribe(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != receive && !receive.isUnsubscribed())
            receive.unsubscribe();
    }

    /**
     * Only the value 1 reloads; any other value is ignored.
     */
    @Override
    public void call(Integer o) {
        //通知刷新
        if (o == 1)
            getData(true);
    }

    @Override
    public void refresh(String classNum) {
        this.classNum = classNum;
        // Skipped before the adapter and views exist. classNum is still updated for the first
        // load.
        if (operationAdapter != null && null != layoutNoData) {
            getData(true);
        }
    }

    private void getData(final boolean isRefresh) {
        // A refresh always restarts at page 1, whichever path triggered it.
        if (isRefresh) pageIndex = 1;
        // Inserting at index i shifts the real item to i+1. The next pass sees it with its date
        // already in titleSet, so each date gets exactly one header. For example, [A(d1), B(d1),
        // C(d2)] becomes [H(d1), A, B, H(d2), C].
        RetrofitMethods.getInstance().getOperationList(list -> {
            if (list != null && list.size() > 0) {
                if (isRefresh)
                    operationAdapter.titleSet.clear();
                for (int i = 0; i < list.size(); i++) {
                    OperationEntity homeworkEntity = list.get(i);
                    // titleSet persists across pages, so a date that continues from the previous
                    // page gets no second header.
                    if (!operationAdapter.titleSet.contains(homeworkEntity.workStart)) {
                        operationAdapter.titleSet.add(homeworkEntity.workStart);

                        OperationEntity entity = new OperationEntity();
                        entity.workStart = homeworkEntity.workStart;
                        entity.showType = 1;
                        list.add(i, entity);
                    }
                }
            }
            return list;
        }, new RefreshSubscriber<ArrayList<OperationEntity>>(mSrLayout) {

            @Override
            public void onNext(ArrayList<OperationEntity> entity) {
                // The size includes the inserted header rows. More pages are expected only when
                // more than 18 rows come back.
                isLoadData = (null != entity && entity.size() > 18);
                // A refresh replaces the rows; a load-more appends them.
                operationAdapter.bindData(isRefresh, entity);

                if (isLoadData)
                    operationAdapter.setState(8, true);
                else
                    operationAdapter.setState(1, true);

                if (null != layoutNoData)
                    layoutNoData.setVisibility(operationAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed load-more rolls back its increment. A refresh stays at page 1.
                if (!isRefresh && pageIndex > 1)
                    pageIndex--;
                operationAdapter.setState(7, true);
            }
        }, classNum, pageIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy here, so the bound view fields outlive onDestroyView
        // until the fragment itself is destroyed.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        OperationEntity item = operationAdapter.getItem(position);
        // Header rows (any showType other than 0) and missing items ignore taps.
        if (item == null || item.showType != 0)
            return;
        // An item counts as expired only when workPast and workRepast are both 1 and workFlag is
        // at most 2. In that case a toast is shown instead of opening it.
        if (item.workPast == 1 && item.workRepast == 1 && item.workFlag <= 2) {
            showToast("作业已过期！");
            return;
        }
        // The listed work types open the homework screen with the tapped item. Any other type only
        // shows a toast.
        switch (item.workType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 8:
                OperationActivity.launch(getActivity(), item);
                break;
            default:
                showToast("暂未开放该作业，请升级客户端");
                break;
        }
    }
}
