/*
 * Helpers for the login flow: a response code that LoginManager treats as a check result, a test
 * for whether a purchase page is open, and a server check of a mobile number.
 */
package com.evbedor.baby.ui.login;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;

import java.util.Arrays;
import java.util.List;

public class CheckLoginHelper {
    /**
     * loginSuccess compares the response code with this value to close the login screens without
     * moving on to the main flow.
     */
    public final static int CHECK_CODE = 99999;
    public static List<Class<? extends Activity>> buyGuidePages = Arrays
            .asList(VipHomeActivity.class, ProgramHomeActivity.class, BaseWebActivity.class);

    /**
     * Returns true as soon as AppManager holds a live instance of any listed activity class.
     * Returns false when none is open.
     */
    public static boolean goBuyGuide() {
        for (Class<? extends Activity> buyGuidePage : buyGuidePages) {
            Activity curPage = AppManager.getActivity(buyGuidePage);
            if (curPage != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * canLogin is called only from onNext, so on a failed request the listener hears nothing back.
     */
    public static void check(String mobile, final CheckListener checkListener) {
        RetrofitMethods.getInstance().checkMobileStatus(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement userInfo) {
                checkListener.canLogin();
            }
        }, mobile);
    }


    public interface CheckListener {
        void canLogin();
    }
}
