/*
 * Shows a list of picture items, loaded by Glide from the item strings, each with a letter the
 * user assigns, stored by position in userChoose. currentSelectPosition marks the slot awaiting
 * input; it is drawn selected and blank. Once isCommit is set, each letter is coloured green if it
 * equals answerArray at that position, else red. itemClick and clearSelectPosition trigger payload
 * rebinds that refresh only the letter view. itemHeight must be set before holders are created.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

import java.util.List;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {
    private final int skinTextColor1;
    private final int textRed;
    private final int textGreen;
    /**
     * Position awaiting input; -1, set by clearSelectPosition, matches no row.
     */
    public int currentSelectPosition = 0;
    public int itemHeight;
    public boolean isCommit = false;
    private int showType;
    public String[] answerArray;
    public String[] userChoose;
    /**
     * Row that starts with a preset letter; -1 means none.
     */
    public int firstOption = -1;
    /**
     * Character code turned into the preset letter, e.g. 65 gives "A".
     */
    private int firstPositionLetter;

    public PicSortAdapter(Context context, int showType, int firstPositionLetter) {
        this.showType = showType;
        this.firstPositionLetter = firstPositionLetter;
        skinTextColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textRed = ContextCompat.getColor(context, R.color.skin_text_red);
        textGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_sort_pic_exam;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        ImageView wordPic = holder.obtainView(R.id.word_pic);
        TextView userChoose = holder.obtainView(R.id.user_choose);
        // dontAnimate turns off Glide's transition, and the application context ties the load to
        // the application lifecycle rather than to a screen.
        RequestOptions requestOptions = new RequestOptions().dontAnimate();
        Glide.with(BaseApplication.getInstance())
                .load(s)
                .apply(requestOptions)
                .into(wordPic);

        if (currentSelectPosition == position) {
            userChoose.setSelected(true);
            userChoose.setText("");
        } else {
            userChoose.setSelected(false);
            userChoose.setText(this.userChoose[position]);
        }


        if (isCommit) {
            // Needs answerArray filled when committed; an empty slot holds null, and equals(null)
            // is false, so it shows red.
            if (answerArray[position].equals(this.userChoose[position])) {
                userChoose.setTextColor(textGreen);
            } else {
                userChoose.setTextColor(textRed);
            }
        } else {
            userChoose.setTextColor(skinTextColor1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the full base bind runs and reloads the image; with any payload only the
        // letter text, selection and colour are refreshed.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            TextView userChoose = holder.obtainView(R.id.user_choose);
            if (currentSelectPosition == position) {
                userChoose.setSelected(true);
                userChoose.setText("");
            } else {
                userChoose.setSelected(false);
                userChoose.setText(this.userChoose[position]);
            }


            if (isCommit) {
                if (answerArray[position].equals(this.userChoose[position])) {
                    userChoose.setTextColor(textGreen);
                } else {
                    userChoose.setTextColor(textRed);
                }
            } else {
                userChoose.setTextColor(skinTextColor1);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, i);
        View picView = viewHolder.obtainView(R.id.word_pic);
        // itemHeight is read at creation only, so changing it later affects only new holders.
        picView.getLayoutParams().height = itemHeight;
        picView.requestLayout();
        return viewHolder;
    }

    @Override
    public boolean bindData(boolean b, List<? extends String> viewData) {
        // Choices are rebuilt unless showType is 2 or the exercise is committed; in those cases
        // existing letters survive new data, but a missing array is always created.
        if ((showType != 2 && !isCommit) || userChoose == null) {
            initUserChoose(viewData.size());
        }

        return super.bindData(b, viewData);
    }

    public void initUserChoose(int size) {
        // Every entry starts null except the preset one; e.g. firstOption 2 with
        // firstPositionLetter 65 gives [null, null, "A", null] for size 4.
        userChoose = new String[size];
        for (int i = 0; i < userChoose.length; i++) {
            if (i == firstOption) {
                userChoose[i] = String.valueOf((char) firstPositionLetter);
                break;
            }
        }
    }

    public void itemClick(int position) {
        currentSelectPosition = position;
        // Clears any letter already in the tapped slot before it becomes the input slot; payload 1
        // makes every row take the light rebind path.
        userChoose[position] = "";
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    public void clearSelectPosition() {
        currentSelectPosition = -1;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }
}
