/*
 * Adapts a list of oral sentences into chat-style rows, each shown on one of two sides. Side A
 * shows a stock head image and side B shows the user's picture. The training mode decides which
 * side each position uses. One position can be highlighted in green, while the other rows are
 * tinted gray and covered by a translucent overlay. The setters change the mode, the highlighted
 * position or the visibility of the Chinese text, then rebind every row.
 */
package com.evbedor.baby.ui.oral.adapter;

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
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class OralListTrainingAdapter extends MyBaseAdapter<OralSentence> {

  /**
   * Chooses the side for each row. In mode 1, even positions use A and odd positions use B. Mode 2
   * swaps that. Mode 3 puts every row on B. Any other value behaves like mode 1.
   */
  public int current_train_mode;

  /**
   * Starts at -1, so no row is highlighted until a position is set.
   */
  public int currentPosition;
  private final ColorStateList colorGreen;
  private final ColorStateList colorGray;
  /**
   * Starts true, so the Chinese subtitle is hidden by default.
   */
  private boolean isHideCn;
  /**
   * Read once at construction, so a later change to the user's picture is not shown by this
   * adapter.
   */
  private final String userPic;

  public OralListTrainingAdapter(Context context, ArrayList<OralSentence> mData) {
    super(context, mData);
    current_train_mode = 1;
    currentPosition=-1;
    isHideCn=true;
    colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
    colorGray = ContextCompat.getColorStateList(context, R.color.skin_background_outer);
    userPic= UserConfig.getInstance().getUserPic();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_oral_training;
  }

  @Override
  protected void bindView(final View view, OralSentence data, int position) {
    // The sentence is taken from getItem(position) rather than from the data argument.
    final OralSentence oralSentence=getItem(position);
    final View translucent = ViewHolder.get(view, R.id.translucent);
    RoundedImageView userPicA = ViewHolder.get(view, R.id.user_pic_a);
    LinearLayout PersonALayout =ViewHolder.get(view, R.id.person_a_layout);
    RoundedImageView userPicB = ViewHolder.get(view, R.id.user_pic_b);
    RelativeLayout PersonBLayout = ViewHolder.get(view, R.id.person_b_layout);
    // 0 means side A and 1 means side B. For example, mode 2 at position 3: 3%2 is 1, so current
    // is 0 and the row uses side A.
    int current=0;
    switch (current_train_mode) {
      case 1:
        current=position%2;
        break;
      case 2:
        current=position%2==1?0:1;
        break;
      case 3:
        current=1;
        break;
      default:
        current=position%2;
        break;
    }
    if (current == 0) {
      PersonALayout.setVisibility(View.VISIBLE);
      PersonBLayout.setVisibility(View.GONE);
      // The head image follows position parity, not the mode. So in mode 1, side A rows, which are
      // always even, get head1, while in mode 2 they are odd and get head2.
      if(position%2==0){
        userPicA.setImageResource(R.drawable.oral_head1);
      }else{
        userPicA.setImageResource(R.drawable.oral_head2);
      }
    } else {
      PersonBLayout.setVisibility(View.VISIBLE);
      PersonALayout.setVisibility(View.GONE);
      Images.getInstance().display(userPic, userPicB);
    }
    // Only the views of the visible side are updated; the hidden side keeps whatever a recycled
    // row last held.
    getEn(current,view).setText(oralSentence.subtitle_en);
    getCn(current,view).setText(oralSentence.subtitle_cn);
    getCn(current,view).setVisibility(isHideCn ? View.GONE : View.VISIBLE);

    if (currentPosition == position) {
      ViewCompat.setBackgroundTintList(getContent(current,view), colorGreen);
      getEn(current,view).setTextColor(Color.WHITE);
      getCn(current,view).setTextColor(Color.WHITE);
      // The highlighted row has no overlay, so no layout listener is needed.
      translucent.setVisibility(View.GONE);
    } else {
      ViewCompat.setBackgroundTintList(getContent(current,view), colorGray);
      getEn(current,view).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
      getCn(current,view).setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
      translucent.setVisibility(View.VISIBLE);
      // Stretch the translucent overlay to the item's measured height once laid out
      view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          View tu = ViewHolder.get(view, R.id.translucent);
          ViewGroup.LayoutParams layoutParams = tu.getLayoutParams();
          layoutParams.height = view.getHeight();
          tu.setLayoutParams(layoutParams);
        }
      });
    }


  }

  /**
   * Unlike the other side lookups this one is public, so callers can reach the English text view
   * of a given row and side.
   */
  public TextView getEn(int current,View view) {
    return ViewHolder.get(view,current==0? R.id.en_a: R.id.en_b);
  }

  private TextView getCn(int current,View view) {
    return ViewHolder.get(view,current==0? R.id.cn_a: R.id.cn_b);
  }

  private CompatLinearLayout getContent(int current,View view) {
    return ViewHolder.get(view,current==0? R.id.content_a: R.id.content_b);
  }

  /**
   * notifyDataSetChanged rebinds all visible rows, which also removes the highlight from the
   * previously current row.
   */
  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
    notifyDataSetChanged();
  }

  /**
   * Rebinding moves rows to their new sides at once.
   */
  public void setCurrentTrainMode(int current_train_mode) {
    this.current_train_mode = current_train_mode;
    notifyDataSetChanged();
  }

  public boolean isHideCn() {
    return isHideCn;
  }

  /**
   * Applies to every row on the next rebind, which happens immediately.
   */
  public void setHideCn(boolean hideCn) {
    isHideCn = hideCn;
    notifyDataSetChanged();
  }
}
