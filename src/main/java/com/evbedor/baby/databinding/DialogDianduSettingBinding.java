/*
 * Turns an inflated dialog_diandu_setting tree into one object holding twenty typed child views
 * plus the LinearLayout root. Creation runs inflate, which inflates detached and optionally
 * attaches, and then bind. bind resolves every child in a fixed order before calling the private
 * constructor. The binding is all-or-nothing: either every lookup succeeds and all fields are set,
 * or an exception is thrown and no instance exists.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Binds the dialog_diandu_setting layout: thirteen radio buttons, three radio groups, three
 * toggles and a confirm text view. ToggleButton is the com.evbedor.lib.widget class from the
 * import, not android.widget.ToggleButton, so the layout must declare that class for the lookup to
 * succeed.
 */
public final class DialogDianduSettingBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, kept as the cast LinearLayout and returned by
   * getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding never points at views
   * from a different inflation.
   */
  public final RadioButton radio05;

  public final RadioButton radio075;

  public final RadioButton radio1;

  public final RadioButton radio10;

  public final RadioButton radio125;

  public final RadioButton radio15;

  public final RadioButton radio2;

  public final RadioButton radio20;

  public final RadioButton radio3;

  public final RadioButton radio4;

  public final RadioButton radioEn;

  public final RadioButton radioInfinite;

  public final RadioButton radioUs;

  /**
   * The RadioGroup fields are separate lookups from the RadioButton fields. The binding does not
   * record which buttons belong to which group; that comes only from the layout nesting.
   */
  public final RadioGroup rgAccent;

  public final RadioGroup rgCycleCount;

  public final RadioGroup rgPlaybackSpeed;

  public final ToggleButton toggleContinuous;

  public final ToggleButton toggleShowClickRegion;

  public final ToggleButton toggleShowCn;

  public final TextView tvConfirm;

  /**
   * Parameters follow the same order as the lookups in bind. Many share the RadioButton type, so
   * swapping two arguments would still compile but would bind fields to the wrong views.
   */
  private DialogDianduSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radio05, @NonNull RadioButton radio075, @NonNull RadioButton radio1,
      @NonNull RadioButton radio10, @NonNull RadioButton radio125, @NonNull RadioButton radio15,
      @NonNull RadioButton radio2, @NonNull RadioButton radio20, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioButton radioEn, @NonNull RadioButton radioInfinite,
      @NonNull RadioButton radioUs, @NonNull RadioGroup rgAccent,
      @NonNull RadioGroup rgCycleCount, @NonNull RadioGroup rgPlaybackSpeed,
      @NonNull ToggleButton toggleContinuous, @NonNull ToggleButton toggleShowClickRegion,
      @NonNull ToggleButton toggleShowCn, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.radio05 = radio05;
    this.radio075 = radio075;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio125 = radio125;
    this.radio15 = radio15;
    this.radio2 = radio2;
    this.radio20 = radio20;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioEn = radioEn;
    this.radioInfinite = radioInfinite;
    this.radioUs = radioUs;
    this.rgAccent = rgAccent;
    this.rgCycleCount = rgCycleCount;
    this.rgPlaybackSpeed = rgPlaybackSpeed;
    this.toggleContinuous = toggleContinuous;
    this.toggleShowClickRegion = toggleShowClickRegion;
    this.toggleShowCn = toggleShowCn;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianduSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianduSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so that bind receives the layout root
    // rather than the parent. Attaching through the inflater would make it return the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_diandu_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianduSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.radio05;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to
      // RadioButton on assignment, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      RadioButton radio05 = ViewBindings.findChildViewById(rootView, id);
      if (radio05 == null) {
        break missingId;
      }

      id = R.id.radio075;
      RadioButton radio075 = ViewBindings.findChildViewById(rootView, id);
      if (radio075 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio125;
      RadioButton radio125 = ViewBindings.findChildViewById(rootView, id);
      if (radio125 == null) {
        break missingId;
      }

      id = R.id.radio15;
      RadioButton radio15 = ViewBindings.findChildViewById(rootView, id);
      if (radio15 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio20;
      RadioButton radio20 = ViewBindings.findChildViewById(rootView, id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radioEn;
      RadioButton radioEn = ViewBindings.findChildViewById(rootView, id);
      if (radioEn == null) {
        break missingId;
      }

      id = R.id.radioInfinite;
      RadioButton radioInfinite = ViewBindings.findChildViewById(rootView, id);
      if (radioInfinite == null) {
        break missingId;
      }

      id = R.id.radioUs;
      RadioButton radioUs = ViewBindings.findChildViewById(rootView, id);
      if (radioUs == null) {
        break missingId;
      }

      // The groups are looked up after all thirteen buttons, so when a button and a group are both
      // absent, the message names the button.
      id = R.id.rgAccent;
      RadioGroup rgAccent = ViewBindings.findChildViewById(rootView, id);
      if (rgAccent == null) {
        break missingId;
      }

      id = R.id.rgCycleCount;
      RadioGroup rgCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (rgCycleCount == null) {
        break missingId;
      }

      id = R.id.rgPlaybackSpeed;
      RadioGroup rgPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgPlaybackSpeed == null) {
        break missingId;
      }

      // The toggles come after all radio views. If toggleShowCn and tvConfirm are both absent, id
      // ends as R.id.toggleShowCn and that name is reported.
      id = R.id.toggleContinuous;
      ToggleButton toggleContinuous = ViewBindings.findChildViewById(rootView, id);
      if (toggleContinuous == null) {
        break missingId;
      }

      id = R.id.toggleShowClickRegion;
      ToggleButton toggleShowClickRegion = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowClickRegion == null) {
        break missingId;
      }

      id = R.id.toggleShowCn;
      ToggleButton toggleShowCn = ViewBindings.findChildViewById(rootView, id);
      if (toggleShowCn == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all twenty lookups, so a root of another
      // type passes every lookup and then fails with ClassCastException.
      return new DialogDianduSettingBinding((LinearLayout) rootView, radio05, radio075, radio1,
          radio10, radio125, radio15, radio2, radio20, radio3, radio4, radioEn, radioInfinite,
          radioUs, rgAccent, rgCycleCount, rgPlaybackSpeed, toggleContinuous, toggleShowClickRegion,
          toggleShowCn, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name of the first absent view, taken from
    // id as it stood at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
