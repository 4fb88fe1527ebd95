/*
 * Runs one OSS upload inside a channel producer. Each block builds a client from the token's STS
 * credentials, starts an asynchronous put or append, and turns the SDK's callbacks into OssEvent
 * values. Progress events come only when asked for; success sends RESULT and failure sends ERROR,
 * and each of these closes the channel.
 */
package com.renvatec.sdk.nb_tools.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.AppendObjectRequest
import com.alibaba.sdk.android.oss.model.AppendObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.oss.data.OssEvent
import com.renvatec.sdk.nb_tools.oss.data.OssEventType
import com.renvatec.sdk.nb_tools.oss.data.OssToken
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * A new OSSClient is built for each upload from the token's endpoint, key id, secret and security
 * token.
 */
private fun client(token: OssToken) = OSSClient(
    ToolsCore.application, token.endpoint,
    OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken)
)

/**
 * Sends RESULT with the object key and domain, then closes the channel so that awaitClose returns.
 */
private fun ProducerScope<OssEvent>.result(token: OssToken) {
    trySend(OssEvent(token.uploadFile, OssEventType.RESULT, objectKey = token.objectKey, domain = token.domain))
    close()
}

/**
 * Calls OssUploadManager.clearCacheTokens, sends ERROR with the exception's text, then closes the
 * channel.
 */
private fun ProducerScope<OssEvent>.error(token: OssToken, e: Exception?) {
    OssUploadManager.clearCacheTokens()
    trySend(OssEvent(token.uploadFile, OssEventType.ERROR, e.toString(), token.objectKey, token.domain))
    close()
}

/**
 * Puts the token's file to its object key, sending progress (when asked), then the result or the error.
 */
internal suspend fun ProducerScope<OssEvent>.uploadFileWithOssTokenBlock(token: OssToken, needProgress: Boolean) {
    // The !! throws NullPointerException when uploadFile is unset.
    val put = PutObjectRequest(token.bucketName, token.objectKey, token.uploadFile!!.absolutePath)
    if (needProgress) {
        // The percent is a whole number: 512 of 2048 bytes gives 25. A total of zero sends
        // nothing, which avoids a division by zero.
        put.setProgressCallback { _, current, total ->
            if (total > 0) trySend(OssEvent(token.uploadFile, OssEventType.PROGRESS, progress = (current * 100 / total).toInt()))
        }
    }
    val task = client(token).asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) = result(token)

        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) =
            error(token, clientException ?: serviceException)
    })
    // Suspends until result or error closes the channel; if the collector cancels first, the OSS
    // task is cancelled with it.
    awaitClose { task.cancel() }
}

/**
 * Appends the token's file to its object, as uploadFileWithOssTokenBlock does for a put.
 */
internal suspend fun ProducerScope<OssEvent>.uploadFileWithOssTokenAppendBlock(
    token: OssToken,
    append: AppendObjectRequest,
    needProgress: Boolean
) {
    if (needProgress) {
        // The same percent rule as the put: 1 of 3 bytes gives 33.
        append.setProgressCallback { _, current, total ->
            if (total > 0) trySend(OssEvent(token.uploadFile, OssEventType.PROGRESS, progress = (current * 100 / total).toInt()))
        }
    }
    val task = client(token).asyncAppendObject(append, object : OSSCompletedCallback<AppendObjectRequest, AppendObjectResult> {
        override fun onSuccess(request: AppendObjectRequest?, result: AppendObjectResult?) = result(token)

        override fun onFailure(request: AppendObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) =
            error(token, clientException ?: serviceException)
    })
    awaitClose { task.cancel() }
}
