/*
 * Builds an object whose final fields hold typed references to the views of the
 * activity_program_home_boutique layout. An instance comes either from inflate, which creates the
 * layout from the resource and hands its root to bind, or from bind called directly on a view
 * inflated elsewhere. bind looks up each required child by id in a fixed order. At the first one
 * that is absent it throws a NullPointerException naming that id; otherwise it passes every view
 * to the private constructor. The object keeps no other state, and getRoot returns the root view
 * it was bound to.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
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
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProgramHomeBoutiqueBinding implements ViewBinding {
  /**
   * The root is held privately and reached only through getRoot. It is the view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set only by the constructor. Its value is a view that
   * bind has already checked for null, so a constructed binding never exposes a null field.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final View badgeService;

  @NonNull
  public final View badgeService2;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCancelDownload;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnGoVip;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final CheckBox checkSelectAll;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AudioStateImageView ivPlay2;

  @NonNull
  public final AppCompatImageView menuService;

  @NonNull
  public final AppCompatImageView menuService2;

  @NonNull
  public final RelativeLayout menuServiceLayout;

  @NonNull
  public final RelativeLayout menuServiceLayout2;

  @NonNull
  public final AppCompatImageView menuShare;

  @NonNull
  public final AppCompatImageView menuShare2;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView personCount;

  @NonNull
  public final TextView subscription;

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

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so every instance passes through bind and its null checks. Many
   * parameters share a type, such as TextView, AppCompatImageView or RelativeLayout. Their order
   * must match the call in bind exactly, because swapping two of the same type would still compile
   * but wire the wrong view to a field.
   */
  private ActivityProgramHomeBoutiqueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView articleCount,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
      @NonNull AppCompatImageView backgroundImage, @NonNull View badgeService,
      @NonNull View badgeService2, @NonNull RelativeLayout bottomLayout,
      @NonNull CheckedTextView btPublish, @NonNull TextView btnBuy,
      @NonNull TextView btnCancelDownload, @NonNull TextView btnDownload,
      @NonNull TextView btnGoVip, @NonNull RelativeLayout buyLayout,
      @NonNull RoundedImageView categoryPic, @NonNull CheckBox checkSelectAll,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout commentLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout downloadLayout,
      @NonNull EditText etContent, @NonNull RelativeLayout imageLayout,
      @NonNull PagerSlidingTabStrip indicator, @NonNull AudioStateImageView ivPlay,
      @NonNull AudioStateImageView ivPlay2, @NonNull AppCompatImageView menuService,
      @NonNull AppCompatImageView menuService2, @NonNull RelativeLayout menuServiceLayout,
      @NonNull RelativeLayout menuServiceLayout2, @NonNull AppCompatImageView menuShare,
      @NonNull AppCompatImageView menuShare2, @NonNull LinearLayout noData,
      @NonNull TextView personCount, @NonNull TextView subscription, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2,
      @NonNull Toolbar toolbar, @NonNull View topStatusBar, @NonNull View topStatusBar2,
      @NonNull TextView tvPrice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleCount = articleCount;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.badgeService = badgeService;
    this.badgeService2 = badgeService2;
    this.bottomLayout = bottomLayout;
    this.btPublish = btPublish;
    this.btnBuy = btnBuy;
    this.btnCancelDownload = btnCancelDownload;
    this.btnDownload = btnDownload;
    this.btnGoVip = btnGoVip;
    this.buyLayout = buyLayout;
    this.categoryPic = categoryPic;
    this.checkSelectAll = checkSelectAll;
    this.collapsingToolbar = collapsingToolbar;
    this.commentLayout = commentLayout;
    this.coordinator = coordinator;
    this.downloadLayout = downloadLayout;
    this.etContent = etContent;
    this.imageLayout = imageLayout;
    this.indicator = indicator;
    this.ivPlay = ivPlay;
    this.ivPlay2 = ivPlay2;
    this.menuService = menuService;
    this.menuService2 = menuService2;
    this.menuServiceLayout = menuServiceLayout;
    this.menuServiceLayout2 = menuServiceLayout2;
    this.menuShare = menuShare;
    this.menuShare2 = menuShare2;
    this.noData = noData;
    this.personCount = personCount;
    this.subscription = subscription;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContent2 = titleContent2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.tvPrice = tvPrice;
    this.viewPager = viewPager;
  }

  /**
   * getRoot returns the same object bind was given, not a new lookup. Its return type is narrowed
   * to RelativeLayout, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's own layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and only informs how the root's layout params
   * are built.
   */
  @NonNull
  public static ActivityProgramHomeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent is given, makes the inflater return the layout's own
    // root rather than the parent. bind needs that root so it can cast it to RelativeLayout and
    // search its children. Attaching is then done separately.
    View root = inflater.inflate(R.layout.activity_program_home_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated layout goes through the same checks
    // as a view passed to bind by a caller.
    return bind(root);
  }

  /**
   * bind searches under rootView for 44 ids. A lookup that finds a view of a different class fails
   * with a ClassCastException at the typed assignment rather than being reported as missing.
   * rootView must be a RelativeLayout, or the cast in the final constructor call throws after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityProgramHomeBoutiqueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label names a block, not a loop, so break jumps past the return straight to the throw
    // below. Reaching the throw is only possible through a break. The id variable is declared
    // outside the block so its value survives the jump. Java keeps labels and local variables in
    // separate namespaces, so the String of the same name further down does not clash.
    missingId: {
      // Each step sets id before the lookup, so at any break id names exactly the view that
      // failed. For example, if appbar is found but article_count is not, id holds
      // R.id.article_count when control leaves the block.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups run strictly in this order. If several views are missing, only the earliest one in
      // this sequence is reported, and the later ones are never searched.
      id = R.id.article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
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

      id = R.id.badge_service;
      View badgeService = ViewBindings.findChildViewById(rootView, id);
      if (badgeService == null) {
        break missingId;
      }

      id = R.id.badge_service2;
      View badgeService2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeService2 == null) {
        break missingId;
      }

      // Container views such as this layout are looked up the same way as leaf widgets. Each one
      // must exist even when a caller only uses the children inside it.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel_download;
      TextView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_go_vip;
      TextView btnGoVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGoVip == null) {
        break missingId;
      }

      id = R.id.buy_layout;
      RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.check_select_all;
      CheckBox checkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkSelectAll == null) {
        break missingId;
      }

      // The search is by id under rootView as a whole, not under an enclosing parent found
      // earlier. A view nested inside collapsing_toolbar or coordinator is therefore found
      // wherever it sits in the tree.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id, and the assignment casts it to
      // PagerSlidingTabStrip. The layout must declare that class, or a subclass of it, at this id.
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The same rule holds for this app widget type: the view at iv_play must be an
      // AudioStateImageView, or this line throws before the null check runs.
      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      AudioStateImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.menu_service;
      AppCompatImageView menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      id = R.id.menu_service2;
      AppCompatImageView menuService2 = ViewBindings.findChildViewById(rootView, id);
      if (menuService2 == null) {
        break missingId;
      }

      id = R.id.menu_service_layout;
      RelativeLayout menuServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceLayout == null) {
        break missingId;
      }

      id = R.id.menu_service_layout2;
      RelativeLayout menuServiceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceLayout2 == null) {
        break missingId;
      }

      id = R.id.menu_share;
      AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_share2;
      AppCompatImageView menuShare2 = ViewBindings.findChildViewById(rootView, id);
      if (menuShare2 == null) {
        break missingId;
      }

      // no_data is required like every other view. A layout variant without it fails binding here
      // even if the screen would never show it.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      // Ids are resolved through the app's R class, so each must exist as a resource at build
      // time. A layout that simply omits the view is caught only at run time by the null check.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is the last lookup. Only when every earlier check has passed does control reach the
      // constructor call, so the binding is all-or-nothing and no partly filled object is ever
      // returned.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one, starting with rootView
      // cast to RelativeLayout. A view that fails the cast throws a ClassCastException here, after
      // all ids have been found.
      return new ActivityProgramHomeBoutiqueBinding((RelativeLayout) rootView, appbar, articleCount,
          backBtn, backBtn2, backgroundImage, badgeService, badgeService2, bottomLayout, btPublish,
          btnBuy, btnCancelDownload, btnDownload, btnGoVip, buyLayout, categoryPic, checkSelectAll,
          collapsingToolbar, commentLayout, coordinator, downloadLayout, etContent, imageLayout,
          indicator, ivPlay, ivPlay2, menuService, menuService2, menuServiceLayout,
          menuServiceLayout2, menuShare, menuShare2, noData, personCount, subscription, title,
          titleContent, titleContent2, titleLayout, titleLayout2, toolbar, topStatusBar,
          topStatusBar2, tvPrice, viewPager);
    }
    // id still holds the value from the failed lookup, since every break happens right after id is
    // set. getResourceName gives the full package:type/entry form, e.g.
    // "com.evbedor.baby:id/appbar" when appbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. Callers of
    // bind or inflate are not forced to catch it, and the failure surfaces wherever binding
    // happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
