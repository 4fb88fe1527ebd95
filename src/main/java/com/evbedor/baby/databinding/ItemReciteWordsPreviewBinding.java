/*
 * Binds the item_recite_words_preview layout, whose DrawableBackgroundConstraintLayout root
 * carries three text views. The root is exposed twice, through getRoot and through the bg field,
 * and both refer to the same object. inflate creates the layout and passes its root to bind, which
 * resolves the children by ID and throws on the first missing one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;

public final class ItemReciteWordsPreviewBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout bg;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvStatues;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, and reached only from bind once all three text views have been found.
   */
  private ItemReciteWordsPreviewBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull DrawableBackgroundConstraintLayout bg, @NonNull TextView tvMeaning,
      @NonNull TextView tvStatues, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvMeaning = tvMeaning;
    this.tvStatues = tvStatues;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params, and addView below attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recite_words_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordsPreviewBinding bind(@NonNull View rootView) {
    // bg is taken from the root itself rather than looked up by ID, so it can never be missing.
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // any ID is checked.
    DrawableBackgroundConstraintLayout bg = (DrawableBackgroundConstraintLayout) rootView;

    int id;
    // Checks run as tvMeaning, tvStatues, tvWord. For example, a missing tvStatues leaves id at
    // R.id.tvStatues, tvWord is never looked up, and the exception names tvStatues.
    missingId: {
      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvStatues;
      TextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemReciteWordsPreviewBinding((DrawableBackgroundConstraintLayout) rootView, bg,
          tvMeaning, tvStatues, tvWord);
    }
    // Converts the integer ID of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
