/*
 * Collects the two children of the item_image_hanzi layout under its RelativeLayout root: an
 * ImageView under the ID tv_text and a TextView tv_yinpin. inflate and bind work as a pair.
 * inflate produces the root, and bind checks both IDs and either returns the holder or throws with
 * the name of the absent one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemImageHanziBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the view under tv_text in this layout must be an ImageView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvText;

  @NonNull
  public final TextView tvYinpin;

  private ItemImageHanziBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvText,
      @NonNull TextView tvYinpin) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvYinpin = tvYinpin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item's root for bind, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.item_image_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageHanziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is tv_text, then tv_yinpin. id keeps the last ID tried, so the error names
    // whichever one failed first.
    missingId: {
      id = R.id.tv_text;
      ImageView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_yinpin;
      TextView tvYinpin = ViewBindings.findChildViewById(rootView, id);
      if (tvYinpin == null) {
        break missingId;
      }

      return new ItemImageHanziBinding((RelativeLayout) rootView, tvText, tvYinpin);
    }
    // getResourceName gives the full ID name, such as package:id/tv_yinpin, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
