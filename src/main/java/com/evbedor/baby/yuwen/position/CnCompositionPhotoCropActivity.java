/*
 * Lets the user pick a region of a photo and returns it as a saved JPEG path. The photo path
 * arrives in the intent and Glide loads it into ivPhoto. Each load stores the bitmap and
 * re-centres the crop overlay on it once the view has laid the image out. The overlay reports its
 * box through a listener into cropRect, which cutBitmap later reads to cut a snapshot of the
 * window, scale it, write it to disk off the main thread and hand the path back as the result. The
 * rotation control, hidden in onCreate, reloads the held bitmap through a rotating Glide
 * transform.
 */
package com.evbedor.baby.yuwen.position;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;
import com.evbedor.baby.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CnCompositionPhotoCropActivity extends BaseActivity {

    private String imageUrl;

    @BindView(R.id.iv_image)
    ImageView ivPhoto;
    @BindView(R.id.crop_view)
    PhotoCropView cropView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.layout_rotation)
    View layoutRotation;
    @BindView(R.id.layout_capture)
    View layoutCapture;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * Last bitmap Glide delivered; it is replaced on each load or rotation and is the source for
     * the next rotation.
     */
    private Bitmap bitmap;
    private RequestOptions options;
    /**
     * Name of the last file written by cutBitmap: four random letters plus .jpg.
     */
    private String pictureName;
    /**
     * Crop box as last reported by the overlay; null until the first report, then updated in place
     * rather than reallocated.
     */
    private Rect cropRect;


    /**
     * Starts the screen for a result; a null path returns at once, so no activity starts and the
     * caller gets no result.
     */
    public static void launchForResult(Activity ctx, String imagePath, int requestCode) {
        if (imagePath == null) {
            return;
        }
        Intent intent = new Intent(ctx, CnCompositionPhotoCropActivity.class);
        intent.putExtra("imagePath", imagePath);
        ctx.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        ButterKnife.bind(this);

        String imagePath = getIntent().getStringExtra("imagePath");

        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .addListener(new RequestListener<Bitmap>() {

                    // Storing the bitmap and returning false lets Glide still put it into ivPhoto;
                    // the crop reset is posted so it measures the image after it is shown.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        bitmap = resource;
                        resetCropView();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; bitmap stays null and
                        // the overlay is not reset.
                        return false;
                    }
                })
                .into(ivPhoto);

        // The overlay pushes its bounds here when they change; the first report allocates cropRect
        // and later ones overwrite it.
        cropView.setLocationListener(new PhotoCropView.onLocationListener() {
            @Override
            public void locationRect(int left, int top, int right, int bottom) {
                if (cropRect == null) {
                    cropRect = new Rect(left, top, right, bottom);
                } else {
                    cropRect.set(left, top, right, bottom);
                }
            }
        });

        // Rotation and capture controls are hidden, and the confirm button gets its label here.
        layoutRotation.setVisibility(View.GONE);
        layoutCapture.setVisibility(View.GONE);
        tvCheck.setText("确定");

        // Built once so that every rotation click reuses the same transform.
        options = new RequestOptions().transform(new RotationTransformation());

    }

    /**
     * Confirm crops and saves; back and capture finish with RESULT_OK but no data, so callers can
     * tell them from a finished crop only by the missing img_path extra.
     */
    @OnClick({R.id.back_btn, R.id.tv_check, R.id.layout_capture, R.id.layout_rotation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                cutBitmap();
                break;
            case R.id.layout_rotation:
                // Feeds the held bitmap back through Glide with the rotation transform; the
                // listener then swaps in the rotated bitmap, so each click rotates from the latest
                // result.
                Glide.with(this)
                        .asBitmap()
                        .load(bitmap)
                        .apply(options)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                bitmap = resource;
                                resetCropView();
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                        boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivPhoto);
                break;
            case R.id.back_btn:
            case R.id.layout_capture:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Same outcome as the back button: RESULT_OK with no image path.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the drawn size in pixels as the drawable bounds times the x and y scale of the image
     * matrix (entries 0 and 4). A 2000x1000 drawable at scale 0.54 gives 1080x540. Returns null
     * while nothing is loaded.
     */
    private int[] getImgDisplaySize() {
        Drawable drawable = ivPhoto.getDrawable();
        if (drawable != null) {
            int[] sizes = new int[2];
            int w = drawable.getBounds().width();
            int h = drawable.getBounds().height();
            Matrix imageMatrix = ivPhoto.getImageMatrix();
            float[] values = new float[10];
            imageMatrix.getValues(values);
            float sx = values[0];
            float sy = values[4];
            sizes[0] = (int) (w * sx);
            sizes[1] = (int) (h * sy);
            return sizes;
        } else {
            return null;
        }
    }

    private void resetCropView() {
        // Posted to the view's queue so it runs after layout, when the image matrix and view size
        // are current.
        ivPhoto.post(new Runnable() {
            @Override
            public void run() {
                int[] sizes = getImgDisplaySize();
                if (sizes != null) {
                    int width = sizes[0];
                    int height = sizes[1];
                    int viewWidth = ivPhoto.getWidth();
                    int viewHeight = ivPhoto.getHeight();
                    // Centres the image: a 1080x540 image in a 1080x1500 view gives margins of 0
                    // and 480. The margins are clamped at 0 when the image is larger than the
                    // view.
                    int leftMargin = Math.max(0, (viewWidth - width) / 2);
                    int topMargin = Math.max(0, (viewHeight - height) / 2);
                    cropView.setLeftMargin(leftMargin);
                    cropView.setTopMargin(topMargin);
                    // Wider images get a starting box of 70% width by 90% height, taller or square
                    // ones 90% by 70%. Each share is taken from the smaller of view and image
                    // size. Continuing the example, the call is setDefaultRect(1080, 1020, 756,
                    // 486).
                    if (width > height) {
                        cropView.setDefaultRect(Math.min(viewWidth, (leftMargin + width)),
                                Math.min(viewHeight, (topMargin + height)),
                                (int) (Math.min(viewWidth, width) / 10f * 7),
                                (int) (Math.min(viewHeight, height) / 10f * 9));
                    } else {
                        cropView.setDefaultRect(Math.min(viewWidth, (leftMargin + width)),
                                Math.min(viewHeight, (topMargin + height)),
                                (int) (Math.min(viewWidth, width) / 10f * 9),
                                (int) (Math.min(viewHeight, height) / 10f * 7));
                    }
                    cropView.postInvalidate();
                }
            }
        });
    }

    private void cutBitmap() {
        // Hides the overlay while the window is snapshotted so its outline is not in the pixels,
        // then shows it again.
        cropView.setVisibility(View.GONE);
        View decorview = getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        Bitmap bmp = decorview.getDrawingCache();
        cropView.setVisibility(View.VISIBLE);
        // Cropping, scaling, encoding and writing run on the io scheduler; only the result
        // handling returns to the main thread.
        Observable.just(bmp)
                .map(bitmap -> {
                    // cropRect must be set and lie inside the snapshot, or createBitmap throws and
                    // onError runs.
                    Bitmap bm = Bitmap.createBitmap(bitmap,
                            cropRect.left, cropRect.top,
                            cropRect.right - cropRect.left,
                            cropRect.bottom - cropRect.top);

                    float w = bm.getWidth();
                    float h = bm.getHeight();
                    Matrix matrix = new Matrix();

                    float scaleWidth = 1.f;
                    float scaleHeight = 1.f;
                    // 图片允许的最大边长
                    float maxSize = 1000;
                    // 图片压缩比例
                    float be = 1.0f;
                    // Sides up to 1000 pixels pass unscaled. If one side is over, the factor
                    // brings it to 1000; if both are, it comes from the shorter side, so 2000x1500
                    // becomes about 1333x1000.
                    if (w > maxSize || h > maxSize) {
                        if (w > maxSize && h < maxSize) {
                            be = (float) (maxSize / w);
                        } else if (h > maxSize && w < maxSize) {
                            be = (float) (maxSize / h);
                        } else if (w > maxSize && h > maxSize) {
                            if (w > h) {
                                be = (float) (maxSize / h);
                            } else {
                                be = (float) (maxSize / w);
                            }
                        }
                        scaleWidth = be;
                        scaleHeight = be;
                        matrix.postScale(scaleWidth, scaleHeight);
                        bm = Bitmap.createBitmap(bm, 0, 0,
                                (int) w, (int) h, matrix, true);
                    }

                    // Encodes at full JPEG quality. The bytes go to a random four-letter name
                    // under the photo directory, which is created if missing.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //将bitmap放入字节数组流中
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    //将字节数组流转换成byte数组
                    byte[] bitmapByte = baos.toByteArray();
                    String path = FilePathManager.getInstance().getPhotoMathPath();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    pictureName = RandomStringUtils.randomAlphabetic(4) + ".jpg";
                    File outFile = new File(path, pictureName);
                    FileUtils.writeByteToFile(bitmapByte, outFile);
                    return outFile.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        if (str == null) {
                            showToast("图片的宽和高必须小于1080");
                        } else {
                            // Hands the saved file's absolute path back under img_path and closes
                            // the screen.
                            Intent data = new Intent();
                            data.putExtra("img_path", str);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ProgressSubscriber's own error handling runs first; the screen stays
                        // open, so confirm can be pressed again.
                        super.onError(e);
                        Log.e("error", e.toString());
                    }
                });

    }

    /**
     * Glide transform that draws the input through a -90 degree rotation into a new bitmap, so
     * width and height swap places.
     */
    class RotationTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Matrix matrix = new Matrix();
            matrix.setTranslate(0, toTransform.getHeight() / 2);
            matrix.setRotate(-90);
            return Bitmap.createBitmap(toTransform, 0, 0, width, height, matrix, false);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

}
