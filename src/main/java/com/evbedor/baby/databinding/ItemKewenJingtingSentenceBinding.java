/*
 * Wraps one item_kewen_jingting_sentence layout, holding its LinearLayout root, a CheckBox and two
 * text views in final fields. The inflate overloads create the tree and pass it to bind. bind
 * finds checkBox, tvCn and tvEn in that order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemKewenJingtingSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCn;

  /**
   * Declared with the library class ExtractWordTextView, so the view under this id must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  private ItemKewenJingtingSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvCn, @NonNull ExtractWordTextView tvEn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKewenJingtingSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKewenJingtingSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's top view and not the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.item_kewen_jingting_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKewenJingtingSentenceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast then requires the root to be a
      // LinearLayout.
      return new ItemKewenJingtingSentenceBinding((LinearLayout) rootView, checkBox, tvCn, tvEn);
    }
    // Example: a tree with no checkBox breaks on the first check, so the message names checkBox
    // whatever the state of the other two views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
