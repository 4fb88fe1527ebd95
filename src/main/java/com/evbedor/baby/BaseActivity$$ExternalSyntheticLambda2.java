package com.evbedor.baby;

import com.evbedor.baby.ui.class_.entity.ClassInfo;

/**
 * Captured values of a lambda in BaseActivity; the guard helpers read them.
 */
public final class BaseActivity$$ExternalSyntheticLambda2 {
    public final BaseActivity f$0;
    public final ClassInfo f$1;

    public BaseActivity$$ExternalSyntheticLambda2(BaseActivity p0, ClassInfo p1) {
        f$0 = p0;
        f$1 = p1;
    }
}
