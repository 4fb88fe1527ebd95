/*
 * Binds the item_book_spell_result layout: a LinearLayout root with a CheckBox, an ImageView and a
 * TextView, each looked up by ID in bind. Every inflate path ends in bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookSpellResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isRight;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView word;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private ItemBookSpellResultBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isRight,
      @NonNull ImageView ivPlay, @NonNull TextView word) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.ivPlay = ivPlay;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSpellResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSpellResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent as the source of layout params. When attachToParent is true
    // the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_book_spell_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSpellResultBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // The generic lookup casts to CheckBox at this assignment, so a view of another type under
      // isRight throws ClassCastException rather than returning null.
      CheckBox isRight = ViewBindings.findChildViewById(rootView, R.id.isRight);
      if (isRight == null) {
        id = R.id.isRight;
        break missingId;
      }

      ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.ivPlay);
      if (ivPlay == null) {
        id = R.id.ivPlay;
        break missingId;
      }

      // Example: with isRight and ivPlay present but no word view, id ends as R.id.word and the
      // exception text names that resource.
      TextView word = ViewBindings.findChildViewById(rootView, R.id.word);
      if (word == null) {
        id = R.id.word;
        break missingId;
      }

      return new ItemBookSpellResultBinding((LinearLayout) rootView, isRight, ivPlay, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
