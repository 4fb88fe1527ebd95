package com.evbedor.baby;

/**
 * Captured values of a lambda in BaseActivity; the guard helpers read them.
 */
public final class BaseActivity$$ExternalSyntheticLambda3 {
    public final BaseActivity f$0;

    public BaseActivity$$ExternalSyntheticLambda3(BaseActivity p0) {
        f$0 = p0;
    }
}
