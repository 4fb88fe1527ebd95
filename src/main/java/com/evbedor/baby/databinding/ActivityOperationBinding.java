/*
 * Holds typed references to the views of the activity_operation layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and passes all of them
 * to the private constructor. Every field is final and set once, so the lookups in bind, the
 * constructor parameters and the fields must change together with the layout. If any lookup finds
 * nothing, bind throws a NullPointerException naming that id, so a caller never gets a binding
 * with a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityOperationBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final TextView operationMenu;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView techEvaluate;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView urgedTitle;

  @NonNull
  public final TextView workTypeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the call at the end of bind.
   */
  private ActivityOperationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView noComment,
      @NonNull TextView operationMenu, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView score, @NonNull TextView techEvaluate,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView urgedTitle, @NonNull TextView workTypeTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.noComment = noComment;
    this.operationMenu = operationMenu;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.score = score;
    this.techEvaluate = techEvaluate;
    this.time = time;
    this.title = title;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.urgedTitle = urgedTitle;
    this.workTypeTitle = workTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: LayoutInflater still uses the parent to
    // build the root's layout params, but returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_operation, parent, false);
    // Attaching is done here instead, so the binding still wraps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, and the first id that finds nothing ends the search,
   * so the error names only that id even if later views are also absent.
   */
  @NonNull
  public static ActivityOperationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so code after the
    // block runs only with id holding the view that was not found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.no_comment;
      TextView noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.operation_menu;
      TextView operationMenu = ViewBindings.findChildViewById(rootView, id);
      if (operationMenu == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tech_evaluate;
      TextView techEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (techEvaluate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.urged_title;
      TextView urgedTitle = ViewBindings.findChildViewById(rootView, id);
      if (urgedTitle == null) {
        break missingId;
      }

      id = R.id.work_type_title;
      TextView workTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTypeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type fails here with a
      // ClassCastException.
      return new ActivityOperationBinding((LinearLayout) rootView, backBtn, noComment,
          operationMenu, ratingBar, recyclerView, score, techEvaluate, time, title, titleContent,
          topStatusBar, urgedTitle, workTypeTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; a missing back
    // button, for example, is reported with a name ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
