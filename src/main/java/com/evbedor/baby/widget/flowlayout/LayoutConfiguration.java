/*
 * Reads the FlowLayout styled attributes once in the constructor and passes each value through its
 * setter, so stored values are always normalized. Orientation and layout direction collapse to one
 * of two allowed values, the default weight is clamped to be non-negative, and gravity is
 * completed per axis. Setters can also be called later and apply the same rules.
 */
package com.evbedor.baby.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evbedor.baby.R;

class LayoutConfiguration {
	private int orientation = LinearLayout.HORIZONTAL;
	private boolean debugDraw = false;
	private float weightDefault = 0.0f;
	private int gravity = Gravity.TOP | Gravity.LEFT;
	private int layoutDirection = View.LAYOUT_DIRECTION_LTR;

	// Constructor
	public LayoutConfiguration(Context c, AttributeSet attrs) {
		// Retrieve configuration
		TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		// The try/finally makes sure the TypedArray is recycled even if a read throws.
		try {
			setOrientation(a.getInteger(1,
					LinearLayout.HORIZONTAL));
			setDebugDraw(a.getBoolean(2, false));
			setWeightDefault(a.getFloat(7,
					0.0f));
			// A default of 0 carries no gravity bits, which setGravity turns into TOP|LEFT.
			setGravity(a.getInteger(
					0, 0));
			setLayoutDirection(a.getInteger(
					4,
					View.LAYOUT_DIRECTION_LTR));
		} finally {
			// release the TypedArray so that it can be reused.
			a.recycle();
		}
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		// Any other integer, including unknown values, becomes HORIZONTAL.
		if (orientation == LinearLayout.VERTICAL) {
			this.orientation = orientation;
		} else {
			// Default
			this.orientation = LinearLayout.HORIZONTAL;
		}
	}

	public boolean isDebugDraw() {
		return debugDraw;
	}

	public void setDebugDraw(boolean debugDraw) {
		this.debugDraw = debugDraw;
	}

	public float getWeightDefault() {
		return weightDefault;
	}

	public void setWeightDefault(float weightDefault) {
		// Negative input clamps to zero, for example -1.5 gives 0.0.
		this.weightDefault = Math.max(0.0f, weightDefault);
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		// Each axis is filled only when it is empty. CENTER_VERTICAL alone gets LEFT added, and
		// RIGHT alone gets TOP added.
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
			gravity |= Gravity.LEFT;// 水平默认居左
		}
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
			gravity |= Gravity.TOP;// 垂直默认居顶部
		}
		this.gravity = gravity;
	}

	public int getLayoutDirection() {
		return layoutDirection;
	}

	public void setLayoutDirection(int layoutDirection) {
		// Only RTL is kept. Any other value becomes LTR.
		if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
			this.layoutDirection = layoutDirection;
		} else {
			// Default
			this.layoutDirection = View.LAYOUT_DIRECTION_LTR;
		}
	}

}
