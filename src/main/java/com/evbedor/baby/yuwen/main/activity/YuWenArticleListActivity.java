/*
 * Shows the lesson articles of one textbook, loaded page by page through RetrofitMethods, and
 * opens a tapped article's URL in BaseWebActivity. Each getData call tags the units in the
 * response and hands it to a subscriber. That subscriber's onNext picks a layout by listType: 1
 * builds a flat, pageable list inside the ViewStub, and any other value fills the grouped
 * RecyclerView and records the book choices. The grouped path also sets currentSelect, which,
 * together with pageIndex, decides what the next request asks for. The popup opened from the book
 * title lets the user switch currentSelect and reload from page 1.
 */
package com.evbedor.baby.yuwen.main.activity;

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
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.readaloud.MyReadAloudActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.main.adapter.ArticleSelectBookAdapter;
import com.evbedor.baby.yuwen.main.adapter.ArticleUnitInnerAdapter;
import com.evbedor.baby.yuwen.main.adapter.ArticleUnitOuterAdapter;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnit;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnitOuter;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

import rx.functions.Func1;

public class YuWenArticleListActivity extends BaseActivity {

    /**
     * Book choices from the last grouped response; showCourseMenu does nothing while this is null
     * or empty.
     */
    List<YuWenArticleUnitOuter.KindListBean> kind_list;
    /**
     * Book picked by the server (select == 1) or by the popup; once set, its bookId replaces the
     * intent's bookId in every request.
     */
    YuWenArticleUnitOuter.KindListBean currentSelect;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.book_title)
    TextView mBookTitle;
    @BindView(R.id.double_recycler_view)
    RecyclerView mDoubleRecyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private int bookId;//课本id
    private String bookName;
    /**
     * Page number sent with each request, starting at 1; a refresh resets it to 1 and each
     * load-more adds one.
     */
    private int pageIndex = 1;

    /**
     * Holds the flat-list layout; singleLayout inflates it at most once, after which mSwipeLayout
     * and mSingleRecyclerView are non-null.
     */
    @BindView(R.id.single_layout_stub) ViewStub mSingleLayoutStub;
    RecyclerRefreshLayout mSwipeLayout;
    RecyclerView mSingleRecyclerView;

    /**
     * Only the bookId extra is put here; onCreate also reads an optional bookName extra, which
     * this method never sets.
     */
    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, YuWenArticleListActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_aloud_home);
        ButterKnife.bind(this);
        // A missing extra gives bookId 0, which is sent as is until currentSelect is set.
        bookId = getIntent().getIntExtra("bookId", 0);
        bookName = getIntent().getStringExtra("bookName");
        // With no bookName extra, the title falls back to the fixed default text.
        if (TextUtils.isEmpty(bookName)) {
            mTvTitle.setText("课前预习");
        } else {
            mTvTitle.setText(bookName);
        }

        tvRight.setVisibility(View.INVISIBLE);
        // The first load is a refresh, so it asks for page 1.
        getData(true);
    }

    private ArticleUnitInnerAdapter readUnitInnerAdapter;

    /**
     * Requests one page for currentSelect's bookId, or the intent's bookId while nothing is
     * selected. The subscriber is picked at call time, so the first flat-list response still goes
     * through the ProgressSubscriber and later ones go through the RefreshSubscriber.
     */
    private void getData(final boolean isRefresh) {

        // A load-more call keeps pageIndex as onLoadMore advanced it.
        if (isRefresh) {
            pageIndex = 1;
        }
        // The function returns the same response object after stamping each unit with its list
        // type, its book name and, for grouped lists, its section title; a null response passes
        // through as null so onNext can react to it.
        RetrofitMethods.getInstance().yuwenGetTextPreviewList(new Func1<YuWenArticleUnitOuter, YuWenArticleUnitOuter>() {
            @Override
            public YuWenArticleUnitOuter call(YuWenArticleUnitOuter readUnitOuter) {
                if (readUnitOuter == null) {
                    return null;
                }
                // Any exception here, such as from a null menuList, child list or textList, is
                // printed and swallowed, so the response is still returned with only the units
                // reached so far tagged.
                try {
                    if (readUnitOuter.listType == 2) {
                        // Stays empty when kindList is null or no entry has select == 1.
                        String selectedBookName = "";
                        if (readUnitOuter.kindList != null) {
                            for (YuWenArticleUnitOuter.KindListBean kindListBean : readUnitOuter.kindList) {
                                if (kindListBean.select == 1){
                                    selectedBookName = kindListBean.bookName;
                                    break;
                                }
                            }
                        }
                        // Every child of a section gets that section's title, so all units under
                        // one heading share it.
                        for (YuWenArticleUnitOuter.MenuListBean menuListBean : readUnitOuter.menuList) {
                            for (YuWenArticleUnit yuWenArticleUnit : menuListBean.child) {
                                yuWenArticleUnit.setListType(2);
                                yuWenArticleUnit.setBookName(selectedBookName);
                                yuWenArticleUnit.setTitle(menuListBean.title);
                            }
                        }
                    } else if (readUnitOuter.listType == 1) {
                        // Flat lists take the book name from the intent, which is null when
                        // launch() started this activity.
                        String selectedBookName = getIntent().getStringExtra("bookName");
                        for (YuWenArticleUnit yuWenArticleUnit : readUnitOuter.textList) {
                            yuWenArticleUnit.setListType(1);
                            yuWenArticleUnit.setBookName(selectedBookName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return readUnitOuter;
            }
        }, getSubscriber(isRefresh), currentSelect == null ? bookId : currentSelect.bookId, pageIndex);
    }

    /**
     * The subscriber type follows the layout. Before the flat list exists, a ProgressSubscriber is
     * used; once mSwipeLayout exists, a RefreshSubscriber tied to it is used. Both check for a
     * null response; only the first shows a toast, and the second ends load-more.
     */
    public RetrofitSubscriber<YuWenArticleUnitOuter> getSubscriber(final boolean isRefresh) {
        // mSwipeLayout is set only by singleLayout, so this branch serves every request until a
        // flat list has been shown once.
        if (mSwipeLayout == null) {
            return new ProgressSubscriber<YuWenArticleUnitOuter>() {
                @Override
                public void onNext(YuWenArticleUnitOuter readUnitOuter) {
                    if (readUnitOuter == null) {
                        showToast("该课本暂不支持");
                        return;
                    }
                    if (readUnitOuter.listType == 1) {
                        // isRefresh is the value captured when this request was made, so
                        // singleLayout binds with the same flag the request used.
                        singleLayout(readUnitOuter,isRefresh);
                    } else {
                        doubleLayout(readUnitOuter);
                    }
                }
            };
        }
        return new RefreshSubscriber<YuWenArticleUnitOuter>(mSwipeLayout) {
            @Override
            public void onNext(YuWenArticleUnitOuter readUnitOuter) {
                // Reaching here means singleLayout has run, so readUnitInnerAdapter exists;
                // clearing isLoadData stops load-more requests until a later page has items.
                if (readUnitOuter == null) {
                    isLoadData = false;
                    readUnitInnerAdapter.setState(1, true);
                    return;
                }
                if (readUnitOuter.listType == 1) {
                    singleLayout(readUnitOuter,isRefresh);
                } else {
                    doubleLayout(readUnitOuter);
                }
            }
        };
    }

    /**
     * Builds and attaches a new grouped adapter on every call; when kindList is present, keeps it
     * for the popup and takes its first entry with select == 1 as the current book.
     */
    private void doubleLayout(YuWenArticleUnitOuter readUnitOuter) {
        if (readUnitOuter.kindList != null) {
            kind_list = readUnitOuter.kindList;
            for (YuWenArticleUnitOuter.KindListBean kindListBean : readUnitOuter.kindList) {
                if (kindListBean.select == 1) {
                    currentSelect = kindListBean;
                    mBookTitle.setText(kindListBean.bookName);
                    break;
                }
            }
        }
        ArticleUnitOuterAdapter unitOuterAdapter = new ArticleUnitOuterAdapter(0);
        unitOuterAdapter.bindData(true, readUnitOuter.menuList);
        mDoubleRecyclerView.setAdapter(unitOuterAdapter);
    }

    /**
     * Gates onLoadMore: true until a flat response arrives, then tracks whether the latest page
     * had any items.
     */
    private boolean isLoadData = true;

    /**
     * On first use it hides the grouped views, inflates the stub and wires refresh, load-more and
     * item clicks; every call then binds textList and sets the adapter state.
     */
    private void singleLayout(YuWenArticleUnitOuter readUnitOuter,boolean isRefresh) {
        if (mSwipeLayout == null) {
            mBookTitle.setVisibility(View.GONE);
            mDoubleRecyclerView.setVisibility(View.GONE);

            // ViewStub.inflate throws if called a second time, which the mSwipeLayout null check
            // above prevents.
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
                    // The page advances only when the last page had items; after an empty page 3,
                    // pageIndex stays 3 and no request is sent.
                    if (isLoadData) {
                        pageIndex++;
                        getData(false);
                    }

                }
            });
            readUnitInnerAdapter = new ArticleUnitInnerAdapter(2, 0);
            readUnitInnerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                    YuWenArticleUnit readUnit = readUnitInnerAdapter.getItem(position);
                    // Opens the tapped unit's URL; these units come from textList and carry
                    // listType 1.
                    BaseWebActivity.launch(view.getContext(), readUnit.getUrl());
                }
            });
            mSingleRecyclerView.setAdapter(readUnitInnerAdapter);
        }
        // True only for a non-null, non-empty textList; null or 0 items give false.
        isLoadData = readUnitOuter.textList != null && readUnitOuter.textList.size() > 0;
        if (isLoadData) {
            readUnitInnerAdapter.bindData(isRefresh, readUnitOuter.textList);
            // Pages of 50 or more items set state 2 and smaller ones set state 1, so 50 items give
            // 2 and 12 items give 1.
            if (readUnitOuter.textList.size()> 49){
                readUnitInnerAdapter.setState(2,true);
            }else {
                readUnitInnerAdapter.setState(1,true);
            }
        } else {
            // An empty or missing page binds nothing and only sets state 1.
            readUnitInnerAdapter.setState(1, true);
        }


    }

    @OnClick({R.id.back_btn, R.id.book_title_layout, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.book_title_layout:
                showCourseMenu(view);
                break;
            case R.id.tv_right:
                // MyReadAloudActivity opens only when loginIfNeed() returns false.
                if (!BaseApplication.getInstance().loginIfNeed()) {
                    MyReadAloudActivity.launch(this);
                }
        }
    }

    PopupWindow pop;
    ArticleSelectBookAdapter selectGradeAdapter;


    //点击切换年级，
    private void showCourseMenu(View view) {
        // Until a grouped response has supplied book choices, tapping the title does nothing.
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        // The popup and its adapter are built once and reused; later calls only rebind the data
        // and show it.
        if (pop == null) {
            View moreView = LayoutInflater.from(this).inflate(R.layout.view_select_book, null, false);
            RecyclerView recyclerView = moreView.findViewById(R.id.recycler_view);

            if (selectGradeAdapter == null) {
                selectGradeAdapter = new ArticleSelectBookAdapter();
                selectGradeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                        // Picking a book switches requests to its bookId and reloads from page 1,
                        // overriding the choice doubleLayout made.
                        currentSelect = selectGradeAdapter.getData(position);
                        pageIndex = 1;
                        getData(true);
                        pop.dismiss();
                    }
                });
            }
            recyclerView.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(moreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity, undoing the dimming applied before showing.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        // Rebinding on each show displays the kind_list from the latest grouped response.
        selectGradeAdapter.bindData(true, kind_list);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 80% opacity while the popup is open.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // Shifts the drop-down 53 dp to the left of the title view, converted to pixels for this
        // screen's density.
        int offsetX = DensityUtil.dip2px(this, 53f);
        pop.showAsDropDown(view, -offsetX, 0);
    }
}
