/*
 * Holds typed references to the ScrollView root of R.layout.fragment_cn_tiankong and to four views
 * under it: two TextViews, a FrameLayout and a LinearLayout. It also holds the root a second time,
 * under the name rootLayout. inflate builds the tree and passes it to bind, which resolves the
 * children by id and then builds the instance; a missing child makes it throw instead.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentCnTiankongBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Same object as the private root returned by getRoot, not a separate view.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView textContent;

  private FragmentCnTiankongBinding(@NonNull ScrollView rootView, @NonNull TextView answerText,
      @NonNull FrameLayout contentView, @NonNull LinearLayout resultLayout,
      @NonNull ScrollView rootLayout, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.contentView = contentView;
    this.resultLayout = resultLayout;
    this.rootLayout = rootLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnTiankongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnTiankongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cn_tiankong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnTiankongBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself, so it can never be reported
      // missing. id still holds R.id.result_layout here and is reassigned below.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as rootLayout; a root that is not a
      // ScrollView has already failed at the earlier cast.
      return new FragmentCnTiankongBinding((ScrollView) rootView, answerText, contentView,
          resultLayout, rootLayout, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
