/*
 * Turns the fragment_word_play layout into an object whose public final fields hold its fifteen
 * required child views, found once by id. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each child in a fixed order and calls the private constructor only
 * when every lookup succeeds. The first missing id stops the lookups and is reported in a thrown
 * NullPointerException, so a binding that exists never holds a null view. getRoot hands back the
 * top LinearLayout for the caller to display or attach.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentWordPlayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts its argument to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView followBtn;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final ImageView playWord;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final ImageView sentencePlay;

  @NonNull
  public final TextView sentenceTitle;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView wordAdd;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final LinearLayout wordExtra;

  @NonNull
  public final ImageView wordPlay;

  /**
   * Private so that instances come only from bind, which has checked each argument for null first.
   */
  private FragmentWordPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView desc, @NonNull AppCompatImageView followBtn,
      @NonNull AppCompatImageView playRecord, @NonNull ImageView playWord,
      @NonNull TextView sentenceCn, @NonNull TextView sentenceEn, @NonNull ImageView sentencePlay,
      @NonNull TextView sentenceTitle, @NonNull TextView spell, @NonNull TextView tvScore,
      @NonNull ImageView wordAdd, @NonNull TextView wordContent, @NonNull LinearLayout wordExtra,
      @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.followBtn = followBtn;
    this.playRecord = playRecord;
    this.playWord = playWord;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.sentencePlay = sentencePlay;
    this.sentenceTitle = sentenceTitle;
    this.spell = spell;
    this.tvScore = tvScore;
    this.wordAdd = wordAdd;
    this.wordContent = wordContent;
    this.wordExtra = wordExtra;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and the
    // view is added by hand below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_word_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent by this point, so a failed lookup in bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWordPlayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every null lookup result breaks out of this labeled block, which skips the constructor call
    // and falls through to the code that builds the error message.
    missingId: {
      id = R.id.content;
      // Searches the views under rootView rather than rootView itself; the result type is inferred
      // from this variable, so a view with this id but another class throws a ClassCastException
      // instead of breaking out.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      AppCompatImageView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.play_record;
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_word;
      ImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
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

      id = R.id.sentence_play;
      ImageView sentencePlay = ViewBindings.findChildViewById(rootView, id);
      if (sentencePlay == null) {
        break missingId;
      }

      id = R.id.sentence_title;
      TextView sentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTitle == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.word_add;
      ImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_content;
      TextView wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_extra;
      LinearLayout wordExtra = ViewBindings.findChildViewById(rootView, id);
      if (wordExtra == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view.
      return new FragmentWordPlayBinding((LinearLayout) rootView, content, desc, followBtn,
          playRecord, playWord, sentenceCn, sentenceEn, sentencePlay, sentenceTitle, spell, tvScore,
          wordAdd, wordContent, wordExtra, wordPlay);
    }
    // Turns the failing id into its full resource name for the message. For example, R.id.spell
    // gives "com.evbedor.baby:id/spell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
