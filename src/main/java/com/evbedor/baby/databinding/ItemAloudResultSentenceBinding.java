/*
 * Binds the single-sentence item layout, whose LinearLayout root must contain a TextView with id
 * sentence_cn; inflate builds the tree and bind checks for that one child before returning a
 * binding that holds it and the root.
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

public final class ItemAloudResultSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sentenceCn;

  private ItemAloudResultSentenceBinding(@NonNull LinearLayout rootView,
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
  public static ItemAloudResultSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAloudResultSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout, not parent, comes back for bind; parent
    // receives it through addView only when asked, and must then be non-null.
    View root = inflater.inflate(R.layout.item_aloud_result_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAloudResultSentenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If sentence_cn is absent, the block is left with id still set to it, and the lines after the
    // block turn that id into the exception message.
    missingId: {
      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though the
      // child was found.
      return new ItemAloudResultSentenceBinding((LinearLayout) rootView, sentenceCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
