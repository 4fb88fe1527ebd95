/*
 * Binds the views of the item_oral_preview_new layout to typed fields. The inflate overloads build
 * the tree and pass its root to bind. bind looks up twenty-two required descendants by ID and
 * takes the root itself as rootLayout. It then either constructs the binding or throws, naming the
 * first ID it could not find. The private constructor sets the final fields once, and nothing else
 * changes them.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralPreviewNewBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  /**
   * A LinearLayout in this layout, whereas ItemOralPreviewBinding binds a RelativeLayout under the
   * same ID. Code shared between the two bindings therefore cannot assume one type for it.
   */
  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final AppCompatImageView goJiuyin;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordPlay;

  @NonNull
  public final ImageView ivRecordPlaying;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutPoint;

  @NonNull
  public final TextView positionView;

  /**
   * The root view itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  /**
   * bind casts whatever view has ID text_en to NumberBubbleTextView, so the layout must declare
   * that widget there.
   */
  @NonNull
  public final NumberBubbleTextView textEn;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvWhole;

  @NonNull
  public final AppCompatTextView userBeans;

  @NonNull
  public final AppCompatTextView userBeans2;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ItemOralPreviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnLayout, @NonNull LinearLayout controller,
      @NonNull AppCompatImageView followBtn, @NonNull RelativeLayout followLayout,
      @NonNull AppCompatImageView goJiuyin, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecordPlay,
      @NonNull ImageView ivRecordPlaying, @NonNull RelativeLayout layoutAvatar,
      @NonNull RelativeLayout layoutPoint, @NonNull TextView positionView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView textCn,
      @NonNull NumberBubbleTextView textEn, @NonNull TextView tvCorrect,
      @NonNull TextView tvFluency, @NonNull TextView tvWhole, @NonNull AppCompatTextView userBeans,
      @NonNull AppCompatTextView userBeans2) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.controller = controller;
    this.followBtn = followBtn;
    this.followLayout = followLayout;
    this.goJiuyin = goJiuyin;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivRecordPlay = ivRecordPlay;
    this.ivRecordPlaying = ivRecordPlaying;
    this.layoutAvatar = layoutAvatar;
    this.layoutPoint = layoutPoint;
    this.positionView = positionView;
    this.rootLayout = rootLayout;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvCorrect = tvCorrect;
    this.tvFluency = tvFluency;
    this.tvWhole = tvWhole;
    this.userBeans = userBeans;
    this.userBeans2 = userBeans2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root is returned and gets LayoutParams
    // suited to the parent. addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_oral_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralPreviewNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path can name the view that was not found.
    int id;
    // Each failed lookup breaks out of this block; the return inside it is the only normal exit.
    missingId: {
      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.controller;
      // The lookup's result is cast to this local's type. A view under ID controller that is not a
      // LinearLayout therefore raises ClassCastException.
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.go_jiuyin;
      AppCompatImageView goJiuyin = ViewBindings.findChildViewById(rootView, id);
      if (goJiuyin == null) {
        break missingId;
      }

      // IDs are checked in this fixed order, and the first missing one ends the search. For
      // example, if both ivAvatar and tvWhole are absent, only ivAvatar is reported.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRecordPlay;
      ImageView ivRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.ivRecordPlaying;
      ImageView ivRecordPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlaying == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the lookup searches only below the root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      NumberBubbleTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.user_beans;
      AppCompatTextView userBeans = ViewBindings.findChildViewById(rootView, id);
      if (userBeans == null) {
        break missingId;
      }

      // Both user_beans and user_beans2 must be present; either one missing fails the whole bind.
      id = R.id.user_beans2;
      AppCompatTextView userBeans2 = ViewBindings.findChildViewById(rootView, id);
      if (userBeans2 == null) {
        break missingId;
      }

      return new ItemOralPreviewNewBinding((LinearLayout) rootView, btnLayout, controller, followBtn,
          followLayout, goJiuyin, ivAvatar, ivPlay, ivRecordPlay, ivRecordPlaying, layoutAvatar,
          layoutPoint, positionView, rootLayout, sineLayout, sineWave, tbStop, textCn, textEn,
          tvCorrect, tvFluency, tvWhole, userBeans, userBeans2);
    }
    // Converts the numeric ID left in id to its resource name for the message. The exception type
    // is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
