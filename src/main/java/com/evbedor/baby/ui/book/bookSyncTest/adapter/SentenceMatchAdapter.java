/*
 * Lists sentences labelled A, B, C… and keeps one int per row in userChoose, where -1 means
 * unmatched. setCurrentSelectPosition records a value and setCommit switches to review mode; both
 * request a rebind of every row with the "dd" payload. onBindHolder styles each row from that
 * state. Committed rows all look neutral. Before commit, rows with a value of 0 or more are greyed
 * and struck through, and the rest are left untinted. Loading data of a different size resets
 * every choice to -1.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;

import java.util.List;

public class SentenceMatchAdapter extends SMBaseAdapter<String> {
    private final ColorStateList textColor1SelectWhite;
    private final ColorStateList colorNormal;
    private final ColorStateList indexNormal;
    private Context context;
    private boolean isCommit = false;
    private int[] userChoose;
    private final int skinTextColor1;
    private final int skinTextColor2;

    public SentenceMatchAdapter(Context context) {
        this.context = context;
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);

        textColor1SelectWhite = ContextCompat.getColorStateList(context, R.color.skin_text_color_1_select_white);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        indexNormal = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_sentence_match;
    }

    @Override
    public boolean bindData(boolean b, List<? extends String> viewData) {
        // Same-size data keeps existing choices; a new count or no array yet rebuilds it.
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
        // Creates the array lazily when a choice arrives before any data was bound.
        if (userChoose == null) {
            initUserChoose(getCount());
        }

        // Positions at or past the end are ignored without a rebind.
        if (userChoose.length <= position) {
            return;
        }

        userChoose[position] = currentSelectPosition;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int size) {
        // Every row starts unmatched (-1).
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int position) {
        // Returns -1 both for no array and for positions past its end, the same value as an
        // unmatched row.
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
        TextView itemIndex = holder.obtainView(R.id.item_index);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        View deleteLine = holder.obtainView(R.id.delete_line);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);

        // Adds 65 ('A') to the position, so row 0 shows A and row 2 shows C.
        itemIndex.setText(String.format("%s", (char) (position + 65)));
        itemDesc.setText(s);
        if (isCommit) {
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(itemIndex, indexNormal);
            itemIndex.setTextColor(skinTextColor1);
            itemDesc.setTextColor(skinTextColor1);

            deleteLine.setVisibility(View.GONE);
        } else {
            // A matched row is tinted, drawn in the secondary text colour and shown with the
            // strike line.
            if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
                ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
                ViewCompat.setBackgroundTintList(itemIndex, indexNormal);
                itemIndex.setTextColor(skinTextColor2);
                itemDesc.setTextColor(skinTextColor2);

                deleteLine.setVisibility(View.VISIBLE);
            } else {
                // A null tint clears any tint left on a recycled view, so the row shows its
                // drawable's own colours.
                ViewCompat.setBackgroundTintList(rootLayout, null);
                ViewCompat.setBackgroundTintList(itemIndex, null);
                itemDesc.setTextColor(skinTextColor1);
                itemIndex.setTextColor(textColor1SelectWhite);
                deleteLine.setVisibility(View.GONE);
            }
        }
    }
}
