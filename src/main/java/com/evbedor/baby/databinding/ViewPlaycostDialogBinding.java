/*
 * Gives typed access to the views of the view_playcost_dialog layout: a title text, a divider
 * image, program title, count, price and price-description texts, an operation row, and left and
 * right button texts. inflate builds the view tree and passes it to bind. bind looks up nine
 * children by id in a fixed order and stops at the first one missing, reporting its resource name.
 * The root LinearLayout is exposed twice, through getRoot and as lLayoutBg, so both refer to the
 * same view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewPlaycostDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgLine;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout operationLl;

  @NonNull
  public final TextView programCount;

  @NonNull
  public final TextView programPrice;

  @NonNull
  public final TextView programPriceDesc;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView rightBtn;

  private ViewPlaycostDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView leftBtn, @NonNull LinearLayout operationLl,
      @NonNull TextView programCount, @NonNull TextView programPrice,
      @NonNull TextView programPriceDesc, @NonNull TextView programTitle,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.leftBtn = leftBtn;
    this.operationLl = operationLl;
    this.programCount = programCount;
    this.programPrice = programPrice;
    this.programPriceDesc = programPriceDesc;
    this.programTitle = programTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaycostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaycostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the inflater size the root from
    // parent's layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.view_playcost_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaycostDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so when several ids are missing the error names the first. For
    // example, with both img_line and right_btn absent, id still holds img_line at the break.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root needs no lookup and cannot fail, so id is not updated here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.operation_ll;
      LinearLayout operationLl = ViewBindings.findChildViewById(rootView, id);
      if (operationLl == null) {
        break missingId;
      }

      id = R.id.program_count;
      TextView programCount = ViewBindings.findChildViewById(rootView, id);
      if (programCount == null) {
        break missingId;
      }

      id = R.id.program_price;
      TextView programPrice = ViewBindings.findChildViewById(rootView, id);
      if (programPrice == null) {
        break missingId;
      }

      id = R.id.program_price_desc;
      TextView programPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (programPriceDesc == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new ViewPlaycostDialogBinding((LinearLayout) rootView, dialogTitle, imgLine, lLayoutBg,
          leftBtn, operationLl, programCount, programPrice, programPriceDesc, programTitle,
          rightBtn);
    }
    // Reached only through a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
