/*
 * Binds the views of the activity_recite_map layout to final fields. The layout's root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks thirteen ids in a fixed order and either returns the binding or throws for the first
 * missing one. getRoot returns the root typed as ConstraintLayout, and the root has no public
 * field of its own.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityReciteMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Plain View type, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View bookBottom;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final AppCompatTextView bookWord;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView flowerCount;

  @NonNull
  public final AppCompatImageView flowerIcon;

  @NonNull
  public final AppCompatImageView pkLaunch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own id, separately from recyclerView, so the two fields always hold whatever
   * views carry those two ids.
   */
  @NonNull
  public final RecyclerView recyclerViewBackground;

  /**
   * Also typed as plain View, so no class check applies beyond View.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView titleContent;

  /**
   * Reached only from bind after all thirteen lookups succeeded, so no argument is null.
   */
  private ActivityReciteMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View bookBottom, @NonNull TextView bookTitle,
      @NonNull AppCompatTextView bookWord, @NonNull AppCompatImageView bottomIcon,
      @NonNull AppCompatImageView btnMore, @NonNull TextView flowerCount,
      @NonNull AppCompatImageView flowerIcon, @NonNull AppCompatImageView pkLaunch,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewBackground,
      @NonNull View titleBackground, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookBottom = bookBottom;
    this.bookTitle = bookTitle;
    this.bookWord = bookWord;
    this.bottomIcon = bottomIcon;
    this.btnMore = btnMore;
    this.flowerCount = flowerCount;
    this.flowerIcon = flowerIcon;
    this.pkLaunch = pkLaunch;
    this.recyclerView = recyclerView;
    this.recyclerViewBackground = recyclerViewBackground;
    this.titleBackground = titleBackground;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciteMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout attributes on the root are not resolved against a container and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attach is false. The root is added
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id is set before each search so a break reports the failed view. With book_word and
    // pk_launch both absent, book_word, checked fourth, is named.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_bottom;
      View bookBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookBottom == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.book_word;
      // The generic result is cast to AppCompatTextView here, so a plain TextView with this id
      // would throw ClassCastException.
      AppCompatTextView bookWord = ViewBindings.findChildViewById(rootView, id);
      if (bookWord == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.flower_count;
      TextView flowerCount = ViewBindings.findChildViewById(rootView, id);
      if (flowerCount == null) {
        break missingId;
      }

      id = R.id.flower_icon;
      AppCompatImageView flowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowerIcon == null) {
        break missingId;
      }

      id = R.id.pk_launch;
      AppCompatImageView pkLaunch = ViewBindings.findChildViewById(rootView, id);
      if (pkLaunch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_background;
      RecyclerView recyclerViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBackground == null) {
        break missingId;
      }

      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only once all
      // thirteen views were found.
      return new ActivityReciteMapBinding((ConstraintLayout) rootView, backBtn, bookBottom,
          bookTitle, bookWord, bottomIcon, btnMore, flowerCount, flowerIcon, pkLaunch, recyclerView,
          recyclerViewBackground, titleBackground, titleContent);
    }
    // Gives a name such as "com.evbedor.baby:id/pk_launch" for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent id makes bind throw NullPointerException; no binding is returned for an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
