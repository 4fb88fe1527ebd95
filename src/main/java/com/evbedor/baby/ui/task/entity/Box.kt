/*
 * Mutable box record; every field defaults to zero, and get_num alone is nullable.
 */
package com.evbedor.baby.ui.task.entity

data class Box(
        var box_id: Int = 0,
        var day: Int = 0,
        var get_num: Int? = 0,
        var res: Int = 0
)
