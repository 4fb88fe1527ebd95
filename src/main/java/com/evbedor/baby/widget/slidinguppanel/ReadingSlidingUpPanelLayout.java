/*
 * Hosts two children: the first is the content and the second is a panel that the ViewDragHelper
 * moves vertically between a collapsed top, an optional anchor and an expanded top. The panel's
 * place is kept as slideOffset, a fraction of slideRange; computePanelTopPosition and
 * computeSlideOffset convert it to and from a pixel top. Touches go through dispatchTouchEvent,
 * onInterceptTouchEvent and onTouchEvent into the helper, while setPanelState and the drag-view
 * click start smooth settles that computeScroll advances frame by frame. Each position change
 * passes through onPanelDragged as DRAGGING, and the state is fixed when the helper goes idle.
 * Until the first layout after attach, a height change or a new anchor (firstLayout), a requested
 * state is only recorded and onLayout places the panel from it.
 */
package com.evbedor.baby.widget.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.evbedor.baby.R;

/**
 * 阅读页的上拉抽屉：第一个子 View 为正文，第二个为可上拉的面板。面板收起时露出 panelHeight，
 * 可停在锚点（anchorPoint，滑动范围的比例）、展开或隐藏；拖动与停靠都回调 PanelSlideListener，
 * 停稳后把面板头部以下露出的高度交给 ViewChangeListener
 */
