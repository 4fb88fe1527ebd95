/*
 * Gives typed access to a RelativeLayout holding seven AppCompatImageViews, finish1 to finish7,
 * and six plain Views, path1 to path6, all looked up by id. inflate builds the layout and hands it
 * to bind. bind checks all thirteen ids in order, finish ids first and then path ids, and throws
 * naming the first one missing. A returned binding therefore holds all thirteen views, none of
 * them null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewSignInWeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * finish1 to finish7 are separate fields with no array, so code that loops over them must list
   * each one.
   */
  @NonNull
  public final AppCompatImageView finish1;

  @NonNull
  public final AppCompatImageView finish2;

  @NonNull
  public final AppCompatImageView finish3;

  @NonNull
  public final AppCompatImageView finish4;

  @NonNull
  public final AppCompatImageView finish5;

  @NonNull
  public final AppCompatImageView finish6;

  @NonNull
  public final AppCompatImageView finish7;

  /**
   * The path fields are typed as plain View, so any widget type under path_1 to path_6 passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View path1;

  @NonNull
  public final View path2;

  @NonNull
  public final View path3;

  @NonNull
  public final View path4;

  @NonNull
  public final View path5;

  @NonNull
  public final View path6;

  /**
   * Private: the fourteen arguments are stored as given, and only bind calls it, after all
   * thirteen lookups succeed.
   */
  private ViewSignInWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView finish1, @NonNull AppCompatImageView finish2,
      @NonNull AppCompatImageView finish3, @NonNull AppCompatImageView finish4,
      @NonNull AppCompatImageView finish5, @NonNull AppCompatImageView finish6,
      @NonNull AppCompatImageView finish7, @NonNull View path1, @NonNull View path2,
      @NonNull View path3, @NonNull View path4, @NonNull View path5, @NonNull View path6) {
    this.rootView = rootView;
    this.finish1 = finish1;
    this.finish2 = finish2;
    this.finish3 = finish3;
    this.finish4 = finish4;
    this.finish5 = finish5;
    this.finish6 = finish6;
    this.finish7 = finish7;
    this.path1 = path1;
    this.path2 = path2;
    this.path3 = path3;
    this.path4 = path4;
    this.path5 = path5;
    this.path6 = path6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to that parent,
    // while the attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_sign_in_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInWeekBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Order matters only for the error. If finish_4 and path_2 are both absent, the break happens
    // at finish_4 and the message names it, never path_2.
    missingId: {
      id = R.id.finish_1;
      AppCompatImageView finish1 = ViewBindings.findChildViewById(rootView, id);
      if (finish1 == null) {
        break missingId;
      }

      id = R.id.finish_2;
      AppCompatImageView finish2 = ViewBindings.findChildViewById(rootView, id);
      if (finish2 == null) {
        break missingId;
      }

      id = R.id.finish_3;
      AppCompatImageView finish3 = ViewBindings.findChildViewById(rootView, id);
      if (finish3 == null) {
        break missingId;
      }

      id = R.id.finish_4;
      AppCompatImageView finish4 = ViewBindings.findChildViewById(rootView, id);
      if (finish4 == null) {
        break missingId;
      }

      id = R.id.finish_5;
      AppCompatImageView finish5 = ViewBindings.findChildViewById(rootView, id);
      if (finish5 == null) {
        break missingId;
      }

      id = R.id.finish_6;
      AppCompatImageView finish6 = ViewBindings.findChildViewById(rootView, id);
      if (finish6 == null) {
        break missingId;
      }

      id = R.id.finish_7;
      AppCompatImageView finish7 = ViewBindings.findChildViewById(rootView, id);
      if (finish7 == null) {
        break missingId;
      }

      // Past this point every finish view was found, so a failure from here on can only name a
      // path id.
      id = R.id.path_1;
      View path1 = ViewBindings.findChildViewById(rootView, id);
      if (path1 == null) {
        break missingId;
      }

      id = R.id.path_2;
      View path2 = ViewBindings.findChildViewById(rootView, id);
      if (path2 == null) {
        break missingId;
      }

      id = R.id.path_3;
      View path3 = ViewBindings.findChildViewById(rootView, id);
      if (path3 == null) {
        break missingId;
      }

      id = R.id.path_4;
      View path4 = ViewBindings.findChildViewById(rootView, id);
      if (path4 == null) {
        break missingId;
      }

      id = R.id.path_5;
      View path5 = ViewBindings.findChildViewById(rootView, id);
      if (path5 == null) {
        break missingId;
      }

      id = R.id.path_6;
      View path6 = ViewBindings.findChildViewById(rootView, id);
      if (path6 == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child exists.
      return new ViewSignInWeekBinding((RelativeLayout) rootView, finish1, finish2, finish3, finish4,
          finish5, finish6, finish7, path1, path2, path3, path4, path5, path6);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
