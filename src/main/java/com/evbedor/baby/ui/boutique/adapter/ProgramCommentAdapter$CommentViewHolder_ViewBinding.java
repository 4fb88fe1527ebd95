/*
 * Connects the CommentViewHolder's view fields to the views inside one inflated comment row, and
 * later clears them. The constructor looks up each view by id under the given root view and casts
 * it to the field's type. Butterknife's required lookup fails if an id is absent from the layout
 * or the view has another type. unbind drops the stored holder first and then nulls every field,
 * so the holder no longer references the row's views.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProgramCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProgramCommentAdapter.CommentViewHolder target;

  public ProgramCommentAdapter$CommentViewHolder_ViewBinding(ProgramCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field and appears in the error raised when the id is
    // missing from the layout.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mIvIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'mIvIsVip'", ImageView.class);
    target.mTvUserPraise = Utils.findRequiredViewAsType(source, R.id.tv_user_praise, "field 'mTvUserPraise'", TextView.class);
    target.mUserActivityInfo = Utils.findRequiredViewAsType(source, R.id.user_activity_info, "field 'mUserActivityInfo'", TextView.class);
    target.mIvUserPraise = Utils.findRequiredViewAsType(source, R.id.iv_user_praise, "field 'mIvUserPraise'", AppCompatImageView.class);
    target.mCommentUserContent = Utils.findRequiredViewAsType(source, R.id.comment_user_content, "field 'mCommentUserContent'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.ivReport, "field 'ivReport'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgramCommentAdapter.CommentViewHolder target = this.target;
    // A repeated unbind throws here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mIvIsVip = null;
    target.mTvUserPraise = null;
    target.mUserActivityInfo = null;
    target.mIvUserPraise = null;
    target.mCommentUserContent = null;
    target.mCardView = null;
    target.mCommentContent = null;
    target.ivReport = null;
  }
}
