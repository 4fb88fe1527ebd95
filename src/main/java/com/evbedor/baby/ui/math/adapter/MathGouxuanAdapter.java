/*
 * Shows a multi-select question whose options are LaTeX text (type 59) or pictures. It works in
 * two modes. Before a reply exists, the caller toggles rows with setCurrentSelectPosition and each
 * toggled row shows a check mark. Once a reply is given, through the constructor or
 * setUserRepayPosition, the check marks hide and each row is tinted by comparing the reply with
 * the answer. Both hold 1-based option numbers, and the answer joins them with '|'. checkStatus is
 * created by bindData and must exist before toggling, or before binding without a reply.
 */
package com.evbedor.baby.ui.math.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.CompatLinearLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class MathGouxuanAdapter extends BaseArrayRecyclerAdapter<String> {
    private final ColorStateList colorTransparent, colorGreen, colorRed;
    /**
     * Holds the 0-based correct rows, so answer "1|3" gives {0, 2}. An entry that fails to parse
     * stays 0 and counts as row 0.
     */
    private final int[] answerPosition;
    /**
     * One flag per row, sized in bindData; public so the caller can read the current picks.
     */
    public boolean[] checkStatus;

    /**
     * Holds the 0-based rows the learner chose. Null means there is no reply and selects
     * check-mark mode.
     */
    private int[] userRepayPosition;
    private final int type;


    public MathGouxuanAdapter(Context context, int type, String answer, String[] reply) {
        this.type = type;

        // The pipe is escaped because split takes a regular expression.
        String[] split = answer.split("\\|");
        colorTransparent = ContextCompat.getColorStateList(context, R.color.transparent);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        colorRed = ContextCompat.getColorStateList(context, R.color.red_neutral);

        answerPosition = new int[split.length];
        for (int i = 0; i < answerPosition.length; i++) {
            try {
                answerPosition[i] = Integer.parseInt(split[i]) - 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (reply != null && reply.length != 0) {
            userRepayPosition = new int[reply.length];
            for (int i = 0; i < reply.length; i++) {
                try {
                    userRepayPosition[i] = Integer.parseInt(reply[i]) - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            userRepayPosition = null;
        }

    }

    public void setCurrentSelectPosition(int position) {
        // A negative position clears every check and redraws everything; otherwise it flips one
        // row, so toggling row 2 twice restores it.
        if (position < 0) {
            Arrays.fill(checkStatus, false);
            notifyDataSetChanged();
        } else {
            this.checkStatus[position] = !checkStatus[position];
            notifyItemRangeChanged(0, getItemCount(), "dd");
        }
    }

    /**
     * A null or empty reply returns to check-mark mode without refreshing, so the change shows
     * only on the next bind.
     */
    public void setUserRepayPosition(String[] reply) {
        if (reply != null && reply.length != 0) {
            userRepayPosition = new int[reply.length];
            for (int i = 0; i < reply.length; i++) {
                try {
                    userRepayPosition[i] = Integer.parseInt(reply[i]) - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            notifyItemRangeChanged(0, getItemCount(), "dd");
        } else {
            userRepayPosition = null;
        }
    }


    @Override
    public boolean bindData(boolean update, List<? extends String> bean) {
        // The checks reset only when update is true and the list is non-empty; other calls keep
        // the existing array.
        if (update && bean != null && bean.size() > 0) {
            checkStatus = new boolean[bean.size()];
        }

        return super.bindData(update, bean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Any payload, such as the refresh after a toggle, redraws only the result state and
        // leaves text and images as loaded.
        if (payloads.size() > 0) {
            View check = holder.obtainView(R.id.ic_check);
            updateResult(holder, position, check);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, String bean, int position) {
        View check = holder.obtainView(R.id.ic_check);
        // type 59 shows text options, otherwise pictures
        if (type == 59) {
            TextView textView = holder.obtainView(R.id.text);
            MathTextUtils.setLaTeXStr(textView, bean, null);
        } else {
            ImageView image = holder.obtainView(R.id.imageView);
            Glide.with(image).load(bean).into(image);
        }
        updateResult(holder, position, check);
    }

    private void updateResult(ViewHolder holder, int position, View check) {
        if (userRepayPosition != null) {
            check.setVisibility(View.GONE);
            // With answer {0, 2} and reply {0, 1}: row 0 is right (green) and row 3 is neutral
            // (transparent). Row 1, chosen but wrong, and row 2, correct but missed, are both red.
            boolean right = indexOf(userRepayPosition, position) >= 0 && indexOf(answerPosition, position) >= 0;
            boolean neutral = indexOf(userRepayPosition, position) == -1 && indexOf(answerPosition, position) == -1;

            if (type == 59) {
                CompatLinearLayout textLayout = holder.obtainView(R.id.text_parent);
                if (neutral) {
                    ViewCompat.setBackgroundTintList(textLayout, colorTransparent);
                } else if (right) {
                    ViewCompat.setBackgroundTintList(textLayout, colorGreen);
                } else {
                    ViewCompat.setBackgroundTintList(textLayout, colorRed);
                }
            } else {
                RoundedImageView image = holder.obtainView(R.id.imageView);
                if (neutral) {
                    image.setBorderColor(colorTransparent);
                } else if (right) {
                    image.setBorderColor(colorGreen);
                } else {
                    image.setBorderColor(colorRed);
                }
            }
        } else {
            if (type == 59) {
                CompatLinearLayout textLayout = holder.obtainView(R.id.text_parent);
                ViewCompat.setBackgroundTintList(textLayout, colorTransparent);
            } else {
                RoundedImageView image = holder.obtainView(R.id.imageView);
                image.setBorderColor(colorTransparent);
            }

            // Indexed by position, so checkStatus must be at least as long as the bound list.
            if (checkStatus[position]) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A linear search that returns the first matching index, or -1 when there is none.
     */
    public int indexOf(int[] items, int item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int bindView(int viewType) {
        if (type == 59) {
            return R.layout.item_math_gouxuan;
        } else {
            return R.layout.item_math_gouxuan_pic;
        }
    }
}
