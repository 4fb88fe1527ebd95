package com.evbedor.baby.main

@Suppress("LambdaName", "FunctionName")
class ItemKeyFunction(private val key:Function1<Any?,Any?>,private val items:List<*>):
    Function1<Int,Any?> {

    /**
     * Returns the key of items[index]; an index outside the list throws.
     */
    override fun invoke(index:Int):Any? = key.invoke(items[index])
}
