/*
 * Binds the three id-bearing views of dialog_ai_follow_reading_done, one ImageView and two
 * TextViews, under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the ids in order and throws for the first one absent, so a returned
 * binding always has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of dialog_ai_follow_reading_done, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class DialogAiFollowReadingDoneBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuy2;

  /**
   * Called only from bind once all three views have been found.
   */
  private DialogAiFollowReadingDoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBuy, @NonNull TextView tvBuy2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvBuy2 = tvBuy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiFollowReadingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiFollowReadingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back for bind; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_ai_follow_reading_done, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachment is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiFollowReadingDoneBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Example: if iv_close and tvBuy exist but tvBuy2 does not, id is R.id.tvBuy2 at the break
      // and the message names tvBuy2.
      id = R.id.tvBuy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new DialogAiFollowReadingDoneBinding((LinearLayout) rootView, ivClose, tvBuy, tvBuy2);
    }
    // Converts the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
