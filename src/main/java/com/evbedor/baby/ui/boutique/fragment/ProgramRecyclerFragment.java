/*
 * Shows one category's program items as a paged, sortable list inside ProgramHomeActivity, and
 * drives that activity's bottom bars for buying and batch downloading. loadData fills the adapter
 * and pushes each response's cost data into the PlayCostDialog it shares with the activity;
 * initBottomLayout then reads that object to choose which bars to show. startPagerIndex and
 * endPagerIndex mark the first and last loaded pages, so pull-to-refresh adds the earlier page on
 * top and load-more adds the next page below. Sort changes, the page popup and purchase events
 * reset both indices and reload with a clear. In download mode the adapter goes into edit mode,
 * taps and select-all set isCheck and downloadTotal, and the download button queues the checked
 * items on a background thread.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.db.UserShareDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.DownloadShareDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.IKekeAd;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.adapter.ProgramRecyclerAdapter;
import com.evbedor.baby.ui.boutique.adapter.SelectRecyclerAdapter;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the activity's download-check callback and the adapter's item listener so that both
 * the activity and the list send their events here. onClick tells the bar buttons apart by
 * comparing view identity.
 */
public class ProgramRecyclerFragment extends BaseFragment implements View.OnClickListener,
        ProgramHomeActivity.DownloadCheckChanged, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Passed to getNewsList as the sort argument; isReverse chooses between this and SORT_ASC.
     */
    public static final String SORT_DESC = "inputtime desc";
    public static final String SORT_ASC = "inputtime asc";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_index)
    CheckBox mSelectIndex;
    @BindView(R.id.download)
    CheckBox mDownload;
    @BindView(R.id.sort)
    TextView mSort;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.top_view)
    RelativeLayout mTopView;
    /**
     * Holds the ButterKnife binding created in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments; the first onResume clears it after running a single free-play
     * check.
     */
    public Channel channel;
    /**
     * Only forwarded to getNewsList with each page request.
     */
    private int dirType;
    private String catTitle;
    private String catImage;
    private PopupWindow popWindow;
    /**
     * Cost state owned by the activity: loadData writes it through setArguments, and the bar
     * layout, download gate and item clicks all read it.
     */
    private PlayCostDialog playCostManage;
    /**
     * Number of checked rows shown as "下载(n)" on the activity's download button; changed by item
     * taps and select-all, reset by cancelDownloadChecked.
     */
    private int downloadTotal = 0;
    /**
     * Optional preloaded first page from the arguments; when it is non-empty, onActivityCreated
     * shows it without a network request.
     */
    private ArrayList<ProgramDetailItem> firstList;
    /**
     * First loaded page, 1-based. For example, after picking page 5 in the popup both indices are
     * 5; a pull-down then loads page 4 and load-more loads page 6.
     */
    private int startPagerIndex = 1;
    /**
     * Last loaded page; load-more increments it before requesting, and a failed request decrements
     * it again.
     */
    private int endPagerIndex = 1;
    private String catId;
    private ProgramHomeActivity programHomeActivity;
    private ProgramRecyclerAdapter programRecyclerAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set just before each non-clearing loadData call; true makes the response go above the
     * existing rows instead of below.
     */
    private boolean isAddFirst = false;
    /**
     * Defaults to descending; onCreate replaces it from the arguments, and the sort button flips
     * it.
     */
    private boolean isReverse = true;
    private int isPicture;
    private String sortString = SORT_DESC;
    private int catType;
    private ConnectivityManager connectMgr;
    /**
     * Mirror of the loaded items in display order, kept in step with every adapter change in
     * loadData; getRefreshMusicList builds the player queue from it.
     */
    private ArrayList<ProgramDetailItem> tempLists = new ArrayList<>();
    /**
     * Latest category response, or the one passed in the arguments; addDownloadTask and
     * onItemClick dereference its fields.
     */
    private ProgramDetailCategory category;
    private DownloadShareDialog downloadShareDialog;
    /**
     * When it is 1, onItemClick keeps the item's playurl instead of switching to backupurl.
     */
    private int word_syn = 0;
    /**
     * Number of entries shown in the page popup; zero makes showSelectIndexPop refuse to open it.
     */
    private int catListCount;
    public static final int RESULT_CHECK_OK = 5;

    /**
     * onCreate reads the bundle keys "channel", "catId", "catType" and the others.
     */
    public static ProgramRecyclerFragment newInstance(Bundle bundle) {
        ProgramRecyclerFragment fragment = new ProgramRecyclerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * After a purchase result arrives on the main thread, resets paging and reloads page 1 with a
     * clear, so the list reflects the new access.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        startPagerIndex = 1;
        endPagerIndex = 1;
        loadData(true, 1);
        // Resets the shared cost before the bars are recomputed; when the asynchronous reload
        // succeeds, its setArguments call replaces this value again.
        playCostManage.playCost = -1;
        initBottomLayout();
    }

    /**
     * Asks ItemManager to check the download state of the given items off the UI path. When it
     * reports back, every row is refreshed with the payload "d", so the adapter can do a partial
     * rebind instead of a full one.
     */
    private void checkDataDownload(ArrayList<ProgramDetailItem> entityList) {
        ItemManager.getInstance().simpleCheckProgramDownloadAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (programRecyclerAdapter != null) {
                    programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getCount(), "d");
                }
            }
        }, entityList);
    }

    /**
     * The cast requires a ProgramHomeActivity host; it sits outside the try, so any other host
     * fails here. The shared cost object comes from that host.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            programHomeActivity = (ProgramHomeActivity) getActivity();
            connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            playCostManage = programHomeActivity.getPlayCostManage();
            // Any failure while reading the bundle is printed, and the remaining fields keep their
            // defaults (sortString stays SORT_DESC).
            try {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    channel = bundle.getParcelable("channel");
                    catId = bundle.getString("catId");
                    catType = bundle.getInt("catType");
                    dirType = bundle.getInt("dirType");
                    catTitle = bundle.getString("catTitle");
                    catImage = bundle.getString("catImage");
                    catListCount = bundle.getInt("catListCount");
                    // A missing key reads as false, which selects ascending order.
                    isReverse = bundle.getBoolean("isReverse");
                    isPicture = bundle.getInt("isPicture");
                    word_syn = bundle.getInt("word_syn", 0);
                    if (isReverse) {
                        sortString = SORT_DESC;
                    } else {
                        sortString = SORT_ASC;
                    }
                    category = bundle.getParcelable("category");
                    firstList = bundle.getParcelableArrayList("firstItem");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * EventBus registration happens here and is paired with the unregister in onDestroyView, so
     * buy events arrive only while the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs after onViewCreated, so programRecyclerAdapter is already set when it is used here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the preloaded page directly and skips the network; tempLists is filled too, so
        // playback can build its queue.
        if (firstList != null && firstList.size() > 0) {
            tempLists.clear();
            tempLists.addAll(firstList);
            programRecyclerAdapter.bindData(true, firstList);
            initBottomLayout();
            checkDataDownload(firstList);
            return;
        }
        // Otherwise starts a fresh load of page 1 in append mode into the still-empty adapter.
        startPagerIndex = 1;
        endPagerIndex = 1;
        isAddFirst = false;
        showProgressDialog();
        loadData(false, endPagerIndex);
    }

    /**
     * Syncs the sort label and icon with isReverse, then builds the adapter and the paging
     * listener.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isReverse) {
            sortString = SORT_DESC;
            mSort.setText("降序");
            mSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_desc, 0);
        } else {
            sortString = SORT_ASC;
            mSort.setText("升序");
            mSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_asc, 0);
        }
        // The adapter shares playCostManage, so its rows can read the same cost state this
        // fragment updates.
        programRecyclerAdapter = new ProgramRecyclerAdapter(getActivity(), playCostManage, isPicture, catType, false);
        mRecyclerView.setAdapter(programRecyclerAdapter);
        programRecyclerAdapter.setOnItemClickListener(this);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Page 1 has no earlier page, so the spinner is just stopped after 500 ms.
                if (startPagerIndex <= 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSrLayout.onComplete();
                        }
                    }, 500);
                    return;
                }
                // Steps back one page and prepends it; for example, start page 3 loads page 2
                // above the current rows.
                startPagerIndex--;
                isAddFirst = true;
                loadData(false, startPagerIndex);
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the request; onError in loadData rolls it back if
                // the request fails.
                endPagerIndex++;
                isAddFirst = false;
                loadData(false, endPagerIndex);
            }
        });
        setListener();
    }

    /**
     * Picks one of three bottom-bar states from the shared cost. A cost of 0 hides the buy and
     * service layouts. A play that checkPlayWhetherFree treats as free hides the buy bar and shows
     * both service layouts. Otherwise the buy bar with the price is shown, and the list gets 50 dp
     * of bottom padding so its last row stays above the bar.
     */
    private void initBottomLayout() {
        if (playCostManage == null) {
            return;
        }
        if (playCostManage.getPlayCost() == 0) {
            programHomeActivity.mBuyLayout.setVisibility(View.GONE);
            // mBottomLayout also hosts the download bar, so it is hidden only when download mode
            // is not showing.
            if (programHomeActivity.mDownloadLayout.getVisibility() != View.VISIBLE) {
                programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            }
            programHomeActivity.mMenuServiceLayout.setVisibility(View.GONE);
            programHomeActivity.mMenuServiceLayout2.setVisibility(View.GONE);
        } else {
            if (PlayCostDialog.checkPlayWhetherFree(playCostManage.getPlayCost(),
                    playCostManage.subjectType)) {
                programHomeActivity.mBuyLayout.setVisibility(View.GONE);
                if (programHomeActivity.mDownloadLayout.getVisibility() != View.VISIBLE) {
                    programHomeActivity.mBottomLayout.setVisibility(View.GONE);
                }
                programHomeActivity.mMenuServiceLayout.setVisibility(View.VISIBLE);
                programHomeActivity.mMenuServiceLayout2.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 50));
                programHomeActivity.mBuyLayout.setVisibility(View.VISIBLE);
                // In this mode the VIP button is stretched to full width, the price and buy button
                // are hidden, and an empty listener makes the buy layout absorb taps.
                if (BaseApplication.isXuesi) {
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) programHomeActivity.mBtnGoVip.getLayoutParams();
                    param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    programHomeActivity.mBtnGoVip.setLayoutParams(param);
                    programHomeActivity.mTvPrice.setVisibility(View.GONE);
                    programHomeActivity.mBtnBuy.setVisibility(View.GONE);
                    programHomeActivity.mBuyLayout.setOnClickListener(v -> {
                    });
                }

                programHomeActivity.mBottomLayout.setVisibility(View.VISIBLE);
                int size = DensityUtil.dip2px(getContext(), 18);
                // Locale.CHINA fixes the decimal format; a price of 9.9 becomes "¥ 9.90" before
                // its number is resized to 18 dp.
                String price = String.format(Locale.CHINA, "¥ %.2f", playCostManage.getPrice());
                programHomeActivity.mTvPrice.setText(SpannableUtils.setNumberIntSize(size, price));
                programHomeActivity.mBtnBuy.setOnClickListener(this);
                programHomeActivity.mMenuServiceLayout.setVisibility(View.GONE);
                programHomeActivity.mMenuServiceLayout2.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Refreshes rows when returning to the screen so that play state is redrawn; both adapter
     * refreshes are wrapped so that failures are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (programRecyclerAdapter != null && programRecyclerAdapter.getData() != null) {
                programRecyclerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
        try {
            // channel is non-null only until the first resume, so this free-play check runs once
            // per argument set.
            if (channel != null) {
                channel = null;
                playCostManage.checkPlayWhetherFree();
            }
        } catch (Exception e) {

        }
        if (programRecyclerAdapter != null) {
            // A positive play position refreshes that one row with payload 1; position 0 or below
            // refreshes every row.
            if (programRecyclerAdapter.currentPlayPosition > 0) {
                programRecyclerAdapter.notifyItemChanged(programRecyclerAdapter.currentPlayPosition, 1);
            } else {
                programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
            }
        }
    }

    /**
     * Points the activity's sort, download, cancel and buy buttons at this fragment's onClick;
     * select-all is routed to changeChecked.
     */
    private void setListener() {
        mSort.setOnClickListener(this);
        programHomeActivity.mBtnDownload.setOnClickListener(this);
        programHomeActivity.mBtnCancelDownload.setOnClickListener(this);
        programHomeActivity.mBtnBuy.setOnClickListener(this);
        programHomeActivity.mCheckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeChecked(isChecked);
            }
        });
    }

    /**
     * Called both by the activity through the interface and by the bound checkbox. Each guard that
     * fails calls setChecked(false), which re-enters this method with false and tears download
     * mode down through the else branch.
     */
    @Override
    @OnCheckedChanged(R.id.download)
    public void onDownloadCheckChanged(boolean isChecked) {
        // Stops here when loginIfNeed reports that login is needed.
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        if (isChecked) {
            if (programRecyclerAdapter == null || programRecyclerAdapter.getCount() == 0) {
                showToast("暂无下载内容");
                mDownload.setChecked(false);
                return;
            }
            if (catType == 6) {
                showToast("该类型不支持下载");
                mDownload.setChecked(false);
                return;
            }
            if (getActivity() == null) {
                mDownload.setChecked(false);
                return;
            }
            if (!playCostManage.checkPlayWhetherFree()) {
                mDownload.setChecked(false);
                return;
            }
            // Subject type 3 is checked as membership type 4; any other subject type is passed
            // unchanged.
            int membershipType = playCostManage.subjectType == 3 ? 4 : playCostManage.subjectType;
            // Non-members who have no UserShareDbAdapter record for this catId get the share
            // dialog instead of download mode, as long as the cost is not negative.
            boolean showAlertDialog = !MembershipManager.getInstance().isMembership(membershipType)
                    && !UserShareDbAdapter.getInstance().catIdExit(catId);
            int cost = playCostManage.getPlayCost();
            if (showAlertDialog && cost >= 0) {
                if (downloadShareDialog == null) {
                    downloadShareDialog = new DownloadShareDialog(getActivity(), catId, catImage, catTitle, null);
                }
                downloadShareDialog.show();
                mDownload.setChecked(false);
                return;
            }
            // Shows the download bar in the shared bottom layout and hides the buy bar while items
            // are being picked.
            programHomeActivity.mBottomLayout.setVisibility(View.VISIBLE);
            programHomeActivity.mDownloadLayout.setVisibility(View.VISIBLE);
            programHomeActivity.mBuyLayout.setVisibility(View.GONE);
        } else {
            // When called with false while the box is still checked (for example from the
            // activity), it only unchecks it; that re-entry then runs the teardown below.
            if (mDownload.isChecked()) {
                mDownload.setChecked(false);
                return;
            }
            programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
            initBottomLayout();
            cancelDownloadChecked();
        }
        // Reached only when every guard passed; toggles selection mode in the adapter for either
        // direction.
        programRecyclerAdapter.setEditMode(isChecked);
    }

    /**
     * Clears isCheck on every item row and resets the counter and button label to 0.
     */
    public void cancelDownloadChecked() {
        for (IKekeAd entity : programRecyclerAdapter.getData()) {
            if (entity instanceof ProgramDetailItem) {
                ((ProgramDetailItem) entity).isCheck = false;
            }
        }
        downloadTotal = 0;
        programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", 0));
    }

    /**
     * Only opens on check; the popup's dismiss listener is what unchecks the box.
     */
    @OnCheckedChanged(R.id.select_index)
    public void onSelectIndexChanged(boolean isChecked) {
        if (isChecked) {
            showSelectIndexPop();
        }
    }

    /**
     * isClear replaces both the list and tempLists; otherwise isAddFirst decides between
     * prepending and appending. RefreshSubscriber receives mSrLayout along with the request.
     */
    private void loadData(final boolean isClear, int pageIndex) {
        RetrofitMethods.getInstance().getNewsList(new RefreshSubscriber<ProgramDetailCategory>(mSrLayout) {
            @Override
            public void onNext(ProgramDetailCategory entity) {
                mSrLayout.onComplete();
                if (entity == null) {
                    return;
                }
                category = entity;
                // The row count is capped at 4000: 5200 is passed as 4000, while 300 is passed
                // unchanged.
                playCostManage.setArguments(
                        category.playcost, category.price,
                        catId, category.channel, category.total,
                        category.rowcount <= 4000 ? category.rowcount : 4000,
                        category.total);
                if (isClear) {
                    tempLists.clear();
                    tempLists.addAll(entity.list);
                    programRecyclerAdapter.bindData(true, entity.list);
                } else {
                    if (isAddFirst) {
                        tempLists.addAll(0, entity.list);
                        // After prepending, scrolls to the old first row with a 15 dp offset; for
                        // example, with 20 new rows it scrolls to position 20, so the view does
                        // not jump to the top.
                        programRecyclerAdapter.addList(false, true, entity.list);
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(
                                entity.list.size(), DensityUtil.dip2px(getContext(), 15));
                    } else {
                        tempLists.addAll(entity.list);
                        programRecyclerAdapter.bindData(false, entity.list);
                    }
                }
                // A page with 20 or more rows means more may follow; 13 rows ends paging. The
                // adapter receives state 2 or 1 to match.
                mSrLayout.mHasMore = entity.list != null && entity.list.size() >= 20;
                programRecyclerAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
                // Checks download state only for the rows just received.
                checkDataDownload(entity.list);
                initBottomLayout();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Rolls back the load-more increment so that the same page is requested again
                    // next time.
                    endPagerIndex--;
                    if (programRecyclerAdapter != null) {
                        programRecyclerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, catId, pageIndex, sortString, dirType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sort toggle resets both page indices and reloads page 1 with a clear in the new order.
     */
    @Override
    public void onClick(View v) {
        if (v == mSort) {
            startPagerIndex = 1;
            endPagerIndex = 1;
            isReverse = !isReverse;
            if (isReverse) {
                sortString = SORT_DESC;
                mSort.setText("降序");
                mSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_desc, 0);
            } else {
                sortString = SORT_ASC;
                mSort.setText("升序");
                mSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_asc, 0);
            }
            loadData(true, endPagerIndex);
        } else if (v == programHomeActivity.mBtnCancelDownload) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            // setChecked(false) re-enters onDownloadCheckChanged, which also clears every check
            // and the counter.
            mDownload.setText("下载");
            programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
            initBottomLayout();
            mDownload.setChecked(false);
            programRecyclerAdapter.setEditMode(false);
        } else if (v == programHomeActivity.mBtnDownload) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            // No active network stops with a toast; a non-Wi-Fi network asks for confirmation
            // first; Wi-Fi starts the download directly.
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                showToast("当前没有网络,请检查您的网络设置");
                return;
            }
            if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                if (getActivity() != null) {
                    new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?")
                            .setNegativeButton("取消下载", null).setPositiveButton("确定下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDownload();
                        }
                    }).show();
                }
            } else {
                startDownload();
            }
        } else if (v.getId() == R.id.btn_buy) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            playCostManage.goBuy();
        }
    }

    /**
     * The popup is built once and reused. Its dismiss listener unchecks the index box, so the box
     * stays in step with the popup however it closes.
     */
    private void showSelectIndexPop() {
        if (catListCount == 0) {
            showToast("没有分页");
            mSelectIndex.setChecked(false);
            return;
        }
        if (popWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_index_recycler, mRecyclerView, false);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background drawable for the focusable popup.
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mSelectIndex.setChecked(false);
                }
            });
            initView(view);
        }
        popWindow.showAsDropDown(mTopView, 0, 0);

    }

    /**
     * Positions are 0-based and pages 1-based; tapping position 2 loads page 3. Both indices are
     * set so that refresh and load-more continue from that page.
     */
    private void initView(View layout) {
        RecyclerView recyclerView = layout.findViewById(R.id.select_recycler_view);
        final SelectRecyclerAdapter adapter = new SelectRecyclerAdapter(catListCount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
                startPagerIndex = endPagerIndex = position + 1;
                dismissPopWindow();
                loadData(true, startPagerIndex);
            }
        });
    }

    private void dismissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * Detaches the download button's listener so that a second tap cannot queue the same items
     * twice; onNext and onError attach it again. The work runs on the computation scheduler, and
     * the results are handled on the main thread.
     */
    private void startDownload() {
        programHomeActivity.mBtnDownload.setOnClickListener(null);
        Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int countCost = addDownloadTask();
                subscriber.onNext(countCost);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onStart() {
                        showDownloadProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDownloadDialog();
                        programHomeActivity.mBtnDownload.setOnClickListener(ProgramRecyclerFragment.this);
                    }

                    @Override
                    public void onNext(Integer countCost) {
                        // A positive result reports how many paid items were skipped; otherwise
                        // the message uses count, which addDownloadTask set.
                        if (countCost > 0) {
                            ToastUtils.showLongToast(String.format(Locale.getDefault(),
                                    "勾选的课程中有%d个收费课程不能成功下载", countCost));
                        } else {
                            if (count == 0) {
                                ToastUtils.showLongToast("您没有可下载的任务");
                            } else {
                                ToastUtils.showLongToast(String.format(Locale.getDefault(),
                                        "%d个任务已加入到离线下载专区", count));
                            }
                        }

                        // Leaves download mode only when something was queued; with nothing queued
                        // the user stays in selection mode.
                        if (count > 0) {
                            programRecyclerAdapter.setEditMode(false);
                            programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
                            programHomeActivity.mBottomLayout.setVisibility(View.GONE);
                            mDownload.setChecked(false);
                        }
                        programHomeActivity.mBtnDownload.setOnClickListener(ProgramRecyclerFragment.this);
                    }
                });
    }


    private void dismissDownloadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created on first use, kept, and made non-cancelable so that it stays up until
     * the queuing finishes.
     */
    private void showDownloadProgressDialog() {
        if (progressDialog == null) {
            progressDialog = SkinDialogManager.getProgressDialog(getActivity());
            progressDialog.setMessage("正在处理中,请稍后....");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Number of checked items processed by the last addDownloadTask run; it is written on the
     * background thread and read in onNext.
     */
    int count = 0;

    /**
     * Saves a Category record built from this fragment's fields and the latest response, then
     * walks the adapter rows. Every checked item is unchecked, tagged with catId and counted. Type
     * 1 items without a download URL are stored with status 6 and get a JSON task whose callback
     * updates the category's download count. Other items are started as file downloads unless they
     * are type 6.
     */
    private int addDownloadTask() {
        String dirName = catTitle;
        String path = catId;
        Category category = new Category();
        category.id = path;
        category.title = dirName;
        category.icon = catImage;
        category.total = this.category.num;
        category.examType = this.category.exam_type;
        category.downloadCount = 0;
        category.playCost = this.category.playcost;
        category.price = (int) this.category.price;
        category.catListCount = this.category.rowcount;
        category.isFinish = this.category.isFinish;
        try {
            // Takes the category type from the first row; any failure is printed and leaves type
            // unset.
            IKekeAd entity = programRecyclerAdapter.getItem(0);
            if (entity != null && entity instanceof ProgramDetailItem) {
                ProgramDetailItem item = (ProgramDetailItem) entity;
                category.type = item.type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(category);
        ProgramDetailItem item;
        // Reset before the loop so that count reflects only this run.
        count = 0;
        for (IKekeAd entity : programRecyclerAdapter.getData()) {
            if (entity instanceof ProgramDetailItem) {
                item = (ProgramDetailItem) entity;
                if (item.isCheck) {
                    item.isCheck = false;
                    item.catId = catId;
                    if (item.type == 1 && TextUtils.isEmpty(item.download)) {
                        item.setAppStatus(6);
                        ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                        DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, new DownLoadJsonManager.DownLoadListener() {
                            @Override
                            public void onSuccess(String catId) {
                                ProgramDownloadDbAdapter.getInstance().updateCategoryDownCount(catId);
                            }
                        });
                    } else {
                        // Type 6 items are stored with status 6, which skips the file-download
                        // block below.
                        if (item.type == 6) {
                            item.setAppStatus(6);
                            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                        } else {
                            if (!ShareManager.isHttp(item.download)) {
                                // Relative paths get the server prefix: "a/b.mp3" becomes
                                // Address.downLoadUrl followed by "a/b.mp3".
                                item.download = Address.downLoadUrl +
                                        item.download;
                            }
                        }
                        if (item.getAppStatus() != 6) {
                            item.setAppStatus(1);
                            // Types 5 and 6 are saved as <id>.mp4 in the download folder; every
                            // other type is saved as <id>.mp3.
                            if (item.type == 5 || item.type == 6) {
                                item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator
                                        + item.id + ".mp4");
                            } else {
                                item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator
                                        + item.id + ".mp3");
                            }
                            DownLoadManager.getInstance().startDownload(item);
                            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                        }
                        // Every item outside the type 1 case also gets a JSON task, with no
                        // category and no listener.
                        DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);
                    }
                    count++;
                }
            }
        }
        return 0;
    }

    /**
     * Updates the select-all label, then sets isCheck on every row not in status 6. Lists under
     * 100 rows are handled on the main thread; larger ones are looped on the computation scheduler
     * and redrawn on the main thread.
     */
    private void changeChecked(final boolean isChecked) {
        if (isChecked) {
            programHomeActivity.mCheckSelectAll.setText("取消全选");
        } else {
            programHomeActivity.mCheckSelectAll.setText("全选");
        }
        if (programRecyclerAdapter == null || programRecyclerAdapter.getCount() == 0) {
            return;
        }
        // The count starts at all rows and is lowered per excluded row. For example, 30 rows with
        // 2 non-item rows and 5 in status 6 gives 30 - 2 - 5 = 23. When unchecking it starts at 0
        // and goes negative, and the clamp turns it back into 0.
        downloadTotal = isChecked ? programRecyclerAdapter.getCount() : 0;
        if (programRecyclerAdapter.getCount() < 100) {
            for (IKekeAd entity : programRecyclerAdapter.getData()) {
                if (entity instanceof ProgramDetailItem) {
                    ProgramDetailItem item = (ProgramDetailItem) entity;
                    if (item.getAppStatus() == 6) {
                        downloadTotal--;
                    } else {
                        item.isCheck = isChecked;
                    }
                } else {
                    downloadTotal--;
                }
            }
            programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
            if (downloadTotal < 0) {
                downloadTotal = 0;
            }
            programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
            return;
        }

        Observable.just(isChecked).map(new Func1<Boolean, Void>() {
            @Override
            public Void call(Boolean isCheckAll) {
                for (IKekeAd entity : programRecyclerAdapter.getData()) {
                    if (entity instanceof ProgramDetailItem) {
                        ProgramDetailItem item = (ProgramDetailItem) entity;
                        if (item.getAppStatus() == 6) {
                            downloadTotal--;
                        } else {
                            item.isCheck = isCheckAll;
                        }
                    }
                }
                return null;
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
                        if (downloadTotal < 0) {
                            downloadTotal = 0;
                        }
                        programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(),
                                "下载(%d)", downloadTotal));
                    }
                });
    }

    /**
     * Converts the loaded items, in display order, into channels tagged with catId; paid items
     * carry the current play cost.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        ArrayList<Channel> lists = new ArrayList<Channel>();
        for (ProgramDetailItem entity : tempLists) {
            Channel temp = entity.toChannel();
            temp.catid = catId;
            if (temp.playcost > 0) {
                temp.playcost = playCostManage.getPlayCost();
            }
            lists.add(temp);
        }
        return lists;
    }

    /**
     * Only item rows react, and only after checkPlayWhetherFreeDialog passes for the item's cost.
     * Outside edit mode the item is played; in edit mode its check is toggled.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        IKekeAd adEntity = programRecyclerAdapter.getItem(position);
        if (adEntity instanceof ProgramDetailItem) {
            ProgramDetailItem entity = (ProgramDetailItem) adEntity;
            // Switches playurl to backupurl only when isXuesi is set, a backup exists and word_syn
            // is not 1.
            if (BaseApplication.isXuesi && !TextUtils.isEmpty(entity.backupurl) && word_syn != 1) {
                entity.playurl = entity.backupurl;
            }
            if (playCostManage.checkPlayWhetherFreeDialog(entity.playcost)) {
                if (!programRecyclerAdapter.isEditMode()) {
                    programRecyclerAdapter.notifyItemChanged(position);
                    Channel temp = entity.toChannel();
                    temp.catid = catId;
                    if (temp.playcost > 0) {
                        temp.playcost = playCostManage.getPlayCost();
                    }
                    temp.price = category.price;
                    temp.lmpic = category.lmpic;
                    //类型5和6不加入播放列表
                    if (temp.type != 6 && temp.type != 5) {
                        // Replaces the player queue with every loaded item and records the current
                        // sort direction in the queue's bundle.
                        BaseApplication.getInstance().player.getMediaQueue().bundle().putBoolean("isReverse", isReverse);
                        BaseApplication.getInstance().player.getMediaQueue().update(getRefreshMusicList());
                    }
                    ArticleManager.enterADNew(getActivity(), temp, category);
                    // Reports a hit for this item after opening it.
                    RetrofitMethods.getInstance().newsAddExcellentHits(temp.catid, temp.news_id);
                } else {
                    // Items in status 6 cannot be toggled, which matches how select-all skips
                    // them; each toggle moves downloadTotal by one and updates the button label.
                    if (entity.getAppStatus() != 6) {
                        entity.isCheck = !entity.isCheck;
                        programRecyclerAdapter.notifyItemChanged(position, 1);
                        if (entity.isCheck) {
                            downloadTotal++;
                        } else {
                            downloadTotal--;
                        }
                        programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                    }
                }
            }
        }
    }

}
