/*
 * Binds comment entities into one row layout: author name, avatar, VIP badge, praise toggle with
 * its count, an address and time line, an optional quoted reply card, and the comment body
 * rendered from HTML. The praise toggle is handed to holder.bindChildClick, and an avatar tap
 * opens the author's user zone through the Context kept by the constructor.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.NumUtils;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProgramCommentAdapter extends BaseArrayRecyclerAdapter<ProgramCommentEntity> {

    /**
     * Used only to launch the user zone screen from avatar taps, so it must stay valid for as long
     * as the rows can be tapped.
     */
    private final Context context;

    public ProgramCommentAdapter(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        // Every view type inflates the same comment row.
        return R.layout.item_comments;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramCommentEntity programCommentEntity, int i) {
        // A null entry skips binding entirely, including the listeners set below.
        if (programCommentEntity == null) return;
        RoundedImageView userIcon = holder.obtainView(R.id.user_icon);
        TextView userName = holder.obtainView(R.id.user_name);
        ImageView vipIcon = holder.obtainView(R.id.iv_is_vip);
        CheckedTextView praiseState = holder.obtainView(R.id.user_praise_state);
        TextView userActivityInfo = holder.obtainView(R.id.user_activity_info);
        CardView cardView = holder.obtainView(R.id.card_view);
        TextView commentUserActivityInfo = holder.obtainView(R.id.comment_user_activity_info);
        TextView commentUserNum = holder.obtainView(R.id.comment_user_num);
        TextView commentUserContent = holder.obtainView(R.id.comment_user_content);
        TextView commentContent = holder.obtainView(R.id.comment_content);

        userName.setText("" + programCommentEntity.getUsername());
        // Only the value 1 shows the badge; any other value hides it.
        vipIcon.setVisibility(programCommentEntity.isVip == 1 ? View.VISIBLE : View.GONE);
        Images.getInstance().displayHeader(programCommentEntity.getIcon(), userIcon);
        praiseState.setChecked(programCommentEntity.getIspraise() == 1);
        // A count of zero shows empty text instead of "0"; any other count is formatted by
        // NumUtils.NumOver1000.
        praiseState.setText(programCommentEntity.getPraisecount() == 0 ? "" : ("" + NumUtils.NumOver1000(programCommentEntity.getPraisecount())));
        // The program_user_info format string receives the address and a relative time built from
        // the dateline by TimeUtils.
        userActivityInfo.setText(("" + userActivityInfo.getContext().getString(R.string.program_user_info, "" + programCommentEntity.getAddress(), TimeUtils.getStandardDynamicTimeStamp(programCommentEntity.getDateline()))));
        // The reply card is shown only when typeflag is 1 and a reply object exists; the block
        // below uses the same test, so reply text is written only while the card is visible.
        cardView.setVisibility(programCommentEntity.getTypeflag() == 1 && programCommentEntity.getReply() != null ? View.VISIBLE : View.GONE);
        if (programCommentEntity.getTypeflag() == 1 && programCommentEntity.getReply() != null) {
            commentUserActivityInfo.setText("" + commentUserActivityInfo.getContext().getString(R.string.program_user_info, "" + programCommentEntity.getReply().getUsername(), TimeUtils.getStandardDynamicTimeStamp(programCommentEntity.getReply().getDateline())));
            commentUserNum.setText("" + programCommentEntity.getReply().getReplycount());
            commentUserContent.setText(("" + StringUtils.getHtmlText("" + programCommentEntity.getReply().getContent())));
        }
        commentContent.setText("" + StringUtils.getHtmlText("" + programCommentEntity.getContent()));

        holder.bindChildClick(praiseState);
        // The lambda captures this row's entity, so each rebind replaces the listener with one for
        // the current comment; the UserEntity carries only the user id.
        userIcon.setOnClickListener(v -> {
            UserEntity userEntity = new UserEntity();
            userEntity.userId = programCommentEntity.getUserid();
            UserZoneActivity.Companion.launch(context, userEntity);
        });
    }
}
