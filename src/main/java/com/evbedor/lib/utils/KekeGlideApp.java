/*
 * Configures Glide for this module. Every request defaults to RGB_565 decoding. A File model is
 * passed through unchanged by FileModelLoader, and FileDecoder, built from the context, then turns
 * that File into a Drawable.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 当前模块的自定义{@link AppGlideModule}的实现。
 * <p>
 * 这家伙可以添加，删除，或重新连接注册表组件，以及调整选项
 * 如默认的{@link com.bumptech.glide.load.DecodeFormat}或其他一些感兴趣的选项
 */

public class KekeGlideApp extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置所有图片加载模式为RGB_565模式
        builder.setDefaultRequestOptions(
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // File 模型先原样作为数据加载，再由 FileDecoder 解码为 Drawable
        registry.append(File.class, File.class, new ModelLoaderFactory<File, File>() {
            @Override
            public ModelLoader<File, File> build(MultiModelLoaderFactory multiFactory) {
                return new FileModelLoader();
            }

            // Nothing to release here, because build returns a new FileModelLoader on each call
            // and keeps no reference to it.
            @Override
            public void teardown() {

            }
        }).append(File.class, Drawable.class, new FileDecoder(context));
    }
}
