/*
 * Binds Channel rows into the item_dialog_album layout, showing each row's title and update time.
 * It also shows and animates a playing indicator only on checked rows.
 */
package com.evbedor.baby.morningreading.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.entity.Channel

class DialogAlbumAdapter : BaseArrayRecyclerAdapter<Channel>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Channel, position: Int) {
        val ivPlaying: ImageView = holder.obtainView(R.id.ivPlaying)
        val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
        val tvDate: TextView = holder.obtainView(R.id.tvDate)

        tvTitle.text = t.title
        tvDate.text = t.updatetime

        // Both branches are needed because a bound view can keep an earlier row's state. The
        // checked branch makes the icon visible before starting the animation, and the other
        // branch stops any running animation before hiding it. The icon's drawable must be an
        // AnimationDrawable, or either cast throws.
        if (t.isChecked) {
            ivPlaying.visibility = View.VISIBLE
            (ivPlaying.drawable as AnimationDrawable).start() //开始播放动画
        } else {
            (ivPlaying.drawable as AnimationDrawable).stop() //停止播放动画
            ivPlaying.visibility = View.GONE
        }

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_dialog_album
    }

}
