/*
 * Binds the item_phonemes layout, rooted at a RelativeLayout, to nine typed references: three
 * LinearLayout containers, two AnimationImageView children and four TextViews. Each inflate
 * overload delegates to bind, which resolves the children in declaration order and builds the
 * binding only after all nine are found. The fields are final and assigned once in the private
 * constructor, so a binding refers to one view tree for its whole life and keeps no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemPhonemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * findChildViewById is generic, so the cast to AnimationImageView happens at the assignment in
   * bind. A play_word view of another class fails there with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final AnimationImageView playWord;

  @NonNull
  public final AnimationImageView playWordSelf;

  @NonNull
  public final TextView point;

  @NonNull
  public final LinearLayout rightSpell;

  @NonNull
  public final LinearLayout selfSpell;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvSpellSelf;

  @NonNull
  public final TextView word;

  private ItemPhonemesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull AnimationImageView playWord, @NonNull AnimationImageView playWordSelf,
      @NonNull TextView point, @NonNull LinearLayout rightSpell, @NonNull LinearLayout selfSpell,
      @NonNull TextView tvSpell, @NonNull TextView tvSpellSelf, @NonNull TextView word) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.playWord = playWord;
    this.playWordSelf = playWordSelf;
    this.point = point;
    this.rightSpell = rightSpell;
    this.selfSpell = selfSpell;
    this.tvSpell = tvSpell;
    this.tvSpellSelf = tvSpellSelf;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, so parent only shapes the layout params. Attachment,
    // when requested, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phonemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonemesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.play_word;
      AnimationImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.play_word_self;
      AnimationImageView playWordSelf = ViewBindings.findChildViewById(rootView, id);
      if (playWordSelf == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.right_spell;
      LinearLayout rightSpell = ViewBindings.findChildViewById(rootView, id);
      if (rightSpell == null) {
        break missingId;
      }

      id = R.id.self_spell;
      LinearLayout selfSpell = ViewBindings.findChildViewById(rootView, id);
      if (selfSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell_self;
      TextView tvSpellSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellSelf == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the RelativeLayout cast on the root comes
      // last, so a missing child is reported before a wrong root type.
      return new ItemPhonemesBinding((RelativeLayout) rootView, itemLayout, playWord, playWordSelf,
          point, rightSpell, selfSpell, tvSpell, tvSpellSelf, word);
    }
    // For example, if item_layout through point are found and right_spell is not, id is
    // right_spell and the message names it. getResourceName throws Resources.NotFoundException if
    // the root's Resources cannot resolve that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
