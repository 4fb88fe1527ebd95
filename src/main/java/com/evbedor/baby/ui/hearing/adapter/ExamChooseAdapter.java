/*
 * Shows the options of one multiple-choice exam question in a list and, once a choice is set,
 * marks the chosen option and the correct one. The constructor resolves all colours once.
 * onBindHolder picks picture or lettered-text rendering from type and compares each row with
 * answer through isRight. A caller passes the chosen row to setCurrentSelectPosition, which
 * rebinds every row, so each row's marks depend only on currentSelectPosition and answer.
 */
package com.evbedor.baby.ui.hearing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;

/**
 * 选择题  图片单词
 *
 */
public class ExamChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    private Context context;
    /**
     * Only its first character is read, as the letter of the correct option, so it must hold at
     * least one character.
     */
    private String answer;
    /**
     * Selects the layout and the binding branch: 5 gives picture options and any other value gives
     * lettered text. getDesc also checks it for 1 and 2.
     */
    private int type;

    /**
     * A resolved colour int for setTextColor. The fields below are ColorStateLists because the
     * tint APIs take that type.
     */
    private final int white;
    private final ColorStateList errorBackground;
    private final ColorStateList greenBackground;
    private final ColorStateList colorGreen;
    private final ColorStateList colorError;
    private final ColorStateList colorInner;
    private final ColorStateList colorNormal;

    /**
     * -1 means no option has been chosen yet, and every row is drawn neutral.
     */
    private int currentSelectPosition = -1;

    public ExamChooseAdapter(Context context, int type, String answer) {
        this.context = context;
        this.type = type;
        this.answer = answer;
        white = ContextCompat.getColor(context, R.color.white);
        colorInner = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);

        errorBackground = ContextCompat.getColorStateList(context, R.color.red_background);
        greenBackground = ContextCompat.getColorStateList(context, R.color.green_background);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
    }

    /**
     * Rebinds rows 0 to getCount() rather than only the chosen one, because after a choice the
     * correct row must also change to show its mark. The string is passed as the change payload.
     */
    public void setCurrentSelectPosition(int position) {
        currentSelectPosition = position;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewType) {
        return type == 5 ? R.layout.item_recite_option_pic_exam : R.layout.item_exam_choose;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final String item, final int position) {
        //图片课文
        if (type == 5) {
            // Picture height is half the screen width minus 45 dp, scaled to four fifths in
            // integer pixels. With a 1080 px screen and 45 dp at 135 px this gives (540 - 135) * 4
            // / 5 = 324.
            final int pwidth = ((context.getResources().getDisplayMetrics().widthPixels / 2 -
                    DensityUtil.dip2px(context, 45)) * 4) / 5;

            ImageView imageView = holder.obtainView(R.id.word_pic);
            ImageView tipView = holder.obtainView(R.id.isRight);

            // Only the height is forced: the layout params are changed in place and requestLayout
            // applies them.
            imageView.getLayoutParams().height = pwidth;
            imageView.requestLayout();
            // dontAnimate makes Glide set the picture without its transition.
            RequestOptions requestOptions = new RequestOptions().dontAnimate();
            Glide.with(context).load(item).apply(requestOptions).into(imageView);
            // After a choice, the chosen row shows a right or wrong mark and any other row shows
            // the right mark only if it is the correct option. The rest hide the mark with
            // INVISIBLE, which keeps its space.
            if (currentSelectPosition != -1) {
                if (currentSelectPosition == position) {
                    tipView.setVisibility(View.VISIBLE);
                    if (isRight(position)) {
                        tipView.setImageResource(R.drawable.svg_right_green_95);
                    } else {
                        tipView.setImageResource(R.drawable.svg_error_red_95);
                    }
                } else {
                    if (isRight(position)) {
                        tipView.setImageResource(R.drawable.svg_right_green_95);
                        tipView.setVisibility(View.VISIBLE);
                    } else {
                        tipView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                tipView.setVisibility(View.INVISIBLE);
            }

        } else {
            TextView tvIndex = holder.obtainView(R.id.item_index);
            TextView tvDesc = holder.obtainView(R.id.item_desc);
            ImageView tipView = holder.obtainView(R.id.isRight);
            LinearLayout layout = holder.obtainView(R.id.root_layout);
            AppCompatImageView imageView = holder.obtainView(R.id.border);
            // 65 is the character code of 'A', so position 0 is labelled A, 1 is B and 2 is C.
            char index = (char) (65 + position);
            tvIndex.setText(String.format("%s", index));
            tvDesc.setText(getDesc(item, position));
            // Same three cases as the picture branch, but the index badge, border image and row
            // background are also tinted green or red.
            if (currentSelectPosition != -1) {
                if (currentSelectPosition == position) {
                    tipView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    tvIndex.setTextColor(white);
                    if (isRight(position)) {
                        tipView.setImageResource(R.drawable.svg_right_green_35);
                        ViewCompat.setBackgroundTintList(tvIndex, colorGreen);
                        ImageViewCompat.setImageTintList(imageView, colorGreen);
                        ViewCompat.setBackgroundTintList(layout, greenBackground);
                    } else {
                        tipView.setImageResource(R.drawable.svg_error_red_35);
                        ViewCompat.setBackgroundTintList(tvIndex, colorError);
                        ImageViewCompat.setImageTintList(imageView, colorError);
                        ViewCompat.setBackgroundTintList(layout, errorBackground);
                    }
                } else {
                    if (isRight(position)) {
                        tvIndex.setTextColor(white);
                        tipView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        tipView.setImageResource(R.drawable.svg_right_green_35);
                        ViewCompat.setBackgroundTintList(tvIndex, colorGreen);
                        ImageViewCompat.setImageTintList(imageView, colorGreen);
                        ViewCompat.setBackgroundTintList(layout, greenBackground);
                    } else {
                        tipView.setVisibility(View.INVISIBLE);
                        imageView.setVisibility(View.INVISIBLE);
                        ViewCompat.setBackgroundTintList(layout, colorNormal);
                    }
                }
            } else {
                // Before any choice, only the badge and row tints are reset to the neutral
                // colours.
                ViewCompat.setBackgroundTintList(tvIndex, colorInner);
                ViewCompat.setBackgroundTintList(layout, colorNormal);
            }
        }
    }

    /**
     * Returns the row text. Empty input stays empty, and this check runs first, so an empty item
     * stays empty even for type 2. Type 2 replaces the text by position with a fixed label, index
     * 0 giving 相符 and every other index 不相符. Every other type keeps the item as given.
     */
    private String getDesc(String s, int index) {
        if (TextUtils.isEmpty(s)) return "";
        if (type == 1) {
        } else if (type == 2) {
            if (index == 0) {
                s = "相符";
            } else {
                s = "不相符";
            }
        }
        return s;
    }

    /**
     * Compares the answer's first character with the option letter: for answer "C", position 2
     * gives 2 + 65 = 67, the code of 'C', so it returns true.
     */
    public boolean isRight(int position) {
        return answer.charAt(0) == position + 65;
    }
}
