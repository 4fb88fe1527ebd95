/*
 * Binds the item_error_double_group layout: a LinearLayout root holding groupItem, the
 * AppCompatImageView ivState, two text views and the plain views vTop and vBottom, kept as final
 * fields. inflate creates the view tree and hands it to bind, which searches for the six ids in
 * order. If one is missing, the search stops and a NullPointerException names it; otherwise the
 * private constructor stores all six views with the root. Beyond getRoot and the public fields,
 * the class keeps no state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemErrorDoubleGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout groupItem;

  /**
   * Declared as AppCompatImageView, so a view of an unrelated class under iv_state fails at the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Private; bind is the only caller, and it calls only once every view is non-null.
   */
  private ItemErrorDoubleGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout groupItem, @NonNull AppCompatImageView ivState,
      @NonNull TextView tvCount, @NonNull TextView tvTopName, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.ivState = ivState;
    this.tvCount = tvCount;
    this.tvTopName = tvTopName;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorDoubleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorDoubleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so the returned view is the item root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error_double_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorDoubleGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the lookup in progress. For example, with group_item and iv_state found but
    // tv_count missing, the break leaves id at tv_count and the last three ids are not searched.
    missingId: {
      id = R.id.group_item;
      RelativeLayout groupItem = ViewBindings.findChildViewById(rootView, id);
      if (groupItem == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemErrorDoubleGroupBinding((LinearLayout) rootView, groupItem, ivState, tvCount,
          tvTopName, vBottom, vTop);
    }
    // The failed id turned into its resource name, so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
