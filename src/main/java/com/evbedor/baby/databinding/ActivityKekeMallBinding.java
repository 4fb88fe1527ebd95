/*
 * Binds the views of the activity_keke_mall layout to typed, non-null fields, so callers need no
 * findViewById calls. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which looks up seventeen child
 * ids in a fixed order and calls the private constructor only after all of them are found. If any
 * id is absent, no binding is returned and a NullPointerException naming the first missing id is
 * thrown. The root must be a RelativeLayout, and each field is assigned once and never changed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityKekeMallBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once from the bind lookup with the matching id, so none of them
   * is ever null on a built instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutExchangeHistory;

  @NonNull
  public final LinearLayout layoutScholarship;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvIntro;

  /**
   * Found under R.id.viewPager, a camelCase id, unlike the underscore-separated ids of the other
   * multi-word fields in this layout.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so every argument is
   * non-null. The argument order must match the list passed at the end of bind.
   */
  private ActivityKekeMallBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backBtn, @NonNull AppCompatImageView backgroundImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull PagerSlidingTabStrip indicator, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutExchangeHistory, @NonNull LinearLayout layoutScholarship,
      @NonNull LinearLayout noData, @NonNull TextView titleContent,
      @NonNull LinearLayout titleLayout, @NonNull Toolbar toolbar, @NonNull View topStatusBar,
      @NonNull TextView tvCoins, @NonNull TextView tvIntro, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.indicator = indicator;
    this.layoutAddress = layoutAddress;
    this.layoutExchangeHistory = layoutExchangeHistory;
    this.layoutScholarship = layoutScholarship;
    this.noData = noData;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.tvCoins = tvCoins;
    this.tvIntro = tvIntro;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that bind received, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller must add the returned
   * root to a view hierarchy itself.
   */
  @NonNull
  public static ActivityKekeMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_keke_mall and binds its children. When attachToParent is true, parent must
   * be non-null because it is used for addView.
   */
  @NonNull
  public static ActivityKekeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while keeping the root detached. The explicit addView below is then the only place
    // where attachment happens.
    View root = inflater.inflate(R.layout.activity_keke_mall, parent, false);
    // Attaching only after inflation keeps the returned root as the layout's own root rather than
    // the parent. A null parent at this point would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen ids, such as a root inflated elsewhere.
   * rootView itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityKekeMallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, while id
    // still holds the id that was just tried.
    missingId: {
      // Each step writes id before its lookup, so a break reports exactly that id. For example, if
      // appbar is found but back_btn is not, id equals R.id.back_btn when the block is left, and
      // the later ids are never checked.
      id = R.id.appbar;
      // findChildViewById returns the generic type inferred from this variable. A view of an
      // unrelated class under this id therefore fails with ClassCastException at the assignment
      // instead of yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      // Declared as ImageView, so any ImageView subclass under back_btn is accepted here.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_exchange_history;
      LinearLayout layoutExchangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeHistory == null) {
        break missingId;
      }

      id = R.id.layout_scholarship;
      LinearLayout layoutScholarship = ViewBindings.findChildViewById(rootView, id);
      if (layoutScholarship == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Typed as a plain View, so any widget under top_status_bar satisfies this lookup.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. The cast is the point where the
      // root's type is checked.
      return new ActivityKekeMallBinding((RelativeLayout) rootView, appbar, backBtn,
          backgroundImage, collapsingToolbar, coordinator, indicator, layoutAddress,
          layoutExchangeHistory, layoutScholarship, noData, titleContent, titleLayout, toolbar,
          topStatusBar, tvCoins, tvIntro, viewPager);
    }
    // Turns the integer id into its resource name, so the message shows the id's name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
