/*
 * Shows download items in a RecyclerView, each row with a title, a linear and a round progress
 * bar, status text, and a checkbox while in edit mode. Each row is drawn from its item's status
 * code: 1 and 3 show the downloading look and start the download with the row's holder registered
 * as listener, 4 is paused, 5 failed and 6 succeeded. Taps on the round bar and the bulk methods
 * startAll and pauseAll move items between these codes and write the new codes to the download
 * database. Progress, size, success and failure callbacks from DownLoadManager update the items,
 * and a successful download removes its item. deleteSelect deletes checked items off the main
 * thread, then removes their rows and ends edit mode.
 */
package com.evbedor.baby.ui.download.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.widget.RoundProgressBar;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadingRAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> implements
        CompoundButton.OnCheckedChangeListener {

    private boolean isEditMode;
    private ItemChangeListener itemChangeListener;

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Only a real change redraws every row, which shows or hides all checkboxes at once.
     */
    public void setEditMode(boolean editMode) {
        if (this.isEditMode != editMode) {
            this.isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_downloading_r;
    }

    /**
     * The listener is told on each call that finds an empty list, and the list may ask for the
     * count many times, so onItemCount0 can fire repeatedly.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (count == 0 && itemChangeListener != null) {
            itemChangeListener.onItemCount0();
        }
        return count;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // special view types are created by the base adapter
        if (viewType == -2 || viewType == -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Every other view type gets this adapter's ViewHolder, which is what lets onBindHolder
        // draw download state.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(bindView(viewType), parent, false));
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem entity, int position) {
        // Clears the listener registered under this item's download key before binding; download()
        // registers this holder again if the status is 1 or 3.
        if (!TextUtils.isEmpty(entity.download)) {
            DownLoadManager.getInstance().unregisterReceivedNotifyListener(entity.download);
        }
        CheckBox mCb = (CheckBox) holder.obtainView(R.id.checkBox);
        if (isEditMode) {
            mCb.setVisibility(View.VISIBLE);
            // The listener is removed first so that setting the state of a recycled checkbox does
            // not fire onCheckedChanged and overwrite isCheck through an old position tag.
            mCb.setOnCheckedChangeListener(null);
            mCb.setChecked(entity.isCheck);
            // onCheckedChanged reads this tag to find which item the box belongs to.
            mCb.setTag(position);
            mCb.setOnCheckedChangeListener(this);
        } else {
            mCb.setVisibility(View.GONE);
        }


        holder.setText(R.id.app_title, entity.title);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setDownloadStatus(entity);
        }

    }

    /**
     * Failed (5) and paused (4) items become 1 and their rows are redrawn; the download itself
     * starts when a row is bound again, because setDownloadStatus calls download() for status 1.
     * For statuses [4, 3, 5], the first and third ids are written with status 1.
     */
    public void startAll() {
        if (dataList.size() > 0) {
            ArrayList<String> downLoadList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                ProgramDetailItem item = dataList.get(i);
                if (item.getAppStatus() == 5
                        || item.getAppStatus() == 4) {
                    item.setAppStatus(1);
                    downLoadList.add(item.id);
                    notifyItemChanged(i);
                }
            }

            // Runs even when no item qualified, with an empty id list.
            ProgramDownloadDbAdapter.getInstance().
                    updateDownloadMultiStatusOfId(1, downLoadList);
        }

    }

    /**
     * Items at 1 or 3 become 4, and unlike startAll, each download is stopped directly here, not
     * on rebind.
     */
    public void pauseAll() {
        if (dataList.size() > 0) {
            ArrayList<String> downLoadList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                ProgramDetailItem item = dataList.get(i);
                if (item.getAppStatus() == 3
                        || item.getAppStatus() == 1) {
                    item.setAppStatus(4);
                    downLoadList.add(item.id);
                    DownLoadManager.getInstance().stopDownload(item.download);
                    notifyItemChanged(i);
                }
            }
            ProgramDownloadDbAdapter.getInstance().updateDownloadMultiStatusOfId(
                    4, downLoadList);
        }
    }

    /**
     * Sets the same flag on every item; the checkboxes only show it while in edit mode.
     */
    public void selectAll(boolean currentAllSelectState) {
        for (ProgramDetailItem m : dataList) {
            m.isCheck = currentAllSelectState;
        }
        notifyDataSetChanged();
    }

    public void deleteSelect() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Walks from the end so that indexes already emitted stay valid as rows are
                // removed: with items 1 and 3 checked, it emits 3 and then 1, and removing 3 first
                // leaves index 1 on the same item.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    ProgramDetailItem item = dataList.get(i);
                    if (item.isCheck) {
                        ItemManager.getInstance().deleteMp3Info(item);
                        subscriber.onNext(i);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // Each emitted index is removed on the main thread, in the descending
                        // order it was emitted.
                        removeItem(integer.intValue());
                    }

                    @Override
                    public void onCompleted() {
                        if (itemChangeListener != null) {
                            itemChangeListener.cancelEditMode();
                        } else {
                            setEditMode(false);
                        }
                    }
                });
    }

    /**
     * Only the first item with this id is marked 6 and then removed; if none matches, nothing
     * happens.
     */
    private void removeItemById(String id) {
        ArrayList<ProgramDetailItem> items = getData();
        for (int i = 0; i < items.size(); i++) {
            ProgramDetailItem itemEntity = items.get(i);
            if (itemEntity.id.equals(id)) {
                itemEntity.setAppStatus(6);
                removeItem(i);
                break;
            }
        }
    }

    /**
     * 通过ID获取下载任务
     */
    private ProgramDetailItem getItemById(String id) {
        // Linear search where the first equal id wins; null means no item matched, and callers
        // check for it.
        for (ProgramDetailItem item : getData()) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }


    /**
     * The tag is the position set in onBindHolder; a missing tag or a failing getItem is printed
     * and the change is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            ProgramDetailItem item = getItem((Integer) buttonView.getTag());
            item.isCheck = isChecked;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts both as a row view and as a DownLoadManager listener; entity is the item last bound,
     * and a callback whose key differs from entity.id is applied to the item with that id instead.
     */
    class ViewHolder extends BaseRecyclerAdapter.ViewHolder implements DownLoadManager.MultiDownLoadListener {

        @BindView(R.id.rate_txt)
        TextView mRateTxt;

        @BindView(R.id.speed_txt)
        TextView mSpeedTxt;

        @BindView(R.id.progress_id)
        ProgressBar mProgressId;

        @BindView(R.id.click_progress)
        RoundProgressBar mClickProgress;

        @BindView(R.id.downLoad_text)
        TextView mDownLoadText;

        ProgramDetailItem entity;

        /**
         * Both bars use a 0 to 100 scale, the same as the percent in mRateTxt, and taps on the
         * round bar go to onClick.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mClickProgress.setOnClickListener(this);
            mProgressId.setMax(100);
            mClickProgress.setMax(100);
        }

        /**
         * Case 6 sets only the speed text and leaves the button background and label as they were.
         * Since setDownloadedSize also comes here with status 3, download() runs again on each
         * progress update.
         */
        private void setDownloadStatus() {
            int downLoadStatus = entity.getAppStatus();
            switch (downLoadStatus) {
                case 1:
                case 3: {
                    mSpeedTxt.setText(entity.getProgressText());
                    mClickProgress.setBackgroundResource(R.drawable.btn_app_purse);
                    mDownLoadText.setText("暂停");
                    download();
                    break;
                }
                case 4: {
                    mClickProgress.setBackgroundResource(R.drawable.btn_app_start);
                    mSpeedTxt.setText("已暂停");
                    mDownLoadText.setText("继续");
                    break;
                }
                case 5: {
                    mSpeedTxt.setText("下载失败");
                    mDownLoadText.setText("继续");
                    mClickProgress.setBackgroundResource(R.drawable.btn_app_start);
                    break;
                }
                case 6: {
                    mSpeedTxt.setText("下载成功");
                    break;
                }
                default: {
                    mSpeedTxt.setText("");
                    mDownLoadText.setText("继续");
                    mClickProgress.setBackgroundResource(R.drawable.btn_app_start);
                    break;
                }
            }

            setProgress();
        }

        /**
         * The item is stored before drawing, because onClick and the download callbacks read this
         * field.
         */
        private void setDownloadStatus(ProgramDetailItem entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Registers this holder under the download key, with the item id as the key passed back in
         * callbacks, then starts the download; nothing happens when the key is empty, and
         * exceptions are printed.
         */
        private void download() {
            try {
                if (!TextUtils.isEmpty(entity.download) && !TextUtils.isEmpty(entity.download)) {
                    DownLoadManager.getInstance().registerReceivedNotifyListener(entity.download,
                            this, entity.id);

                    DownLoadManager.getInstance().startDownload(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * One value drives both bars and the text; for example, 42 sets both bars to 42 of 100 and
         * shows "42%".
         */
        private void setProgress() {
            try {

                int rate = entity.getProgress();
                mProgressId.setProgress(rate);
                mClickProgress.setProgress(rate);
                mRateTxt.setText(rate + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Taps on other views go to the base click. On the round bar: 0 becomes 1 without a
         * database write; 1 or 3 becomes 4, saving status and progress before stopping; 4 or 5
         * becomes 1 and is saved, and redrawing restarts it; 7 falls through to the base click;
         * other codes do nothing.
         */
        @Override
        public void onClick(View view) {

            if (view.getId() != R.id.click_progress) {
                super.onClick(view);
                return;
            }
            int downLoadStatus = entity.getAppStatus();
            switch (downLoadStatus) {
                case 0: {
                    // 初始状态
                    entity.setAppStatus(1);
                    setDownloadStatus();
                    break;
                }
                case 1:
                case 3: {
                    // 下载中
                    entity.setAppStatus(4);
                    ProgramDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(
                            entity.id,
                            entity.getAppStatus());

                    ProgramDownloadDbAdapter.getInstance().updateDownloadProgress(
                            entity.id,
                            entity.getDownloadProgress());

                    DownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    break;
                }

                case 4: {
                    entity.setAppStatus(1);
                    ProgramDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(
                            entity.id,
                            entity.getAppStatus());
                    setDownloadStatus();
                    break;
                }
                case 5: {
                    entity.setAppStatus(1);
                    ProgramDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(
                            entity.id,
                            entity.getAppStatus());
                    setDownloadStatus();
                    break;
                }
                case 7: {
                    super.onClick(view);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * For another key, only the in-memory total is set; for the bound item, the database is
         * written only when the size actually changes.
         */
        @Override
        public void setDownAllSize(long size, String key) {

            if (!key.equals(entity.id)) {
                ProgramDetailItem item = getItemById(key);
                if (item != null) {
                    item.setTotalBytes(size);
                }
                return;
            }

            if (entity.getTotalBytes() != size) {
                entity.setTotalBytes(size);
                ProgramDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.id, size);
            }
        }

        /**
         * Progress for other keys is dropped here, so only the bound item is updated; any progress
         * marks it downloading (3) and redraws the row.
         */
        @Override
        public void setDownloadedSize(long progress, String key) {
            if (!key.equals(entity.id)) {
                return;
            }
            entity.setAppStatus(3);
            entity.setDownloadProgress(progress);
            setDownloadStatus();
        }

        @Override
        public void success(String url, String desPath, String key) {
            // Another id is removed by id after being marked 6. The bound item is removed at this
            // holder's current position, or by id when the holder has no position.
            if (!key.equals(entity.id)) {
                removeItemById(key);
                return;
            }
            int position = getAdapterPosition();
            if (position < 0) {
                removeItemById(key);
                return;
            }
            // Unlike removeItemById, this path removes the row without first setting status 6.
            removeItem(position);
        }

        /**
         * Neither branch writes to the database; another key's item is marked 5 in memory without
         * a redraw, and the bound item is marked 5 and redrawn as failed.
         */
        @Override
        public void failed(String url, Exception exception, String key) {
            if (!key.equals(entity.id)) {
                ProgramDetailItem item = getItemById(key);
                if (item != null) {
                    item.setAppStatus(5);
                }
                return;
            }
            entity.setAppStatus(5);
            setDownloadStatus();
        }
    }

    /**
     * cancelEditMode is called when deleteSelect finishes, and onItemCount0 on each getItemCount
     * call that finds no items.
     */
    public interface ItemChangeListener {
        void cancelEditMode();

        void onItemCount0();
    }
}
