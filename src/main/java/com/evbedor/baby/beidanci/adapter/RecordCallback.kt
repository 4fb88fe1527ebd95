package com.evbedor.baby.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.QuestionEntity
import com.evbedor.baby.beidanci.entity.UserAnswer
import com.evbedor.baby.entity.SOralResult
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralCallback
import com.evbedor.baby.oral.utils.OralScore
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.lib.widget.SineWave

/**
 * Speech answer of a spoken fill-in question (type 91): while recording the wave replaces the
 * record button; the scored reading fills each blank's letter with the word's score, which marks
 * it right above 80, and the graded question goes to the adapter's test screen.
 */
class RecordCallback(
    private val wave: SineWave,
    private val btnRecord: ImageView,
    private val tvTips: TextView,
    private val t: QuestionEntity,
    private val adapter: ReciteWordSpecialTestAdapter,
    private val position: Int,
    private val holder: BaseRecyclerAdapter.ViewHolder,
) : OralCallback {

    override fun onStart() {
        btnRecord.visibility = View.GONE
        wave.visibility = View.VISIBLE
        wave.startAni()
        tvTips.text = "点击波纹 结束录音"
    }

    override fun onVolume(volume: Int) {
        wave.setValue(volume)
    }

    override fun onResult(
        sOralResult: SOralResult?,
        entities: ArrayList<WordEntity>?,
        score: OralScore?,
        duration: Double
    ) {
        stopWave()
        val point = score?.point ?: 0
        t.userAnswerList = ArrayList(t.answer.split("|").map { UserAnswer(it, point) })
        t.correct = t.userAnswerList!!.all { it.point > 80 }
        t.checked = true
        adapter.notifyItemChanged(position)
        adapter.questionAnswered(holder.itemView.context, t)
    }

    override fun onError(msg: String?) {
        stopWave()
        ToastUtils.showShortToast(msg)
    }

    private fun stopWave() {
        wave.stopAni()
        wave.visibility = View.GONE
        btnRecord.visibility = View.VISIBLE
        tvTips.text = "点击话筒 开始朗读"
    }
}
