/*
 * Gives typed access to the three text views of R.layout.item_word_unit, whose root is a CardView.
 * inflate builds the tree and passes its root to bind, which finds each text view by id. It builds
 * the binding only if all three exist; otherwise it throws with the first missing id's resource
 * name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWordUnitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView unitReciteCount;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitWordCount;

  private ItemWordUnitBinding(@NonNull CardView rootView, @NonNull TextView unitReciteCount,
      @NonNull TextView unitTitle, @NonNull TextView unitWordCount) {
    this.rootView = rootView;
    this.unitReciteCount = unitReciteCount;
    this.unitTitle = unitTitle;
    this.unitWordCount = unitWordCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only shapes the root's layout parameters.
    // Attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order unit_recite_count, unit_title, unit_word_count; if the first two
      // are both missing, only unit_recite_count is reported.
      id = R.id.unit_recite_count;
      TextView unitReciteCount = ViewBindings.findChildViewById(rootView, id);
      if (unitReciteCount == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_word_count;
      TextView unitWordCount = ViewBindings.findChildViewById(rootView, id);
      if (unitWordCount == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for any other root, and only after all three
      // children were found.
      return new ItemWordUnitBinding((CardView) rootView, unitReciteCount, unitTitle,
          unitWordCount);
    }
    // getResourceName yields, for example, "com.evbedor.baby:id/unit_title" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
