/*
 * Suspending check that turns optional book-opening parameters into an authorisation result.
 */
package com.renvatec.sdk.init.service

import com.renvatec.sdk.data.AuthResult
import com.renvatec.sdk.data.OpenBookParam

interface IRJAuthService {
    suspend fun auth(param: OpenBookParam?): AuthResult
}
