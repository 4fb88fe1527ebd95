/*
 * Shows program comments in a recycler list: the author's avatar, name and VIP badge, praise state
 * and count, post time, comment body and, for replies, a quoted parent comment. For view type 0,
 * onCreateViewHolder inflates item_recycler_comments into a CommentViewHolder, and onBindHolder
 * fills it from a ProgramCommentEntity and sets the report and avatar click listeners. When the
 * praise icon or count is tapped, the holder's onClick flips the entity's praise flag and count
 * and redraws the row. Only a new praise reaches the server, through praise, whose error callback
 * rolls the local change back.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.ReportDialog;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.NumUtils;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apache.commons.lang.time.FastDateFormat;

public class ProgramCommentAdapter extends BaseArrayRecyclerAdapter<ProgramCommentEntity> {

    private Context context;
    private final FastDateFormat fastDateFormat;
    private final int textColorCommon;
    private final int textColorRed;

    public ProgramCommentAdapter(Context context) {
        super(2);
        this.context = context;
        // Minute-precision year-month-day hours:minutes pattern; the formatter is built once per
        // adapter and reused for every row.
        fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
        // Both colours are resolved once here so that binding only picks between two ints per row.
        textColorCommon = ContextCompat.getColor(context, R.color.skin_text_color_common);
        textColorRed = ContextCompat.getColor(context, R.color.menu_red);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a CommentViewHolder; other types come from the base adapter and
        // are skipped by onBindHolder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
            return new CommentViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int bindView(int viewtype) {
        // Every view type maps to the same comment row layout.
        return R.layout.item_recycler_comments;
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final ProgramCommentEntity entity, final int position) {
        // A null entity or a holder of another type leaves the row untouched.
        if (entity == null || !(holder instanceof CommentViewHolder)) {
            return;
        }
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        final RoundedImageView mUserIcon = viewHolder.mUserIcon;
        final TextView mUserName = viewHolder.mUserName;
        final ImageView mIvIsVip = viewHolder.mIvIsVip;
        final CardView mCardView = viewHolder.mCardView;
        final TextView mCommentContent = viewHolder.mCommentContent;

        mUserName.setText(entity.getUsername());
        mIvIsVip.setVisibility(entity.isVip == 1 ? View.VISIBLE : View.GONE);
        Images.getInstance().displayHeader(entity.getIcon(), mUserIcon);
        // The numeric user id is turned into a string by concatenation so it can be compared with
        // the stored current user id; the report icon is hidden only on the viewer's own comments.
        viewHolder.ivReport.setVisibility(("" + entity.getUserid()).equals(RetrofitMethods.getInstance().userId) ? View.GONE : View.VISIBLE);
        viewHolder.ivReport.setOnClickListener(v -> new ReportDialog(context).show());
        // A praise flag of 1 shows the red count and the filled icon; any other value shows the
        // common colour and the outline icon.
        if (entity.getIspraise() == 1) {
            viewHolder.mTvUserPraise.setTextColor(textColorRed);
            viewHolder.mIvUserPraise.setImageResource(R.drawable.svg_praise);
        } else {
            viewHolder.mTvUserPraise.setTextColor(textColorCommon);
            viewHolder.mIvUserPraise.setImageResource(R.drawable.svg_un_praise);
        }
        // A count of zero shows no text; any other count is passed through NumUtils.NumOver1000.
        viewHolder.mTvUserPraise.setText(entity.getPraisecount() == 0 ? "" : "" + NumUtils.NumOver1000(entity.getPraisecount()));
        // dateline is in seconds and the formatter expects milliseconds; the long literal keeps
        // the product from overflowing int, e.g. 3,000,000 seconds becomes 3,000,000,000 ms.
        viewHolder.mUserActivityInfo.setText(fastDateFormat.format(entity.getDateline() * 1000L));
        // The reply card shows only for typeflag 1 with a non-null reply, and the same condition
        // guards filling its text.
        mCardView.setVisibility(entity.getTypeflag() == 1 && entity.getReply() != null ? View.VISIBLE : View.GONE);
        if (entity.getTypeflag() == 1 && entity.getReply() != null) {
            // The replied-to user's name is shown in blue with an @ prefix, followed by the reply
            // text, all parsed as HTML.
            Spanned htmlText = StringUtils.getHtmlText("<font color='#0088FF'>" +
                    "@" + entity.getReply().getUsername() + "</font> " + entity.getReply().getContent());
            viewHolder.mCommentUserContent.setText(htmlText);
        }
        mCommentContent.setText(StringUtils.getHtmlText("" + entity.getContent()));
        // The holder's onClick reacts to this icon and also to the count text.
        viewHolder.bindChildClick(R.id.iv_user_praise);
        mUserIcon.setOnClickListener(v -> {//进入个人中心
            // When loginIfNeed returns true, the tap stops here and the user zone page is not
            // opened.
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            UserEntity userEntity = new UserEntity();
            // Only the author's id is set on the UserEntity passed to the user zone screen.
            userEntity.userId = entity.getUserid();
            UserZoneActivity.Companion.launch(context, userEntity);
        });
    }

    class CommentViewHolder extends BaseRecyclerAdapter.ViewHolder implements View.OnClickListener {
        @BindView(R.id.user_icon)
        RoundedImageView mUserIcon;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.iv_is_vip)
        ImageView mIvIsVip;
        @BindView(R.id.tv_user_praise)
        TextView mTvUserPraise;
        @BindView(R.id.user_activity_info)
        TextView mUserActivityInfo;
        @BindView(R.id.iv_user_praise)
        AppCompatImageView mIvUserPraise;
        @BindView(R.id.comment_user_content)
        TextView mCommentUserContent;
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.comment_content)
        TextView mCommentContent;
        @BindView(R.id.ivReport)
        ImageView ivReport;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The base click handling runs first; only the praise icon and the praise count text
            // go on to toggle praise.
            if (v != mTvUserPraise && v != mIvUserPraise) {
                return;
            }

            int adapterPosition = getAdapterPosition();
            ProgramCommentEntity entity = getItem(adapterPosition);
            if (entity != null) {
                // Toggling is applied locally before any response arrives, e.g. a praised comment
                // with count 5 becomes unpraised with 4, and an unpraised one with 5 becomes
                // praised with 6.
                if (entity.getIspraise() == 1) {
                    entity.setPraisecount(entity.getPraisecount() - 1);
                    entity.setIspraise(0);
                } else {
                    // The request starts before the local increment; if it fails, its error
                    // callback undoes the +1 and clears the flag.
                    praise(adapterPosition, entity);
                    entity.setPraisecount(entity.getPraisecount() + 1);
                    entity.setIspraise(1);
                }
                // Redraws the row so that the colour, icon and count match the new state.
                notifyItemChanged(adapterPosition);
            }
        }
    }

    /**
     * Sends a praise for one comment, using type 1 and the comment id, and reverts the optimistic
     * update if the request fails.
     */
    private void praise(int adapterPosition, ProgramCommentEntity entity) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("id", entity.getId());
        RetrofitMethods.getInstance()
                .praiseProgramComment(new RetrofitSubscriber<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The item is fetched again by the captured position, so a failed praise
                        // turns, e.g., count 6 back to 5 with the flag reset to 0.
                        ProgramCommentEntity entity = getItem(adapterPosition);
                        if (entity != null) {
                            entity.setPraisecount(entity.getPraisecount() - 1);
                            entity.setIspraise(0);
                        }
                        notifyItemChanged(adapterPosition);
                    }

                    @Override
                    public void onNext(JsonElement s) {
                    }
                }, 1, entity.getId());
    }
}
