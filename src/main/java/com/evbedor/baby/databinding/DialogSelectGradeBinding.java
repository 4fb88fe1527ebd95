/*
 * Binds the dialog_select_grade layout. The root LinearLayout is exposed twice, through getRoot
 * and as lLayoutBg, while rvGrade and txtTitle are found beneath it by id. bind checks rv_grade
 * and then txt_title, and throws a NullPointerException naming the first one that is absent.
 */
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

public final class DialogSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView txtTitle;

  private DialogSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutBg, @NonNull RecyclerView rvGrade, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.rvGrade = rvGrade;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself without a lookup, so it can never be missing and never sets id.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      // Reached only after rv_grade was found, so if both children are absent the message names
      // rv_grade.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once here and once for lLayoutBg, and both casts
      // refer to the same view.
      return new DialogSelectGradeBinding((LinearLayout) rootView, lLayoutBg, rvGrade, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
