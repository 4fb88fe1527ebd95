/*
 * Binds the result progress layout, a LinearLayout root holding a close image, a detail text, a
 * WaveProgressBar and a progress text. inflate creates the tree and passes it to bind. bind looks
 * up four ids in turn and builds the binding only when all of them are found. The root is exposed
 * twice, once through getRoot and once through lLayoutBg.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.R;
import com.evbedor.lib.widget.WaveProgressBar;

public final class ViewCreateResultProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView detail;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ViewCreateResultProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView detail, @NonNull LinearLayout lLayoutBg,
      @NonNull WaveProgressBar progress, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.close = close;
    this.detail = detail;
    this.lLayoutBg = lLayoutBg;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateResultProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateResultProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root and parent only supplies layout
    // params. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_create_result_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateResultProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // No lookup is made for lLayoutBg because it is the root itself, cast to LinearLayout. It
      // can never trigger the missing-view error, and id keeps R.id.detail until the next step.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.progress;
      // WaveProgressBar comes from this library's widget package, so the view with id progress
      // must be that class or a subclass.
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ViewCreateResultProgressBinding((LinearLayout) rootView, close, detail, lLayoutBg,
          progress, progressText);
    }
    // For example, with close, detail and progress found but progress_text missing, the message
    // ends with id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
