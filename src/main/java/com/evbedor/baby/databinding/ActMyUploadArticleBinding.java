/*
 * Binds the act_my_upload_article layout, whose root is a ConstraintLayout, to five typed child
 * views plus the root. Either inflate the layout through inflate or pass an existing tree to bind.
 * bind checks each id in field order and throws at the first view it cannot find, so a returned
 * binding always has every field filled.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActMyUploadArticleBinding implements ViewBinding {
  /**
   * The root returned by getRoot, cast to ConstraintLayout in bind after the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvIntro;

  /**
   * Private: only bind creates instances, and only after all lookups have returned views.
   */
  private ActMyUploadArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root once, and
    // requires a non-null parent when attachToParent is true. If bind then throws, the root stays
    // in parent.
    View root = inflater.inflate(R.layout.act_my_upload_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyUploadArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id set to that view and breaks to the throw, so for example a
    // missing tvIntro is reported with R.id.tvIntro.
    missingId: {
      id = R.id.back_btn;
      // A null result means no view below rootView carries this id.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found by R.id.srLayout, without an underscore.
      id = R.id.srLayout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActMyUploadArticleBinding((ConstraintLayout) rootView, backBtn, layoutTitle,
          recyclerView, srLayout, tvIntro);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
