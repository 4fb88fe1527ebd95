/*
 * Shows downloads still in progress as a list inside DownloadingTabFragment, and swaps to an
 * empty-state view when there are none. ItemManager fetches the data asynchronously when the
 * activity is created and again whenever the fragment becomes visible, and the result goes into
 * DownloadingRAdapter. The parent tab fragment drives edit mode through the RightMenuEvent
 * callbacks, which switch between the mLlCtrl and mLlEdit bars. The adapter calls back when its
 * list empties or when edit mode should end.
 */
package com.evbedor.baby.ui.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.download.adapter.DownloadingRAdapter;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class DownloadingRFragment extends BaseFragment implements DownloadingTabFragment.RightMenuEvent {

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.no_data_text)
    View mNoDataText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_ctrl)
    LinearLayout mLlCtrl;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    /**
     * Flipped on each tap of the edit view and passed to selectAll. changeEditMode leaves it
     * unchanged.
     */
    public boolean currentAllSelectState = false;
    /**
     * Stays null until onActivityCreated. refreshData checks for this because a visibility hint
     * can arrive before the view exists.
     */
    private DownloadingRAdapter downloadingRAdapter;

    /**
     * Runs when the pager shows this page, and also when DownloadingTabFragment.onHiddenChanged
     * forces it. Each time the page becomes visible, the list reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloading_view, container, false);
        // Fills the @BindView fields and routes clicks on edit, delete, pause_all and start_all to
        // onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(getActivity(), true));
        mRecyclerView.setItemAnimator(null);
        downloadingRAdapter = new DownloadingRAdapter();
        downloadingRAdapter.setItemChangeListener(new DownloadingRAdapter.ItemChangeListener() {
            @Override
            public void onItemCount0() {
                mRecyclerView.setVisibility(View.GONE);
                mNoDataText.setVisibility(View.VISIBLE);
            }

            @Override
            public void cancelEditMode() {
                changeEditMode(false);
                try {
                    ((DownloadingTabFragment) getParentFragment()).setRightMenuText("编辑");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(downloadingRAdapter);

        // First load. The adapter now exists, so the null guard in refreshData lets the request
        // through.
        refreshData();

    }


    /**
     * mSrLayout is handed to SwipeRefreshSubscriber for the request. onNext passes the items to
     * bindData, then picks a view from the adapter's count. For example, 3 items show the list and
     * 0 shows mNoDataText.
     */
    private void refreshData() {
        if (downloadingRAdapter == null) {
            return;
        }
        ItemManager.getInstance().getProgramDownloadingAsync(new SwipeRefreshSubscriber<ArrayList<ProgramDetailItem>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<ProgramDetailItem> programDetailItems) {
                downloadingRAdapter.bindData(true, programDetailItems);
                if (downloadingRAdapter.getCount() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mNoDataText.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mNoDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * In edit mode the edit view toggles select-all. The first tap selects every item and relabels
     * the view to 取消全选 (cancel select all). The next tap clears the selection and restores 全选
     * (select all). The other ids pass straight to the matching adapter action.
     */
    @OnClick({R.id.edit, R.id.delete, R.id.pause_all, R.id.start_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                currentAllSelectState = !currentAllSelectState;
                downloadingRAdapter.selectAll(currentAllSelectState);
                if (currentAllSelectState) {
                    mEdit.setText("取消全选");
                } else {
                    mEdit.setText("全选");
                }
                break;
            case R.id.delete:
                downloadingRAdapter.deleteSelect();
                break;
            case R.id.pause_all:
                downloadingRAdapter.pauseAll();
                break;
            case R.id.start_all:
                downloadingRAdapter.startAll();
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of the two bars is visible. Edit mode shows mLlEdit and hides mLlCtrl, and
     * leaving edit mode does the reverse.
     */
    private void changeEditMode(boolean isEdit) {
        downloadingRAdapter.setEditMode(isEdit);
        if (isEdit) {
            mLlCtrl.setVisibility(View.GONE);
            mLlEdit.setVisibility(View.VISIBLE);
        } else {
            mLlCtrl.setVisibility(View.VISIBLE);
            mLlEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls cleanListener on the DownLoadManager singleton as this fragment is destroyed.
        DownLoadManager.getInstance().cleanListener();
    }

    @Override
    public boolean onRightMenuClick() {
        if (downloadingRAdapter.getCount() == 0) {return false;}
        changeEditMode(!downloadingRAdapter.isEditMode());
        return downloadingRAdapter.isEditMode();
    }

    @Override
    public void cancerEdit() {
        changeEditMode(false);
    }

}
