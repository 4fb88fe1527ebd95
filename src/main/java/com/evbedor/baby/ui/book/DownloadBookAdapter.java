/*
 * Shows course books in a RecyclerView, mixing section titles (view type 1) with downloadable book
 * items (type 2), and lets the user reorder or remove items through an item touch helper. Each
 * book item is bound to a DownloadHolder. The holder shows the book's status code as a label and
 * ring progress, and registers itself with BookDownLoadManager as the listener for the book's url.
 * It then rewrites the status as download, unzip and failure callbacks arrive. Taps move a book
 * through the status cycle and persist it via BookDownloadDbAdapter; edit mode shows delete icons
 * and passes taps to the base holder.
 */
package com.evbedor.baby.ui.book;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.evbedor.lib.widget.drawsort.ItemTouchHelperAdapter;
import com.evbedor.lib.widget.drawsort.ItemTouchHelperViewHolder;

import java.io.File;
import java.util.List;

/**
 * The view type comes from each item's getType; type 2 items must be CourseBook instances, as both
 * bind paths cast them.
 */
public class  DownloadBookAdapter extends BaseArrayRecyclerAdapter<CourseBookBase> implements ItemTouchHelperAdapter {

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Rebinds all rows only when the mode really changes, so each content row's delete icon
     * follows the new mode.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    private boolean isEditMode = false;

    private int openType;
    /**
     * Pixel height applied to each book_image view, derived from the width passed to the
     * constructor.
     */
    private final int itemHeight;


    public DownloadBookAdapter(int widthPixels) {
        this(widthPixels, 8);
    }

