/*
 * Shows a pull-to-refresh grid of a series' video items, lets the user tick items for batch
 * download, and hands the selection to the shared SeriesDownT1VideoManage object. That object
 * holds the loaded list, the page counters, the selection totals and the ids of items that cost to
 * download. Pages are fetched with RetrofitMethods.getNewsList, added at the front or back
 * depending on isAddFirst, and then every adapter registered on the manager's adapterObservable is
 * notified. A popup of page ranges lets the user jump to a page, which replaces the list and
 * resets the selection. Download results come back through the Handler as message codes 6 and
 * 11111, and the manager must be set through newInstance or setSeriesManage before onCreate
 * dereferences it.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.media.widget.SeriesDownPortCheckBox;
import com.evbedor.baby.ui.resources.manager.SeriesDownT1VideoManage;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 资源的批量下载详情，T1视频
 */
public class SeriesDownPortT1VideoFrag extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Items per page. It sizes the range buttons in the popup and offsets item numbers when the
     * first loaded page is not page 1.
     */
    public static final int PAGER_SIZE = 20;

    @BindView(R.id.listView)
    PullToRefreshGridView mListView;
    @BindView(R.id.download_rl)
    RelativeLayout mDownloadRL;//底部下载条目
    @BindView(R.id.download_click)
    TextView mDownloadClick;//点击下载
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.checkAll)
    CheckBox mCheckBox;
    @BindView(R.id.select_index)
    TextView mSelectIndex;
    @BindView(R.id.top_view)
    RelativeLayout mTopView;

    /**
     * Obtained in onCreate. onClick reads the active network from it to tell no network, Wi-Fi and
     * other networks apart.
     */
    private ConnectivityManager connectMgr;
    /**
     * Created in onViewCreated over the manager's list and registered with adapterObservable, so
     * notifications raised through the manager redraw this grid. It is unregistered in
     * onDestroyView.
     */
    private ProgramDetailAdapter adapter;
    /**
     * Holds only the dialog created by startDownload(false); handler message 6 dismisses it.
     */
    private ProgressDialog progressDialog;
    private Unbinder mUnbinder;
    /**
     * Built once, on first use by showSelectIndexPop, and reused afterwards, so its buttons
     * reflect catListCount as it was at that first call.
     */
    private PopupWindow popWindow;

    /**
     * Shared state holder for list, paging and selection. It must be non-null before onCreate
     * runs.
     */
    SeriesDownT1VideoManage seriesDownManage;

    public void setSeriesManage(SeriesDownT1VideoManage m) {
        seriesDownManage = m;
    }

    /**
     * Forwards the arguments to the manager too, but only once the manager has been set. Calls
     * made before setSeriesManage reach only the fragment.
     */
    @Override
    public void setArguments(Bundle arg) {
        super.setArguments(arg);
        if (seriesDownManage != null) {
            seriesDownManage.setArguments(arg);
        }
    }

    /**
     * Creates the fragment with its manager already attached, so later setArguments calls are
     * forwarded.
     */
    public static SeriesDownPortT1VideoFrag newInstance(SeriesDownT1VideoManage m) {
        SeriesDownPortT1VideoFrag f = new SeriesDownPortT1VideoFrag();
        f.setSeriesManage(m);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the manager already holds items, the first load is skipped and a recreated fragment
        // reuses that list.
        if (seriesDownManage.mData != null && seriesDownManage.mData.size() > 0) {
            return;
        }
        // A fresh start loads page 1 in append mode, so both page counters point at page 1.
        seriesDownManage.startPagerIndex = 1;
        seriesDownManage.endPagerIndex = 1;
        seriesDownManage.isAddFirst = false;
        showProgressDialog();
        loadData(false, seriesDownManage.endPagerIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_down_port_t1_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The title shows the series' total item count from catListCount, not the number loaded so
        // far.
        title.setText(String.format("视频批量下载(共%d期)", seriesDownManage.catListCount));
        adapter = new ProgramDetailAdapter(getActivity(), seriesDownManage.mData);

        seriesDownManage.adapterObservable.registerObserver(adapter);
        // Without a category id, pulling is disabled. With one, only pull-up (load the next page)
        // starts out allowed; a range jump to a later page also enables pull-down.
        if (TextUtils.isEmpty(seriesDownManage.catId))
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);//没有分类时不需要刷新
        else
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
        // This listener replaces the one set just above. Pull-down loads the page before the first
        // loaded one and prepends it; pull-up loads the page after the last loaded one and appends
        // it. Counters move before the request, and onError moves them back.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // At page 1 there is nothing earlier to load, so the refresh indicator is just
                // stopped.
                if (seriesDownManage.startPagerIndex == 1) {
                    mListView.onRefreshComplete();
                    return;
                }
                --seriesDownManage.startPagerIndex;
                seriesDownManage.isAddFirst = true;
                loadData(false, seriesDownManage.startPagerIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                ++seriesDownManage.endPagerIndex;
                seriesDownManage.isAddFirst = false;
                loadData(false, seriesDownManage.endPagerIndex);
            }
        });

        // The download bar starts disabled until at least one item is ticked.
        mDownloadRL.setEnabled(false);
        mDownloadClick.setOnClickListener(this);

        mSelectIndex.setOnClickListener(this);

        // Select-all ticks or unticks every eligible item and switches the box label between the
        // two states.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeChecked(isChecked);
                if (isChecked) mCheckBox.setText("反选");
                else mCheckBox.setText("全选");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps the manager from notifying an adapter whose views are gone.
        // Unbinding then releases the bound views.
        seriesDownManage.adapterObservable.unregisterObserver(adapter);
        mUnbinder.unbind();
    }

    /**
     * Brings the download bar back in step with the manager's downloadTotal, since the shared
     * selection can change while this view is not showing. It does nothing when the fragment is
     * not attached.
     */
    public void onSeriesActivated() {
        if (isAdded()) {
            if (seriesDownManage.downloadTotal > 0) {
                if (!mDownloadRL.isEnabled())
                    setDownloadRLEnabled(true, true);
                // The button label carries the ticked count; for example, 5 ticked items show the
                // count 5.
                mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
            } else {
                if (mDownloadRL.isEnabled())
                    setDownloadRLEnabled(false, true);
                mDownloadClick.setText("开始下载");
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Download first requires login, and a true result from loginIfNeed stops here. With no
        // active network a toast is shown, a non-Wi-Fi connection asks for confirmation, and Wi-Fi
        // starts the download directly.
        if (v == mDownloadClick) {
            if (BaseApplication.getInstance().loginIfNeed()) return;
            NetworkInfo activeNetworkInfo = connectMgr.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
                return;
            } else if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                new AlertDialog(getActivity()).builder().setTitle("提示").
                        setMsg("现在是非WIFI网络,确定要下载吗?").
                        setNegativeButton("取消下载", null).
                        setPositiveButton("确定下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDownload();
                            }
                        }).show();
            } else {
                startDownload();
            }
        } else if (v == mSelectIndex) {
            showSelectIndexPop();
        }
    }

    /**
     * Requests one page of the category, sorted by inputtime descending when isReverse is set and
     * ascending otherwise. isClear empties the list before adding; range jumps and the refresh
     * message use it. The progress dialog is closed when the request completes.
     */
    private void loadData(final boolean isClear, int pager) {
        RetrofitMethods.getInstance().getNewsList(new ProgressSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory programById) {
                // The list is cleared even if the view is already gone, so the shared list only
                // ever holds the newly requested page.
                if (isClear) seriesDownManage.mData.clear();
                if (mListView != null) {
                    // An empty page means there is nothing further in that direction. The mode
                    // then switches to pull-from-start, so only earlier pages can still be
                    // requested.
                    if (programById.list == null || programById.list.size() == 0) {
                        ToastUtils.showShortToast("没有更多数据了");
                        mListView.onRefreshComplete();
                        if (adapter != null) seriesDownManage.adapterObservable.notifyDataSetChanged();
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        return;
                    }
                    // Prepending keeps the list in page order when pulling down; for example, with
                    // pages 3 and 4 loaded, page 2 goes in front.
                    if (seriesDownManage.isAddFirst) {
                        seriesDownManage.mData.addAll(0, programById.list);
                    } else {
                        seriesDownManage.mData.addAll(programById.list);
                    }
                    seriesDownManage.adapterObservable.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                    // After a prepend, the grid selects the first item that was there before
                    // (index equal to the new page's size, e.g. 20). The view then stays where the
                    // user was instead of jumping to the top.
                    if (seriesDownManage.isAddFirst && seriesDownManage.mData.size() > programById.list.size()) {
                        mListView.getRefreshableView().setSelection(programById.list.size());
                    }
                    // Once page 1 is loaded there is nothing earlier, so pull-down is turned off
                    // again.
                    if (seriesDownManage.startPagerIndex == 1)
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Steps back the counter the pull moved, so the next pull asks for the same page
                    // again; a range jump set both to its page. The catch covers mListView already
                    // being null after the view was unbound.
                    if (!isClear && seriesDownManage.isAddFirst) ++seriesDownManage.startPagerIndex;
                    else if (!isClear) --seriesDownManage.endPagerIndex;
                    if (adapter != null) seriesDownManage.adapterObservable.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                closeProgressDialog();
            }
        }, seriesDownManage.catId, pager, seriesDownManage.isReverse ? "inputtime desc" : "inputtime asc");
    }

    private void showSelectIndexPop() {
        // With catListCount 0 there are no ranges to offer, so a toast replaces the popup.
        if (seriesDownManage.catListCount == 0) {
            ToastUtils.showShortToast("没有分页");
            return;
        }
        if (popWindow == null) {
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_index, mListView, false);
            popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initView(layout);
        }
        // The popup drops down directly under the top bar.
        popWindow.showAsDropDown(mTopView, 0, 0);
    }

    /**
     * Adds one clickable button per page of PAGER_SIZE items, labelled with its item range, four
     * per row. For example, catListCount 45 gives totalPage 3 and leftSize 5, so the labels are
     * 1-20, 21-40 and 41-45.
     */
    private void initView(View layout) {
        GridLayout gridLayout = layout.findViewById(R.id.gridLayout);
        int margin = DensityUtil.dip2px(getActivity(), 4);
        // Each button takes the screen width divided by 4.6, leaving room for four buttons plus
        // spacing in a row.
        int width = (int)((getResources().getDisplayMetrics().widthPixels) / 4.6);
        // Ceiling division: 45 items give (45 + 19) / 20 = 3 pages, and exactly 40 items give 2.
        int totalPage = (seriesDownManage.catListCount + PAGER_SIZE - 1) / PAGER_SIZE;
        int leftSize = seriesDownManage.catListCount % PAGER_SIZE;
        // A count that is a whole multiple of PAGER_SIZE leaves a full last page, not an empty
        // one.
        if (leftSize == 0) leftSize = PAGER_SIZE;
        for (int i = 0; i < totalPage; ++i) {
            CheckedTextView textView = new CheckedTextView(getActivity());
            textView.setWidth(width);
            textView.setBackgroundResource(R.drawable.slt_rect_gray);
            textView.setTextColor(0xFF6D7480);
            textView.setGravity(Gravity.CENTER);
            int minNum = i * PAGER_SIZE + 1;
            int maxNum = (i + 1) * PAGER_SIZE;
            // The last button ends at the real count; for i 2, maxNum 60 minus 20 plus leftSize 5
            // gives 45.
            if (i == totalPage - 1) {
                maxNum -= PAGER_SIZE;
                maxNum += leftSize;
            }
            textView.setText(String.format("%d-%d", minNum, maxNum));
            // The first Spec passed to LayoutParams is the row, so item i goes to row i/4 + 1 and
            // column i%4, each with weight 1.
            GridLayout.Spec spec_columnSpec = GridLayout.spec(i / 4 + 1, 1f);
            GridLayout.Spec spec_rowSpec = GridLayout.spec(i % 4, 1f);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec_columnSpec, spec_rowSpec);
            lp.setGravity(Gravity.CENTER);
            lp.setMargins(0, margin, 0, margin);
            textView.setOnClickListener(selectIndexClick);
            // The tag holds the 1-based page number that selectIndexClick reads back.
            textView.setTag(i + 1);
            gridLayout.addView(textView, lp);
        }
        // With fewer than four pages, blank cells fill the first row out to four columns.
        if (totalPage < 4) {
            for (int i = totalPage; i < 4; ++i) {
                CheckedTextView textView = new CheckedTextView(getActivity());
                textView.setWidth(width);
                GridLayout.Spec spec_columnSpec = GridLayout.spec(i / 4 + 1, 1f);
                GridLayout.Spec spec_rowSpec = GridLayout.spec(i % 4, 1f);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec_columnSpec, spec_rowSpec);
                lp.setGravity(Gravity.CENTER);
                lp.setMargins(0, margin, 0, margin);
                gridLayout.addView(textView, lp);
            }
        }
    }

    /**
     * Jumps to the chosen page. Both counters point at it, pull-down is allowed unless it is page
     * 1, and the list is replaced in ascending order. The selection counts are reset because the
     * ticked items are dropped with the old list.
     */
    private View.OnClickListener selectIndexClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            seriesDownManage.startPagerIndex = seriesDownManage.endPagerIndex = index;
            if (seriesDownManage.startPagerIndex == 1) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            dismissPopWindow();
            showProgressDialog();
            seriesDownManage.isReverse = false;
            loadData(true, seriesDownManage.startPagerIndex);
            resetDownloadInfo();
        }
    };

    private void dismissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * 设置下面的按钮和布局的setting
     *
     * @param enabled
     */
    public void setDownloadRLEnabled(boolean enabled, boolean isSetVisibility) {
        // With isSetVisibility false, as select-all uses it, only the enabled state changes. With
        // true, the bar is also shown or hidden, and the grid's bottom padding becomes the bar's
        // height plus 10dp so the last items are not covered by it. In that case, when isXuesi is
        // set and the user is not a member, the select-all box is hidden.
        if (isSetVisibility) {
            //可视化
            if(BaseApplication.isXuesi&&!MembershipManager.getInstance().isMembership()){
                mCheckBox.setVisibility(View.INVISIBLE);
            }
            if (enabled) {
                mDownloadRL.setVisibility(View.VISIBLE);
                mListView.getRefreshableView().setPadding(0, 0, 0, mDownloadRL.getHeight() + DensityUtil.dip2px(this, 10));//加多10个dip
            } else {
                mDownloadRL.setVisibility(View.INVISIBLE);
                mListView.getRefreshableView().setPadding(0, 0, 0, 0);
            }
        }
        mDownloadRL.setEnabled(enabled);
        mDownloadClick.setEnabled(enabled);
    }

    private void startDownload() {
        // Chooses by getPlayCost. A cost of 0 needs isXuesi or membership level 1, and otherwise
        // offers the VIP page; -1 downloads directly; any other value only shows an error toast.
        // Both allowed paths call startDownload(false).
        if (seriesDownManage.getPlayCost() == 0) {
            //判断vip是否可下载
            if (!(BaseApplication.isXuesi||MembershipManager.getInstance().isMembership(1))) {
                new AlertDialog(getActivity()).builder().setTitle("提示").
                        setMsg(SpannableUtils.setTextForeground("您需要成为VIP会员后才能下载", 5, 10, 0xFFF35F13)).
                        setNegativeButton("取消", null).
                        setPositiveButton("升级VIP", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VipHomeActivity.launch(getActivity());
                            }
                        }).
                        show();
            } else {
                startDownload(false);
            }
        } else if (seriesDownManage.getPlayCost() == -1) {
            startDownload(false);
        } else {
            ToastUtils.showLongToast("下载出现异常");
        }
    }

    /**
     * With isCost true and paid ids ticked, the ticked items are bought through costByNewsId,
     * directly when isAbilityBuy accepts the total cost and after a confirmation otherwise. In
     * every other case the ticked items are queued for download; either way the results return
     * through handler.
     */
    private void startDownload(boolean isCost) {
        // Nothing is loaded yet, so there is nothing to select from.
        if (seriesDownManage.mData == null || seriesDownManage.mData.size() == 0) {
            ToastUtils.showShortToast("暂无下载内容");
            return;
        }
        if (seriesDownManage.idS.size() > 0 && isCost) {
            //checkbox选中了，直接询问是否花钱下载
            if (seriesDownManage.isAbilityBuy(seriesDownManage.downloadCost)) {
                seriesDownManage.costByNewsId(2, seriesDownManage.idS, 1, handler);
            } else {
                new AlertDialog(getActivity()).builder().setTitle("提示").
                        setMsg("您的可可豆不足以购买您所勾选的课程,确定要下载吗?").
                        setNegativeButton("取消下载", null).
                        setPositiveButton("确定下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                seriesDownManage.costByNewsId(2, seriesDownManage.idS, 1, handler);
                            }
                        }).show();
            }
        } else {
            //显示下载更新
            setDownloadRLEnabled(false, true);
            // The bar is disabled and relabelled before queueing, so the same selection cannot be
            // submitted twice while addDownload runs.
            mDownloadClick.setText("开始下载");
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在处理中,请稍后....");
            // The non-cancelable dialog stays up until handler message 6 dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            seriesDownManage.addDownload(getActivity(), handler);
        }
    }

    /**
     * Clears the selection totals and paid ids by replacing idS with a fresh JsonArray. It does
     * not touch the items' isCheck flags.
     */
    public void resetDownloadInfo() {
        seriesDownManage.downloadTotal = 0;
        seriesDownManage.downloadCost = 0;
        seriesDownManage.idS = new JsonArray();
        mDownloadClick.setText("开始下载");
    }

    /**
     * Receives results from the manager. Code 6 reports the end of a download attempt, with arg1
     * as a count; code 11111 carries a BuyCourseResult that may ask for a full reload.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 6: {//单个或者判断出多个课程有收费项目  checkbox 选中了的
                    //关闭对话框
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // arg1 is reported to the user as the number of tasks added to the offline
                    // area. A positive value also invalidates the grid so the changed item states
                    // are redrawn.
                    int failCount = msg.arg1;
                    // Paid ids still pending mean those items were not downloaded. isAbilityBuy
                    // picks between the retry and insufficient-balance messages, and the bar is
                    // re-enabled so the user can try again.
                    if (seriesDownManage.idS.size() > 0) {
                        if (seriesDownManage.isAbilityBuy(seriesDownManage.downloadCost)) {
                            ToastUtils.showLongToast(String.format("您有%d个收费任务未能成功下载,请重试", seriesDownManage.idS.size()));
                        } else {
                            ToastUtils.showLongToast(String.format("您有%d个收费任务未能成功下载,可可豆不足", seriesDownManage.idS.size()));
                        }
                        setDownloadRLEnabled(true, true);
                    } else if (failCount == 0) {
                        ToastUtils.showLongToast("您没有可下载的任务");
                    } else {
                        ToastUtils.showLongToast(String.format("%d个任务已加入到离线下载专区", failCount));
                    }

                    if (failCount > 0 && adapter != null) {
                        seriesDownManage.adapterObservable.notifyDataSetInvalidated();
                    }

                }
                break;
                case 11111: {//刷新课程可播放，可下载，可下载权限
                    if (msg.obj instanceof BuyCourseResult) {
                        BuyCourseResult vipResult = (BuyCourseResult) msg.obj;
                        // A refresh restarts from page 1 and replaces the list, so the play and
                        // download rights shown for each item are fetched again.
                        if (vipResult.isRefreshData) {
                            seriesDownManage.startPagerIndex = 1;
                            seriesDownManage.endPagerIndex = 1;
                            loadData(true, 1);
                        }
                    }
                }
                break;
            }
            return true;
        }
    });

    /**
     * Select-all: downloadTotal starts at the list size when checking and at 0 when unchecking. It
     * is then decremented for each item already in the offline area or of type 6, which are never
     * ticked; for example, 30 items with 4 excluded give 26 when checking. Paid items add their
     * cost and id only when checking.
     */
    private void changeChecked(final boolean isChecked) {
        if (seriesDownManage.mData == null || seriesDownManage.mData.size() == 0) return;
        seriesDownManage.downloadTotal = isChecked ? seriesDownManage.mData.size() : 0;
        seriesDownManage.downloadCost = 0;
        seriesDownManage.idS = new JsonArray();
        // Lists of 100 or more items are walked on a background thread, and the UI update is
        // posted back to the main thread.
        if (seriesDownManage.mData.size() < 100) {
            for (ProgramDetailItem item : seriesDownManage.mData) {
                if (item.getAppStatus() != 0 || 6 == item.type) {
                    --seriesDownManage.downloadTotal;
                    continue;
                }
                item.isCheck = isChecked;
                // A play cost of -1 means no per-item charges are tracked, so no cost or id is
                // recorded.
                if (seriesDownManage.getPlayCost() != -1 && item.downloadcost > 0) {
                    if (isChecked) {
                        seriesDownManage.downloadCost += item.downloadcost;
                        seriesDownManage.idS.add(item.id);
                    }
                }
            }
            seriesDownManage.adapterObservable.notifyDataSetChanged();
            // When unchecking, the start is 0, so the exclusions drive the total negative; it is
            // clamped back to 0.
            if (seriesDownManage.downloadTotal < 0) seriesDownManage.downloadTotal = 0;
            if (seriesDownManage.downloadTotal <= 0) {
                setDownloadRLEnabled(false, false);
                mDownloadClick.setText("开始下载");
            } else {
                mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
                setDownloadRLEnabled(true, false);
            }
        } else {
            // 使用线程将耗时操作挪到相应的线程
            new Thread() {

                @Override
                public void run() {
                    for (ProgramDetailItem item : seriesDownManage.mData) {
                        if (item.getAppStatus() != 0 || 6 == item.type) {
                            --seriesDownManage.downloadTotal;
                            continue;
                        }
                        item.isCheck = isChecked;
                        if (seriesDownManage.getPlayCost() != -1 && item.downloadcost > 0) {
                            if (isChecked) {
                                seriesDownManage.downloadCost += item.downloadcost;
                                seriesDownManage.idS.add(item.id);
                            }
                        }
                    }
                    // The fragment may have been detached while the thread ran, and in that case
                    // the UI update is skipped.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            seriesDownManage.adapterObservable.notifyDataSetChanged();
                            if (seriesDownManage.downloadTotal < 0)
                                seriesDownManage.downloadTotal = 0;
                            if (seriesDownManage.downloadTotal <= 0) {
                                setDownloadRLEnabled(false, false);
                                mDownloadClick.setText("开始下载");
                            } else {
                                mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
                                setDownloadRLEnabled(true, false);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * Toggles one item and keeps downloadTotal, downloadCost and idS in step. With isXuesi set and
     * no membership, only positions 0 and 1 can be ticked, and other positions open the VIP
     * dialog. checkPlayWhetherFree can refuse the click before any toggle.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.d("JVideo", "http://media.example/" + seriesDownManage.mData.get(position).download);
        if (getActivity() == null) return;
        if (BaseApplication.isXuesi && !MembershipManager.getInstance().isMembership()) {
            if (position > 1) {
                new PayVipDialog(getActivity()).setPositiveButton(v -> VipHomeActivity.launch(getActivity())).show();
                return;
            }
        }

        if (!seriesDownManage.checkPlayWhetherFree(getActivity(), handler, position)) {
            return;
        }

        ProgramDetailItem item = seriesDownManage.mData.get(position);
        // Items already in the offline area or of type 6 are refused with a toast. This is the
        // same rule select-all and the adapter's enabled state use.
        if (item.getAppStatus() != 0) {
            ToastUtils.showShortToast("离线专区已存在 请勿重复勾选");
            return;
        }

        // 6 表示第三方课程
        if (6 == item.type) {
            ToastUtils.showShortToast("第三方课程,均不给予下载");
            return;
        }

        // Only the adapter's own SeriesDownPortCheckBox cells are toggled.
        if (view instanceof SeriesDownPortCheckBox) {
            item.isCheck = !item.isCheck;
            ((SeriesDownPortCheckBox) view).setChecked(item.isCheck);
            if (item.isCheck) {
                ++seriesDownManage.downloadTotal;
                // The first tick enables and shows the bar. The return below skips cost tracking
                // for free items after the count and label are already updated.
                if (seriesDownManage.downloadTotal > 0) {
                    if (!mDownloadRL.isEnabled())
                        setDownloadRLEnabled(true, true);
                    mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
                    if (seriesDownManage.getPlayCost() == -1 || item.downloadcost <= 0)
                        return;
                    seriesDownManage.downloadCost += item.downloadcost;
                    seriesDownManage.idS.add(item.id);
                }
            } else {
                --seriesDownManage.downloadTotal;
                // The last untick hides and disables the bar again.
                if (seriesDownManage.downloadTotal <= 0) {
                    if (mDownloadRL.isEnabled()) setDownloadRLEnabled(false, true);
                    mDownloadClick.setText("开始下载");
                } else {
                    mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
                }
                if (seriesDownManage.getPlayCost() == -1 || item.downloadcost <= 0) return;
                seriesDownManage.downloadCost -= item.downloadcost;
                // Gson wraps an added id in a JsonPrimitive, so removing an equal JsonPrimitive
                // drops that entry.
                seriesDownManage.idS.remove(new JsonPrimitive(item.id));
            }
        }
    }

    /**
     * Builds SeriesDownPortCheckBox cells itself and binds each item's enabled, selected, checked
     * and number state from the shared list.
     */
    public class ProgramDetailAdapter extends MyBaseAdapter<ProgramDetailItem> {

        public ProgramDetailAdapter(Context context, ArrayList<ProgramDetailItem> mData) {
            super(context, mData);
        }

        @Override
        protected int getLayoutId() {
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused; only a missing view gets a new cell.
            if (convertView == null)
                convertView = new SeriesDownPortCheckBox(context);
            // A bind failure is printed and the cell is still returned, so one bad item does not
            // stop the grid from drawing.
            try {
                ProgramDetailItem item = getItem(position);
                bindView(convertView, item, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        protected void bindView(View view, ProgramDetailItem item, int position) {
            if (!(view instanceof SeriesDownPortCheckBox))
                return;
            SeriesDownPortCheckBox checkBoxItem = (SeriesDownPortCheckBox) view;
            //是否激活
            if (item.getAppStatus() == 0 && 6 != item.type) {
                checkBoxItem.setEnabled(true);
            } else {
                checkBoxItem.setEnabled(false);
            }

            //选中状态切换
            if (item.id.equals(seriesDownManage.getCurPlayVID())) {
                checkBoxItem.setSelected(true);
            } else {
                checkBoxItem.setSelected(false);
            }
            checkBoxItem.setChecked(item.isCheck);

            // Titles are split on an ASCII or full-width colon. When there is one, the part before
            // it, stripped of 第 and 期, is shown if it parses as an integer; otherwise the 1-based
            // position is shown. For example, 第3期：name shows 3.
            String st[] = item.title.split("[:：]");
            if (st.length > 1) {
                try {
                    String title = st[0].replace("第", "").replace("期", "");
                    Integer.valueOf(title);
                    checkBoxItem.setTitleIndex(title);
                } catch (Exception e) {
                    checkBoxItem.setTitleIndex(String.valueOf(position + 1));
                }
            } else {
                // Without a colon, the number comes from the position, offset by the first loaded
                // page; e.g. startPagerIndex 3 and position 0 show "41".
                checkBoxItem
                        .setTitleIndex(String.valueOf((seriesDownManage.startPagerIndex > 1 ? (seriesDownManage.startPagerIndex - 1) * PAGER_SIZE : 0) + position + 1));
            }
        }
    }
}
