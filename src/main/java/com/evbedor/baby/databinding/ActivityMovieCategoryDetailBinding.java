/*
 * Binds the activity_movie_category_detail layout. inflate builds the tree, and bind looks up
 * eighteen child views by id in a fixed order, then passes them with the RelativeLayout root to
 * the private constructor. The view under layout_des is wrapped with
 * TextviewExpandAndUnfoldBinding.bind, and the resulting nested binding is stored in place of the
 * raw view. Several fields come in numbered pairs (backBtn/backBtn2, titleContent/titleContent2,
 * titleLayout/titleLayout2, topStatusBar/topStatusBar2), each bound to its own id, so the members
 * of a pair are distinct views. Any missing id makes bind throw, naming the first one checked.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMovieCategoryDetailBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. It must be a RelativeLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Looked up under its own id, back_btn2, so it is a different view from backBtn, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Nested binding built from the view with id layout_des, not the raw View. Its own fields are
   * reached through this object.
   */
  @NonNull
  public final TextviewExpandAndUnfoldBinding layoutDes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleContent2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, as is topStatusBar2, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView updateCount;

  /**
   * Private, so only bind creates instances. Arguments follow the same order as the lookups, with
   * the root first.
   */
  private ActivityMovieCategoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull AppCompatImageView backgroundImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextviewExpandAndUnfoldBinding layoutDes, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2,
      @NonNull Toolbar toolbar, @NonNull View topStatusBar, @NonNull View topStatusBar2,
      @NonNull TextView updateCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.layoutDes = layoutDes;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.updateCount = updateCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut: the root's layout_ attributes get no parent to build LayoutParams from,
   * and the root stays unattached.
   */
  @NonNull
  public static ActivityMovieCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's LayoutParams from
    // parent, while addView below performs the attach. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_movie_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieCategoryDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Checks run top to bottom and stop at the first null, so with several missing views only the
    // earliest is reported. For example, if toolbar and update_count are both absent, the message
    // names toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_des;
      View layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }
      // The nested binding is built right after layout_des is found, before the later ids are
      // checked. An exception from TextviewExpandAndUnfoldBinding.bind therefore escapes here,
      // even if a later id is missing too.
      TextviewExpandAndUnfoldBinding binding_layoutDes = TextviewExpandAndUnfoldBinding.bind(layoutDes);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content2;
      TextView titleContent2 = ViewBindings.findChildViewById(rootView, id);
      if (titleContent2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.top_status_bar2;
      View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar2 == null) {
        break missingId;
      }

      id = R.id.update_count;
      TextView updateCount = ViewBindings.findChildViewById(rootView, id);
      if (updateCount == null) {
        break missingId;
      }

      // The cast comes after all eighteen lookups pass, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityMovieCategoryDetailBinding((RelativeLayout) rootView, appbar, backBtn,
          backBtn2, backgroundImage, collapsingToolbar, coordinator, binding_layoutDes,
          recyclerView, srLayout, title, titleContent, titleContent2, titleLayout, titleLayout2,
          toolbar, topStatusBar, topStatusBar2, updateCount);
    }
    // getResourceName gives the "package:id/entry" form of the missing id, e.g.
    // "<package>:id/appbar", which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
