/*
 * Binds the answer options for one recitation question in a RecyclerView, as pictures for recite
 * type 5 and as lettered text options for the other types. currentSelectPosition starts at -1,
 * meaning no answer has been chosen, and no right or wrong marks are drawn until
 * setCurrentSelectPosition is called. That call rebinds every row with a payload, which sends each
 * row down the partial path in onBindViewHolder. On that path picture rows only recolour and mark
 * themselves, while the other types go back to the base class. Once an answer is chosen, the
 * chosen row is highlighted with a right or wrong mark, and any other row holding the right answer
 * is marked right too.
 */
package com.evbedor.baby.ui.book.recite.word.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.AbsWord;
import com.evbedor.baby.entity.BackWordEntity;

import java.util.List;

public class ReciteOptionAdapter extends BaseArrayRecyclerAdapter<AbsWord> {
    private final int white;
    private Context context;
    private int reciteType;
    /**
     * -1 means nothing is chosen yet; any other value is the adapter position of the chosen
     * option.
     */
    private int currentSelectPosition = -1;
    private int normalBackground;
    private int selectBackground;

    public ReciteOptionAdapter(Context context, int reciteType) {
        this.context = context;
        this.reciteType = reciteType;
        normalBackground = ContextCompat.getColor(context, R.color.skin_background_inner);
        selectBackground = ContextCompat.getColor(context, R.color.skin_background_outer);
        white = ContextCompat.getColor(context, R.color.white);
    }

    public void setCurrentSelectPosition(int position) {
        this.currentSelectPosition = position;
        // The payload only has to be non-empty; it is what sends each rebind to the partial path
        // in onBindViewHolder.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewtype) {
        // Type 5 uses the picture layout; every other type shares the text layout with index,
        // description and mark views.
        return reciteType == 5 ? R.layout.item_recite_option_pic : R.layout.item_recite_option;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which is left to the base class.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // A partial rebind of a picture row changes only the background and the mark, so the row's
        // picture is not requested again.
        if (reciteType == 5) {
            ImageView isRight = holder.obtainView(R.id.isRight);
            if (currentSelectPosition != -1) {
                AbsWord item = getItem(position);
                if (currentSelectPosition == position) {
                    holder.itemView.setBackgroundColor(selectBackground);
                    isRight.setVisibility(View.VISIBLE);
                    if (item.isRight()) {
                        isRight.setImageResource(R.drawable.svg_right_green_95);
                    } else {
                        isRight.setImageResource(R.drawable.svg_error_red_95);
                    }
                } else {
                    holder.itemView.setBackgroundColor(normalBackground);
                    // A row that was not chosen still gets the green mark if it holds the right
                    // answer, which shows the answer after a wrong choice.
                    if (item.isRight()) {
                        isRight.setImageResource(R.drawable.svg_right_green_95);
                        isRight.setVisibility(View.VISIBLE);
                    } else {
                        isRight.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, final AbsWord item, int position) {
        if (reciteType == 5) {
            bindPictureView(holder, item);
            return;
        }
        TextView index = holder.obtainView(R.id.item_index);
        TextView content = holder.obtainView(R.id.item_desc);
        ImageView isRight = holder.obtainView(R.id.isRight);

        // Types 1 and 2 show the meaning, types 3 and 6 show the word; any other type returns
        // before the index letter or the marks are set.
        switch (reciteType) {
            case 1:
            case 2:
                content.setText(item.getMeaning());
                break;
            case 3:
            case 6:
                content.setText(item.getWord());
                break;
            default:
                return;
        }
        // The letter comes from the position: 0 gives "A" and 2 gives "C".
        index.setText(String.format("%s", (char) ('A' + position)));
        if (currentSelectPosition != -1) {
            // The chosen row turns its index text white and colours its badge green or red by
            // whether the item is right.
            if (currentSelectPosition == position) {
                holder.itemView.setBackgroundColor(selectBackground);
                isRight.setVisibility(View.VISIBLE);
                index.setTextColor(white);
                if (item.isRight()) {
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    index.setBackgroundResource(R.drawable.round_green_full);
                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_35);
                    index.setBackgroundResource(R.drawable.round_red_full);
                }
            } else {
                holder.itemView.setBackgroundColor(normalBackground);
                if (item.isRight()) {
                    index.setTextColor(white);
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    isRight.setVisibility(View.VISIBLE);
                    index.setBackgroundResource(R.drawable.round_green_full);
                } else {
                    isRight.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * For type 5 the items must be BackWordEntity, because the cast throws for any other AbsWord
     * subclass. dontAnimate turns off Glide's transition when the image is set.
     */
    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, AbsWord backWordEntity) {
        ImageView pictureView = holder.obtainView(R.id.word_pic);
        Glide.with(BaseApplication.getInstance()).load(((BackWordEntity) backWordEntity).picturePath)
                .apply(new RequestOptions().dontAnimate()).into(pictureView);
    }
}
