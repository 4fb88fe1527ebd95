/*
 * Binds the item_spell_word_editext layout, a ConstraintLayout holding an editable character field
 * and a plain View named bottomLine. inflate builds the tree and hands it to bind, which looks up
 * bottomLine first and etChar second and returns a holder only when both exist. Callers reach the
 * editable field through etChar and the container through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSpellWordEditextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatEditText etChar;

  private ItemSpellWordEditextBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatEditText etChar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etChar = etChar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellWordEditextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellWordEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand gives one path for both cases; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_spell_word_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellWordEditextBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      // Because bottomLine is checked first, a layout missing both children reports bottomLine.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.etChar;
      AppCompatEditText etChar = ViewBindings.findChildViewById(rootView, id);
      if (etChar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemSpellWordEditextBinding((ConstraintLayout) rootView, bottomLine, etChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
