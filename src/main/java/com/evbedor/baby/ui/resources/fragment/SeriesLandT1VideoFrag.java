/*
 * Shows the episode list of a video series inside the landscape player, with a horizontal strip of
 * page indexes above a pull-to-refresh list, and answers the player's index-based questions about
 * that list. Its state lives in the shared SeriesT1VideoManage: the item list mData, the loaded
 * page window startPagerIndex..endPagerIndex, and isAddFirst, which tells loadData whether a
 * fetched page is prepended or appended. Pulls and index taps first move those counters and then
 * call loadData, whose subscriber merges the page and redraws both adapters through
 * adapterObservable. setSeriesManage must run before onCreate, and setLandscapePG before the back
 * arrow is tapped.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.resources.adapter.SelectIndexAdapter;
import com.evbedor.baby.ui.resources.manager.SeriesT1VideoManage;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.series.SeriesFrag;

import java.util.ArrayList;

public class SeriesLandT1VideoFrag extends SeriesFrag implements
        AdapterView.OnItemClickListener {
    @BindView(R.id.top_back_iv)
    ImageView mTopBackImg;
    @BindView(R.id.top_title_first_tv)
    TextView mTopTitleFirstTxt;
    @BindView(R.id.top_title_second_tv)
    TextView mTopTitleSecondTxt;
    @BindView(R.id.select_index_rv)
    RecyclerView selectIndexRv;
    @BindView(R.id.listView)
    PullToRefreshListView mListView;

    /**
     * Registered with adapterObservable in onViewCreated and unregistered in onDestroyView, so it
     * redraws whenever loadData changes mData.
     */
    private ProgramDetailAdapter adapter;
    private SelectIndexAdapter selectIndexAdapter;
    /**
     * Shared with the base class through setSeriesManage; holds the list and the page counters
     * that this fragment reads and moves.
     */
    SeriesT1VideoManage seriesManage;
    private Unbinder mUnbinder;
    private LandscapePG landscapePG;
    /**
     * Receives onSeriesActivated in turn whenever this fragment is activated.
     */
    private SeriesDownLandT1VideoFrag seriesDownLandT1VideoFrag;

    // 购买结果要求刷新时，从第一页重新加载
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only a message with what 11111 carrying a BuyCourseResult whose isRefreshData is set
            // acts; every message, acted on or not, is reported as handled by returning true. The
            // handler itself is passed to checkPlayWhetherFree in playByIndex.
            if (msg.what == 11111 && msg.obj instanceof BuyCourseResult &&
                    ((BuyCourseResult) msg.obj).isRefreshData) {
                seriesManage.startPagerIndex = 1;
                seriesManage.endPagerIndex = 1;
                loadData(true, 1, -1);
            }
            return true;
        }
    });

    /**
     * Both the base class and this field get the manager; newInstance calls this, and it must
     * happen before onCreate, which dereferences seriesManage.
     */
    public void setSeriesManage(SeriesT1VideoManage seriesManage) {
        super.setSeriesManage(seriesManage);
        this.seriesManage = seriesManage;
    }

    public void setLandscapePG(LandscapePG landscapePG) {
        this.landscapePG = landscapePG;
    }

    public void setSeriesDownLandT1VideoFrag(SeriesDownLandT1VideoFrag seriesDownLandT1VideoFrag) {
        this.seriesDownLandT1VideoFrag = seriesDownLandT1VideoFrag;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Arguments reach the manager only if it is already set, so setSeriesManage has to come
        // before setArguments for them to be forwarded.
        if (seriesManage != null)
            seriesManage.setArguments(args);
    }

    public static SeriesLandT1VideoFrag newInstance(SeriesT1VideoManage
                                                           seriesManage) {
        SeriesLandT1VideoFrag frag = new SeriesLandT1VideoFrag();
        frag.setSeriesManage(seriesManage);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads only when the manager holds no items, so a manager reused with data keeps its list
        // and counters; otherwise the window restarts at page 1 and the first page is appended
        // with the loading view shown.
        if (seriesManage.mData == null || seriesManage.mData.size() <= 0) {
            seriesManage.startPagerIndex = 1;
            seriesManage.endPagerIndex = 1;
            seriesManage.isAddFirst = false;
            showOrHideLoadingView(1);
            loadData(false, seriesManage.endPagerIndex, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_land_t1_video,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        if (!TextUtils.isEmpty(seriesManage.catTitle))
            mTopTitleFirstTxt.setText(seriesManage.catTitle + "");
        // The second title line shows the manager's catListCount as the chapter count.
        mTopTitleSecondTxt.setText(String.format("章节数:%d", seriesManage.catListCount));
        mTopBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // landscapePG must already be set when the arrow is tapped, because it is used
                // directly here.
                landscapePG.showOrHideRightView(2, null);
            }
        });

        // 选择索引
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectIndexRv.setLayoutManager(linearLayoutManager);
        selectIndexAdapter = new SelectIndexAdapter(getContext(), seriesManage);
        // The index strip is registered as well, so every adapterObservable notification from
        // loadData redraws it along with the list.
        seriesManage.adapterObservable.registerObserver(selectIndexAdapter);
        selectIndexRv.setAdapter(selectIndexAdapter);

        // 索引间距
        final int dividerSpaceWidth = getResources().getDimensionPixelSize(R.dimen.series_land_select_index_block_space);
        selectIndexRv.addItemDecoration(new SpaceItemDecoration(dividerSpaceWidth));

        // 索引点击监听
        selectIndexAdapter.setOnItemClickListener(new SelectIndexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped view is disabled, and its tag under R.id.pager_index gives the page
                // to jump to.
                view.setEnabled(false);
                int pageIndex = (int) view.getTag(R.id.pager_index);
                // A jump collapses the window to the one chosen page; page 1 allows only pull-up
                // since nothing precedes it, any other page allows pulling both ways, and loadData
                // with isClear then replaces the whole list.
                seriesManage.startPagerIndex = pageIndex;
                seriesManage.endPagerIndex = pageIndex;
                selectIndexAdapter.notifyDataSetChanged();
                if (seriesManage.startPagerIndex == 1)
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                showOrHideLoadingView(1);
                loadData(true, seriesManage.startPagerIndex, 20);
            }
        });

        // 数据列表
        adapter = new ProgramDetailAdapter(getActivity(), seriesManage.mData);
        seriesManage.adapterObservable.registerObserver(adapter);
        mListView.getRefreshableView().setDividerHeight(0);
        // Without a category id there is nothing to page through, so pulling is switched off.
        if (TextUtils.isEmpty(seriesManage.catId))
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        else
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 has nothing before it, so the pull simply ends.
                if (seriesManage.startPagerIndex == 1) {
                    mListView.onRefreshComplete();
                    return;
                }
                // The counter moves before the request so onError can roll it back; the strip
                // scrolls to start minus one because pages count from 1 and positions from 0, e.g.
                // start 3 loads page 2 and scrolls to position 1.
                seriesManage.startPagerIndex--;
                seriesManage.isAddFirst = true;
                loadData(false, seriesManage.startPagerIndex, -1);
                selectIndexRv.scrollToPosition(seriesManage.startPagerIndex - 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                // Extends the window by one page at the end and appends it, e.g. end 2 loads page
                // 3 and the strip scrolls to position 2.
                seriesManage.endPagerIndex++;
                seriesManage.isAddFirst = false;
                loadData(false, seriesManage.endPagerIndex, -1);
                selectIndexRv.scrollToPosition(seriesManage.endPagerIndex - 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-centres the list on the current item; any exception is printed rather than thrown, so
        // resuming is not interrupted.
        try {
            if (mListView != null && adapter != null && adapter.getData() != null)
                updatePlayListToCurPlayItem(-1, 300, mListView.getRefreshableView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why the loadData callbacks check
        // mListView before touching it.
        seriesManage.adapterObservable.unregisterObserver(adapter);
        mUnbinder.unbind();
    }

    @Override
    public boolean playByIndex(int index) {
        // Decides which indexes are gated: in normal order indexes 0 and 1 pass and higher ones
        // are gated; reversed, only the last two pass, e.g. with 10 items indexes 8 and 9 pass.
        boolean isNotFirstVideo;
        if (seriesManage.isReverse)
            isNotFirstVideo = index < adapter.getData().size() - 2;
        else
            isNotFirstVideo = index > 1;
        // For a gated index when isXuesi is set and the user is not a member, the player goes to
        // portrait and the VIP prompt opens; the host activity must then be an
        // ArticleDetailsT5T6Activity because of the cast.
        if (BaseApplication.isXuesi && !MembershipManager.getInstance().isMembership() && isNotFirstVideo) {
            jController.goPortrait(true);
            ((ArticleDetailsT5T6Activity) getActivity()).popToVip();
            return false;
        }
        // Otherwise playback needs an attached activity and a passing free check from the manager,
        // which gets handler for purchase results, before the base class plays.
        return getActivity() != null &&
                seriesManage.checkPlayWhetherFree(getActivity(), handler, index) &&
                super.playByIndex(index);
    }

    @Override
    public String getPlayUri(int index) {
        try {
            ProgramDetailItem detailItem = seriesManage.mData.get(index);
            if (detailItem == null)
                return "error_uri";
            // Sources are tried in order: the item's own saved file (app status 6, non-empty path,
            // positive byte count), then the download database, whose path is copied into the
            // item, then the path extracted from playurl.
            if (detailItem.getAppStatus() == 6 &&
                    !TextUtils.isEmpty(detailItem.getSavedFilePath()) &&
                    detailItem.getTotalBytes() > 0)
                return detailItem.getSavedFilePath();
            ProgramDetailItem downloadInfo = ProgramDownloadDbAdapter.getInstance().getDownloadInfo(detailItem.id);
            if (downloadInfo != null &&
                    downloadInfo.getAppStatus() == 6 &&
                    !TextUtils.isEmpty(downloadInfo.getSavedFilePath()) &&
                    downloadInfo.getTotalBytes() > 0) {
                detailItem.setAppStatus(6);
                detailItem.setSavedFilePath(downloadInfo.getSavedFilePath());
                return downloadInfo.getSavedFilePath();
            }
            return ArticleManager.extractPath(detailItem.playurl, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "error_uri";
    }

    @Override
    public String getPlayVID(int index) {
        // Unlike getPlayUri, an index outside mData throws here.
        return seriesManage.mData.get(index).id;
    }

    @Override
    public void onSeriesActivated() {
        // Re-centres the list only while something is playing, scrolls the strip to the last
        // loaded page, then activates the download fragment.
        if (mListView != null && adapter != null && seriesManage != null &&
                seriesManage.getCurPlayIndex() != -1)
            updatePlayListToCurPlayItem(-1, 300, mListView.getRefreshableView());
        if (selectIndexRv != null && seriesManage != null)
            selectIndexRv.scrollToPosition(seriesManage.endPagerIndex - 1);
        if (seriesDownLandT1VideoFrag != null)
            seriesDownLandT1VideoFrag.onSeriesActivated();
    }

    @Override
    public int getPlayListSize() {
        return seriesManage.mData.size();
    }

    @Override
    public Object onCurPlayVIDChanged(int index) {
        // Refreshes the highlight first; the returned Channel gets its catid from the manager
        // rather than from the item.
        if (mListView != null && adapter != null)
            updatePlayListToCurPlayItem(-1, -1, mListView.getRefreshableView());
        Channel toChannel = seriesManage.mData.get(index).toChannel();
        toChannel.catid = seriesManage.catId;
        return toChannel;
    }

    @Override
    public int seekIndexById(String vid) {
        // Linear scan returning the first index whose id equals vid; -1 when the list is null or
        // empty, vid is empty, or nothing matches.
        int index = -1;
        if (seriesManage.mData != null && seriesManage.mData.size() > 0 &&
                !TextUtils.isEmpty(vid)) {
            if (seriesManage.mData != null) {
                for (int i = 0; i < seriesManage.mData.size(); ++i) {
                    if (vid.equals(seriesManage.mData.get(i).id)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Fetches one page of the category, sorted by inputtime descending when isReverse is set and
     * ascending otherwise; isClear empties mData before merging, otherwise isAddFirst picks
     * prepend or append.
     */
    private void loadData(final boolean isClear, int pagerIndex, int pageSize) {
        ProgressSubscriber<ProgramDetailCategory> subscriber = new ProgressSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory entity) {

                if (isClear) {
                    // Clearing happens before the view check, so a reload answered after the view
                    // is gone still empties the list.
                    seriesManage.mData.clear();
                }

                if (null == mListView) {
                    return;
                }

                // An empty page ends the refresh and leaves only pull-from-start enabled, so
                // further pull-up is no longer offered.
                if (null == entity.list || entity.list.size() == 0) {
                    showToast("没有更多数据了");
                    mListView.onRefreshComplete();
                    if (adapter != null)
                        seriesManage.adapterObservable.notifyDataSetChanged();
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }

                if (seriesManage.isAddFirst)
                    seriesManage.mData.addAll(0, entity.list);
                else
                    seriesManage.mData.addAll(entity.list);
                seriesManage.adapterObservable.notifyDataSetChanged();

                mListView.onRefreshComplete();
                // After a prepend, selecting the count of new rows keeps the previously first row
                // in view; e.g. 20 rows prepended to 20 selects row 20, the old first row.
                if (seriesManage.isAddFirst && seriesManage.mData.size() > entity.list.size())
                    mListView.getRefreshableView().setSelection(entity.list.size());

                // Once the window reaches page 1, pull-down is switched off.
                if (seriesManage.startPagerIndex == 1)
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

                selectIndexAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back the page counter moved by pull-down or pull-up.
                if (isClear) {
                    // A cleared reload set both counters to its page; nothing to roll back.
                } else if (seriesManage.isAddFirst)
                    seriesManage.startPagerIndex++;
                else
                    seriesManage.endPagerIndex--;
                if (adapter != null)
                    seriesManage.adapterObservable.notifyDataSetChanged();
                if (mListView != null)
                    mListView.onRefreshComplete();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the loading view shown with order 1 before a load.
                showOrHideLoadingView(2);
            }
        };
        RetrofitMethods.getInstance().getNewsList(subscriber, seriesManage.catId,
                pagerIndex, seriesManage.isReverse ? "inputtime desc" : "inputtime asc");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts its header views in position, so they are subtracted to
        // get an mData index; taps on a header are ignored.
        position -= mListView.getRefreshableView().getHeaderViewsCount();
        if (position < 0)
            return;
        playByIndex(position);
    }

    public class ProgramDetailAdapter extends MyBaseAdapter<ProgramDetailItem> {

        public ProgramDetailAdapter(Context context, ArrayList<ProgramDetailItem> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_series_land_t1_video;
        }

        @Override
        protected void bindView(View view, ProgramDetailItem item, int position) {
            // A title split on an ASCII or full-width colon keeps its first two parts with "第"
            // removed and "期" turned into a dot, e.g. "第3期：歌" becomes "3.歌"; titles without a
            // colon are shown unchanged.
            TextView textView = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.title_tv);
            String title = item.title;
            String[] s = title.split("[:：]");
            if (s.length > 1) {
                title = s[0].replace("第", "")
                        .replace("期", ".") + s[1];
                textView.setText(title);
            } else {
                textView.setText(item.title);
            }
            // Marks the row whose id equals the manager's currently playing id.
            if (item.id.equals(seriesManage.getCurPlayVID()))
                textView.setSelected(true);
            else
                textView.setSelected(false);
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every item but the first gets a left gap, so space appears only between indexes.
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.left = space;
        }
    }

    /**
     * A no-op while landscapePG is unset; this class passes 1 before loads and 2 after completion.
     */
    public void showOrHideLoadingView(int order) {
        if (landscapePG != null)
            landscapePG.rightView.showOrHideLoadingView(order);
    }
}
