package com.renvatec.sdk.bookreader.utils

import com.fort.andJni.JniLib1737109722

object BookSignatureUtils {

    // Computed in native code.
    fun getAppSignatureMD5(): String = JniLib1737109722.cL(this, 575) as String


    /**
     * @param serviceSignature 获取服务器签名
     * @return false：签名不一致，true：签名一致
     */
    fun contrastSignature(serviceSignature: String): Boolean {
        // Native call 574 does the comparison, and an empty serviceSignature is passed to it
        // unchecked.
        return JniLib1737109722.cZ(this, serviceSignature, 574)
    }
}
