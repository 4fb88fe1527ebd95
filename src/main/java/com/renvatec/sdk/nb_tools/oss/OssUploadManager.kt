/*
 * Obtains temporary OSS upload credentials and uploads files with them. A token is looked up first
 * in an in-memory map, then as JSON in preferences. It is fetched from the server again when it is
 * missing, near expiry, lacking access keys or issued for another user, and the result is written
 * back to both stores under a key built from the request parameters. Object keys containing applog
 * use a separately signed log-token endpoint, and a separate two-step path produces tokens for Pep
 * log uploads. The upload methods check the token's key fields, then either upload through the OSS
 * SDK or return an error event that also clears every in-memory token.
 */
package com.renvatec.sdk.nb_tools.oss

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.AppendObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.renvatec.sdk.nb_tools.DateUtil
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.moshi.TypeReference
import com.renvatec.sdk.nb_tools.network.NBNetwork
import com.renvatec.sdk.nb_tools.oss.data.OssEvent
import com.renvatec.sdk.nb_tools.oss.data.OssEventType
import com.renvatec.sdk.nb_tools.oss.data.OssToken
import com.renvatec.sdk.nb_tools.sha1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import kotlin.math.abs

/**
 * As a singleton, its token map is shared by every caller in the process and lasts only for the
 * process; only the preferences copy survives a restart.
 */
object OssUploadManager {
    private val TAG = "OssUploadManager"

    /**
     * OssToken缓存
     */
    private val cacheTokens = LinkedHashMap<String, OssToken>()

    /**
     * Oss Token请求接口
     */
    private val ossService: OssService by lazy { createOssService() }

