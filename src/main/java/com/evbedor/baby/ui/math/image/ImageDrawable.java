/*
 * Builds placeholder drawables for inline images in a TextView and fills them in once the image
 * arrives. getDrawable returns a URLDrawable sized from the ImageUrl straight away and starts an
 * AsyncTask that fetches the bitmap through Glide on a background thread. When the task finishes
 * on the main thread, it wraps the bitmap in a BitmapDrawable with the same bounds, stores it in
 * the placeholder, and invalidates both the placeholder and the TextView so the image is redrawn.
 */
package com.evbedor.baby.ui.math.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.ui.math.entity.ImageUrl;

import java.util.concurrent.Future;

public class ImageDrawable {
    private TextView mTextView;
    private Context mContext;

    public ImageDrawable(TextView textView, Context context) {
        mTextView = textView;
        mContext = context;
    }

    public Drawable getDrawable(ImageUrl imageUrl) {
        final URLDrawable urlDrawable = new URLDrawable();
        // Bounds are set before the task starts, so the returned placeholder already has its final
        // width and height while the bitmap is still loading.
        urlDrawable.setBounds(0, 0, imageUrl.width, imageUrl.height);
        ImageGetterAsyncTask getterTask = new ImageGetterAsyncTask(this, urlDrawable, imageUrl);
        getterTask.execute(mTextView);
        return urlDrawable;
    }

    public static class ImageGetterAsyncTask extends AsyncTask<TextView, Void, Bitmap> {

        ImageDrawable imageDrawable;
        private URLDrawable urlDrawable;
        private ImageUrl imageUrl;

        ImageGetterAsyncTask(ImageDrawable imageDrawable, URLDrawable d, ImageUrl imageUrl) {
            this.imageDrawable = imageDrawable;
            urlDrawable = d;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(TextView... params) {
            Bitmap bitmap = null;
            try {
                // submit().get() blocks this background thread until Glide has loaded and decoded
                // the image; on any exception bitmap stays null, and that null is what
                // onPostExecute receives.
                final Future<Bitmap> futureBitmap = Glide.with(imageDrawable.mContext).asBitmap().load(imageUrl.url).submit();
                bitmap = futureBitmap.get();
            } catch (Exception e) {

            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            try {
                Drawable drawable = new BitmapDrawable(imageDrawable.mContext.getResources(), bitmap);
                drawable.setBounds(0, 0, imageUrl.width, imageUrl.height);
                urlDrawable.drawable = drawable;
                urlDrawable.invalidateSelf();
                imageDrawable.mTextView.invalidate();
            } catch (Exception ignored) {

            }
        }
    }
}
