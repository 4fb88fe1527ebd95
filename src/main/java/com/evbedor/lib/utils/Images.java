/*
 * Loads images into ImageViews through GlideApp with shared default placeholder options, and reads
 * Glide's disk cache directly. One instance from getInstance lazily builds two default option
 * sets, one for ordinary images and one for head images. The display overloads pick a set,
 * optionally add rounded corners and hand off to the private displayImage. That method starts a
 * Drawable request, or a Bitmap request when a listener is given. getCacheFile finds the
 * disk-cache file for a URL, setCacheFile overwrites it with a local file, and isXuesi and
 * defaultUserImage affect only the head options and only before those are first built.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.EmptySignature;
import com.evbedor.lib.widget.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Images {
    /**
     * Load types for displayImage: LOAD_HEADER picks the head defaults, and any other value picks
     * the general ones.
     */
    public static final int LOAD_COMMON = 0;
    public static final int LOAD_HEADER = 1;

    /**
     * Drawable id for head images; 0 means the choice is made by isXuesi when the head options are
     * first built.
     */
    private int defaultUserImage = 0;

    private Images() {
    }

    /**
     * Read only while the head options are built with no default image set, so changing it
     * afterwards has no effect.
     */
    public static boolean isXuesi = false;

    /**
     * Takes effect only if called before getGlideUserDefault first runs, since the built options
     * are cached and reused.
     */
    public void setDefaultUserImage(int defaultUserImage) {
        this.defaultUserImage = defaultUserImage;
    }

    public static Images getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Built once and shared by all non-head loads, with the drawable resolved from whichever
     * context asks first.
     */
    private RequestOptions glideDefault;

    /**
     * 默认图片
     */
    private RequestOptions getGlideDefault(Context context) {
        if (glideDefault == null) {

            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.image_load_default);
            glideDefault = new RequestOptions().fallback(drawable).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(drawable).placeholder(drawable);
        }
        return glideDefault;
    }

    private RequestOptions glideUserDefault;

    /**
     * Same lazy caching as getGlideDefault, but without a disk cache strategy or dontAnimate, so
     * head loads keep Glide's defaults for those.
     */
    public RequestOptions getGlideUserDefault(Context context) {
        if (glideUserDefault == null) {

            if (defaultUserImage == 0) {
                if (isXuesi) {
                    defaultUserImage = R.drawable.xuesi_default_head;
                } else {
                    defaultUserImage = R.drawable.default_head;
                }
            }
            Drawable drawable = AppCompatResources.getDrawable(context, defaultUserImage);
            glideUserDefault = new RequestOptions().fallback(drawable).error(drawable).placeholder(drawable);

        }
        return glideUserDefault;
    }

    /**
     * Per-call options built from defaultResId take the place of both shared defaults. A
     * defaultResId of 0, or any failure to resolve it, falls back to display with the general
     * defaults. A non-null listener sends the load down the Bitmap path.
     */
    public void displayOrDefaultResource(Object url, ImageView imageView, int defaultResId,
                                         RequestListener<Bitmap> listener) {
        if (imageView == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        if (defaultResId == 0) {
            display(url, imageView);
        } else {
            try {
                Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), defaultResId);
                RequestOptions requestOptions = new RequestOptions().fallback(drawable).error(drawable)
                        .placeholder(drawable);

                displayImage(url, imageView, requestOptions, listener);
            } catch (Exception e) {
                display(url, imageView);
            }
        }
    }

    /**
     * Same as the overload above but without a listener, so the Drawable request path is used.
     */
    public void displayOrDefaultResource(Object url, ImageView imageView, int defaultResId) {
        if (imageView == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        if (defaultResId == 0) {
            display(url, imageView);
        } else {
            try {
                Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), defaultResId);
                RequestOptions requestOptions = new RequestOptions().fallback(drawable).error(drawable)
                        .placeholder(drawable);

                displayImage(url, imageView, requestOptions, null);
            } catch (Exception e) {
                display(url, imageView);
            }
        }
    }

    /**
     * Passes LOAD_COMMON (0) as the pixel radius of the four-argument overload, so no corners are
     * rounded.
     */
    public void display(Object url, ImageView mImageView) {
        display(url, mImageView, LOAD_COMMON, null);
    }

    /**
     * pX is a corner radius in pixels; 0 or less leaves the corners square.
     */
    public void displayRound(Object url, ImageView mImageView, int pX) {
        display(url, mImageView, pX, null);
    }

    /**
     * Here the int is a load type, not a radius. display(url, view, LOAD_HEADER) uses the head
     * defaults, while displayRound(url, view, 1) rounds the corners by 1 pixel.
     */
    public void display(Object url, ImageView mImageView, int loadType) {
        displayImage(url, mImageView, loadType, 0, null);
    }

    public void display(Object url, ImageView mImageView, int pX, RequestListener<Bitmap> listener) {
        displayImage(url, mImageView, LOAD_COMMON, pX, listener);
    }

    /**
     * Head images always use the head defaults with no rounding.
     */
    public void displayHeader(String url, ImageView mImageView) {
        displayImage(url, mImageView, LOAD_HEADER, 0, null);
    }

    /**
     * The radius is used only when positive; pX = 8 adds RoundedCorners(8) on top of the chosen
     * defaults.
     */
    private void displayImage(Object url, ImageView mImageView, int type, int pX, RequestListener<Bitmap> listener) {

        RequestOptions options = null;


        if (type == LOAD_HEADER) {
            options = getGlideUserDefault(mImageView.getContext());
        } else {
            options = getGlideDefault(mImageView.getContext());
        }

        if (pX > 0) {
            // work on a copy so the shared default options keep no rounded corners
            options = options.clone().apply(RequestOptions.bitmapTransform(new RoundedCorners(pX)));
        }
        displayImage(url, mImageView, options, listener);
    }

    /**
     * A null view returns before any work, and a null url is swapped for an empty string so a
     * model is always passed.
     */
    private void displayImage(Object url, ImageView mImageView, RequestOptions options,
                              RequestListener<Bitmap> listener) {

        if (mImageView == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        try {
            // Without a listener a Drawable request is used; with one, asBitmap makes the
            // request's type match RequestListener<Bitmap>.
            if (listener == null) {
                GlideRequests glideApp = GlideApp.with(mImageView);
                RequestBuilder<Drawable> builder = null;
                // The casts select the typed load overloads for resource ids, drawables and byte
                // arrays; strings, URIs, files and anything else go to load(Object).
                if (url instanceof Integer) {
                    builder = glideApp.load((Integer) url);
                } else if (url instanceof Drawable) {
                    builder = glideApp.load((Drawable) url);
                } else if (url instanceof byte[]) {
                    builder = glideApp.load((byte[]) url);
                } else {
                    builder = glideApp.load(url);
                }

                // The options are merged after the model is set, and into starts the load for this
                // view.
                builder.apply(options).into(mImageView);

            } else {
                GlideRequest<Bitmap> bitmapRequest = GlideApp.with(mImageView).asBitmap();
                RequestBuilder<Bitmap> builder = null;
                if (url instanceof Integer) {
                    builder = bitmapRequest.load((Integer) url);
                } else if (url instanceof Drawable) {
                    builder = bitmapRequest.load((Drawable) url);
                } else if (url instanceof byte[]) {
                    builder = bitmapRequest.load((byte[]) url);
                } else {
                    builder = bitmapRequest.load(url);
                }

                builder.apply(options).listener(listener).into(mImageView);
            }


        } catch (Exception e) {
            // Any exception while building or starting the request is printed and not rethrown.
            e.printStackTrace();
        }

    }

    /**
     * Replaces the disk-cache file stored for url with the file at path, and does nothing when url
     * has no cached entry. It then switches the head options to skip the memory cache, so later
     * head loads do not reuse an in-memory copy of the old image.
     */
    public void setCacheFile(Context context, String url, String path) {
        File file = getCacheFile(context, url);
        if (file == null) {
            return;
        }
        copyFile(path, file.getAbsolutePath());
        glideUserDefault = getGlideUserDefault(context).skipMemoryCache(true);
    }

    /**
     * Builds a DataCacheKey from the GlideUrl and an empty signature, turns it into the cache's
     * safe key, and opens Glide's default internal cache directory with app version 1, one value
     * per entry and a 100000000-byte limit. It returns null on a cache miss or any error, and the
     * cache handle is closed on return.
     */
    public File getCacheFile(Context context, String url) {
        DataCacheKey key = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        SafeKeyGenerator keyGenerator = new SafeKeyGenerator();
        String safeKey = keyGenerator.getSafeKey(key);

        try (DiskLruCache diskLruCache = DiskLruCache.open(new File(context.getCacheDir(),
                InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR), 1, 1, 100000000)) {

            DiskLruCache.Value value = diskLruCache.get(safeKey);

            if (value != null) {
                return value.getFile(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes the cached file at full size; the result is null when there is no entry, and
     * BitmapFactory gives null when the file cannot be decoded.
     */
    public Bitmap getCacheBitmap(Context context, String url) {
        File file = getCacheFile(context, url);
        if (file == null) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * Crops the centred square of side min(width, height) and draws it as a circle. A 200×100
     * bitmap gives r = 100, a crop starting at x = 50, y = 0, and a 100×100 output with a circle
     * of radius 50 at (50, 50). Any exception, including a null bitmap, returns the input
     * unchanged.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int r = 0;

            if (width > height) {
                r = height;
            } else {
                r = width;
            }
            Bitmap backgroundBmp = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - r) / 2,
                    (bitmap.getHeight() - r) / 2, r, r);

            output = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();

            paint.setShader(new BitmapShader(backgroundBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            float roundPx = r / 2.0f;

            canvas.drawCircle(roundPx, roundPx, roundPx, paint);
        } catch (Exception e) {
            return bitmap;
        }
        return output;
    }

    /**
     * Empty or null paths are ignored, and the result of delete is not checked.
     */
    private static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the source into one buffer sized by available(), creates the target's parent folders,
     * then writes the buffer to the target; errors are caught and dropped.
     */
    private static void copyFile(String oldPath, String newPath) {
        try {
            // 使用fileinputstream,创建文件输入流，确定源目录
            FileInputStream input = new FileInputStream(oldPath);
            // 获取文件内容的转换为字节数组
            byte[] temp = new byte[input.available()];
            // 读取内容
            input.read(temp);
            // 关闭文件输入流
            input.close();
            // Keeps everything up to and including the last slash; "/cache/a/b.0" gives
            // "/cache/a/".
            String dir = newPath.substring(0, newPath.lastIndexOf("/") + 1);
            new File(dir).mkdirs();
            FileOutputStream output = new FileOutputStream(newPath);
            // 输出新文件
            output.write(temp);
            // 关闭文件输出流
            output.close();
        } catch (Exception e) {
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single Images instance is
     * created lazily, and class initialization prevents it from being created twice under
     * concurrent calls.
     */
    private static class SingletonHolder {
        private static final Images INSTANCE = new Images();
    }
}
