/*
 * Binds each top-level comment into a row with avatar, name, time, text, praise count, up to three
 * image attachments and a nested list of floor replies drawn by FloorCommentAdapter. The adapter
 * listens to child clicks on its own rows and to item and child clicks from every nested floor
 * adapter. It tells them apart by checking whether the reporting adapter is a FloorCommentAdapter,
 * then reads that adapter's outPosition to find the owning comment. Row child clicks are passed to
 * listeners added through addOnItemChildClickListener before the adapter acts on them. Praise and
 * delete call RetrofitMethods and change the row only after the server answers, while
 * addItemComment changes reply lists locally.
 */
package com.evbedor.baby.ui.comment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ReportDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.media.ImageGalleryActivity;
import com.evbedor.baby.ui.comment.CommentsNewDetailsActivity;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentAdapter extends BaseArrayRecyclerAdapter<CommentsEntity> implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private final ColorStateList textColor1;
    private final ColorStateList textColorRed;
    private final Context context;
    /**
     * Stays null until setOnReplyClickListener is called; while null, comment-area clicks and
     * floor item clicks do nothing, and floor item clicks do not reach the extra child listeners
     * either, because that loop sits inside the null check.
     */
    private OnReplyClickListener onReplyClickListener;
    /**
     * Created lazily by the first non-null addOnItemChildClickListener call, so every reader must
     * null-check it.
     */
    private ArrayList<BaseRecyclerAdapter.OnItemChildClickListener> onItemChildClickListeners;

    public CourseCommentAdapter(Context context) {
        super(2);
        this.context = context;
        // Registering itself routes clicks on views bound with bindChildClick in onBindHolder to
        // onItemChildClick below.
        setOnItemChildClickListener(this);
        // Resolved once and reused on every bind: red marks a praised comment, the skin colour an
        // unpraised one.
        textColor1 = ContextCompat.getColorStateList(context, R.color.skin_text_color_1);
        textColorRed = ContextCompat.getColorStateList(context, R.color.red);
    }

    /**
     * Null is ignored, duplicates are kept, and listeners are called in the order they were added.
     */
    public void addOnItemChildClickListener(BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener) {
        if (onItemChildClickListener == null) {
            return;
        }
        if (onItemChildClickListeners == null)
            onItemChildClickListeners = new ArrayList<>();
        onItemChildClickListeners.add(onItemChildClickListener);
    }

    /**
     * Empties the list but keeps it allocated, so later additions reuse it.
     */
    public void cleanChildClickListener() {
        if (onItemChildClickListeners != null)
            onItemChildClickListeners.clear();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Holders are recycled, so each visibility branch below sets both the shown and the hidden
     * state on every bind.
     */
    @Override
    public void onBindHolder(ViewHolder holder, CommentsEntity item, final int position) {
        final CommentsEntity entity = item;
        if (entity == null) {
            return;
        }

        RoundedImageView userIcon = holder.obtainView(R.id.user_icon);
        TextView userName = holder.obtainView(R.id.user_name);
        View delete = holder.obtainView(R.id.delete);

        TextView info = holder.obtainView(R.id.comment_other_info);
        TextView content = holder.obtainView(R.id.content);

        ImageView ivPraise = holder.obtainView(R.id.iv_praise);
        TextView tvPraise = holder.obtainView(R.id.tv_praise);

        ImageView ivReport = holder.obtainView(R.id.ivReport);
        Images.getInstance().displayHeader(entity.icon, userIcon);
        holder.bindChildClick(userIcon);
        userName.setText(entity.username);

        // The delete control shows when deleteFlag is 1 or when the comment's uid, as a string,
        // equals the logged-in user id.
        delete.setVisibility(entity.deleteFlag == 1 || TextUtils.equals(String.valueOf(entity.uid), RetrofitMethods.getInstance().userId) ? View.VISIBLE : View.GONE);
        holder.bindChildClick(delete);

        info.setText(TimeUtils.getStandardNoticeTimeStamp(entity.dateline));
        content.setText(entity.message);

        if (entity.ispraise == 1) { //已点赞
            tvPraise.setTextColor(textColorRed);
            ivPraise.setImageResource(R.drawable.svg_list_yizan);
        } else { //没点赞
            tvPraise.setTextColor(textColor1);
            ivPraise.setImageResource(R.drawable.svg_list_weizan);
        }

        // Counts of zero or below are shown as "0".
        tvPraise.setText(entity.praisecount <= 0 ? "0" : "" + entity.praisecount);
        // The report icon is hidden on the user's own comments; the dialog it opens is built from
        // the context alone.
        ivReport.setVisibility(("" + entity.uid).equals(RetrofitMethods.getInstance().userId) ? View.GONE : View.VISIBLE);
        ivReport.setOnClickListener(v -> new ReportDialog(context).show());

        holder.bindChildClick(tvPraise);
        holder.bindChildClick(ivPraise);
        holder.bindChildClick(R.id.comment);

        //评论附件加载
        LinearLayout pictureLayout = holder.obtainView(R.id.picture_layout);
        // Only attachments with contentflag 2 take an image slot, and picIndex counts only those,
        // so attachments [other, image, image] fill image_1 and image_2.
        if (entity.attachments != null && entity.attachments.size() > 0) {
            pictureLayout.setVisibility(View.VISIBLE);

            int picIndex = 0;
            for (CommentsEntity.AttachmentEntity attachment : entity.attachments) {
                if (attachment == null || attachment.contentflag != 2) continue;

                final ImageView imageView = getImageViewByIndex(holder, picIndex);
                holder.bindChildClick(imageView);

                Images.getInstance().display(attachment.fileurl, imageView);

                picIndex++;
            }

        } else {
            pictureLayout.setVisibility(View.GONE);
        }

        //回复楼层
        RecyclerView floorList = holder.obtainView(R.id.floor_list);
        if (entity.reply != null && !entity.reply.isEmpty()) {
            floorList.setVisibility(View.VISIBLE);

            // The nested adapter stays attached to the recycled RecyclerView and is reused; its
            // outPosition and listeners are reset on every bind so clicks report the row now
            // shown.
            FloorCommentAdapter floorCommentAdapter = (FloorCommentAdapter) floorList.getAdapter();
            if (floorCommentAdapter == null) {
                floorCommentAdapter = new FloorCommentAdapter();
                floorList.setAdapter(floorCommentAdapter);
            }
            floorCommentAdapter.bindData(true, entity.reply);
            // The total reply count lets the floor adapter show its "more" link when not all
            // replies are loaded.
            floorCommentAdapter.setTotalFloorLength(entity.replynum);
            floorCommentAdapter.outPosition = position;
            floorCommentAdapter.setOnItemClickListener(this);
            floorCommentAdapter.setOnItemChildClickListener(this);
        } else {
            floorList.setVisibility(View.GONE);
        }
    }

    /**
     * Maps slot 1 to image_2 and slot 2 to image_3; every other index, including 0, returns
     * image_1.
     */
    private ImageView getImageViewByIndex(ViewHolder holder, int picIndex) {
        switch (picIndex) {
            case 1:
                return holder.obtainView(R.id.image_2);
            case 2:
                return holder.obtainView(R.id.image_3);
        }
        return holder.obtainView(R.id.image_1);
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_course_comment;
    }

    /**
     * Only floor adapters report item clicks here; the outer position comes from the floor adapter
     * and the inner position is the clicked reply.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int position) {
        if (adapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            if (onReplyClickListener != null) {
                onReplyClickListener.replayFloorClick(outPosition, position);
                if (onItemChildClickListeners != null && onItemChildClickListeners.size() > 0) {
                    for (BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener : onItemChildClickListeners) {
                        onItemChildClickListener.onItemChildClick(adapter, holder, v, position);
                    }
                }
            }
        }

    }

    /**
     * In FloorCommentAdapter only the "more" view is bound for child clicks, so such a click opens
     * the details screen for the owning comment.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, final int position) {
        if (adapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            CommentsNewDetailsActivity.launch(v.getContext(), getData(outPosition));
            return;
        }

        // 评论区
        final CommentsEntity item = getData(position);
        // A missing comment stops here, before the extra listeners are notified.
        if (item == null) return;
        if (this.onItemChildClickListeners != null && onItemChildClickListeners.size() > 0) {
            for (BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener : onItemChildClickListeners) {
                onItemChildClickListener.onItemChildClick(adapter, holder, v, position);
            }
        }
        switch (v.getId()) {
            case R.id.iv_praise:
            case R.id.tv_praise:
                // When loginIfNeed returns true the click is dropped.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                praiseComments(position, item);
                break;
            case R.id.image_1:
            case R.id.image_2:
            case R.id.image_3:
                if (item.attachments != null) {
                    // Only image attachments are collected, in the same order as the slots, so
                    // clickPosition (the slot number 0–2) matches the array index.
                    final List<String> imageUrls = new ArrayList<>();
                    final List<CommentsEntity.AttachmentEntity> attachments = item.attachments;
                    for (int i = 0; i < attachments.size(); ++i) {
                        CommentsEntity.AttachmentEntity attachment = attachments.get(i);
                        if (attachment == null || attachment.contentflag != 2) continue;
                        imageUrls.add(attachment.fileurl);
                    }
                    String[] imageList = imageUrls.toArray(new String[0]);

                    // The slot number comes from the view id, so it always falls between 0 and 2.
                    int clickPosition = 0;
                    if (v.getId() == R.id.image_1) {
                        clickPosition = 0;
                    } else if (v.getId() == R.id.image_2) {
                        clickPosition = 1;
                    } else {
                        clickPosition = 2;
                    }

                    ImageGalleryActivity.show(v.getContext(), imageList, clickPosition);
                }
                break;
            case R.id.delete:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                // Deletion runs only after the user confirms; the position captured at click time
                // is passed to commentsDelete.
                new AlertDialog(v.getContext()).builder().setMsg("确定要删除?").setNegativeButton("", null).setPositiveButton("", v1 -> commentsDelete(position)).show();
                break;
            case R.id.comment:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                if (onReplyClickListener != null)
                    onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                break;
            case R.id.user_icon:
                UserZoneActivity.Companion.launch(context, item.convertUserEntity());
                break;
        }
    }

    /**
     * The row is removed only in onNext, so a failed request leaves it in place.
     */
    private void commentsDelete(final int position) {
        final CommentsEntity entity = getItem(position);
        if (entity == null) return;
        RetrofitMethods.getInstance().deleteComment(new ProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                removeItem(position);
            }
        }, entity.commentId);
    }

    /**
     * TEXT_TYPE is what the comment-area click passes to replayHostClick.
     */
    public interface OnReplyClickListener {
        int TEXT_TYPE = 1;
        int VOICE_TYPE = 0;

        /**
         * 回复楼主
         *
         * @param position
         */
        void replayHostClick(int type, int position);

        /**
         * @param position outerPostion 评论在外部的位置
         */
        void replayFloorClick(int position, int floorClickPosition);
    }

    /**
     * No local change is made before the request; an already praised comment returns at once, so a
     * second tap sends nothing.
     */
    private void praiseComments(final int position, final CommentsEntity entity) {
        if (entity == null) return;
        if (entity.ispraise == 1) {
            return;
        }

        RetrofitMethods.getInstance().praiseComment(new RetrofitSubscriber<JsonObject>() {
            @Override
            public void onError(Throwable e) {
                // Redrawing after an error restores the row from its unchanged entity.
                super.onError(e);
                notifyItemChanged(position);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // A null response leaves both the flag and the count as they were.
                if (jsonObject == null) return;
                entity.ispraise = 1;
                ++entity.praisecount;
                notifyItemChanged(position);
            }
        }, entity.commentId);
    }

    /**
     * 更新某个评论的回复列表
     *
     * @param position
     * @param reply
     */
    public void addItemComment(int position, CommentsEntity.ReplyEntity reply) {
        if (reply == null) return;
        // The reply list is created on demand, so the first reply to a comment needs no existing
        // list.
        if (getData().get(position).reply == null) {
            getData().get(position).reply = new ArrayList<>();
        }
        getData().get(position).reply.add(reply);
        // The reply count is raised by hand; with replynum 3 and one appended reply it becomes 4,
        // which keeps the floor adapter's "more" check in step.
        getData().get(position).replynum = dataList.get(position).replynum + 1; //这里要单独对楼层\评论数加1
        updateItem(position);
    }

    /**
     * Returns the reply at inPosition, or null when the comment has no reply list or the index is
     * out of range; with two replies, inPosition 2 gives null.
     */
    public Object getItemComment(int position, int inPosition) {
        if (getData().get(position).reply == null) {
            return null;
        }
        if (inPosition >= 0 && inPosition < getData().get(position).reply.size()) {
            return getData().get(position).reply.get(inPosition);
        }
        return null;
    }

    /**
     * 更新内部评论列表
     *
     * @param position       外部评论列表的position
     * @param innerPosition  内部评论列表的position
     * @param replyEntityDos
     */
    public void addItemComment(int position, int innerPosition, CommentsEntity.ReplyEntity replyEntityDos) {
        if (replyEntityDos == null) return;
        // Unlike the other overload, this one does not create a missing reply list; the new reply
        // goes right after innerPosition, so innerPosition 0 places it at index 1.
        getData().get(position).reply.add(innerPosition + 1, replyEntityDos);
        getData().get(position).replynum = getData().get(position).replynum + 1;
        updateItem(position);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }
}
