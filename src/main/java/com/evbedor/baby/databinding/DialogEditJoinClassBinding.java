/*
 * Inflates or wraps the dialog_edit_join_class layout and holds typed references to its two
 * EditTexts, its close image, five TextViews and the root LinearLayout. Both inflate overloads end
 * in bind, which either finds every listed view under the root or throws, naming the first one it
 * cannot find. The root is exposed twice, through getRoot and as lLayoutBg.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogEditJoinClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same view as getRoot(): bind fills this field by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvJoinClz;

  @NonNull
  public final TextView tvSchoolAvatar;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after all lookups succeed. The five TextView parameters share a type, so
   * swapping two arguments would compile but bind the wrong views.
   */
  private DialogEditJoinClassBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull EditText editNum, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView tvClassName, @NonNull TextView tvJoinClz,
      @NonNull TextView tvSchoolAvatar, @NonNull TextView tvSchoolName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.editName = editName;
    this.editNum = editNum;
    this.ivClose = ivClose;
    this.lLayoutBg = lLayoutBg;
    this.tvClassName = tvClassName;
    this.tvJoinClz = tvJoinClz;
    this.tvSchoolAvatar = tvSchoolAvatar;
    this.tvSchoolName = tvSchoolName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. Attaching
    // is done separately below, and only when requested; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditJoinClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. The first null ends the block with id naming that view, and
    // later views are not checked.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before tv_class_name is checked.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_join_clz;
      TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz == null) {
        break missingId;
      }

      id = R.id.tv_school_avatar;
      TextView tvSchoolAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolAvatar == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView and lLayoutBg receive the same object.
      return new DialogEditJoinClassBinding((LinearLayout) rootView, editName, editNum, ivClose,
          lLayoutBg, tvClassName, tvJoinClz, tvSchoolAvatar, tvSchoolName, tvTip);
    }
    // For example, if only tv_tip is absent, id is R.id.tv_tip here and the message ends with a
    // name of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
