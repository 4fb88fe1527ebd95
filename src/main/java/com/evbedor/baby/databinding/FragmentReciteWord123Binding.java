/*
 * Gives typed access to the fragment_recite_word123 layout: a LinearLayout root and 19 required
 * children, which are layouts, text views, a RecyclerView and image views. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child by id in a fixed order and
 * calls the private constructor only after all 19 are found. As a result, every public field of a
 * returned instance is non-null, and any absent view aborts the whole bind with an exception.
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

public final class FragmentReciteWord123Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor. Because only bind calls that
   * constructor, a holder never exists with some of these views unresolved.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llSentence;

  @NonNull
  public final LinearLayout llWordSentence;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView sentenceCn;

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
  public final TextView tvWordSentence;

  @NonNull
  public final ImageView wordPic;

  @NonNull
  public final ImageView wordPlay;

  /**
   * wordPlay, wordPlay1 and wordPlay2 are separate ImageViews with distinct ids (word_play,
   * word_play1, word_play2), and each one is checked on its own in bind.
   */
  @NonNull
  public final ImageView wordPlay1;

  @NonNull
  public final ImageView wordPlay2;

  private FragmentReciteWord123Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llSentence, @NonNull LinearLayout llWordSentence,
      @NonNull TextView next, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlWord,
      @NonNull TextView sentenceCn, @NonNull TextView sentenceEn, @NonNull TextView showParse,
      @NonNull TextView tvMeaning, @NonNull TextView tvMeaning2, @NonNull TextView tvSpell,
      @NonNull TextView tvWord, @NonNull TextView tvWordSentence, @NonNull ImageView wordPic,
      @NonNull ImageView wordPlay, @NonNull ImageView wordPlay1, @NonNull ImageView wordPlay2) {
    this.rootView = rootView;
    this.llError = llError;
    this.llPicture = llPicture;
    this.llSentence = llSentence;
    this.llWordSentence = llWordSentence;
    this.next = next;
    this.recyclerView = recyclerView;
    this.rlWord = rlWord;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.showParse = showParse;
    this.tvMeaning = tvMeaning;
    this.tvMeaning2 = tvMeaning2;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
    this.tvWordSentence = tvWordSentence;
    this.wordPic = wordPic;
    this.wordPlay = wordPlay;
    this.wordPlay1 = wordPlay1;
    this.wordPlay2 = wordPlay2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReciteWord123Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container generates layout params for the root. The caller gets an
    // unattached view and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReciteWord123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when a parent
    // is given. Attaching happens on the next lines, so attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recite_word123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReciteWord123Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and can be reported below.
    int id;
    // Each break leaves this block, skipping the constructor call and falling through to the
    // exception code after it. The block's normal exit is the return at its end.
    missingId: {
      // The order of these assignments decides which id is reported. If ll_error and tv_word were
      // both absent, only ll_error would appear in the message.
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

      id = R.id.ll_sentence;
      LinearLayout llSentence = ViewBindings.findChildViewById(rootView, id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.ll_word_sentence;
      LinearLayout llWordSentence = ViewBindings.findChildViewById(rootView, id);
      if (llWordSentence == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The declared type is checked when the generic result is assigned. A view with id
      // recycler_view that is not a RecyclerView throws ClassCastException here rather than
      // breaking out.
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

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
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

      id = R.id.tv_word_sentence;
      TextView tvWordSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSentence == null) {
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

      // This is the last lookup. If word_play2 is the only absent view, the loop of checks reaches
      // here with id equal to R.id.word_play2, and that name is reported.
      id = R.id.word_play2;
      ImageView wordPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay2 == null) {
        break missingId;
      }

      // This is reached only when all 19 lookups returned non-null. The cast requires the layout
      // root itself to be a LinearLayout.
      return new FragmentReciteWord123Binding((LinearLayout) rootView, llError, llPicture,
          llSentence, llWordSentence, next, recyclerView, rlWord, sentenceCn, sentenceEn,
          showParse, tvMeaning, tvMeaning2, tvSpell, tvWord, tvWordSentence, wordPic, wordPlay,
          wordPlay1, wordPlay2);
    }
    // getResourceName yields the full "package:type/entry" form. A missing sr_layout-style entry
    // therefore appears as something like "<package>:id/tv_spell" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
