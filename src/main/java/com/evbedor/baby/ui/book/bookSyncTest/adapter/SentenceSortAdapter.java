/*
 * Lists sentence fragments for an ordering exercise and keeps one int per row in userChoose, where
 * -1 means not yet used. It works like the match adapter: setCurrentSelectPosition stores a value
 * and setCommit enters review mode, each followed by a "dd" payload rebind of all rows. With
 * isSetDefault, row 0 starts pre-chosen with value 0. Chosen or committed rows are tinted and use
 * the secondary text colour.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;

import java.util.List;

public class SentenceSortAdapter extends SMBaseAdapter<String> {

    private final ColorStateList colorNormal;
    private int[] userChoose;
    private boolean isCommit = false;
    private final int skinTextColor1;
    private final int skinTextColor2;
    /**
     * When true, initUserChoose marks the first row as already chosen.
     */
    private boolean isSetDefault;

    public SentenceSortAdapter(Context context, boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_background_inner);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_sentence_sort;
    }

    @Override
    public boolean bindData(boolean b, List<? extends String> viewData) {
        // Choices are kept for same-size data and rebuilt, including the default, when the count
        // changes.
        if (userChoose == null || userChoose.length != viewData.size()) {
            initUserChoose(viewData.size());
        }
        return super.bindData(b, viewData);
    }

    @Override
    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int position, int currentSelectPosition) {
        if (userChoose == null) {
            initUserChoose(getCount());
        }

        // Both negative and too-large positions are skipped with no rebind.
        if (position >= 0 && userChoose.length > position) {
            userChoose[position] = currentSelectPosition;
            notifyItemRangeChanged(0, getCount(), "dd");
        }
    }

    @Override
    public void initUserChoose(int size) {
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            // Example: size 3 with isSetDefault gives [0, -1, -1]; without it, [-1, -1, -1].
            if (i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else {
                userChoose[i] = -1;
            }
        }
    }

    @Override
    public int getUserSelectPosition(int position) {

        if (userChoose != null) {
            if (userChoose.length > position) {
                return userChoose[position];
            } else {
                return -1;
            }

        } else {
            return -1;
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        TextView answer = holder.obtainView(R.id.answer);
        answer.setText(s);
        // In review mode every row takes the chosen style, whatever its stored value.
        if (isCommit) {
            ViewCompat.setBackgroundTintList(answer, colorNormal);
            answer.setTextColor(skinTextColor2);
        } else {
            if (userChoose != null && userChoose.length > position && userChoose[position] >= 0)  {
                ViewCompat.setBackgroundTintList(answer, colorNormal);
                answer.setTextColor(skinTextColor2);
            } else {
                // Clearing the tint resets recycled views that were chosen before.
                ViewCompat.setBackgroundTintList(answer, null);
                answer.setTextColor(skinTextColor1);
            }
        }
    }
}
