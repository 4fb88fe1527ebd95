/*
 * Wraps the activity_oral_page layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller either gets an instance from one of the inflate
 * overloads, which build the view tree and pass it to bind, or calls bind directly on a tree it
 * already has. bind resolves every field once, and the constructor only stores the results. All
 * ten child views are required, so a returned instance never holds a null field, and the tree's
 * top view must be a LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityOralPageBinding implements ViewBinding {
  /**
   * The tree's top view: the argument given to bind, cast to LinearLayout, and what getRoot
   * returns.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView backBtn;

  public final TextView finishCount;

  public final TextView grade;

  public final RecyclerView recyclerView;

  public final AppCompatImageView share;

  public final View statusBar;

  public final TextView title;

  public final LinearLayout titleLayout;

  public final ImageView topImage;

  public final RelativeLayout topRootView;

  private ActivityOralPageBinding(LinearLayout rootView, AppCompatImageView backBtn,
      TextView finishCount, TextView grade, RecyclerView recyclerView, AppCompatImageView share,
      View statusBar, TextView title, LinearLayout titleLayout, ImageView topImage,
      RelativeLayout topRootView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.finishCount = finishCount;
    this.grade = grade;
    this.recyclerView = recyclerView;
    this.share = share;
    this.statusBar = statusBar;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topImage = topImage;
    this.topRootView = topRootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root gets no layout params from a
   * container.
   */
  public static ActivityOralPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOralPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets the parent supply layout params,
    // while the addView below does the attaching; passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in turn and stops at the first one that is absent. Because id always
   * holds the id last tried, the exception names exactly that view. findChildViewById returns its
   * result through an unchecked generic cast, so a found view whose class differs from its field's
   * type fails with ClassCastException at the assignment.
   */
  public static ActivityOralPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_root_view;
      RelativeLayout topRootView = ViewBindings.findChildViewById(rootView, id);
      if (topRootView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even though every child was found.
      return new ActivityOralPageBinding((LinearLayout) rootView, backBtn, finishCount, grade,
          recyclerView, share, statusBar, title, titleLayout, topImage, topRootView);
    }
    // Reached only through a break. For example, if back_btn exists but finish_count does not, id
    // equals R.id.finish_count and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
