/*
 * Shows a fixed-length row of stars filled up to a given number, reusing StarAdapter's StarHolder
 * with its ItemStarBinding.
 */
package com.evbedor.baby.pk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evbedor.baby.R
import com.evbedor.baby.databinding.ItemStarBinding
import com.evbedor.baby.ui.mathpk.adapter.StarAdapter

class EnPkStarAdapter(
    private val star: Int,
    private val count: Int
) : RecyclerView.Adapter<StarAdapter.StarHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarAdapter.StarHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStarBinding.inflate(inflater, parent, false)
        return StarAdapter.StarHolder(binding)
    }

    override fun onBindViewHolder(holder: StarAdapter.StarHolder, position: Int) {
        // Positions below star get the filled image, so star 2 with count 3 gives two pk_star and
        // one pk_star_1. A star of count or more fills every position.
        if (position < star) {
            holder.itemBinding.starView.setImageResource(R.drawable.pk_star)
        } else {
            holder.itemBinding.starView.setImageResource(R.drawable.pk_star_1)
        }
    }

    override fun getItemCount(): Int {
        return count
    }
}
