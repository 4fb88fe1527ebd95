/*
 * Binds the activity_download_p_item layout to twelve typed final fields: a check box, a recycler
 * view, a relative layout, an image view, a plain View and seven text views. inflate builds the
 * tree and hands it to bind. bind resolves the twelve ids in field order and builds the object
 * only when all are present; otherwise it throws naming the first absent id. Because the
 * constructor is private, every instance comes from a bind call that succeeded.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityDownloadPItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  /**
   * deleteButton and tvDelete are separate text views with the ids delete_button and tv_delete.
   * Each field tracks only its own id.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final RelativeLayout rlDeleteCtrl;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Only bind reaches this, after the twelfth lookup succeeds, so every field is non-null.
   */
  private ActivityDownloadPItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAll,
      @NonNull TextView deleteButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightMenu, @NonNull RelativeLayout rlDeleteCtrl,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView tvDelete, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvSort, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.deleteButton = deleteButton;
    this.recyclerView = recyclerView;
    this.rightMenu = rightMenu;
    this.rlDeleteCtrl = rlDeleteCtrl;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvDelete = tvDelete;
    this.tvDownloadCount = tvDownloadCount;
    this.tvSort = tvSort;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadPItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadPItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout root even when a parent is supplied, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_download_p_item, parent, false);
    // Setting this true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run from checkAll to tv_total_count. The constructor call sits inside the
   * labelled block, so falling out of it always means a view was missing.
   */
  @NonNull
  public static ActivityDownloadPItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: with checkAll missing, the message names checkAll, and the other eleven ids go
      // unchecked whatever else is absent.
      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.rl_delete_ctrl;
      RelativeLayout rlDeleteCtrl = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteCtrl == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      // Last lookup. Only after it passes does the code reach the constructor.
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type fails here with ClassCastException
      // after all lookups pass.
      return new ActivityDownloadPItemBinding((LinearLayout) rootView, checkAll, deleteButton,
          recyclerView, rightMenu, rlDeleteCtrl, titleContent, titleGoback, topStatusBar, tvDelete,
          tvDownloadCount, tvSort, tvTotalCount);
    }
    // The full resource name of the id held at the break goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
