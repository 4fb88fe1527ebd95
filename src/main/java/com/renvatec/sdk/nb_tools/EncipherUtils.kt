package com.renvatec.sdk.nb_tools

/**
 * The key and cipher of the book resources are not part of this project: like the other missing
 * decoders, decryption hands the bytes on as they are.
 */
object EncipherUtils {
    @JvmStatic
    fun decryptByByteArray(key: String, data: ByteArray?): ByteArray? = data
}
