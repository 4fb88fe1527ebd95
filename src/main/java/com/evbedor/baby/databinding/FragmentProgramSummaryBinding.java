/*
 * Binds the fragment_program_summary layout, whose root is a NestedScrollView, and exposes its
 * single text_summary TextView. With only one view to find, bind checks it directly rather than
 * through a labeled block, and throws with the resource name if the view is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentProgramSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textSummary;

  private FragmentProgramSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textSummary) {
    this.rootView = rootView;
    this.textSummary = textSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; attaching, when requested, is done
    // by hand and needs a parent.
    View root = inflater.inflate(R.layout.fragment_program_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    TextView textSummary = ViewBindings.findChildViewById(rootView, R.id.text_summary);
    // A missing view ends binding with the resource name of R.id.text_summary in the message.
    if (textSummary == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_summary);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a NestedScrollView for this cast to pass.
    return new FragmentProgramSummaryBinding((NestedScrollView) rootView, textSummary);
  }
}
