/*
 * Static pass-through helpers: most cast their Object arguments to a framework, app or library
 * type and make one call, gated by a sign test on one of six flag values (flagF() here, plus
 * flagA() to flagE() from UiCompat, UiHelper, RuntimeFlags, StringDecoder and GuardedCalls). When
 * the test fails, a value-returning helper gives null, 0 or false and a void helper does nothing,
 * so callers cannot tell a skipped call from an empty result. A wrong argument type fails with
 * ClassCastException only when the test passes. Many later members forward to earlier ones under
 * another name and keep the earlier member's test, not flagF()'s. The only state is the static int
 * fields, each copied from counter when the class initialises.
 */
package com.evbedor.baby.dialog2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticApiModelOutline0;
import com.evbedor.baby.BaseActivity$$ExternalSyntheticLambda5;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseApplication$4$1$$ExternalSyntheticLambda0;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.BaseWebActivity$$ExternalSyntheticLambda0;
import com.evbedor.baby.ShareBaseActivity;
import com.evbedor.baby.StudyRemainderSettingAct;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda10;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda6;
import com.evbedor.baby.StudyReportWebActivity$$ExternalSyntheticLambda7;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.CacheManager;
import com.evbedor.baby.manager.DialogManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.KewenGenduProgressManager;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.media.LocalPlayerBinding;
import com.ly.model.Colors;
import com.ly.model.Strings;
import com.evbedor.baby.dialog2.RuntimeFlags;
import com.ly.model.GuardedCalls;
import com.ly.model.dimens;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Stack;
import java.util.stream.Collector;
import java.util.stream.Stream;

import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

// Guarded wrappers around framework and app calls; each call runs only when its flag check passes.
public class ViewHelper {

    /**
     * Static initialisers run in source order, and counter is declared before every other field,
     * so each field near the end of the class reads 782. Later writes to counter do not reach
     * them.
     */
    public static int counter = 782;

    /**
     * Runs only when flagD() is negative. data must be a byte[] with offset + length inside it.
     * BitmapFactory also returns null for bytes it cannot decode, so null here may mean a skipped
     * call or a bad image.
     */
    public static Bitmap decodeByteArrayBitmap(Object data, int offset, int length) {
        Bitmap res = null;
        if (StringDecoder.flagD() < 0) {
            res = BitmapFactory.decodeByteArray((byte[]) data, offset, length);
        }
        return res;
    }

    /**
     * RGB_565 packs each pixel into 2 bytes with no alpha channel. The result is null unless
     * flagA() is strictly positive.
     */
    public static Bitmap.Config rgb565() {
        Bitmap.Config bitmap = null;
        if (UiCompat.flagA() > 0) {
            bitmap = Bitmap.Config.RGB_565;
        }
        return bitmap;
    }

    /**
     * bannerAdView only has to be a View. The result is null both when flagF() is positive and
     * when no descendant carries viewId.
     */
    public static View findViewInView(Object bannerAdView, int viewId) {
        View sortView = null;
        if (flagF() <= 0) {
            sortView = ((View) bannerAdView).findViewById(viewId);
        }
        return sortView;
    }

    /**
     * Gives the app's internal files directory, but only when flagE() is strictly positive.
     * Otherwise it gives null.
     */
    public static File filesDir(Object baseApplication) {
        File filePath = null;
        int filePathB = GuardedCalls.flagE();
        if (filePathB > 0) {
            filePath = ((BaseApplication) baseApplication).getFilesDir();
        }
        return filePath;
    }

    /**
     * A failed check returns 0, which cannot be told apart from a configured padding of 0.
     */
    public static int titlePadding() {
        int fileName = 0;
        int filePathB = GuardedCalls.flagE();
        if (filePathB > 0) {
            fileName = dimens.getTitlePadding();
        }
        return fileName;
    }

    /**
     * Each text and mark method follows this shape: a fixed short constant when its own check
     * passes, otherwise null. The checks differ from method to method, so one may return its
     * constant while another returns null.
     */
    public static String text2() {
        String filePath = null;
        if (flagF() < 0) {
            filePath = "\u06e6\u06e2\u06e7";
        }
        return filePath;
    }

    /**
     * Resources.getIdentifier already returns 0 when no resource matches the name, type and
     * package, for example ("title", "string", pkg). A failed check gives the same 0, so 0 means
     * only "no id available".
     */
    public static int getIdentifier(Object mContext, Object fileName, Object s, Object packageName) {
        int filePath = 0;
        if (RuntimeFlags.flagC() >= 0) {
            filePath = ((Resources) mContext).getIdentifier((String) fileName, (String) s, (String) packageName);
        }
        return filePath;
    }

    /**
     * Uses flagB() < 0, while iconMargin uses flagB() <= 0. So when flagB() is exactly 0, this
     * returns 0 and iconMargin returns the real margin.
     */
    public static int dimensSubtitle() {
        int fileName = 0;
        if (UiHelper.flagB() < 0) {
            fileName = dimens.getSubtitleTextSize();
        }
        return fileName;
    }

    /**
     * Reads the package name from the BaseApplication instance. The result is null when flagA() is
     * not strictly positive.
     */
    public static String packageName(Object baseApplication) {
        String filePathB = null;
        int filePath = UiCompat.flagA();
        if (filePath > 0) {
            filePathB = ((BaseApplication) baseApplication).getPackageName();
        }
        return filePathB;
    }

