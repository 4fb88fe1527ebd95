/*
 * Gives typed access to the activity_book_spell_record layout, a LinearLayout root holding a
 * FrameLayout and a title row. inflate creates the tree and delegates to bind, which checks the
 * four required children in order and builds the binding only when every one is present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityBookSpellRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only this FrameLayout itself is bound; bind resolves none of its children.
   */
  public final FrameLayout container;

  public final RelativeLayout rlTitle;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  private ActivityBookSpellRecordBinding(LinearLayout rootView, FrameLayout container,
      RelativeLayout rlTitle, TextView titleContent, AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.container = container;
    this.rlTitle = rlTitle;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBookSpellRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a non-null parent is required because addView is called on it.
   * Otherwise the parent is used only to build LayoutParams during inflation.
   */
  public static ActivityBookSpellRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_spell_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up container, rl_title, title_content and title_goback in that order. The first one
   * missing ends the search, so the error names exactly one id.
   */
  public static ActivityBookSpellRecordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That can only happen
      // after all four children were found.
      return new ActivityBookSpellRecordBinding((LinearLayout) rootView, container, rlTitle,
          titleContent, titleGoback);
    }
    // id still holds the value that failed, because each id is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
