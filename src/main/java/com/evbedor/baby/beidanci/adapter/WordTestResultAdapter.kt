/*
 * Lists test results one word per row, with a checkbox, the word, its meaning and a wrong-answer
 * count that appears only when it is above zero. Checkbox clicks are forwarded through
 * bindChildClick to whatever handles child clicks. markAsAdded sets added on the chosen items and
 * rebinds, after which their checkboxes become invisible.
 */
package com.evbedor.baby.beidanci.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.entity.TestResult

class WordTestResultAdapter : BaseArrayRecyclerAdapter<TestResult>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_statistics_error_words
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: TestResult, position: Int) {

        val checkBox = holder.obtainView(R.id.checkBox) as CheckBox
        val tvWord = holder.obtainView(R.id.tvWord) as TextView
        val tvSoundMark = holder.obtainView(R.id.tvSoundMark) as TextView
        val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
        val tvError = holder.obtainView(R.id.tvError) as TextView
        checkBox.isChecked = t.checked
        tvWord.text = t.word
        tvMeaning.text = t.meaning
        if(t.error_num>0){
            tvError.visibility=View.VISIBLE
            tvError.text = "答错 "+t.error_num+" 次"
        }else{
            tvError.visibility=View.GONE
        }


        // INVISIBLE rather than GONE keeps the checkbox's space, so rows stay aligned.
        checkBox.visibility=if(t.added )View.INVISIBLE else View.VISIBLE

        holder.bindChildClick(checkBox)
    }

    /**
     * Membership uses TestResult's equals through contains. Every matching item in data is
     * flagged, then the whole list is rebound.
     */
    fun markAsAdded(checkedItems: MutableList<TestResult>) {
        for(item in data){
            if(checkedItems.contains(item)){
                item.added=true
            }
        }
        notifyDataSetChanged()
    }
}
