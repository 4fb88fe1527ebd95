/*
 * Drives a dialogue-style list for oral training. Each row shows one sentence on either the left A
 * side, with a fixed head picture, or the right B side, with the user's picture, and always shows
 * English text with optional Chinese text. The side is chosen from current_train_mode and the row
 * position. The row at currentPosition is tinted green with white text. Other rows are tinted gray
 * and get a translucent overlay sized to the row height after layout. Every setter stores its
 * value and calls notifyDataSetChanged, so visible rows are rebound with the new state.
 */
package com.evbedor.baby.ui.class_.oral.old.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.CompatLinearLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class OralListTrainingAdapter extends MyBaseAdapter<OralSentence> {

    //当前跟读的模式  1 跟读  2 不跟读  3  跟读 最佳
    public int current_train_mode = 1;
    /**
     * -1 highlights no row, since positions start at 0.
     */
    public int currentPosition = -1;//当前的跟读行
    private boolean isHideCn = true;
    /**
     * Tints are resolved once in the constructor and reused for every bind.
     */
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    /**
     * Read once at construction, so a later change of the user picture appears only in a new
     * adapter.
     */
    private final String userPic;


    public OralListTrainingAdapter(Context context, ArrayList<OralSentence> mData) {
        super(context, mData);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        userPic=UserConfig.getInstance().getUserPic();
    }

    @Override
    protected void bindView(final View view, OralSentence item, int position) {
        // Reads the item again through getItem(position) instead of using the item parameter.
        OralSentence item1 = getItem(position);
        View translucent = ViewHolder.get(view, R.id.translucent);//那一块透明色view
        RoundedImageView user_pic_a = ViewHolder.get(view, R.id.user_pic_a);
        LinearLayout person_a_layout = ViewHolder.get(view, R.id.person_a_layout);
        RoundedImageView user_pic_b = ViewHolder.get(view, R.id.user_pic_b);
        RelativeLayout person_b_layout = ViewHolder.get(view, R.id.person_b_layout);
        // indext 0 selects the A views, anything else the B views. In mode 1, position 2 gives 0
        // (A) and position 3 gives 1 (B). Mode 2 inverts this: position 3 gives A and position 2
        // gives B. Mode 3 keeps 1, so every row is on the B side.
        int indext = 1;
        switch (current_train_mode) {
            case 1://跟读
                indext = position % 2;
                break;
            case 2://不跟读
                if (position % 2 == 1) {
                    indext = 0;
                } else {
                    indext = 1;
                }
                break;
            case 3://跟读 最佳
                break;
            default:
                indext = position % 2;
                break;
        }
        if (0 == indext) {//左边显示 A
            person_a_layout.setVisibility(View.VISIBLE);
            person_b_layout.setVisibility(View.GONE);
            // A rows fall on even positions in mode 1 and odd positions in mode 2, so within one
            // mode every A row gets the same head picture.
            if (position % 2 == 0) {//A男
                user_pic_a.setImageResource(R.drawable.oral_head1);
            } else {//A女
                user_pic_a.setImageResource(R.drawable.oral_head2);
            }
        } else {//右边显示 B
            person_b_layout.setVisibility(View.VISIBLE);
            person_a_layout.setVisibility(View.GONE);
            Images.getInstance().display(userPic,user_pic_b);
        }
        // Only the chosen side's text views are written, while the other side's layout is hidden
        // with GONE.
        getEn(indext, view).setText(item1.subtitle_en);
        getCn(indext, view).setText(item1.subtitle_cn);
        // isHideCn starts as true, so Chinese text is hidden until setHideCn(false).
        getCn(indext, view).setVisibility(isHideCn ? View.GONE : View.VISIBLE);

        if (currentPosition == position) {
            ViewCompat.setBackgroundTintList(getContent(indext, view), colorGreen);
            getEn(indext, view).setTextColor(Color.WHITE);
            getCn(indext, view).setTextColor(Color.WHITE);
            translucent.setVisibility(View.GONE);
        } else {
            ViewCompat.setBackgroundTintList(getContent(indext, view), colorGray);
            getEn(indext, view).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            getCn(indext, view).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            translucent.setVisibility(View.VISIBLE);
            // The row height is unknown at bind time, so the overlay is resized after the next
            // layout pass. The listener removes itself on first use, so each bind adds a one-shot
            // listener.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Looks up the overlay again through the row view captured by the listener.
                    View translucent = ViewHolder.get(view, R.id.translucent);
                    ViewGroup.LayoutParams layoutParams = translucent.getLayoutParams();
                    layoutParams.height = view.getHeight();
                    translucent.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * indext 0 maps to the A-side id and any other value to the B side, matching bindView's side
     * choice; getCn and getContent follow the same rule.
     */
    public TextView getEn(int indext, View view) {
        return ViewHolder.get(view, indext == 0 ? R.id.en_a : R.id.en_b);
    }

    private TextView getCn(int indext, View view) {
        return ViewHolder.get(view, indext == 0 ? R.id.cn_a : R.id.cn_b);
    }

    private CompatLinearLayout getContent(int indext, View view) {
        return ViewHolder.get(view, indext == 0 ? R.id.content_a : R.id.content_b);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_oral_training;
    }

    /**
     * Callers move the highlight by position; the previous row is restored to gray when the rows
     * are rebound.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setCurrentTrainMode(int current_train_mode) {
        this.current_train_mode = current_train_mode;
        notifyDataSetChanged();
    }

    public boolean isHideCn() {
        return isHideCn;
    }

    public void setHideCn(boolean hideCn) {
        isHideCn = hideCn;
        notifyDataSetChanged();
    }

}
