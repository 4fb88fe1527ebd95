/*
 * Wraps single framework and app calls behind guard checks: each static method takes its receiver
 * as Object, casts it, and makes the call only if a guard value from StringDecoder, GuardedCalls,
 * UiCompat, ViewHelper, ModelGuard or this class's own helperGuard() passes a comparison against
 * zero. When the check fails, a void wrapper does nothing and a value wrapper returns null, 0,
 * 0.0F or false, so callers must accept those results. The comparison differs per method (<0, <=0,
 * >0, >=0), so a guard that returns exactly 0 lets some wrappers through and blocks others. Later
 * members add alias names that forward to earlier wrappers and keep those wrappers' guards, plus a
 * few string helpers.
 */
package com.evbedor.baby.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.renvatec.sdk.data.PdpSDKBookInfo;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda3;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda5;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseApplication$4$1$$ExternalSyntheticLambda0;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.StudyRemainderSettingAct$$ExternalSyntheticLambda3;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda4;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda9;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.KewenGenduProgressManager;
import com.evbedor.baby.manager.KewenJingtingProgressManager;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.manager.ZhuantikeProgressManager;
import com.ly.model.Colors;
import com.ly.model.Strings;
import com.ly.model.dimens;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelGuard;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 * Static call wrappers; each one only runs its call when its guard value passes the check.
 */
public class UiHelper {

    /**
     * Seed value copied into XOR_KEY, mask, seed, key, keyE and maskSeed when the class
     * initializes; assigning guardKey later does not change those copies.
     */
    public static int guardKey = -418;

    public static void setChannelDescription(Object channel, Object description) {
        // Runs only for a strictly negative decoderGuard(), so a guard of 0 blocks this call while
        // setSwitchDescription below, which accepts <= 0, still runs.
        if (StringDecoder.decoderGuard() < 0) {
            ((NotificationChannel) channel).setDescription((String) description);
        }
    }

    public static void setSwitchDescription(Object switchView, Object contentDescription) {
        if (StringDecoder.decoderGuard() <= 0) {
            ((Switch) switchView).setContentDescription((CharSequence) contentDescription);
        }
    }


