/*
 * Gives typed access to the views of the fragment_math_completion layout under its RelativeLayout
 * root. inflate builds the view tree and passes its root to bind. bind takes the root itself as
 * container and looks up two WebViews and a TextView by id, throwing on the first absent one. Only
 * bind calls the private constructor, so container and getRoot return the same view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentMathCompletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebView keyboardView;

  @NonNull
  public final WebView questionWebView;

  @NonNull
  public final TextView resultText;

  private FragmentMathCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull WebView keyboardView,
      @NonNull WebView questionWebView, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.container = container;
    this.keyboardView = keyboardView;
    this.questionWebView = questionWebView;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is the inflated root.
    View root = inflater.inflate(R.layout.fragment_math_completion, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathCompletionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // No lookup here: the root is cast directly. Because id is assigned only from the next step
      // on, every break below still has an id set.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.keyboard_view;
      WebView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.question_webView;
      WebView questionWebView = ViewBindings.findChildViewById(rootView, id);
      if (questionWebView == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new FragmentMathCompletionBinding((RelativeLayout) rootView, container, keyboardView,
          questionWebView, resultText);
    }
    // Example: without result_text, the message names R.id.result_text by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
