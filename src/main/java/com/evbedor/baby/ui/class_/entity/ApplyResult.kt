/*
 * Pairs an integer status with a reason string as an immutable value that has data-class equality.
 */
package com.evbedor.baby.ui.class_.entity

data class ApplyResult(val status: Int, val reason: String)
