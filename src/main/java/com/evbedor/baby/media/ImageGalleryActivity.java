/*
 * Shows a list of image URLs as swipeable full-screen pages, opened through show with the list, a
 * start index and whether saving is allowed. onCreate reads those extras, clamps the start index,
 * and wires a page counter and a save button to the pager. mCurrent is the state they share: each
 * page change updates it and saving reads it. Each page loads its image with Glide and closes the
 * activity on a tap. Saving downloads the current image on a worker thread, copies it into the
 * system image collection and reports the outcome in a toast.
 */
package com.evbedor.baby.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

/**
 * 看大图：左右翻看一组图片，可保存当前一张到相册
 */
public class ImageGalleryActivity extends BaseActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    private static final String KEY_NEED_SAVE = "save";

    private String[] mImages;
    private int mCurrent;

    public static void show(Context context, String[] images, int position) {
        show(context, images, position, true);
    }

    public static void show(Context context, String[] images, int position, boolean needSaveLocal) {
        // Opening with no images is ignored, so onCreate can rely on mImages having at least one
        // entry.
        if (images == null || images.length == 0) return;
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_NEED_SAVE, needSaveLocal);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        mImages = getIntent().getStringArrayExtra(KEY_IMAGES);
        // Keeps the start page inside the list: with 3 images, a requested 5 becomes 2 and -1
        // becomes 0.
        mCurrent = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), mImages.length - 1));
        final TextView index = findViewById(R.id.tv_index);
        View save = findViewById(R.id.iv_save);
        // The save button shows unless the caller passed false; a missing extra counts as allowed.
        save.setVisibility(getIntent().getBooleanExtra(KEY_NEED_SAVE, true) ? View.VISIBLE : View.GONE);
        save.setOnClickListener(v -> saveCurrent());
        PreviewerViewPager pager = findViewById(R.id.vp_image);
        pager.setAdapter(new GalleryAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                index.setText(String.format("%s/%s", position + 1, mImages.length));
            }
        });
        pager.setCurrentItem(mCurrent);
        // The counter is also set here because the listener above only reacts to a change of page,
        // and starting on the page that is already current is no change.
        index.setText(String.format("%s/%s", mCurrent + 1, mImages.length));
    }

    /** 下载（或取缓存）当前图片后写进系统相册 */
    private void saveCurrent() {
        // The URL is read before going to the worker thread, so a later swipe does not change
        // which image is saved.
        final String url = mImages[mCurrent];
        // The background task uses the application context so that it does not keep a reference to
        // the activity.
        final Context app = getApplicationContext();
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean ok;
            try {
                // Blocks the worker thread until Glide returns the image as a local file, from its
                // disk cache when already loaded; any failure on the way lands in the catch below.
                File file = Glide.with(app).downloadOnly().load(url).submit().get();
                ContentValues values = new ContentValues();
                // The name carries the current time in milliseconds, so repeated saves get
                // distinct names.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                android.net.Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (InputStream in = new FileInputStream(file); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            final boolean saved = ok;
            // Toasts are shown on the main thread, hence the hop back from the worker.
            runOnUiThread(() -> Toast.makeText(app, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        });
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the inflated page view itself as the key
            // object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.lay_gallery_page_item_contener, container, false);
            ImagePreviewView preview = page.findViewById(R.id.iv_preview);
            final ImageView failed = page.findViewById(R.id.iv_default);
            final View loading = page.findViewById(R.id.loading);
            loading.setVisibility(View.VISIBLE);
            failed.setVisibility(View.GONE);
            // A single tap on the image closes the whole gallery.
            preview.setOnClickListener(v -> finish());
            // The listener only toggles the loading indicator and the fallback image; returning
            // false from both callbacks leaves Glide to deliver the result to the preview as
            // usual.
            Glide.with(preview).load(mImages[position]).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loading.setVisibility(View.GONE);
                    failed.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loading.setVisibility(View.GONE);
                    return false;
                }
            }).into(preview);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are inflated fresh in instantiateItem and removed here, so no page view is
            // reused.
            container.removeView((View) object);
        }
    }
}
