/*
 * Shows one category's programs as a paged list that can grow in both directions, with a choice of
 * time order, a popup to jump to a 20-item range, and a batch mode for selecting and downloading.
 * startPagerIndex and endPagerIndex mark the first and last loaded pages. Pull-to-refresh fetches
 * the page before the first one and prepends it, load-more fetches the page after the last one and
 * appends it, and a range pick or a sort change reloads from a single page. After each load an
 * asynchronous check runs on the new items, and download events from EventBus redraw single rows.
 * Batch download writes the checked items to the database and download managers on a background
 * thread, with a progress dialog shown meanwhile.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.download.msg.ProgramDownloadMsg;
import com.evbedor.baby.ui.resources.activity.ProgramHomeActivity;
import com.evbedor.baby.ui.resources.adapter.ProgramListAdapter;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;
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

public class ProgramListFragment extends BaseFragment
        implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Argument key for the Category; the Channel uses the literal key "channel".
     */
    public static final String CAT_ENTITY = "cat_entity";
    public Channel channel;
    public static final String FIRST_ITEM = "firstItem";
    /**
     * Argument key for the category's total item count, which drives the range popup and the index
     * math in computeSourceIndex.
     */
    public static final String CAT_LIST_COUNT = "cat_list_count";
    @BindView(R.id.top_view)
    LinearLayout mTopView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.download)
    RelativeLayout mDownload;
    @BindView(R.id.download_text)
    TextView downloadText;
    @BindView(R.id.select_index)
    RelativeLayout mSelectIndex;
    @BindView(R.id.rl_sort)
    RelativeLayout mRlSort;
    @BindView(R.id.sort)
    TextView mSort;
    private PopupWindow popWindow;
    private ProgressDialog progressDialog;
    /**
     * 批量下载使用
     */
    private int downloadTotal = 0;
    /**
     * First and last loaded page numbers, starting at 1; pages are treated as 20 items long
     * elsewhere in this class.
     */
    private int startPagerIndex = 1;
    private int endPagerIndex = 1;
    /**
     * When true, the next loadData result is put before the current rows instead of after them;
     * only onRefreshing sets it to true.
     */
    private boolean isAddFirst = false;
    public static final String SORT_DESC = "inputtime desc";
    public static final String SORT_ASC = "inputtime asc";
    /**
     * True for descending time order; onCreate makes it true only when a category is present and
     * its isBook is 0.
     */
    private boolean isReverse = true;
    private Category dCategory;
    private String sortString = SORT_DESC;
    private int catListCount;
    private ProgramListAdapter programListAdapter;
    /**
     * 筛选集数View 的点击监听
     */
    private View.OnClickListener selectIndexClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the 1-based range number set in initView, which is also the page number
            // to fetch, so the loaded window shrinks to that one page and the list is cleared.
            int tag = (int) v.getTag();
            startPagerIndex = tag;
            endPagerIndex = tag;
            dismissPopWindow();
            loadData(true, startPagerIndex);
        }
    };

    /**
     * Packs everything onCreate and onActivityCreated read back; the items in channels are shown
     * at once, with no network call.
     */
    public static ProgramListFragment newInstance(Channel channel, ArrayList<ProgramDetailItem> channels
            , Category category, int catListCount) {
        ProgramListFragment fragment = new ProgramListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList(FIRST_ITEM, channels);
        bundle.putInt(CAT_LIST_COUNT, catListCount);
        bundle.putParcelable(CAT_ENTITY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments throw inside the try and are only logged, so the fields keep their
        // defaults of descending order with no category; loadData later needs dCategory to be
        // non-null.
        try {
            Bundle bundle = getArguments();
            channel = bundle.getParcelable("channel");
            catListCount = bundle.getInt(CAT_LIST_COUNT);
            dCategory = bundle.getParcelable(CAT_ENTITY);
            isReverse = dCategory != null && 0 == dCategory.isBook;
            if (isReverse) sortString = SORT_DESC;
            else sortString = SORT_ASC;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_program_home_list, container, false);
        ButterKnife.bind(this, inflate);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccessEvent(ProgramDownloadMsg msg) {
        // Skips events with no id, or that arrive before the adapter exists or while it is empty.
        if (!TextUtils.isEmpty(msg.id) && programListAdapter != null && programListAdapter.getCount() > 0) {
            updateItemStatusAsync(msg.id);
        }
    }

    private void updateItemStatusAsync(String id) {

        // Looks for the row on a computation thread, then returns to the main thread to redraw it;
        // the search uses the captured id, which equals s.
        Observable.just(id).map(new Func1<String, Integer>() {
            @Override
            public Integer call(String s) {
                ArrayList<ProgramDetailItem> data = programListAdapter.getData();
                int position = -1;
                // Linear search that stops at the first match, so when an id appears twice only
                // its first row is redrawn; -1 means the item is not in the list.
                for (int i = 0; i < data.size(); i++) {
                    if (id.equals(data.get(i).id)) {
                        position = i;
                        break;
                    }
                }
                return position;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer != -1) {
                            // The "d" payload asks for a partial rebind of the row, as
                            // checkDownload and changeChecked do.
                            programListAdapter.notifyItemChanged(integer, "d");
                        }
                    }
                });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the sort label to match the order chosen in onCreate before any data is requested.
        if (isReverse) {
            sortString = SORT_DESC;
            mSort.setText("时间(降序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_desc, 0, 0, 0);
        } else {
            sortString = SORT_ASC;
            mSort.setText("时间(升序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_asc, 0, 0, 0);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(getActivity(), true));
        programListAdapter = new ProgramListAdapter();
        mRecyclerView.setAdapter(programListAdapter);
        programListAdapter.setOnItemClickListener(this);
        mSrLayout.setSuperRefreshLayoutListener(this);
        ArrayList<ProgramDetailItem> items = getArguments().getParcelableArrayList(FIRST_ITEM);
        // Items preloaded through the arguments are shown as page 1 and the page window stays at
        // 1..1, so the first load-more asks for page 2.
        if (items != null && items.size() > 0) {
            programListAdapter.bindData(true, items);
            checkDownload(items);
        } else {
            startPagerIndex = 1;
            endPagerIndex = 1;
            isAddFirst = false;
            loadData(false, 1);
        }
    }

    /**
     * 加载数据
     *
     * @param isClear
     * @param startPagerIndex
     */
    private void loadData(final boolean isClear, int startPagerIndex) {
        // Only a clearing load shows the refresh spinner; paging loads rely on the layout's own
        // indicators.
        if (isClear) mSrLayout.setRefreshing(true);
        RetrofitMethods.getInstance().getNewsList(new RetrofitSubscriber<ProgramDetailCategory>() {

            @Override
            public void onNext(ProgramDetailCategory listBeanX) {
                mSrLayout.onComplete();
                // An empty or missing page ends paging in both directions: mHasMore is switched
                // off and the adapter gets footer state 1.
                if (listBeanX.list == null || listBeanX.list.isEmpty()) {
                    mSrLayout.mHasMore = false;
                    programListAdapter.setState(1, true);
                } else {
                    // Only a clearing load turns paging back on, because the list starts over from
                    // that page.
                    if (isClear) {
                        mSrLayout.mHasMore = true;
                    }
                    // isAddFirst is read when the response arrives, not when the request is sent,
                    // so it reflects the most recent onRefreshing or onLoadMore call.
                    programListAdapter.addList(isClear, isAddFirst, listBeanX.list);
                    checkDownload(listBeanX.list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the spinner is stopped, but the page index that onRefreshing or
                // onLoadMore already moved is kept.
                mSrLayout.onComplete();
            }

        }, dCategory.id, startPagerIndex, sortString);
    }


    /**
     * 检测是否已经下载过
     *
     * @param list
     */
    private void checkDownload(ArrayList<ProgramDetailItem> list) {
        // Hands the new items to ItemManager, and once it reports back rebinds every row with the
        // "d" payload so rows reflect what the check recorded.
        ItemManager.getInstance().simpleCheckProgramDownloadAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (programListAdapter != null)
                    programListAdapter.notifyItemRangeChanged(0, programListAdapter.getCount(), "d");
            }
        }, list);
    }

    /**
     * 显示下拉框
     */
    private void showSelectIndexPop() {
        // Without a total count there is nothing to split into ranges, so only a toast is shown.
        if (catListCount == 0) {
            showToast("没有分页");
            return;
        }
        // The popup and its grid are built once and reused; the ranges come from catListCount as
        // read in onCreate.
        if (popWindow == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_index, mRecyclerView, false);
            // Focusable and as wide as the top bar; the transparent background lets a touch
            // outside close it.
            popWindow = new PopupWindow(inflate, mTopView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            initView(inflate);
        }
        popWindow.showAsDropDown(mTopView, 0, 0);
    }

    /**
     * 初始化筛选按钮
     */
    private void initView(View inflate) {
        GridLayout mGridLayout = inflate.findViewById(R.id.gridLayout);
        int margin = DensityUtil.dip2px(getActivity(), 4);
        // Each cell is about 1/4.6 of the screen width, so four cells fit in one row with space
        // left over.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 4.6);
        int itemSize = 20;
        // Rounds up to whole 20-item ranges, and leftItemSize is the size of the last range. For
        // catListCount 45: pagerSize = 64/20 = 3 and leftItemSize = 5, giving labels 1-20, 21-40
        // and 41-45. For 40: pagerSize = 2, leftItemSize becomes 20, and the last label stays
        // 21-40.
        int pagerSize = (catListCount + itemSize - 1) / itemSize;
        int leftItemSize = catListCount % itemSize;
        if (0 == leftItemSize) leftItemSize = itemSize;
        for (int i = 0; i < pagerSize; i++) {
            TextView text = new TextView(getActivity());
            text.setWidth(width);
            text.setBackgroundResource(R.drawable.slt_rect_gray);
            text.setTextColor(0xFF6D7480);
            text.setGravity(Gravity.CENTER);
            int startText = i * itemSize + 1, endText = (i + 1) * itemSize;
            // Cuts the last label back by the missing items: for 45 items, 60 - (20 - 5) = 45.
            if (i == pagerSize - 1) endText -= itemSize - leftItemSize;
            text.setText(String.format(Locale.getDefault(), "%d-%d", startText, endText));
            // Four cells per row, filling grid rows from row 1 onward, with equal column weights.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 4 + 1, 1f);
            GridLayout.Spec columnSpec = GridLayout.spec(i % 4, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            params.setGravity(Gravity.CENTER);
            params.setMargins(0, margin, 0, margin);
            text.setOnClickListener(selectIndexClick);
            // A 1-based tag that selectIndexClick reads as the page to load.
            text.setTag(i + 1);
            mGridLayout.addView(text, params);
        }
        // With fewer than four ranges, empty cells pad the first row to four columns so the
        // weighted columns keep the same width.
        if (pagerSize < 4) {
            for (int i = pagerSize; i < 4; i++) {
                CheckedTextView text = new CheckedTextView(getActivity());
                text.setWidth(width);
                GridLayout.Spec rowSpec = GridLayout.spec(i / 4 + 1, 1f);
                GridLayout.Spec columnSpec = GridLayout.spec(i % 4, 1f);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.setGravity(Gravity.CENTER);
                params.setMargins(0, margin, 0, margin);
                mGridLayout.addView(text, params);
            }
        }
    }

    private void dismissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void dismissDownloadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and cannot be cancelled, so it stays up until startDownload's
     * subscriber dismisses it.
     */
    private void showDownloadProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在处理中,请稍后....");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }


    @Override
    public void onRefreshing() {
        // Page 1 is the first page, so there is nothing earlier to prepend and the spinner is just
        // stopped.
        if (startPagerIndex <= 1) {
            mSrLayout.onComplete();
            return;
        }
        startPagerIndex--;
        isAddFirst = true;
        loadData(false, startPagerIndex);
    }

    @Override
    public void onLoadMore() {
        // Moves the page index forward before the request is sent; the footer state is set right
        // after starting the request.
        endPagerIndex++;
        isAddFirst = false;
        loadData(false, endPagerIndex);
        programListAdapter.setState(8, true);

    }


    @Override
    @OnClick({R.id.select_index, R.id.rl_sort, R.id.download})
    public void onClick(View view) {
        // ButterKnife binds only select_index, rl_sort and download here, so the close and
        // download_click cases run only when onClick is called with those views by some other
        // caller.
        switch (view.getId()) {
            case R.id.rl_sort:
                // A sort change resets the window to page 1 and reloads with clearing, since the
                // old pages were in the other order.
                startPagerIndex = 1;
                endPagerIndex = 1;
                isReverse = !isReverse;
                if (isReverse) {
                    sortString = SORT_DESC;
                    mSort.setText("时间(降序)");
                    mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_desc, 0, 0, 0);
                } else {
                    sortString = SORT_ASC;
                    mSort.setText("时间(升序)");
                    mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_asc, 0, 0, 0);
                }
                loadData(true, endPagerIndex);
                break;
            case R.id.close:
                cancelEdit();
                break;
            case R.id.download_click:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                doDownload();
                break;
            case R.id.download:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                // Edit mode is not entered while the list is empty; otherwise this button toggles
                // it.
                if (programListAdapter.getCount() == 0) {
                    showToast("暂无下载内容");
                    return;
                }
                changeEditMode(!programListAdapter.isEditMode());
                break;
            case R.id.select_index:
                showSelectIndexPop();
                break;
        }
    }

    /**
     * 批量下载
     */
    private void doDownload() {
        int networkType = NetworkUtils.getNetworkType(getActivity());
        // Type 1 downloads at once, type 0 only shows the no-network toast, and any other value
        // asks for confirmation first.
        switch (networkType) {
            case 1:
                startDownload();
                break;
            case 0:
                showToast("当前没有网络,请检查您的网络设置");
                break;
            default:
                new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?")
                        .setNegativeButton("取消下载", null)
                        .setPositiveButton("确定下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDownload();
                            }
                        }).show();

        }
    }

    private void startDownload() {
        // addDownloadTask runs on a computation thread; onStart runs at subscribe time on the
        // calling thread, so the dialog appears before the work starts, and it is dismissed on
        // either completion or error.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(addDownloadTask());
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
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
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The count field is set by addDownloadTask before onNext is delivered;
                        // when tasks were queued, edit mode is left.
                        if (integer > 0) {
                            ToastUtils.showLongToast(String.format(Locale.getDefault(), "勾选的课程中有%d个收费课程不能成功下载", integer));
                        } else {
                            if (count == 0) {
                                ToastUtils.showShortToast("您没有可下载的任务");
                            } else {
                                ToastUtils.showShortToast(String.format(Locale.getDefault(), "%d个任务已加入到离线下载专区", count));
                            }
                        }
                        if (count > 0) {
                            cancelEdit();
                        }
                    }
                });
    }

    /**
     * Number of checked items handled by the last addDownloadTask; it is written on the
     * computation thread and read in onNext on the main thread.
     */
    private int count = 0;

    private int addDownloadTask() {
        try {
            // The category takes the type of the first row; with an empty list getItem throws and
            // the category's type is left unchanged.
            dCategory.type = programListAdapter.getItem(0).type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(dCategory);
        count = 0;
        for (ProgramDetailItem item : programListAdapter.getData()) {
            // Each checked item is unchecked and counted whether or not a file download is
            // started.
            if (item.isCheck) {
                item.isCheck = false;
                item.catId = dCategory.id;
                // A type-1 item with no download URL gets status 6 and is registered with
                // DownLoadJsonManager together with its category id, and no file download is
                // started for it.
                if (Integer.valueOf(1).equals(item.type) && TextUtils.isEmpty(item.download)) {
                    item.setAppStatus(6);
                    ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                    DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, null);
                } else {
                    // Relative download paths are made absolute by putting Address.downLoadUrl in
                    // front of them.
                    if (!ShareManager.isHttp(item.download)) {
                        item.download = Address.downLoadUrl + item.download;
                    }
                    // Items already at status 6 are not downloaded again, but they are still
                    // registered with DownLoadJsonManager below.
                    if (item.getAppStatus() != 6) {
                        item.setAppStatus(1);
                        // Types 5 and 6 are saved as id.mp4 and every other type as id.mp3 in the
                        // download manager's save folder; the path is set before startDownload is
                        // called.
                        if (5 == item.type || 6 == item.type) {
                            item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() +
                                    File.separator + item.id + ".mp4");
                        } else {
                            item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() +
                                    File.separator + item.id + ".mp3");
                        }

                        DownLoadManager.getInstance().startDownload(item);
                        ProgramDownloadDbAdapter.getInstance().saveDownloadItems(item);
                    }
                    DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);
                }
                count++;
            }

        }
        return 0;
    }

    private void changeEditMode(boolean isEdit) {
        // The cast requires the host activity to be a ProgramHomeActivity, which owns the bottom
        // download bar.
        programListAdapter.setEditMode(isEdit);
        if (isEdit) {
            downloadText.setText("取消下载");
            ((ProgramHomeActivity) getActivity()).setBottomDownloadVisibility(View.VISIBLE);
        } else {
            downloadText.setText("批量下载");
            ((ProgramHomeActivity) getActivity()).setBottomDownloadVisibility(View.GONE);
        }
    }

    /**
     * 计算逆序排序时,倒序排序
     */
    private int computeSourceIndex(int position) {
        // Turns a row position into the item's index in ascending time order, assuming 20 items
        // per page from startPagerIndex onward. Ascending, page 3, position 5: 5 + 40 = 45.
        // Descending, 45 items, page 1, position 0: 45 - 0 - 0 - 1 = 44.
        if (!isReverse) return position + (startPagerIndex - 1) * 20;
        return catListCount - position - (startPagerIndex - 1) * 20 - 1;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // For non-members in Xuesi mode, only ascending indexes 0 and 1 open; any later item shows
        // the VIP dialog. This check runs before the footer check below.
        if (BaseApplication.isXuesi && !MembershipManager.getInstance().isMembership()) {
            if (computeSourceIndex(position) > 1) {
                new PayVipDialog(getActivity()).setPositiveButton(v -> {
                    VipHomeActivity.launch(getActivity());
                }).show();
                return;
            }
        }
        if (holder instanceof BaseRecyclerAdapter.FooterViewHolder) {
            onLoadMore();
        } else {
            if (programListAdapter.isEditMode()) {
                ProgramDetailItem item = programListAdapter.getItem(position);
                // Rows at status 6 cannot be selected, which keeps downloadTotal in line with
                // changeChecked.
                if (item.getAppStatus() == 6) return;
                item.isCheck = !item.isCheck;
                // The checkbox is changed directly in the clicked row instead of rebinding the
                // adapter.
                CheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(item.isCheck);
                if (item.isCheck) {
                    downloadTotal++;
                } else {
                    downloadTotal--;
                }
                updateDownloadSizeText();
            } else {
                // The Channel gets the category's id and subject; types other than 5 and 6 first
                // replace the player's list with all loaded rows, then open the item.
                Channel channel = programListAdapter.getItem(position).toChannel();
                channel.catid = dCategory.id;
                channel.subject = dCategory.subject;
                if (channel.type != 6 && channel.type != 5) {
                    BaseApplication.getInstance().player.refreshMusicList(getRefreshMusicList());
                    if (BaseApplication.isXuesi) {
                        ArticleManager.enterADXuesi(getActivity(), channel, isReverse);
                    } else {
                        ArticleManager.enterAD(getActivity(), channel);
                    }
                } else {
                    ArticleManager.enterAD(getActivity(), channel);
                }
            }
        }
    }

    /**
     * Converts every loaded row in display order; only catid is filled in, not the subject.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        ArrayList<Channel> list = new ArrayList<>();
        for (int i = 0; i < programListAdapter.getData().size(); i++) {
            Channel channel = programListAdapter.getData().get(i).toChannel();
            channel.catid = dCategory.id;
            list.add(channel);
        }
        return list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeChecked(isChecked);
    }

    private void changeChecked(final boolean isChecked) {
        if (programListAdapter.getCount() == 0) return;
        // Starts from the full row count and subtracts one for each status-6 row in the loop. For
        // example, 20 rows with 3 at status 6 gives 17 when selecting all; for clearing, the
        // result goes below zero and updateDownloadSizeText turns it into 0.
        downloadTotal = isChecked ? programListAdapter.getCount() : 0;
        // The flags are changed on an io thread, then every row is rebound with "d" on the main
        // thread so the checkboxes follow.
        Observable.just(isChecked).map(new Func1<Boolean, Object>() {
            @Override
            public Object call(Boolean aBoolean) {
                for (ProgramDetailItem item : programListAdapter.getData()) {
                    if (item.getAppStatus() == 6) {
                        downloadTotal--;
                        continue;
                    }
                    item.isCheck = isChecked;
                }
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        programListAdapter.notifyItemRangeChanged(0, programListAdapter.getCount(), "d");
                        updateDownloadSizeText();
                    }
                });


    }

    private void updateDownloadSizeText() {
        try {
            // Negative totals, which clearing all with status-6 rows produces, are shown as 0.
            if (downloadTotal < 0) downloadTotal = 0;
            ((ProgramHomeActivity) getActivity()).setDownloadText(String.format(Locale.getDefault(), "立即下载(%d)", downloadTotal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry used after a successful batch and for the close case in onClick; it only leaves
     * edit mode and does not clear item check flags.
     */
    public void cancelEdit() {
        changeEditMode(false);
    }

}
