/*
 * Binds leaderboard rows, each showing a user's name, avatar, score text and rank marker. The
 * displayed rank is offsetPosition plus the adapter position, so a caller can shift the numbering.
 * When that sum is 0 the row is highlighted and takes its rank from the entity's sort field
 * instead. The type field switches the score column between a rank title and a bold win count.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.entity.UserEntity
import com.evbedor.baby.ui.login.UserZoneActivity
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images

class MathHomeRankAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<UserEntity>() {
    /**
     * Medal drawables for ranks 1 to 3, indexed by rank minus one.
     */
    private val res: IntArray = intArrayOf(R.drawable.svg_rank_1, R.drawable.svg_rank_2, R.drawable.svg_rank_3)
    private var orangeColor: Int
    private var currentColor: Int
    private var whiteWhite: Int
    private var textSize: Int
    var offsetPosition: Int = 0
    var type: Int = 0
    override fun bindView(viewType: Int): Int {
        return R.layout.item_math_home_rank
    }

    init {
        orangeColor = ContextCompat.getColor(context, R.color.orange_neutral)
        currentColor = 0xffCCF5E0.toInt()

        whiteWhite = ContextCompat.getColor(context, R.color.skin_background_inner)
        textSize = DensityUtil.dip2px(context, 20f)
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        userInfo: UserEntity,
        position: Int
    ) {
        val container = holder.obtainView<View>(R.id.root_layout)
        container.visibility = View.VISIBLE
        val positionView = holder.obtainView<TextView>(R.id.position)
        val positionIcon = holder.obtainView<ImageView>(R.id.position_image)
        val nick = holder.obtainView<TextView>(R.id.user_name)
        val headIcon = holder.obtainView<ImageView>(R.id.user_pic)
        val price = holder.obtainView<TextView>(R.id.user_point)
        val bottomLine = holder.obtainView<View>(R.id.bottom_radio)
        nick!!.setText(userInfo.userName)
        // A type of 1 shows rank_title; any other value shows win_cnt with a styled number and a
        // fixed suffix.
        if (type == 1) {
            price.setText(userInfo.rank_title)
        } else {
            price.setText(SpannableUtils.setNumberColorBold(orangeColor, textSize, userInfo.win_cnt.toString() + "胜"))
        }
        Images.getInstance().displayHeader(userInfo.icon, headIcon)

        // Example: offsetPosition 0 and position 2 give 2, so res[1] is shown; offsetPosition 5
        // and position 0 give 5, which is shown as the text 5.
        val positionNumber = offsetPosition + position
        // Row 0 gets the highlight background and uses sort: 1 to 3 picks a medal, zero or below
        // shows 99+, and larger values print the number.
        if (positionNumber == 0) {
            container.setBackgroundColor(currentColor)
            if (userInfo.sort in 1..3) {
                positionView!!.visibility = View.GONE
                positionIcon!!.visibility = View.VISIBLE
                positionIcon.setImageResource(res[userInfo.sort - 1])
            } else {
                positionView!!.visibility = View.VISIBLE
                positionIcon!!.visibility = View.GONE
                if (userInfo.sort <= 0) {
                    positionView.setText("99+")
                } else {
                    positionView.setText(userInfo.sort.toString())
                }
            }
        } else if (positionNumber < 4) {
            container.setBackgroundColor(whiteWhite)
            positionView!!.visibility = View.GONE
            positionIcon!!.visibility = View.VISIBLE
            positionIcon.setImageResource(res[positionNumber - 1])
        } else {
            container.setBackgroundColor(whiteWhite)
            positionView!!.visibility = View.VISIBLE
            positionIcon!!.visibility = View.GONE
            positionView.text = positionNumber.toString()
        }
        headIcon.setOnClickListener { v -> UserZoneActivity.launch(context, userInfo) }
        // Only the last row shows the bottom line.
        bottomLine.visibility = if ((position == itemCount - 1)) View.VISIBLE else View.GONE
    }
}
