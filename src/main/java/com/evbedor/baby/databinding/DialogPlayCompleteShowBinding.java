/*
 * Binds the dialog_play_complete_show layout, a LinearLayout root holding two images and two
 * RelativeLayout containers. inflate builds the views and passes the root to bind, which looks up
 * iv_replay, iv_test, rl_go_to_test and rl_one_more_time in order; the first one not found stops
 * the process with a NullPointerException naming its id, otherwise the private constructor
 * receives all four views and the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogPlayCompleteShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RelativeLayout rlGoToTest;

  @NonNull
  public final RelativeLayout rlOneMoreTime;

  private DialogPlayCompleteShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReplay, @NonNull ImageView ivTest, @NonNull RelativeLayout rlGoToTest,
      @NonNull RelativeLayout rlOneMoreTime) {
    this.rootView = rootView;
    this.ivReplay = ivReplay;
    this.ivTest = ivTest;
    this.rlGoToTest = rlGoToTest;
    this.rlOneMoreTime = rlOneMoreTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayCompleteShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayCompleteShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the optional attach below uses the parent directly
    // and needs it non-null.
    View root = inflater.inflate(R.layout.dialog_play_complete_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayCompleteShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.rl_go_to_test;
      // The lookup is typed by the declared variable, so a view with this id that is not a
      // RelativeLayout raises ClassCastException rather than breaking out.
      RelativeLayout rlGoToTest = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToTest == null) {
        break missingId;
      }

      id = R.id.rl_one_more_time;
      RelativeLayout rlOneMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOneMoreTime == null) {
        break missingId;
      }

      return new DialogPlayCompleteShowBinding((LinearLayout) rootView, ivReplay, ivTest,
          rlGoToTest, rlOneMoreTime);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
