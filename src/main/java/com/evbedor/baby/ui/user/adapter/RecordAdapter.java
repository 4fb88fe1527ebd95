/*
 * Shows a list of practice records in a RecyclerView and fills each row's texts according to the
 * RecordType passed in. For the user's own SyncTest records, each row also drives a course book
 * download. These rows share one CourseBook per book id through bookEntities, register with
 * BookDownLoadManager as listeners, and change the book's status code on clicks and on download or
 * unzip callbacks. Status changes are written to BookDownloadDbAdapter, and setDownloadStatus
 * redraws the progress view after each change.
 */
package com.evbedor.baby.ui.user.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.ui.user.entity.RecordEntity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.drawsort.ItemTouchHelperViewHolder;

import java.io.File;
import java.text.MessageFormat;

import org.apache.commons.lang.time.FastDateFormat;

public class RecordAdapter extends BaseArrayRecyclerAdapter<RecordEntity> {
    /**
     * Created once per adapter with the pattern yyyy-MM-dd HH:mm and reused for every row's date.
     */
    private final FastDateFormat fastDateFormat;
    private RecordType recordType;
    public boolean isSelf;
    /**
     * Keyed by book id and created only when recordType is SyncTest and isSelf is true, the same
     * test onCreateViewHolder uses to choose DownloadRecordHolder. Rows for records of the same
     * book share one CourseBook, so a status change made through one row is seen by the others
     * when they next bind.
     */
    public SparseArray<CourseBook> bookEntities;

    public RecordAdapter(RecordType recordType, boolean isSelf) {
        super(2);
        this.recordType = recordType;
        this.isSelf = isSelf;
        fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
        if (recordType == RecordType.SyncTest && isSelf) {
            bookEntities = new SparseArray<>();
        }
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 and -1 are the base adapter's own view types
        if (viewType != -2 && viewType != -1) {
            // Every view type other than the base ones inflates bindView's layout. SyncTest rows of
            // the user's own account get a DownloadRecordHolder, others a plain RecordViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
            return recordType == RecordType.SyncTest && isSelf ? new DownloadRecordHolder(view) : new RecordViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, RecordEntity entity, int position) {
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            recordHolder.mUseTime.setText(TimeUtils.getFormatRecordM(entity.used_time));
            recordHolder.mUserFraction.setText(MessageFormat.format("{0}分", (entity.point)));
            // The multiplication by a long 1000 turns the seconds value into milliseconds in long
            // arithmetic, so 1,600,000,000 becomes 1,600,000,000,000 without int overflow.
            recordHolder.mTime.setText(fastDateFormat.format(entity.dateline * (long) 1000));

            // Order matters here. setUnitDesc writes the title texts first, and for PBookSpell
            // bindPBook then overwrites the book, press and unit texts with picture book fields.
            setUnitDesc(entity, recordHolder);
            setFinishCount(entity, recordHolder);
            if (recordType == RecordType.PBookSpell) {
                bindPBook(recordHolder, entity);
            } else {
                if (holder instanceof DownloadRecordHolder) {
                    // A book id seen for the first time gets a new CourseBook that holds only its
                    // id. The download details are filled in later by the request that onClick
                    // makes.
                    CourseBook book = bookEntities.get(entity.book_id);
                    if (book == null) {
                        book = new CourseBook();
                        book.course_id = entity.book_id;
                        bookEntities.append(entity.book_id, book);
                    }
                    // A recycled row stops listening to the book it showed before.
                    CourseBook old = ((DownloadRecordHolder) recordHolder).entity;
                    if (old != null && !TextUtils.isEmpty(old.download_url) && !old.download_url.equals(book.download_url)) {
                        BookDownLoadManager.getInstance().unregisterReceivedNotifyListener(old.download_url, (DownloadRecordHolder) recordHolder);
                    }
                    ((DownloadRecordHolder) recordHolder).setDownloadStatus(book);
                }
            }
        }
    }

    /**
     * Called only for PBookSpell, after setUnitDesc has already applied the default case for that
     * type.
     */
    private void bindPBook(RecordViewHolder holder, RecordEntity entity) {
        holder.mBookTitle.setText(entity.topic_name);
        holder.mPressTitle.setText(entity.book_cn);
        holder.mUnitTitle.setText(entity.grade_msg);
    }

