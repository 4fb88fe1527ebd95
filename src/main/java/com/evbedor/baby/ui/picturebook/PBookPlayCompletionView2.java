/*
 * Builds the screen shown when a picture book finishes: the previous book on the left, the current
 * one in the middle and the next one on the right, each with its cover and title. init fills the
 * three slots, and each side shows a play icon, a download icon or, for any other status, the live
 * state drawn by that side's download holder. Tapping a side cover goes through onClick to
 * playPrevPBook or playNextPBook, which either hands a ready book (status 7) to OnPBookCanPlay or
 * starts, pauses or resumes its download through the holder. Each holder listens to
 * PDownLoadManager callbacks for its book's URL, updates the shared entity's status and progress,
 * saves changes through PBookDownloadDbAdapter and redraws its side. init must run before any tap,
 * because the click paths read the stored entities and the listener.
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

public class PBookPlayCompletionView2 extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.prev_play_completion)
    View prev;
    @BindView(R.id.next_play_completion)
    View next;
    @BindView(R.id.left_download_progress)
    ProgressBar leftProgressBar;
    @BindView(R.id.left_download_text)
    TextView leftDownloadText;
    @BindView(R.id.left_download_ll)
    LinearLayout leftDownloadLl;
    @BindView(R.id.left_tv_msg)
    TextView leftMsg;
    @BindView(R.id.left_content_iv)
    ImageView leftContentIV;
    @BindView(R.id.left_p_book_rl)
    View leftPBookRl;
    @BindView(R.id.left_content_icon_iv)
    ImageView leftContentIconIV;
    @BindView(R.id.left_tv_content_icon_describe)
    TextView leftContentIconDescribeTV;
    @BindView(R.id.right_content_iv)
    ImageView rightContentIV;
    @BindView(R.id.right_p_book_rl)
    View rightPBookRl;
    @BindView(R.id.right_content_icon_iv)
    ImageView rightContentIconIV;
    @BindView(R.id.right_tv_content_icon_describe)
    TextView rightContentIconDescribeTV;
    @BindView(R.id.right_tv_msg)
    TextView rightMsg;
    @BindView(R.id.middle_tv_msg)
    TextView middleMsg;
    @BindView(R.id.share_play_completion)
    View share;
    @BindView(R.id.middle_content_iv)
    ImageView middleContentIV;
    @BindView(R.id.middle_content_icon_iv)
    ImageView middleContentIconIV;
    @BindView(R.id.middle_tv_content_icon_describe)
    TextView middleContentIconDescribeTV;
    @BindView(R.id.right_download_progress)
    ProgressBar rightProgressBar;
    @BindView(R.id.right_download_text)
    TextView rightDownloadText;
    @BindView(R.id.right_download_ll)
    LinearLayout rightDownloadLl;
    /**
     * Each is null when init got no book for that slot. A holder keeps a reference to the same
     * object as prevEntity or nextEntity, so status changes made in a holder are seen by
     * playPrevPBook and playNextPBook.
     */
    PictureBookList prevEntity, currentEntity, nextEntity;
    /**
     * Created lazily: by init when the previous book is neither 0 nor 7, otherwise on the first
     * tap of the left cover. After that, taps go to its onClick instead of a new holder.
     */
    private LeftDownloadHolder leftDownloadHolder;
    private RightDownloadHolder rightDownloadHolder;
    OnPBookCanPlay onPBookCanPlay;
    /**
     * Records which side the user last asked to read, 1 for left and 2 for right, and stays 0
     * until such a tap. A holder reaching status 7 calls onCanPlay only when this matches its
     * side. For example, if the user taps the right cover (2) and the left unzip then finishes,
     * the left side shows the play icon but does not start playing.
     */
    int OnPBookCanPlayOrder;


    public PBookPlayCompletionView2(Context context) {
        this(context, null);
    }

    public PBookPlayCompletionView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * the bound views among this view's children.
     */
    public PBookPlayCompletionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_p_book_play_completion2, this);
        ButterKnife.bind(this);
    }

    /**
     * Any of the three books may be null. Only the side covers get a click listener, and a null
     * side hides both its book area and its prev or next view.
     */
    public void init(PictureBookList prev, PictureBookList current, PictureBookList next, OnPBookCanPlay onPBookCanPlay) {
        if (prev != null) {
            prevEntity = prev;
            Images.getInstance().display(prev.icon, leftContentIV);
            leftContentIV.setOnClickListener(this);
            leftMsg.setText(prev.titleCn);
            // 7: extracted, 0: not downloaded
            if (prev.status == 7) {
                leftDownloadLl.setVisibility(INVISIBLE);
                leftContentIconIV.setVisibility(VISIBLE);
                leftContentIconIV.setImageResource(R.drawable.icon_picture_book_play);
                leftContentIconDescribeTV.setVisibility(VISIBLE);
                leftContentIconDescribeTV.setText("开始阅读");
            } else if (prev.status == 0) {
                leftDownloadLl.setVisibility(INVISIBLE);
                leftContentIconIV.setVisibility(VISIBLE);
                leftContentIconIV.setImageResource(R.drawable.icon_picture_book_download);
                leftContentIconDescribeTV.setVisibility(VISIBLE);
                leftContentIconDescribeTV.setText("读前下载");
            } else {
                // Statuses other than 0 and 7 are drawn by the holder. For status 1 or 3 this also
                // calls download(), so an unfinished download resumes as soon as the screen is set
                // up.
                leftDownloadHolder = new LeftDownloadHolder();
                leftDownloadHolder.setDownloadStatus(prev);
            }
        } else {
            leftPBookRl.setVisibility(GONE);
            this.prev.setVisibility(GONE);
        }
        // The middle book only gets a cover and title: no click listener and no download state.
        if (current != null) {
            currentEntity = current;
            Images.getInstance().display(current.icon, middleContentIV);
            middleMsg.setText(current.titleCn);
        }

        if (next != null) {
            nextEntity = next;
            Images.getInstance().display(next.icon, rightContentIV);
            rightContentIV.setOnClickListener(this);
            rightMsg.setText(next.titleCn);
            if (next.status == 7) {
                rightDownloadLl.setVisibility(INVISIBLE);
                rightContentIconIV.setVisibility(VISIBLE);
                rightContentIconIV.setImageResource(R.drawable.icon_picture_book_play);
                rightContentIconDescribeTV.setVisibility(VISIBLE);
                rightContentIconDescribeTV.setText("开始阅读");
            } else if (next.status == 0) {
                rightDownloadLl.setVisibility(INVISIBLE);
                rightContentIconIV.setVisibility(VISIBLE);
                rightContentIconIV.setImageResource(R.drawable.icon_picture_book_download);
                rightContentIconDescribeTV.setVisibility(VISIBLE);
                rightContentIconDescribeTV.setText("读前下载");
            } else {
                rightDownloadHolder = new RightDownloadHolder();
                rightDownloadHolder.setDownloadStatus(next);
            }
        } else {
            rightPBookRl.setVisibility(GONE);
            this.next.setVisibility(GONE);
        }
        // The listener is stored after both holders are built. Until init runs, a status-7 tap
        // would dereference a null listener.
        this.onPBookCanPlay = onPBookCanPlay;
    }

    @Override
    public void onClick(View v) {
        // Only the two side covers are registered with this listener, and any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.left_content_iv:
                playPrevPBook();
                break;
            case R.id.right_content_iv:
                playNextPBook();
                break;
        }
    }

    /**
     * A ready book is played at once. Otherwise the tap marks left as the wanted side, so that the
     * left holder plays the book when its unzip succeeds.
     */
    void playPrevPBook() {
        if (prevEntity.status == 7) {
            onPBookCanPlay.onCanPlay(prevEntity);
        } else {
            OnPBookCanPlayOrder = 1;
            if (leftDownloadHolder == null) {
                leftDownloadHolder = new LeftDownloadHolder();
                // Status 0 is raised to 1 because setDownloadStatus only starts a download for 1
                // or 3. At 0, its default case would just redraw the download icon.
                if (prevEntity.status == 0)
                    prevEntity.status = 1;
                leftDownloadHolder.setDownloadStatus(prevEntity);
            } else {
                // The holder's onClick ignores its View argument, so null is passed. It toggles
                // the state: downloading pauses, while paused, failed or unzip-failed restart.
                leftDownloadHolder.onClick(null);
            }
        }
    }

    /**
     * Mirrors playPrevPBook for the right side, with order 2 and the right holder.
     */
    void playNextPBook() {
        if (nextEntity.status == 7) {
            onPBookCanPlay.onCanPlay(nextEntity);
        } else {
            OnPBookCanPlayOrder = 2;
            if (rightDownloadHolder == null) {
                rightDownloadHolder = new RightDownloadHolder();
                // Same raise from 0 to 1 as on the left, so the new holder starts the download
                // instead of only showing the download icon.
                if (nextEntity.status == 0)
                    nextEntity.status = 1;
                rightDownloadHolder.setDownloadStatus(nextEntity);
            } else rightDownloadHolder.onClick(null);
        }
    }

    /**
     * Called with the book that should be played once its files are ready, either on a direct tap
     * or when an unzip finishes on the side the user asked for.
     */
    interface OnPBookCanPlay {
        void onCanPlay(PictureBookList entity);
    }

    /**
     * Drives the left slot's download views for the previous book. It acts as PDownLoadManager's
     * listener for that book's URL and as the tap handler once the book is not ready.
     */
    private class LeftDownloadHolder implements PDownLoadManager.MultiDownLoadListener, OnClickListener {
        PictureBookList entity;

        /**
         * Redraws the left slot from entity.status. Only statuses 1 and 3 start work (download()),
         * and only 7 may notify the listener. The case order matters little, but the rendering of
         * each status must match what onClick expects to toggle next.
         */
        private void setDownloadStatus() {
            // 1/3: downloading, 2: unzip failed, 4: paused, 5: failed, 6: unzipping, 7: extracted
            switch (entity.status) {
                case 1:
                case 3:
                    // setProgress runs first so the bar reflects the saved progress before the
                    // download restarts.
                    setProgress(true);
                    leftDownloadLl.setVisibility(VISIBLE);
                    leftContentIconIV.setVisibility(GONE);
                    leftContentIconDescribeTV.setVisibility(GONE);
                    leftDownloadText.setText("下载中");
                    download();
                    break;
                case 4:
                    setProgress(false);
                    leftDownloadLl.setVisibility(VISIBLE);
                    leftContentIconIV.setVisibility(GONE);
                    leftContentIconDescribeTV.setVisibility(GONE);
                    leftDownloadText.setText("已暂停");
                    break;
                case 2:
                    leftDownloadText.setText("解压失败");
                    leftDownloadLl.setVisibility(VISIBLE);
                    leftContentIconIV.setVisibility(GONE);
                    leftContentIconDescribeTV.setVisibility(GONE);
                    break;
                case 5:
                    leftDownloadText.setText("重试！");
                    leftDownloadLl.setVisibility(VISIBLE);
                    leftContentIconIV.setVisibility(GONE);
                    leftContentIconDescribeTV.setVisibility(GONE);
                    break;
                case 6:
                    leftDownloadLl.setVisibility(VISIBLE);
                    leftContentIconIV.setVisibility(GONE);
                    leftContentIconDescribeTV.setVisibility(GONE);
                    leftDownloadText.setText("解压中");
                    break;
                case 7:
                    leftDownloadLl.setVisibility(INVISIBLE);
                    leftContentIconIV.setVisibility(VISIBLE);
                    leftContentIconIV.setImageResource(R.drawable.icon_picture_book_play);
                    leftContentIconDescribeTV.setVisibility(VISIBLE);
                    leftContentIconDescribeTV.setText("开始阅读");
                    // The play icon is shown whatever the order, but playback is requested only if
                    // the left side was the one tapped.
                    if (OnPBookCanPlayOrder == 1) {
                        onPBookCanPlay.onCanPlay(entity);
                    }
                    break;
                // Covers status 0 and any status not listed, showing the plain download icon.
                default:
                    leftDownloadLl.setVisibility(INVISIBLE);
                    leftContentIconIV.setVisibility(VISIBLE);
                    leftContentIconIV.setImageResource(R.drawable.icon_picture_book_download);
                    leftContentIconDescribeTV.setVisibility(VISIBLE);
                    leftContentIconDescribeTV.setText("读前下载");
                    break;
            }
        }

        /**
         * Binds the holder to a book and draws it at once. Both click paths and init use this, and
         * the entity passed is the same object stored in the outer field.
         */
        private void setDownloadStatus(PictureBookList entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * With an empty URL it returns before registering, starting or saving, so the slot stays
         * drawn as downloading with no progress. The listener is registered by URL before
         * startDownload so that early callbacks reach this holder. Any exception is only printed.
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

                // Records the book in the download table, which is also what persists a book moved
                // from 0 to 1 by a tap, since that path writes no status itself.
                PBookDownloadDbAdapter.getInstance().saveDownloadItems(entity);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The bar's range is fixed at 0 to 100 and filled from the entity's progress getter. When
         * downloading, that value is the primary progress. When paused, primary goes to 0 and the
         * same value is shown as secondary progress, so a value of 40 fills the secondary track to
         * 40 instead.
         */
        private void setProgress(boolean isProgress) {
            try {
                int download_progress = entity.getDownload_progress();
                leftProgressBar.setMax(100);
                if (isProgress) {
                    leftDownloadText.setText("下载中");
                    leftProgressBar.setSecondaryProgress(0);
                    leftProgressBar.setProgress(download_progress);
                } else {
                    leftDownloadText.setText("已暂停");
                    leftProgressBar.setProgress(0);
                    leftProgressBar.setSecondaryProgress(download_progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Advances the download state on each tap. From 1 or 3 it pauses at 4, saving status and
         * progress and stopping the download. From 4, 5 or 2 it moves to 1, saves the status and
         * redraws, which starts a new download. From 0 it moves to 1 without a status write, and
         * from 7 it plays. Status 6 (unzipping) has no case, so taps are ignored while unzipping.
         */
        @Override
        public void onClick(View v) {
            switch (entity.status) {
                case 1:
                case 3:
                    // pause a running download
                    entity.status = 4;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
                    PDownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    break;
                case 5:
                case 4:
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 2:
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 0:
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 7:
                    onPBookCanPlay.onCanPlay(entity);
                    break;
            }

        }

        /**
         * Writes the total size to the database only when it differs from the stored one, so
         * repeated reports of the same size cause no extra writes.
         */
        @Override
        public void setDownAllSize(long downLoadAllSize, int id) {
            if (entity.totalByte != downLoadAllSize) {
                entity.totalByte = downLoadAllSize;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize);
            }
        }

        /**
         * Stores the raw downloaded size reported by the manager, then redraws the bar through the
         * entity's progress getter. This also resets the label to the downloading text on every
         * update.
         */
        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            entity.download_progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String srcUrl, String saveLocation, int id) {
            // Status is 6 (downloaded, unzipping) until an unzip callback arrives. setDownloadStatus
            // is not called, as the manager unzips the download itself; only the label changes.
            entity.status = 6;
            leftDownloadText.setText("解压中");
        }

        /**
         * Status 5 shows the retry label, and the next tap (case 5 in onClick) restarts from
         * status 1.
         */
        @Override
        public void failed(String srcUrl, Exception e, int id) {
            entity.status = 5;
            setDownloadStatus();
        }

        /**
         * Setting status 7 before redrawing makes setDownloadStatus show the play icon and, if the
         * left side was the one tapped, ask the listener to play.
         */
        @Override
        public void unzipSuccess(int id) {
            entity.status = 7;
            setDownloadStatus();
        }

        /**
         * Before marking failure it checks the book's output path. A path that exists with a
         * non-zero length is handled exactly like a successful unzip. Otherwise it sets status 2
         * and shows a toast, and a later tap retries the whole download.
         */
        @Override
        public void unzipFailed(int id) {
            //输出路径已有内容时按解压成功处理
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

    /**
     * Same state handling as LeftDownloadHolder, bound to the right slot's views, with order 2
     * deciding whether a finished unzip starts playback of the next book.
     */
    private class RightDownloadHolder implements PDownLoadManager.MultiDownLoadListener, OnClickListener {
        PictureBookList entity;

        /**
         * Redraws the right slot from entity.status. 1 or 3 restarts the download, and 7 notifies
         * the listener only when OnPBookCanPlayOrder is 2.
         */
        private void setDownloadStatus() {
            // 1/3: downloading, 2: unzip failed, 4: paused, 5: failed, 6: unzipping, 7: extracted
            switch (entity.status) {
                case 1:
                case 3:
                    setProgress(true);
                    rightDownloadLl.setVisibility(VISIBLE);
                    rightContentIconIV.setVisibility(GONE);
                    rightContentIconDescribeTV.setVisibility(GONE);
                    rightDownloadText.setText("下载中");
                    download();
                    break;
                case 4:
                    setProgress(false);
                    rightDownloadLl.setVisibility(VISIBLE);
                    rightContentIconIV.setVisibility(GONE);
                    rightContentIconDescribeTV.setVisibility(GONE);
                    rightDownloadText.setText("已暂停");
                    break;
                case 2:
                    rightDownloadText.setText("解压失败");
                    rightDownloadLl.setVisibility(VISIBLE);
                    rightContentIconIV.setVisibility(GONE);
                    rightContentIconDescribeTV.setVisibility(GONE);
                    break;
                case 5:
                    rightDownloadText.setText("重试！");
                    rightDownloadLl.setVisibility(VISIBLE);
                    rightContentIconIV.setVisibility(GONE);
                    rightContentIconDescribeTV.setVisibility(GONE);
                    break;
                case 6:
                    rightDownloadLl.setVisibility(VISIBLE);
                    rightContentIconIV.setVisibility(GONE);
                    rightContentIconDescribeTV.setVisibility(GONE);
                    rightDownloadText.setText("解压中");
                    break;
                case 7:
                    rightDownloadLl.setVisibility(INVISIBLE);
                    rightContentIconIV.setVisibility(VISIBLE);
                    rightContentIconIV.setImageResource(R.drawable.icon_picture_book_play);
                    rightContentIconDescribeTV.setVisibility(VISIBLE);
                    rightContentIconDescribeTV.setText("开始阅读");
                    // Playback is requested only if the right cover was the one tapped. A finished
                    // download on the left never triggers this.
                    if (OnPBookCanPlayOrder == 2) {
                        onPBookCanPlay.onCanPlay(entity);
                    }
                    break;
                default:
                    rightDownloadLl.setVisibility(INVISIBLE);
                    rightContentIconIV.setVisibility(VISIBLE);
                    rightContentIconIV.setImageResource(R.drawable.icon_picture_book_download);
                    rightContentIconDescribeTV.setVisibility(VISIBLE);
                    rightContentIconDescribeTV.setText("读前下载");
                    break;
            }
        }

        private void setDownloadStatus(PictureBookList entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Returns early on an empty URL. Otherwise it registers this holder for the URL before
         * starting the download, then saves the book to the download table, printing any
         * exception.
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
         * Same bar logic as on the left: range 0 to 100, primary progress while downloading, and
         * the value moved to the secondary track with primary at 0 while paused.
         */
        private void setProgress(boolean isProgress) {
            try {
                int download_progress = entity.getDownload_progress();
                rightProgressBar.setMax(100);
                if (isProgress) {
                    rightDownloadText.setText("下载中");
                    rightProgressBar.setSecondaryProgress(0);
                    rightProgressBar.setProgress(download_progress);
                } else {
                    rightDownloadText.setText("已暂停");
                    rightProgressBar.setProgress(0);
                    rightProgressBar.setSecondaryProgress(download_progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same transitions as the left holder. 1 or 3 pause and persist, 4, 5 and 2 restart from
         * 1, 0 starts without a status write, 7 plays, and 6 is ignored.
         */
        @Override
        public void onClick(View v) {
            switch (entity.status) {
                case 1:
                case 3:
                    // pause a running download
                    entity.status = 4;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
                    PDownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    break;
                case 5:
                case 4:
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 2:
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 0:
                    entity.status = 1;
                    setDownloadStatus();
                    break;
                case 7:
                    onPBookCanPlay.onCanPlay(entity);
                    break;
            }

        }

        /**
         * The database write happens only when the reported total changes.
         */
        @Override
        public void setDownAllSize(long downLoadAllSize, int id) {
            if (entity.totalByte != downLoadAllSize) {
                entity.totalByte = downLoadAllSize;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, downLoadAllSize);
            }
        }

        /**
         * Stores the reported byte count and redraws the bar and label as downloading.
         */
        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            entity.download_progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String srcUrl, String saveLocation, int id) {
            // Status is 6 (downloaded, unzipping) until the unzip result, and download() is not
            // re-run here.
            entity.status = 6;
            rightDownloadText.setText("解压中");
        }

        /**
         * Status 5 leaves the right slot showing retry until the user taps it.
         */
        @Override
        public void failed(String srcUrl, Exception e, int id) {
            entity.status = 5;
            setDownloadStatus();
        }

        /**
         * Status 7 redraws the play icon and may start playback if the right side was requested.
         */
        @Override
        public void unzipSuccess(int id) {
            entity.status = 7;
            setDownloadStatus();
        }

        /**
         * An output path that exists with a non-zero length counts as a success. Otherwise the
         * slot shows the unzip-failed state and a toast, and a tap restarts from status 1.
         */
        @Override
        public void unzipFailed(int id) {
            //输出路径已有内容时按解压成功处理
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
