package com.evbedor.baby.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.lib.utils.JsonFactory;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The way into the English area in tests: a signed-in user with an English book chosen, and the
 * English tab of the home screen (EnglishHomeFragment2), the first page of MainActivity's home
 * tab, whose buttons and menu start the area's screens. Sign in before opening.
 */
public final class EnglishHome {
    public final FragmentActivity host;
    public final EnglishHomeFragment2 fragment;

    private EnglishHome(FragmentActivity host, EnglishHomeFragment2 fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    /**
     * The English tab as MainActivity shows it (host is the MainActivity) with this book chosen (or
     * none), loaded from the stand-in's home data.
     */
    public static EnglishHome open(CourseBook chosen) {
        SelectBookConfig.Companion.saveEnglishBook(chosen);
        EnglishHomeFragment2 fragment = MainScreen.homePage(0, EnglishHomeFragment2.class);
        // The book's details and the tab's menus come from the stand-in.
        waitFor(() -> (chosen == null || fragment.binding.tvBookName.getText().length() > 0) && fragment.binding.rcvMenu.getAdapter() != null);
        return new EnglishHome(fragment.requireActivity(), fragment);
    }

    /** The chosen book and the stand-in's answers are dropped for the tests after this one. */
    public static void close() {
        SelectBookConfig.Companion.saveEnglishBook(null);
        StandInServer.clear();
    }

    /**
     * The English tab with this book chosen and served as the book's detail (the stand-in's own
     * English book has none of the features a test may need). Clear the stand-in's answers after.
     */
    public static EnglishHome openServed(CourseBook book) {
        StandInServer.put("getBookDetailInfo",
                "{\"Code\":200,\"Data\":" + JsonFactory.toJson(book) + "}");
        return open(book);
    }

    /** Clicks the view with this id on the English tab and returns the screen it starts. */
    public Intent tap(int id) {
        View button = fragment.requireView().findViewById(id);
        assertNotNull("no view " + id + " on the English tab", button);
        button.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Clicks the entry of the menu grid with this title and returns the screen it starts. */
    public Intent tapMenu(String title) {
        RecyclerView menu = fragment.requireView().findViewById(R.id.rcvMenu);
        // The tab's placeholder layout leaves the grid no height: lay it out as a full page would.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 3000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View entry = menu.getChildAt(i);
            TextView name = entry.findViewById(R.id.tvName);
            if (name != null && title.contentEquals(name.getText())) {
                entry.performClick();
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + title + " on the English tab");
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
