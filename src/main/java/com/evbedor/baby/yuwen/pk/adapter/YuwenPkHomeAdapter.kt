/*
 * Binds ranking rows of UserEntity into item_math_home_rank. For each row it shows the name and
 * avatar, a point text chosen by type, and a rank shown either as one of three medal images or as
 * a number. When showMySort is set, row 0 is styled as the current user's own entry. Clicking the
 * avatar opens that user's zone.
 */
package com.evbedor.baby.yuwen.pk.adapter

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

class YuwenPkHomeAdapter(private val context: Context, val pktype: Int) :
    BaseArrayRecyclerAdapter<UserEntity>() {
    /**
     * When true, row 0 gets the highlight color, and a sort of zero or below shows as text there.
     */
    var showMySort = false

    private val res =
        intArrayOf(R.drawable.svg_rank_1, R.drawable.svg_rank_2, R.drawable.svg_rank_3)

    /**
     * 1 shows the rank title, and any other value shows the win count; the setter rebinds all rows
     * so the change appears at once.
     */
    var type = 0
        set(type) {
            field = type
            notifyDataSetChanged()
        }

    private var orangeColor = ContextCompat.getColor(context, R.color.orange_neutral)
    private var currentColor = -0x330A20
    private var whiteWhite = ContextCompat.getColor(context, R.color.skin_background_inner)
    private var textSize = 0

    val colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1)

    init {
        // Converts 20dp to pixels for the win-count span, so the number keeps its size across
        // screen densities.
        textSize = DensityUtil.dip2px(context, 20f)
    }

    override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, userInfo: UserEntity, position: Int) {
        val rootLayout = viewHolder.obtainView<View>(R.id.root_layout)
        rootLayout.visibility = View.VISIBLE

        val position_circle = viewHolder.obtainView<TextView>(R.id.position)
        val position_image = viewHolder.obtainView<ImageView>(R.id.position_image)
        val user_name = viewHolder.obtainView<TextView>(R.id.user_name)
        val user_pic = viewHolder.obtainView<ImageView>(R.id.user_pic)
        val user_point = viewHolder.obtainView<TextView>(R.id.user_point)
        val bottom_radio = viewHolder.obtainView<View>(R.id.bottom_radio)
        user_name.text = userInfo.userName
        // For example, win_cnt 3 shows the rank title followed by 3, while win_cnt 0 shows the
        // title alone.
        if (type == 1) {
            if (userInfo.win_cnt.toInt() > 0) {
                user_point.text = userInfo.rank_title + userInfo.win_cnt
            } else {
                user_point.text = userInfo.rank_title
            }
        } else {
            // Builds text such as "5胜", with the number in orange, bold, at textSize.
            user_point.text = SpannableUtils.setNumberColorBold(
                orangeColor, textSize, userInfo.win_cnt.toString() + "胜"
            )
        }
        Images.getInstance().displayHeader(userInfo.icon, user_pic)
        // Rows are recycled, so every branch below sets the background and both rank views'
        // visibility to drop state left by an earlier row.
        if (position == 0 && showMySort) {
            rootLayout.setBackgroundColor(currentColor)
            if (1 <= userInfo.sort && userInfo.sort < 4) {
                position_circle.visibility = View.GONE
                position_image.visibility = View.VISIBLE
                // Sort values 1 to 3 map onto the three medal drawables; for example, sort 2 picks
                // res[1].
                position_image.setImageResource(res[userInfo.sort - 1])
            } else {
                position_circle.visibility = View.VISIBLE
                position_image.visibility = View.GONE
                // A sort of zero or below shows "99+" instead of a number.
                if (userInfo.sort <= 0) {
                    position_circle.text = "99+"
                } else {
                    position_circle.text = userInfo.sort.toString()
                }
            }
        } else {
            if (userInfo.sort < 4) {
                rootLayout.setBackgroundColor(whiteWhite)
                position_circle.visibility = View.GONE
                position_image.visibility = View.VISIBLE
                position_image.setImageResource(res[userInfo.sort - 1])
            } else {
                rootLayout.setBackgroundColor(whiteWhite)
                position_circle.visibility = View.VISIBLE
                position_image.visibility = View.GONE
                position_circle.text = userInfo.sort.toString()
            }
        }
        user_pic.setOnClickListener { view ->
            UserZoneActivity.launch(view.context, userInfo)
        }
        // Hidden on every row here.
        bottom_radio.visibility = View.GONE
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_math_home_rank
    }
}
