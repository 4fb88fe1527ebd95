/*
 * Connects the listening variant of the connection layout: inflate builds
 * R.layout.fragment_connection_listening, and bind finds a LinearLayout, an included analysis
 * layout and a LineView under the ScrollView root. The included layout is wrapped in its own
 * LayoutListeningAnalysisBinding, so its widgets are reached through that nested object rather
 * than through fields here. Any missing id aborts binding with a NullPointerException that names
 * it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.widget.LineView;

public final class FragmentConnectionListeningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutListeningAnalysisBinding listeningAnalysis;

  @NonNull
  public final LineView surfaceView;

  private FragmentConnectionListeningBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutListeningAnalysisBinding listeningAnalysis, @NonNull LineView surfaceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listeningAnalysis = listeningAnalysis;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent serves only for layout params; with
    // attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_connection_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionListeningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The include is found as a plain View because its children belong to the nested binding; an
      // absent include breaks out like any other view.
      id = R.id.listeningAnalysis;
      View listeningAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (listeningAnalysis == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and bypasses the message below.
      LayoutListeningAnalysisBinding binding_listeningAnalysis = LayoutListeningAnalysisBinding.bind(listeningAnalysis);

      id = R.id.surfaceView;
      LineView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new FragmentConnectionListeningBinding((ScrollView) rootView, contentLayout,
          binding_listeningAnalysis, surfaceView);
    }
    // Built only after a break; id is whichever of the three lookups failed, for example
    // R.id.surfaceView when only the LineView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
