/*
 * Binds the fragment_user_zone_dynamic layout, rooted in a RelativeLayout, to typed fields: an
 * ImageView, a RelativeLayout, three RadioButtons, a RadioGroup, a RecyclerView, a
 * RecyclerRefreshLayout and a TextView. inflate loads the layout and gives the root to bind. bind
 * resolves nine ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Every lookup starts from the root, so bind does not check that the radio buttons
 * sit inside rgType or that the list sits inside refreshLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentUserZoneDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RadioButton rbLuyin;

  @NonNull
  public final RadioButton rbPeiyin;

  @NonNull
  public final RadioButton rbRead;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvNoData;

  private FragmentUserZoneDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RelativeLayout layoutNoData,
      @NonNull RadioButton rbLuyin, @NonNull RadioButton rbPeiyin, @NonNull RadioButton rbRead,
      @NonNull RecyclerView rcvDynamic, @NonNull RecyclerRefreshLayout refreshLayout,
      @NonNull RadioGroup rgType, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.rbLuyin = rbLuyin;
    this.rbPeiyin = rbPeiyin;
    this.rbRead = rbRead;
    this.rcvDynamic = rcvDynamic;
    this.refreshLayout = refreshLayout;
    this.rgType = rgType;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserZoneDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false so layout parameters come from parent. The root is
   * added to parent afterwards only when attachToParent is true, and that path needs parent to be
   * non-null.
   */
  @NonNull
  public static FragmentUserZoneDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_zone_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserZoneDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_no_data, layout_no_data, rb_luyin, rb_peiyin, rb_read, rcv_dynamic,
    // refresh_layout, rg_type, tv_no_data. If rb_read and tv_no_data are both absent, the loop
    // breaks with id equal to R.id.rb_read. Only that name reaches the message, and fixing it then
    // exposes tv_no_data on the next bind.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rb_luyin;
      RadioButton rbLuyin = ViewBindings.findChildViewById(rootView, id);
      if (rbLuyin == null) {
        break missingId;
      }

      id = R.id.rb_peiyin;
      RadioButton rbPeiyin = ViewBindings.findChildViewById(rootView, id);
      if (rbPeiyin == null) {
        break missingId;
      }

      id = R.id.rb_read;
      RadioButton rbRead = ViewBindings.findChildViewById(rootView, id);
      if (rbRead == null) {
        break missingId;
      }

      id = R.id.rcv_dynamic;
      RecyclerView rcvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamic == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RecyclerRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; bind given any other root type throws
      // ClassCastException here, only after all nine children have been found.
      return new FragmentUserZoneDynamicBinding((RelativeLayout) rootView, ivNoData, layoutNoData,
          rbLuyin, rbPeiyin, rbRead, rcvDynamic, refreshLayout, rgType, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
