/*
 * Plain mutable class, not a data class, so equality is by reference; checked starts false.
 */
package com.evbedor.baby.message.entity

class ReportItem(var id: Int = 0, var title: String = "", var checked: Boolean = false) {
}
