/*
 * Wraps the school-classes layout in typed references. inflate creates the tree from
 * R.layout.activity_school_classes and passes its root to bind, which finds seven child views by
 * ID and constructs the binding only when all are present. A missing view makes bind throw, so
 * every field of an instance is set. The root must be a LinearLayout, since bind casts it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivitySchoolClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSchoolAvatar;

  @NonNull
  public final RecyclerView rcvClass;

  @NonNull
  public final RecyclerView rcvGrade;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvSchoolArea;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * rcvClass and rcvGrade are both RecyclerView, and ivSchoolAvatar and titleBack both
   * AppCompatImageView; swapping either pair in the call from bind compiles but wires each field
   * to the other view.
   */
  private ActivitySchoolClassesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSchoolAvatar, @NonNull RecyclerView rcvClass,
      @NonNull RecyclerView rcvGrade, @NonNull AppCompatImageView titleBack,
      @NonNull TextView tvInvite, @NonNull TextView tvSchoolArea, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.ivSchoolAvatar = ivSchoolAvatar;
    this.rcvClass = rcvClass;
    this.rcvGrade = rcvGrade;
    this.titleBack = titleBack;
    this.tvInvite = tvInvite;
    this.tvSchoolArea = tvSchoolArea;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams during inflation; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_school_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolClassesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // IDs here are snake_case and map to camelCase fields, for example iv_school_avatar to
      // ivSchoolAvatar; if an ID is renamed, its R.id reference here must change with it or the
      // class no longer compiles.
      id = R.id.iv_school_avatar;
      AppCompatImageView ivSchoolAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolAvatar == null) {
        break missingId;
      }

      id = R.id.rcv_class;
      RecyclerView rcvClass = ViewBindings.findChildViewById(rootView, id);
      if (rcvClass == null) {
        break missingId;
      }

      id = R.id.rcv_grade;
      RecyclerView rcvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rcvGrade == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_school_area;
      TextView tvSchoolArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolArea == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even when all
      // seven views were found.
      return new ActivitySchoolClassesBinding((LinearLayout) rootView, ivSchoolAvatar, rcvClass,
          rcvGrade, titleBack, tvInvite, tvSchoolArea, tvSchoolName);
    }
    // id still holds the failing ID here, giving a name such as "com.evbedor.baby:id/rcv_grade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
