/*
 * Renders a list of sentence strings as answer chips and tracks which answer the user picked at
 * each position in userChoose, where -1 means nothing picked and any value of 0 or more is the
 * picked answer index. bindData sizes that array to the data, setCurrentSelectPosition records a
 * pick and repaints every row, and onBindHolder colours each chip from the array. Once
 * setCommit(true) is called, every chip shows the picked styling whatever the choices are.
 */
package com.evbedor.baby.ui.listening.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SentenceSortAdapter
        extends SMBaseAdapter<String> {

    /**
     * One slot per data position. initUserChoose rebuilds it, so a change in list size discards
     * earlier picks.
     */
    private int[] userChoose;
    private boolean isCommit = false;
    /**
     * When true, slot 0 starts as 0 instead of -1. For example, length 3 gives [0, -1, -1] rather
     * than [-1, -1, -1].
     */
    private boolean isSetDefault;
    private final ColorStateList colorNormal;
    private final int skinTextColor1;
    private final int skinTextColor2;

    public SentenceSortAdapter(Context context, boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
        colorNormal = ContextCompat.getColorStateList(context, R.color.background_color_gray);
        skinTextColor1 = ContextCompat.getColor(context, R.color.white);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_common);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_sort;
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> datas) {
        // Picks survive a refresh only when the new list has the same size as the old one.
        if (userChoose == null || userChoose.length != datas.size()) {
            initUserChoose(datas.size());
        }
        return super.bindData(isRefresh, datas);
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
        TextView textView = (TextView) holder.obtainView(R.id.answer);
        textView.setText(data);
        if (isCommit) {
            ViewCompat.setBackgroundTintList(textView, colorNormal);
            textView.setTextColor(skinTextColor2);
        } else {
            // Positions beyond the array and slots holding -1 fall through to the unpicked branch.
            if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
                ViewCompat.setBackgroundTintList(textView, colorNormal);
                textView.setTextColor(skinTextColor2);
            } else {
                // A null tint removes the gray override, and white text marks the chip as still
                // open.
                ViewCompat.setBackgroundTintList(textView, null);
                textView.setTextColor(skinTextColor1);
            }

        }
    }


    @Override
    public void setCommit(boolean commit) {
        isCommit = commit;
        notifyItemRangeChanged(0, getCount(), "dd");
    }


    @Override
    public void setCurrentSelectPosition(int curPos, int anwserPos) {
        // Lazy init covers a pick that arrives before any bindData call, sized from the current
        // item count.
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        if (curPos >= 0 && userChoose.length > curPos) {
            // A negative anwserPos is stored as it is, which makes the row render as unpicked
            // again.
            userChoose[curPos] = anwserPos;
            notifyItemRangeChanged(0, getCount(), "dd");
        }
    }


    @Override
    public void initUserChoose(int length) {
        userChoose = new int[length];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == 0 && isSetDefault) {
                userChoose[i] = 0;
            } else
                userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int page) {
        if (userChoose != null && userChoose.length > page) {
            return userChoose[page];
        }
        // Returns the same -1 as the unpicked marker, so a caller cannot tell a missing array from
        // no pick.
        return -1;
    }

}
