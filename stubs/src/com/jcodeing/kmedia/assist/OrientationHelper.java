// Stand-in for KMedia's OrientationHelper (com.jcodeing.kmedia, not served by Maven Central): turns an activity between portrait and landscape, by hand or following the sensor.
package com.jcodeing.kmedia.assist;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

public class OrientationHelper {

    public interface Orientation {
        int PORTRAIT = 1;
        int LANDSCAPE = 2;
        int REVERSE_PORTRAIT = 3;
        int REVERSE_LANDSCAPE = 4;
    }

    public interface OrientationChangeListener {
        void onPortrait(boolean isFromSensor);

        void onLandscape(boolean isFromSensor);

        void onReversePortrait(boolean isFromSensor);

        void onReverseLandscape(boolean isFromSensor);
    }

    private final Activity activity;
    private OrientationEventListener sensorListener;
    private OrientationChangeListener listener;
    private int currentOrientation;

    public OrientationHelper(Activity activity) {
        this.activity = activity;
        currentOrientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    public void goPortrait() {
        change(Orientation.PORTRAIT, false);
    }

    public void goLandscape() {
        change(Orientation.LANDSCAPE, false);
    }

    /** The activity follows the device turning while enabled. */
    public void enableFromSensorOrientationChange(boolean enable) {
        if (enable) {
            if (sensorListener == null) {
                sensorListener = new OrientationEventListener(activity) {
                    @Override
                    public void onOrientationChanged(int degrees) {
                        if (degrees == ORIENTATION_UNKNOWN) return;
                        if (degrees >= 340 || degrees <= 20) change(Orientation.PORTRAIT, true);
                        else if (degrees >= 70 && degrees <= 110) change(Orientation.REVERSE_LANDSCAPE, true);
                        else if (degrees >= 160 && degrees <= 200) change(Orientation.REVERSE_PORTRAIT, true);
                        else if (degrees >= 250 && degrees <= 290) change(Orientation.LANDSCAPE, true);
                    }
                };
            }
            if (sensorListener.canDetectOrientation()) sensorListener.enable();
        } else if (sensorListener != null) {
            sensorListener.disable();
        }
    }

    private void change(int orientation, boolean fromSensor) {
        if (fromSensor && orientation == currentOrientation) return;
        currentOrientation = orientation;
        switch (orientation) {
            case Orientation.LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (listener != null) listener.onLandscape(fromSensor);
                break;
            case Orientation.REVERSE_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                if (listener != null) listener.onReverseLandscape(fromSensor);
                break;
            case Orientation.REVERSE_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                if (listener != null) listener.onReversePortrait(fromSensor);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (listener != null) listener.onPortrait(fromSensor);
                break;
        }
    }

    public void release() {
        enableFromSensorOrientationChange(false);
        sensorListener = null;
        listener = null;
    }
}
