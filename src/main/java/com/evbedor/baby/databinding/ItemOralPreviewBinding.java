/*
 * Binds the views of the item_oral_preview layout to typed fields so callers reach them without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order, then either builds the binding
 * or throws, naming the first ID it could not find. The private constructor sets every field once
 * and the fields are final, so a binding always reflects the tree it was built from and holds no
 * other state.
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
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as rootLayout, because bind
   * stores the cast root in both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final AppCompatImageView goJiuyin;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final AppCompatImageView recordPlay;

  @NonNull
  public final ProgressCircle recordProgress;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this always equals getRoot().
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

  @NonNull
  public final TextView textEn;

  @NonNull
  public final ExtractWordEditText textEnExtra;

  @NonNull
  public final AppCompatTextView userBeans;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present. The constructor only stores references and does no checks of its own.
   */
  private ItemOralPreviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnLayout,
      @NonNull RelativeLayout controller, @NonNull AppCompatImageView followBtn,
      @NonNull RelativeLayout followLayout, @NonNull AppCompatImageView goJiuyin,
      @NonNull ImageView ivPlay, @NonNull TextView positionView,
      @NonNull AppCompatImageView recordPlay, @NonNull ProgressCircle recordProgress,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView textCn,
      @NonNull TextView textEn, @NonNull ExtractWordEditText textEnExtra,
      @NonNull AppCompatTextView userBeans, @NonNull RoundedImageView userPic,
      @NonNull RoundProgressBar volumeProgress) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.controller = controller;
    this.followBtn = followBtn;
    this.followLayout = followLayout;
    this.goJiuyin = goJiuyin;
    this.ivPlay = ivPlay;
    this.positionView = positionView;
    this.recordPlay = recordPlay;
    this.recordProgress = recordProgress;
    this.rootLayout = rootLayout;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.textEnExtra = textEnExtra;
    this.userBeans = userBeans;
    this.userPic = userPic;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until one
   * adds it.
   */
  @NonNull
  public static ItemOralPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so that LayoutParams suited to it are created for the
    // root. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.item_oral_preview, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required ID fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for both the rootView and rootLayout
   * fields. The views it must contain are those of item_oral_preview.
   */
  @NonNull
  public static ItemOralPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // Any missing view jumps out of this labeled block to the error path below. The return at its
    // end is the only normal exit.
    missingId: {
      id = R.id.btn_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when none has the ID. The result is cast to the declared local type, so a
      // view of another class under this ID raises ClassCastException instead of returning null.
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.record_play;
      AppCompatImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_progress;
      ProgressCircle recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup never matches the root itself.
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
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.text_en_extra;
      ExtractWordEditText textEnExtra = ViewBindings.findChildViewById(rootView, id);
      if (textEnExtra == null) {
        break missingId;
      }

      id = R.id.user_beans;
      AppCompatTextView userBeans = ViewBindings.findChildViewById(rootView, id);
      if (userBeans == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      return new ItemOralPreviewBinding((LinearLayout) rootView, btnLayout, controller, followBtn,
          followLayout, goJiuyin, ivPlay, positionView, recordPlay, recordProgress, rootLayout,
          sineLayout, sineWave, tbStop, textCn, textEn, textEnExtra, userBeans, userPic,
          volumeProgress);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its
    // "package:type/name" form for the message. For example, if text_cn is absent but every
    // earlier view exists, id equals R.id.text_cn here and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
