/*
 * Holds typed references to the RelativeLayout root of the class scholarship list layout, its
 * RecyclerView rcv_scholarship and its three no-data views. inflate builds the tree from
 * R.layout.fragment_class_scholarship_list and passes it to bind. bind looks up the four children
 * in order and only then calls the private constructor, so every public field is non-null on any
 * instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentClassScholarshipListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rcvScholarship;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so instances come only from bind, after all four lookups succeeded.
   */
  private FragmentClassScholarshipListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout layoutNoData,
      @NonNull RecyclerView rcvScholarship, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.rcvScholarship = rcvScholarship;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassScholarshipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params and, when attachToParent is true, for addView, which
   * then needs it non-null.
   */
  @NonNull
  public static FragmentClassScholarshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_scholarship_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is iv_no_data, layout_no_data, rcv_scholarship, tv_no_data. For example, with
   * only rcv_scholarship missing, two lookups succeed, the third breaks out and its name is
   * reported.
   */
  @NonNull
  public static FragmentClassScholarshipListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcv_scholarship;
      RecyclerView rcvScholarship = ViewBindings.findChildViewById(rootView, id);
      if (rcvScholarship == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A ClassCastException here means the given root is not a RelativeLayout, not that a child
      // is missing.
      return new FragmentClassScholarshipListBinding((RelativeLayout) rootView, ivNoData,
          layoutNoData, rcvScholarship, tvNoData);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
