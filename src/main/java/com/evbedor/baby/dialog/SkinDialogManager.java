/*
 * Creates themed progress and alert dialogs that need a live Activity as their context. Each
 * factory uses the given context when it is an Activity that is not finishing; otherwise it falls
 * back to AppManager's current activity, and if that is also unusable it throws a
 * RuntimeException.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evbedor.baby.R;
import com.evbedor.baby.manager.AppManager;

public class SkinDialogManager {

    public static ProgressDialog getProgressDialog(Context activity) {
        Context context = activity;
        if (!checkContext(activity)) {
            context = AppManager.getAppManager().currentActivity();
            if (!checkContext(context)) {
                throw new RuntimeException();
            }
        }
        return new ProgressDialog(context, R.style.LightD);
    }

    private static boolean checkContext(Context activity) {
        // An application or service context fails this check, and so does an activity that is
        // finishing; either forces the fallback.
        return activity != null && activity instanceof Activity && !((Activity) activity).isFinishing();
    }

    public static AlertDialog.Builder getAlertDialog(Context activity) {
        Context context = activity;
        if (!checkContext(activity)) {
            context = AppManager.getAppManager().currentActivity();
            if (!checkContext(context)) {
                throw new RuntimeException();
            }
        }
        return new AlertDialog.Builder(context, R.style.LightD);
    }
}
