/*
 * Static helpers that take their arguments as Object, cast them to the Android or Java type a call
 * needs, and run that call. Every guarded helper checks getFlagValue(), which returns 1, so each
 * call runs. Many helpers only forward to another one, such as the builder, replace, equality and
 * editor aliases, so they behave the same. The style values at the end come from dimens, Colors
 * and UiHelper. An argument of the wrong type fails at its cast with a ClassCastException, and a
 * null argument fails where it is dereferenced.
 */
package com.ly.model;

import com.evbedor.baby.StringDecoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.lib.utils.JsonFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Static call wrappers. Each call runs only when the class's flag is positive (all of its flags
 * return 1); otherwise it returns null, 0 or false, or does nothing. The seed fields of this class
 * are hidden values no file holds, so they are 0. The decoders decode nothing: a String comes back
 * as given, and an encoded slice gives null.
 */
public class GuardedCalls {

    /**
     * These ten fields are public, static and not final, and each starts at 0. No method in this
     * class reads them, and any class can reassign them.
     */
    public static int seed = 0;
    public static int mask = 0;
    public static int XOR_KEY = 0;
    public static int keyF = 0;
    public static int keyG = 0;
    public static int keyMask = 0;
    public static int bitMask = 0;
    public static int decodeSeed = 0;
    public static int maskSeed = 0;
    public static int layoutKey = 0;

    /**
     * The one guard the helpers below check. It returns 1, so each of them takes its working
     * branch.
     */
    public static int getFlagValue() {
        return 1;
    }

    /**
     * Like getFlagValue, this flag and those after it return 1.
     */
    public static int callGuard() {
        return 1;
    }

    public static int flagE() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int state() {
        return 1;
    }

    public static int checkGate() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int checkG() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardCheck() {
        return 1;
    }

    public static int gateE() {
        return 1;
    }

    /**
     * The text comes back unchanged, so null in gives null out.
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

    /**
     * The key argument is not used. This decoder and the five that follow pass the same array,
     * offset and length to StringDecoder.asGiven.
     */
    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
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
    public static Integer backDbDirKey() {
        // Each of these getters forwards to key() and ignores its own name.
        return key();
    }

    public static Integer backDbFileMask() {
        return key();
    }

    public static Integer classVideoDubbingKey() {
        return key();
    }

    public static Integer cnSyncPicMask() {
        return key();
    }

    public static Integer idMask() {
        return key();
    }

    public static Integer pBookAudioFileKey() {
        return key();
    }

    public static Integer phoneticKey() {
        return key();
    }

    public static Integer phoneticMask() {
        return key();
    }

    public static Integer phonicsKey() {
        return key();
    }

    public static Integer pSentenceEvalDirKey() {
        return key();
    }

    public static Integer reciteWordKey() {
        return key();
    }

    public static Integer sentencePreviewDirKey() {
        return key();
    }

    public static Integer sessionChallengesDirMask() {
        return key();
    }

    public static Integer titleMask() {
        return key();
    }

    private static Integer key() {
        // Returns a boxed Integer. A caller that unboxes it gets 0 while the flag is positive;
        // unboxing the null in the other branch would throw a NullPointerException.
        return getFlagValue() > 0 ? Integer.valueOf(0) : null;
    }

    public static String getString(Object resources, int id) {
        // The resources argument must be a Resources object; an unknown id makes getString throw
        // Resources.NotFoundException.
        return getFlagValue() > 0 ? ((Resources) resources).getString(id) : null;
    }

    public static String build(Object builder) {
        // The six methods that follow all forward here and return the builder's current text.
        return getFlagValue() > 0 ? ((StringBuilder) builder).toString() : null;
    }

    public static String buildString(Object builder) {
        return build(builder);
    }

    public static String buildPath(Object builder) {
        return build(builder);
    }

    public static String buildMessage(Object builder) {
        return build(builder);
    }

    public static String builderToString(Object builder) {
        return build(builder);
    }

    public static String asString(Object builder) {
        return build(builder);
    }

    public static String toText(Object builder) {
        return build(builder);
    }

    public static void append(Object builder, int value) {
        // Appends the decimal text of the int: a builder holding "v" becomes "v12" for 12.
        if (getFlagValue() > 0) {
            ((StringBuilder) builder).append(value);
        }
    }

    public static void appendInt(Object builder, int value) {
        append(builder, value);
    }

    public static String replace(Object text, Object target, Object replacement) {
        // String.replace matches literal text, not a regex, and replaces every match: "a.b.a" with
        // "a" as the target and "x" as the replacement gives "x.b.x".
        return getFlagValue() > 0 ? ((String) text).replace((String) target, (String) replacement) : null;
    }

    public static String substitute(Object text, Object target, Object replacement) {
        return replace(text, target, replacement);
    }

    public static String[] split(Object text, Object regex) {
        // The second argument is a regex: "1.2.3" split by "\\." gives three parts, while a bare
        // "." matches every char and leaves an empty array, because trailing empty strings are
        // dropped.
        return getFlagValue() > 0 ? ((String) text).split((String) regex) : null;
    }

