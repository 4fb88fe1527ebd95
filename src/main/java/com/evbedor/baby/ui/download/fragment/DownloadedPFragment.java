/*
 * Lists the downloaded picture-book categories in a refreshable list and lets the user open one or
 * delete one or all of them. The list is loaded from the download database when the activity is
 * created, and again whenever a PDownloadMsg arrives on the EventBus. Each load or delete rebinds
 * or trims the adapter and then reports the row count to the ILoading listener under index 1,
 * which is this page's place in DownloadedTabFragment. Deletions go through a confirm dialog whose
 * button carries a position, where -1 means all. After a successful delete the adapter is changed
 * in place instead of being reloaded.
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
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.download.DownloadedPItemActivity;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.download.adapter.DownloadedPCatAdapter;
import com.evbedor.baby.ui.download.msg.PDownloadMsg;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.word.newword.ILoading;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedPFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, DownloadedTabFragment.RightMenuEvent, BaseRecyclerAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;


    /**
     * Created in onActivityCreated, so it is null before then; updateTabNum and deleteByPosition
     * check for that.
     */
    private DownloadedPCatAdapter pCatAdapter;
    /**
     * Optional listener that receives (1, count) after each load and delete; it may stay null.
     */
    private ILoading iLoading;

    public DownloadedPFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View newView = inflater.inflate(R.layout.fragment_downloaded_p, container, false);
        ButterKnife.bind(this, newView);
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the bound views exist.
        EventBus.getDefault().register(this);
        return newView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every finished picture-book download reloads the whole category list; the message content
     * itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadSuccessEvent(PDownloadMsg msg) {
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pCatAdapter = new DownloadedPCatAdapter();
        pCatAdapter.setOnItemClickListener(this);
        pCatAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(pCatAdapter);

        getData();
    }

    private void getData() {
        // The refresh layout is handed to the subscriber, so onNext only has to handle the result
        // list.
        PBookDownloadDbAdapter.getInstance().getCatListOrDownloadedAsync(new SwipeRefreshSubscriber<ArrayList<PictureBookHContent>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<PictureBookHContent> pictureBookHContents) {
                pCatAdapter.bindData(true, pictureBookHContents);
                // Refreshes visibility and the tab count after every full load.
                updateTabNum();
            }
        });
    }

    /**
     * 更新tab里面的数字
     */
    private void updateTabNum() {
        // The null check covers calls made before onActivityCreated has built the adapter.
        if (pCatAdapter != null) {
            // An empty result hides the list, for example after the last row is deleted and the
            // count is 0.
            mRecyclerView.setVisibility(pCatAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            if (iLoading != null) {
                // The count becomes the tab title suffix, so 3 rows give "英文绘本(3)" on the second
                // tab.
                iLoading.onSuccess(1, pCatAdapter.getCount());
            }
        }
    }

    /**
     * DownloadedTabFragment calls this right after construction, before the pager shows the page.
     */
    public void setOnLoadingListener(ILoading iLoading) {
        this.iLoading = iLoading;
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // Opens the detail screen for the category in the tapped row.
        DownloadedPItemActivity.launch(getActivity(), pCatAdapter.getItem(position));
    }


    @Override
    public void onRightMenuClick() {
        // Clearing the whole tab passes -1, which deleteByPosition treats as "all categories".
        new AlertDialog(getActivity()).builder()
                .setTitle("英文绘本")
                .setMsg("确定删除所有已下载数据？")
                .setPositiveButton("", new OnDeleteClickListener(-1))
                .setNegativeButton("", null).show();

    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        // A click on a child view inside a row asks to delete only that row's category.
        new AlertDialog(getActivity()).builder()
                .setTitle("英文绘本")
                .setMsg("确定删除当条已下载数据？")
                .setPositiveButton("", new OnDeleteClickListener(position))
                .setNegativeButton("", null).show();
    }

    /**
     * Remembers the position chosen when the dialog was built (-1 for all) and passes it on when
     * the positive button is pressed.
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
        // Positions at or past the end are dropped, for example position 2 with 2 rows. -1 always
        // passes this check, even when the count is 0.
        if (pCatAdapter == null || position >= pCatAdapter.getCount()) {
            return;
        }
        String catId = null;
        if (position < 0) {
            // The string "-1" is the category id sent to deletePBookCat to remove every downloaded
            // category.
            catId = "-1";
        } else {
            catId = pCatAdapter.getItem(position).catid;
        }
        ItemManager.getInstance().deletePBookCat(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The result mirrors the request: clear everything for -1, otherwise remove just
                // the one row. Then the tab count is updated.
                if (position < 0) {
                    pCatAdapter.clearData();
                } else {
                    pCatAdapter.removeItem(position);
                }
                updateTabNum();
                showToast("清除成功");
            }
        }, catId);
    }
}
