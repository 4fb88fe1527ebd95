/*
 * Holds typed references to the six named views of item_en_example_bottom under its LinearLayout
 * root: the analyze and comment text views, two RelativeLayouts and two title text views. inflate
 * builds the view tree from that layout and hands its root to bind. bind resolves the views in a
 * fixed order and constructs the holder only once all six are found. After construction the fields
 * are final, so a holder stays tied to one inflated tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemEnExampleBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView analyze;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final RelativeLayout titleLayout1;

  @NonNull
  public final RelativeLayout titleLayout2;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView topTitle2;

  private ItemEnExampleBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView analyze, @NonNull AppCompatTextView comment,
      @NonNull RelativeLayout titleLayout1, @NonNull RelativeLayout titleLayout2,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView topTitle2) {
    this.rootView = rootView;
    this.analyze = analyze;
    this.comment = comment;
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
    this.topTitle = topTitle;
    this.topTitle2 = topTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnExampleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnExampleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_en_example_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnExampleBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run analyze, comment, title_layout1, title_layout2, top_title, top_title2. If, for
    // example, comment and top_title are both absent, only comment is reported, because the block
    // exits at the first miss.
    missingId: {
      id = R.id.analyze;
      AppCompatTextView analyze = ViewBindings.findChildViewById(rootView, id);
      if (analyze == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.title_layout1;
      RelativeLayout titleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout1 == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      RelativeLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title2;
      AppCompatTextView topTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemEnExampleBottomBinding((LinearLayout) rootView, analyze, comment,
          titleLayout1, titleLayout2, topTitle, topTitle2);
    }
    // getResourceName yields the full name in package:type/entry form, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
