/*
 * Turns the activity_classmate_list layout into an object with typed view fields. inflate reads
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds a title bar,
 * a back image and an invite text by id. If any of them is absent, bind throws naming the first
 * missing one, so a binding only exists when all three views do.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityClassmateListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RelativeLayout layoutTitle;

  public final AppCompatImageView titleBack;

  public final TextView tvInvite;

  private ActivityClassmateListBinding(LinearLayout rootView, RelativeLayout layoutTitle,
      AppCompatImageView titleBack, TextView tvInvite) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.titleBack = titleBack;
    this.tvInvite = tvInvite;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClassmateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClassmateListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching is
    // done by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_classmate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClassmateListBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_title;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; that null is what reaches the break.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      return new ActivityClassmateListBinding((LinearLayout) rootView, layoutTitle, titleBack,
          tvInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
