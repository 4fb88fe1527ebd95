/*
 * Turns the act_ai_article_follow_reading layout into a typed holder. Both inflate overloads end
 * in bind, which looks up eleven child views by id in a fixed order. It either builds the binding
 * from all of them or throws, naming the first id it could not find. The fields are final and set
 * only by the private constructor, so a binding exists only when every view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of act_ai_article_follow_reading, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActAiArticleFollowReadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView slowPlay;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvUploader;

  private ActAiArticleFollowReadingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout, @NonNull TextView btnRestart, @NonNull TextView btnStart, @NonNull RoundedImageView ivAvatar, @NonNull ImageView rank, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView slowPlay, @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback, @NonNull TextView tvDisclaimer, @NonNull TextView tvUploader) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRestart = btnRestart;
    this.btnStart = btnStart;
    this.ivAvatar = ivAvatar;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.slowPlay = slowPlay;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvDisclaimer = tvDisclaimer;
    this.tvUploader = tvUploader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiArticleFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params against, so
    // layout_ attributes on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiArticleFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The parent is still used to create the
    // root's layout params, but the view is added by hand below. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.act_ai_article_follow_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiArticleFollowReadingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the view that was absent, and the code after the block reports it.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type of the variable.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The layout id recycler_view becomes the field recyclerView, since underscore ids are
      // turned into camel case for field names.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups returned a view. A root of any other type than
      // LinearLayout throws ClassCastException here instead of the missing-id message.
      return new ActAiArticleFollowReadingBinding((LinearLayout) rootView, bottomLayout, btnRestart, btnStart, ivAvatar, rank, recyclerView, slowPlay, titleContent, titleGoback, tvDisclaimer, tvUploader);
    }
    // getResourceName turns the int into its full resource name, which goes into the message. For
    // example, if btnStart is the first view not found, the name ends in id/btnStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
