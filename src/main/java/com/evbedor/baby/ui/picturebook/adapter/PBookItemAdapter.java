/*
 * Lists picture books; each row shows the cover, titles, grade, hit count, record and listen marks
 * and a download control. Each row's DownloadHolder keeps the book it shows and is that book's
 * listener in PDownLoadManager, keyed by the book's download string. Binding and recycling remove
 * the old listener, and setDownloadStatus adds it back for the downloading and unzipping states.
 * The integer status field drives both how the row looks and what a click does. Clicks change the
 * status and store it through PBookDownloadDbAdapter, and download callbacks move it on to
 * unzipping, ready or failed.
 */
package com.evbedor.baby.ui.picturebook.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.download.PDownLoadManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;

import java.io.File;

public class PBookItemAdapter extends BaseArrayRecyclerAdapter<PictureBookList> {
    /**
     * Record-button tint: enable when is_record is 1, disable otherwise.
     */
    private final ColorStateList disable;
    private final ColorStateList enable;

    public PBookItemAdapter(Context context) {
        disable = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        enable = ContextCompat.getColorStateList(context, R.color.skin_text_green);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a DownloadHolder on the single layout from bindView, whatever the view
        // type.
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PictureBookList entity, int position) {
        // Removes any listener already registered for this book's download, so progress callbacks
        // reach only the holder now showing it. setDownloadStatus registers again for states 1, 3
        // and 6.
        if (!TextUtils.isEmpty(entity.download)) {
            PDownLoadManager.getInstance().unregisterReceivedNotifyListener(entity.download);
        }
        ImageView ivPic = holder.obtainView(R.id.content_iv);
        TextView titleCn = holder.obtainView(R.id.title_cn);
        TextView titleEn = holder.obtainView(R.id.title_en);
        TextView peopleCount = holder.obtainView(R.id.people_count);
        TextView tvGrade = holder.obtainView(R.id.grade);
        AppCompatTextView btnRecord = holder.obtainView(R.id.btn_record);
        ImageView ivIsRecord = holder.obtainView(R.id.iv_isRecord);
        ImageView ivIsListener = holder.obtainView(R.id.iv_isListener);
        Images.getInstance().display(entity.icon, ivPic);
        titleCn.setText(entity.titleCn);
        titleEn.setText(entity.titleEn);
        tvGrade.setText(entity.grade_msg);
        // The listen and record buttons get child clicks of their own, apart from the whole-row
        // click set in DownloadHolder.
        holder.bindChildClick(R.id.btn_listener);
        holder.bindChildClick(R.id.btn_record);

        // is_record only tints the button; the separate isRecord and isListener flags toggle the
        // two badges.
        if (entity.is_record == 1) {
            ViewCompat.setBackgroundTintList(btnRecord, enable);
        } else {
            ViewCompat.setBackgroundTintList(btnRecord, disable);
        }
        peopleCount.setText(String.valueOf(entity.hits));
        if (entity.isRecord == 1) {
            ivIsRecord.setVisibility(View.VISIBLE);
        } else {
            ivIsRecord.setVisibility(View.GONE);
        }
        if (entity.isListener == 1) {
            ivIsListener.setVisibility(View.VISIBLE);
        } else {
            ivIsListener.setVisibility(View.GONE);
        }


        // The holder stores the book and redraws the download area from its status.
        if (holder instanceof DownloadHolder) {
            ((DownloadHolder) holder).setDownloadStatus(entity);
        }
    }

    @Override
    public void onViewRecycled(BaseRecyclerAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder stops listening to the download of the book it showed, before another
        // holder can register for that book.
        PictureBookList previous = holder instanceof DownloadHolder ? ((DownloadHolder) holder).entity : null;
        if (previous != null && !TextUtils.isEmpty(previous.download)) {
            PDownLoadManager.getInstance().unregisterReceivedNotifyListener(previous.download);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_book_download;
    }

    private class DownloadHolder extends BaseRecyclerAdapter.ViewHolder implements PDownLoadManager.MultiDownLoadListener {
        LinearLayout mDownloadLl;
        TextView mDownloadText;
        ProgressBar mProgressBar;
        ImageView ivStatus;
        /**
         * Book last bound to this row; null until the first bind, and read by the click handler
         * and every download callback.
         */
        PictureBookList entity;

        DownloadHolder(View itemView) {
            super(itemView);
            mDownloadLl = obtainView(R.id.download_ll);
            mDownloadText = obtainView(R.id.download_text);
            mProgressBar = obtainView(R.id.download_progress);
            ivStatus = obtainView(R.id.iv_status);
            // A click anywhere on the row reaches this holder's onClick below.
            itemView.setOnClickListener(this);
        }

        //获取最新状态
        private void setDownloadStatus(PictureBookList entity) {
            // Stored first, since setDownloadStatus and every callback it registers read this
            // field.
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Status codes by text and icon: 1 and 3 downloading, 4 paused, 6 unzipping, 2 unzip
         * failed, 5 retry, 7 play icon; 0, 8 and any other value show the download icon.
         */
        private void setDownloadStatus() {
            switch (entity.status) {
                case 1:
                case 3:
                    setProgress(true);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("下载中");
                    // Each bind of a row in state 1 or 3 calls download(), which registers this
                    // holder and asks the manager to start the book.
                    download();
                    break;
                case 4:
                    setProgress(false);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("已暂停");
                    break;
                case 6:
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("解压中");
                    // Unzipping only listens for the unzip result; no download is started.
                    if (!TextUtils.isEmpty(entity.download))
                        PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this);
                    break;
                case 2:
                    mDownloadText.setText("解压失败");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                case 5:
                    mDownloadText.setText("重试！");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                case 7:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_play);
                    break;
                default:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_download);
            }
        }

