/*
 * A static facade that lets other code make single Android, JDK and app calls through methods
 * taking plain Object arguments. Most wrappers read a state value from one of StateHelper,
 * UiCompat, ViewHelper, StringDecoder, GuardedCalls or UiHelper, test its sign, and then either
 * cast the arguments and make one call or return a default (null, 0, false, or nothing). The
 * second half adds fields and flag methods copied from seed, pass-through string decoders,
 * resource keys that yield 0, and many short aliases that forward to the guarded wrappers and so
 * inherit their guards. Apart from seed and its copies there is no shared state, and no call order
 * is required.
 */
package com.evbedor.baby.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticApiModelOutline0;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda4;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.StudyRemainderSettingAct$$ExternalSyntheticLambda2;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda1;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda10;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda11;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda2;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda8;
import com.evbedor.baby.dialog2.StateHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.Colors;
import com.ly.model.Strings;
import com.ly.model.UiHelper;
import com.ly.model.dimens;
import com.ly.model.GuardedCalls;
import com.evbedor.baby.dialog2.style;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.utils.JsonFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okio.BufferedSource;

/**
 * Each guarded wrapper picks its own comparison, such as > 0, >= 0, < 0 or <= 0, so one state
 * value can enable one wrapper and disable another. For example, a GuardedCalls state of 0 lets
 * parseFloat parse, because it only bails out below 0, but makes showDialog skip, because it
 * requires a value above 0. Once a guard passes, an argument of the wrong runtime type throws
 * ClassCastException.
 */
public class UiCallHelper {

    /**
     * Public, static and not final, so other code can reassign it. The copies declared further
     * down take whatever value it holds at class initialisation, and later writes to seed do not
     * reach them.
     */
    public static int seed = 643;

    /**
     * Builds a string of length characters, each being data[offset + i] XORed with key and
     * narrowed to a char. For example, 0x48 ^ 0x01 gives 0x49, the character 'I'. If offset +
     * length runs past the end of data, this throws ArrayIndexOutOfBoundsException; a length of 0
     * gives the empty string.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of the XOR result survive the cast to char, so any higher bits
            // set in key have no effect on the output.
            out[i] = (char) ((data[offset + i] ^ key));
        }
        return new String(out);
    }

    /**
     * When the UiHelper flag is 0 or more, asks the controller to draw navigation-bar icons dark
     * (light true) or light (light false). Otherwise it does nothing.
     */
    public static void setNavBarLightMode(Object controller, boolean light) {
        if (UiHelper.getFlag() >= 0) {
            ((WindowInsetsControllerCompat) controller).setAppearanceLightNavigationBars(light);
        }
    }

    /**
     * Registers the channel only while the GuardedCalls state is positive.
     */
    public static void createChannel(Object manager, Object channel) {
        if (GuardedCalls.getGuardState() > 0) {
            ((NotificationManager) manager).createNotificationChannel((NotificationChannel) channel);
        }
    }

    /**
     * Returns 0.0f while the GuardedCalls state is negative. Otherwise Float.parseFloat throws
     * NumberFormatException for text that is not a number, and NullPointerException for null.
     */
    public static float parseFloat(Object text) {
        if (GuardedCalls.getGuardState() < 0) {
            return 0.0f;
        }
        return Float.parseFloat((String) text);
    }

    /**
     * This guard is inverted compared with most of its neighbours: the put happens only while the
     * StringDecoder state is negative.
     */
    public static void putSparseValue(Object array, int key, Object value) {
        if (StringDecoder.getDecoderState() >= 0) {
            return;
        }
        ((SparseArray) array).put(key, value);
    }

    /**
     * Returns a fixed three-character constant while the StringDecoder state is 0 or less, and
     * null otherwise. The other marker methods below follow the same pattern, each with its own
     * state source, comparison and constant.
     */
    public static String decoderMarker() {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return "\u06e4\u06e4\u06e4";
    }

    /**
     * XOR with a fixed constant is its own inverse, so applying the same constant to the result
     * again gives back UiHelper.getLabelT.
     */
    public static int getXorKey() {
        return UiHelper.getLabelT ^ 0xfffffcc5;
    }

    /**
     * Reports false without touching the file system unless the UiCompat state is positive.
     */
    public static boolean fileExists(Object file) {
        if (UiCompat.getCompatState() <= 0) {
            return false;
        }
        return ((File) file).exists();
    }

    public static AlertDialog.Builder setDialogView(Object builder, Object view) {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return ((AlertDialog.Builder) builder).setView((View) view);
    }

    public static String viewMarker() {
        if (ViewHelper.getViewState() > 0) {
            return null;
        }
        return "\u06e0\u06e1\u06e8";
    }

    /**
     * Skips the unregister call while the UiCompat state is negative, so no
     * IllegalArgumentException can come from a receiver that was never registered on that path.
     */
    public static void unregisterReceiver(Object app, Object receiver) {
        if (UiCompat.getCompatState() < 0) {
            return;
        }
        ((BaseApplication) app).unregisterReceiver((BroadcastReceiver) receiver);
    }

