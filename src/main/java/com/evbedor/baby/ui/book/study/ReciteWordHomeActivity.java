/*
 * Shows one course book's units as a two-column grid and opens the word list for whichever unit is
 * tapped. Units come first from a local book database found by the book's output path, then from
 * the server's unit list, which also brings the comment count and the number of people who
 * finished. The menu opens a book picker for a result, and a returned book resets the grid and
 * runs both loads again. After setup the screen asks AppManager to close other instances of itself
 * and the choose, detail and select book screens.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteWordHomeBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.pk.EnPkHomeAct;
import com.evbedor.baby.ui.book.BookDaoManager;
import com.evbedor.baby.ui.book.BookDetailActivity;
import com.evbedor.baby.ui.book.ChooseBookActivity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.entity.UnitWordInfo;
import com.evbedor.baby.ui.book.manager.SyncManager;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.word.newword.WordCategoryActivity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Locale;

public class ReciteWordHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Request code for the book picker started from the menu button; onActivityResult acts only on
     * this code together with result code 200.
     */
    public static final int REQUEST_SELECT_WORD_CODE = 10001;

    /**
     * Starts nothing when the book is null, so onCreate can read the "courseBook" extra expecting
     * a book to be there.
     */
    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook == null) return;
        Intent intent = new Intent(context, ReciteWordHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    private CourseBook courseBook;
    private WordUnitAdapter wordUnitAdapter;

    private ActivityReciteWordHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteWordHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.shear.setOnClickListener(this);
        binding.newWord.setOnClickListener(this);
        binding.commentCount.setOnClickListener(this);
        binding.pkLaunch.setOnClickListener(this);

        // Any exception from pausing the shared player is printed and ignored, so opening this
        // screen still goes on.
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        courseBook = getIntent().getParcelableExtra("courseBook");

        // The header is filled before the adapter exists, but refreshData and getData need
        // wordUnitAdapter, so they run only after it is attached.
        initViewData();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(manager);
        wordUnitAdapter = new WordUnitAdapter();
        wordUnitAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(wordUnitAdapter);

        // The local load comes before the server request, and getUnitList skips loading whenever
        // the adapter already has items.
        refreshData();
        getData();
        SyncManager.getInstance().syncWordSpellRecord(false);
        clearOtherActivity();
    }

    /**
     * Runs last in onCreate, once the grid and both loads have started. This instance is passed
     * along with its own class when asking AppManager to finish it.
     */
    private void clearOtherActivity() {
        AppManager.getAppManager().finishActivity(ReciteWordHomeActivity.class, this);
        AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
        AppManager.getAppManager().finishActivity(BookDetailActivity.class);
        AppManager.getAppManager().finishActivity(SelectBookActivity.class);
    }

    /**
     * A null book leaves the header as laid out. Both the title and the description show
     * course_name.
     */
    private void initViewData() {
        if (courseBook == null) return;
        binding.titleContent.setText(courseBook.course_name);
        binding.bookTitle.setText(courseBook.course_name);
        binding.bookDesc.setText(courseBook.course_name);
        Images.getInstance().display(courseBook.ico, binding.bookImage);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must put a "courseBook" extra in its result; without data nothing is
        // reloaded.
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200 && data != null) {
            this.courseBook = data.getParcelableExtra("courseBook");
            initViewData();
            // The grid is cleared before refreshData because getUnitList returns early while the
            // adapter holds items, which would keep the old book's units.
            wordUnitAdapter.clearData();
            refreshData();
            getData();
        }
    }

    /**
     * A book with course_id 0 makes no server request, so its grid, comment count and finisher
     * count come only from local data and the layout.
     */
    private void getData() {
        if (courseBook.course_id == 0) return;
        RetrofitMethods.getInstance().getBookUnitList(new RetrofitSubscriber<UnitWordInfo>() {

            @Override
            public void onNext(UnitWordInfo unitWordInfo) {
                if (unitWordInfo == null) return;
                // An empty or missing unit list from the server leaves the locally loaded units in
                // place, but the two counters are still updated.
                if (unitWordInfo.unitEntities != null && unitWordInfo.unitEntities.size() > 0) {
                    wordUnitAdapter.bindData(true, unitWordInfo.unitEntities);
                }
                binding.commentCount.setText(String.valueOf(unitWordInfo.commentCount));
                // For example, with allPeopleCount 35 the %d is filled with 35, formatted with the
                // CHINA locale.
                binding.finishCount.setText(String.format(Locale.CHINA, "共有%d人完成练习", unitWordInfo.allPeopleCount));
            }
        }, courseBook.course_id);
    }


    private BookDaoManager bookDaoManager;

    /**
     * The database handle is looked up by the book's output path. When it has no open db, no local
     * units are loaded and only getData can fill the grid.
     */
    private void refreshData() {
        LogUtil.e("courseBook.getOutName() = " + courseBook.getOutName());
        bookDaoManager = BookDaoManager.getInstance(courseBook.getOutPath());
        if (bookDaoManager.db == null) return;
        getUnitList();
    }

    private void getUnitList() {
        // If the adapter already has units, no local query is made.
        if (wordUnitAdapter.getItemCount() > 0) return;
        bookDaoManager.findTopUnitListAsync(new SimpleSubscriber<ArrayList<UnitEntity>>() {
            @Override
            public void onNext(ArrayList<UnitEntity> unitEntities) {
                wordUnitAdapter.bindData(true, unitEntities);
                // A null or empty local unit list is still bound, then a toast asks the user to
                // choose another book.
                if (unitEntities == null || unitEntities.isEmpty()) {
                    showToast("本课本单词还在整理中，请更换课本!");
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ReciteWordListActivity.launch(this, courseBook, wordUnitAdapter.getData(), position);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_goback) {
            finish();
        } else if (i == R.id.menu_more) {
            // The picker is opened with 2, and its reply comes back through onActivityResult under
            // REQUEST_SELECT_WORD_CODE.
            startActivityForResult(EnglishBookSelectActivity.newIntent(this, 2), REQUEST_SELECT_WORD_CODE);
            overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
        } else if (i == R.id.shear) {
            ShareDialog.getBookWordDialog(this, courseBook.course_name, courseBook.ico).show();
        } else if (i == R.id.new_word) {
            WordCategoryActivity.launch(this);
        } else if (i == R.id.comment_count) {
            // Opens comments for this course id with type 1 and a fixed title.
            CommentListActivity.launch(this, courseBook.course_id, 1, "背单词评论");
        } else if (i == R.id.pk_launch) {
            EnPkHomeAct.Companion.launch(this, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
