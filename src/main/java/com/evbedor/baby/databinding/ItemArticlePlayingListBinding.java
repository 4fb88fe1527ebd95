/*
 * Binds the article playing list item: inflate creates the LinearLayout tree from
 * item_article_playing_list and bind requires three children, a plain View filler, an
 * AudioStateImageView and a TextView title. All three must be present before the binding is built,
 * so each field is non-null once a binding exists; a missing one raises a NullPointerException
 * carrying its id name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;

public final class ItemArticlePlayingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View filler;

  /**
   * Typed as the app's AudioStateImageView, so that class's own methods are callable without a
   * cast, and a view of another type under iv_play fails at this assignment.
   */
  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final TextView title;

  private ItemArticlePlayingListBinding(@NonNull LinearLayout rootView, @NonNull View filler,
      @NonNull AudioStateImageView ivPlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.filler = filler;
    this.ivPlay = ivPlay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePlayingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePlayingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated LinearLayout rather than parent, which bind needs; parent
    // is attached by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_playing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePlayingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run filler, iv_play, title, with id set before each, so the error always names the
    // first absent view in that order.
    missingId: {
      id = R.id.filler;
      View filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type, even with all children present.
      return new ItemArticlePlayingListBinding((LinearLayout) rootView, filler, ivPlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
