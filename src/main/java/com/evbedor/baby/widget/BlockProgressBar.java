/*
 * Draws a rounded bar split into max blocks. Each filled block is colored green or red from a bit
 * mask, and the block at currentPosition gets a highlight color. The setters clamp their values to
 * 0..max and request a redraw through postInvalidate when progress or position changes. onDraw
 * then paints the translucent background and overlapping lines for blocks 1 up to the larger of
 * progress and currentPosition.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;

public class BlockProgressBar extends View {

    // 进度条进度，默认0-10
    private int progress = 0;
    private int max = 10;
    /**
     * Bit i-1 set means block i is drawn green; a clear bit means red.
     */
    private int blockInfo = 0;
    // 当前位置
    public int currentPosition = 0;

    private int progressGreenColor, progressRedColor, currentColor, progressBackgroundColor;
    private Paint paint;

    public BlockProgressBar(Context context) {
        this(context, null);
    }

    public BlockProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlockProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressRedColor = ContextCompat.getColor(context,R.color.red_light);
        progressGreenColor = ContextCompat.getColor(context,R.color.green_neutral);
        currentColor = ContextCompat.getColor(context,R.color.skin_background_inner);
        progressBackgroundColor = context.getColor(R.color.green_neutral_transparent);//背景
        // Stroke style with round caps, with the width set to the full view height in onDraw,
        // makes each line a pill shape.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);//设置线形
        paint.setAntiAlias(true);
    }

    public void setProgressAndBlock(int p,int block) {
        if (p<0) {
            p=0;
        }

        if (p>max) {
            p=max;
        }

        if (blockInfo!=block) {
            blockInfo = block;
        }

        // A change of block alone does not request a redraw, so a new mask appears at the next
        // invalidation.
        if (progress != p) {
            progress = p;
            postInvalidate();
        }
    }


    public void setCurrentPosition(int int_динамическая_позиция) {
        if (int_динамическая_позиция<0) {
            int_динамическая_позиция=0;
        }

        if (int_динамическая_позиция>max) {
            int_динамическая_позиция=max;
        }

        if (currentPosition != int_динамическая_позиция) {
            currentPosition = int_динамическая_позиция;
            postInvalidate();
        }
    }

    /**
     * Changing max neither re-clamps progress and position nor triggers a redraw.
     */
    public void setMax(int m) {
        if (max!=m)
            max=m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //得到画图区域宽度
        int bgLength = getWidth();

        //得到画图区域高度
        int barheight = getHeight();

        //y轴绘制中心点
        int pY = barheight / 2;

        //绘制起始X点坐标
        int pXstart = barheight / 2;

        //绘制结束点坐标
        int pXEnd = bgLength - barheight / 2;

        //设置绘制背景颜色，圆角，半透明
        paint.setColor(progressBackgroundColor);

        //设置线宽
        paint.setStrokeWidth(barheight);

        //绘制
        canvas.drawLine(pXstart * 2, pY, pXEnd, pY, paint);

        float one = 1f * pY/max;

        //从进度和当前位置中较大的一个开始绘制
        int drawCount = progress > currentPosition ? progress : currentPosition;

        // Each line runs from the left start to a block's end. They are drawn from the longest
        // down, so every shorter line paints over the previous one and leaves only block i's tail
        // in its own color.
        for (int i = drawCount; i >0; i--) {
            if (i==currentPosition){
                paint.setColor(currentColor);
            }else {
                if ((blockInfo & 1 << (i - 1))>0){
                    paint.setColor(progressGreenColor);
                }else {
                    paint.setColor(progressRedColor);
                }
            }

            //计算距离中心的偏移量
            float offset = one*(max-i);

            // Example: width 500, height 20 and max 10 give pY 10 and one 1. Block 10 ends at 480
            // + 10 - 0 = 490, which is pXEnd, block 5 at 240 + 10 - 5 = 245, and block 1 at 48 +
            // 10 - 9 = 49.
            float position = (pXEnd - pXstart) * (i * 1f / max) + pY - offset;

            if (i==1)
                canvas.drawLine(pY, pY, position, pY, paint);
            else
                canvas.drawLine(pXstart + 1, pY, position, pY, paint);
        }

    }
}
