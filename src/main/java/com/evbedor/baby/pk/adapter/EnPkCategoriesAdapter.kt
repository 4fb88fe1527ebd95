/*
 * Binds each PkHomeEntity to one category card. pk_type picks the card background, title image and
 * icon, and the rank title and two rankings fill the text. A horizontal nested list shows the
 * stars through EnPkStarAdapter, built from the entity's star and rank. The card height is scaled
 * from the screen width so the card keeps a fixed shape on any screen.
 */
package com.evbedor.baby.pk.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.pk.entity.PkHomeEntity
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.utils.toPx

class EnPkCategoriesAdapter : BaseArrayRecyclerAdapter<PkHomeEntity>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PkHomeEntity, position: Int) {
        val pk = holder.obtainView<View>(R.id.pk)
        val iv1 = holder.obtainView(R.id.iv1) as ImageView
        val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
        val tvLevel = holder.obtainView(R.id.tvLevel) as TextView
        val tvRank1 = holder.obtainView(R.id.tvRank1) as TextView
        val tvRank2 = holder.obtainView(R.id.tvRank2) as TextView
        val rcvStar = holder.obtainView(R.id.rcvStar) as RecyclerView
        // A new layout manager and EnPkStarAdapter are set on every bind, so a recycled card never
        // keeps the previous entity's stars.
        rcvStar.layoutManager  = LinearLayoutManager(rcvStar.context , RecyclerView.HORIZONTAL, false)
        rcvStar.adapter = EnPkStarAdapter(t.star,t.rank)

        // Types other than 1, 2 and 3 fall to resource 0, which clears the background, title image
        // and icon. This also removes whatever a recycled card showed before.
        when(t.pk_type){
           1 -> pk.setBackgroundResource(R.drawable.bg_pk_word)
           2 -> pk.setBackgroundResource(R.drawable.bg_pk_sentence)
           3 -> pk.setBackgroundResource(R.drawable.bg_pk_test)
           else -> pk.setBackgroundResource(0)
       }

        when(t.pk_type){
            1 ->iv1.setImageResource(R.drawable.ic_pk_text_word)
            2 ->iv1.setImageResource(R.drawable.ic_pk_text_sentence)
            3 ->iv1.setImageResource(R.drawable.ic_pk_text_test)
            else ->iv1.setImageResource(0)
        }

        ivIcon.setImageResource(
            when(t.pk_type){
                1 ->R.drawable.ic_pk_word
                2 ->R.drawable.ic_pk_sentence
                3 ->R.drawable.ic_pk_test
                else -> 0}
        )
        tvLevel.text = "挑战赛段位：${t.rank_title}"
        // Rankings of 99 or more show as "99+". For example, rank_sort 120 gives "99+" and 5 gives
        // "5", each followed by a second line of text; 32.toPx() is passed to setNumberSize as the
        // number size.
        tvRank1.text = SpannableUtils.setNumberSize(32.toPx(), "${if(t.rank_sort>=99) "99+" else t.rank_sort}\n段位排名")
        // This is the same 99 cap with the test reversed: week_sort 98 prints 98, and 99 prints
        // "99+".
        tvRank2.text = SpannableUtils.setNumberSize(32.toPx(),  "${if(t.week_sort<99) t.week_sort else "99+"}\n周胜利排名")

        val dm = Resources.getSystem().displayMetrics
        // Keeps a 335:227 ratio over the screen width minus 40.toPx(). With a width of 1080 px and
        // 40.toPx() = 120 px, the height is 960 / 335 * 227 ≈ 650 px. The system display metrics
        // are used, not the RecyclerView's own width.
        pk.layoutParams.height = ((dm.widthPixels -40.toPx())/335f * 227).toInt()

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_pk_home
    }
}
