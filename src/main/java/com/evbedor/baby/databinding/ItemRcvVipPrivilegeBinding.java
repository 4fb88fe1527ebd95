/*
 * Holds typed references to the views of the item_rcv_vip_privilege layout: a LinearLayout root, a
 * RecyclerView, a RelativeLayout title container and an AppCompatTextView title. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves the three children in
 * order and builds the instance only when all exist. A missing child ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemRcvVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView view is referenced here. Its adapter and layout manager are set by
   * whatever code uses this binding.
   */
  @NonNull
  public final RecyclerView rcvPrivilege;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemRcvVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvPrivilege, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.rcvPrivilege = rcvPrivilege;
    this.titleLayout = titleLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the view is added by hand when requested. A non-null parent
    // is then needed, since addView is called on it.
    View root = inflater.inflate(R.layout.item_rcv_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so the break reports the first absent view. With
    // rcv_privilege present but title_layout missing, id stays at R.id.title_layout and top_title
    // is not looked up.
    missingId: {
      id = R.id.rcv_privilege;
      RecyclerView rcvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrivilege == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemRcvVipPrivilegeBinding((LinearLayout) rootView, rcvPrivilege, titleLayout,
          topTitle);
    }
    // Reached only via a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
