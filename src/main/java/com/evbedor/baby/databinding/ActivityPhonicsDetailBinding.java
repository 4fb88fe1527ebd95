/*
 * Wraps the activity_phonics_detail layout, whose ConstraintLayout root holds three image views,
 * two text views, a BookViewPager and an included status bar. The inflate overloads create the
 * tree and defer to bind, which checks each required ID in turn. bind then wraps the status bar
 * view in its own TopStatusBarBinding, so callers reach that part through a nested binding rather
 * than a raw view. A missing ID ends bind with a NullPointerException carrying the ID's resource
 * name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityPhonicsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animRightBackground;

  @NonNull
  public final AppCompatImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Unlike the other fields, this holds a nested binding built from the view with ID status_bar,
   * not the view itself.
   */
  @NonNull
  public final TopStatusBarBinding statusBar;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatTextView titleIndex;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so it is reached only from bind after all lookups succeed. Three parameters are
   * AppCompatImageView, so their order must match the call in bind.
   */
  private ActivityPhonicsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animRightBackground, @NonNull AppCompatImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull TopStatusBarBinding statusBar,
      @NonNull TextView titleContent, @NonNull AppCompatTextView titleIndex,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.statusBar = statusBar;
    this.titleContent = titleContent;
    this.titleIndex = titleIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // The parent only supplies LayoutParams, and addView below does the attaching; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phonics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonicsDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names the missing view.
    int id;
    missingId: {
      id = R.id.anim_right_background;
      AppCompatImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      AppCompatImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Looked up as a plain View, so no class check applies to the included layout's root here.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If title_content or a later ID
      // is missing, this nested binding is simply discarded with the other locals.
      TopStatusBarBinding binding_statusBar = TopStatusBarBinding.bind(statusBar);

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_index;
      AppCompatTextView titleIndex = ViewBindings.findChildViewById(rootView, id);
      if (titleIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Assigned to the project's BookViewPager type. A view with this ID of another class throws
      // ClassCastException here instead of falling through to the missing-view path.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityPhonicsDetailBinding((ConstraintLayout) rootView, animRightBackground,
          animRightIcon, backBtn, binding_statusBar, titleContent, titleIndex, viewPager);
    }
    // Example: with every ID present except view_pager, id holds R.id.view_pager when the block is
    // left. The message ends with its resource name, of the form package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
