/*
 * Declares three callbacks that take no arguments and return nothing.
 */
package com.evbedor.baby.ui.math;

public interface MathActivityEvent {
    void onNext();

    void stop();

    void commit();
}
