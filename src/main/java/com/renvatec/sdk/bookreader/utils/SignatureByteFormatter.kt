package com.renvatec.sdk.bookreader.utils


// Per-byte formatter used by the native signature digest.
internal object SignatureByteFormatter : (Byte) -> CharSequence {
    /**
     * Two lower-case hex digits per byte: 0x0f gives "0f".
     */
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
