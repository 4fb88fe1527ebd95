/*
 * Binds R.layout.activity_yuwen_gradle_select, whose root is a RelativeLayout, to five child
 * views: a back button, a RecyclerView, a title container, a completion text and the title text.
 * inflate creates the tree and passes it to bind. bind resolves every id before the private
 * constructor stores the final references, so a partly bound instance cannot exist.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityYuwenGradleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView rcv;

  /**
   * title is the RelativeLayout container and tvTitle is the text inside it. They use separate
   * ids, and both must be present.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityYuwenGradleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout title, @NonNull TextView tvComplete,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rcv = rcv;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuwenGradleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenGradleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. Manual addView
    // is then used only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yuwen_gradle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenGradleSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each lookup records its id before checking, so a break leaves id set to the first missing
    // view.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityYuwenGradleSelectBinding((RelativeLayout) rootView, backBtn, rcv, title,
          tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, not the raw integer, so a missing tv_complete,
    // for example, is reported by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
