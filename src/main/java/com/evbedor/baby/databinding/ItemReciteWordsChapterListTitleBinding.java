/*
 * Wraps the item_recite_words_chapter_list_title layout, whose root is itself a TextView with no
 * children to resolve, so bind only checks and casts the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemReciteWordsChapterListTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReciteWordsChapterListTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recite_words_chapter_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, since casting null never
    // fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ItemReciteWordsChapterListTitleBinding((TextView) rootView);
  }
}
