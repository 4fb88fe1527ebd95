package com.renvatec.sdk.bookreader.repository

import com.fort.andJni.JniLib1737109722

/**
 * Lazy initializer for bookTrackBaseProperty; lazy calls it once per repository.
 */
internal class BookTrackBasePropertyInitializer internal constructor(private val repository: BookInitRepository) :
    (() -> HashMap<String, Any>) {
    override operator fun invoke(): HashMap<String, Any> {
        return JniLib1737109722.cL(this, 555) as HashMap<String, Any>
    }
}
