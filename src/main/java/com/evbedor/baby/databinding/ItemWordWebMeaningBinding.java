/*
 * Gives typed access to the three views of R.layout.item_word_web_meaning under its RelativeLayout
 * root. Inflating leads into bind, which looks up desc_cn, desc_en and index in turn. It either
 * returns a binding with all three set or throws naming the first absent id.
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
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemWordWebMeaningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descCn;

  /**
   * descEn is an ExtractWordEditText from this app's widget package, while descCn is a plain
   * TextView; bind checks each type only through the cast on assignment.
   */
  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final TextView index;

  private ItemWordWebMeaningBinding(@NonNull RelativeLayout rootView, @NonNull TextView descCn,
      @NonNull ExtractWordEditText descEn, @NonNull TextView index) {
    this.rootView = rootView;
    this.descCn = descCn;
    this.descEn = descEn;
    this.index = index;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordWebMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordWebMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the RelativeLayout itself rather than
    // parent.
    View root = inflater.inflate(R.layout.item_word_web_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordWebMeaningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      id = R.id.desc_en;
      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      return new ItemWordWebMeaningBinding((RelativeLayout) rootView, descCn, descEn, index);
    }
    // id here is the one whose lookup returned null. For example, it is R.id.desc_en when desc_cn
    // was found but desc_en was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
