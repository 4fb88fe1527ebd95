/*
 * Gives typed access to the two views of the R.layout.item_word_tongyi layout, whose root is a
 * LinearLayout. inflate builds the tree, optionally adds it to parent, then bind looks up
 * word_content and word_type. bind throws if either is missing, so both fields are non-null in any
 * instance.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemWordTongyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText wordContent;

  @NonNull
  public final TextView wordType;

  private ItemWordTongyiBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText wordContent, @NonNull TextView wordType) {
    this.rootView = rootView;
    this.wordContent = wordContent;
    this.wordType = wordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTongyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTongyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_word_tongyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTongyiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.word_content;
      // A view with this id that is not an ExtractWordEditText fails the implicit cast from the
      // generic lookup with ClassCastException.
      ExtractWordEditText wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_type;
      TextView wordType = ViewBindings.findChildViewById(rootView, id);
      if (wordType == null) {
        break missingId;
      }

      // The LinearLayout cast means bind only accepts roots whose class is LinearLayout or a
      // subclass.
      return new ItemWordTongyiBinding((LinearLayout) rootView, wordContent, wordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
