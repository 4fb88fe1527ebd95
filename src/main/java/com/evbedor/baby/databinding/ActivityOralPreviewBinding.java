/*
 * Gives typed access to the views of the activity_oral_preview layout. inflate creates the tree
 * and passes it to bind, bind finds ten required descendants by id, and the private constructor
 * stores them. The tree's top view is kept twice: privately for getRoot and as the public rootView
 * field, both the same LinearLayout object. A missing view aborts binding with an exception naming
 * its id, so a returned instance has no null fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOralPreviewBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field.
   */
  private final LinearLayout rootLayout;

  public final RelativeLayout bottomLayout;

  public final TextView btnStart;

  public final RoundedImageView ivAvatar;

  public final AppCompatImageView rank;

  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it with the root passed in, so it is identical to getRoot().
   */
  public final LinearLayout rootView;

  public final AppCompatImageView slowPlay;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final TextView tvDisclaimer;

  public final TextView tvUploader;

  private ActivityOralPreviewBinding(LinearLayout rootLayout, RelativeLayout bottomLayout,
      TextView btnStart, RoundedImageView ivAvatar, AppCompatImageView rank,
      RecyclerView recyclerView, LinearLayout rootView, AppCompatImageView slowPlay,
      TextView titleContent, AppCompatImageView titleGoback, TextView tvDisclaimer,
      TextView tvUploader) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.btnStart = btnStart;
    this.ivAvatar = ivAvatar;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.slowPlay = slowPlay;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvDisclaimer = tvDisclaimer;
    this.tvUploader = tvUploader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ActivityOralPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params; attaching happens in addView, so
   * attachToParent true with a null parent fails there.
   */
  public static ActivityOralPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oral_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked top to bottom, and the first missing one decides the error message, because id
   * keeps that value after the break.
   */
  public static ActivityOralPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // RoundedImageView comes from an external library; the view under ivAvatar must be that
      // class or the assignment throws ClassCastException.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs after recycler_view is found but before slow_play is checked, so a root
      // that is not a LinearLayout fails here with ClassCastException even if later ids are
      // missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.slow_play;
      AppCompatImageView slowPlay = ViewBindings.findChildViewById(rootView, id);
      if (slowPlay == null) {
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

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvUploader;
      TextView tvUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvUploader == null) {
        break missingId;
      }

      // The root appears twice in the argument list, as rootLayout and as rootView2, and both
      // refer to one object.
      return new ActivityOralPreviewBinding((LinearLayout) rootView, bottomLayout, btnStart,
          ivAvatar, rank, recyclerView, rootView2, slowPlay, titleContent, titleGoback, tvDisclaimer,
          tvUploader);
    }
    // If, say, every view up to title_goback exists but tvDisclaimer is absent, id still holds
    // R.id.tvDisclaimer and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
