package com.renvatec.sdk.bookreader.service.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.fort.andJni.JniLib1737109722
import com.renvatec.sdk.init.service.SDKBookService

class SDKBookServiceImpl: SDKBookService {
    init {
        JniLib1737109722.cV(this, 572)
    }

    /**
     * The result comes straight from JniLib1737109722.cZ; activity and bundle are passed as given.
     */
    override fun openBook(activity: FragmentActivity, bundle: Bundle): Boolean {
        return JniLib1737109722.cZ(this, activity, bundle, 571)
    }
}
