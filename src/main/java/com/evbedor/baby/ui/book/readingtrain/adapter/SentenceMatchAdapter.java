/*
 * Lists lettered sentence options for a matching exercise and greys out the ones already used.
 * userChoose holds, for each row, the index chosen for it or -1. The owner writes it through
 * setCurrentSelectPosition, reads it with getUserSelectPosition, and switches to the committed
 * look with setCommit. Each write refreshes every row.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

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
    private boolean isCommit = false;
    private Context context;
    /**
     * One entry per row; -1 means unused, and any value of 0 or more marks the row as taken.
     */
    private int[] userChoose;
    private final int skinTextColor1;
    private final int skinTextColor2;
    private final ColorStateList textColor1SelectWhite;
    private final ColorStateList colorNormal;
    private final ColorStateList indexNormal;

    public SentenceMatchAdapter(Context context) {
        this.context = context;
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
        textColor1SelectWhite = ContextCompat.getColorStateList(context, R.color.skin_text_color_1_select_white);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        indexNormal = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        TextView indexTv = holder.obtainView(R.id.item_index);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        View view = holder.obtainView(R.id.delete_line);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
        // Letters start at A, so position 0 shows A and position 3 shows D.
        indexTv.setText(String.format("%s", (char) (65 + position)));
        itemDesc.setText(s);
        // In the committed look every row goes back to the plain tinted style with no strike line,
        // whatever was chosen.
        if (isCommit) {//已经提交
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(indexTv, indexNormal);
            indexTv.setTextColor(skinTextColor1);
            itemDesc.setTextColor(skinTextColor1);
            view.setVisibility(View.GONE);
        } else if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
            ViewCompat.setBackgroundTintList(indexTv, indexNormal);
            indexTv.setTextColor(skinTextColor2);
            itemDesc.setTextColor(skinTextColor2);
            view.setVisibility(View.VISIBLE);
        } else {
            // Free rows drop the tint and use a color state list for the letter, so its color
            // follows the view's state.
            ViewCompat.setBackgroundTintList(rootLayout, null);
            ViewCompat.setBackgroundTintList(indexTv, null);
            itemDesc.setTextColor(skinTextColor1);
            indexTv.setTextColor(textColor1SelectWhite);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_match;
    }

    @Override
    public boolean bindData(boolean isLoadMore, List<? extends String> data) {
        // Choices reset only when the list size changes, so rebinding a list of the same length
        // keeps them.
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
            // Creates the array at the current item count when no data has been bound yet.
            initUserChoose(getCount());
        }
        // A position past the end is ignored, with no refresh.
        if (userChoose.length > position) {
            this.userChoose[position] = selectPosition;
            notifyItemRangeChanged(0, getCount(), "dd");
        }
    }

    @Override
    public void initUserChoose(int size) {
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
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
}
