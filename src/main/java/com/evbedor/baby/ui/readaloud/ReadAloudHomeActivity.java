/*
 * Lists a textbook's units for reading aloud and picks one of two layouts from the server
 * response. onCreate reads the book id and name from the intent and calls getData, which requests
 * a page of units, tags each unit with a list type and book name, and passes the result to a
 * subscriber from getSubscriber. A response with listType 1 goes to singleLayout, which builds a
 * paged pull-to-refresh list on first use. Any other type goes to doubleLayout, which fills a
 * grouped list and keeps the kind list for the book picker. pageIndex, isLoadData and
 * currentSelect are shared by these paths and by the picker in showCourseMenu.
 */
package com.evbedor.baby.ui.readaloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.readaloud.adapter.ReadUnitInnerAdapter;
import com.evbedor.baby.ui.readaloud.adapter.ReadUnitOuterAdapter;
import com.evbedor.baby.ui.readaloud.adapter.SelectBookAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

import rx.functions.Func1;

public class ReadAloudHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.double_recycler_view)
    RecyclerView mDoubleRecyclerView;
    @BindView(R.id.single_layout_stub)
    ViewStub mSingleLayoutStub;
    RecyclerView mSingleRecyclerView;
    RecyclerRefreshLayout mSwipeLayout;

    private ReadUnitInnerAdapter readUnitInnerAdapter;

    private int bookId;
    private String bookName;


    /**
     * The kind picked in the menu, or the kind marked select == 1 in the latest grouped response;
     * once set, its bookId replaces the intent's bookId in later requests.
     */
    ReadUnitOuter.KindListBean currentSelect;
    /**
     * Only doubleLayout fills this, so the picker does nothing until a grouped response has
     * arrived.
     */
    List<ReadUnitOuter.KindListBean> kind_list;
    @BindView(R.id.book_title)
    TextView mBookTitle;

    PopupWindow pop;

    SelectBookAdapter selectGradeAdapter;

    /**
     * Ids below 1000 are raised by 1000 before they go into the intent, e.g. 5 becomes 1005 while
     * 1200 is passed unchanged.
     */
    public static void launch(Context context, int bookId, String bookName) {
        Intent intent = new Intent(context, ReadAloudHomeActivity.class);
        if (bookId < 1000) {
            intent.putExtra("bookId", bookId + 1000);
        } else {
            intent.putExtra("bookId", bookId);
        }
        intent.putExtra("bookName", bookName);
        context.startActivity(intent);


    }

    /**
     * Passes bookId as given and no name, so onCreate falls back to the fixed title.
     */
    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, ReadAloudHomeActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_aloud_home);
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        bookName = getIntent().getStringExtra("bookName");
        if (TextUtils.isEmpty(bookName)) {
            mTvTitle.setText("课文朗读");
        } else {
            mTvTitle.setText(bookName);
        }

        getData(true);
    }

    /**
     * Page to request next: reset to 1 on refresh and raised by load-more in the single layout.
     */
    private int pageIndex = 1;

    /**
     * Becomes false when a single-layout page comes back empty, which stops onLoadMore from asking
     * for more pages.
     */
    private boolean isLoadData = true;

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The Func1 runs on each response before the subscriber sees it, so the adapters get units
        // already tagged with listType and bookName; the book id sent is currentSelect's when a
        // kind has been chosen, else the intent's.
        RetrofitMethods.getInstance().getRextReadUnitList(new Func1<ReadUnitOuter, ReadUnitOuter>() {
            @Override
            public ReadUnitOuter call(ReadUnitOuter readUnitOuter) {
                if (readUnitOuter == null) {
                    return null;
                }
                try {
                    // For grouped lists, each child unit gets the name of the first kind with
                    // select == 1 (empty when there is none) and its menu's title.
                    if (readUnitOuter.listType == 2) {
                        ///double layout
                        String bookName = "";
                        if (readUnitOuter.kindList != null) {
                            for (ReadUnitOuter.KindListBean kindListBean : readUnitOuter.kindList) {
                                if (kindListBean.select == 1) {
                                    bookName = kindListBean.bookName;
                                    break;
                                }
                            }
                        }


                        for (ReadUnitOuter.MenuListBean menuListBean : readUnitOuter.menuList) {
                            for (TextChildUnit textChildUnit : menuListBean.child) {
                                textChildUnit.listType = 2;
                                textChildUnit.bookName = bookName;
                                textChildUnit.title = menuListBean.title;
                            }
                        }

                    } else if (readUnitOuter.listType == 1) {
                        // Flat lists take the name from the intent, which is null when the
                        // activity was launched without one.
                        String bookName = getIntent().getStringExtra("bookName");
                        ///single layout
                        for (TextChildUnit textChildUnit : readUnitOuter.textList) {
                            textChildUnit.listType = 1;
                            textChildUnit.bookName = bookName;

                        }
                    }
                } catch (Exception e) {
                    // An exception while tagging is only printed; the response, possibly only
                    // partly tagged, is still returned.
                    e.printStackTrace();
                }

                return readUnitOuter;
            }
        }, getSubscriber(isRefresh), currentSelect == null ? bookId : currentSelect.bookId, pageIndex);
    }

    /**
     * Until the single layout exists, requests use a ProgressSubscriber; after that a
     * RefreshSubscriber is given the swipe layout. Both route the response the same way: null
     * shows a toast, listType 1 goes to singleLayout and any other value goes to doubleLayout.
     */
    public RetrofitSubscriber<ReadUnitOuter> getSubscriber(final boolean isRefresh) {
        if (mSwipeLayout == null) {
            return new ProgressSubscriber<ReadUnitOuter>() {
                @Override
                public void onNext(ReadUnitOuter readUnitOuter) {
                    if (readUnitOuter == null) {
                        showToast("该课本暂不支持朗读");
                        return;
                    }
                    if (readUnitOuter.listType == 1) {
                        singleLayout(readUnitOuter, isRefresh);
                    } else {
                        doubleLayout(readUnitOuter);
                    }
                }
            };
        } else {
            return new RefreshSubscriber<ReadUnitOuter>(mSwipeLayout) {
                @Override
                public void onNext(ReadUnitOuter readUnitOuter) {
                    if (readUnitOuter == null) {
                        showToast("该课本暂不支持朗读");
                        return;
                    }
                    if (readUnitOuter.listType == 1) {
                        singleLayout(readUnitOuter, isRefresh);
                    } else {
                        doubleLayout(readUnitOuter);
                    }
                }
            };
        }
    }

    /**
     * Builds a new adapter on each response, so changing the kind replaces the whole grouped list
     * instead of adding to it.
     */
    private void doubleLayout(ReadUnitOuter readUnitOuter) {


        if (readUnitOuter.kindList != null) {
            this.kind_list = readUnitOuter.kindList;
            for (ReadUnitOuter.KindListBean kindListBean : readUnitOuter.kindList) {
                if (kindListBean.select == 1) {
                    // The first selected kind becomes currentSelect and supplies the header's book
                    // title.
                    currentSelect = kindListBean;
                    mBookTitle.setText(kindListBean.bookName);
                    break;
                }
            }
        }
        ReadUnitOuterAdapter readUnitOuterAdapter = new ReadUnitOuterAdapter(0);
        readUnitOuterAdapter.bindData(true, readUnitOuter.menuList);
        mDoubleRecyclerView.setAdapter(readUnitOuterAdapter);
    }

    /**
     * The first call hides the grouped views, inflates the stub and wires refresh, load-more and
     * item clicks; later calls reuse those views and only pass in data.
     */
    private void singleLayout(ReadUnitOuter readUnitOuter, boolean isRefresh) {
        if (mSwipeLayout == null) {
            mBookTitle.setVisibility(View.GONE);
            mDoubleRecyclerView.setVisibility(View.GONE);
            // A ViewStub can be inflated only once, and the mSwipeLayout null check above limits
            // this to the first call.
            mSingleLayoutStub.inflate();
            mSwipeLayout = findViewById(R.id.swipe_layout);
            mSingleRecyclerView = findViewById(R.id.recycler_view);
            mSwipeLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
                @Override
                public void onRefreshing() {
                    getData(true);
                }

                @Override
                public void onLoadMore() {
                    if (isLoadData) {
                        // pageIndex is raised before the request, so getData(false) asks for the
                        // next page without resetting to 1.
                        pageIndex++;
                        getData(false);
                    }
                }
            });
            readUnitInnerAdapter = new ReadUnitInnerAdapter(2, 0);
            readUnitInnerAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                TextChildUnit textChildUnit = readUnitInnerAdapter.getItem(position);
                // Opens the preview screen for the tapped unit.
                ReadAloudPreviewActivity.launch(view.getContext(), textChildUnit);
            });
            mSingleRecyclerView.setAdapter(readUnitInnerAdapter);
        }


        // A missing or empty page marks the end of the data. E.g. 50 units set state 2, while 30
        // units or an empty page set state 1.
        isLoadData = readUnitOuter.textList != null && readUnitOuter.textList.size() > 0;
        if (isLoadData) {
            readUnitInnerAdapter.bindData(isRefresh, readUnitOuter.textList);
            // a full page (more than 49 items) means more can be loaded
            if (readUnitOuter.textList.size() > 49) {
                readUnitInnerAdapter.setState(2, true);
            } else {
                readUnitInnerAdapter.setState(1, true);
            }
        } else {
            readUnitInnerAdapter.setState(1, true);
        }
    }

    /**
     * Receives clicks on the back button, the book title bar and the right-hand action through the
     * bound listeners.
     */
    @OnClick({R.id.back_btn, R.id.book_title_layout, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.book_title_layout:
                showCourseMenu(view);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_right:
                // MyReadAloudActivity opens only when loginIfNeed returns false.
                if (!BaseApplication.getInstance().loginIfNeed()) {
                    MyReadAloudActivity.launch(this);
                }
        }


    }

    /**
     * Shows a drop-down of book kinds under the tapped view. The popup and its adapter are built
     * once and reused, but the kind list is bound again on every show.
     */
    private void showCourseMenu(View v) {
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_select_book, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new SelectBookAdapter();
                selectGradeAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
                    // Choosing a kind points later requests at its bookId, reloads from page 1 and
                    // closes the menu.
                    currentSelect = selectGradeAdapter.getData(position);
                    pageIndex = 1;
                    getData(true);
                    pop.dismiss();
                });
            }
            recyclerView.setAdapter(selectGradeAdapter);

            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Restores full window opacity, undoing the dimming applied just before the popup is
            // shown.
            pop.setOnDismissListener(() -> {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            });


        }
        selectGradeAdapter.bindData(true, kind_list);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the menu is open.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        int dip2px = DensityUtil.dip2px(this, 53);
        // Shifts the menu 53dp to the left of the anchor's left edge.
        pop.showAsDropDown(v, -dip2px, 0);
    }
}
