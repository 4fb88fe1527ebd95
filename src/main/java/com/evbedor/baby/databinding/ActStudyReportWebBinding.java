/*
 * Gives typed access to the act_study_report_web layout: two navigation images, a title bar, two
 * text views, a container and the root itself. inflate creates the view tree and hands its root to
 * bind, which looks up six children in order and throws an exception naming the first missing id.
 * Unlike the other fields, rootLayout is not looked up. bind takes it from the root, so rootLayout
 * and getRoot() return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActStudyReportWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navShare;

  /**
   * Same object as rootView; bind assigns it without any lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final LinearLayout webContainer;

  private ActStudyReportWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBack,
      @NonNull ImageView navShare, @NonNull LinearLayout rootLayout, @NonNull RelativeLayout title,
      @NonNull TextView tvShare, @NonNull TextView tvSubscribe,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navShare = navShare;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvShare = tvShare;
    this.tvSubscribe = tvSubscribe;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyReportWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyReportWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent; the
    // root is added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.act_study_report_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyReportWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null breaks out of this block with id naming
    // the missing view.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navShare;
      ImageView navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no lookup or null check applies. The cast fails
      // with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.webContainer;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActStudyReportWebBinding((LinearLayout) rootView, navBack, navShare, rootLayout,
          title, tvShare, tvSubscribe, webContainer);
    }
    // Builds the message from the resource name of the id that failed; if only tvShare was absent,
    // that name ends in id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
