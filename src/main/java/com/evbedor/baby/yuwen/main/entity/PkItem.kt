/*
 * An immutable value holding a type code, a name and a count, with field-based equality.
 */
package com.evbedor.baby.yuwen.main.entity

data class PkItem(val pk_type: Int, val pk_name: String, val pk_num: Int)