    /**
     * No guard here, so a null target throws NullPointerException instead of yielding a fallback
     * value.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    public static Uri parseUri(Object uriString) {
        // A failed guard gives null, not an empty Uri, so callers that dereference the result need
        // a null check.
        return StringDecoder.decoderGuard() < 0 ? Uri.parse((String) uriString) : null;
    }

    public static void setBackground(Object view, Object drawable) {
        if (GuardedCalls.callGuard() > 0) {
            ((View) view).setBackground((Drawable) drawable);
        }
    }


    public static KewenJingtingProgressManager.KewenJingtingProgress copyJingtingProgress(
            Object progress,
            int newsId,
            int progressValue,
            int totalPage) {
        // Returns what copy builds from the three ints, or null when compatGuard() is negative; a
        // progress object of any other type throws ClassCastException.
        return UiCompat.compatGuard() >= 0
                ? ((KewenJingtingProgressManager.KewenJingtingProgress) progress)
                .copy(newsId, progressValue, totalPage)
                : null;
    }

    public static Drawable loadDrawable(Object context, int drawableRes) {
        // A failed guard returns null, which callers cannot tell apart from a drawable that
        // AppCompatResources could not load.
        return ViewHelper.viewGuard() <= 0 ? AppCompatResources.getDrawable((Context) context, drawableRes) : null;
    }

    public static void setAlarm(Object activity, int hour, int minute) {
        if (UiCompat.compatGuard() >= 0) {
            ((StudyRemainderSettingAct) activity).setAlarm(hour, minute);
        }
    }

    public static int paddingRight(Object view) {
        // The fallback 0 looks like a real zero padding, so layout math built on it silently drops
        // the padding when the guard fails.
        return GuardedCalls.callGuard() >= 0 ? ((View) view).getPaddingRight() : 0;
    }


    public static BaseActivity extractBaseActivity(Object runnable) {
        // Reads the captured field f$0 from the lambda object; passing any other Runnable type
        // throws ClassCastException.
        return GuardedCalls.callGuard() > 0 ? ((BaseActivity$$ExternalSyntheticLambda3) runnable).f$0 : null;
    }


    public static void setTextViewTypeface(Object textView, Object typeface) {
        if (GuardedCalls.callGuard() > 0) {
            ((TextView) textView).setTypeface((Typeface) typeface);
        }
    }

    public static String substring(Object text, int start, int end) {
        // Follows String.substring: ("lesson", 1, 4) gives "ess", and an end past the length
        // throws StringIndexOutOfBoundsException.
        return ViewHelper.viewGuard() < 0 ? ((String) text).substring(start, end) : null;
    }

    public static void recycleTypedArray(Object typedArray) {
        // Needs compatGuard() strictly above 0, unlike dismissDialog's >= 0, so at a guard of 0
        // the TypedArray is left unrecycled.
        if (UiCompat.compatGuard() > 0) {
            ((TypedArray) typedArray).recycle();
        }
    }

    public static void dismissDialog(Object dialog) {
        if (UiCompat.compatGuard() >= 0) {
            ((Dialog) dialog).dismiss();
        }
    }

    public static void createChannel(Object notificationManager, Object channel) {
        // Description and sound must be set on the channel before this call, because the platform
        // ignores later sound changes to a channel that already exists.
        if (GuardedCalls.callGuard() >= 0) {
            ((NotificationManager) notificationManager).createNotificationChannel((NotificationChannel) channel);
        }
    }

    public static float displayDensity(Object displayMetrics) {
        // The 0.0F fallback turns any dp-to-pixel product into 0, e.g. 16 dp times 0.0F gives 0
        // px.
        return GuardedCalls.callGuard() > 0 ? ((DisplayMetrics) displayMetrics).density : 0.0F;
    }

    public static String markerE2E6() {
        // Returns its fixed marker text, or null when callGuard() is negative; each marker method
        // below has the same shape with its own guard and comparison.
        return GuardedCalls.callGuard() >= 0 ? "\u06e2\u06e6" : null;
    }


    public static String markerE3E2E3() {
        return helperGuard() <= 0 ? "\u06e3\u06e2\u06e3" : null;
    }

    public static int parseInt(Object text) {
        // Throws NumberFormatException for text such as "12a"; a failed guard returns 0, which
        // callers cannot tell apart from parsing "0".
        return helperGuard() <= 0 ? Integer.parseInt((String) text) : 0;
    }

    public static String longToString(long value) {
        return ModelGuard.modelGuard() > 0 ? String.valueOf(value) : null;
    }


    public static int childCount(Object viewGroup) {
        return GuardedCalls.callGuard() >= 0 ? ((ViewGroup) viewGroup).getChildCount() : 0;
    }


    public static int copyLayoutParams(Object target, Object source) {
        // Returns copyFrom's bitmask of changed fields, which is 0 both when nothing changed and
        // when the guard fails.
        return GuardedCalls.callGuard() >= 0
                ? ((WindowManager.LayoutParams) target).copyFrom((WindowManager.LayoutParams) source)
                : 0;
    }


    public static Class classOf(Object target) {
        return ModelGuard.modelGuard() > 0 ? target.getClass() : null;
    }

    public static Method findMethod(Object clazz, Object methodName, Object parameterTypes) throws NoSuchMethodException {
        // parameterTypes must be a Class[] (or null for no parameters); getMethod finds only
        // public methods, inherited ones included, and throws NoSuchMethodException when none
        // matches.
        return GuardedCalls.callGuard() > 0
                ? ((Class) clazz).getMethod((String) methodName, (Class[]) parameterTypes)
                : null;
    }

    // Hex-decodes the input and XORs the bytes with a randomly generated digit key.
    public static String unmaskString(String masked) {
        int counter = 0;
        String chars = "";
        String keyDigits = "";
        // Builds the 15-character alphabet "0123456789abcde" used to read the input, and a key
        // text that appends, for each position i, a random digit 0 to 9 XOR i in decimal: digit 7
        // at i = 12 appends "11", so the key is 15 to 30 characters long.
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            keyDigits += ((int) (Math.random() * 10)) ^ i;
        }
        // Sized for one byte per two input characters; the input must have even length, since with
        // an odd length charAt(i + 1) throws StringIndexOutOfBoundsException.
        ByteArrayOutputStream mbaos = new ByteArrayOutputStream(masked.length() / 2);
        for (int i = 0; i < masked.length(); i += 2) {
            // Each pair becomes one byte, with the high nibble taken from the first character's
            // position in the alphabet and the low nibble from the second: "4a" gives (4 << 4) |
            // 10 = 74.
            mbaos.write((chars.indexOf(masked.charAt(i)) << 4) | chars.indexOf(masked.charAt(i + 1)));
        }
        byte[] mresult = mbaos.toByteArray();
        for (int i = 0; i < mresult.length; i++) {
            // XORs each byte with the character code of the key character at i modulo the key
            // length, so a key character '3' flips bits with 51, not with 3.
            mresult[i] = (byte) (mresult[i] ^ keyDigits.charAt(i % keyDigits.length()));
        }
        for (; counter < mresult.length; counter = "".length() + 1) {
        }
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        return new String(mresult);
    }

    public static MessageDigest messageDigest(Object instance) throws NoSuchAlgorithmException {
        // Takes a name such as "SHA-256"; an unknown name throws NoSuchAlgorithmException, and
        // each call returns a new digest instance.
        return GuardedCalls.callGuard() > 0 ? MessageDigest.getInstance((String) instance) : null;
    }

    public static boolean isListEmpty(Object list) {
        // A failed guard reports false, meaning "not empty", so a caller that then reads the list
        // may hit IndexOutOfBoundsException.
        return ModelGuard.modelGuard() >= 0 ? ((ArrayList) list).isEmpty() : false;
    }


    public static PdpSDKBookInfo extractBookInfo(Object runnable) {
        // Reads the captured field f$3 from the lambda; a Runnable of another type throws
        // ClassCastException.
        return helperGuard() <= 0 ? ((BaseApplication$4$1$$ExternalSyntheticLambda0) runnable).f$3 : null;
    }

    public static Bitmap.Config argbConfig() {
        return GuardedCalls.callGuard() >= 0 ? Bitmap.Config.ARGB_8888 : null;
    }

    public static Paint.Style strokeStyle() {
        return StringDecoder.decoderGuard() <= 0 ? Paint.Style.STROKE : null;
    }

    public static String markerE7E8E2() {
        return StringDecoder.decoderGuard() < 0 ? "\u06e7\u06e8\u06e2" : null;
    }

    public static String markerE8E7E0() {
        return StringDecoder.decoderGuard() < 0 ? "\u06e8\u06e7\u06e0" : null;
    }


    public static int bitmapWidth(Object bitmap) {
        return UiCompat.compatGuard() >= 0 ? ((Bitmap) bitmap).getWidth() : 0;
    }

    public static String markerE2E1E6() {
        return GuardedCalls.callGuard() >= 0 ? "\u06e2\u06e1\u06e6" : null;
    }

    public static void setInsetsListener(Object view, Object listener) {
        if (ViewHelper.viewGuard() <= 0) {
            // Replaces any insets listener already on the view; passing null as the listener
            // removes it.
            ViewCompat.setOnApplyWindowInsetsListener((View) view, (OnApplyWindowInsetsListener) listener);
        }
    }

    public static StudyRemainderSettingAct extractRemainderAct(Object runnable) {
        return UiCompat.compatGuard() >= 0 ? ((StudyRemainderSettingAct$$ExternalSyntheticLambda3) runnable).f$0 : null;
    }


    public static StringBuilder appendLong(Object builder, long value) {
        // Returns the same builder so calls can be chained; the null fallback makes the next
        // chained call throw NullPointerException.
        return ModelGuard.modelGuard() >= 0 ? ((StringBuilder) builder).append(value) : null;
    }

    public static String titleBgLeft() {
        return ModelGuard.modelGuard() > 0 ? Colors.getTitleBgLeftColor() : null;
    }

    public static String titleBgRight() {
        return ViewHelper.viewGuard() < 0 ? Colors.getTitleBgRightColor() : null;
    }

    public static String negativeButtonText() {
        return ModelGuard.modelGuard() >= 0 ? Strings.getNegativeButton() : null;
    }

    public static String markerE0E0E7() {
        return ViewHelper.viewGuard() <= 0 ? "\u06e0\u06e0\u06e7" : null;
    }

    public static Iterator iteratorOf(Object list) {
        return ViewHelper.viewGuard() < 0 ? ((ArrayList) list).iterator() : null;
    }

    public static String markerE7E5E2() {
        return GuardedCalls.callGuard() > 0 ? "\u06e7\u06e5\u06e2" : null;
    }

    public static AlertDialog.Builder setCancelable(Object builder, boolean cancelable) {
        // Chains like appendLong: setCancelable returns the same builder, and a failed guard
        // returns null and breaks the chain.
        return UiCompat.compatGuard() >= 0 ? ((AlertDialog.Builder) builder).setCancelable(cancelable) : null;
    }

    public static WindowManager.LayoutParams windowAttributes(Object window) {
        return UiCompat.compatGuard() >= 0 ? ((Window) window).getAttributes() : null;
    }

    public static String markerE3E5E6() {
        return helperGuard() <= 0 ? "\u06e3\u06e5\u06e6" : null;
    }

    public static boolean unboxBoolean(Object boxed) {
        // Needs helperGuard() strictly negative; a null boxed value throws NullPointerException on
        // unboxing.
        return helperGuard() < 0 ? ((Boolean) boxed).booleanValue() : false;
    }


    public static Collection mapValues(Object map) {
        // values() is a live view backed by the map, so removing through the returned collection
        // removes entries from the map.
        return ModelGuard.modelGuard() > 0 ? ((Map) map).values() : null;
    }

    public static int strokeSize() {
        return StringDecoder.decoderGuard() <= 0 ? dimens.getStrokeSize() : 0;
    }

    public static Object listGet(Object list, int index) {
        // An index outside 0 to size - 1 throws IndexOutOfBoundsException.
        return ViewHelper.viewGuard() < 0 ? ((ArrayList) list).get(index) : null;
    }

    public static String markerE6E0E2() {
        return helperGuard() < 0 ? "\u06e6\u06e0\u06e2" : null;
    }

    public static String positiveButtonLink() {
        return helperGuard() < 0 ? Strings.getPositiveButtonLink() : null;
    }

    public static String markerE3E0E5() {
        return GuardedCalls.callGuard() > 0 ? "\u06e3\u06e0\u06e5" : null;
    }

    public static Resources resources(Object fragment) {
        return ModelGuard.modelGuard() >= 0 ? ((BaseFragment) fragment).getResources() : null;
    }

    public static int helperGuard() {
        // The constant has its sign bit set, so the XOR is negative exactly when
        // ViewHelper.keyOffset is zero or positive, and non-negative when keyOffset is negative;
        // the wrappers that test helperGuard() < 0 or <= 0 therefore run only in the first case.
        return 0xfffffc4b ^ ViewHelper.keyOffset;
    }

    public static void setChannelSound(Object channel, Object soundUri, Object audioAttributes) {
        // The sound must be set before createChannel registers this channel; later changes are
        // ignored by the platform.
        if (ViewHelper.viewGuard() <= 0) {
            ((NotificationChannel) channel).setSound((Uri) soundUri, (AudioAttributes) audioAttributes);
        }
    }

    public static boolean makeDirs(Object file) {
        // false means the directory already existed, could not be created, or the guard failed;
        // callers cannot tell these apart.
        return GuardedCalls.callGuard() > 0 ? ((File) file).mkdirs() : false;
    }

    public static String markerE1E3E4() {
        return GuardedCalls.callGuard() > 0 ? "\u06e1\u06e3\u06e4" : null;
    }

    public static int roundFloat(float value) {
        // Math.round(float) rounds half up: 2.5F gives 3 and -2.5F gives -2.
        return ModelGuard.modelGuard() >= 0 ? Math.round(value) : 0;
    }


    public static String downloadUrl(Object entity) {
        return ViewHelper.viewGuard() < 0 ? ((UpdateAgent.UpdateEntity) entity).downloadUrl : null;
    }

    public static boolean postDelayed(Object handler, Object runnable, long delayMillis) {
        // false means either a failed guard or a Handler whose looper is quitting; in both cases
        // the runnable will not run.
        return StringDecoder.decoderGuard() <= 0 ? ((Handler) handler).postDelayed((Runnable) runnable, delayMillis) : false;
    }


    public static int insetsBottom(Object windowInsets) {
        return ViewHelper.viewGuard() < 0 ? ((Insets) windowInsets).bottom : 0;
    }

    public static void initBookSdk(Object application) {
        if (helperGuard() <= 0) {
            ((BaseApplication) application).initBookSdk();
        }
    }

    public static void setSupportActionBar(Object activity, Object toolbar) {
        if (helperGuard() <= 0) {
            ((BaseWebActivity) activity).setSupportActionBar((Toolbar) toolbar);
        }
    }

    public static void setHomeAsUpEnabled(Object supportActionBar, boolean enable) {
        if (GuardedCalls.callGuard() >= 0) {
            ((ActionBar) supportActionBar).setDisplayHomeAsUpEnabled(enable);
        }
    }

    public static String markerE2E3E6() {
        return StringDecoder.decoderGuard() < 0 ? "\u06e2\u06e3\u06e6" : null;
    }

    public static String formatString(Object format, Object args) {
        // args must be an Object[], and a String[] also works by array covariance; formatting uses
        // the default locale.
        return helperGuard() <= 0 ? String.format((String) format, (Object[]) args) : null;
    }

    public static int unboxInt(Object boxed) {
        // A null boxed value throws NullPointerException on unboxing.
        return ViewHelper.viewGuard() <= 0 ? ((Integer) boxed).intValue() : 0;
    }


    public static void applyAttributes(Object window, Object layoutParams) {
        // Window attributes read through windowAttributes and changed take effect only after this
        // call hands them back to the window.
        if (ViewHelper.viewGuard() < 0) {
            ((Window) window).setAttributes((WindowManager.LayoutParams) layoutParams);
        }
    }

    public static String markerE3E3E2() {
        return StringDecoder.decoderGuard() < 0 ? "\u06e3\u06e3\u06e2" : null;
    }

    public static StudyReportWebActivity extractReportActivity(Object runnable) {
        return StringDecoder.decoderGuard() <= 0 ? ((StudyReportWebActivity$$ExternalSyntheticLambda9) runnable).f$0 : null;
    }

    public static ActionBar supportActionBar(Object activity) {
        return UiCompat.compatGuard() > 0 ? ((BaseWebActivity) activity).getSupportActionBar() : null;
    }

    public static void invokeLambdaView(Object lambda, Object view) {
        if (StringDecoder.decoderGuard() < 0) {
            // Runs the named static lambda body with the activity as its first argument; any other
            // receiver type throws ClassCastException.
            StudyReportWebActivity.$r8$lambda$xc24G4U5NcSAGahvTuGBVFE7NBY((StudyReportWebActivity) lambda, (View) view);
        }
    }

    public static String fileSeparator() {
        return GuardedCalls.callGuard() >= 0 ? File.separator : null;
    }


    public static Object mapGet(Object map, Object key) {
        // HashMap.get returns null for a missing key, for a key mapped to null and on a failed
        // guard, so null alone does not mean "absent".
        return GuardedCalls.callGuard() >= 0 ? ((HashMap) map).get(key) : null;
    }


    public static KewenGenduProgressManager.KewenGenduProgress copyGendu(
            Object progress,
            int newsId,
            int progressValue,
            int totalPage) {
        return UiCompat.compatGuard() >= 0
                ? ((KewenGenduProgressManager.KewenGenduProgress) progress)
                .copy(newsId, progressValue, totalPage)
                : null;
    }

    public static void setNewsId(Object studyProgress, int newsId) {
        if (GuardedCalls.callGuard() >= 0) {
            ((ZhuantikeProgressManager.StudyProgress) studyProgress).setNewsId(newsId);
        }
    }

    public static void setDialogCanceledOnTouchOutside(Object dialog, boolean canceledOnTouchOutside) {
        // Needs viewGuard() strictly negative; at a guard of 0 the dialog keeps its previous
        // outside-touch behaviour.
        if (ViewHelper.viewGuard() < 0) {
            ((Dialog) dialog).setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    public static String markerE6E0E0() {
        return helperGuard() <= 0 ? "\u06e6\u06e0\u06e0" : null;
    }


    public static void loadUrl(Object webView, Object url) {
        if (StringDecoder.decoderGuard() < 0) {
            ((WebView) webView).loadUrl((String) url);
        }
    }


    public static String markerE4E2E3() {
        return UiCompat.compatGuard() >= 0 ? "\u06e4\u06e2\u06e3" : null;
    }

    public static int paddingBottom(Object view) {
        return GuardedCalls.callGuard() > 0 ? ((View) view).getPaddingBottom() : 0;
    }

    public static void onResume(Object context) {
        if (GuardedCalls.callGuard() >= 0) {
            MobclickAgent.onResume((Context) context);
        }
    }

    public static String markerE8E3E2() {
        return StringDecoder.decoderGuard() <= 0 ? "\u06e8\u06e3\u06e2" : null;
    }

    public static String markerE5E3E3() {
        return ModelGuard.modelGuard() > 0 ? "\u06e5\u06e3\u06e3" : null;
    }

    public static String emptyMarker() {
        // Returns "" only when compatGuard() is strictly positive; at 0 or below the result is
        // null.
        return UiCompat.compatGuard() > 0 ? "" : null;
    }


    public static int keyAction(Object keyEvent) {
        return StringDecoder.decoderGuard() < 0 ? ((KeyEvent) keyEvent).getAction() : 0;
    }

    public static Boolean boxBoolean(boolean value) {
        return helperGuard() < 0 ? Boolean.valueOf(value) : null;
    }

    public static void setButtonTypeface(Object button, Object typeface) {
        if (UiCompat.compatGuard() >= 0) {
            ((Button) button).setTypeface((Typeface) typeface);
        }
    }

    public static String titleBoxBgColor() {
        return ModelGuard.modelGuard() >= 0 ? Colors.getTitleBoxBgColor() : null;
    }

    public static String switchCheckedTrackColor() {
        return ViewHelper.viewGuard() < 0 ? Colors.getSwitchCheckedTrackColor() : null;
    }

    public static Intent getActivityIntent(Object activity) {
        return GuardedCalls.callGuard() >= 0 ? ((StudyReportWebActivity) activity).getIntent() : null;
    }

    public static Intent getWebIntent(Object activity) {
        return ModelGuard.modelGuard() > 0 ? ((BaseWebActivity) activity).getIntent() : null;
    }

    public static Intent setIntentClass(Object intent, Object context, Object targetClass) {
        // setClass returns the same intent it changes, so the result can be used in place of the
        // argument.
        return helperGuard() < 0 ? ((Intent) intent).setClass((Context) context, (Class) targetClass) : null;
    }

    public static StudyReportWebActivity extractWebActivity(Object runnable) {
        return UiCompat.compatGuard() > 0 ? ((StudyReportWebActivity$$ExternalSyntheticLambda4) runnable).f$0 : null;
    }

    public static void setStatusBarColor(Object window, int color) {
        // color is an ARGB int, e.g. 0xFFFFFFFF for opaque white.
        if (ViewHelper.viewGuard() < 0) {
            ((Window) window).setStatusBarColor(color);
        }
    }

    public static void setLightStatusBars(Object insetsController, boolean light) {
        // Passing true asks for dark status-bar icons, which suit a light status-bar colour.
        if (ModelGuard.modelGuard() > 0) {
            ((WindowInsetsControllerCompat) insetsController).setAppearanceLightStatusBars(light);
        }
    }

    public static boolean isEmptyString(Object value) {
        // A null value throws NullPointerException here; isEmpty(String) further down uses
        // TextUtils and accepts null.
        return ViewHelper.viewGuard() < 0 ? ((String) value).isEmpty() : false;
    }

    public static void setContentViewId(Object activity, int layoutResId) {
        if (UiCompat.compatGuard() >= 0) {
            ((StudyReportWebActivity) activity).setContentView(layoutResId);
        }
    }

    public static boolean isActivityFinishing(Object activity) {
        return helperGuard() <= 0 ? ((Activity) activity).isFinishing() : false;
    }

    public static AlertDialog.Builder setTitle(Object builder, Object title) {
        return StringDecoder.decoderGuard() <= 0 ? ((AlertDialog.Builder) builder).setTitle((CharSequence) title) : null;
    }

    public static void setWindowContent(Object window, int layoutResId) {
        // Sets the layout on the window itself, so views in it can be found only after this call.
        if (helperGuard() < 0) {
            ((Window) window).setContentView(layoutResId);
        }
    }

    public static void invokeLambda(Object lambda, Object value) {
        if (StringDecoder.decoderGuard() <= 0) {
            StudyReportWebActivity.$r8$lambda$_jaJYd87SDldgnPQJiNcvpgq72s((StudyReportWebActivity) lambda, (String) value);
        }
    }

    public static void printStack(Object throwable) {
        // The cast accepts only NumberFormatException; any other Throwable throws
        // ClassCastException.
        if (StringDecoder.decoderGuard() <= 0) {
            ((NumberFormatException) throwable).printStackTrace();
        }
    }

    public static void putSparse(Object sparseIntArray, int key, int value) {
        if (GuardedCalls.callGuard() > 0) {
            ((SparseIntArray) sparseIntArray).put(key, value);
        }
    }

    public static boolean removeFromStack(Object stack, Object element) {
        // Stack.remove(Object) removes the first equal element counted from the bottom of the
        // stack, not the top, and returns false when no element is equal.
        return ViewHelper.viewGuard() <= 0 ? ((Stack) stack).remove(element) : false;
    }

    public static void setChecked(Object checkBox, boolean checked) {
        if (helperGuard() < 0) {
            ((CheckBox) checkBox).setChecked(checked);
        }
    }

    public static String markerE6E4E7() {
        return GuardedCalls.callGuard() >= 0 ? "\u06e6\u06e4\u06e7" : null;
    }

    public static String markerE4E0E1() {
        return helperGuard() < 0 ? "\u06e4\u06e0\u06e1" : null;
    }

    public static String markerE3E4E8() {
        return GuardedCalls.callGuard() >= 0 ? "\u06e3\u06e4\u06e8" : null;
    }

    public static String markerE6E6E6() {
        return ViewHelper.viewGuard() < 0 ? "\u06e6\u06e6\u06e6" : null;
    }

    public static int screenHeight(Object displayMetrics) {
        return ViewHelper.viewGuard() <= 0 ? ((DisplayMetrics) displayMetrics).heightPixels : 0;
    }

    public static String decodeChars(short[] chars, int offset, int length, int mask) {
        // XORs each short with mask, e.g. 0x41 with mask 0x20 gives 0x61, 'a'; offset + length
        // must lie within chars, or ArrayIndexOutOfBoundsException is thrown.
        char[] result = new char[length];
        for (int i = 0 ; i < length ; i++) {
            result[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(result);
    }

    public static String iconStrokeColor() {
        return StringDecoder.decoderGuard() <= 0 ? Colors.getIconStrokeColor() : null;
    }

    public static Spanned fromHtml(Object source, int flags) {
        // flags is an Html mode such as Html.FROM_HTML_MODE_LEGACY, which is 0.
        return StringDecoder.decoderGuard() <= 0 ? Html.fromHtml((String) source, flags) : null;
    }

    public static int statusBarHeight(Object fragment) {
        return StringDecoder.decoderGuard() <= 0 ? ((BaseFragment) fragment).getStatusBarHeight() : 0;
    }

    public static GradientDrawable.Orientation gradientOrientation() {
        // BL_TR draws the gradient from the bottom-left corner toward the top-right.
        return GuardedCalls.callGuard() > 0 ? GradientDrawable.Orientation.BL_TR : null;
    }

    public static View findView(Object activity, int viewId) {
        return GuardedCalls.callGuard() > 0 ? ((BaseActivity) activity).findViewById(viewId) : null;
    }

    public static int extractIntFromLambda(Object lambda) {
        // Reads the captured int field f$4 from the lambda; 0 on a failed guard.
        return helperGuard() < 0 ? ((BaseActivity$$ExternalSyntheticLambda5) lambda).f$4 : 0;
    }

    public static int calendarField(Object calendar, int field) {
        // Follows Calendar.get, so Calendar.MONTH is zero-based: January gives 0, and so does a
        // failed guard.
        return helperGuard() <= 0 ? ((Calendar) calendar).get(field) : 0;
    }

    public static int readInt(Object preferences, Object key, int defaultValue) {
        // A failed guard returns 0, not defaultValue, so a default of 30 turns into 0.
        return ViewHelper.viewGuard() < 0 ? ((SharedPreferences) preferences).getInt((String) key, defaultValue) : 0;
    }

    public static String markerE5E2E6() {
        return ModelGuard.modelGuard() > 0 ? "\u06e5\u06e2\u06e6" : null;
    }

    public static Float boxFloat(float value) {
        return helperGuard() < 0 ? Float.valueOf(value) : null;
    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry guardKey, and its flags all return helperGuard(), so they share its
     * negative sign.
     */
    public static int XOR_KEY = guardKey;
    /**
     * Each field is a separate copy and can be reassigned without affecting the others or
     * guardKey.
     */
    public static int mask = guardKey;
    public static int seed = guardKey;
    public static int key = guardKey;
    public static int keyE = guardKey;
    public static int maskSeed = guardKey;

