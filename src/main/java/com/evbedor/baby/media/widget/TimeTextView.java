/*
 * Shows the current time as 24-hour HH:mm and updates it once per minute by reposting a Runnable
 * on the view's queue. The update is posted on construction and again on attach, and removed on
 * detach.
 */
package com.evbedor.baby.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeTextView extends TextView {

    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            calendar.setTimeInMillis(System.currentTimeMillis());
            setText(String.format(Locale.US, "%02d:%02d"
                    , calendar.get(Calendar.HOUR_OF_DAY)
                    , calendar.get(Calendar.MINUTE)));
            // Waits until the next full minute: at 10:15:42 the text becomes "10:15" and the next
            // run is (60 - 42) * 1000 = 18000 ms later.
            postDelayed(this, (60 - calendar.get(Calendar.SECOND)) * 1000);
        }
    };
    private GregorianCalendar calendar = new GregorianCalendar();

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        post(updateTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single pending update when the constructor's post is still
        // queued.
        removeCallbacks(updateTime);
        post(updateTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateTime);
        if (calendar != null) {
            calendar.clear();
        }
        super.onDetachedFromWindow();
    }
}
