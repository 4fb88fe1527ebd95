/*
 * Renders each reply in a comment's floor list as one text line with names coloured, and shows a
 * "查看更多>" link under the last loaded reply when the comment's total reply count exceeds the loaded
 * list. CourseCommentAdapter sets outPosition and the total on every bind and handles clicks on
 * the link.
 */
package com.evbedor.baby.ui.comment.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.utils.SpannableUtils;

/**
 * 楼层回复
 */
public class FloorCommentAdapter extends BaseArrayRecyclerAdapter<CommentsEntity.ReplyEntity> {

    /**
     * Index of the owning comment in the outer list, read back by the parent to map floor clicks
     * to that comment.
     */
    public int outPosition;
    private int length;

    public void setTotalFloorLength(int replynum) {
        length = replynum;
    }

    @Override
    public void onBindHolder(ViewHolder holder, CommentsEntity.ReplyEntity item, int position) {
        TextView floorText = holder.obtainView(R.id.floor_content);
        TextView moveView = holder.obtainView(R.id.move_view);

        CommentsEntity.ReplyEntity floor = item;
        // Replies whose grade is not 1 read "name回复target: message", and both names are coloured;
        // the second span starts at the name length plus 2 to skip "回复", so names "Al" and "Bo"
        // colour 0–2 and 4–6.
        if (floor.grade != 1) {
            SpannableString spannableText = SpannableUtils.setTextForegroundAndType(floor.username + "回复" + floor.tousername + ": " + floor.message, 0, floor.username.length(), Typeface.NORMAL, 0xFF0088FF);
            spannableText = SpannableUtils.setTextForegroundAndType(spannableText, floor.username.length() + 2, floor.username.length() + floor.tousername.length() + 2, Typeface.NORMAL, 0xFF0088FF);
            floorText.setText(spannableText);
        } else {
            SpannableString spannableText = SpannableUtils.setTextForegroundAndType(floor.username + ": " + floor.message, 0, floor.username.length(), Typeface.NORMAL, 0xFF0088FF);
            floorText.setText(spannableText);
        }

        moveView.setText("查看更多>");

        // With 3 replies loaded and a total of 5, only position 2 shows the link.
        moveView.setVisibility(position == dataList.size() - 1 && length > dataList.size() ? View.VISIBLE : View.GONE);
        holder.bindChildClick(moveView);
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_floor_comment;
    }
}
