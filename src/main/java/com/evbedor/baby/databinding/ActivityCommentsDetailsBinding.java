/*
 * Binds the activity_comments_details layout: a LinearLayout root with a title, back button,
 * refresh wrapper around a RecyclerView, and an input row with an edit field and publish text.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up seven children by ID and takes the root by casting, because that view is
 * also exposed as a public field. It returns the holder only when every lookup succeeds and
 * otherwise throws naming the first absent ID.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityCommentsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by casting the root in bind rather than by lookup, so it is always the same
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  private ActivityCommentsDetailsBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btPublish,
      @NonNull AppCompatEditText etContent, @NonNull RelativeLayout realInputLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.realInputLayout = realInputLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; parent, when given, still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_comments_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so a parent must be supplied when
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so a break leaves id on the first view not found, in
    // the order listed below.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById only searches below rootView. A
      // non-LinearLayout root throws ClassCastException here, after the first five lookups have
      // already succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast of one view, so both root fields end up
      // identical.
      return new ActivityCommentsDetailsBinding((LinearLayout) rootView, backBtn, btPublish,
          etContent, realInputLayout, recyclerView, rootView_, srLayout, titleContent);
    }
    // For example, a layout lacking only sr_layout gets past the cast, breaks at that lookup, and
    // the message names sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
