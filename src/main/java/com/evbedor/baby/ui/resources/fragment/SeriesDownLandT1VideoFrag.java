/*
 * Fullscreen download panel that lists a course's episodes as check boxes and queues the checked
 * ones for offline download. The list, page window (startPagerIndex..endPagerIndex), selection
 * counters (downloadTotal, downloadCost, idS) and change observable all live in the shared
 * SeriesDownT1VideoManage. Because that state lives in the manager and not in this fragment, a
 * recreated fragment reuses the already loaded pages. The manager must be set through newInstance
 * before onCreate, because every lifecycle method dereferences it. loadData fetches one page at a
 * time and prepends or appends it, and adapterObservable refreshes both the episode list and the
 * page-index strip. Download and payment results return through handler as messages 6 and 11111.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.media.widget.SeriesDownLandCheckBox;
import com.evbedor.baby.ui.resources.adapter.SelectIndexAdapter;
import com.evbedor.baby.ui.resources.manager.SeriesDownT1VideoManage;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.media.video.jplayer.plugin.group.LandscapePG;

import java.util.ArrayList;

/**
 * @Description: 全屏模式下载面板
 */
public class SeriesDownLandT1VideoFrag extends BaseFragment
    implements View.OnClickListener, AdapterView.OnItemClickListener {

  /**
   * Pulling down loads the page before startPagerIndex, and pulling up loads the page after
   * endPagerIndex.
   */
  @BindView(R.id.listView) PullToRefreshListView mListView;
  @BindView(R.id.download_ll) LinearLayout mDownloadLL;
  @BindView(R.id.download_click) TextView mDownloadClick;
  private Unbinder mUnbinder;
  private ProgramDetailAdapter adapter;
  private ConnectivityManager connectMgr;
  /**
   * Shared state owner; it is package-private and set before onCreate, and it is never null
   * afterwards in this code.
   */
  SeriesDownT1VideoManage seriesDownManage;

  @BindView(R.id.top_back_iv) ImageView mTopBackImg;
  @BindView(R.id.top_title_first_tv) TextView mTopTitleFirstTxt;
  @BindView(R.id.top_title_second_tv) TextView mTopTitleSecondTxt;
  @BindView(R.id.select_index_rv) RecyclerView selectIndexRv;
  private SelectIndexAdapter selectIndexAdapter;

  //全屏播放控制面板
  private LandscapePG landscapePG;

  public void setSeriesManage(SeriesDownT1VideoManage seriesDownManage) {
    this.seriesDownManage = seriesDownManage;
  }

  public void setLandscapePG(LandscapePG landscapePG) {
    this.landscapePG = landscapePG;
  }

  /**
   * Arguments reach the manager only if it was already set, which newInstance does before the
   * fragment is attached.
   */
  @Override public void setArguments(Bundle args) {
    super.setArguments(args);
    if(null != this.seriesDownManage) {
      this.seriesDownManage.setArguments(args);
    }
  }

  public static SeriesDownLandT1VideoFrag newInstance(SeriesDownT1VideoManage seriesDownManage) {
    SeriesDownLandT1VideoFrag f = new SeriesDownLandT1VideoFrag();
    f.setSeriesManage(seriesDownManage);
    return f;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    // An existing list means the manager already holds loaded pages, so the initial load and the
    // page-index reset are skipped.
    if (seriesDownManage.mData != null && seriesDownManage.mData.size() > 0) {
      return;
    }
    // Fresh start: the window covers page 1 only, and the first page is appended, not prepended.
    seriesDownManage.startPagerIndex = 1;
    seriesDownManage.endPagerIndex = 1;
    seriesDownManage.isAddFirst = false;
    showProgressDialog();
    loadData(false, seriesDownManage.endPagerIndex, -1);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_series_down_land_t1_video, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mUnbinder = ButterKnife.bind(this, view);

    mTopTitleFirstTxt.setText("下载");
    // catListCount comes from the manager, which fills it elsewhere.
    mTopTitleSecondTxt.setText(String.format("课程已下载%d期", seriesDownManage.catListCount));

    mTopBackImg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Back delegates to the landscape control panel, so landscapePG must have been set via
        // setLandscapePG.
        landscapePG.showOrHideRightView(2, null);
      }
    });

    LinearLayoutManager lm = new LinearLayoutManager(getContext());
    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
    selectIndexRv.setLayoutManager(lm);
    selectIndexAdapter = new SelectIndexAdapter(getContext(), seriesDownManage);
    // The strip is registered on the same observable as the list, so any data change also redraws
    // the page blocks.
    seriesDownManage.adapterObservable.registerObserver(selectIndexAdapter);
    selectIndexRv.setAdapter(selectIndexAdapter);
    int space = getResources().getDimensionPixelSize(R.dimen.series_land_select_index_block_space);
    selectIndexRv.addItemDecoration(new SpaceItemDecoration(space));

    selectIndexAdapter.setOnItemClickListener(new SelectIndexAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int index) {
        // The tapped block stays disabled until the strip is rebound.
        v.setEnabled(false);
        //索引查询功能
        int startIndex = (int) v.getTag(R.id.pager_index);
        int pagerSize = (int) v.getTag(R.id.pager_size);
        seriesDownManage.startPagerIndex = startIndex;
        seriesDownManage.endPagerIndex = startIndex;
        selectIndexAdapter.notifyDataSetChanged();
        // Page 1 has no earlier page, so only pull-up is offered; other pages allow pulling in
        // both directions.
        if (seriesDownManage.startPagerIndex == 1) {
          mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else {
          mListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        showOrHideLoadingView(1);
        // isClear=true makes onNext empty the list first; pagerSize is accepted but loadData does
        // not send it.
        loadData(true, seriesDownManage.startPagerIndex, pagerSize);
        // Checked items belonged to the discarded list, so the counters are zeroed.
        resetDownloadInfo();
      }
    });
    adapter = new ProgramDetailAdapter(getActivity(), seriesDownManage.mData);
    seriesDownManage.adapterObservable.registerObserver(adapter);
    // Without a category id there is nothing to page, so pulling is turned off.
    if (TextUtils.isEmpty(seriesDownManage.catId)) {
      mListView.setMode(PullToRefreshBase.Mode.DISABLED);
    } else {
      mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener(this);
    mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Already at page 1: end the refresh animation at once and request nothing.
        if (seriesDownManage.startPagerIndex == 1) {
          mListView.onRefreshComplete();
          return;
        }
        // Example: window 3..5, pulling down sets startPagerIndex=2 and prepends page 2; the strip
        // is zero-based, so it scrolls to position 1.
        seriesDownManage.startPagerIndex--;
        seriesDownManage.isAddFirst = true;
        loadData(false, seriesDownManage.startPagerIndex, -1);
        selectIndexRv.scrollToPosition(seriesDownManage.startPagerIndex - 1);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
        // The index moves before the request; onError moves it back if the request fails.
        seriesDownManage.endPagerIndex++;
        seriesDownManage.isAddFirst = false;
        loadData(false, seriesDownManage.endPagerIndex, -1);
        selectIndexRv.scrollToPosition(seriesDownManage.endPagerIndex - 1);
      }
    });
    mDownloadLL.setOnClickListener(this);
    // The download button stays disabled until at least one item is checked.
    mDownloadLL.setEnabled(false);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    seriesDownManage.adapterObservable.unregisterObserver(adapter);
    mUnbinder.unbind();
  }

  /**
   * Re-syncs the button label and list with the manager's counters, for example when the panel
   * becomes visible again; isAdded guards against unbound views.
   */
  public void onSeriesActivated() {
    if (!isAdded()) return;
    if (seriesDownManage.downloadTotal > 0) {
      if (!mDownloadLL.isEnabled()) {
        mDownloadLL.setEnabled(true);
      }
      mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
    } else {
      if (mDownloadLL.isEnabled()) {
        mDownloadLL.setEnabled(false);
      }
      mDownloadClick.setText("开始下载");
    }
    if (null != adapter) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onClick(View v) {
    if (v == mDownloadLL) {
      // loginIfNeed returning true means the user was sent to log in, so nothing else happens.
      if (BaseApplication.getInstance().loginIfNeed()) {
        return;
      }
      final NetworkInfo info = connectMgr.getActiveNetworkInfo();
      if (info == null) {
        ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
        return;
      }
      // Mobile data needs explicit confirmation; Wi-Fi downloads start directly.
      if (info.getType() != ConnectivityManager.TYPE_WIFI) {
        AlertDialog tipDialog =
            new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg("现在是非WIFI网络,确定要下载吗?")
                .setNegativeButton("取消下载", null)
                .setPositiveButton("确定下载", new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    startDownload();
                  }
                });
        tipDialog.show();
      } else {
        startDownload();
      }
    }
  }

  /**
   * isClear replaces the list instead of extending it; pager is the page number; size is not used
   * in the request.
   */
  private void loadData(final boolean isClear, int pager, int size) {
    // Captured now so onError undoes the right index even if another pull changes isAddFirst
    // before the response.
    final boolean addFirst = seriesDownManage.isAddFirst;
    RetrofitMethods.getInstance().getNewsList(new ProgressSubscriber<ProgramDetailCategory>() {
      @Override public void onNext(ProgramDetailCategory model) {
        // Clearing happens before the view check, so the old data is dropped even when the view is
        // gone.
        if (isClear) {
          seriesDownManage.mData.clear();
        }
        // ButterKnife's unbind nulls bound fields, so a null list means onDestroyView already ran.
        if (null == mListView) return;
        if (model.list != null && model.list.size() != 0) {
          // This reads the manager's current flag, not the captured addFirst.
          if (seriesDownManage.isAddFirst) {
            seriesDownManage.mData.addAll(0, model.list);
          } else {
            seriesDownManage.mData.addAll(model.list);
          }
          seriesDownManage.adapterObservable.notifyDataSetChanged();
          mListView.onRefreshComplete();
          // Example: 20 rows shown and 10 prepended gives size 30 > 10, so selection 10 keeps the
          // previously top row in place.
          if (seriesDownManage.isAddFirst
              && seriesDownManage.mData.size() > model.list.size()) {
            mListView.getRefreshableView().setSelection(model.list.size());
          }
          if (seriesDownManage.startPagerIndex == 1) {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
          }
          selectIndexAdapter.notifyDataSetChanged();
        } else {
          ToastUtils.showShortToast("没有更多数据了");
          mListView.onRefreshComplete();
          if (null != adapter) {
            seriesDownManage.adapterObservable.notifyDataSetChanged();
          }
          // An empty page switches to pull-down only, so the user cannot keep pulling past the
          // end.
          mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        try {
          // Rollback: a failed prepend re-increments startPagerIndex and a failed append
          // decrements endPagerIndex; cleared loads (jumps, reloads) leave the window untouched.
          if (!isClear && addFirst) {
            seriesDownManage.startPagerIndex++;
          } else if (!isClear) {
            seriesDownManage.endPagerIndex--;
          }
          if (null != adapter) {
            seriesDownManage.adapterObservable.notifyDataSetChanged();
          }
          // This can throw after the view is destroyed; the catch swallows that.
          mListView.onRefreshComplete();
        } catch (Exception e1) {

        }
      }

      @Override public void onCompleted() {
        super.onCompleted();
        // Hides the overlay (type 2) that callers showed with type 1.
        showOrHideLoadingView(2);
      }
    }, seriesDownManage.catId, pager,
        seriesDownManage.isReverse ? "inputtime desc"
            : "inputtime asc");
  }

  /**
   * A play cost of 0 requires membership level 1 and otherwise offers an upgrade; -1 downloads
   * directly; any other value only shows an error toast.
   */
  private void startDownload() {
    if (seriesDownManage.getPlayCost() == 0) {
      if (!MembershipManager.getInstance().isMembership(1)) {
        AlertDialog tipDialog =
            new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg(SpannableUtils.setTextForeground("您需要成为VIP会员后才能下载", 5, 10, 0xfff35f13))
                .setNegativeButton("取消", null)
                .setPositiveButton("升级VIP", new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    VipHomeActivity.launch(getActivity());
                  }
                });
        tipDialog.show();
      } else {
        // With false, the paid-purchase branch of the overload is skipped and addDownload runs
        // directly.
        startDownload(false);
      }
    } else if (seriesDownManage.getPlayCost() == -1) {
      startDownload(false);
    } else {
      ToastUtils.showLongToast("下载出现异常");
    }
  }

  /**
   * When isCheckFlowerCost is true and paid ids exist, the checked paid items are bought via
   * costByNewsId; otherwise addDownload enqueues the selection, and both report back through
   * handler.
   */
  private void startDownload(boolean isCheckFlowerCost) {
    if (seriesDownManage.mData == null
        || seriesDownManage.mData.size() == 0) {
      ToastUtils.showShortToast("暂无下载内容");
    } else {
      if (seriesDownManage.idS.size() > 0 && isCheckFlowerCost) {
        // If the balance cannot cover downloadCost, the user may still confirm and attempt the
        // purchase.
        if (seriesDownManage.isAbilityBuy(seriesDownManage.downloadCost)) {
          seriesDownManage.costByNewsId(2,
              seriesDownManage.idS, 1, handler);
        } else {
          new AlertDialog(getActivity()).builder()
              .setTitle("提示")
              .setMsg("您的可可豆不足以购买您所勾选的课程,确定要下载吗?")
              .setNegativeButton("取消下载", null)
              .setPositiveButton("确定下载", new View.OnClickListener() {
                @Override public void onClick(View v) {
                  seriesDownManage.costByNewsId(2,
                      seriesDownManage.idS, 1, handler);
                }
              })
              .show();
        }
      } else {
        // The button and label reset here, and the overlay stays up until handler message 6
        // arrives.
        mDownloadLL.setEnabled(false);
        mDownloadClick.setText("开始下载");
        showOrHideLoadingView(1);
        this.seriesDownManage.addDownload(getActivity(), handler);
      }
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Header rows of the pull-to-refresh list shift positions; a negative result means a header
    // was tapped.
    position -= mListView.getRefreshableView().getHeaderViewsCount();
    if (position < 0 || null == getActivity()) return;
    // checkPlayWhetherFree decides whether this item may be selected, and may post to handler.
    if (seriesDownManage.checkPlayWhetherFree(getActivity(), handler, position)) {
      final ProgramDetailItem item = seriesDownManage.mData.get(position);
      // A non-zero app status marks an item already in the offline area, matching the disabled
      // state set in bindView.
      if (item.getAppStatus() != 0) {
        ToastUtils.showShortToast("离线专区已存在 请勿重复勾选");
        return;
      }
      if(6 == item.type) {
        ToastUtils.showShortToast("第三方课程,均不给予下载");
        return;
      }
      // Only rows built by ProgramDetailAdapter are toggled, and the item's isCheck flag is the
      // source of truth.
      if (view instanceof SeriesDownLandCheckBox) {
        item.isCheck = !item.isCheck;
        ((SeriesDownLandCheckBox) view).setChecked(item.isCheck, true);
        if (item.isCheck) {
          seriesDownManage.downloadTotal++;
          // After an increment this is normally positive; the else branch returns without touching
          // cost tracking.
          if (seriesDownManage.downloadTotal > 0) {
            if (!mDownloadLL.isEnabled()) {
              mDownloadLL.setEnabled(true);
            }
            mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
          }
          else {
            return;
          }
          //非免费新闻
          if (seriesDownManage.getPlayCost() != -1 && item.downloadcost > 0) {
            this.seriesDownManage.downloadCost += item.downloadcost;
            this.seriesDownManage.idS.add(item.id);
          }
        } else {
          seriesDownManage.downloadTotal--;
          if (seriesDownManage.downloadTotal <= 0) {
            if (mDownloadLL.isEnabled()) {
              mDownloadLL.setEnabled(false);
            }
            mDownloadClick.setText("开始下载");
          } else {
            mDownloadClick.setText(String.format("立即下载(%d)", seriesDownManage.downloadTotal));
          }
          //非免费新闻
          if (seriesDownManage.getPlayCost() != -1 && item.downloadcost > 0) {
            this.seriesDownManage.downloadCost -= item.downloadcost;
            // JsonArray holds JsonPrimitive elements, so the id is wrapped to match by equality on
            // removal.
            this.seriesDownManage.idS.remove(new JsonPrimitive(item.id));
          }
        }
      }
    }
  }

  /**
   * List adapter that builds each row as a SeriesDownLandCheckBox in code and binds it from the
   * shared list.
   */
  public class ProgramDetailAdapter extends MyBaseAdapter<ProgramDetailItem> {

    public ProgramDetailAdapter(Context context, ArrayList<ProgramDetailItem> data) {
      super(context, data);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        // Rows are created directly, so getLayoutId's -1 is never used for inflation here.
        convertView = new SeriesDownLandCheckBox(context);
      }
      // A failing bind is printed and the row is still returned, so one bad item does not break
      // the list.
      try {
        bindView(convertView, getItem(position), position);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return convertView;
    }

    @Override protected int getLayoutId() {
      return -1;
    }

    @Override protected void bindView(View view, ProgramDetailItem item, int position) {
      if (view instanceof SeriesDownLandCheckBox) {
        SeriesDownLandCheckBox checkBox = (SeriesDownLandCheckBox) view;
        // Splits on an ASCII or full-width colon; example: "第3期：Intro" becomes "3." + "Intro" =
        // "3.Intro", and a title without a colon shows position+1.
        String[] titleArray = item.title.split("[:：]");
        if (titleArray.length > 1) {
          checkBox.setTitle(
              titleArray[0].replace("第", "").replace("期", ".") + titleArray[1]);
        } else {
          checkBox.setTitle(position + 1 + "");
        }
        // Same rules as onItemClick: only items not yet offline and not type 6 are selectable.
        if (item.getAppStatus() == 0 && 6 != item.type) {
          checkBox.setEnabled(true);
        } else {
          checkBox.setEnabled(false);
        }
        // Marks the episode currently playing.
        if(item.id.equals(seriesDownManage.getCurPlayVID())) {
          checkBox.setSelected(true);
        }else{
          checkBox.setSelected(false);
        }
        // Recycled rows must take their check state from the item, not from the previous row.
        checkBox.setChecked(item.isCheck, false);
      }
    }
  }

  /**
   * Zeros the selection counters and starts a new id array; item isCheck flags are left as they
   * are.
   */
  public void resetDownloadInfo() {
    seriesDownManage.downloadTotal = 0;
    seriesDownManage.downloadCost = 0;
    seriesDownManage.idS = new JsonArray();
    mDownloadClick.setText("开始下载");
  }

  /**
   * 创建一个该任务处理的handler处理类
   */
  public Handler handler = new Handler(new Handler.Callback() {

    // Message 6 carries the number of tasks added in arg1; message 11111 carries a BuyCourseResult
    // after a payment.
    @Override public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case 6:
          showOrHideLoadingView(2);
          int success = msg.arg1;
          // Ids still left in idS are paid tasks that were not downloaded; the toast blames the
          // balance only when isAbilityBuy fails.
          if (seriesDownManage.idS.size() > 0) {
            if (seriesDownManage.isAbilityBuy(seriesDownManage.downloadCost)) {
              ToastUtils.showLongToast(
                  String.format("您有%d个收费任务未能成功下载,请重试", seriesDownManage.idS.size()));
            } else {
              ToastUtils.showLongToast(
                  String.format("您有%d个收费任务未能成功下载,可可豆不足", seriesDownManage.idS.size()));
            }
            mDownloadLL.setEnabled(true);
          } else {
            if (success == 0) {
              ToastUtils.showLongToast("您没有可下载的任务");
            } else {
              ToastUtils.showLongToast(String.format("%d个任务已加入到离线下载专区", success));
            }
          }
          if (success > 0 && null != adapter) {
            // Invalidation rebinds every row so newly downloaded items show as disabled.
            seriesDownManage.adapterObservable.notifyDataSetInvalidated();
          }
          return true;
        case 11111:  //支付完成,刷新数据
          if (msg.obj instanceof BuyCourseResult) {
            BuyCourseResult mBuyCourseResult = (BuyCourseResult) msg.obj;
            // A payment result that does not ask for a refresh leaves the list as it is.
            if (!mBuyCourseResult.isRefreshData) return true;
            // A successful purchase reloads from page 1 and replaces the list to pick up the new
            // statuses.
            seriesDownManage.startPagerIndex = 1;
            seriesDownManage.endPagerIndex = 1;
            loadData(true, seriesDownManage.startPagerIndex, -1);
          }
          return true;
      }
      return true;
    }
  });

  //加载下载列表过度动画框
  public void showOrHideLoadingView(int type) {
    // Without a control panel no overlay is shown.
    if (null != landscapePG) {
      landscapePG.rightView.showOrHideLoadingView(type);
    }
  }

  //item分隔线
  public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
      this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Add left margin to every item except the first
      if (parent.getChildLayoutPosition(view) != 0) {
        outRect.left = space;
      }
    }
  }

}
