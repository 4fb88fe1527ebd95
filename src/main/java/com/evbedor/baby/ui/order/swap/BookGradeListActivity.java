/*
 * Shows the grades a user can pick from when swapping the textbook in an order. launch passes the
 * OrderBean in the intent, and onCreate reads it to label the current book. onCreate also wires
 * the adapter and the pull-to-refresh, then loads the grade list. Tapping a grade opens
 * SwapBookDetailActivity with that grade and the same order.
 */
package com.evbedor.baby.ui.order.swap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.entity.Grade;
import com.evbedor.baby.ui.order.entity.OrderBean;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

public class BookGradeListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.current_book_name)
    TextView mCurrentBookName;

    private GradeAdapter gradeAdapter;
    private OrderBean currentBook;

    /**
     * The extra key "orderBean" must match the key onCreate reads back.
     */
    public static void launch(Context context, OrderBean bean) {
        Intent intent = new Intent(context, BookGradeListActivity.class);
        intent.putExtra("orderBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_grade_list);
        ButterKnife.bind(this);
        // The activity needs this extra, because getParcelableExtra returns null when it is absent
        // and the next text line would then throw.
        currentBook = getIntent().getParcelableExtra("orderBean");
        mTitleContent.setText("换购教材");
        mCurrentBookName.setText(String.format("当前教材：%s", currentBook.getCourseName()));
        gradeAdapter = new GradeAdapter();
        mRecyclerView.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(this);
        mSrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // getData runs once at start and again on every pull-to-refresh. The subscriber gets the
        // refresh layout, and the received list goes to bindData with its first argument true.
        RetrofitMethods.getInstance().getReadClassList(new RefreshSubscriber<List<Grade>>(mSrLayout) {
            @Override
            public void onNext(List<Grade> gradeList) {
                gradeAdapter.bindData(true, gradeList);
            }
        }, 4);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The position is turned into a Grade through the adapter. Its grade field, not the
        // class_name shown in the row, is what the detail screen receives, along with the
        // unchanged order.
        final Grade entity = gradeAdapter.getItem(position);
        SwapBookDetailActivity.launch(this, entity.grade, currentBook);
    }
}
