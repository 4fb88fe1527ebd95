/*
 * Binds the item_expanda_group layout, a LinearLayout root with a required plain View under
 * group_divide and a TextView under textView. Both inflate overloads build the row and pass it to
 * bind, which finds the two children or throws, naming the missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemExpandaGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the base View, so any view class may carry the group_divide ID in the layout.
   */
  @NonNull
  public final View groupDivide;

  @NonNull
  public final TextView textView;

  private ItemExpandaGroupBinding(@NonNull LinearLayout rootView, @NonNull View groupDivide,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.groupDivide = groupDivide;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attachment happens separately just below
    // when requested.
    View root = inflater.inflate(R.layout.item_expanda_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandaGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_divide;
      View groupDivide = ViewBindings.findChildViewById(rootView, id);
      if (groupDivide == null) {
        break missingId;
      }

      // Reached only when group_divide was found. If textView is missing, id now points at it for
      // the exception message.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemExpandaGroupBinding((LinearLayout) rootView, groupDivide, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
