package com.evbedor.lib.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options class Glide's annotation processor generates for the app's AppGlideModule;
 * the app adds no GlideExtension, so it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
