/*
 * Mutable record pairing an integer type with a URL; every property has a default.
 */
package com.evbedor.baby.main.entity

data class Button(var type: Int = 0, var url: String = "")
