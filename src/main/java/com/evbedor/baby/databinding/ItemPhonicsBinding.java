/*
 * Binds the item_phonics layout, rooted at a LinearLayout, to a VerticalProgressBar and a
 * TextView. inflate creates the tree and bind resolves progress and then text, constructing the
 * binding only if both exist; otherwise it throws, naming the absent ID.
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
import com.evbedor.baby.widget.VerticalProgressBar;

public final class ItemPhonicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as VerticalProgressBar; bind casts on assignment, so a progress view of another class
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final VerticalProgressBar progress;

  @NonNull
  public final TextView text;

  private ItemPhonicsBinding(@NonNull LinearLayout rootView, @NonNull VerticalProgressBar progress,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_phonics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonicsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.progress;
      VerticalProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after both children are found.
      return new ItemPhonicsBinding((LinearLayout) rootView, progress, text);
    }
    // If progress is found and text is not, id is text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
