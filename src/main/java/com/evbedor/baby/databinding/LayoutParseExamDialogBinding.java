/*
 * Binds an inflated dialog layout to eight typed child-view fields. inflate inflates the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks each child up
 * by ID in a fixed order and builds the object only when all eight are found, so no field of a
 * constructed binding is null.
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

public final class LayoutParseExamDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only after all children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView parse;

  @NonNull
  public final TextView parseTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView translateTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private LayoutParseExamDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView content, @NonNull LinearLayout contentLayout, @NonNull TextView parse,
      @NonNull TextView parseTitle, @NonNull TextView title, @NonNull TextView translate,
      @NonNull TextView translateTitle) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.parse = parse;
    this.parseTitle = parseTitle;
    this.title = title;
    this.translate = translate;
    this.translateTitle = translateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static LayoutParseExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParseExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true; the parent only supplies layout
    // params here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_parse_exam_dialog, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParseExamDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A null from any lookup breaks out of this labelled block with id still set to the ID that
    // failed. Example: if close and content exist but content_layout does not, id holds
    // R.id.content_layout and the error names it.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // findChildViewById is generic, so a view found under this ID that is not a LinearLayout
      // fails with ClassCastException at this assignment rather than being reported as missing.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.parse;
      TextView parse = ViewBindings.findChildViewById(rootView, id);
      if (parse == null) {
        break missingId;
      }

      id = R.id.parse_title;
      TextView parseTitle = ViewBindings.findChildViewById(rootView, id);
      if (parseTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      return new LayoutParseExamDialogBinding((LinearLayout) rootView, close, content,
          contentLayout, parse, parseTitle, title, translate, translateTitle);
    }
    // Reached only through a break; the resource name, of the form package:id/entry, is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
