/*
 * Binds the item_comments layout, a LinearLayout root that contains a card, a user icon and name,
 * a VIP badge, activity and comment text fields, a count and a checkable praise-state view.
 * inflate creates the views from the layout and passes the root to bind. bind finds all ten
 * children by id in a fixed order and builds the binding from them. The binding holds only final
 * view references and no other state, so callers set text, images and checked state through these
 * fields. If the layout lacks any one of the ten ids, bind throws rather than returning.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The private constructor means instances come only from bind. Once one is constructed, every
 * field is non-null.
 */
public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentUserActivityInfo;

  @NonNull
  public final TextView commentUserContent;

  @NonNull
  public final TextView commentUserNum;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final TextView userActivityInfo;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * A CheckedTextView, so it carries a checked flag alongside its text.
   */
  @NonNull
  public final CheckedTextView userPraiseState;

  private ItemCommentsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView commentContent, @NonNull TextView commentUserActivityInfo,
      @NonNull TextView commentUserContent, @NonNull TextView commentUserNum,
      @NonNull ImageView ivIsVip, @NonNull TextView userActivityInfo,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName,
      @NonNull CheckedTextView userPraiseState) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentContent = commentContent;
    this.commentUserActivityInfo = commentUserActivityInfo;
    this.commentUserContent = commentUserContent;
    this.commentUserNum = commentUserNum;
    this.ivIsVip = ivIsVip;
    this.userActivityInfo = userActivityInfo;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userPraiseState = userPraiseState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent. When attaching is
    // requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups share one id variable. Whichever lookup returns null first breaks out, and
    // the code after the block turns that id into its resource name. So a layout lacking only
    // user_name fails with a message that ends in that name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_user_activity_info;
      TextView commentUserActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentUserActivityInfo == null) {
        break missingId;
      }

      id = R.id.comment_user_content;
      TextView commentUserContent = ViewBindings.findChildViewById(rootView, id);
      if (commentUserContent == null) {
        break missingId;
      }

      id = R.id.comment_user_num;
      TextView commentUserNum = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNum == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.user_activity_info;
      TextView userActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (userActivityInfo == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_praise_state;
      CheckedTextView userPraiseState = ViewBindings.findChildViewById(rootView, id);
      if (userPraiseState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast assumes the layout's root is a
      // LinearLayout.
      return new ItemCommentsBinding((LinearLayout) rootView, cardView, commentContent,
          commentUserActivityInfo, commentUserContent, commentUserNum, ivIsVip, userActivityInfo,
          userIcon, userName, userPraiseState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
