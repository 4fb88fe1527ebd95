/*
 * Binds a row layout whose LinearLayout root holds a check box, an ExtractWordTextView and a text
 * view, exposing them as checkBox, eweText and tvCn. Unlike the rows that use ExtractWordEditText,
 * eweText here is typed as the ExtractWordTextView class from the lib widget package. inflate
 * builds the tree from the layout and passes it to bind. bind can also run on an existing tree. It
 * looks up all three children in order and throws with the resource name of the first one missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class LvAdT34ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ExtractWordTextView eweText;

  @NonNull
  public final TextView tvCn;

  private LvAdT34ContentItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ExtractWordTextView eweText, @NonNull TextView tvCn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.eweText = eweText;
    this.tvCn = tvCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdT34ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT34ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true, the inflater would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.lv_ad_t3_4_content_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT34ContentItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These ids are camelCase except ewe_text, and each must match the layout exactly. If both
      // checkBox and tvCn are absent, the error reports checkBox because it is tried first.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ewe_text;
      ExtractWordTextView eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LvAdT34ContentItemBinding((LinearLayout) rootView, checkBox, eweText, tvCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
