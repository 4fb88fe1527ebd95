/*
 * Binds a mixed list of home rows, with each row's getHomeViewType choosing its layout. Type 8
 * shows a Keyword row with a close icon, and other types show a ResourceItemBean with view and
 * download counts. The caller sets the shared keyword field, and it is read at bind time to
 * highlight title matches in green, so rows already shown change only after a rebind.
 */
package com.evbedor.baby.yuwen.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.utils.SpannableUtils
import com.evbedor.baby.yuwen.main.entity.Keyword
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase
import java.util.regex.Pattern

class YuWenResourceAdapter(private val context: Context) : BaseArrayRecyclerAdapter<YuWenHomeBase>() {
    /**
     * Resolved once when the adapter is created and reused for every highlight.
     */
    val colorGreen: Int = ContextCompat.getColor(context, R.color.green_light)
    var keyword: String? = null

    // view type 8 is the keyword row, everything else is a resource item
    override fun bindView(viewType: Int): Int = if (viewType == 8) {
        R.layout.item_resource_keyword
    } else {
        R.layout.item_resource_item
    }

    /**
     * Delegates to the row entity, so bindView and onBindHolder both branch on what it reports,
     * for example 8 for Keyword and 7 for ResourceItemBean.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(position).getHomeViewType()
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: YuWenHomeBase, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == 8) {
            val entity = t as Keyword
            val layoutKeyword: ConstraintLayout = holder.obtainView(R.id.layoutKeyword) as ConstraintLayout
            val tvKeyword: TextView = holder.obtainView(R.id.tvKeyword) as TextView
            val ivClose: ImageView = holder.obtainView(R.id.ivClose) as ImageView
            holder.bindChildClick(tvKeyword)
            holder.bindChildClick(ivClose)
            tvKeyword.text = entity.keyword
            // An empty keyword collapses the whole row with GONE rather than leaving blank space.
            layoutKeyword.visibility = if (TextUtils.isEmpty(entity.keyword)) View.GONE else View.VISIBLE
        } else {
            val bean = t as ResourceItemBean
            val tvName: TextView = holder.obtainView(R.id.tvName) as TextView
            val tvViews: TextView = holder.obtainView(R.id.tvViews) as TextView
            val tvDownloads: TextView = holder.obtainView(R.id.tvDownloads) as TextView
            // Each count is shown after its label, so view_num 12 gives 浏览：12.
            tvViews.text = "浏览：${bean.view_num}"
            tvDownloads.text = "下载：${bean.down_num}"
            // A null or empty keyword skips highlighting and shows the plain title.
            if (!TextUtils.isEmpty(keyword)) {
                try {
                    // highlight the searched keyword inside the title
                    val pattern = Pattern.compile(Pattern.quote(keyword!!))
                    // Because the pattern is quoted, the keyword matches literally: "a.b" is found
                    // in "xa.by" but not in "axby".
                    val matcher = pattern.matcher(t.title)
                    val span = SpannableUtils.setTextForeground(colorGreen, t.title, matcher)
                    // When setTextForeground returns null, tvName keeps whatever text it had
                    // before.
                    if (span != null) {
                        tvName.text = span
                    }
                } catch (e: Exception) {
                    // A failure while building the span is only printed, and tvName keeps its
                    // earlier text.
                    e.printStackTrace()
                }
            } else {
                tvName.text = bean.title
            }
        }
    }
}
