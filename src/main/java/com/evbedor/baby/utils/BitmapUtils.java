/*
 * Static helpers that turn bitmaps into files, JPEG bytes or Base64 text and back, and that make
 * new bitmaps by rotating, splitting or drawing a view. The size-limited encoders loop: compress,
 * check the byte count, then lower quality or scale down and try again. No method keeps state
 * between calls.
 */
package com.evbedor.baby.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 图片的保存、压缩、旋转、切分与 Base64 转换
 */
public class BitmapUtils {

    /**
     * 保存图片；扩展名 .png 存 PNG，其余存 JPEG。成功返回 path，失败 null
     */
    public static String saveBitmapPath(String path, Bitmap bitmap) {
        // Null input returns null without touching the disk.
        if (path == null || bitmap == null) return null;
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created before the stream is opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The extension is compared in lower case with Locale.ROOT, so "a.PNG" is also saved as
        // PNG.
        Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the best JPEG setting; PNG is lossless and ignores it.
            bitmap.compress(format, 100, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 听写手写图：存到 dir 下 "书_单元_小单元_序号.png"，成功返回路径，失败 null
     */
    public static String saveBitmapPath(String dir, Bitmap bitmap, int index, YuWenUnityEntity.ChildBean childBean) {
        // Book_id 3, unit_id 2, two_unit_id 1 and index 5 give "3_2_1_5.png"; Locale.ROOT keeps
        // the digits ASCII.
        String name = String.format(Locale.ROOT, "%d_%d_%d_%d.png", childBean.book_id, childBean.unit_id,
                childBean.two_unit_id, index);
        return saveBitmapPath(new File(dir, name).getPath(), bitmap);
    }

    /**
     * 整个 view 的截图；滚动视图截取其全部内容
     */
    public static Bitmap getLargeBitmapByView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // For a vertical or horizontal scroll view the first child's height or width is used, so
        // content scrolled out of sight is drawn too; with no child the view's own size is kept.
        // Both sizes must be above zero or createBitmap throws.
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            height = ((ViewGroup) view).getChildAt(0).getHeight();
        } else if (view instanceof HorizontalScrollView && ((ViewGroup) view).getChildCount() > 0) {
            width = ((ViewGroup) view).getChildAt(0).getWidth();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG, whatever the source was; quality runs 0 to 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * 顺时针旋转 degrees 度（负数为逆时针）
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Null and any multiple of 360, including 0 and -360, return the same bitmap; other angles
        // return a new one.
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotated pixels; at 90 or 270 degrees width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 切成 2x2 四块：左上、右上、左下、右下
     */
    public static Bitmap[] bitmapSplit(Bitmap bitmap) {
        // For a 101x51 bitmap w is 50 and h is 25, so the right pieces are 51 wide and the bottom
        // ones 26 high, and the four cover every pixel.
        int w = bitmap.getWidth() / 2;
        int h = bitmap.getHeight() / 2;
        return new Bitmap[]{
                Bitmap.createBitmap(bitmap, 0, 0, w, h),
                Bitmap.createBitmap(bitmap, w, 0, bitmap.getWidth() - w, h),
                Bitmap.createBitmap(bitmap, 0, h, w, bitmap.getHeight() - h),
                Bitmap.createBitmap(bitmap, w, h, bitmap.getWidth() - w, bitmap.getHeight() - h)};
    }

    /**
     * JPEG 压缩到不超过 100KB
     */
    public static byte[] compressImage(Bitmap bitmap) {
        return compressImage(bitmap, 100);
    }

    /**
     * JPEG 压缩：质量从 100 起每次降 10，直到不超过 maxKb（最低到 10）
     */
    public static byte[] compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole kilobytes, so 100 KB plus 1023 bytes still passes maxKb 100.
        // Quality goes 100, 90 and so on to 10, at most nine recompressions, and the loop stops at
        // 10 even if the result is still larger.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * JPEG 的 Base64（不换行），编码前的数据不超过 1MB：先降质量（到 50），仍超出时按比例缩小
     */
    public static String bitmapToBase64Under1MBOptimized(Bitmap bitmap) {
        final int max = 1024 * 1024;
        Bitmap current = bitmap;
        byte[] bytes;
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            out.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= max) {
                bytes = out.toByteArray();
                break;
            }
            // Quality first drops from 100 to 50 in steps of 10; only then is the bitmap scaled.
            if (quality > 50) {
                quality -= 10;
            } else {
                // Byte count grows roughly with pixel area, so each side is scaled by the square
                // root of the size ratio: 4 MB at quality 50 gives scale 0.5, a quarter of the
                // pixels. The loop keeps compressing at 50 until the result fits.
                float scale = (float) Math.sqrt((double) max / out.size());
                // Math.max keeps each side at least one pixel.
                int w = Math.max(1, (int) (current.getWidth() * scale));
                int h = Math.max(1, (int) (current.getHeight() * scale));
                current = Bitmap.createScaledBitmap(current, w, h, true);
            }
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Base64（可带 "data:image/...;base64," 前缀）转图片，解不出时 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        String data = base64;
        // "data:image/png;base64,AAAA" keeps only "AAAA"; a string without the marker is decoded
        // whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
