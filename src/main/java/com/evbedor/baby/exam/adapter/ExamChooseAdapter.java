/*
 * Shows the options of one exam question in a list. Once an option is picked, it marks that option
 * right or wrong and reveals the correct one. The question type decides the layout: types 21 and
 * 14 use pictures, other types use lettered text rows, and the first letter of the answer string
 * names the correct option. setCurrentSelectPosition refreshes all rows with a payload, so picture
 * rows redraw only their mark while text rows rebind fully. setTypeAndAnswer readies the adapter
 * for another question by clearing the selection.
 */
package com.evbedor.baby.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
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
import com.evbedor.baby.utils.SpannableUtils;

import java.util.HashMap;
import java.util.List;

public class ExamChooseAdapter extends BaseArrayRecyclerAdapter<String> {

    /**
     * Colors are resolved once from the context here, so binding does not look them up for each
     * row.
     */
    private final int white;
    private final int textColor1;
    private final ColorStateList colorInner;
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList errorBackground;
    private final ColorStateList greenBackground;
    private final ColorStateList colorNormal;
    /**
     * -1 means no option has been chosen yet; all rows are then drawn neutral.
     */
    private int currentSelectPosition = -1;
    /**
     * Only its first character is read, as the letter of the correct option.
     */
    private String answer;
    private int type;
    private int showType;
    public HashMap<String, byte[]> picMap;
    /**
     * Height in pixels for each picture. It must be set before holders are created, since only
     * onCreateViewHolder applies it; left at 0, pictures get zero height.
     */
    public int itemHeight;

    public ExamChooseAdapter(Context context, int type, String answer, int showType) {
        this.type = type;
        this.answer = answer;
        this.showType = showType;

        white = ContextCompat.getColor(context, R.color.white);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        colorInner = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        errorBackground = ContextCompat.getColorStateList(context, R.color.red_background);
        greenBackground = ContextCompat.getColorStateList(context, R.color.green_background);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
    }

    /**
     * Switches to another question and forgets the selection. It does not redraw any rows itself.
     */
    public void setTypeAndAnswer(int type, String answer) {
        this.type = type;
        this.answer = answer;
        currentSelectPosition = -1;
    }

