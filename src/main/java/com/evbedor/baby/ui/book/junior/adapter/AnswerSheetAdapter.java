/*
 * Binds a grid of numbered answer-sheet cells, one per SyncTestEntity, and colours each cell by
 * whether it has a reply, whether it belongs to a unit test and whether its score is exactly 100.
 * The constructor computes one spacing value that spreads six 32dp cells evenly across the screen
 * width. Every bind then applies that value as the cell's margins.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.utils.Utils;

public class AnswerSheetAdapter extends BaseArrayRecyclerAdapter<SyncTestEntity> {

    private final int colorBlack;
    private final int colorWhite;
    private final float margins;

    private Context context;

    public AnswerSheetAdapter(Context context) {
        this.context = context;
        this.colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
        this.colorWhite = ContextCompat.getColor(context, R.color.white);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int itemWidth = Utils.dp2px(32);
        // Six cells leave seven equal gaps. For example, a 1080px-wide screen where dp2px(32)
        // gives 96px yields (1080 - 576) / 7 = 72px per gap. The width comes from the system
        // display metrics, so it is the whole screen's width, not the RecyclerView's.
        this.margins = (screenWidth - 6 * itemWidth) / 7.0F;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SyncTestEntity item, int position) {
        TextView mTvPositon = holder.obtainView(R.id.tv_item_position);
        mTvPositon.setTextColor(item.replyIsEmpty() ? colorBlack : colorWhite);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) mTvPositon.getLayoutParams();
        // Each side gets half a gap, so two neighbouring cells together make one full gap; each
        // row also gets a full gap above it. The cast requires the list to use a
        // GridLayoutManager.
        lp.setMargins((int) ((margins) / 2f), (int) margins, (int) ((margins) / 2f), 0);
        mTvPositon.setLayoutParams(lp);
        // With no reply the cell is white on blue. A replied unit-test item is black on a gray
        // border, with no right or wrong judgement. Any other reply is green only at a score of
        // exactly 100 and red otherwise.
        if (item.replyIsEmpty()) {
            mTvPositon.setTextColor(colorWhite);
            mTvPositon.setBackgroundResource(R.drawable.bg_round_blue);
        } else {
            if (item.isUnitTest) {
                mTvPositon.setTextColor(colorBlack);
                mTvPositon.setBackgroundResource(R.drawable.bg_border_gray);
            } else {
                mTvPositon.setTextColor(colorWhite);
                if (item.score == 100) {
                    mTvPositon.setBackgroundResource(R.drawable.bg_round_green);
                } else {
                    mTvPositon.setBackgroundResource(R.drawable.bg_round_red);
                }
            }

        }
        // Labels are 1-based, so position 0 shows "1".
        mTvPositon.setText(position + 1 + "");
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_answer_sheet;
    }
}
