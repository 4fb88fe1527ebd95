/*
 * Turns the math_key_board layout into an object with one field per key and container. inflate
 * loads the layout without attaching it and hands the root to bind. bind looks up every child by
 * id inside a labeled block, and the private constructor stores what bind found. Any missing id
 * ends the lookups and throws a NullPointerException carrying the resource name, so every field of
 * a returned binding is set. getRoot gives back the root so the caller can place it in a
 * hierarchy.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Binding for math_key_board: a RelativeLayout root with keyboard_1 as a GridLayout and keyboard_2
 * and keyboard_3 as LinearLayouts. The remaining 27 required keys are all TextViews. None of the
 * 30 views may be missing.
 */
public final class MathKeyBoardBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eq;

  @NonNull
  public final TextView greater;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the layout must declare the
   * androidx class, or bind fails with ClassCastException.
   */
  @NonNull
  public final GridLayout keyboard1;

  @NonNull
  public final LinearLayout keyboard2;

  @NonNull
  public final LinearLayout keyboard3;

  @NonNull
  public final TextView less;

  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  /**
   * bind fills number30 to number39 from the ids number3_0 to number3_9; the two digits are the
   * id's 3 and key digit, not the numbers thirty to thirty-nine.
   */
  @NonNull
  public final TextView number30;

  @NonNull
  public final TextView number31;

  @NonNull
  public final TextView number32;

  @NonNull
  public final TextView number33;

  @NonNull
  public final TextView number34;

  @NonNull
  public final TextView number35;

  @NonNull
  public final TextView number36;

  @NonNull
  public final TextView number37;

  @NonNull
  public final TextView number38;

  @NonNull
  public final TextView number39;

  /**
   * Comes from number3_delete and is a separate view from numberDelete, which comes from
   * number_delete.
   */
  @NonNull
  public final TextView number3Delete;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  @NonNull
  public final TextView numberDelete;

  @NonNull
  public final TextView numberPoint;

  /**
   * The 30 arguments are positional, and most share the TextView type. Swapping two of them still
   * compiles but wires the wrong key, so this order must match the call in bind.
   */
  private MathKeyBoardBinding(@NonNull RelativeLayout rootView, @NonNull TextView eq,
      @NonNull TextView greater, @NonNull GridLayout keyboard1, @NonNull LinearLayout keyboard2,
      @NonNull LinearLayout keyboard3, @NonNull TextView less, @NonNull TextView number0,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number30, @NonNull TextView number31, @NonNull TextView number32,
      @NonNull TextView number33, @NonNull TextView number34, @NonNull TextView number35,
      @NonNull TextView number36, @NonNull TextView number37, @NonNull TextView number38,
      @NonNull TextView number39, @NonNull TextView number3Delete, @NonNull TextView number4,
      @NonNull TextView number5, @NonNull TextView number6, @NonNull TextView number7,
      @NonNull TextView number8, @NonNull TextView number9, @NonNull TextView numberDelete,
      @NonNull TextView numberPoint) {
    // All fields are final, so a binding always points at the views it was built with.
    this.rootView = rootView;
    this.eq = eq;
    this.greater = greater;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.less = less;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number30 = number30;
    this.number31 = number31;
    this.number32 = number32;
    this.number33 = number33;
    this.number34 = number34;
    this.number35 = number35;
    this.number36 = number36;
    this.number37 = number37;
    this.number38 = number38;
    this.number39 = number39;
    this.number3Delete = number3Delete;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberDelete = numberDelete;
    this.numberPoint = numberPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root cast in bind, so it is always a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static MathKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent LayoutParams;
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's LayoutParams apply. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.math_key_board, parent, false);
    // Attaching here instead of inside inflate keeps the layout root, not parent, as the view
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any view is missing, so inflate fails the same way.
    return bind(root);
  }

  @NonNull
  public static MathKeyBoardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return below and falls through to the throw with id still set.
    missingId: {
      // Lookups follow field-name order, not layout order: eq, greater, keyboard_1 to keyboard_3,
      // less, number_0 to number_3, then all number3_* keys, then number_4 to number_9,
      // number_delete, number_point. When several views are missing, the message names the
      // earliest in this order.
      id = R.id.eq;
      // findChildViewById searches rootView's descendants by id, and the result is cast to the
      // declared type. A Button with id eq still passes, because Button extends TextView.
      TextView eq = ViewBindings.findChildViewById(rootView, id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.greater;
      TextView greater = ViewBindings.findChildViewById(rootView, id);
      if (greater == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      // keyboard_1 must be a GridLayout, and keyboard_2 and keyboard_3 must be LinearLayouts. A
      // layout using other container classes fails with ClassCastException at these assignments.
      GridLayout keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      LinearLayout keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      LinearLayout keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.less;
      TextView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.number_0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      // The number3_* ids are separate from number_0 to number_9. For example, number3_0 and
      // number_0 are two distinct views, each with its own field.
      id = R.id.number3_0;
      TextView number30 = ViewBindings.findChildViewById(rootView, id);
      if (number30 == null) {
        break missingId;
      }

      id = R.id.number3_1;
      TextView number31 = ViewBindings.findChildViewById(rootView, id);
      if (number31 == null) {
        break missingId;
      }

      id = R.id.number3_2;
      TextView number32 = ViewBindings.findChildViewById(rootView, id);
      if (number32 == null) {
        break missingId;
      }

      id = R.id.number3_3;
      TextView number33 = ViewBindings.findChildViewById(rootView, id);
      if (number33 == null) {
        break missingId;
      }

      id = R.id.number3_4;
      TextView number34 = ViewBindings.findChildViewById(rootView, id);
      if (number34 == null) {
        break missingId;
      }

      id = R.id.number3_5;
      TextView number35 = ViewBindings.findChildViewById(rootView, id);
      if (number35 == null) {
        break missingId;
      }

      id = R.id.number3_6;
      TextView number36 = ViewBindings.findChildViewById(rootView, id);
      if (number36 == null) {
        break missingId;
      }

      id = R.id.number3_7;
      TextView number37 = ViewBindings.findChildViewById(rootView, id);
      if (number37 == null) {
        break missingId;
      }

      id = R.id.number3_8;
      TextView number38 = ViewBindings.findChildViewById(rootView, id);
      if (number38 == null) {
        break missingId;
      }

      id = R.id.number3_9;
      TextView number39 = ViewBindings.findChildViewById(rootView, id);
      if (number39 == null) {
        break missingId;
      }

      id = R.id.number3_delete;
      TextView number3Delete = ViewBindings.findChildViewById(rootView, id);
      if (number3Delete == null) {
        break missingId;
      }

      id = R.id.number_4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // One of two delete keys; number3Delete is the other, looked up earlier under its own id.
      id = R.id.number_delete;
      TextView numberDelete = ViewBindings.findChildViewById(rootView, id);
      if (numberDelete == null) {
        break missingId;
      }

      // The 29th and last child lookup. If only number_point is missing, the 28 lookups before it
      // succeed and the error names number_point.
      id = R.id.number_point;
      TextView numberPoint = ViewBindings.findChildViewById(rootView, id);
      if (numberPoint == null) {
        break missingId;
      }

      // Reached only when all 29 child lookups succeed. A non-RelativeLayout root then fails with
      // ClassCastException.
      return new MathKeyBoardBinding((RelativeLayout) rootView, eq, greater, keyboard1, keyboard2,
          keyboard3, less, number0, number1, number2, number3, number30, number31, number32,
          number33, number34, number35, number36, number37, number38, number39, number3Delete,
          number4, number5, number6, number7, number8, number9, numberDelete, numberPoint);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ and the
    // missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not IllegalStateException, so a caller that wants to recover from a
    // bad layout has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
