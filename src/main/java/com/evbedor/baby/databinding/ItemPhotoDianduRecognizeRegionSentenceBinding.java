/*
 * Binds the item_photo_diandu_recognize_region_sentence layout, rooted at a LinearLayout, to two
 * SmartCenterTextView children, tvCn and tvEn. Either inflate overload passes the new tree to
 * bind, which resolves tvCn and then tvEn. It builds the binding only when both exist and
 * otherwise throws, naming the first absent ID.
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
import com.evbedor.baby.photo.diandu.widget.SmartCenterTextView;

public final class ItemPhotoDianduRecognizeRegionSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SmartCenterTextView; bind casts the generic lookup result on assignment, so a tvCn
   * view of another class throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final SmartCenterTextView tvCn;

  @NonNull
  public final SmartCenterTextView tvEn;

  private ItemPhotoDianduRecognizeRegionSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartCenterTextView tvCn, @NonNull SmartCenterTextView tvEn) {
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
  public static ItemPhotoDianduRecognizeRegionSentenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout params. A separate addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_diandu_recognize_region_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDianduRecognizeRegionSentenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.tvCn;
      SmartCenterTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      SmartCenterTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs last, only after both children are found.
      return new ItemPhotoDianduRecognizeRegionSentenceBinding((LinearLayout) rootView, tvCn, tvEn);
    }
    // id names the failed lookup. For example, if tvCn is found but tvEn is not, the message
    // carries tvEn's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
