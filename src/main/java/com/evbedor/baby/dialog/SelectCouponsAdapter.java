/*
 * Binds coupon entries into rows and tracks one selected position, shown by a check icon on that
 * row only. The selection is a plain index, with -1 meaning none, and every change redraws the
 * whole list.
 */
package com.evbedor.baby.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.lib.utils.Images;

public class SelectCouponsAdapter extends BaseArrayRecyclerAdapter<DianduCouponsEntity.VouchersBean> {

    private final ColorStateList colorOrangeLight;
    private final ColorStateList colorGrayLight;
    /**
     * Index into the bound list, or -1 when nothing is selected; it is not adjusted when data is
     * rebound.
     */
    private int currentSelectItem = -1;

    SelectCouponsAdapter(Context context) {
        colorOrangeLight = ContextCompat.getColorStateList(context, R.color.orange_light);
        colorGrayLight = ContextCompat.getColorStateList(context, R.color.gray);
    }

    @Override
    public int bindView(int viewtype) {
        // Every row uses the same layout whatever the view type.
        return R.layout.item_select_coupons;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, DianduCouponsEntity.VouchersBean dataBean, int position) {
        TextView tvTitle = (TextView) viewHolder.obtainView(R.id.title);
        TextView time = (TextView) viewHolder.obtainView(R.id.time);
        TextView desc = (TextView) viewHolder.obtainView(R.id.desc);
        viewHolder.obtainView(R.id.background);
        ImageView image = (ImageView) viewHolder.obtainView(R.id.image);
        ImageView isChecked = (ImageView) viewHolder.obtainView(R.id.is_checked);

        tvTitle.setText(dataBean.voucher_title);
        desc.setText(dataBean.des);
        time.setText(String.format("有效期：%s", dataBean.end_time));

        // Rows are recycled, so both branches are needed to keep a reused row from showing a stale
        // check icon.
        if (currentSelectItem == position) {
            isChecked.setVisibility(View.VISIBLE);
        } else {
            isChecked.setVisibility(View.GONE);
        }

        Images.getInstance().display(dataBean.icon1, image);
    }

    public int getCurrentSelectItem() {
        return currentSelectItem;
    }

    // Selecting the current item again clears the selection
    public void setCurrentSelectItem(int currentSelectItem) {
        // Example: with 2 selected, passing 2 gives -1 and passing 4 gives 4; no range check is
        // made, so an index past the list simply matches no row.
        if (this.currentSelectItem == currentSelectItem) {
            this.currentSelectItem = -1;
        } else {
            this.currentSelectItem = currentSelectItem;
        }
        // Rebinds all rows so both the previously and newly selected rows redraw.
        notifyDataSetChanged();
    }
}
