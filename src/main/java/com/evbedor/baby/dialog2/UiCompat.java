/*
 * Wraps single Android and app calls in static methods that take Object arguments, cast them to
 * the expected types and call through only when a sign check on a flag passes. The flag comes from
 * this class's getFlagValue() or from the getFlagValue() of RuntimeFlags, ViewHelper, UiHelper,
 * GuardedCalls or StringDecoder, compared with zero by a fixed operator per method; on failure a
 * value method returns null, 0 or false and a void method does nothing. The local flag is 9 XOR
 * seed, so with seed 380 it is 373, and local checks using > 0 or >= 0 pass while < 0 fails. Casts
 * run only after the check passes, so a wrongly typed argument throws ClassCastException only on
 * the pass path. Later members are alias names that forward to earlier wrappers, decoders that
 * hand text back, and key getters that give 0.
 */
package com.evbedor.baby.dialog2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticApiModelOutline0;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda2;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseApplication$4$1$$ExternalSyntheticLambda2;
import com.evbedor.baby.ShareBaseActivity;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda12;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda3;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.manager.KewenGenduProgressManager;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.manager.ZhuantikeProgressManager;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.ly.model.Colors;
import com.ly.model.GuardedCalls;
import com.evbedor.baby.dialog2.RuntimeFlags;
import com.ly.model.dimens;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Stack;
import java.util.stream.Stream;

/**
 * Static call wrappers. Each call runs only when its flag check passes;
 * otherwise a default value (null, 0 or false) is returned.
 */
public class UiCompat {
    /**
     * Feeds getFlagValue() as 9 ^ seed. It is public and not final, so any write changes the
     * outcome of every gate built on this class's flag. The key fields near the end copy it only
     * once, at class initialisation, so they do not follow later writes.
     */
    public static int seed = 380;

