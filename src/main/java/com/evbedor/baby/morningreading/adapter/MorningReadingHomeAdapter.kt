/*
 * Binds MorningReadingHomeBase entries into a list whose first row is a dated header and whose
 * other rows are article cards. getItemViewType passes the position to bindView, which turns it
 * into a layout, and onBindHolder branches on the same position. The chosen layout and the binding
 * branch match only because both of them test for zero.
 */
package com.evbedor.baby.morningreading.adapter

import android.widget.TextView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.morningreading.entity.Article
import com.evbedor.baby.morningreading.entity.MorningReadingHomeBase
import com.evbedor.baby.widget.DrawableBackgroundText
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar

class MorningReadingHomeAdapter : BaseArrayRecyclerAdapter<MorningReadingHomeBase>() {

    /**
     * Each position becomes its own view type, so only position 0 yields type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Type 0 gets the top layout, and every other type, being a position above zero, gets the
     * plain item layout.
     */
    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_morning_reading_top else R.layout.item_morning_reading
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MorningReadingHomeBase, position: Int) {
        if (position == 0) {
            // The header row is bound from an Article, so whatever sits at position 0 must be an
            // Article or this cast throws.
            val article = t as Article
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val tvDate: TextView = holder.obtainView(R.id.tvDate)
            val ivThumb: RoundedImageView = holder.obtainView(R.id.ivThumb)
            val tvIntro: DrawableBackgroundText = holder.obtainView(R.id.tvIntro)

            // The header shows today's date read from the device calendar, not a date stored on
            // the article.
            val month = java.util.Calendar.getInstance().get(Calendar.MONTH)
            val dayOfMonth = java.util.Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val dayOfWeek = java.util.Calendar
                    .getInstance().get(Calendar.DAY_OF_WEEK)
            Images.getInstance().display(article.thumb, ivThumb)

            tvIntro.text = article.title.replace("\n", "")
            // Month abbreviation (Calendar.MONTH is zero-based)
            val monthText = when (month) {
                0 -> "Jan."
                1 -> "Feb."
                2 -> "Mar."
                3 -> "Apr."
                4 -> "May."
                5 -> "Jun."
                6 -> "Jul."
                7 -> "Aug."
                8 -> "Sep."
                9 -> "Oct."
                10 -> "Nov."
                11 -> "Dec."
                else -> ""
            }
            // Weekday abbreviation (Calendar.DAY_OF_WEEK starts at Sunday = 1)
            val dayOfWeekText = when (dayOfWeek) {
                1 -> "Sun."
                2 -> "Mon."
                3 -> "Tues."
                4 -> "Wed."
                5 -> "Thur."
                6 -> "Fri."
                7 -> "Sat."
                else -> ""
            }
            // Joins the parts with no space before the day number. For example, month 2, day 5 and
            // weekday 5 give "Mar.5/Thur.".
            val sbDate = StringBuilder()
            sbDate.append(monthText)
            sbDate.append(dayOfMonth)
            sbDate.append("/")
            sbDate.append(dayOfWeekText)
            tvDate.text = sbDate.toString()
        } else {
            val ivThumb: RoundedImageView = holder.obtainView(R.id.ivThumb)
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val tvStudyNum: TextView = holder.obtainView(R.id.tvStudyNum)
            val tvDate: TextView = holder.obtainView(R.id.tvDate)
            // Non-header rows have the same requirement: each entry must be an Article.
            val article = t as Article
            Images.getInstance().display(article.thumb, ivThumb)
            tvTitle.text = article.title
            // Appends the study-count suffix to hits, so 120 shows as "120人已学习".
            tvStudyNum.text = "${article.hits}人已学习"
            tvDate.text = article.updatetime
        }
    }

}
