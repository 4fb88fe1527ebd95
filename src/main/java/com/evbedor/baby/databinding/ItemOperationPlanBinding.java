/*
 * Binds a list item that has a LinearLayout root and four named children: downloadProgress, score,
 * startBtn and title. The inflate overloads create the view and pass it to bind. bind finds the
 * children by id in a fixed order and then either constructs the binding or throws, naming the
 * first id it did not find. All references are final, so a binding either holds every view or is
 * never created.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemOperationPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final TextView score;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private ItemOperationPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadProgress, @NonNull TextView score,
      @NonNull AppCompatTextView startBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.score = score;
    this.startBtn = startBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind works on the item root, not on the parent.
    // Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_operation_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationPlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if download_progress is present but score is missing, the block exits at the score
    // check and the error names R.id.score.
    missingId: {
      id = R.id.download_progress;
      TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemOperationPlanBinding((LinearLayout) rootView, downloadProgress, score,
          startBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
