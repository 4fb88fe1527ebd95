/*
 * Binds the UserEntity rows of a leaderboard. Each row shows the name, the avatar, a score text
 * chosen by type, and a place shown as a medal image or a number. When showMySort is true, row 0
 * is the current user's own row, with its own background and a "99+" fallback for a missing place.
 * Tapping the avatar opens UserZoneActivity for that user. Callers set type and showMySort; only a
 * change to type refreshes the list by itself.
 */
package com.evbedor.baby.pk.adapter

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

class EnPkHomeAdapter(private val context: Context,val pktype:Int) : BaseArrayRecyclerAdapter<UserEntity>() {

    /**
     * Medal images for places 1, 2 and 3, indexed by sort - 1.
     */
    private val res = intArrayOf(R.drawable.svg_rank_1, R.drawable.svg_rank_2, R.drawable.svg_rank_3)


    /**
     * Setting this does not notify the adapter, so the caller must refresh the list for row 0 to
     * rebind.
     */
    var showMySort = false

    private var orangeColor = ContextCompat.getColor(context, R.color.orange_neutral)
    /**
     * Packed ARGB color used only as the background of the highlighted row 0.
     */
    private var currentColor = -0x330A20
    private var whiteWhite =  ContextCompat.getColor(context, R.color.skin_background_inner)

    /**
     * Setting type calls notifyDataSetChanged, so every visible row rebinds with the new score
     * text.
     */
    var type = 0//0成绩排名 1段位排名
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var textSize = DensityUtil.dip2px(context, 20f)
    val colorBlack = ContextCompat.getColor(context,R.color.skin_text_color_1)
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, userInfo: UserEntity, position: Int) {
        val root_layout = holder.obtainView<View>(R.id.root_layout)
        // Forced visible on every bind, so a recycled row always shows.
        root_layout.visibility = View.VISIBLE
        val mRankTextView: TextView = holder.obtainView(R.id.position) as TextView
        val mRankImageView: ImageView = holder.obtainView(R.id.position_image) as ImageView
        val mUserNameTextView = holder.obtainView(R.id.user_name) as TextView
        val mUserThumb = holder.obtainView(R.id.user_pic) as ImageView
        val mHeightTextView: TextView = holder.obtainView(R.id.user_point) as TextView
        val botttom_radio = holder.obtainView<View>(R.id.bottom_radio)

        mUserNameTextView.text = userInfo.userName
        // Type 1 shows rank_title, followed by win_cnt only when win_cnt parses above 0. For
        // example, title T with "3" gives "T3", and with "0" gives just "T". Any other type shows
        // win_cnt plus "胜", with the number orange and bold at textSize.
        if(type == 1){
            if(Integer.parseInt(userInfo.win_cnt)>0) {
                mHeightTextView.text = userInfo.rank_title + userInfo.win_cnt

            }else mHeightTextView.text =userInfo.rank_title
        }else
            mHeightTextView.text = SpannableUtils.setNumberColorBold(
                orangeColor,
                textSize,
                userInfo.win_cnt + "胜"
            )
        Images.getInstance().displayHeader(userInfo.icon, mUserThumb)
        // Row 0 with showMySort gets the highlight color. Sort 1 to 3 shows a medal, sort 0 or
        // below shows "99+", and any other value shows the number.
        if (position == 0 && showMySort) {
            root_layout.setBackgroundColor(currentColor)
            if (userInfo.sort in 1..3) {
                mRankTextView.visibility = View.GONE
                mRankImageView.visibility = View.VISIBLE
                mRankImageView.setImageResource(res[userInfo.sort - 1])
            } else {
                mRankTextView.visibility = View.VISIBLE
                mRankImageView.visibility = View.GONE
                if (userInfo.sort <= 0) {
                    mRankTextView.text = "99+"
                } else {
                    mRankTextView.text = userInfo.sort.toString()
                }

            }

        } else {
            // The other rows use the skin background. Sort below 4 shows a medal, so sort 2 shows
            // res[1]; sort 4 or more shows the number.
            if (userInfo.sort < 4) {
                root_layout.setBackgroundColor(whiteWhite)
                mRankTextView.visibility = View.GONE
                mRankImageView.visibility = View.VISIBLE
                mRankImageView.setImageResource(res[userInfo.sort - 1])
            } else {
                root_layout.setBackgroundColor(whiteWhite)
                mRankTextView.visibility = View.VISIBLE
                mRankImageView.visibility = View.GONE
                mRankTextView.text = userInfo.sort.toString()
            }
        }

        mUserThumb.setOnClickListener { v ->

            UserZoneActivity.launch(v.context, userInfo)

        }

        // Hidden on every bind, so bottom_radio never appears in this list.
        botttom_radio.visibility = View.GONE
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_math_home_rank
    }

}
