/*
 * Drives a list of picture books that are still downloading or unzipping. Each row's holder
 * registers with PDownLoadManager under the item's URL and bookId, receives size, progress,
 * success, failure and unzip callbacks, and updates the item's status, progress bar and label.
 * Status codes decide what each bind and each tap does: 0 ready, 1 waiting, 2 unzip failed, 3
 * downloading, 4 paused, 5 failed, 6 unzipping, 7 done and 8 update, as labelled in the code.
 * Changes are written through PBookDownloadDbAdapter. Bulk start, pause, select and delete act on
 * the whole list, and a row leaves the list once its unzip succeeds.
 */
package com.evbedor.baby.ui.download.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.download.PDownLoadManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The adapter is the one checked-change listener for every row's checkbox; the row index is
 * carried in the checkbox tag.
 */
public class DownloadingPAdapter extends BaseArrayRecyclerAdapter<PictureBookList> implements CompoundButton.OnCheckedChangeListener {
    private boolean isEditMode;
    private ItemChangeListener itemChangeListener;

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            // A full rebind is used because the checkbox listener and tag are set only in
            // onBindHolder, and this adapter has no payload path.
            notifyDataSetChanged();
        }
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // onItemCount0 fires every time the count is read while the list is empty, and
        // RecyclerView may read it repeatedly.
        if (count == 0 && itemChangeListener != null) itemChangeListener.onItemCount0();
        return count;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types -1 and -2 are left to the base adapter. Every other type gets the inner
        // ViewHolder, the only holder that takes download callbacks, which is why onBindHolder
        // checks the holder's type.
        if (viewType == -2 || viewType == -1)
            return super.onCreateViewHolder(parent, viewType);
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PictureBookList entity, int position) {
        // Drops the listener held for this item's URL before rebinding. setDownloadStatus
        // registers this holder again only for status 1, 3 or 6.
        if (!TextUtils.isEmpty(entity.download)) {
            PDownLoadManager.getInstance().unregisterReceivedNotifyListener(entity.download);
        }

        CheckBox select = (CheckBox) holder.obtainView(R.id.checkBox);
        if (isEditMode) {
            select.setVisibility(View.VISIBLE);
            // Detaching first stops this setChecked call from reaching onCheckedChanged with the
            // tag left by the row this recycled view showed before, which would change that other
            // item's isCheck.
            select.setOnCheckedChangeListener(null);
            select.setChecked(entity.isCheck);
            select.setTag(position);
            select.setOnCheckedChangeListener(this);
        } else select.setVisibility(View.GONE);
        ImageView ContentImage = (ImageView) holder.obtainView(R.id.content_iv);
        TextView fileDesc = (TextView) holder.obtainView(R.id.catGrade);
        TextView fileTime = (TextView) holder.obtainView(R.id.fileTime);
        TextView fileSize = (TextView) holder.obtainView(R.id.fileSize);
        holder.setText(R.id.title, entity.titleCn);
        holder.setText(R.id.title_en, entity.titleEn);
        fileDesc.setText(entity.grade_msg);
        fileTime.setText(TimeUtils.getFormatRecordM(entity.length));
        fileSize.setText(entity.totalByteStr);
        Images.getInstance().display(entity.icon, ContentImage);

        // Holders from base view types have no download state to show.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setDownloadStatus(entity);
        }
    }

    /**
     * Moves every paused (4) or failed (5) item to waiting (1). For example, statuses [4, 3, 5]
     * become [1, 3, 1], and the bookIds of items 0 and 2 are collected. Each changed row is
     * rebound, where status 1 registers the holder and starts the download. Status 1 is saved for
     * all collected ids in one call after the loop.
     */
    public void startAll() {
        if (dataList.size() > 0) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                PictureBookList entity = dataList.get(i);
                switch (entity.status) {
                    case 5:
                    case 4:
                        entity.status = 1;
                        list.add(entity.bookId);
                        notifyItemChanged(i);
                        break;
                }
            }
            PBookDownloadDbAdapter.getInstance().updateDownloadMultiStatusOfId(1, list);
        }
    }

    /**
     * Moves waiting (1) and downloading (3) items to paused (4), stops each one by its URL, and
     * saves status 4 for all of them in one call. Only the status is written here.
     */
    public void pauseAll() {
        if (dataList.size() > 0) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                PictureBookList entity = dataList.get(i);
                switch (entity.status) {
                    case 3:
                    case 1:
                        entity.status = 4;
                        list.add(entity.bookId);
                        PDownLoadManager.getInstance().stopDownload(entity.download);
                        notifyItemChanged(i);
                        break;
                }
            }
            PBookDownloadDbAdapter.getInstance().updateDownloadMultiStatusOfId(4, list);
        }
    }

    /**
     * onBindHolder detaches the checkbox listener before setChecked, so the rebind does not write
     * the values back a second time.
     */
    public void selectAll(boolean isSelectAll) {
        for (PictureBookList entity : dataList) {
            entity.isCheck = isSelectAll;
        }
        notifyDataSetChanged();
    }


    /**
     * Deletes the checked items' stored data on a computation thread and emits their indices from
     * last to first. Removing them in that order on the main thread never shifts an index still to
     * come: checked rows 1 and 3 emit 3 and then 1, and removing row 3 leaves row 1 in place. When
     * all are removed, edit mode ends, through the listener if one is set.
     */
    public void deleteSelect() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    PictureBookList entity = dataList.get(i);
                    if (entity.isCheck) {
                        ItemManager.getInstance().deletePBookInfo(entity);
                        subscriber.onNext(i);
                    }
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        removeItem(position);
                    }

                    @Override
                    public void onCompleted() {
                        if (itemChangeListener != null) itemChangeListener.cancelEditMode();
                        else setEditMode(false);
                    }
                });
    }

    /**
     * Removes only the first row whose bookId matches, and does nothing if no row matches.
     */
    private void removeItemById(int pId) {
        ArrayList<PictureBookList> entities = getData();
        for (int i = 0; i < entities.size(); i++) {
            PictureBookList pictureBookList = getData().get(i);
            if (pictureBookList.bookId == pId) {
                removeItem(i);
                return;
            }
        }
    }

    /**
     * Linear search by bookId, used when a callback's id is not the item the holder shows; returns
     * null if no such item is in the list.
     */
    private PictureBookList getItemById(int pId) {
        ArrayList<PictureBookList> entities = getData();
        for (PictureBookList pictureBookList : entities) {
            if (pictureBookList.bookId == pId) {
                return pictureBookList;
            }
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            // The tag is the position stored during the bind. A null tag, or an index that getItem
            // rejects, is caught and only logged.
            int position = (int) compoundButton.getTag();
            getItem(position).isCheck = b;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_downloading_p;
    }

    /**
     * onItemCount0 is called from getItemCount whenever the list is empty. cancelEditMode is
     * called when deleteSelect finishes; without a listener the adapter leaves edit mode on its
     * own.
     */
    public interface ItemChangeListener {
        /**
         * 下载项为0的时候
         */
        void onItemCount0();

        /**
         * 取消编辑模式
         */
        void cancelEditMode();
    }

    /**
     * Each holder shows one PictureBookList and acts as that item's download listener. A callback
     * whose id matches the bound item updates, saves and redraws this row as each method allows;
     * any other id only changes the in-memory item with that id, which takes effect on its next
     * bind.
     */
    class ViewHolder extends BaseRecyclerAdapter.ViewHolder implements PDownLoadManager.MultiDownLoadListener {
        TextView mDownloadText;
        ProgressBar mProgressBar;
        PictureBookList entity;

        ViewHolder(View itemView) {
            super(itemView);
            mDownloadText = (TextView) obtainView(R.id.download_text);
            mProgressBar = (ProgressBar) obtainView(R.id.download_progress);
            // ProgressBar clamps any progress above this maximum of 100.
            mProgressBar.setMax(100);
            // Taps on the download area come to onClick below.
            bindChildClick(R.id.download_ll);
        }

        private void setDownloadStatus(PictureBookList entity) {
            // The holder keeps the item, so later callbacks and taps act on it.
            this.entity = entity;
            setDownloadStatus();
        }

        private void setDownloadStatus() {
            //根据状态判断
            switch (entity.status) {//判断状态
                case 1://等待中
                    setProgress(true);
                    // Binding a waiting row both registers this holder and asks the manager to
                    // start, so a rebind is enough to begin a download.
                    download();
                    break;
                case 2://解压失败
                    mDownloadText.setText("解压失败");
                    break;
                case 3://下载中
                    setProgress(true);
                    download();
                    break;
                case 4://已暂停
                    setProgress(false);
                    break;
                case 5://下载失败
                    mDownloadText.setText("下载失败");
                    break;
                case 6://解压中
                    mDownloadText.setText("解压中");
                    // Unzipping registers the holder without starting a download, so the unzip
                    // results can reach this row.
                    if (!TextUtils.isEmpty(entity.download))
                        PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this, entity.bookId);
                    break;
                case 8://更新
                    mDownloadText.setText("更新");
                    break;
            }
        }

        private void download() {
            try {
                // Items with no URL are shown but never registered or started.
                if (TextUtils.isEmpty(entity.download) || entity.download == null) {
                    return;
                }
//                注册接口方法(设置listener)
                PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this, entity.bookId);
//                触发下载的获取基本信息方法
                PDownLoadManager.getInstance().startDownload(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Active rows draw the progress as the primary bar and clear the secondary one. Paused
         * rows draw it as the secondary bar with the primary at 0, so a paused item at 40 shows
         * only a secondary bar at 40. The label is waiting for status 1 and downloading for any
         * other active status.
         */
        private void setProgress(boolean b) {
            try {
                long progress = entity.getDownload_progress();

                if (b) {
                    if (entity.status == 1)
                        mDownloadText.setText("等待中");
                    else
                        mDownloadText.setText("下载中");
                    mProgressBar.setSecondaryProgress(0);
                    mProgressBar.setProgress((int) progress);
                } else {
                    mDownloadText.setText("已暂停");
                    mProgressBar.setProgress(0);
                    mProgressBar.setSecondaryProgress((int) progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.download_ll:
                    // Status 0 becomes waiting without a database write. Status 1 or 3 pauses,
                    // saving status and progress before stopping. Status 4, 5 or 8 saves status 1
                    // and rebinds, which restarts the download. Status 6 ignores the tap, 7 goes
                    // to the base click handling, and 2 or any other value does nothing.
                    switch (entity.status) {
                        case 0://准备
                            entity.status = 1;
                            setDownloadStatus();
                            break;
                        case 1://等待
                        case 3://下载中
                            entity.status = 4;
                            pb2DbStatus();
                            PDownLoadManager.getInstance().stopDownload(entity.download);
                            setDownloadStatus();
                            break;
                        case 4://已暂停
                        case 5://失败
                        case 8://更新
                            entity.status = 1;
                            PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                            setDownloadStatus();
                            break;
                        case 6://解压中
                            break;
                        case 7://完成
                            super.onClick(view);
                            break;
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }

        /**
         * Saves the status and the progress together, so the stored progress matches the paused
         * status.
         */
        private void pb2DbStatus() {
            PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
            PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
        }

        @Override
        public void setDownAllSize(long size, int id) {
            // Another item's size is kept only in memory. The holder's own item is also written to
            // the database, and only when the size has changed.
            if (id != (entity.bookId)) {
                PictureBookList downItem = getItemById(id);
                if (downItem != null)
                    downItem.totalByte = size;
                return;
            }
            if (entity.totalByte != size) {
                entity.totalByte = size;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, size);
            }
        }

        @Override
        public void setDownloadedSize(long size, int id) {
            if (id != (entity.bookId)) {
                return;
            }
            // Any progress report marks the item as downloading (3), so a waiting row switches its
            // label on the first report.
            entity.status = 3;
            entity.download_progress = size;
            setDownloadStatus();
        }

        @Override
        public void success(String soureUrl, String saveLocation, int id) {
            if (id != (entity.bookId)) {
                PictureBookList downItem = getItemById(id);
                if (downItem != null)
                    downItem.status = 6;
                return;
            }
            // The finished download moves the item to unzipping (6), and that status is saved to
            // the database.
            entity.status = 6;
            PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
        }

        @Override
        public void failed(String soureUrl, Exception e, int id) {
            if (id != (entity.bookId)) {
                PictureBookList downItem = getItemById(id);
                if (downItem != null)
                    downItem.status = 5;
                return;
            }
            // The failure is kept in memory and redrawn, but the database status is not changed
            // here.
            entity.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int id) {
            // The row is removed by its bookId once unzipping finishes.
            removeItemById(id);
        }

        @Override
        public void unzipFailed(int id) {
            if (id != (entity.bookId)) {
                PictureBookList downItem = getItemById(id);
                if (downItem != null) {
                    // This is the same output check as below, for an item this holder does not
                    // show; that item is only marked, not redrawn.
                    File check = new File(downItem.getOutPath());
                    if (check.exists()) {
                        if (check.length() > 0) {//验证解压后的大小
                            unzipSuccess(id);
                            return;
                        }
                    }
                    downItem.status = 2;
                }
                return;
            }
            // A non-empty file at the output path counts as a finished unzip, so the row is
            // removed as it is on success. Otherwise the item becomes unzip failed (2).
            File check = new File(entity.getOutPath());
            if (check.exists()) {
                //验证解压后的大小
                if (check.length() > 0) {
                    unzipSuccess(id);
                    return;
                }
            }
            entity.status = 2;
            setDownloadStatus();
        }
    }

}
