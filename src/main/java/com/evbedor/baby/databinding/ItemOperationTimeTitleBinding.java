/*
 * Binds a header item with a RelativeLayout root and two children, topTitle and tvTimeDate.
 * inflate creates the view, and bind looks up top_title and then tv_time_date. bind returns a
 * binding holding both, or throws, naming whichever id was missing first.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemOperationTimeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final TextView tvTimeDate;

  private ItemOperationTimeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView topTitle, @NonNull TextView tvTimeDate) {
    this.rootView = rootView;
    this.topTitle = topTitle;
    this.tvTimeDate = tvTimeDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationTimeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationTimeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and attaching follows separately. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_operation_time_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationTimeTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If top_title is missing, tv_time_date is never looked up and the error names R.id.top_title.
    // If only tv_time_date is missing, the error names R.id.tv_time_date.
    missingId: {
      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemOperationTimeTitleBinding((RelativeLayout) rootView, topTitle, tvTimeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
