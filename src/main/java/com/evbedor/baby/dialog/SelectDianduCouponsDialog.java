/*
 * Shows a bottom sheet listing coupons in a RecyclerView through SelectCouponsAdapter, with the
 * first coupon selected at start. The constructor builds the dialog at once and caps the list
 * height so the sheet fits on screen; updateData swaps the list and applies the cap again. Taps
 * toggle the selection through the adapter and report the new index, which may be -1, to a
 * CheckedChangeListener. The finish button only dismisses, and callers read the choice with
 * getCurrentSelectEntity or getCurrentSelect.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

public class SelectDianduCouponsDialog implements BaseRecyclerAdapter.OnItemClickListener {
    private final float otherHeight;
    private final int itemHeight;
    private Dialog dialog;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SelectCouponsAdapter selectCouponsAdapter;
    @BindView(R.id.finish)
    TextView mFinish;
    private List<DianduCouponsEntity.VouchersBean> dataList;
    private Activity activity;
    private DisplayMetrics displayMetrics;
    private CheckedChangeListener checkedChangeListener;

    /**
     * datas must not be null, because builder() calls updateHeight, which reads its size.
     */
    public SelectDianduCouponsDialog(Activity context, List<DianduCouponsEntity.VouchersBean> datas, int stutasBarHeight) {
        activity = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        dataList = datas;
        // Space kept free for everything but the list: 120dp plus the action bar height plus the
        // status bar height passed in, all in pixels.
        otherHeight = DensityUtil.dip2px(activity, 120)
                + context.getResources().getDimension(R.dimen.actionBarSize) + stutasBarHeight;
        // Fixed estimate of one row's height, used only for the cap check.
        itemHeight = DensityUtil.dip2px(activity, 133);
        builder();
    }

    public void updateData(List<DianduCouponsEntity.VouchersBean> datas) {
        // Null or empty input is ignored, leaving the previous list and selection in place.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        dataList = datas;
        selectCouponsAdapter.bindData(true, datas);
        // An existing selection index is kept as is; the first row is picked only when nothing is
        // selected.
        if (selectCouponsAdapter.getCurrentSelectItem() < 0) {
            selectCouponsAdapter.setCurrentSelectItem(0);
        }
        updateHeight();
    }

    private void builder() {
        // 获取自定义Dialog布局
        View view = View.inflate(activity, R.layout.dialog_select_coupons, null);
        // Fills the @BindView fields, which are null until this runs; updateHeight below uses
        // mRecyclerView.
        ButterKnife.bind(this, view);

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Full width, height wrapping the content, anchored to the bottom of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        updateHeight();

        selectCouponsAdapter = new SelectCouponsAdapter(activity);
        mRecyclerView.setAdapter(selectCouponsAdapter);
        selectCouponsAdapter.setOnItemClickListener(this);
        selectCouponsAdapter.bindData(true, dataList);
        // The fresh adapter starts at -1, so this toggles to 0 and selects the first coupon.
        selectCouponsAdapter.setCurrentSelectItem(0);

        mFinish.setOnClickListener(v -> dismiss());
    }

    // Caps the list height so the dialog fits below the action bar and status bar
    private void updateHeight() {
        // Example: with heightPixels 2340 and otherHeight 600, maxHeight is 1740; five rows at
        // 399px need 1995, so the list is fixed at 1740px and scrolls. When the rows fit, the
        // layout params are left as they are.
        final int maxHeight = displayMetrics.heightPixels - (int) otherHeight;
        if (itemHeight * dataList.size() > maxHeight) {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = maxHeight;
            mRecyclerView.requestLayout();
        }
    }

    public DianduCouponsEntity.VouchersBean getCurrentSelectEntity() {
        if (dataList != null && !dataList.isEmpty()) {
            // The range check covers -1 for no selection and an index left over from a longer
            // earlier list.
            if (selectCouponsAdapter.getCurrentSelectItem() >= 0 && selectCouponsAdapter.getCurrentSelectItem() < dataList.size()) {
                return dataList.get(selectCouponsAdapter.getCurrentSelectItem());
            }
        }
        return null;
    }

    public int getCurrentSelect() {
        return selectCouponsAdapter.getCurrentSelectItem();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Tapping the selected row clears it, so the listener can receive -1.
        selectCouponsAdapter.setCurrentSelectItem(position);
        if (checkedChangeListener != null) {
            checkedChangeListener.onChange(selectCouponsAdapter.getCurrentSelectItem());
        }
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public interface CheckedChangeListener {
        void onChange(int position);
    }
}
