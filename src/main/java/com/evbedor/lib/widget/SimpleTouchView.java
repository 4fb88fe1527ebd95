/*
 * Captures finger strokes and either draws them live or replays a stored list of strokes. While
 * touch mode is on, each gesture extends one shared Path that onDraw paints. The down point and
 * move points are recorded into a PathEntity, which is added to the list on up or cancel, and
 * integer "x,y," pairs are appended to a string buffer. With touch mode off, onDraw rebuilds a
 * path from the entity list, which setCurrentPath can replace. The paint and live path are first
 * created in onSizeChanged.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evbedor.lib.entity.PathEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SimpleTouchView extends View {

	Paint paint;

	Path path;

	private StringBuilder stringBuilder = new StringBuilder();

	private boolean autoTouch = true;

	List<PathEntity> pathEntityList = new ArrayList<>();

	PathEntity pathEntity;

	Canvas canvas;

	private final int dp4;

	private final Path drawPath;

	public SimpleTouchView(Context context) {
		this(context, null);
	}

	public SimpleTouchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleTouchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Stroke width of 4 dp is converted to pixels once and reused by both paint setups.
		dp4 = DensityUtil.dip2px(context, 4.0F);
		drawPath = new Path();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(dp4);
		paint.setStrokeCap(Paint.Cap.ROUND);

		path = new Path();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!this.autoTouch) {
			return super.onTouchEvent(event);
		}
		// Keeps parents such as scrolling containers from taking over the gesture in the middle of
		// a stroke.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				pathEntity = new PathEntity();
				pathEntity.x = event.getX();
				pathEntity.y = event.getY();
				path.moveTo(event.getX(), event.getY());
				// Coordinates are truncated to int, so a touch at (12.7, 40.2) appends "12,40,".
				stringBuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (null != pathEntity) {
					if (null == pathEntity.moveEntities) {
						pathEntity.moveEntities = new ArrayList<>();
					}
					PathEntity.MoveEntity moveEntity = new PathEntity.MoveEntity();
					moveEntity.mX = event.getX();
					moveEntity.mY = event.getY();
					pathEntity.moveEntities.add(moveEntity);
				}
				path.lineTo(event.getX(), event.getY());
				stringBuilder.append((int) event.getX()).append(",").append((int) event.getY()).append(",");
				invalidate();
				// Returns here so a move triggers a single invalidate instead of also reaching the
				// one below.
				return true;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
                // "-1,0," marks the end of a stroke in the point string
                if (stringBuilder.length() > 0){
                    stringBuilder.append("-1,0,");
                }

				// Stores the entity built since the last down, so each finished stroke adds one
				// entry.
				pathEntityList.add(pathEntity);
				// falls through
			case MotionEvent.ACTION_OUTSIDE: {
				break;
			}
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		if (this.autoTouch) {
			canvas.drawPath(path, paint);
		} else {
			if (null != pathEntityList && pathEntityList.size() > 0) {
				// Cleared each frame so strokes are rebuilt from the list rather than stacked on
				// earlier segments.
				drawPath.reset();
				for (PathEntity pathPoint : pathEntityList) {
					// Each stroke starts with a moveTo at its down point, so separate strokes are
					// not joined by lines.
					drawPath.moveTo(pathPoint.x, pathPoint.y);
					if (null != pathPoint.moveEntities && pathPoint.moveEntities.size() > 0) {
						for (PathEntity.MoveEntity movePoint : pathPoint.moveEntities) {
							drawPath.lineTo(movePoint.mX, movePoint.mY);
						}
					}
				}
				canvas.drawPath(drawPath, paint);
			}
		}
	}

	/**
	 * Returns the live buffer, so later strokes keep appending to what the caller holds.
	 */
	public StringBuilder getInnerStringBuilder() {
		return this.stringBuilder;
	}

	public void setCurrentPath(List<PathEntity> pathPoints) {
		// The given list is kept as-is; later strokes are added to it and clearState empties it.
		this.pathEntityList = pathPoints;
		postInvalidate();
	}

	public void clearState() {
		pathEntityList.clear();
		path.reset();
		if (this.stringBuilder.length() > 0) {
			stringBuilder.delete(0, stringBuilder.length());
		}
		invalidate();
	}

	public void setSmallPaintWidth() {

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(dp4);
		paint.setStrokeCap(Paint.Cap.ROUND);
		postInvalidate();
	}

	public boolean canEdit() {
		// True once at least one stroke is stored.
		return null != pathEntityList && pathEntityList.size() > 0;
	}

	public void setCanAutoDraw(boolean autoDraw) {
		// With this off, onDraw paints the stored list and touches are passed to the default
		// handling.
		this.autoTouch = autoDraw;
	}

	public List<PathEntity> getReNewPath() {
		return pathEntityList;
	}
}
