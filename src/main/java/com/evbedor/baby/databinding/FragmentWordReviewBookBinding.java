/*
 * Binds the fragment_word_review_book layout, whose root is a LinearLayout, to thirteen typed
 * child fields, including a ListView and a Button. inflate builds the tree, optionally adds it to
 * a parent, and passes the root to bind; bind finds each id in turn and constructs the binding
 * only if all are present. On the first missing view it throws a NullPointerException with that
 * id's resource name, so no half-filled binding is ever returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentWordReviewBookBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final TextView sentenceTitle;

  @NonNull
  public final TextView spell;

  @NonNull
  public final Button study;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final ImageView wordAdd;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final LinearLayout wordExtra;

  @NonNull
  public final ImageView wordPlay;

  /**
   * Reachable only from bind, after every view has passed its null check.
   */
  private FragmentWordReviewBookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull TextView desc2,
      @NonNull ListView listView, @NonNull RelativeLayout rlNodata,
      @NonNull TextView sentenceTitle, @NonNull TextView spell, @NonNull Button study,
      @NonNull TextView tvCover, @NonNull ImageView wordAdd, @NonNull TextView wordContent,
      @NonNull LinearLayout wordExtra, @NonNull ImageView wordPlay) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.desc2 = desc2;
    this.listView = listView;
    this.rlNodata = rlNodata;
    this.sentenceTitle = sentenceTitle;
    this.spell = spell;
    this.study = study;
    this.tvCover = tvCover;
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
  public static FragmentWordReviewBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a root that is not yet in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReviewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root; the
    // parent is used only for layout params until the explicit addView. attachToParent set with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_word_review_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWordReviewBookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the missing one once the block is left by
    // break.
    int id;
    // Any null result leaves this block at once, so later ids go unchecked and the error names
    // only the first gap in the order below.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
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

      id = R.id.study;
      // A view with the id study must be a Button or a subclass; any other class fails with a
      // ClassCastException at this assignment.
      Button study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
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

      // All thirteen lookups succeeded; rootView is cast to LinearLayout, which fails with a
      // ClassCastException if the layout root is another type.
      return new FragmentWordReviewBookBinding((LinearLayout) rootView, content, desc, desc2,
          listView, rlNodata, sentenceTitle, spell, study, tvCover, wordAdd, wordContent,
          wordExtra, wordPlay);
    }
    // Reports the missing view by full resource name. For example, R.id.listView gives
    // "com.evbedor.baby:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
