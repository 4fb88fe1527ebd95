/*
 * Lists answer fragments for a sentence ordering exercise and highlights those not yet placed. It
 * keeps the same per-row choice array and update methods as the matching adapter. Unlike that
 * adapter, it also rejects negative positions and can start with the first row already taken.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;

import java.util.List;

public class SentenceSortAdapter extends SMBaseAdapter<String> {
    private boolean isCommit = false;
    private int[] userChoose;
    /**
     * When true, initUserChoose marks row 0 as taken with value 0, so it starts out placed.
     */
    private boolean isSetDefault;
    private final ColorStateList colorNormal;
    private final int skinTextColor1;
    private final int skinTextColor2;

    public SentenceSortAdapter(Context context, boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = ContextCompat.getColorStateList(context, R.color.background_color_gray);
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_blue);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_common);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_sort;
    }

    @Override
    public boolean bindData(boolean isLoadMore, List<? extends String> data) {
        // Resizing the list resets all choices, including the default for row 0.
        if (userChoose == null || userChoose.length != data.size()) {
            initUserChoose(data.size());
        }
        return super.bindData(isLoadMore, data);
    }


    @Override
    public void setCommit(boolean b) {
        this.isCommit = b;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int position, int selectPosition) {
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        // Negative or past-the-end positions are ignored, with no refresh.
        if (position >= 0 && userChoose.length > position) {
            userChoose[position] = selectPosition;
            notifyItemRangeChanged(0, getCount(), "dd");
        }
    }

    @Override
    public void initUserChoose(int size) {
        // For a size of 3 this gives {0, -1, -1} with isSetDefault and {-1, -1, -1} without it.
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else
                userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int currentSelectPosition) {
        // -1 is returned both for a free row and for a position outside the array.
        if (userChoose != null && userChoose.length > currentSelectPosition)
            return userChoose[currentSelectPosition];
        return -1;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        TextView textView = holder.obtainView(R.id.answer);
        textView.setText(s);
        // Committed rows and taken rows look the same, with a gray tint and the common text color;
        // only free rows are untinted and blue.
        if (isCommit) {//已经提交
            ViewCompat.setBackgroundTintList(textView, colorNormal);
            textView.setTextColor(skinTextColor2);
        } else if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(textView, colorNormal);
            textView.setTextColor(skinTextColor2);
        } else {
            ViewCompat.setBackgroundTintList(textView, null);
            textView.setTextColor(skinTextColor1);
        }
    }
}
