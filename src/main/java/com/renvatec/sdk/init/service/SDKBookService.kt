package com.renvatec.sdk.init.service

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface SDKBookService {
    /** Opens the reader for the book the bundle names; false when it can't. */
    fun openBook(activity: FragmentActivity, bundle: Bundle): Boolean
}
