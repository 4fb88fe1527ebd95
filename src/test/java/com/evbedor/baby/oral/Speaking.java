package com.evbedor.baby.oral;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

/**
 * The set-up the speaking screens' tests share: the server stand-in, a signed-in user with the
 * microphone allowed, the English book the home screen hands on, and waiting for the answers.
 */
public final class Speaking {
    private Speaking() {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** The book of the stand-in's data (course 101). */
    public static CourseBook book() {
        CourseBook book = new CourseBook();
        book.course_id = 101;
        book.course_name = "英语三年级上册";
        book.level = 3;
        return book;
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
