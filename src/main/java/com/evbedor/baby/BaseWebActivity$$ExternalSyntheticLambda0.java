package com.evbedor.baby;

/**
 * Captured values of a lambda in BaseWebActivity; the guard helpers read them.
 */
public final class BaseWebActivity$$ExternalSyntheticLambda0 {
    public final BaseWebActivity f$0;

    public BaseWebActivity$$ExternalSyntheticLambda0(BaseWebActivity p0) {
        f$0 = p0;
    }
}
