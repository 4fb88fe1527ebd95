/*
 * Lays out a column of exam levels in alternating left and right rows that together fill the
 * parent's height. Each created row gets a height equal to the parent's height divided by the item
 * count, and even positions use the left layout while odd positions use the right one. Binding
 * sets each level's title and score and then shows exactly one of three states: the score when the
 * level is passed, the user's avatar when it is the next level open to try, or a lock. That choice
 * depends on the previous level's pass flag, or on isOpen for the first level.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.ui.boutique.entity.ExamMap;
import com.evbedor.lib.utils.Images;

public class ProgramExamItemAdapter extends BaseArrayRecyclerAdapter<ExamMap> {
    /**
     * The avatar address is read from UserConfig each time a holder is created and shared by all
     * rows.
     */
    private String userPic;
    /**
     * Used only for the first level when it has not been passed: true shows the avatar, false
     * shows the lock.
     */
    public boolean isOpen = false;

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        int parentHeight = parent.getHeight();
        int itemCount = getItemCount();
        // Integer division spreads the parent's height evenly, e.g. 900 px over 4 items gives 225
        // px each; any remainder is left unused.
        int itemHeight = parentHeight / itemCount;
        holder.itemView.getLayoutParams().height = itemHeight;
        // Requests a new layout so the height just assigned takes effect.
        holder.itemView.requestLayout();
        userPic = UserConfig.getInstance().getUserPic();
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExamMap examMap, int position) {

        // Only the third row hides its background image.
        if (position == 2){
            holder.obtainView(R.id.background_image).setVisibility(View.GONE);
        }

        holder.bindChildClick(R.id.content_layout);
        holder.obtainView(R.id.content_image);
        TextView contentText = (TextView) holder.obtainView(R.id.content_title);
        TextView score = (TextView) holder.obtainView(R.id.score);
        // This local shadows the field; the image address below is read through this.userPic.
        ImageView userPic = (ImageView) holder.obtainView(R.id.user_pic);
        View isLock = holder.obtainView(R.id.is_lock);

        contentText.setText(examMap.examType.title);
        score.setText(String.valueOf(examMap.score));

        // Three-digit scores use a smaller size, e.g. 100 is drawn at 18dip and 99 at 20dip.
        if (examMap.score >= 100) {
            score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }

        // The avatar is loaded on every row, including rows where it stays hidden.
        Images.getInstance().displayHeader(this.userPic,userPic);

        // The first level has no predecessor, so isOpen stands in for a passed previous level.
        if (position == 0){
            if (examMap.pass==1) {
                score.setVisibility(View.VISIBLE);
                userPic.setVisibility(View.GONE);
                isLock.setVisibility(View.GONE);
            } else {
                score.setVisibility(View.GONE);
                if (isOpen) {
                    userPic.setVisibility(View.VISIBLE);
                    isLock.setVisibility(View.GONE);
                } else {
                    isLock.setVisibility(View.VISIBLE);
                    userPic.setVisibility(View.GONE);
                }

            }
        } else {
            // For pass flags 1, 1, 0, 0 the rows show the score, the score, the avatar and the
            // lock.
            ExamMap lastItem = getItem(position - 1);
            if (lastItem.pass == 1){  //如果前一个通关成功是否显示当前关卡为头像与成绩
                if (examMap.pass==1){  //当前关卡通关显示为成绩不显示用户头像
                    score.setVisibility(View.VISIBLE);
                    userPic.setVisibility(View.GONE);
                    isLock.setVisibility(View.GONE);

                } else {  //当前关卡未通过显示为用户头像不显示成绩
                    score.setVisibility(View.GONE);
                    userPic.setVisibility(View.VISIBLE);
                    isLock.setVisibility(View.GONE);
                }
            } else {  //前一个未通过这隐藏当前
                score.setVisibility(View.GONE);
                userPic.setVisibility(View.GONE);
                isLock.setVisibility(View.VISIBLE);
            }
        }

    }



    @Override
    public int getItemViewType(int position) {
        // Even positions return type 0 (left layout) and odd positions return type 1 (right
        // layout), so the rows zigzag.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == 0) {
            return R.layout.item_program_exam_home_left;
        } else {
            return R.layout.item_program_exam_home_right;
        }
    }
}