    /**
     * 使用suspend获取ossToken
     */
    suspend fun getOssTokenSuspend(param: Map<String, String>): OssToken? {
        // The key is built from every parameter in map iteration order, so the same values
        // supplied in a different order give a different cache entry.
        val key = getTokenKey(param)
        val cacheToken = cacheTokens[key]
        var diskToken: OssToken? = null
        val currentUserId = ToolsCore.userId

        // 先从缓存中获取，如果缓存中没有，则从磁盘读取
        if (cacheToken == null) {
            NBLog.d(TAG, "getOssTokenSuspend 内存中的没有token，从preference中获取 key = $key")
            // Preferences are read only on a memory miss, so diskToken stays null whenever a
            // memory entry exists, even an expired one.
            val tokenJson = OssPreferences.getOssToken(key)
            diskToken =
                if (tokenJson.isNullOrEmpty()) null
                else try {
                    NBMoshi.moshi.adapter<OssToken>(object : TypeReference<OssToken>() {}.type)
                        .fromJson(tokenJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    NBLog.d("moshi报错", "content:$tokenJson \n errMes : ${e.message}")
                    null
                }
            NBLog.d(TAG, "preference中的token:$diskToken, tokenJson = $tokenJson")
            // A stored token missing any of the three credential fields is wiped from preferences
            // and ignored.
            if (diskToken != null && !checkToken(diskToken)) {
                OssPreferences.saveOssToken(key, "")
                diskToken = null
            }
        }

        // Three outcomes. A live memory token whose objectKey ends in the current user id is
        // returned at once. A live token for another user is cleared from disk and fetched again.
        // An expired memory token falls to the last branch because disk was never read, so it is
        // fetched again with no expiration.
        val token = if (cacheToken != null && !isTokenExpired(cacheToken)) {
            val cacheUserId = getUserId(cacheToken)
            if (cacheUserId == currentUserId) {
                NBLog.d(TAG, "getOssTokenSuspend 使用缓存/本地的ossToken")
                return cacheToken
            }

            OssPreferences.saveOssToken(key, "")
            requestOssToken(param, key, null)
        } else if (diskToken != null) {
            // Passing the disk token sends its expiration with the request and lets
            // requestOssToken fall back to it if the fresh response lacks credentials.
            requestOssToken(param, key, diskToken)
        } else {
            OssPreferences.saveOssToken(key, "")
            requestOssToken(param, key, null)
        }

        if (token == null) {
            NBLog.d(TAG, "getOssTokenSuspend :resultToken == null")
            return null
        }

        NBLog.d(TAG, "getOssTokenSuspend 保存获取到的ossToken:$token")
        // Only tokens with all three credentials are persisted. A serialization failure stores an
        // empty string, which later reads treat as absent.
        if (checkToken(token)) {
            val ossTokenJson = try {
                NBMoshi.moshi.adapter<OssToken>(object : TypeReference<OssToken>() {}.type).toJson(token)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            OssPreferences.saveOssToken(key, ossTokenJson)
        }
        token.originalObjectKey = token.objectKey
        // The token is cached in memory even when it failed checkToken and was not persisted.
        cacheTokens[key] = token
        return token
    }

    private val PEP_TOKEN_KEY = "key_PepOssToken"

    /**
     * 获取Pep上传用的ossToken
     */
    suspend fun getPepOssTokenSuspend(): OssToken? {
        // This path only reads the memory map; a fetched Pep token is stored in preferences alone.
        var token = cacheTokens[PEP_TOKEN_KEY]
        if (token == null) {
            NBLog.d(TAG, "getPepOssTokenSuspend 内存中的没有token，从preference中获取 key = $PEP_TOKEN_KEY")
            val tokenJson = OssPreferences.getOssToken(PEP_TOKEN_KEY)
            token =
                if (tokenJson.isNullOrEmpty()) null
                else try {
                    NBMoshi.moshi.adapter<OssToken>(object : TypeReference<OssToken>() {}.type)
                        .fromJson(tokenJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    NBLog.d("moshi报错", "content:$tokenJson \n errMes : ${e.message}")
                    null
                }
            NBLog.d(TAG, "preference中的token:$token, tokenJson = $tokenJson")
        }

        // 检查时间是否未过期
        if (!token?.expiration.isNullOrEmpty()) {
            // The stored expiration is the fetch time (see requestPepOssToken), so the token is
            // dropped once it is 180000 ms old. Because of abs, one stamped more than 3 minutes in
            // the future is dropped too.
            val firstTime = DateUtil.parseTimeString(token?.expiration)
            val diffTime = abs(System.currentTimeMillis() - firstTime)
            if (diffTime >= EXPIRATION_TIME) {
                token = null
            }
        }

        // 获取当前用户ID
        val currentUserId = ToolsCore.userId

        // 检查AK信息，并判断存储路径中的用户是否一致
        val diskUserId = token?.let { getUserId(it) }
        // Reused only with full credentials and an objectKey whose last segment equals the current
        // user id, e.g. a path ending in /42 for user 42.
        if (token != null && checkToken(token) && currentUserId == diskUserId) {
            return token
        }

        // 重新获取Oss授权Token
        OssPreferences.saveOssToken(PEP_TOKEN_KEY, "")
        // The entry was cleared just above, so a failed fetch or a serialization error leaves an
        // empty string stored.
        token = requestPepOssToken()
        val ossTokenJson = if (token != null) {
            try {
                NBMoshi.moshi.adapter<OssToken>(object : TypeReference<OssToken>() {}.type).toJson(token)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else ""
        OssPreferences.saveOssToken(PEP_TOKEN_KEY, ossTokenJson)
        return token
    }

    /**
     * 请求ossToken，路径中含applog时改用日志Token接口
     */
    private suspend fun requestOssToken(
        param: Map<String, String>,
        key: String,
        diskToken: OssToken?
    ): OssToken? {
        // Any objectKey containing applog switches to the signed log endpoint; there the other
        // parameters are not sent and serve only to find and clear local tokens.
        val objectKey = param["objectKey"]
        if (objectKey != null && objectKey.contains("applog")) {
            return requestLogOssToken(param, key, diskToken)
        }
        var ossToken = try {
            // The disk token's expiration goes as the last argument, or an empty string when there
            // is no disk token.
            ossService.getOssToken(
                param["objectKey"],
                param["book_id"],
                param["share_image"],
                param["hcm"],
                diskToken?.expiration ?: ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
            NBLog.d(TAG, "requestOssToken请求出错1:${e.message}")
            null
        }
        NBLog.d(TAG, "requestOssToken(), ossToken = $ossToken , param = $param")
        // Success means errCode 0 or retcode SUCC; anything else, including a thrown call that
        // became null, goes to the retry branch.
        return if (ossToken != null && (ossToken.errCode == 0 || ossToken.retcode == "SUCC")) {
            val localToken = getLocalToken(param)
            // If the server reports an endpoint that differs from the stored token's, both stored
            // copies for this key are dropped and the new token is returned as is, skipping the
            // credential fallback below.
            if (localToken != null && ossToken.endpoint.isNotEmpty() && localToken.endpoint != ossToken.endpoint) {
                NBLog.d(TAG, "endpoint改变 localToken = $localToken , ossToken = $ossToken")
                invalidToken(param) // 删除内存缓存
                // 删除本地缓存
                OssPreferences.saveOssToken(key, "")
                return ossToken
            }

            //保持token一致
            if (diskToken == null || checkToken(ossToken)) {
                NBLog.d(TAG, "使用请求的ossToken:$ossToken")
            } else {
                NBLog.d(TAG, "使用内存/本地未过期的ossToken:$diskToken")
                ossToken = diskToken
            }
            ossToken
        } else {
            // Both stores for this key are cleared and the request is repeated once with an empty
            // expiration; that second result is returned without the success check.
            NBLog.d(TAG, "过期或请求报错，不携带过期时间再请求一遍，ossToken:$ossToken")
            OssPreferences.saveOssToken(key, "")
            invalidToken(param) // 删除内存缓存
            try {
                ossService.getOssToken(
                    param["objectKey"],
                    param["book_id"],
                    param["share_image"],
                    param["hcm"],
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
                NBLog.d(TAG, "requestOssToken请求出错2:${e.message}")
                null
            }
        }
    }

    private suspend fun requestLogOssToken(
        param: Map<String, String>,
        key: String,
        diskToken: OssToken?
    ): OssToken? {
        // The signature is computed inside apply before sign is added, so it covers user_id,
        // package, the timestamp in seconds and Expiration when present.
        val requestParams = HashMap<String, Any>().apply {
            put("user_id", ToolsCore.userId ?: "")
            put("package", ToolsCore.application.packageName)
            if (!diskToken?.expiration.isNullOrEmpty()) {
                put("Expiration", diskToken?.expiration ?: "")
            }
            put("timestamp", System.currentTimeMillis() / 1000)
            // 生成签名
            put("sign", signParams(this))
        }

        val url = NBNetwork.getNbHost() + "/api/get/utoken"
        var ossToken = try {
            ossService.getOssToken(url, requestParams)
        } catch (e: Exception) {
            e.printStackTrace()
            NBLog.d(TAG, "requestOssToken请求出错1:${e.message}")
            null
        }
        NBLog.d(TAG, "requestOssToken(), ossToken = $ossToken , requestParams = $requestParams")
        // Same success, endpoint-change and fallback rules as requestOssToken.
        return if (ossToken != null && (ossToken.errCode == 0 || ossToken.retcode == "SUCC")) {
            val localToken = getLocalToken(param)
            if (localToken != null && ossToken.endpoint.isNotEmpty() && localToken.endpoint != ossToken.endpoint) {
                NBLog.d(TAG, "endpoint改变 localToken = $localToken , ossToken = $ossToken")
                invalidToken(param) // 删除内存缓存
                // 删除本地缓存
                OssPreferences.saveOssToken(key, "")
                return ossToken
            }

            //保持token一致
            if (diskToken == null || checkToken(ossToken)) {
                NBLog.d(TAG, "使用请求的ossToken:$ossToken")
            } else {
                NBLog.d(TAG, "使用内存/本地未过期的ossToken:$diskToken")
                ossToken = diskToken
            }
            ossToken
        } else {
            NBLog.d(TAG, "过期或请求报错，不携带过期时间再请求一遍，ossToken:$ossToken")
            OssPreferences.saveOssToken(key, "")
            invalidToken(param) // 删除内存缓存
            try {
                // Expiration and the old sign are removed and the map is signed again, so the
                // retry's signature matches its reduced parameter set.
                requestParams.remove("Expiration")
                requestParams.remove("sign")
                requestParams["sign"] = signParams(requestParams)
                ossService.getOssToken(url, requestParams)
            } catch (e: Exception) {
                e.printStackTrace()
                NBLog.d(TAG, "requestOssToken请求出错2:${e.message}")
                null
            }
        }
    }

    /**
     * The sorted map text, e.g. {a=1, b=2}, becomes a=1&b=2; the secret_key pair is then appended
     * and the whole string hashed with sha1. Commas, spaces and braces inside values are rewritten
     * the same way.
     */
    private fun signParams(params: Map<String, Any>): String =
        (params.toSortedMap().toString()
            .replace(",", "&")
            .replace(" ", "")
            .replace("{", "")
            .replace("}", "") +
                "&secret_key=YOUR_SECRET_KEY").sha1()

    /**
     * 根据参数查找内存或本地缓存的Token，优先使用内存中的
     */
    private fun getLocalToken(param: Map<String, String>): OssToken? {
        // Always reads preferences as well and prefers the memory entry. No credential or expiry
        // check is applied; both callers use it only for the endpoint comparison.
        val key = getTokenKey(param)
        val cacheToken = cacheTokens[key]
        val tokenJson = OssPreferences.getOssToken(key)
        val diskToken = if (tokenJson.isNullOrEmpty()) null
        else try {
            NBMoshi.moshi.adapter<OssToken>(object : TypeReference<OssToken>() {}.type).fromJson(tokenJson)
        } catch (e: Exception) {
            e.printStackTrace()
            NBLog.d("moshi报错", "content:$tokenJson \n errMes : ${e.message}")
            null
        }
        NBLog.d(TAG, "getLocalToken: diskToken = $diskToken , cacheToken = $cacheToken , key = $key")
        return cacheToken ?: diskToken
    }

    /**
     * 上传文件，可带进度回调
     *
     * @param ossToken oss上传对象
     */
    fun uploadFileWithOssToken(ossToken: OssToken, needProgress: Boolean): Flow<OssEvent> {
        // A token accepted earlier only because retcode was SUCC still needs errCode 0 here. Both
        // returned flows are cold, so nothing runs until collection.
        return if (
            !ossToken.accessKeyId.isNullOrEmpty()
            && !ossToken.accessKeySecret.isNullOrEmpty()
            && !ossToken.securityToken.isNullOrEmpty()
            && ossToken.uploadFile != null
            && ossToken.errCode == 0
        ) {
            callbackFlow { uploadFileWithOssTokenBlock(ossToken, needProgress) }
        } else {
            NBLog.e(TAG, "uploadFileWithOssToken失败 ossToken参数错误：$ossToken")
            // Any invalid token clears every memory token, not only the one for this key;
            // preferences are untouched.
            clearCacheTokens()
            flowOf(
                OssEvent(
                    uploadFile = ossToken.uploadFile,
                    type = OssEventType.ERROR,
                    content = "ossToken参数错误：$ossToken"
                )
            )
        }
    }

    /**
     * 追加上传文件，可带进度回调
     *
     * @param ossToken oss上传对象
     */
    fun uploadFileWithOssTokenAppend(
        ossToken: OssToken,
        append: AppendObjectRequest,
        needProgress: Boolean
    ): Flow<OssEvent> {
        // Same validation and failure handling as uploadFileWithOssToken; the caller's append
        // request is passed through to the block.
        return if (
            !ossToken.accessKeyId.isNullOrEmpty()
            && !ossToken.accessKeySecret.isNullOrEmpty()
            && !ossToken.securityToken.isNullOrEmpty()
            && ossToken.uploadFile != null
            && ossToken.errCode == 0
        ) {
            callbackFlow { uploadFileWithOssTokenAppendBlock(ossToken, append, needProgress) }
        } else {
            NBLog.e(TAG, "uploadFileWithOssTokenAppend失败 ossToken参数错误：$ossToken")
            clearCacheTokens()
            flowOf(
                OssEvent(
                    uploadFile = ossToken.uploadFile,
                    type = OssEventType.ERROR,
                    content = "ossToken参数错误：$ossToken"
                )
            )
        }
    }

    /**
     * 使用阿里的Oss库上传文件，不带进度回调
     */
    suspend fun uploadFileWithOssNoProgress(ossToken: OssToken): OssEvent {
        return if (
            !ossToken.accessKeyId.isNullOrEmpty()
            && !ossToken.accessKeySecret.isNullOrEmpty()
            && !ossToken.securityToken.isNullOrEmpty()
            && ossToken.uploadFile != null
            && ossToken.errCode == 0
        ) {
            // 创建OSSClient实例
            val credentialProvider = OSSStsTokenCredentialProvider(
                ossToken.accessKeyId, ossToken.accessKeySecret, ossToken.securityToken
            )
            // A new client is built on each call from the token's STS credentials and endpoint.
            val client = OSSClient(ToolsCore.application, ossToken.endpoint, credentialProvider)

            // 上传文件
            val put = PutObjectRequest(
                ossToken.bucketName, ossToken.objectKey,
                ossToken.uploadFile!!.absolutePath
            )
            try {
                // putObject is the SDK's synchronous call and returns only when the upload ends or
                // throws; success yields a RESULT event carrying objectKey and domain.
                val putResult = client.putObject(put)
                NBLog.d(TAG, "uploadFileWithOssNoProgress 上传文件成功,resultCode=${putResult.statusCode}")
                OssEvent(
                    uploadFile = ossToken.uploadFile,
                    type = OssEventType.RESULT,
                    objectKey = ossToken.objectKey,
                    domain = ossToken.domain
                )
            } catch (e: Exception) {
                NBLog.e(TAG, "uploadFileWithOssNoProgress 上传文件失败", e)
                // Upload failures also clear all memory tokens, so the next getOssTokenSuspend
                // call falls back to preferences.
                clearCacheTokens()
                OssEvent(
                    uploadFile = ossToken.uploadFile,
                    type = OssEventType.ERROR,
                    content = e.toString(),
                    objectKey = ossToken.objectKey,
                    domain = ossToken.domain
                )
            }
        } else {
            NBLog.e(TAG, "uploadFileWithOssToken失败 ossToken参数错误：$ossToken")
            clearCacheTokens()
            OssEvent(
                uploadFile = ossToken.uploadFile,
                type = OssEventType.ERROR,
                content = "ossToken参数错误：$ossToken"
            )
        }
    }

    /**
     * Removes only the memory entry; the preferences copy for the same key remains.
     */
    fun invalidToken(params: Map<String, String>) {
        val key = getTokenKey(params)
        cacheTokens.remove(key)
    }

    /**
     * Memory only; preferences keep their tokens.
     */
    internal fun clearCacheTokens() {
        cacheTokens.clear()
    }

    /**
     * 获取存储路径中的「UserId」
     */
    private fun getUserId(ossToken: OssToken): String? {
        // Example: logs/app/123 gives 123, a key ending in a slash gives an empty string, and a
        // key with no slash or a null objectKey gives null.
        return ossToken.objectKey?.let {
            if (it.contains("/")) {
                it.substring(it.lastIndexOf("/") + 1)
            } else {
                null
            }
        }
    }

    /**
     * 由参数的键值拼接出缓存key
     */
    private fun getTokenKey(param: Map<String, String>) =
        param.keys.joinToString(separator = "") { "${it}_${param[it] ?: ""}" }

    /**
     * 180000 ms. It is the margin before expiry in isTokenExpired and the maximum age of a Pep
     * token.
     */
    private const val EXPIRATION_TIME = 3 * 60 * 1000 // 过期时间判定

    /**
     * 判断token是否过期
     */
    private fun isTokenExpired(token: OssToken): Boolean {
        // Local time is first shifted by the server offset. Example: with expiration 12:00:00, an
        // adjusted now of 11:57:30 is at or past 11:57:00, so the token already counts as expired.
        val firstTime = DateUtil.parseTimeString(token.expiration)
        val now = System.currentTimeMillis() - ToolsCore.serverDifferenceTime
        return now >= firstTime - EXPIRATION_TIME
    }

    /**
     * 检查Oss的Token是否有效
     */
    private fun checkToken(token: OssToken): Boolean {
        // Only presence of the three fields is checked; expiration, endpoint and errCode are not.
        return !token.accessKeyId.isNullOrEmpty()
                && !token.accessKeySecret.isNullOrEmpty()
                && !token.securityToken.isNullOrEmpty()
    }

    /**
     * 获取Pep上传用的Token：先取access_token，再换取AK信息
     */
    private suspend fun requestPepOssToken(): OssToken? {
        try {
            // The first step exchanges client credentials for an access token; an empty
            // access_token ends with null.
            val accessTokenBody = ossService.getOssAccessToken(
                mapOf(
                    "client_id" to "YOUR_CLIENT_ID",
                    "client_secret" to "YOUR_CLIENT_SECRET",
                    "grant_type" to "client_credentials"
                )
            )
            val accessTokenJson = accessTokenBody.string()
            val accessTokenJsonObject = JSONObject(accessTokenJson)
            val accessToken = accessTokenJsonObject.optString("access_token")
            if (accessToken.isNullOrEmpty()) {
                return null
            }
            NBLog.d(PrinterType.PDP_RJ, TAG, "token received")

            // The second step trades the access token for STS keys with a 1800-second lifetime,
            // read from dataMap; a missing dataMap ends with null.
            val accessKeyBody = ossService.getOssAccessKey(
                mapOf(
                    "access_token" to accessToken,
                    "deviceId" to 40000,
                    "expire" to 30 * 60 // 过期时间 1800
                )
            )
            val accessKeyJson = accessKeyBody.string()
            val accessKeyDataMap = JSONObject(accessKeyJson).optJSONObject("dataMap")
            NBLog.d(PrinterType.PDP_RJ, TAG, "dataMap received: ${accessKeyDataMap != null}")
            if (accessKeyDataMap == null) {
                return null
            }
            // errCode 0 lets the upload validation pass. expiration records the fetch time in
            // yyyyMMddHHmmss, which getPepOssTokenSuspend measures against its 3-minute limit.
            // Keys missing from dataMap become empty strings via optString, which checkToken later
            // rejects.
            return OssToken().apply {
                errCode = 0
                bucketName = "diandu-log-upload"
                // The path ends with the user id, which getUserId compares with the current user
                // on reuse.
                objectKey = "pdplogs/${ToolsCore.application.packageName}/${ToolsCore.userId}"
                this.accessKeyId = accessKeyDataMap.optString("accessKeyId")
                this.accessKeySecret = accessKeyDataMap.optString("accessKeySecret")
                securityToken = accessKeyDataMap.optString("securityToken")
                _endpoint = "oss-cn-beijing.aliyuncs.com"
                expiration = DateUtil.formatCurrentTime("yyyyMMddHHmmss")
            }
        } catch (e: Exception) {
            // Any network or JSON failure is logged and the method returns null.
            e.printStackTrace()
            NBLog.d(PrinterType.PDP_RJ, TAG, e.message ?: "")
        }
        return null
    }
}
