/*
 * Receives reader SDK events on behalf of one BaseApplication. The controller handed over for a
 * book is stored in the application. A buy-alert request starts a vouchers request whose
 * subscriber gets this callback, a new empty list, an activity and the book info, and the alert is
 * then reported as handled. Most other events do nothing or only print a value. Each static helper
 * does its cast-and-call only when a guardValue check passes; otherwise it returns null or 0, or
 * skips the call.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.Context;

import com.renvatec.sdk.callback.PdpSDKCallback;
import com.renvatec.sdk.data.BuyDialogStyleConfig;
import com.renvatec.sdk.data.PdpSDKBookInfo;
import com.renvatec.sdk.data.PdpSDKButton;
import com.renvatec.sdk.data.SimpleEvaluationResult;
import com.renvatec.sdk.init.manager.IBookController;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.WrappedCalls;

import java.util.ArrayList;
import java.util.List;

class BookSdkCallback implements PdpSDKCallback {
    final BaseApplication application;

    BookSdkCallback(BaseApplication application) {
        this.application = application;
        if (UiCompat.guardValue() <= 0) {
            String text = GuardedCalls.transform("AU6lWBSZx6CpIv75QVfIOQJqGa98q");
            System.out.println(text);
        }
    }

    @Override
    public void bookControllerCallback(PdpSDKBookInfo pdpSDKBookInfo, IBookController controller) {
        // Overwrites any controller stored for an earlier book.
        getApplication(this).bookController = controller;
    }

    @Override
    public void onOrientationChanged(boolean isPortrait, PdpSDKBookInfo info) {
        if (ViewHelper.guardValue() >= 0) {
            Integer value = Integer.valueOf(GuardedCalls.transform("kHUp5Prd606W8BLpRUXWa"));
            System.out.println(value);
        }
    }

    @Override
    public void bookOpened(PdpSDKBookInfo info) {
        if (UiHelper.guardValue() >= 0) {
            Double value = Double.valueOf(UiCompat.transform("SPl5MvGsfokq"));
            System.out.println(value);
        }
    }

    @Override
    public void bookClosed(PdpSDKBookInfo info) {
        if (WrappedCalls.guardValue() <= 0) {
            String text = ViewHelper.transform("GMz4OCvZFflawxcZ9j2pE5qA31v");
            System.out.println(text);
        }
    }

    @Override
    public void onReaderLoadSuccess(PdpSDKBookInfo info) {

    }

    @Override
    public void onReaderLoadFail(Throwable throwable) {

    }

    @Override
    public void onBookPageChanged(PdpSDKBookInfo info) {

    }

    @Override
    public void onButtonPress(PdpSDKButton button, PdpSDKBookInfo info) {

    }

    @Override
    public void onEvalResult(PdpSDKBookInfo info, SimpleEvaluationResult rawResult) {

    }

    @Override
    public void onWholePageEvalResult(PdpSDKBookInfo bookInfo, List<SimpleEvaluationResult> evalResults) {
        if (ViewHelper.guardValue() >= 0) {
            Integer value = Integer.decode(ViewHelper.transform("PIJxgvQrLFU"));
            System.out.println(value);
        }
    }

    @Override
    public BuyDialogStyleConfig defaultBuyAlertStyle(PdpSDKBookInfo bookInfo) {
        // Returns a new default style on every call.
        return new BuyDialogStyleConfig();
    }

    @Override
    public boolean showBuyAlert(Context context, PdpSDKBookInfo info) {
        // Raw, empty list handed to the subscriber.
        ArrayList packBean = new ArrayList<>();

        // falls back to the current activity when the application has no top activity
        Activity mainActivity = topActivityOf(getApplication(this)) != null ? topActivityOf(getApplication(this))
                : WrappedCalls.currentActivity(UiCallHelper.activityStack());
        // The subscriber is built before the request starts, and the int argument passes unchanged
        // to getCustomeRactiveVouchers.
        requestVouchers(getRetrofit(), new BaseApplication$4$1(this, packBean, mainActivity, info),
                WrappedCalls.seed ^ 0xffffff66);
        // Returns true without looking at the request's result.
        return true;
    }

    @Override
    public boolean onBackPress(PdpSDKBookInfo info) {
        // Never claims the back press.
        return false;
    }

    public static RetrofitMethods getRetrofit() {
        // Returns the singleton only when ViewHelper.guardValue() is negative, and null otherwise.
        return ViewHelper.guardValue() < 0 ? RetrofitMethods.getInstance() : null;
    }

    public static BaseApplication getApplication(Object receiver) {
        // Reads the application field only when ViewHelper.guardValue() is at most 0; the receiver
        // must be a BookSdkCallback.
        return ViewHelper.guardValue() <= 0 ? ((BookSdkCallback) receiver).application : null;
    }

    public static void requestVouchers(Object retrofit, Object subscriber, int value) {
        // The request is sent only when ViewHelper.guardValue() is negative.
        if (ViewHelper.guardValue() < 0) {
            ((RetrofitMethods) retrofit).getCustomeRactiveVouchers((RetrofitSubscriber) subscriber, value);
        }
    }

    public static Activity topActivityOf(Object receiver) {
        // Returns the top activity only when GuardedCalls.guardValue() is non-negative, otherwise
        // null, which makes showBuyAlert fall back to the activity stack.
        return GuardedCalls.guardValue() >= 0 ? ((BaseApplication) receiver).getTopActivity() : null;
    }
}
