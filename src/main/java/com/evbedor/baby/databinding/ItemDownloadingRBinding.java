/*
 * Holds typed references to the seven children of the item_downloading_r layout under a
 * LinearLayout root. Two of these are progress widgets: a custom RoundProgressBar from
 * com.evbedor.lib.widget and a standard ProgressBar. inflate builds the tree from the layout and
 * passes it to bind. bind locates each id in a fixed order and returns a holder only if all seven
 * exist. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ItemDownloadingRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as RoundProgressBar, so the view under id click_progress must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBar clickProgress;

  /**
   * Bound from id downLoad_text; the capital L in the id carries over into the field name
   * downLoadText.
   */
  @NonNull
  public final TextView downLoadText;

  /**
   * A standard ProgressBar bound from id progress_id, separate from the RoundProgressBar in
   * clickProgress.
   */
  @NonNull
  public final ProgressBar progressId;

  @NonNull
  public final TextView rateTxt;

  @NonNull
  public final TextView speedTxt;

  private ItemDownloadingRBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull CheckBox checkBox, @NonNull RoundProgressBar clickProgress,
      @NonNull TextView downLoadText, @NonNull ProgressBar progressId, @NonNull TextView rateTxt,
      @NonNull TextView speedTxt) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.checkBox = checkBox;
    this.clickProgress = clickProgress;
    this.downLoadText = downLoadText;
    this.progressId = progressId;
    this.rateTxt = rateTxt;
    this.speedTxt = speedTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingRBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater; the parent only supplies layout params, and addView
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_downloading_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingRBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_progress;
      RoundProgressBar clickProgress = ViewBindings.findChildViewById(rootView, id);
      if (clickProgress == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, downLoad_text, and must match the layout exactly for
      // the lookup to succeed.
      id = R.id.downLoad_text;
      TextView downLoadText = ViewBindings.findChildViewById(rootView, id);
      if (downLoadText == null) {
        break missingId;
      }

      id = R.id.progress_id;
      ProgressBar progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      id = R.id.rate_txt;
      TextView rateTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateTxt == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedTxt = ViewBindings.findChildViewById(rootView, id);
      if (speedTxt == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views; the cast then requires the root to be a
      // LinearLayout.
      return new ItemDownloadingRBinding((LinearLayout) rootView, appTitle, checkBox, clickProgress,
          downLoadText, progressId, rateTxt, speedTxt);
    }
    // For example, a layout without speed_txt reports com.evbedor.baby:id/speed_txt, and a layout
    // also missing app_title reports only app_title, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
