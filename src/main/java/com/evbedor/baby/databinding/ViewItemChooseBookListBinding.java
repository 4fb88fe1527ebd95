/*
 * Binds R.layout.view_item_choose_book_list, a LinearLayout root with one TextView,
 * chooseBookItemLine. inflate builds the tree, and bind resolves that single child or throws.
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

public final class ViewItemChooseBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseBookItemLine;

  /**
   * Reached only from bind, after chooseBookItemLine has been found non-null.
   */
  private ViewItemChooseBookListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseBookItemLine) {
    this.rootView = rootView;
    this.chooseBookItemLine = chooseBookItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChooseBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChooseBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_choose_book_list, parent, false);
    // When attachToParent is true, parent must not be null. The root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChooseBookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup the block has one break, so a failure always reports
    // choose_book_item_line.
    missingId: {
      id = R.id.choose_book_item_line;
      TextView chooseBookItemLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookItemLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ViewItemChooseBookListBinding((LinearLayout) rootView, chooseBookItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
