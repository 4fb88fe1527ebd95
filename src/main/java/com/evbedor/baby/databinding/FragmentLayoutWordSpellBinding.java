/*
 * Binds thirteen child views of the fragment_layout_word_spell layout, under a LinearLayout root,
 * to public final fields. Among them are an androidx GridLayout and a FlowLayout from
 * org.apmem.tools.layouts. Callers get a binding from inflate, which builds the tree and hands it
 * on, or from bind on an existing tree. bind looks the ids up in the listed order and returns only
 * once all are found. The first missing id raises a NullPointerException carrying its resource
 * name.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentLayoutWordSpellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorMsg;

  @NonNull
  public final LinearLayout errorNext;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView next2;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView wordMeaning;

  @NonNull
  public final TextView wordOut;

  @NonNull
  public final TextView wordRight;

  @NonNull
  public final FlowLayout wordSpelling;

  /**
   * Private, so a binding is only ever created by bind with all thirteen views present.
   */
  private FragmentLayoutWordSpellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorMsg, @NonNull LinearLayout errorNext,
      @NonNull GridLayout gridLayout, @NonNull ImageView ivPlay, @NonNull TextView next,
      @NonNull TextView next2, @NonNull TextView replay, @NonNull TextView tvPhonetic,
      @NonNull TextView tvResult, @NonNull TextView wordMeaning, @NonNull TextView wordOut,
      @NonNull TextView wordRight, @NonNull FlowLayout wordSpelling) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.errorNext = errorNext;
    this.gridLayout = gridLayout;
    this.ivPlay = ivPlay;
    this.next = next;
    this.next2 = next2;
    this.replay = replay;
    this.tvPhonetic = tvPhonetic;
    this.tvResult = tvResult;
    this.wordMeaning = wordMeaning;
    this.wordOut = wordOut;
    this.wordRight = wordRight;
    this.wordSpelling = wordSpelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When requested, the addView below does that, and
    // both cases then reach bind with the same detached-or-attached tree.
    View root = inflater.inflate(R.layout.fragment_layout_word_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_msg;
      LinearLayout errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_next;
      LinearLayout errorNext = ViewBindings.findChildViewById(rootView, id);
      if (errorNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      // The typed lookup casts to the assignment's type. A view of another class at this id fails
      // with ClassCastException before the null check.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next2;
      TextView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tvPhonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.word_meaning;
      TextView wordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (wordMeaning == null) {
        break missingId;
      }

      id = R.id.word_out;
      TextView wordOut = ViewBindings.findChildViewById(rootView, id);
      if (wordOut == null) {
        break missingId;
      }

      id = R.id.word_right;
      TextView wordRight = ViewBindings.findChildViewById(rootView, id);
      if (wordRight == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      FlowLayout wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new FragmentLayoutWordSpellBinding((LinearLayout) rootView, errorMsg, errorNext,
          gridLayout, ivPlay, next, next2, replay, tvPhonetic, tvResult, wordMeaning, wordOut,
          wordRight, wordSpelling);
    }
    // Only reached through a break. For example, if next is found but next2 is not, id holds
    // R.id.next2, the ids from replay onward are never looked up, and the message names next2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
