/*
 * Binds the purchasable plan cards in a horizontal list, three per screen width, with one card
 * marked as selected. A card with a red packet shows the discounted price and a countdown driven
 * by the nested Timer. The adapter holds only one Timer, so each red-packet bind stops the
 * previous countdown, and detaching from the RecyclerView stops the current one. Price colours and
 * tag backgrounds follow each plan's subject.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.vip.entity.VipPrice;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.widget.DrawableBackgroundText;

import java.text.MessageFormat;

public class PricesListAdapter extends BaseArrayRecyclerAdapter<VipPrice> {
    private final int itemWidth;

    private final ColorStateList colorOrange;
    private final ColorStateList colorGreen;
    private final ColorStateList colorBlue;
    private final ColorStateList colorRed;

    public PricesListAdapter(Context context, int screenWidth) {
        int offsetPx = 60;
        // Three columns after reserving 60dp; integer division drops the remainder, so for example
        // 900 px left over gives 300 px per card.
        this.itemWidth = (screenWidth - DensityUtil.dip2px(context, offsetPx)) / 3;
        colorOrange = ContextCompat.getColorStateList(context, R.color.orange_neutral);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        colorBlue = ContextCompat.getColorStateList(context, R.color.blue_neutral);
        colorRed = ContextCompat.getColorStateList(context, R.color.red_neutral);
    }

    /**
     * Starts at 1, the second card; setCheckedPosition is the range-checked way to change it.
     */
    public int checkedPosition = 1;

    public void setCheckedPosition(int position) {
        // Out-of-range positions are ignored; the old and new positions are both rebound so only
        // one card shows as selected.
        if (position < 0 || position >= getCount()) return;
        notifyItemChanged(this.checkedPosition);
        this.checkedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        View view = holder.obtainView(R.id.content_layout);
        if (view != null) {
            // The width is fixed once per holder, so recycled holders keep the width from
            // creation.
            view.getLayoutParams().width = itemWidth;
            view.requestLayout();
        }
        return holder;
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the countdown so it no longer updates a view that is off screen.
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * One timer for the whole adapter; only the last bound red-packet card keeps counting.
     */
    private Timer timer;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipPrice vipPrice, int position) {
        View layout = holder.obtainView(R.id.content_layout);
        TextView monthsView = holder.obtainView(R.id.months);
        TextView priceView = holder.obtainView(R.id.price);
        TextView sourcePriceView = holder.obtainView(R.id.source_price);
        TextView preferentialView = holder.obtainView(R.id.preferential);
        TextView pricePrefixView = holder.obtainView(R.id.price_prefix);
        DrawableBackgroundText rtvCountDown = holder.obtainView(R.id.tvCountDown);

        if (vipPrice.redPacket != null) {
            preferentialView.setVisibility(View.VISIBLE);
            preferentialView.setText("价格即将上调");
            rtvCountDown.setVisibility(View.VISIBLE);

            // The amount is divided by 100.0, for example money 199 with amount 2000 shows 179.0.
            priceView.setText(String.valueOf(vipPrice.money - vipPrice.redPacket.amount / 100.0));

            // Stops the earlier countdown before starting a new one, so two timers never write at
            // once.
            if (timer != null) {
                timer.stop();
            }
            // Converts expire_sec to milliseconds; 1L makes the multiplication long, so large
            // second counts do not overflow int.
            timer = new Timer(rtvCountDown, 1000, 1L * 1000 * vipPrice.redPacket.expire_sec);
            timer.start();
        } else {
            if (TextUtils.isEmpty(vipPrice.summary)) {
                preferentialView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the countdown's space, so cards line up whether
                // or not they have a countdown.
                rtvCountDown.setVisibility(View.INVISIBLE);
                priceView.setText(String.valueOf(vipPrice.money));
            } else {
                preferentialView.setVisibility(View.VISIBLE);
                rtvCountDown.setVisibility(View.INVISIBLE);
                preferentialView.setText(vipPrice.summary);
                priceView.setText(String.valueOf(vipPrice.money));
            }
        }

        monthsView.setText(vipPrice.title);
        // Titles longer than 6 characters use 14dp, others 16dp.
        if (vipPrice.title.length() > 6) {
            monthsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            monthsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        // Subjects other than 0 to 3 leave the colours and tag from whatever the recycled view
        // last showed.
        switch (vipPrice.subject) {
            case 0:
                priceView.setTextColor(colorRed);
                pricePrefixView.setTextColor(colorRed);
                preferentialView.setBackgroundResource(R.drawable.vip_price_tag);
                break;
            case 1: // 英语
                priceView.setTextColor(colorOrange);
                pricePrefixView.setTextColor(colorOrange);
                preferentialView.setBackgroundResource(R.drawable.vip_en_price_tag);
                break;
            case 2: // 汉语
                priceView.setTextColor(colorGreen);
                pricePrefixView.setTextColor(colorGreen);
                preferentialView.setBackgroundResource(R.drawable.vip_cn_price_tag);
                break;
            case 3: // 思维
                priceView.setTextColor(colorBlue);
                pricePrefixView.setTextColor(colorBlue);
                preferentialView.setBackgroundResource(R.drawable.vip_math_price_tag);
                break;
        }

        if (vipPrice.original_money_new != null) {
            // original_money_new is shown as given; otherwise MessageFormat adds grouping, for
            // example 1299 becomes "¥1,299", drawn struck through.
            sourcePriceView.setText(vipPrice.original_money_new);
        } else {
            sourcePriceView.setText(MessageFormat.format("¥{0}", vipPrice.original_money));
            sourcePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Selected state drives the highlighted card look for checkedPosition only.
        layout.setSelected(position == checkedPosition);
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMarginEnd(DensityUtil.dip2px(layout.getContext(), 10));
    }

    /**
     * Wraps CountDownTimer so the remaining time survives stop(): timeLeft is updated on every
     * tick, and start() builds a new timer from it.
     */
    public static class Timer {
        private long countDownInterval;
        private CountDownTimer countDownTimer;
        private long timeLeft;
        private TextView textView;

        public Timer(TextView textView, long countDownInterval, long length) {
            this.countDownInterval = countDownInterval;
            timeLeft = length;
            this.textView = textView;
        }

        public void start() {
            // Each start() makes a fresh timer from the current timeLeft, so stop() followed by
            // start() resumes rather than restarts.
            countDownTimer = new CountDownTimer(timeLeft, countDownInterval) {
                @Override
                public void onFinish() {

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeft = millisUntilFinished;
                    updateTime();
                }
            };
            countDownTimer.start();
        }

        public void stop() {
            // Needs start() to have run first, since countDownTimer is only assigned there.
            countDownTimer.cancel();
        }

        private void updateTime() {
            long timeLeft = this.timeLeft;
            // Splits milliseconds into hours, minutes and seconds, for example 3723000 ms gives
            // "仅剩 01:02:03"; hours can go past 24.
            long hours = timeLeft / (1000 * 60 * 60);
            timeLeft -= hours * (1000 * 60 * 60);
            long minutes = timeLeft / (1000 * 60);
            timeLeft -= minutes * (1000 * 60);
            long seconds = timeLeft / 1000;

            @SuppressLint("SetTextI18n") String time = "仅剩 " + String.format("%02d:%02d:%02d", hours, minutes, seconds);
            textView.setText(time);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_prices_list;
    }
}
