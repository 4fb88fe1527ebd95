/*
 * Maps a list index to a content type by applying the wrapped function to the item at that index.
 */
package com.evbedor.baby.main

@Suppress("LambdaName", "FunctionName")
class ItemContentTypeFunction(private val contentType:Function1<Any?,Any?>,
                              private val items:List<*>): Function1<Int,Any?> {

    constructor(items: List<Any>) : this({ null }, items)

    override fun invoke(index:Int):Any? = contentType.invoke(items[index])
}
