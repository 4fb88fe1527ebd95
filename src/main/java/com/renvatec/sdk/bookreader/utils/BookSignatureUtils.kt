package com.renvatec.sdk.bookreader.utils

import android.content.pm.PackageManager
import com.renvatec.sdk.nb_tools.ToolsCore
import java.security.MessageDigest

object BookSignatureUtils {

    /**
     * MD5 of the app's first signing certificate, in hex; empty when the package shows none.
     */
    @Suppress("DEPRECATION")
    fun getAppSignatureMD5(): String {
        val app = ToolsCore.applicationOrNull ?: return ""
        val signature = runCatching {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        }.getOrNull() ?: return ""
        return MessageDigest.getInstance("MD5").digest(signature.toByteArray()).joinToString("", transform = SignatureByteFormatter)
    }


    /**
     * @param serviceSignature 获取服务器签名
     * @return false：签名不一致，true：签名一致
     */
    fun contrastSignature(serviceSignature: String): Boolean {
        // Hex case is not significant; an empty signature on either side never matches.
        val own = getAppSignatureMD5()
        return own.isNotEmpty() && own.equals(serviceSignature, ignoreCase = true)
    }
}
