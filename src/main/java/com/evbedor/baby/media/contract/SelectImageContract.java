/*
 * Pairs the activity-side Operator with the fragment-side View: the View registers through
 * setDataView, then receives the camera permission result.
 */
package com.evbedor.baby.media.contract;

public interface SelectImageContract {
    interface Operator {
        void requestCamera();

        void requestExternalStorage();

        void onBack();

        void setDataView(View view);

    }

    interface View {
        void onOpenCameraSuccess();

        void onCameraPermissionDenied();
    }
}
