/*
 * Binds the item_photo_diandu_recognize_region_sentences layout, a LinearLayout root around a
 * single RecyclerView. inflate creates the tree and passes it to bind, which returns a binding
 * only if the recyclerView child is found and throws otherwise.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPhotoDianduRecognizeRegionSentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView; a recyclerView child of another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemPhotoDianduRecognizeRegionSentencesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params. Attachment,
    // when asked for, is the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_diandu_recognize_region_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentencesBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after the lookup succeeds; the root must be a LinearLayout for this cast.
      return new ItemPhotoDianduRecognizeRegionSentencesBinding((LinearLayout) rootView,
          recyclerView);
    }
    // id can only be recyclerView here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
