/*
 * A text view that reacts to touches on clickable spans while letting other taps pass through to
 * its parents. LocalLinkMovementMethod turns a touch point into a text offset; when a
 * ClickableSpan covers it, it highlights the span gray on press, calls onClick and clears the
 * highlight on release, and sets the widget's linkHit flag. onTouchEvent resets linkHit before
 * delegating, and while dontConsumeNonUrlClicks is true it returns that flag, so only touches on
 * links are reported as consumed. The flag changes only when this movement method is the one set
 * on the view.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFixTouchConsume extends AppCompatTextView {
    /**
     * When true, onTouchEvent reports a touch as handled only when it landed on a link, whatever
     * the superclass returned.
     */
    boolean dontConsumeNonUrlClicks = true;
    /**
     * Written by the movement method during super.onTouchEvent and reset at the start of every
     * event.
     */
    boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A distinct subclass lets the highlight spans added here be found and removed by class
     * without touching other background spans in the text.
     */
    static class TouchBackgroundColorSpan extends BackgroundColorSpan {

        public TouchBackgroundColorSpan(int color) {
            super(color);
        }

        protected TouchBackgroundColorSpan(Parcel src) {
            super(src);
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<TouchBackgroundColorSpan> CREATOR = new Creator<TouchBackgroundColorSpan>() {
            @Override
            public TouchBackgroundColorSpan createFromParcel(Parcel source) {
                return new TouchBackgroundColorSpan(source);
            }
            @Override
            public TouchBackgroundColorSpan[] newArray(int size) {
                return new TouchBackgroundColorSpan[size];
            }
        };
    }


    /**
     * One instance is created on first request and then reused by every widget that asks for it.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        static LocalLinkMovementMethod sInstance;
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new LocalLinkMovementMethod();
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_OUTSIDE ||
                    action == MotionEvent.ACTION_CANCEL) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll; for example, x 50 with left padding 20 and scrollX 0 gives layout x 30.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                int contentLength = widget.getText().length();
                // Only spans that cover the exact offset under the finger count; when several do,
                // the first one returned is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    switch (action){
                        case MotionEvent.ACTION_DOWN://手指按下
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                            int color = Color.GRAY;//这个值可能需要根据你的需
                            int startSpan = buffer.getSpanStart(link[0]);
                            int endSpan = buffer.getSpanEnd(link[0]);
                            // A span that is no longer attached reports -1, so the highlight is
                            // added only for a valid range.
                            if (startSpan>=0&&endSpan>=startSpan) {
                                final TouchBackgroundColorSpan touchSpan = new TouchBackgroundColorSpan(color);
                                buffer.setSpan(touchSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            //这里就设置颜色，这里可以根据需求来处理
                            break;
                        case MotionEvent.ACTION_UP://用户手指松开
                            // The click runs first; the press highlight is removed from the text
                            // afterwards.
                            link[0].onClick(widget);
                            int startSpan1 = buffer.getSpanStart(link[0]);
                            int endSpan1 = buffer.getSpanEnd(link[0]);
                            // Every highlight span in the text is removed, not just the one on
                            // this link.
                            if (startSpan1>=0&&endSpan1>=startSpan1) {
                                for (TouchBackgroundColorSpan touchSpan : buffer.getSpans(0, buffer.length(), TouchBackgroundColorSpan.class))
                                    buffer.removeSpan(touchSpan);
                                Selection.removeSelection(buffer);
                                // If onClick detached the span, its start is -1 and control falls
                                // into the default branch, whose own range check also fails, so it
                                // just breaks.
                                break;//移除背景颜色，可根据需求对样式进行处理
                            }

                        // On outside or cancel a transparent highlight span is laid over the link
                        // and the selection is cleared.
                        default :
                            /*********************************************
                             * 根据   if (link.length != 0)  可以排除掉 除不存在Link的情况,所以在改地方还没处理的都放在此处
                             * action  :
                             *         MotionEvent.ACTION_OUTSIDE
                             *         MotionEvent.ACTION_CANCEL
                             * */
                            int startSpan2 = buffer.getSpanStart(link[0]);
                            int endSpan2 = buffer.getSpanEnd(link[0]);
                            if (startSpan2>=0&&endSpan2>=startSpan2) {
                                final TouchBackgroundColorSpan touchSpan = new TouchBackgroundColorSpan(Color.TRANSPARENT);
                                buffer.setSpan(touchSpan, startSpan2, endSpan2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Selection.removeSelection(buffer);
                                break;//移除背景颜色，可根据需求对样式进行处理
                            }
                            break;
                    }
                    // Only this class carries the flag; any other TextView still gets true back.
                    if (widget instanceof TextViewFixTouchConsume)
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    return true;
                } else {//移除之前的点击事件，可根据需求对样式进行处理
                    // No link under the finger: the first highlight span found is dropped, the
                    // selection is cleared, Touch still handles scrolling, and false reports the
                    // event as unhandled.
                    final TouchBackgroundColorSpan[] link2 = buffer.getSpans(0, contentLength, TouchBackgroundColorSpan.class);
                    if (link2.length > 0) {
                        buffer.removeSpan(link2[0]);
                    }
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }
            // Actions such as MOVE never look for links and go straight to scroll handling.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * For example, a tap on plain text leaves linkHit false, so false is returned and the parent
     * can handle the click.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean res = super.onTouchEvent(event);

        if (dontConsumeNonUrlClicks)
            return linkHit;
        return res;

    }

    /**
     * Reports no focusable content, so containers that check this, such as list rows, still take
     * item clicks.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }
}
