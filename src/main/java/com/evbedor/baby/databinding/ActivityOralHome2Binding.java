/*
 * Binds the activity_oral_home2 layout, whose root is a LinearLayout, to typed fields for its
 * counters, menu item, back image, list and refresh container. inflate creates the tree and hands
 * the root to bind, which looks up each child id in order and then builds the binding through the
 * private constructor. The root view is stored twice, in the private root that getRoot returns and
 * in the public rootView field, so both always refer to the same object. A missing child makes
 * bind throw a NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityOralHome2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The bound root itself, not a child found by id, so no lookup in bind can fail for it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Only bind calls this. root and rootView receive the same view, so code may use either.
   */
  private ActivityOralHome2Binding(@NonNull LinearLayout root,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView commentCount,
      @NonNull TextView finishCount, @NonNull TextView menuMore, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.commentCount = commentCount;
    this.finishCount = finishCount;
    this.menuMore = menuMore;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOralHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, using parent only
    // for layout params. Attaching afterwards keeps the binding wrapped around that root.
    View root = inflater.inflate(R.layout.activity_oral_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralHome2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after the first five children are found but before sr_layout is
      // searched.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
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

      // rootView is cast a second time for the private root, while rootView2 fills the public
      // field, so both fields get the same object.
      return new ActivityOralHome2Binding((LinearLayout) rootView, bottomLayout, commentCount,
          finishCount, menuMore, recyclerView, rootView2, srLayout, titleContent, titleGoback);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
