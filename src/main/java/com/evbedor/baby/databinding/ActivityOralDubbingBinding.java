/*
 * Binds the activity_oral_dubbing layout, whose root is a RelativeLayout, to typed fields for its
 * app bar, toolbars, images, counters, list and refresh container. inflate creates the tree and
 * passes its root to bind, which resolves each of the 25 child ids in turn and then builds the
 * binding through the private constructor. The fields are final and set once, so they always point
 * into the tree that was bound. Adding or removing a view in the layout means changing the field,
 * the constructor parameter, the lookup in bind and the final constructor call together, keeping
 * their order aligned.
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
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOralDubbingBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the bound tree. getRoot returns it, and it is the view the
   * lookups in bind search beneath.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RelativeLayout imageLayout;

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

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvChangeBook;

  @NonNull
  public final WaveDividerView waveDividerView;

  @NonNull
  public final LinearLayout works;

  /**
   * Called only from bind, once all lookups have returned non-null views. Parameters are
   * positional, and several share a type (TextView, LinearLayout, AppCompatImageView), so swapping
   * two of them in the call would still compile but would bind the wrong views.
   */
  private ActivityOralDubbingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull AppCompatImageView backgroundImage,
      @NonNull LinearLayout bottomLayout, @NonNull RoundedImageView categoryPic,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView commentCount,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView finishCount, @NonNull TextView grade,
      @NonNull RelativeLayout imageLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull TextView titleContent2,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2, @NonNull Toolbar toolbar,
      @NonNull View topStatusBar, @NonNull View topStatusBar2, @NonNull TextView tvChangeBook,
      @NonNull WaveDividerView waveDividerView, @NonNull LinearLayout works) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.backgroundImage = backgroundImage;
    this.bottomLayout = bottomLayout;
    this.categoryPic = categoryPic;
    this.collapsingToolbar = collapsingToolbar;
    this.commentCount = commentCount;
    this.coordinator = coordinator;
    this.finishCount = finishCount;
    this.grade = grade;
    this.imageLayout = imageLayout;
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
    this.waveDividerView = waveDividerView;
    this.works = works;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root is left detached with no container
   * layout params.
   */
  @NonNull
  public static ActivityOralDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root while still
    // using parent, when present, to create its layout params.
    View root = inflater.inflate(R.layout.activity_oral_dubbing, parent, false);
    // Attaching manually keeps root pointing at the inflated layout, so bind receives the
    // RelativeLayout and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order and returns a binding only when all of them
   * exist; the first missing id stops the search and is the only one reported.
   */
  @NonNull
  public static ActivityOralDubbingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end, so code
    // after the block runs only when id holds an unresolved view.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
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
      // back_btn2, title_content2, title_layout2 and top_status_bar2 are ids separate from their
      // unsuffixed partners, so the layout must contain both views of each pair.
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of a different class throws ClassCastException here
      // instead of returning null.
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

      id = R.id.tv_change_book;
      TextView tvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBook == null) {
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

      // The cast requires the root to be a RelativeLayout; with any other root type this line
      // throws ClassCastException even though every child was found.
      return new ActivityOralDubbingBinding((RelativeLayout) rootView, appbar, backBtn, backBtn2,
          backgroundImage, bottomLayout, categoryPic, collapsingToolbar, commentCount, coordinator,
          finishCount, grade, imageLayout, recyclerView, srLayout, title, titleContent,
          titleContent2, titleLayout, titleLayout2, toolbar, topStatusBar, topStatusBar2,
          tvChangeBook, waveDividerView, works);
    }
    // Builds the message from the resource name of the id left in id, in package:type/entry form,
    // so the failure points to the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
