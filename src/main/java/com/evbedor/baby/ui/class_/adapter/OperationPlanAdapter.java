/*
 * Lists the items of a plan in a RecyclerView. Each row's title is built from the plan type in
 * workType, and the row shows either the earned score or a start button. For workType 4 each row
 * gets a PicDownloadHolder, which downloads a book through PDownLoadManager using a
 * PictureBookList cached per bookId in pictureBooks. Other plan types get a DownloadRecordHolder
 * tied to BookDownLoadManager. Both holders register as download listeners, turn manager callbacks
 * into status codes, save status and progress through the database adapters, and redraw the
 * progress text and start button from the status. A recycled picture-book holder unregisters its
 * listener.
 */
package com.evbedor.baby.ui.class_.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.ui.class_.entity.PlanDetailEntity;
import com.evbedor.baby.ui.download.PDownLoadManager;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.user.entity.PictureInfo;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.widget.drawsort.ItemTouchHelperViewHolder;

import java.io.File;
import java.util.Locale;

public class OperationPlanAdapter extends BaseArrayRecyclerAdapter<PlanDetailEntity> {
    /**
     * Adapter position of the row whose course-book download was last resumed by a tap, or -1 for
     * none. Both holder types share it; it is cleared on pause and on unzip success, and a tap to
     * pause is ignored on any other row.
     */
    private int currentDownloadPosition = -1;
    /**
     * Fixed at construction. It picks both the title format in onBindHolder and the holder class
     * in onCreateViewHolder, where 4 selects PicDownloadHolder.
     */
    private int workType;
    public SparseArray<CourseBook> bookEntities;
    /**
     * Download-state objects keyed by bookId and created lazily in onBindHolder. Every row bound
     * to the same bookId gets the same PictureBookList, so its status and progress survive
     * recycling and rebinding.
     */
    public SparseArray<PictureBookList> pictureBooks;

