package com.evbedor.baby.widget.gif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AnimatedImageSpanTest {

    /** A 1x1 GIF of one frame. */
    private static final String GIF = "R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7";

    /** A span steps its picture only while it is drawn: one that is no longer shown stops. */
    @Test
    public void spanNoLongerDrawnStopsStepping() {
        int[] steps = {0};
        AnimatedGifDrawable gif = new AnimatedGifDrawable(new ByteArrayInputStream(Base64.getDecoder().decode(GIF)), () -> steps[0]++);
        AnimatedImageSpan span = new AnimatedImageSpan(gif);
        span.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), "x", 0, 1, 0, 0, 10, 10, new Paint());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, steps[0]);
    }
}
