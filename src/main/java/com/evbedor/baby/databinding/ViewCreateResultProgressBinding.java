/*
 * Binds the progress view shown while a result is being created. Its LinearLayout root holds a
 * close image, a detail text, a WaveProgressBar from the shared widget library and a progress
 * label. inflate builds R.layout.view_create_result_progress and calls bind. bind finds the four
 * children by ID in order and builds the binding through the private constructor. The first
 * missing child makes bind throw with that ID's name, so no binding is created with a null field.
 */
package com.evbedor.baby.databinding;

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

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

public final class ViewCreateResultProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView detail;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns; bind fills it from
   * the cast root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ViewCreateResultProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView detail,
      @NonNull LinearLayout lLayoutBg, @NonNull WaveProgressBar progress,
      @NonNull TextView progressText) {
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
    // false keeps the returned view as the layout root for bind; the view is added to parent only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_result_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateResultProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // holding the ID that was searched last.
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

      // Cast of the root used for lLayoutBg; it needs no lookup and throws ClassCastException if
      // the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.progress;
      // The found view must be a WaveProgressBar; the generic result is assigned to that type, so
      // a different view class under this ID fails with ClassCastException.
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as lLayoutBg.
      return new ViewCreateResultProgressBinding((LinearLayout) rootView, close, detail, rootLayout,
          progress, progressText);
    }
    // Builds the failure message from the resource name of the ID that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
