/*
 * Draws a pill-shaped on/off switch whose whole look follows one float, position, running from 0
 * (off) to 1 (on). A click flips toggleOn, moves position either over 200 ms or at once, and then
 * reports the new state to OnToggleChanged. The public setters change toggleOn and position the
 * same way but never call that listener. onDraw blends the track colour, shrinks the inner
 * off-state fill and slides the spot by position, so every value in between renders an in-between
 * frame. Every touch event is also reported to TouchStatusListener before the normal click
 * handling.
 */
package com.evbedor.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关按钮：点击切换并回调 OnToggleChanged；setToggleOn/setToggleOff 只改状态，不回调
 */
public class ToggleButton extends View {

    /**
     * Called after toggleOn has flipped and the move has started, so on equals the current
     * toggleOn.
     */
    public interface OnToggleChanged {
        void onToggle(ToggleButton toggleButton, boolean on);
    }

    /**
     * Gets the action of each touch event reaching the button.
     */
    public interface TouchStatusListener {
        /**
         * eventType is the masked action, such as MotionEvent.ACTION_DOWN, for every event,
         * including ones that do not become a click.
         */
        void onTouch(int eventType);
    }

    /**
     * 当前是否打开
     */
    public boolean toggleOn = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int onColor;
    private int offBorderColor;
    private int offColor;
    private int spotColor;
    /**
     * Inset of the inner off-state fill and of the spot from the track edge.
     */
    private float borderWidth;
    /**
     * Whether a click animates the switch.
     */
    private boolean animate;

    /**
     * 0 = off, 1 = on; the drawn position of the spot.
     */
    private float position;
    /**
     * The single running move. It is cancelled before each new move so that two animations never
     * write position at once.
     */
    private ValueAnimator animator;

    private OnToggleChanged listener;
    private TouchStatusListener touchStatusListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        onColor = a.getColor(R.styleable.ToggleButton_onColor, Color.parseColor("#4EBB7F"));
        offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, Color.parseColor("#DADBDA"));
        offColor = a.getColor(R.styleable.ToggleButton_offColor, Color.WHITE);
        spotColor = a.getColor(R.styleable.ToggleButton_spotColor, Color.WHITE);
        borderWidth = a.getDimension(R.styleable.ToggleButton_borderWidths, 2 * getResources().getDisplayMetrics().density);
        animate = a.getBoolean(R.styleable.ToggleButton_animate, true);
        toggleOn = a.getBoolean(R.styleable.ToggleButton_isDefaultOn, false);
        a.recycle();
        // The spot starts at rest on the initial state, without animation.
        position = toggleOn ? 1 : 0;
        setClickable(true);
        // The field is read on each click, so a later setAnimate call affects the following
        // clicks.
        setOnClickListener(v -> toggle(this.animate));
    }

    private void toggle(boolean animate) {
        // The state flips before the move and the callback, so the listener reads the new value.
        toggleOn = !toggleOn;
        moveTo(toggleOn, animate);
        if (listener != null) {
            listener.onToggle(this, toggleOn);
        }
    }

    /**
     * 设为给定状态（无动画、不回调）
     */
    public void setToggle(boolean on) {
        // Both branches pass false, so the change is instant.
        if (on) setToggleOn(false);
        else setToggleOff(false);
    }

    public void setToggleOn() {
        // Animated by default and, like setToggleOff(), never notifies OnToggleChanged.
        setToggleOn(true);
    }

    public void setToggleOn(boolean animate) {
        toggleOn = true;
        moveTo(true, animate);
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        moveTo(false, animate);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setTouchStatusListener(TouchStatusListener touchStatusListener) {
        this.touchStatusListener = touchStatusListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchStatusListener != null) {
            // Reported before super, and the result of super is returned unchanged, so click
            // handling is unaffected.
            touchStatusListener.onTouch(event.getActionMasked());
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(boolean on, boolean animate) {
        // A cancelled ValueAnimator leaves position where it stopped. The new animation starts
        // from there, so reversing at 0.4 glides from 0.4 back to 0.
        if (animator != null) animator.cancel();
        float target = on ? 1 : 0;
        if (!animate) {
            position = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50x30dp for wrap_content. At density 3 that is 150x90px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Padding leaves no room to draw.
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height gives the track fully round ends.
        float radius = h / 2;

        // track: off border colour blending into the on colour
        paint.setStyle(Paint.Style.FILL);
        // The track colour moves from offBorderColor to onColor as position grows. At 0.5 each
        // channel sits midway.
        paint.setColor(blend(offBorderColor, onColor, position));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // the white inside of the off state shrinks away as the switch turns on
        float inset = borderWidth;
        float scale = 1 - position;
        if (scale > 0) {
            // Example: w 100, h 60, inset 4 and position 0.25 give scale 0.75, so the inner fill
            // is 69 x 39, centred in the track.
            float innerW = (w - 2 * inset) * scale;
            float innerH = (h - 2 * inset) * scale;
            float cx = left + w / 2;
            float cy = top + h / 2;
            paint.setColor(offColor);
            rect.set(cx - innerW / 2, cy - innerH / 2, cx + innerW / 2, cy + innerH / 2);
            canvas.drawRoundRect(rect, innerH / 2, innerH / 2, paint);
        }

        // spot
        float spotRadius = radius - inset;
        // The spot centre travels from left+radius to left+w-radius. With w 100 and h 60, that is
        // left+30 at off and left+70 at on.
        float spotX = left + radius + (w - 2 * radius) * position;
        paint.setColor(spotColor);
        canvas.drawCircle(spotX, top + radius, spotRadius, paint);
        // A 1px outline in the same blended colour as the track edges the spot.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(blend(offBorderColor, onColor, position));
        canvas.drawCircle(spotX, top + radius, spotRadius, paint);
    }

    /**
     * Channels are interpolated linearly and truncated. For example, 0 to 255 at t 0.5 gives 127.
     */
    private static int blend(int from, int to, float t) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
