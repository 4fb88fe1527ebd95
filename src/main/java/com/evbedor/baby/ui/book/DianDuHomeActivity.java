/*
 * Shows the home screen for one course book passed in the launch intent, with entries for
 * click-reading, word lists, word videos, sync programs and membership. getData reads the book,
 * asks the server whether click-reading is open for it, and paints the header image and download
 * label through checkDownLoadState. Tapping the download label drives a status state machine in
 * downClickStatus. BookDownLoadManager reports sizes, completion, failure and unzip results back
 * through DownLoadListener, which updates the shared courseBook and the label. Books with a
 * non-zero sdk_type skip this path and open through RJSDKView instead, and onResume shows the
 * last-read unit name.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.renvatec.sdk.callback.DownloadCallback;
import com.renvatec.sdk.nb_tools.download.error.DownloadError;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityDianduHomeBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.entity.DianDuInfo;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.ui.book.recite.news.WordTableActivity;
import com.evbedor.baby.ui.book.study.ReciteWordListActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramTopActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.RJSDKView;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DianDuHomeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDianduHomeBinding binding;
    String course_id;
    String sdk_book_id;
    CourseBook courseBook;
    private BookDownloadDbAdapter bookDownloadDbAdapter;
    int word_class_id;
    /**
     * -1 means no server answer yet, and then the book's own is_diandu flag decides; 0 or 1 come
     * from the server reply, and 1 is also forced when the course id is 0.
     */
    int isOpenDianDu = -1;

    /**
     * The book travels as a Parcelable extra under the key "courseBook", the same key getData
     * reads back.
     */
    public static void launch(Context context, CourseBook courseBook) {
        Intent intent = new Intent(context, DianDuHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDianduHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.ivBg.setOnClickListener(this);
        binding.rlWord.setOnClickListener(this);
        binding.rlSync.setOnClickListener(this);
        binding.rlWordVideo.setOnClickListener(this);
        binding.rlProject.setOnClickListener(this);
        binding.tvGoVip.setOnClickListener(this);
        binding.tvClickDown.setOnClickListener(this);
        // The download label starts hidden. checkDownLoadState shows it for a book not yet
        // downloaded.
        binding.tvClickDown.setVisibility(View.GONE);
        getData();
    }


    /**
     * When the intent carries no book, this returns before setting course_id, sdk_book_id or
     * bookDownloadDbAdapter, so those stay null.
     */
    private void getData() {
        courseBook = getIntent().getParcelableExtra("courseBook");
        if (courseBook == null) {
            return;
        }
        // The membership banner shows only while isMembership(1) is false.
        binding.rlVip.setVisibility(!MembershipManager.getInstance().isMembership(1) ? View.VISIBLE : View.GONE);
        // course_id is the numeric id as text, and "0" marks a book with no server course, tested
        // below.
        course_id = courseBook.course_id + "";
        sdk_book_id = courseBook.sdk_newbookid;

        binding.tvMainTitle.setText(courseBook.course_name);

        bookDownloadDbAdapter = BookDownloadDbAdapter.getInstance();

        // checkDownLoadState runs both in the reply handler and at the end of getData, so
        // whichever runs last paints the header from the isOpenDianDu it sees at that moment.
        if (!"0".equals(course_id)) {
            RetrofitMethods.getInstance().getIsDiandu(new RetrofitSubscriber<DianDuInfo>() {
                @Override
                public void onNext(DianDuInfo dianDuInfo) {
                    try {
                        isOpenDianDu = dianDuInfo.is_diandu;
                        checkDownLoadState(courseBook);
                        word_class_id = dianDuInfo.word_class_id;
                        // Only a positive word_class_id shows the word-video entry; 0 or a
                        // negative value hides it.
                        if (dianDuInfo.word_class_id > 0) {
                            binding.rlWordVideo.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlWordVideo.setVisibility(View.GONE);
                        }
                        // The page_not_show ids from the reply are stored in PageFilterConfig
                        // keyed by the numeric course id.
                        PageFilterConfig.getInstance().setPageIds(courseBook.course_id, dianDuInfo.page_not_show);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, course_id);
        } else {
            isOpenDianDu = 1;
        }
        checkDownLoadState(courseBook);

    }

    /**
     * The header picks the support or unsupport image from the server flag once known, otherwise
     * from the book, e.g. isOpenDianDu -1 with is_diandu 1 gives the support image. The download
     * label stays visible unless the output file exists and status is 7, so a status-7 book whose
     * files are gone shows it again.
     */
    private void checkDownLoadState(CourseBook courseBook) {
        if (isOpenDianDu == -1) {
            binding.ivBg.setImageResource(courseBook.is_diandu == 1 ? R.drawable.bg_readmac_topbg_support : R.drawable.bg_readmac_topbg_unsupport);
        } else {
            binding.ivBg.setImageResource(isOpenDianDu == 1 ? R.drawable.bg_readmac_topbg_support : R.drawable.bg_readmac_topbg_unsupport);
        }
        if (!courseBook.outFileExits() || courseBook.status != 7) {
            binding.tvClickDown.setVisibility(View.VISIBLE);
        } else {
            binding.tvClickDown.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the key for the click-read record used in onResume: the course id for sdk_type 0
     * books, the SDK book id for any other type.
     */
    private String getDifferentTypeId() {
        if (courseBook.sdk_type == 0) {
            return course_id;
        }
        return sdk_book_id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bg:
                // This tap needs both fields that getData sets only when a book arrived.
                if (courseBook == null || bookDownloadDbAdapter == null) {
                    return;
                }
                intoClickRead();
                break;
            case R.id.rl_word:

                // Books with course id 0 read their units from the local database at the book's
                // output path and open the recite list at index 0; other books open the word
                // table.
                if (courseBook.course_id == 0) {
                    ArrayList<UnitEntity> list = BookDaoManager.getInstance(courseBook.getOutPath()).findUnitList();
                    ReciteWordListActivity.launch(this, courseBook, list, 0);
                } else {
                    WordTableActivity.launch(this, courseBook);
                }
                break;
            case R.id.rl_word_video:
                Intent intent = new Intent(this, ProgramHomeActivity.class);
                // The book id goes out as an int parsed from course_id, with word_syn set to 1.
                intent.putExtra("bookId", Integer.parseInt(course_id));
                intent.putExtra("word_syn", 1);
                startActivity(intent);
                break;
            case R.id.rl_sync:
                // A book with no class (class_id 0 or less) opens the program list for its level
                // instead; otherwise the course's program home opens only when RU.allowClick(350L)
                // returns true.
                if (courseBook.class_id <= 0) {
                    ProgramTopActivity.launch(this, courseBook.level);
                    return;
                }
                if (RU.allowClick(350L)) {
                    ProgramHomeActivity.launch(this, courseBook.course_id);
                }
                break;
            case R.id.rl_project:
                if (courseBook != null) {
                    ProgramTopActivity.launch(this, courseBook.level, 37);
                }
                break;
            case R.id.tv_go_vip:
                VipHomeActivity.launch(this);
                break;
            case R.id.tv_click_down:
                // Network type 0 shows a check-your-network toast, 1 downloads at once, and any
                // other value first asks whether to continue off wifi, downloading only on the
                // continue button.
                switch (NetworkUtils.getNetworkType(this)) {
                    case 0:
                        ToastUtils.showShortToast("请检查网络");
                        break;
                    case 1:
                        downClickStatus();
                        break;
                    default:
                        new AlertDialog(this).builder()
                                .setTitle("提示")
                                .setMsg("你处在非wifi环境下是否继续下载？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("继续", view -> downClickStatus())
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * Status 1 or 3 pauses: it becomes 4, status and byte progress are saved, the URL's download
     * stops and the label reads continue-download. Status 2, 4, 5 or 8 is saved as 1 and the
     * download starts; 0 also starts the download without that save; 6 retries the unzip; 7 and
     * any other value do nothing.
     */
    private void downClickStatus() {
        switch (courseBook.status) {
            case 0:
                break;
            case 1:
            case 3:
                courseBook.status = 4;
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(courseBook.course_id, courseBook.status);
                BookDownloadDbAdapter.getInstance().updateDownloadProgress(courseBook.course_id, courseBook.progress);
                BookDownLoadManager.getInstance().stopDownload(courseBook.download_url);
                setDownloadStatus();
                return;
            case 2:
            case 4:
            case 5:
            case 8:
                courseBook.status = 1;
                BookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(courseBook.course_id, courseBook.status);
                break;
            case 6:
                unzip();
                return;
            default:
                return;
        }
        courseBook.status = 1;
        setDownloadStatus();
        startDownLoad();
    }

    /**
     * One instance is registered per download URL in startDownLoad, and every callback writes into
     * the activity's courseBook.
     */
    private class DownLoadListener implements BookDownLoadManager.MultiDownLoadListener {
        @Override
        public void setDownAllSize(long downLoadAllSize, int id) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 setDownAllSize()");
            // The total size is written through PBookDownloadDbAdapter only when it differs from
            // the stored value.
            if (courseBook.totalByte != downLoadAllSize) {
                courseBook.totalByte = downLoadAllSize;
                PBookDownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(courseBook.course_id, downLoadAllSize);
            }
        }

        @Override
        public void setDownloadedSize(long downloadedSize, int id) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 setDownloadedSize()");
            // progress stores the downloaded byte count, and setProgress renders it through
            // courseBook.getProgress.
            courseBook.progress = downloadedSize;
            setProgress(true);
        }

        @Override
        public void success(String srcUrl, String saveLocation, int courseId) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 success()");
            // Status 6 marks a finished download awaiting unzip; a tap on the label in this state
            // runs unzip through downClickStatus.
            courseBook.status = 6;
            binding.tvClickDown.setVisibility(View.VISIBLE);
            binding.tvClickDown.setText("解压中");
        }

        @Override
        public void failed(String url, Exception e, int id) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 failed()");
            // Status 5 marks a failed download, and the next tap on the label restarts it through
            // downClickStatus.
            courseBook.status = 5;
            setDownloadStatus();
        }

        @Override
        public void unzipSuccess(int id) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 unzipSuccess()");

            courseBook.status = 7;
            setDownloadStatus();
        }

        @Override
        public void unzipFailed(int id) {
            Log.i("DianDuHomeActivity", ">>>>>>>> 调用了 unzipFailed()");
            // A non-empty file at the output path counts as a finished unzip despite the failure
            // report; otherwise status 2 lets a later tap download again.
            File file = new File(courseBook.getOutPath());
            if (file.exists() && file.length() > 0) {
                unzipSuccess(id);
            } else {
                courseBook.status = 2;
                ToastUtils.showShortToast("解压失败");
            }
            setDownloadStatus();
        }
    }


    /**
     * Does nothing for an empty URL; otherwise it registers the listener under the URL, starts the
     * download and saves the book record, logging any exception instead of throwing.
     */
    private void startDownLoad() {
        try {
            if (TextUtils.isEmpty(courseBook.download_url)) {
                return;
            }
            BookDownLoadManager.getInstance().
                    registerReceivedNotifyListener(courseBook.download_url, new DownLoadListener());
            BookDownLoadManager.getInstance().startDownload(courseBook);
            BookDownloadDbAdapter.getInstance().saveDownloadItems(courseBook);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps status to the label: 0 shows it, 1, 3 and 8 show download progress, 4 shows
     * continue-download, 6 shows unzipping and starts the unzip, 7 hides it. Any other value, such
     * as 2 or 5, leaves the label as it was.
     */
    private void setDownloadStatus() {
        switch (courseBook.status) {
            case 0:
                binding.tvClickDown.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 3:
            case 8:
                setProgress(true);
                break;
            case 4:
                setProgress(false);
                break;
            case 6:
                binding.tvClickDown.setVisibility(View.VISIBLE);
                binding.tvClickDown.setText("解压中");
                unzip();
                break;
            case 7:
                binding.tvClickDown.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An empty download URL skips the unzip, and exceptions are only logged.
     */
    private void unzip() {
        try {
            if (TextUtils.isEmpty(courseBook.download_url)) {
                return;
            }
            BookDownLoadManager.getInstance().unzip(courseBook);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With b true, a positive progress shows a percentage, e.g. 42 gives "下载中：42%", while 0 or
     * below shows the plain downloading text; b false shows continue-download.
     */
    private void setProgress(boolean b) {
        try {
            int progress = courseBook.getProgress();
            if (b) {
                if (progress <= 0) {
                    binding.tvClickDown.setText("下载中");
                } else {
                    binding.tvClickDown.setText(String.format(Locale.CHINA, "下载中：%d%%", progress));
                }
            } else {
                binding.tvClickDown.setText("继续下载");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For sdk_type 0, click-reading is refused when the server flag, or the book's own flag before
     * the server answers, is 0. Status 7 then opens the unit list, 6 shows an unzipping toast, and
     * any other status a downloading toast. Other types go to RJSDKView.openBook, whose callbacks
     * show the label with a percentage while downloading and hide it on finish or error.
     */
    private void intoClickRead() {
        if (courseBook.sdk_type == 0) {
            if (isOpenDianDu == -1) {
                if (courseBook.is_diandu == 0) {
                    showToast("暂不支持点读");
                    return;
                }
            } else {
                if (isOpenDianDu == 0) {
                    showToast("暂不支持点读");
                    return;
                }
            }
            if (courseBook.getStatus() == 7) {
                BookUnitListActivity.launch(this, courseBook, false);
            } else if (courseBook.getStatus() == 6) {
                showToast("正在解压中...");
            } else {
                showToast("正在下载中...");
            }
        } else {
            RJSDKView.openBook(getThis(), courseBook, new DownloadCallback() {
                //下载开始
                @Override
                public void onDownloadStart(String bookId) {
                    binding.tvClickDown.setVisibility(View.VISIBLE);
                }

                //下载进度
                @Override
                public void onDownloadProgress(String bookId, int progress) {
                    binding.tvClickDown.setText(String.format(Locale.CHINA, "下载中：%d%%", progress));
                }

                //下载完成
                @Override
                public void onDownloadFinish(String bookId) {
                    binding.tvClickDown.setVisibility(View.GONE);
                }

                //下载错误
                @Override
                public void onDownloadError(String bookId, DownloadError error) {
                    binding.tvClickDown.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The last-read unit name shows only when a record exists under the key from
        // getDifferentTypeId, and is re-read on every resume.
        if (BookClickReadRecordManager.getInstance().isExist(getDifferentTypeId())) {
            binding.tvDianduUnitname.setVisibility(View.VISIBLE);
            binding.tvDianduUnitname.setText(BookClickReadRecordManager.getInstance().getUnitName(getDifferentTypeId()));
        } else {
            binding.tvDianduUnitname.setVisibility(View.GONE);
        }
    }
}
