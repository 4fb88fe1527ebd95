/*
 * Binds the item_photo_diandu_recognize_region_sentence2 layout, rooted at a LinearLayout, to two
 * TextViews, tvCn and tvEn. inflate produces the view tree and hands it to bind, which looks up
 * tvCn and then tvEn and builds the binding only when both exist. A missing child ends bind with
 * an exception that names its ID.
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

public final class ItemPhotoDianduRecognizeRegionSentence2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain TextView, unlike the same-named field in ItemPhotoDianduRecognizeRegionSentenceBinding;
   * the two bindings share child IDs but declare different view classes.
   */
  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private ItemPhotoDianduRecognizeRegionSentence2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentence2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentence2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only sets layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_photo_diandu_recognize_region_sentence2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentence2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must then be a LinearLayout for the cast.
      return new ItemPhotoDianduRecognizeRegionSentence2Binding((LinearLayout) rootView, tvCn,
          tvEn);
    }
    // With tvCn present and tvEn absent, id is tvEn, so the exception text ends with tvEn's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
