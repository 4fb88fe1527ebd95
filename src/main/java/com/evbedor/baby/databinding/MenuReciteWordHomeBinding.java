/*
 * Gives callers typed references to the three LinearLayout boxes of the menu_recite_word_home
 * layout, so they need not look each one up by id. Both inflate overloads end in bind, and a view
 * that is already inflated can be passed to bind directly. bind looks up the ids in a fixed order
 * and either builds an immutable holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class MenuReciteWordHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxComment;

  @NonNull
  public final LinearLayout boxRank;

  @NonNull
  public final LinearLayout boxWord;

  private MenuReciteWordHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxComment, @NonNull LinearLayout boxRank,
      @NonNull LinearLayout boxWord) {
    this.rootView = rootView;
    this.boxComment = boxComment;
    this.boxRank = boxRank;
    this.boxWord = boxWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReciteWordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReciteWordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. The view is added by hand only when attachToParent is true, so
    // a parent must be given in that case.
    View root = inflater.inflate(R.layout.menu_recite_word_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReciteWordHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_comment;
      LinearLayout boxComment = ViewBindings.findChildViewById(rootView, id);
      if (boxComment == null) {
        break missingId;
      }

      id = R.id.box_rank;
      LinearLayout boxRank = ViewBindings.findChildViewById(rootView, id);
      if (boxRank == null) {
        break missingId;
      }

      id = R.id.box_word;
      LinearLayout boxWord = ViewBindings.findChildViewById(rootView, id);
      if (boxWord == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException for a view whose
      // root is not a LinearLayout.
      return new MenuReciteWordHomeBinding((LinearLayout) rootView, boxComment, boxRank, boxWord);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
