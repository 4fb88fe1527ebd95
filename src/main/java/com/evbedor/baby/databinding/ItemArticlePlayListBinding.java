/*
 * Binds the article play list item: inflate builds the RelativeLayout tree from
 * item_article_play_list and bind requires two children, an AppCompatImageView with id iv_playing
 * and a TextView with id tv_play_title. The binding is constructed only when both are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemArticlePlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so a view of a plain ImageView type under this id still passes
   * the lookup but fails at the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivPlaying;

  @NonNull
  public final TextView tvPlayTitle;

  private ItemArticlePlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPlaying, @NonNull TextView tvPlayTitle) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.tvPlayTitle = tvPlayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, must come back for bind, hence attach false with a manual
    // addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePlayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_playing is checked before tv_play_title; if both are missing, the error names iv_playing.
    missingId: {
      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after both children are found.
      return new ItemArticlePlayListBinding((RelativeLayout) rootView, ivPlaying, tvPlayTitle);
    }
    // getResourceName gives the id in readable package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
