/*
 * Binds the views of the fragment_kewen_jingting_detail layout, whose root is a RelativeLayout, to
 * typed public fields. Callers get a binding from either inflate overload, which builds the view
 * tree and hands it to bind, or by calling bind on a tree inflated elsewhere. bind resolves eight
 * child ids in a fixed order and stops at the first one it cannot find, so a binding object exists
 * only when every field holds a view. The fields are final, and getRoot returns the same root that
 * bind received.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentKewenJingtingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivJiangjie;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSubtitleClose;

  @NonNull
  public final TextView tvMarked;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentKewenJingtingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivJiangjie, @NonNull ImageView ivNext,
      @NonNull LinearLayout noNetwork, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSubtitleClose,
      @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivJiangjie = ivJiangjie;
    this.ivNext = ivNext;
    this.noNetwork = noNetwork;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.rlSubtitleClose = rlSubtitleClose;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKewenJingtingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflater builds no container layout
    // parameters for the root and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKewenJingtingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent to build layout parameters but leaves
    // attaching to the explicit addView below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_kewen_jingting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKewenJingtingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivJiangjie;
      ImageView ivJiangjie = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_subtitle_close;
      RelativeLayout rlSubtitleClose = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitleClose == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentKewenJingtingDetailBinding((RelativeLayout) rootView, ivAdd, ivJiangjie,
          ivNext, noNetwork, pbLoading, recyclerView, rlSubtitleClose, tvMarked);
    }
    // Reached only through a break. For example, if iv_add is found but ivJiangjie is not, id
    // still holds R.id.ivJiangjie, and the message names that resource even if later ids are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
