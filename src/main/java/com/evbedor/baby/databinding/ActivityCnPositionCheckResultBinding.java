/*
 * Turns the activity_cn_position_check_result layout into an object with nineteen typed view
 * fields. These include an app bar, a collapsing toolbar, a coordinator, a tab indicator, a
 * ViewPager, several texts and a no-data panel. inflate reads the layout and passes the root to
 * bind. bind resolves every id in a fixed order and builds the binding only if none is missing;
 * otherwise it throws with the name of the first absent id. The status bar is kept as a plain View
 * with no nested binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityCnPositionCheckResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's root element
   * must be one.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final ImageView backBtn;

  public final AppCompatImageView backgroundImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final PagerSlidingTabStrip indicator;

  public final LinearLayout layoutAuthorInfo;

  public final LinearLayout noData;

  public final TextView titleContent;

  public final LinearLayout titleLayout;

  public final Toolbar toolbar;

  /**
   * Held as a plain View, so any children inside the status bar have to be found through it by id.
   */
  public final View topStatusBar;

  public final TextView tvAuthor;

  public final TextView tvCharacter;

  public final TextView tvEdit;

  public final TextView tvGrade;

  public final TextView tvScore;

  public final TextView tvTitle;

  public final ViewPager viewPager;

  private ActivityCnPositionCheckResultBinding(RelativeLayout rootView, AppBarLayout appbar,
      ImageView backBtn, AppCompatImageView backgroundImage,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      PagerSlidingTabStrip indicator, LinearLayout layoutAuthorInfo, LinearLayout noData,
      TextView titleContent, LinearLayout titleLayout, Toolbar toolbar, View topStatusBar,
      TextView tvAuthor, TextView tvCharacter, TextView tvEdit, TextView tvGrade, TextView tvScore,
      TextView tvTitle, ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.indicator = indicator;
    this.layoutAuthorInfo = layoutAuthorInfo;
    this.noData = noData;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.tvAuthor = tvAuthor;
    this.tvCharacter = tvCharacter;
    this.tvEdit = tvEdit;
    this.tvGrade = tvGrade;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCnPositionCheckResultBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityCnPositionCheckResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. Adding by hand afterwards keeps layout params from the
    // parent and still hands bind the root itself.
    View root = inflater.inflate(R.layout.activity_cn_position_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCnPositionCheckResultBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null if none has the id,
      // which sends control to the error path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      // back_btn is read here as an ImageView. The lookup casts to the declared type, so the
      // layout's view must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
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

      id = R.id.layout_author_info;
      LinearLayout layoutAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorInfo == null) {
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
      // This is the androidx.appcompat Toolbar. The layout has to use that widget, not the
      // platform android.widget.Toolbar, or this assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The id here is viewPager, a separate resource entry from view_pager, so the layout must
      // declare the pager under this exact name.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Arguments follow the constructor's
      // parameter order; because many of them are TextViews, a swap would still compile and bind
      // the wrong view.
      return new ActivityCnPositionCheckResultBinding((RelativeLayout) rootView, appbar, backBtn,
          backgroundImage, collapsingToolbar, coordinator, indicator, layoutAuthorInfo, noData,
          titleContent, titleLayout, toolbar, topStatusBar, tvAuthor, tvCharacter, tvEdit, tvGrade,
          tvScore, tvTitle, viewPager);
    }
    // getResourceName yields the full package:type/entry name, so the exception message shows
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
