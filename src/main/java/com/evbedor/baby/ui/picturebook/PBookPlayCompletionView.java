/*
 * Shown when a picture book finishes playing, this view presents the next book's cover and
 * downloads that book. downloadNextPbook shows the cover, switches to the download controls and
 * creates a DownloadHolder. The holder both handles taps on the cover and receives
 * PDownLoadManager callbacks for that entity. The holder's switch on entity.status sets the label,
 * progress bar and icon, and starts a download while waiting. When the book is ready it calls back
 * through onNextPbookCanPlay.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.ui.download.PDownLoadManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;

import java.io.File;

public class PBookPlayCompletionView extends FrameLayout {

    // 下载状态值
    private static final int NOT_STARTED = 0;
    /**
     * These values are stored in PictureBookList.status and written to the database on taps, so
     * the switches below depend on these exact numbers.
     */
    private static final int WAITING = 1;
    private static final int UNZIP_FAILED = 2;
    private static final int DOWNLOADING = 3;
    private static final int STOP = 4;
    private static final int FAILED = 5;
    private static final int UNZIP = 6;
    private static final int OVER = 7;

    @BindView(R.id.next_play_completion)
    View next;
    @BindView(R.id.share_play_completion)
    View share;
    @BindView(R.id.content_iv)
    ImageView contentIV;
    @BindView(R.id.tv_content_icon_describe)
    TextView contentIconDescribeTV;
    @BindView(R.id.content_icon_iv)
    ImageView contentIconIV;

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.download_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.download_text)
    TextView mDownloadText;
    @BindView(R.id.download_ll)
    LinearLayout mDownloadLl;


    public PBookPlayCompletionView(Context context) {
        this(context, null);
    }

    public PBookPlayCompletionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PBookPlayCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout must be inflated into this view before ButterKnife.bind, which looks up the
        // annotated fields in it.
        View.inflate(context, R.layout.view_p_book_play_completion, this);
        ButterKnife.bind(this);
    }

    /**
     * Status 0 is raised to WAITING, so calling this starts the download at once instead of
     * showing the download icon. For example, status 0 becomes 1, and setDownloadStatus then shows
     * progress and calls download(). A book already at OVER calls onCanPlay immediately.
     */
    void downloadNextPbook(PictureBookList entity) {
        Images.getInstance().display(entity.icon, contentIV);

        contentIconIV.setVisibility(View.GONE);
        contentIconDescribeTV.setVisibility(View.GONE);
        mDownloadLl.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.VISIBLE);

        DownloadHolder holder = new DownloadHolder();
        contentIV.setOnClickListener(holder); 
        if(entity.status == 0){
            entity.status = 1;
        }
        holder.setDownloadStatus(entity);
    }

    /**
     * Must be set before a book reaches OVER, because setDownloadStatus calls it without a null
     * check.
     */
    OnNextPbookCanPlay onNextPbookCanPlay;

    public void setOnNextPbookCanPlay(OnNextPbookCanPlay onNextPbookCanPlay) {
        this.onNextPbookCanPlay = onNextPbookCanPlay;
    }

    interface OnNextPbookCanPlay {
        void onCanPlay(PictureBookList entity);
    }

    private class DownloadHolder implements PDownLoadManager.MultiDownLoadListener, OnClickListener {

        /**
         * Changed in place by taps and by download callbacks; every view update reads its status
         * and progress.
         */
        PictureBookList entity;

        //根据状态设置下载显示
        private void setDownloadStatus() {
            switch (entity.status) {
                case WAITING:
                case DOWNLOADING:
                    setProgress(true);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("下载中");
                    // Starting the download lives here, so every path that sets WAITING and
                    // redisplays, such as a tap resuming from STOP, starts a new download.
                    download();
                    break;
                case UNZIP:
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("解压中");
                    break;
                case STOP:
                    setProgress(false);
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    mDownloadText.setText("已暂停");
                    break;
                case FAILED:
                    mDownloadText.setText("重试！");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                case UNZIP_FAILED:
                    mDownloadText.setText("解压失败");
                    mDownloadLl.setVisibility(View.VISIBLE);
                    ivStatus.setVisibility(View.GONE);
                    break;
                case OVER:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_play);
                    // The listener may start playback from here, both on first display and after
                    // unzipSuccess.
                    onNextPbookCanPlay.onCanPlay(entity);
                    break;
                default:
                    mDownloadLl.setVisibility(View.INVISIBLE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.icon_picture_book_download);
                    break;
            }
        }

        private void setDownloadStatus(PictureBookList entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        private void download() {
            try {
                PictureBookList item = entity;
                // With no download URL, nothing is registered, started or saved.
                if (TextUtils.isEmpty(item.download)) {
                    return;
                }

                if (!TextUtils.isEmpty(item.download)) {
                    // The listener is registered under the URL before the download starts, so no
                    // early callback is missed.
                    PDownLoadManager.getInstance().registerReceivedNotifyListener(item.download, this);
                    PDownLoadManager.getInstance().startDownload(item);
                }
                PBookDownloadDbAdapter.getInstance().saveDownloadItems(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置进度
         *
         * @param isProgress
         */
        private void setProgress(boolean isProgress) {
            try {
                // The value is read against a max of 100. While paused it is shown as secondary
                // progress with the main bar at 0.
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

        @Override
        public void onClick(View v) {
            // Taps cycle the state. NOT_STARTED goes to WAITING and starts the download. WAITING
            // or DOWNLOADING goes to STOP after saving status and progress and stopping the
            // download. STOP, FAILED or UNZIP_FAILED saves WAITING and restarts. UNZIP and OVER
            // ignore the tap.
            switch (entity.status) {
                case NOT_STARTED:
                    entity.status = WAITING;
                    setDownloadStatus();
                    break;
                case WAITING:
                case DOWNLOADING:
                    entity.status = STOP;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
                    PDownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    break;
                case STOP:
                case FAILED:
                case UNZIP_FAILED:
                    entity.status = WAITING;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    entity.status = WAITING;
                    setDownloadStatus();
                    break;
                case UNZIP:
                    break;
                case OVER:
                    break;
            }
        }

        @Override
        public void setDownAllSize(long downLoadAllSize, int id) {
            //判断下载总大小是否在开始下载之后依然获取错误
            if (entity.totalByte != downLoadAllSize) {
                // The database is written only when the size changes, not on every callback.
                entity.totalByte = downLoadAllSize;
                //将下载的总大小存入数据库
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            //假如下载未完成已经获取已下载的大小，则更新下载进度
            entity.download_progress = downloadedSize;
            // Redraws through the downloading branch, which also sets the label back to "下载中".
            setProgress(true);
        }

        @Override
        public void success(String srcUrl, String saveLocation, int id) {
            // Only the text changes here. The unzip callbacks set the final state.
            entity.status = UNZIP;
            mDownloadText.setText("解压中");
        }

        @Override
        public void failed(String srcUrl, Exception error, int id) {
            // The failed state shows the retry label; a tap then moves it back to WAITING and
            // downloads again.
            entity.status = FAILED;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int id) {
            entity.status = OVER;
            setDownloadStatus();
        }

        @Override
        public void unzipFailed(int id) {
            //解压失败，判断底层是否解压成功，成功则按照解压成功自行处理
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                //这里把底层文件大小大于0的都当做解压成功
                unzipSuccess(id);
                return;
            }

            // A tap on this state goes back to WAITING, which downloads again and unzips again.
            entity.status = UNZIP_FAILED;
            setDownloadStatus();
            ToastUtils.showShortToast("解压失败");
        }
    }
}
