/*
 * Opens ImageGalleryActivity on one image path and checks that a quick tap on the preview finishes
 * it.
 */
package com.evbedor.baby.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evbedor.baby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {

    /** A single tap on the picture closes the gallery. */
    @Test
    public void tapOnPictureClosesGallery() {
        // The images extra is a String array, and only the tap is checked, not the picture's
        // loading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
                .putExtra("images", new String[]{"file:///none.jpg"});
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        // Runs the work queued on the main looper so the preview is ready before any touch.
        shadowOf(Looper.getMainLooper()).idle();
        View picture = gallery.findViewById(R.id.iv_preview);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag or a long press.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper by 500 ms so work the tap posts with a delay runs before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(gallery.isFinishing());
    }
}
