/*
 * A square pad for handwriting strokes with two modes. In touch mode (autoTouch) each gesture
 * extends one shared Path that is drawn live. Each gesture is also recorded as a PathEntity
 * holding its start point, its move points and the view side at the time of recording, and the
 * whole-number coordinates are appended to a string builder. In replay mode, onDraw rebuilds a
 * path from pathEntityList and scales each point by the current side over the recorded side. An
 * optional guide grid is drawn under the strokes. The stroke paint and path are created in
 * onSizeChanged, so touch handling and drawing rely on that having run first.
 */
package com.evbedor.baby.widget.stroke;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.entity.PathEntity;

import java.util.ArrayList;
import java.util.List;

public class TouchView extends View {

    Paint paint;
    Path path;
    /**
     * On every touch event, init takes the previous value of now and now takes the current time.
     */
    private long init;
    private long now;
    PathEntity pathEntity;
    List<PathEntity> pathEntityList;
    private boolean drawGrid;//绘制网格
    private RectF gridRect;
    private Paint gridPaint;
    private Paint dashPaint;//虚线
    private Paint linePaint;//中间十字
    private int gridWidth;
    //画布
    Canvas canvas;
    /**
     * The side length of the square, set in onMeasure. It serves as both the grid extent and the
     * recording scale.
     */
    private int rectSize;
    private StringBuilder sbuilder;
    private boolean isRunning = true;
    private boolean start = false;
    private boolean autoTouch;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawGrid = true;
        gridRect = new RectF();
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridWidth = DensityUtil.dip2px(getContext(), 1.0f);
        sbuilder = new StringBuilder();
        autoTouch = true;
        pathEntityList = new ArrayList<>();
        TypedArray mTypedArrayParams = context.obtainStyledAttributes(attrs, R.styleable.TouchView);
        // The styled values override the defaults set above. A non-zero radius is read as dp and
        // converted to pixels.
        drawGrid = mTypedArrayParams.getBoolean(0, true);
        autoTouch = mTypedArrayParams.getBoolean(1, true);
        round_radus = mTypedArrayParams.getInteger(2, 0);
        if (round_radus != 0){
            round_radus = DensityUtil.dip2px(getContext(),round_radus);
        }
        mTypedArrayParams.recycle();
        initPaint();
    }

    private void initPaint() {
        gridPaint.setColor(Color.YELLOW);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridWidth);

        dashPaint.setColor(Color.parseColor("#E8E8E8"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.0f));
        // The diagonals are dashed, 15 px on and 15 px off.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{15, 15}, 0));

        linePaint.setColor(Color.parseColor("#E8E8E8"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.0f));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST height falls back to the width, so a wrap_content height gives a square sized
        // by the width. Width 600 with height AT_MOST 1000 gives 600, and height EXACTLY 400 gives
        // 400.
        rectSize = Math.min(widthSize, heightMode == MeasureSpec.AT_MOST ? widthSize : heightSize);
        setMeasuredDimension(rectSize, rectSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new paint and path are made on every size change, which discards any live stroke and
        // any thin width set by setSmallPaintWidth.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.dp4));
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    //测试
    private int round_radus;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!autoTouch){
            return super.onTouchEvent(event);
        }
        // This keeps parent containers from taking over the gesture partway through a stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        start = true;
        init = now;
        now = System.currentTimeMillis();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pathEntity = new PathEntity();
                // The side at recording time becomes the replay denominator for this stroke.
                pathEntity.weight = rectSize;
                pathEntity.x = event.getX();
                pathEntity.y = event.getY();
                path.moveTo(event.getX(), event.getY());
                // The builder collects "x,y," for every down and move point across all strokes
                // until clearState replaces it.
                sbuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding down still draws but is not recorded.
                if (pathEntity != null) {
                    if (pathEntity.moveEntities == null) {
                        pathEntity.moveEntities = new ArrayList<>();
                    }
                    PathEntity.MoveEntity moveEntity = new PathEntity.MoveEntity();
                    moveEntity.mX = event.getX();
                    moveEntity.mY = event.getY();
                    pathEntity.moveEntities.add(moveEntity);
                }
                path.lineTo(event.getX(), event.getY());
                sbuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
                break;
            case MotionEvent.ACTION_UP:
                // The gesture's entity is committed once, on up or on cancel.
                pathEntityList.add(pathEntity);
                break;
            case MotionEvent.ACTION_CANCEL:
                pathEntityList.add(pathEntity);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if (drawGrid) {
            if (canvas != null) {
                canvas.drawRect(gridRect, gridPaint);
            }
            if (canvas != null) {
                // The centre cross is inset by half the radius, and the dashed diagonals are inset
                // by the full radius. For a side of 600 and a radius of 40, the horizontal line
                // runs from 20 to 580 at y 300.
                canvas.drawLine(0 + round_radus / 2, rectSize / 2, rectSize - round_radus / 2, rectSize / 2, linePaint);
            }
            if (canvas != null) {
                canvas.drawLine(rectSize / 2, 0 + round_radus / 2, rectSize / 2, rectSize - round_radus / 2, linePaint);
            }
            if (canvas != null) {
                canvas.drawLine(0 + round_radus, 0 + round_radus, rectSize - round_radus, rectSize - round_radus, dashPaint);
            }
            if (canvas != null) {
                canvas.drawLine(0 + round_radus, rectSize - round_radus, rectSize - round_radus, 0 + round_radus, dashPaint);
            }
        }
        if (autoTouch){
            // Live mode draws the single path built up from touches.
            canvas.drawPath(path, paint);
        } else {
            if (pathEntityList != null && pathEntityList.size()>0){
                Path  path =  new Path();
                for (PathEntity pathEntity : pathEntityList) {
                    // The scale is the current side over the recorded side. A stroke recorded at
                    // 300 and shown at 600 doubles, so (50,80) becomes (100,160).
                    path.moveTo(pathEntity.x*(rectSize / pathEntity.weight),pathEntity.y*(rectSize / pathEntity.weight));
                    if (pathEntity.moveEntities != null && pathEntity.moveEntities.size() >0){
                        for (PathEntity.MoveEntity moveEntity : pathEntity.moveEntities) {
                            path.lineTo(moveEntity.mX*(rectSize / pathEntity.weight),moveEntity.mY*(rectSize / pathEntity.weight));
                        }
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    public StringBuilder getInnerStringBuilder() {
        return sbuilder;
    }

    public void setCurrentPath(List<PathEntity> pathEntity) {
        // The given list itself is kept, so later touches and clearState act on the caller's list.
        pathEntityList = pathEntity;
        postInvalidate();
    }

    public void clearState() {
        pathEntityList.clear();
        // The path is reset along with the list and a fresh builder, so both modes start blank.
        path.reset();
        sbuilder = new StringBuilder();
        invalidate();
    }

    public boolean isDrawGrid() {
        return drawGrid;
    }

    public void setIsDrawGrid(boolean isDrawGrid) {
        drawGrid = isDrawGrid;
        postInvalidate();
    }

    /**
     * The thinner stroke lasts only until the next onSizeChanged, which recreates the default
     * paint.
     */
    public void setSmallPaintWidth() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));
        paint.setStrokeCap(Paint.Cap.ROUND);
        postInvalidate();
    }

    public boolean canEdit() {
        return pathEntityList != null && pathEntityList.size() > 0;
    }

    public void setCanAudoDraw(boolean can) {
        // Switching modes does not invalidate the view. The change shows on the next draw.
        autoTouch = can;
    }

    public List<PathEntity> getReNewPath(){
        return  pathEntityList;
    }
}
