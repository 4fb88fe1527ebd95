/*
 * Binds the item_grade_press layout. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds the RecyclerView and the TextView by ID and wraps them, with the
 * LinearLayout root, in one holder whose fields are final. Callers then use those fields instead
 * of looking the views up again.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemGradePressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPress;

  @NonNull
  public final TextView tvGrade;

  private ItemGradePressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvPress,
      @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.rcvPress = rcvPress;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradePressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the item's own root rather
    // than the parent, while the parent still supplies layout params. The addView call then
    // attaches the item when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_grade_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradePressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break reports the first ID not found. Lookups
    // run rcvPress first, then tvGrade.
    missingId: {
      id = R.id.rcvPress;
      RecyclerView rcvPress = ViewBindings.findChildViewById(rootView, id);
      if (rcvPress == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemGradePressBinding((LinearLayout) rootView, rcvPress, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
