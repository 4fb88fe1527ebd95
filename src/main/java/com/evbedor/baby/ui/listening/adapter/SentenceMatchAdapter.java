/*
 * Lists sentence options lettered A, B, C and so on, and keeps in userChoose a choice value per
 * index, where -1 means none. bindData rebuilds that array when the data size changes.
 * setCurrentSelectPosition records a value and refreshes every row, and setCommit switches all
 * rows to one neutral look. When not committed, row p is dimmed and struck through if
 * userChoose[p] is 0 or more, and otherwise uses the selectable style.
 */
package com.evbedor.baby.ui.listening.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SentenceMatchAdapter extends SMBaseAdapter<String> {
    private final int skinTextColor1;
    private final int skinTextColor2;
    private final ColorStateList textColor1SelectWhite;
    private final ColorStateList colorNormal;
    private final ColorStateList indexNormal;

    private boolean isCommit = false;
    /**
     * Its length follows the data size, and -1 marks an index with no choice.
     */
    private int[] userChoose;

    public SentenceMatchAdapter(Context context) {
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        skinTextColor2 = ContextCompat.getColor(context, R.color.skin_text_color_2);
        textColor1SelectWhite = ContextCompat.getColorStateList(context, R.color.skin_text_color_1_select_white);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        indexNormal = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> dataList) {
        // Refreshing with the same number of items keeps earlier choices; four items replaced by
        // five resets every entry to -1.
        if (userChoose == null || userChoose.length != dataList.size()) {
            initUserChoose(dataList.size());
        }
        return super.bindData(isRefresh, dataList);
    }

    @Override
    public void setCommit(boolean commit) {
        isCommit = commit;
        // A non-null payload lets RecyclerView's default animator rebind the same holders instead
        // of cross-fading them.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void setCurrentSelectPosition(int currentPracticePosition, int userChooseId) {
        // If this runs before bindData, the array is sized from the current count.
        if (userChoose == null) {
            initUserChoose(getCount());
        }
        // Positions at or beyond the array length are ignored without a refresh.
        if (userChoose.length <= currentPracticePosition) {
            return;
        }
        userChoose[currentPracticePosition] = userChooseId;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public void initUserChoose(int size) {
        userChoose = new int[size];
        for (int i = 0; i < userChoose.length; i++) {
            userChoose[i] = -1;
        }
    }

    @Override
    public int getUserSelectPosition(int position) {
        // Returns -1 both before any setup and for out-of-range positions, the same value as "no
        // choice".
        if (userChoose == null || userChoose.length <= position) {
            return -1;
        }
        return userChoose[position];
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
        TextView item_index = (TextView) holder.obtainView(R.id.item_index);
        TextView item_desc = (TextView) holder.obtainView(R.id.item_desc);
        View delete_line = holder.obtainView(R.id.delete_line);
        LinearLayout root_layout = (LinearLayout) holder.obtainView(R.id.root_layout);
        // Adding 65 turns row 0 into 'A' and row 2 into 'C'.
        item_index.setText(String.format("%s", (char) (position + 65)));
        item_desc.setText(s);
        // After commit every row gets the same tint and primary text colour with no strike line,
        // whatever was chosen; the early return skips the choice styling.
        if (isCommit) {
            ViewCompat.setBackgroundTintList(root_layout, colorNormal);
            ViewCompat.setBackgroundTintList(item_index, indexNormal);
            item_index.setTextColor(skinTextColor1);
            item_desc.setTextColor(skinTextColor1);
            delete_line.setVisibility(View.GONE);
            return;
        }
        // Rows with a recorded choice get the secondary text colour and a visible strike line.
        if (userChoose != null && userChoose.length > position && userChoose[position] >= 0) {
            ViewCompat.setBackgroundTintList(root_layout, colorNormal);
            ViewCompat.setBackgroundTintList(item_index, indexNormal);
            item_index.setTextColor(skinTextColor2);
            item_desc.setTextColor(skinTextColor2);
            delete_line.setVisibility(View.VISIBLE);
        } else {
            // A null tint drops the tint, so the layout's own background shows, and the index text
            // uses the state-list colour.
            ViewCompat.setBackgroundTintList(root_layout, null);
            ViewCompat.setBackgroundTintList(item_index, null);
            item_desc.setTextColor(skinTextColor1);
            item_index.setTextColor(textColor1SelectWhite);
            delete_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sentence_match;
    }
}
