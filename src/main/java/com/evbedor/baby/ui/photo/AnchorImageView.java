/*
 * A PhotoView that overlays marks on rectangular anchors, given in image coordinates, and reports
 * taps on them. initData supplies the anchor list. onDraw concatenates the image matrix so that
 * the marks follow pan and zoom. Each anchor with total_score 1 gets the right icon; every other
 * anchor gets the error icon and a rounded outline, drawn thicker when its index equals the
 * selected id. Anchors are drawn only while an OnDrawAnchorListener is set. Taps are matched by
 * mapping each anchor into view coordinates. resetData, also run on detach, drops the list and the
 * draw listener.
 */
package com.evbedor.baby.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evbedor.anchor.photoview.PhotoView;
import com.evbedor.anchor.photoview.PhotoViewAttacher;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.photo.entity.AnchorEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;

public class AnchorImageView extends PhotoView implements PhotoViewAttacher.OnViewTapListener
{
	private OnAnchorClickListener onAnchorClickListener;
	private Paint clickStroke;
	private Paint showStroke;
	private ArrayList<AnchorEntity> result;
	public Drawable errorDrawable;
	public Drawable rightDrawable;
	public int drawRoundRectRadius;
	public Bitmap bm;
	private OnDrawAnchorListener onDrawAnchorListener;
	/**
	 * The value -1 selects no anchor; otherwise it is compared with AnchorEntity.index to pick the
	 * thicker stroke.
	 */
	private int currentId = -1;
	private RectF rectAnchor;
	/**
	 * Set to the ratio of x scale to y scale on the first draw that has a drawable, for example 2
	 * / 2 = 1. It is set to -1 when there is no drawable, and it is passed to the draw listener.
	 */
	float imageScale = 1;
	/**
	 * Filled once, on the first draw with a drawable. Because it then stays non-null, imageScale
	 * is not recomputed after later zooms.
	 */
	private float[] matrix;
	
	public AnchorImageView(Context context)
	{
		this(context, null);
	}
	
	public AnchorImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public AnchorImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected void init()
	{
		super.init();
		
		// One dp in pixels: the normal outline uses 1 dp and the selected outline uses 2 dp.
		int dip1 = DensityUtil.dip2px(getContext(), 1);
		
		errorDrawable = getResources().getDrawable(R.drawable.svg_match_error);
		rightDrawable = getResources().getDrawable(R.drawable.svg_match_right);
		drawRoundRectRadius = DensityUtil.dip2px(getContext(), 4);
		
		showStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		showStroke.setStrokeWidth(dip1);
		showStroke.setStyle(Paint.Style.STROKE);
		showStroke.setStrokeCap(Paint.Cap.ROUND);
		showStroke.setColor(0xFFFF3300);
		
		clickStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
		clickStroke.setStyle(Paint.Style.STROKE);
		clickStroke.setColor(0xFFFF3300);
		clickStroke.setStrokeWidth(dip1 * 2);
		clickStroke.setStrokeCap(Paint.Cap.ROUND);
		
		setOnViewTapListener(this);
	}
	
	public void initData(ArrayList<AnchorEntity> result)
	{
		this.result = result;
	}
	
	public void setCurrentSelectId(int id)
	{
		this.currentId = id;
		// postInvalidate lets the selection be changed from a thread other than the UI thread.
		postInvalidate();
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		resetData();
		super.onDetachedFromWindow();
	}
	
