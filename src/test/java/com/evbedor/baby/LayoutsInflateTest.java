/*
 * Robolectric test that inflates every file under src/main/res/layout into a throwaway FrameLayout
 * inside a bare Activity that uses the app theme. It collects every failure instead of stopping at
 * the first, then fails once with the full list.
 */
package com.evbedor.baby;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Each layout of the app inflates with the app theme, no resource missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Set before any inflation, so theme attributes referenced by the layouts can resolve.
        activity.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        // The path is relative to the directory the test runs from; if that directory is absent,
        // list returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            // Drops a four-character extension, e.g. "main.xml" becomes "main".
            String name = file.substring(0, file.length() - 4);
            // Their views need their host: the book reader's (BookReaderActivity) or a FragmentActivity (<fragment>).
            if (name.matches("activity_book_reader|book_reader_.*|pdp_book_item_view|activity_word_search")) continue;
            try {
                // Inflating with attachToRoot true into a FrameLayout also applies that parent's
                // layout params to the root.
                activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()),
                        new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The assertion message lists each failing layout with its exception, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
