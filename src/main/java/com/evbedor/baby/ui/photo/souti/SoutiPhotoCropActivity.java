/*
 * Lets the user frame part of a photo, then crops, shrinks and uploads that part and sends it for
 * recognition. The image path arrives in the intent. Glide loads it into ivPhoto, and each load or
 * rotation stores the bitmap and re-centres the crop overlay, whose listener keeps cropRect in
 * sync. Confirming captures the window and cuts cropRect out of it on an IO thread, writing a JPEG
 * file and producing Base64 text. Back on the main thread it uploads the file, builds imageUrl and
 * calls recognize, which opens the result screen.
 */
package com.evbedor.baby.ui.photo.souti;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;
import com.evbedor.baby.ui.photo.souti.entity.SoutiResultEntity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SoutiPhotoCropActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivPhoto;
    @BindView(R.id.crop_view)
    PhotoCropView cropView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    private String imagePath;
    /**
     * Last bitmap delivered by Glide, either the loaded photo or its rotated copy; null until the
     * first load completes, and it is the source that each rotation works on.
     */
    private Bitmap bitmap;
    /**
     * Crop bounds reported by the overlay; created on the first callback and updated in place
     * afterwards, then applied in cutBitmap as raw pixel coordinates of the captured window.
     */
    private Rect cropRect;
    PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(),
            OSSProvider.getInstance(3),
            3);
    /**
     * Random four-letter file name chosen on the IO thread in cutBitmap and read afterwards by
     * uploadPicture for both the local path and the remote key.
     */
    private String pictureName;
    /**
     * Set only after a successful upload, then passed on by recognize.
     */
    private String imageUrl;
    /**
     * Built once in onCreate; applying it runs the bitmap through RotationTransformation.
     */
    private RequestOptions options;

    public static void launch(Context context, String imagePath) {
        // A null path returns without starting the screen.
        if (imagePath == null) return;
        Intent intent = new Intent(context, SoutiPhotoCropActivity.class);
        intent.putExtra("imagePath", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        ButterKnife.bind(this);


        imagePath = getIntent().getStringExtra("imagePath");
        // Returning false from both callbacks lets Glide carry on with its normal handling, so the
        // image is still set into ivPhoto; on success the bitmap is also kept and the crop overlay
        // re-fitted.
        Glide.with(this).asBitmap().load(imagePath)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        bitmap = resource;
                        resetCropView();
                        return false;
                    }
                })
                .into(ivPhoto);

        // Each move of the overlay reports its edges here, so cropRect holds the last reported
        // rectangle.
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

        options = new RequestOptions().transform(new RotationTransformation());
    }

    @OnClick({R.id.back_btn, R.id.layout_capture, R.id.layout_rotation, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and capture both just close this screen.
            case R.id.back_btn:
            case R.id.layout_capture:
                finish();
                break;
            case R.id.layout_rotation:
                // Rotates the current bitmap, not the original file, so repeated taps stack: each
                // pass turns the image another step, and the result replaces bitmap before the
                // overlay is re-fitted.
                Glide.with(this).asBitmap()
                        .load(bitmap)
                        .apply(options)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                           DataSource dataSource,
                                                           boolean isFirstResource) {
                                bitmap = resource;
                                resetCropView();
                                return false;
                            }
                        })
                        .into(ivPhoto);
                break;
            case R.id.tv_check:
                cutBitmap();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the on-screen size of the drawable as {width, height}, or null when no drawable is
     * set yet. Example: bounds 2000x1500 with a scale of 0.54 give 1080x810, and the int cast
     * drops any fraction.
     */
    private int[] getImgDisplaySize() {
        Drawable d = ivPhoto.getDrawable();
        if (d != null) {
            int[] sizes = new int[2];

            int width = d.getBounds().width();
            int height = d.getBounds().height();
            // The image matrix holds the scale that ImageView applied; index 0 is the same slot as
            // Matrix.MSCALE_X.
            Matrix matrix = ivPhoto.getImageMatrix();
            float[] values = new float[10];
            matrix.getValues(values);

            //这里获取到的就是缩放因子
            float x = values[0];
            float y = values[Matrix.MSCALE_Y];

            int scaleWidth = (int) (width * x);
            int scaleHeight = (int) (height * y);
            sizes[0] = scaleWidth;
            sizes[1] = scaleHeight;
            return sizes;
        }
        return null;
    }

    /**
     * Runs through post so the work happens after ivPhoto has been laid out and has its size and
     * image matrix; called after every Glide success.
     */
    private void resetCropView() {
        ivPhoto.post(new Runnable() {
            @Override
            public void run() {
                int[] sizes = getImgDisplaySize();
                if (sizes != null) {
                    int displayWidth = sizes[0];
                    int displayHeight = sizes[1];

                    int ivWidth = ivPhoto.getWidth();
                    int ivHeight = ivPhoto.getHeight();

                    // Centres the displayed image: with ivWidth 1080 and displayWidth 1080, left
                    // is 0; with ivHeight 1500 and displayHeight 810, top is (1500-810)/2 = 345.
                    // Clamping to 0 covers images larger than the view.
                    int left = (ivWidth - displayWidth) / 2;
                    left = Math.max(0, left);
                    int top = (ivHeight - displayHeight) / 2;
                    top = Math.max(0, top);

                    cropView.setLeftMargin(left);
                    cropView.setTopMargin(top);
                    // For a landscape image the default frame is nine tenths of the visible width
                    // by half the visible height, and portrait swaps the roles. Dividing by 10
                    // before multiplying truncates first: 1075/10*9 = 107*9 = 963. Continuing the
                    // example, the call gets 1080, min(1500, 1155) = 1155, 972 and 405.
                    if (displayWidth > displayHeight) {
                        int w2 = Math.min(ivWidth, displayWidth) / 10 * 9;
                        cropView.setDefaultRect(Math.min(ivWidth, left + displayWidth),
                                Math.min(ivHeight, top + displayHeight), w2,
                                Math.min(ivHeight, displayHeight) / 2);
                    } else {
                        int h2 = Math.min(ivHeight, displayHeight) / 10 * 9;
                        cropView.setDefaultRect(Math.min(ivWidth, left + displayWidth),
                                Math.min(ivHeight, top + displayHeight),
                                Math.min(ivWidth, displayWidth) / 2, h2);
                    }
                    cropView.postInvalidate();
                }
            }
        });
    }

    /**
     * Grabs the whole window as a bitmap, so cropRect is read in window pixels. The overlay is
     * hidden while the drawing cache is built so its frame is not drawn into the capture, and
     * shown again right after.
     */
    private void cutBitmap() {
        cropView.setVisibility(View.GONE);
        View decorView = getWindow().getDecorView();
        // 设置可以获取 drawing cache
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap src = decorView.getDrawingCache();
        cropView.setVisibility(View.VISIBLE);

        // The crop, scaling, JPEG encoding and file write run on an IO thread; the resulting
        // Base64 text is delivered on the main thread.
        Observable.just(src)
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap bitmap) {

                        Bitmap bitmap1 = Bitmap.createBitmap(bitmap,
                                cropRect.left, cropRect.top, cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
                        float width = bitmap1.getWidth();
                        float height = bitmap1.getHeight();

                        Matrix matrix = new Matrix();
                        float maxSize = 1000F;
                        float scale = 1F;
                        // Caps the image at about 1000 pixels. When only one side exceeds 1000,
                        // that side is scaled to 1000; when both do, the shorter side becomes
                        // 1000, e.g. 2000x1500 scales by 1000/1500 to about 1333x1000. Smaller
                        // crops keep their size.
                        if (width > maxSize || height > maxSize) {
                            if (width > maxSize && height < maxSize) {
                                scale = maxSize / width;
                            } else if (height > maxSize && width < maxSize) {
                                scale = maxSize / height;
                            } else if (height > maxSize && width > maxSize) {
                                if (width > height) {
                                    scale = maxSize / height;
                                } else if (width == height) {
                                    scale = maxSize / width;
                                } else {
                                    scale = maxSize / width;
                                }
                            }
                            matrix.postScale(scale, scale);
                            // Filter set to true smooths the downscale.
                            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, (int) width, (int) height, matrix, true);
                        }

                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Quality 100 keeps the JPEG at maximum quality; the same bytes go both to
                        // the file and into the Base64 string.
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        final byte[] bytes = out.toByteArray();

                        String imgPath = FilePathManager.getInstance().getPhotoMathPath();
                        File dir = new File(imgPath);
                        // mkdirs creates any missing parent folders before the write.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        SoutiPhotoCropActivity.this.pictureName = RandomStringUtils.randomAlphabetic(4) + ".jpg";
                        FileUtils.writeByteToFile(bytes, new File(imgPath, SoutiPhotoCropActivity.this.pictureName));

                        // Default Base64 encoding wraps lines, so the line breaks are stripped to
                        // give one continuous string.
                        String imgData = Base64.encodeToString(bytes, Base64.NO_CLOSE)
                                .replaceAll("[\r\n]", "");
                        return imgData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (s == null) {
                            showToast("图片的宽和高必须小于1080");
                            return;
                        }
                        uploadPicture(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base subscriber's handling the error is only logged, and
                        // nothing is uploaded.
                        Log.e("error", e.toString());
                    }
                });
    }

    /**
     * Uploads the saved JPEG and, on success, hands the Base64 text s to recognize. The remote key
     * is math/pigai/<year>/<month>/<userId>_<pictureName>, with the time taken from
     * RetrofitMethods. Calendar.MONTH is zero-based, so adding 1 turns 0 into 1, and %d adds no
     * zero padding.
     */
    private void uploadPicture(String s) {
        HashMap<String, String> datas = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        long currentTime = RetrofitMethods.currentTimeMillis();
        calendar.setTimeInMillis(currentTime);
        int year = calendar.get(Calendar.YEAR);
        int month = 1 + calendar.get(Calendar.MONTH);
        final String key = String.format(Locale.CHINA, "math/pigai/%d/%d/%s_%s", year, month, RetrofitMethods.getInstance().userId, pictureName);
        // The map pairs the remote key with the local path of the file written in cutBitmap.
        datas.put(key,
                FilePathManager.getInstance().getPhotoMathPath() + pictureName);
        pictureUpload.setDatas("kekeupload", datas, new UploadListener() {
            @Override
            public void onUploadComplete(final Map<String, Object> success, List<String> failures) {
                // runOnUiThread moves the toast and the next request onto the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly one success means the single file went up; any other count shows
                        // the failure toast and stops.
                        if (success.size() == 1) {
                            SoutiPhotoCropActivity.this.imageUrl = "https://upload.photoapp.example/" + key;
                            recognize(s);
                        } else {
                            showToast("上传失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the Base64 image and its uploaded URL to paasSouti. A result with a null or empty id
     * is ignored and the user stays here. Otherwise the result screen opens, non-members get their
     * per-user counter raised, and both the capture screen and this one close without an
     * animation.
     */
    private void recognize(String s) {
        RetrofitMethods.getInstance().paasSouti(new ProgressSubscriber<SoutiResultEntity>() {
            @Override
            public void onNext(SoutiResultEntity p) {
                if (p.id == null || TextUtils.isEmpty(p.id)) {
                    return;
                }
                SoutiResultActivity.launch(SoutiPhotoCropActivity.this, imageUrl, p);
                if (!MembershipManager.getInstance().isMembership(4)) {
                    // The counter is stored per user and starts from 0 when missing; a stored 2
                    // becomes 3.
                    Integer count = (Integer) SPUtil.get("souti_photo_count" + RetrofitMethods.getInstance().userId, 0);
                    SPUtil.put("souti_photo_count" + RetrofitMethods.getInstance().userId, ++count);
                }
                AppManager.getAppManager().finishActivity(SoutiPhotoActivity.class);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, s, imageUrl, 1);
    }

    /**
     * Glide transformation that turns the bitmap by a quarter turn with a -90 degree rotation.
     */
    class RotationTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Matrix tranMatrix = new Matrix();
            tranMatrix.setTranslate(0, toTransform.getHeight() / 2);
            tranMatrix.setRotate(-90);
            // createBitmap sizes the output to the rotated bounds, so a 2000x1500 input comes back
            // 1500x2000.
            return Bitmap.createBitmap(toTransform, 0, 0, width, height, tranMatrix, false);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
