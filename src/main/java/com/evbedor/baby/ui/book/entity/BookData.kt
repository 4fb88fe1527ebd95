/*
 * Pairs an open-book parameter with an optional PepBookItem plus mutable download status and
 * progress.
 */
package com.evbedor.baby.ui.book.entity

import com.renvatec.pepsdk.data.PepBookItem
import com.renvatec.sdk.data.OpenBookParam

data class BookData(
    val book: OpenBookParam,
    val pepBookItem: PepBookItem?,
    var downloadStatus:String="未下载",
    var progress:Int=0
)
