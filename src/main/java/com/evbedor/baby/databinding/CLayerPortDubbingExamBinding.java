/*
 * Binds the views of the c_layer_port_dubbing_exam layout to typed fields. Either inflate overload
 * creates the layout and passes its root to bind, which requires 11 child ids under that root
 * before calling the private constructor. The object holds only those views and the root and does
 * no work after construction. A missing child ends bind with a NullPointerException naming the
 * first id that failed.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Each public field is final and set once by the private constructor, so the binding always refers
 * to the views bind found.
 */
public final class CLayerPortDubbingExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Typed as ProgressBar rather than SeekBar, so code holding this field can set progress but gets
   * no seek callback API through it; the landscape binding types the same k_progress_bar id as
   * SeekBar.
   */
  @NonNull
  public final ProgressBar kProgressBar;

  @NonNull
  public final AppCompatImageView kRestart;

  @NonNull
  public final ProgressBar pbBuffer;

  /**
   * Only bind calls this. Four parameters share the AppCompatImageView type and two share
   * ProgressBar, so the argument order in bind must match this list exactly or views land in the
   * wrong fields without a compile error.
   */
  private CLayerPortDubbingExamBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull LinearLayout bottomView,
      @NonNull AppCompatImageView iLayerPortT7Back, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kPause,
      @NonNull AppCompatImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull ProgressBar kProgressBar, @NonNull AppCompatImageView kRestart,
      @NonNull ProgressBar pbBuffer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.bottomView = bottomView;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kRestart = kRestart;
    this.pbBuffer = pbBuffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortDubbingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortDubbingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so LayoutParams still come from the parent
    // while bind receives the layout's own root.
    View root = inflater.inflate(R.layout.c_layer_port_dubbing_exam, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a local of its field's type, so a child of the wrong type under
   * a correct id fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static CLayerPortDubbingExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order: if block_play is absent, the error names it even when later ids
      // are missing too.
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      AppCompatImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      AppCompatImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      ProgressBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_restart;
      AppCompatImageView kRestart = ViewBindings.findChildViewById(rootView, id);
      if (kRestart == null) {
        break missingId;
      }

      id = R.id.pb_buffer;
      ProgressBar pbBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffer == null) {
        break missingId;
      }

      // Runs only after all 11 lookups succeeded; the RelativeLayout cast of the root is the final
      // check.
      return new CLayerPortDubbingExamBinding((RelativeLayout) rootView, blockPlay, bottomView,
          iLayerPortT7Back, iLayerPortT7Top, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kRestart, pbBuffer);
    }
    // id still holds the lookup that came back null; getResourceName turns it into a
    // package-qualified name such as com.evbedor.baby:id/pb_buffer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