	public void resetData()
	{
		if (result != null)
		{
			// This is the same list object passed to initData, so the caller's list is emptied
			// too.
			result.clear();
			result = null;
		}
		if (rectAnchor != null)
		{
			rectAnchor.setEmpty();
		}
		// Without a draw listener, onDraw skips all anchor drawing until one is set again.
		onDrawAnchorListener = null;
		postInvalidate();
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		try
		{
			// An exception from the parent draw is printed, and the anchors are still drawn.
			super.onDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		canvas.save();
		Matrix imageMatrix = getImageMatrix();
		if (getDrawable() != null)
		{
			if (matrix == null)
			{
				matrix = new float[9];
				imageMatrix.getValues(matrix);
				
				imageScale = matrix[Matrix.MSCALE_X] / matrix[Matrix.MSCALE_Y];
			}
		}
		else
		{
			imageScale = -1;
		}
		// Anchor coordinates are in image pixels. Concatenating the image matrix places them on
		// the scaled and panned image.
		canvas.concat(imageMatrix);
		
		if (onDrawAnchorListener != null)
		{
			if (rectAnchor == null)
			{
				rectAnchor = new RectF();
			}
			if (result != null && result.size() > 0)
			{
				// Both icons are drawn as squares of this side length. For example, an intrinsic
				// width of 24 gives 288.
				int width = errorDrawable.getIntrinsicWidth() * 12;
				for (AnchorEntity anchorEntity : result)
				{
					// Despite its name, top holds the anchor's height. centerY becomes top +
					// (height − width) / 2, which centres the icon vertically. Example: top 100,
					// bottom 500, width 288 gives (400 − 288) / 2 + 100 = 156. The icon sits just
					// to the right of the anchor.
					float top = anchorEntity.getBottom() - anchorEntity.getTop();
					float centerY = top - width;
					centerY /= 2;
					centerY += anchorEntity.getTop();
					if (anchorEntity.total_score == 1)
					{
						rightDrawable.setBounds((int) anchorEntity.getRight(), (int) centerY, (int) (anchorEntity
								.getRight() + width), (int) centerY + width);
						rightDrawable.draw(canvas);
					}
					else
					{
						errorDrawable.setBounds((int) anchorEntity.getRight(), (int) centerY, (int) (anchorEntity
								.getRight() + width), (int) centerY + width);
						errorDrawable.draw(canvas);
						
						// rectAnchor is updated only for anchors not scored 1. For an anchor
						// scored 1, the listener receives whatever rect was last set, or an empty
						// one.
						rectAnchor.set(anchorEntity.getLeft(), anchorEntity.getTop(), anchorEntity.getRight(), anchorEntity.getBottom());
						
						if (currentId == anchorEntity.index)
						{
							canvas.drawRoundRect(rectAnchor, drawRoundRectRadius, drawRoundRectRadius, clickStroke);
						}
						else
						{
							canvas.drawRoundRect(rectAnchor, drawRoundRectRadius, drawRoundRectRadius, showStroke);
						}
					}
					
					if (onDrawAnchorListener != null)
					{
						onDrawAnchorListener.onDrawAnchor(anchorEntity, rectAnchor, canvas, imageScale);
					}
				}
			}
		}
		
		// Undoes the matrix concatenation so that later drawing uses view coordinates.
		canvas.restore();
	}
	
	@Override
	public void onViewTap(View view, float x, float y)
	{
		disposeEvent(x, y);
	}
	
	protected void disposeEvent(float x, float y)
	{
		// The x and y values are view coordinates from the tap listener.
		if (getAnchorSize() != 0)
		{
			for (AnchorEntity anchorEntity : result)
			{
				if (anchorEntity.total_score == 1)
				{
					continue;
				}
				
				RectF rectAnchor = new RectF(
					anchorEntity.getLeft(),
					anchorEntity.getTop(),
					anchorEntity.getRight(),
					anchorEntity.getBottom()
				);
				// Maps the anchor from image coordinates to view coordinates so it can be compared
				// with the tap point.
				getImageMatrix().mapRect(rectAnchor);
				
				if (rectAnchor.contains(x, y))
				{
					if (onAnchorClickListener != null)
					{
						// The click reports fixed values 1, 1 as x and y, not the tap point.
						onAnchorClickListener.onAnchorClick(anchorEntity, anchorEntity.index, 1, 1);
					}
					// The first matching anchor in list order wins, and no redraw is posted.
					return;
				}
			}
			postInvalidate();
		}
	}
	
	@Override
	public void setImageBitmap(Bitmap bm)
	{
		this.bm = bm;
		super.setImageBitmap(bm);
	}
	
	public int getAnchorSize()
	{
		if (result == null)
		{
			return 0;
		}
		return result.size();
	}
	
	public void setOnDrawAnchorListener(OnDrawAnchorListener onDrawAnchorListener, boolean isPostInvalidate)
	{
		if (this.onDrawAnchorListener != onDrawAnchorListener)
		{
			this.onDrawAnchorListener = onDrawAnchorListener;
		}
		if (isPostInvalidate)
		{
			postInvalidate();
		}
	}
	
	public void setOnAnchorClickListener(OnAnchorClickListener onAnchorClickListener)
	{
		this.onAnchorClickListener = onAnchorClickListener;
	}
	
	public interface OnAnchorClickListener
	{
		void onAnchorClick(AnchorEntity anchorEntity, int index, float x, float y);
	}
	
	public interface OnDrawAnchorListener
	{
		void onDrawAnchor(AnchorEntity anchorEntity, RectF rectf, Canvas canvas, float imageScale);
	}
}
