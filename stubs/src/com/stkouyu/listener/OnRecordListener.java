// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): recording events and the evaluation result as JSON.
package com.stkouyu.listener;

public interface OnRecordListener {
    void onRecordStart();

    /** vad_status 2 means speech has ended; sound_intensity is 0..100. */
    void onRecording(int vad_status, int sound_intensity);

    void onRecordEnd(String result);
}
