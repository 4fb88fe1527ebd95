/*
 * Retrofit endpoints for OSS tokens and keys on NBNetwork's host. createOssService builds a new
 * Retrofit on each call, so it reads the current host each time, and it decodes JSON with NBMoshi.
 */
package com.renvatec.sdk.nb_tools.oss

import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.network.NBNetwork
import com.renvatec.sdk.nb_tools.oss.data.OssToken
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The token endpoints of the SDK's server for uploads to OSS.
 */
interface OssService {
    /**
     * Retrofit leaves out null query values, so only the values given are sent; Expiration is
     * always sent.
     */
    @GET("api/oss/token")
    suspend fun getOssToken(
        @Query("objectKey") objectKey: String?,
        @Query("book_id") bookId: String?,
        @Query("share_image") shareImage: String?,
        @Query("hcm") hcm: String?,
        @Query("Expiration") expiration: String
    ): OssToken

    @FormUrlEncoded
    @POST
    suspend fun getOssToken(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any>): OssToken

    @FormUrlEncoded
    @POST("api/oauth/token")
    suspend fun getOssAccessToken(@FieldMap params: Map<String, String>): ResponseBody

    @GET("api/oss/accesskey")
    suspend fun getOssAccessKey(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ResponseBody
}

/**
 * getNbHost trims trailing slashes, so adding one gives the single slash that Retrofit requires at
 * the end of a base URL.
 */
internal fun createOssService(): OssService = Retrofit.Builder()
    .baseUrl(NBNetwork.getNbHost() + "/")
    .client(NBNetwork.client)
    .addConverterFactory(MoshiConverterFactory.create(NBMoshi.moshi))
    .build()
    .create(OssService::class.java)
