/*
 * Holds typed references to the views of the item_p_book_sentence layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind finds each
 * required child by id in a fixed order, casts the root to LinearLayout and passes everything to
 * the private constructor. A missing child ends in an exception naming its id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPBookSentenceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same LinearLayout into the public rootView
   * field, so both name one object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final ImageView playWord;

  @NonNull
  public final RelativeLayout rlPlay;

  /**
   * Public alias of the root: unlike the other public fields, it is not found by id but is the
   * root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvScore;

  private ItemPBookSentenceBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView playRecord,
      @NonNull ImageView playWord, @NonNull RelativeLayout rlPlay, @NonNull LinearLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textCn,
      @NonNull TextView textEn, @NonNull TextView tvNoScore, @NonNull TextView tvScore) {
    this.root = root;
    this.playRecord = playRecord;
    this.playWord = playWord;
    this.rlPlay = rlPlay;
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvNoScore = tvNoScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPBookSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPBookSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand if asked; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_p_book_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPBookSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the first id that was not found,
    // checked in the order written here.
    missingId: {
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

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      // Named rootView1 because the parameter already uses rootView; the cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root appears twice in this call: cast again for the private root, and as rootView1 for
      // the public field.
      return new ItemPBookSentenceBinding((LinearLayout) rootView, playRecord, playWord, rlPlay,
          rootView1, text1, text2, textCn, textEn, tvNoScore, tvScore);
    }
    // Example: if tv_score is the only absent view, every earlier lookup passes and the message
    // ends with the full resource name of tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
