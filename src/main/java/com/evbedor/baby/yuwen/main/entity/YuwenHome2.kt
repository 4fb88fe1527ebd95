/*
 * Bundles a course book with its resources, PkItem list and UnitPk, adding no behaviour.
 */
package com.evbedor.baby.yuwen.main.entity

import com.evbedor.baby.ui.book.CourseBook

data class YuwenHome2(val book_info: CourseBook,
                      val resource_list: List<Resource>,
                      val pk_item: List<PkItem>,
                      val unitPk: UnitPk) {
}
