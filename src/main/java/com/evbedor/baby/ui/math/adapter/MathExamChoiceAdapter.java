/*
 * Shows the options of a single-choice exam question as LaTeX text by default, or as pictures
 * stacked vertically (type 1) or in a grid (type 2). setCurrentSelectPosition stores the learner's
 * pick and refreshes all rows. Each bind then compares the row with the answer's first letter: the
 * correct row turns green once any pick exists, a wrong pick turns red, and the others keep a
 * default background. Only the text layout attaches a click listener here; it sits on the
 * description view and forwards to the inherited item click listener.
 */
package com.evbedor.baby.ui.math.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.math.MathTextUtils;

public class MathExamChoiceAdapter extends BaseArrayRecyclerAdapter<String> {
    /**
     * -1 means nothing has been picked yet, so no row shows a result.
     */
    private int currentSelectPosition = -1;
    /**
     * Used only for the type 2 grid, where they become the image view's background; the other
     * layouts set background resources directly.
     */
    private final Drawable drawableGreen, drawableRed, drawableWhite;
    private final RequestOptions options;
    private int type;
    private String answer;


    public MathExamChoiceAdapter(Context context, int type, String answer) {
        this.type = type;
        this.answer = answer;
        // dontAnimate makes loaded images appear without a fade.
        options = new RequestOptions()
                .dontAnimate();
        drawableGreen = ContextCompat.getDrawable(context, R.drawable.math_choice_correct);
        drawableRed = ContextCompat.getDrawable(context, R.drawable.math_choice_error);
        drawableWhite = ContextCompat.getDrawable(context, R.drawable.math_choice_default);
    }


    public void setCurrentSelectPosition(int position) {
        this.currentSelectPosition = position;

        // Rebinds every row with a payload, so each row recomputes its colors after a pick.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewType) {
        // type 1: vertical pictures, type 2: picture grid, otherwise text
        if (type == 1) {
            return R.layout.item_math_exam_choice_img_vertical;
        } else if (type == 2) {
            return R.layout.item_math_exam_choice_img_gride;
        } else {
            return R.layout.item_math_exam_choice_txt;
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, final String bean, final int position) {
        if (type == 1 || type == 2) {
            bindPictureView(holder, bean, position);
        } else {
            TextView tvIndex = holder.obtainView(R.id.item_index);
            TextView tvDesc = holder.obtainView(R.id.item_desc);
            ImageView resultImg = holder.obtainView(R.id.isRight);
            LinearLayout rootLayout = holder.obtainView(R.id.root_layout);
            tvIndex.setText(String.format("%s.", (char) ('A' + position)));
            MathTextUtils.setLaTeXStr(tvDesc, getDesc(bean));
            // Forwards a tap on the description as an item click with this row's position. Each
            // bind replaces the previous listener.
            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(MathExamChoiceAdapter.this, holder, v, position);
                    }
                }
            });
            boolean right = isRight(position);

            // The correct row is shown after any pick. With answer "A" and pick 2, row 0 is green,
            // row 2 is red and the others are default.
            if (currentSelectPosition != -1 && right) {
                tvIndex.setVisibility(View.GONE);
                resultImg.setVisibility(View.VISIBLE);
                resultImg.setImageResource(R.drawable.ic_hearing_working_right);
                rootLayout.setBackgroundResource(R.drawable.math_choice_correct);
            } else if (currentSelectPosition == position && !right) {
                tvIndex.setVisibility(View.GONE);
                resultImg.setVisibility(View.VISIBLE);
                resultImg.setImageResource(R.drawable.ic_hearing_working_error);
                rootLayout.setBackgroundResource(R.drawable.math_choice_error);
            } else {
                tvIndex.setVisibility(View.VISIBLE);
                resultImg.setVisibility(View.GONE);
                rootLayout.setBackgroundResource(R.drawable.math_choice_default);
            }
        }
    }

    private void bindPictureView(ViewHolder holder, String bean, int position) {
        View rootLayout = holder.obtainView(R.id.root_layout);
        ImageView image = holder.obtainView(R.id.iv_item_img);

        ImageView resultImg = holder.obtainView(R.id.isRight);
        TextView tvIndex = holder.obtainView(R.id.item_index);
        tvIndex.setText(String.format("%s", (char) ('A' + position)));

        boolean right = isRight(position);

        if (currentSelectPosition != -1 && right) {
            resultImg.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            // Vertical rows color the whole row, while grid rows color only the image view's
            // background.
            if (type == 1) {
                rootLayout.setBackgroundResource(R.drawable.math_choice_correct);
            } else if (type == 2) {
                ViewCompat.setBackground(image, drawableGreen);
            }
            resultImg.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !right) {
            resultImg.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
            if (type == 1) {
                rootLayout.setBackgroundResource(R.drawable.math_choice_error);
            } else if (type == 2) {
                ViewCompat.setBackground(image, drawableRed);
            }
            resultImg.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            if (type == 1) {
                // Unpicked vertical rows use a separate white default drawable, not the one the
                // text layout uses.
                rootLayout.setBackgroundResource(R.drawable.math_choice_default_white);
            } else if (type == 2) {
                ViewCompat.setBackground(image, drawableWhite);
            }
            resultImg.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
        }
        // Loaded with the application context, so the request follows the application's lifecycle
        // rather than the screen's.
        Glide.with(BaseApplication.getInstance()).load(bean).apply(options).into(image);
    }

    /**
     * 描述内容
     */
    private String getDesc(String bean) {
        // Empty or null input gives an empty string, "T" and "F" map to fixed labels, and anything
        // else passes through unchanged.
        if (TextUtils.isEmpty(bean)) {
            return "";
        } else if ("T".equals(bean)) {
            return "相符";
        } else if ("F".equals(bean)) {
            return "不相符";
        } else {
            return bean;
        }
    }

    /**
     * Only the answer's first character is compared, so answer must be non-empty. 65 is 'A', so
     * answer "B" (66) matches position 1.
     */
    public boolean isRight(int position) {
        if (answer.charAt(0) == position + 65) {
            return true;
        }
        return false;
    }
}
