/*
 * Binds the item_spell_word_textview layout, a LinearLayout with a read-only character label and a
 * plain View under the same bottomLine ID as the editable variant. inflate creates the tree and
 * passes it to bind, which resolves bottomLine then tvChar. bind fails with a NullPointerException
 * naming the first absent ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSpellWordTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView tvChar;

  private ItemSpellWordTextviewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView tvChar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvChar = tvChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellWordTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellWordTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_spell_word_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellWordTextviewBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Reached only once bottomLine was found; id now holds R.id.tvChar, so a failure here names
      // it.
      id = R.id.tvChar;
      AppCompatTextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemSpellWordTextviewBinding((LinearLayout) rootView, bottomLine, tvChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
