/*
 * Shows a fixed row of count star icons, tinting the first star positions solid orange and the
 * rest faded orange.
 */
package com.evbedor.baby.ui.mathpk.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ItemStarBinding

class StarAdapter(
    private val context: Context,
    private val star: Int,
    private val count: Int
) : RecyclerView.Adapter<StarAdapter.StarHolder>() {
    /**
     * Both tint lists are resolved once per adapter and shared by every bound holder.
     */
    private val orange = ContextCompat.getColorStateList(context, R.color.orange_neutral)
    private val orangeTransparent =
        ContextCompat.getColorStateList(context, R.color.orange_neutral_transparent)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder {
        val viewBinding = ItemStarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StarHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: StarHolder, position: Int) {
        // Positions are compared to star, so star = 2 with count = 3 gives two solid stars and one
        // faded, and a star value at or above count makes all of them solid.
        if (position < star) {
            ImageViewCompat.setImageTintList(holder.itemBinding.starView, orange)
        } else {
            ImageViewCompat.setImageTintList(holder.itemBinding.starView, orangeTransparent)
        }
    }

    override fun getItemCount(): Int {
        return count
    }

    class StarHolder(val itemBinding: ItemStarBinding) :
        RecyclerView.ViewHolder(itemBinding.starView)
}