    // XORs each char of the given range with the key.
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Each char is data[offset + index] XOR key, cut to 16 bits by the cast, so a negative
        // short or a key above 0xFFFF keeps only its low 16 bits. Example: a data value of 0x41
        // with key 1 gives 0x40, the char '@'. Length 0 gives an empty string, a negative length
        // throws NegativeArraySizeException, and offset + length past data.length throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static String getDialogBgBottomColor() {
        // Callers get null when the RuntimeFlags check fails, so any code that parses this color
        // must handle null; gradientEnd() forwards here.
        return RuntimeFlags.getFlagValue() >= 0 ? Colors.getDialogBgBottomColor() : null;
    }

    public static void updateConfiguration(Object resources, Object configuration, Object metrics) {
        // Runs only when the ViewHelper flag is zero or negative; otherwise the configuration and
        // metrics are never applied to the resources.
        if (ViewHelper.getFlagValue() <= 0) {
            ((Resources) resources).updateConfiguration((Configuration) configuration, (DisplayMetrics) metrics);
        }
    }

    public static String markerE4E1E5() {
        // Hands back a fixed three-char constant when the local flag is positive, which holds for
        // seed 380, and null otherwise. The marker methods below follow the same shape, each with
        // its own flag source and operator.
        return getFlagValue() > 0 ? "\u06e4\u06e1\u06e5" : null;
    }

    public static void setColorFilter(Object drawable, int color, Object mode) {
        // The color and mode go unchanged to Drawable.setColorFilter; setThumbTint() forwards
        // here, so a tint call does nothing unless the ViewHelper flag is negative.
        if (ViewHelper.getFlagValue() < 0) {
            ((Drawable) drawable).setColorFilter(color, (PorterDuff.Mode) mode);
        }
    }

    /**
     * setNavigationListener() forwards here; the listener is cast to View.OnClickListener only
     * once the RuntimeFlags check passes.
     */
    public static void setNavigationOnClickListener(Object toolbar, Object listener) {
        if (RuntimeFlags.getFlagValue() >= 0) {
            ((Toolbar) toolbar).setNavigationOnClickListener((View.OnClickListener) listener);
        }
    }

    public static GradientDrawable.Orientation topBottomOrientation() {
        // gradientOrientation() forwards here, so the style code sees null rather than TOP_BOTTOM
        // when the GuardedCalls flag is not positive.
        return GuardedCalls.getFlagValue() > 0 ? GradientDrawable.Orientation.TOP_BOTTOM : null;
    }

    public static String markerE7DFE0() {
        return StringDecoder.getFlagValue() < 0 ? "\u06e7\u06df\u06e0" : null;
    }

    public static String intToString(int value) {
        return GuardedCalls.getFlagValue() > 0 ? String.valueOf(value) : null;
    }

    /**
     * The Handler supplies a Message from its pool only when the ViewHelper flag is zero or
     * negative; otherwise callers must handle null before filling in fields.
     */
    public static Message obtainMessage(Object handler) {
        return ViewHelper.getFlagValue() <= 0 ? ((Handler) handler).obtainMessage() : null;
    }

    public static void setLayoutOnClickListener(Object layout, Object listener) {
        if (UiHelper.getFlagValue() < 0) {
            ((LinearLayout) layout).setOnClickListener((View.OnClickListener) listener);
        }
    }

    /**
     * Hands the window and the mode unchanged to DialogManager.disposeArticlePlayMode_New, only
     * when the ViewHelper flag is negative.
     */
    public static void disposeArticlePlayMode(Object window, int mode) {
        if (ViewHelper.getFlagValue() < 0) {
            DialogManager.disposeArticlePlayMode_New((Window) window, mode);
        }
    }

    public static Object iteratorNext(Object iterator) {
        // Gated on ViewHelper while iteratorHasNext() is gated on UiHelper. The two checks are
        // independent, so a caller cannot assume that a true hasNext is followed by a call that
        // really advances the iterator; a failed gate returns null and leaves the iterator where
        // it was.
        return ViewHelper.getFlagValue() < 0 ? ((Iterator) iterator).next() : null;
    }

    public static PorterDuff.Mode multiplyMode() {
        return RuntimeFlags.getFlagValue() > 0 ? PorterDuff.Mode.MULTIPLY : null;
    }

    public static String markerE8E6DF() {
        return GuardedCalls.getFlagValue() > 0 ? "\u06e8\u06e6\u06df" : null;
    }

    public static Activity applicationLambdaActivity(Object lambda) {
        // Reads the f$0 field captured in the lambda object; getActivity() forwards here.
        return UiHelper.getFlagValue() < 0 ? ((BaseApplication$4$1$$ExternalSyntheticLambda2) lambda).f$0 : null;
    }

    public static boolean iteratorHasNext(Object iterator) {
        return UiHelper.getFlagValue() < 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static Object stackLastElement(Object stack) {
        // The local flag passes with seed 380, so this reaches Stack.lastElement, which throws
        // NoSuchElementException on an empty stack.
        return getFlagValue() >= 0 ? ((Stack) stack).lastElement() : null;
    }

    public static boolean sendEmptyMessage(Object handler, int what) {
        // A failed gate returns false, the same value Handler gives when it cannot queue the
        // message, so a caller cannot tell a skipped send from a failed one.
        return StringDecoder.getFlagValue() < 0 ? ((Handler) handler).sendEmptyMessage(what) : false;
    }

    public static View getDecorView(Object window) {
        return GuardedCalls.getFlagValue() >= 0 ? ((Window) window).getDecorView() : null;
    }

    public static String markerE1DFE8() {
        return UiHelper.getFlagValue() < 0 ? "\u06e1\u06df\u06e8" : null;
    }

    public static String consoleSourceId(Object consoleMessage) {
        // Passes with seed 380 and returns the source id of the WebView console message.
        return getFlagValue() >= 0 ? ((ConsoleMessage) consoleMessage).sourceId() : null;
    }

    public static String formatMessage(Object pattern, Object arguments) {
        // The arguments must be an Object[] or the cast fails. Example: pattern "{0} of {1}" with
        // {3, 5} gives "3 of 5". format() forwards here.
        return ViewHelper.getFlagValue() < 0 ? MessageFormat.format((String) pattern, (Object[]) arguments) : null;
    }

    public static String getStrokeColor() {
        return ViewHelper.getFlagValue() <= 0 ? Colors.getStrokeColor() : null;
    }

    public static String getTitleTextColor() {
        return ViewHelper.getFlagValue() <= 0 ? Colors.getTitleTextColor() : null;
    }

    /**
     * setAlarm() forwards here. The PendingIntent is scheduled as an exact alarm that may fire in
     * idle mode, only when the UiHelper flag is zero or negative.
     */
    public static void setExactAndAllowWhileIdle(Object alarmManager, int type, long triggerAtMillis, Object operation) {
        if (UiHelper.getFlagValue() <= 0) {
            ((AlarmManager) alarmManager).setExactAndAllowWhileIdle(type, triggerAtMillis, (PendingIntent) operation);
        }
    }

    public static void setTextOnClickListener(Object textView, Object listener) {
        if (StringDecoder.getFlagValue() < 0) {
            ((TextView) textView).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static void printNoSuchAlgorithm(Object exception) {
        // The local flag passes with seed 380, so the exception's stack trace is printed.
        if (getFlagValue() > 0) {
            ((NoSuchAlgorithmException) exception).printStackTrace();
        }
    }

    public static void onReportStringResult(Object activity, Object value) {
        // Passes the activity and the string to the static $r8$lambda$hWXKRkMdmd4wZE4NFM3YVSk1BNg
        // on StudyReportWebActivity.
        if (UiHelper.getFlagValue() < 0) {
            StudyReportWebActivity.$r8$lambda$hWXKRkMdmd4wZE4NFM3YVSk1BNg((StudyReportWebActivity) activity, (String) value);
        }
    }

    public static void setDecorFitsSystemWindows(Object window, boolean decorFitsSystemWindows) {
        if (GuardedCalls.getFlagValue() > 0) {
            WindowCompat.setDecorFitsSystemWindows((Window) window, decorFitsSystemWindows);
        }
    }

    public static int lastIndexOf(Object text, Object search) {
        // A failed gate returns 0, which is also a real match at the start of the text, not the -1
        // that String.lastIndexOf gives when search is absent. Example: "a/b/c" with "/" gives 3.
        // findIndex() forwards here.
        return UiHelper.getFlagValue() < 0 ? ((String) text).lastIndexOf((String) search) : 0;
    }

    public static RemoteViews getContentView(Object notification) {
        // Reads the public contentView field, which may itself be null, so null does not always
        // mean that the gate failed.
        return StringDecoder.getFlagValue() < 0 ? ((Notification) notification).contentView : null;
    }

    public static String markerE3E1E3() {
        return RuntimeFlags.getFlagValue() >= 0 ? "\u06e3\u06e1\u06e3" : null;
    }

    public static StudyReportWebActivity reportLambdaActivity(Object lambda) {
        return StringDecoder.getFlagValue() < 0 ? ((StudyReportWebActivity$$ExternalSyntheticLambda12) lambda).f$0
                : null;
    }

    public static void notifyOauthSuccess(Object listener) {
        if (getFlagValue() > 0) {
            ((ShareBaseActivity.OauthSuccessListener) listener).onOauthSuccess();
        }
    }

    /**
     * Passes with seed 380 and boxes the value with Long.valueOf.
     */
    public static Long boxLong(long value) {
        return getFlagValue() > 0 ? Long.valueOf(value) : null;
    }

    public static int getDimensionPixelSize(Object resources, int id) {
        // A failed gate gives 0 pixels; dimensionPixelSize() forwards here.
        return GuardedCalls.getFlagValue() > 0 ? ((Resources) resources).getDimensionPixelSize(id) : 0;
    }

    public static ClassInfo baseLambdaClassInfo(Object lambda) {
        // Reads f$1 from the same lambda type whose f$0 baseLambdaActivity() reads, but under a
        // different gate, so one of the pair can be null while the other is set.
        return UiHelper.getFlagValue() <= 0 ? ((BaseActivity$$ExternalSyntheticLambda2) lambda).f$1 : null;
    }

    public static int getButtonTextSize() {
        return ViewHelper.getFlagValue() < 0 ? dimens.getButtonTextSize() : 0;
    }

    public static String markerE3E1E4() {
        return UiHelper.getFlagValue() < 0 ? "\u06e3\u06e1\u06e4" : null;
    }

    public static void delayInit(Object application) {
        // Passes with seed 380, so delayInit() on the application runs on each call.
        if (getFlagValue() > 0) {
            ((BaseApplication) application).delayInit();
        }
    }

    public static String markerE3E2E1() {
        return StringDecoder.getFlagValue() < 0 ? "\u06e3\u06e2\u06e1" : null;
    }

    public static void setLayoutParams(Object view, Object params) {
        if (ViewHelper.getFlagValue() <= 0) {
            ((View) view).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static String markerE6E0E8() {
        return GuardedCalls.getFlagValue() > 0 ? "\u06e6\u06e0\u06e8" : null;
    }

    public static String markerE8E0E4() {
        return getFlagValue() > 0 ? "\u06e8\u06e0\u06e4" : null;
    }

    public static Intent registerReceiver(Object application, Object receiver, Object filter) {
        // Returns the sticky Intent from registerReceiver, which may itself be null, so null does
        // not prove that the gate failed and the receiver was not registered.
        return GuardedCalls.getFlagValue() > 0
                ? ((BaseApplication) application).registerReceiver((BroadcastReceiver) receiver, (IntentFilter) filter) : null;
    }

    public static int hashCodeOf(Object value) {
        // Has no gate at all, so it throws NullPointerException on null; guardedHashCode() adds
        // the local check but throws the same way once it passes.
        return value.hashCode();
    }

    public static void onBackPressed(Object activity) {
        if (UiHelper.getFlagValue() < 0) {
            ((StudyReportWebActivity) activity).onBackPressed();
        }
    }

    public static int getFlagValue() {
        // The XOR with 9 flips only bits 3 and 0. Example: 380 is binary 101111100, and flipping
        // those bits gives 373. The sign of the result therefore always matches the sign of seed,
        // and the result is 0 only when seed is 9.
        return 9 ^ seed;
    }

    public static void onReportViewClick(Object activity, Object view) {
        if (GuardedCalls.getFlagValue() >= 0) {
            // Passes the activity and the view to the static
            // $r8$lambda$XHrqz5iA4S_70Y4oeRyEW91zWUE, only when the GuardedCalls flag is zero or
            // above.
            StudyReportWebActivity.$r8$lambda$XHrqz5iA4S_70Y4oeRyEW91zWUE((StudyReportWebActivity) activity, (View) view);
        }
    }

    public static String markerE8E1E4() {
        return ViewHelper.getFlagValue() < 0 ? "\u06e8\u06e1\u06e4" : null;
    }

    public static Object getActivitySystemService(Object activity, Object name) {
        // Passes with seed 380; the caller must cast the returned service object.
        // getSystemService() forwards here.
        return getFlagValue() >= 0 ? ((Activity) activity).getSystemService((String) name) : null;
    }

    public static SharedPreferences.Editor removePreference(Object editor, Object key) {
        // The Editor is returned for chaining, but it is null when the StringDecoder check fails,
        // so a chained commit or apply then throws NullPointerException.
        return StringDecoder.getFlagValue() < 0 ? ((SharedPreferences.Editor) editor).remove((String) key) : null;
    }

    public static AlertDialog.Builder setNegativeButton(Object builder, Object text, Object listener) {
        // Same chaining rule as removePreference: a builder chain on the result throws
        // NullPointerException when the GuardedCalls flag is not positive.
        return GuardedCalls.getFlagValue() > 0
                ? ((AlertDialog.Builder) builder).setNegativeButton((CharSequence) text, (DialogInterface.OnClickListener) listener)
                : null;
    }

    public static void setImageDrawable(Object imageView, Object drawable) {
        if (RuntimeFlags.getFlagValue() >= 0) {
            ((ImageView) imageView).setImageDrawable((Drawable) drawable);
        }
    }

    public static Bitmap createBitmap(int width, int height, Object config) {
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
        // less.
        return UiHelper.getFlagValue() < 0 ? Bitmap.createBitmap(width, height, (Bitmap.Config) config) : null;
    }

    public static Object getSettingSystemService(Object activity, Object name) {
        // Casts to StudyRemainderSettingAct, so passing any other Activity throws
        // ClassCastException once the RuntimeFlags check passes.
        return RuntimeFlags.getFlagValue() > 0 ? ((StudyRemainderSettingAct) activity).getSystemService((String) name) : null;
    }

    public static void onReportStringMessage(Object activity, Object value) {
        if (StringDecoder.getFlagValue() < 0) {
            StudyReportWebActivity.$r8$lambda$gyG7MalgrggykyyK6avcPKYxdPg((StudyReportWebActivity) activity, (String) value);
        }
    }

    public static String getString(Object context, int id) {
        // Resolves the string resource id through the Context; getTickerText() forwards here.
        return UiHelper.getFlagValue() <= 0 ? ((Context) context).getString(id) : null;
    }

    public static int getWidthPixels(Object metrics) {
        // Reads widthPixels straight from the DisplayMetrics and gives 0 when the GuardedCalls
        // flag is negative.
        return GuardedCalls.getFlagValue() >= 0 ? ((DisplayMetrics) metrics).widthPixels : 0;
    }

    public static void setUserAgentString(Object settings, Object userAgent) {
        // The user agent string is applied to the WebSettings only when the UiHelper flag is
        // negative.
        if (UiHelper.getFlagValue() < 0) {
            ((WebSettings) settings).setUserAgentString((String) userAgent);
        }
    }

    public static String markerE7E4E2() {
        return RuntimeFlags.getFlagValue() > 0 ? "\u06e7\u06e4\u06e2" : null;
    }

    public static String reportLambdaString(Object lambda) {
        // Reads f$1 from the StudyReportWebActivity$$ExternalSyntheticLambda12 object, whose f$0
        // reportLambdaActivity() reads.
        return UiHelper.getFlagValue() <= 0 ? ((StudyReportWebActivity$$ExternalSyntheticLambda12) lambda).f$1 : null;
    }

    public static Drawable getBackground(Object view) {
        return GuardedCalls.getFlagValue() > 0 ? ((View) view).getBackground() : null;
    }

    public static String markerE3E8E2() {
        return getFlagValue() >= 0 ? "\u06e3\u06e8\u06e2" : null;
    }

    public static String markerE5E5E6() {
        return ViewHelper.getFlagValue() < 0 ? "\u06e5\u06e5\u06e6" : null;
    }

    public static LayoutInflater getLayoutInflater(Object activity) {
        return RuntimeFlags.getFlagValue() >= 0 ? ((StudyRemainderSettingAct) activity).getLayoutInflater() : null;
    }

    public static int getPaddingLeft(Object view) {
        return GuardedCalls.getFlagValue() >= 0 ? ((View) view).getPaddingLeft() : 0;
    }

    public static Configuration getConfiguration(Object resources) {
        return GuardedCalls.getFlagValue() > 0 ? ((Resources) resources).getConfiguration() : null;
    }

    public static String reportCallbackString(Object lambda) {
        // Reads f$1 from a different lambda type,
        // StudyReportWebActivity$$ExternalSyntheticLambda3, than reportLambdaString() uses.
        return UiHelper.getFlagValue() <= 0 ? ((StudyReportWebActivity$$ExternalSyntheticLambda3) lambda).f$1 : null;
    }

    public static int getBookId(Object progress) {
        // A failed gate gives 0, which callers see as book id 0.
        return ViewHelper.getFlagValue() <= 0 ? ((KewenGenduProgressManager.KewenGenduProgress) progress).getBook_id()
                : 0;
    }

    public static Stream readLines(Object reader) {
        // Hands the reader to the m helper and returns its raw Stream, or null when the ViewHelper
        // flag is positive.
        return ViewHelper.getFlagValue() <= 0
                ? BaseActivity$$ExternalSyntheticApiModelOutline0.m((BufferedReader) reader) : null;
    }

    public static String markerE3E2() {
        return UiHelper.getFlagValue() <= 0 ? "\u06e3\u06e2" : null;
    }

    public static String hexDecode(String hex) {
        int index = 0;
        String digits = "";
        String mask = "";
        // Builds digits from Integer.toHexString of 0 through 14, so it holds "0123456789abcde",
        // fifteen characters with no 'f'. Each mask entry is a random digit from 0 to 9 XORed with
        // its position, so mask differs from call to call.
        for (int position = 0; position < 15; position++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(position)).toString();
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ position).toString();
        }
        // Two hex characters make one byte, so half the input length is the exact byte count.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int position = 0; position < hex.length(); position += 2) {
            // The high nibble is the index of the first char in digits and the low nibble the
            // index of the second. Example: "4a" gives 4 << 4 | 10 = 74. An odd-length input
            // throws StringIndexOutOfBoundsException at charAt(position + 1).
            stream.write(digits.indexOf(hex.charAt(position)) << 4 | digits.indexOf(hex.charAt(position + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        int maskLength = mask.length();
        while (byteCount > 0) {
            bytes[-1] ^= mask.charAt(-1 % maskLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static String markerE6E0E4() {
        return UiHelper.getFlagValue() < 0 ? "\u06e6\u06e0\u06e4" : null;
    }

    public static Drawable resolveBaseDrawable(Object activity, Object value) {
        // Passes with seed 380 and hands the activity and the Integer to the static
        // $r8$lambda$k9o0z_wkWNzUBfub7u_8sJOt1Y0 on BaseActivity.
        return getFlagValue() >= 0 ? BaseActivity.$r8$lambda$k9o0z_wkWNzUBfub7u_8sJOt1Y0((BaseActivity) activity, (Integer) value)
                : null;
    }

    public static int guardedHashCode(Object value) {
        return getFlagValue() > 0 ? value.hashCode() : 0;
    }

    public static String markerE4E2E6() {
        return StringDecoder.getFlagValue() <= 0 ? "\u06e4\u06e2\u06e6" : null;
    }

    public static int getMustUpdate(Object entity) {
        // Reads the int field isMustUpdate; a failed gate gives 0, the same value as an entity
        // whose field is 0.
        return ViewHelper.getFlagValue() <= 0 ? ((UpdateAgent.UpdateEntity) entity).isMustUpdate : 0;
    }

    public static Toast makeToast(Object context, Object text, int duration) {
        // Toast.makeText only builds the toast; the caller must still call show() on the result.
        return GuardedCalls.getFlagValue() >= 0 ? Toast.makeText((Context) context, (CharSequence) text, duration) : null;
    }

    public static void onReportViewAction(Object activity, Object view) {
        if (ViewHelper.getFlagValue() < 0) {
            StudyReportWebActivity.$r8$lambda$tcpSAfJP56q8Xm6nv5gcvIaPXGc((StudyReportWebActivity) activity, (View) view);
        }
    }

    public static void enableVibration(Object channel, boolean vibration) {
        // NotificationChannel exists only from API level 26; this sets vibration when the UiHelper
        // flag is zero or negative.
        if (UiHelper.getFlagValue() <= 0) {
            ((NotificationChannel) channel).enableVibration(vibration);
        }
    }

    public static void finishSetting(Object activity) {
        // finish() forwards here; the StudyRemainderSettingAct cast fails for any other activity
        // type.
        if (GuardedCalls.getFlagValue() >= 0) {
            ((StudyRemainderSettingAct) activity).finish();
        }
    }

    public static String markerE4E5E7() {
        return UiHelper.getFlagValue() <= 0 ? "\u06e4\u06e5\u06e7" : null;
    }

    public static String markerE3E8E0() {
        return StringDecoder.getFlagValue() <= 0 ? "\u06e3\u06e8\u06e0" : null;
    }

    public static BaseActivity baseLambdaActivity(Object lambda) {
        // Reads f$0 from the same lambda object whose f$1 baseLambdaClassInfo() reads.
        return ViewHelper.getFlagValue() < 0 ? ((BaseActivity$$ExternalSyntheticLambda2) lambda).f$0 : null;
    }

    public static String markerE4E6E7() {
        return RuntimeFlags.getFlagValue() > 0 ? "\u06e4\u06e6\u06e7" : null;
    }

    public static String getAction(Object intent) {
        // Returns the Intent's action, which may itself be null.
        return StringDecoder.getFlagValue() <= 0 ? ((Intent) intent).getAction() : null;
    }

    public static String markerE7E1E3() {
        return ViewHelper.getFlagValue() <= 0 ? "\u06e7\u06e1\u06e3" : null;
    }

    public static Iterator iteratorOf(Object iterable) {
        // Gated on ViewHelper < 0, the same check as iteratorNext() but not iteratorHasNext().
        return ViewHelper.getFlagValue() < 0 ? ((Iterable) iterable).iterator() : null;
    }

    public static void postNotification(Object manager, int id, Object notification) {
        // notify() forwards here; posting under an id already in use replaces that notification.
        if (GuardedCalls.getFlagValue() >= 0) {
            ((NotificationManager) manager).notify(id, (Notification) notification);
        }
    }

    public static Bitmap createBitmapWithAlpha(int width, int height, Object config, boolean hasAlpha) {
        // Differs from createBitmap by passing hasAlpha and by its RuntimeFlags > 0 gate.
        return RuntimeFlags.getFlagValue() > 0 ? Bitmap.createBitmap(width, height, (Bitmap.Config) config, hasAlpha) : null;
    }

    public static String markerE4E6E5() {
        return GuardedCalls.getFlagValue() >= 0 ? "\u06e4\u06e6\u06e5" : null;
    }

    public static Xfermode setXfermode(Object paint, Object xfermode) {
        // Paint.setXfermode returns the same Xfermode it was given, so the result can be used in
        // place of the argument.
        return getFlagValue() >= 0 ? ((Paint) paint).setXfermode((Xfermode) xfermode) : null;
    }

    public static ZhuantikeProgressManager.StudyProgress copyStudyProgress(Object progress, int first, int second) {
        // Passes with seed 380 and hands both ints to the copy method of the progress object.
        return getFlagValue() > 0 ? ((ZhuantikeProgressManager.StudyProgress) progress).copy(first, second) : null;
    }

    public static Window getDialogWindow(Object dialog) {
        // Casts to android.app.AlertDialog, not the androidx AlertDialog imported above, so
        // passing an androidx dialog throws ClassCastException.
        return ViewHelper.getFlagValue() <= 0 ? ((android.app.AlertDialog) dialog).getWindow() : null;
    }

    public static void showToast(Object activity, Object text) {
        // showMessage() forwards here; the text is shown through BaseActivity.showToast only when
        // the ViewHelper flag is negative.
        if (ViewHelper.getFlagValue() < 0) {
            ((BaseActivity) activity).showToast((CharSequence) text);
        }
    }

    public static int consoleLineNumber(Object consoleMessage) {
        // A failed gate gives line number 0.
        return RuntimeFlags.getFlagValue() > 0 ? ((ConsoleMessage) consoleMessage).lineNumber() : 0;
    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry seed, and its flags all return getFlagValue(), so they share its positive
     * sign.
     */
    public static int XOR_KEY = seed;
    /**
     * Static fields are set in textual order, so these copy seed after it holds 380; each stays
     * 380 even if seed changes later.
     */
    public static int mask = seed;
    public static int maskSeed = seed;
    public static int keyB = seed;
    public static int keyC = seed;
    public static int keyFlag = seed;
    public static int keyMask = seed;
    public static int codeMask = seed;
    public static int compatFlag = seed;
    public static int guardSeed = seed;

    public static int flagA() {
        // With seed 380 each alias here returns 373.
        return getFlagValue();
    }

    public static int state() {
        return getFlagValue();
    }

    public static int guard() {
        return getFlagValue();
    }

    public static int checkState() {
        return getFlagValue();
    }

    public static int checkSign() {
        return getFlagValue();
    }

    public static int guardState() {
        return getFlagValue();
    }

    public static int checkC() {
        return getFlagValue();
    }

    public static int compatState() {
        return getFlagValue();
    }

    public static int compatLevel() {
        return getFlagValue();
    }

    public static int getCompatState() {
        return getFlagValue();
    }

    public static int getState() {
        return getFlagValue();
    }

    public static int guardValue() {
        return getFlagValue();
    }

    public static int guardCheck() {
        return getFlagValue();
    }

    public static int compatFlag() {
        return getFlagValue();
    }

    public static int level() {
        return getFlagValue();
    }

    public static int compatGuard() {
        return getFlagValue();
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

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        // The key argument is dropped; only data, offset and length reach StringDecoder.asGiven,
        // unlike xorDecode(), which applies the key to each char.
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeSlice(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeTable(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    /**
     * The keys and masks of the resource ids are hidden values; none is known, so each gives 0.
     */
    public static Integer bookAudioFileKey() {
        // Passes with seed 380 and returns a boxed 0; the getters below share this shape.
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer idMask() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer jsonDirKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer jsonFileKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer offlineTransFileKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralLevel1Mask() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralLevel2Key() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralTrainingKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoDictationMask() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoMathShareKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer recordTempKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sentenceEvalDirKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sentenceEvalFileKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sourceA() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sourceB() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer tempDirKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer wordEvalDirKey() {
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static int intValue(Object value) {
        // Unboxes the Integer once the local flag passes, so a null argument throws
        // NullPointerException. Example: intValue(bookAudioFileKey()) gives 0 with seed 380.
        return getFlagValue() > 0 ? ((Integer) value).intValue() : 0;
    }

    public static int toInt(Object value) {
        // Forwards to intValue(), so the same null rule holds.
        return intValue(value);
    }

    public static String valueOf(int value) {
        return intToString(value);
    }

    public static int findIndex(Object text, Object search) {
        return lastIndexOf(text, search);
    }

    public static String format(Object pattern, Object arguments) {
        return formatMessage(pattern, arguments);
    }

    public static Activity getActivity(Object lambda) {
        return applicationLambdaActivity(lambda);
    }

    public static Object getSystemService(Object activity, Object name) {
        return getActivitySystemService(activity, name);
    }

    public static String getTickerText(Object context, int id) {
        return getString(context, id);
    }

    public static int dimensionPixelSize(Object resources, int id) {
        return getDimensionPixelSize(resources, id);
    }

    public static boolean hasNextItem(Object iterator) {
        return iteratorHasNext(iterator);
    }

    public static Object nextItem(Object iterator) {
        return iteratorNext(iterator);
    }

    public static void sendMessageSafe(Object handler, int what) {
        // Drops the boolean from sendEmptyMessage(), so the caller cannot learn whether the
        // message was queued.
        sendEmptyMessage(handler, what);
    }

    public static void notify(Object manager, int id, Object notification) {
        postNotification(manager, id, notification);
    }

    public static void setAlarm(Object alarmManager, int type, long triggerAtMillis, Object operation) {
        setExactAndAllowWhileIdle(alarmManager, type, triggerAtMillis, operation);
    }

    public static void setNavigationListener(Object toolbar, Object listener) {
        setNavigationOnClickListener(toolbar, listener);
    }

    public static void setOnClickListener(Object layout, Object listener) {
        setLayoutOnClickListener(layout, listener);
    }

    public static void setThumbTint(Object drawable, int color, Object mode) {
        setColorFilter(drawable, color, mode);
    }

    public static void showMessage(Object activity, Object text) {
        showToast(activity, text);
    }

    public static void finish(Object activity) {
        finishSetting(activity);
    }

    // The style dialog's values under the names style.java uses.
    public static GradientDrawable.Orientation gradientOrientation() {
        return topBottomOrientation();
    }

    public static String gradientEnd() {
        return getDialogBgBottomColor();
    }

    public static String strokeColor() {
        return getStrokeColor();
    }

    public static String textColorValue() {
        return getTitleTextColor();
    }

    public static int textSizeValue() {
        // A failed ViewHelper check gives a text size of 0 to the style code.
        return getButtonTextSize();
    }

    public static PorterDuff.Mode tintMode() {
        // Returns MULTIPLY or null under the RuntimeFlags > 0 check of multiplyMode().
        return multiplyMode();
    }
}
