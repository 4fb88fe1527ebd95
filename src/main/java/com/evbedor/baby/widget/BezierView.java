/*
 * Draws five overlapping wave lines, each built from quadratic Bézier segments across the view's
 * vertical center, and scrolls them sideways while a background thread runs. onSizeChanged sets
 * the wavelength and center from the view size. onDraw rebuilds every line from the shared
 * mOffset, the per-line stroke width and amplitude arrays, and the isTop phase flag. PostThread
 * advances mOffset every 50 ms and calls postInvalidate until stop() sets the volatile isStop
 * flag. Clicks toggle start and stop, and detaching stops the thread while remembering to restart
 * it on the next attach.
 */
package com.evbedor.baby.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BezierView extends View implements View.OnClickListener {

    private Path mPath;
    private float mCenterY;
    private Paint mPaint;
    private int mWaveLength = 1000;
    private int mOffset = 150;
    /**
     * Entries at the same index in waveWidth and waveAmplitude describe one line; a negative
     * amplitude bends that line to the opposite side.
     */
    float[] waveWidth = {5f, 3f, 3f, 3f, 3f};
    float[] waveAmplitude = {1.3f, 0.8f, 0.4f, 0.1f, -0.2f};
    private float mScreenWidth;
    private float mScreenHeight;
    private int mWaveCount;
    /**
     * Side of the first segment; it is toggled when mOffset wraps, so segments keep their side
     * while the wave scrolls on.
     */
    private boolean isTop = false;
    private int lastMOffset;
    private int yOffset = 600;
    private ValueAnimator animator;
    private PostThread postThread;
    volatile boolean isStop = false;
    private boolean restartOnAttach;
    public BezierView(Context context) {
        super(context);
        initPath();
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    /**
     * 初始化画笔 路径
     */
    private void initPath() {
        mPath = new Path();
        //抗锯齿
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);

        setOnClickListener(this);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenHeight = h;
        mScreenWidth = w;

        //波长
        mWaveLength = w/3;
        // For a width of 1080 this gives 360 - 36 = 324 pixels per segment.
        mWaveLength = w / 3 - w / 3 / 10;
        mWaveCount = 4;
        mCenterY = mScreenHeight / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画每一条线
        for (int j = waveWidth.length - 1; j >= 0; j--) {
            //每条线的振幅不一样，这样就会有重合的感觉
            mPath.reset();

            mPaint.setStrokeWidth(waveWidth[j]);

            mPath.moveTo(0, mCenterY);

            //如果还是偏移0 就会纠正成偏移一个波长
            int offsetDx = mOffset == 0 ? mWaveLength : mOffset;

            //计算波形的个数
            int waveCount = (int) ((mScreenWidth - offsetDx) / mWaveLength + 2);
            //偏移回绕时翻转第一个波形的方向
            if (lastMOffset > mOffset) {
                isTop = !isTop;
            }
            boolean currentIsTop = isTop;
            // lastMOffset is updated in the first pass, so the flip happens at most once per frame
            // and the remaining lines reuse the same phase.
            lastMOffset = mOffset;

            //放到x坐标
            float dstX = offsetDx;
            //每次移动的距离
            float segmentDx = dstX;
            // Each iteration appends one segment relative to the pen position. v is 1 at the
            // screen center and 0 at both edges, so bends flatten toward the edges and their
            // control points are pulled toward the center by up to a third of the segment. A
            // full-length segment bends by 600 times the line amplitude times v, shorter ones
            // proportionally less, and the sign alternates per segment through getCurrentTop.
            for (int i = 0; i < waveCount; i++) {
                //控制点的偏移距离
                float controlDx = segmentDx / 2;
                //控制点的x坐标
                float controlX = dstX - controlDx;

                //越靠近中心越接近1
                double v = 1 - Math.pow((controlX - mScreenWidth / 2) / (mScreenWidth / 2), 2);

                //越远离中心控制点间距越大
                final double controllerDx = (1 - v) * segmentDx / 3;

                //控制点的位置位置
                float controlPoint = (float) (controlX > mScreenWidth / 2 ? controlDx - controllerDx : controlDx + controllerDx);

                //得到是否是在最上之下方
                final boolean top = getCurrentTop(i, currentIsTop);

                //控制点的y轴
                final float controllPointY = (float) (v * waveAmplitude[j] * ((top ? yOffset * segmentDx : -segmentDx * yOffset) / mWaveLength));

                //画的距离
                mPath.rQuadTo(controlPoint, controllPointY, segmentDx, 0);
                //超出屏幕宽度时截断到屏幕边缘
                dstX += mWaveLength;
                // The last segment is cut at the right edge, e.g. dstX 1200 on width 1080 shortens
                // segmentDx by 120.
                segmentDx = mWaveLength;

                if (dstX > mScreenWidth) {
                    segmentDx -= dstX - mScreenWidth;
                    dstX = mScreenWidth;
                }

            }

            canvas.drawPath(mPath, mPaint);


        }

    }

    /**
     * @param currentWaveCount 当前波形 第几个
     * @param currentIsTop   是否是在顶部
     * @return 当前波形是否是波峰
     */
    private boolean getCurrentTop(int currentWaveCount, boolean currentIsTop) {
        // Even-indexed segments take the passed-in side and odd ones the opposite; with
        // currentIsTop false, segment 0 returns false and segment 1 returns true.
        boolean isEven = currentWaveCount % 2 == 0;
        return currentIsTop ? isEven : !isEven;
    }


    /**
     * 开始
     */
    public void start() {

        // onClick and onAttachedToWindow call this only when no thread reference is held, so a
        // single PostThread is started per run.
        isStop = false;

        postThread = new PostThread();

        postThread.start();

    }

    /**
     * 停止
     */
    public void stop() {
        // The thread is not interrupted; it sees isStop after its current sleep and exits, and
        // clearing the reference lets the next click start a fresh one.
        isStop = true;

        postThread = null;
    }

    @Override
    public void onClick(View v) {
        if (postThread == null) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach && postThread == null) {
            start();
        }
        restartOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the animation was running before stopping it, so onAttachedToWindow can
        // resume it.
        restartOnAttach = postThread != null;
        if (postThread != null) {
            stop();
        }
        super.onDetachedFromWindow();
    }


    private class PostThread extends Thread{
        @Override
        public void run() {
            while (!isStop) {
                try {
                    sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each tick moves the wave 35 pixels right, and wrapping by one wavelength keeps
                // mOffset no larger than mWaveLength; for example 300 + 35 = 335 becomes 11 with a
                // wavelength of 324.
                mOffset += 35;
                if (mOffset > mWaveLength) {
                    mOffset -= mWaveLength;
                }
                // postInvalidate is used because this loop runs off the UI thread.
                postInvalidate();
            }
        }
    }
}
