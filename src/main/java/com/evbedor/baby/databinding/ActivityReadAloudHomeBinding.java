/*
 * Binds the views of activity_read_aloud_home: a title bar, a book title area, a RecyclerView, and
 * a ViewStub for a second layout that is inflated only on demand. inflate inflates the layout and
 * passes it to bind. bind looks up eight children by id and throws, naming the first missing one,
 * or returns the binding with every field set. getRoot returns the RelativeLayout root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityReadAloudHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final LinearLayout bookTitleLayout;

  @NonNull
  public final RecyclerView doubleRecyclerView;

  /**
   * Holds the stub itself, not the layout it inflates. After ViewStub.inflate replaces the stub in
   * its parent, this field still refers to the stub.
   */
  @NonNull
  public final ViewStub singleLayoutStub;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private ActivityReadAloudHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bookTitle,
      @NonNull LinearLayout bookTitleLayout, @NonNull RecyclerView doubleRecyclerView,
      @NonNull ViewStub singleLayoutStub, @NonNull RelativeLayout title, @NonNull TextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookTitle = bookTitle;
    this.bookTitleLayout = bookTitleLayout;
    this.doubleRecyclerView = doubleRecyclerView;
    this.singleLayoutStub = singleLayoutStub;
    this.title = title;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadAloudHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAloudHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies LayoutParams here.
    // Adding the view happens below.
    View root = inflater.inflate(R.layout.activity_read_aloud_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadAloudHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it names the first view, in the order
    // below, that was not found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.book_title_layout;
      LinearLayout bookTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleLayout == null) {
        break missingId;
      }

      id = R.id.double_recycler_view;
      RecyclerView doubleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doubleRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_layout_stub;
      // The lookup succeeds only while the stub is still in the hierarchy, so bind has to run
      // before the stub is inflated.
      ViewStub singleLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (singleLayoutStub == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws a ClassCastException otherwise.
      return new ActivityReadAloudHomeBinding((RelativeLayout) rootView, backBtn, bookTitle,
          bookTitleLayout, doubleRecyclerView, singleLayoutStub, title, tvRight, tvTitle);
    }
    // Gives the message a readable name such as com.evbedor.baby:id/single_layout_stub instead of
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
