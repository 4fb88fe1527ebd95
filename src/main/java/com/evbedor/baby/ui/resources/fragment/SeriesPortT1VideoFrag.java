/*
 * Shows a series' video items as a paged pull-to-refresh list and serves them to the player base
 * class by index. The list, the page window (startPagerIndex to endPagerIndex), the sort flag and
 * the play state all live in the shared SeriesT1VideoManage. loadData fills that list by
 * prepending or appending pages, and the adapter redraws through the manager's adapterObservable.
 * setSeriesManage must run before the view is created, because onViewCreated and the player
 * callbacks dereference the manager without a null check. Tapping the sort label reloads from page
 * 1 in the other order and saves the choice to preferences.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.resources.manager.SeriesT1VideoManage;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.media.video.jplayer.plugin.series.SeriesFrag;

import java.util.ArrayList;

public class SeriesPortT1VideoFrag extends SeriesFrag implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener{
    /**
     * Holds the list data, page counters, sort direction and current play state; the same object
     * is also handed to the base class.
     */
    SeriesT1VideoManage seriesManage;
    private SeriesDownPortT1VideoFrag seriesDownPortT1VideoFrag;
    @BindView(R.id.sort)
    TextView mSort;
    @BindView(R.id.listView)
    PullToRefreshListView mListView;
    @BindView(R.id.tv_total_course)
    TextView totalCourseTv;
    private ProgramDetailAdapter adapter;
    private Unbinder mUnbinder;

    /**
     * Stores the manager twice: the base class gets it as its own type, and this typed field keeps
     * access to the T1-specific fields.
     */
    public void setSeriesManage(SeriesT1VideoManage manage) {
        super.setSeriesManage(manage);
        seriesManage = manage;
    }

    public void setSeriesDownPortT1VideoFrag(SeriesDownPortT1VideoFrag seriesDownPortT1VideoFrag) {
        this.seriesDownPortT1VideoFrag = seriesDownPortT1VideoFrag;
    }

    /**
     * Forwards arguments to the manager only when it is already attached; newInstance attaches it,
     * so arguments set after that reach it.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (seriesManage != null)
            seriesManage.setArguments(bundle);
    }

    public static SeriesPortT1VideoFrag newInstance(SeriesT1VideoManage seriesManage) {
        SeriesPortT1VideoFrag frag = new SeriesPortT1VideoFrag();
        frag.setSeriesManage(seriesManage);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetches only when the manager holds no items, so a recreated fragment reuses an already
        // filled list instead of reloading it.
        if (seriesManage != null &&
                (seriesManage.mData == null || seriesManage.mData.size() <= 0)) {
            seriesManage.startPagerIndex = 1;//开始页码
            seriesManage.endPagerIndex = 1;//结束页码
            seriesManage.isAddFirst = false;

            showProgressDialog();
            loadData(false, seriesManage.endPagerIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_port_t1_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Unlike onCreate, this dereferences seriesManage without a null check.
        totalCourseTv.setText("共" + seriesManage.catListCount + "期");
        if (seriesManage.isReverse){
            mSort.setText("时间(降序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_desc, 0, 0, 0);
        }else {
            mSort.setText("时间(升序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_asc, 0, 0, 0);
        }
        mSort.setOnClickListener(this);
        mSort.setOnLongClickListener(this);
        adapter = new ProgramDetailAdapter(getActivity(), seriesManage.mData);
        seriesManage.adapterObservable.registerObserver(adapter);
        mListView.getRefreshableView().setDividerHeight(0);
        // Without a category id there is nothing to page, so pulling is off; otherwise only
        // pull-up (next page) starts enabled.
        if (TextUtils.isEmpty(seriesManage.catId))
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        else
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The loaded pages form the window [startPagerIndex, endPagerIndex]; pulling down
                // fetches the page before the window and prepends it. At page 1 nothing earlier
                // exists, so it only stops the spinner.
                if (seriesManage.startPagerIndex == 1) {
                    mListView.onRefreshComplete();
                    return;
                }
                seriesManage.startPagerIndex--;
                seriesManage.isAddFirst = true;
                loadData(false, seriesManage.startPagerIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                // Moves the end of the window forward before the request; onError moves it back if
                // the request fails.
                seriesManage.endPagerIndex++;
                seriesManage.isAddFirst = false;
                loadData(false, seriesManage.endPagerIndex);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-syncs the list to the playing item; the guard covers a view or adapter that is
            // not built, and any exception is only printed.
            if (mListView!=null&&adapter!=null&& adapter.getData()!=null){
                updatePlayListToCurPlayItem(-1,300, mListView.getRefreshableView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter so the manager's observable stops notifying a list whose view is
        // gone.
        seriesManage.adapterObservable.unregisterObserver(adapter);
        mUnbinder.unbind();
    }

    @Override
    public boolean playByIndex(int index) {
        boolean isListen;
        // isListen marks items beyond the first two in play order. Ascending, indices 0 and 1 are
        // open; descending, the last two. Example: 10 items descending gives index < 8, so indices
        // 8 and 9 stay open.
        if (seriesManage.isReverse) isListen = index < adapter.getData().size() - 2;
        else isListen = index > 1;
        // On the isXuesi build, a non-member asking for a locked item gets the VIP dialog, and
        // playback is refused.
        if (BaseApplication.isXuesi && !MembershipManager.getInstance().isMembership()  && isListen) {
            new PayVipDialog(getContext())
                    .setPositiveButton(v -> VipHomeActivity.launch(getContext()))
                    .show();
            return false;
        }
        // The manager then runs the cost check; it gets this handler so it can report a purchase
        // result later.
        if (getActivity() == null || !seriesManage.checkPlayWhetherFree(getActivity(), handler, index))
            return false;
        return super.playByIndex(index);
    }

    /**
     * Message 11111 carrying a BuyCourseResult with isRefreshData set resets the window to page 1
     * and reloads with clearing. Every message is reported as handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 11111 && msg.obj instanceof BuyCourseResult) {
                if (((BuyCourseResult) msg.obj).isRefreshData){
                    seriesManage.startPagerIndex = 1;
                    seriesManage.endPagerIndex = 1;
                    loadData(true,seriesManage.startPagerIndex);
                }
            }
            return true;
        }
    });


    @Override
    public String getPlayUri(int index) {
        try {
            ProgramDetailItem item = seriesManage.mData.get(index);
            if (item == null)
                return "error_uri";
            // Prefers a local copy: status 6, a non-empty saved path and a positive byte count.
            if (item.getAppStatus()==6&&!TextUtils.isEmpty(item.getSavedFilePath())&&item.getTotalBytes()>0)
                return item.getSavedFilePath();

            // Falls back to the download database by item id, and copies its status and path into
            // the in-memory item so the next call hits the first check.
            ProgramDetailItem dbItem = ProgramDownloadDbAdapter.getInstance().getDownloadInfo(item.id);
            if (dbItem != null&&dbItem.getAppStatus()==6&&!TextUtils.isEmpty(dbItem.getSavedFilePath())&&dbItem.getTotalBytes()>0){
                item.setAppStatus(6);
                item.setSavedFilePath(dbItem.getSavedFilePath());
                return dbItem.getSavedFilePath();
            }
            // Otherwise the URI is derived from playurl; any exception, including a bad index,
            // yields "error_uri".
            return ArticleManager.extractPath(item.playurl,1);
        } catch (Exception e) {
            e.printStackTrace();
            return "error_uri";
        }
    }

    @Override
    public String getPlayVID(int index) {
        // Unlike getPlayUri, an out-of-range index throws here.
        return seriesManage.mData.get(index).id;
    }

    @Override
    public Object onCurPlayVIDChanged(int index) {
        // Refreshes the row highlight first, then builds the channel and stamps the manager's
        // category id onto it.
        if (mListView != null && adapter != null)
            updatePlayListToCurPlayItem(-1, -1, mListView.getRefreshableView());
        Channel ch = seriesManage.mData.get(index).toChannel();
        ch.catid=seriesManage.catId;
        return ch;
    }

    @Override
    public void onSeriesActivated() {
        // Scrolls only while something is playing, and passes activation on to the download
        // fragment when one is attached.
        if (mListView!=null&&adapter!=null&&seriesManage!=null&&seriesManage.getCurPlayIndex()!=-1){
            updatePlayListToCurPlayItem(-1, 300, mListView.getRefreshableView());
        }
        if (seriesDownPortT1VideoFrag!=null){
            seriesDownPortT1VideoFrag.onSeriesActivated();
        }


    }

    @Override
    public int getPlayListSize() {
        return seriesManage.mData.size();
    }

    @Override
    public int seekIndexById(String id) {
        // Returns -1 for an empty list, an empty id or no match; with duplicate ids the first
        // match wins.
        if (seriesManage.mData == null || seriesManage.mData.size() <= 0) return -1;
        if (TextUtils.isEmpty(id)) return -1;
        if (seriesManage.mData != null)
            for (int i = 0; i < seriesManage.mData.size(); i++) {
                if (id.equals(seriesManage.mData.get(i).id)) {
                    return i;
                }
            }
        return -1;
    }

    /**
     * 加载数据
     */
    private void loadData(final boolean isClear, int pagerIndex) {
        RetrofitMethods.getInstance().getNewsList(new ProgressSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory response) {
                if (isClear)
                    seriesManage.mData.clear();

                if (mListView != null) {
                    // An empty page turns the list into pull-from-start only, so pull-up stops and
                    // further pulls fetch earlier pages. With isClear the list is already emptied
                    // and shown empty.
                    if (response.list == null || response.list.size() == 0) {
                        showToast("没有更多数据了");
                        mListView.onRefreshComplete();
                        if (adapter != null)
                            seriesManage.adapterObservable.notifyDataSetChanged();
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        return;
                    }
                    // Earlier pages go in front and later pages at the end, matching which edge of
                    // the window moved.
                    if (seriesManage.isAddFirst)
                        seriesManage.mData.addAll(0, response.list);
                    else
                        seriesManage.mData.addAll(response.list);

                    seriesManage.adapterObservable.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                    // After a prepend, the selection jumps to the first old row so the visible
                    // content stays put. Example: 20 new rows in front of 40 gives selection 20.
                    if (seriesManage.isAddFirst && seriesManage.mData.size() > response.list.size())
                        mListView.getRefreshableView().setSelection(response.list.size());
                    // Once the window starts at page 1 nothing earlier remains, so only pull-up is
                    // offered.
                    if (seriesManage.startPagerIndex == 1)
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Rolls back the page counter moved by pull-down or pull-up; a cleared reload
                    // set both counters to its page.
                    if (!isClear && seriesManage.isAddFirst)
                        seriesManage.startPagerIndex++;
                    else if (!isClear)
                        seriesManage.endPagerIndex--;
                    if (adapter != null)
                        seriesManage.adapterObservable.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                closeProgressDialog();
            }
        }, seriesManage.catId, pagerIndex, (seriesManage.isReverse ? seriesManage.inputTime + " desc" :seriesManage.inputTime + " asc"));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows, which the pull-to-refresh list can add; a negative
        // index means a header was tapped.
        int index = position - mListView.getRefreshableView().getHeaderViewsCount();
        if (index < 0) return;
        playByIndex(index);
    }

    @Override
    public void onClick(View view) {
        // Flipping the order invalidates every loaded page, so the window resets to page 1 and the
        // list reloads with clearing. The preference stores 2 for descending and 1 for ascending.
        if (view == mSort){
            seriesManage.startPagerIndex = 1;//开始页码
            seriesManage.endPagerIndex = 1;//结束页码
            seriesManage.isReverse=!seriesManage.isReverse;
            if (seriesManage.isReverse){
                mSort.setText("时间(降序)");
                mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_desc, 0, 0, 0);
                SPUtil.put("wei_class_series_soft",2);
            }else {
                mSort.setText("时间(升序)");
                mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.program_list_asc, 0, 0, 0);
                SPUtil.put("wei_class_series_soft",1);
            }
            showProgressDialog();
            // Turns pull-up back on, which an earlier empty page may have switched off.
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            loadData(true, seriesManage.endPagerIndex);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view == mSort){
            // Long press stores 0 under the same key and shows a toast; it neither changes the
            // current order nor reloads.
            SPUtil.put("wei_class_series_soft",0);
            ToastUtils.showLongToast("课程自动排序已激活");
            return true;
        }
        return false;
    }



    /**
     * Row adapter over the manager's list; it reads the manager for list size, current item and
     * series-wide cost.
     */
    public class ProgramDetailAdapter extends MyBaseAdapter<ProgramDetailItem> {

        public ProgramDetailAdapter(Context context, ArrayList<ProgramDetailItem> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_series_port_t1_video;
        }

        @Override
        protected void bindView(View convertView, ProgramDetailItem item, int position) {



            View timeLineIvLine = MyBaseAdapter.ViewHolder.get(convertView, R.id.timeline_top);
            View timeLineIvLine1 = MyBaseAdapter.ViewHolder.get(convertView, R.id.timeline_bottom);
            // Timeline connectors: the first row hides its top line and the last row hides its
            // bottom one. A single row takes the first branch, so its bottom line stays visible.
            if (position == 0) {
                timeLineIvLine.setVisibility(View.INVISIBLE);
                timeLineIvLine1.setVisibility(View.VISIBLE);
            } else if (position == seriesManage.mData.size() - 1) {
                timeLineIvLine.setVisibility(View.VISIBLE);
                timeLineIvLine1.setVisibility(View.INVISIBLE);
            } else {
                timeLineIvLine.setVisibility(View.VISIBLE);
                timeLineIvLine1.setVisibility(View.VISIBLE);
            }
            TextView titleIndex = MyBaseAdapter.ViewHolder.get(convertView, R.id.title_index_tv);
            TextView title = MyBaseAdapter.ViewHolder.get(convertView, R.id.title_tv);
            // Splits on an ASCII or full-width colon. "第12期：Title" becomes index "12." and title
            // "Title"; text after a second colon is dropped.
            String[] splitTitles = item.title.split("[:：]");
            if (splitTitles.length > 1) {
                try {
                    String index = splitTitles[0]
                            .replace("第", "").replace("期", ".");
                    // Used only as a numeric check; a NumberFormatException sends the row to the
                    // catch, which shows the whole title.
                    Integer.valueOf(index.replace(".", ""));
                    titleIndex.setText(index);
                    titleIndex.setVisibility(View.VISIBLE);
                    title.setText(splitTitles[1]);
                }catch (Exception e){
                    titleIndex.setVisibility(View.GONE);
                    title.setText(item.title);
                }
            }else{
                titleIndex.setVisibility(View.GONE);
                title.setText(item.title);
            }

            // The row of the playing id is shown selected, and every other row is reset because
            // rows are reused.
            if (item.id.equals(seriesManage.getCurPlayVID()))
                title.setSelected(true);
            else
                title.setSelected(false);
            TextView costTv = (TextView) MyBaseAdapter.ViewHolder.get(convertView, R.id.cost_tv);

            // The badge is hidden when the item or the whole series is free for this subject.
            // Otherwise a priced item shows the lock image and an unpriced one shows the "免费"
            // label.
            if (PlayCostDialog.checkPlayWhetherFree(item.playcost,seriesManage.subject) ||
                    PlayCostDialog.checkPlayWhetherFree(seriesManage.getPlayCost(),seriesManage.subject))
                costTv.setVisibility(View.GONE);
            else {
                if (item.playcost > 0) {
                    costTv.setText("");
                    costTv.setBackgroundResource(R.drawable.wei_class_cost_lock);
                    costTv.setVisibility(View.VISIBLE);
                } else {
                    costTv.setText("免费");
                    costTv.setBackgroundResource(R.drawable.cost_tv_back);
                    costTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
