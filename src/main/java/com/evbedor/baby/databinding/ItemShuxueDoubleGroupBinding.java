/*
 * Holds typed references to the views of the item_shuxue_double_group layout, so callers reach
 * them without repeated lookups. Both inflate overloads expand that layout and pass its root to
 * bind. bind finds seven required child views by id and builds the object only when every one is
 * present. Otherwise it throws a NullPointerException naming the first id it could not find. Every
 * field is final and set once in the private constructor, so an instance stays tied to one view
 * tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemShuxueDoubleGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the passed view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final RelativeLayout rlTopIndex;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private ItemShuxueDoubleGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull AnimationImageView move, @NonNull RelativeLayout rlTopIndex,
      @NonNull AppCompatTextView topTitle, @NonNull TextView tvTopName, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.move = move;
    this.rlTopIndex = rlTopIndex;
    this.topTitle = topTitle;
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
  public static ItemShuxueDoubleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuxueDoubleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. The parent, if given, only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_shuxue_double_group, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuxueDoubleGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the view that was missing. The lookups run in a fixed order, so the first absent
    // view decides the message.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.rl_top_index;
      RelativeLayout rlTopIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlTopIndex == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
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

      // Reached only after all seven lookups returned a view.
      return new ItemShuxueDoubleGroupBinding((LinearLayout) rootView, ivState, move, rlTopIndex,
          topTitle, tvTopName, vBottom, vTop);
    }
    // getResourceName turns the int id into its readable resource name, so the exception says
    // which view is absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