    public OperationPlanAdapter(int workType) {
        this.workType = workType;
        bookEntities = new SparseArray<>();
        pictureBooks = new SparseArray<>();
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 and -1 are the base adapter's footer and header view types
        if (viewType == -2 || viewType == -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The holder class follows workType rather than viewType, while bindView gives every row
        // the same layout.
        if (workType == 4)
            return new PicDownloadHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
        else
            return new DownloadRecordHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PlanDetailEntity entity, int position) {
        TextView titleView = (TextView) holder.obtainView(R.id.title);
        TextView scoreView = (TextView) holder.obtainView(R.id.score);
        TextView startBtnView = (TextView) holder.obtainView(R.id.start_btn);

        // Example: workType 1 with threeUnitName "Unit 1" and topTitle "Hello" gives "Unit 1 -
        // Hello". A workType not listed here, such as 7, leaves the title text unchanged.
        switch (workType) {
            case 1:
                titleView.setText(String.format("%s - %s", entity.threeUnitName, entity.topTitle));
                break;
            case 2:
                // For workType 2, type 1 rows get the dictation suffix. Otherwise newFlag 1 shows
                // unit and part, and any other newFlag shows only the unit name with a fixed
                // suffix.
                if (entity.type == 1) {
                    titleView.setText(String.format("%s - %s(单词听写)", entity.unitName, entity.partName));

                } else {
                    if (entity.newFlag == 1)
                        titleView.setText(String.format("%s - %s", entity.unitName, entity.partName));
                    else
                        titleView.setText(String.format("%s - 单词作业", entity.unitName));
                }
                break;
            case 3:
                // Default label for workType 3. With newFlag 1, an examType of 1 or 2 replaces it
                // and any other examType keeps it; for example examType 2 with subTitle "A" gives
                // "重点复述 - A". Rows without newFlag 1 ignore the label and show title and
                // topUnitName.
                String name = "交际问答";
                if (entity.newFlag == 1) {
                    switch (entity.examType) {
                        case 1:
                            name = "角色扮演";
                            break;
                        case 2:
                            name = "重点复述";
                            break;
                        default:
                            break;
                    }
                    titleView.setText(String.format("%s - %s", name, entity.subTitle));
                } else {
                    titleView.setText(String.format("%s - %s", entity.title, entity.topUnitName));
                }
                break;
            case 4:
                titleView.setText(String.format("%s - %s", entity.title, entity.title_cn));
                break;
            case 5:
                // Locale.CHINA fixes how the number is formatted; for example title "Lesson" with
                // sentenceNum 5 gives "Lesson - 5个句子".
                titleView.setText(String.format(Locale.CHINA, "%s - %d个句子", entity.title, entity.sentenceNum));
                break;
            case 6:
                titleView.setText(String.format("%s - %s", entity.title, entity.unitName));
                break;
            case 8:
            case 9:
            case 12:
            case 13:
                titleView.setText(String.format("%s-%s", entity.two_unit_name, entity.title));
                break;
            case 10:
            case 11:
                titleView.setText(entity.two_unit_name);
                break;

        }

        // Finds or creates the shared PictureBookList for this bookId before binding, so the
        // holder always works on the cached object; a new one carries only its bookId. The cast
        // holds because onCreateViewHolder builds PicDownloadHolder whenever workType is 4.
        if (workType == 4) {
            PictureBookList pictureBookList = pictureBooks.get(entity.bookId);
            if (pictureBookList == null) {
                pictureBookList = new PictureBookList();
                pictureBookList.bookId = entity.bookId;
                pictureBooks.append(entity.bookId, pictureBookList);
            }
            ((PicDownloadHolder) holder).setDownloadStatus(pictureBookList);
        }

        // This runs after the download status is applied, so the start button visibility set here
        // overrides the one setDownloadStatus chose. The score replaces the button only when
        // joinFlag and finishFlag are both 1; for example point 85 shows "85分". Any other
        // combination hides the score and shows the button.
        if (entity.joinFlag == 1) {
            if (entity.finishFlag == 1) {
                scoreView.setText(String.format(Locale.CHINA, "%d分", entity.point));
                startBtnView.setVisibility(View.GONE);
                scoreView.setVisibility(View.VISIBLE);
            } else {
                scoreView.setVisibility(View.GONE);
                startBtnView.setVisibility(View.VISIBLE);
            }
        } else {
            scoreView.setVisibility(View.GONE);
            startBtnView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewRecycled(BaseRecyclerAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder stops listening to the download of the book it showed, before it is
        // bound to another book.
        PictureBookList previous = holder instanceof PicDownloadHolder ? ((PicDownloadHolder) holder).entity : null;
        if (previous != null && !TextUtils.isEmpty(previous.download)) {
            PDownLoadManager.getInstance().unregisterReceivedNotifyListener(previous.download);
        }
    }

    @Override
    public int bindView(int viewType) {
        // Every non-header, non-footer view type inflates this same row layout.
        return R.layout.item_operation_plan;
    }

    /**
     * Row holder for plan types other than 4. It tracks a CourseBook through BookDownLoadManager,
     * receives that manager's callbacks as a MultiDownLoadListener, and changes its background
     * while selected by the item touch helper.
     */
    class DownloadRecordHolder extends BaseRecyclerAdapter.ViewHolder implements BookDownLoadManager.MultiDownLoadListener, ItemTouchHelperViewHolder {
        @BindView(R.id.download_progress)
        TextView mDownloadProgress;
        @BindView(R.id.start_btn)
        View mStartBtn;

        /**
         * Assigned by setDownloadStatus(CourseBook). The status handling and every download
         * callback dereference it, so it must be set before they run.
         */
        CourseBook entity;

        DownloadRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the row while it is selected; onItemClear puts back a transparent
            // background.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemDraw() {
            int[] xy = new int[2];
            itemView.getLocationInWindow(xy);
            xy[1] += itemView.getHeight() / 2;

        }

        /**
         * Maps entity.status onto the two views. Statuses 2 and 5 leave both views as they were,
         * and since failed sets 5 and unzipFailed sets 2, a failed row keeps its last layout.
         */
        private void setDownloadStatus() {
            switch (entity.status) {
                case 0:
                    //等待下载
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 3:
                    //下载中
                    setProgress(true);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    // Entering status 1 or 3 here also starts the transfer, so callers set status
                    // 1 and then call this method to begin downloading.
                    download();
                    break;
                case 2:
                case 5:
                    break;
                case 4:
                    //下载暂停
                    setProgress(false);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                case 6:
                    //下载完成，待解压
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                case 7:
                    //解压完成
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
                // Status 8 shows the progress view without updating its text.
                case 8:
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                default:
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void setDownloadStatus(CourseBook entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Registers this holder for the URL before starting, so the manager's first callbacks
         * reach it, then stores the item in the download database. An empty URL returns with no
         * change, and any exception is printed and swallowed, leaving status as the caller set it.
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
         * Registers the listener before unzipping so that unzipSuccess or unzipFailed arrive at
         * this holder; an empty URL skips both steps.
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
         * Shows the value from getProgress followed by a percent sign; for example 42 gives
         * "作业下载中：42%". With isProgress false, the paused prompt replaces the number.
         */
        private void setProgress(boolean isProgress) {
            try {
                int pr = entity.getProgress();
                if (isProgress)
                    mDownloadProgress.setText(String.format(Locale.CHINA, "作业下载中：%d%%", pr));
                else
                    mDownloadProgress.setText("继续下载");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // For plan types other than 4, a tap goes straight to the base holder's click handling
            // and the download states below are not used.
            if (workType != 4) {
                super.onClick(v);
                return;
            }

            switch (entity.status) {
                // Failed, paused and status-8 rows record this row as the active download and save
                // status 1. They then fall through into case 0 to restart with the same URL check
                // as a fresh row.
                case 2:
                case 5:
                case 4:
                case 8:
                    currentDownloadPosition = getAdapterPosition();
                    entity.status = 1;
                    BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.course_id, entity.status);
                case 0:
                    // With no download URL the user is asked first. The positive button fetches
                    // book details by course_id and term, copies the download fields into entity,
                    // and sets status 1 so setDownloadStatus starts the transfer. A null result
                    // shows a toast and copies no fields.
                    if (TextUtils.isEmpty(entity.download_url)) {
                        AlertDialog alertDialog = new AlertDialog(v.getContext()).builder().setTitle("温馨提示")
                                .setMsg("测试相关教材还未下载，是否下载")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载", view -> RetrofitMethods.getInstance().getBookDetailInfo(new ProgressSubscriber<CourseBook>("正在获取下载信息") {
                                    @Override
                                    public void onNext(CourseBook courseBook) {
                                        if (courseBook == null) {
                                            ToastUtils.showShortToast("获取下载信息失败，请重试");
                                            return;
                                        }
                                        entity.download_url = courseBook.download_url;
                                        entity.course_name = courseBook.course_name;
                                        entity.shortname = courseBook.shortname;
                                        entity.version = courseBook.version;
                                        entity.ico = courseBook.ico;
                                        entity.status = 1;
                                        setDownloadStatus();
                                    }
                                }, entity.course_id, entity.term));
                        alertDialog.show();
                    } else {
                        entity.status = 1;
                        setDownloadStatus();
                    }
                    break;
                case 1:
                case 3:
                    // Only the row recorded in currentDownloadPosition may pause; a tap on another
                    // downloading row is ignored.
                    if (currentDownloadPosition != getAdapterPosition())
                        break;
                    //下载中
                    entity.status = 4;
                    // Status and byte progress are saved before the transfer stops, and
                    // currentDownloadPosition is then cleared so no row counts as active.
                    BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.course_id, entity.status);
                    BookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.course_id, entity.progress);
                    BookDownLoadManager.getInstance().stopDownload(entity.download_url);
                    setDownloadStatus();
                    currentDownloadPosition = -1;
                    break;
                case 6:
                    //下载完成，待解压
                    unzip();
                    break;
                case 7:
                    //解压完成
                    super.onClick(v);
                    break;
            }
        }

        @Override
        public void setDownAllSize(long length, int appID) {
            // The total size is written to the database only when it differs from the cached
            // value, so repeated callbacks with the same length cause no writes.
            if (entity.totalByte != length) {
                entity.totalByte = length;
                BookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.course_id, length);
            }
        }

