package com.evbedor.baby.ui.picturebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.server.StandInServer;

import java.io.IOException;
import java.time.Duration;

/**
 * Set-up the picture-book, dubbing and course-video tests share: the server stand-in, a signed-in
 * user, and letting the stand-in's answers reach the main thread.
 */
public final class Books {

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

    /** The screen an activity started last (null if none). */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the stand-in's answers and the main thread's timers run. */
    public static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
