/*
 * Binds the grade-choice guide layout, whose root is a ConstraintLayout, to fields for its
 * description, title, grade list and go-study text. inflate builds
 * R.layout.activity_guide_choose_grade, and bind resolves the four required children by id. If any
 * is absent, bind throws with the name of the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityGuideChooseGradeBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns a ConstraintLayout and bind's cast requires that root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView rcvGradle;

  /**
   * Declared AppCompatTextView, so the title element must be of that class or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvGoStudy;

  private ActivityGuideChooseGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull RecyclerView rcvGradle, @NonNull AppCompatTextView title,
      @NonNull TextView tvGoStudy) {
    this.rootView = rootView;
    this.desc = desc;
    this.rcvGradle = rcvGradle;
    this.title = title;
    this.tvGoStudy = tvGoStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but inflation never attaches. Attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_guide_choose_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideChooseGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Four lookups run in the order desc, rcv_gradle, title, tv_go_study. Each sets id first, so a
    // break leaves id at the missing one.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rcv_gradle;
      RecyclerView rcvGradle = ViewBindings.findChildViewById(rootView, id);
      if (rcvGradle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityGuideChooseGradeBinding((ConstraintLayout) rootView, desc, rcvGradle,
          title, tvGoStudy);
    }
    // For example, if only tv_go_study is absent, the first three lookups succeed and the message
    // names tv_go_study's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
