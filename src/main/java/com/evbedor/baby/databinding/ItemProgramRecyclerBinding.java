/*
 * Holds typed references to the fourteen views of the item_program_recycler layout, rooted at a
 * RelativeLayout. These include two LinearLayout containers, several TextViews, an
 * AppCompatTextView, two ImageViews and an AudioStateImageView. Both inflate overloads funnel into
 * bind, which resolves each child by id in a fixed order. bind hands the views to the private
 * constructor only when every lookup succeeds, so every public field is non-null on any instance.
 * The order of lookups decides which id is reported when several are absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;

public final class ItemProgramRecyclerBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a RelativeLayout; that is the same object bind received,
   * after a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView fileLength;

  @NonNull
  public final AppCompatTextView free;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView isOffline;

  /**
   * Typed as the project's own AudioStateImageView. If the view under iv_play has another type,
   * the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView mp3TimeLen;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemProgramRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView clickNum, @NonNull TextView costTv,
      @NonNull TextView fileLength, @NonNull AppCompatTextView free, @NonNull ImageView image,
      @NonNull TextView isOffline, @NonNull AudioStateImageView ivPlay, @NonNull ImageView ivStatus,
      @NonNull LinearLayout leftLayout, @NonNull TextView mp3TimeLen, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clickNum = clickNum;
    this.costTv = costTv;
    this.fileLength = fileLength;
    this.free = free;
    this.image = image;
    this.isOffline = isOffline;
    this.ivPlay = ivPlay;
    this.ivStatus = ivStatus;
    this.leftLayout = leftLayout;
    this.mp3TimeLen = mp3TimeLen;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added to the parent afterwards,
    // so layout params still come from the parent when one is given. Passing true with a null
    // parent calls addView on null.
    View root = inflater.inflate(R.layout.item_program_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the first view not found.
    // For example, if every view up to mp3_time_len is present but time is missing, the eleven
    // earlier lookups succeed and the break leaves id at R.id.time. title is then never looked up.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.file_length;
      TextView fileLength = ViewBindings.findChildViewById(rootView, id);
      if (fileLength == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The id is named isOffline in the layout, in camel case unlike its neighbours, so the
      // reported name would read id/isOffline.
      id = R.id.isOffline;
      TextView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.mp3_time_len;
      TextView mp3TimeLen = ViewBindings.findChildViewById(rootView, id);
      if (mp3TimeLen == null) {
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

      // All thirteen children are non-null here. The cast requires the bound root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new ItemProgramRecyclerBinding((RelativeLayout) rootView, bottomLayout, clickNum,
          costTv, fileLength, free, image, isOffline, ivPlay, ivStatus, leftLayout, mp3TimeLen,
          time, title);
    }
    // Only reached by a break. The resource name, in the form package:id/entry, is appended to a
    // fixed prefix and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
