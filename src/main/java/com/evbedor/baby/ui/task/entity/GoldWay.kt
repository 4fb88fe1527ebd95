/*
 * Mutable record of four strings, each defaulted so it builds without arguments.
 */
package com.evbedor.baby.ui.task.entity

data class GoldWay(
        var award: String = "",
        var intro: String = "",
        var subtitle: String = "",
        var title: String = ""
)
