/*
 * Holds typed references to the views of the item_listening_home layout: a RelativeLayout root
 * with a finish_count text, a rounded image and two unit title texts. The inflate methods inflate
 * the layout and pass the new view to bind, which callers with an already inflated view can also
 * call directly. bind checks the four children in a fixed order and builds the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first one not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemListeningHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitTitleCn;

  private ItemListeningHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView finishCount, @NonNull RoundedImageView image, @NonNull TextView unitTitle,
      @NonNull TextView unitTitleCn) {
    this.rootView = rootView;
    this.finishCount = finishCount;
    this.image = image;
    this.unitTitle = unitTitle;
    this.unitTitleCn = unitTitleCn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters; the view is added to it by the explicit
    // addView below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listening_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the child that was not
    // found; if finish_count and image exist but unit_title does not, the error names unit_title
    // even when unit_title_cn is also absent.
    missingId: {
      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_title_cn;
      TextView unitTitleCn = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleCn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast assumes the layout root is a
      // RelativeLayout.
      return new ItemListeningHomeBinding((RelativeLayout) rootView, finishCount, image, unitTitle,
          unitTitleCn);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
