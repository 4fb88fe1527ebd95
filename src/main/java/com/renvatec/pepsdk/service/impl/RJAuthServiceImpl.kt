/*
 * Authorises opening a book by passing the open parameters to the AuthImpl singleton and returning
 * only its auth URL.
 */
package com.renvatec.pepsdk.service.impl

import com.renvatec.sdk.data.AuthResult
import com.renvatec.sdk.data.OpenBookParam
import com.renvatec.sdk.init.service.IRJAuthService

class RJAuthServiceImpl : IRJAuthService {

    override suspend fun auth(param: OpenBookParam?): AuthResult {
        val authResult = AuthImpl.getInstance().go(param)
        return AuthResult(authResult.authUrl)
    }
}