    public static String negativeViewMarker() {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return "\u06df\u06df\u06e2";
    }

    public static String viewMarkerSecond() {
        if (ViewHelper.getViewState() > 0) {
            return null;
        }
        return "\u06e1\u06e0\u06e4";
    }

    public static Looper getMainLooper() {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return Looper.getMainLooper();
    }

    /**
     * Calls init on the application only while the StateHelper state is 0 or less.
     */
    public static void initApp(Object app) {
        if (StateHelper.getHelperState() > 0) {
            return;
        }
        ((BaseApplication) app).init();
    }

    public static String decoderMarkerSecond() {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return "\u06e3\u06e1\u06e6";
    }

    public static String decoderMarkerThird() {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return "\u06e7\u06e6\u06e5";
    }

    public static void drawOvalShape(Object canvas, Object rect, Object paint) {
        if (UiCompat.getCompatState() <= 0) {
            return;
        }
        ((Canvas) canvas).drawOval((RectF) rect, (Paint) paint);
    }

    /**
     * When text is empty, the while loop never runs and the result is the empty string.
     */
    public static String decodeText(String text) {
        String encoded = "";
        String flag = "";
        // After 15 rounds, encoded holds the hex digits "0123456789abcde". In the loop below,
        // indexOf therefore turns a digit character into its value 0 to 14, and a character not in
        // the list into -1. flag gains one number per round, each from a fresh Math.random call,
        // so its contents change from call to call.
        for (int i = 0; i < 15; i++) {
            encoded = encoded + Integer.toHexString(i);
            flag = flag + (((int) (Math.random() * 10.0d)) ^ i);
        }
        // The initial capacity assumes two input characters per output byte; ByteArrayOutputStream
        // grows past it if needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() / 2);
        while (text.length() > 0) {
            out.write((encoded.indexOf(text.charAt(-2)) << 4) | encoded.indexOf(text.charAt(-1)));
        }
        int len = flag.length();
        byte[] bytes = out.toByteArray();
        // Each byte is XORed with a character of flag, cycling through flag by index modulo its
        // length. With len 15, byte 16 uses flag.charAt(1).
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = (byte) (bytes[i2] ^ flag.charAt(i2 % len));
        }
        return new String(bytes);
    }

    public static void setUiVisibility(Object view, int flags) {
        if (GuardedCalls.getGuardState() < 0) {
            return;
        }
        ((View) view).setSystemUiVisibility(flags);
    }

    public static int getButtonCornerRadius() {
        if (GuardedCalls.getGuardState() < 0) {
            return 0;
        }
        return dimens.getButtonCornerRadius();
    }

    public static String getHolderText(Object holder) {
        if (GuardedCalls.getGuardState() < 0) {
            return null;
        }
        return ((StudyReportWebActivity$$ExternalSyntheticLambda1) holder).f$1;
    }

    public static String getSwitchBg() {
        if (GuardedCalls.getGuardState() <= 0) {
            return null;
        }
        return Colors.getSwitchBgColor();
    }

    /**
     * Reads a dimension attribute as whole pixels only while the StringDecoder state is negative;
     * otherwise it returns 0, not defValue.
     */
    public static int getDimenPixelSize(Object typedArray, int index, int defValue) {
        if (StringDecoder.getDecoderState() >= 0) {
            return 0;
        }
        return ((TypedArray) typedArray).getDimensionPixelSize(index, defValue);
    }

    public static BaseActivity getActivityFrom(Object holder) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((BaseActivity$$ExternalSyntheticLambda4) holder).f$0;
    }

    /**
     * Sets the unit id on the progress entry while the StateHelper state is 0 or less.
     */
    public static void setProgressUnitId(Object progress, int unitId) {
        if (StateHelper.getHelperState() > 0) {
            return;
        }
        ((KewenJingtingProgressManager.KewenJingtingProgress) progress).setUnit_id(unitId);
    }

    public static int getSwitchCornerRadius() {
        if (StateHelper.getHelperState() >= 0) {
            return 0;
        }
        return dimens.getSwitchCornerRadius();
    }

    public static void showDialog(Object dialog) {
        if (GuardedCalls.getGuardState() <= 0) {
            return;
        }
        ((androidx.appcompat.app.AlertDialog) dialog).show();
    }

    public static void setViewBackground(Object view, Object drawable) {
        if (UiHelper.getFlag() <= 0) {
            return;
        }
        ((TextView) view).setBackground((Drawable) drawable);
    }

    public static void setSwitchListener(Object sw, Object listener) {
        if (ViewHelper.getViewState() >= 0) {
            return;
        }
        ((Switch) sw).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) listener);
    }

    /**
     * Returns a collector that concatenates the stream's CharSequence elements with the delimiter
     * between them. It is meant to be passed to collectStream.
     */
    public static Collector joining(Object delimiter) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return Collectors.joining((CharSequence) delimiter);
    }

    /**
     * Exposes the okio source as a java.io InputStream. Reading from it consumes the source's
     * buffered bytes.
     */
    public static InputStream getInputStream(Object source) {
        if (GuardedCalls.getGuardState() < 0) {
            return null;
        }
        return ((BufferedSource) source).inputStream();
    }

    public static void setImageClickListener(Object view, Object listener) {
        if (UiHelper.getFlag() < 0) {
            return;
        }
        ((AppCompatImageView) view).setOnClickListener((View.OnClickListener) listener);
    }

    public static AppManager getAppManager() {
        if (ViewHelper.getViewState() > 0) {
            return null;
        }
        return AppManager.getAppManager();
    }

    /**
     * Forwards a click on the reminder settings screen to that activity's handler, with the
     * clicked view.
     */
    public static void onRemainderClick(Object act, Object view) {
        if (GuardedCalls.getGuardState() < 0) {
            return;
        }
        StudyRemainderSettingAct.$r8$lambda$1v5JCd_BW3oP3x6aceZETRHYTHw((StudyRemainderSettingAct) act, (View) view);
    }

    public static File getParentDir(Object file) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return ((File) file).getParentFile();
    }

    public static DisplayMetrics getDisplayMetrics(Object res) {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return ((Resources) res).getDisplayMetrics();
    }

    /**
     * Passes the URL string to StudyReportWebActivity's handler only while the UiHelper flag is
     * positive.
     */
    public static void onReportUrl(Object activity, Object url) {
        if (UiHelper.getFlag() <= 0) {
            return;
        }
        StudyReportWebActivity.$r8$lambda$UX0eYbsCXI179ttVgT_sd_ycs8k((StudyReportWebActivity) activity, (String) url);
    }

    public static FragmentActivity getFragmentActivity(Object fragment) {
        if (GuardedCalls.getGuardState() < 0) {
            return null;
        }
        return ((BaseFragment) fragment).getActivity();
    }

    public static String getLambda2Text(Object holder) {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return ((StudyReportWebActivity$$ExternalSyntheticLambda2) holder).f$1;
    }

    public static String toHex(int value) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return Integer.toHexString(value);
    }

    public static Window getDialogWindow(Object dialog) {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return ((androidx.appcompat.app.AlertDialog) dialog).getWindow();
    }

    public static String getPositiveButton() {
        if (StateHelper.getHelperState() >= 0) {
            return null;
        }
        return Strings.getPositiveButton();
    }

    public static String getTitleText() {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return Strings.getTitle();
    }

    public static String negativeDecoderMarker() {
        if (StringDecoder.getDecoderState() >= 0) {
            return null;
        }
        return "\u06e8\u06e3\u06e1";
    }

    /**
     * Builds the dialog without showing it; showing is a separate call.
     */
    public static AlertDialog createDialog(Object builder) {
        if (ViewHelper.getViewState() > 0) {
            return null;
        }
        return ((AlertDialog.Builder) builder).create();
    }

    public static int getSwitchTextSize() {
        if (ViewHelper.getViewState() >= 0) {
            return 0;
        }
        return dimens.getSwitchTextSize();
    }

    public static String flagMarker() {
        if (UiHelper.getFlag() >= 0) {
            return "\u06e2\u06e3\u06e5";
        }
        return null;
    }

    /**
     * Returns whatever File.delete reports; false covers both a failed delete and a negative
     * GuardedCalls state.
     */
    public static boolean deleteFile(Object file) {
        if (GuardedCalls.getGuardState() < 0) {
            return false;
        }
        return ((File) file).delete();
    }

    public static StudyReportWebActivity getReportActivityFromLambda8(Object holder) {
        if (GuardedCalls.getGuardState() <= 0) {
            return null;
        }
        return ((StudyReportWebActivity$$ExternalSyntheticLambda8) holder).f$0;
    }

    /**
     * Reports the pause to the Umeng analytics agent only while the StringDecoder state is
     * negative.
     */
    public static void onPauseAnalytics(Object context) {
        if (StringDecoder.getDecoderState() >= 0) {
            return;
        }
        MobclickAgent.onPause((Context) context);
    }

    public static Intent getActivityIntent(Object activity) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return ((BaseActivity) activity).getIntent();
    }

    /**
     * Unlike most getters here, this one returns the activity when the StringDecoder state is 0 or
     * less, and null when it is positive.
     */
    public static StudyReportWebActivity getReportActivityFromLambda2(Object holder) {
        if (StringDecoder.getDecoderState() <= 0) {
            return ((StudyReportWebActivity$$ExternalSyntheticLambda2) holder).f$0;
        }
        return null;
    }

    public static FragmentManager getFragmentManager(Object activity) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((Activity) activity).getFragmentManager();
    }

    /**
     * Reads the message field of an update entity. getMessage forwards here.
     */
    public static String getUpdateMessage(Object entity) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((UpdateAgent.UpdateEntity) entity).message;
    }

    public static String guardMarker() {
        if (GuardedCalls.getGuardState() >= 0) {
            return "\u06e3\u06e2\u06e0";
        }
        return null;
    }

    /**
     * Has no guard, so a null argument always throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }

    /**
     * Creates a typeface from a family name and a style value such as Typeface.BOLD while the
     * ViewHelper state is 0 or less. resolveColor forwards here.
     */
    public static Typeface createTypeface(Object family, int textStyle) {
        if (ViewHelper.getViewState() <= 0) {
            return Typeface.create((String) family, textStyle);
        }
        return null;
    }

    public static String negativeDecoderMarkerSecond() {
        if (StringDecoder.getDecoderState() >= 0) {
            return null;
        }
        return "\u06e2\u06e2\u06e4";
    }

    public static StudyReportWebActivity getReportActivityFromLambda11(Object holder) {
        if (GuardedCalls.getGuardState() <= 0) {
            return null;
        }
        return ((StudyReportWebActivity$$ExternalSyntheticLambda11) holder).f$0;
    }

    /**
     * Starts the activity only while the StateHelper state is negative.
     */
    public static void startActivityIntent(Object context, Object intent) {
        if (StateHelper.getHelperState() >= 0) {
            return;
        }
        ((Context) context).startActivity((Intent) intent);
    }

    public static String getSubtitleColor() {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return Colors.getSubtitleTextColor();
    }

    public static void launchRemainder(Object context) {
        if (UiCompat.getCompatState() <= 0) {
            return;
        }
        StudyRemainderSettingAct.launch((Context) context);
    }

    public static String compatMarker() {
        if (UiCompat.getCompatState() > 0) {
            return "\u06e0\u06e1\u06e5";
        }
        return null;
    }

    /**
     * Asks the FilePathManager for its JSON path while the UiHelper flag is positive.
     */
    public static String getJsonPath(Object manager) {
        if (UiHelper.getFlag() <= 0) {
            return null;
        }
        return ((FilePathManager) manager).getJsonPath();
    }

    /**
     * Tests the suffix only while the StringDecoder state is negative; otherwise it answers false
     * whatever the strings are.
     */
    public static boolean endsWithText(Object text, Object suffix) {
        if (StringDecoder.getDecoderState() < 0) {
            return ((String) text).endsWith((String) suffix);
        }
        return false;
    }

    /**
     * Gives the smaller value while the ViewHelper state is 0 or less, and 0 otherwise. createSize
     * relies on this.
     */
    public static int minOf(int a, int b) {
        if (ViewHelper.getViewState() <= 0) {
            return Math.min(a, b);
        }
        return 0;
    }

    public static androidx.appcompat.app.AlertDialog.Builder setDialogMessage(Object builder, Object message) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return ((androidx.appcompat.app.AlertDialog.Builder) builder).setMessage((CharSequence) message);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public static int parseColor(Object colorString) {
        if (GuardedCalls.getGuardState() < 0) {
            return 0;
        }
        return Color.parseColor((String) colorString);
    }

    public static String negativeViewMarkerSecond() {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return "\u06e5\u06e7\u06e5";
    }

    public static String getUpdateTitle(Object entity) {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return ((UpdateAgent.UpdateEntity) entity).title;
    }

    public static void setStrokeWidthAndColor(Object drawable, int width, int color) {
        if (UiHelper.getFlag() < 0) {
            return;
        }
        ((GradientDrawable) drawable).setStroke(width, color);
    }

    public static StudyRemainderSettingAct getRemainderActivity(Object holder) {
        if (UiHelper.getFlag() <= 0) {
            return null;
        }
        return ((StudyRemainderSettingAct$$ExternalSyntheticLambda2) holder).f$0;
    }

    public static int getMessagePadding() {
        if (StateHelper.getHelperState() >= 0) {
            return 0;
        }
        return dimens.getMessagePadding();
    }

    public static void setImageLayoutParams(Object view, Object params) {
        if (UiHelper.getFlag() < 0) {
            return;
        }
        ((ImageView) view).setLayoutParams((android.view.ViewGroup.LayoutParams) params);
    }

    public static void setActivityContent(Object activity, Object view) {
        if (ViewHelper.getViewState() > 0) {
            return;
        }
        ((StudyRemainderSettingAct) activity).setContentView((View) view);
    }

    /**
     * Sets the notification's channel id and returns the same builder so calls can be chained.
     */
    public static Notification.Builder setChannelId(Object builder, Object channelId) {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return ((Notification.Builder) builder).setChannelId((String) channelId);
    }

    public static String getHolderLabel(Object holder) {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return ((StudyReportWebActivity$$ExternalSyntheticLambda10) holder).f$1;
    }

    /**
     * Returns null both when the extra is missing and when the UiHelper flag is 0 or less.
     */
    public static String getIntentExtra(Object intent, Object key) {
        if (UiHelper.getFlag() <= 0) {
            return null;
        }
        return ((Intent) intent).getStringExtra((String) key);
    }

    public static int lengthOf(Object text) {
        if (UiHelper.getFlag() < 0) {
            return 0;
        }
        return ((String) text).length();
    }

    public static String nonNegativeCompatMarker() {
        if (UiCompat.getCompatState() >= 0) {
            return "\u06df\u06e2\u06e2";
        }
        return null;
    }

    /**
     * Returns the value previously stored under key, or null when there was none. Null also comes
     * back when the StringDecoder state is 0 or more and nothing is stored.
     */
    public static Object putMapValue(Object map, Object key, Object value) {
        if (StringDecoder.getDecoderState() >= 0) {
            return null;
        }
        return ((HashMap) map).put(key, value);
    }

    /**
     * Reports the progress dialog as showing only while the StringDecoder state is negative;
     * otherwise it gives false.
     */
    public static boolean isProgressShowing(Object progress) {
        if (StringDecoder.getDecoderState() < 0) {
            return ((ProgressDialog) progress).isShowing();
        }
        return false;
    }

    public static String compatMarkerSecond() {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return "\u06e8\u06e2\u06e4";
    }

    public static void initImageLoader(Object app, Object context) {
        if (UiHelper.getFlag() <= 0) {
            return;
        }
        ((BaseApplication) app).initImageLoader((Context) context);
    }

    /**
     * Reads the fragment's user-visible hint while the UiCompat state is 0 or more.
     * isVisibleToUser forwards here.
     */
    public static boolean isFragmentVisible(Object fragment) {
        if (UiCompat.getCompatState() < 0) {
            return false;
        }
        return ((LazyFragment) fragment).getUserVisibleHint();
    }

    public static String toStringOf(Object o) {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return o.toString();
    }

    public static void startReportActivity(Object activity, Object intent) {
        if (ViewHelper.getViewState() >= 0) {
            return;
        }
        ((StudyReportWebActivity) activity).startActivity((Intent) intent);
    }

    public static void setToolbarTitle(Object toolbar, Object title) {
        if (StateHelper.getHelperState() >= 0) {
            return;
        }
        ((Toolbar) toolbar).setTitle((CharSequence) title);
    }

    /**
     * Starts an asynchronous copy of the window's pixels inside rect into bitmap. The outcome is
     * delivered to listener on the handler's thread, not returned here.
     */
    public static void requestPixelCopy(Object window, Object rect, Object bitmap, Object listener, Object handler) {
        if (ViewHelper.getViewState() >= 0) {
            return;
        }
        PixelCopy.request((Window) window, (Rect) rect, (Bitmap) bitmap, (PixelCopy.OnPixelCopyFinishedListener) listener, (Handler) handler);
    }

    /**
     * Appends only while the StateHelper state is negative; ArrayList.add then returns true. Any
     * other state leaves the list unchanged and returns false.
     */
    public static boolean addToList(Object list, Object item) {
        if (StateHelper.getHelperState() < 0) {
            return ((ArrayList) list).add(item);
        }
        return false;
    }

    public static void dismissDialog(Object dialog) {
        if (UiHelper.getFlag() <= 0) {
            return;
        }
        ((androidx.appcompat.app.AlertDialog) dialog).dismiss();
    }

    public static void setDialogOnShowListener(Object dialog, Object listener) {
        if (UiHelper.getFlag() < 0) {
            return;
        }
        ((AlertDialog) dialog).setOnShowListener((DialogInterface.OnShowListener) listener);
    }

    public static String negativeViewMarkerThird() {
        if (ViewHelper.getViewState() >= 0) {
            return null;
        }
        return "\u06e7\u06e3\u06e4";
    }

    /**
     * SparseIntArray.get returns 0 for a key that was never stored, so a missing key and a failed
     * guard look the same to callers.
     */
    public static int getSparseInt(Object array, int key) {
        if (UiCompat.getCompatState() <= 0) {
            return 0;
        }
        return ((SparseIntArray) array).get(key);
    }

    public static int getSeparatorSize() {
        if (UiHelper.getFlag() < 0) {
            return 0;
        }
        return dimens.getSeparatorSize();
    }

    public static android.view.ViewGroup.LayoutParams getLayoutParams(Object view) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((View) view).getLayoutParams();
    }

    public static String guardMarkerSecond() {
        if (GuardedCalls.getGuardState() < 0) {
            return null;
        }
        return "\u06e8\u06e4\u06e5";
    }

    /**
     * Sets the unit id on a follow-reading progress entry while the GuardedCalls state is
     * positive.
     */
    public static void setGenduUnitId(Object progress, int unitId) {
        if (GuardedCalls.getGuardState() <= 0) {
            return;
        }
        ((KewenGenduProgressManager.KewenGenduProgress) progress).setUnit_id(unitId);
    }

    public static Drawable getThumbDrawable(Object sw) {
        if (StateHelper.getHelperState() >= 0) {
            return null;
        }
        return ((Switch) sw).getThumbDrawable();
    }

    /**
     * Intent.putExtra returns the same intent, so the result can be chained, unless the
     * StringDecoder state is positive, in which case null comes back.
     */
    public static Intent putBooleanExtra(Object intent, Object key, boolean value) {
        if (StringDecoder.getDecoderState() > 0) {
            return null;
        }
        return ((Intent) intent).putExtra((String) key, value);
    }

    public static Resources getStyleResources(Object styleObj) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return ((style) styleObj).getResources();
    }

    public static String shortViewMarker() {
        if (ViewHelper.getViewState() > 0) {
            return null;
        }
        return "\u06e0\u06e3";
    }

    public static void cancelNotification(Object manager, int id) {
        if (UiCompat.getCompatState() <= 0) {
            return;
        }
        ((NotificationManager) manager).cancel(id);
    }

    public static String getSwitchTextColor() {
        if (UiCompat.getCompatState() < 0) {
            return null;
        }
        return Colors.getSwitchTextColor();
    }

    public static void setTextColorValue(Object view, int color) {
        if (ViewHelper.getViewState() >= 0) {
            return;
        }
        ((TextView) view).setTextColor(color);
    }

    public static void runApiOutline() {
        if (GuardedCalls.getGuardState() < 0) {
            return;
        }
        BaseActivity$$ExternalSyntheticApiModelOutline0.m();
    }

    public static Uri getIntentData(Object intent) {
        if (UiHelper.getFlag() <= 0) {
            return null;
        }
        return ((Intent) intent).getData();
    }

    /**
     * Runs a terminal collect on the stream, so the stream cannot be used again afterwards.
     */
    public static Object collectStream(Object stream, Object collector) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((Stream) stream).collect((Collector) collector);
    }

    public static int getGuideDrawable() {
        if (UiHelper.getFlag() <= 0) {
            return 0;
        }
        return BImageManager.getGuideDrawable();
    }

    /**
     * A Stack iterator walks from the bottom element, index 0, up to the top, which is the reverse
     * of popping order.
     */
    public static Iterator iteratorOf(Object stack) {
        if (StringDecoder.getDecoderState() <= 0) {
            return ((Stack) stack).iterator();
        }
        return null;
    }

    public static void setSwitchTrack(Object sw, Object drawable) {
        if (StateHelper.getHelperState() >= 0) {
            return;
        }
        ((Switch) sw).setTrackDrawable((Drawable) drawable);
    }

    public static void setLayoutBackground(Object layout, Object drawable) {
        if (UiCompat.getCompatState() <= 0) {
            return;
        }
        ((LinearLayout) layout).setBackground((Drawable) drawable);
    }

    public static Resources getContextResources(Object context) {
        if (UiCompat.getCompatState() <= 0) {
            return null;
        }
        return ((Context) context).getResources();
    }

    public static void removeHandlerCallback(Object handler, Object runnable) {
        if (UiCompat.getCompatState() <= 0) {
            return;
        }
        ((Handler) handler).removeCallbacks((Runnable) runnable);
    }

    public static void setToastText(Object toast, Object text) {
        if (ViewHelper.getViewState() >= 0) {
            return;
        }
        ((Toast) toast).setText((CharSequence) text);
    }

    public static String flagMarkerSecond() {
        if (UiHelper.getFlag() >= 0) {
            return "\u06e1\u06e7\u06e1";
        }
        return null;
    }

    /**
     * Returns null both for a missing key and when the GuardedCalls state is 0 or less.
     */
    public static Object getMapValue(Object map, Object key) {
        if (GuardedCalls.getGuardState() <= 0) {
            return null;
        }
        return ((Map) map).get(key);
    }

    /**
     * Hands the timer id, image view and activity to DialogManager.disposeTimingView while the
     * StringDecoder state is negative.
     */
    public static void disposeTimingView(long timerId, Object view, Object activity) {
        if (StringDecoder.getDecoderState() >= 0) {
            return;
        }
        DialogManager.disposeTimingView(timerId, (ImageView) view, (Activity) activity);
    }

    public static StringBuilder appendString(Object builder, Object text) {
        if (UiHelper.getFlag() < 0) {
            return null;
        }
        return ((StringBuilder) builder).append((String) text);
    }

    public static Display getDefaultDisplay(Object windowManager) {
        if (StateHelper.getHelperState() >= 0) {
            return null;
        }
        return ((WindowManager) windowManager).getDefaultDisplay();
    }

    /**
     * BitmapFactory.decodeResource returns null when the resource cannot be decoded, as well as
     * when the guard fails.
     */
    public static Bitmap decodeBitmapResource(Object res, int id, Object options) {
        if (StateHelper.getHelperState() > 0) {
            return null;
        }
        return BitmapFactory.decodeResource((Resources) res, id, (BitmapFactory.Options) options);
    }

    /**
     * MessageDigest.digest finishes the hash and resets the digest, so a second call hashes an
     * empty input.
     */
    public static byte[] getDigest(Object digest) {
        if (GuardedCalls.getGuardState() <= 0) {
            return null;
        }
        return ((MessageDigest) digest).digest();
    }

    public static String guardMarkerThird() {
        if (GuardedCalls.getGuardState() >= 0) {
            return "\u06e1\u06df\u06e3";
        }
        return null;
    }

    public static String shortDecoderMarker() {
        if (StringDecoder.getDecoderState() >= 0) {
            return null;
        }
        return "\u06e8";
    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry seed, and its flags all return it, so they share its positive sign.
     */
    public static int XOR_KEY = seed;
    /**
     * Static fields initialise in the order they appear, and seed is declared earlier, so this and
     * the fields below start at 643 rather than 0.
     */
    public static int mask = seed;
    public static int key = seed;
    public static int keyB = seed;
    public static int keyC = seed;
    public static int keyMask = seed;
    public static int salt = seed;
    public static int callFlag = seed;

    /**
     * Returns seed's current value, which is 643 unless some code has reassigned it. The flag
     * methods below do the same.
     */
    public static int state() {
        return seed;
    }

    public static int guard() {
        return seed;
    }

    public static int checkB() {
        return seed;
    }

    public static int checkState() {
        return seed;
    }

    public static int getState() {
        return seed;
    }

    public static int isReady() {
        return seed;
    }

    public static int callFlag() {
        return seed;
    }

    /**
     * The decoders below decode nothing: a String comes back as given, and an encoded slice
     * gives null.
     */
    public static String decode(String text) {
        // Returns the same String reference it was given, so a null argument comes back as null.
        return text;
    }

    public static String decodeLiteral(String text) {
        return text;
    }

    public static String decodeNumber(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    /**
     * The key argument is ignored here and in the other short-array overloads below; only data,
     * offset and length reach StringDecoder.asGiven.
     */
    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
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

    public static String decodeText(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    /**
     * The keys and masks of the resource ids are hidden values; none is known, so each gives 0.
     */
    public static Integer dianduPhotoKey() {
        // Returns null only when seed is 0 or less. Unboxing a null result into an int throws
        // NullPointerException.
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer jsonDirMask() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oral2PreviewKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralLevel1Key() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralLevel3Key() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer oralPreviewKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pDictFileKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer readAloudKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer soundFileKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer tempBitmapKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer viewKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer wordEvalFileKey() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    public static Integer getResourceSeed() {
        return seed > 0 ? Integer.valueOf(0) : null;
    }

    /**
     * Any StringBuilder returned by appendString is discarded; the append still takes effect when
     * the UiHelper flag is 0 or more.
     */
    public static void append(Object builder, Object text) {
        appendString(builder, text);
    }

    public static void appendPart(Object builder, Object text) {
        appendString(builder, text);
    }

    public static void appendText(Object builder, Object text) {
        appendString(builder, text);
    }

    /**
     * Turns a colour string into an int under parseColor's guard and parsing rules.
     */
    public static int resolve(Object colorString) {
        return parseColor(colorString);
    }

    public static Typeface resolveColor(Object family, int textStyle) {
        return createTypeface(family, textStyle);
    }

    public static FragmentActivity activityOf(Object fragment) {
        return getFragmentActivity(fragment);
    }

    /**
     * Reaches the manager through getAppManager and returns its current activity. When seed is 0
     * or less it returns null without touching the manager.
     */
    public static Activity currentActivity() {
        return seed > 0 ? getAppManager().currentActivity() : null;
    }

    // The activity stack is kept by AppManager.
    public static AppManager activityStack() {
        return getAppManager();
    }

    /**
     * The Context returned is the current Activity itself, so it carries that activity's
     * lifecycle.
     */
    public static Context getContext() {
        return currentActivity();
    }

    public static boolean addItem(Object list, Object item) {
        return addToList(list, item);
    }

    public static boolean addMapper(Object list, Object mapper) {
        return addToList(list, mapper);
    }

    public static boolean exists(Object file) {
        return fileExists(file);
    }

    /**
     * Gives the absolute path, the same value toPath returns.
     */
    public static String absolutePath(Object file) {
        return seed > 0 ? ((File) file).getAbsolutePath() : null;
    }

    /**
     * Gives the path as the File was built, which may be relative, unlike absolutePath.
     */
    public static String filePath(Object file) {
        return seed > 0 ? ((File) file).getPath() : null;
    }

    public static String toPath(Object file) {
        return seed > 0 ? ((File) file).getAbsolutePath() : null;
    }

    /**
     * Asks DownLoadManager for its JSON root path, which is a separate source from getJsonPath's
     * FilePathManager.
     */
    public static String jsonRootPath(Object manager) {
        return seed > 0 ? ((DownLoadManager) manager).getJsonRootPath() : null;
    }

    /**
     * Serialises value through JsonFactory while seed is positive.
     */
    public static String toJson(Object value) {
        return seed > 0 ? JsonFactory.toJson(value) : null;
    }

    /**
     * The first parameter is the scheme-specific part and the second the scheme, which is the
     * reverse of Uri.fromParts; the fragment is always null. For example, uriOf("12345", "tel")
     * gives tel:12345.
     */
    public static Uri uriOf(Object schemeSpecificPart, Object scheme) {
        return seed > 0 ? Uri.fromParts((String) scheme, (String) schemeSpecificPart, null) : null;
    }

    public static Uri extractUrl(Object intent) {
        return getIntentData(intent);
    }

    public static String getStringExtra(Object intent, Object key) {
        return getIntentExtra(intent, key);
    }

    public static Intent putBoolean(Object intent, Object key, boolean value) {
        return putBooleanExtra(intent, key, value);
    }

    public static Intent putExtra(Object intent, Object key, boolean value) {
        return putBooleanExtra(intent, key, value);
    }

    public static Object putMap(Object map, Object key, Object value) {
        return putMapValue(map, key, value);
    }

    public static void putSparse(Object array, int key, Object value) {
        putSparseValue(array, key, value);
    }

    /**
     * Looks up the int stored under key, so a missing entry gives 0.
     */
    public static int lookupLayoutId(Object array, int key) {
        return getSparseInt(array, key);
    }

    /**
     * Answers false without touching either string when seed is 0 or less.
     */
    public static boolean matchesPrefix(Object text, Object prefix) {
        return seed > 0 ? ((String) text).startsWith((String) prefix) : false;
    }

    public static int length(Object text) {
        return lengthOf(text);
    }

    // The divisor of a progress ratio: a size of 0 counts as 1.
    public static long nonZero(long value) {
        // For example, a ratio of 50 / nonZero(0) becomes 50 / 1 = 50 instead of throwing
        // ArithmeticException.
        return value != 0L ? value : 1L;
    }

    /**
     * Gives the smaller side, so 1080 by 720 gives 720, subject to minOf's guard.
     */
    public static int createSize(int width, int height) {
        return minOf(width, height);
    }

    public static boolean isVisibleToUser(Object fragment) {
        return isFragmentVisible(fragment);
    }

    public static String getTitle(Object entity) {
        return getUpdateTitle(entity);
    }

    public static String getMessage(Object entity) {
        return getUpdateMessage(entity);
    }

    public static void cancel(Object manager, int id) {
        cancelNotification(manager, id);
    }

    public static Display defaultDisplay(Object windowManager) {
        return getDefaultDisplay(windowManager);
    }

    public static Resources resources(Object context) {
        return getContextResources(context);
    }

    public static Resources resourcesOf(Object styleObj) {
        return getStyleResources(styleObj);
    }

    public static DisplayMetrics displayMetrics(Object res) {
        return getDisplayMetrics(res);
    }

    public static DisplayMetrics displayMetricsOf(Object res) {
        return getDisplayMetrics(res);
    }

    public static ViewGroup.LayoutParams layoutParams(Object view) {
        return getLayoutParams(view);
    }

    public static FragmentManager fragmentManagerOf(Object activity) {
        return getFragmentManager(activity);
    }

    public static void startActivity(Object context, Object intent) {
        startActivityIntent(context, intent);
    }

    public static void setContentView(Object activity, Object view) {
        setActivityContent(activity, view);
    }

    /**
     * Sets the navigation icon from a drawable resource id while seed is positive.
     */
    public static void configureToolbar(Object toolbar, int navigationIcon) {
        if (seed > 0) {
            ((Toolbar) toolbar).setNavigationIcon(navigationIcon);
        }
    }

    /**
     * Shows an androidx AlertDialog only while the GuardedCalls state is positive.
     */
    public static void show(Object dialog) {
        showDialog(dialog);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setMessage(Object builder, Object message) {
        return setDialogMessage(builder, message);
    }

    public static AlertDialog.Builder setView(Object builder, Object view) {
        return setDialogView(builder, view);
    }

    public static void setOnShowListener(Object dialog, Object listener) {
        setDialogOnShowListener(dialog, listener);
    }

    public static void setOnCheckedChangeListener(Object sw, Object listener) {
        setSwitchListener(sw, listener);
    }

    public static void setOnClickListener(Object view, Object listener) {
        setImageClickListener(view, listener);
    }

    public static void setBackgroundDrawable(Object layout, Object drawable) {
        setLayoutBackground(layout, drawable);
    }

    public static void setLayoutParams(Object view, Object params) {
        setImageLayoutParams(view, params);
    }

    public static void setStroke(Object drawable, int width, int color) {
        setStrokeWidthAndColor(drawable, width, color);
    }

    public static void setTrackDrawable(Object sw, Object drawable) {
        setSwitchTrack(sw, drawable);
    }

    public static Drawable thumbOf(Object sw) {
        return getThumbDrawable(sw);
    }

    public static void applyTextStyle(Object view, int color) {
        setTextColorValue(view, color);
    }

    public static void drawOval(Object canvas, Object rect, Object paint) {
        drawOvalShape(canvas, rect, paint);
    }

    // The style dialog's values under the names style.java uses.
    public static int buttonCornerRadius() {
        // Each of these values comes from the guarded getter it forwards to, so a failed guard
        // yields 0 or null rather than a style value.
        return getButtonCornerRadius();
    }

    public static int contentPadding() {
        return getMessagePadding();
    }

    public static int sizeValue() {
        return getSeparatorSize();
    }

    public static int switchCornerRadius() {
        return getSwitchCornerRadius();
    }

    public static int textSizeSwitch() {
        return getSwitchTextSize();
    }

    public static String switchContainerColor() {
        return getSwitchBg();
    }

    public static String switchTextColor() {
        return getSwitchTextColor();
    }

    public static String secondaryTextColor() {
        return getSubtitleColor();
    }

    public static String dialogText() {
        return getTitleText();
    }

    public static String secondButtonLabel() {
        return getPositiveButton();
    }
}
