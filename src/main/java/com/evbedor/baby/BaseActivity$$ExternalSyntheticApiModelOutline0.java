package com.evbedor.baby;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.util.stream.Stream;

/**
 * API calls of newer Android levels, kept apart from the classes that call them.
 */
public final class BaseActivity$$ExternalSyntheticApiModelOutline0 {

    /**
     * The outlined call takes no arguments and returns nothing that its one caller reads; it has
     * no effect here.
     */
    public static void m() {
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Stream<String> m(BufferedReader reader) {
        return reader.lines();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void m(NotificationChannel channel, String groupId) {
        channel.setGroup(groupId);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel m(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
