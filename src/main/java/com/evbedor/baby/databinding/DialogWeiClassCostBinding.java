/*
 * Binds the views of the dialog_wei_class_cost layout to typed public fields, so callers reach the
 * buttons, labels, payment rows and radio buttons without their own lookups. Both inflate
 * overloads create the layout and hand its root to bind. Bind finds each required child by id in a
 * fixed order and passes them all to the private constructor. Every field is final and set once,
 * so one instance always refers to the single view tree it was built from. If any required id is
 * absent, bind throws and no binding is returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JDropletLoadView;

public final class DialogWeiClassCostBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; lLayoutBg refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  /**
   * Its type comes from a separate player widget library, so the view under buying_jdlv must be
   * that class for bind to succeed.
   */
  @NonNull
  public final JDropletLoadView buyingJdlv;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView completeWorksTv;

  @NonNull
  public final TextView courseCostDetailTv;

  @NonNull
  public final TextView courseCostTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final TextView dialogCostTitleTv;

  @NonNull
  public final TextView estateTv;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView interactionTv;

  /**
   * Not a child view: bind fills it with the root itself, so changes made through it apply to the
   * whole dialog.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llEstate;

  @NonNull
  public final LinearLayout llWePay;

  @NonNull
  public final LinearLayout operationLl;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWePay;

  /**
   * Called only from bind, after every lookup has succeeded, so each stored reference is non-null.
   */
  private DialogWeiClassCostBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull JDropletLoadView buyingJdlv, @NonNull TextView cancel,
      @NonNull TextView completeWorksTv, @NonNull TextView courseCostDetailTv,
      @NonNull TextView courseCostTv, @NonNull TextView courseTitleTv,
      @NonNull TextView dialogCostTitleTv, @NonNull TextView estateTv, @NonNull ImageView imgLine,
      @NonNull TextView interactionTv, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llEstate, @NonNull LinearLayout llWePay,
      @NonNull LinearLayout operationLl, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWePay) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.buyingJdlv = buyingJdlv;
    this.cancel = cancel;
    this.completeWorksTv = completeWorksTv;
    this.courseCostDetailTv = courseCostDetailTv;
    this.courseCostTv = courseCostTv;
    this.courseTitleTv = courseTitleTv;
    this.dialogCostTitleTv = dialogCostTitleTv;
    this.estateTv = estateTv;
    this.imgLine = imgLine;
    this.interactionTv = interactionTv;
    this.lLayoutBg = lLayoutBg;
    this.llAlipay = llAlipay;
    this.llEstate = llEstate;
    this.llWePay = llWePay;
    this.operationLl = operationLl;
    this.rbAlipay = rbAlipay;
    this.rbWePay = rbWePay;
  }

  /**
   * Declared with the narrower LinearLayout type, so callers can use layout-specific methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DialogWeiClassCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeiClassCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's own root rather than the parent, which is
    // what bind needs; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_wei_class_cost, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, wherever it came from, and inflates nothing itself;
   * the root must be a LinearLayout.
   */
  @NonNull
  public static DialogWeiClassCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so at a break id still names the view that failed.
    // Checks run top to bottom, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.buying_jdlv;
      JDropletLoadView buyingJdlv = ViewBindings.findChildViewById(rootView, id);
      if (buyingJdlv == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete_works_tv;
      TextView completeWorksTv = ViewBindings.findChildViewById(rootView, id);
      if (completeWorksTv == null) {
        break missingId;
      }

      id = R.id.course_cost_detail_tv;
      TextView courseCostDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (courseCostDetailTv == null) {
        break missingId;
      }

      id = R.id.course_cost_tv;
      TextView courseCostTv = ViewBindings.findChildViewById(rootView, id);
      if (courseCostTv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_cost_title_tv;
      TextView dialogCostTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCostTitleTv == null) {
        break missingId;
      }

      id = R.id.estate_tv;
      TextView estateTv = ViewBindings.findChildViewById(rootView, id);
      if (estateTv == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.interaction_tv;
      TextView interactionTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here, after the eleven lookups above have passed.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_estate;
      LinearLayout llEstate = ViewBindings.findChildViewById(rootView, id);
      if (llEstate == null) {
        break missingId;
      }

      id = R.id.ll_we_pay;
      LinearLayout llWePay = ViewBindings.findChildViewById(rootView, id);
      if (llWePay == null) {
        break missingId;
      }

      id = R.id.operation_ll;
      LinearLayout operationLl = ViewBindings.findChildViewById(rootView, id);
      if (operationLl == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_we_pay;
      RadioButton rbWePay = ViewBindings.findChildViewById(rootView, id);
      if (rbWePay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; rootView is cast again here and
      // passed twice, once as the root and once as lLayoutBg.
      return new DialogWeiClassCostBinding((LinearLayout) rootView, buyTv, buyingJdlv, cancel,
          completeWorksTv, courseCostDetailTv, courseCostTv, courseTitleTv, dialogCostTitleTv,
          estateTv, imgLine, interactionTv, lLayoutBg, llAlipay, llEstate, llWePay, operationLl,
          rbAlipay, rbWePay);
    }
    // Example: if buy_tv is found but buying_jdlv is not, id still holds R.id.buying_jdlv, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance ever exists with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
