/*
 * Shows picture options where the user fills in a letter for each picture, and after commit colors
 * each letter against an answer. The owner sets the public fields itemHeight, answerArray,
 * firstOption and isCommit directly. itemClick and clearSelectPosition move the blank selected
 * slot and refresh all rows with a payload. onBindViewHolder handles that payload by updating only
 * the letter text and color, without reloading images.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

import java.util.List;

public class PicSortClickAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * This row's letter is blanked and marked selected; -1 means no row is selected, and the
     * starting value 0 selects the first row.
     */
    public int currentSelectPosition = 0;
    public String[] userChoose;
    public int itemHeight;
    public boolean isCommit = false;
    /**
     * Index that initUserChoose prefills with the first letter; the default -1 matches no row, so
     * every entry stays null.
     */
    public int firstOption = -1;
    public String[] answerArray;
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;
    private int firstPositionLetter;
    private Context context;
    private int showType;

    public PicSortClickAdapter(Context context, int showType, int firstPositionLetter) {
        this.context = context;
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textRed = ContextCompat.getColor(context, R.color.red);
        textGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    }

    @Override
    public void onBindHolder(ViewHolder holder, String entity, int layoutPosition) {
        ImageView wordPic = holder.obtainView(R.id.word_pic);
        TextView chooseTxt = holder.obtainView(R.id.user_choose);
        Glide.with(BaseApplication.getInstance()).asBitmap().load(entity).into(wordPic);
        if (currentSelectPosition == layoutPosition) {
            chooseTxt.setSelected(true);
            chooseTxt.setText("");
        } else {
            chooseTxt.setSelected(false);
            chooseTxt.setText(userChoose[layoutPosition]);
        }
        if (isCommit) {
            // Once committed, answerArray must cover every position; an unfilled null choice never
            // equals the answer and shows red.
            if (answerArray[layoutPosition].equals(userChoose[layoutPosition]))
                chooseTxt.setTextColor(textGreen);
            else
                chooseTxt.setTextColor(textRed);
        } else
            chooseTxt.setTextColor(skinTextColor1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which also reloads the picture through
        // onBindHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Mirrors the text and color rules of onBindHolder, so both must change together.
        TextView chooseTxt = holder.obtainView(R.id.user_choose);
        if (currentSelectPosition == position) {
            chooseTxt.setSelected(true);
            chooseTxt.setText("");
        } else {
            chooseTxt.setSelected(false);
            chooseTxt.setText(userChoose[position]);
        }
        if (isCommit) {
            if (answerArray[position].equals(userChoose[position]))
                chooseTxt.setTextColor(textGreen);
            else
                chooseTxt.setTextColor(textRed);
        } else
            chooseTxt.setTextColor(skinTextColor1);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sort_pic_training;
    }

    public void itemClick(int position) {
        currentSelectPosition = position;
        // The clicked row's earlier letter is wiped so it can be picked again.
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isLoadMore, List<? extends String> data) {
        // Choices are rebuilt whenever they are missing, and otherwise only while uncommitted and
        // showType is not 2, so committed or type-2 screens keep what the user entered.
        if ((showType != 2 && !isCommit) || userChoose == null) {
            initUserChoose(data.size());
        }
        return super.bindData(isLoadMore, data);
    }

    public void initUserChoose(int size) {
        userChoose = new String[size];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder holder = super.onCreateViewHolder(viewGroup, i);
        View wordPic = holder.obtainView(R.id.word_pic);
        // Height is read from itemHeight when the holder is created, so it must be set before the
        // first rows are created to take effect.
        wordPic.getLayoutParams().height = itemHeight;
        wordPic.requestLayout();
        return holder;
    }
}
