/*
 * Binds the item_cn_positon_check_result layout: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView and two texts. The inflate overloads create the tree detached, optionally attach
 * it, and call bind. bind resolves the four children in a fixed order. If any is absent it throws
 * with that ID, so every field of a returned binding is non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemCnPositonCheckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHighLight;

  @NonNull
  public final RecyclerView rcvSentenceHighlight;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvParagraph;

  private ItemCnPositonCheckResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHighLight, @NonNull RecyclerView rcvSentenceHighlight,
      @NonNull TextView tvItemTitle, @NonNull TextView tvParagraph) {
    this.rootView = rootView;
    this.layoutHighLight = layoutHighLight;
    this.rcvSentenceHighlight = rcvSentenceHighlight;
    this.tvItemTitle = tvItemTitle;
    this.tvParagraph = tvParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnPositonCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnPositonCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_cn_positon_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnPositonCheckResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id keeps the ID just
    // searched for.
    missingId: {
      id = R.id.layout_high_light;
      LinearLayout layoutHighLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighLight == null) {
        break missingId;
      }

      id = R.id.rcv_sentence_highlight;
      // The RecyclerView is only located here; its adapter and layout manager must be set
      // elsewhere before it shows items.
      RecyclerView rcvSentenceHighlight = ViewBindings.findChildViewById(rootView, id);
      if (rcvSentenceHighlight == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_paragraph;
      TextView tvParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraph == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // even when all children exist.
      return new ItemCnPositonCheckResultBinding((LinearLayout) rootView, layoutHighLight,
          rcvSentenceHighlight, tvItemTitle, tvParagraph);
    }
    // The message carries the resource name, for example naming tv_paragraph if only that child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
