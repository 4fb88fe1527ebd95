/*
 * Gives typed access to the act_task_center layout, which has a RelativeLayout root, through
 * seventeen view fields: a back button, a gold count and its layout, a view of type
 * AnimationImageView, four RecyclerViews, a SwipeRefreshLayout, several titles and two text
 * actions. Callers get an instance from inflate, which inflates the layout and delegates to bind,
 * or from bind on a root they already have. bind looks up every child in a fixed order and builds
 * the object only when all of them are present. Otherwise it throws an exception naming the first
 * absent id. All fields are final and set once, so a binding keeps the same views for its whole
 * life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ActTaskCenterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a RelativeLayout, to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView goldCount;

  @NonNull
  public final LinearLayout goldLayout;

  /**
   * View found under id move; its class comes from the lib widget package.
   */
  @NonNull
  public final AnimationImageView move;

  /**
   * The four RecyclerView fields are separate views, found under ids recyclerView and
   * recyclerView1 to recyclerView3; each must exist or bind throws.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleContent;

  /**
   * The four top titles map to ids top_title_1 to top_title_4; the underscores in the ids are
   * dropped from the field names.
   */
  @NonNull
  public final AppCompatTextView topTitle1;

  @NonNull
  public final AppCompatTextView topTitle2;

  @NonNull
  public final AppCompatTextView topTitle3;

  @NonNull
  public final AppCompatTextView topTitle4;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Private, because only bind calls it, after confirming all seventeen views are non-null.
   */
  private ActTaskCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView goldCount,
      @NonNull LinearLayout goldLayout, @NonNull AnimationImageView move,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull SwipeRefreshLayout srLayout, @NonNull TextView subtitle,
      @NonNull TextView titleContent, @NonNull AppCompatTextView topTitle1,
      @NonNull AppCompatTextView topTitle2, @NonNull AppCompatTextView topTitle3,
      @NonNull AppCompatTextView topTitle4, @NonNull TextView tvExchange,
      @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.goldCount = goldCount;
    this.goldLayout = goldLayout;
    this.move = move;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.srLayout = srLayout;
    this.subtitle = subtitle;
    this.titleContent = titleContent;
    this.topTitle1 = topTitle1;
    this.topTitle2 = topTitle2;
    this.topTitle3 = topTitle3;
    this.topTitle4 = topTitle4;
    this.tvExchange = tvExchange;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is the layout root that bind
    // expects; the optional parent only shapes the root's layout parameters at this point.
    View root = inflater.inflate(R.layout.act_task_center, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step stores the id before it searches, so after a break id still holds the view that
    // failed. For example, if recyclerView2 is absent, backBtn through recyclerView1 are found,
    // the break leaves id at R.id.recyclerView2, and the lookups after it never run.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.gold_count;
      TextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.gold_layout;
      LinearLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title_1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      id = R.id.top_title_2;
      AppCompatTextView topTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle2 == null) {
        break missingId;
      }

      id = R.id.top_title_3;
      AppCompatTextView topTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle3 == null) {
        break missingId;
      }

      id = R.id.top_title_4;
      AppCompatTextView topTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle4 == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only with all seventeen views found; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActTaskCenterBinding((RelativeLayout) rootView, backBtn, goldCount, goldLayout,
          move, recyclerView, recyclerView1, recyclerView2, recyclerView3, srLayout, subtitle,
          titleContent, topTitle1, topTitle2, topTitle3, topTitle4, tvExchange, tvSignIn);
    }
    // getResourceName gives the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
