package com.evbedor.baby.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The way into the English area in tests: a signed-in user with a chosen textbook, and the English
 * tab of the home screen (EnglishHomeFragment2) in the activity that hosts it.
 */
public final class EnglishHome {
    public final FragmentActivity host;
    public final EnglishHomeFragment2 fragment;

    private EnglishHome(FragmentActivity host, EnglishHomeFragment2 fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    /** The English tab with this book chosen before; the tab loads its details from the stand-in. */
    public static EnglishHome open(CourseBook chosen) {
        ChineseHome.signIn();
        SelectBookConfig.Companion.saveEnglishBook(chosen);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EnglishHomeFragment2 fragment = new EnglishHomeFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The book's details and the tab's menus come from the stand-in.
        waitFor(() -> fragment.binding.tvBookName.getText().length() > 0 && fragment.binding.rcvMenu.getAdapter() != null);
        return new EnglishHome(host, fragment);
    }

    /** Clicks the view and returns the screen it starts (waiting for it while the stand-in answers). */
    public Intent tap(View view) {
        view.performClick();
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main thread's timers in bounded steps until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
