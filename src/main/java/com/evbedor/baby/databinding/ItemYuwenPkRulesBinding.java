/*
 * Binds the item_yuwen_pk_rules layout, a ConstraintLayout root holding two DrawableBackgroundText
 * views. inflate creates the tree, and bind looks up both children, throwing a
 * NullPointerException with the missing id's name if either is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemYuwenPkRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableBackgroundText tvContent;

  @NonNull
  public final DrawableBackgroundText tvTitle;

  private ItemYuwenPkRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableBackgroundText tvContent, @NonNull DrawableBackgroundText tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenPkRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenPkRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself comes back. parent only gives layout
    // params unless attachToParent asks for addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_yuwen_pk_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenPkRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvContent is checked before tvTitle, so if both are missing the exception names tvContent.
    missingId: {
      id = R.id.tvContent;
      DrawableBackgroundText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DrawableBackgroundText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemYuwenPkRulesBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    // id still holds the lookup that failed, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
