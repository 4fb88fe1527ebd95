/*
 * Binds each collected item's thumbnail and name into a list row, and shows a delete icon on each
 * row only while editMode is true.
 */
package com.evbedor.baby.adapter

import android.widget.ImageView
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.entity.MyCollectionEntity
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class MyCollectionAdapter : BaseArrayRecyclerAdapter<MyCollectionEntity>() {
    /**
     * Setting this does not refresh any rows, so rows that are already bound keep their old icon
     * visibility until they are rebound.
     */
    var editMode: Boolean = false

    override fun onBindHolder(holder: ViewHolder, t: MyCollectionEntity, position: Int) {
        val ivThumb = holder.obtainView(R.id.ivThumb) as RoundedImageView
        val ivDelete = holder.obtainView(R.id.ivDelete) as ImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        // Routes taps on the delete icon through the base adapter's child-click binding.
        holder.bindChildClick(ivDelete)
        Images.getInstance().display(t.lmpic, ivThumb)

        tvTitle.text = t.catname
        ivDelete.visibility = if (editMode) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_my_collection
    }
}
