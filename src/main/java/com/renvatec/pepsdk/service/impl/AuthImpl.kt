package com.renvatec.pepsdk.service.impl

import com.renvatec.sdk.data.AuthResult
import com.renvatec.sdk.data.OpenBookParam
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.network.NBNetwork
import java.net.URLEncoder

/**
 * The PEP book authorisation: the address on the SDK's server that answers the user's rights to
 * a book (bought or not, free pages).
 */
class AuthImpl private constructor() {
    companion object {
        private val holder by lazy { AuthImpl() }

        @JvmStatic
        fun getInstance(): AuthImpl = holder
    }

    fun go(param: OpenBookParam?): AuthResult {
        val bookId = param?.bookId ?: return AuthResult(null)
        val user = ToolsCore.userId.orEmpty()
        return AuthResult(NBNetwork.url("pdp/book/${encode(bookId)}/init.json?user_id=${encode(user)}"))
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
