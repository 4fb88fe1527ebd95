/*
 * A mutable category record whose property defaults allow construction with no arguments.
 */
package com.evbedor.baby.partner_training.entity

data class AITrainingCategory(
    var catid: Int = 0,
    var catname: String = "",
    var term: Int = 0,
    var checked: Boolean = false
)
