/*
 * Loads the unit list of the current textbook from the server and shows it in a pull-to-refresh
 * list, with the comment count and the participant count below it. getData runs on create, on each
 * pull-to-refresh and after another book is picked in EnglishBookSelectActivity, and it always
 * uses the courseBook field as it stands at that moment. A tap on a unit asks the adapter whether
 * that unit is locked, then either offers membership through PayVipDialog or opens
 * OralPageActivity for that book and unit.
 */
package com.evbedor.baby.ui.oral2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityOralHome2Binding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.oral2.adapter.OralHomeAdapter;
import com.evbedor.baby.ui.oral2.entity.OralHome;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Home of the oral levels (口语闯关) for one textbook: its units, each opening the pages of that unit
 * (OralPageActivity). Only the first unit is free without a membership.
 */
public class OralHome2Activity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Request code of the book picker; onActivityResult reacts only to results that carry it.
     */
    public static final int REQUEST_SELECT_BOOK_CODE = 10001;

    private ActivityOralHome2Binding binding;
    private OralHomeAdapter adapter;
    /**
     * Read from the launch intent and replaced by the picker's result; getData and the comment
     * button read its fields, so launch must always be given a book.
     */
    private CourseBook courseBook;

    public static void launch(Context context, CourseBook courseBook) {
        Intent intent = new Intent(context, OralHome2Activity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOralHome2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courseBook = getIntent().getParcelableExtra("courseBook");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OralHomeAdapter();
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // All units come in one request, so load-more is switched off and onLoadMore does nothing.
        binding.srLayout.setCanLoadMore(false);
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        binding.titleGoback.setOnClickListener(v -> finish());
        binding.menuMore.setOnClickListener(v -> {
            Intent intent = EnglishBookSelectActivity.newIntent(this, 4).putExtra("version_flag", 0);
            startActivityForResult(intent, REQUEST_SELECT_BOOK_CODE);
        });
        binding.commentCount.setOnClickListener(v ->
                CommentListActivity.launch(this, courseBook.course_id, 3, "口语闯关评论"));
        getData();
    }

    private void getData() {
        // The local book name shows at once; the server's course name replaces it only when the
        // response carries one.
        binding.titleContent.setText(courseBook.course_name);
        RetrofitMethods.getInstance().getOralHomeList(new ProgressSubscriber<OralHome>() {
            @Override
            public void onNext(OralHome oralHome) {
                binding.srLayout.setRefreshing(false);
                // A book without units clears the list and shows a toast asking for another book;
                // the bottom counts are left as they were.
                if (oralHome.unitLists == null || oralHome.unitLists.isEmpty()) {
                    adapter.bindData(true, new ArrayList<>());
                    showToast("该教材暂不支持口语闯关，请选择其他教材");
                    return;
                }
                if (oralHome.courseName != null) {
                    binding.titleContent.setText(oralHome.courseName);
                }
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.commentCount.setText(String.valueOf(oralHome.commentCnt));
                // Locale.US keeps the participant count in ASCII digits whatever the device locale
                // is.
                binding.finishCount.setText(String.format(Locale.US, "共有%d人参与练习", oralHome.bookPeople));
                adapter.bindData(true, oralHome.unitLists);
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped before ProgressSubscriber's own error handling runs, so a
                // failed load does not leave it spinning.
                binding.srLayout.setRefreshing(false);
                super.onError(e);
            }
        }, courseBook.course_id);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The item is read from the adapter field; the listener is set only on that adapter, so it
        // is the same one that reported the click.
        UnitEntity unitEntity = this.adapter.getItem(position);
        if (this.adapter.isLocked(position)) {
            new PayVipDialog(this).setPositiveButton(v -> VipHomeActivity.launch(getThis())).show();
            return;
        }
        OralPageActivity.launch(this, courseBook, unitEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports a chosen book with result code 200.
        if (requestCode == REQUEST_SELECT_BOOK_CODE && resultCode == 200 && data != null) {
            // The picked book replaces the old one and the list reloads for it within the same
            // activity.
            courseBook = data.getParcelableExtra("courseBook");
            getData();
        }
    }
}
