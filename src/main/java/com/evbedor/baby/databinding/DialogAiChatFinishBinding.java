/*
 * Wraps the dialog_ai_chat_finish resource, a LinearLayout root, with typed fields for two
 * ImageViews, a spacer View and five TextViews. inflate inflates the resource and hands the view
 * to bind. bind performs eight id lookups in field order and throws NullPointerException for the
 * first view it cannot find. Otherwise it casts the root and builds the binding through the
 * private constructor, whose parameters mirror that order.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogAiChatFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a plain View, so whatever view class sits under the spacer id is accepted. The other
   * fields need their declared class.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tv1;

  /**
   * tvBuy and tvBuy2 are separate views with separate ids, and each is looked up on its own.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuy2;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTip;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field of a constructed
   * binding is null.
   */
  private DialogAiChatFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivClose, @NonNull View spacer, @NonNull TextView tv1,
      @NonNull TextView tvBuy, @NonNull TextView tvBuy2, @NonNull TextView tvContinue,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivClose = ivClose;
    this.spacer = spacer;
    this.tv1 = tv1;
    this.tvBuy = tvBuy;
    this.tvBuy2 = tvBuy2;
    this.tvContinue = tvContinue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the resource are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind receives the layout root. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_ai_chat_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatFinishBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // The eight lookups run in field order: ivBell, ivClose, spacer, tv1, tvBuy, tvBuy2,
      // tvContinue, tvTip. A break leaves id on the first one missing.
      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Because spacer is fetched as View, this lookup fails only when no descendant carries the
      // id at all.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Example: if only tvBuy2 is missing, the first five lookups succeed, id becomes
      // R.id.tvBuy2, the break skips tvContinue and tvTip, and the exception names tvBuy2.
      id = R.id.tvBuy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all eight views were found. A root of
      // another class throws ClassCastException rather than the missing-view error.
      return new DialogAiChatFinishBinding((LinearLayout) rootView, ivBell, ivClose, spacer, tv1,
          tvBuy, tvBuy2, tvContinue, tvTip);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
