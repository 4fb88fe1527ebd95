/*
 * Binds the fragment_table_fill_blank layout, rooted in a RelativeLayout, to typed fields: a
 * GridLayout, two LinearLayouts, a NestedScrollView, a RecyclerView and two TextViews. inflate
 * loads the layout and hands the root to bind. bind looks up all seven ids in order and builds the
 * binding only if every one resolves. The first id not found is reported by resource name in a
 * NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentTableFillBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gvTable;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcvTable;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView tvDes;

  private FragmentTableFillBlankBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gvTable, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rcvTable,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultText,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.gvTable = gvTable;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.rcvTable = rcvTable;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so parent only supplies layout parameters. The root
   * is added to parent afterwards when requested, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentTableFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_table_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableFillBlankBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is gv_table, ll_content, nsv_content, rcv_table, result_layout, result_text,
    // tv_des. Because id is overwritten just before each search, a missing rcv_table leaves id
    // equal to R.id.rcv_table. The later ids are then never checked, so only rcv_table is named
    // even if tv_des is also missing.
    missingId: {
      id = R.id.gv_table;
      GridLayout gvTable = ViewBindings.findChildViewById(rootView, id);
      if (gvTable == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcv_table;
      RecyclerView rcvTable = ViewBindings.findChildViewById(rootView, id);
      if (rcvTable == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; bind given any other root view
      // throws ClassCastException here, after all child lookups have passed.
      return new FragmentTableFillBlankBinding((RelativeLayout) rootView, gvTable, llContent,
          nsvContent, rcvTable, resultLayout, resultText, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
