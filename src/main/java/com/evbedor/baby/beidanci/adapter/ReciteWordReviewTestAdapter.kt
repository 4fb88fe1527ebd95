package com.evbedor.baby.beidanci.adapter

import android.content.Context
import com.evbedor.baby.beidanci.WordReviewTestActivity
import com.evbedor.baby.beidanci.entity.QuestionEntity

/**
 * The questions of the review test, drawn and graded as in the special test; a graded question
 * goes to the WordReviewTestActivity.
 */
class ReciteWordReviewTestAdapter(context: Context) : ReciteWordSpecialTestAdapter(context) {
    override fun questionAnswered(c: Context, t: QuestionEntity) {
        (c as WordReviewTestActivity).questionAnswered(t)
    }
}
