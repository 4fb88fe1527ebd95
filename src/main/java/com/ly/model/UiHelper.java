/*
 * Static wrappers that each take untyped Object arguments, cast them to one platform or app type
 * and make a single call, most of them only when a sign test on a guard passes. The guards come
 * from FlowGuard, UiCompat, GuardedCalls, StringDecoder, ViewHelper or this class's guardValue().
 * A failed test skips the call and yields null, 0, 0L or false. Further down, alias methods
 * forward to those wrappers under other names, so each alias inherits its target's guard. The
 * class keeps no state besides public static ints, and an argument of the wrong type ends in
 * ClassCastException.
 */
package com.ly.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda5;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseApplication$4$1;
import com.evbedor.baby.BaseApplication$4$1$$ExternalSyntheticLambda0;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.StudyRemainderSettingAct$$ExternalSyntheticLambda0;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda0;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.KewenJingtingProgressManager;
import com.evbedor.baby.manager.ZhuantikeProgressManager;
import com.evbedor.baby.dialog2.FlowGuard;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.evbedor.baby.dialog2.style;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Stack;

public class UiHelper {

    /**
     * Copied into the nine int fields near the end of the class when the class initializes.
     * Assigning guardOffset later does not change those fields.
     */
    public static int guardOffset = -159;

