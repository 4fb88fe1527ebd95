/*
 * Binds 27 named child views of the activity_en_sync_test_unit layout, plus its RelativeLayout
 * root, to final fields. inflate turns that layout into a view tree and always finishes in bind,
 * optionally adding the root to a parent first. bind walks the ids in a fixed order, from appbar
 * to works. It returns a holder only when every lookup finds a view. Otherwise it throws, naming
 * the first id that had no view. Several views come in pairs under ids ending in 2, and each pair
 * member is its own field and its own lookup. The private constructor only stores references, so
 * the fields never change after bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEnSyncTestUnitBinding implements ViewBinding {
  /**
   * Receives the view passed to bind after a cast to RelativeLayout. The layout's top element must
   * be a RelativeLayout, or bind throws ClassCastException instead of returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * backBtn and backBtn2 are separate views under ids back_btn and back_btn2; bind needs both, so
   * the layout must contain each.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView grade;

  /**
   * A RelativeLayout found by the id image_layout, separate from the root view held in rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final AudioStateImageView ivAudio;

  /**
   * Paired with ivAudio. Both are AudioStateImageView lookups, under iv_audio and iv_audio2, and
   * both are required.
   */
  @NonNull
  public final AudioStateImageView ivAudio2;

  @NonNull
  public final ImageView ivShare;

  /**
   * Paired with ivShare under iv_share2; both are plain ImageView fields.
   */
  @NonNull
  public final ImageView ivShare2;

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
   * Typed as plain View, so any widget class under top_status_bar satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvChangeBook;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final WaveDividerView waveDividerView;

  @NonNull
  public final LinearLayout works;

  private ActivityEnSyncTestUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull AppCompatImageView backgroundImage,
      @NonNull RoundedImageView categoryPic, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView grade,
      @NonNull RelativeLayout imageLayout, @NonNull AudioStateImageView ivAudio,
      @NonNull AudioStateImageView ivAudio2, @NonNull ImageView ivShare,
      @NonNull ImageView ivShare2, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2,
      @NonNull Toolbar toolbar, @NonNull View topStatusBar, @NonNull View topStatusBar2,
      @NonNull TextView tvChangeBook, @NonNull TextView tvItemTitle,
      @NonNull WaveDividerView waveDividerView, @NonNull LinearLayout works) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.categoryPic = categoryPic;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.grade = grade;
    this.imageLayout = imageLayout;
    this.ivAudio = ivAudio;
    this.ivAudio2 = ivAudio2;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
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
    this.tvChangeBook = tvChangeBook;
    this.tvItemTitle = tvItemTitle;
    this.waveDividerView = waveDividerView;
    this.works = works;
  }

  /**
   * Returns the root stored at construction. Each call returns that same object, not a fresh
   * lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params are built for the root element's layout
    // attributes. Use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout params, and any attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.activity_en_sync_test_unit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Any failure in bind then comes after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnSyncTestUnitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
    // Example: if all views up to title_content exist but title_content2 is missing, id is
    // R.id.title_content2 at the throw.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no descendant has the id. A view of the wrong class
      // under that id fails this assignment with ClassCastException rather than taking the
      // missing-id path.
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

      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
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

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      AudioStateImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio2;
      AudioStateImageView ivAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio2 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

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
      // Both status-bar lookups assign to View, so unlike typed fields they cannot fail on a class
      // mismatch, only on absence.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.top_status_bar2;
      View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar2 == null) {
        break missingId;
      }

      id = R.id.tv_change_book;
      TextView tvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBook == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.waveDividerView;
      WaveDividerView waveDividerView = ViewBindings.findChildViewById(rootView, id);
      if (waveDividerView == null) {
        break missingId;
      }

      id = R.id.works;
      LinearLayout works = ViewBindings.findChildViewById(rootView, id);
      if (works == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root cast is the only step left that can
      // throw.
      return new ActivityEnSyncTestUnitBinding((RelativeLayout) rootView, appbar, backBtn, backBtn2,
          backgroundImage, categoryPic, collapsingToolbar, coordinator, grade, imageLayout, ivAudio,
          ivAudio2, ivShare, ivShare2, recyclerView, srLayout, title, titleContent, titleContent2,
          titleLayout, titleLayout2, toolbar, topStatusBar, topStatusBar2, tvChangeBook, tvItemTitle,
          waveDividerView, works);
    }
    // getResourceName yields the full package:type/entry name, for example
    // com.evbedor.baby:id/works, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that lacks a required view surfaces at the
    // caller's bind or inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
