/*
 * Binds the layout R.layout.item_yuwen_home_top to thirteen typed fields. Its LinearLayout root
 * holds a book image, a download frame, a login block, a ring progress view and several text
 * views. inflate builds the tree and passes the root to bind. bind looks the children up by id one
 * at a time and builds the binding only when all thirteen exist. Otherwise it throws with the
 * resource name of the first id not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemYuwenHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView bookImage;

  @NonNull
  public final FrameLayout framDownload;

  /**
   * Must be a DrawableBackgroundConstraintLayout, just as tvLogin must be a
   * DrawableBackgroundText. A view of another class under those ids fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout layoutLogin;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ColorfulRingProgressView progressBar;

  @NonNull
  public final TextView resource;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final DrawableBackgroundText tvLogin;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSwitchBook;

  /**
   * Found by R.id.tv_title, whereas tvTitle1 below comes from the separate id R.id.tvTitle. The
   * two fields map to different views.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private ItemYuwenHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView bookImage, @NonNull FrameLayout framDownload,
      @NonNull DrawableBackgroundConstraintLayout layoutLogin, @NonNull RelativeLayout layoutTop,
      @NonNull ColorfulRingProgressView progressBar, @NonNull TextView resource,
      @NonNull TextView tvDes, @NonNull TextView tvGoTo, @NonNull DrawableBackgroundText tvLogin,
      @NonNull TextView tvPercent, @NonNull TextView tvSwitchBook, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.framDownload = framDownload;
    this.layoutLogin = layoutLogin;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.resource = resource;
    this.tvDes = tvDes;
    this.tvGoTo = tvGoTo;
    this.tvLogin = tvLogin;
    this.tvPercent = tvPercent;
    this.tvSwitchBook = tvSwitchBook;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create the root's layout params. The actual attach is the
    // addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yuwen_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenHomeTopBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    // The lookup order book_image, framDownload, layoutLogin, layoutTop, progress_bar, resource,
    // tv_des, tv_go_to, tvLogin, tvPercent, tvSwitchBook, tv_title, tvTitle decides which id is
    // reported. With tvPercent and tv_title both absent, the message names tvPercent.
    missingId: {
      id = R.id.book_image;
      RoundedImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.framDownload;
      FrameLayout framDownload = ViewBindings.findChildViewById(rootView, id);
      if (framDownload == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      DrawableBackgroundConstraintLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorfulRingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resource;
      TextView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_go_to;
      TextView tvGoTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTo == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      DrawableBackgroundText tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSwitchBook;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ids tv_title and tvTitle differ only in spelling style and both bind TextViews.
      // Swapping them would silently exchange the two fields rather than fail.
      id = R.id.tvTitle;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all thirteen lookups. A root of the wrong class
      // therefore fails with ClassCastException, not the missing-view error.
      return new ItemYuwenHomeTopBinding((LinearLayout) rootView, bookImage, framDownload,
          layoutLogin, layoutTop, progressBar, resource, tvDes, tvGoTo, tvLogin, tvPercent,
          tvSwitchBook, tvTitle, tvTitle1);
    }
    // getResourceName turns the int id back into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
