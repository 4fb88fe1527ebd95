/*
 * Lists downloaded resource-program categories and supports opening a category, deleting one, or
 * clearing all of them. It reuses the picture-book page's layout and follows the same flow, with
 * count index 0. The first load in onActivityCreated uses a SwipeRefreshSubscriber tied to the
 * refresh layout. Reloads triggered by a ProgramDownloadMsg on the EventBus use a SimpleSubscriber
 * instead. Both subscribers bind the result, hide the list when it is empty and report
 * categories.size() to the ILoading listener. Deletes are confirmed in a dialog, keyed by position
 * with -1 for all, and applied to the adapter locally before the count is reported again.
 */
package com.evbedor.baby.ui.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.DownloadedRItemActivity;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.download.adapter.DownloadedRCatAdapter;
import com.evbedor.baby.ui.download.msg.ProgramDownloadMsg;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.word.newword.ILoading;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedRFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, DownloadedTabFragment.RightMenuEvent, BaseRecyclerAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;


    /**
     * Null until onActivityCreated; deleteByPosition checks for that.
     */
    private DownloadedRCatAdapter rCatAdapter;
    /**
     * Optional listener that gets (0, count), index 0 being this page's place in
     * DownloadedTabFragment.
     */
    private ILoading iLoading;


    public DownloadedRFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is shared with DownloadedPFragment, so the same recycler_view and sr_layout
        // ids bind here.
        View newView = inflater.inflate(R.layout.fragment_downloaded_p, container, false);
        ButterKnife.bind(this, newView);
        EventBus.getDefault().register(this);
        return newView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccessEvent(ProgramDownloadMsg msg) {
        // Passing false means a reload triggered by a finished download uses the subscriber that
        // is not tied to the refresh layout.
        getData(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rCatAdapter = new DownloadedRCatAdapter();
        rCatAdapter.setOnItemClickListener(this);
        rCatAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(rCatAdapter);

        getData(true);
    }


    /**
     * isShowProgress only chooses which subscriber type receives the result; the two onNext bodies
     * are identical.
     */
    private void getData(boolean isShowProgress) {
        rx.Subscriber<ArrayList<Category>> subscriber;
        if (isShowProgress) {
            subscriber = new SwipeRefreshSubscriber<ArrayList<Category>>(mSrLayout) {
                @Override
                public void onNext(ArrayList<Category> categories) {
                    rCatAdapter.bindData(true, categories);
                    mRecyclerView.setVisibility(rCatAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                    if (iLoading != null) {
                        // Reports the size of the loaded list, so 5 categories make the first tab
                        // read "海量资源(5)".
                        iLoading.onSuccess(0, categories.size());
                    }
                }
            };
        } else {
            subscriber = new SimpleSubscriber<ArrayList<Category>>() {
                @Override
                public void onNext(ArrayList<Category> categories) {
                    rCatAdapter.bindData(true, categories);
                    mRecyclerView.setVisibility(rCatAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                    if (iLoading != null) {
                        iLoading.onSuccess(0, categories.size());
                    }
                }
            };
        }
        // Both branches run the same database query; only the subscriber differs.
        ProgramDownloadDbAdapter.getInstance().getAllCategoryInfoWhereCount0Async(subscriber);
    }

    public void setOnLoadingListener(ILoading iLoading) {
        this.iLoading = iLoading;
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // Opens the detail screen for the category in the tapped row.
        DownloadedRItemActivity.launch(getActivity(), rCatAdapter.getItem(position));
    }


    @Override
    public void onRightMenuClick() {
        // The tab-wide clear uses position -1, which deleteByPosition turns into category id "-1".
        new AlertDialog(getActivity()).builder()
                .setTitle("海量资源")
                .setMsg("确定删除所有已下载数据？")
                .setPositiveButton("", new OnDeleteClickListener(-1))
                .setNegativeButton("", null)
                .show();

    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        // A click on a child view inside a row targets only that row's category.
        new AlertDialog(getActivity()).builder()
                .setTitle("海量资源")
                .setMsg("确定删除该条已下载数据？")
                .setPositiveButton("", new OnDeleteClickListener(position))
                .setNegativeButton("", null)
                .show();
    }

    /**
     * Holds the position chosen when the dialog was built and passes it to deleteByPosition on
     * confirm.
     */
    private class OnDeleteClickListener implements View.OnClickListener {

        private final int position;

        OnDeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            deleteByPosition(this.position);

        }
    }

    private void deleteByPosition(final int position) {
        // Out-of-range positions are ignored, for example position 4 with 4 rows. -1 always passes
        // this check.
        if (rCatAdapter == null || position >= rCatAdapter.getCount()) {
            return;
        }
        String catId = null;
        if (position < 0) {
            catId = "-1";
        } else {
            // Program categories are keyed by their id field, whereas picture-book categories use
            // catid.
            catId = rCatAdapter.getItem(position).id;
        }
        ItemManager.getInstance().deleteProgramCat(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // On success the adapter is trimmed to match the request instead of being reloaded
                // from the database.
                if (position < 0) {
                    rCatAdapter.clearData();
                } else {
                    rCatAdapter.removeItem(position);
                }
                // Repeats the visibility and count update done after a load, using the adapter's
                // new count.
                mRecyclerView.setVisibility(rCatAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                if (iLoading != null) {
                    iLoading.onSuccess(0, rCatAdapter.getCount());
                }
                showToast("清除成功");
            }
        }, catId);
    }
}
