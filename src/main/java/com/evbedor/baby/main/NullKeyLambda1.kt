/*
 * Function object that ignores its argument and always returns null.
 */
package com.evbedor.baby.main

object NullKeyLambda1 : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
