package com.renvatec.sdk.bookreader.service.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import com.renvatec.sdk.bookreader.activity.BookReaderActivity
import com.renvatec.sdk.init.manager.PdpSDKManager
import com.renvatec.sdk.init.service.SDKBookService

class SDKBookServiceImpl: SDKBookService {
    /**
     * Starts the reader with the bundle as its extras; false when the bundle names no book.
     */
    override fun openBook(activity: FragmentActivity, bundle: Bundle): Boolean {
        if (bundle.getString(PdpSDKManager.EXTRA_BOOK_ID).isNullOrEmpty()) return false
        activity.startActivity(Intent(activity, BookReaderActivity::class.java).putExtras(bundle))
        return true
    }
}
