/*
 * Binds a list of picture-book records into rows that show a book's cover, titles, study or
 * publish state, and its download state. onBindHolder fills the static parts from each
 * PictureBookList and then hands the entity to a DownloadHolder. The holder turns the numeric
 * status into the download area and, for statuses 1, 3 and 6, registers itself with the
 * PDownLoadManager singleton for progress and result callbacks keyed by the download URL. Those
 * callbacks and the holder's click handler change the shared entity's status and redraw it, while
 * PBookDownloadDbAdapter persists status, progress and size.
 */
package com.evbedor.baby.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.download.PDownLoadManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.user.entity.PictureInfo;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;

import java.io.File;

/**
 * Rows are PictureBookList entities held by BaseArrayRecyclerAdapter; all rows use one layout, and
 * every view type except -1 and -2 gets a DownloadHolder.
 */
public class PBookRecordAdapter extends BaseArrayRecyclerAdapter<PictureBookList> {

    private boolean isSelf;

    /**
     * Badge colors for the three publish states, resolved once in the constructor and reused on
     * every bind: green for published, orange for completed but unpublished, gray for unfinished.
     */
    private final int colorOrange, colorGreen, colorGray;

    /**
     * The context is used only to resolve the colors and is not stored.
     */
    public PBookRecordAdapter(Context context, boolean isSelf) {
        super(2);
        this.isSelf = isSelf;
        colorOrange = ContextCompat.getColor(context, R.color.skin_text_orange);
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        colorGray = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    /**
     * View types -1 and -2 are built by the base class and so get no download handling; every
     * other type inflates the bindView layout into a DownloadHolder.
     */
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -2:
            case -1:
                return super.onCreateViewHolder(parent, viewType);
                default:
                    return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final PictureBookList entity, int position) {
        // Drop any listener already registered for this book's URL before rebinding. Holders are
        // recycled, and only the holder now showing the book should get its callbacks. download()
        // registers again for status 1 or 3, setDownloadStatus for 6. The book the holder showed
        // before is released in onViewRecycled.
        if (!TextUtils.isEmpty(entity.download)) PDownLoadManager.getInstance().unregisterReceivedNotifyListener(entity.download);

        ImageView contentIv = holder.obtainView(R.id.content_iv);
        TextView dateline = holder.obtainView(R.id.dateline);
        TextView titleCn = holder.obtainView(R.id.title_cn);
        TextView titleEn = holder.obtainView(R.id.title_en);

        TextView score = holder.obtainView(R.id.score);
        TextView finishCount = holder.obtainView(R.id.finish_count);
        TextView goStudy = holder.obtainView(R.id.go_study);
        TextView releaseBtn = holder.obtainView(R.id.release_btn);

        View releasedLayout = holder.obtainView(R.id.released_layout);
        TextView playCount = holder.obtainView(R.id.play_count);
        TextView praiseCount = holder.obtainView(R.id.praise_count);
        TextView grade = holder.obtainView(R.id.grade);
        TextView releaseStatus = holder.obtainView(R.id.release_status);

        Images.getInstance().display(entity.icon, contentIv);
        titleCn.setText(entity.titleCn);
        titleEn.setText(entity.titleEn);

        grade.setText(entity.grade_msg);
        dateline.setText(entity.dateline);
        // Release, study and root-layout clicks go through the base holder's child-click binding,
        // not through the download toggle in DownloadHolder.onClick.
        holder.bindChildClick(releaseBtn);
        holder.bindChildClick(goStudy);
        holder.bindChildClick(R.id.root_layout);

        // The score text is set on every bind, even when the branches below hide it, so a recycled
        // row never keeps an older book's score.
        score.setText(entity.score + "分");
        // Three exclusive states decide which controls show: published (publish == 1), completed
        // but unpublished (complete == 1), and unfinished. Each branch sets the visibility of
        // every control it uses, so a recycled row does not keep the previous row's layout.
        if (entity.publish == 1){
            score.setVisibility(View.VISIBLE);
            releasedLayout.setVisibility(View.VISIBLE);
            releaseBtn.setVisibility(View.GONE);
            finishCount.setVisibility(View.GONE);
            goStudy.setVisibility(View.GONE);

            // The empty-string prefix makes setText take a CharSequence instead of the int
            // overload, which Android would read as a string resource ID.
            playCount.setText("" + entity.play_num);
            praiseCount.setText("" + entity.praise_num);
            releaseStatus.setBackgroundColor(colorGreen);
            releaseStatus.setText("已发布");
        } else {
            releasedLayout.setVisibility(View.GONE);
            if (entity.complete == 1){
                score.setVisibility(View.VISIBLE);
                finishCount.setVisibility(View.GONE);
                goStudy.setVisibility(View.GONE);
                releaseStatus.setBackgroundColor(colorOrange);
                releaseStatus.setText("未发布");
                // Only a completed book scoring at least 60 can be released: a score of 59 hides
                // the button, a score of 60 shows it.
                if (entity.score < 60){
                    releaseBtn.setVisibility(View.GONE);
                } else {
                    releaseBtn.setVisibility(View.VISIBLE);
                }
            } else {
                finishCount.setVisibility(View.VISIBLE);
                goStudy.setVisibility(View.VISIBLE);
                score.setVisibility(View.GONE);
                releaseBtn.setVisibility(View.GONE);

                finishCount.setText("完成度 " + entity.progress);
                releaseStatus.setBackgroundColor(colorGray);
                releaseStatus.setText("未完成");
            }
        }


        // Only DownloadHolder rows track downloads. This call also stores the entity in the
        // holder, where its callbacks and onViewRecycled read it later.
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
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every view type maps to the same row layout; view types differ only in which holder
     * onCreateViewHolder builds.
     */
    @Override
    public int bindView(int viewType) {
        return R.layout.item_p_book_record;
    }

    /**
     * Acts as its own MultiDownLoadListener. Manager callbacks and its own clicks change the
     * status of the bound entity and call setDownloadStatus to redraw. The entity field holds the
     * book bound last, which onViewRecycled reads to unregister.
     */
    private class DownloadHolder extends BaseRecyclerAdapter.ViewHolder implements PDownLoadManager.MultiDownLoadListener {
        PictureBookList entity;
        LinearLayout mDownloadLl;
        TextView mDownloadText;
        ProgressBar mProgressBar;
        ImageView ivStatus;

        DownloadHolder(View itemView) {
            super(itemView);
            mDownloadLl = obtainView(R.id.download_ll);
            mDownloadText = obtainView(R.id.download_text);
            mProgressBar = obtainView(R.id.download_progress);
            ivStatus = obtainView(R.id.iv_status);
            // The whole row is the holder's own click target, handled by onClick below according
            // to the download status.
            itemView.setOnClickListener(this);
        }

        /**
         * Redraws the download area from entity.status alone. For statuses 1 and 3 it also calls
         * download(), and for 6 it only registers for unzip callbacks, so a rebound row registers
         * again after onBindHolder dropped its listener.
         */
        private void setDownloadStatus() {
            switch (entity.status) {
                case 1:
                case 3:
                    //正在下载中，未曾停止
                    setProgress(true);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("下载中");
                    download();
                    break;
                case 4:
                    //下载暂停了
                    setProgress(false);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("已暂停");
                    break;
                case 5: {
                    //下载失败
                    mDownloadText.setText("重试！");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                }
                case 7://解压完成
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_play);
                    break;
                case 2: {
                    mDownloadText.setText("解压失败");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                }
                case 6: {
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("解压中");
                    if (!TextUtils.isEmpty(entity.download))
                        PDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download, this);
                    break;
                }
                // Any other status, such as 0, shows the download icon with the progress area
                // hidden; INVISIBLE keeps the area's space in the row.
                default:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_download);
                    break;
            }
        }

        /**
         * Binds a new entity before redrawing; callbacks then act on whichever entity was set
         * last.
         */
        private void setDownloadStatus(PictureBookList entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Registers this holder before starting the transfer, so callbacks from the start reach
         * it, then saves the entity to the download table. Any exception is printed and swallowed,
         * leaving the row in its downloading state.
         */
        private void download() {
            try {
                if (TextUtils.isEmpty(entity.download)) return;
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
         * The bar runs from 0 to 100 and takes entity.getDownload_progress(). While downloading
         * the value goes to primary progress; when paused it moves to secondary progress and
         * primary is zeroed, so the bar keeps its length but changes style.
         */
        private void setProgress(boolean isProgress) {
            try {
                int progress = entity.getDownload_progress();
                mProgressBar.setMax(100);
                if (isProgress) {
                    mDownloadText.setText("下载中");
                    mProgressBar.setSecondaryProgress(0);
                    mProgressBar.setProgress(progress);
                } else {
                    mDownloadText.setText("已暂停");
                    mProgressBar.setProgress(0);
                    mProgressBar.setSecondaryProgress(progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Toggles the download by status: unzip-failed, paused or failed books restart as status
         * 1, running downloads pause as status 4, a finished book (7) goes to the base click
         * handling, and any other status except 0 is ignored.
         */
        @Override
        public void onClick(View v) {
            switch (entity.status) {
                case 0://未下载
                    break;
                case 2://解压失败
                case 4://下载暂停
                case 5: {//下载失败
                    // Setting status 1 here only records the restart; drawing and the actual start
                    // happen after the switch.
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    break;
                }
                case 1://正在下载
                case 3: {
                    // Pausing saves status and progress before stopping the transfer, then returns
                    // early so the fetch-or-start path below is skipped.
                    entity.status = 4;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
                    PDownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    return;
                }
                case 7:
                    super.onClick(v);
                    return;
                default:
                    return;
            }
            //已有下载地址时直接开始下载，否则先获取下载信息
            if (!TextUtils.isEmpty(entity.download) && entity.catid > 0) {
                entity.status = 1;
                setDownloadStatus();
                return;
            }
            // The request shows a progress message; on success it saves the category, copies the
            // URL, size and grade fields into the entity and starts the download through status 1.
            // A null response, or one missing its book or category part, only shows a retry toast.
            RetrofitMethods.getInstance().pictureBookGetCateInfo(new ProgressSubscriber<PictureInfo>("正在获取下载信息") {
                @Override
                public void onNext(PictureInfo pictureInfo) {
                    if (pictureInfo == null || pictureInfo.book_info == null || pictureInfo.cate_info == null) {
                        ToastUtils.showShortToast("获取下载信息失败，请重试");
                    } else {
                        PBookDownloadDbAdapter.getInstance().saveCategoryAsync(pictureInfo.cate_info);//设置分类等信息

                        entity.catid = pictureInfo.book_info.catid;
                        entity.download = pictureInfo.book_info.download;
                        entity.length = pictureInfo.book_info.length;
                        entity.size = pictureInfo.book_info.size;
                        entity.grade_msg = pictureInfo.book_info.grade_msg;
                        entity.status = 1;
                        setDownloadStatus();
                    }
                }
            }, entity.bookId);
        }

        @Override
        public void setDownAllSize(long downLoadAllSize, int position) {
            if (entity.totalByte != downLoadAllSize) {
                entity.totalByte = downLoadAllSize;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize, int position) {
            entity.download_progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String downloadUrl, String saveLocation, int id) {
            // Status becomes 6 (downloaded, unzipping) and the text is set directly. The manager
            // unzips the download itself.
            entity.status = 6;
            mDownloadText.setText("解压中");
        }

        @Override
        public void failed(String downloadUrl, Exception e, int id) {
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
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(id);//解压失败时判断文件是否存在，如果存在，显示播放，否则显示重新下载
            } else {
                // Status 2 shows the unzip-failed text, and a click on it restarts from status 1
                // like a failed download.
                entity.status = 2;
                setDownloadStatus();
                ToastUtils.showShortToast("解压失败");
            }
        }
    }
}
