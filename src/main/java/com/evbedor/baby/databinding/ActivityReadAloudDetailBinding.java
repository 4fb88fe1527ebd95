/*
 * Binds the views of activity_read_aloud_detail: a title bar with back and right-hand actions, a
 * list, and a recording area with a record button, status text, a countdown layout, a number image
 * and a round progress bar. inflate creates the view tree, may attach it to a parent, and then
 * calls bind. bind finds ten children by id and builds the binding only if all of them exist.
 * Otherwise it throws, naming the first missing id. getRoot returns the RelativeLayout at the top
 * of the layout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityReadAloudDetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to RelativeLayout, so this binding cannot be used with a
   * layout whose root is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final AppCompatImageView imageNum;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView recordStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind calls this only after checking each argument, so callers can use every field without null
   * checks.
   */
  private ActivityReadAloudDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout countdownLayout,
      @NonNull AppCompatImageView imageNum, @NonNull RoundProgressBar progressBar,
      @NonNull AppCompatImageView recordBtn, @NonNull TextView recordStatus,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout title, @NonNull TextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countdownLayout = countdownLayout;
    this.imageNum = imageNum;
    this.progressBar = progressBar;
    this.recordBtn = recordBtn;
    this.recordStatus = recordStatus;
    this.recyclerView = recyclerView;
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
  public static ActivityReadAloudDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to place the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAloudDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent still supply the root's LayoutParams,
    // while adding the view stays a separate, optional step.
    View root = inflater.inflate(R.layout.activity_read_aloud_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadAloudDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id first, so a null result breaks out with id naming that view. If
    // record_btn and tv_title were both absent, record_btn is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      RelativeLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.image_num;
      AppCompatImageView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_status;
      TextView recordStatus = ViewBindings.findChildViewById(rootView, id);
      if (recordStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The code reaches this line only with all ten views present. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityReadAloudDetailBinding((RelativeLayout) rootView, backBtn, countdownLayout,
          imageNum, progressBar, recordBtn, recordStatus, recyclerView, title, tvRight, tvTitle);
    }
    // Converts the id into a name such as com.evbedor.baby:id/progressBar for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the binding from ever being returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
