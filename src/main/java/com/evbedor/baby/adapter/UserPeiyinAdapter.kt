/*
 * Binds each UserZonePeiyin item into a row: a thumbnail with 8 dp rounded corners, a formatted
 * time, the title, the score with a 分 suffix, and play and praise counts.
 */
package com.evbedor.baby.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.entity.UserZonePeiyin
import com.evbedor.baby.utils.TimeUtils
import com.evbedor.baby.utils.Utils
import com.evbedor.lib.utils.Images

class UserPeiyinAdapter(val context: Context) : BaseArrayRecyclerAdapter<UserZonePeiyin>() {
    override fun bindView(viewType: Int): Int = R.layout.item_user_zone_peiyin

    override fun onBindHolder(holder: ViewHolder, t: UserZonePeiyin, position: Int) {
        val ivImage = holder.obtainView(R.id.iv_peiyin_image) as ImageView
        val tvTime = holder.obtainView(R.id.tv_peiyin_time) as TextView
        val tvTitle = holder.obtainView(R.id.tv_peiyin_title) as TextView
        val tvScore = holder.obtainView(R.id.tv_peiyin_score) as TextView
        val tvPraiseCount = holder.obtainView(R.id.tv_peiyin_praise_count) as TextView
        val tvPlayCount = holder.obtainView(R.id.tv_peiyin_play_count) as TextView

        Images.getInstance().displayRound(t.thumb, ivImage, Utils.dp2px(8))
        // Unlike the recording list, the raw dateline goes through TimeUtils.getDisplayTime before
        // it is shown.
        tvTime.text = TimeUtils.getDisplayTime(t.dateline)
        tvTitle.text = t.title
        tvScore.text = "${t.point}分"
        // toString is needed because the text property takes a CharSequence, and an Int passed to
        // setText would be read as a string resource id.
        tvPlayCount.text = t.play_num.toString()
        tvPraiseCount.text = t.praise_num.toString()
    }
}
