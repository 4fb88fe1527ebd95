/*
 * Shows a bottom-anchored dialog listing coupons available for a VIP purchase and tracks which
 * single coupon is picked. The constructor computes pixel sizes, then builder inflates and binds
 * the layout, sizes the window and attaches the nested adapter. Selection state lives only in the
 * adapter's currentSelectItem, which callers read back through getCurrentSelect or
 * getCurrentSelectEntity. Row taps reach onItemClick, update the adapter and then notify an
 * optional CheckedChangeListener. updateHeight caps the list height whenever the estimated rows
 * would not fit on screen.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsItem;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

/**
 * 选择购买VIP优惠券
 */
public class SelectVipCouponsDialog implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Pixels reserved for everything except the list: 120dp, plus the action bar dimension, plus
     * the status bar height passed in. updateHeight subtracts it from the screen height.
     */
    private final float otherHeight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.finish)
    TextView mFinish;

    private Dialog dialog;
    private Activity activity;
    private DisplayMetrics displayMetrics;
    private List<AvailableCouponsItem> dataList;
    private SelectVipCouponsAdapter selectCouponsAdapter;
    /**
     * Fixed 133dp row height. It lets updateHeight estimate the full list height without measuring
     * any views.
     */
    private final int itemHeight;
    private CheckedChangeListener checkedChangeListener;

    /**
     * Both heights must be set before builder runs, because builder calls updateHeight, which
     * reads them. stutasBarHeight is added to pixel values, so it is expected in pixels.
     */
    public SelectVipCouponsDialog(Activity activity, List<AvailableCouponsItem> listData, int stutasBarHeight) {
        this.activity = activity;
        this.displayMetrics = activity.getResources().getDisplayMetrics();
        dataList = listData;
        float actionBarHeight = this.activity.getResources().getDimension(R.dimen.actionBarSize);
        otherHeight = DensityUtil.dip2px(this.activity, 120) + actionBarHeight + stutasBarHeight;
        itemHeight = DensityUtil.dip2px(this.activity, 133);
        builder();
    }

    /**
     * A null or empty list is ignored and the dialog keeps its old rows. A selection of 0 or more
     * is kept as is, so it may point past the end of a shorter new list; getCurrentSelectEntity
     * returns null in that case.
     */
    public void updateData(List<AvailableCouponsItem> listData) {
        if (listData != null && !listData.isEmpty()) {
            dataList = listData;
            selectCouponsAdapter.bindData(true, listData);
            if (selectCouponsAdapter.getCurrentSelectItem() < 0) {
                selectCouponsAdapter.setCurrentSelectItem(0);
            }
            updateHeight();
        }
    }

    /**
     * ButterKnife.bind must run before mRecyclerView or mFinish are used. The adapter starts at
     * -1, so setCurrentSelectItem(0) toggles the first row on as the initial choice.
     */
    private void builder() {
        // 获取Dialog布局
        View view = View.inflate(activity, R.layout.dialog_select_coupons, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // 设置Dialog底对齐
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        updateHeight();

        // 设置RecyclerView
        selectCouponsAdapter = new SelectVipCouponsAdapter(activity);
        mRecyclerView.setAdapter(selectCouponsAdapter);
        selectCouponsAdapter.setOnItemClickListener(this);
        selectCouponsAdapter.bindData(true, dataList);
        selectCouponsAdapter.setCurrentSelectItem(0);
        mFinish.setOnClickListener(v -> dismiss());
    }

    /**
     * 列表总高度超出屏幕可用高度时，限制列表高度
     */
    private void updateHeight() {
        // For example, if heightPixels is 1920 and otherHeight is 600, the limit is 1320. Three
        // rows of 399px (1197) fit. Four rows (1596) exceed it, so the list is pinned to 1320 and
        // scrolls.
        int canMaxHeight = displayMetrics.heightPixels - (int) otherHeight;
        // The height is only ever reduced here. A later, shorter list leaves the earlier cap in
        // place.
        if (itemHeight * dataList.size() > canMaxHeight) {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = canMaxHeight;
            mRecyclerView.requestLayout();
        }
    }

    /**
     * Returns null when the list is empty, when nothing is selected (-1), or when the stored index
     * falls outside the current list.
     */
    public AvailableCouponsItem getCurrentSelectEntity() {
        if (dataList == null || dataList.isEmpty()) return null;
        int currentSelectItem = selectCouponsAdapter.getCurrentSelectItem();
        if (currentSelectItem < 0 || currentSelectItem >= dataList.size()) return null;
        return dataList.get(selectCouponsAdapter.getCurrentSelectItem());
    }

    public int getCurrentSelect() {
        return selectCouponsAdapter.getCurrentSelectItem();
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        selectCouponsAdapter.setCurrentSelectItem(position);
        if (checkedChangeListener != null) checkedChangeListener.onChange(selectCouponsAdapter.getCurrentSelectItem());
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Binds each coupon row and draws a check mark on the row whose position equals
     * currentSelectItem.
     */
    public static class SelectVipCouponsAdapter extends BaseArrayRecyclerAdapter<AvailableCouponsItem> {
        private final ColorStateList colorOrangeLight;
        private final ColorStateList colorGrayLight;
        /**
         * -1 means no coupon is selected.
         */
        private int currentSelectItem = -1;

        SelectVipCouponsAdapter(Context activity) {
            colorOrangeLight = ContextCompat.getColorStateList(activity, R.color.orange_neutral);
            colorGrayLight = ContextCompat.getColorStateList(activity, R.color.gray);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, AvailableCouponsItem vouchersBean, int position) {
            TextView title = (TextView) holder.obtainView(R.id.title);
            TextView time = (TextView) holder.obtainView(R.id.time);
            TextView desc = (TextView) holder.obtainView(R.id.desc);
            ImageView image = (ImageView) holder.obtainView(R.id.image);
            TextView quan = (TextView) holder.obtainView(R.id.tv_quan);
            ImageView isChecked = (ImageView) holder.obtainView(R.id.is_checked);
            title.setText(vouchersBean.getTitle());
            desc.setText(vouchersBean.getDes());
            time.setText(String.format("有效期：%s", TimeUtils.getChiniseFormatTime(vouchersBean.getEnd())));
            image.setImageResource(R.drawable.ic_coupons_left_bg);
            // Pattern 1 and 2 each get their own coupon-type label. Any other value clears the
            // text so a recycled row cannot keep a stale label.
            if (vouchersBean.getPattern() == 1)
                quan.setText("满减券");
            else if (vouchersBean.getPattern() == 2)
                quan.setText("折扣券");
            else
                quan.setText("");
            // The mark is set on every bind, shown or GONE, so recycled rows stay in step with the
            // current selection.
            if (currentSelectItem == position)
                isChecked.setVisibility(View.VISIBLE);
            else
                isChecked.setVisibility(View.GONE);
        }

        public int getCurrentSelectItem() {
            return currentSelectItem;
        }

        /**
         * Toggle: passing the current index clears the selection to -1, and any other value
         * replaces it.
         */
        public void setCurrentSelectItem(int currentSelectItem) {
            if (this.currentSelectItem == currentSelectItem)
                this.currentSelectItem = -1;
            else
                this.currentSelectItem = currentSelectItem;
            // A full refresh is needed because both the previously checked row and the new one
            // must rebind.
            notifyDataSetChanged();
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_select_coupons;
        }
    }

    /**
     * 监听
     */
    public interface CheckedChangeListener {
        void onChange(int position);
    }
}
