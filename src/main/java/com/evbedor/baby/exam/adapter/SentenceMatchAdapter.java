/*
 * Shows each sentence as a row labelled with a capital letter and tracks, per row, a chosen value
 * in userChoose, where -1 means nothing chosen. bindData sizes that array to the data,
 * setCurrentSelectPosition writes into it, and each write or setCommit call redraws every row.
 * onBindHolder then picks one of three looks for each row: committed, unchosen or chosen. The
 * committed look takes precedence over any choice.
 */
package com.evbedor.baby.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SentenceMatchAdapter extends SMBaseAdapter<String> {
    /**
     * Indexed by row position and holding the chosen value or -1; stays null until the first
     * bindData or selection.
     */
    private int[] userChoose;
    private boolean isCommit = false;
    private final @ColorInt int skinTextColor1,skinTextColor2;
    private final ColorStateList textColor1SelectWhite,colorNormal,indexNormal;



    public SentenceMatchAdapter(Context context) {
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
        textColor1SelectWhite = ContextCompat.getColorStateList(context, R.color.skin_text_color_1_select_white);
        colorNormal = ContextCompat.getColorStateList(context,R.color.skin_background_outer);
        indexNormal = ContextCompat.getColorStateList(context,R.color.skin_background_inner);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> datas) {
        // A size change discards all earlier choices, while a refresh with the same number of
        // sentences keeps them.
        if (userChoose == null || userChoose.length != datas.size()) {
            initUserChoose(datas.size());
        }
        return super.bindData(isRefresh, datas);
    }

    public void setCommit(boolean isCommit) {
        this.isCommit = isCommit;
        // Redraws every row, because the committed look replaces each row's chosen or unchosen
        // look.
        notifyItemRangeChanged(0, getCount(),"dd");
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, final int i) {

        TextView indexTV = holder.obtainView(R.id.item_index);
        TextView descTV = holder.obtainView(R.id.item_desc);
        View deleteLine = holder.obtainView(R.id.delete_line);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);

        // Adds the row position to the character code of 'A', so position 0 shows A and position 2
        // shows C.
        indexTV.setText(String.format("%s",(char)(i+65)));
        descTV.setText(s);

        // Once committed, every row gets the same neutral colours and the delete_line view is
        // hidden, whatever was chosen.
        if (isCommit) {
            descTV.setTextColor(skinTextColor1);
            indexTV.setTextColor(skinTextColor1);
            ViewCompat.setBackgroundTintList(rootLayout,colorNormal);
            ViewCompat.setBackgroundTintList(indexTV,indexNormal);
            deleteLine.setVisibility(View.GONE);
            return;
        }

        // A missing array, a position past its end or a negative value all count as unchosen, and
        // the background tints are removed.
        if (userChoose == null || userChoose.length <= i || userChoose[i] < 0) {
            descTV.setTextColor(skinTextColor1);
            indexTV.setTextColor(textColor1SelectWhite);
            ViewCompat.setBackgroundTintList(rootLayout,null);
            ViewCompat.setBackgroundTintList(indexTV,null);
            deleteLine.setVisibility(View.GONE);
            return;
        }
        // Chosen rows switch to the second text colour, take tinted backgrounds and show
        // delete_line.
        descTV.setTextColor(skinTextColor2);
        indexTV.setTextColor(skinTextColor2);
        ViewCompat.setBackgroundTintList(rootLayout,colorNormal);
        ViewCompat.setBackgroundTintList(indexTV,indexNormal);
        deleteLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_match;
    }


    @Override
    public void setCurrentSelectPosition(int index, int i) {
        // A selection can arrive before bindData, so the array is created at the current item
        // count.
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        // Positions at or past the array end are ignored and nothing is redrawn.
        if (userChoose.length <= index) {
            return;
        }
        // Only the sign of the stored value matters to onBindHolder; storing -1 returns the row to
        // its unchosen look.
        userChoose[index] = i;

        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int count) {

        this.userChoose = new int[count];
        // Every slot starts at -1, the unchosen marker.
        for (int i = 0; i < userChoose.length; i++) {
            userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int index) {
        // Answers -1 for any position without a slot, the same as an unchosen row.
        if (userChoose == null || userChoose.length <= index) {
            return -1;
        }
        return userChoose[index];
    }

}
