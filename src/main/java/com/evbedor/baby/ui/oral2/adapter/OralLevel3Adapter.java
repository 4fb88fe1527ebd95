/*
 * Adapter for a dialogue in which rows alternate between role sentences on the left and the user's
 * replies on the right. is_show_left sets which parity counts as left. getItemCount reveals rows
 * only up to currentPosition and holds back the current reply row until it scores 60 or has been
 * tried three times. A left row plays an animation the first time it is bound; animtionStatus
 * records this so later binds show its text and controls. closeStatus holds the collapsed state of
 * each row; itemCloseClick toggles it and sends a payload, and onBindViewHolder then updates only
 * the text visibility and the toggle icon.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class OralLevel3Adapter extends BaseArrayRecyclerAdapter<OralNewSentence> {

    private static final int SHOW_LEFT = 0;
    private static final int SHOW_RIGHT = 1;

    /**
     * Parity of left rows. With 0, even positions are left rows and odd positions are right rows.
     */
    public int is_show_left = SHOW_LEFT;
    /**
     * Index of the furthest dialogue row reached. With -1, getItemCount returns 0.
     */
    public int currentPosition = -1;

    private SparseBooleanArray animtionStatus = new SparseBooleanArray(); // 对话动画状态
    private SparseBooleanArray closeStatus = new SparseBooleanArray(); // 对话关闭状态
    /**
     * The user's avatar is read once, when the adapter is built, and shown on every right row.
     */
    private final String userPic;

    public OralLevel3Adapter(){
        userPic = UserConfig.getInstance().getUserPic();
    }
    @Override
    public int bindView(int viewType) {
        return viewType != SHOW_LEFT ? R.layout.item_oral_level3_sentence_right : R.layout.item_oral_level3_sentence_left;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final OralNewSentence s, final int position) {
        ImageView btnCollect = holder.obtainView(R.id.user_icon);
        ImageView btnPlay = holder.obtainView(R.id.btn_play);
        ImageView btnClose = holder.obtainView(R.id.btn_close);
        TextView textEn = holder.obtainView(R.id.text_en);
        TextView time = holder.obtainView(R.id.time);
        TextView score = holder.obtainView(R.id.score);
        holder.bindChildClick(btnClose);
        holder.bindChildClick(btnPlay);
        // Rows are collapsed by hiding the sentence text; the toggle icon shows the current state.
        if (isClose(position)) {
            textEn.setVisibility(View.GONE);
            btnClose.setImageResource(R.drawable.btn_kouyu_dialog_cloesd);
        } else {
            textEn.setVisibility(View.VISIBLE);
            btnClose.setImageResource(R.drawable.btn_kouyu_dialog_expend);
        }

        // The first bind of a left row shows only the animation, at wrap-content width, and marks
        // the position. The next bind of that row shows the controls, the text and the duration at
        // full width; for example, a start of 2000 and an end of 7000 pass 5 to the formatter.
        if (getItemViewType(position) == SHOW_LEFT) {
            View ctrlLayout = holder.obtainView(R.id.ctrl_layout);
            View contentLayout = holder.obtainView(R.id.content_layout);
            AnimationImageView animView = holder.obtainView(R.id.anim_view);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            Images.getInstance().displayHeader(s.roleiconv, btnCollect);
            if (!isAnimPlay(position)) {
                ctrlLayout.setVisibility(View.GONE);
                textEn.setVisibility(View.GONE);
                animView.setVisibility(View.VISIBLE);
                animView.start();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                animtionStatus.put(position, true);
            } else {
                animView.setVisibility(View.GONE);
                ctrlLayout.setVisibility(View.VISIBLE);
                animView.stop();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textEn.setText(s.en);
                time.setText(TimeUtils.getFormatRecord((s.end - s.start) / 1000));
            }
        } else {
            // Right rows show the sentence with highlighting from speech1, the user's recording
            // length and the total score with a "分" suffix.
            textEn.setText(SpannableUtils.setTextForeground(s.en, s.speech1));
            time.setText(TimeUtils.getFormatRecord((int) s.userDuration));
            score.setText(s.scoreAll + "分");
            Images.getInstance().displayHeader(userPic, btnCollect);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With is_show_left 0, positions 0 and 2 are left rows and 1 and 3 are right rows; with 1
        // this flips.
        return (position % 2 == is_show_left) ? SHOW_LEFT : SHOW_RIGHT;
    }

    /**
     * 对话是否收起, 偶数项：默认打开
     *
     * @param position 对话索引
     */
    private boolean isClose(int position) {
        // Unless toggled, left rows are open and right rows are closed.
        if (position % 2 == is_show_left) {
            return closeStatus.get(position, false);
        }
        return closeStatus.get(position, true);
    }

    private boolean isAnimPlay(int position) {
        return animtionStatus.get(position, false);
    }

    public void itemCloseClick(int position) {
        // The non-empty payload sends the rebind through the partial path in onBindViewHolder.
        closeStatus.put(position, !isClose(position));
        notifyItemChanged(position, 1);
    }

    @Override
    public int getItemCount() {
        // With is_show_left 0, currentPosition 2 is a left row and shows 3 rows. currentPosition 3
        // is a right row: it shows 4 rows if that item's scoreAll is at least 60 or
        // speechReplyCount1 is at least 3, and otherwise 3, hiding row 3. A currentPosition at or
        // past the data size shows every row.
        int count = super.getItemCount();
        if (currentPosition < 0) {
            return 0;
        } else if (currentPosition < count) {
            if (currentPosition % 2 != is_show_left) {
                OralNewSentence item = getItem(currentPosition);
                if (item.scoreAll >= 60 || item.speechReplyCount1 >= 3) {
                    return currentPosition + 1;
                }
                return currentPosition;
            } else {
                return currentPosition + 1;
            }
        } else {
            return count;
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload refreshes only the collapse state and leaves the text, the
        // animation and the scores as they are.
        if (payloads.size() > 0) {
            ImageView btnClose = holder.obtainView(R.id.btn_close);
            TextView textEn = holder.obtainView(R.id.text_en);
            if (isClose(position)) {
                textEn.setVisibility(View.GONE);
                btnClose.setImageResource(R.drawable.btn_kouyu_dialog_cloesd);
            } else {
                textEn.setVisibility(View.VISIBLE);
                btnClose.setImageResource(R.drawable.btn_kouyu_dialog_expend);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