    public static String decodeChars(short[] buf, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (buf[off + i] ^ key);
        }
        return new String(chars);
    }

    // Guard value that the other helpers compare against before doing their work.
    public static int guardValue() {
        // 0x1af is 431 and only flips the low nine bits, so the result has the sign of
        // UiCompat.guardSeed and is zero only when that seed is 431. For example, seed 0 gives 431
        // and seed -1 gives -432.
        return 0x1af ^ UiCompat.guardSeed;
    }

    /**
     * Like every label getter here, this returns a fixed short string when its guard test holds
     * and null otherwise. The tests differ in source and strictness: a guard state of exactly 0
     * passes the <= 0 and >= 0 forms but fails < 0 and > 0.
     */
    public static String getLabelE5E6E8() {
        if (FlowGuard.guardState() < 0) {
            return "\u06e5\u06e6\u06e8";
        }
        return null;
    }

    /**
     * A skipped lookup returns 0, which a caller cannot tell apart from a real size of 0.
     */
    public static int getTitleTextSize() {
        if (UiCompat.guardState() >= 0) {
            return dimens.getTitleTextSize();
        }
        return 0;
    }

    /**
     * Stack.add always returns true, so false here means only that the GuardedCalls test failed
     * and nothing was pushed.
     */
    public static boolean addToStack(Object stack, Object value) {
        if (GuardedCalls.guardState() >= 0) {
            return ((Stack) stack).add(value);
        }
        return false;
    }

    /**
     * The no-argument toLowerCase uses the default locale, so the result can differ between device
     * languages.
     */
    public static String toLowerText(Object value) {
        if (StringDecoder.guardState() <= 0) {
            return ((String) value).toLowerCase();
        }
        return null;
    }

    /**
     * Needs GuardedCalls.guardState() strictly above 0; a state of 0 gives null.
     */
    public static String getLabelE0E4E5() {
        if (GuardedCalls.guardState() > 0) {
            return "\u06e0\u06e4\u06e5";
        }
        return null;
    }

    /**
     * message is cast to String before it reaches showProgressDialog, and cancelable passes
     * through unchanged.
     */
    public static void showProgress(Object activity, Object message, boolean cancelable) {
        if (FlowGuard.guardState() <= 0) {
            ((BaseActivity) activity).showProgressDialog((String) message, cancelable);
        }
    }

    public static View findWindowView(Object window, int id) {
        if (StringDecoder.guardState() <= 0) {
            return ((Window) window).findViewById(id);
        }
        return null;
    }

    /**
     * This wrapper has no guard, and a null value throws NullPointerException.
     */
    public static int hashCodeOf(Object value) {
        return value.hashCode();
    }

    /**
     * The activity argument must be a style instance, not just any Activity.
     */
    public static void startActivityFrom(Object activity, Object intent) {
        if (GuardedCalls.guardState() >= 0) {
            ((style) activity).startActivity((Intent) intent);
        }
    }

    public static String getLabelE4E4() {
        if (guardValue() > 0) {
            return "\u06e4\u06e4";
        }
        return null;
    }

    /**
     * The cast is to Exception, so passing an Error or another plain Throwable throws
     * ClassCastException instead of printing.
     */
    public static void printStack(Object throwable) {
        if (GuardedCalls.guardState() > 0) {
            ((Exception) throwable).printStackTrace();
        }
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, and each call returns a new
     * object.
     */
    public static java.util.Calendar getCalendarInstance() {
        if (GuardedCalls.guardState() >= 0) {
            return java.util.Calendar.getInstance();
        }
        return null;
    }

    public static java.util.Locale getDefaultLocale() {
        if (GuardedCalls.guardState() > 0) {
            return java.util.Locale.getDefault();
        }
        return null;
    }

    /**
     * RemoteViews only records the change. It shows once the views are handed to their host again.
     */
    public static void setImageRes(Object remoteViews, int id, int resId) {
        if (StringDecoder.guardState() < 0) {
            ((android.widget.RemoteViews) remoteViews).setImageViewResource(id, resId);
        }
    }

    public static String getSubtitle() {
        if (guardValue() >= 0) {
            return Strings.getSubtitle();
        }
        return null;
    }

    public static String getButtonBgBottom() {
        if (guardValue() > 0) {
            return Colors.getButtonBgBottomColor();
        }
        return null;
    }

    /**
     * Forwards all eight arguments in order to a static method on BaseActivity, with padding cast
     * to View. When FlowGuard.guardState() is 0 or more, no insets come back, only null.
     */
    public static WindowInsetsCompat insetsListener(Object activity, Object view, int left, int top, int right, int bottom, Object padding, Object insets) {
        if (FlowGuard.guardState() < 0) {
            return BaseActivity.$r8$lambda$H4aR6xXrOxEmopSyAgjn8vlisMQ(((BaseActivity) activity), (View) view, left, top, right, bottom, (View) padding, (WindowInsetsCompat) insets);
        }
        return null;
    }

    /**
     * args must be an Object[] and is spread as the method's arguments. Reflection errors
     * propagate as the declared exceptions.
     */
    public static Object invokeMethod(Object method, Object target, Object args) throws IllegalAccessException, InvocationTargetException {
        if (guardValue() > 0) {
            return ((Method) method).invoke(target, (Object[]) args);
        }
        return null;
    }

    /**
     * Only a ColorDrawable is accepted, and the value comes back as packed ARGB.
     */
    public static int getDrawableColor(Object drawable) {
        if (ViewHelper.guardState() <= 0) {
            return ((ColorDrawable) drawable).getColor();
        }
        return 0;
    }

    public static void finishWebActivity(Object activity) {
        if (ViewHelper.guardState() < 0) {
            ((BaseWebActivity) activity).finish();
        }
    }

    public static String getLabelDFE8E4() {
        if (GuardedCalls.guardState() > 0) {
            return "\u06df\u06e8\u06e4";
        }
        return null;
    }

    /**
     * Reads field f$1 under FlowGuard.guardState() <= 0, while getLambdaF0 reads f$0 of the same
     * type under StringDecoder.guardState() < 0. The two can therefore disagree for one object.
     */
    public static ArrayList getLambdaF1(Object activity) {
        if (FlowGuard.guardState() <= 0) {
            return ((BaseApplication$4$1$$ExternalSyntheticLambda0) activity).f$1;
        }
        return null;
    }

    public static BaseApplication$4$1 getLambdaF0(Object activity) {
        if (StringDecoder.guardState() < 0) {
            return ((BaseApplication$4$1$$ExternalSyntheticLambda0) activity).f$0;
        }
        return null;
    }

    public static boolean isXuesiEnabled() {
        if (GuardedCalls.guardState() > 0) {
            return BaseApplication.isXuesi;
        }
        return false;
    }

    /**
     * Returns 0 when the guard fails, so a real category id of 0 looks the same as a skipped read.
     */
    public static int getCateId(Object activity) {
        if (FlowGuard.guardState() <= 0) {
            return ((ZhuantikeProgressManager.StudyProgress) activity).getCateId();
        }
        return 0;
    }

    public static void setOnClick(Object button, Object listener) {
        if (FlowGuard.guardState() < 0) {
            ((Button) button).setOnClickListener((android.view.View.OnClickListener) listener);
        }
    }

    public static String getLabelE4E3E5() {
        if (FlowGuard.guardState() <= 0) {
            return "\u06e4\u06e3\u06e5";
        }
        return null;
    }

    public static String getLabelE4E4E0() {
        if (StringDecoder.guardState() <= 0) {
            return "\u06e4\u06e4\u06e0";
        }
        return null;
    }

    /**
     * A null needle makes String.contains throw NullPointerException.
     */
    public static boolean containsText(Object haystack, Object needle) {
        if (StringDecoder.guardState() <= 0) {
            return ((String) haystack).contains((CharSequence) needle);
        }
        return false;
    }

    /**
     * Accepts only an android.app.ProgressDialog, not other dialog classes.
     */
    public static void dismissProgress(Object progressDialog) {
        if (ViewHelper.guardState() <= 0) {
            ((android.app.ProgressDialog) progressDialog).dismiss();
        }
    }

    public static Window getWindowOf(Object activity) {
        if (ViewHelper.guardState() < 0) {
            return ((BaseActivity) activity).getWindow();
        }
        return null;
    }

    /**
     * JSONObject.getInt throws JSONException when the key is absent or its value cannot be read as
     * an int. A failed guard returns 0 without reading anything.
     */
    public static int getJsonInt(Object jsonObject, Object key) throws org.json.JSONException {
        if (guardValue() >= 0) {
            return ((org.json.JSONObject) jsonObject).getInt((String) key);
        }
        return 0;
    }

    public static void setLayoutParams(Object textView, Object params) {
        if (UiCompat.guardState() >= 0) {
            ((TextView) textView).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static String getLabelE4E5E0() {
        if (UiCompat.guardState() >= 0) {
            return "\u06e4\u06e5\u06e0";
        }
        return null;
    }

    /**
     * The test is strict, so UiCompat.guardState() of 0 yields 0L, which reads as the epoch rather
     * than the current time.
     */
    public static long getNowMillis() {
        if (UiCompat.guardState() > 0) {
            return java.lang.System.currentTimeMillis();
        }
        return 0L;
    }

    public static void setPaddingLinear(Object layout, int left, int top, int right, int bottom) {
        if (ViewHelper.guardState() <= 0) {
            ((LinearLayout) layout).setPadding(left, top, right, bottom);
        }
    }

    /**
     * The default value is returned only when the key is absent. A failed guard gives false even
     * if the default is true.
     */
    public static boolean getBool(Object prefs, Object key, boolean value) {
        if (guardValue() > 0) {
            return ((SharedPreferences) prefs).getBoolean((String) key, value);
        }
        return false;
    }

    public static void showToast(Object toast) {
        if (StringDecoder.guardState() <= 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * Context.getSharedPreferences hands back one shared instance per file name in a process. This
     * and getSharedPrefs with the same name therefore reach the same data.
     */
    public static SharedPreferences getActivityPrefs(Object activity, Object name, int mode) {
        if (guardValue() >= 0) {
            return ((Activity) activity).getSharedPreferences((String) name, mode);
        }
        return null;
    }

    /**
     * Fields set here take effect when the calendar is next read. Example: setCalendar(c,
     * Calendar.HOUR_OF_DAY, 8), then setCalendar(c, Calendar.MINUTE, 30), then
     * getCalendarMillis(c) gives today at 08:30 in the default zone.
     */
    public static void setCalendar(Object calendar, int field, int value) {
        if (GuardedCalls.guardState() >= 0) {
            ((java.util.Calendar) calendar).set(field, value);
        }
    }

    /**
     * The flags are ORed into the window's existing flags. None are cleared.
     */
    public static void addWindowFlags(Object window, int flags) {
        if (FlowGuard.guardState() < 0) {
            ((Window) window).addFlags(flags);
        }
    }

    public static SharedPreferences getSharedPrefs(Object application, Object name, int mode) {
        if (StringDecoder.guardState() <= 0) {
            return ((BaseApplication) application).getSharedPreferences((String) name, mode);
        }
        return null;
    }

    /**
     * The dialog argument must be a style instance. Its dismiss runs only when
     * UiCompat.guardState() is 0 or more.
     */
    public static void dismissDialog(Object dialog) {
        if (UiCompat.guardState() >= 0) {
            ((style) dialog).dismiss();
        }
    }

    /**
     * Returns null either when the guard fails or when style.getDialog() itself returns null.
     */
    public static Dialog getDialogOf(Object fragment) {
        if (StringDecoder.guardState() < 0) {
            return ((style) fragment).getDialog();
        }
        return null;
    }

    public static String getButtonBgTop() {
        if (FlowGuard.guardState() < 0) {
            return Colors.getButtonBgTopColor();
        }
        return null;
    }

    public static String getLabelE2E0() {
        if (StringDecoder.guardState() < 0) {
            return "\u06e2\u06e0";
        }
        return null;
    }

    /**
     * RunningTaskInfo.baseActivity is the activity at the root of the task. getTopActivity below
     * reads the one currently on top.
     */
    public static ComponentName getBaseTopActivity(Object runningTaskInfo) {
        if (ViewHelper.guardState() < 0) {
            return ((android.app.ActivityManager.RunningTaskInfo) runningTaskInfo).baseActivity;
        }
        return null;
    }

    public static ComponentName getTopActivity(Object runningTaskInfo) {
        if (FlowGuard.guardState() <= 0) {
            return ((ActivityManager.RunningTaskInfo) runningTaskInfo).topActivity;
        }
        return null;
    }

    public static long getCalendarMillis(Object calendar) {
        if (FlowGuard.guardState() < 0) {
            return ((java.util.Calendar) calendar).getTimeInMillis();
        }
        return 0L;
    }

    public static String getWebUrl(Object activity) {
        if (guardValue() >= 0) {
            return ((BaseWebActivity) activity).getUrl();
        }
        return null;
    }

    /**
     * StandardCharsets.UTF_8 is a constant, so null here can only mean the StringDecoder test
     * failed.
     */
    public static Charset utf8Charset() {
        if (StringDecoder.guardState() < 0) {
            return StandardCharsets.UTF_8;
        }
        return null;
    }

    public static String getLabelE0E7() {
        if (ViewHelper.guardState() <= 0) {
            return "\u06e0\u06e7";
        }
        return null;
    }

    /**
     * Window.setNavigationBarContrastEnforced exists from API level 29, so callers need to check
     * the SDK level first.
     */
    public static void setNavBarContrast(Object window, boolean enforce) {
        if (guardValue() > 0) {
            ((Window) window).setNavigationBarContrastEnforced(enforce);
        }
    }

    /**
     * Like toLowerText, this uses the default locale.
     */
    public static String toUpperText(Object value) {
        if (guardValue() >= 0) {
            return ((String) value).toUpperCase();
        }
        return null;
    }

    /**
     * Sets a process-wide AppCompat switch that affects vector drawables inflated after the call.
     */
    public static void setVectorCompat(boolean enabled) {
        if (UiCompat.guardState() >= 0) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
        }
    }

    public static String getLabelE8E4E4() {
        if (FlowGuard.guardState() < 0) {
            return "\u06e8\u06e4\u06e4";
        }
        return null;
    }

    /**
     * A null src rectangle draws the whole bitmap. dst sets where it lands, and the bitmap is
     * scaled to fit.
     */
    public static void drawBitmap(Object canvas, Object bitmap, Object src, Object dst, Object paint) {
        if (guardValue() > 0) {
            ((Canvas) canvas).drawBitmap((Bitmap) bitmap, (Rect) src, (Rect) dst, (Paint) paint);
        }
    }

    public static String getBase64Image() {
        if (GuardedCalls.guardState() > 0) {
            return Base64Image.getBase64Image();
        }
        return null;
    }

    /**
     * Despite the parameter names, context must be a Class and report an Activity. Both pass to
     * AppManager.finishActivityFilter in that order.
     */
    public static void finishActivityFilter(Object mainActivity, Object context, Object report) {
        if (StringDecoder.guardState() <= 0) {
            ((AppManager) mainActivity).finishActivityFilter((Class) context, (android.app.Activity) report);
        }
    }

    /**
     * SparseArray.get returns null for a missing key, which looks the same as a failed guard.
     */
    public static Object sparseGet(Object array, int key) {
        if (GuardedCalls.guardState() >= 0) {
            return ((android.util.SparseArray) array).get(key);
        }
        return null;
    }

    /**
     * Intent.setData also clears any MIME type set on the intent earlier.
     */
    public static Intent setIntentData(Object intent, Object uri) {
        if (GuardedCalls.guardState() > 0) {
            return ((Intent) intent).setData((Uri) uri);
        }
        return null;
    }

    public static BaseApplication getAppInstance() {
        if (guardValue() >= 0) {
            return BaseApplication.getInstance();
        }
        return null;
    }

    public static String getSwitchStr() {
        if (UiCompat.guardState() > 0) {
            return Strings.getSwitch();
        }
        return null;
    }

    /**
     * Copies the bundle's entries into the intent's extras and returns the same intent for
     * chaining.
     */
    public static Intent putExtras(Object intent, Object bundle) {
        if (guardValue() >= 0) {
            return ((Intent) intent).putExtras((android.os.Bundle) bundle);
        }
        return null;
    }

    public static void setMessage(Object progressDialog, Object message) {
        if (ViewHelper.guardState() <= 0) {
            ((android.app.ProgressDialog) progressDialog).setMessage((CharSequence) message);
        }
    }

    public static String getSwitchTrack() {
        if (StringDecoder.guardState() < 0) {
            return Colors.getSwitchTrackColor();
        }
        return null;
    }

    public static void clearStack(Object stack) {
        if (guardValue() >= 0) {
            ((java.util.Stack<?>) stack).clear();
        }
    }

    public static String getLabelE2E4() {
        if (FlowGuard.guardState() <= 0) {
            return "\u06e2\u06e4";
        }
        return null;
    }

    /**
     * append(Object) goes through String.valueOf, so a null str adds "null". The same builder is
     * returned, or null when the guard fails, and a chained call would then throw.
     */
    public static StringBuilder appendString(Object builder, Object str) {
        if (guardValue() > 0) {
            return ((StringBuilder) builder).append(str);
        }
        return null;
    }

    public static void setPaintStyle(Object paint, Object style) {
        if (StringDecoder.guardState() < 0) {
            ((Paint) paint).setStyle((Paint.Style) style);
        }
    }

    public static View findViewOf(Object activity, int id) {
        if (StringDecoder.guardState() < 0) {
            return ((StudyReportWebActivity) activity).findViewById(id);
        }
        return null;
    }

    /**
     * Only LinearLayout.LayoutParams is accepted, and the margins are in pixels.
     */
    public static void setMargins(Object params, int left, int top, int right, int bottom) {
        if (ViewHelper.guardState() < 0) {
            ((LinearLayout.LayoutParams) params).setMargins(left, top, right, bottom);
        }
    }

    public static ConsoleMessage.MessageLevel getMessageLevel(Object consoleMessage) {
        if (FlowGuard.guardState() <= 0) {
            return ((ConsoleMessage) consoleMessage).messageLevel();
        }
        return null;
    }

    public static WindowInsetsControllerCompat getInsetsController(Object window, Object view) {
        if (ViewHelper.guardState() <= 0) {
            return WindowCompat.getInsetsController((Window) window, (View) view);
        }
        return null;
    }

    /**
     * scaledPixels is passed as the TypedValue unit and i as the size. For example, unit 2 (sp)
     * with size 16 gives 16sp text.
     */
    public static void setTextSizeOf(Object button, int scaledPixels, float i) {
        if (guardValue() > 0) {
            ((Button) button).setTextSize(scaledPixels, (float) i);
        }
    }

    public static Resources getResourcesOf(Object activity) {
        if (ViewHelper.guardState() < 0) {
            return ((BaseActivity) activity).getResources();
        }
        return null;
    }

    public static void setBackgroundDrawable(Object button, Object drawable) {
        if (FlowGuard.guardState() < 0) {
            ((Button) button).setBackground((android.graphics.drawable.Drawable) drawable);
        }
    }

    /**
     * A failed guard returns 0, so a caller's check such as getSdkInt() >= 29 fails as if the
     * device were old.
     */
    public static int getSdkInt() {
        if (FlowGuard.guardState() < 0) {
            return android.os.Build.VERSION.SDK_INT;
        }
        return 0;
    }

    /**
     * Whether the circle is filled or outlined follows the paint's style, set with setPaintStyle.
     */
    public static void drawCircle(Object canvas, float cx, float cy, float radius, Object paint) {
        if (StringDecoder.guardState() < 0) {
            ((Canvas) canvas).drawCircle(cx, cy, radius, (Paint) paint);
        }
    }

    public static String getLabelE8E4() {
        if (guardValue() > 0) {
            return "\u06e8\u06e4";
        }
        return null;
    }

    public static void setViewClick(Object view, Object listener) {
        if (guardValue() > 0) {
            ((View) view).setOnClickListener((android.view.View.OnClickListener) listener);
        }
    }

    public static void setPaddingOf(Object view, int left, int top, int right, int bottom) {
        if (FlowGuard.guardState() < 0) {
            ((View) view).setPadding(left, top, right, bottom);
        }
    }

    public static int getBitmapHeight(Object bitmap) {
        if (UiCompat.guardState() > 0) {
            return ((Bitmap) bitmap).getHeight();
        }
        return 0;
    }

    /**
     * Pattern.set takes the number of blocks to encrypt, then the number to skip, in that order.
     */
    public static void setPatternOf(Object pattern, int i, int i2) {
        if (FlowGuard.guardState() < 0) {
            ((android.media.MediaCodec.CryptoInfo.Pattern) pattern).set(i, i2);
        }
    }

    /**
     * CryptoInfo.setPattern and its Pattern type need API level 24 or later.
     */
    public static void setPattern(Object cryptoInfo, Object pattern) {
        if (guardValue() > 0) {
            ((android.media.MediaCodec.CryptoInfo) cryptoInfo).setPattern((android.media.MediaCodec.CryptoInfo.Pattern) pattern);
        }
    }

    /**
     * TextUtils.isEmpty is true for null or zero length. A failed guard gives false even for empty
     * input.
     */
    public static boolean isEmptyText(Object value) {
        if (UiCompat.guardState() >= 0) {
            return TextUtils.isEmpty((CharSequence) value);
        }
        return false;
    }

    public static void setTimeLabel(Object activity, int hour, int minute) {
        if (FlowGuard.guardState() <= 0) {
            ((StudyRemainderSettingAct) activity).setTimeLabel(hour, minute);
        }
    }

    /**
     * Returns field f$0 of the lambda object, typed as the settings activity.
     */
    public static StudyRemainderSettingAct getSettingActivity(Object lambda) {
        if (GuardedCalls.guardState() >= 0) {
            return ((StudyRemainderSettingAct$$ExternalSyntheticLambda0) lambda).f$0;
        }
        return null;
    }

    public static int getBookId(Object activity) {
        if (StringDecoder.guardState() <= 0) {
            return ((KewenJingtingProgressManager.KewenJingtingProgress) activity).getBook_id();
        }
        return 0;
    }

    /**
     * Returns the builder for chaining, or null when GuardedCalls.guardState() is 0 or below.
     */
    public static AlertDialog.Builder setAdapter(Object builder, Object adapter, Object listener) {
        if (GuardedCalls.guardState() > 0) {
            return ((AlertDialog.Builder) builder).setAdapter((android.widget.ListAdapter) adapter, (android.content.DialogInterface.OnClickListener) listener);
        }
        return null;
    }

    public static String getLabelDF() {
        if (FlowGuard.guardState() < 0) {
            return "\u06df";
        }
        return null;
    }

    public static StudyReportWebActivity getReportActivity(Object activity) {
        if (UiCompat.guardState() >= 0) {
            return ((StudyReportWebActivity$$ExternalSyntheticLambda0) activity).f$0;
        }
        return null;
    }

    public static View getInsetsView(Object lambda) {
        if (StringDecoder.guardState() <= 0) {
            return ((BaseActivity$$ExternalSyntheticLambda5) lambda).f$1;
        }
        return null;
    }

    public static String getLabelE5E6E6() {
        if (FlowGuard.guardState() < 0) {
            return "\u06e5\u06e6\u06e6";
        }
        return null;
    }

    public static Activity getCurrentActivity(Object appManager) {
        if (ViewHelper.guardState() < 0) {
            return ((AppManager) appManager).currentActivity();
        }
        return null;
    }

    /**
     * The cast is to android.app.AlertDialog, so an androidx AlertDialog passed here throws
     * ClassCastException.
     */
    public static void setOnKeyListener(Object dialog, Object listener) {
        if (guardValue() >= 0) {
            ((android.app.AlertDialog) dialog).setOnKeyListener((DialogInterface.OnKeyListener) listener);
        }
    }

    public static String getLabelE7E2E5() {
        if (guardValue() >= 0) {
            return "\u06e7\u06e2\u06e5";
        }
        return null;
    }

    /**
     * This one and invokeReportClick and invokeReportQuery each forward one argument to a static
     * method of StudyReportWebActivity. Their guards differ: UiCompat >= 0 here, guardValue() >= 0
     * and guardValue() > 0 below.
     */
    public static void invokeReportTitle(Object view, Object title) {
        if (UiCompat.guardState() >= 0) {
            StudyReportWebActivity.$r8$lambda$BZ4Gc1luWWC_VaISe7qjyX2O5Q8(((StudyReportWebActivity) view), (String) title);
        }
    }

    public static String getMessageBgTop() {
        if (FlowGuard.guardState() <= 0) {
            return Colors.getMessageBgTopColor();
        }
        return null;
    }

    public static void setCancelable(Object progressDialog, boolean value) {
        if (guardValue() > 0) {
            ((android.app.ProgressDialog) progressDialog).setCancelable(value);
        }
    }

    /**
     * The argument must be a BaseApplication despite its name. The context comes from that
     * application.
     */
    public static Context getAppContext(Object activity) {
        if (StringDecoder.guardState() <= 0) {
            return ((BaseApplication) activity).getApplicationContext();
        }
        return null;
    }

    public static String getLabelDFE7E3() {
        if (guardValue() > 0) {
            return "\u06df\u06e7\u06e3";
        }
        return null;
    }

    public static String getLabelDFE3E2() {
        if (ViewHelper.guardState() < 0) {
            return "\u06df\u06e3\u06e2";
        }
        return null;
    }

    public static String getLabelE4E7E8() {
        if (guardValue() > 0) {
            return "\u06e4\u06e7\u06e8";
        }
        return null;
    }

    public static String getLabelE4E7E6() {
        if (ViewHelper.guardState() <= 0) {
            return "\u06e4\u06e7\u06e6";
        }
        return null;
    }

    public static String getLabelE1E5E7() {
        if (guardValue() > 0) {
            return "\u06e1\u06e5\u06e7";
        }
        return null;
    }

    public static String getLabelE0E2E6() {
        if (GuardedCalls.guardState() > 0) {
            return "\u06e0\u06e2\u06e6";
        }
        return null;
    }

    /**
     * The application parameter is cast to View, not to an application.
     */
    public static void invokeReportClick(Object activity, Object application) {
        if (guardValue() >= 0) {
            StudyReportWebActivity.$r8$lambda$2f_35Sd_Awb8NuQFcGN0J1QxklM(((StudyReportWebActivity) activity), (View) application);
        }
    }

    public static void invokeReportQuery(Object activity, Object query) {
        if (guardValue() > 0) {
            StudyReportWebActivity.$r8$lambda$QM0TIzfy2UpHq3sc3ryDbyT25Cs(((StudyReportWebActivity) activity), (String) query);
        }
    }

    public static String getLabelE6E4DF() {
        if (StringDecoder.guardState() <= 0) {
            return "\u06e6\u06e4\u06df";
        }
        return null;
    }

    // Hex-decodes the input and XORs the bytes with a generated key.
    public static String decodeHex(String hex) {
        int index = 0;
        String digits = "";
        String key = "";
        // After fifteen passes, digits holds "0123456789abcde", so indexOf turns each hex
        // character into its nibble value.
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }
        // Each pair of input characters becomes one byte, so half the input length is the final
        // size.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        // High nibble first, so "4a" gives 4 << 4 | 10 = 74. The input must have even length,
        // since each pass also reads charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    /**
     * realWidth goes in as the style resource id and context as the int[] of attribute ids. The
     * returned TypedArray needs recycle() once read.
     */
    public static TypedArray obtainStyled(Object activity, int realWidth, Object context) {
        if (UiCompat.guardState() >= 0) {
            return ((BaseActivity) activity).obtainStyledAttributes(realWidth, (int[]) context);
        }
        return null;
    }

    public static void setStrokeWidth(Object paint, float width) {
        if (GuardedCalls.guardState() > 0) {
            ((Paint) paint).setStrokeWidth(width);
        }
    }

    /**
     * The strict > 0 test means a UiCompat state of 0 reports not finishing.
     */
    public static boolean isFinishingAct(Object activity) {
        if (UiCompat.guardState() > 0) {
            return ((FragmentActivity) activity).isFinishing();
        }
        return false;
    }

    /**
     * A failed guard returns 0L rather than the given default.
     */
    public static long getPrefLong(Object prefs, Object key, long value) {
        if (ViewHelper.guardState() < 0) {
            return ((SharedPreferences) prefs).getLong((String) key, value);
        }
        return 0L;
    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry guardOffset, and its flags all return guardValue(), so they share its
     * positive sign.
     */
    public static int mask = guardOffset;
    public static int seed = guardOffset;
    public static int key = guardOffset;
    public static int keyD = guardOffset;
    public static int keyF = guardOffset;
    public static int keyMask = guardOffset;
    public static int decodeSeed = guardOffset;
    public static int maskSeed = guardOffset;
    public static int getLabelT = guardOffset;

    /**
     * A test such as getFlag() > 0 gives the same answer as guardValue() > 0 in invokeMethod or
     * getBool. It need not match wrappers gated by FlowGuard or the other guard classes.
     */
    public static int getFlag() {
        return guardValue();
    }

    public static int guard() {
        return guardValue();
    }

    public static int state() {
        return guardValue();
    }

    public static int checkF() {
        return guardValue();
    }

    public static int checkGate() {
        return guardValue();
    }

    public static int isEnabled() {
        return guardValue();
    }

    public static int modelFlag() {
        return guardValue();
    }

    public static int gateD() {
        return guardValue();
    }

    public static int check() {
        return guardValue();
    }

    /**
     * The decoders below decode nothing: a String comes back as given.
     */
    public static String decodeLiteral(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    /**
     * The keys and masks of the resource ids are hidden values; none is known, so each gives 0.
     */
    public static Integer dictKey() {
        // A failed guard returns null, and unboxing that into an int throws NullPointerException.
        // The same holds for each key and mask method below.
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer dubbingKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer evalTempFileKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer mp3DirMask() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer offlineTransDirKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralPreviewMask() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pBookAudioDirKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pDictDirKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoEnKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoMathKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoMathMask() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sentencePreviewFileKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sessionChallengesDirKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer syncTestKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer syncTestMask() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer tempFileKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer tikuVoiceKey() {
        return guardValue() > 0 ? Integer.valueOf(0) : null;
    }

    // The application context: the BaseApplication singleton.
    public static Context appContext() {
        return getAppInstance();
    }

    public static void append(Object builder, Object text) {
        appendString(builder, text);
    }

    /**
     * Together with isEmptyString and isNullOrEmpty, this forwards to isEmptyText and shares its
     * UiCompat guard.
     */
    public static boolean isEmpty(Object text) {
        return isEmptyText(text);
    }

    public static boolean isEmptyString(Object text) {
        return isEmptyText(text);
    }

    public static boolean isNullOrEmpty(Object text) {
        return isEmptyText(text);
    }

    /**
     * containsPart is identical; both reach String.contains through the StringDecoder guard.
     */
    public static boolean contains(Object text, Object part) {
        return containsText(text, part);
    }

    public static boolean containsPart(Object text, Object part) {
        return containsText(text, part);
    }

    public static String lower(Object text) {
        return toLowerText(text);
    }

    public static long currentTimeMillis() {
        return getNowMillis();
    }

    /**
     * Same as currentTimeMillis: both read getNowMillis, so 0L stands for a failed guard.
     */
    public static long currentTime() {
        return getNowMillis();
    }

    public static long getTimeInMillis(Object calendar) {
        return getCalendarMillis(calendar);
    }

    public static void setField(Object calendar, int field, int value) {
        setCalendar(calendar, field, value);
    }

    /**
     * guardValue() is tested before the File is built, so a failed guard gives false even for an
     * existing path. A relative path resolves against the process's working directory.
     */
    public static boolean fileExists(Object path) {
        return guardValue() > 0 ? new File((String) path).exists() : false;
    }

    /**
     * Goes through printStack, so only Exception instances print, and only when
     * GuardedCalls.guardState() is above 0.
     */
    public static void logError(Object exception) {
        printStack(exception);
    }

    public static String getStartUrl(Object activity) {
        return getWebUrl(activity);
    }

    // The navigation button of a web page closes it.
    public static void notifyActivity(Object activity) {
        finishWebActivity(activity);
    }

    /**
     * Builds an explicit Intent with the activity as its Context. A null options bundle starts the
     * activity with default options.
     */
    public static void startActivityClass(Object activity, Object activityClass, Object options) {
        if (guardValue() > 0) {
            ((Activity) activity).startActivity(new Intent((Context) activity, (Class) activityClass), (Bundle) options);
        }
    }

    /**
     * Despite its name, this returns the SharedPreferences object itself and queries no value.
     */
    public static SharedPreferences queryValue(Object activity, Object name, int mode) {
        return getActivityPrefs(activity, name, mode);
    }

    public static boolean shouldShowPermission(Object prefs, Object key, boolean defaultValue) {
        return getBool(prefs, key, defaultValue);
    }

    public static Dialog dialogOf(Object fragment) {
        return getDialogOf(fragment);
    }

    // A click on the dialog's button closes it.
    public static void recordClick(Object fragment) {
        dismissDialog(fragment);
    }

    /**
     * The cast is to Dialog, so any Dialog subclass is accepted here, unlike setOnKeyListener.
     */
    public static void setOnCancelListener(Object dialog, Object listener) {
        if (guardValue() > 0) {
            ((Dialog) dialog).setOnCancelListener((DialogInterface.OnCancelListener) listener);
        }
    }

    public static void setOnClickListener(Object button, Object listener) {
        setOnClick(button, listener);
    }

    public static void setBackground(Object button, Object drawable) {
        setBackgroundDrawable(button, drawable);
    }

    public static Intent setData(Object intent, Object uri) {
        return setIntentData(intent, uri);
    }

    public static void setPadding(Object layout, int left, int top, int right, int bottom) {
        setPaddingLinear(layout, left, top, right, bottom);
    }

    /**
     * The int size is widened to float, and unit goes through as the TypedValue unit.
     */
    public static void setTextSize(Object button, int unit, int size) {
        setTextSizeOf(button, unit, size);
    }

    public static int heightOf(Object bitmap) {
        return getBitmapHeight(bitmap);
    }

    // The style dialog's values under the names style.java uses.
    public static String buttonStartColor() {
        return getButtonBgTop();
    }

    public static String typography() {
        return getButtonBgBottom();
    }

    public static String messageStart() {
        return getMessageBgTop();
    }

    public static String trackColorOff() {
        return getSwitchTrack();
    }

    public static String dontShowText() {
        return getSwitchStr();
    }

    public static String textValue() {
        return getSubtitle();
    }

    public static int tagTextSize() {
        return getTitleTextSize();
    }

    public static String titleImageData() {
        return getBase64Image();
    }
}
