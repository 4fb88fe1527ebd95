package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {

    companion object {
        private const val EXTRA_SUBJECT = "subject"
        private const val EXTRA_PARAM_JSON = "paramJson"

        /**
         * Whatever reads these extras back must use the same EXTRA_SUBJECT and EXTRA_PARAM_JSON
         * keys.
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(context, AIStudyPartHomeAct::class.java)
                    .putExtra(EXTRA_SUBJECT, subject)
                    .putExtra(EXTRA_PARAM_JSON, paramJson)
            )
        }

        /** 判断AI闯关页面是否已打开 */
        fun inAIStudying(): Boolean {
            // The answer comes from AppManager's activity registry, not a local flag, so it
            // follows whenever AppManager adds or removes this activity.
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    private var subject = 1

    private fun readGiftAnimFlag(state: State<Boolean>): Boolean = state.value

    private fun readGiftAnimValue(state: State<Float>): Float = state.value

    private fun readPageTitleValue(state: State<Float>): Float = state.value

    private fun readProgressValue(state: State<Float>): Float = state.value

    private fun getNumberResId(number: Int): Int {
        // Only 0 to 8 have their own drawable here; any other value, including 9 and negatives,
        // falls back to ic_number_0.
        return when (number) {
            0 -> R.drawable.ic_number_0
            1 -> R.drawable.ic_number_1
            2 -> R.drawable.ic_number_2
            3 -> R.drawable.ic_number_3
            4 -> R.drawable.ic_number_4
            5 -> R.drawable.ic_number_5
            6 -> R.drawable.ic_number_6
            7 -> R.drawable.ic_number_7
            8 -> R.drawable.ic_number_8
            else -> R.drawable.ic_number_0
        }
    }
}
