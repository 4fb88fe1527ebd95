/*
 * Binds R.layout.view_gift_dialog, whose RelativeLayout root holds a background view, texts,
 * images, a nested content RelativeLayout and a title LinearLayout. inflate builds the tree, and
 * bind resolves nine children by id in declaration order, stopping at the first absent one. The
 * root is stored twice: as the private rootView_, which getRoot returns, and as the public
 * rootView field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewGiftDialogBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public rootView field already uses that name. Both
   * fields hold the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatTextView btnGet;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView numberText;

  /**
   * Same object as rootView_; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageView top;

  private ViewGiftDialogBinding(@NonNull RelativeLayout rootView_, @NonNull View bg,
      @NonNull AppCompatTextView btnGet, @NonNull AppCompatImageView cancel,
      @NonNull RelativeLayout content, @NonNull TextView desc, @NonNull TextView numberText,
      @NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatImageView top) {
    this.rootView_ = rootView_;
    this.bg = bg;
    this.btnGet = btnGet;
    this.cancel = cancel;
    this.content = content;
    this.desc = desc;
    this.numberText = numberText;
    this.rootView = rootView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, so
    // whoever adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_dialog, parent, false);
    // Adding the view after inflation, rather than inflating with attachToRoot true, keeps root
    // pointing at the layout itself and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_get;
      AppCompatTextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The root is taken by cast between lookups. It is not a child, so no id is set for it, and
      // a failed cast throws ClassCastException rather than the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Example: the first argument and root are the same RelativeLayout, so binding.getRoot() ==
      // binding.rootView holds.
      return new ViewGiftDialogBinding((RelativeLayout) rootView, bg, btnGet, cancel, content, desc,
          numberText, root, title, titleLayout, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If title is absent, the six earlier lookups have succeeded and id is R.id.title, so the
    // message names title and not a later view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
