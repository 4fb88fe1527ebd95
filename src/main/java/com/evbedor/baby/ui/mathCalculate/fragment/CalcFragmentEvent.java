/*
 * Two commands a host sends to a calculation fragment: clearResult and showTip.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

public interface CalcFragmentEvent {
    void clearResult();

    void showTip();
}
