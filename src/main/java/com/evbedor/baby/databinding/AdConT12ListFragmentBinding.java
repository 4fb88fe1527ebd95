/*
 * Binds the views of the ad_con_t1_2_list_fragment layout, a RelativeLayout root with six required
 * children, to fields. inflate produces the root, and bind finds each child, calling the private
 * constructor only when all six exist. Otherwise bind throws a NullPointerException with the
 * missing ID's name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class AdConT12ListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the platform ID android.R.id.list, not an app ID, so the layout must declare that
   * framework ID for bind to succeed.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView rivbOne;

  @NonNull
  public final RelativeLayout rlSubtitleClose;

  @NonNull
  public final TextView tvMarked;

  private AdConT12ListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout noNetwork, @NonNull ProgressBar pbLoading, @NonNull ImageView rivbOne,
      @NonNull RelativeLayout rlSubtitleClose, @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.list = list;
    this.noNetwork = noNetwork;
    this.pbLoading = pbLoading;
    this.rivbOne = rivbOne;
    this.rlSubtitleClose = rlSubtitleClose;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConT12ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdConT12ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.ad_con_t1_2_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdConT12ListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The first lookup uses android.R.id.list; the rest use the app's R.id values.
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.rivb_one;
      ImageView rivbOne = ViewBindings.findChildViewById(rootView, id);
      if (rivbOne == null) {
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

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new AdConT12ListFragmentBinding((RelativeLayout) rootView, list, noNetwork, pbLoading,
          rivbOne, rlSubtitleClose, tvMarked);
    }
    // getResourceName handles both ID sources: a missing list is reported as android:id/list, and
    // a missing no_network under the app's own package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
