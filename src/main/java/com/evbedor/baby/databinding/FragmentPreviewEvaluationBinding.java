/*
 * Binds the fragment_preview_evaluation layout to its LinearLayout root and four TextViews. The
 * inflate overloads build the tree and forward the root to bind. bind looks up each TextView by id
 * and returns an instance only when all four are found; otherwise it throws a NullPointerException
 * with the missing view's resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Created only by bind through the private constructor; the five references are final and fixed
 * from then on.
 */
public final class FragmentPreviewEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideOrShow;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView textPosition;

  private FragmentPreviewEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideOrShow, @NonNull TextView textCn, @NonNull TextView textEn,
      @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.hideOrShow = hideOrShow;
    this.textCn = textCn;
    this.textEn = textEn;
    this.textPosition = textPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the following addView attaches only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_preview_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewEvaluationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookups run hide_or_show, text_cn, text_en, text_position; if text_cn is the first absent
    // one, id holds R.id.text_cn when the break exits, and the later ids are not checked.
    missingId: {
      id = R.id.hide_or_show;
      TextView hideOrShow = ViewBindings.findChildViewById(rootView, id);
      if (hideOrShow == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      return new FragmentPreviewEvaluationBinding((LinearLayout) rootView, hideOrShow, textCn,
          textEn, textPosition);
    }
    // getResourceName turns the stored id into a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
