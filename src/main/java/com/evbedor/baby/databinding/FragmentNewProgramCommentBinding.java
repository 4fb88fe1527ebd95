package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * A view binding for {@fragment_new_program_comment} layout with the correct
 * package name, class name, and fields' name.
 */
public final class FragmentNewProgramCommentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name of the field in the layout is {@field no_data}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.no_data}.
   */
  @NonNull
  public final TextView noData;

  /**
   * The name of the field in the layout is {@field recyclerView}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.recyclerView}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The name of the field in the layout is {@field sr_layout}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.sr_layout}.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * Reached only after no_data, recyclerView and sr_layout were all found, so every field is
   * non-null.
   */
  private FragmentNewProgramCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noData, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProgramCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProgramCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but parent still supplies layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new_program_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProgramCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Each step stores its ID before searching, so the exception names the first missing view in
    // the order no_data, recyclerView, sr_layout.
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // The result is cast to RecyclerRefreshLayout on assignment. A view of another class under
      // this ID throws ClassCastException instead of breaking out.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new FragmentNewProgramCommentBinding((LinearLayout) rootView, noData, recyclerView,
          srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
