/*
 * Binds the item_book_sentence_error_list layout, whose LinearLayout root holds an ImageView and
 * three TextViews. bind resolves the four children in a fixed order and fails on the first one
 * that is absent. Both inflate methods route through bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookSentenceErrorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView word;

  @NonNull
  public final TextView wordDesc;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ItemBookSentenceErrorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView play,
      @NonNull TextView positionView, @NonNull TextView word, @NonNull TextView wordDesc) {
    this.rootView = rootView;
    this.play = play;
    this.positionView = positionView;
    this.word = word;
    this.wordDesc = wordDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSentenceErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSentenceErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout root, not parent, and parent only
    // lends its layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_book_sentence_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSentenceErrorListBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // Example: for a row lacking word_desc, the play, positionView and word views are found,
      // then id becomes R.id.word_desc and the exception message names that resource.
      ImageView play = ViewBindings.findChildViewById(rootView, R.id.play);
      if (play == null) {
        id = R.id.play;
        break missingId;
      }

      TextView positionView = ViewBindings.findChildViewById(rootView, R.id.positionView);
      if (positionView == null) {
        id = R.id.positionView;
        break missingId;
      }

      TextView word = ViewBindings.findChildViewById(rootView, R.id.word);
      if (word == null) {
        id = R.id.word;
        break missingId;
      }

      TextView wordDesc = ViewBindings.findChildViewById(rootView, R.id.word_desc);
      if (wordDesc == null) {
        id = R.id.word_desc;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemBookSentenceErrorListBinding((LinearLayout) rootView, play, positionView, word,
          wordDesc);
    }
    // Reached only through a break, and id is assigned before every break, so it is always set
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