        @Override
        public void setDownloadedSize(long downloadSize, int appID) {
            // Stores the byte count and redraws the percentage text from it on every progress
            // callback.
            entity.progress = downloadSize;
            setProgress(true);
        }

        @Override
        public void success(String videoDownloadUrl, String videoSaveLocation, int appID) {
            // Download completion only sets status 1 and redraws nothing.
            entity.status = 1;
        }

        @Override
        public void failed(String downloadUrl, Exception e, int appID) {
            // Status 5 keeps the current views, and a later tap restarts the download through the
            // resume path in onClick.
            entity.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int appID) {
            // Clears the active row, marks the book unpacked, and rebinds every row through
            // notifyDataSetChanged so all visible rows redraw.
            currentDownloadPosition = -1;
            entity.status = 7;
            setDownloadStatus();
            notifyDataSetChanged();
        }

        @Override
        public void unzipFailed(int appID) {
            // An existing output path with a non-zero length counts as a finished unpack and is
            // handled as success. A missing file or one of length 0 sets status 2 and shows a
            // toast.
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(appID);
                return;
            }
            entity.status = 2;
            setDownloadStatus();
            ToastUtils.showShortToast("解压失败");
        }

    }

    /**
     * Row holder for workType 4. It uses the same status codes as DownloadRecordHolder but works
     * on a PictureBookList keyed by bookId, through PDownLoadManager and PBookDownloadDbAdapter.
     * Its entity is the object cached in pictureBooks and is reassigned on every bind.
     */
    class PicDownloadHolder extends BaseRecyclerAdapter.ViewHolder implements PDownLoadManager.MultiDownLoadListener {
        @BindView(R.id.download_progress)
        TextView mDownloadProgress;
        @BindView(R.id.start_btn)
        View mStartBtn;

        PictureBookList entity;

        PicDownloadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        private void setDownloadStatus() {
            switch (entity.status) {
                case 0:
                    //等待下载
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 3:
                    //下载中
                    setProgress(true);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    download();
                    break;
                case 2:
                case 5:
                    break;
                case 4:
                    //下载暂停
                    setProgress(false);
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                case 6:
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                case 7:
                    //解压完成
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mDownloadProgress.setVisibility(View.VISIBLE);
                    mStartBtn.setVisibility(View.GONE);
                    break;
                default:
                    mDownloadProgress.setVisibility(View.GONE);
                    mStartBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void setDownloadStatus(PictureBookList entity) {
            this.entity = entity;
            setDownloadStatus();
        }

        /**
         * Registers the listener before starting so early callbacks reach this holder, then saves
         * the item. An empty download URL returns early, and exceptions are printed and swallowed.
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
         * Same percentage text as the course-book holder, based on the picture book's getProgress
         * value.
         */
        private void setProgress(boolean isProgress) {
            try {
                int pr = entity.getProgress();
                if (isProgress)
                    mDownloadProgress.setText(String.format(Locale.CHINA, "作业下载中：%d%%", pr));
                else
                    mDownloadProgress.setText("继续下载");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // Unlike the course-book holder, this handles taps for every row and never checks
            // currentDownloadPosition. Statuses 6 and 8, and any value not listed, do nothing on a
            // tap.
            switch (entity.status) {
                // Failed and paused books save status 1 and fall through into case 0.
                case 2:
                case 5:
                case 4:
                    entity.status = 1;
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                case 0:
                    // The positive button fetches picture-book info by bookId. The result needs
                    // both book_info and cate_info; the category is saved asynchronously, and the
                    // download fields are copied before status 1 starts the transfer.
                    if (TextUtils.isEmpty(entity.download)) {
                        AlertDialog alertDialog = new AlertDialog(v.getContext()).builder().setTitle("温馨提示")
                                .setMsg("测试相关教材还未下载，是否下载")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("下载", view -> RetrofitMethods.getInstance().pictureBookGetCateInfo(new ProgressSubscriber<PictureInfo>("正在获取下载信息") {
                                    @Override
                                    public void onNext(PictureInfo pictureInfo) {
                                        if (pictureInfo == null || pictureInfo.book_info == null || pictureInfo.cate_info == null) {
                                            ToastUtils.showShortToast("获取下载信息失败，请重试");
                                            return;
                                        }
                                        PBookDownloadDbAdapter.getInstance().saveCategoryAsync(pictureInfo.cate_info);
                                        entity.catid = pictureInfo.book_info.catid;
                                        entity.download = pictureInfo.book_info.download;
                                        entity.length = pictureInfo.book_info.length;
                                        entity.size = pictureInfo.book_info.size;
                                        entity.grade_msg = pictureInfo.book_info.grade_msg;
                                        entity.icon = pictureInfo.book_info.icon;
                                        entity.version = pictureInfo.book_info.version;
                                        entity.status = 1;
                                        setDownloadStatus();
                                    }
                                }, entity.bookId));
                        alertDialog.show();
                    } else {
                        entity.status = 1;
                        setDownloadStatus();
                    }
                    break;
                case 3:
                case 1:
                    //下载中
                    entity.status = 4;
                    // Saves status 4 and the byte count, stops the transfer by URL, then redraws
                    // the row with the paused prompt.
                    PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(entity.bookId, entity.status);
                    PBookDownloadDbAdapter.getInstance().updateDownloadProgress(entity.bookId, entity.download_progress);
                    PDownLoadManager.getInstance().stopDownload(entity.download);
                    setDownloadStatus();
                    break;
                case 7:
                    super.onClick(v);
                    break;
            }
        }

        @Override
        public void setDownAllSize(long length, int appID) {
            // Writes the size to the database only when it changes, just as the course-book holder
            // does.
            if (entity.totalByte != length) {
                entity.totalByte = length;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(entity.bookId, length);
            }
        }

        @Override
        public void setDownloadedSize(long downloadSize, int appID) {
            entity.download_progress = downloadSize;
            setProgress(true);
        }

        @Override
        public void success(String videoDownloadUrl, String videoSaveLocation, int appID) {
            entity.status = 1;
        }

        @Override
        public void failed(String downloadUrl, Exception e, int appID) {
            entity.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int appID) {
            // Also clears the shared currentDownloadPosition, then rebinds all rows so every
            // visible row redraws.
            currentDownloadPosition = -1;
            entity.status = 7;
            setDownloadStatus();
            notifyDataSetChanged();
        }

        @Override
        public void unzipFailed(int appID) {
            // Same rule as for course books: a non-empty existing output counts as success;
            // otherwise the holder sets status 2 and shows a toast.
            File file = new File(entity.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(appID);
                return;
            }
            entity.status = 2;
            setDownloadStatus();
            ToastUtils.showShortToast("解压失败");
        }

    }
}
