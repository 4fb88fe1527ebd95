/*
 * Holds one training's word counts and display text; checked and checkedFilterList are mutable
 * selection state.
 */
package com.evbedor.baby.beidanci.entity

import com.evbedor.baby.beidanci.dialog.WordTrainFilterDialog

data class TrainCase(
    val forget_num: Int,
    val right_num: Int,
    val total_num: Int,
    val word_complete: Int,
    val word_know_well: Int,
    val wrong_num: Int,
    val train_name: String,
    val train_type: Int,
    val icon: String,
    val intro: String,
    var checked: Boolean,
    var checkedFilterList: ArrayList<WordTrainFilterDialog.WordFilterRange>? = null
) {

    fun canFilter(): Boolean {
        // False only if all six counts are zero or below; one positive count, e.g. wrong_num = 1,
        // gives true.
        return !(this.forget_num <= 0 && this.right_num <= 0 && this.total_num <= 0 && this.word_complete <= 0 && this.word_know_well <= 0 && this.wrong_num <= 0)
    }
}
