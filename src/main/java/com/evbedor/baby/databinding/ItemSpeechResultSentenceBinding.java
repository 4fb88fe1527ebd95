/*
 * Binds the item_speech_result_sentence layout by keeping its LinearLayout root and one TextView
 * found by ID, so the sentence text can be set without a fresh lookup. inflate creates the tree
 * and calls bind; bind alone wraps a tree inflated elsewhere. With a single child, only one ID can
 * appear in the failure message.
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

public final class ItemSpeechResultSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sentenceCn;

  private ItemSpeechResultSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sentenceCn) {
    this.rootView = rootView;
    this.sentenceCn = sentenceCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechResultSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechResultSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true the view is added on
    // the next line, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_speech_result_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechResultSentenceBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSpeechResultSentenceBinding((LinearLayout) rootView, sentenceCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
