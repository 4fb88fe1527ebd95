/*
 * Holds typed references to five views of the activity_p_book_single_record layout, plus its
 * LinearLayout root. inflate builds the layout and delegates to bind, which resolves back_btn,
 * container, menu, title and top_status_bar in that order. bind builds the binding only when every
 * one of them is found. The first absent id is reported by name in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityPBookSingleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView menu;

  @NonNull
  public final TextView title;

  /**
   * Plain View type, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityPBookSingleRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
      @NonNull AppCompatTextView menu, @NonNull TextView title, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.menu = menu;
    this.title = title;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPBookSingleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. With a null parent and false, the
   * returned root has no parent and no layout parameters from one.
   */
  @NonNull
  public static ActivityPBookSingleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_p_book_single_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPBookSingleRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever step fails, the code after the block can
    // still name it.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout. If the layout's root is another
      // type, this line throws ClassCastException after the lookups have passed.
      return new ActivityPBookSingleRecordBinding((LinearLayout) rootView, backBtn, container,
          menu, title, topStatusBar);
    }
    // Example: if only top_status_bar is missing, the first four lookups succeed and the message
    // names top_status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
