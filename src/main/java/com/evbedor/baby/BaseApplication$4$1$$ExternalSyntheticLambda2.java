/*
 * Neutral-button listener for the onCompleted dialog, added only when vouchers exist. It stores
 * one Activity and forwards clicks to _lambda$onCompleted$2.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.DialogInterface;

import com.evbedor.baby.dialog2.UiCompat;

public final class BaseApplication$4$1$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    public final Activity f$0;

    public BaseApplication$4$1$$ExternalSyntheticLambda2(Activity activity) {
        f$0 = activity;
        if (StringDecoder.getState() >= 0) {
            String s = UiCompat.decode("C7Uzs95vy7gogxVY5kBwbZik");
            System.out.println(s);
        }
    }

    /**
     * Dispatches only when StringDecoder.getState() is negative. In onClick the activity comes
     * from UiCompat.getActivity(this), not from f$0.
     */
    public static void dispatchClick(Object activity, Object dialog, int i) {
        if (StringDecoder.getState() < 0) {
            BaseApplication$4$1._lambda$onCompleted$2((Activity) activity, (DialogInterface) dialog, i);
        }
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        dispatchClick(UiCompat.getActivity(this), di, i);
    }
}
