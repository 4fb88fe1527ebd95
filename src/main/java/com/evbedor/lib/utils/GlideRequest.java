/*
 * Wraps Glide's RequestBuilder so that every chained option and load call returns GlideRequest<T>
 * instead of the base builder type, letting callers keep chaining typed calls. Each override calls
 * the superclass method and casts the result. The cast holds because the superclass hands back
 * either this builder or a clone of it, and clone keeps the runtime class. Instances are created
 * by GlideRequests.as through the four-argument constructor, or copied from an existing builder
 * through the two-argument one. T is the type the load is transcoded to, such as Bitmap, Drawable
 * or File.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * T is fixed by the transcode class given at construction, and no override here changes it, so a
 * GlideRequest<Bitmap> stays a Bitmap request through the whole chain.
 */
public class GlideRequest<T> extends RequestBuilder<T> implements Cloneable {

    /**
     * Starts from another builder's state and retargets it to transcodeClass;
     * getDownloadOnlyRequest uses this to turn the current request into a File request.
     */
    GlideRequest(@NonNull Class<T> transcodeClass,
                 @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to the Glide instance and to the request manager that tracks it;
     * GlideRequests.as is the caller in this code.
     */
    GlideRequest(@NonNull Glide glide,
                 @NonNull RequestManager requestManager,
                 @NonNull Class<T> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds the download-only variant. It is a new File-typed request that starts from this
     * builder's state and has the superclass's DOWNLOAD_ONLY_OPTIONS applied on top, so options
     * added to this builder afterwards do not reach it.
     */
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Scales the target size before decoding; for example 0.5f on a 200×100 target decodes at
     * 100×50. The superclass rejects values outside 0 to 1.
     */
    @NonNull
    @Override
    public GlideRequest<T> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<T>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * The two pool flags choose which Glide executor runs the source fetch or animated loads; they
     * change scheduling, not the decoded result.
     */
    @NonNull
    @SuppressWarnings("rawtypes")
    @Override
    public GlideRequest<T> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        return (GlideRequest<T>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @Override
    public GlideRequest<T> useAnimationPool(boolean flag) {
        return (GlideRequest<T>) super.useAnimationPool(flag);
    }

    /**
     * With true the load is served only from memory or disk cache and fails instead of fetching
     * from the source.
     */
    @NonNull
    @Override
    public GlideRequest<T> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<T>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Chooses which data is written to the disk cache: the original data, the transformed
     * resource, both or neither.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<T>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> priority(@NonNull Priority priority) {
        return (GlideRequest<T>) super.priority(priority);
    }

    /**
     * Placeholder, fallback and error each take a Drawable or a resource id. The placeholder shows
     * while loading, the fallback when the model is null, and the error drawable when the load
     * fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<T>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> placeholder(int resourceId) {
        return (GlideRequest<T>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<T>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> fallback(int resourceId) {
        return (GlideRequest<T>) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> error(@Nullable Drawable drawable) {
        return (GlideRequest<T>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> error(int resourceId) {
        return (GlideRequest<T>) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<T>) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> skipMemoryCache(boolean skip) {
        return (GlideRequest<T>) super.skipMemoryCache(skip);
    }

    /**
     * Forces the decode size in pixels instead of using the target view's measured size.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> override(int width, int height) {
        return (GlideRequest<T>) super.override(width, height);
    }

    /**
     * Square shortcut: override(300) asks for the same 300×300 size as override(300, 300).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> override(int size) {
        return (GlideRequest<T>) super.override(size);
    }

    /**
     * This key is mixed into the cache keys, so changing it, for example to a file's modification
     * time, makes the same model count as a new cache entry.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> signature(@NonNull Key key) {
        return (GlideRequest<T>) super.signature(key);
    }

    /**
     * Sets one typed Glide Option; Y ties the value's type to the option, so a mismatched value
     * fails at compile time.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<T> set(
            @NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<T>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<T>) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<T>) super.encodeFormat(format);
    }

    /**
     * Quality from 0 to 100, used when encodeFormat writes bitmaps to the disk cache.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> encodeQuality(int quality) {
        return (GlideRequest<T>) super.encodeQuality(quality);
    }

    /**
     * Video frame to decode, in microseconds; a frame at 2 seconds is 2_000_000.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> frame(
            @IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<T>) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> format(@NonNull DecodeFormat format) {
        return (GlideRequest<T>) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> disallowHardwareConfig() {
        return (GlideRequest<T>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> downsample(
            @NonNull DownsampleStrategy strategy) {
        return (GlideRequest<T>) super.downsample(strategy);
    }

    /**
     * Limit in milliseconds for fetching the source data.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> timeout(int timeoutMs) {
        return (GlideRequest<T>) super.timeout(timeoutMs);
    }

    /**
     * Each crop or fit shortcut comes in a plain and an optional form. The optional one skips
     * resource types that have no matching transformation, where the plain one fails the load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> optionalCenterCrop() {
        return (GlideRequest<T>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> centerCrop() {
        return (GlideRequest<T>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> optionalFitCenter() {
        return (GlideRequest<T>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> fitCenter() {
        return (GlideRequest<T>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> optionalCenterInside() {
        return (GlideRequest<T>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> centerInside() {
        return (GlideRequest<T>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> optionalCircleCrop() {
        return (GlideRequest<T>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> circleCrop() {
        return (GlideRequest<T>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<T>) super.transform(transformation);
    }

    @SuppressWarnings({
            "unchecked",
            "varargs"
    })
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<T>) super.transform(transformations);
    }

    /**
     * Deprecated like the superclass method it overrides; it forwards the same varargs array.
     */
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<T> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<T>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<T>) super.optionalTransform(transformation);
    }

    /**
     * The class-keyed forms apply a transformation only to resources of clazz, so one request can
     * carry separate transformations for, say, Bitmap and GifDrawable.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<T> optionalTransform(
            @NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<T>) super.optionalTransform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<T> transform(
            @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<T>) super.transform(clazz, transformation);
    }

    /**
     * Removes transformations set earlier in the chain, including those added by the crop and fit
     * shortcuts.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> dontTransform() {
        return (GlideRequest<T>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> dontAnimate() {
        return (GlideRequest<T>) super.dontAnimate();
    }

    /**
     * Merges another options object into this builder; values set in other replace those already
     * here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> apply(BaseRequestOptions<?> other) {
        return (GlideRequest<T>) super.apply(other);
    }

    /**
     * Transition played when the resource arrives; the bound ? super T lets a transition written
     * for a supertype of T be reused.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> transition(
            @NonNull TransitionOptions<?, ? super T> transitionOptions) {
        return (GlideRequest<T>) super.transition(transitionOptions);
    }

    /**
     * listener replaces the listeners set so far with this one, and null clears them, while
     * addListener below appends to the list.
     */
    @NonNull
    @Override
    public GlideRequest<T> listener(
            @Nullable RequestListener<T> listener) {
        return (GlideRequest<T>) super.listener(listener);
    }

    @NonNull
    @Override
    public GlideRequest<T> addListener(
            @Nullable RequestListener<T> listener) {
        return (GlideRequest<T>) super.addListener(listener);
    }

    /**
     * Request started only when the main load fails; its result is shown in place of the error
     * drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> error(
            @Nullable RequestBuilder<T> errorBuilder) {
        return (GlideRequest<T>) super.error(errorBuilder);
    }

    /**
     * Thumbnail requests run alongside the main load, and their result shows until the main one
     * finishes.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> thumbnail(@Nullable RequestBuilder<T> thumbnailRequest) {
        return (GlideRequest<T>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    public final GlideRequest<T> thumbnail(@Nullable RequestBuilder<T>... thumbnailRequests) {
        return (GlideRequest<T>) super.thumbnail(thumbnailRequests);
    }

    /**
     * Thumbnail of the same model at a fraction of the target size; 0.25f on a 400×400 view loads
     * a 100×100 preview first.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> thumbnail(float sizeMultiplier) {
        return (GlideRequest<T>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads only set the model; nothing is fetched until into or a similar superclass
     * call runs. A null model leads to the fallback drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable Object model) {
        return (GlideRequest<T>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<T>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable Drawable drawable) {
        return (GlideRequest<T>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable String string) {
        return (GlideRequest<T>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable Uri uri) {
        return (GlideRequest<T>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable File file) {
        return (GlideRequest<T>) super.load(file);
    }

    /**
     * The annotations allow the Integer to name either a raw or a drawable resource.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<T>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<T> load(@Nullable URL url) {
        return (GlideRequest<T>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<T> load(@Nullable byte[] model) {
        return (GlideRequest<T>) super.load(model);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still a GlideRequest and the cast
     * holds. It lets several requests branch from one configured base.
     */
    @CheckResult
    @Override
    public GlideRequest<T> clone() {
        return (GlideRequest<T>) super.clone();
    }

}
