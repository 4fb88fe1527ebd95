/*
 * Wraps the keyword row layout, whose RelativeLayout root holds a check box and four text views,
 * so callers reach each child through a typed field instead of repeated id lookups. Callers either
 * use inflate, which builds the view tree from the layout and hands it to bind, or call bind
 * directly on a tree that already exists, such as a recycled row. bind resolves all five children
 * at once and fails straight away if any of them is absent, so every public field of a returned
 * binding holds a view.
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

public final class LvAdContentItemKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private LvAdContentItemKeywordsBinding(@NonNull RelativeLayout rootView,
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
  public static LvAdContentItemKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout params
    // that the layout file gives its root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdContentItemKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when a parent is given keeps the returned view as the layout root
    // rather than the parent. The parent only shapes the root's layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.lv_ad_content_item_keywords, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdContentItemKeywordsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order written. For example, if both tv_play and tv_word are absent,
    // id still holds tv_play when the break runs, so only tv_play is reported.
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

      // Even when all five children are found, this cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LvAdContentItemKeywordsBinding((RelativeLayout) rootView, checkbox, tvMeaning,
          tvPlay, tvSpell, tvWord);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
