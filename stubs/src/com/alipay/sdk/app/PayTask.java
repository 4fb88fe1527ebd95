// Stand-in for Alipay's PayTask: no Alipay is here, so every payment answers unpaid (6001, cancelled by the user); only a test may change the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    /** For tests only (the app never calls it): the result status the next payments answer. */
    public static void answerForTests(String status) {
        resultStatus = status;
    }
}
