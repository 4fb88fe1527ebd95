/*
 * Renders coupon rows from VouchersBean items and styles each by state. A coupon with used equal
 * to 0 and expired not equal to 1 gets the orange background, white text and icon1. Any other
 * coupon gets the gray background, gray text, icon0 and a state label. The go-use view is
 * registered as a child click target, so its taps reach the base adapter's listener, and it is
 * shown only for active coupons of type 1.
 */
package com.evbedor.baby.ui.reward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.lib.utils.Images;

public class DianduCouponsDetailAdapter extends BaseArrayRecyclerAdapter<DianduCouponsEntity.VouchersBean> {
    Context context;
    public DianduCouponsDetailAdapter(Context context) {
        super(2);
        this.context = context;

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, DianduCouponsEntity.VouchersBean data, int position) {
        RelativeLayout layout = holder.obtainView(R.id.rl_date);
        TextView tagView = holder.obtainView(R.id.tv_quan_title);
        TextView tvTime = holder.obtainView(R.id.tv_time);
        ImageView ivBg = holder.obtainView(R.id.iv_bg);
        View background = holder.obtainView(R.id.background);
        TextView tv_quan_title = holder.obtainView(R.id.tv_quan_title);
        TextView tv_des = holder.obtainView(R.id.tv_des);
        TextView tv_state = holder.obtainView(R.id.tv_state);
        View go_use = holder.obtainView(R.id.go_use);
        // Registered on every bind; the visibility set below decides whether the user can actually
        // tap it.
        holder.bindChildClick(go_use);
        tvTime.setText(String.format("有效期截止：%s", data.end_time));
        tv_quan_title.setText(data.title);
        tv_des.setText(data.des);
        // unused and not expired
        if (data.used == 0 && data.expired != 1) {
            background.setBackgroundResource(R.drawable.rect_orange_r8);
            tv_quan_title.setTextColor(Color.WHITE);
            tvTime.setTextColor(Color.WHITE);
            Images.getInstance().display(data.icon1, ivBg);
            // Rows are recycled, so the label is cleared here to remove a state text left by an
            // inactive coupon bound to this row earlier.
            tv_state.setText("");
            if (data.type==1){
                // Visibility is set in both branches because a recycled row may still carry the
                // setting from another coupon.
                go_use.setVisibility(View.VISIBLE);
            }else{
                go_use.setVisibility(View.GONE);
            }

        } else {
            background.setBackgroundResource(R.drawable.gray_dark_r8_round);
            tv_quan_title.setTextColor(Color.parseColor("#5E676E"));
            tvTime.setTextColor(Color.parseColor("#5E676E"));
            Images.getInstance().display(data.icon0, ivBg);
            // used is checked first, so a coupon that is both used and expired shows the used
            // label.
            if (data.used != 0) {
                tv_state.setText("已使用");
            } else {
                //已失效
                if (data.expired == 1) {
                    tv_state.setText("已失效");
                }
            }
            // Inactive coupons never offer the go-use action, whatever their type.
            go_use.setVisibility(View.GONE);
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_coupons_list_detail;
    }
}
