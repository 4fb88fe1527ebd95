/*
 * Holds typed references to the views of the item_listening_child layout, a RelativeLayout root
 * with a rounded image, an is_finish image and a title text. Both inflate methods inflate that
 * layout and hand the result to bind, which also serves callers that already have an inflated
 * view. bind returns a binding only when all three children are found, so every field of a built
 * binding is non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 听力详情列表
 */
public final class ItemListeningChildBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout, so a
   * differently typed root fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView isFinish;

  @NonNull
  public final TextView title;

  private ItemListeningChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView isFinish,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.isFinish = isFinish;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters;
    // attaching, when asked, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_listening_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id last looked up, so leaving the labeled block keeps the first missing
    // child's id for the error message; with image found but is_finish absent, the message names
    // is_finish.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_finish;
      AppCompatImageView isFinish = ViewBindings.findChildViewById(rootView, id);
      if (isFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemListeningChildBinding((RelativeLayout) rootView, image, isFinish, title);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