        /**
         * Returns without a download string; otherwise registers, starts, then saves the book row
         * to the database. Any exception is printed and dropped, leaving the row drawn as
         * downloading.
         */
        private void download() {
            try {
                if (TextUtils.isEmpty(entity.download)) {
                    return;
                }
                if (!TextUtils.isEmpty(entity.download)) {
                    PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this);
                    PDownLoadManager.getInstance().startDownload(entity);
                }
                PBookDownloadDbAdapter.getInstance().saveDownloadItems(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * The bar max is 100 and download_progress is cast straight to int, so it reads as a
         * percentage: 40 fills 40 of 100. Downloading uses the main progress; paused sets main to
         * 0 and shows the value as secondary progress.
         */
        private void setProgress(boolean downing) {
            try {
                long downloadSize = entity.getDownload_progress();
                mProgressBar.setMax(100);
                if (downing) {
                    mDownloadText.setText("下载中");
                    mProgressBar.setSecondaryProgress(0);
                    mProgressBar.setProgress((int) downloadSize);
                } else {
                    mDownloadText.setText("已暂停");
                    mProgressBar.setProgress(0);
                    mProgressBar.setSecondaryProgress((int) downloadSize);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onClick(View v) {
            // Acts only when BaseApplication.isXuesi is false, the user is a member, or the row is
            // at position 0; otherwise a pay dialog whose positive button opens VipHomeActivity.
            if (!BaseApplication.isXuesi || MembershipManager.getInstance().isMembership() || getPosition() == 0) {
                // Goes on only when loginIfNeed returns false.
                if (!BaseApplication.getInstance().loginIfNeed()) {
                    // Moves 0 to 1, letting download() save the item, and 2, 4, 5 and 8 to 1 with
                    // the status stored. A status of 7 goes to the base click, and 1 and 3 pause
                    // to 4. Any other status, such as 6, does nothing.
                    switch (entity.status) {
                        case 0: {
                            entity.status = 1;
                            setDownloadStatus();
                            break;
                        }
                        case 2:
                        case 4:
                        case 5:
                        case 8: {
                            entity.status = 1;
                            // The status is stored before the redraw, and the redraw restarts the
                            // download.
                            PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                            setDownloadStatus();
                            break;
                        }
                        case 7: {
                            super.onClick(v);
                            break;
                        }
                        case 1:
                        case 3: {
                            entity.status = 4;
                            PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                            // Progress is saved with the paused status before the download stops,
                            // so the paused bar and the stored row agree.
                            PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);

                            PDownLoadManager.getInstance().stopDownload(entity.download);
                            setDownloadStatus();
                            break;
                        }
                    }
                }
            } else {

                new PayVipDialog(v.getContext()).setPositiveButton(dialog -> {
                    VipHomeActivity.launch(v.getContext());
                }).show();
            }

        }

        @Override
        public void setDownAllSize(long allSize, int id) {
            // Writes to the database only when the reported total differs from the stored one.
            if (entity.totalByte != allSize) {
                entity.totalByte = allSize;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, allSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            // Each size report redraws the bar in the downloading style.
            entity.download_progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String url, String folderPath, int id) {
            // Status becomes 6 (downloaded, unzipping); unzipSuccess or unzipFailed later sets the
            // final state.
            entity.status = 6;
            mDownloadText.setText("解压中");
        }

        @Override
        public void failed(String url, Exception e, int id) {
            // Status 5 shows the retry text; a row click then moves it back to 1.
            entity.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int id) {
            // Status 7 shows the play icon; a later row click goes to the base holder's onClick.
            entity.status = 7;
            setDownloadStatus();
        }

        @Override
        public void unzipFailed(int id) {
            // An output path that exists with nonzero length counts as unzipped despite the
            // failure report; otherwise status 2 with a toast.
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(id);
            } else {
                entity.status = 2;
                setDownloadStatus();
                ToastUtils.showShortToast("解压失败");
            }

        }


    }

}
