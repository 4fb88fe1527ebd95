/*
 * Shows the units of a stroke-order book and lets the user switch books. On create it reads the
 * book id from the intent and requests the unit list. A response with listType 1 fills the shared
 * RecyclerView with a flat list; any other value fills it with a grouped list and also stores the
 * book menu. Tapping the book title opens a popup of that menu. Picking an entry stores it, resets
 * the page and requests the list again for that entry's book. The window is dimmed while the popup
 * is open and restored when it closes.
 */
package com.evbedor.baby.yuwen.strokes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.readaloud.adapter.ReadUnitInnerAdapter;
import com.evbedor.baby.ui.readaloud.adapter.SelectBookAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.strokes.adapter.StrokesUnitOuterAdapter;

import java.util.List;

public class YuWenStrokesListDetailActivity extends BaseActivity {

    @BindView(R.id.double_recycler_view)
    RecyclerView mDoubleRecyclerView;

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.book_title)
    TextView mBookTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Adapter for the popup's book list; it is created once and rebound with fresh data on every
     * showing.
     */
    SelectBookAdapter selectGradeAdapter;
    /**
     * Built on the first tap of the book title and reused for later taps.
     */
    PopupWindow pop;
    private int book_id;
    /**
     * Chosen book entry; once set, its bookId replaces book_id in every request. It comes from the
     * server entry marked select == 1 or from a popup click.
     */
    ReadUnitOuter.KindListBean currentSelect;
    /**
     * Book menu from the last grouped response; the popup opens only when this is non-empty.
     */
    List<ReadUnitOuter.KindListBean> kind_list;

    /**
     * Page number sent with each request; set back to 1 whenever another book is picked.
     */
    private int pageIndex = 1;

    /**
     * The extra key must match the one getData reads.
     */
    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, YuWenStrokesListDetailActivity.class);
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_aloud_home);
        ButterKnife.bind(this);
        mTvTitle.setText("笔画笔顺");
        tvRight.setVisibility(View.GONE);
        getData(true);
    }

    private void getData(boolean refresh) {
        // Read again on each call and defaults to 1 when the extra is missing.
        book_id = getIntent().getIntExtra("book_id", 1);
        RetrofitMethods.getInstance().getRextStrokesUnitList(new RetrofitSubscriber<ReadUnitOuter>() {
                                                                                    @Override
                                                                                    public void onNext(ReadUnitOuter readAloudHomeResult) {
                                                                                        // Only listType 1 gets the flat list; 0 or any other
                                                                                        // value takes the grouped branch.
                                                                                        if (readAloudHomeResult.listType == 1) {
                                                                                            singleLayout(readAloudHomeResult);
                                                                                        } else {
                                                                                            doubleLayout(readAloudHomeResult);
                                                                                        }
                                                                                    }
                                                                                }
                , currentSelect == null ? book_id : currentSelect.bookId, pageIndex);
    }

    private void doubleLayout(ReadUnitOuter result) {
        // A null kindList leaves kind_list and currentSelect as they were, so the menu keeps the
        // earlier entries.
        if (result.kindList != null) {
            List<ReadUnitOuter.KindListBean> kindList = result.kindList;
            kind_list = kindList;
            for (ReadUnitOuter.KindListBean data : kindList) {
                // The first entry marked 1 wins. If none is marked, the title is not updated and
                // the previous selection stays.
                if (data.select == 1) {
                    currentSelect = data;
                    mBookTitle.setText(currentSelect.bookName);
                    break;
                }
            }
        }
        // A new adapter is built for each response, replacing whatever list was shown before.
        StrokesUnitOuterAdapter adapter = new StrokesUnitOuterAdapter();
        adapter.bindData(true, result.menuList);
        mDoubleRecyclerView.setAdapter(adapter);
    }

    /**
     * The flat layout leaves kind_list alone, so the menu still offers entries from an earlier
     * grouped response.
     */
    private void singleLayout(ReadUnitOuter result) {
        ReadUnitInnerAdapter adapter = new ReadUnitInnerAdapter(2, 0);
        adapter.bindData(true, result.textList);
        mDoubleRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.back_btn,
            R.id.book_title_layout, R.id.tv_right})
    public void onViewClicked(View view) {
        // Ids with no case here are ignored.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.book_title_layout:
                showCourseMenu(view);
                break;
        }
    }

    private void showCourseMenu(View anchor) {
        if (kind_list == null || kind_list.size() == 0) return; //没有菜单数据
        if (pop == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.view_select_book, null, false);
            RecyclerView recyclerView = popView.findViewById(R.id.recycler_view);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new SelectBookAdapter();
                // The lambda reads pop only when an item is clicked, which is after pop is
                // assigned below.
                selectGradeAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    currentSelect = selectGradeAdapter.getData(position);
                    pageIndex = 1;
                    getData(true);
                    // Dismissing also runs the listener that restores the window alpha.
                    pop.dismiss();
                });
            }
            recyclerView.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        }
        // Rebound on every showing so the popup reflects the latest kind_list.
        selectGradeAdapter.bindData(true, kind_list);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity while the popup is open; the dismiss listener sets alpha back to 1.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // Converts 53 dp to pixels; at a density of 3 this gives 159 px, which shifts the dropdown
        // left.
        int dp8 = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(anchor, -dp8, 0);
    }
}
