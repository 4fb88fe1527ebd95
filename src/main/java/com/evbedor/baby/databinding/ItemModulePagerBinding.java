/*
 * Binds the item_module_pager layout. inflate builds the view tree, and bind fetches the required
 * children by id, takes the root itself as rootCard, and wraps them all in a holder whose fields
 * cannot be reassigned. The lookups run in a fixed order, and the first absent id aborts with a
 * NullPointerException naming it. For that reason the layout's ids and view types must match the
 * field types declared here. rootCard and the value returned by getRoot are one and the same
 * RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemModulePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorBook;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final LinearLayout rank;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout rootCard;

  @NonNull
  public final TextView title;

  private ItemModulePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout errorBook, @NonNull TextView lessonTitle, @NonNull LinearLayout rank,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.errorBook = errorBook;
    this.lessonTitle = lessonTitle;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.rootCard = rootCard;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // keeps the root detached until the check below. An attachToParent of true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_module_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePagerBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Checks run in the order error_book, lesson_title, rank, recycler_view, title. Only the first
    // absent id is reported, even if later ones are also missing.
    missingId: {
      id = R.id.error_book;
      LinearLayout errorBook = ViewBindings.findChildViewById(rootView, id);
      if (errorBook == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.rank;
      LinearLayout rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, before title is checked.
      RelativeLayout rootCard = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemModulePagerBinding((RelativeLayout) rootView, errorBook, lessonTitle, rank,
          recyclerView, rootCard, title);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
