/*
 * Gives typed access to a dialog layout on a RelativeLayout root: an ImageView button, a content
 * text and two count texts. inflate builds the view tree, adds it to a parent only when asked, and
 * hands it to bind. bind looks up the four children by id in a fixed order and throws
 * NullPointerException naming the first absent one. A returned binding therefore never holds null
 * views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewSignAwardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGetAward;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView vipCount;

  /**
   * Found under its own id vip_count1, separate from vipCount, so the two fields are distinct
   * views.
   */
  @NonNull
  public final TextView vipCount1;

  private ViewSignAwardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGetAward, @NonNull TextView textContent, @NonNull TextView vipCount,
      @NonNull TextView vipCount1) {
    this.rootView = rootView;
    this.btnGetAward = btnGetAward;
    this.textContent = textContent;
    this.vipCount = vipCount;
    this.vipCount1 = vipCount1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignAwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignAwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below decides attaching. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_sign_award_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignAwardDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_get_award;
      ImageView btnGetAward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAward == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.vip_count;
      TextView vipCount = ViewBindings.findChildViewById(rootView, id);
      if (vipCount == null) {
        break missingId;
      }

      id = R.id.vip_count1;
      TextView vipCount1 = ViewBindings.findChildViewById(rootView, id);
      if (vipCount1 == null) {
        break missingId;
      }

      return new ViewSignAwardDialogBinding((RelativeLayout) rootView, btnGetAward, textContent,
          vipCount, vipCount1);
    }
    // For example, a layout lacking text_content stops the block after btn_get_award is found. id
    // is left at text_content, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
