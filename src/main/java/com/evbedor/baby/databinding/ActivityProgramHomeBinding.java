/*
 * Holds typed references to the views of the activity_program_home layout, so callers can reach
 * them without repeated ID lookups. A caller gets an instance either through inflate, which builds
 * the layout from its resource and passes the new root to bind, or by calling bind on a view tree
 * that is already inflated. bind looks up each required child by ID in a fixed order. It builds
 * the binding only when every child is found; otherwise it throws, naming the first missing ID.
 * All fields are final, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * Every public view field is non-null in any instance, because the private constructor is called
 * only from bind, after every lookup has succeeded.
 */
public final class ActivityProgramHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores this same object both here and in
   * rootView, so the two fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout bottomDownload;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView downloadClick;

  @NonNull
  public final TextView hits;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareProgram;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView wordsNotebookProgram;

  private ActivityProgramHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout bottomDownload, @NonNull TextView chapter,
      @NonNull CheckBox checkBox, @NonNull TextView close, @NonNull TextView downloadClick,
      @NonNull TextView hits, @NonNull ImageView image, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AudioStateImageView ivPlay, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout rootView,
      @NonNull TextView shareProgram, @NonNull TextView title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull RelativeLayout topView,
      @NonNull ViewPager viewPager, @NonNull TextView wordsNotebookProgram) {
    this.rootView_ = rootView_;
    this.bottomDownload = bottomDownload;
    this.chapter = chapter;
    this.checkBox = checkBox;
    this.close = close;
    this.downloadClick = downloadClick;
    this.hits = hits;
    this.image = image;
    this.indicator = indicator;
    this.ivPlay = ivPlay;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.rootView = rootView;
    this.shareProgram = shareProgram;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topView = topView;
    this.viewPager = viewPager;
    this.wordsNotebookProgram = wordsNotebookProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root element's parent-dependent layout parameters are not
   * applied. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityProgramHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is done below with addView, because an
    // inflate that attaches returns the parent rather than the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_program_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view tree whose root is a LinearLayout and which contains every required ID. A root
   * of any other type fails with ClassCastException at the cast.
   */
  @NonNull
  public static ActivityProgramHomeBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched for. When the block is left by break,
    // it therefore names the view that was not found.
    int id;
    // Every null lookup breaks out of this labeled block, so only a pass in which every view is
    // present reaches the return inside it. Example: if chapter is missing, bottom_download is
    // found first, then id becomes R.id.chapter and the break skips the rest. The code after the
    // block reports chapter, even if later views are missing as well.
    missingId: {
      id = R.id.bottom_download;
      RelativeLayout bottomDownload = ViewBindings.findChildViewById(rootView, id);
      if (bottomDownload == null) {
        break missingId;
      }

      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = ViewBindings.findChildViewById(rootView, id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      // The root is obtained by a cast rather than a lookup, so it needs no null check.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.share_program;
      TextView shareProgram = ViewBindings.findChildViewById(rootView, id);
      if (shareProgram == null) {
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

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.words_notebook_program;
      TextView wordsNotebookProgram = ViewBindings.findChildViewById(rootView, id);
      if (wordsNotebookProgram == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView_ for getRoot, and once as the public rootView
      // field.
      return new ActivityProgramHomeBinding((LinearLayout) rootView, bottomDownload, chapter,
          checkBox, close, downloadClick, hits, image, indicator, ivPlay, layoutAppbar,
          layoutCoordinator, rootView_, shareProgram, title, titleContent, titleGoback, topView,
          viewPager, wordsNotebookProgram);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller never receives a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
