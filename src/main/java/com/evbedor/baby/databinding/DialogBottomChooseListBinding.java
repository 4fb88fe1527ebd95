/*
 * Holds typed references to the views of dialog_bottom_choose_list under a RelativeLayout root: a
 * bottom LinearLayout, a RecyclerView, a TextView and two plain Views. bind resolves all five by
 * id. It fails with a NullPointerException naming the first id it cannot find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogBottomChooseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvDis;

  /**
   * Typed as plain View, so no View subclass is assumed for this id and no narrower cast is made.
   */
  @NonNull
  public final View vDis;

  @NonNull
  public final View vVideo;

  private DialogBottomChooseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rcvList, @NonNull TextView tvDis,
      @NonNull View vDis, @NonNull View vVideo) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rcvList = rcvList;
    this.tvDis = tvDis;
    this.vDis = vDis;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A parent passed with attachToParent false only gives the root
    // layout parameters, while true adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the labeled block is left at the first null, so id then
    // holds that view's id. If only v_video is absent, the four earlier lookups succeed and the
    // message names v_video.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      id = R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new DialogBottomChooseListBinding((RelativeLayout) rootView, llBottom, rcvList, tvDis,
          vDis, vVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
