/*
 * Binds the ad_t3_activity_view1 layout, rooted in a LinearLayout, to eight children: three
 * AppCompatImageViews, a title TextView, a RelativeLayout, a plain View, a PagerSlidingTabStrip
 * and an EWListViewParentVP. inflate produces the view tree, and bind checks that all eight
 * children are present. If one is missing, bind throws a NullPointerException with the first
 * missing id's name. Callers that already have the tree can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.EWListViewParentVP;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class AdT3ActivityView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView detailMenu;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final AppCompatImageView menuSet;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so bind only checks that a view with id top_status_bar exists, not its
   * class.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final EWListViewParentVP vpContent;

  private AdT3ActivityView1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView detailMenu,
      @NonNull PagerSlidingTabStrip indicator, @NonNull RelativeLayout llTitle,
      @NonNull AppCompatImageView menuSet, @NonNull TextView title, @NonNull View topStatusBar,
      @NonNull EWListViewParentVP vpContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detailMenu = detailMenu;
    this.indicator = indicator;
    this.llTitle = llTitle;
    this.menuSet = menuSet;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdT3ActivityView1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT3ActivityView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. addView below does it, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_t3_activity_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT3ActivityView1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so breaking out of this block leaves id at the first
    // view not found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      // The lookup result is cast to the declared type on assignment, so a view with this id of a
      // different class throws ClassCastException.
      AppCompatImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.menu_set;
      AppCompatImageView menuSet = ViewBindings.findChildViewById(rootView, id);
      if (menuSet == null) {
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

      id = R.id.vp_content;
      EWListViewParentVP vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this line is reached only when all eight lookups returned
      // views.
      return new AdT3ActivityView1Binding((LinearLayout) rootView, backBtn, detailMenu, indicator,
          llTitle, menuSet, title, topStatusBar, vpContent);
    }
    // Converts the numeric id to its resource name for the message. A missing vp_content, the last
    // lookup, is reported only if the other seven were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
