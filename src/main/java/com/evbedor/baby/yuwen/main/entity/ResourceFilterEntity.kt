/*
 * Groups the category, press and term filter option lists into one immutable value.
 */
package com.evbedor.baby.yuwen.main.entity

data class ResourceFilterEntity(val category_list: List<FilterItem>, val press_list: List<FilterItem>, val term_list: List<FilterItem>)
