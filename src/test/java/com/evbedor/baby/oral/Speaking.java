package com.evbedor.baby.oral;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.yuwen.ChineseHome;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The set-up the speaking screens' tests share: the server stand-in, a signed-in user with the
 * microphone allowed, and the English book the home screen hands on (they wait for the answers
 * with ChineseHome.settle).
 */
public final class Speaking {
    private Speaking() {
    }

    public static void startServer() throws IOException {
        StandInServer.start();
    }

    public static void signIn() {
        ChineseHome.signIn();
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
}
