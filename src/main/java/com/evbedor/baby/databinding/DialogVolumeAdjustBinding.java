/*
 * Binds the dialog_volume_adjust layout, exposing its LinearLayout root and the SeekBar with id
 * volume_seekbar. inflate builds the tree and hands the root to bind, which throws if the SeekBar
 * is absent, so callers can read or listen to volumeSeekbar without a null check.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogVolumeAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar volumeSeekbar;

  /**
   * Private, so a binding exists only after bind has found the SeekBar.
   */
  private DialogVolumeAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; the parent, if present, supplies layout params, and
    // attaching with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_volume_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeAdjustBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.volume_seekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException although
      // the SeekBar was found.
      return new DialogVolumeAdjustBinding((LinearLayout) rootView, volumeSeekbar);
    }
    // With a single lookup, the reported id can only be volume_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
