/*
 * Binds the item_recite_words_chapter_list layout, whose DrawableBackgroundConstraintLayout root
 * holds a Group, three star images and four text views, each exposed as a final field. inflate
 * creates the layout and hands its root to bind. bind resolves each child by ID in a fixed order
 * and throws on the first one it cannot find. A caller that already holds an inflated item view
 * can call bind directly and skip inflation.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;

public final class ItemReciteWordsChapterListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the custom layout class rather than View.
   */
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final Group groupStar;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final AppCompatTextView tvStatues;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Only bind calls this, after confirming that all eight children are non-null.
   */
  private ItemReciteWordsChapterListBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull Group groupStar, @NonNull AppCompatImageView ivStar1,
      @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3,
      @NonNull TextView tvName, @NonNull TextView tvReview, @NonNull AppCompatTextView tvStatues,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.groupStar = groupStar;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.tvName = tvName;
    this.tvReview = tvReview;
    this.tvStatues = tvStatues;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordsChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching waits for addView below.
    // Inflating attached would return the parent rather than this item's root.
    View root = inflater.inflate(R.layout.item_recite_words_chapter_list, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordsChapterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as groupStar, the three stars, then the text views. For example, if ivStar2 is
    // absent, the check after its lookup breaks out with id still set to R.id.ivStar2, and the
    // later views are never looked up.
    missingId: {
      id = R.id.groupStar;
      // The generic result is cast at assignment, so a view with this ID but of another class
      // throws ClassCastException rather than reaching the null check.
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvStatues;
      AppCompatTextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // A root that is not a DrawableBackgroundConstraintLayout throws ClassCastException here,
      // after all the lookups succeed.
      return new ItemReciteWordsChapterListBinding((DrawableBackgroundConstraintLayout) rootView,
          groupStar, ivStar1, ivStar2, ivStar3, tvName, tvReview, tvStatues, tvWordCount);
    }
    // Converts the integer ID left from the failing step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