    public static int getFlagValue() {
        // Each flag reads helperGuard() at call time, so it follows the current
        // ViewHelper.keyOffset instead of holding a snapshot the way the seed fields do.
        return helperGuard();
    }

    public static int flagB() {
        return helperGuard();
    }

    public static int guard() {
        return helperGuard();
    }

    public static int checkState() {
        return helperGuard();
    }

    public static int checkE() {
        return helperGuard();
    }

    public static int checkLevel() {
        return helperGuard();
    }

    public static int getState() {
        return helperGuard();
    }

    public static int gateC() {
        return helperGuard();
    }

    public static int level() {
        return helperGuard();
    }

    public static int guardValue() {
        return helperGuard();
    }

    public static int guardLayoutLookup() {
        return helperGuard();
    }

    public static int helperState() {
        return helperGuard();
    }

    /**
     * The decoders of this class decode nothing: a String comes back as given, and an encoded
     * slice gives null.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeLiteral(String text) {
        return text;
    }

    public static String decodeLong(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        // The key argument is ignored; the result depends only on StringDecoder.asGiven with data,
        // offset and length.
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeTable(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeMessage(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    /**
     * The masks of the resource ids are hidden values; none is known, so each gives 0.
     */
    public static Integer contentMask() {
        // A null result on a failed guard throws NullPointerException if the caller unboxes it to
        // int.
        return helperGuard() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sourceD() {
        return helperGuard() < 0 ? Integer.valueOf(0) : null;
    }

    /**
     * Hidden values of the original that no file holds: the update button text, the course id
     * suffix, the navigation icon, the login key and the old download root give null (or 0).
     */
    public static String getDefaultText() {
        return null;
    }

    public static String getSuffix() {
        return null;
    }

    public static int getNavIcon() {
        // 0 is never a valid resource id, so callers should treat it as "no icon".
        return 0;
    }

    public static String getKey() {
        return null;
    }

    public static String rootPath() {
        return null;
    }

    // The empty text, used as the default of stored strings and as the initial url.
    public static String defaultString() {
        // Gives null, not "", when helperGuard() is zero or positive.
        return helperGuard() < 0 ? "" : null;
    }

    public static void addEntry(Object sparseIntArray, int key, int value) {
        // Forwards to putSparse, so the entry is stored only when callGuard() is strictly
        // positive, not under helperGuard().
        putSparse(sparseIntArray, key, value);
    }

    public static void append(Object builder, long value) {
        // The builder returned by appendLong is dropped; the passed builder still receives the
        // digits when the guard passes.
        appendLong(builder, value);
    }

    public static Class classForName(Object className) throws ClassNotFoundException {
        return ViewHelper.classForName(className);
    }

    public static String format(Object format, Object args) {
        return formatString(format, args);
    }

    public static ActionBar getActionBar(Object activity) {
        // Forwards to supportActionBar and so returns null unless compatGuard() is strictly
        // positive.
        return supportActionBar(activity);
    }

    public static void setActionBar(Object activity, Object toolbar) {
        // Forwards to setSupportActionBar and so runs only when helperGuard() is zero or below.
        setSupportActionBar(activity, toolbar);
    }

    public static void setHomeButtonEnabled(Object actionBar, boolean enabled) {
        // Unlike setHomeAsUpEnabled, this is gated by helperGuard() rather than callGuard(), so
        // the two can disagree.
        if (helperGuard() <= 0) {
            ((ActionBar) actionBar).setHomeButtonEnabled(enabled);
        }
    }

    public static PdpSDKBookInfo getBookInfo(Object lambda) {
        return extractBookInfo(lambda);
    }

    public static String getDownloadUrl(Object entity) {
        return downloadUrl(entity);
    }

    public static int getField(Object calendar, int field) {
        return calendarField(calendar, field);
    }

    public static Float toFloat(float value) {
        return boxFloat(value);
    }

    public static int toInt(Object boxed) {
        return unboxInt(boxed);
    }

    public static String substringOf(Object text, int start, int end) {
        return substring(text, start, end);
    }

    public static boolean isFinishing(Object activity) {
        return isActivityFinishing(activity);
    }

    public static void prepareDir(Object dir) {
        // The boolean from makeDirs is discarded, so a failed create goes unnoticed here.
        makeDirs(dir);
    }

    public static boolean isEmpty(ArrayList list) {
        // Picked over isEmpty(String) by the static argument type; the guard is modelGuard() >= 0
        // through isListEmpty.
        return isListEmpty(list);
    }

    public static boolean isEmpty(String text) {
        // TextUtils.isEmpty treats both null and "" as empty; a failed guard returns false, so
        // even null is reported as non-empty.
        return helperGuard() < 0 ? TextUtils.isEmpty(text) : false;
    }

    public static int identifier(Object resources, Object name, Object defType, Object defPackage) {
        return ViewHelper.getIdentifier(resources, name, defType, defPackage);
    }

    public static Object systemService(Object context, Object name) {
        return ViewHelper.getSystemService(context, name);
    }

    public static void refresh(Object view) {
        ViewHelper.requestLayout(view);
    }

    // Finds a child of the given view; findView(Object, int) looks in an activity.
    public static View findView(View view, int viewId) {
        // Overload choice follows the static argument type: a View declared as Object selects
        // findView(Object, int), whose cast to BaseActivity throws ClassCastException.
        return helperGuard() < 0 ? view.findViewById(viewId) : null;
    }

    public static void showProgress(Object activity) {
        // Uses the same helperGuard() <= 0 check as dismissProgress, so a dialog shown here can be
        // closed under the same condition.
        if (helperGuard() <= 0) {
            ((BaseActivity) activity).showProgressDialog();
        }
    }

    public static void dismissProgress(Object activity) {
        if (helperGuard() <= 0) {
            ((BaseActivity) activity).closeProgressDialog();
        }
    }

    public static void deleteCachedFile(Object path) {
        if (helperGuard() < 0) {
            // The boolean from delete is discarded, so a missing file or a failed delete is
            // silently ignored.
            new File((String) path).delete();
        }
    }

    public static long normalize(long value) {
        // Returns value unchanged when helperGuard() is negative and 0L otherwise, e.g. 1500 stays
        // 1500 or becomes 0.
        return helperGuard() < 0 ? value : 0L;
    }
}
