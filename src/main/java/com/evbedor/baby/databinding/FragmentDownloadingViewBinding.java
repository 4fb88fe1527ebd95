/*
 * Binds the fragment_downloading_view layout, rooted at a LinearLayout, to typed references for
 * its seven child views: five TextViews and two LinearLayout containers. The inflate overloads
 * inflate the layout detached, attach it by hand on request and delegate to bind. bind resolves
 * every child by id in a fixed order and fails with a NullPointerException naming the first id it
 * cannot find. A built instance always has every field non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentDownloadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout llCtrl;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView pauseAll;

  @NonNull
  public final TextView startAll;

  private FragmentDownloadingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull LinearLayout llCtrl, @NonNull LinearLayout llEdit,
      @NonNull TextView noDataText, @NonNull TextView pauseAll, @NonNull TextView startAll) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.llCtrl = llCtrl;
    this.llEdit = llEdit;
    this.noDataText = noDataText;
    this.pauseAll = pauseAll;
    this.startAll = startAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, since attach is false. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_downloading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is delete, edit, ll_ctrl, ll_edit, no_data_text, pause_all, start_all, and id
    // is overwritten before each lookup, so a break leaves it at the failing one. For example, a
    // layout lacking both ll_edit and start_all reports ll_edit.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ll_ctrl;
      LinearLayout llCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llCtrl == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.pause_all;
      TextView pauseAll = ViewBindings.findChildViewById(rootView, id);
      if (pauseAll == null) {
        break missingId;
      }

      id = R.id.start_all;
      TextView startAll = ViewBindings.findChildViewById(rootView, id);
      if (startAll == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentDownloadingViewBinding((LinearLayout) rootView, delete, edit, llCtrl,
          llEdit, noDataText, pauseAll, startAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
