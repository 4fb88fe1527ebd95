/*
 * Binds each project record into a text-only row, formatting its time and joining the book and
 * unit names into the subtitle.
 */
package com.evbedor.baby.adapter

import android.content.Context
import android.widget.TextView

import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.entity.UserZoneProject
import com.evbedor.baby.utils.TimeUtils

class UserProjectAdapter(val context: Context) : BaseArrayRecyclerAdapter<UserZoneProject>() {
    override fun bindView(viewType: Int): Int = R.layout.item_user_zone_project

    override fun onBindHolder(holder: ViewHolder, t: UserZoneProject, position: Int) {
        val tvTime = holder.obtainView(R.id.tv_project_time) as TextView
        val tvTitle = holder.obtainView(R.id.tv_project_title) as TextView
        val tvSubtitle = holder.obtainView(R.id.tv_project_subtitle) as TextView
        val tvScore = holder.obtainView(R.id.tv_project_score) as TextView
        val tvPraiseCount = holder.obtainView(R.id.tv_project_praise_count) as TextView
        val tvPlayCount = holder.obtainView(R.id.tv_project_play_count) as TextView

        tvTime.text = TimeUtils.getDisplayTime(t.dateline)
        var title = t.title
        // When BaseApplication.isXuesi is set, either of the first two name phrases in the title
        // becomes 丙丁乐园. For example, a title containing 甲乙书屋 shows 丙丁乐园 in its place, and a title
        // with neither phrase is left unchanged.
        if (BaseApplication.isXuesi) {
            if (title.contains("甲乙书院")) {
                // replace swaps every occurrence, case-sensitively, since ignoreCase is false.
                title = title.replace("甲乙书院", "丙丁乐园", false)
            }
            if (title.contains("甲乙书屋")) {
                title = title.replace("甲乙书屋", "丙丁乐园", false)
            }
        }
        tvTitle.text = title
        // Two spaces separate the book and unit names, and a null name would show as the text
        // null.
        tvSubtitle.text = "${t.book_name}  ${t.two_unit_name}"
        tvScore.text = "${t.point}分"
        tvPlayCount.text = t.play_num.toString()
        tvPraiseCount.text = t.praise_num.toString()
    }
}
