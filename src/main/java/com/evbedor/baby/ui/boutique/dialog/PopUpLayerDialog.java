/*
 * Shows a popup panel listing the programs of one category, lets the user tick items and queues
 * the ticked ones for offline download. builder() creates the PopupWindow once, binds the views,
 * wires the listeners and requests the first page. show() arms the download button, dims the host
 * window and opens the panel. loadData() fills either a grouped expandable adapter (dirType 2) or
 * a flat adapter (dirType 1). Item clicks, select-all and the download pass all share
 * downloadTotal, count and the items' isCheck flags. builder() must run before show() or
 * setTitle(), which skip their work while the popup or view holder is still null.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.dialog.SkinDialogManager;
import com.evbedor.baby.entity.IKekeAd;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.adapter.DoubleProgramAdapter;
import com.evbedor.baby.ui.boutique.adapter.ProgramRecyclerAdapter;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.resources.manager.DownLoadJsonManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the grouped adapter's item-click listener and as the refresh layout's refresh and
 * load-more listener, so clicks and paging for both adapters come back to this object.
 */
public class PopUpLayerDialog implements DoubleProgramAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Created on the first builder() call only, bound to the same inflated view that the popup was
     * built with.
     */
    ViewHolder mViewHolder;
    private AppCompatActivity mContext;
    private PopupWindow mDialog;
    LayoutInflater mLayoutInflater;
    private ProgressDialog progressDialog;
    /**
     * Page to request next. It starts at 1 and is raised only after a successful non-null
     * response, so a failed page is requested again on the next load-more.
     */
    private int pageIndex = 1;
    private DoubleProgramAdapter programRecyclerAdapter;
    private ProgramRecyclerAdapter singleRecyclerAdapter;
    private PlayCostDialog playCostManage;
    /**
     * Number of ticked items shown on the download button. Item clicks add or subtract 1,
     * select-all recomputes it, and the download result handler resets it to 0.
     */
    private int downloadTotal = 0;
    /**
     * 2 selects the grouped expandable list and 1 the flat list. Any other value still loads data
     * but fills no adapter.
     */
    int dirType;
    /**
     * Row count of the category, capped at 4000 in builder(); for example, 5200 becomes 4000.
     */
    int listCount;
    ProgramDetailCategory category;
    private ConnectivityManager connectMgr;

    /**
     * Only stores the arguments and creates the shared PlayCostDialog, which every loaded page
     * refills and both adapters receive. No views exist until builder() runs.
     */
    public PopUpLayerDialog(AppCompatActivity context, ProgramDetailCategory category, int dirType) {
        mContext = context;
        this.dirType = dirType;
        this.category = category;
        playCostManage = new PlayCostDialog(mContext);
        connectMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public PopUpLayerDialog builder() {
        View view = mLayoutInflater.inflate(R.layout.dialog_pop_up_layer, null);
        // 定义Dialog布局和参数
        if (mDialog == null) {
            //创建对象
            mDialog = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mDialog.setContentView(view);
            mDialog.setAnimationStyle(R.style.umeng_socialize_dialog_animations);
            //设置输入法模式
            mDialog.setFocusable(true);
            //设置触摸取消
            mDialog.setOutsideTouchable(true);

            // Restoring the alpha here covers every way of closing the panel: the close icon, the
            // cancel button, an outside touch and dis().
            mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    mContext.getWindow().setAttributes(lp);
                }
            });

        }
        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(view);
        }

        // Listeners are attached again on each builder() call. They are attached to the view
        // holder, which is kept from the first call.
        setBottomClickListener(mViewHolder);

        // Worked example: a rowcount of 4500 leaves listCount at 4000, and a rowcount of 120
        // leaves it at 120.
        listCount = category.rowcount;
        if (listCount > 4000) {
            listCount = 4000;
        }
        // The first load passes isClear true, so an existing adapter would be reset rather than
        // appended to.
        loadData(true, pageIndex);
        return this;
    }

    private void setBottomClickListener(ViewHolder mViewHolder) {
        // With no category, nothing is wired here, not even the refresh listener.
        if (category == null) {
            return;
        }
        mViewHolder.ivPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mViewHolder.btnCancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Select-all hands the new state and the current dirType to changeChecked, which updates
        // the checks, the counter and the button.
        mViewHolder.checkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeChecked(isChecked, dirType);
            }
        });

        mViewHolder.mSrLayout.setSuperRefreshLayoutListener(this);
    }

    /**
     * A null or empty title falls back to the default text. The title is applied only once
     * builder() has created the view holder; before that the call does nothing.
     */
    public PopUpLayerDialog setTitle(String title) {
        if (TextUtils.isEmpty(title) || title == null) {
            title = "标题";
        }

        if (mViewHolder != null) {
            mViewHolder.tvTitle.setText(title);
        }

        return this;
    }

    /**
     * ButterKnife fills each annotated field from the view with the matching id in the inflated
     * layout.
     */
    class ViewHolder {
        @BindView(R.id.check_select_all)
        CheckBox checkSelectAll;
        @BindView(R.id.btn_download)
        TextView btnDownload;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @BindView(R.id.sr_layout)
        RecyclerRefreshLayout mSrLayout;
        @BindView(R.id.btn_cancel_download)
        TextView btnCancelDownload;

        @BindView(R.id.iv_pop_close)
        AppCompatImageView ivPopClose;

        Unbinder unbinder;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onItemClick(View v, int pos, final int groupPos, int childPos, final Object item) {
        if (dirType != 2) {
            return;
        }
        ProgramDetailItem entity = (ProgramDetailItem) ((ExpandableGroup) programRecyclerAdapter.getGroups().get(groupPos)).getItems().get(childPos);
        if (entity.getAppStatus() == 6) {
            return;
        }
        entity.isCheck = !entity.isCheck;
        programRecyclerAdapter.notifyItemChanged(pos, 1);
        if (entity.isCheck) {
            downloadTotal += 1;
        } else {
            downloadTotal -= 1;
        }
        if (downloadTotal == 0) {
            mViewHolder.btnDownload.setBackgroundColor(mContext.getResources().getColor(R.color.alpha_orange));
        } else {
            mViewHolder.btnDownload.setBackgroundColor(mContext.getResources().getColor(R.color.load_orange));
        }
        mViewHolder.btnDownload.setText(String.format("下载（%d）", downloadTotal));
    }

    @Override
    public void onRefreshing() {
        mViewHolder.mSrLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        loadData(false, pageIndex);
    }

    /**
     * Returns early if builder() has not run or there is no category. The download listener is set
     * again on every show because startDownload() removes it.
     */
    public void show(View view) {
        if (mDialog == null) {
            return;
        }
        if (category == null) {
            return;
        }
        if (mViewHolder == null) {
            return;
        }
        mViewHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, the click does nothing.
                if (downloadTotal == 0) {
                    return;
                }
                NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();

                // A null active network means the device is offline, so only a toast is shown.
                if (networkInfo == null) {
                    ((BaseActivity) mContext).showToast("当前没有网络,请检查您的网络设置");
                    return;
                }

                //如果当前是WIFI连接，可以直接下载
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    dis();
                    startDownload();
                } else {
                    if (mContext != null) {
                        // On a non-WIFI network the download starts only after the user confirms.
                        // Cancel closes the dialog and leaves the selection as it is.
                        new AlertDialog(mContext).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?")
                                .setNegativeButton("取消下载", null)
                                .setPositiveButton("确定下载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dis();
                                        startDownload();
                                    }
                                }).show();
                    }
                }
            }
        });

        // Dims the host window while the panel is open. The dismiss listener set in builder() sets
        // it back to 1.0.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.8f;
        mContext.getWindow().setAttributes(lp);
        mDialog.showAsDropDown(view, 0, 0);
    }

    /**
     * Closes the popup if it exists, which also triggers the alpha restore in the dismiss
     * listener.
     */
    public void dis() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Requests page pagerIndex of the constructor's category, sorted by "inputtime asc" and tagged
     * with dirType. The RefreshSubscriber is handed the refresh layout. isClear decides whether an
     * existing adapter is reset (true) or appended to (false).
     */
    private void loadData(final boolean isClear, int pagerIndex) {
        RetrofitMethods.getInstance().getNewsList(
                new RefreshSubscriber<ProgramDetailCategory>(mViewHolder.mSrLayout) {
                    @Override
                    public void onNext(ProgramDetailCategory category) {
                        mViewHolder.mSrLayout.onComplete();
                        if (category == null) {
                            return;
                        }

                        // The row count passed here is capped at 4000, the same cap builder()
                        // applies.
                        playCostManage.setArguments(
                                category.playcost,
                                category.price,
                                category.catid,
                                category.channel,
                                category.total,
                                category.rowcount > 4000 ?
                                        4000 : category.rowcount, category.total);
                        pageIndex++;
                        if (dirType == 2) {
                            ArrayList<GroupGenre> genreList = getGroupGenreList(category.doubleList);
                            // The first page creates the adapter. Later pages either replace its
                            // data or append to it, depending on isClear.
                            if (programRecyclerAdapter == null) {
                                initAdapter(genreList);
                            } else if (isClear) {
                                programRecyclerAdapter.resetData(genreList);
                            } else {
                                programRecyclerAdapter.addAll(genreList);
                            }
                            // A page with fewer than 20 rows, or no list at all, ends paging. For
                            // example, 20 rows keep load-more enabled and 13 rows turn it off.
                            mViewHolder.mSrLayout.mHasMore = !(category.doubleList == null || category.doubleList.size() < 20);
                            // The check for already-downloaded items runs after the rows are in
                            // the adapter, so its callback can switch that adapter into edit mode.
                            checkDataDownload(category.doubleList);
                        } else if (dirType == 1) {
                            if (singleRecyclerAdapter == null) {
                                initSingleAdapter(category);
                                singleRecyclerAdapter.bindData(true, category.list);
                            } else {
                                if (isClear) {
                                    singleRecyclerAdapter.bindData(true, category.list);
                                } else {
                                    singleRecyclerAdapter.bindData(false, category.list);
                                }
                            }
                            mViewHolder.mSrLayout.mHasMore = !(category.list == null || category.list.size() < 20);
                            // Passes state 2 while more pages remain and 1 otherwise.
                            singleRecyclerAdapter.setState(mViewHolder.mSrLayout.mHasMore ? 2 : 1, true);
                            checkSingleDataDownload(category.list);
                        }
                    }

                    private void initSingleAdapter(ProgramDetailCategory category) {
                        // The flat list's click handler follows the grouped one: it skips
                        // non-ProgramDetailItem rows and status-6 items, flips isCheck and adjusts
                        // downloadTotal by 1. Here only the button label is updated.
                        singleRecyclerAdapter = new ProgramRecyclerAdapter(mContext, playCostManage,
                                category.isPicture, category.type, true);
                        mViewHolder.mRecyclerView.setAdapter(singleRecyclerAdapter);
                        singleRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewType, View v, final int position) {
                                IKekeAd object = singleRecyclerAdapter.getItem(position);
                                if (!(object instanceof ProgramDetailItem)) {
                                    return;
                                }
                                ProgramDetailItem entity = (ProgramDetailItem) object;
                                if (entity.getAppStatus() == 6) {
                                    return;
                                }
                                entity.isCheck = !entity.isCheck;
                                singleRecyclerAdapter.notifyItemChanged(position, 1);
                                if (entity.isCheck) {
                                    downloadTotal += 1;
                                } else {
                                    downloadTotal -= 1;
                                }

                                mViewHolder.btnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mViewHolder.mSrLayout.onComplete();
                        try {
                            if (programRecyclerAdapter != null) {
                                programRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (singleRecyclerAdapter != null) {
                                singleRecyclerAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                category.catid,
                pagerIndex,
                "inputtime asc", dirType);
    }

    /**
     * 单个的下载检测
     */
    private void checkSingleDataDownload(ArrayList<ProgramDetailItem> entityList) {
        // Asks ItemManager to check the download state of this page's flat items off the caller.
        // When a result arrives, the flat adapter is put into edit mode if it still exists.
        ItemManager.getInstance().simpleCheckProgramDownloadAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (singleRecyclerAdapter != null) {
                    singleRecyclerAdapter.setEditMode(true);
                }
            }
        }, entityList);
    }

    private void checkDataDownload(ArrayList<DoubleListParent> entityList) {
        // Grouped-list counterpart of checkSingleDataDownload: checks the page's parent entries
        // asynchronously and then puts the grouped adapter into edit mode.
        ItemManager.getInstance().simpleCheckProgramDownloadDoubleListAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (programRecyclerAdapter != null) {
                    programRecyclerAdapter.setEditMode(true);
                }
            }
        }, entityList);
    }

    /**
     * Turns each parent entry into a group with the same title and children and with id taken from
     * fid, keeping the order. The list must not be null, since the loop reads it directly.
     */
    private ArrayList<GroupGenre> getGroupGenreList(List<DoubleListParent> list) {
        ArrayList<GroupGenre> genreList = new ArrayList<>();
        for (DoubleListParent entity : list) {
            GroupGenre genre = new GroupGenre(entity.title, entity.child_arr);
            genre.id = entity.fid;
            genreList.add(genre);
        }
        return genreList;
    }

    /**
     * Uses the constructor category's type and registers this object for child clicks. It then
     * expands the first group, so the list opens with group 0 visible.
     */
    private void initAdapter(ArrayList<GroupGenre> genreList) {
        programRecyclerAdapter = new DoubleProgramAdapter(mContext, genreList, playCostManage,
                category.type, true);
        programRecyclerAdapter.setOnItemClickListener(this);
        mViewHolder.mRecyclerView.setAdapter(programRecyclerAdapter);
        programRecyclerAdapter.toggleGroup(0);
    }

    /**
     * Number of ticked items handled in the last download pass. It is written on the computation
     * thread by the task builders, read in the main-thread onNext, and then reset to 0.
     */
    int count = 0;

    private void startDownload() {
        // Removing the listener blocks a second pass from repeated taps. show() sets it again the
        // next time the panel opens.
        mViewHolder.btnDownload.setOnClickListener(null);
        // Task creation runs on the computation thread and the result is delivered on the main
        // thread. onStart shows the progress dialog on the subscribing thread, which is the
        // click's thread.
        Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int cost;
                // Only dirType 1 takes the flat-list builder. Every other value goes to
                // addDownloadTask, which itself branches on dirType.
                if (dirType == 1) {
                    cost = addDownloadTaskSingleList();
                } else {
                    cost = addDownloadTask();
                }
                subscriber.onNext(cost);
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
            public void onError(Throwable throwable) {
                dismissDownloadDialog();
            }

            @Override
            public void onNext(Integer countCost) {
                // A positive cost reports how many paid items could not be downloaded. Otherwise a
                // count of 0 gives the "no tasks" toast; for example, a count of 3 reports that 3
                // tasks were added.
                if (countCost > 0) {
                    ToastUtils.showLongToast(String.format(Locale.getDefault(), "勾选的课程中有%d个收费课程不能成功下载", countCost));
                } else {
                    if (count == 0) {
                        ToastUtils.showLongToast("您没有可下载的任务");
                    } else {
                        ToastUtils.showLongToast(String.format(Locale.getDefault(), "%d个任务已加入到离线下载专区", count));
                    }
                }
                // After reporting, the counters and label are reset. Both adapters are redrawn so
                // the cleared isCheck flags show.
                count = 0;
                downloadTotal = 0;
                mViewHolder.btnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                if (singleRecyclerAdapter != null) {
                    singleRecyclerAdapter.notifyDataSetChanged();
                }

                if (programRecyclerAdapter != null) {
                    programRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showDownloadProgressDialog() {
        // The dialog is built lazily, once, and cannot be cancelled, so the user waits until the
        // pass finishes.
        if (progressDialog == null) {
            progressDialog = SkinDialogManager.getProgressDialog(mContext);
            progressDialog.setMessage("正在处理中,请稍后....");
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
    }

    private void dismissDownloadDialog() {
        // Runs on both completion and error. It dismisses the dialog only if it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 单个列表
     */
    private int addDownloadTaskSingleList() {
        // Builds a download Category record from the loaded category and saves it before any item.
        // Each ticked flat-list item is then unticked, tagged with catId and dispatched by type.
        // Every ticked ProgramDetailItem adds 1 to count, whatever branch it takes. Always returns
        // 0.
        Category category = new Category();
        category.id = this.category.catid;
        category.title = this.category.channel;
        category.icon = this.category.lmpic;

        category.total = this.category.num;
        category.examType = this.category.exam_type;

        category.downloadCount = 0;
        category.playCost = this.category.playcost;
        category.price = (int) this.category.price;
        category.catListCount = this.category.rowcount;
        category.isFinish = this.category.isFinish;

        // The category type comes from the first row. Any exception while reading it is only
        // printed and leaves the type unset.
        try {
            IKekeAd item = singleRecyclerAdapter.getItem(0);
            if (item instanceof ProgramDetailItem) {
                ProgramDetailItem entity = (ProgramDetailItem) item;
                category.type = entity.type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(category);
        count = 0;
        for (IKekeAd node : singleRecyclerAdapter.getData()) {
            if (!(node instanceof ProgramDetailItem)) {
                continue;
            }

            ProgramDetailItem data = (ProgramDetailItem) node;
            if (!data.isCheck) {
                continue;
            }
            data.isCheck = false;
            data.catId = this.category.catid;
            // A type 1 item with no download address gets status 6 and is saved, and only a JSON
            // task is queued. When that task succeeds, the category's download count is updated
            // for the returned id.
            if (data.type == 1 && TextUtils.isEmpty(data.download)) {
                data.setAppStatus(6);
                ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
                DownLoadJsonManager.getInstance().addDownloadTask(data.id, data.catId, new DownLoadJsonManager.DownLoadListener() {
                    @Override
                    public void onSuccess(String id) {
                        ProgramDownloadDbAdapter.getInstance().updateCategoryDownCount(id);
                    }
                });
            } else {
                // Type 6 items get status 6 and are saved without a file download. Other items get
                // a relative address prefixed with Address.downLoadUrl; for example, "a/b.mp3"
                // becomes downLoadUrl + "a/b.mp3".
                if (data.type == 6) {
                    data.setAppStatus(6);
                    ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
                } else {
                    if (!ShareManager.isHttp(data.download)) {
                        data.download = Address.downLoadUrl + data.download;
                    }
                }

                // Items not marked 6 get status 1 and a save path made from the item id. For
                // example, type 5 with id 42 saves to savePath/42.mp4, and type 3 with the same id
                // to savePath/42.mp3. The file download starts and the item is saved.
                if (data.getAppStatus() != 6) {
                    data.setAppStatus(1);
                    if (data.type == 5 || data.type == 6) {
                        data.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + data.id + ".mp4");
                    } else {
                        data.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + data.id + ".mp3");
                    }

                    DownLoadManager.getInstance().startDownload(data);
                    ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
                }

                // Every item outside the empty type 1 case also gets a JSON task, with no category
                // id and no listener.
                DownLoadJsonManager.getInstance().addDownloadTask(data.id, null, null);
            }

            count++;
        }

        return 0;
    }

    private int addDownloadTask() {
        // Resets count, builds the same Category record as the flat builder and hands each
        // ProgramDetailItem to simpleItemAddDownLoadTask, which skips unticked ones. Only the
        // dirType 2 branch saves the category record. Always returns 0.
        count = 0;
        Category category = new Category();
        category.id = this.category.catid;
        category.title = this.category.channel;
        category.icon = this.category.lmpic;

        category.total = this.category.num;
        category.examType = this.category.exam_type;

        category.downloadCount = 0;
        category.playCost = this.category.playcost;
        category.price = (int) this.category.price;
        category.catListCount = this.category.rowcount;
        category.isFinish = this.category.isFinish;

        if (dirType == 2) {
            try {
                // The category type comes from the first child of the first group. Any exception
                // while reading it is only printed.
                Object item = ((ExpandableGroup) programRecyclerAdapter.getGroups().get(0)).getItems().get(0);
                if (item instanceof ProgramDetailItem) {
                    ProgramDetailItem entity = (ProgramDetailItem) item;
                    category.type = entity.type;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(category);

            // Walks every child of every group, expanded or not, so items ticked through
            // select-all are included.
            for (ExpandableGroup<?> node : programRecyclerAdapter.getGroups()) {
                for (Object item : node.getItems()) {
                    if (!(item instanceof ProgramDetailItem)) {
                        continue;
                    }

                    simpleItemAddDownLoadTask((ProgramDetailItem) item);
                }
            }
        } else if (dirType == 1) {
            try {
                IKekeAd item = singleRecyclerAdapter.getItem(0);
                if (item instanceof ProgramDetailItem) {
                    ProgramDetailItem entity = (ProgramDetailItem) item;
                    category.type = entity.type;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            for (IKekeAd node : singleRecyclerAdapter.getData()) {
                if (!(node instanceof ProgramDetailItem)) {
                    continue;
                }

                simpleItemAddDownLoadTask((ProgramDetailItem) node);
            }
        }

        return 0;
    }

    private void simpleItemAddDownLoadTask(ProgramDetailItem data) {
        // Applies the same per-item rules as the flat builder's loop, and only to ticked items.
        if (!data.isCheck) {
            return;
        }
        data.isCheck = false;
        data.catId = this.category.catid;

        // When the isXuesi flag is set and the item has a backupurl, that address replaces
        // download before the type checks. A type 1 item with an empty download but a backupurl
        // therefore takes the file-download path.
        if (BaseApplication.isXuesi && !TextUtils.isEmpty(data.backupurl)) {
            data.download = data.backupurl;
        }


        if (data.type == 1 && TextUtils.isEmpty(data.download)) {
            data.setAppStatus(6);
            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
            DownLoadJsonManager.getInstance().addDownloadTask(data.id, data.catId, new DownLoadJsonManager.DownLoadListener() {
                @Override
                public void onSuccess(String id) {
                    ProgramDownloadDbAdapter.getInstance().updateCategoryDownCount(id);
                }

            });
        } else {
            if (data.type == 6) {
                data.setAppStatus(6);
                ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
            } else {
                if (!ShareManager.isHttp(data.download)) {
                    data.download = Address.downLoadUrl + data.download;
                }
            }

            if (data.getAppStatus() != 6) {
                data.setAppStatus(1);

                if (data.type == 5 || data.type == 6) {
                    data.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + data.id + ".mp4");
                } else {
                    data.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + data.id + ".mp3");
                }

                DownLoadManager.getInstance().startDownload(data);
                ProgramDownloadDbAdapter.getInstance().saveDownloadItems(data);
            }
            //非文本额外的逻辑
            DownLoadJsonManager.getInstance().addDownloadTask(data.id, null, null);
        }
        count++;
    }

    /**
     * Updates the select-all label and button colour, ticks or unticks every selectable item, and
     * sets downloadTotal to the item total minus skipped entries. For example, groups of 3 and 2
     * items with one status-6 item give 5 - 1 = 4. When unticking, skipped entries push the 0
     * below zero, which the clamp sets back to 0.
     */
    private void changeChecked(final boolean isChecked, int dirType) {
        if (isChecked) {
            mViewHolder.checkSelectAll.setText("取消全选");
            mViewHolder.btnDownload.setBackgroundColor(mContext.getResources().getColor(R.color.load_orange));
        } else {
            mViewHolder.checkSelectAll.setText("全选");
            mViewHolder.btnDownload.setBackgroundColor(mContext.getResources().getColor(R.color.alpha_orange));
        }
        if (dirType == 2) {
            // With no adapter or no rows, only the label and colour change and downloadTotal keeps
            // its value.
            if (programRecyclerAdapter == null || programRecyclerAdapter.getItemCount() == 0) {
                return;
            }
            if (isChecked) {
                int size = 0;
                for (ExpandableGroup node : programRecyclerAdapter.getGroups()) {
                    size += node.getItems().size();
                }
                downloadTotal = size;
            } else {
                downloadTotal = 0;
            }

            for (ExpandableGroup<?> node : programRecyclerAdapter.getGroups()) {
                for (Object o : node.getItems()) {
                    if (!(o instanceof ProgramDetailItem)) {
                        downloadTotal -= 1;
                        continue;
                    }

                    ProgramDetailItem data = (ProgramDetailItem) o;
                    if (data.getAppStatus() == 6) {
                        downloadTotal -= 1;
                        continue;
                    }
                    data.isCheck = isChecked;
                }
            }
            // Rebinds all rows with payload 1 so the check boxes redraw.
            programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
            if (downloadTotal < 0) {
                downloadTotal = 0;
            }

            mViewHolder.btnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
        } else if (dirType == 1) {
            if (singleRecyclerAdapter == null || singleRecyclerAdapter.getItemCount() == 0) {
                return;
            }
            // The flat total starts from getCount() and is reduced for each skipped entry.
            downloadTotal = isChecked ? singleRecyclerAdapter.getCount() : 0;

            //列表课程数太多，一半做，一半开任务，太耗性能
            if (singleRecyclerAdapter.getCount() < 100) {
                // Lists under 100 rows are handled inline on the main thread.
                for (IKekeAd node : singleRecyclerAdapter.getData()) {

                    if (!(node instanceof ProgramDetailItem)) {
                        downloadTotal -= 1;
                        continue;
                    }

                    ProgramDetailItem data = (ProgramDetailItem) node;
                    if (data.getAppStatus() == 6) {
                        downloadTotal -= 1;
                        continue;
                    }
                    data.isCheck = isChecked;
                }
                singleRecyclerAdapter.notifyItemRangeChanged(0, singleRecyclerAdapter.getItemCount(), 1);
                if (downloadTotal < 0) {
                    downloadTotal = 0;
                }

                mViewHolder.btnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
            } else {
                // Larger lists are ticked on the computation thread, and the label is updated on
                // the main thread. In this loop only status-6 items reduce downloadTotal; for
                // example, 150 ticked items with 10 marked 6 give 140.
                Observable.just(isChecked).map(new Func1<Boolean, Void>() {
                    @Override
                    public Void call(Boolean isChecked) {
                        for (IKekeAd node : singleRecyclerAdapter.getData()) {
                            if (!(node instanceof ProgramDetailItem)) {
                                continue;
                            }

                            ProgramDetailItem data = (ProgramDetailItem) node;
                            if (data.getAppStatus() == 6) {
                                downloadTotal -= 1;
                                continue;
                            }
                            data.isCheck = isChecked;
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>(){

                    @Override
                    public void onNext(Void aVoid) {

                        singleRecyclerAdapter.notifyItemRangeChanged(0, singleRecyclerAdapter.getItemCount(), 1);
                        if (downloadTotal < 0) {
                            downloadTotal = 0;
                        }

                        mViewHolder.btnDownload.setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                    }
                });
            }
        }
    }
}
