/*
 * Holds typed references to the views of dialog_book_speech: a LinearLayout root with close
 * controls, previous and next page buttons, position texts, a RecyclerView and a BookViewPager.
 * inflate builds the view tree and passes it to bind. bind looks up eight children by id and
 * returns a binding only when all of them are present. References are resolved once, so later code
 * reads the fields instead of searching the tree again.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class DialogBookSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView closeDetail;

  @NonNull
  public final TextView finishPosition;

  @NonNull
  public final AppCompatImageView nextPager;

  @NonNull
  public final AppCompatImageView prevPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogBookSpeechBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close,
      @NonNull TextView closeDetail, @NonNull TextView finishPosition,
      @NonNull AppCompatImageView nextPager, @NonNull AppCompatImageView prevPager,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPosition,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.closeDetail = closeDetail;
    this.finishPosition = finishPosition;
    this.nextPager = nextPager;
    this.prevPager = prevPager;
    this.recyclerView = recyclerView;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned even when a parent is
    // given. The parent still supplies layout parameters, and the addView call below does the
    // attaching. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first child that was
    // not found. For example, if close exists but close_detail does not, the exception below names
    // close_detail and no later view is checked.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_detail;
      TextView closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.finish_position;
      TextView finishPosition = ViewBindings.findChildViewById(rootView, id);
      if (finishPosition == null) {
        break missingId;
      }

      id = R.id.next_pager;
      AppCompatImageView nextPager = ViewBindings.findChildViewById(rootView, id);
      if (nextPager == null) {
        break missingId;
      }

      id = R.id.prev_pager;
      AppCompatImageView prevPager = ViewBindings.findChildViewById(rootView, id);
      if (prevPager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBookSpeechBinding((LinearLayout) rootView, close, closeDetail,
          finishPosition, nextPager, prevPager, recyclerView, tvPosition, viewPager);
    }
    // This is reached only through a break. The resource name makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