    public static String text3() {
        String filePathB = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            filePathB = "\u06df\u06e1\u06e2";
        }
        return filePathB;
    }

    public static String text4() {
        String filePathB = null;
        if (flagF() < 0) {
            filePathB = "\u06e8\u06e3\u06e8";
        }
        return filePathB;
    }

    /**
     * Builds the channel through the m overload that takes (String, CharSequence, int); importance
     * is passed unchanged. It is gated by flagD() <= 0, while applyChannelGroup, which takes the
     * resulting channel, is gated by flagF() <= 0.
     */
    public static NotificationChannel createNotificationChannel(Object id, Object channelName, int importance) {
        NotificationChannel filePath = null;
        if (StringDecoder.flagD() <= 0) {
            filePath = BaseActivity$$ExternalSyntheticApiModelOutline0.m((String) id, (CharSequence) channelName, importance);
        }
        return filePath;
    }

    /**
     * Returns the application's public_background_image field as it is, without copying it. The
     * result is null only when flagA() is negative.
     */
    public static Drawable publicBackgroundImage(Object baseApplication) {
        Drawable filePath = null;
        int filePathB = UiCompat.flagA();
        if (filePathB >= 0) {
            filePath = ((BaseApplication) baseApplication).public_background_image;
        }
        return filePath;
    }

    /**
     * Forwards the string and f to ArticleManager.extractPath. The result is null unless flagA() >
     * 0.
     */
    public static String extractPath(Object object, int f) {
        String filePath = null;
        int filePathB = UiCompat.flagA();
        if (filePathB > 0) {
            filePath = ArticleManager.extractPath((String) object, f);
        }
        return filePath;
    }

    /**
     * Forwards articlePlayMode and the ImageView to DialogManager.disposeArticlePlayMode_New and
     * returns its mode. The result is 0 when flagF() is zero or positive.
     */
    public static int disposeArticlePlayMode(int articlePlayMode, Object ivPlayerMode) {
        int playMode = 0;
        int filePathB = flagF();
        if (filePathB < 0) {
            playMode = DialogManager.disposeArticlePlayMode_New(articlePlayMode, (ImageView) ivPlayerMode);
        }
        return playMode;
    }

    /**
     * Uri.toString gives the URI's text form. The result is null when flagC() is negative.
     */
    public static String uriString(Object uri) {
        String filePathB = null;
        int filePath = RuntimeFlags.flagC();
        if (filePath >= 0) {
            filePathB = ((Uri) uri).toString();
        }
        return filePathB;
    }

    /**
     * Has no flag check. A null key throws NullPointerException, and equal strings give equal
     * codes.
     */
    public static int hashCodeOf(Object key) {
        return key.hashCode();
    }

    /**
     * collect is a terminal operation. It consumes the stream, so a second call on the same Stream
     * throws IllegalStateException.
     */
    public static Object collectStream(Object baseActivity, Object setContentView) {
        Object filePathB = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            filePathB = ((Stream) baseActivity).collect((Collector) setContentView);
        }
        return filePathB;
    }

    /**
     * Stack keeps its elements in push order, so index 0 is the earliest pushed and size() - 1 is
     * the top. An index outside that range throws ArrayIndexOutOfBoundsException.
     */
    public static Object stackGet(Object locationStack, int index) {
        Object stack = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            stack = ((Stack) locationStack).get(index);
        }
        return stack;
    }

    /**
     * Reads the openid field straight from a ShareBaseActivity.ExternalInfo instance, gated by
     * flagB() <= 0.
     */
    public static String openid(Object openidVar) {
        String filePath = null;
        int filePathB = UiHelper.flagB();
        if (filePathB <= 0) {
            filePath = ((ShareBaseActivity.ExternalInfo) openidVar).openid;
        }
        return filePath;
    }

    /**
     * Asks the BaseActivity to show its own progress dialog. The matching closeProgress is gated
     * by flagE() > 0, not by flagB() <= 0, so the two calls do not share one condition.
     */
    public static void showProgressDialog(Object baseActivity) {
        if (UiHelper.flagB() <= 0) {
            ((BaseActivity) baseActivity).showProgressDialog();
        }
    }

    /**
     * Dismisses through BaseActivity.closeProgressDialog when flagE() is strictly positive.
     */
    public static void closeProgress(Object baseActivity) {
        if (GuardedCalls.flagE() > 0) {
            ((BaseActivity) baseActivity).closeProgressDialog();
        }
    }

    /**
     * i is a packed ARGB int. For example, 0xFFFF0000 is opaque red.
     */
    public static void setPaintColor(Object paint, int i) {
        if (UiHelper.flagB() <= 0) {
            ((Paint) paint).setColor(i);
        }
    }

    public static String messageTextColor() {
        String filePath = null;
        int filePathB = GuardedCalls.flagE();
        if (filePathB >= 0) {
            filePath = Colors.getMessageTextColor();
        }
        return filePath;
    }

    /**
     * Returns the Intent that started the activity, but only when flagD() is strictly negative.
     */
    public static Intent getIntentFrom(Object activity) {
        Intent filePath = null;
        int filePathB = StringDecoder.flagD();
        if (filePathB < 0) {
            filePath = ((Activity) activity).getIntent();
        }
        return filePath;
    }

    /**
     * There are two fallbacks. If the extra is absent, b comes back. If flagB() is not negative,
     * false comes back whatever the Intent holds. So with b = true and flagB() = 0, the result is
     * false.
     */
    public static boolean getBooleanExtraOr(Object parcelNearlyHasKey, Object needCheckLogin, boolean b) {
        boolean filePath = false;
        int filePathB = UiHelper.flagB();
        if (filePathB < 0) {
            filePath = ((Intent) parcelNearlyHasKey).getBooleanExtra((String) needCheckLogin, b);
        }
        return filePath;
    }

    /**
     * Reads field f$3 of a BaseActivity$$ExternalSyntheticLambda5 instance. lambdaF2 and lambdaF5
     * read f$2 and f$5 of the same type under other checks. Each gives 0 when its check fails.
     */
    public static int lambdaF3(Object baseActivity) {
        int filePath = 0;
        int filePathB = flagF();
        if (filePathB <= 0) {
            filePath = ((BaseActivity$$ExternalSyntheticLambda5) baseActivity).f$3;
        }
        return filePath;
    }

    /**
     * Shows the given ProgressDialog directly, unlike showProgressDialog, which asks a
     * BaseActivity. Nothing happens unless flagA() > 0.
     */
    public static void showProgressDialog2(Object waitDialog) {
        if (UiCompat.flagA() > 0) {
            ((ProgressDialog) waitDialog).show();
        }
    }

    public static String text19() {
        String filePathB = null;
        int filePath = RuntimeFlags.flagC();
        if (filePath >= 0) {
            filePathB = "\u06e3\u06e2\u06e4";
        }
        return filePathB;
    }

    /**
     * Calls equals on the first argument, so a null oldMd5 throws NullPointerException when the
     * check passes. When flagD() is positive, the result is false even for two identical strings;
     * stringEquals inherits this.
     */
    public static boolean objectsEqual(Object oldMd5, Object newPath) {
        boolean md5 = false;
        int oldMd5B = StringDecoder.flagD();
        if (oldMd5B <= 0) {
            md5 = oldMd5.equals(newPath);
        }
        return md5;
    }

    /**
     * launch and openUrl both forward here, so all three open a web page only when flagA() is not
     * negative.
     */
    public static void launchWebActivity(Object context, Object url) {
        if (UiCompat.flagA() >= 0) {
            BaseWebActivity.launch((Context) context, (String) url);
        }
    }

    /**
     * Builder.show creates and displays the dialog in one step. When flagF() is not negative, no
     * dialog appears and null comes back.
     */
    public static AlertDialog showDialogBuilder(Object builder) {
        AlertDialog filePath = null;
        int filePathB = flagF();
        if (filePathB < 0) {
            filePath = ((AlertDialog.Builder) builder).show();
        }
        return filePath;
    }


    /**
     * setText and setTextValue forward here. title must be a CharSequence, such as a String.
     */
    public static void setTextViewText(Object textHead, Object title) {
        if (GuardedCalls.flagE() >= 0) {
            ((TextView) textHead).setText((CharSequence) title);
        }
    }

    /**
     * findView forwards here. The result is null when flagF() is positive or when no view carries
     * id.
     */
    public static View findViewInWebActivity(Object webActivity, int id) {
        View filePath = null;
        int filePathB = flagF();
        if (filePathB <= 0) {
            filePath = ((BaseWebActivity) webActivity).findViewById(id);
        }
        return filePath;
    }

    /**
     * group must be a NotificationChannel and id a String. Both go to the two-argument m overload.
     */
    public static void applyChannelGroup(Object group, Object id) {
        if (flagF() <= 0) {
            BaseActivity$$ExternalSyntheticApiModelOutline0.m((NotificationChannel) group, (String) id);
        }
    }

    /**
     * Passes the activity and text to StudyReportWebActivity's static handler when flagB() <= 0.
     */
    public static void studyReportAction(Object baseWebActivity, Object text) {
        if (UiHelper.flagB() <= 0) {
            StudyReportWebActivity.$r8$lambda$LtQexABRG1IdG_RqbYLf_ZFfJtI((StudyReportWebActivity) baseWebActivity, (String) text);
        }
    }

    /**
     * Reads field f$2 from a BaseApplication$4$1$$ExternalSyntheticLambda0 instance. getActivity
     * forwards here.
     */
    public static Activity getActivityFromLambda(Object baseApplication) {
        Activity filePath = null;
        int filePathB = UiCompat.flagA();
        if (filePathB >= 0) {
            filePath = ((BaseApplication$4$1$$ExternalSyntheticLambda0) baseApplication).f$2;
        }
        return filePath;
    }

    /**
     * Judged by the casts, the first argument is the AppManager and the second is the Activity
     * being registered.
     */
    public static void addActivity(Object activity, Object manager) {
        if (RuntimeFlags.flagC() >= 0) {
            ((AppManager) activity).addActivity((Activity) manager);
        }
    }

    /**
     * args must be an Object[]. For example, (Locale.US, "%d/%d", new Object[]{3, 5}) gives "3/5".
     * Any other non-array object throws ClassCastException.
     */
    public static String formatLocale(Object locale, Object format, Object args) {
        String formatted = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            formatted = String.format((Locale) locale, (String) format, (Object[]) args);
        }
        return formatted;
    }

    // XORs each char of the slice with the key
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        // The result always has exactly length chars, taken from chars[offset] to chars[offset +
        // length - 1]. A slice that runs past the array throws ArrayIndexOutOfBoundsException.
        char[] charTmp = new char[length];
        for (int i = 0; i < length; i++) {
            // The cast to char keeps the low 16 bits of the XOR. For example, {0x41, 0x42} with
            // key 1 gives 0x40 and 0x43, that is "@C".
            charTmp[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(charTmp);
    }
    /**
     * Judged by the casts, the first argument is the EventBus and the second is the event object
     * posted to its subscribers. The check is strictly flagC() > 0.
     */
    public static void postEvent(Object activity, Object manager) {
        if (RuntimeFlags.flagC() > 0) {
            ((EventBus) activity).post(manager);
        }
    }

    // Flag derived from UiCompat.mask
    public static int flagF() {
        // 0xffffff39 has its top bit set, so the XOR is negative exactly when mask is zero or
        // positive. For example, mask 5 gives 0xffffff3c = -196, and mask -1 gives 0xc6 = 198. The
        // result is 0 only when mask equals 0xffffff39, so only then do the "< 0" and "<= 0" tests
        // below differ.
        return 0xffffff39 ^ UiCompat.mask;
    }

    /**
     * The second argument is the boolean. When it is true, a tap outside the dialog dismisses it.
     */
    public static void setDialogCanceledOnTouchOutside(Object builderWithCancel,  boolean emptyMessage) {
        if (flagF() <= 0) {
            ((AlertDialog) builderWithCancel).setCanceledOnTouchOutside(emptyMessage);
        }
    }

    /**
     * Passes the BaseWebActivity and the clicked View to BaseWebActivity's static click handler
     * when flagA() > 0.
     */
    public static void baseWebClick(Object baseApplication, Object v) {
        if (UiCompat.flagA() > 0) {
            BaseWebActivity.$r8$lambda$D89fPxpnaSllemPb3lQ_YHZhd8A((BaseWebActivity) baseApplication, (View) v);
        }
    }

    /**
     * ViewGroup.getChildAt returns null for an index outside 0 to getChildCount() - 1. That null
     * looks the same as a failed flagE() check.
     */
    public static View getChildAt(Object webView, int index) {
        View filePathB = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            filePathB = ((ViewGroup) webView).getChildAt(index);
        }
        return filePathB;
    }

    /**
     * Reads field f$0 of a BaseWebActivity$$ExternalSyntheticLambda0 instance when flagE() > 0.
     */
    public static BaseWebActivity getBaseWebFromLambda(Object baseApplication) {
        BaseWebActivity filePathB = null;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            filePathB = ((BaseWebActivity$$ExternalSyntheticLambda0) baseApplication).f$0;
        }
        return filePathB;
    }

    /**
     * applyToolbarFlag forwards here. color is a packed ARGB int.
     */
    public static void setToolbarTitleColor(Object toolbarTheme, int color) {
        if (UiCompat.flagA() >= 0) {
            ((Toolbar) toolbarTheme).setTitleTextColor(color);
        }
    }

    /**
     * putLong only stages the value on the editor and returns that same editor, so calls can
     * chain. Nothing is stored until applyEditor runs, and applyEditor uses flagA() > 0 rather
     * than this flagC() >= 0.
     */
    public static SharedPreferences.Editor setEditorLong(Object editor, Object key, long initTimesLong) {
        SharedPreferences.Editor result = null;
        if (RuntimeFlags.flagC() >= 0) {
            result = ((SharedPreferences.Editor) editor).putLong((String) key, initTimesLong);
        }
        return result;
    }

    /**
     * Reads the MP3 path from the FilePathManager passed in. The check is strictly flagC() > 0.
     */
    public static String mp3Path(Object filePath) {
        String filePathB = null;
        int filePathL = RuntimeFlags.flagC();
        if (filePathL > 0) {
            filePathB = ((FilePathManager) filePath).getMp3Path();
        }
        return filePathB;
    }

    /**
     * Integer.valueOf reuses cached instances for -128 to 127. When flagA() is negative the result
     * is null, and unboxing it throws NullPointerException; boxInt and toInteger inherit this.
     */
    public static Integer integerValueOf(int i) {
        Integer filePathB = null;
        int filePath = UiCompat.flagA();
        if (filePath >= 0) {
            filePathB = Integer.valueOf(i);
        }
        return filePathB;
    }

    /**
     * Lambdas 10, 7 and 6 of StudyReportWebActivity each hold the activity in f$0. They are read
     * here and in getStudyReportFromLambda2 and getStudyReportFromLambda6, each under its own
     * check.
     */
    public static StudyReportWebActivity getStudyReportFromLambda(Object baseApplication) {
        StudyReportWebActivity filePathB = null;
        int filePath = UiHelper.flagB();
        if (filePath <= 0) {
            filePathB = ((StudyReportWebActivity$$ExternalSyntheticLambda10) baseApplication).f$0;
        }
        return filePathB;
    }

    /**
     * Sets top_unit_id on the KewenGenduProgressManager.KewenGenduProgress passed in, under
     * flagD() <= 0.
     */
    public static void setTopUnitId(Object versionLibDownloadTask, int topUnitId) {
        if (StringDecoder.flagD() <= 0) {
            ((KewenGenduProgressManager.KewenGenduProgress) versionLibDownloadTask).setTop_unit_id(topUnitId);
        }
    }

    /**
     * Returns the application's player field as it is. The result is null unless flagF() is
     * negative.
     */
    public static LocalPlayerBinding player(Object baseApplication) {
        LocalPlayerBinding filePathB = null;
        int filePath = flagF();
        if (filePath < 0) {
            filePathB = ((BaseApplication) baseApplication).player;
        }
        return filePathB;
    }

    /**
     * SRC_IN keeps the source colour only where the destination has pixels, which tints a shape
     * while keeping its outline. porterDuffMode forwards here.
     */
    public static PorterDuff.Mode srcInMode() {
        PorterDuff.Mode filePathB = null;
        int filePath = RuntimeFlags.flagC();
        if (filePath > 0) {
            filePathB = PorterDuff.Mode.SRC_IN;
        }
        return filePathB;
    }

    public static String text20() {
        String filePathB = null;
        int filePath = StringDecoder.flagD();
        if (filePath <= 0) {
            filePathB = "\u06e8\u06e7\u06e1";
        }
        return filePathB;
    }

    public static String text21() {
        String filePathB = null;
        int filePath = RuntimeFlags.flagC();
        if (filePath > 0) {
            filePathB = "\u06e1\u06e5";
        }
        return filePathB;
    }

    /**
     * A failed check gives false, the same as an unchecked box.
     */
    public static boolean isCheckedBox(Object isCheckBox) {
        boolean filePathB = false;
        int filePath = RuntimeFlags.flagC();
        if (filePath > 0) {
            filePathB = ((CheckBox) isCheckBox).isChecked();
        }
        return filePathB;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, with
     * no result. applyEdits forwards here.
     */
    public static void applyEditor(Object sharedPreferences) {
        if (UiCompat.flagA() > 0) {
            ((SharedPreferences.Editor) sharedPreferences).apply();
        }
    }

    /**
     * setAntiAlias forwards here, so smoothing changes only when flagA() > 0.
     */
    public static void setPaintAntiAlias(Object verticalSeekbar, boolean mPaint) {
        if (UiCompat.flagA() > 0) {
            ((Paint) verticalSeekbar).setAntiAlias(mPaint);
        }
    }

    /**
     * getQueryParameter returns the first decoded value for key, or null when the key is absent.
     * It throws UnsupportedOperationException for opaque URIs such as mailto ones.
     */
    public static String getQueryParam(Object uri, Object key) {
        String filePathB = null;
        int filePath = StringDecoder.flagD();
        if (filePath < 0) {
            filePathB = ((Uri) uri).getQueryParameter((String) key);
        }
        return filePathB;
    }

    public static StudyReportWebActivity getStudyReportFromLambda2(Object baseApplication) {
        StudyReportWebActivity filePathB = null;
        int filePath = StringDecoder.flagD();
        if (filePath <= 0) {
            filePathB = ((StudyReportWebActivity$$ExternalSyntheticLambda7) baseApplication).f$0;
        }
        return filePathB;
    }

    public static String text24() {
        String filePathB = null;
        int filePath = RuntimeFlags.flagC();
        if (filePath >= 0) {
            filePathB = "\u06e0\u06df";
        }
        return filePathB;
    }

    /**
     * Despite its name, the first argument must be a TextView. The gravity is an
     * android.view.Gravity constant.
     */
    public static void setGravity(Object know, int messageTextGravity) {
        if (UiHelper.flagB() <= 0) {
            ((TextView) know).setGravity(messageTextGravity);
        }
    }

    /**
     * smallPadding forwards here, so both give 0 when flagD() is positive.
     */
    public static int switchPadding() {
        int filePath = 0;
        int filePathB = StringDecoder.flagD();
        if (filePathB <= 0) {
            filePath = dimens.getSwitchPadding();
        }
        return filePath;
    }

    /**
     * Sets one solid fill colour on the GradientDrawable, replacing any earlier colour or
     * gradient. setColor forwards here.
     */
    public static void setDrawableColor(Object borderColor, int baseTranslucentColor) {
        if (UiCompat.flagA() >= 0) {
            ((GradientDrawable) borderColor).setColor(baseTranslucentColor);
        }
    }

    /**
     * shape2 is a GradientDrawable shape constant, such as RECTANGLE or OVAL.
     */
    public static void setShape(Object borderColor, int shape2) {
        if (GuardedCalls.flagE() >= 0) {
            ((GradientDrawable) borderColor).setShape(shape2);
        }
    }

    /**
     * Window.setStatusBarContrastEnforced exists only from API level 29.
     */
    public static void setStatusBarContrast(Object window, boolean flag) {
        if (RuntimeFlags.flagC() >= 0) {
            ((Window) window).setStatusBarContrastEnforced(flag);
        }
    }

    /**
     * datas must be a Parcelable. putExtra returns the same Intent, so calls can chain, and
     * putExtra forwards here.
     */
    public static Intent putExtraParcelable(Object adListener, Object ad, Object datas) {
        Intent filePath = null;
        int filePathB = GuardedCalls.flagE();
        if (filePathB > 0) {
            filePath = ((Intent) adListener).putExtra((String) ad, (Parcelable) datas);
        }
        return filePath;
    }

    /**
     * When flagA() is not positive, the result is null and no ClassNotFoundException can be
     * thrown.
     */
    public static Class classForName(Object json) throws ClassNotFoundException {
        Class filePath = null;
        int filePathB = UiCompat.flagA();
        if (filePathB > 0) {
            filePath = Class.forName((String) json);
        }
        return filePath;
    }

    /**
     * Starts the Intent from the BaseWebActivity when flagC() is not negative. launchIntent uses
     * flagF() < 0 instead.
     */
    public static void startActivityFromWeb(Object webActivity, Object pKeyInfo) {
        if (RuntimeFlags.flagC() >= 0) {
            ((BaseWebActivity) webActivity).startActivity((Intent) pKeyInfo);
        }
    }

    /**
     * Forwards both strings to ArticleManager.containsIgnoreCase. The result is false unless
     * flagE() > 0.
     */
    public static boolean containsIgnoreCase(Object substring, Object readString) {
        boolean filePathB = false;
        int filePath = GuardedCalls.flagE();
        if (filePath > 0) {
            filePathB = ArticleManager.containsIgnoreCase((String) substring, (String) readString);
        }
        return filePathB;
    }

    public static int lambdaF2(Object baseActivity) {
        int filePath = 0;
        int filePathB = UiCompat.flagA();
        if (filePathB >= 0) {
            filePath = ((BaseActivity$$ExternalSyntheticLambda5) baseActivity).f$2;
        }
        return filePath;
    }

    public static String text23() {
        String filePathB = null;
        int filePath = UiCompat.flagA();
        if (filePath > 0) {
            filePathB = "\u06e5\u06e1\u06e1";
        }
        return filePathB;
    }

    public static String text9() {
        String filePathB = null;
        int filePath = GuardedCalls.flagE();
        if (filePath >= 0) {
            filePathB = "\u06e1\u06e8\u06e5";
        }
        return filePathB;
    }

    /**
     * The boolean is passed unchanged to CacheManager.getRootPath. dataDir forwards here, so both
     * depend on flagB() < 0.
     */
    public static String rootPath(Object context, boolean b) {
        String filePathB = null;
        int filePath = UiHelper.flagB();
        if (filePath < 0) {
            filePathB = CacheManager.getRootPath((Context) context, b);
        }
        return filePathB;
    }

    /**
     * create builds the dialog without showing it, unlike showDialogBuilder. The create alias
     * forwards here.
     */
    public static AlertDialog createDialog(Object createImageCaptcha) {
        AlertDialog filePath = null;
        int filePathB = RuntimeFlags.flagC();
        if (filePathB > 0) {
            filePath = ((AlertDialog.Builder) createImageCaptcha).create();
        }
        return filePath;
    }

    /**
     * Returns the builder so calls can chain. A null return from a failed check breaks any chained
     * call after it.
     */
    public static AlertDialog.Builder setPositiveButton(Object keBoardSentImage, Object OnClick, Object listener) {
        AlertDialog.Builder filePathB = null;
        int filePath = UiCompat.flagA();
        if (filePath >= 0) {
            filePathB = ((AlertDialog.Builder) keBoardSentImage).setPositiveButton((CharSequence) OnClick, (DialogInterface.OnClickListener) listener);
        }
        return filePathB;
    }

    /**
     * Judged by the casts, the first argument is the AppManager and the second is the Activity to
     * drop. This is the counterpart of addActivity, under a different check.
     */
    public static void removeActivity(Object filePath, Object pushExpand) {
        if (flagF() <= 0) {
            ((AppManager) filePath).removeActivity((Activity) pushExpand);
        }
    }

    /**
     * setTextColorList forwards here, so it needs a Button, not a plain TextView.
     */
    public static void setButtonTextColor(Object s, int word) {
        if (GuardedCalls.flagE() >= 0) {
            ((Button) s).setTextColor(word);
        }
    }

    public static void setButtonText(Object goodsName, Object keyboardContent) {
        if (UiCompat.flagA() > 0) {
            ((Button) goodsName).setText((CharSequence) keyboardContent);
        }
    }

    /**
     * Marks the view for a new measure and layout pass on the next frame.
     */
    public static void requestLayout(Object qrView) {
        if (RuntimeFlags.flagC() >= 0) {
            ((View) qrView).requestLayout();
        }
    }

    /**
     * Casts to style and returns its activity under flagB() <= 0. contextOf does the same under
     * flagF() < 0.
     */
    public static Activity getActivityOf(Object loadingDialog) {
        Activity filePath = null;
        int filePathB = UiHelper.flagB();
        if (filePathB <= 0) {
            filePath = ((style) loadingDialog).getActivity();
        }
        return filePath;
    }

    /**
     * key must be a Class. The string, the class and start go to ArticleManager.getArticleEntity.
     */
    public static Object getArticleEntity(Object hashListenNumKey, Object key, int start) {
        Object filePath = null;
        int filePathB = GuardedCalls.flagE();
        if (filePathB > 0) {
            filePath = ArticleManager.getArticleEntity((String) hashListenNumKey, (Class) key, start);
        }
        return filePath;
    }

    public static int messageTextSize() {
        int filePathB = 0;
        int filePath = StringDecoder.flagD();
        if (filePath < 0) {
            filePathB = dimens.getMessageTextSize();
        }
        return filePathB;
    }

    /**
     * Returns the margin when flagB() is zero or negative, and 0 otherwise.
     */
    public static int iconMargin() {
        int filePathB = UiHelper.flagB();
        return filePathB <= 0 ? dimens.getIconMargin() : 0;
    }

    /**
     * AlarmManager.cancel removes any alarm whose PendingIntent matches pres. pres is typically
     * built through getBroadcast with the same requestCode and an equal Intent.
     */
    public static void cancelAlarm(Object amh, Object pres) {
        if (GuardedCalls.flagE() >= 0) {
            ((AlarmManager) amh).cancel((PendingIntent) pres);
        }
    }

    /**
     * request returns true once at least bytesRead bytes are buffered, and false if the source
     * ends first. A read failure throws IOException.
     */
    public static boolean requestBuffer(Object length, long bytesRead) throws IOException {
        boolean filePathB = false;
        int filePath = StringDecoder.flagD();
        if (filePath < 0) {
            filePathB = ((BufferedSource) length).request(bytesRead);
        }
        return filePathB;
    }

    /**
     * Gives the text of a WebView console message, gated by flagE() >= 0.
     */
    public static String consoleMessage(Object message) {
        String text = null;
        if (GuardedCalls.flagE() >= 0) {
            text = ((ConsoleMessage) message).message();
        }
        return text;
    }

    /**
     * The flags are OR-ed onto the ones the Intent already has, and the same Intent comes back.
     */
    public static Intent addFlags(Object intent, int flags) {
        Intent result = null;
        if (RuntimeFlags.flagC() > 0) {
            result = ((Intent) intent).addFlags(flags);
        }
        return result;
    }

    /**
     * show forwards here, so the picker opens only when flagA() > 0.
     */
    public static void showTimePicker(Object timePickerDialog) {
        if (UiCompat.flagA() > 0) {
            ((TimePickerDialog) timePickerDialog).show();
        }
    }

    /**
     * dialogTitle forwards here.
     */
    public static String stringsMessage() {
        String text = null;
        if (UiCompat.flagA() > 0) {
            text = Strings.getMessage();
        }
        return text;
    }

    /**
     * A second call with the same requestCode and an equal Intent returns the existing
     * PendingIntent, subject to flags. From API 31, flags must include FLAG_IMMUTABLE or
     * FLAG_MUTABLE.
     */
    public static PendingIntent getBroadcast(Object context, int requestCode, Object intent, int flags) {
        PendingIntent pendingIntent = null;
        if (RuntimeFlags.flagC() >= 0) {
            pendingIntent = PendingIntent.getBroadcast((Context) context, requestCode, (Intent) intent, flags);
        }
        return pendingIntent;
    }

    public static String markE6E5E8() {
        String text = null;
        if (RuntimeFlags.flagC() > 0) {
            text = "\u06e6\u06e5\u06e8";
        }
        return text;
    }

    /**
     * params replaces the Button's layout parameters when flagD() is strictly negative.
     */
    public static void setButtonLayoutParams(Object button, Object params) {
        if (StringDecoder.flagD() < 0) {
            ((Button) button).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    /**
     * System.gc only asks the runtime to collect; it guarantees no collection.
     */
    public static void collectGarbage() {
        if (UiHelper.flagB() < 0) {
            System.gc();
        }
    }

    /**
     * Feeds input[offset] to input[offset + length - 1] into the digest. Calls add up until
     * digest() is called, which also resets it.
     */
    public static void updateDigest(Object digest, Object input, int offset, int length) {
        if (flagF() < 0) {
            ((MessageDigest) digest).update((byte[]) input, offset, length);
        }
    }

    /**
     * addView forwards here. A child that already has a parent makes addView throw
     * IllegalStateException.
     */
    public static void addViewTo(Object layout, Object child) {
        if (flagF() < 0) {
            ((LinearLayout) layout).addView((View) child);
        }
    }

    /**
     * thumbColorOn forwards here.
     */
    public static String switchCheckedThumbColor() {
        String color = null;
        if (RuntimeFlags.flagC() > 0) {
            color = Colors.getSwitchCheckedThumbColor();
        }
        return color;
    }

    /**
     * The visibility values are View.VISIBLE (0), INVISIBLE (4) and GONE (8). setVisibility
     * forwards here.
     */
    public static void setLayoutVisibility(Object layout, int visibility) {
        if (UiCompat.flagA() >= 0) {
            ((LinearLayout) layout).setVisibility(visibility);
        }
    }

    public static String markE6E6E1() {
        String text = null;
        if (RuntimeFlags.flagC() >= 0) {
            text = "\u06e6\u06e6\u06e1";
        }
        return text;
    }

    public static String markE3E5DF() {
        String text = null;
        if (StringDecoder.flagD() < 0) {
            text = "\u06e3\u06e5\u06df";
        }
        return text;
    }

    public static String markE8E8E5() {
        String text = null;
        if (UiCompat.flagA() > 0) {
            text = "\u06e8\u06e8\u06e5";
        }
        return text;
    }

    public static String markE2E2E8() {
        String text = null;
        if (StringDecoder.flagD() <= 0) {
            text = "\u06e2\u06e2\u06e8";
        }
        return text;
    }

    public static String markE3E8E8() {
        String text = null;
        if (StringDecoder.flagD() < 0) {
            text = "\u06e3\u06e8\u06e8";
        }
        return text;
    }

    public static String markDFE6() {
        String text = null;
        if (GuardedCalls.flagE() >= 0) {
            text = "\u06df\u06e6";
        }
        return text;
    }

    public static String markE0E8E5() {
        String text = null;
        if (flagF() <= 0) {
            text = "\u06e0\u06e8\u06e5";
        }
        return text;
    }

    /**
     * Reads field f$0 of StudyReportWebActivity$$ExternalSyntheticLambda6 when flagF() is zero or
     * negative.
     */
    public static StudyReportWebActivity getStudyReportFromLambda6(Object lambda) {
        StudyReportWebActivity activity = null;
        if (flagF() <= 0) {
            activity = ((StudyReportWebActivity$$ExternalSyntheticLambda6) lambda).f$0;
        }
        return activity;
    }

    /**
     * Same result as getResources below, but this one casts to BaseApplication rather than to any
     * Context.
     */
    public static Resources appResources(Object baseApplication) {
        Resources resources = null;
        if (flagF() < 0) {
            resources = ((BaseApplication) baseApplication).getResources();
        }
        return resources;
    }

    /**
     * Returns Object, so the caller casts it. For example, Context.ALARM_SERVICE gives the
     * AlarmManager that cancelAlarm expects.
     */
    public static Object getSystemService(Object context, Object name) {
        Object service = null;
        if (UiHelper.flagB() <= 0) {
            service = ((Context) context).getSystemService((String) name);
        }
        return service;
    }

    public static String markE6E1E1() {
        String text = null;
        if (StringDecoder.flagD() <= 0) {
            text = "\u06e6\u06e1\u06e1";
        }
        return text;
    }

    public static String markE1E3E8() {
        String text = null;
        if (StringDecoder.flagD() < 0) {
            text = "\u06e1\u06e3\u06e8";
        }
        return text;
    }

    public static String markE2E4E2() {
        String text = null;
        if (StringDecoder.flagD() <= 0) {
            text = "\u06e2\u06e4\u06e2";
        }
        return text;
    }

    public static String markE4E0E3() {
        String text = null;
        if (StringDecoder.flagD() <= 0) {
            text = "\u06e4\u06e0\u06e3";
        }
        return text;
    }

    public static String markE3E2E7() {
        String text = null;
        if (UiCompat.flagA() > 0) {
            text = "\u06e3\u06e2\u06e7";
        }
        return text;
    }

    public static String markE2E5E3() {
        String text = null;
        if (UiCompat.flagA() > 0) {
            text = "\u06e2\u06e5\u06e3";
        }
        return text;
    }

    // Parses a hex string and XORs it with random digits
    public static String decodeHexString(String hex) {
        // index and the locals after it are set up here; the first loop fills digits and noise.
        int index = 0;
        String digits = "";
        String noise = "";
        // With 15 steps, digits becomes "0123456789abcde", because toHexString gives lowercase.
        // Each step also appends a random digit from 0 to 9, XOR-ed with i, to noise as decimal
        // text.
        for (int i = 0; i < 15; i++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ i).toString();
        }
        // Two hex characters make one byte, so hex.length() / 2 bytes are expected.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair becomes one byte: the first character's index in digits is the high nibble
            // and the second's is the low one. For example, "3a" gives 3 << 4 | 10 = 58. An
            // odd-length input throws StringIndexOutOfBoundsException at charAt(i + 1).
            stream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int remaining = bytes.length;
        int noiseLength = noise.length();
        while (remaining > 0) {
            bytes[-1] ^= noise.charAt(-1 % noiseLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    /**
     * Passes the activity and text to StudyReportWebActivity's other static handler, under flagF()
     * <= 0.
     */
    public static void studyReportLambdaAction(Object activity, Object text) {
        if (flagF() <= 0) {
            StudyReportWebActivity.$r8$lambda$z1PGzY4ex9fQfCrmH74ixU1IMnc((StudyReportWebActivity) activity, (String) text);
        }
    }

    /**
     * Passes the StudyRemainderSettingAct and the clicked View to its static click handler when
     * flagF() is strictly negative.
     */
    public static void reminderSettingClick(Object activity, Object v) {
        if (flagF() < 0) {
            StudyRemainderSettingAct.$r8$lambda$nCKnJxD_YcKA4CMF_DDQ9RvGQys((StudyRemainderSettingAct) activity, (View) v);
        }
    }

    public static String markDFE1DF() {
        String text = null;
        if (GuardedCalls.flagE() >= 0) {
            text = "\u06df\u06e1\u06df";
        }
        return text;
    }

    /**
     * Returns the FilePathManager singleton, but only when flagB() is strictly negative.
     */
    public static FilePathManager filePathManager() {
        FilePathManager manager = null;
        if (UiHelper.flagB() < 0) {
            manager = FilePathManager.getInstance();
        }
        return manager;
    }

    /**
     * gradientStart forwards here.
     */
    public static String dialogBgTopColor() {
        String color = null;
        if (GuardedCalls.flagE() >= 0) {
            color = Colors.getDialogBgTopColor();
        }
        return color;
    }

    /**
     * When indeterminate is true, max and progress are ignored and the bar animates instead.
     * setProgress forwards here.
     */
    public static void setRemoteProgressBar(Object remoteViews, int viewId, int max, int progress, boolean indeterminate) {
        if (UiHelper.flagB() <= 0) {
            ((RemoteViews) remoteViews).setProgressBar(viewId, max, progress, indeterminate);
        }
    }

    /**
     * setLayoutParams forwards here, so it needs a LinearLayout.
     */
    public static void setLinearLayoutParams(Object layout, Object params) {
        if (flagF() < 0) {
            ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static int lambdaF5(Object baseActivity) {
        int value = 0;
        if (GuardedCalls.flagE() > 0) {
            value = ((BaseActivity$$ExternalSyntheticLambda5) baseActivity).f$5;
        }
        return value;
    }

    public static String markE6E5E0() {
        String text = null;
        if (UiCompat.flagA() > 0) {
            text = "\u06e6\u06e5\u06e0";
        }
        return text;
    }

    public static String markE0E3E0() {
        String text = null;
        if (flagF() < 0) {
            text = "\u06e0\u06e3\u06e0";
        }
        return text;
    }

    /**
     * Asks the BaseActivity for its status bar height in pixels. The result is 0 when flagA() is
     * not positive.
     */
    public static int statusBarHeight(Object baseActivity) {
        int height = 0;
        if (UiCompat.flagA() > 0) {
            height = ((BaseActivity) baseActivity).getStatusBarHeight();
        }
        return height;
    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry counter, and its flags all return flagF(), so they share its negative
     * sign.
     */
    public static int seed = counter;
    public static int mask = counter;
    /**
     * Each field holds its own copy of the value. Assigning one changes neither counter nor the
     * other fields.
     */
    public static int XOR_KEY = counter;
    public static int decodeSeed = counter;
    public static int maskSeed = counter;
    public static int keyA = counter;
    public static int keyD = counter;
    public static int idKey = counter;
    public static int keyOffset = counter;

    /**
     * This method and every one after it up to gateA returns flagF() unchanged. So for any mask
     * they have the same sign as flagF().
     */
    public static int getFlagValue() {
        return flagF();
    }

    public static int state() {
        return flagF();
    }

    public static int guard() {
        return flagF();
    }

    public static int guardState() {
        return flagF();
    }

    public static int getViewState() {
        return flagF();
    }

    public static int checkState() {
        return flagF();
    }

    public static int getState() {
        return flagF();
    }

    public static int checkD() {
        return flagF();
    }

    public static int checkGate() {
        return flagF();
    }

    public static int checkVisible() {
        return flagF();
    }

    public static int guardValue() {
        return flagF();
    }

    public static int guardCheck() {
        return flagF();
    }

    public static int viewState() {
        return flagF();
    }

    public static int viewFlag() {
        return flagF();
    }

    public static int viewGuard() {
        return flagF();
    }

    public static int sign() {
        return flagF();
    }

    public static int gateA() {
        return flagF();
    }

    /**
     * The decoders of this class decode nothing: a String comes back as given, and an encoded
     * slice gives null.
     */
    public static String decode(String text) {
        // Returns the very reference it was given, so null gives null.
        return text;
    }

    public static String decodeFloat(String text) {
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
        // These short[] forms all pass only the array and the slice bounds to
        // StringDecoder.asGiven.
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

    public static String decodeRange(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    /**
     * The keys and masks of the resource ids are hidden values; none is known, so each gives 0.
     */
    public static Integer backDbDirMask() {
        // Every Integer method in this group returns null, not 0, when flagF() is zero or
        // positive.
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer bookAudioDirKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer bookAudioDirMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer bookKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer dictFileKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer evalTempDirKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer idMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pBookRecordKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pBookRecordMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer pDictFileMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer photoDictationKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer readAloudMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer readBackMusicKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer readBackMusicMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer recordTempMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sentenceEvalFileMask() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sessionChallengesFileKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer soundDirKey() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer sourceC() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    public static Integer getResourceSeed() {
        return flagF() < 0 ? Integer.valueOf(0) : null;
    }

    // The application's Resources; callers pass the application context.
    public static Resources getResources(Object context) {
        // Casting to Context lets any Context work here, not only BaseApplication.
        return flagF() < 0 ? ((Context) context).getResources() : null;
    }

    // The root of the app's own paths: its internal files directory, without a trailing separator.
    public static String baseDir(Object context) {
        return flagF() < 0 ? ((Context) context).getFilesDir().getAbsolutePath() : null;
    }

    // The second root of the app's paths, the one CacheManager gives.
    public static String dataDir(Object context, boolean external) {
        // The boolean goes unchanged to CacheManager.getRootPath through rootPath's flagB() < 0
        // check.
        return rootPath(context, external);
    }

    public static File cacheDir() {
        // cacheDir and cacheRoot give the same directory, taken from the context returned by
        // com.ly.model.UiHelper.appContext().
        return flagF() < 0 ? ((Context) com.ly.model.UiHelper.appContext()).getCacheDir() : null;
    }

    public static File cacheRoot() {
        return flagF() < 0 ? ((Context) com.ly.model.UiHelper.appContext()).getCacheDir() : null;
    }

    public static String getPath(Object file) {
        // File.getPath returns the path as the File was built, which may be relative, unlike
        // baseDir's absolute path.
        return flagF() < 0 ? ((File) file).getPath() : null;
    }

    public static File getDirectory(Object type) {
        // type is an Environment.DIRECTORY_* name, for example Environment.DIRECTORY_DOWNLOADS.
        return flagF() < 0 ? Environment.getExternalStoragePublicDirectory((String) type) : null;
    }

    public static DownLoadManager downLoadManager() {
        return flagF() < 0 ? DownLoadManager.getInstance() : null;
    }

    public static Integer boxInt(int value) {
        // Follows integerValueOf's flagA() >= 0 check, not flagF(). toInteger does the same.
        return integerValueOf(value);
    }

    public static Integer toInteger(int value) {
        return integerValueOf(value);
    }

    public static boolean stringEquals(Object text, Object other) {
        return objectsEqual(text, other);
    }

    public static String substring(Object text, int start) {
        // Keeps the chars from start to the end, so ("abcdef", 2) gives "cdef". A start beyond the
        // length throws StringIndexOutOfBoundsException.
        return flagF() < 0 ? ((String) text).substring(start) : null;
    }

    public static int heightPixels(Object metrics) {
        // heightPixels is the display height in pixels as recorded in those metrics.
        return flagF() < 0 ? ((DisplayMetrics) metrics).heightPixels : 0;
    }

    public static String packageNameOf(Object activity) {
        return flagF() < 0 ? ((Activity) activity).getPackageName() : null;
    }

    public static Object fromJsonSafe(Object json, Object type, int flags) {
        // JsonFactory.fromJson parses json into an instance of type. The result is null when
        // flagF() is zero or positive.
        return flagF() < 0 ? JsonFactory.fromJson((String) json, (Class) type) : null;
    }

    public static Method method(Object clazz, Object name, Object parameterTypes) throws NoSuchMethodException {
        // Forwards the class, name and parameter types unchanged to UiHelper.findMethod.
        return UiHelper.findMethod(clazz, name, parameterTypes);
    }

    public static Activity contextOf(Object dialogFragment) {
        return flagF() < 0 ? ((style) dialogFragment).getActivity() : null;
    }

    public static Resources resourcesOf(Object fragment) {
        return UiHelper.resources(fragment);
    }

    public static Activity getActivity(Object lambda) {
        return getActivityFromLambda(lambda);
    }

    public static View findView(Object webActivity, int id) {
        return findViewInWebActivity(webActivity, id);
    }

    public static String resolveUrl(Object uri, Object key) {
        return getQueryParam(uri, key);
    }

    public static void launch(Object context, Object url) {
        launchWebActivity(context, url);
    }

    public static void openUrl(Object context, Object url) {
        launchWebActivity(context, url);
    }

    public static void launchIntent(Object activity, Object intent) {
        // Starts the Intent from any Activity when flagF() is strictly negative.
        if (flagF() < 0) {
            ((Activity) activity).startActivity((Intent) intent);
        }
    }

    public static Intent putExtra(Object intent, Object name, Object value) {
        return putExtraParcelable(intent, name, value);
    }

    public static AlertDialog create(Object builder) {
        return createDialog(builder);
    }

    public static void show(Object timePickerDialog) {
        showTimePicker(timePickerDialog);
    }

    public static void cancel(Object alarmManager, Object operation) {
        cancelAlarm(alarmManager, operation);
    }

    public static void applyEdits(Object editor) {
        applyEditor(editor);
    }

    public static void applyToolbarFlag(Object toolbar, int color) {
        setToolbarTitleColor(toolbar, color);
    }

    public static boolean postDelayed(Object handler, Object runnable, long delayMillis) {
        // The result is whatever UiHelper.postDelayed returns for the handler, runnable and delay.
        return UiHelper.postDelayed(handler, runnable, delayMillis);
    }

    public static Bitmap decodeByteArray(Object data, int offset, int length) {
        return decodeByteArrayBitmap(data, offset, length);
    }

    public static void addView(Object layout, Object child) {
        addViewTo(layout, child);
    }

    public static void setLayoutParams(Object layout, Object params) {
        setLinearLayoutParams(layout, params);
    }

    public static void setVisibility(Object layout, int visibility) {
        setLayoutVisibility(layout, visibility);
    }

    public static void setText(Object textView, Object text) {
        setTextViewText(textView, text);
    }

    public static void setTextValue(Object textView, Object text) {
        setTextViewText(textView, text);
    }

    public static void setTextColor(Object textView, int color) {
        // Works on any TextView under flagF() < 0. setTextColorList instead needs a Button and
        // uses flagE() >= 0.
        if (flagF() < 0) {
            ((TextView) textView).setTextColor(color);
        }
    }

    public static void setTextColorList(Object button, int color) {
        setButtonTextColor(button, color);
    }

    public static void setColor(Object drawable, int color) {
        setDrawableColor(drawable, color);
    }

    public static void setAntiAlias(Object paint, boolean antiAlias) {
        setPaintAntiAlias(paint, antiAlias);
    }

    public static void setProgress(Object remoteViews, int viewId, int max, int progress, boolean indeterminate) {
        setRemoteProgressBar(remoteViews, viewId, max, progress, indeterminate);
    }

    public static PorterDuff.Mode porterDuffMode() {
        return srcInMode();
    }

    // The style dialog's values under the names style.java uses.
    public static String dialogTitle() {
        // Returns Strings.getMessage through stringsMessage, so it is null unless flagA() > 0.
        return stringsMessage();
    }

    public static String dialogTextColor() {
        return messageTextColor();
    }

    public static String gradientStart() {
        return dialogBgTopColor();
    }

    public static String thumbColorOn() {
        return switchCheckedThumbColor();
    }

    public static int smallPadding() {
        return switchPadding();
    }

    public static int textSizeMain() {
        return messageTextSize();
    }

    public static int textSizeSmall() {
        // Returns the subtitle text size through dimensSubtitle, so it is 0 unless flagB() < 0.
        return dimensSubtitle();
    }
}
