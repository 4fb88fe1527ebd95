/*
 * Binds the views of the dialog_word_play_setting layout to typed public fields: a ToggleButton,
 * plain TextView labels and a set of DrawableBackgroundText views, all under a
 * DrawableBackgroundConstraintLayout root. The inflate overloads create the layout and pass its
 * root to bind. Bind looks up twenty-one children by id in a fixed order and hands them to the
 * private constructor. Every field is final and set once, so an instance always refers to the
 * single tree it was built from. A missing id makes bind throw, and a root of another class fails
 * the cast in the final step.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.lib.widget.ToggleButton;

public final class DialogWordPlaySettingBinding implements ViewBinding {
  /**
   * The root keeps its custom class type, so getRoot gives callers the
   * DrawableBackgroundConstraintLayout without a cast.
   */
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * This ToggleButton type is taken from a separate widget library, not android.widget, so bind
   * fails when the view under this id is of another class.
   */
  @NonNull
  public final ToggleButton toggle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * The tv41 to tv44 and tv51 to tv54 groups, plus tvOrder, tvRandom and the tvSec fields, are
   * DrawableBackgroundText. The views under those ids must be that class rather than any TextView.
   */
  @NonNull
  public final DrawableBackgroundText tv41;

  @NonNull
  public final DrawableBackgroundText tv42;

  @NonNull
  public final DrawableBackgroundText tv43;

  @NonNull
  public final DrawableBackgroundText tv44;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final DrawableBackgroundText tv51;

  @NonNull
  public final DrawableBackgroundText tv52;

  @NonNull
  public final DrawableBackgroundText tv53;

  @NonNull
  public final DrawableBackgroundText tv54;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final DrawableBackgroundText tvOrder;

  @NonNull
  public final DrawableBackgroundText tvRandom;

  @NonNull
  public final DrawableBackgroundText tvSec10;

  @NonNull
  public final DrawableBackgroundText tvSec3;

  @NonNull
  public final DrawableBackgroundText tvSec5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once every lookup has succeeded, so all twenty-two stored references,
   * root included, are non-null.
   */
  private DialogWordPlaySettingBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull ToggleButton toggle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull DrawableBackgroundText tv41,
      @NonNull DrawableBackgroundText tv42, @NonNull DrawableBackgroundText tv43,
      @NonNull DrawableBackgroundText tv44, @NonNull TextView tv5,
      @NonNull DrawableBackgroundText tv51, @NonNull DrawableBackgroundText tv52,
      @NonNull DrawableBackgroundText tv53, @NonNull DrawableBackgroundText tv54,
      @NonNull TextView tvClose, @NonNull DrawableBackgroundText tvOrder,
      @NonNull DrawableBackgroundText tvRandom, @NonNull DrawableBackgroundText tvSec10,
      @NonNull DrawableBackgroundText tvSec3, @NonNull DrawableBackgroundText tvSec5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv44 = tv44;
    this.tv5 = tv5;
    this.tv51 = tv51;
    this.tv52 = tv52;
    this.tv53 = tv53;
    this.tv54 = tv54;
    this.tvClose = tvClose;
    this.tvOrder = tvOrder;
    this.tvRandom = tvRandom;
    this.tvSec10 = tvSec10;
    this.tvSec3 = tvSec3;
    this.tvSec5 = tvSec5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a container.
   */
  @NonNull
  public static DialogWordPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root, which bind needs; the optional attach
    // happens by hand below.
    View root = inflater.inflate(R.layout.dialog_word_play_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already inflated tree of this layout and inflates nothing. Unlike the other fields,
   * the root is never searched for, only cast at the end.
   */
  @NonNull
  public static DialogWordPlaySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before every search, so at a break it names the failed view. The checks follow id
    // name order, so tvSec10 is checked before tvSec3, and if both are absent only tvSec10 is
    // reported.
    missingId: {
      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv41;
      DrawableBackgroundText tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv42;
      DrawableBackgroundText tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv43;
      DrawableBackgroundText tv43 = ViewBindings.findChildViewById(rootView, id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv44;
      DrawableBackgroundText tv44 = ViewBindings.findChildViewById(rootView, id);
      if (tv44 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv51;
      DrawableBackgroundText tv51 = ViewBindings.findChildViewById(rootView, id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv52;
      DrawableBackgroundText tv52 = ViewBindings.findChildViewById(rootView, id);
      if (tv52 == null) {
        break missingId;
      }

      id = R.id.tv53;
      DrawableBackgroundText tv53 = ViewBindings.findChildViewById(rootView, id);
      if (tv53 == null) {
        break missingId;
      }

      id = R.id.tv54;
      DrawableBackgroundText tv54 = ViewBindings.findChildViewById(rootView, id);
      if (tv54 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      DrawableBackgroundText tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      DrawableBackgroundText tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvSec10;
      DrawableBackgroundText tvSec10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec10 == null) {
        break missingId;
      }

      id = R.id.tvSec3;
      DrawableBackgroundText tvSec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec3 == null) {
        break missingId;
      }

      id = R.id.tvSec5;
      DrawableBackgroundText tvSec5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. A root that is not a
      // DrawableBackgroundConstraintLayout throws ClassCastException here, so a wrong root with
      // all children present fails on the cast, not on a missing id.
      return new DialogWordPlaySettingBinding((DrawableBackgroundConstraintLayout) rootView, toggle,
          tv1, tv2, tv3, tv4, tv41, tv42, tv43, tv44, tv5, tv51, tv52, tv53, tv54, tvClose, tvOrder,
          tvRandom, tvSec10, tvSec3, tvSec5, tvTitle);
    }
    // Example: with toggle found but tv1 absent, id still holds R.id.tv1 and its full resource
    // name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance exists with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
