/*
 * Maps the fragment_word_review layout onto typed public final fields, two of them the project's
 * own DrawableBackgroundLinearLayout and one an ExtractWordEditText. A caller either inflates the
 * layout through one of the inflate overloads or hands an existing root to bind directly; both
 * paths end in bind, which resolves fifteen child ids in order and builds the binding only when
 * none is missing. Otherwise it throws a NullPointerException naming the first absent id. The top
 * LinearLayout is available from getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundLinearLayout;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class FragmentWordReviewBinding implements ViewBinding {
  /**
   * Not a public field like the children; getRoot is the only way out, typed as LinearLayout to
   * match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableBackgroundLinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView descCn;

  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final DrawableBackgroundLinearLayout layout1;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView study;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final AppCompatImageView wordAdd;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final ImageView wordProna;

  /**
   * Stores the sixteen views as given; every null check has already happened in bind, its only
   * caller.
   */
  private FragmentWordReviewBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableBackgroundLinearLayout content, @NonNull TextView desc,
      @NonNull TextView desc2, @NonNull TextView descCn, @NonNull ExtractWordEditText descEn,
      @NonNull DrawableBackgroundLinearLayout layout1, @NonNull ImageView play,
      @NonNull RelativeLayout rlNodata, @NonNull TextView spell, @NonNull TextView study,
      @NonNull AppCompatTextView tvCover, @NonNull TextView tvSource,
      @NonNull AppCompatImageView wordAdd, @NonNull TextView wordContent,
      @NonNull ImageView wordProna) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.desc2 = desc2;
    this.descCn = descCn;
    this.descEn = descEn;
    this.layout1 = layout1;
    this.play = play;
    this.rlNodata = rlNodata;
    this.spell = spell;
    this.study = study;
    this.tvCover = tvCover;
    this.tvSource = tvSource;
    this.wordAdd = wordAdd;
    this.wordContent = wordContent;
    this.wordProna = wordProna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which bind needs; attaching is done manually when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordReviewBinding bind(@NonNull View rootView) {
    // Updated right before every lookup so the code after the block knows which id failed.
    int id;
    // A null lookup result breaks out here, skipping the return; the remaining ids are not
    // checked.
    missingId: {
      id = R.id.content;
      // The found view is cast to DrawableBackgroundLinearLayout; a plain LinearLayout with the id
      // content would throw a ClassCastException rather than being treated as missing.
      DrawableBackgroundLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      id = R.id.desc_en;
      // Typed as ExtractWordEditText, so the layout must declare that class, or a subclass, for
      // desc_en.
      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.layout1;
      DrawableBackgroundLinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.study;
      TextView study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      AppCompatTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      // This id constant is written in camel case, unlike the ones around it, so it must match the
      // layout's id exactly as spelled there.
      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.word_add;
      AppCompatImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_content;
      TextView wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_prona;
      ImageView wordProna = ViewBindings.findChildViewById(rootView, id);
      if (wordProna == null) {
        break missingId;
      }

      // Only reached when all fifteen views were found, so each public field is non-null.
      return new FragmentWordReviewBinding((LinearLayout) rootView, content, desc, desc2, descCn,
          descEn, layout1, play, rlNodata, spell, study, tvCover, tvSource, wordAdd, wordContent,
          wordProna);
    }
    // Builds a message such as "Missing required view with ID: com.evbedor.baby:id/play" from the
    // id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
