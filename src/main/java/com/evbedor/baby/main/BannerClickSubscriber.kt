package com.evbedor.baby.main

import com.evbedor.baby.observa.SimpleSubscriber

/**
 * A banner click is only counted on the server; the answer is not used.
 */
internal class BannerClickSubscriber : SimpleSubscriber<Any>() {
    override fun onNext(t: Any) {
    }
}
