/*
 * Lists a textbook's practice units. In the flat list, tapping a unit opens CnSyncDetailActivity.
 * onCreate reads the book id and name from the intent and calls getData, which fetches units,
 * stamps each one in place, and passes the response to the subscriber from getSubscriber. A
 * listType of 1 fills a paged flat list inflated from a ViewStub, with pull-to-refresh and
 * load-more. Any other value fills a grouped list plus a book selector, and the chosen book in
 * currentSelect replaces bookId on later requests. For non-members, units after the first two of a
 * response are flagged VIP; on the grouped path this happens only when kindList is present.
 */
package com.evbedor.baby.yuwen.sync;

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
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.readaloud.MyReadAloudActivity;
import com.evbedor.baby.ui.readaloud.adapter.ReadUnitInnerAdapter;
import com.evbedor.baby.ui.readaloud.adapter.ReadUnitOuterAdapter;
import com.evbedor.baby.ui.readaloud.adapter.SelectBookAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

import rx.functions.Func1;

public class CnSyncHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.book_title)
    TextView mBookTitle;
    /*课本列表*/
    @BindView(R.id.double_recycler_view)
    RecyclerView mDoubleRecyclerView;
    @BindView(R.id.single_layout_stub)
    ViewStub mSingleLayoutStub;
    private int bookId;
    private ReadUnitInnerAdapter readUnitInnerAdapter;
    /**
     * A 1-based page of the flat list. It is reset to 1 on refresh and on a book switch, and
     * raised by load-more.
     */
    private int pageIndex = 1;
    /**
     * Becomes false once a page comes back null or empty, so onLoadMore stops asking for pages
     * until a non-empty response arrives.
     */
    private boolean isLoadData = true;
    /**
     * Null until the first flat response inflates the stub. getNextUnit and refreshCurrentPoint
     * test mSingleRecyclerView to pick the live adapter.
     */
    RecyclerRefreshLayout mSwipeLayout;
    RecyclerView mSingleRecyclerView;
    List<ReadUnitOuter.KindListBean> kind_list;
    /**
     * Set from the book marked select == 1 in the last grouped response or from the selector
     * popup. When set, its bookId replaces the intent's bookId in getData.
     */
    ReadUnitOuter.KindListBean currentSelect;
    SelectBookAdapter selectGradeAdapter;
    PopupWindow pop;

    private String bookName;

    public static void launch(Context context, int oldBookId, String bookTitle) {
        Intent intent = new Intent(context, CnSyncHomeActivity.class);
        // Ids below 1000 are raised by 1000: 25 becomes 1025, while 1025 stays as it is. The other
        // launch passes its id unchanged and no bookName, so the title falls back to the default
        // text.
        intent.putExtra("bookId", oldBookId < 1000 ? oldBookId + 1000 : oldBookId);
        intent.putExtra("bookName", bookTitle);
        context.startActivity(intent);
    }

    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, CnSyncHomeActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    /**
     * Returns the unit after the one whose twoUnitId matches, in the visible adapter's order,
     * crossing group boundaries in the grouped list. Given units 5, 8, 9 and current 8, it returns
     * 9. It returns null if views are unbound, no adapter is set, there is no match, or the match
     * is last.
     */
    public TextChildUnit getNextUnit(TextChildUnit currentUnit) {
        if (mDoubleRecyclerView == null) {
            return null;
        }
        // Once the flat list exists it wins, because singleLayout hid the grouped list.
        RecyclerView.Adapter adapter = mSingleRecyclerView != null
                ? mSingleRecyclerView.getAdapter() : mDoubleRecyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        boolean isNext = false;
        if (adapter instanceof ReadUnitInnerAdapter) {
            List<TextChildUnit> data = ((ReadUnitInnerAdapter) adapter).getData();
            for (TextChildUnit item : data) {
                if (isNext) {
                    return item;
                }
                // The flag makes the next iteration return, even if that item sits in the
                // following group.
                if (item.twoUnitId == currentUnit.twoUnitId) {
                    isNext = true;
                }
            }
        } else if (adapter instanceof ReadUnitOuterAdapter) {
            List<ReadUnitOuter.MenuListBean> data = ((ReadUnitOuterAdapter) adapter).getData();
            for (ReadUnitOuter.MenuListBean menuList : data) {
                for (TextChildUnit item : menuList.child) {
                    if (isNext) {
                        return item;
                    }
                    if (item.twoUnitId == currentUnit.twoUnitId) {
                        isNext = true;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_aloud_home);
        ButterKnife.bind(this);
        // The default 0 is what the request gets when the extra is missing and no book has been
        // selected.
        bookId = getIntent().getIntExtra("bookId", 0);
        bookName = getIntent().getStringExtra("bookName");
        mTvRight.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bookName)) {
            mTvTitle.setText("同步练习");
        } else {
            mTvTitle.setText(bookName);
        }
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The Func1 returns null for a null response, which the subscriber turns into a toast.
        // Otherwise it stamps every unit with listType, bookName and, for grouped lists, its group
        // title.
        RetrofitMethods.getInstance().getCnSyncUnitList(new Func1<ReadUnitOuter, ReadUnitOuter>() {
            @Override
            public ReadUnitOuter call(ReadUnitOuter readUnitOuter) {
                if (readUnitOuter == null) {
                    return null;
                }
                try {
                    if (readUnitOuter.listType == 2) {
                        // Grouped units take the name of the kind marked select == 1, or an empty
                        // string if no kind is selected.
                        String bookName = "";
                        if (readUnitOuter.kindList != null) {
                            for (ReadUnitOuter.KindListBean kind : readUnitOuter.kindList) {
                                if (kind.select == 1) {
                                    bookName = kind.bookName;
                                    break;
                                }
                            }
                        }
                        // menuList and each child list are dereferenced unchecked. A null throws,
                        // the catch below takes it, and later units stay unstamped.
                        for (ReadUnitOuter.MenuListBean menuList : readUnitOuter.menuList) {
                            for (TextChildUnit textChildUnit : menuList.child) {
                                textChildUnit.listType = 2;
                                textChildUnit.bookName = bookName;
                                textChildUnit.title = menuList.title;
                            }
                        }
                    } else if (readUnitOuter.listType == 1) {
                        // Flat units take their name from the launch intent, so it is null when
                        // the screen was launched by book id only.
                        String bookName = getIntent().getStringExtra("bookName");
                        for (TextChildUnit item : readUnitOuter.textList) {
                            item.listType = 1;
                            item.bookName = bookName;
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
     * Sets point on the unit with this twoUnitId in the visible adapter and redraws the whole
     * list. Nothing changes if no unit matches. In the grouped branch the break leaves only the
     * inner loop, so a matching unit in a later group is updated too.
     */
    public void refreshCurrentPoint(int twoUnitId, int point) {
        if (mDoubleRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mSingleRecyclerView != null
                ? mSingleRecyclerView.getAdapter() : mDoubleRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof ReadUnitInnerAdapter) {
            List<TextChildUnit> data = ((ReadUnitInnerAdapter) adapter).getData();
            for (TextChildUnit item : data) {
                if (item.twoUnitId == twoUnitId) {
                    item.point = point;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (adapter instanceof ReadUnitOuterAdapter) {
            List<ReadUnitOuter.MenuListBean> data = ((ReadUnitOuterAdapter) adapter).getData();
            for (ReadUnitOuter.MenuListBean menuList : data) {
                for (TextChildUnit item : menuList.child) {
                    if (item.twoUnitId == twoUnitId) {
                        item.point = point;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * The refresh layout is read when the request is made. Until the flat layout has been
     * inflated it is null, and RefreshSubscriber then runs without a refresh indicator.
     */
    public RetrofitSubscriber<ReadUnitOuter> getSubscriber(boolean isRefresh) {
        return new RefreshSubscriber<ReadUnitOuter>(mSwipeLayout) {
            @Override
            public void onNext(ReadUnitOuter readUnitOuter) {
                // A null here comes from the Func1 in getData turning a null response into null.
                if (readUnitOuter == null) {
                    showToast("该课本暂不支持朗读");
                    return;
                }
                // Any listType other than 1, including 0 or a missing value, takes the grouped
                // layout.
                if (readUnitOuter.listType == 1) {
                    // isRefresh comes from the getSubscriber call, so the flat adapter knows
                    // whether the page starts fresh.
                    singleLayout(readUnitOuter, isRefresh);
                } else {
                    doubleLayout(readUnitOuter);
                }
            }
        };
    }

    /**
     * Builds a new grouped adapter on every response and has no paging, so the list always shows
     * only the latest book's units.
     */
    private void doubleLayout(ReadUnitOuter readUnitOuter) {
        if (readUnitOuter.kindList != null) {
            kind_list = readUnitOuter.kindList;
            for (ReadUnitOuter.KindListBean kindList : kind_list) {
                if (kindList.select == 1) {
                    currentSelect = kindList;
                    mBookTitle.setText(kindList.bookName);
                    break;
                }
            }
            // The VIP count runs across groups. With groups of 3 and 4 units, the first two units
            // of group one stay free and the other five are flagged.
            if (!MembershipManager.getInstance().isMembership(2)) {
                int count = 0;
                for (ReadUnitOuter.MenuListBean menuList : readUnitOuter.menuList) {
                    for (TextChildUnit textChildUnit : menuList.child) {
                        textChildUnit.isVip = count < 2 ? 0 : 1;
                        ++count;
                    }
                }
            }
        }
        // Replacing the adapter drops the old one, so point values set by refreshCurrentPoint
        // survive only if the new response carries them.
        ReadUnitOuterAdapter readUnitAdapter = new ReadUnitOuterAdapter(1);
        readUnitAdapter.bindData(true, readUnitOuter.menuList);
        mDoubleRecyclerView.setAdapter(readUnitAdapter);
    }

    /**
     * The first call inflates the stub, hides the grouped views, and wires refresh, load-more and
     * item clicks. Later calls only feed data to readUnitInnerAdapter.
     */
    private void singleLayout(ReadUnitOuter readUnitOuter, boolean isRefresh) {
        if (mSwipeLayout == null) {
            mBookTitle.setVisibility(View.GONE);
            mDoubleRecyclerView.setVisibility(View.GONE);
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
                    // pageIndex is raised before the request, and only while the previous page had
                    // items.
                    if (isLoadData) {
                        pageIndex++;
                        getData(false);
                    }
                }
            });
            readUnitInnerAdapter = new ReadUnitInnerAdapter(2, 1);
            readUnitInnerAdapter.setOnItemClickListener((adapter, holder, itemView, position) -> {
                TextChildUnit item = readUnitInnerAdapter.getItem(position);
                // VIP units open a pay dialog whose positive button leads to VipHomeActivity;
                // other units open the detail screen for that item.
                if (item.isVip == 1) {
                    new PayVipDialog(getThis())
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VipHomeActivity.launch(getThis());
                                }
                            }).show();
                } else {
                    CnSyncDetailActivity.launch(getThis(), item);
                }
            });
            mSingleRecyclerView.setAdapter(readUnitInnerAdapter);
        }
        if (!MembershipManager.getInstance().isMembership(2) && readUnitOuter.textList != null) {
            // The count restarts with each response. On a load-more page, its first two units are
            // also left at isVip 0 for non-members.
            int count = 0;
            for (TextChildUnit textChildUnit : readUnitOuter.textList) {
                textChildUnit.isVip = count < 2 ? 0 : 1;
                ++count;
            }
        }
        // A null or empty textList ends paging and leaves the adapter's rows as they were.
        isLoadData = readUnitOuter.textList != null && readUnitOuter.textList.size() > 0;
        if (isLoadData) {
            readUnitInnerAdapter.bindData(isRefresh, readUnitOuter.textList);
            // A page of 50 or more items selects state 2. A page of 49 or fewer selects state 1,
            // as does an empty page below.
            if (readUnitOuter.textList.size() > 49) {
                readUnitInnerAdapter.setState(2, true);
            } else {
                readUnitInnerAdapter.setState(1, true);
            }
        } else {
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
                showCourseMenu(mBookTitle);
                break;
            case R.id.tv_right:
                MyReadAloudActivity.launch(this);
                break;
        }
    }

    private void showCourseMenu(View v) {
        // Does nothing until a grouped response has filled kind_list, so flat-list books never
        // show the selector.
        if (kind_list == null || kind_list.size() == 0) {
            return;
        }
        // The popup and its adapter are built once and reused. Each later call only rebinds
        // kind_list and shows the popup again.
        if (pop == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.view_select_book, null, false);
            RecyclerView rvCourse = popView.findViewById(R.id.recycler_view);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new SelectBookAdapter();
                // Picking a book stores it in currentSelect and reloads from page 1, so getData
                // requests that book's id.
                selectGradeAdapter.setOnItemClickListener((adapter, holder, courseView, position) -> {
                    currentSelect = selectGradeAdapter.getData(position);
                    pageIndex = 1;
                    getData(true);
                    pop.dismiss();
                });
            }
            rvCourse.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Restores full window alpha whenever the popup closes, undoing the 0.8 dimming set
            // before each show.
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            });
        }
        selectGradeAdapter.bindData(true, kind_list);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        // 53dp is converted to pixels for this screen and applied as a leftward offset from the
        // anchor.
        int xOffset = DensityUtil.dip2px(this, 53);
        pop.setAnimationStyle(R.style.popup_anim_style_translate);
        pop.showAsDropDown(v, -xOffset, 0);
    }
}
