// Stand-in for KMedia's resource ids (com.jcodeing.kmedia, not served by Maven Central): the k_* view ids, looked up by name in the app's resources.
package com.jcodeing.kmedia.video;

import android.content.Context;

final class KIds {

    private KIds() {
    }

    /** The id named name in the app's R (0 while the app declares none). */
    static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    static String time(long ms) {
        long s = Math.max(0, ms) / 1000;
        return s >= 3600
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
