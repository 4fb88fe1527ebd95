/*
 * Renders a recycler list of order records in three layouts chosen by each record's type: 0 for
 * memberships, 1 for books and 2 for courses. getItemViewType turns the type into a private
 * view-type code, bindView maps that code to an item layout, and onBindHolder dispatches to
 * bindVip or bindBookOrClass to fill the row. Every row shows purchase time, payment status,
 * title, price and a remaining-time line. Book rows can also show a two-cover image group and an
 * exchange button or status. Because rows are recycled, the binders set visibility on every branch
 * instead of relying on layout defaults.
 */
package com.evbedor.baby.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.order.entity.OrderBean;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderAdapter extends BaseArrayRecyclerAdapter<OrderBean> {

    /**
     * These codes are distinct from the -1 header and -2 footer codes returned by getItemViewType.
     */
    private static final int ORDER_VIP = 1001;
    private static final int ORDER_BOOK = 1002;
    private static final int ORDER_CLASS = 1003;

    public OrderAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OrderBean data, int position) {

        // Book and course codes share one binder, which switches on the record's type again;
        // header and footer codes match no case and bind nothing here.
        switch (getItemViewType(position)) {
            case ORDER_VIP:
                bindVip(holder, data);
                break;
            case ORDER_BOOK:
                bindBookOrClass(holder, data);
                break;
            case ORDER_CLASS:
                bindBookOrClass(holder, data);
                break;
        }
    }

    private void bindBookOrClass(BaseRecyclerAdapter.ViewHolder holder, OrderBean data) {
        TextView time = holder.obtainView(R.id.tv_time);
        TextView paySTatus = holder.obtainView(R.id.tv_pay_status);
        RoundedImageView img = holder.obtainView(R.id.iv_book);
        View groupContainer = holder.obtainView(R.id.group_container);
        RoundedImageView groupImgTop = holder.obtainView(R.id.group_img_top);
        RoundedImageView groupImgBottom = holder.obtainView(R.id.group_img_bottom);
        TextView bookName = holder.obtainView(R.id.tv_title);
        TextView total = holder.obtainView(R.id.tv_total);
        TextView bookStatus = holder.obtainView(R.id.tv_time_status);

        switch (data.getType()) {
            case 1:

                // Passing the value through String.valueOf lets Long.parseLong accept it whatever
                // its declared type; a non-integer string throws NumberFormatException during
                // binding.
                time.setText("购买时间：" + TimeUtils.getChiniseFormatTime(Long.parseLong(String.valueOf(data.getDataline()))));
                // Status 0 reads as unpaid; every other value, not only 1, is shown as paid.
                paySTatus.setText("支付状态：".concat(data.getStatus() == 0 ? "未支付" : "支付完成"));
                bookName.setText(data.getCourseName() + data.getSortname());
                // An empty second cover shows the single image; otherwise both covers go into the
                // group view. The hidden side is INVISIBLE, so it keeps its space in the layout.
                if (TextUtils.isEmpty(data.getIco1())) {
                    groupContainer.setVisibility(View.INVISIBLE);
                    img.setVisibility(View.VISIBLE);
                    Images.getInstance().display(data.getIco(), img);
                } else {
                    groupContainer.setVisibility(View.VISIBLE);
                    img.setVisibility(View.INVISIBLE);
                    Images.getInstance().display(data.getIco(), groupImgTop);
                    Images.getInstance().display(data.getIco1(), groupImgBottom);
                }
                // Two decimals, e.g. 12.5 becomes "¥ 12.50"; String.format uses the default
                // locale, so some locales print a comma as the separator.
                total.setText(String.format("¥ %1$.2f", Double.valueOf(data.getPrice())));
                // Reset to VISIBLE first because a recycled row may still be GONE from an earlier
                // record with a negative duration.
                bookStatus.setVisibility(View.VISIBLE);
                // A negative duration hides the line, zero shows the expired text, and a positive
                // value shows the days left, e.g. 30 gives "剩余天数：30 天".
                if (data.getDuration() < 0) {
                    bookStatus.setVisibility(View.GONE);
                } else if (data.getDuration() == 0) {
                    bookStatus.setText("课本状态：已过期");
                } else {
                    bookStatus.setText(String.format("剩余天数：%d 天", data.getDuration()));
                }
                TextView swapStatus = holder.obtainView(R.id.swap_status);
                TextView swapBtn = holder.obtainView(R.id.swap_btn);
                // Exchange controls apply only to order_type 7 with status 1. change_buy 0 shows
                // the button, 1 shows the status text, and any other value hides both. Every
                // branch sets both views so a recycled row keeps no stale state.
                if (data.order_type == 7 && data.getStatus() == 1) {
                    if (data.change_buy == 0) {
                        swapBtn.setVisibility(View.VISIBLE);
                        swapStatus.setVisibility(View.GONE);
                    } else if (data.change_buy == 1) {
                        swapBtn.setVisibility(View.GONE);
                        swapStatus.setVisibility(View.VISIBLE);
                    } else {
                        swapStatus.setVisibility(View.GONE);
                        swapBtn.setVisibility(View.GONE);
                    }
                } else {
                    swapStatus.setVisibility(View.GONE);
                    swapBtn.setVisibility(View.GONE);
                }

                break;
            case 2:
                time.setText("购买时间：" + TimeUtils.getChiniseFormatTime(Long.parseLong(String.valueOf(data.getDataline()))));
                paySTatus.setText("支付状态：".concat(data.getStatus() == 0 ? "未支付" : "支付完成"));
                // Course rows use the category name and a single cover from getLmpic; the group
                // cover views are left as they are.
                bookName.setText(data.getCatname());
                Images.getInstance().display(data.getLmpic(), img);
                total.setText(String.format("¥ %1$.2f", Double.valueOf(data.getPrice())));
                bookStatus.setVisibility(View.VISIBLE);
                if (data.getDuration() < 0) {
                    bookStatus.setVisibility(View.GONE);
                } else if (data.getDuration() == 0) {
                    bookStatus.setText("课本状态：已过期");
                } else {
                    bookStatus.setText(String.format("剩余天数：%d 天", data.getDuration()));
                }
                break;
        }
    }

    private void bindVip(BaseRecyclerAdapter.ViewHolder holder, OrderBean data) {
        TextView time = holder.obtainView(R.id.tv_time);
        TextView paySTatus = holder.obtainView(R.id.tv_pay_status);
        TextView bookName = holder.obtainView(R.id.tv_title);
        TextView total = holder.obtainView(R.id.tv_total);
        TextView bookStatus = holder.obtainView(R.id.tv_time_status);

        time.setText("购买时间：" + TimeUtils.getChiniseFormatTime(Long.parseLong(String.valueOf(data.getDataline()))));
        paySTatus.setText("支付状态：".concat(data.getStatus() == 0 ? "未支付" : "支付完成"));
        bookName.setText(data.getTitle());
        total.setText(String.format("¥ %1$.2f", Double.valueOf(data.getPrice())));
        bookStatus.setVisibility(View.VISIBLE);
        if (data.getDuration() < 0) {
            bookStatus.setVisibility(View.GONE);
        } else if (data.getDuration() == 0) {
            bookStatus.setText("会员状态：已过期");
        } else {
            // The lifetime label replaces the day count only for this exact title and only while
            // duration is positive.
            if ("可可学堂终身VIP会员".equals(data.getTitle())) {
                bookStatus.setText("剩余天数：终身有效");
            } else {
                bookStatus.setText(String.format("剩余天数：%d 天", data.getDuration()));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // header and footer slots, depending on the adapter's behaviour mode
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3))
            return -1;
        else if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3))
            return -2;
        else {
            // Outside the header and footer slots, the record is read from dataList at the same
            // position. Types 0, 1 and 2 map to the three layout codes, and any other type falls
            // back to the parent's view type.
            if (dataList.get(position).getType() == 0)
                return ORDER_VIP;
            else if (dataList.get(position).getType() == 1)
                return ORDER_BOOK;
            else if (dataList.get(position).getType() == 2)
                return ORDER_CLASS;
            else
                return super.getItemViewType(position);
        }
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case ORDER_VIP:
                return R.layout.item_order_vip;
            case ORDER_BOOK:
                return R.layout.item_order_book;
            case ORDER_CLASS:
                return R.layout.item_order_class;
        }
        // Any viewType not listed above yields 0 instead of a layout id.
        return 0;
    }
}
