/*
 * Shows one category's programs as a paged list of expandable groups, and drives the host
 * ProgramHomeActivity's bottom bar for buying, selecting and downloading. Pages come from
 * RetrofitMethods.getNewsList, or the first page comes ready-made from the arguments. Each page
 * goes both into doubleList, which feeds the player queue, and into the adapter as GroupGenre
 * groups. pageIndex and sortString are shared by the refresh, load-more and sort paths. Download
 * mode is a checkbox-driven edit state: taps toggle item checks and adjust downloadTotal, and
 * startDownload queues the checked items off the main thread. onCreate must run with a
 * ProgramHomeActivity host before the view exists, and the EventBus registration in onCreateView
 * is paired with the unregistration in onDestroyView.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.adapter.DoubleProgramAdapter;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks, the adapter's item clicks, and download-mode changes, which the host
 * activity can also call directly through DownloadCheckChanged.
 */
public class ProgramDoubleFragment extends BaseFragment implements View.OnClickListener, DoubleProgramAdapter.OnItemClickListener, ProgramHomeActivity.DownloadCheckChanged {

    /**
     * The two sort values are passed as the sort argument of getNewsList; descending is the
     * default.
     */
    public final static String SORT_ASC = "inputtime asc";
    public final static String SORT_DESC = "inputtime desc";
    public final static int RESULT_CHECK_OK = 5;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sort)
    TextView mSort;
    @BindView(R.id.top_view)
    RelativeLayout mTopView;
    @BindView(R.id.download)
    CheckBox mDownload;
    @BindView(R.id.select_index)
    CheckBox mSelectIndex;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    /**
     * Set from the arguments; onResume clears it the first time so that its play-cost check runs
     * only once.
     */
    public Channel channel;
    private String catId;
    private String catImage;
    private PlayCostDialog playCostManage;
    private ProgramHomeActivity programHomeActivity;
    private String catTitle;
    private ProgramDetailCategory category;
    /**
     * Number shown on the host's download button; item taps change it by one and changeChecked
     * recomputes it.
     */
    private int downloadTotal = 0;
    private ConnectivityManager connectMgr;
    private DoubleProgramAdapter programRecyclerAdapter;
    /**
     * Next page to request; a refresh resets it to 1 and each successful load adds 1.
     */
    private int pageIndex = 1;
    private int isPicture;
    private boolean isReverse = true;
    private int catListCount;
    private int catType;
    private String sortString = SORT_DESC;
    private ProgressDialog progressDialog;
    /**
     * Every parent loaded so far, in load order; getRefreshMusicList builds the play queue from
     * it.
     */
    public ArrayList<DoubleListParent> doubleList = new ArrayList<>();
    /**
     * A ready-made first page passed in the arguments, which saves one request when present.
     */
    private ArrayList<DoubleListParent> firstList;
    /**
     * When this is 1, a tapped item keeps its playurl even if a backupurl exists.
     */
    private int word_syn = 0;

    /**
     * The argument keys read back in onCreate are channel, catId, catType, catTitle, catImage,
     * catListCount, isReverse, isPicture, word_syn, category and firstItem.
     */
    public static ProgramDoubleFragment newInstance(Bundle bundle) {
        ProgramDoubleFragment fragment = new ProgramDoubleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * After a purchase, reloads page 1 as a refresh so item states update, then sets playCost to
     * -1 before rebuilding the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(final BuyResultMsg o) {
        pageIndex = 1;
        loadData(true, pageIndex);
        playCostManage.playCost = -1;
        initBottomLayout();
    }

    /**
     * Entering download mode needs a non-empty list, an attached activity and a passing free-play
     * check. Each failed check unchecks the box and returns before setEditMode. The platform does
     * not re-broadcast a check change made from inside its own listener, so no teardown runs in
     * that case.
     */
    @Override
    @OnCheckedChanged(R.id.download)
    public void onDownloadCheckChanged(boolean checked) {
        if (checked) {
            if (programRecyclerAdapter == null || programRecyclerAdapter.getItemCount() == 0) {
                showToast("暂无下载内容");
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
            programHomeActivity.mBottomLayout.setVisibility(View.VISIBLE);
            programHomeActivity.mDownloadLayout.setVisibility(View.VISIBLE);
            programHomeActivity.mBuyLayout.setVisibility(View.GONE);
        } else {

            // When the host calls this with false while the box is still checked, unchecking the
            // box fires the bound listener. That call re-enters with the box off and does the
            // teardown, and this return keeps the teardown from running twice.
            if (mDownload.isChecked()) {
                mDownload.setChecked(false);
                return;
            }
            programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
            initBottomLayout();
            cancelDownloadChecked();
        }
        programRecyclerAdapter.setEditMode(checked);
    }


    /**
     * Clears the check flag on every ProgramDetailItem in every group and resets the download
     * label to 0. It does not notify the adapter itself.
     */
    public void cancelDownloadChecked() {
        List<? extends ExpandableGroup> list = programRecyclerAdapter.getGroups();
        for (ExpandableGroup exp : list) {
            List<?> tis = exp.getItems();
            for (Object itemTe : tis) {
                if (itemTe instanceof ProgramDetailItem) {
                    ProgramDetailItem itemTmp = (ProgramDetailItem) itemTe;
                    itemTmp.isCheck = false;
                }
            }
        }
        downloadTotal = 0;
        programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    /**
     * Casts the host to ProgramHomeActivity, so this fragment only works inside that activity. A
     * missing isReverse key reads as false, which overrides the field's default of true and gives
     * ascending order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            programHomeActivity = (ProgramHomeActivity) getActivity();
            connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            playCostManage = programHomeActivity.getPlayCostManage();

            // Any failure while reading the arguments is only logged, and the remaining fields
            // keep their defaults.
            try {
                Bundle arg = getArguments();
                if (arg != null) {
                    channel = arg.getParcelable("channel");
                    catId = arg.getString("catId");
                    catType = arg.getInt("catType");
                    catTitle = arg.getString("catTitle");
                    catImage = arg.getString("catImage");
                    catListCount = arg.getInt("catListCount");
                    isReverse = arg.getBoolean("isReverse");
                    isPicture = arg.getInt("isPicture");
                    word_syn = arg.getInt("word_syn", 0);

                    if (isReverse) {
                        sortString = SORT_DESC;
                    } else {
                        sortString = SORT_ASC;
                    }
                    category = arg.getParcelable("category");
                    firstList = arg.getParcelableArrayList("firstItem");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * The EventBus registration here receives onBuyEvent and is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Builds one GroupGenre per parent, titled by its title, holding child_arr as items and
     * carrying fid as its id. Order is kept, and an empty input gives an empty list.
     */
    private ArrayList<GroupGenre> getGroupGenreList(List<DoubleListParent> parentList) {
        ArrayList<GroupGenre> genreList = new ArrayList<>();
        for (DoubleListParent data : parentList) {
            GroupGenre groupData = new GroupGenre(data.title, data.child_arr);
            groupData.id = data.fid;
            genreList.add(groupData);
        }
        return genreList;
    }

    /**
     * Uses the preloaded first page when there is one, and otherwise requests page 1. The sort
     * label, the refresh callbacks and the has-more flag are set up after that.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mSelectIndex.setVisibility(View.GONE);

        // The preloaded page counts as page 1, so pageIndex goes from 1 to 2 and the first
        // load-more asks for page 2.
        if (firstList != null && firstList.size() > 0) {
            doubleList.clear();
            doubleList.addAll(firstList);
            initAdapter(getGroupGenreList(firstList));
            pageIndex += 1;
            initBottomLayout();
            checkDataDownload(firstList);
        } else {
            pageIndex = 1;
            loadData(false, pageIndex);
        }

        // The label and arrow icon must match the order that was read in onCreate, because onClick
        // flips from this state.
        if (isReverse) {
            sortString = ProgramDoubleFragment.SORT_DESC;
            mSort.setText("降序");
            mSort.setCompoundDrawablesWithIntrinsicBounds(0
                    , 0, R.drawable.program_list_desc, 0);
        } else {
            sortString = ProgramDoubleFragment.SORT_ASC;
            mSort.setText("升序");
            mSort.setCompoundDrawablesWithIntrinsicBounds(0
                    , 0, R.drawable.program_list_asc, 0);
        }

        // Refresh restarts at page 1 and replaces the list. Load-more requests the current
        // pageIndex and appends the result.
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                loadData(true, pageIndex);
            }

            @Override
            public void onLoadMore() {
                loadData(false, pageIndex);
            }
        });

        // A page whose doubleList is null or holds fewer than 20 entries counts as the last one.
        // For example, 20 entries allow more loading and 19 do not. This needs category to be
        // non-null.
        mSrLayout.mHasMore = !(category.doubleList == null || category.doubleList.size() < 20);

        setListener();
    }

    /**
     * Passes the parents to ItemManager's asynchronous check and redraws the whole list on each
     * result. The adapter may still be null at that point, so this call is guarded.
     */
    private void checkDataDownload(final ArrayList<DoubleListParent> parentList) {
        ItemManager.getInstance().simpleCheckProgramDownloadDoubleListAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (programRecyclerAdapter != null) {
                    programRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }, parentList);
    }

    /**
     * Creates a new adapter, expands the first group and scrolls each newly expanded group to the
     * top. Every call replaces the previous adapter.
     */
    private void initAdapter(ArrayList<GroupGenre> groupList) {
        programRecyclerAdapter = new DoubleProgramAdapter(getActivity(), groupList, playCostManage, catType, false);
        programRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(programRecyclerAdapter);

        programRecyclerAdapter.toggleGroup(0);

        programRecyclerAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                //滚动到指定
                int position = 0;
                for (int i = 0; i < programRecyclerAdapter.getGroups().size(); i++) {
                    if (programRecyclerAdapter.getGroups().get(i) == group) {
                        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position + 1, 0);
                        }
                        break;
                    }
                    position += programRecyclerAdapter.getGroups().get(i).getItemCount();
                }
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
            }
        });
    }


    /**
     * Picks one of three bottom-bar states. A play cost of 0 hides the buy bar and the service
     * menus. A nonzero cost that passes the free check hides the buy bar and shows the menus. Any
     * other cost shows the buy bar and the price. The bottom layout is hidden only while the
     * download layout is not visible, so it stays up in download mode. The method returns early
     * when onCreate had no activity.
     */
    private void initBottomLayout() {
        if (playCostManage == null) {
            return;
        }
        if (playCostManage.getPlayCost() != 0) {

            if (PlayCostDialog.checkPlayWhetherFree(playCostManage.getPlayCost(), playCostManage.subjectType)) {
                programHomeActivity.mBuyLayout.setVisibility(View.GONE);
                if (programHomeActivity.mDownloadLayout.getVisibility() != View.VISIBLE) {
                    programHomeActivity.mBottomLayout.setVisibility(View.GONE);
                }
                programHomeActivity.mMenuServiceLayout.setVisibility(View.VISIBLE);
                programHomeActivity.mMenuServiceLayout2.setVisibility(View.VISIBLE);

            } else {
                // The 50dp bottom padding keeps the buy bar from covering the last row of the
                // list.
                mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 50.0F));
                if (!BaseApplication.isXuesi) {
                    programHomeActivity.mBuyLayout.setVisibility(View.VISIBLE);
                }
                programHomeActivity.mBottomLayout.setVisibility(View.VISIBLE);
                int size = DensityUtil.dip2px(getActivity(), 18.0F);
                // The price always has two decimals, so 12.5 shows as "¥ 12.50". The integer part
                // is then sized to 18dp.
                String priceText = String.format(Locale.CHINA, "¥ %.2f", playCostManage.getPrice());
                programHomeActivity.mTvPrice.setText(SpannableUtils.setNumberIntSize(size, priceText));
                programHomeActivity.mBtnBuy.setOnClickListener(this);
                programHomeActivity.mMenuServiceLayout.setVisibility(View.GONE);
                programHomeActivity.mMenuServiceLayout2.setVisibility(View.GONE);
            }
        } else {
            programHomeActivity.mBuyLayout.setVisibility(View.GONE);
            if (programHomeActivity.mDownloadLayout.getVisibility() != View.VISIBLE) {
                programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            }
            programHomeActivity.mMenuServiceLayout.setVisibility(View.GONE);
            programHomeActivity.mMenuServiceLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the play-cost check once, on the first resume after the fragment was opened with a
     * channel. Any exception from the check is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (channel != null) {
                channel = null;
                playCostManage.checkPlayWhetherFree();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches this fragment to the host activity's shared download, cancel and buy buttons and to
     * its select-all box.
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
     * Updates the select-all label even when the list is empty. When checking, it starts from the
     * total item count across all groups and takes one off for each item at status 6 and each item
     * that is not a ProgramDetailItem. Items at status 6 keep their check state. For example,
     * groups of 4 and 3 items with one item at status 6 give a count of 6. When unchecking, the
     * count starts at 0, goes negative and is clamped back to 0.
     */
    private void changeChecked(boolean isChecked) {
        if (isChecked) {
            programHomeActivity.mCheckSelectAll.setText("取消全选");
        } else {
            programHomeActivity.mCheckSelectAll.setText("全选");
        }

        if (programRecyclerAdapter == null || programRecyclerAdapter.getItemCount() == 0) {
            return;
        }

        if (isChecked) {
            int count = 0;
            List<? extends ExpandableGroup> groupList = programRecyclerAdapter.getGroups();
            for (ExpandableGroup group : groupList) {
                count += group.getItems().size();
            }
            downloadTotal = count;
        } else {
            downloadTotal = 0;
        }

        List<? extends ExpandableGroup> list = programRecyclerAdapter.getGroups();
        for (ExpandableGroup exp : list) {
            List<?> tis = exp.getItems();
            for (Object itemTe : tis) {
                if (itemTe instanceof ProgramDetailItem) {
                    ProgramDetailItem itemTmp = (ProgramDetailItem) itemTe;
                    if (itemTmp.getAppStatus() == 6) {
                        downloadTotal--;
                        continue;
                    }
                    itemTmp.isCheck = isChecked;
                } else {
                    downloadTotal--;
                }
            }
        }

        // Payload 1 asks for a partial rebind of every row so that the check boxes update.
        programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
        if (downloadTotal < 0) {
            downloadTotal = 0;
        }
        programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    /**
     * Requests page i of catId in the current sort order. A null response is ignored. The category
     * and the play-cost settings are replaced, and rowcount is capped at 4000, so 5200 becomes
     * 4000. The adapter is created on the first load, reset on a refresh, and appended to
     * otherwise, while doubleList is updated the same way. A page with fewer than 20 parents ends
     * load-more.
     */
    private void loadData(final boolean isRefresh, int i) {

        RetrofitMethods.getInstance()
                .getNewsList(new RefreshSubscriber<ProgramDetailCategory>(mSrLayout) {
                    @Override
                    public void onNext(ProgramDetailCategory programDetailBean) {
                        if (programDetailBean == null) {
                            return;
                        }
                        category = programDetailBean;
                        playCostManage.setArguments(category.playcost, category.price, catId, category.channel, category.total, category.rowcount > 4000 ? 4000 : category.rowcount, category.total);

                        catImage = programDetailBean.lmpic;

                        pageIndex++;
                        ArrayList<GroupGenre> groupList = getGroupGenreList(programDetailBean.doubleList);

                        if (programRecyclerAdapter == null) {
                            doubleList.addAll(programDetailBean.doubleList);
                            initAdapter(groupList);
                        } else {
                            if (isRefresh) {
                                doubleList.clear();
                                doubleList.addAll(programDetailBean.doubleList);
                                programRecyclerAdapter.resetData(groupList);
                            } else {
                                doubleList.addAll(programDetailBean.doubleList);
                                programRecyclerAdapter.addAll(groupList);
                            }
                        }
                        mSrLayout.mHasMore = !(programDetailBean.doubleList == null || programDetailBean.doubleList.size() < 20);
                        checkDataDownload(programDetailBean.doubleList);
                    }
                }, catId, i, sortString, 2);
    }

    /**
     * Undoes the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the item by group and child position rather than by the model argument. Nothing
     * happens unless checkPlayWhetherFreeDialog allows this item's playcost. In download mode a
     * tap toggles the item's check, except for items at status 6. Otherwise the tap opens the item
     * as a Channel that carries the category's price, picture and subject, and records a hit.
     */
    @Override
    public void onItemClick(final View view, int flatPosition, int groupPos, int childPos, Object model) {
        ProgramDetailItem item = (ProgramDetailItem) ((ExpandableGroup) programRecyclerAdapter.getGroups().get(groupPos)).getItems().get(childPos);

        // This replaces playurl on the shared item object itself, so later taps also see the
        // backup URL.
        if (BaseApplication.isXuesi && !TextUtils.isEmpty(item.backupurl)) {
            if (word_syn != 1) {
                item.playurl = item.backupurl;
            }
        }

        boolean canPlay = playCostManage.checkPlayWhetherFreeDialog(item.playcost);
        if (canPlay) {
            if (programRecyclerAdapter.isEditMode()) {
                if (item.getAppStatus() == 6) {
                    return;
                }

                // Payload 1 redraws only the check state, and the count moves by one to match.
                item.isCheck = !item.isCheck;

                programRecyclerAdapter.notifyItemChanged(flatPosition, 1);

                if (item.isCheck) {
                    downloadTotal = downloadTotal + 1;
                } else {
                    downloadTotal = downloadTotal - 1;
                }
                programHomeActivity.mBtnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));

            } else {
                programRecyclerAdapter.notifyItemChanged(flatPosition);
                Channel temp = item.toChannel();
                temp.catid = catId;
                // Only paid items take the manager's current play cost; free items keep their own
                // value.
                if (temp.playcost > 0) {
                    temp.playcost = playCostManage.getPlayCost();
                }
                temp.price = category.price;
                temp.lmpic = category.lmpic;
                temp.subject = category.subject;
                // Types 5 and 6 open directly. Other types first replace the player's queue with
                // the whole loaded list, which is null when catType is 5 or higher.
                if (temp.type == 6 || temp.type == 5) {
                    // 视频播放
                    ArticleManager.enterADNew(getActivity(), temp, category);
                } else {
                    BaseApplication.getInstance().player.getMediaQueue().update(getRefreshMusicList());
                    ArticleManager.enterADNew(getActivity(), temp, category);
                }

                RetrofitMethods.getInstance().newsAddExcellentHits(temp.catid, temp.news_id);
            }
        }
    }

    /**
     * Sort flips the order and reloads page 1 as a refresh. Cancel, download and buy each return
     * first when loginIfNeed reports true. A download needs an active network, and any non-WiFi
     * network asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        if (v == mSort) {
            pageIndex = 1;
            isReverse = !isReverse;
            if (isReverse) {
                sortString = ProgramDoubleFragment.SORT_DESC;
                mSort.setText("降序");
                mSort.setCompoundDrawablesWithIntrinsicBounds(0
                        , 0, R.drawable.program_list_desc, 0);
            } else {
                sortString = ProgramDoubleFragment.SORT_ASC;
                mSort.setText("升序");
                mSort.setCompoundDrawablesWithIntrinsicBounds(0
                        , 0, R.drawable.program_list_asc, 0);
            }
            loadData(true, pageIndex);
        } else if (v == programHomeActivity.mBtnCancelDownload) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            mDownload.setText("下载");
            programHomeActivity.mBottomLayout.setVisibility(View.GONE);
            programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
            initBottomLayout();
            // Unchecking the box fires onDownloadCheckChanged with false, which also clears every
            // item check.
            mDownload.setChecked(false);
            programRecyclerAdapter.setEditMode(false);
        } else if (v == programHomeActivity.mBtnDownload) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }

            NetworkInfo info = connectMgr.getActiveNetworkInfo();
            if (info == null) {
                showToast("当前没有网络,请检查您的网络设置");
                return;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                startDownload();
            } else {
                if (getActivity() == null) {
                    return;
                }
                new AlertDialog(getActivity()).builder()
                        .setTitle("提示")
                        .setMsg("现在是非WIFI网络,确定要下载吗?")
                        .setNegativeButton("取消下载", null)
                        .setPositiveButton("确定下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDownload();
                            }
                        })
                        .show();
            }
        } else if (v == programHomeActivity.mBtnBuy) {
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            playCostManage.goBuy();
        }
    }

    /**
     * Removes the download button's listener so repeated taps cannot queue a second run; onNext
     * puts it back. addDownloadTask runs on the computation scheduler and the result arrives on
     * the main thread. onStart runs on the subscribing thread and shows the progress dialog before
     * the work starts.
     */
    private void startDownload() {
        programHomeActivity.mBtnDownload.setOnClickListener(null);
        Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                int countCost = addDownloadTask();
                subscriber.onNext(countCost);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {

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
                dismissDownloadDialog();
            }

            // The number of queued items comes from the count field that addDownloadTask sets, not
            // from the emitted value. When at least one item was queued, the fragment leaves
            // download mode and hides the bar.
            @Override
            public void onNext(Integer countCost) {
                if (countCost > 0) {
                    ToastUtils.showLongToast(String.format(Locale.getDefault(), "勾选的课程中有%d个收费课程不能成功下载", countCost));
                } else {
                    if (count == 0) {
                        ToastUtils.showLongToast("您没有可下载的任务");
                    } else {
                        ToastUtils.showLongToast(String.format(Locale.getDefault(), "%d个任务已加入到离线下载专区", count));
                    }
                }
                if (count > 0) {
                    programRecyclerAdapter.setEditMode(false);
                    programHomeActivity.mDownloadLayout.setVisibility(View.GONE);
                    programHomeActivity.mBottomLayout.setVisibility(View.GONE);
                    mDownload.setChecked(false);
                }
                programHomeActivity.mBtnDownload.setOnClickListener(ProgramDoubleFragment.this);
            }
        });
    }


    /**
     * The dialog is created lazily in showDownloadProgressDialog, so it may still be null here.
     */
    private void dismissDownloadDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Creates one dialog on first use, makes it non-cancelable, and reuses it for later downloads.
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
     * Written by addDownloadTask on the computation thread and read in onNext on the main thread,
     * after observeOn has handed the result over.
     */
    int count = 0;

    /**
     * First saves a category record, taking its type from the first item of the first group; a
     * failure there is only logged and leaves the default type. Each checked item then has its
     * check cleared and catId set, and count increases by one for it. Type 1 items with no
     * download URL are saved at status 6 and get a JSON task whose callback updates the category's
     * download count.
     */
    private int addDownloadTask() {
        Category downloadCategory = new Category();
        downloadCategory.id = catId;
        downloadCategory.title = catTitle;
        downloadCategory.icon = catImage;
        downloadCategory.total = category.num;
        downloadCategory.downloadCount = 0;
        downloadCategory.examType = category.exam_type;
        downloadCategory.playCost = category.playcost;
        downloadCategory.price = (int) category.price;
        downloadCategory.catListCount = category.rowcount;
        downloadCategory.isFinish = category.isFinish;
        try {
            ExpandableGroup group = (ExpandableGroup) programRecyclerAdapter.getGroups().get(0);
            Object firstItem = group.getItems().get(0);
            if(firstItem instanceof ProgramDetailItem){
                downloadCategory.type = ((ProgramDetailItem)firstItem).type;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(downloadCategory);

        count = 0;
        List<? extends ExpandableGroup> list = programRecyclerAdapter.getGroups();
        for (ExpandableGroup exp : list) {
            List<?> tis = exp.getItems();
            for (Object itemTe : tis) {
                if (itemTe instanceof ProgramDetailItem) {
                    ProgramDetailItem itemTmp = ((ProgramDetailItem) itemTe);
                    if (!itemTmp.isCheck) {
                        continue;
                    }
                    itemTmp.isCheck = false;
                    itemTmp.catId = catId;

                    if (itemTmp.type == 1 && TextUtils.isEmpty(itemTmp.download)) {
                        itemTmp.setAppStatus(6);
                        ProgramDownloadDbAdapter.getInstance().saveDownloadItems(itemTmp);
                        DownLoadJsonManager.getInstance().addDownloadTask(itemTmp.id, itemTmp.catId, new DownLoadJsonManager.DownLoadListener() {
                            @Override
                            public void onSuccess(String catId) {
                                ProgramDownloadDbAdapter.getInstance().updateCategoryDownCount(catId);
                            }
                        });
                    } else {
                        // Type 6 items are saved at status 6, so they skip the media download
                        // below. Other download URLs without an http prefix get
                        // Address.downLoadUrl put in front.
                        if (itemTmp.type == 6) {
                            itemTmp.setAppStatus(6);
                            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(itemTmp);
                        } else if (!ShareManager.isHttp(itemTmp.download)) {
                            itemTmp.download = Address.downLoadUrl + itemTmp.download;
                        }
                        // Items not at status 6 go to status 1 and are saved under the download
                        // save path with their id, using .mp4 for types 5 and 6 and .mp3
                        // otherwise. For example, id 42 of type 2 becomes savePath/42.mp3. Every
                        // item in this branch also gets a JSON task with no callback.
                        if (itemTmp.getAppStatus() != 6) {
                            itemTmp.setAppStatus(1);
                            if (itemTmp.type == 5 || itemTmp.type == 6) {
                                itemTmp.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + itemTmp.id + ".mp4");
                            } else {
                                itemTmp.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + itemTmp.id + ".mp3");
                            }
                            DownLoadManager.getInstance().startDownload(itemTmp);
                            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(itemTmp);
                        }
                        DownLoadJsonManager.getInstance().addDownloadTask(itemTmp.id, null, null);
                    }
                    count++;
                }
            }
        }
        return 0;
    }

    /**
     * Returns null when catType is 5 or higher. Otherwise it builds one Channel per child across
     * doubleList in load order, tagged with catId and the category subject, and paid items take
     * the manager's play cost.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        if (catType >= 5) {
            return null;
        }
        ArrayList<Channel> channels = new ArrayList<>();
        for (DoubleListParent programDetail : doubleList) {
            for (ProgramDetailItem item : programDetail.child_arr) {
                Channel temps = item.toChannel();
                temps.catid = catId;
                temps.subject = category.subject;

                if (temps.playcost > 0) {
                    temps.playcost = playCostManage.getPlayCost();
                }
                channels.add(temps);
            }
        }

        return channels;
    }
}
