/*
 * Shows each sentence on one button for a sorting exercise and tracks, per row, a chosen value in
 * userChoose, where -1 means not chosen. bindData sizes the array, setCurrentSelectPosition writes
 * into it, and setCommit switches every row to the committed look. A chosen or committed button
 * gets a tinted background and the second text colour. With isSetDefault the first row starts out
 * chosen.
 */
package com.evbedor.baby.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 语段排序
 *
 */
public class SentenceSortAdapter extends SMBaseAdapter<String> {

    private boolean isCommit = false;
    /**
     * When true, initUserChoose marks row 0 as chosen with value 0.
     */
    private boolean isSetDefault;
    private int[] userChoose;

    private final  @ColorInt int skinTextColor1,skinTextColor2;
    private final ColorStateList colorNormal;

    public SentenceSortAdapter(Context context,boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = ContextCompat.getColorStateList(context,R.color.skin_background_outer);
        // This text colour is read from the inner background colour resource and is used for
        // unchosen buttons.
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_background_inner);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> datas) {
        // Rebuilding on a size change also re-applies the isSetDefault choice for row 0.
        if (userChoose == null || userChoose.length != datas.size()) {
            initUserChoose(datas.size());
        }
        return super.bindData(isRefresh, datas);
    }

    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, final int i) {
        final TextView botton = holder.obtainView(R.id.answer);
        botton.setText(s);

        // Committed buttons look the same as chosen ones, whatever was chosen.
        if (isCommit) {
            ViewCompat.setBackgroundTintList(botton,colorNormal);
            botton.setTextColor(skinTextColor2);
            return;
        }

        // A missing array, a position past its end or a negative value means unchosen, so the tint
        // is removed.
        if (userChoose == null ||  userChoose.length <= i|| userChoose[i] < 0) {
            ViewCompat.setBackgroundTintList(botton,null);
            botton.setTextColor(skinTextColor1);
            return;
        }

        ViewCompat.setBackgroundTintList(botton,colorNormal);
        botton.setTextColor(skinTextColor2);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_sort;
    }

    @Override
    public void setCurrentSelectPosition(int index, int i) {
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        // Negative positions are rejected here as well as positions past the array end.
        if (index < 0 || userChoose.length <= index) {
            return;
        }
        userChoose[index] = i;

        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int count) {

        this.userChoose = new int[count];
        for (int i = 0; i < userChoose.length; i++) {
            // For example, four rows with isSetDefault give {0, -1, -1, -1}; without it every slot
            // is -1.
            if (i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else {
                userChoose[i] = -1;
            }
        }
    }

    @Override
    public int getUserSelectPosition(int index) {
        if (userChoose == null || userChoose.length <= index) {
            return -1;
        }
        return userChoose[index];
    }

}
