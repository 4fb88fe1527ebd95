/*
 * Gives typed access to the twelve child views of the header_comment_details layout under a
 * LinearLayout root. The views include text fields, a CheckedTextView, a RoundedImageView, a
 * RecyclerView and an AudioView. inflate creates the layout and delegates to bind, which finds
 * each view by id in declaration order and builds the object only when all of them are present.
 * Once bound, the references never change.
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

public final class HeaderCommentDetailsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot exposes it for adding to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView commentDelete;

  @NonNull
  public final TextView commentMachine;

  /**
   * Typed as CheckedTextView, so callers can toggle and read its checked state without casting.
   */
  @NonNull
  public final CheckedTextView commentPraise;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RoundedImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView location;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final AudioView weiboVoiceRecord;

  /**
   * Takes every view in field order; bind is the only caller and passes only non-null lookups.
   */
  private HeaderCommentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull ImageView commentDelete,
      @NonNull TextView commentMachine, @NonNull CheckedTextView commentPraise,
      @NonNull TextView commentReply, @NonNull TextView commentTime,
      @NonNull RoundedImageView commentUserIcon, @NonNull TextView commentUserName,
      @NonNull ImageView ivReport, @NonNull TextView location,
      @NonNull RecyclerView picRecyclerView, @NonNull AudioView weiboVoiceRecord) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentDelete = commentDelete;
    this.commentMachine = commentMachine;
    this.commentPraise = commentPraise;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.ivReport = ivReport;
    this.location = location;
    this.picRecyclerView = picRecyclerView;
    this.weiboVoiceRecord = weiboVoiceRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached hierarchy; nothing is added to any parent.
   */
  @NonNull
  public static HeaderCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens separately below, so the
    // returned root is always the inflated view itself, never parent.
    View root = inflater.inflate(R.layout.header_comment_details, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recently requested resource. After a break it names the first
    // missing view: with comment_content and comment_delete present but comment_machine absent,
    // the error reports comment_machine and skips the remaining nine lookups.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_delete;
      ImageView commentDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentDelete == null) {
        break missingId;
      }

      id = R.id.comment_machine;
      TextView commentMachine = ViewBindings.findChildViewById(rootView, id);
      if (commentMachine == null) {
        break missingId;
      }

      id = R.id.comment_praise;
      CheckedTextView commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      // The variable's class decides the expected type. A plain ImageView carrying this id would
      // throw ClassCastException instead of producing a null result.
      RoundedImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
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

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.weibo_voice_record;
      // AudioView is the last lookup, so it is searched only after the other eleven have been
      // found.
      AudioView weiboVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoiceRecord == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the layout root is not a
      // LinearLayout.
      return new HeaderCommentDetailsBinding((LinearLayout) rootView, commentContent, commentDelete,
          commentMachine, commentPraise, commentReply, commentTime, commentUserIcon,
          commentUserName, ivReport, location, picRecyclerView, weiboVoiceRecord);
    }
    // Runs only after a break. It builds the readable resource name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
