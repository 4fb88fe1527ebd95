/*
 * Binds the activity_cn_sync_home layout, a RelativeLayout root holding a title bar, back button,
 * book title row, a RecyclerView, a right-hand text and a ViewStub. inflate creates the tree
 * unattached, optionally adds it to a parent, and passes the root to bind. bind checks eight IDs
 * in order and either builds the holder or throws naming the first absent one. The stub is bound
 * as it stands, so anything it inflates later lies outside this holder.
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

public final class ActivityCnSyncHomeBinding implements ViewBinding {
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
   * Captured at bind time; once ViewStub.inflate runs, the stub removes itself from the hierarchy
   * and this field keeps pointing at the detached stub, so calling inflate on it a second time
   * throws.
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
   * Private, so only bind constructs it, after every view has been found.
   */
  private ActivityCnSyncHomeBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCnSyncHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent and dropped layout_ attributes until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCnSyncHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_cn_sync_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCnSyncHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break leaves id on the view that was not found and
    // the code below can name it.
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
      // Only the stub itself is bound here; views it inflates later need their own lookups.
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

      // Casting to RelativeLayout requires that root type; another root element throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCnSyncHomeBinding((RelativeLayout) rootView, backBtn, bookTitle,
          bookTitleLayout, doubleRecyclerView, singleLayoutStub, title, tvRight, tvTitle);
    }
    // The numeric ID is turned into its resource name so the message reads as a name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
