/*
 * Lists the textbooks of one publisher and class in a two-column grid, grouped under type
 * headings. The course-list response is turned into header and book items off the main thread,
 * each book tagged with its saved download status, and then bound to the adapter. What a tap does
 * depends on the open_type given to launch. A tap may toggle a book for batch download, start a
 * package download and open a study screen, or record the book and close the chooser screens. Each
 * added book is sent on the "book_download" bus.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvatec.pepsdk.data.PepBookItem;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityBookDetailBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.entity.Books;
import com.evbedor.baby.ui.book.manager.BookDownLoadManager;
import com.evbedor.baby.ui.book.pep.entity.PepManager;
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity;
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity;
import com.evbedor.baby.ui.book.study.ReciteWordHomeActivity;
import com.evbedor.baby.ui.book.study.SelectBookActivity;
import com.evbedor.baby.ui.dubbing.OralDubbingHomeActivity;
import com.evbedor.baby.ui.oral.OralHomeActivity;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Folder where downloaded packages are saved; onCreate creates it if needed.
     */
    private final File mDownloadDir = new File(FilePathManager.getInstance().getDictTempPath());
    private ActivityBookDetailBinding binding;

    private BookDetailAdapter bookDetailAdapter;

    /**
     * Books ticked in download mode; its size drives the download button's label and visibility.
     */
    ArrayList<CourseBook> selectDownloadList = new ArrayList<>();

    int dp10;

    private static final int COLUMNS = 2;

    /**
     * openType decides what onItemClick does with a tapped book.
     */
    public static void launch(Context context, int pressId, int classId, int openType) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("pressId", pressId);
        intent.putExtra("classId", classId);
        intent.putExtra("open_type", openType);
        context.startActivity(intent);
    }

    private int openType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp10 = getResources().getDimensionPixelOffset(R.dimen.dp10);
        setContentView((binding = ActivityBookDetailBinding.inflate(getLayoutInflater())).getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.download.setOnClickListener(this);
        int pressId = getIntent().getIntExtra("pressId", 0);
        int classId = getIntent().getIntExtra("classId", 0);
        // Falls back to download mode when the extra is missing.
        openType = getIntent().getIntExtra("open_type", ChooseBookActivity.CHOOSE_DOWNLOAD);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLUMNS);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 2 take one of the two columns, and every other type spans the
                // full row, so books sit two per row under full-width headings.
                return bookDetailAdapter.getItemViewType(position) == 2 ? 1 : 2;
            }
        });
        binding.chooseGradeLv.setLayoutManager(gridLayoutManager);
        // The adapter gets the screen width less a dp10 margin on each side.
        bookDetailAdapter = new BookDetailAdapter(openType, getResources().getDisplayMetrics().widthPixels - dp10 * 2);
        binding.chooseGradeLv.setAdapter(bookDetailAdapter);
        bookDetailAdapter.setOnItemClickListener(this);
        mDownloadDir.mkdirs();
        initData(pressId, classId);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /***
     * 初始化数据
     */
    public void initData(int pressID, int classID) {
        // The last argument is 1 only for COURSE_READ_TEXTBOOKS_POINT. A null or empty list leaves
        // the adapter unchanged.
        RetrofitMethods.getInstance().getReadCourseList(new ProgressSubscriber<List<Books>>() {
            @Override
            public void onNext(List<Books> courseListEntities) {
                if (courseListEntities != null && courseListEntities.size() > 0) {
                    parseData(courseListEntities);
                }
            }
        }, classID, pressID, openType == ChooseBookActivity.COURSE_READ_TEXTBOOKS_POINT ? 1 : 0);
    }

    /**
     * Each group with books gets a CourseBookTitle header before its books, and groups with no
     * books add nothing. The download-status lookups run on a computation thread, and binding
     * happens on the main thread.
     */
    private void parseData(List<Books> data) {
        Observable
                .just(data)
                .map(booksList -> {
                    ArrayList<CourseBookBase> courseBookBases = new ArrayList<>();
                    BookDownloadDbAdapter downloadDb = BookDownloadDbAdapter.getInstance();
                    for (Books books : booksList) {
                        if (books.course_list != null && books.course_list.size() > 0) {
                            courseBookBases.add(new CourseBookTitle(books.type_id, books.type_name, books.press_id));
                            for (CourseBook courseBook : books.course_list) {
                                courseBook.setStatus(downloadDb.getDownloadStatus(courseBook.course_id));
                                courseBookBases.add(courseBook);
                                LogUtil.e("书：" + courseBook.course_name + ",download: " + courseBook.download_url);
                            }
                        }
                    }
                    return courseBookBases;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ArrayList<CourseBookBase>>() {
                    @Override
                    public void onNext(ArrayList<CourseBookBase> courseBookBases) {
                        bookDetailAdapter.bindData(true, courseBookBases);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;

            case R.id.download: {
                downloadCheckedBook();
                break;
            }
        }
    }

    /**
     * 下载选中的课本
     */
    private void downloadCheckedBook() {
        // Stops here when nothing is ticked, keeping the screen open.
        if (selectDownloadList.size() == 0) {
            showToast("您还没有勾选要下载的条目");
            return;
        }
        for (int i = 0; i < selectDownloadList.size(); i++) {
            CourseBook item = selectDownloadList.get(i);
            if (item != null) {
                // Only sdk_type 0 books start a package download; other ticked books are only sent
                // on the bus.
                if (item.sdk_type == 0) {
                    startDownload(item);
                }
                item.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                RxStation.bus("book_download").send(item);
            }
        }
        // After queuing, closes this screen and the chooser behind it.
        finish();
        AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        CourseBookBase bookBase = bookDetailAdapter.getItem(position);
        if (!(bookBase instanceof CourseBook))
            return;
        CourseBook courseBook = (CourseBook) bookBase;
        // Uses the adapter's openType, the same value this activity passed to it in onCreate.
        switch (bookDetailAdapter.openType) {
            case ChooseBookActivity.CHOOSE_SENTENCE: {
                startDownload(courseBook);
                courseBook.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                RxStation.bus("book_download").send(courseBook);
                SentenceHomeActivity.launch(this, courseBook);
                break;
            }
            case ChooseBookActivity.CHOOSE_WORD: {
                startDownload(courseBook);
                courseBook.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                RxStation.bus("book_download").send(courseBook);
                if (courseBook.is_bdc == 1) {
                    ReciteMapActivity.launch(this, courseBook);
                } else {
                    ReciteWordHomeActivity.launch(this, courseBook);
                }
                break;
            }
            case ChooseBookActivity.CHOOSE_DOWNLOAD: {
                // Any status other than 0 means the book was already added, so it cannot be
                // ticked.
                if (courseBook.status != 0) {
                    showToast("该课本已添加");
                    return;
                }
                // Flips the tick and redraws that item. Unticking removes the book from the list
                // using CourseBook's equals.
                courseBook.isChecked = !courseBook.isChecked;
                bookDetailAdapter.notifyItemChanged(position);
                if (courseBook.isChecked) {
                    selectDownloadList.add(courseBook);
                } else {
                    selectDownloadList.remove(courseBook);
                }
                if (selectDownloadList.size() == 0) {
                    binding.download.setVisibility(View.GONE);
                } else {
                    binding.download.setVisibility(View.VISIBLE);
                    // For example, with three books ticked the button shows the count 3.
                    binding.download.setText(String.format(Locale.CHINA,"下载离线教材包(%d)", selectDownloadList.size()));
                }
                break;
            }
            case ChooseBookActivity.COURSE_READ_TEXTBOOKS_POINT: {
                // Books with a nonzero sdk_type go through the SDK path, which saves status 0 and
                // starts no download.
                if (courseBook.sdk_type != 0) {
                    startDownloadSdkBook(courseBook);
                } else {
                    startDownload(courseBook);
                    courseBook.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    RxStation.bus("book_download").send(courseBook);
                    finish();
                    AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
                    AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                }
                break;
            }
            case ChooseBookActivity.CHOOSE_DUBBING: {
                // Only books with is_peiyin 1 are added, with status 0 and no download. The
                // dubbing home screen is closed and reopened for the new book.
                if (courseBook.is_peiyin == 1) {
                    courseBook.status = 0;
                    BookDownloadDbAdapter.getInstance().saveDownloadItems(courseBook);
                    courseBook.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                    RxStation.bus("book_download").send(courseBook);
                    finish();
                    AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
                    AppManager.getAppManager().finishActivity(SelectBookActivity.class);
                    AppManager.getAppManager().finishActivity(OralDubbingHomeActivity.class);
                    OralDubbingHomeActivity.launch(this, courseBook);
                } else {
                    showToast("该课本暂不支持配音");
                }
                break;
            }
            default: {
                startDownload(courseBook);
                courseBook.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                RxStation.bus("book_download").send(courseBook);
                finish();
                AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
                AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                break;
            }
        }
    }

    /**
     * 下载教材包
     */
    private void startDownload(CourseBook book) {
        // If a non-empty package already exists at the output path, status becomes 7 and no
        // download starts. Otherwise status becomes 3, savePath is built in the download folder
        // and the download begins. The status is saved to the database in both cases.
        File f = new File(book.getOutPath());
        if (f.exists() && f.length() > 0L) {
            book.status = 7;
        } else {
            book.savePath = mDownloadDir.getAbsolutePath() + "/" +
                    book.getSaveName();
            book.status = 3;
            BookDownLoadManager.getInstance().startDownloadAndHits(book);
        }
        BookDownloadDbAdapter.getInstance().saveDownloadItems(book);
    }

    private void startDownloadSdkBook(CourseBook book) {
        // Looks up the SDK item by sdk_newbookid and passes it on with the book.
        PepBookItem bookItem = PepManager.getInstance().getBookListItem(book.sdk_newbookid);
        downloadSDKBook(bookItem, book);
    }

    /**
     * 下载人教口语课本
     */
    private void downloadSDKBook(PepBookItem bookItem, CourseBook book) {
        // Saves the book with status 0, sends it on the bus and closes this screen and the chooser
        // screens, the same steps as a regular add but with no download.
        book.status = 0;
        BookDownloadDbAdapter.getInstance().saveDownloadItems(book);
        book.setEventAction(BaseEntity.EventAction.ACTION_ADD);
        RxStation.bus("book_download").send(book);
        finish();
        AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
        AppManager.getAppManager().finishActivity(OralHomeActivity.class);
    }
}