    /**
     * Each branch shows a label and a count: BookSpell and PBookSpell show complate/total, so 3 of
     * 10 gives 3/10, and the others show practice_num. PBookRecord has no case, so this method
     * sets no text for it.
     */
    private void setFinishCount(RecordEntity entity, RecordViewHolder holder) {
        switch (this.recordType) {
            case BookSpell:
            case PBookSpell:
                holder.mFinishCount.setText(MessageFormat.format("{0}{1}/{2}", "完成度：", entity.complate, entity.total));
                break;

            case ListenerWord:
                holder.mFinishCount.setText(MessageFormat.format("{0}{1}次", "听写次数：", entity.practice_num));
                break;
            case BookOral:
                holder.mFinishCount.setText(MessageFormat.format("{0}{1}次", "闯关次数：", entity.practice_num));
                break;
            case ReciteSentence:
            case BookTing:
            case ReciteWord:
            case NewReciteWord:
            case SyncTest:
                holder.mFinishCount.setText(MessageFormat.format("{0}{1}次", "测试次数：", entity.practice_num));
                break;
        }
    }

    /**
     * 设置描述
     */
    private void setUnitDesc(RecordEntity entity, RecordViewHolder holder) {
        // The default label sits between cases, but Java still matches the named cases first.
        // ReciteWord, ListenerWord, PBookSpell, PBookRecord and ReciteSentence fall into default,
        // which hides both the page view and the description view.
        switch (this.recordType) {
            case BookSpell:
                holder.mBookTitle.setText(entity.course_name);
                holder.mPressTitle.setText(entity.shortname);
                holder.mUnitTitle.setText(entity.unit_name);
                holder.mUnitPage.setVisibility(View.VISIBLE);
                holder.mUnitDesc.setVisibility(View.GONE);
                // A page_num of 12 produces 第12页.
                holder.mUnitPage.setText(MessageFormat.format("第{0}页", entity.page_num));
                break;
            default:
                holder.mBookTitle.setText(entity.course_name);
                holder.mPressTitle.setText(entity.shortname);
                holder.mUnitTitle.setText(entity.unit_name);
                holder.mUnitPage.setVisibility(View.GONE);
                holder.mUnitDesc.setVisibility(View.GONE);
                break;
            case NewReciteWord:
                holder.mBookTitle.setText(entity.course_name);
                holder.mPressTitle.setText(entity.shortname);
                // %d requires partid to be an integral type; any other value throws
                // IllegalFormatConversionException at bind time. A partid of 3 gives 第3关卡.
                holder.mUnitTitle.setText(String.format("第%d关卡", entity.partid));
                holder.mUnitPage.setVisibility(View.GONE);
                holder.mUnitDesc.setVisibility(View.GONE);
                break;
            case BookOral:
            case BookTing:
                holder.mBookTitle.setText(entity.course_name);
                holder.mPressTitle.setText(entity.shortname);
                holder.mUnitTitle.setText(entity.top_unit_name);
                holder.mUnitPage.setVisibility(View.GONE);
                holder.mUnitDesc.setVisibility(View.VISIBLE);
                holder.mUnitDesc.setText(entity.unit_name);
                break;
            case SyncTest:
                holder.mBookTitle.setText(entity.course_name);
                holder.mUnitDesc.setText(entity.three_unit_name);
                holder.mPressTitle.setText(entity.shortname);
                holder.mUnitTitle.setText(entity.top_unit_name);
                holder.mUnitPage.setVisibility(View.GONE);
                holder.mUnitDesc.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public int bindView(int viewType) {
        // Every view type inflates this one layout. It must also contain download_progress,
        // because DownloadRecordHolder's binding requires that id.
        return R.layout.item_record;
    }


    class RecordViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.book_title)
        TextView mBookTitle;
        @BindView(R.id.unit_title)
        AppCompatTextView mUnitTitle;
        @BindView(R.id.unit_page)
        AppCompatTextView mUnitPage;
        @BindView(R.id.unit_desc)
        TextView mUnitDesc;
        @BindView(R.id.use_time)
        TextView mUseTime;
        @BindView(R.id.finish_count)
        TextView mFinishCount;
        @BindView(R.id.user_fraction)
        TextView mUserFraction;
        @BindView(R.id.press_title)
        TextView mPressTitle;
        @BindView(R.id.time)
        TextView mTime;

        RecordViewHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binding for the holder's runtime class, so for a
            // DownloadRecordHolder this call also binds mDownloadProgress.
            ButterKnife.bind(this, itemView);
        }
    }

    class DownloadRecordHolder extends RecordViewHolder implements BookDownLoadManager.MultiDownLoadListener, ItemTouchHelperViewHolder {
        @BindView(R.id.download_progress)
        RoundProgressBar mDownloadProgress;
        /**
         * The shared CourseBook from bookEntities that this row currently shows. It is replaced on
         * each bind and read by the click handler and the download callbacks.
         */
        CourseBook entity;

        DownloadRecordHolder(View itemView) {
            super(itemView);
            // Clicks go to this holder's onClick, which reads entity, so the row must have been
            // bound before it is clicked.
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
            int[] location = new int[2];
            itemView.getLocationInWindow(location);
            location[1] += itemView.getHeight() / 2;
        }

        /**
         * Status 1 and 3 show the current progress and call download(); 4 shows an empty bar; 6
         * and 8 only show the view; 7 hides it. Statuses 0, 2 and 5 leave the view as it was, and
         * any other value hides it.
         */
        private void setDownloadStatus() {
            switch (entity.status) {
                case 0:
                case 2:
                case 5:
                    break;
                case 1:
                case 3:
                    setProgress(true);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    download();
                    break;
                case 4:
                    setProgress(false);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mDownloadProgress.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    break;
                default:
                    mDownloadProgress.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        private void setDownloadStatus(CourseBook entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        private void download() {
            try {
                // Without a URL there is nothing to fetch, so the row waits until onClick obtains
                // one.
                if (TextUtils.isEmpty(entity.download_url)) {
                    return;
                }
                // The listener is registered before startDownload so that the size, progress and
                // result callbacks for this URL reach this holder.
                BookDownLoadManager.getInstance().registerReceivedNotifyListener(entity.download_url, this);
                BookDownLoadManager.getInstance().startDownload(entity);
                BookDownloadDbAdapter.getInstance().saveDownloadItems(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Runs for status 6 and registers the same listener, so unzipSuccess or unzipFailed reach
         * this row.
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

        private void setProgress(boolean isProgress) {
            try {
                // getProgress is called even when isProgress is false. Any exception from it or
                // from the view is printed and swallowed, which leaves the bar unchanged.
                final int progress = entity.getProgress();
                if (isProgress) {
                    mDownloadProgress.setProgress(progress);
                } else {
                    mDownloadProgress.setProgress(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View v) {
            // Statuses 1 and 3 pause the download, 6 starts unzipping, 7 passes the click to the
            // base holder, and any other unlisted value does nothing. Statuses 0, 2, 4, 5 and 8
            // break out to the URL check below; only 0 skips the database status write.
            switch (entity.status) {
                case 0:
                    break;
                case 1:
                case 3:
                    // The status and the bytes downloaded so far are stored before stopping, so
                    // the saved record matches what the row shows after the refresh.
                    entity.status = 4;
                    BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.course_id, entity.status);
                    BookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.course_id, entity.progress);
                    BookDownLoadManager.getInstance().stopDownload(entity.download_url);
                    setDownloadStatus();
                    return;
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
            // A book created in onBindHolder has no URL yet. The first click therefore asks
            // whether to fetch the book details by course_id and term before anything can be
            // downloaded.
            if (TextUtils.isEmpty(entity.download_url)) {
                new AlertDialog(v.getContext()).builder()
                        .setTitle("温馨提示").setMsg("测试相关教材还未下载，是否下载").setNegativeButton("取消", null)
                        .setPositiveButton("下载", view -> RetrofitMethods.getInstance()
                                .getBookDetailInfo(new ProgressSubscriber<CourseBook>("正在获取下载信息") {
                                    @Override
                                    public void onNext(CourseBook courseBook) {
                                        // A null result leaves the book untouched and only shows a
                                        // toast.
                                        if (courseBook == null) {
                                            ToastUtils.showShortToast("获取下载信息失败，请重试");
                                            return;
                                        }
                                        DownloadRecordHolder.this.entity.download_url = courseBook.download_url;
                                        DownloadRecordHolder.this.entity.course_name = courseBook.course_name;
                                        DownloadRecordHolder.this.entity.shortname = courseBook.shortname;
                                        DownloadRecordHolder.this.entity.version = courseBook.version;
                                        DownloadRecordHolder.this.entity.ico = courseBook.ico;
                                        // Setting status 1 and refreshing starts the download
                                        // through download(), using the URL just received.
                                        DownloadRecordHolder.this.entity.status = 1;
                                        DownloadRecordHolder.this.setDownloadStatus();
                                    }
                                }, entity.course_id, entity.term)).show();
                return;
            }
            // With a URL known, status 1 makes setDownloadStatus show the progress and call
            // download().
            entity.status = 1;
            setDownloadStatus();
        }

        @Override
        public void setDownAllSize(long downLoadAllSize, int id) {
            // The total size is written to the database only when it changes, so repeated
            // callbacks with the same size cause no writes.
            if (entity.totalByte != downLoadAllSize) {
                entity.totalByte = downLoadAllSize;
                BookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.course_id, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            // Stores the downloaded byte count on the shared book, then redraws the bar from
            // getProgress.
            entity.progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String srcUrl, String saveLocation, int id) {
            // Only the status changes here and the view is not refreshed. The row shows status 6
            // on its next bind, and a click in that state starts the unzip.
            entity.status = 6;
        }

        @Override
        public void failed(String srcUrl, Exception e, int id) {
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
            // A non-empty file already at the output path counts as a finished unzip and is passed
            // to unzipSuccess. Otherwise status 2 is set, so a later click restarts the download.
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
