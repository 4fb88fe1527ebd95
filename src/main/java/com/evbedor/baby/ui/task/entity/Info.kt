/*
 * Mutable record of three defaulted strings; equality compares all three.
 */
package com.evbedor.baby.ui.task.entity

data class Info(
        var cn: String = "",
        var en: String = "",
        var share_image: String = ""
)
