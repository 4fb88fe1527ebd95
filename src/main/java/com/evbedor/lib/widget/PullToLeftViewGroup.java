/*
 * Wraps exactly one RecyclerView and lets the user drag it left once the list is scrolled to its
 * end, shifting it by 40% of the finger travel. An optional hint view moves with it, and its text
 * flips when the pull passes MAX_OFFSET. On release, any other touch outside the list's original
 * span, or a non-leftward move, both views animate back to rectangles recorded during layout. A
 * release past the threshold notifies the listener.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.DensityUtil;

public class PullToLeftViewGroup extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final long ANIM_TIME = 200;
    //    拉动比例（不想让拉动的那么灵敏） 手指一滑动40个像素 内部的视图便移动16像素
    private static final float OFFSET_RADIO = .4f;
    /**
     * Static, so it is shared by all instances; setMoveViews sets it to 80dp.
     */
    private static int MAX_OFFSET;
    private View childView;
    private Rect originalRect = new Rect();

    /**
     * True while childView is laid out away from originalRect, so recoverLayout has something to
     * undo.
     */
    private boolean isMoved = false;

    /* 初始的按下坐标点 */
    private float startX;

    //滑动到的位置的提示标语
    private View mMoveView;

    private TextView moveText;

    /**
     * Whether the pull is past MAX_OFFSET; it avoids resetting the hint text on every move and
     * decides whether release fires the listener.
     */
    private boolean isMoveToPosition;

    private Rect mMoveRect;

    /**
     * From the canIsUp attribute; when true, the recorded hint rectangle is raised 30px.
     */
    private boolean isUp;

    OnPullToLeftListener mOnPullToLeftListener;

    public void setOnPullToLeftListener(OnPullToLeftListener onPullToLeftListener) {
        mOnPullToLeftListener = onPullToLeftListener;
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PullToLeftViewGroup);

        isUp = ta.getBoolean(R.styleable.PullToLeftViewGroup_canIsUp, false);
        ta.recycle();
    }

    public PullToLeftViewGroup(Context context) {
        this(context, null);
    }

    public PullToLeftViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Relies on onFinishInflate having found the RecyclerView; this rectangle is the rest
        // position every drag is measured from and restored to.
        originalRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
        if (mMoveView != null) {
            mMoveView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed on its first call, so the hint rectangle is captured once per layout
                    // pass that registered it.
                    v.removeOnLayoutChangeListener(this);
                    mMoveRect = new Rect();
                    if (isUp) {
                        mMoveRect.set(v.getLeft(), v.getTop() - 30, v.getRight(), v.getBottom());
                    } else {
                        mMoveRect.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    }
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        // Inflation fails if the children hold no RecyclerView or more than one.
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    if (childView != null) {
                        throw new RuntimeException("只能存在一个RecyclerView");
                    }
                    childView = getChildAt(i);
                }
            }
        }
        if (childView == null) {
            throw new RuntimeException("子容器中必须有一个RecyclerView");
        }
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        super.onFinishInflate();
    }

    @Override
    public void onGlobalLayout() {
        // One extra layout pass after the first global layout, so onLayout records the settled
        // positions; the listener then unregisters itself.
        requestLayout();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setMoveViews(View moveViews) {
        mMoveView = moveViews;
        // The hint view must contain R.id.move_text_view, since drags set its text; requestLayout
        // makes onLayout register the listener that records mMoveRect.
        moveText = mMoveView.findViewById(R.id.move_text_view);
        MAX_OFFSET = DensityUtil.dip2px(mMoveView.getContext(), 80);
        requestLayout();
    }

    /**
     * 回到初始位置
     */
    private void recoverLayout() {
        if (!isMoved) {
            return;
        }

        if (mMoveView != null && mMoveRect != null) {
            // Starts at the current offset and glides to 0. For example, a list whose right edge
            // is 1000 against an original 1080 gets fromX -80. Meanwhile layout() snaps the view
            // home at once.
            TranslateAnimation moveAnim = new TranslateAnimation(mMoveView.getRight() - mMoveRect.right, 0, 0, 0);
            moveAnim.setDuration(ANIM_TIME);
            mMoveView.startAnimation(moveAnim);
            mMoveView.layout(mMoveRect.left, mMoveRect.top, mMoveRect.right, mMoveRect.bottom);
        }

        //当前偏移到的位置
        TranslateAnimation anim = new TranslateAnimation(childView.getRight() - originalRect.right, 0, 0, 0);
        anim.setDuration(ANIM_TIME);
        childView.startAnimation(anim);
        childView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isMoved = false;
    }


    /**
     * True with no adapter. Otherwise it is true only when the last item is visible and the chosen
     * child's right edge fits within the list width. Example: first 6, last 9, 4 children gives
     * index max(3, 3) = 3. The layout manager must be a LinearLayoutManager or the cast throws.
     */
    private boolean isCanPullUp() {
        final RecyclerView.Adapter adapter = ((RecyclerView) childView).getAdapter();
        if (adapter == null) {
            return true;
        } else {
            final int adapterCount = adapter.getItemCount();
            final int lastViewPosition = ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findLastVisibleItemPosition();
            //滑动到底部
            if (lastViewPosition >= adapterCount - 1) {
                final int index = Math.max(lastViewPosition - ((LinearLayoutManager) ((RecyclerView) childView).getLayoutManager()).findFirstVisibleItemPosition(), ((RecyclerView) childView).getChildCount() - 1);

                final View childAt = ((RecyclerView) childView).getChildAt(index);
                //当前最后需要显示的view的右边距离手机边缘的距离 <=里面的view的宽度时
                return childAt != null && childAt.getRight() <= childView.getRight() - childView.getLeft();
            }
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch at or beyond the list's original left or right edge is consumed here, snapping
        // back an active drag.
        if (childView == null) {
            return super.dispatchTouchEvent(ev);
        } else if (ev.getX() >= originalRect.right || ev.getX() <= originalRect.left) {
            // 如果 拉动到最右边或者是最左边，返回恢复布局
            if (isMoved) {
                recoverLayout();
                return true;
            }
            return true;
        }

        switch (ev.getAction()) {
            // No break: DOWN falls into the MOVE case with deltaX 0, which takes the else branch
            // and reaches the children normally.
            case MotionEvent.ACTION_DOWN:
//                移动开始
                startX = ev.getX();
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (ev.getX() - startX);

                if (isCanPullUp() && deltaX < 0) {
                    //process progress by using factor
                    deltaX *= OFFSET_RADIO;
                    childView.layout(originalRect.left + deltaX, originalRect.top,
                            originalRect.right + deltaX, originalRect.bottom);
                    // Keeps ancestors from intercepting the rest of the gesture while the list is
                    // being pulled.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mMoveView != null && mMoveRect != null) {
                        // 移动到对应位置
                        boolean isMove = -deltaX >= MAX_OFFSET;
                        if (isMove && !isMoveToPosition) {
                            moveText.setText("松开滑动\n查看更多资讯");
                            isMoveToPosition = true;
                        }

                        if (!isMove && isMoveToPosition) {
                            moveText.setText("继续滑动\n查看更多资讯");
                            isMoveToPosition = false;
                        }

                        mMoveView.layout(mMoveRect.left + deltaX, mMoveRect.top,
                                mMoveRect.right + deltaX, mMoveRect.bottom);
                    }
                    //消耗掉这个事件，继续传递到childView
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    childView.dispatchTouchEvent(ev);
                    isMoved = true;
                    return true;
                } else {
                    // Re-anchors the drag, so a later leftward move is measured from where the
                    // finger turned.
                    startX = ev.getX();
                    recoverLayout();
                    isMoved = false;
                    return super.dispatchTouchEvent(ev);
                }
            case MotionEvent.ACTION_UP:
                if (isMoved) {
                    recoverLayout();
                    // isMoveToPosition is not cleared here, so the listener fires only when the
                    // last move left the pull past the threshold.
                    if (mOnPullToLeftListener != null && isMoveToPosition) {
                        mOnPullToLeftListener.onReleaseFingerToUpload();
                    }
                    return true;
                }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnPullToLeftListener {
        /**
         * 松开手指进入数据刷新
         */
        void onReleaseFingerToUpload();
    }
}
