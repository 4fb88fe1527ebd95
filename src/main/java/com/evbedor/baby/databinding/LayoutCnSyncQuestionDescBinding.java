/*
 * Binds a question-description block whose LinearLayout root holds one description text. bind
 * performs a single lookup for that text and aliases the root as questionDescLayout, so getRoot
 * and questionDescLayout return the same view. If the text is absent, bind throws a
 * NullPointerException carrying its resource name.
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

public final class LayoutCnSyncQuestionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final LinearLayout questionDescLayout;

  private LayoutCnSyncQuestionDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionDesc, @NonNull LinearLayout questionDescLayout) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.questionDescLayout = questionDescLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCnSyncQuestionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCnSyncQuestionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cn_sync_question_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCnSyncQuestionDescBinding bind(@NonNull View rootView) {
    // Only one lookup sets id, so the break below can fire only for question_desc, and the message
    // always names that view.
    int id;
    missingId: {
      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, after the text lookup has passed.
      LinearLayout questionDescLayout = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as questionDescLayout, so both refer to one
      // object.
      return new LayoutCnSyncQuestionDescBinding((LinearLayout) rootView, questionDesc,
          questionDescLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
