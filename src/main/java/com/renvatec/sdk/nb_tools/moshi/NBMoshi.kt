package com.renvatec.sdk.nb_tools.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The SDK's Moshi: generated adapters where a class has one, reflection for the other Kotlin classes.
 */
object NBMoshi {
    @JvmStatic
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
