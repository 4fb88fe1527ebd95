/*
 * Binds the fragment_program_comment layout, whose root is a KeyboardListenRelativeLayout, to
 * typed references for that root and four more views. bind resolves three children by id, takes
 * the root itself as keyboardListener, and then resolves no_data; any absent child stops the
 * process with a NullPointerException naming its id. The inflate overloads create the tree and
 * hand it to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.KeyboardListenRelativeLayout;

public final class FragmentProgramCommentBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EditText etContent;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final KeyboardListenRelativeLayout keyboardListener;

  @NonNull
  public final NestedScrollView noData;

  private FragmentProgramCommentBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull CheckedTextView btPublish, @NonNull LinearLayout commentLayout,
      @NonNull EditText etContent, @NonNull KeyboardListenRelativeLayout keyboardListener,
      @NonNull NestedScrollView noData) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.commentLayout = commentLayout;
    this.etContent = etContent;
    this.keyboardListener = keyboardListener;
    this.noData = noData;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching here; parent only informs layout parameters, and
    // addView runs afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break leaves with id naming the failed lookup; because the root cast between et_content
    // and no_data does not touch id, a missing no_data is still reported as no_data.
    missingId: {
      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // There is no lookup and no change to id here: the root is reused as keyboardListener, and
      // the cast throws ClassCastException if the root is another type.
      KeyboardListenRelativeLayout keyboardListener = (KeyboardListenRelativeLayout) rootView;

      id = R.id.no_data;
      NestedScrollView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      return new FragmentProgramCommentBinding((KeyboardListenRelativeLayout) rootView, btPublish,
          commentLayout, etContent, keyboardListener, noData);
    }
    // Reached only after a break; getResourceName gives a package:type/entry string that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
