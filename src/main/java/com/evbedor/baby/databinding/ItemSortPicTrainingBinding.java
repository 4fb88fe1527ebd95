/*
 * Binds the item_sort_pic_training layout to its LinearLayout root and two required views,
 * user_choose and word_pic. inflate expands the layout detached, optionally adds it to a parent,
 * and passes it to bind. bind checks each child in turn and throws a NullPointerException that
 * names the first one missing.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSortPicTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userChoose;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemSortPicTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userChoose, @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.userChoose = userChoose;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortPicTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortPicTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate hands back the layout root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.item_sort_pic_training, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortPicTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that, after a break, id names the missing view. Only the
    // first gap is reported.
    missingId: {
      id = R.id.user_choose;
      TextView userChoose = ViewBindings.findChildViewById(rootView, id);
      if (userChoose == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSortPicTrainingBinding((LinearLayout) rootView, userChoose, wordPic);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
