/*
 * Keeps the user's filled-in answer for each blank of a sentence-conversion exercise and shows the
 * answers as a numbered list of slots. One slot at a time is the current target. itemClick moves
 * the target and empties that slot, and on both bind paths the target slot is drawn blank and
 * selected while the other slots show their stored text. After isCommit is set, each slot is
 * coloured green or red by comparing it with answerArray at the same index, so both arrays must
 * cover every position.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 句型转换 中的 底部选项
 */
public class SentenceUserChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * One entry per list item, rebuilt by initUserChoose; entries stay null until the user fills
     * them.
     */
    public String[] userChoose;
    public String[] answerArray;
    /**
     * Starts at 0 so the first slot is the target before any click; clearSelectPosition sets -1,
     * which matches no row.
     */
    public int currentSelectPosition = 0;
    public boolean isCommit = false;
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;
    public int itemHeight;
    private int showType;
    private int firstPositionLetter;
    public int firstOption = -1;

    public SentenceUserChooseAdapter(Context context, int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textRed = ContextCompat.getColor(context, R.color.red_neutral);
        textGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    }

    /**
     * Empties the slot so the user refills it, then refreshes every row with a non-empty payload,
     * so only the answer text and colour are redrawn and the number label is left alone.
     */
    public void itemClick(int selectPosition) {
        currentSelectPosition = selectPosition;
        userChoose[selectPosition] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> data) {
        // Before commit the choices are reset on every bind; once committed, an existing array is
        // kept so the coloured result survives a rebind.
        if (!isCommit || userChoose == null) {
            initUserChoose(data.size());
        }
        return super.bindData(isRefresh, data);
    }

    /**
     * Allocates null slots and prefills only the one at firstOption with the char whose code is
     * firstPositionLetter, then stops. If firstOption is -1 or not below length, nothing is
     * prefilled; with length 4 and firstOption 0, slot 0 gets the letter and slots 1 to 3 stay
     * null.
     */
    public void initUserChoose(int length) {
        userChoose = new String[length];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                return;
            }
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through onBindHolder; any payload takes this
        // lighter path, which skips the number label.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            TextView userChooseView = holder.obtainView(R.id.user_choose);
            if (currentSelectPosition == position) {
                //当前选中的 选项
                userChooseView.setSelected(true);
                userChooseView.setText("");
            } else {
                userChooseView.setSelected(false);
                userChooseView.setText(userChoose[position]);
            }
            if (isCommit) {
                // equals is called on the answer entry, so answerArray needs a non-null entry at
                // each position; a null user choice simply counts as wrong.
                if (answerArray[position].equals(userChoose[position])) {
                    userChooseView.setTextColor(textGreen);
                } else {
                    userChooseView.setTextColor(textRed);
                }
            } else {
                userChooseView.setTextColor(skinTextColor1);
            }
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String data, int position) {
        TextView positionView = holder.obtainView(R.id.position);
        TextView userChooseView = holder.obtainView(R.id.user_choose);
        // Numbers are 1-based, so position 0 shows "1.".
        positionView.setText(String.format(Locale.CHINA, "%d.", position + 1));
        if (currentSelectPosition == position) {
            //当前选中的 选项
            userChooseView.setSelected(true);
            userChooseView.setText("");
        } else {
            userChooseView.setSelected(false);
            userChooseView.setText(userChoose[position]);
        }
        if (isCommit) {
            if (answerArray[position].equals(userChoose[position])) {
                userChooseView.setTextColor(textGreen);
            } else {
                userChooseView.setTextColor(textRed);
            }
        } else {
            userChooseView.setTextColor(skinTextColor1);
        }
    }


    @Override
    public int bindView(int viewType) {
        return R.layout.item_user_choose;
    }


}
