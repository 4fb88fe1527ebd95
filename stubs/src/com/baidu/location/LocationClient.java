// Stand-in for Baidu's LocationClient: no location service is here, so start() delivers an empty fix (no location) unless a test has set one.
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile BDLocation testLocation;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        BDLocation location = testLocation != null ? testLocation : new BDLocation();
        for (BDAbstractLocationListener listener : listeners) {
            if (started) {
                listener.onReceiveLocation(location);
            }
        }
    }

    public void stop() {
        started = false;
    }

    /** For tests only (the app never calls it): the fix that start() delivers, or null for none. */
    public static void setLocationForTests(BDLocation location) {
        testLocation = location;
    }
}