    public static boolean textEquals(Object text, Object other) {
        // TextUtils.equals is null-safe and true when both are null, unlike String.equals.
        return getFlagValue() > 0 ? TextUtils.equals((String) text, (String) other) : false;
    }

    public static boolean isSameUrl(Object url, Object other) {
        return textEquals(url, other);
    }

    // Compares a decoded code with a number by their text, so "1" equals 1.
    public static boolean isEqual(Object text, Object value) {
        // String.valueOf turns null into "null", so a null text equals the string "null" here.
        return getFlagValue() > 0 ? String.valueOf(text).equals(String.valueOf(value)) : false;
    }

    public static boolean startsWithPrefix(Object text, Object prefix) {
        // A null text throws a NullPointerException; a null prefix also throws.
        return getFlagValue() > 0 ? ((String) text).startsWith((String) prefix) : false;
    }

    // The data-binding tag check: the expected tag equals the view's tag.
    public static boolean matchesTag(Object expected, Object tag) {
        // A tag that is not an equal String, or a null tag, gives false; only a null expected
        // value throws.
        return getFlagValue() > 0 ? ((String) expected).equals(tag) : false;
    }

    public static Object getViewTag(Object view) {
        return getFlagValue() > 0 ? ((View) view).getTag() : null;
    }

    public static Object parseEntity(Object json, Object type, int flags) {
        // The flags argument is not used; the JSON is passed with the class to
        // JsonFactory.fromJson.
        return getFlagValue() > 0 ? JsonFactory.fromJson((String) json, (Class) type) : null;
    }

    public static int getVersionCode(Object entity) {
        // The entity must be an UpdateAgent.UpdateEntity; its version field is returned as it is.
        return getFlagValue() > 0 ? ((UpdateAgent.UpdateEntity) entity).version : 0;
    }

    // The book the application has open.
    public static CourseBook getCourseBook(Object application) {
        return getFlagValue() > 0 ? ((BaseApplication) application).openedBook : null;
    }

    public static void addAll(Object list, Object items) {
        // Items are added in the collection's own iteration order; a null items argument makes
        // addAll throw.
        if (getFlagValue() > 0) {
            ((ArrayList) list).addAll((Collection) items);
        }
    }

    public static int sizeOf(Object collection) {
        return getFlagValue() > 0 ? ((Collection) collection).size() : 0;
    }

    // The external files directory of the context, where the app keeps its data.
    public static String contextPath(Object context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and getAbsolutePath
        // then throws a NullPointerException.
        return getFlagValue() > 0 ? ((Context) context).getExternalFilesDir(null).getAbsolutePath() : null;
    }

    public static String rootOf(Object path) {
        return getFlagValue() > 0 ? (String) path : null;
    }

    public static String toPath(Object file) {
        return getFlagValue() > 0 ? ((File) file).getAbsolutePath() : null;
    }

    public static String canonical(Object file) throws IOException {
        // Resolves "." and ".." and symbolic links; an IOException from the file system reaches
        // the caller.
        return getFlagValue() > 0 ? ((File) file).getCanonicalPath() : null;
    }

    public static boolean equalsPath(Object path, Object other) {
        // An exact text match: "/a/b" and "/a/b/" are not equal.
        return getFlagValue() > 0 ? ((String) path).equals(other) : false;
    }

    public static long fileLength(Object file) {
        // File.length gives 0 for a file that does not exist.
        return getFlagValue() > 0 ? ((File) file).length() : 0L;
    }

    public static byte[] decodeBase64(Object text, int flags) {
        // The flags are Android Base64 flags such as Base64.DEFAULT; malformed input makes decode
        // throw IllegalArgumentException.
        return getFlagValue() > 0 ? Base64.decode((String) text, flags) : null;
    }

    public static String getPackageName(Object context) {
        return getFlagValue() > 0 ? ((Context) context).getPackageName() : null;
    }

    public static SharedPreferences.Editor editSp(Object preferences) {
        // Each call returns an editor. Its changes take effect only after apply or commit.
        return getFlagValue() > 0 ? ((SharedPreferences) preferences).edit() : null;
    }

    public static SharedPreferences.Editor editorOf(Object preferences) {
        return editSp(preferences);
    }

    public static SharedPreferences.Editor putBoolean(Object editor, Object key, boolean value) {
        // Returns the same editor, so calls can be chained.
        return getFlagValue() > 0 ? ((SharedPreferences.Editor) editor).putBoolean((String) key, value) : null;
    }

    public static void putExtra(Object intent, Object name, Object value) {
        // Casting the value to String picks the String overload of putExtra; the next method casts
        // to Parcelable and picks that overload instead.
        if (getFlagValue() > 0) {
            ((Intent) intent).putExtra((String) name, (String) value);
        }
    }

    public static void putExtraSafe(Object intent, Object name, Object value) {
        if (getFlagValue() > 0) {
            ((Intent) intent).putExtra((String) name, (Parcelable) value);
        }
    }

