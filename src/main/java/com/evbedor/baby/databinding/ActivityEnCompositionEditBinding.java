/*
 * Binds the activity_en_composition_edit layout to five typed final fields. Inflation goes through
 * either inflate overload into bind, which looks up back_btn, commit, content_layout, content_view
 * and tv_title in that order under the root. If all are found the private constructor stores them;
 * otherwise a NullPointerException names the first missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityEnCompositionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Must be an AppCompatEditText or subclass; another class under this ID fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatEditText contentView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each of the five lookups returned non-null.
   */
  private ActivityEnCompositionEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView commit,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatEditText contentView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commit = commit;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnCompositionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnCompositionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root comes back for bind, and adds it to the parent afterwards when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_en_composition_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnCompositionEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatEditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityEnCompositionEditBinding((LinearLayout) rootView, backBtn, commit,
          contentLayout, contentView, tvTitle);
    }
    // Reports the ID left in id by the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
