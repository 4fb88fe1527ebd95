/*
 * Keeps typed, final references to the views of layout fragment_spell_word under its LinearLayout
 * root. The inflate overloads inflate that layout and hand the root to bind. bind looks up 13 ids
 * in a fixed order and wraps the views with ids error_layout and right_layout in their own binding
 * objects. It then either builds the object through the private constructor or throws an error
 * naming the first missing id.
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

public final class FragmentSpellWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  /**
   * Typed as the androidx GridLayout, not android.widget.GridLayout; the lookup result is cast to
   * this type, so a view of the other class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView next;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final TextView showParse;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView wordMeaning;

  @NonNull
  public final ImageView wordPic;

  @NonNull
  public final ImageView wordPlay;

  /**
   * A separate view from wordPlay, with its own id word_play2; bind requires both.
   */
  @NonNull
  public final ImageView wordPlay2;

  /**
   * Typed as the org.apmem FlowLayout, so the view with id word_spelling must be that class or
   * bind fails on the cast.
   */
  @NonNull
  public final FlowLayout wordSpelling;

  private FragmentSpellWordBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull GridLayout gridLayout,
      @NonNull LinearLayout llError, @NonNull TextView next,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull TextView showParse,
      @NonNull TextView spell, @NonNull TextView wordMeaning, @NonNull ImageView wordPic,
      @NonNull ImageView wordPlay, @NonNull ImageView wordPlay2, @NonNull FlowLayout wordSpelling) {
    this.rootView = rootView;
    this.answer = answer;
    this.errorLayout = errorLayout;
    this.gridLayout = gridLayout;
    this.llError = llError;
    this.next = next;
    this.rightLayout = rightLayout;
    this.showParse = showParse;
    this.spell = spell;
    this.wordMeaning = wordMeaning;
    this.wordPic = wordPic;
    this.wordPlay = wordPlay;
    this.wordPlay2 = wordPlay2;
    this.wordSpelling = wordSpelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for the root's layout params; attaching happens below so that bind
    // receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_spell_word, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all 13 ids with matching view classes.
   */
  @NonNull
  public static FragmentSpellWordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    // Each failed check breaks here with id still naming that view. For example, if gridLayout and
    // word_pic are both missing, the error names gridLayout, because it is checked third.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      // This id is spelled gridLayout, unlike the snake_case ids around it, and the layout must
      // use that exact name.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      // The right_layout view is wrapped as soon as it is found, the same way as error_layout
      // above.
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.show_parse;
      TextView showParse = ViewBindings.findChildViewById(rootView, id);
      if (showParse == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.word_meaning;
      TextView wordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (wordMeaning == null) {
        break missingId;
      }

      id = R.id.word_pic;
      ImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_play2;
      ImageView wordPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay2 == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      FlowLayout wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 13 lookups pass.
      return new FragmentSpellWordBinding((LinearLayout) rootView, answer, binding_errorLayout,
          gridLayout, llError, next, binding_rightLayout, showParse, spell, wordMeaning, wordPic,
          wordPlay, wordPlay2, wordSpelling);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
