/*
 * A key function that returns null for every item, whatever is passed in.
 */
package com.evbedor.baby.main

@Suppress("LambdaName", "FunctionName")
object NullItemKey: Function1<Any?,Void?> {

    override fun invoke(item:Any?) = null

}
