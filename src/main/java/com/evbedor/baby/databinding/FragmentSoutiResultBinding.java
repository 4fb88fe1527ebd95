/*
 * Wraps fragment_souti_result, exposing its LinearLayout root and the WebView webAnswer. inflate
 * builds the tree and passes it to bind, which requires web_answer to be present before it
 * constructs the binding. The binding only holds references and loads no content into the WebView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentSoutiResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webAnswer;

  private FragmentSoutiResultBinding(@NonNull LinearLayout rootView, @NonNull WebView webAnswer) {
    this.rootView = rootView;
    this.webAnswer = webAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoutiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoutiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is false, the caller must add
    // getRoot() to a container itself.
    View root = inflater.inflate(R.layout.fragment_souti_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoutiResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_answer;
      WebView webAnswer = ViewBindings.findChildViewById(rootView, id);
      if (webAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentSoutiResultBinding((LinearLayout) rootView, webAnswer);
    }
    // Only one id is checked, so a failure here can only report web_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