    public static void launch(Object activity, Object activityClass, Object extras) {
        // The activity must be a StudyRemainderSettingAct; the class and bundle are passed to its
        // launch method.
        if (getFlagValue() > 0) {
            ((StudyRemainderSettingAct) activity).launch((Class) activityClass, (Bundle) extras);
        }
    }

    public static void startActivity(Object activity, Object intent) {
        if (getFlagValue() > 0) {
            ((Activity) activity).startActivity((Intent) intent);
        }
    }

    public static void setContentViewId(Object activity, int layoutResId) {
        if (getFlagValue() > 0) {
            ((Activity) activity).setContentView(layoutResId);
        }
    }

    public static void sendMessage(Object handler, Object message) {
        if (getFlagValue() > 0) {
            ((Handler) handler).sendMessage((Message) message);
        }
    }

    public static void startThread(Object thread) {
        // Thread.start throws IllegalThreadStateException on a thread that has already been
        // started.
        if (getFlagValue() > 0) {
            ((Thread) thread).start();
        }
    }

    public static void setTimeInMillis(Object calendar, long millis) {
        if (getFlagValue() > 0) {
            ((Calendar) calendar).setTimeInMillis(millis);
        }
    }

    public static void setImageResource(Object imageView, int resId) {
        if (getFlagValue() > 0) {
            ((ImageView) imageView).setImageResource(resId);
        }
    }

    public static void setText(Object remoteViews, int viewId, Object text) {
        // RemoteViews only records the change; it shows once the RemoteViews is applied, for
        // example by posting the notification again.
        if (getFlagValue() > 0) {
            ((RemoteViews) remoteViews).setTextViewText(viewId, (CharSequence) text);
        }
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNeutralButton(Object builder, Object text, Object listener) {
        // The builder must be the androidx AlertDialog.Builder, while setCancelable below expects
        // the framework android.app.AlertDialog.Builder; each cast accepts only its own class.
        return getFlagValue() > 0
                ? ((androidx.appcompat.app.AlertDialog.Builder) builder).setNeutralButton((CharSequence) text,
                        (DialogInterface.OnClickListener) listener)
                : null;
    }

    public static void setCancelable(Object builder, boolean cancelable) {
        if (getFlagValue() > 0) {
            ((AlertDialog.Builder) builder).setCancelable(cancelable);
        }
    }

    public static void showFragment(Object fragment, Object fragmentManager, Object tag) {
        // The fragment and manager must be the framework android.app types, not their androidx
        // versions.
        if (getFlagValue() > 0) {
            ((DialogFragment) fragment).show((FragmentManager) fragmentManager, (String) tag);
        }
    }

    public static void setOrientation(Object layout, int orientation) {
        if (getFlagValue() > 0) {
            ((LinearLayout) layout).setOrientation(orientation);
        }
    }

    public static void setBackgroundColor(Object view, int color) {
        if (getFlagValue() > 0) {
            ((View) view).setBackgroundColor(color);
        }
    }

    public static void setLayoutParams(Object view, Object params) {
        // The params must be LinearLayout.LayoutParams, so the view sits in a LinearLayout.
        if (getFlagValue() > 0) {
            ((View) view).setLayoutParams((LinearLayout.LayoutParams) params);
        }
    }

    public static void setPadding(Object view, int left, int top, int right, int bottom) {
        if (getFlagValue() > 0) {
            ((View) view).setPadding(left, top, right, bottom);
        }
    }

    public static void setTextSizeUnit(Object textView, int unit, int size) {
        // The unit is a TypedValue unit such as COMPLEX_UNIT_SP; the int size is widened to float.
        if (getFlagValue() > 0) {
            ((TextView) textView).setTextSize(unit, size);
        }
    }

    public static void setCornerRadius(Object drawable, int radius) {
        if (getFlagValue() > 0) {
            ((GradientDrawable) drawable).setCornerRadius(radius);
        }
    }

    public static void setCircleClip(Object imageView, Object bitmap) {
        // The bitmap is set on the ImageView as it is.
        if (getFlagValue() > 0) {
            ((ImageView) imageView).setImageBitmap((Bitmap) bitmap);
        }
    }

    // The style dialog's values under the names style.java uses.
    public static int cornerRadius() {
        // Dimensions come from dimens. iconBorderWidth reads its stroke size, and the others read
        // the getter of the matching name.
        return getFlagValue() > 0 ? dimens.getCornerRadius() : 0;
    }

    public static int defaultPadding() {
        return getFlagValue() > 0 ? dimens.getDialogPadding() : 0;
    }

    public static int iconSize() {
        return getFlagValue() > 0 ? dimens.getIconSize() : 0;
    }

    public static int iconBorderWidth() {
        return getFlagValue() > 0 ? dimens.getStrokeSize() : 0;
    }

    public static String messageStart() {
        // The start colour comes from UiHelper without a flag check, while the end colour below
        // reads Colors directly.
        return UiHelper.getMessageBgTop();
    }

    public static String messageEnd() {
        return getFlagValue() > 0 ? Colors.getMessageBgBottomColor() : null;
    }

    public static String thumbColorOff() {
        return getFlagValue() > 0 ? Colors.getSwitchThumbColor() : null;
    }
}