    /**
     * The payload "dd" marks this as a partial refresh of every row. Its value is never inspected
     * here; only the fact that a payload exists matters.
     */
    public void setCurrentSelectPosition(int options_position) {
        currentSelectPosition = options_position;
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewtype) {
        // viewtype is ignored; the layout depends only on the current question type.
        if (type == 21 || type == 14) {
            return R.layout.item_recite_option_pic_exam;
        } else {
            return R.layout.item_exam_choose;
        }
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (type == 21 || type == 14) {
            View word_pic = holder.obtainView(R.id.word_pic);
            // Sets the picture height once at creation; recycled rows keep it.
            word_pic.getLayoutParams().height = itemHeight;
            word_pic.requestLayout();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // With a payload on a picture type, only the mark is updated, so the image is not
        // reloaded. Every other case, including text rows with a payload, goes through the
        // superclass.
        if (payloads.size() > 0 && (type == 21 || type == 14)) {
            updatePictureView(holder, position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
        if (type == 21 || type == 14) {
            bindPictureView(holder, data, position);
        } else {
            TextView item_index = holder.obtainView(R.id.item_index);
            TextView item_desc = holder.obtainView(R.id.item_desc);
            ImageView isRight = holder.obtainView(R.id.isRight);
            LinearLayout root_layout = holder.obtainView(R.id.root_layout);
            AppCompatImageView border = holder.obtainView(R.id.border);
            // Position 0 shows A, 1 shows B and 2 shows C, following character codes.
            char index = (char) (65 + position);
            item_index.setText(String.format("%s", index));
            // Types 17 and 18 show a fixed label instead of the option text: the first row gets
            // one label and every later row gets the other.
            if (type == 17 || type == 18) {
                item_desc.setText(getDesc(position));
            } else {
                item_desc.setText(SpannableUtils.getExamHtmlText(data));
            }
            // Every branch sets visibility, colors and tints explicitly, because recycled holders
            // keep the look of the row they showed before.
            if (currentSelectPosition != -1) {
                if (currentSelectPosition == position) {
                    isRight.setVisibility(View.VISIBLE);
                    border.setVisibility(View.VISIBLE);
                    item_index.setTextColor(white);
                    // On the picked row, the check and tints are green when it matches the answer,
                    // and a red cross and red tints show otherwise.
                    boolean right = isRight(position);
                    if (right) {
                        isRight.setImageResource(R.drawable.svg_right_green_35);
                        ViewCompat.setBackgroundTintList(item_index, colorGreen);
                        ImageViewCompat.setImageTintList(border, colorGreen);
                        ViewCompat.setBackgroundTintList(root_layout, greenBackground);
                    } else {
                        isRight.setImageResource(R.drawable.svg_error_red_35);
                        ViewCompat.setBackgroundTintList(item_index, colorError);
                        ImageViewCompat.setImageTintList(border, colorError);
                        ViewCompat.setBackgroundTintList(root_layout, errorBackground);
                    }
                } else {
                    // On rows not picked, the correct row is still shown green so the right answer
                    // is revealed; any other row goes neutral.
                    boolean right = isRight(position);
                    if (right) {
                        item_index.setTextColor(white);
                        isRight.setVisibility(View.VISIBLE);
                        border.setVisibility(View.VISIBLE);
                        isRight.setImageResource(R.drawable.svg_right_green_35);
                        ViewCompat.setBackgroundTintList(item_index, colorGreen);
                        ImageViewCompat.setImageTintList(border, colorGreen);
                        ViewCompat.setBackgroundTintList(root_layout, greenBackground);
                    } else {
                        isRight.setVisibility(View.INVISIBLE);
                        border.setVisibility(View.INVISIBLE);
                        item_index.setTextColor(textColor1);
                        ViewCompat.setBackgroundTintList(item_index, colorInner);
                        ViewCompat.setBackgroundTintList(root_layout, colorNormal);
                    }
                }
            } else {
                isRight.setVisibility(View.INVISIBLE);
                border.setVisibility(View.INVISIBLE);
                item_index.setTextColor(textColor1);
                ViewCompat.setBackgroundTintList(item_index, colorInner);
                ViewCompat.setBackgroundTintList(root_layout, colorNormal);
            }
        }
    }

    /**
     * Refreshes only the mark on picture rows, using the same rules as bindPictureView without
     * touching the image.
     */
    private void updatePictureView(BaseRecyclerAdapter.ViewHolder holder, int position) {
        ImageView isRight = holder.obtainView(R.id.isRight);
        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                isRight.setVisibility(View.VISIBLE);
                boolean right = isRight(position);
                if (right) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);
                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_95);
                }
            } else {
                boolean right = isRight(position);
                if (right) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);
                    isRight.setVisibility(View.VISIBLE);
                } else {
                    isRight.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            isRight.setVisibility(View.INVISIBLE);
        }
    }

    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, String data, int position) {
        ImageView word_pic = holder.obtainView(R.id.word_pic);
        final ImageView isRight = holder.obtainView(R.id.isRight);

        // Glide tied to the view follows its lifecycle and replaces any earlier load into it when
        // the view is reused; dontAnimate avoids a fade on rebinding.
        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(word_pic)
                .load(data)
                .apply(options)
                .into(word_pic);

        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                isRight.setVisibility(View.VISIBLE);
                boolean right = isRight(position);
                if (right) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);
                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_95);
                }
            } else {
                boolean right = isRight(position);
                if (right) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);
                    isRight.setVisibility(View.VISIBLE);
                } else {
                    isRight.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            isRight.setVisibility(View.INVISIBLE);
        }
    }

    private String getDesc(int position) {
        if (position == 0) {
            return "相符";
        } else {
            return "不相符";
        }
    }

    /**
     * Compares the answer's first character with the option letter. Answer "C" makes only position
     * 2 correct, and "AC" makes only position 0 correct. A null or empty answer throws here.
     */
    public boolean isRight(int position) {
        return answer.charAt(0) == 65 + position;
    }
}