    public DownloadBookAdapter(int widthPixels, int openType) {
        this.openType = openType;
        // Integer arithmetic in this order truncates at every step: 1080 gives 360, 1440, then
        // 480; 1000 gives 333, 1332, then 444.
        itemHeight = widthPixels / 3 * 4 / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Only content items get a DownloadHolder; titles and type 3 rows use the base holder with
        // the layout chosen by bindView.
        if (viewType == 2) {
            viewHolder = new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        // Layouts without book_image, such as the title row, return null here and keep their
        // height; where the image exists, its parent must be a RelativeLayout for the cast to
        // hold.
        View view = viewHolder.obtainView(R.id.book_image);
        if (view != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = itemHeight;
            view.setLayoutParams(layoutParams);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payload updates on content items only refresh the download state
        if (!payloads.isEmpty() && getItemViewType(position) == 2) {
            if (holder instanceof DownloadHolder) {
                ((DownloadHolder) holder).setDownloadStatus((CourseBook) getItem(position));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, CourseBookBase item, int position) {
        switch (getItemViewType(position)) {
            case 1:
                bindTitle(holder, (CourseBookTitle) item);
                break;
            case 2:
                bindContent(holder, (CourseBook) item);
                break;
            default:
                break;

        }
    }


    private void bindContent(ViewHolder holder, CourseBook item) {
        ImageView delete = holder.obtainView(R.id.delete);
        // INVISIBLE rather than GONE keeps the row's layout the same in both modes.
        if (isEditMode) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.INVISIBLE);
        }

        ImageView ivGroupImage = holder.obtainView(R.id.book_image);
        TextView tvName = holder.obtainView(R.id.book_content);

        View downloadFrame = holder.obtainView(R.id.downloadFrame);
        Images.getInstance().display(item.ico, ivGroupImage);
        tvName.setText(item.course_name);
        // Registers the percent label for the base adapter's child-click handling.
        holder.bindChildClick(R.id.tvPercent);

        // openType defaults to 8 through the one-argument constructor. Items with sdk_type 1 hide
        // the download frame. This holder may be recycled from another book, so the listener it
        // still holds for the book it showed before and any listener registered for this url are
        // dropped first; download() registers it again for statuses 1 and 3, setDownloadStatus for 6.
        if (holder instanceof DownloadHolder) {
            CourseBook previous = ((DownloadHolder) holder).entity;
            if (previous != null && !TextUtils.isEmpty(previous.download_url)) {
                BookDownLoadManager.getInstance().unregisterReceivedNotifyListener(previous.download_url, (DownloadHolder) holder);
            }
        }
        if (openType == 8 && item.sdk_type != 1) {
            if (!TextUtils.isEmpty(item.download_url)) {
                BookDownLoadManager.getInstance().unregisterReceivedNotifyListener(item.download_url);
            }

            if (holder instanceof DownloadHolder) {
                ((DownloadHolder) holder).setDownloadStatus(item);
            }
        } else {
            // The holder's entity becomes null here, so a tap on this row falls back to the base
            // click handler.
            downloadFrame.setVisibility(View.GONE);
            ((DownloadHolder) holder).setDownloadStatus(null);
        }
    }

    private void bindTitle(ViewHolder holder, CourseBookTitle item) {
        holder.setText(R.id.title, item.type_name);
    }


    /**
     * Moves by removing the item and inserting it at the target index: moving 0 to 2 in [A, B, C,
     * D] gives [B, C, A, D]. Any exception is printed and the move is still reported as handled.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return false;
        }
        try {
            dataList.add(toPosition, dataList.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // A swipe dismissal removes the item through the base adapter.
        removeItem(position);
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case 1:
                return R.layout.item_book_detaill_title;
            case 2:
                return R.layout.item_book_detaill_content_download;
            case 3:
                return R.layout.item_book_detaill_add_download;
            default:
                return 0;
        }
    }

    /**
     * Ties one book row to the download manager: the holder is the listener for the book's url,
     * and every callback writes into entity and the views, so entity must be set before callbacks
     * arrive.
     */
    private class DownloadHolder extends BaseRecyclerAdapter.ViewHolder implements BookDownLoadManager.MultiDownLoadListener, ItemTouchHelperViewHolder {
        ViewGroup mDownloadLl;
        TextView mDownloadText;
        ColorfulRingProgressView mProgressBar;
        /**
         * The book this row currently shows; null for rows whose download frame is hidden.
         */
        CourseBook entity;

        DownloadHolder(View itemView) {
            super(itemView);
            mDownloadLl = (ViewGroup) obtainView(R.id.downloadFrame);
            mDownloadText = (TextView) obtainView(R.id.tvPercent);
            mProgressBar = (ColorfulRingProgressView) obtainView(R.id.progress_bar);
            // The whole row is clickable; onClick decides whether a tap controls the download or
            // goes to the base holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemDraw() {
            int[] point = new int[2];
            itemView.getLocationInWindow(point);
            point[1] += itemView.getHeight() / 2;
        }

        /**
         * Maps entity.status to the frame's visibility and label. Statuses 1 and 3 also start the
         * download, and status 6 listens for the unzip result. Callers must have set entity first.
         */
        private void setDownloadStatus() {
            switch (entity.status) {
                // Status 7 is the value unzipSuccess sets; the frame is hidden.
                case 7:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    mDownloadLl.setVisibility(View.VISIBLE);
                    mDownloadText.setText("解压中");
                    if (!TextUtils.isEmpty(entity.download_url))
                        BookDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download_url, this);
                    break;
                // Status 0 only changes the label and leaves the frame's visibility as it was.
                case 0:
                    mDownloadText.setText("下载");
                    break;
                case 4:
                    setProgress(false);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    mDownloadText.setText("已暂停");
                    break;
                case 2:
                    mDownloadText.setText("失败");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mDownloadText.setText("重试");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mDownloadText.setText("更新");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 1:
                    setProgress(true);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    download();
                    break;
                default:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * A null entity only clears the field and leaves the views untouched.
         */
        private void setDownloadStatus(CourseBook entity) {
            this.entity = entity;
            if (entity != null) {
                setDownloadStatus();
            }
        }

        /**
         * With an empty url nothing is registered, started or saved. Otherwise the listener is
         * registered before startDownload, and the item is saved to the database after it.
         */
        private void download() {
            try {
                if (TextUtils.isEmpty(entity.download_url)) {
                    return;
                }
                BookDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download_url, this);
                BookDownLoadManager.getInstance().startDownload(entity);
                BookDownloadDbAdapter.getInstance().saveDownloadItems(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reached when a status 6 row is tapped: registers for the unzip callbacks and asks the
         * manager to unzip this book.
         */
        private void unzip() {
            try {
                if (TextUtils.isEmpty(entity.download_url)) {
                    return;
                }
                BookDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download_url, this);
                BookDownLoadManager.getInstance().unzip(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * When downing is true, shows the percent from entity.getProgress, or a busy label while
         * it is 0 or less. When false, shows the paused label and resets the ring to 0.
         */
        private void setProgress(boolean downing) {
            try {
                int percent = entity.getProgress();
                if (downing) {
                    if (percent <= 0) {
                        mDownloadText.setText("下载中");
                    } else {
                        mDownloadText.setText(percent + "%");
                    }
                    mProgressBar.setPercent(percent);
                } else {
                    mDownloadText.setText("已暂停");
                    mProgressBar.setPercent(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // In edit mode taps go to the base holder and never change the download state.
            if (isEditMode()) {
                super.onClick(v);
                return;
            }

            if (entity == null) {
                super.onClick(v);
                return;
            }

            // Statuses 1 and 3 (downloading) pause to 4 and save status and progress. Statuses 0,
            // 2, 4, 5 and 8 restart at 1. Status 6 retries the unzip, 7 goes to the base click,
            // and other values are ignored.
            switch (entity.status) {
                case 1:
                case 3:
                    entity.status = 4;
                    BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.course_id, entity.status);
                    BookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.course_id, entity.progress);
                    BookDownLoadManager.getInstance().stopDownload(entity.download_url);
                    setDownloadStatus();
                    return;
                case 0:
                    break;
                case 2:
                case 4:
                case 5:
                case 8:
                    entity.status = 1;
                    BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.course_id, entity.status);
                    break;
                case 6:
                    unzip();
                    return;
                case 7:
                    super.onClick(v);
                    return;
                default:
                    return;
            }
            // For status 0 no status row is written to the database here; setDownloadStatus then
            // calls download(), which saves the item.
            entity.status = 1;
            setDownloadStatus();
        }


        @Override
        public void setDownAllSize(long size, int id) {
            // Writes to the database only when the total differs, so repeated reports of the same
            // size cause no write.
            if (entity.totalByte != size) {
                entity.totalByte = size;
                BookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.course_id, size);
            }
        }

        @Override
        public void setDownloadedSize(long size, int id) {
            // Stores the byte count reported by the manager; setProgress then redraws from
            // entity.getProgress.
            entity.progress = size;
            setProgress(true);
        }

        /**
         * The status becomes 6 (downloaded, unzipping) and only the label changes. setDownloadStatus
         * is not called here, as the manager unzips the download itself.
         */
        @Override
        public void success(String url, String fileSavePath, int id) {
            entity.status = 6;
            mDownloadText.setText("解压中");
        }

        @Override
        public void failed(String url, Exception e, int id) {
            // Status 5 shows the retry label; a tap sets it back to 1 and downloads again.
            entity.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int id) {
            entity.status = 7;
            setDownloadStatus();
        }

        @Override
        public void unzipFailed(int id) {
            // An already extracted output counts as success
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(id);
                return;
            }
            // Status 2 shows the failure label; a tap restarts the download from status 1.
            entity.status = 2;
            setDownloadStatus();
            ToastUtils.showShortToast("解压失败");
        }
    }

}
