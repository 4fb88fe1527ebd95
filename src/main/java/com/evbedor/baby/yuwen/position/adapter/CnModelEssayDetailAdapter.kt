/*
 * Binds each Subtitle to a row holding a square image with rounded corners above a text line. The
 * image side is worked out once per adapter from the system display width, applied to the view's
 * layout params and passed to Glide as the decode size. Whichever part has no data is hidden with
 * GONE.
 */
package com.evbedor.baby.yuwen.position.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.utils.Utils
import com.evbedor.baby.yuwen.position.entity.Subtitle

class CnModelEssayDetailAdapter : BaseArrayRecyclerAdapter<Subtitle>() {

    /**
     * Screen width less 60dp, halved. If Utils.dp2px(60) returns 180 on a 1080-pixel screen, the
     * result is (1080 - 180) / 2 = 450.
     */
    private val imgSize = (Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(60)) / 2

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: Subtitle,
        position: Int
    ) {
        val ivDetail = holder.obtainView(R.id.iv_detail) as ImageView
        val tvSubtitle = holder.obtainView(R.id.tv_subtitle) as TextView
        // These layout params are changed in place before the load starts, so the view's size
        // matches the Glide override.
        ivDetail.layoutParams.width = imgSize
        ivDetail.layoutParams.height = imgSize

        t.img?.let {
            Glide.with(ivDetail)
                .load(t.img!!.url)
                .apply(RequestOptions().transform(RoundedCorners(Utils.dp2px(8)))
                    .override(imgSize)
                    .placeholder(R.drawable.image_load_default)
                    .error(R.drawable.image_load_default))
                .into(ivDetail)
        }
        tvSubtitle.text = t.cn
        // Visibility is set after the load call, so a null or empty url still hides the view.
        ivDetail.visibility = if (TextUtils.isEmpty(t.img?.url)) View.GONE else View.VISIBLE
        tvSubtitle.visibility = if (TextUtils.isEmpty(t.cn)) View.GONE else View.VISIBLE

    }

    override fun bindView(viewType: Int): Int = R.layout.item_cn_model_essay_detail
}
