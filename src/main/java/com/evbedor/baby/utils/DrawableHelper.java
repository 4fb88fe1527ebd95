/*
 * Draws a view into a new ARGB_8888 bitmap, optionally scaled; the one-argument form uses scale 1
 * through the same path.
 */
package com.evbedor.baby.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class DrawableHelper {

    /**
     * view 当前样子的截图；未布局过的 view 先按自身内容测量布局
     */
    public static Bitmap createBitmapFromView(View view) {
        return createBitmapFromView(view, 1f);
    }

    /**
     * 按 scale 缩放的截图，如 0.7 得到 70% 宽高的图
     */
    public static Bitmap createBitmapFromView(View view, float scale) {
        // A view with no size yet is measured with UNSPECIFIED specs, so it takes its content's
        // wanted size, then laid out at 0,0.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Each side stays at least one pixel, since createBitmap rejects zero; 200x100 at 0.7
        // gives 140x70.
        int width = Math.max(1, (int) (view.getWidth() * scale));
        int height = Math.max(1, (int) (view.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is scaled to match, so the whole view fits the smaller bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
