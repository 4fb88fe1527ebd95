/*
 * Shows picture books that are still downloading, loaded from the download database, with buttons
 * to start all, pause all, select all and delete the selected items. The parent
 * DownloadingTabFragment toggles edit mode through RightMenuEvent, and changeEditMode swaps the
 * control bar for the edit bar. The adapter calls back when its list becomes empty and when it
 * leaves edit mode; leaving edit mode also resets the parent's right menu to "编辑". Data is
 * reloaded on creation and each time the page becomes visible to the user.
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
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.download.adapter.DownloadingPAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class DownloadingPFragment extends BaseFragment implements DownloadingTabFragment.RightMenuEvent {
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
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    private DownloadingPAdapter downloadingPAdapter;
    /**
     * Select-all state flipped by the edit button; it also decides that button's label.
     */
    public boolean currentAllSelectState = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onActivityCreated, which is why refreshData checks for a null
        // adapter.
        if (isVisibleToUser) {
            refreshData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View newView = inflater.inflate(R.layout.fragment_downloading_view, container, false);
        ButterKnife.bind(this, newView);
        return newView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(getActivity(), true));
        // Without an item animator, row updates redraw in place without the default change
        // animation.
        mRecyclerView.setItemAnimator(null);
        downloadingPAdapter = new DownloadingPAdapter();
        downloadingPAdapter.setItemChangeListener(new DownloadingPAdapter.ItemChangeListener() {
            @Override
            public void onItemCount0() {
                mRecyclerView.setVisibility(View.GONE);
                mNoDataText.setVisibility(View.VISIBLE);
            }

            @Override
            public void cancelEditMode() {
                changeEditMode(false);
                // The cast fails or the parent is null when this page is not hosted by
                // DownloadingTabFragment; in that case the error is only logged and edit mode is
                // still left.
                try {
                    DownloadingTabFragment parentFragment = (DownloadingTabFragment) getParentFragment();
                    parentFragment.setRightMenuText("编辑");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(downloadingPAdapter);
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Skips loading when the page becomes visible before its views and adapter are set up.
        if (downloadingPAdapter == null) {
            return;
        }
        PBookDownloadDbAdapter.getInstance().getAllDownloadingInfoAsync(new SwipeRefreshSubscriber<ArrayList<PictureBookList>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<PictureBookList> pictureBookLists) {
                downloadingPAdapter.bindData(true, pictureBookLists);
                // The list and the no-data text are always shown in opposite states.
                if (downloadingPAdapter.getCount() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mNoDataText.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mNoDataText.setVisibility(View.VISIBLE);
                }

            }
        }, -1);
    }

    @OnClick({R.id.start_all, R.id.pause_all, R.id.edit, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_all:
                downloadingPAdapter.startAll();
                break;
            case R.id.pause_all:
                downloadingPAdapter.pauseAll();
                break;
            case R.id.edit:
                // The first press selects everything and shows "取消全选"; the next press deselects
                // and shows "全选" again.
                currentAllSelectState = !currentAllSelectState;
                downloadingPAdapter.selectAll(currentAllSelectState);
                if (currentAllSelectState) {
                    mEdit.setText("取消全选");
                } else {
                    mEdit.setText("全选");
                }
                break;
            case R.id.delete:
                downloadingPAdapter.deleteSelect();
                break;
            default:
                break;
        }
    }

    /**
     * 根据编辑模式展示control
     *
     * @param editMode
     */
    private void changeEditMode(boolean editMode) {
        // Edit mode hides ll_ctrl and shows ll_edit; leaving edit mode does the reverse.
        downloadingPAdapter.setEditMode(editMode);
        if (editMode) {
            mLlCtrl.setVisibility(View.GONE);
            mLlEdit.setVisibility(View.VISIBLE);
        } else {
            mLlCtrl.setVisibility(View.VISIBLE);
            mLlEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onRightMenuClick() {
        // With no rows there is nothing to edit, so the mode is left unchanged and false is
        // returned.
        if (downloadingPAdapter.getCount() == 0) return false;
        changeEditMode(!downloadingPAdapter.isEditMode());
        // Returns the mode after the toggle: true when edit mode was just entered.
        return downloadingPAdapter.isEditMode();
    }

    @Override
    public void cancerEdit() {
        // Lets the parent force the page out of edit mode.
        changeEditMode(false);
    }
}
