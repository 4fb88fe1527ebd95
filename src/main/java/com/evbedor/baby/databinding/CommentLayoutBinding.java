/*
 * Wraps the comment_layout resource in an object that holds typed references to its publish
 * button, its text field and its root LinearLayout. An instance comes either from inflate, which
 * inflates the resource and passes the result to bind, or from bind called on a view inflated
 * elsewhere. bind fetches each required child by id in a fixed order. On the first id it cannot
 * find, it throws NullPointerException naming that id, so a partly filled binding is never
 * returned. commentLayout and getRoot() refer to the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EditText etContent;

  private CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btPublish,
      @NonNull LinearLayout commentLayout, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.commentLayout = commentLayout;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root, so the
    // root's layout_ attributes from the resource are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means bind always
    // receives the layout root, never the parent. When attachToParent is true, parent has to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken by a
      // cast. This cast runs between the two lookups and throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout commentLayout = (LinearLayout) rootView;

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new CommentLayoutBinding((LinearLayout) rootView, btPublish, commentLayout, etContent);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
