/*
 * Renders a dialogue as chat rows from a single list item layout. Each row shows either the role's
 * bubble (A, with the sentence's role icon) or the user's bubble (B, with the user's picture),
 * chosen from the row position and the training mode. bindView resolves that side into a
 * realPosition of 0 or 1, and getEn, getCn and getContent then pick the matching A or B views from
 * it. The selected row, the Chinese visibility and the mode are adapter state, and each of their
 * setters rebinds every row through notifyDataSetChanged.
 */
package com.evbedor.baby.ui.oral2.adapter;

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
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class Oral2LevelTrainingAdapter extends MyBaseAdapter<OralNewSentence> {
    /**
     * Index of the highlighted row. -1 matches no position, so no row is highlighted. Assigning
     * this public field directly skips the rebind that setCurrentPosition performs.
     */
    public int currentPosition = -1;
    /**
     * Decides which rows belong to the user (see the switch in bindView). Assigning it directly
     * does not refresh the rows.
     */
    public  int current_train_mode = 1;
    /**
     * Read once in the constructor, so every user bubble shows the picture that was stored at that
     * moment.
     */
    private final String userPic;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    /**
     * Starts true, so Chinese lines stay hidden until setHideCn(false) is called.
     */
    private boolean isHideCn = true;

    public Oral2LevelTrainingAdapter(Context context, ArrayList<OralNewSentence> mData) {
        super(context, mData);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
        userPic = UserConfig.getInstance().getUserPic();
    }

    @Override
    protected void bindView(final View v, OralNewSentence oralSentence, int position) {
        View translucent = ViewHolder.get(v, R.id.translucent);

        RoundedImageView userPicA = ViewHolder.get(v,R.id.user_pic_a);
        LinearLayout personALayout = ViewHolder.get(v,R.id.person_a_layout);
        RoundedImageView userPicB = ViewHolder.get(v,R.id.user_pic_b);
        RelativeLayout personBLayout = ViewHolder.get(v,R.id.person_b_layout);

        // 0 shows the role (person A), 1 shows the user (person B)
        int realPosition = 1;
        // Mode 1 and unknown modes alternate starting with the role, so position 0 gives 0 and
        // position 3 gives 1. Mode 2 swaps the sides, so position 3 gives 0 while position 4 stays
        // 1. Mode 3 leaves every row on the user side.
        switch (current_train_mode) {
            case 1:
                realPosition = position % 2;
                break;
            case 2:
                if(position%2 == 1) realPosition = 0;
                break;
            case 3:
                break;
            default:
                realPosition = position % 2;
                break;
        }

        // Only one side's layout is visible at a time. The other is GONE so it takes no space in
        // the row.
        if(realPosition == 0){
            personALayout.setVisibility(View.VISIBLE);
            personBLayout.setVisibility(View.GONE);

            Images.getInstance().displayHeader(oralSentence.roleiconv,userPicA);
        }else{
            personBLayout.setVisibility(View.VISIBLE);
            personALayout.setVisibility(View.GONE);

            Images.getInstance().displayHeader(userPic,userPicB);
        }

        getEn(realPosition,v).setText(oralSentence.en);
        getCn(realPosition,v).setText(oralSentence.cn);
        getCn(realPosition,v).setVisibility(isHideCn ? View.GONE : View.VISIBLE);

        // The highlighted row gets a green bubble with white text and no overlay. Every other row
        // is greyed and covered by the translucent view.
        if (currentPosition == position) {
            ViewCompat.setBackgroundTintList(getContent(realPosition,v), colorGreen);
            getEn(realPosition,v).setTextColor(Color.WHITE);
            getCn(realPosition,v).setTextColor(Color.WHITE);
            translucent.setVisibility(View.GONE);
        } else {
            ViewCompat.setBackgroundTintList(getContent(realPosition,v), colorGray);
            getEn(realPosition,v).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            getCn(realPosition,v).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            translucent.setVisibility(View.VISIBLE);
            // The row's height is known only after layout, so a global layout listener stretches
            // the overlay to match it. The listener removes itself on its first call, so it sizes
            // the overlay once per bind and does not pile up on recycled rows.
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    View translucent = ViewHolder.get(v, R.id.translucent);
                    ViewGroup.LayoutParams layoutParams = translucent.getLayoutParams();
                    layoutParams.height = v.getHeight();
                    translucent.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Any value other than 0 selects the B views, so callers must pass the realPosition computed
     * in bindView, not the list position.
     */
    public TextView getEn(int position,View view){
        int id = position == 0 ? R.id.en_a :R.id.en_b;
        return ViewHolder.get(view,id);
    }
    private TextView getCn(int position,View view){
        int id = position == 0 ? R.id.cn_a :R.id.cn_b;
        return ViewHolder.get(view,id);
    }
    private CompatLinearLayout getContent(int position,View view){
        int id = position == 0 ? R.id.content_a :R.id.content_b;
        return ViewHolder.get(view,id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_oral_training;
    }


    public void setCurrentPosition(int currentPosition){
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
