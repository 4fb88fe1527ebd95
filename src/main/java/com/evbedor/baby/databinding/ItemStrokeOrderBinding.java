/*
 * Binds the item_stroke_order layout: a LinearLayout root with a ChineseCharacterView and two
 * TextViews. inflate builds the tree and calls bind, which looks the three children up in the
 * order chinese_word, tv_bishun, tv_stroke_num. It stops at the first one absent and reports that
 * resource name in a NullPointerException. The holder gives typed access, so the custom view's own
 * methods can be called without casts.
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
import com.evbedor.baby.widget.stroke.ChineseCharacterView;

public final class ItemStrokeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so assigning its result to this type casts it; a different view
   * type at this ID throws ClassCastException.
   */
  @NonNull
  public final ChineseCharacterView chineseWord;

  @NonNull
  public final TextView tvBishun;

  @NonNull
  public final TextView tvStrokeNum;

  private ItemStrokeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseCharacterView chineseWord, @NonNull TextView tvBishun,
      @NonNull TextView tvStrokeNum) {
    this.rootView = rootView;
    this.chineseWord = chineseWord;
    this.tvBishun = tvBishun;
    this.tvStrokeNum = tvStrokeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_stroke_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeOrderBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: if chinese_word and tv_stroke_num are both
      // missing, only chinese_word is reported.
      id = R.id.chinese_word;
      ChineseCharacterView chineseWord = ViewBindings.findChildViewById(rootView, id);
      if (chineseWord == null) {
        break missingId;
      }

      id = R.id.tv_bishun;
      TextView tvBishun = ViewBindings.findChildViewById(rootView, id);
      if (tvBishun == null) {
        break missingId;
      }

      id = R.id.tv_stroke_num;
      TextView tvStrokeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeNum == null) {
        break missingId;
      }

      // All three children were found; the cast still requires a LinearLayout root.
      return new ItemStrokeOrderBinding((LinearLayout) rootView, chineseWord, tvBishun,
          tvStrokeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
