/*
 * Teacher picker that loads the teacher list into a two-column grid and, on a tap, stores the
 * chosen tid through AITrainingLevelSettingManager. It then asks the open home screen, found
 * through AppManager, to redraw its header, and closes itself.
 */
package com.evbedor.baby.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActAiPartnerTrainingTeachersBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.partner_training.adapter.AIPartnerTrainingTeacherAdapter
import com.evbedor.baby.partner_training.entity.AITeacher
import com.evbedor.baby.partner_training.manager.AITrainingLevelSettingManager
import com.evbedor.baby.utils.StatusBarUtil

class AIPartnerTrainingTeachersAct : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, AIPartnerTrainingTeachersAct::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActAiPartnerTrainingTeachersBinding

    private lateinit var teacherAdapter: AIPartnerTrainingTeacherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingTeachersBinding.inflate(
            layoutInflater
        )
        // Same code-built gradient background as the home screen, set on the root view before
        // setContentView.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = intArrayOf(0xFFFCFCEA.toInt(),0xFFE5F7EE.toInt())
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        binding.root.background = gradientDrawable
        setContentView(
            binding.root
        )

        binding.ivBack.setOnClickListener {
            finish()
        }

        teacherAdapter = AIPartnerTrainingTeacherAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = teacherAdapter

        // The tid is stored before updateTeacher is called on the home screen. If AppManager finds
        // no home screen instance, act is null and only the stored id changes before this screen
        // finishes.
        teacherAdapter.setOnItemClickListener { _, _, _, position ->
            val item = teacherAdapter.getItem(position)
            AITrainingLevelSettingManager.setCurrentTeacherId(item.tid)
            val act = AppManager.getActivity(AIPartnerTrainingHomeAct::class.java)
            act?.updateTeacher()
            finish()
        }

        getTeacherList()
    }

    /**
     * Loads the whole list in a single request with no paging. bindData with true replaces any
     * previous adapter data.
     */
    private fun getTeacherList() {
        RetrofitMethods.getInstance().kekeAiGetTrainTeacherList(object : ProgressSubscriber<List<AITeacher>>(){
            override fun onNext(t: List<AITeacher>) {
                teacherAdapter.bindData(true, t)
            }
        })
    }
}
