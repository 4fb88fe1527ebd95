/*
 * Lets the user fill in a letter under each picture to give their order, and colors each letter
 * against the expected one once committed. userChoose holds one letter per picture, answerArray
 * holds the expected letters, and currentSelectPosition is the slot being filled, which shows
 * blank. itemClick and clearSelectPosition refresh with a payload, so only the letter text and
 * color change while images stay loaded. bindData rebuilds the choices unless showType is 2 or the
 * answers are committed.
 */
package com.evbedor.baby.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * Starts at 0 so the first slot is active at first; -1 means no slot is active.
     */
    public int currentSelectPosition = 0;
    public boolean isCommit = false;

    private int firstPositionLetter;
    public int firstOption = -1;
    public String[] answerArray;
    public String[] userChoose;
    private int showType;
    public HashMap<String, byte[]> picMap;
    public int itemHeight;

    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;

    public PicSortAdapter(Context context, int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;

        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textRed = ContextCompat.getColor(context, R.color.skin_text_red);
        textGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    }

    public void itemClick(int position) {
        currentSelectPosition = position;
        // Clicking a slot clears its earlier letter so it can be filled again.
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public boolean bindData(boolean isRefresh, List<? extends String> items) {
        // && binds tighter than ||. Choices are rebuilt when showType is not 2 and nothing is
        // committed, or whenever no array exists yet; showType 2 with saved choices keeps them.
        if (showType != 2 && !isCommit || userChoose == null) {
            initUserChoose(items.size());
        }
        return super.bindData(isRefresh, items);
    }

    /**
     * All entries start null except index firstOption, which gets the letter for
     * firstPositionLetter. For example, firstOption 1 and firstPositionLetter 65 turn an array of
     * 4 into null, "A", null, null. A firstOption of -1 fills nothing.
     */
    public void initUserChoose(int length) {
        userChoose = new String[length];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                break;
            }
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sort_pic_exam;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View word_pic = holder.obtainView(R.id.word_pic);
        word_pic.getLayoutParams().height = itemHeight;
        word_pic.requestLayout();
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind, including the image; any payload refreshes only the
        // letter.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        TextView user_choose = holder.obtainView(R.id.user_choose);
        if (currentSelectPosition == position) {
            user_choose.setSelected(true);
            user_choose.setText("");
        } else {
            user_choose.setSelected(false);
            // Null entries show as empty text.
            user_choose.setText(userChoose[position]);
        }
        if (isCommit) {
            // After commit, the letter is green when the slot matches the expected letter and red
            // otherwise, including an empty slot. answerArray must then have an entry for every
            // position.
            if (answerArray[position].equals(userChoose[position])) {
                user_choose.setTextColor(textGreen);
            } else {
                user_choose.setTextColor(textRed);
            }
        } else {
            user_choose.setTextColor(skinTextColor1);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
        ImageView word_pic = holder.obtainView(R.id.word_pic);
        TextView user_choose = holder.obtainView(R.id.user_choose);
        RequestOptions options = new RequestOptions().dontAnimate();
        // Loads the image with the application as Glide's lifecycle scope.
        Glide.with(BaseApplication.getInstance())
                .load(data)
                .apply(options)
                .into(word_pic);
        if (currentSelectPosition == position) {
            user_choose.setSelected(true);
            user_choose.setText("");
        } else {
            user_choose.setSelected(false);
            user_choose.setText(userChoose[position]);
        }
        if (isCommit) {
            if (answerArray[position].equals(userChoose[position])) {
                user_choose.setTextColor(textGreen);
            } else {
                user_choose.setTextColor(textRed);
            }
        } else {
            user_choose.setTextColor(skinTextColor1);
        }
    }
}
