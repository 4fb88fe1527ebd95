/*
 * Forwards each UnitWordInfo the subscription emits to the given callback, leaving all other
 * handling to ProgressSubscriber.
 */
package com.evbedor.baby.main

import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.ui.book.entity.UnitWordInfo

class FetchUnitEntityListSubscriber(private val onDataListener: (UnitWordInfo) -> Unit) :
    ProgressSubscriber<UnitWordInfo>() {

    override fun onNext(unitWordInfo: UnitWordInfo) {
        onDataListener(unitWordInfo)
    }


}
