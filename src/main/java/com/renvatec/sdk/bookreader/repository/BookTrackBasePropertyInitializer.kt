package com.renvatec.sdk.bookreader.repository

import com.renvatec.sdk.init.manager.PdpSDKManager

/**
 * Lazy initializer for bookTrackBaseProperty; lazy calls it once per repository.
 */
internal class BookTrackBasePropertyInitializer internal constructor(private val repository: BookInitRepository) :
    (() -> HashMap<String, Any>) {
    /**
     * The properties every reading event of the book carries: the book, its subject and engine,
     * whether it is bought, and the user.
     */
    override operator fun invoke(): HashMap<String, Any> {
        return hashMapOf(
            "book_id" to repository.bookId.orEmpty(),
            "category" to repository.category.orEmpty(),
            "engine_type" to repository.engineType.orEmpty(),
            "is_buy" to repository.isBuy(),
            "user_id" to PdpSDKManager.config.userId
        )
    }
}
