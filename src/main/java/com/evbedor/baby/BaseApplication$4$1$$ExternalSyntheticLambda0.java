/*
 * Click listener that captures the owning BaseApplication$4$1, the coupon list, the activity and
 * the book info when built. It forwards each click, with the dialog and button index, to the
 * owner's static bridge method.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.DialogInterface;

import com.renvatec.sdk.data.PdpSDKBookInfo;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;

import java.util.ArrayList;

public final class BaseApplication$4$1$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final BaseApplication$4$1 f$0;
    public final ArrayList f$1;
    public final Activity f$2;
    public final PdpSDKBookInfo f$3;

    public BaseApplication$4$1$$ExternalSyntheticLambda0(BaseApplication$4$1 o, ArrayList list, Activity activity,
            PdpSDKBookInfo info) {
        f$0 = o;
        f$1 = list;
        f$2 = activity;
        f$3 = info;
        if (ViewHelper.getState() >= 0) {
            float parseFloat = Float.parseFloat(ViewHelper.decode("zCbTqxX1b0T7iMD1Vc8KKop"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Forwards the click only when GuardedCalls.getState() is positive, and otherwise drops it.
     * Each Object is cast back to its real type, so an argument of the wrong type throws
     * ClassCastException.
     */
    public static void dispatchClick(Object owner, Object coupons, Object activity, Object info, Object dialog,
            int i) {
        if (GuardedCalls.getState() > 0) {
            BaseApplication$4$1.$r8$lambda$j3QmONnSLt5NK71OHQ_WJdA4Ijg((BaseApplication$4$1) owner,
                    (ArrayList) coupons, (Activity) activity, (PdpSDKBookInfo) info, (DialogInterface) dialog, i);
        }
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        // The captured values reach dispatchClick through ModelHelper, ViewHelper and UiHelper
        // accessors that take this listener, not straight from f$0 to f$3.
        dispatchClick(ModelHelper.getOwner(this), ModelHelper.getCoupons(this),
                ViewHelper.getActivity(this), UiHelper.getBookInfo(this), di, i);
    }
}
