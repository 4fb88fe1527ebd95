/*
 * Row of small rectangles, one per ViewPager page, where the child at activePosition uses the
 * "enable" drawable and the others use the "desable" drawable. setViewPager installs the indicator
 * as the pager's listener and first reads any earlier listener by reflection so it can receive
 * every page event. onPageSelected moves the highlight. Spacing comes from index 4 of the
 * CirclePageIndicator styleable.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

import java.lang.reflect.Field;

/**
 * Draws an indicator for the number of pages in a {@link ViewPager} it is paired
 * with.
 * 
 */
public class RectPageIndicator extends LinearLayout implements OnPageChangeListener {

	/**
	 * The fallback is passed to getDimensionPixelSize as is, so it means 5 pixels, not dp.
	 */
	public static final int DEFAULT_INDICATOR_SPACING = 5;
	// page index in the viewpager
	private int activePosition;
	/**
	 * The pager's listener from before setViewPager; it receives every forwarded event.
	 */
	private OnPageChangeListener userDefinedPageChangeListener;
	/**
	 * Used as both the left and right margin, so adjacent indicators sit twice this far apart.
	 */
	private int indicatorSpacing;

	public RectPageIndicator(Context context) {
		this(context, null);
	}

	public RectPageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RectPageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Load defaults from styled attributes
		final Theme theme = context.getTheme();
		final TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, 0, 0);
		try {
			// The attribute is read by position 4 within the styleable.
			indicatorSpacing = a.getDimensionPixelSize(4, DEFAULT_INDICATOR_SPACING);
		} finally {
			// Recycling in finally returns the TypedArray even if the read throws.
			a.recycle();
		}
		init();
	}

	private void init() {
		this.setOrientation(HORIZONTAL);
		// During construction no params are set yet, so this always assigns match-parent params
		// anchored bottom-start.
		if (!(this.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.BOTTOM | Gravity.START;
			this.setLayoutParams(params);
		}
	}

	public void setViewPager(ViewPager viewpager) {
		OnPageChangeListener previousListener = getOnPageChangeListener(viewpager);
		// Skipped when the pager already points at this indicator, which would otherwise make it
		// forward events to itself in a loop.
		if (previousListener != this) {
			userDefinedPageChangeListener = previousListener;
		}
		// The pager keeps a single listener here, hence the forwarding.
		viewpager.setOnPageChangeListener(this);
		// The row is rebuilt and the highlight starts at page 0 whatever the pager's current item
		// is; the adapter must be non-null.
		removeAllViews();
		activePosition = 0;
		addIndicator(viewpager.getAdapter().getCount());
	}

	public void addIndicator(int pages) {
		for (int i = 0; i < pages; i++) {
			ImageView view = new ImageView(getContext());
			// Each indicator is 10dp wide by 4dp tall.
			LayoutParams params = new LayoutParams(DensityUtil.dip2px(getContext(), 10),
					DensityUtil.dip2px(getContext(), 4));
			params.leftMargin = indicatorSpacing;
			params.rightMargin = indicatorSpacing;
			view.setBackgroundResource(R.drawable.indicator_rect_desable);
			addView(view, params);
		}
		// Guards zero pages, where getChildAt would return null.
		if (pages > activePosition) {
			View view = getChildAt(activePosition);
			view.setBackgroundResource(R.drawable.indicator_rect_enable);
		}
	}

	private void updateIndicator(int position) {
		try {
			// Moving from 0 to 2 resets child 0, highlights child 2 and sets activePosition to 2.
			// If the new child is missing, the exception is printed and activePosition is left
			// unchanged.
			if (activePosition != position) {
				View view = getChildAt(activePosition);
				view.setBackgroundResource(R.drawable.indicator_rect_desable);
				View v = getChildAt(position);
				v.setBackgroundResource(R.drawable.indicator_rect_enable);
				activePosition = position;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Reads the pager's existing listener via reflection so page events can be
	// forwarded to it
	private OnPageChangeListener getOnPageChangeListener(ViewPager viewpager) {
		try {
			Class<?> cls = viewpager.getClass();
			// getDeclaredField searches only the runtime class itself, so for a ViewPager subclass
			// it throws and null is returned.
			Field field = cls.getDeclaredField("mOnPageChangeListener");
			field.setAccessible(true);
			return (OnPageChangeListener) field.get(viewpager);
		} catch (Exception e) {
		}
		// A null result means no events are forwarded.
		return null;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (userDefinedPageChangeListener != null) {
			userDefinedPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The highlight is updated before the event is forwarded.
		updateIndicator(position);
		if (userDefinedPageChangeListener != null) {
			userDefinedPageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (userDefinedPageChangeListener != null) {
			userDefinedPageChangeListener.onPageScrollStateChanged(state);
		}
	}

}
