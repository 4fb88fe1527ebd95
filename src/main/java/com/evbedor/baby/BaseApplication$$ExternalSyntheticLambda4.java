/*
 * Provides a context through the IApp interface: getContext forwards to the static delayedContext,
 * which returns BaseApplication._lambda$delayInit$0() when StringDecoder.getState() is negative
 * and null otherwise, while the constructor may print a parsed number.
 */
package com.evbedor.baby;

import android.content.Context;

import com.evbedor.download.IApp;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;

public final class BaseApplication$$ExternalSyntheticLambda4 implements IApp {
    public BaseApplication$$ExternalSyntheticLambda4() {
        if (UiHelper.getState() >= 0) {
            double parseDouble = Double.parseDouble(UiCompat.decode("V0PLQ4LzwXDDxT8rbKA"));
            System.out.println(parseDouble);
        }
    }

    @Override
    public final Context getContext() {
        return delayedContext();
    }

    public static Context delayedContext() {
        return StringDecoder.getState() < 0 ? BaseApplication._lambda$delayInit$0() : null;
    }
}
