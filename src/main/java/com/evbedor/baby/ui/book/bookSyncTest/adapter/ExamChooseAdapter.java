/*
 * Shows the options of a multiple-choice exam question: each item is option text or, for types 14
 * and 21, an image URL loaded with Glide. The correct index comes from the first letter of answer,
 * so 'A' is 0. currentSelectPosition is -1 until the user picks an option. After that the picked
 * option shows a right or wrong mark, and the correct option is always marked green. Setting the
 * selection refreshes every row with a payload, and for picture types that payload path updates
 * only the mark and leaves the loaded image alone.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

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
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.SpannableUtils;

import java.util.List;

public class ExamChooseAdapter extends BaseArrayRecyclerAdapter<String> {

    /**
     * For picture types this must be set before holders are created, because it becomes the height
     * of word_pic only in onCreateViewHolder.
     */
    public int itemHeight;

    private String answer;
    private int type;

    private final ColorStateList colorInner; //内层背景颜色
    private final ColorStateList colorNormal; //外层背景颜色
    private final ColorStateList colorGreen; //绿色
    private final ColorStateList colorError;//红色
    private final ColorStateList errorBackground; //红色背景
    private final ColorStateList greenBackground; //绿色背景
    private final int white;
    private final int textColor1;
    private int currentSelectPosition = -1;

    public ExamChooseAdapter(Context context, int type, String answer) {
        this.type = type;
        this.answer = answer;
        this.white = ContextCompat.getColor(context, R.color.white);

        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        colorInner = ContextCompat.getColorStateList(context, R.color.skin_background_inner);
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        errorBackground = ContextCompat.getColorStateList(context, R.color.red_background);
        greenBackground = ContextCompat.getColorStateList(context, R.color.green_background);
        colorNormal = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
    }

    /**
     * Clears the selection along with the new question but does not notify, so the rows are not
     * redrawn by this call.
     */
    public void setTypeAndAnswer(int type, String answer) {
        this.type = type;
        this.answer = answer;
        currentSelectPosition = -1;
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        // The non-empty payload sends picture types down the partial-update path in
        // onBindViewHolder; text types still get a full bind.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public int bindView(int viewtype) {
        // The same type 21 or 14 test is repeated in onCreateViewHolder, onBindViewHolder and
        // onBindHolder, and all of them must agree on which layout is in use.
        if (type == 21 || type == 14) {
            return R.layout.item_recite_option_pic_exam;
        }
        return R.layout.item_exam_choose;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (type == 21 || type == 14) {
            View view = viewHolder.obtainView(R.id.word_pic);
            // The height is fixed once per holder; recycled holders keep it across binds.
            view.getLayoutParams().height = itemHeight;
            view.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads for text types are ignored here and handled by the base binding.
        if (payloads.size() > 0) {
            if (type == 21 || type == 14) {
                updatePictureView(holder, position);
                return;
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
        if (type == 21 || type == 14) {
            bindPictureView(holder, s, position);
            return;
        }
        ImageView isRight = holder.obtainView(R.id.isRight);
        TextView itemDesc = holder.obtainView(R.id.item_desc);
        TextView choose = holder.obtainView(R.id.item_index);
        AppCompatImageView border = holder.obtainView(R.id.border);
        LinearLayout rootLayout = holder.obtainView(R.id.root_layout);

        // 65 is the code of 'A', so position 0 shows A and position 2 shows C; positions past 25
        // run beyond Z.
        choose.setText(String.format("%s", (char) (65 + position)));

        // Types 17 and 18 ignore the item string and show a fixed label by position, one for the
        // first option and another for all the rest.
        if (type == 17 || type == 18) {
            itemDesc.setText(getDesc(position));
        } else {
            itemDesc.setText(SpannableUtils.getExamHtmlText(s));
        }
        // The three cases are: nothing chosen yet, this row chosen, and another row chosen. Each
        // case resets every view it touches, because holders are recycled.
        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                isRight.setVisibility(View.VISIBLE);
                border.setVisibility(View.VISIBLE);
                choose.setTextColor(white);
                if (isRight(position)) {
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    ViewCompat.setBackgroundTintList(choose, colorGreen);
                    ImageViewCompat.setImageTintList(border, colorGreen);
                    ViewCompat.setBackgroundTintList(rootLayout, greenBackground);
                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_35);
                    ViewCompat.setBackgroundTintList(choose, colorError);
                    ImageViewCompat.setImageTintList(border, colorError);
                    ViewCompat.setBackgroundTintList(rootLayout, errorBackground);
                }
            } else {
                // When another option was chosen, the correct one is still shown in green so the
                // user sees the answer.
                if (isRight(position)) {
                    choose.setTextColor(white);
                    isRight.setVisibility(View.VISIBLE);
                    border.setVisibility(View.VISIBLE);
                    isRight.setImageResource(R.drawable.svg_right_green_35);
                    ViewCompat.setBackgroundTintList(choose, colorGreen);
                    ImageViewCompat.setImageTintList(border, colorGreen);
                    ViewCompat.setBackgroundTintList(rootLayout, greenBackground);
                } else {
                    isRight.setVisibility(View.INVISIBLE);
                    border.setVisibility(View.INVISIBLE);
                    choose.setTextColor(textColor1);
                    ViewCompat.setBackgroundTintList(choose, colorInner);
                    ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
                }
            }
        } else {
            isRight.setVisibility(View.INVISIBLE);
            border.setVisibility(View.INVISIBLE);
            choose.setTextColor(textColor1);
            ViewCompat.setBackgroundTintList(choose, colorInner);
            ViewCompat.setBackgroundTintList(rootLayout, colorNormal);
        }
    }

    /**
     * Touches only the mark view, so the picture is not reloaded when the selection changes.
     */
    private void updatePictureView(BaseRecyclerAdapter.ViewHolder holder, int position) {
        ImageView isRight = holder.obtainView(R.id.isRight);

        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                isRight.setVisibility(View.VISIBLE);
                if (isRight(position)) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);

                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_95);

                }
            } else {


                if (isRight(position)) {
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

    private void bindPictureView(BaseRecyclerAdapter.ViewHolder holder, String s, int position) {
        ImageView pic = holder.obtainView(R.id.word_pic);
        ImageView isRight = holder.obtainView(R.id.isRight);
        RequestOptions transitions = new RequestOptions().dontAnimate();
        // Glide is bound to the application context, so the request does not follow an activity's
        // lifecycle, and dontAnimate turns off the fade-in.
        Glide.with(BaseApplication.getInstance()).load(s).apply(transitions).into(pic);

        if (currentSelectPosition != -1) {
            if (currentSelectPosition == position) {
                isRight.setVisibility(View.VISIBLE);
                if (isRight(position)) {
                    isRight.setImageResource(R.drawable.svg_right_green_95);

                } else {
                    isRight.setImageResource(R.drawable.svg_error_red_95);

                }
            } else {


                if (isRight(position)) {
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
        String s = "相符";
        if (position != 0) {
            s = "不相符";
        }
        return s;
    }


    /**
     * Subtracts 65 from the first character, so "C" gives 2; a lowercase letter matches no
     * position, and an empty answer throws StringIndexOutOfBoundsException.
     */
    public boolean isRight(int position) {
        char answerKey = answer.charAt(0);
        int checkPosition = answerKey - 65;
        return position == checkPosition;
    }
}
