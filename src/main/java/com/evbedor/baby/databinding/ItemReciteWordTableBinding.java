/*
 * Holds typed references to the eleven child views of the item_recite_word_table layout and to its
 * ConstraintLayout root, so callers reach them through fields instead of repeated ID lookups.
 * Either inflate overload creates the layout and passes its root to bind, which resolves every
 * child by ID and builds the instance. bind can also be called directly on an item view inflated
 * elsewhere. All fields are final, so one instance points at one view tree for its whole life.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemReciteWordTableBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimationImageView ivVoice;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout linTag;

  @NonNull
  public final DrawableBackgroundText tvMark;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSoundMark;

  @NonNull
  public final DrawableBackgroundText tvStatus;

  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ItemReciteWordTableBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AnimationImageView ivVoice, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayout linTag, @NonNull DrawableBackgroundText tvMark,
      @NonNull TextView tvMeaning, @NonNull TextView tvSoundMark,
      @NonNull DrawableBackgroundText tvStatus, @NonNull DrawableBackgroundText tvTag1,
      @NonNull DrawableBackgroundText tvTag2, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivVoice = ivVoice;
    this.layout1 = layout1;
    this.linTag = linTag;
    this.tvMark = tvMark;
    this.tvMeaning = tvMeaning;
    this.tvSoundMark = tvSoundMark;
    this.tvStatus = tvStatus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag fixed to false, so a given parent only supplies layout params
    // for the root. Inflating attached would return the parent instead of this item's root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_recite_word_table, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordTableBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a failed lookup the code below the labelled
    // block knows which view was missing.
    int id;
    // Lookups run in layout order. The first null breaks past the return, so only the first absent
    // view is reported even if several are missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      // findChildViewById's generic result is cast at assignment, so a view with this ID but of
      // another class throws ClassCastException instead of breaking out.
      AnimationImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.linTag;
      LinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
      if (linTag == null) {
        break missingId;
      }

      id = R.id.tvMark;
      DrawableBackgroundText tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvSoundMark;
      TextView tvSoundMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundMark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      DrawableBackgroundText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new ItemReciteWordTableBinding((ConstraintLayout) rootView, divider, ivVoice, layout1,
          linTag, tvMark, tvMeaning, tvSoundMark, tvStatus, tvTag1, tvTag2, tvWord);
    }
    // getResourceName turns the integer ID into a readable name. For example, if only tvWord is
    // absent, id still holds R.id.tvWord from the last step, and the message ends in id/tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
