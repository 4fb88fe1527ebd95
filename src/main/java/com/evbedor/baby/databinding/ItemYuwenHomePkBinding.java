/*
 * Binds the layout R.layout.item_yuwen_home_pk, a ConstraintLayout root with four LinearLayouts
 * pk1 to pk4, a title view, eight text views tvPk11 to tvPk42 and a title text, to typed fields.
 * inflate builds the tree and hands its root to bind. bind looks up all fourteen children by id
 * and returns a binding only when every one exists. Otherwise it throws with the name of the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemYuwenHomePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pk1;

  @NonNull
  public final LinearLayout pk2;

  @NonNull
  public final LinearLayout pk3;

  @NonNull
  public final LinearLayout pk4;

  /**
   * Typed as a plain View, so callers get only View methods, whatever widget the layout puts under
   * this id.
   */
  @NonNull
  public final View title;

  /**
   * Each tvPk field is found by the id of the same name anywhere under the root. Nothing here
   * checks which pk row, if any, contains it.
   */
  @NonNull
  public final TextView tvPk11;

  @NonNull
  public final TextView tvPk12;

  @NonNull
  public final TextView tvPk21;

  @NonNull
  public final TextView tvPk22;

  @NonNull
  public final TextView tvPk31;

  @NonNull
  public final TextView tvPk32;

  @NonNull
  public final TextView tvPk41;

  @NonNull
  public final TextView tvPk42;

  /**
   * Typed as AppCompatTextView rather than TextView. The view under R.id.tvTitle must be of that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemYuwenHomePkBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout pk1,
      @NonNull LinearLayout pk2, @NonNull LinearLayout pk3, @NonNull LinearLayout pk4,
      @NonNull View title, @NonNull TextView tvPk11, @NonNull TextView tvPk12,
      @NonNull TextView tvPk21, @NonNull TextView tvPk22, @NonNull TextView tvPk31,
      @NonNull TextView tvPk32, @NonNull TextView tvPk41, @NonNull TextView tvPk42,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.pk1 = pk1;
    this.pk2 = pk2;
    this.pk3 = pk3;
    this.pk4 = pk4;
    this.title = title;
    this.tvPk11 = tvPk11;
    this.tvPk12 = tvPk12;
    this.tvPk21 = tvPk21;
    this.tvPk22 = tvPk22;
    this.tvPk31 = tvPk31;
    this.tvPk32 = tvPk32;
    this.tvPk41 = tvPk41;
    this.tvPk42 = tvPk42;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenHomePkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenHomePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, never for attaching. addView
    // below does the attaching, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_yuwen_home_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenHomePkBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    // The fourteen lookups run in field order, and the first miss breaks out with id still set. A
    // layout missing both pk2 and tvTitle therefore reports pk2.
    missingId: {
      id = R.id.pk1;
      LinearLayout pk1 = ViewBindings.findChildViewById(rootView, id);
      if (pk1 == null) {
        break missingId;
      }

      id = R.id.pk2;
      LinearLayout pk2 = ViewBindings.findChildViewById(rootView, id);
      if (pk2 == null) {
        break missingId;
      }

      id = R.id.pk3;
      LinearLayout pk3 = ViewBindings.findChildViewById(rootView, id);
      if (pk3 == null) {
        break missingId;
      }

      id = R.id.pk4;
      LinearLayout pk4 = ViewBindings.findChildViewById(rootView, id);
      if (pk4 == null) {
        break missingId;
      }

      // title is required like the others even though it is only a plain View, so its absence also
      // aborts binding.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPk11;
      TextView tvPk11 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk11 == null) {
        break missingId;
      }

      id = R.id.tvPk12;
      TextView tvPk12 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk12 == null) {
        break missingId;
      }

      id = R.id.tvPk21;
      TextView tvPk21 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk21 == null) {
        break missingId;
      }

      id = R.id.tvPk22;
      TextView tvPk22 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk22 == null) {
        break missingId;
      }

      id = R.id.tvPk31;
      TextView tvPk31 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk31 == null) {
        break missingId;
      }

      id = R.id.tvPk32;
      TextView tvPk32 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk32 == null) {
        break missingId;
      }

      id = R.id.tvPk41;
      TextView tvPk41 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk41 == null) {
        break missingId;
      }

      id = R.id.tvPk42;
      TextView tvPk42 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk42 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new ItemYuwenHomePkBinding((ConstraintLayout) rootView, pk1, pk2, pk3, pk4, title,
          tvPk11, tvPk12, tvPk21, tvPk22, tvPk31, tvPk32, tvPk41, tvPk42, tvTitle);
    }
    // The resource name of the failed id goes into the message, so the error shows which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
