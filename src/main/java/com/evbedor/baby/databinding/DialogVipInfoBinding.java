/*
 * Binds the dialog_vip_info layout, whose LinearLayout root also fills lLayoutBg, so the two refer
 * to the same object. The other six fields are found by id: four TextViews (cn_end_time,
 * en_end_time, math_end_time, txt_title) and two AppCompatTextViews (enter_ok, enter_order).
 * inflate builds the tree and calls bind, which checks each id in a fixed order and throws on the
 * first one that is absent. A returned binding therefore has all seven fields set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cnEndTime;

  @NonNull
  public final TextView enEndTime;

  @NonNull
  public final AppCompatTextView enterOk;

  @NonNull
  public final AppCompatTextView enterOrder;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView mathEndTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private DialogVipInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cnEndTime,
      @NonNull TextView enEndTime, @NonNull AppCompatTextView enterOk,
      @NonNull AppCompatTextView enterOrder, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView mathEndTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cnEndTime = cnEndTime;
    this.enEndTime = enEndTime;
    this.enterOk = enterOk;
    this.enterOrder = enterOrder;
    this.lLayoutBg = lLayoutBg;
    this.mathEndTime = mathEndTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent, if given, only supplies layout
    // params, and attachment depends on the flag below.
    View root = inflater.inflate(R.layout.dialog_vip_info, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cn_end_time;
      TextView cnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cnEndTime == null) {
        break missingId;
      }

      id = R.id.en_end_time;
      TextView enEndTime = ViewBindings.findChildViewById(rootView, id);
      if (enEndTime == null) {
        break missingId;
      }

      id = R.id.enter_ok;
      // Declared as AppCompatTextView, so the view at enter_order and enter_ok must be that class
      // or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView enterOk = ViewBindings.findChildViewById(rootView, id);
      if (enterOk == null) {
        break missingId;
      }

      id = R.id.enter_order;
      AppCompatTextView enterOrder = ViewBindings.findChildViewById(rootView, id);
      if (enterOrder == null) {
        break missingId;
      }

      // No lookup, because lLayoutBg is the root itself; id still holds enter_order, and a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.math_end_time;
      TextView mathEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mathEndTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups passed; the root is cast again for the private field
      // returned by getRoot.
      return new DialogVipInfoBinding((LinearLayout) rootView, cnEndTime, enEndTime, enterOk,
          enterOrder, lLayoutBg, mathEndTime, txtTitle);
    }
    // For example, if cn_end_time through enter_order are found but math_end_time is absent, id
    // holds math_end_time and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
