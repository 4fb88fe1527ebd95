/*
 * Gives typed access to the 22 child views of the pop_ai_partner_training_custom layout under a
 * ConstraintLayout root. These are three LinearLayouts, three RelativeLayouts, a ToggleButton from
 * the lib widget package and fifteen TextViews. The inflate overloads inflate the layout detached
 * and pass the root to bind, which looks up all 22 ids one after another and stops at the first
 * one that is absent. Only after every lookup succeeds is the private constructor called, so each
 * field of a returned binding refers to a view in that hierarchy.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;

public final class PopAiPartnerTrainingCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayouts lin1 to lin3 are looked up first in bind, so a layout lacking one of
   * them is reported before any option or text view is checked.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  /**
   * The RelativeLayout fields are numbered 5 to 7 only, while the option text views are numbered
   * 1, 2 and 5 to 10. These numbers are the layout's ids as they stand and index nothing in this
   * class.
   */
  @NonNull
  public final RelativeLayout option5;

  @NonNull
  public final RelativeLayout option6;

  @NonNull
  public final RelativeLayout option7;

  /**
   * This ToggleButton is com.evbedor.lib.widget.ToggleButton, not the android.widget class of the
   * same name.
   */
  @NonNull
  public final ToggleButton toggle;

  /**
   * In bind, tvOption1 is followed by tvOption10 and only then by tvOption2, because the lookups
   * follow the alphabetical order of the field names, not numeric order.
   */
  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption10;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption5;

  @NonNull
  public final TextView tvOption6;

  @NonNull
  public final TextView tvOption7;

  @NonNull
  public final TextView tvOption8;

  @NonNull
  public final TextView tvOption9;

  /**
   * tvSpeed1 to tvSpeed3 are checked after all the option text views and before the four title
   * views.
   */
  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  /**
   * The title text views carry only the numbers 2, 3, 5 and 6, and tvTitle6 is the last id checked
   * in bind.
   */
  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Private, with 23 parameters in field order. bind is its only caller and passes the views
   * positionally, so reordering one list without the other puts views into the wrong fields. That
   * mistake fails to compile only where the two types differ, so swapping two TextViews compiles
   * silently.
   */
  private PopAiPartnerTrainingCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull RelativeLayout option5, @NonNull RelativeLayout option6,
      @NonNull RelativeLayout option7, @NonNull ToggleButton toggle, @NonNull TextView tvOption1,
      @NonNull TextView tvOption10, @NonNull TextView tvOption2, @NonNull TextView tvOption5,
      @NonNull TextView tvOption6, @NonNull TextView tvOption7, @NonNull TextView tvOption8,
      @NonNull TextView tvOption9, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2,
      @NonNull TextView tvSpeed3, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.toggle = toggle;
    this.tvOption1 = tvOption1;
    this.tvOption10 = tvOption10;
    this.tvOption2 = tvOption2;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
    this.tvOption7 = tvOption7;
    this.tvOption8 = tvOption8;
    this.tvOption9 = tvOption9;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent, so the root is built without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and when attachToParent is true the root is added with
    // addView afterwards. A null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_ai_partner_training_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiPartnerTrainingCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and id is set before each one, so
      // after a break it holds the id that failed. For example, if lin1 through tvOption1 are
      // present and both tvOption10 and tvTitle6 are absent, the break happens at tvOption10 and
      // only that id is reported.
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.option5;
      RelativeLayout option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      RelativeLayout option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      RelativeLayout option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The import makes this the library ToggleButton, so a view with this id of another class
      // makes this assignment throw ClassCastException.
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption10;
      TextView tvOption10 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption10 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption5;
      TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      id = R.id.tvOption6;
      TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption6 == null) {
        break missingId;
      }

      id = R.id.tvOption7;
      TextView tvOption7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption7 == null) {
        break missingId;
      }

      id = R.id.tvOption8;
      TextView tvOption8 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption8 == null) {
        break missingId;
      }

      id = R.id.tvOption9;
      TextView tvOption9 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption9 == null) {
        break missingId;
      }

      id = R.id.tvSpeed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvSpeed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tvSpeed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is of another type throws
      // ClassCastException even when all 22 children are present.
      return new PopAiPartnerTrainingCustomBinding((ConstraintLayout) rootView, lin1, lin2, lin3,
          option5, option6, option7, toggle, tvOption1, tvOption10, tvOption2, tvOption5, tvOption6,
          tvOption7, tvOption8, tvOption9, tvSpeed1, tvSpeed2, tvSpeed3, tvTitle2, tvTitle3,
          tvTitle5, tvTitle6);
    }
    // getResourceName turns the saved numeric id into its full resource name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
