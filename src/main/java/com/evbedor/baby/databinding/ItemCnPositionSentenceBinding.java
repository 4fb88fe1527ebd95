/*
 * Binds the item_cn_position_sentence layout: a LinearLayout root with a FlowLayout, a nested
 * LinearLayout and an index text. inflate produces the view tree, optionally attaches it, and
 * delegates to bind. bind requires all three children and throws with the first missing ID, so a
 * returned binding never holds a null field.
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
import com.evbedor.baby.widget.flowlayout.FlowLayout;

public final class ItemCnPositionSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flHighLight;

  @NonNull
  public final LinearLayout layoutMistake;

  @NonNull
  public final TextView tvIndex;

  private ItemCnPositionSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flHighLight, @NonNull LinearLayout layoutMistake,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.flHighLight = flHighLight;
    this.layoutMistake = layoutMistake;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnPositionSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnPositionSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cn_position_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnPositionSentenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_high_light, layout_mistake, tv_index. The first absent one
    // decides the ID named in the exception.
    missingId: {
      id = R.id.fl_high_light;
      // The found view must be the app's FlowLayout; a view of another class under this ID fails
      // the typed assignment with ClassCastException.
      FlowLayout flHighLight = ViewBindings.findChildViewById(rootView, id);
      if (flHighLight == null) {
        break missingId;
      }

      id = R.id.layout_mistake;
      LinearLayout layoutMistake = ViewBindings.findChildViewById(rootView, id);
      if (layoutMistake == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other root types throw ClassCastException.
      return new ItemCnPositionSentenceBinding((LinearLayout) rootView, flHighLight, layoutMistake,
          tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
