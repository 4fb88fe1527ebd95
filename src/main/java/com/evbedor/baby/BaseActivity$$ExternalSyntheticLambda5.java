package com.evbedor.baby;

import android.view.View;

/**
 * Captured values of a lambda in BaseActivity; the guard helpers read them.
 */
public final class BaseActivity$$ExternalSyntheticLambda5 {
    public final BaseActivity f$0;
    public final View f$1;
    public final int f$2;
    public final int f$3;
    public final int f$4;
    public final int f$5;

    public BaseActivity$$ExternalSyntheticLambda5(BaseActivity p0, View p1, int p2, int p3, int p4, int p5) {
        f$0 = p0;
        f$1 = p1;
        f$2 = p2;
        f$3 = p3;
        f$4 = p4;
        f$5 = p5;
    }
}
