/*
 * Binds the views of the goods exchange history layout to final fields, including a list with its
 * refresh container and a separate no-data area. Both inflate overloads inflate
 * R.layout.activity_goods_exchange_history and pass the root to bind. bind looks up the eight
 * required children in a fixed order and constructs the binding only when all are found. The first
 * missing child stops the lookups and becomes an exception naming its resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityGoodsExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's RecyclerRefreshLayout, so the sr_layout element in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvIntro;

  /**
   * Only bind calls this, after checking that each argument is non-null, so every public field is
   * set once and never changes.
   */
  private ActivityGoodsExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: no parent, and nothing is attached.
   */
  @NonNull
  public static ActivityGoodsExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent's layout parameters apply to
    // the root without adding it. The addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsExchangeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and stop at the first miss. The id variable is always set
    // before its lookup, so on a break it names the view that failed.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // If the sr_layout view exists but is not a RecyclerRefreshLayout, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind also fails with ClassCastException when the
      // layout's top element is another ViewGroup.
      return new ActivityGoodsExchangeHistoryBinding((LinearLayout) rootView, backBtn, ivNoData,
          layoutNoData, recyclerView, srLayout, titleContent, topStatusBar, tvIntro);
    }
    // Example: with every view present except recycler_view, id is R.id.recycler_view here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
