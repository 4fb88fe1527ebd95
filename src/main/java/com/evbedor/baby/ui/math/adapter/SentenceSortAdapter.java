/*
 * Renders a list of sentence fragments as tinted answer chips and tracks, per row, which exam
 * position the user assigned to it in userChoose, where -1 means no choice. bindData and
 * setCurrentSelectPosition keep that array sized to the data and fill it. onBindHolder reads the
 * array to style each row: chosen and committed rows get a gray background tint with the common
 * text color, and unchosen rows get no tint and white text. Every state change refreshes all rows
 * with a payload.
 */
package com.evbedor.baby.ui.math.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SentenceSortAdapter extends SMBaseAdapter<String> {
    /**
     * Once true, onBindHolder draws every row in the chosen style without looking at userChoose.
     */
    private boolean isCommit = false;
    private final ColorStateList colorNormal;
    private final int skinTextColor1;
    private final int skinTextColor2;
    /**
     * When true, initUserChoose marks row 0 as already chosen with value 0.
     */
    private boolean isSetDefault;
    private int examType;

    public SentenceSortAdapter(Context context,boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = ContextCompat.getColorStateList(context, R.color.background_color_gray);
        skinTextColor1 = ContextCompat.getColor(context, R.color.white);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_common);
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> datas) {
        // Reallocates only when the array is missing or its size differs, so rebinding a list of
        // the same length keeps earlier choices; going from 5 items to 6 resets them all.
        if (userChoose == null || userChoose.length != datas.size()) {
            initUserChoose(datas.size());
        }
        return super.bindData(isRefresh, datas);
    }

    @Override
    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        // Rebinds every row so onBindHolder reapplies the committed style.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int position, int examPosition) {
        // Creates the array lazily, sized to the current count, in case this runs before bindData.
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        // Positions outside the array are ignored without any error.
        if (position < 0 || userChoose.length <= position) return;
        // Any value of 0 or more makes the row count as chosen; storing -1 clears it.
        userChoose[position] = examPosition;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_sort;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
        TextView tvTitle = holder.obtainView(R.id.answer);
        tvTitle.setText(item);
        //是否提交
        if (isCommit) {
            // The committed style is the same as the chosen style, so every row looks answered
            // after submission.
            ViewCompat.setBackgroundTintList(tvTitle, colorNormal);
            tvTitle.setTextColor(skinTextColor2);
            return;
        }

        // The length check covers rows added after the array was sized; those rows are drawn as
        // unchosen.
        if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(tvTitle, colorNormal);
            tvTitle.setTextColor(skinTextColor2);
        } else {
            // A null tint list removes any earlier tint, which matters because this view may be
            // recycled from a chosen row.
            ViewCompat.setBackgroundTintList(tvTitle, null);
            tvTitle.setTextColor(skinTextColor1);
        }
    }

    /**
     * 答案
     */
    private int[] userChoose;

    @Override
    public void initUserChoose(int size) {
        // Fills every slot with -1 except slot 0 when isSetDefault is set; size 3 with the default
        // gives [0, -1, -1], and size 0 gives an empty array.
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            if(i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else {
                userChoose[i] = -1;
            }
        }
    }

    @Override
    public int getUserSelectPosition(int position) {
        // Returns -1 when no array exists yet or the position lies past its end, matching the "not
        // chosen" value.
        if (userChoose != null && userChoose.length > position) {
            return userChoose[position];
        }
        return -1;
    }

}
