package com.evbedor.baby.yuwen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.main.YuWenMainHomeFragment;

import java.io.IOException;
import java.time.Duration;

/**
 * The way into the Chinese area in tests: the server stand-in, a signed-in user, and the Chinese
 * tab of the home screen (YuWenMainHomeFragment) in MainActivity's home tab, whose buttons start
 * the area's screens.
 */
public final class ChineseHome {
    public final FragmentActivity host;
    public final YuWenMainHomeFragment fragment;

    private ChineseHome(FragmentActivity host, YuWenMainHomeFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    public static void startServer() throws IOException {
        StandInServer.start();
    }

    public static void signIn() {
        UserInfo user = new UserInfo();
        user.uid = "7";
        user.username = "kid";
        UserConfig.getInstance().saveInfo(user);
        RetrofitMethods.getInstance().restLoginInfo("7", "0123456789abcdef");
    }

    /** The Chinese tab, loaded from the stand-in's home data (the book the server names). */
    public static ChineseHome open() {
        return open(null);
    }

    /** The Chinese tab with this book chosen before (a book above grade 6 gets the senior home). */
    public static ChineseHome open(CourseBook chosen) {
        signIn();
        SelectBookConfig.Companion.saveChineseBook(chosen);
        YuWenMainHomeFragment fragment = MainScreen.homePage(1, YuWenMainHomeFragment.class);
        return new ChineseHome(fragment.requireActivity(), fragment);
    }

    /** Clicks the view with this id in the home list and returns the screen it starts. */
    public Intent tap(int id) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rcv_content);
        View button = find(list, id);
        // A row below the fold is laid out only once the list is scrolled to it, as a person would.
        for (int position = 0; button == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle();
            button = find(list, id);
        }
        assertNotNull("no view " + id + " on the Chinese home", button);
        button.performClick();
        settle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Clicks the row at this position of the home list and returns the screen it starts. */
    public Intent tapRow(int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rcv_content);
        // A row below the fold is laid out only once the list is scrolled to it, as a person would.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " on the Chinese home", row);
        row.itemView.performClick();
        settle();
        return shadowOf(host).getNextStartedActivity();
    }

    /** The screen an activity started last (null if none). */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the text view with this id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row at this position of a list, laid out as on a tall screen. */
    public static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View find(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the stand-in's answers and the main thread's timers run. */
    public static void settle() {
        settleInSteps();
        awaitServer();
    }

    /**
     * On a loaded machine the stand-in answers late: runs what its answers post, without moving
     * the clock, until it has been quiet a while (5 s at most).
     */
    public static void awaitServer() {
        long deadline = System.currentTimeMillis() + 5_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        } while (!StandInServer.quiet(150) && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a job and runs the main thread only until the job's request for this Method has
     * reached the stand-in (20 s at most): the answer then waits on the main thread, as when a
     * reply is still on its way.
     */
    public static void startAndAwaitRequest(String method, Runnable job) {
        job.run();
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Read before the request is looked for: a task due then came before the answer.
            boolean due = !shadowOf(Looper.getMainLooper()).isIdle();
            if (StandInServer.lastRequest(method) != null) return;
            if (due) shadowOf(Looper.getMainLooper()).runOneTask();
            else sleep(5);
        }
    }

    /** settle() in bounded steps only, for screens whose animation never ends (a pulse). */
    public static void settleInSteps() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            sleep(40);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
