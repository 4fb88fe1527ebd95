/*
 * Holds typed references to the eleven id-bearing views of the activity_diandu_home layout under
 * its LinearLayout root. Both inflate overloads end in bind, which looks up each id in a fixed
 * order. bind then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Callers install getRoot as the content view and reach child views
 * through the public final fields, none of which change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of activity_diandu_home, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActivityDianduHomeBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final RelativeLayout rlWordVideo;

  @NonNull
  public final TextView tvClickDown;

  @NonNull
  public final TextView tvDianduUnitname;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvMainTitle;

  private ActivityDianduHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg, @NonNull RelativeLayout rlProject, @NonNull RelativeLayout rlSync, @NonNull RelativeLayout rlVip, @NonNull RelativeLayout rlWord, @NonNull RelativeLayout rlWordVideo, @NonNull TextView tvClickDown, @NonNull TextView tvDianduUnitname, @NonNull TextView tvGoVip, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.rlProject = rlProject;
    this.rlSync = rlSync;
    this.rlVip = rlVip;
    this.rlWord = rlWord;
    this.rlWordVideo = rlWordVideo;
    this.tvClickDown = tvClickDown;
    this.tvDianduUnitname = tvDianduUnitname;
    this.tvGoVip = tvGoVip;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDianduHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDianduHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_diandu_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDianduHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every lookup leaves this labeled block on its first null and skips the rest; falling out of
    // the block therefore always means some view was absent.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; assigning to the typed local casts the result, so a view with this id but another type
      // throws ClassCastException instead.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_project;
      RelativeLayout rlProject = ViewBindings.findChildViewById(rootView, id);
      if (rlProject == null) {
        break missingId;
      }

      // Example: if the layout has iv_back, iv_bg and rl_project but no rl_sync, id is
      // R.id.rl_sync when the break fires, and the exception names rl_sync rather than any later
      // view.
      id = R.id.rl_sync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.rl_word_video;
      RelativeLayout rlWordVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlWordVideo == null) {
        break missingId;
      }

      id = R.id.tv_click_down;
      TextView tvClickDown = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDown == null) {
        break missingId;
      }

      id = R.id.tv_diandu_unitname;
      TextView tvDianduUnitname = ViewBindings.findChildViewById(rootView, id);
      if (tvDianduUnitname == null) {
        break missingId;
      }

      id = R.id.tv_go_vip;
      TextView tvGoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVip == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast still requires the layout's
      // root element to be a LinearLayout.
      return new ActivityDianduHomeBinding((LinearLayout) rootView, ivBack, ivBg, rlProject, rlSync, rlVip, rlWord, rlWordVideo, tvClickDown, tvDianduUnitname, tvGoVip, tvMainTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout lacking one of these ids never yields a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
