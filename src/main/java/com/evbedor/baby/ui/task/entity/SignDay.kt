/*
 * Day entry nesting a Box; its own get_num, unlike Box's, is non-null.
 */
package com.evbedor.baby.ui.task.entity

data class SignDay(
        var box: Box = Box(),
        var day: Int = 0,
        var get_num: Int = 0,
        var res: Int = 0,
        var showGetPoint: Boolean = false
)
