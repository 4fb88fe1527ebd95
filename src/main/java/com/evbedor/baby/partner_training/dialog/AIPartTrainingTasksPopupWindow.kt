/*
 * Shows a dropdown panel that lists the sub-tasks of an AITrainingSceneDetail in a vertical
 * RecyclerView. The constructor styles the popup, copies scene.sub_tasks into a new list and hands
 * it to InnerSceneAdapter. The adapter fills one row per SubTask with its aim, cn and en text.
 */
package com.evbedor.baby.partner_training.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.PopAiPartnerTrainingTasksBinding
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail
import com.evbedor.baby.partner_training.entity.SubTask
import com.evbedor.baby.utils.toPx

class AIPartTrainingTasksPopupWindow(val c: Context, scene: AITrainingSceneDetail) : PopupWindow(c) {
    private var binding = PopAiPartnerTrainingTasksBinding.inflate(
        LayoutInflater.from(c)
    )

    init {
        contentView = binding.getRoot()
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        val colors = intArrayOf(c.getColor(R.color.skin_background_inner), c.getColor(R.color.skin_background_inner))
        val gd = GradientDrawable()
        // Same solid, bottom-rounded panel as the settings popup: top corners square, bottom
        // corners 12 through toPx.
        gd.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat())
        gd.colors = colors
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        setBackgroundDrawable(gd)
        // A LinearLayoutManager built without an orientation lays rows out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        val adapter = InnerSceneAdapter()
        binding.recyclerView.adapter = adapter
        // datas is a separate ArrayList. Adding to or removing from scene.sub_tasks after
        // construction does not change the list passed to bindData.
        val datas = ArrayList<SubTask>()

        // The first row's label is applied in the adapter, so the scene's own SubTask objects
        // are left as they are.
        datas.addAll(scene.sub_tasks)
        adapter.bindData(true, datas)
    }

    inner class InnerSceneAdapter : BaseArrayRecyclerAdapter<SubTask>() {
        /**
         * Every row uses the same layout, whatever viewType is.
         */
        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SubTask, position: Int) {
            val tvAim = holder.obtainView(R.id.tvAim) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            // Row 0 always shows the fixed label in place of its own aim, so its label is never
            // hidden. For example, with three sub-tasks, row 0 shows the label and rows 1 and 2
            // show their aim, or hide it when it is empty.
            val aim = if (position == 0) "任务" else t.aim
            tvAim.text = aim
            tvName.text = t.cn
            tvName2.text = t.en
            // Rows are recycled, so visibility is set in both branches. Any other row whose aim is
            // null or empty hides its label.
            if (TextUtils.isEmpty(aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
        }

    }
}
