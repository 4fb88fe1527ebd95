/*
 * Shows a picture in a crop view and saves the chosen area as a JPEG in the app cache, handing the
 * file path back as the activity result. A caller starts it from a fragment through show, with the
 * image path and the output size. onCreate decodes a size-reduced bitmap and passes the output
 * size and the bitmap to CropLayout. onClick then asks CropLayout for the cropped bitmap and
 * writes it to disk before finishing.
 */
package com.evbedor.baby.media.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪一张图，结果存为 JPEG，路径随结果返回
 */
public class CropActivity extends BaseActivity {

    /**
     * The result intent stores the saved file's absolute path under this key, and the caller reads
     * it back with the same key.
     */
    public static final String KEY_CROP_PATH = "crop_path";
    private static final String KEY_PATH = "path";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";

    private CropLayout mCropLayout;

    /**
     * The activity is started through the fragment, so its result is delivered to that fragment's
     * onActivityResult with the given requestCode.
     */
    public static void show(Fragment fragment, String path, int width, int height, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CropActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_WIDTH, width);
        intent.putExtra(KEY_HEIGHT, height);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        mCropLayout = findViewById(R.id.cropLayout);
        // If the caller sent no size, both extras fall back to 1, which gives a square frame;
        // CropLayout also raises any value below 1 up to 1.
        mCropLayout.setCropSize(getIntent().getIntExtra(KEY_WIDTH, 1), getIntent().getIntExtra(KEY_HEIGHT, 1));
        // 大图先按屏幕宽缩小再读入
        String path = getIntent().getStringExtra(KEY_PATH);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screen = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // The loop keeps doubling the sample size while the halved width still reaches the screen
        // width, so the decoded width never drops below the screen. Example: with a 4000 px wide
        // image on a 1080 px screen, 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 < 1080
        // stops, so the image decodes 2000 px wide.
        while (options.outWidth / (options.inSampleSize * 2) >= screen) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The second decode returns null when the file is missing or cannot be read; the activity
        // then closes with no result.
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mCropLayout.setImageBitmap(bitmap);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_crop) {
            Bitmap cropped = mCropLayout.cropBitmap();
            // With nothing to crop, the activity finishes without calling setResult, so the caller
            // gets the default cancelled result.
            if (cropped == null) {
                finish();
                return;
            }
            // The timestamp in the name gives each crop its own file in the cache directory.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The result is set only after compress has run without throwing; if writing
                // fails, the toast shows and the activity finishes with no path.
                setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_CROP_PATH, file.getAbsolutePath()));
            } catch (Exception e) {
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
            finish();
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }
}
