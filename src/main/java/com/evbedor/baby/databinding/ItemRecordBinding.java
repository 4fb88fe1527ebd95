/*
 * Binds the item_record layout, whose RelativeLayout root holds eleven views kept in final fields:
 * nine text views, a RoundProgressBar and a FrameLayout. inflate creates the layout and passes its
 * root to bind. bind looks up every child by its snake_case ID, such as book_title for bookTitle,
 * and returns an instance only if all of them are found. Any absent view stops bind with a
 * NullPointerException that names the first missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ItemRecordBinding implements ViewBinding {
  /**
   * Private, and exposed typed as RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final RoundProgressBar downloadProgress;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final TextView pressTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unitDesc;

  @NonNull
  public final AppCompatTextView unitPage;

  @NonNull
  public final AppCompatTextView unitTitle;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView userFraction;

  /**
   * Private, and reached only from bind after all eleven lookups succeed.
   */
  private ItemRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookTitle,
      @NonNull RoundProgressBar downloadProgress, @NonNull TextView finishCount,
      @NonNull FrameLayout playRecord, @NonNull TextView pressTitle, @NonNull TextView time,
      @NonNull TextView unitDesc, @NonNull AppCompatTextView unitPage,
      @NonNull AppCompatTextView unitTitle, @NonNull TextView useTime,
      @NonNull TextView userFraction) {
    this.rootView = rootView;
    this.bookTitle = bookTitle;
    this.downloadProgress = downloadProgress;
    this.finishCount = finishCount;
    this.playRecord = playRecord;
    this.pressTitle = pressTitle;
    this.time = time;
    this.unitDesc = unitDesc;
    this.unitPage = unitPage;
    this.unitTitle = unitTitle;
    this.useTime = useTime;
    this.userFraction = userFraction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Inflating attached would return the parent, and
    // bind would then search the parent instead of the item.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // Passing true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it still names the failing view after a break.
    int id;
    // Views are resolved in the order listed in the constructor, and the first null ends the
    // block. For example, if unit_page is absent, id stays R.id.unit_page, and unit_title,
    // use_time and user_fraction are never looked up.
    missingId: {
      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // A view with this ID that is not a RoundProgressBar throws ClassCastException at this
      // assignment rather than breaking out.
      RoundProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.play_record;
      FrameLayout playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.press_title;
      TextView pressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit_desc;
      TextView unitDesc = ViewBindings.findChildViewById(rootView, id);
      if (unitDesc == null) {
        break missingId;
      }

      id = R.id.unit_page;
      // The lookup is typed as AppCompatTextView, so a plain TextView under this ID fails the
      // cast.
      AppCompatTextView unitPage = ViewBindings.findChildViewById(rootView, id);
      if (unitPage == null) {
        break missingId;
      }

      id = R.id.unit_title;
      AppCompatTextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another type throws ClassCastException here
      // after every child lookup has succeeded.
      return new ItemRecordBinding((RelativeLayout) rootView, bookTitle, downloadProgress,
          finishCount, playRecord, pressTitle, time, unitDesc, unitPage, unitTitle, useTime,
          userFraction);
    }
    // Converts the integer ID left from the failing step into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
