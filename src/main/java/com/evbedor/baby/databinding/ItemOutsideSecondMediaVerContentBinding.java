/*
 * Binds the item_outside_second_media_ver_content layout, a RelativeLayout root, to six required
 * children: four TextViews, one RoundedImageView and a plain View. Both inflate overloads end in
 * bind, which can also be called on its own for a view inflated elsewhere. bind either returns a
 * binding holding every child or throws NullPointerException for the first absent ID.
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

public final class ItemOutsideSecondMediaVerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  /**
   * Typed as the imported RoundedImageView, so the view under ID image must be that class or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  /**
   * Held as a plain View, so no widget-specific API is available without a cast.
   */
  @NonNull
  public final View vView;

  private ItemOutsideSecondMediaVerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapter, @NonNull RoundedImageView image, @NonNull TextView subscribe,
      @NonNull TextView title, @NonNull TextView updatetime, @NonNull View vView) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.image = image;
    this.subscribe = subscribe;
    this.title = title;
    this.updatetime = updatetime;
    this.vView = vView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideSecondMediaVerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideSecondMediaVerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_outside_second_media_ver_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideSecondMediaVerContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: chapter, image, subscribe, title, updatetime, v_view. id
    // always holds the latest one tried, which is what the message after the block reports.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      id = R.id.v_view;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException even after all children were found.
      return new ItemOutsideSecondMediaVerContentBinding((RelativeLayout) rootView, chapter, image,
          subscribe, title, updatetime, vView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
