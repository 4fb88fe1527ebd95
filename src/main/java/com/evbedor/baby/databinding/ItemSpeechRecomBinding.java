/*
 * Holds typed references to the item_speech_recom layout: its RelativeLayout root, one rounded
 * image view and one text view, so callers can reach them without searching the tree again. Either
 * inflate overload builds the view tree and passes it to bind, which looks up each child by ID and
 * returns a holder. bind can also wrap a tree inflated elsewhere. A missing child ends binding
 * with a NullPointerException that carries the resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSpeechRecomBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the parent of both child views found in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final AppCompatTextView categoryTitle;

  private ItemSpeechRecomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull AppCompatTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies fitting layout params, because attachToRoot is false; attaching
    // happens below only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_speech_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechRecomBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      // Children are checked in this order, so a layout missing both reports category_pic.
      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.category_title;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // This cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemSpeechRecomBinding((RelativeLayout) rootView, categoryPic, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
