/*
 * Lists the books that a chosen grade and the order's press offer for swapping, grouped under type
 * titles, and carries out the swap. initData requests the swap list, flattens each group into a
 * title followed by its books with their local download status, and binds the result. Tapping a
 * book's swap button asks for confirmation. Confirming queues that book for download and calls the
 * swap API. On success SwapBookEvent is posted and a result dialog appears, whose dismissal closes
 * this screen and the grade list. On failure the same event is posted and both screens close at
 * once.
 */
package com.evbedor.baby.ui.order.swap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.renvatec.pepsdk.data.PepBookItem;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivitySwapBookDetailBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.CourseBookBase;
import com.evbedor.baby.ui.book.CourseBookTitle;
import com.evbedor.baby.ui.book.entity.Books;
import com.evbedor.baby.ui.book.pep.entity.PepManager;
import com.evbedor.baby.ui.order.entity.OrderBean;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.RJSDKView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SwapBookDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Books take one of the two spans, so two sit side by side, while titles fill the whole row.
     */
    private static final int COLUMNS = 2;
    private ActivitySwapBookDetailBinding binding;
    private OrderBean orderBean;
    private BookSwapAdapter bookDetailAdapter;
    private int grade;

    public static void launch(Context context, int grade, OrderBean bean) {
        Intent intent = new Intent(context, SwapBookDetailActivity.class);
        intent.putExtra("orderBean", bean);
        intent.putExtra("grade", grade);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderBean = getIntent().getParcelableExtra("orderBean");
        // If the extra is missing, grade falls back to 0.
        grade = getIntent().getIntExtra("grade", 0);
        binding = ActivitySwapBookDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This reads bookDetailAdapter, which is assigned a few lines later. That works
                // because the lookup only runs during layout, after the adapter is set.
                int itemType = bookDetailAdapter.getItemViewType(position);
                return itemType == 2 ? 1 : COLUMNS;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        // The width is the screen width minus 10dp on each side. For example, 1080px at density 3
        // gives 1080 - 60 = 1020, so each item is 291px wide.
        bookDetailAdapter = new BookSwapAdapter(this, getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 10) * 2);
        binding.recyclerView.setAdapter(bookDetailAdapter);
        bookDetailAdapter.setOnItemChildClickListener(this);
        binding.srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(orderBean.pressid, grade);
            }
        });
        binding.backBtn.setOnClickListener((v) -> {
            finish();
        });
        initData(orderBean.pressid, grade);
    }

    /**
     * The request takes class_id, press_id and the order's book_id in that order, which differs
     * from this method's parameter order.
     */
    public void initData(int press_id, int class_id) {
        RetrofitMethods.getInstance().getReadSwapList(
                (books) -> {
                    if (books == null || books.list == null || books.list.size() == 0) {
                        return null;
                    }
                    ArrayList<CourseBookBase> courseBooks = new ArrayList<>();
                    BookDownloadDbAdapter adapter = BookDownloadDbAdapter.getInstance();
                    for (Books book : books.list) {
                        // Groups with no courses are skipped, so a title never appears without
                        // books under it.
                        if (book.course_list == null || book.course_list.size() <= 0) {
                            continue;
                        }
                        CourseBookTitle courseBookTitle = new CourseBookTitle(book.type_id, book.type_name, book.press_id);
                        courseBooks.add(courseBookTitle);
                        for (CourseBook courseBook : book.course_list) {
                            // Each book copies its group's shortbooksort into sortname, which the
                            // confirmation and success dialogs show.
                            courseBook.sortname = book.shortbooksort;
                            // The download status is looked up in the local database by course_id
                            // for each book.
                            int downloadStatus = adapter.getDownloadStatus(courseBook.course_id);
                            courseBook.setStatus(downloadStatus);
                            courseBooks.add(courseBook);
                        }
                    }
                    return courseBooks;
                }, new RefreshSubscriber<ArrayList<CourseBookBase>>(binding.srLayout) {
                    @Override
                    public void onNext(ArrayList<CourseBookBase> data) {
                        bookDetailAdapter.bindData(true, data);
                    }
                }, class_id, press_id, orderBean.book_id
        );
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
        // Only book rows (type 2) register the swap button, so this cast holds.
        CourseBook courseBook = (CourseBook) bookDetailAdapter.getItem(position);
        // The message names the order's current book and the target book. Html.fromHtml renders
        // the line breaks and the colored book names.
        Spanned span = Html.fromHtml(String.format("确认将<br/><font color='#009EFF'>《%s %s》</font><br/>换购为<br/><font color='#009EFF'>《%s %s》</font>", orderBean.getSortname(), orderBean.getCourseName(), courseBook.sortname, courseBook.course_name));
        new AlertDialog(this).builder(0.7f).setTitle("确认提示")
                .setMsggravity(Gravity.LEFT)
                .setMsg(span)
                .setNegativeButton("取消", null)
                .setPositiveButton("换购", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured here is read again inside swapBook, so the list
                        // must not change while the dialog is open.
                        swapBook(position);
                    }
                }).show();
    }

    public void swapBook(final int position) {
        CourseBook courseBook = (CourseBook) bookDetailAdapter.getItem(position);
        // The download is queued before the swap request is sent, whatever the request's outcome.
        startDownloadSdkBook(courseBook);
        RetrofitMethods.getInstance().bookSwapBuyBook(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // The event is posted on both success and failure, so listeners are notified
                // either way.
                EventBus.getDefault().post(new SwapBookEvent());
                showSuccessDialog(position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new SwapBookEvent());
                finishActivity();
            }
        }, orderBean.book_id, courseBook.course_id, orderBean.order_id);
    }

    private void startDownloadSdkBook(CourseBook courseBook) {
        // The SDK book item is looked up by the book's sdk_newbookid.
        PepBookItem bookItem = PepManager.getInstance().getBookListItem(courseBook.sdk_newbookid);
        downloadSDKBook(bookItem, courseBook);
    }

    private void downloadSDKBook(PepBookItem bookItem, CourseBook book) {
        // The status is reset to 0 and saved to the download database. The book is then sent as an
        // ACTION_ADD event on the "book_download" bus.
        book.status = 0;
        BookDownloadDbAdapter adapter = BookDownloadDbAdapter.getInstance();
        adapter.saveDownloadItems(book);
        book.setEventAction(BaseEntity.EventAction.ACTION_ADD);
        RxStation.bus("book_download").send(book);
    }

    private void showSuccessDialog(final int currentSwapPosition) {
        // The swap response arrives asynchronously, so no dialog is shown once the activity is
        // finishing.
        if (isFinishing()) {
            return;
        }
        CourseBook courseBook = (CourseBook) bookDetailAdapter.getItem(currentSwapPosition);
        Spanned span = Html.fromHtml(String.format("您已将<br/><font color='#009EFF'>《%s %s》</font><br/>换购为<br/><font color='#009EFF'>《%s %s》</font>", orderBean.getSortname(), orderBean.getCourseName(), courseBook.sortname, courseBook.course_name));
        new AlertDialog(this).builder(0.7f).setTitle("换购成功").setMsggravity(Gravity.LEFT)
                .setMsg(span)
                .setNegativeButton("返回", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishActivity();
                    }
                })
                .setPositiveButton("立即学习", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBook(currentSwapPosition);
                    }
                }).show();
    }

    private void openBook(int currentSwapPosition) {
        CourseBook courseBook = (CourseBook) bookDetailAdapter.getItem(currentSwapPosition);
        RJSDKView.openBook(getThis(), courseBook, null);
    }

    private void finishActivity() {
        // Both screens are finished by class through AppManager, returning the user to the screen
        // that started the swap flow.
        AppManager.getAppManager().finishActivity(SwapBookDetailActivity.class);
        AppManager.getAppManager().finishActivity(BookGradeListActivity.class);
    }
}
