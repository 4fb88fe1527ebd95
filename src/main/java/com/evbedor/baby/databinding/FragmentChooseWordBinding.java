/*
 * Holds typed references to the LinearLayout root of the choose-word fragment layout and to
 * fourteen of its child views, so callers reach each view without their own id lookups. Both
 * inflate overloads build the tree from R.layout.fragment_choose_word and pass it to bind, which
 * also accepts a tree inflated elsewhere. bind resolves every child before it calls the private
 * constructor, so an instance exists only when all fourteen views were found; otherwise it throws.
 * The fields are final and set once.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentChooseWordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView showParse;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvMeaning2;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final ImageView wordPic;

  @NonNull
  public final ImageView wordPlay;

  @NonNull
  public final ImageView wordPlay1;

  /**
   * Private so that only bind creates instances, and only after it has rejected any missing child.
   */
  private FragmentChooseWordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull LinearLayout llPicture, @NonNull TextView next, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlWord, @NonNull TextView sentenceEn, @NonNull TextView showParse,
      @NonNull TextView tvMeaning, @NonNull TextView tvMeaning2, @NonNull TextView tvSpell,
      @NonNull TextView tvWord, @NonNull ImageView wordPic, @NonNull ImageView wordPlay,
      @NonNull ImageView wordPlay1) {
    this.rootView = rootView;
    this.llError = llError;
    this.llPicture = llPicture;
    this.next = next;
    this.recyclerView = recyclerView;
    this.rlWord = rlWord;
    this.sentenceEn = sentenceEn;
    this.showParse = showParse;
    this.tvMeaning = tvMeaning;
    this.tvMeaning2 = tvMeaning2;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
    this.wordPic = wordPic;
    this.wordPlay = wordPlay;
    this.wordPlay1 = wordPlay1;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast for
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentChooseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentChooseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With true it would return parent instead of the
    // layout root, and bind would search and cast the wrong view. Passing parent still lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_choose_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the fourteen children up in a fixed order, so when several are missing the exception
   * names only the first of them in that order. The lookups search only inside rootView.
   */
  @NonNull
  public static FragmentChooseWordBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.show_parse;
      TextView showParse = ViewBindings.findChildViewById(rootView, id);
      if (showParse == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_meaning2;
      TextView tvMeaning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning2 == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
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

      id = R.id.word_play1;
      ImageView wordPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentChooseWordBinding((LinearLayout) rootView, llError, llPicture, next,
          recyclerView, rlWord, sentenceEn, showParse, tvMeaning, tvMeaning2, tvSpell, tvWord,
          wordPic, wordPlay, wordPlay1);
    }
    // Turns the numeric id into its full name of the form package:id/entry. For example, if
    // tv_spell is absent, the first nine lookups succeed, the tenth breaks out, and the name ends
    // in id/tv_spell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
