/*
 * Renders the options of a single-choice training question, labels them A, B, C by position and
 * marks the outcome once an option is picked. Question types 21, 14 and 31 use a picture layout
 * whose image is sized to the given width at a 5:4 ratio and loaded with Glide. Other types use a
 * text row in which T and F are shown as match and no-match labels. setCurrentSelectPosition
 * records the pick and re-binds every row, and each row then sets its look by comparing its own
 * letter with the first character of answer.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrainChooseAdapter extends BaseArrayRecyclerAdapter<String> {

    private int type;
    /**
     * -1 means nothing has been picked yet, which keeps every row neutral.
     */
    private int currentSelectPosition = -1;
    private String answer;
    private int itemWidth;
    private int itemHeight;
    private final int colorGreen;
    private final int colorRed;
    private final Drawable drawableGreen;
    private final Drawable drawableRed;
    private final Drawable drawableWhite;
    private final float strokeWidth;

    public TrainChooseAdapter(Context context, int type, String answer, int itemWidth) {
        this.type = type;
        this.answer = answer;
        this.itemWidth = itemWidth;
        // Integer math: an itemWidth of 300 px gives a height of 240 px.
        itemHeight = itemWidth * 4 / 5;
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        colorRed = ContextCompat.getColor(context, R.color.red);
        drawableGreen = ContextCompat.getDrawable(context, R.drawable.skin_green_stroke_inner_round_8);
        drawableRed = ContextCompat.getDrawable(context, R.drawable.skin_red_stroke_inner_round_8);
        drawableWhite = ContextCompat.getDrawable(context, R.drawable.skin_rect_inner_8);
        // Border width for picture options: 2 dp converted to pixels.
        strokeWidth = DensityUtil.dip2px(context, 2);
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        // All rows are refreshed, not just the picked one, because the correct row must also turn
        // green.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The image view is resized once when the holder is created, so every picture option gets
        // the same fixed size.
        if (type == 21 || type == 14 || type == 31) {
            View root = holder.obtainView(R.id.word_pic);
            root.getLayoutParams().height = itemHeight;
            root.getLayoutParams().width = itemWidth;
            root.requestLayout();
        }
        return holder;

    }

    @Override
    public int bindView(int viewType) {
        // 图片选项题型使用图片布局
        if (type == 21 || type == 14 || type == 31) {
            return R.layout.item_recite_option_pic_exam_train;
        }
        return R.layout.item_training_choose;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String data, int position) {
        if (type == 21 || type == 14 || type == 31) {
            bindPictureView(holder, data, position);
        } else {
            TextView indexView = holder.obtainView(R.id.item_index);
            TextView descView = holder.obtainView(R.id.item_desc);
            descView.setLetterSpacing(0.06f);
            ImageView isRight = holder.obtainView(R.id.isRight);
            LinearLayout layout = holder.obtainView(R.id.root_layout);

            // Letters count up from A, so position 2 becomes "C.".
            indexView.setText(String.format("%s.", (char) (position + 'A')));
            descView.setText(getDesc(data));

            boolean isRight1 = isRight(position);

            // Once any option is picked, the correct row is shown green with a tick even if it was
            // not the one picked. A picked wrong row gets red and a cross, and every other row
            // goes back to white with its letter shown.
            if (currentSelectPosition != -1 && isRight1) {
                indexView.setVisibility(View.GONE);

                isRight.setVisibility(View.VISIBLE);
                isRight.setImageResource(R.drawable.ic_hearing_working_right);
                ViewCompat.setBackground(layout, drawableGreen);

            } else if (currentSelectPosition == position && !isRight1) {
                indexView.setVisibility(View.GONE);

                isRight.setVisibility(View.VISIBLE);
                isRight.setImageResource(R.drawable.ic_hearing_working_error);
                ViewCompat.setBackground(layout, drawableRed);
            } else {
                indexView.setVisibility(View.VISIBLE);
                isRight.setVisibility(View.GONE);
                ViewCompat.setBackground(layout, drawableWhite);
            }
        }
    }

    private void bindPictureView(ViewHolder holder, String data, int position) {
        RoundedImageView wordPic = holder.obtainView(R.id.word_pic);
        ImageView img = holder.obtainView(R.id.isRight);
        TextView letter = holder.obtainView(R.id.position);
        letter.setText(String.format("%s", (char) (position + 'A')));
        boolean isRight1 = isRight(position);
        if (currentSelectPosition != -1 && isRight1) {
            img.setVisibility(View.VISIBLE);
            letter.setVisibility(View.GONE);
            wordPic.setBorderColor(colorGreen);
            wordPic.setBorderWidth(strokeWidth);
            img.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !isRight1) {
            img.setVisibility(View.VISIBLE);
            letter.setVisibility(View.GONE);
            wordPic.setBorderColor(colorRed);
            wordPic.setBorderWidth(strokeWidth);
            img.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            // The border is reset as well, since a recycled holder may still carry a green or red
            // one.
            wordPic.setBorderWidth(0f);
            img.setVisibility(View.GONE);
            letter.setVisibility(View.VISIBLE);
        }

        // Loads data as the image source with the application context, so the request follows the
        // application's lifecycle rather than a screen's.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(data).into(wordPic);
    }

    /**
     * Null or empty maps to an empty string, T and F become the match and no-match labels, and
     * anything else is shown as given.
     */
    private String getDesc(String desc) {
        if (TextUtils.isEmpty(desc)) return "";
        else if ("T".equals(desc)) return "相符";
        else if ("F".equals(desc)) return "不相符";
        return desc;
    }


    /**
     * An answer of "B" is right only at position 1. answer must be non-empty, or charAt throws.
     */
    public boolean isRight(int position) {
        return answer.charAt(0) == 'A' + position;
    }
}
