package com.renvatec.sdk.nb_tools.oss.data

import com.squareup.moshi.Json
import java.io.File

/**
 * The STS credentials and target of one OSS upload, as the token server answers them.
 */
class OssToken {
    var errCode: Int = -1
    var retcode: String? = null
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
    var bucketName: String? = null
    var objectKey: String? = null
    var originalObjectKey: String? = null
    var domain: String? = null

    @Json(name = "endpoint")
    var _endpoint: String? = null

    val endpoint: String
        get() = _endpoint.orEmpty()

    /** The file to upload; not part of the token's JSON. */
    @Transient
    var uploadFile: File? = null

    override fun toString(): String =
        "OssToken(errCode=$errCode, retcode=$retcode, bucketName=$bucketName, objectKey=$objectKey, endpoint=$endpoint, expiration=$expiration)"
}
