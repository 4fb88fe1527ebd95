/*
 * Wraps the item_recite_word_practice_spell_word layout, whose root is itself a
 * DrawableBackgroundText and has no child lookups. bind checks the root for null, casts it and
 * stores it both as the root and as tvOption. inflate and the direct bind call both produce that
 * single-view binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemReciteWordPracticeSpellWordBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundText rootView;

  /**
   * tvOption is the root view itself, so text or background set through it changes the view that
   * getRoot returns.
   */
  @NonNull
  public final DrawableBackgroundText tvOption;

  private ItemReciteWordPracticeSpellWordBinding(@NonNull DrawableBackgroundText rootView,
      @NonNull DrawableBackgroundText tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public DrawableBackgroundText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the item root, which bind can cast to
    // DrawableBackgroundText. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recite_word_practice_spell_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because there are no children to look up. A null root
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast root fills both fields. A root of another type throws ClassCastException here.
    return new ItemReciteWordPracticeSpellWordBinding((DrawableBackgroundText) rootView,
        (DrawableBackgroundText) rootView);
  }
}
