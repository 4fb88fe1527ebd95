package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that becomes square by passing the spec of one dimension for both width and height.
 */
public class SquareLayout extends FrameLayout {

  private int mBaseDirection;

  /**
   * The dimension the square is based on. With <code>BASELINE_WIDTH</code>
   * the height follows the width, with <code>BASELINE_HEIGHT</code> the width
   * follows the height, and with <code>BASELINE_AUTO</code> the smaller of the
   * two given sizes is used.
   */
  private static final int BASELINE_AUTO = 3;
  private static final int BASELINE_WIDTH = 1;
  private static final int BASELINE_HEIGHT = 2;

  public SquareLayout(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public SquareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle, 0);
  }

  public SquareLayout(Context context, AttributeSet attrs, int defStyle, int defStyleParams) {
    super(context, attrs, defStyle, defStyleParams);
    init(context, attrs, defStyle, defStyleParams);
  }

  private void init(Context context, AttributeSet attrs, int defStyle, int defStyleParams) {
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout,
        defStyle, defStyleParams);

    // When the attribute is absent, the layout falls back to BASELINE_AUTO.
    mBaseDirection = a.getInt(R.styleable.SquareLayout_oscAccordTo, BASELINE_AUTO);
    // The TypedArray must be recycled once its values have been read.
    a.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (mBaseDirection == BASELINE_WIDTH) {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    } else if (mBaseDirection == BASELINE_HEIGHT) {
      super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    } else { // BASELINE_AUTO
      final int width = MeasureSpec.getSize(widthMeasureSpec);
      final int height = MeasureSpec.getSize(heightMeasureSpec);
      // A size of 0 means that dimension gave no limit, so the other dimension decides.
      if (height == 0) { // No height passed in, just use the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
      } else if (width == 0) { // No width passed in, just use the height.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
      } else if (width > height) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
      } else {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
      }
    }
  }
}
