/*
 * Draws a short text run with a number bubble placed above it. It is a ReplacementSpan whose size
 * and text color come from a target TextView and a score. The constructor picks one of three color
 * resources and bubble drawables by thresholds at 60 and 90, and renders the number into a
 * fixed-size bitmap. It measures a reference text height and lays out the full text in a
 * StaticLayout. getSize and draw then use that layout's line count and line ranges to reserve
 * vertical room and to stack each bubble above its own line.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

public class NumberIconSpan extends ReplacementSpan {
    private final Drawable icon;
    private final TextPaint textPaint;
    private final StaticLayout staticLayout;
    private final int textHeight;
    private final static String TAG = "NumberIconSpan";

    private final int iconWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 23);
    private final int iconHeight = DensityUtil.dip2px(BaseApplication.getInstance(), 20);


    public NumberIconSpan(Context context, String text, TextView textView, int number, int measuredWidth) {
        // 创建带数字的图标
        icon = createNumberIcon(context, number);
        icon.setBounds(0, 0, iconWidth, iconHeight);

        // 设置文本画笔
        textPaint = new TextPaint();
        // There are three bands. Below 60 uses the first color, 60 to 89 uses the second, and 90
        // or more uses the third. For example, 75 picks the second color and the matching bubble.
        if (number < 60) {
            textPaint.setColor(context.getColor(R.color.red_neutral));
        } else if (number < 90) {
            textPaint.setColor(context.getColor(R.color.skin_text_color_1));
        } else {
            textPaint.setColor(context.getColor(R.color.green_neutral));
        }

        textPaint.setTextSize(textView.getTextSize());
        textPaint.setStyle(textView.getPaint().getStyle());
        textPaint.setTypeface(textView.getPaint().getTypeface());
        // 计算文本高度
        Rect textRect = new Rect();
        // The bounds of a string of letters and punctuation give a height that covers both
        // ascenders and descenders. Every line uses this height, whatever characters the span
        // contains.
        textPaint.getTextBounds("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ,.?'\";:", 0, 59, textRect);
        textHeight = textRect.bottom - textRect.top;

        // 创建StaticLayout
        staticLayout = new StaticLayout(text,
                textPaint,
                measuredWidth,
                Layout.Alignment.ALIGN_NORMAL,
                0f, // 行间距乘数
                0f, // 行间距增量
                false);
    }

    /**
     * Draws the bubble image with the number centered on it into a fresh ARGB_8888 bitmap of
     * exactly iconWidth by iconHeight pixels.
     */
    private Drawable createNumberIcon(Context context, int number) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = iconWidth;
        options.outHeight = iconHeight;

        Bitmap originalBitmap;
        if (number < 60) {
            // 加载红色图标
            originalBitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_point_bubble_red,
                    options);
        } else if (number < 90) {
            // 黑色
            originalBitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_point_bubble_black,
                    options);
        } else {
            // 加载绿色图标
            originalBitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    R.drawable.ic_point_bubble_green,
                    options);
        }

        // 计算缩放比例
        float scaleWidth = (float) iconWidth / originalBitmap.getWidth();
        float scaleHeight = (float) iconHeight / originalBitmap.getHeight();
        // Taking the smaller ratio keeps the aspect ratio and fits the image inside the icon box.
        // For example, a 100x100 image in a 69x60 box gives ratios 0.69 and 0.6, so it is scaled
        // to 60x60. It is drawn at the top-left, leaving 9 px empty on the right.
        float scale = Math.min(scaleWidth, scaleHeight);

        // 创建缩放后的 Bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                (int)(originalBitmap.getWidth() * scale),
                (int)(originalBitmap.getHeight() * scale),
                true);

        // 创建最终Bitmap
        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 绘制缩放后的Bitmap
        canvas.drawBitmap(scaledBitmap, 0, 0, null);

        // 绘制数字
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtil.dip2px(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);

        String numberStr = String.valueOf(number);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the average of ascent, which is negative, and descent puts the baseline
        // where the glyphs center on iconHeight/2. The 5 px below then moves the number up from
        // that center.
        float textCenterVertical = iconHeight / 2f - (fm.ascent + fm.descent) / 2f;

        float textY = textCenterVertical - 5;
        canvas.drawText(numberStr, iconWidth / 2f, textY, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        // Only the line height is changed, to the reference text height plus 10 px for each
        // StaticLayout line. The width returned is measured with the paint the host passes in, not
        // with textPaint.
        if (fm != null) {
            // 设置行高
            fm.top = 0;
            fm.bottom = (textHeight + 10) * staticLayout.getLineCount();
        }
        // 返回文本宽度
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        // 查找当前span在哪一行
        int currentLine = 0;
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            if (start >= staticLayout.getLineStart(i) &&
                    end <= staticLayout.getLineEnd(i)) {
                currentLine = i;
                break;
            }
        }

        // 计算图标位置（在当前行上方）
        float iconX = Math.max(0, x  + (textPaint.measureText(text, start, end) - iconWidth) / 2f);
        float iconY = currentLine * (iconHeight + textHeight + (textHeight / 4f));

        Log.d(TAG, String.format("Drawing icon at [%.1f,%.1f] for text '%s' (textY=%d)",
                iconX, iconY, text.subSequence(start, end), y));

        // 绘制图标
        int saveCount = canvas.save();
        try {
            canvas.translate(iconX, iconY);
            icon.draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }

        // 绘制文本（在图标下方）
        float textY = iconY + iconHeight + textHeight - (textHeight / 4f);
        canvas.drawText(text, start, end,
                x, textY,
                textPaint);
    }
}
