/*
 * Negative-button listener for the dialog built in BaseApplication$4$1.onCompleted, and it holds
 * no state. A click is passed to _lambda$onCompleted$1, whose body is empty, and only when
 * UiCompat.getState() is non-negative.
 */
package com.evbedor.baby;

import android.content.DialogInterface;

import com.evbedor.baby.dialog2.UiCompat;
import com.ly.model.GuardedCalls;

public final class BaseApplication$4$1$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    public BaseApplication$4$1$$ExternalSyntheticLambda1() {
        if (UiCompat.getState() <= 0) {
            double parseDouble = Double.parseDouble(GuardedCalls.decode("Y9DclqzjAkbZeYNNtKmBu4VkGYw"));
            System.out.println(parseDouble);
        }
    }

    public static void dispatchClick(Object o, int i) {
        if (UiCompat.getState() >= 0) {
            BaseApplication$4$1._lambda$onCompleted$1((DialogInterface) o, i);
        }
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        dispatchClick(di, i);
    }
}
