/*
 * Binds the article keyword item: inflate creates the RelativeLayout tree from
 * item_article_keywords and bind finds one CheckBox and four TextViews by id, constructing the
 * binding only when every one is present. Fields are final and assigned once in the private
 * constructor, so a binding always refers to the views of the single tree it was bound from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemArticleKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so its checked state can be read and changed directly without a cast.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  private ItemArticleKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView tvMeaning, @NonNull TextView tvPlay,
      @NonNull TextView tvSpell, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvMeaning = tvMeaning;
    this.tvPlay = tvPlay;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the RelativeLayout as the returned view for bind while still taking
    // layout params from parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleKeywordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, in the order checkbox, tv_meaning, tv_play, tv_spell,
    // tv_word, so breaking out reports the first of these that the layout lacks.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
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

      // Casting the root to RelativeLayout throws ClassCastException if the layout root has
      // another type, even when all children exist.
      return new ItemArticleKeywordsBinding((RelativeLayout) rootView, checkbox, tvMeaning, tvPlay,
          tvSpell, tvWord);
    }
    // The message carries the readable resource name of the missing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
