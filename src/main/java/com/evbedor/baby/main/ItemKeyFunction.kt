package com.evbedor.baby.main

class ItemKeyFunction(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
): (Int) -> Any {

        /**
         * Passes the item at i to key; an out-of-range i throws.
         */
        override fun invoke(i: Int): Any {
          return key(i, items[i])
        }


}
