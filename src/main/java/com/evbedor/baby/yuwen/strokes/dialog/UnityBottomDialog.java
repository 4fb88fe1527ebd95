/*
 * Shows a bottom-sheet dialog that lists a book's units as headed groups, loaded page by page over
 * the network. Construction builds the dialog window, makes this object the refresh layout's
 * listener, attaches the adapter and requests page 1 straight away. Each response is flattened
 * into one list of title and content rows and bound into the adapter. The row whose twoUnitId
 * matches the current child unit is then marked checked. Pull-to-refresh goes back to page 1, and
 * load-more moves to the next page only while the previous page came back full.
 */
package com.evbedor.baby.yuwen.strokes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.yuwen.strokes.entity.StrokeBase;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityBottomDialog implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private Context mContext;
    private TextChildUnit childUnit;
    private Dialog dialog;
    private RecyclerView rcvContent;
    private RecyclerRefreshLayout srlLayout;
    /**
     * Page that getNetData asks for next; it starts at 1, onRefreshing resets it and onLoadMore
     * raises it.
     */
    private int pageIndex = 1;
    /**
     * True when the latest non-empty response held a multiple of 20 menus, which onLoadMore treats
     * as a sign that more pages may follow.
     */
    private boolean lastPageFull;
    private ExpandAdapter mAdapter;

    public UnityBottomDialog(Context context, TextChildUnit childUnit) {
        this.mContext = context;
        this.childUnit = childUnit;
        builder();
    }

    private void builder() {
        View view = View.inflate(mContext, R.layout.dialog_unity_bottom, null);
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 551/667 of the screen height, multiplied before dividing so integer math
            // keeps precision; for example, a 1334 px screen gives 1334 * 551 / 667 = 1102 px.
            lp.height = (mContext.getResources().getDisplayMetrics().heightPixels * 551) / 667;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // The views must be looked up before initListener and initAdapter, which both use them;
        // the first load then starts at once, before show() is called.
        rcvContent = view.findViewById(R.id.rcv_content);
        srlLayout = view.findViewById(R.id.srl_layout);
        initListener();
        initAdapter();
        getNetData(true);
    }

    /** Adapter */
    private void initAdapter() {
        rcvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // An existing adapter is kept, so a second call would not drop rows already loaded.
        if (mAdapter == null) mAdapter = new ExpandAdapter();
        rcvContent.setAdapter(mAdapter);
    }

    private void getNetData(final boolean isRefresh) {
        RetrofitMethods.getInstance().getRextStrokesUnitList(new SimpleSubscriber<ReadUnitOuter>() {
            @Override
            public void onNext(ReadUnitOuter readOuter) {
                if (srlLayout != null) {
                    // The refresh or load-more indicator is completed before the data check, so it
                    // also stops when the response is empty.
                    srlLayout.onComplete();
                }

                if (readOuter != null && readOuter.menuList != null && readOuter.menuList.size() > 0) {
                    List<StrokeBase> dataList = influteData(readOuter.menuList);

                    // isRefresh decides whether this page replaces the rows or extends them; the
                    // selection is then applied again so newly added rows get the checked flag.
                    mAdapter.bindData(isRefresh, dataList);
                    setSelectState(childUnit.twoUnitId);
                    // This counts menus, not flattened rows: 20 or 40 menus give true, 13 gives
                    // false. An empty response never reaches this line, so lastPageFull keeps its
                    // previous value.
                    lastPageFull = readOuter.menuList.size() % 20 == 0;
                    mAdapter.setState(lastPageFull ? 2 : 1, true);
                }
            }
        }, childUnit.bookId, pageIndex);
    }

    private List<StrokeBase> influteData(List<ReadUnitOuter.MenuListBean> menuList) {
        List<StrokeBase> list = new ArrayList<>();

        // Each menu is followed directly by its children, e.g. menus A(a1, a2) and B(b1) give [A,
        // a1, a2, B, b1]; getItemViewType uses each element's own stroke type to tell titles from
        // children.
        for (ReadUnitOuter.MenuListBean mlBean : menuList) {
            list.add(mlBean);
            list.addAll(mlBean.child);
        }

        return list;
    }

    private void initListener() {
        srlLayout.setSuperRefreshLayoutListener(this);
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        if (mAdapter == null) return;
        // Paging waits until at least one page has loaded.
        if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) return;
        // Only asks for the next page when the last page held a full 20 menus.
        if (!lastPageFull) {
            return;
        }
        // The page number is raised before the request, so isRefresh=false makes the response add
        // the next page after the current rows.
        ++pageIndex;
        getNetData(false);
    }

    /**
     * Sets check on every TextChildUnit row whose twoUnitId equals the argument and clears it on
     * all others; title rows are skipped. The whole list is rebound because any row may have
     * changed.
     */
    public void setSelectState(int twoUnitId) {
        for (StrokeBase base : mAdapter.getData()) {
            if (base instanceof TextChildUnit) {
                TextChildUnit two = (TextChildUnit) base;
                if (two.twoUnitId == twoUnitId) {
                    two.check = true;
                } else {
                    two.check = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public ExpandAdapter getInnnerAdapter() {
        return mAdapter;
    }

    public void dis() {
        if (dialog != null) dialog.dismiss();
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public class ExpandAdapter extends BaseArrayRecyclerAdapter<StrokeBase> {

        public ExpandAdapter() {
            super(2);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, StrokeBase sb, int position) {
            // Type and class are checked together; a row whose type and class disagree is left
            // unbound.
            switch (getItemViewType(position)) {
                case StrokeBase.STROKE_TITLE:
                    if (sb instanceof ReadUnitOuter.MenuListBean) {
                        bindDataTitle(holder, (ReadUnitOuter.MenuListBean) sb);
                    }
                    break;
                case StrokeBase.STROKE_CONTENT:
                    if (sb instanceof TextChildUnit) {
                        bindDataContent(holder, (TextChildUnit) sb);
                    }
                    break;
            }
        }

        private void bindDataContent(BaseRecyclerAdapter.ViewHolder holder, TextChildUnit content) {
            AppCompatTextView title = holder.obtainView(R.id.title);
            AppCompatImageView right = holder.obtainView(R.id.right);
            // The right-side icon is always hidden in this list; check only chooses the highlight
            // colour of the title.
            right.setVisibility(View.GONE);
            title.setText(content.twoUnitName);
            if (content.check) {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.green_light));
            } else {
                title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_1));
            }
        }

        private void bindDataTitle(BaseRecyclerAdapter.ViewHolder holder, ReadUnitOuter.MenuListBean menu) {
            AppCompatTextView topTitle = holder.obtainView(R.id.top_title);
            topTitle.setText(menu.title);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions reserved by BEHAVIOR_MODE (1 or 3 for the first row, 2 or 3 for the last)
            // get -1 and -2; every other row takes its type from the data item's getStrokeType.
            if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
                //头部
                return -1;
            } else if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
                //底部
                return -2;
            }
            if (mAdapter.getData().get(position) instanceof StrokeBase) {
                return ((StrokeBase) mAdapter.getData().get(position)).getStrokeType();
            }
            return super.getItemViewType(position);
        }

        @Override
        public int bindView(int viewtype) {
            // Types other than STROKE_TITLE and STROKE_CONTENT, including -1 and -2, map to 0.
            int resId = 0;
            switch (viewtype) {
                case StrokeBase.STROKE_TITLE:
                    resId = R.layout.item_stroke_title;
                    break;
                case StrokeBase.STROKE_CONTENT:
                    resId = R.layout.item_read_unit_inner;
                    break;
                default:
                    break;
            }
            return resId;
        }
    }
}
