/*
 * Provides a context through this IApp interface: getContext forwards to delayedContext, which
 * returns BaseApplication._lambda$delayInit$1() when ViewHelper.getState() is zero or negative and
 * null otherwise; construction may print a parsed number.
 */
package com.evbedor.baby;

import android.content.Context;

import com.evbedor.baby.libalioss.IApp;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;

public final class BaseApplication$$ExternalSyntheticLambda5 implements IApp {
    public BaseApplication$$ExternalSyntheticLambda5() {
        if (ViewHelper.getState() >= 0) {
            Double d = Double.valueOf(UiHelper.decode("nABWQ14DvoLIxJteiEMo"));
            System.out.println(d);
        }
    }

    @Override
    public final Context getContext() {
        return delayedContext();
    }

    public static Context delayedContext() {
        return ViewHelper.getState() <= 0 ? BaseApplication._lambda$delayInit$1() : null;
    }
}
