package com.evbedor.baby.main

@Suppress("LambdaName", "FunctionName")
class ItemKeyFunction(
    private val key: (index: Int, item: Any?) -> Any?,
    private val items: List<Any?>
): (Int) -> Any? {

    /**
     * The variant whose key takes the item alone: returns the key of items[index]; an index
     * outside the list throws.
     */
    constructor(key:Function1<Any?,Any?>,items:List<*>) : this({ _, item -> key.invoke(item) }, items)

        /**
         * Passes the item at i to key; an out-of-range i throws.
         */
        override fun invoke(i: Int): Any? {
          return key(i, items[i])
        }


}