public class ReadingSlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING is only ever set internally while the panel moves; setPanelState ignores it.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        /**
         * @param slideOffset 0 collapsed .. 1 expanded
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Also fires for DRAGGING, which is entered at the first position change of every drag or
         * settle.
         */
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * PanelSlideListener with empty methods.
     */
    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    /**
     * Told, once the panel has settled, how much height the panel shows below its head.
     */
    public interface ViewChangeListener {
        /**
         * Receives the panel's visible height above the layout bottom minus panelHeight, clamped
         * at 0, so a collapsed panel reports 0.
         */
        void setViewHeight(int height);
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final int DEFAULT_FADE_COLOR = 0x99000000;
    /**
     * In dp per second; the constructor multiplies it by the display density.
     */
    private static final float DEFAULT_MIN_FLING_VELOCITY = 400;

    private final ViewDragHelper dragHelper;
    private final Paint coveredFadePaint = new Paint();
    private final ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();

    private int panelHeight;
    private int coveredFadeColor;
    /**
     * Fraction of slideRange where the panel anchors; at 1 the anchor and the expanded positions
     * coincide.
     */
    private float anchorPoint = 1.f;
    private boolean overlayContent;
    private int dragViewResId = -1;
    private int scrollableViewResId = -1;

    private View mainView;
    private View slideableView;
    private View dragView;
    private View scrollableView;

    private PanelState slideState = PanelState.COLLAPSED;
    private PanelState lastNotDraggingSlideState = PanelState.COLLAPSED;
    /**
     * 0 at the collapsed top and 1 at the expanded top; negative only when the panel lies below
     * the collapsed top, as for HIDDEN.
     */
    private float slideOffset;
    /**
     * Panel measured height minus panelHeight, refreshed in every onMeasure; 0 makes
     * computeSlideOffset return 0.
     */
    private int slideRange;
    private boolean touchEnabled = true;
    /**
     * While true, onLayout places the panel from slideState rather than from the current
     * slideOffset, and notifyViewHeight stays silent.
     */
    private boolean firstLayout = true;
    /**
     * Set when a gesture starts outside the drag view or turns horizontal; tryCaptureView then
     * refuses the panel and dispatchTouchEvent passes the rest of the gesture straight through.
     */
    private boolean isUnableToDrag;
    private float initialMotionX;
    private float initialMotionY;
    private float prevMotionY;
    /**
     * Set in dispatchTouchEvent while the scrollable child should get the move;
     * onInterceptTouchEvent then stops intercepting.
     */
    private boolean isScrollableViewHandlingTouch;

    private PanelSlideListener panelSlideListener;
    private ViewChangeListener viewChangeListener;

    public ReadingSlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public ReadingSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 68 dp at density 2.0 gives 136.5, stored as 136.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        coveredFadeColor = DEFAULT_FADE_COLOR;
        float minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
            panelHeight = ta.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            coveredFadeColor = ta.getColor(R.styleable.SlidingUpPanelLayout_umanoFadeColor, coveredFadeColor);
            minFlingVelocity = ta.getInt(R.styleable.SlidingUpPanelLayout_umanoFlingVelocity, (int) minFlingVelocity);
            dragViewResId = ta.getResourceId(R.styleable.SlidingUpPanelLayout_umanoDragView, -1);
            scrollableViewResId = ta.getResourceId(R.styleable.SlidingUpPanelLayout_umanoScrollableView, -1);
            overlayContent = ta.getBoolean(R.styleable.SlidingUpPanelLayout_umanoOverlay, false);
            anchorPoint = ta.getFloat(R.styleable.SlidingUpPanelLayout_umanoAnchorPoint, 1.0f);
            int initial = ta.getInt(R.styleable.SlidingUpPanelLayout_umanoInitialState, PanelState.COLLAPSED.ordinal());
            // Clamps the attribute into the enum's index range, so -1 becomes EXPANDED and any
            // value past the end becomes DRAGGING.
            slideState = PanelState.values()[Math.max(0, Math.min(initial, PanelState.values().length - 1))];
            ta.recycle();
        }
        setWillNotDraw(false);
        // Sensitivity 0.5 makes the helper's touch slop larger than the default.
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
        dragHelper.setMinVelocity(minFlingVelocity * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so the ids can resolve to children; with no drag view id, onMeasure
        // later uses the panel itself.
        if (dragViewResId != -1) setDragView(findViewById(dragViewResId));
        if (scrollableViewResId != -1) scrollableView = findViewById(scrollableViewResId);
    }

    private void setDragView(View view) {
        dragView = view;
        if (dragView != null) {
            dragView.setClickable(true);
            dragView.setFocusable(false);
            dragView.setFocusableInTouchMode(false);
            // A click opens a panel that is collapsed or hidden (to the anchor when anchorPoint is
            // below 1, else expanded) and collapses one that is expanded or anchored.
            dragView.setOnClickListener(v -> {
                if (!isEnabled() || !touchEnabled) return;
                if (slideState != PanelState.EXPANDED && slideState != PanelState.ANCHORED) {
                    setPanelState(anchorPoint < 1.0f ? PanelState.ANCHORED : PanelState.EXPANDED);
                } else {
                    setPanelState(PanelState.COLLAPSED);
                }
            });
        }
    }

    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
        requestLayout();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPanelHeight(int height) {
        if (panelHeight == height) return;
        panelHeight = height;
        if (!firstLayout) requestLayout();
        // Moves a collapsed panel to the new collapsed top, which depends on panelHeight.
        if (slideState == PanelState.COLLAPSED) {
            smoothSlideTo(0);
            invalidate();
        }
    }

    /**
     * @param anchorPoint 0..1 of the slide range; 1 = no anchor (anchoring expands)
     */
    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1] are silently ignored; a valid one forces the next layout to
        // re-place the panel from slideState.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
            firstLayout = true;
            requestLayout();
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Only one listener: a new one replaces the last.
     */
    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public PanelState getPanelState() {
        return slideState;
    }

    public void setPanelState(PanelState state) {
        // Ends any running settle before the checks below, so a new request is not blocked by a
        // panel still in motion.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
            dragHelper.abort();
        }
        if (state == null || state == PanelState.DRAGGING) return;
        if (!isEnabled() || (!firstLayout && slideableView == null) || state == slideState
                || slideState == PanelState.DRAGGING) return;
        // Before the first layout there are no measured sizes yet, so only the state is stored and
        // onLayout turns it into a position.
        if (firstLayout) {
            setPanelStateInternal(state);
        } else {
            // A hidden panel is made visible again before it slides back into view.
            if (slideState == PanelState.HIDDEN) {
                slideableView.setVisibility(View.VISIBLE);
                requestLayout();
            }
            switch (state) {
                case ANCHORED:
                    smoothSlideTo(anchorPoint);
                    break;
                case COLLAPSED:
                    smoothSlideTo(0);
                    break;
                case EXPANDED:
                    smoothSlideTo(1.0f);
                    break;
                case HIDDEN:
                    // One panelHeight below the collapsed top, so even the panel head leaves the
                    // bottom; e.g. collapsed top 864 and panelHeight 136 give 1000, which
                    // computeSlideOffset maps to about -0.227 with slideRange 600.
                    int newTop = computePanelTopPosition(0.0f) + panelHeight;
                    smoothSlideTo(computeSlideOffset(newTop));
                    break;
            }
        }
    }

    /**
     * For settled states, records the last non-dragging state, tells the listener, and reports the
     * new visible height.
     */
    private void setPanelStateInternal(PanelState state) {
        if (slideState == state) return;
        PanelState oldState = slideState;
        slideState = state;
        if (state != PanelState.DRAGGING) lastNotDraggingSlideState = state;
        if (panelSlideListener != null) panelSlideListener.onPanelStateChanged(slideableView, oldState, state);
        if (state != PanelState.DRAGGING) notifyViewHeight();
    }

    private void notifyViewHeight() {
        if (viewChangeListener == null || slideableView == null || firstLayout) return;
        // Space from the panel top to the padded bottom; e.g. height 1000, top 564 and panelHeight
        // 136 give 436 - 136 = 300.
        int visible = getMeasuredHeight() - getPaddingBottom() - slideableView.getTop();
        viewChangeListener.setViewHeight(Math.max(0, visible - panelHeight));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach, detach and a height change all reset firstLayout so the next layout recomputes
        // the panel place from the state.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        firstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The children are re-read on every measure, so the layout relies on child order: content
        // first, panel second.
        mainView = getChildAt(0);
        slideableView = getChildAt(1);
        if (dragView == null) setDragView(slideableView);
        // A panel hidden from outside by visibility is treated as HIDDEN, which also lets the
        // content use the full height.
        if (slideableView != null && slideableView.getVisibility() != VISIBLE) {
            slideState = PanelState.HIDDEN;
        }
        int layoutHeight = heightSize - getPaddingTop() - getPaddingBottom();
        int layoutWidth = widthSize - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A gone content view is skipped, but a gone panel is still measured so slideRange
            // stays defined.
            if (child.getVisibility() == GONE && i == 0) continue;
            int height = layoutHeight;
            // Unless overlayContent is set, the content ends above the collapsed panel head
            // instead of running under it.
            if (child == mainView && !overlayContent && slideState != PanelState.HIDDEN) {
                height -= panelHeight;
            }
            int childWidthSpec = lp.width == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(lp.width == LayoutParams.MATCH_PARENT ? layoutWidth : lp.width, MeasureSpec.EXACTLY);
            int childHeightSpec = lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(lp.height == LayoutParams.MATCH_PARENT ? height : lp.height, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
            if (child == slideableView) {
                // E.g. a panel measured at 736 with panelHeight 136 gives a slideRange of 600
                // pixels.
                slideRange = slideableView.getMeasuredHeight() - panelHeight;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // Only here does a stored state become a slideOffset; later layouts keep whatever offset
        // the drags left.
        if (firstLayout) {
            switch (slideState) {
                case EXPANDED:
                    slideOffset = 1.0f;
                    break;
                case ANCHORED:
                    slideOffset = anchorPoint;
                    break;
                case HIDDEN:
                    int newTop = computePanelTopPosition(0.0f) + panelHeight;
                    slideOffset = computeSlideOffset(newTop);
                    break;
                default:
                    slideOffset = 0.f;
                    break;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // On the first layout, gone children are not laid out at all; later, only a gone
            // content view is skipped.
            if (child.getVisibility() == GONE && (i == 0 || firstLayout)) continue;
            int childHeight = child.getMeasuredHeight();
            int childTop = paddingTop;
            if (child == slideableView) {
                childTop = computePanelTopPosition(slideOffset);
            }
            child.layout(paddingLeft, childTop, paddingLeft + child.getMeasuredWidth(), childTop + childHeight);
        }
        // firstLayout must be cleared before notifyViewHeight, which returns early while it is
        // still true.
        boolean wasFirst = firstLayout;
        firstLayout = false;
        if (wasFirst) notifyViewHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a height change matters, since positions depend only on the vertical size.
        if (h != oldh) firstLayout = true;
    }

    /**
     * E.g. height 1000, no bottom padding, panelHeight 136, slideRange 600 and offset 0.5 give
     * 1000 - 136 - 300 = 564.
     */
    private int computePanelTopPosition(float offset) {
        int slidePixelOffset = (int) (offset * slideRange);
        return getMeasuredHeight() - getPaddingBottom() - panelHeight - slidePixelOffset;
    }

    /**
     * Inverse of computePanelTopPosition: with the numbers above, top 564 gives (864 - 564) / 600
     * = 0.5.
     */
    private float computeSlideOffset(int topPosition) {
        int topBoundCollapsed = computePanelTopPosition(0);
        return slideRange == 0 ? 0 : (float) (topBoundCollapsed - topPosition) / slideRange;
    }

    private boolean smoothSlideTo(float offset) {
        if (!isEnabled() || slideableView == null) return false;
        int panelTop = computePanelTopPosition(offset);
        // The helper returns false when the panel is already at the target, and then nothing is
        // scheduled.
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), panelTop)) {
            // Clears INVISIBLE, as left on a hidden panel, so the moving panel can be seen.
            setAllChildrenVisible();
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    private void setAllChildrenVisible() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == INVISIBLE) child.setVisibility(VISIBLE);
        }
    }

    @Override
    public void computeScroll() {
        // Called on each animation frame; each step that keeps settling schedules the next frame,
        // and disabling the view stops it.
        if (dragHelper.continueSettling(true)) {
            if (!isEnabled()) {
                dragHelper.abort();
                return;
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onPanelDragged(int newTop) {
        // Runs for finger drags and for settles alike, since the helper reports each move through
        // onViewPositionChanged.
        if (slideState != PanelState.DRAGGING) lastNotDraggingSlideState = slideState;
        setPanelStateInternal(PanelState.DRAGGING);
        slideOffset = computeSlideOffset(newTop);
        if (panelSlideListener != null) panelSlideListener.onPanelSlide(slideableView, slideOffset);
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Darkens the content above the panel top in step with slideOffset; negative offsets draw
        // nothing.
        if (child == mainView && slideableView != null && coveredFadeColor != 0 && slideOffset > 0) {
            // E.g. the default alpha 0x99 (153) at slideOffset 0.5 gives alpha 76 over the same
            // RGB.
            int baseAlpha = (coveredFadeColor & 0xff000000) >>> 24;
            int imag = (int) (baseAlpha * slideOffset);
            coveredFadePaint.setColor(imag << 24 | (coveredFadeColor & 0xffffff));
            canvas.drawRect(0, 0, getWidth(), slideableView.getTop(), coveredFadePaint);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the scrollable child is handling the move, the helper is stopped and the event
        // goes to the children.
        if (isScrollableViewHandlingTouch || !isEnabled() || !touchEnabled) {
            dragHelper.abort();
            return false;
        }
        int action = ev.getActionMasked();
        float x = ev.getX();
        float y = ev.getY();
        float adx = Math.abs(x - initialMotionX);
        float ady = Math.abs(y - initialMotionY);
        int dragSlop = dragHelper.getTouchSlop();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isUnableToDrag = false;
                initialMotionX = x;
                initialMotionY = y;
                // A press outside the drag view marks the whole gesture as not draggable.
                if (!isViewUnder(dragView, (int) x, (int) y)) {
                    dragHelper.cancel();
                    isUnableToDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop that is more horizontal than vertical gives the gesture up
                // to the children.
                if (ady > dragSlop && adx > ady) {
                    dragHelper.cancel();
                    isUnableToDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Finishing an ongoing drag here lets the helper release the panel and start its
                // settle.
                if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                    dragHelper.processTouchEvent(ev);
                    return true;
                }
                break;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !touchEnabled) {
            return super.onTouchEvent(ev);
        }
        // An exception from the helper leaves the event unhandled instead of propagating.
        try {
            dragHelper.processTouchEvent(ev);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // After a gesture was ruled out, its later events bypass the panel logic until the next
        // press.
        if (!isEnabled() || !touchEnabled || (isUnableToDrag && action != MotionEvent.ACTION_DOWN)) {
            dragHelper.abort();
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            isScrollableViewHandlingTouch = false;
            prevMotionY = y;
        } else if (action == MotionEvent.ACTION_MOVE && scrollableView != null) {
            float dy = y - prevMotionY;
            prevMotionY = y;
            // Only a gesture that began over the scrollable child can hand moves to it.
            if (!isViewUnder(scrollableView, (int) initialMotionX, (int) initialMotionY)) {
                return super.dispatchTouchEvent(ev);
            }
            // an expanded panel leaves the drag to its list while the list can still scroll up
            if (dy > 0 && scrollableViewHelper.getScrollableViewScrollPosition(scrollableView, true) > 0) {
                isScrollableViewHandlingTouch = true;
                return super.dispatchTouchEvent(ev);
            }
            // A finger moving up over a fully expanded panel scrolls the child instead of the
            // panel.
            if (dy < 0 && slideOffset >= 1.0f) {
                isScrollableViewHandlingTouch = true;
                return super.dispatchTouchEvent(ev);
            }
            // Neither case holds, so the panel may take the move again.
            isScrollableViewHandlingTouch = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Converts the layout-relative point into screen coordinates and compares it with the view's
     * screen rectangle, right and bottom edges excluded.
     */
    private boolean isViewUnder(View view, int x, int y) {
        if (view == null) return false;
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + x;
        int screenY = parentLocation[1] + y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth()
                && screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the panel can be captured, and never during a gesture already ruled out.
            return !isUnableToDrag && child == slideableView;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Waits for idle, then classifies the resting offset; e.g. 0.5 with anchor 0.5 becomes
            // ANCHORED, and only exact 1 or 0 count as expanded or collapsed.
            if (dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) return;
            slideOffset = computeSlideOffset(slideableView.getTop());
            if (slideOffset == 1) {
                setPanelStateInternal(PanelState.EXPANDED);
            } else if (slideOffset == 0) {
                setPanelStateInternal(PanelState.COLLAPSED);
            } else if (slideOffset < 0) {
                setPanelStateInternal(PanelState.HIDDEN);
                slideableView.setVisibility(View.INVISIBLE);
            } else {
                setPanelStateInternal(PanelState.ANCHORED);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onPanelDragged(top);
            invalidate();
        }

        /**
         * Velocities under the helper's minimum arrive as zero and fall through to the position
         * rules.
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // y velocity upwards is negative
            float direction = -yvel;
            int target;
            // With anchor 0.5, an upward fling at 0.3 stops at the anchor and one at 0.7 expands;
            // a downward fling at 0.7 goes to the anchor and one at 0.3 collapses.
            if (direction > 0 && slideOffset <= anchorPoint) {
                target = computePanelTopPosition(anchorPoint);
            } else if (direction > 0 && slideOffset > anchorPoint) {
                target = computePanelTopPosition(1.0f);
            } else if (direction < 0 && slideOffset >= anchorPoint) {
                target = computePanelTopPosition(anchorPoint);
            } else if (direction < 0 && slideOffset < anchorPoint) {
                target = computePanelTopPosition(0.0f);
            } else if (slideOffset >= (1.f + anchorPoint) / 2) {
                target = computePanelTopPosition(1.0f);
            } else if (slideOffset >= anchorPoint / 2) {
                target = computePanelTopPosition(anchorPoint);
            } else {
                target = computePanelTopPosition(0.0f);
            }
            // The settle continues through computeScroll, and its position changes keep flowing
            // into onPanelDragged.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A nonzero range lets the helper capture the panel once a vertical move passes its
            // slop.
            return slideRange;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps finger drags between the expanded and collapsed tops, e.g. 264 to 864 with the
            // numbers above.
            int collapsedTop = computePanelTopPosition(0.f);
            int expandedTop = computePanelTopPosition(1.0f);
            return Math.min(Math.max(top, expandedTop), collapsedTop);
        }
    }
}
