package com.renvatec.sdk.bookreader.utils

import com.fort.andJni.JniLib1737109722

// Per-byte formatter used by the native signature digest.
internal object SignatureByteFormatter : (Byte) -> CharSequence {
    /**
     * The cast throws ClassCastException if the native call returns something other than a
     * CharSequence.
     */
    override fun invoke(byte: Byte): CharSequence = JniLib1737109722.cL(this, byte, 573) as CharSequence
}
