/*
 * Shows one cell per weekday in the sign-in row, Monday first: signed days get an orange
 * background and a "+get_num" reward, the others a coin icon. Cell width is fixed in
 * onCreateViewHolder as a seventh of the width passed in, and each weekday label comes from the
 * item's position.
 */
package com.evbedor.baby.ui.signin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.text.MessageFormat;

public class SignInAdapter extends BaseArrayRecyclerAdapter<SignInfo.SignEntity> {

    /**
     * Indexed by adapter position, so the bound list must hold at most seven entries with Monday
     * at position 0, matching the index SignInActivity computes.
     */
    private final String[] weekDayText = new String[]{
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
            "周日"
    };
    private final int mTextColorWhite;
    private final int mTextColor2;
    private final Drawable outer4;
    private final int itemWidth;

    public SignInAdapter(Context context, int itemWidth) {
        // Stores the per-cell width: a 700 px row gives 100 px cells, and integer division drops
        // any remainder.
        this.itemWidth = itemWidth / 7;
        this.mTextColorWhite = ContextCompat.getColor(context, R.color.white);
        this.mTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_common);
        this.outer4 = ContextCompat.getDrawable(context, R.drawable.skin_rect_outer_4);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sign_in;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Width is set once per holder because every cell has the same width; a layout without
        // root_layout keeps its own width.
        View rootView = viewHolder.obtainView(R.id.root_layout);
        if (rootView != null) {
            rootView.getLayoutParams().width = itemWidth;
            rootView.requestLayout();
        }
        return viewHolder;

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SignInfo.SignEntity signEntity, int position) {
        RelativeLayout signLayout = holder.obtainView(R.id.sign_layout);
        TextView mSignNumText = holder.obtainView(R.id.sign_num);
        AppCompatImageView mIconGold = holder.obtainView(R.id.icon_gold);
        TextView mWeekDayText = holder.obtainView(R.id.week_day_text);
        mWeekDayText.setText(weekDayText[position]);

        // Both branches set every property the other branch changes, because a recycled holder
        // keeps whatever the previous item left.
        if (signEntity.day_sign == 1) {
            mWeekDayText.setTextColor(mTextColorWhite);
            mSignNumText.setVisibility(View.VISIBLE);
            mSignNumText.setText(MessageFormat.format("+{0}", signEntity.get_num));

            mIconGold.setVisibility(View.GONE);
            signLayout.setBackgroundResource(R.drawable.rect_orange_r4);
            mWeekDayText.setBackgroundResource(R.drawable.icon_orange_shadow);
        } else {
            mWeekDayText.setTextColor(mTextColor2);
            mSignNumText.setVisibility(View.GONE);
            mIconGold.setVisibility(View.VISIBLE);
            // One Drawable instance is shared as the background of every unsigned cell.
            signLayout.setBackground(outer4);
            mWeekDayText.setBackground(null);
        }
    }

}
