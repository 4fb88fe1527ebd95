/*
 * One day's chart counts. Every field has a default, and only columnHeight can change after
 * construction.
 */
package com.evbedor.baby.beidanci.entity

data class ChartItemData(val day: String = "",
                         val green:Int=0,
                         val red: Int = 0,
                         val total: Int = 0,
                         val white: Int = 0,
                         val yellow: Int = 0,
                         var columnHeight: Int = 0)
