/*
 * Binds the item_book_word_list layout: bind resolves six children by ID (a CheckBox, an ImageView
 * and four TextViews) and also exposes the LinearLayout root under a second public name. Each
 * inflate path ends in bind. The first absent child stops the scan and is named in the thrown
 * exception.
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

public final class ItemBookWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView play;

  /**
   * The root itself, not a child: bind fills it with the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView word;

  @NonNull
  public final TextView wordLever;

  /**
   * Private; reached only from bind once all six lookups succeed.
   */
  private ItemBookWordListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView desc, @NonNull ImageView play, @NonNull LinearLayout rootLayout,
      @NonNull TextView spell, @NonNull TextView word, @NonNull TextView wordLever) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.desc = desc;
    this.play = play;
    this.rootLayout = rootLayout;
    this.spell = spell;
    this.word = word;
    this.wordLever = wordLever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params with attachToRoot false, and the root is attached by hand
    // afterwards. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookWordListBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }

      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      ImageView play = ViewBindings.findChildViewById(rootView, R.id.play);
      if (play == null) {
        id = R.id.play;
        break missingId;
      }

      // A cast rather than a lookup, so it cannot add a missing-view failure. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      TextView spell = ViewBindings.findChildViewById(rootView, R.id.spell);
      if (spell == null) {
        id = R.id.spell;
        break missingId;
      }

      TextView word = ViewBindings.findChildViewById(rootView, R.id.word);
      if (word == null) {
        id = R.id.word;
        break missingId;
      }

      // Last lookup: a row missing only word_lever gets through checkBox, desc, play, spell and
      // word, then id becomes R.id.word_lever and the exception names it.
      TextView wordLever = ViewBindings.findChildViewById(rootView, R.id.word_lever);
      if (wordLever == null) {
        id = R.id.word_lever;
        break missingId;
      }

      return new ItemBookWordListBinding((LinearLayout) rootView, checkBox, desc, play, rootLayout,
          spell, word, wordLever);
    }
    // Reached only through a break, and each break assigns id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
