/*
 * Draws a video seek bar with markers at given times along the track. setVideoLength and setPoints
 * supply the total length and the QPoint list, each forcing a redraw. onDraw shifts the canvas so
 * the thumb's bottom meets the view's bottom and recenters the thumb on the track's middle. It
 * lets the seek bar draw, then paints each marker above the track with a short blue line through
 * it, and the thumb bitmap last. onMeasure keeps the measured width but sets a height that fits a
 * marker and half the thumb.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;

public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * A marker: currentLength is its position in the same unit as videoLength, and checked picks
     * the plain checked bitmap over the numbered one.
     */
    public interface QPoint {
        boolean checked();

        float currentLength();
    }

    private Bitmap thumbBitmap;
    private Bitmap pointCheckedBitmap;

    private Drawable thumb;
    private Rect thumbBounds;
    private Rect progressBounds;
    private Rect newThumbBounds = new Rect();
    private int thumbHeight; //滑块高度
    /**
     * Checked marker height plus a 2 dp gap; markers are drawn with their top this far above the
     * track middle, so a checked marker ends 2 dp above the line.
     */
    private int checkedBitmapHeight;

    private Paint paintBlue;
    private int dp4;


    private float videoLength;
    private ArrayList<QPoint> points;

    /**
     * Vertical center of the progress drawable, recomputed on every draw and shared by the thumb,
     * markers and lines.
     */
    private int progressMiddle;

    public void setVideoLength(float videoLength) {
        this.videoLength = videoLength;
        invalidate();
    }
    public float getVideoLength(){return videoLength;}

    public void setPoints(ArrayList<QPoint> points) {
        this.points = points;
        invalidate();
    }

    public IndicatorSeekBar(Context context) {
        super(context);
        // Each constructor loads both bitmaps and prepares the 3 dp round-capped blue paint for
        // the marker lines; thumbHeight is the theme thumb's intrinsic height.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_player_progress_thumb);
        pointCheckedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_point_checked);

        checkedBitmapHeight = pointCheckedBitmap.getHeight() + Utils.dp2px(2);

        thumb = getThumb();
        thumbHeight = thumb.getIntrinsicHeight();

        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setStyle(Paint.Style.FILL);
        paintBlue.setStrokeWidth(Utils.dp2px(3));//设置画笔的笔刷粗细大小
        paintBlue.setStrokeCap(Paint.Cap.ROUND);//设置线帽样式
        paintBlue.setColor(ContextCompat.getColor(getContext(), R.color.blue_neutral));
        dp4 = Utils.dp2px(4);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_player_progress_thumb);
        pointCheckedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_point_checked);

        checkedBitmapHeight = pointCheckedBitmap.getHeight() + Utils.dp2px(2);

        thumb = getThumb();
        thumbHeight = thumb.getIntrinsicHeight();

        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setStyle(Paint.Style.FILL);
        paintBlue.setStrokeWidth(Utils.dp2px(3));//设置画笔的笔刷粗细大小
        paintBlue.setStrokeCap(Paint.Cap.ROUND);//设置线帽样式
        paintBlue.setColor(ContextCompat.getColor(getContext(), R.color.blue_neutral));
        dp4 = Utils.dp2px(4);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_player_progress_thumb);
        pointCheckedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_point_checked);

        checkedBitmapHeight = pointCheckedBitmap.getHeight() + Utils.dp2px(2);

        thumb = getThumb();
        thumbHeight = thumb.getIntrinsicHeight();

        paintBlue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlue.setStyle(Paint.Style.FILL);
        paintBlue.setStrokeWidth(Utils.dp2px(3));//设置画笔的笔刷粗细大小
        paintBlue.setStrokeCap(Paint.Cap.ROUND);//设置线帽样式
        paintBlue.setColor(ContextCompat.getColor(getContext(), R.color.blue_neutral));

        dp4 = Utils.dp2px(4);
    }

    /**
     * Left edge of a marker: the fraction of videoLength times the track width, plus left padding,
     * less half the checked bitmap width. With videoLength 100, currentLength 25, width 400,
     * padding 16 and a 20 px bitmap this is 100 + 16 - 10 = 106. With videoLength 0 the float
     * division gives infinity or NaN.
     */
    private float calculatePointLeft(float currentLength, float maxWidth) {
        return currentLength / videoLength * maxWidth + getPaddingLeft() - (pointCheckedBitmap.getWidth() / 2f);
    }

    private float calculateMiddle(float currentLength, float maxWidth) {
        return currentLength / videoLength * maxWidth + getPaddingLeft();
    }

    /**
     * Renders the marker layout off screen with its 1-based number, measured without limits and
     * laid out at its own size so the drawing cache has content; this runs for each unchecked
     * marker on every draw.
     */
    private Bitmap view2Bitmap(int index) {
        TextView v = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.point_uncheck, null);
        v.setText(String.valueOf(index + 1));
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        thumbBounds = thumb.getBounds();
        // Translating by the gap under the thumb pushes everything drawn afterwards to the bottom
        // of the view, leaving room above for markers.
        int offset = getHeight() - thumbBounds.bottom;
        canvas.translate(0, offset);

        progressBounds = getProgressDrawable().getBounds();
        progressMiddle = progressBounds.top + (progressBounds.bottom - progressBounds.top) / 2;

        // The thumb keeps its left and right but gets its intrinsic height centered on
        // progressMiddle before super draws it.
        newThumbBounds.set(thumbBounds.left, progressMiddle - thumbHeight / 2,
                thumbBounds.right, progressMiddle + thumbHeight / 2);
        thumb.setBounds(newThumbBounds);

        super.onDraw(canvas);
        // 画标记点
        if (points != null && !points.isEmpty()) {
            int progressStart = getPaddingLeft();
            // Track width between the paddings, the scale used by both position helpers.
            int maxWidth = getWidth() - getPaddingRight() - progressStart;
            for (int i = 0; i < points.size(); i++) {
                QPoint point = points.get(i);
                if (point.checked()) {
                    // 画已选中的点
                    canvas.drawBitmap(pointCheckedBitmap,
                            calculatePointLeft(point.currentLength(), maxWidth),
                            progressMiddle - checkedBitmapHeight, null);
                } else {
                    // 画未选中的点，带序号
                    Bitmap bitmap = view2Bitmap(i);
                    // Unchecked markers use the same left as checked ones, which comes from the
                    // checked bitmap's width, not this bitmap's.
                    canvas.drawBitmap(bitmap,
                            calculatePointLeft(point.currentLength(), maxWidth),
                            progressMiddle - checkedBitmapHeight, null);
                }
                // 画蓝色的线
                canvas.drawLine(
                        calculateMiddle(point.currentLength(), maxWidth) - dp4, progressMiddle,
                        calculateMiddle(point.currentLength(), maxWidth) + dp4, progressMiddle,
                        paintBlue);
            }
        }
        // The thumb bitmap is drawn last, over the markers, at the thumb's left plus the left
        // padding and at the thumb's top.
        canvas.drawBitmap(thumbBitmap, thumbBounds.left + getPaddingLeft(),
                thumbBounds.top, null);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height is 6 + checkedBitmapHeight + thumbHeight / 2; a 30 px checked height and a 40 px
        // thumb give 56 px.
        setMeasuredDimension(width, 6 + checkedBitmapHeight + thumbHeight / 2);
    }
}
