/*
 * Binds the fragment_program_home_list layout to its LinearLayout root and six child views: three
 * RelativeLayouts, two TextViews and a LinearLayout. inflate produces the tree and passes the root
 * to bind. bind resolves the children by id in a fixed order and constructs an instance only if
 * all are found; otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Only bind constructs instances, through the private constructor, and the stored references never
 * change afterwards.
 */
public final class FragmentProgramHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout download;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout selectIndex;

  @NonNull
  public final TextView sort;

  @NonNull
  public final LinearLayout topView;

  private FragmentProgramHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout download, @NonNull TextView downloadText,
      @NonNull RelativeLayout rlSort, @NonNull RelativeLayout selectIndex, @NonNull TextView sort,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.download = download;
    this.downloadText = downloadText;
    this.rlSort = rlSort;
    this.selectIndex = selectIndex;
    this.sort = sort;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent affects layout parameters only, and with attachToParent
    // true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_program_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProgramHomeListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks here with id left at that view; if download and sort are both
    // missing, the search stops at download and only download is reported.
    missingId: {
      id = R.id.download;
      RelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.select_index;
      RelativeLayout selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new FragmentProgramHomeListBinding((LinearLayout) rootView, download, downloadText,
          rlSort, selectIndex, sort, topView);
    }
    // getResourceName maps the stored int id to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
