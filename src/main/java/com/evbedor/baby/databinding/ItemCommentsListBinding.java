/*
 * Binds the item_comments_list layout, a LinearLayout root with user details, comment text,
 * location, a picture RecyclerView, an AudioView for a voice record and several action views. Both
 * inflate overloads end in bind, which finds fourteen children by id in declaration order and
 * builds the binding in one step. The binding keeps no other state, only final references to views
 * in one inflated tree, so a new binding is needed for each new tree. If any of the fourteen ids
 * is absent, bind throws and returns no binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The private constructor means instances come only through bind or the inflate overloads that
 * call it.
 */
public final class ItemCommentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView location;

  /**
   * A nested RecyclerView. bind sets no adapter or layout manager on it; that is left to whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * bind only finds the view with id voice_record and assigns it to this type. A view of another
   * type under that id fails with ClassCastException.
   */
  @NonNull
  public final AudioView voiceRecord;

  @NonNull
  public final TextView weiboComment;

  @NonNull
  public final ImageView weiboDelete;

  @NonNull
  public final TextView weiboMachine;

  @NonNull
  public final CheckedTextView weiboParise;

  private ItemCommentsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentOtherInfo,
      @NonNull ImageView ivIsVip, @NonNull ImageView ivReport, @NonNull TextView location,
      @NonNull RecyclerView pictureRecyclerView, @NonNull RoundedImageView userIcon,
      @NonNull ImageView userLevel, @NonNull TextView userName, @NonNull AudioView voiceRecord,
      @NonNull TextView weiboComment, @NonNull ImageView weiboDelete, @NonNull TextView weiboMachine,
      @NonNull CheckedTextView weiboParise) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentOtherInfo = commentOtherInfo;
    this.ivIsVip = ivIsVip;
    this.ivReport = ivReport;
    this.location = location;
    this.pictureRecyclerView = pictureRecyclerView;
    this.userIcon = userIcon;
    this.userLevel = userLevel;
    this.userName = userName;
    this.voiceRecord = voiceRecord;
    this.weiboComment = weiboComment;
    this.weiboDelete = weiboDelete;
    this.weiboMachine = weiboMachine;
    this.weiboParise = weiboParise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a root without any parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate. The root is added by hand below, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides the error message. If both ivReport and location are missing, id still
    // holds R.id.ivReport at the break, so that name is reported.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_other_info;
      TextView commentOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.picture_recycler_view;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.voice_record;
      AudioView voiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecord == null) {
        break missingId;
      }

      id = R.id.weibo_comment;
      TextView weiboComment = ViewBindings.findChildViewById(rootView, id);
      if (weiboComment == null) {
        break missingId;
      }

      id = R.id.weibo_delete;
      ImageView weiboDelete = ViewBindings.findChildViewById(rootView, id);
      if (weiboDelete == null) {
        break missingId;
      }

      id = R.id.weibo_machine;
      TextView weiboMachine = ViewBindings.findChildViewById(rootView, id);
      if (weiboMachine == null) {
        break missingId;
      }

      id = R.id.weibo_parise;
      CheckedTextView weiboParise = ViewBindings.findChildViewById(rootView, id);
      if (weiboParise == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null, so every field of the binding is
      // set. The root cast requires a LinearLayout root.
      return new ItemCommentsListBinding((LinearLayout) rootView, commentContent, commentOtherInfo,
          ivIsVip, ivReport, location, pictureRecyclerView, userIcon, userLevel, userName,
          voiceRecord, weiboComment, weiboDelete, weiboMachine, weiboParise);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
