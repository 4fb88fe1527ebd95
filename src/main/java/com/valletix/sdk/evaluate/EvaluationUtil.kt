package com.valletix.sdk.evaluate

import java.security.MessageDigest

object EvaluationUtil {

    /**
     * The signature the engine's requests carry for this user, book and evaluation type: the MD5
     * of the four values joined with "&".
     */
    @JvmStatic
    fun signEngine(userId: String, bookId: String?, evalCoreType: String, serverType: String): String {
        val text = listOf(userId, bookId.orEmpty(), evalCoreType, serverType).joinToString("&")
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
