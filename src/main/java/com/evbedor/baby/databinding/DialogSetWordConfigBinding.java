/*
 * Holds typed references to the views of the dialog_set_word_config layout, so callers reach each
 * one without repeated ID lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind can also be called directly on a view inflated elsewhere. It looks up each required
 * child by ID in a fixed order and builds the instance through the private constructor. The layout
 * root must be a LinearLayout, and it is exposed both through getRoot and as lLayoutBg.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Instances come only from bind, because the constructor is private. bind throws before
 * construction if any lookup fails, so every public field holds a real view.
 */
public final class DialogSetWordConfigBinding implements ViewBinding {
  /**
   * Same object as lLayoutBg: bind passes the root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLine;

  /**
   * Not looked up by ID; bind assigns the root view itself here, so anything set through this
   * field changes the view getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final RadioButton rb3s;

  @NonNull
  public final RadioButton rb6s;

  @NonNull
  public final RadioButton rb9s;

  @NonNull
  public final RadioButton rbReplay1;

  @NonNull
  public final RadioButton rbReplay2;

  @NonNull
  public final RadioButton rbReplay3;

  @NonNull
  public final RadioButton rbUk;

  @NonNull
  public final RadioButton rbUs;

  @NonNull
  public final RadioGroup rgPlayType;

  @NonNull
  public final RadioGroup rgReplay;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores references; all checking happens in bind, which must pass arguments in this exact
   * order since many neighbouring parameters share a type.
   */
  private DialogSetWordConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull View divider, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull RadioButton rb3s, @NonNull RadioButton rb6s,
      @NonNull RadioButton rb9s, @NonNull RadioButton rbReplay1, @NonNull RadioButton rbReplay2,
      @NonNull RadioButton rbReplay3, @NonNull RadioButton rbUk, @NonNull RadioButton rbUs,
      @NonNull RadioGroup rgPlayType, @NonNull RadioGroup rgReplay, @NonNull RadioGroup rgTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.divider = divider;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.rb3s = rb3s;
    this.rb6s = rb6s;
    this.rb9s = rb9s;
    this.rbReplay1 = rbReplay1;
    this.rbReplay2 = rbReplay2;
    this.rbReplay3 = rbReplay3;
    this.rbUk = rbUk;
    this.rbUs = rbUs;
    this.rgPlayType = rgPlayType;
    this.rgReplay = rgReplay;
    this.rgTime = rgTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have nothing to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the parent only supplies layout params;
    // attachToParent true requires a non-null parent for parent.addView.
    View root = inflater.inflate(R.layout.dialog_set_word_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogSetWordConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // Every failed lookup breaks to the throw after this block, and success returns from inside,
    // so code past the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      // The first absent view in this order is the one reported; views after it are never checked.
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches below the root and skips
      // the root itself; a non-LinearLayout root throws ClassCastException here.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.rb_3s;
      RadioButton rb3s = ViewBindings.findChildViewById(rootView, id);
      if (rb3s == null) {
        break missingId;
      }

      id = R.id.rb_6s;
      RadioButton rb6s = ViewBindings.findChildViewById(rootView, id);
      if (rb6s == null) {
        break missingId;
      }

      id = R.id.rb_9s;
      RadioButton rb9s = ViewBindings.findChildViewById(rootView, id);
      if (rb9s == null) {
        break missingId;
      }

      id = R.id.rb_replay_1;
      RadioButton rbReplay1 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay1 == null) {
        break missingId;
      }

      id = R.id.rb_replay_2;
      RadioButton rbReplay2 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay2 == null) {
        break missingId;
      }

      id = R.id.rb_replay_3;
      RadioButton rbReplay3 = ViewBindings.findChildViewById(rootView, id);
      if (rbReplay3 == null) {
        break missingId;
      }

      id = R.id.rb_uk;
      RadioButton rbUk = ViewBindings.findChildViewById(rootView, id);
      if (rbUk == null) {
        break missingId;
      }

      id = R.id.rb_us;
      RadioButton rbUs = ViewBindings.findChildViewById(rootView, id);
      if (rbUs == null) {
        break missingId;
      }

      id = R.id.rg_play_type;
      RadioGroup rgPlayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPlayType == null) {
        break missingId;
      }

      id = R.id.rg_replay;
      RadioGroup rgReplay = ViewBindings.findChildViewById(rootView, id);
      if (rgReplay == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogSetWordConfigBinding((LinearLayout) rootView, btnNeg, btnPos, divider,
          imgLine, lLayoutBg, rb3s, rb6s, rb9s, rbReplay1, rbReplay2, rbReplay3, rbUk, rbUs,
          rgPlayType, rgReplay, rgTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming one of these IDs in the layout surfaces here at runtime, the first time
    // the dialog is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
