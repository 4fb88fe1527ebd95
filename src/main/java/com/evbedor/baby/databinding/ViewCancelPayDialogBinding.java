/*
 * Gives typed access to the views of the cancel-payment dialog layout. inflate builds
 * R.layout.view_cancel_pay_dialog and passes the tree to bind, or a caller may pass an already
 * inflated tree to bind directly. bind finds six children by ID in a fixed order and casts the
 * root to RelativeLayout. It then builds the binding through the private constructor, so every
 * field is non-null once an instance exists. If any child is absent, bind throws a
 * NullPointerException that names the missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewCancelPayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView btnPay;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final RelativeLayout content;

  /**
   * Holds the same RelativeLayout object as rootView_, because bind passes the cast root for both;
   * it is not a separate child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final TextView title;

  private ViewCancelPayDialogBinding(@NonNull RelativeLayout rootView_, @NonNull AppCompatImageView bg,
      @NonNull AppCompatImageView btnPay, @NonNull AppCompatImageView cancel,
      @NonNull RelativeLayout content, @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView share, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.bg = bg;
    this.btnPay = btnPay;
    this.cancel = cancel;
    this.content = content;
    this.rootView = rootView;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCancelPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog root. It is then added to
    // parent only when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.view_cancel_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelPayDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: any failed lookup breaks out to the error path with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatImageView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      // The root is taken as the rootView field without a search, so this step cannot fail on a
      // missing ID. The cast throws if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the first and sixth arguments are the same root object; see the two root fields
      // above.
      return new ViewCancelPayDialogBinding((RelativeLayout) rootView, bg, btnPay, cancel, content,
          rootLayout, share, title);
    }
    // Looks up the resource name of the last ID tried, which is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
