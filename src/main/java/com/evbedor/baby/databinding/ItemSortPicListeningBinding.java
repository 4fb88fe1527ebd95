/*
 * Binds the item_sort_pic_listening layout to its LinearLayout root and two required children,
 * user_choose and word_pic. The inflate overloads expand the layout without attaching it, add it
 * to a parent if requested, then call bind. bind returns the holder only when both lookups
 * succeed, and otherwise throws a NullPointerException naming the missing id.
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

public final class ItemSortPicListeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userChoose;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemSortPicListeningBinding(@NonNull LinearLayout rootView,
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
  public static ItemSortPicListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortPicListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root. The parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_sort_pic_listening, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortPicListeningBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out leaves it pointing at the view that
    // was not found. user_choose is checked first.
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

      // The cast requires a LinearLayout at the layout's top.
      return new ItemSortPicListeningBinding((LinearLayout) rootView, userChoose, wordPic);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
