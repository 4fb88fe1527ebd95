/*
 * Binds the item_oral_result_sentence layout, whose LinearLayout root holds two text views, cn and
 * en, and an AnimationImageView, playIcon. The inflate overloads build the tree and pass it to
 * bind. bind finds the three views by ID in the order cn, en, play_icon and throws, naming the
 * first one absent.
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
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemOralResultSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView en;

  @NonNull
  public final AnimationImageView playIcon;

  private ItemOralResultSentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView cn,
      @NonNull TextView en, @NonNull AnimationImageView playIcon) {
    this.rootView = rootView;
    this.cn = cn;
    this.en = en;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralResultSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralResultSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. addView attaches it only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_oral_result_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralResultSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AnimationImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout gives ClassCastException even
      // after all three lookups succeed.
      return new ItemOralResultSentenceBinding((LinearLayout) rootView, cn, en, playIcon);
    }
    // Reached only by a break, so id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
