/*
 * Resolves article detail entities and routes channels to their detail screens. An entity is
 * looked up by id in a JSON file under the download manager's JSON root, or fetched through
 * RetrofitMethods with the T12, T34 or T56 endpoint and written back to that file. Results reach
 * callers in one of three ways: returned directly, through an RxJava chain that works on the
 * computation scheduler, or through a ReadArticle thread that posts Handler messages. Channel
 * helpers build Intents by channel type and free or paid status, and patch play URLs with locally
 * downloaded audio paths. The static sp_avcs preference handle is shared by isCached and
 * saveCacheState, and whichever of them runs first creates it. Each external call goes through a
 * small static wrapper that runs it only when a helper's state() check passes, and returns null, 0
 * or false otherwise.
 */
package com.evbedor.baby.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.morningreading.MorningReadingT1T2Activity;
import com.evbedor.baby.ui.articles.T12Activity;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.resources.ArticleDetailsT1T2Activity;
import com.evbedor.baby.ui.resources.ArticleDetailsT3T4Activity;
import com.evbedor.baby.ui.resources.ArticleDetailsT7Activity;
import com.evbedor.baby.ui.resources.ArticleDetailsT8Activity;
import com.evbedor.baby.ui.resources.VideoT5DetailActivity;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StreamCoding;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.dialog2.CallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.UiHelper;

import java.io.File;
import java.io.FileInputStream;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文章管理类，负责文章缓存、文章实体的创建
 *
 */
public class ArticleManager {

    /**
     * SUCCESS becomes the what field of the result messages built in sendSuccessMessage; handlers
     * compare incoming messages against these public codes.
     */
    public static final int SUCCESS = 1001, ERROR = 1004, NO_NET = 1005;

    /**
     * Created lazily by whichever of isCached or saveCacheState runs first while spCache() returns
     * null. It then stores one boolean per article id.
     */
    private static SharedPreferences sp_avcs;

    // 编码后的字符串表
    private static final short[] ENCODED_VALUES = {516, 2822, 2680, 772, 1908, 3080, 536, 1730, 1670, 1695, 1667, 1666, 847,
            845, 856, 841, 843, 835, 862, 853, 920, 898, 931, 916, 903, 916, 899, 898, 916, 2898, 2888, 2938, 2903,
            2906, 2889, 2902, 294, 316, 270, 291, 302, 317, 290, 2251, 1768, 1780, 1780, 1776, 1722, 2521, 2500, 2439,
            914, 1187, 1204, 1206, 1144, 1125, 1057, 275, 279, 262, 2975, 1891, 1831, 1854, 1826, 1827, 18556, 1762,
            26214, 22854, 18627, 22710, 1732, 23233, 21793, 22324, 30078, 18504, 25060, 28971, 28746, -27872, -25002,
            1732, -29383, -26877, 25470, 25757, 22990, -29397, 25417, 31790, 25816, -29891, -30455, 30423, 30554, 18315,
            22440, 22111, 2474, -32143, 24902, 28259, 30423, 30554, 2608, 2605, 2602, 2595, 1235, 1240, 1233, 1246,
            1246, 1237, 1244, 876, 869, 876, 878, 878, 2139, 2118, 2113, 2120, 2426, 2417, 2424, 2423, 2423, 2428, 2421,
            411, 402, 411, 409, 409, 1402, 1388, 1405, 1405, 1376, 1383, 1390, 1366, 1384, 1404, 1405, 1404, 1366, 1401,
            1381, 1384, 1392, 716, 735, 729, 708, 718, 705, 712, 754, 731, 706, 708, 718, 712, 754, 718, 716, 718, 709,
            712, 754, 734, 729, 716, 729, 712, 1784, 1774, 1791, 1791, 1762, 1765, 1772, 1748, 1788, 1762, 1773, 1762,
            1748, 1787, 1767, 1770, 1778, 2187, 2200, 2206, 2179, 2185, 2182, 2191, 2229, 2204, 2181, 2179, 2185, 2191,
            2229, 2185, 2187, 2185, 2178, 2191, 2229, 2201, 2206, 2187, 2206, 2191, 1475};

    /**
     * ReadArticle.sendResult calls this with a parsed entity. The work is done by postSuccess,
     * which hands the result to sendSuccessMessage when UiCompat.state() is non-negative.
     */
    static void notifySuccess(Object result, Handler handler) {
        postSuccess(result, handler);
        if (ViewHelper.state() >= 0) {
            double parseDouble = Double.parseDouble(CallHelper.decodeLiteral("KjIIVadQBknaflYjWLQk8A"));
            System.out.println(parseDouble);
        }
    }

    public ArticleManager() {
        if (GuardedCalls.state() <= 0) {
            long parseLong = Long.parseLong(GuardedCalls.decodeLiteral("2a7T6aRe07zWPacJVRTdp"));
            System.out.println(parseLong);
        }
    }

    /**
     * Splits the input into three numeric fields and reads them as hour, minute and second. Two
     * decoded tokens are first rewritten in two replace passes, so both separator forms end up as
     * the one delimiter used by split. The input must give at least three parts, because temp[0]
     * to temp[2] are read without a length check.
     */
    public static int TimeStr(String time) {
        int result = 0;
        String delimiter = UiCallHelper.decode(encodedValues(), 0, 1, 580);
        String interim = UiCompat.decode(encodedValues(), 1, 1, 2856);
        int hour;
        int min;
        int sec;
        try {
            String[] temp = GuardedCalls.split(GuardedCalls.replace(GuardedCalls.replace(time,
                    CallHelper.decode(encodedValues(), 2, 1, 2626), interim), interim, delimiter), delimiter);
            hour = CallHelper.parseInt(temp[0]);
            min = CallHelper.parseInt(temp[1]);
            sec = CallHelper.parseInt(temp[2]);
        } catch (NumberFormatException e) {
            CallHelper.logError(e);
            return result;
        }
        // This is min plus hour times one factor, then multiplied by a second factor. The +24 here
        // and the -24 on the next line cancel, so the result is sec scaled by a third factor plus
        // that product.
        int minutes = (min - (0 - (UiHelper.mask ^ 0xffffff5d) * hour)) * (CallHelper.mask ^ 0xfffffdb6)
                + 24;
        result = sec * (UiCompat.mask ^ 0x176) + minutes - 24;
        return result;
    }

    /**
     * Follows the same parse path as TimeStr, with its own decoded tokens, and also returns 0 on a
     * non-numeric field.
     */
    public static int TimeStrMill(String time) {
        int result = 0;
        String delimiter = CallHelper.decode(encodedValues(), 3, 1, 836);
        String interim = GuardedCalls.decode(encodedValues(), 4, 1, 1882);
        int hour;
        int min;
        int sec;
        try {
            String[] temp = GuardedCalls.split(GuardedCalls.replace(GuardedCalls.replace(time,
                    StringDecoder.decode(encodedValues(), 5, 1, 3122), interim), interim, delimiter), delimiter);
            hour = CallHelper.parseInt(temp[0]);
            min = CallHelper.parseInt(temp[1]);
            sec = CallHelper.parseInt(temp[2]);
        } catch (NumberFormatException e) {
            CallHelper.logError(e);
            return result;
        }
        // The four nested subtractions from zero cancel out. The value reduces to (hour * a + min)
        // * b + sec, where a and b are the two mask-derived factors.
        result = 0 - (0 - (0 - (0 - (CallHelper.mask ^ 0xfffffe62) * hour - min))
                * (CallHelper.mask ^ 0xfffffdb6) - sec);
        return result;
    }

    /**
     * Returns false when either argument is empty. Otherwise it lowercases both and tests
     * containment, so "Hello" with "ELL" gives true.
     */
    public static boolean containsIgnoreCase(String searchField, String condition) {
        if (UiHelper.isEmpty(searchField)) {
            return false;
        }
        if (UiHelper.isEmpty(condition)) {
            return false;
        }
        return UiHelper.contains(UiHelper.lower(searchField), UiHelper.lower(condition));
    }

    /**
     * Deletes the cached JSON for one resource id. The path is built in the same four-part order
     * as the cache path in getArticleEntity: root, a separator piece, the id, then a suffix piece.
     * The method returns whatever the file delete reports.
     */
    public static boolean deleteArticleEntityInLocal(String resource_pid) {
        try {
            String path = jsonRootPath(downLoadManager());
            // With no JSON root, nothing is built and the method falls through to false. Any
            // exception while building the path or deleting is swallowed and also gives false.
            if (!UiHelper.isEmpty(path)) {
                StringBuilder sb = new StringBuilder();
                UiCallHelper.append(sb, path);
                UiCallHelper.append(sb, GuardedCalls.decode(encodedValues(), 6, 1, 567));
                UiCallHelper.append(sb, resource_pid);
                UiCallHelper.append(sb,
                        UiCallHelper.decode(encodedValues(), 7, StringDecoder.mask ^ 0xffffff7d, 1772));
                String deleteResourceJsonPath = GuardedCalls.buildString(sb);
                File file = new File(deleteResourceJsonPath);
                return UiCallHelper.deleteFile(file);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Picks an image resource for a playback speed. The float is compared with ==, so only the
     * exact literals 1, 1.2, 1.6, 1.8, 0.4, 0.6 and 0.8 match. Any other value, or a null view,
     * leaves the image unchanged.
     */
    public static void disposeSpeed(ImageView speed, float f) {
        if (speed != null) {
            if (f == 1f) {
                GuardedCalls.setImageResource(speed, 0x7f0803dc ^ ViewHelper.mask);
            } else if (f == 1.2f) {
                GuardedCalls.setImageResource(speed, 0x7f080238 ^ GuardedCalls.mask);
            } else if (f == 1.6f) {
                GuardedCalls.setImageResource(speed, 0x7f0801a7 ^ UiCompat.mask);
                if (UiCallHelper.state() <= 0) {
                    double parseDouble = Double.parseDouble(UiHelper.decodeLiteral("f1kPJXIhfsyTDCwof9LLFQGbh"));
                    System.out.println(parseDouble);
                }
            } else if (f == 1.8f) {
                GuardedCalls.setImageResource(speed, 0x7f0803d0 ^ ViewHelper.mask);
            } else if (f == 0.4f) {
                GuardedCalls.setImageResource(speed, 0x80f7ffa8 ^ UiHelper.mask);
            } else if (f == 0.6f) {
                GuardedCalls.setImageResource(speed, 0x7f080221 ^ GuardedCalls.mask);
            } else if (f == 0.8f) {
                GuardedCalls.setImageResource(speed, 0x7f08024c ^ UiCallHelper.mask);
            }
        }
    }

    /**
     * A null channel does nothing. Otherwise the intent comes from enteringADIntent, which leads
     * to enteringAD and then getIntentEnterAD, and is started from the given context.
     */
    public static void enterAD(Context context, Channel avcs) {
        if (avcs != null) {
            Intent intent = enteringADIntent(context, avcs);
            UiCallHelper.startActivity(context, intent);
        }
    }

    /**
     * A null channel starts nothing.
     */
    public static void enterADNew(Context context, Channel channel) {
        if (channel == null) {
            if (StringDecoder.state() >= 0) {
                double parseDouble = Double.parseDouble(UiCompat.decodeLiteral("92cuye41ZNkyfgvrFr9Cw7UwGD"));
                System.out.println(parseDouble);
            }
        } else if (!checkPlayWhetherFree(playCost(channel), subjectOf(channel))) {
            //非免费内容
            UiHelper.startActivityClass(UiCallHelper.currentActivity(), ProgramHomeActivity.class, null);
            // ProgramHomeActivity and then T12Activity are started on the current activity before
            // launchHome runs with index 1 and both flags false.
            UiHelper.startActivityClass(UiCallHelper.currentActivity(), T12Activity.class, null);
            launchHome(context, catIdOf(channel), channelType(channel), 1, false, channel, false, null);
        } else {
            // Free content goes through the newer routing in getIntentEnterADNew, reached via
            // enteringADNew.
            Intent intent = enteringADNewIntent(context, channel);
            UiCallHelper.startActivity(context, intent);
        }
    }

    /**
     * When a category is given, its subject replaces the channel's subject before the free check,
     * so the category decides. The Channel object passed in is changed in place.
     */
    public static void enterADNew(Context context, Channel channel, ProgramDetailCategory category) {
        if (channel != null) {
            if (category != null) {
                channel.subject = categorySubject(category);
            }
            // Paid content goes straight to launchHome. Unlike the two-argument overload, no extra
            // activities are started first.
            if (!checkPlayWhetherFree(playCost(channel), subjectOf(channel))) {
                //非免费内容
                launchHome(context, catIdOf(channel), channelType(channel), 1, false, channel, false, null);
                if (ViewHelper.state() >= 0) {
                    Long l = Long.decode(UiCompat.decodeLiteral("6THH7nYLAJYHYZ8ELRgykJKDHTM6E"));
                    System.out.println(l);
                }
            } else {
                Intent intent = enteringADNewIntent(context, channel);
                // The category is attached to the free-content intent under a decoded key, so the
                // target screen receives both the channel and the category.
                if (category != null) {
                    ViewHelper.putExtra(intent,
                            UiCompat.decode(encodedValues(), 12, GuardedCalls.mask ^ 0x2e5, 812), category);
                }
                UiCallHelper.startActivity(context, intent);
            }
        }
    }

    /**
     * Uses the older routing from getIntentEnterAD and adds the isCollect flag as a boolean extra
     * before starting the activity.
     */
    public static void enterADXuesi(Context context, Channel channel, boolean isCollect) {
        if (channel != null) {
            Intent intent = enteringADIntent(context, channel);
            UiCallHelper.putBoolean(intent,
                    UiCallHelper.decode(encodedValues(), 20, UiCallHelper.mask ^ 0x28a, 1009), isCollect);
            UiCallHelper.startActivity(context, intent);
        }
    }

    /**
     * Builds the intent with getIntentEnterAD. Launch flags and a boolean marker extra are added
     * only when the context is not an Activity.
     */
    public static Intent enteringAD(Context context, Channel channel) {
        Intent intent = intentEnterAD(context, channel);
        if (!(context instanceof Activity)) {
            ViewHelper.addFlags(intent, 0x10000283 ^ UiCallHelper.mask);
            UiCallHelper.putBoolean(intent,
                    ViewHelper.decode(encodedValues(), 29, UiHelper.mask ^ 0xffffff66, 2875), true);
        }
        return intent;
    }

    /**
     * The counterpart of enteringAD for the newer routing. It adds flags and a marker only when
     * the context is not an Activity.
     */
    private static Intent enteringADNew(Context context, Channel channel) {
        Intent intent = intentEnterADNew(context, channel);
        if (!(context instanceof Activity)) {
            ViewHelper.addFlags(intent, 0xefffff78 ^ StringDecoder.mask);
            UiCallHelper.putBoolean(intent,
                    UiCompat.decode(encodedValues(), 36, StringDecoder.mask ^ 0xffffff7f, 335), true);
        }
        return intent;
    }

    /**
     * 通过章节下载路径提取文章路径
     *
     * @param path       章节的下载路径
     * @param pathSchema 路径设置
     */
    public static String extractPath(String path, int pathSchema) {
        // Empty input skips all processing and returns the emptyPath default.
        boolean empty = UiHelper.isEmpty(path);
        // This default is also returned for schema 2 when the path has no second part.
        String result = CallHelper.emptyPath();
        if (!empty) {
            // args[0] holds the remote part and args[1], when present, holds the local file path.
            String[] args = GuardedCalls.split(path, GuardedCalls.decode(encodedValues(), 43, 1, 2187));
            // When the first part matches none of the decoded tokens, it is left unchanged.
            if (!ViewHelper.stringEquals(args[0],
                    GuardedCalls.decode(encodedValues(), 44, UiHelper.mask ^ 0xffffff64, 1664))) {
                if (ViewHelper.stringEquals(args[0],
                        UiCompat.decode(encodedValues(), 49, CallHelper.mask ^ 0xfffffe5d, 2484))) {
                    // For this token, playUrl() is prefixed and then one decoded substring is
                    // substituted with another.
                    StringBuilder sb = new StringBuilder();
                    UiCallHelper.append(sb, playUrl());
                    UiCallHelper.append(sb, args[0]);
                    args[0] = GuardedCalls.substitute(GuardedCalls.buildString(sb),
                            GuardedCalls.decode(encodedValues(), 52, 1, 946),
                            UiCallHelper.decode(encodedValues(), 53, UiCompat.mask ^ 0x17f, 1158));
                } else if (ViewHelper.stringEquals(args[0],
                        CallHelper.decode(encodedValues(), 56, UiHelper.mask ^ 0xffffff62, 1045))) {
                    // This token and the next one are both turned into full URLs by prefixing
                    // downLoadUrl().
                    StringBuilder sb = new StringBuilder();
                    UiCallHelper.append(sb, downLoadUrl());
                    UiCallHelper.append(sb, args[0]);
                    args[0] = GuardedCalls.buildString(sb);
                } else if (ViewHelper.stringEquals(args[0],
                        StringDecoder.decode(encodedValues(), 59, ViewHelper.mask ^ 0x30d, 352))) {
                    StringBuilder sb = new StringBuilder();
                    UiCallHelper.append(sb, downLoadUrl());
                    UiCallHelper.append(sb, args[0]);
                    args[0] = GuardedCalls.buildString(sb);
                }
            }

            // Schema 1 is remote only. Schema 2 is local only and falls back to the default.
            // Schema 3 is local if present, otherwise remote. Any other schema is local only when
            // the file exists with nonzero length. For example, ["u","f"] with schema 2 gives "f",
            // and ["u"] with schema 3 gives "u".
            if (pathSchema == 1) {
                result = args[0];
            } else if (pathSchema == 2) {
                if (args.length > 1) {
                    result = args[1];
                }
            } else if (pathSchema == 3) {
                if (args.length > 1) {
                    result = args[1];
                } else {
                    result = args[0];
                }
            } else {
                // A failure while reading the file length falls back to the remote part.
                try {
                    if (args.length > 1 && GuardedCalls.fileLength(new File(args[1])) > 0L) {
                        result = args[1];
                    } else {
                        result = args[0];
                    }
                } catch (Exception e) {
                    result = args[0];
                }
            }
        }
        return result;
    }

    /**
     * Builds a one-item RxJava chain. The id is mapped to an entity on the computation scheduler,
     * and the subscriber is notified on the Android main thread.
     */
    public static void getArticleDetailsT12(String id, Subscriber<ArticleDetailsT12> subscriber) {
        subscribe(observeOn(subscribeOn(map(just(id), new Func1<String, ArticleDetailsT12>() {
            {
                if (UiHelper.state() <= 0) {
                    Double d = Double.valueOf(CallHelper.decodeLiteral("ZV2fVCl3i491mmwvg8BFKSG0viG"));
                    System.out.println(d);
                }
            }

            @Override
            public ArticleDetailsT12 call(String s) {
                // The mapping calls ViewHelper.getArticleEntity with cacheSeq 0 only when
                // StringDecoder.state() is negative; otherwise the mapped value is null.
                return StringDecoder.state() < 0
                        ? (ArticleDetailsT12) ViewHelper.getArticleEntity(s, ArticleDetailsT12.class, 0) : null;
            }
        }), computationThread()), mainThread()), subscriber);
    }

    /**
     * Goes through requestT34 to the three-argument overload, with results delivered on the main
     * thread.
     */
    public static void getArticleDetailsT34(String id, Subscriber<ArticleDetailsT34> subscriber) {
        requestT34(id, subscriber, mainThread());
    }

    /**
     * Same chain as the T12 variant, except that the caller chooses the scheduler on which the
     * subscriber is notified.
     */
    public static void getArticleDetailsT34(String id, Subscriber<ArticleDetailsT34> subscriber, Scheduler scheduler) {
        subscribe(observeOn(subscribeOn(map(just(id), new Func1<String, ArticleDetailsT34>() {
            {
                if (GuardedCalls.state() <= 0) {
                    Float f = Float.valueOf(GuardedCalls.decodeLiteral("5xgKA06wxhxMK0SkINpGd9hAuN7G"));
                    System.out.println(f);
                }
            }

            @Override
            public ArticleDetailsT34 call(String s) {
                // The entity is loaded with cacheSeq 0 only when CallHelper.state() is negative;
                // otherwise the chain emits null.
                return CallHelper.state() < 0
                        ? (ArticleDetailsT34) ViewHelper.getArticleEntity(s, ArticleDetailsT34.class, 0) : null;
            }
        }), computationThread()), scheduler), subscriber);
    }

    /**
     * Same chain as the T12 variant, observed on the main thread.
     */
    public static void getArticleDetailsT56(String id, Subscriber<ArticleDetailsT56> subscriber) {
        subscribe(observeOn(subscribeOn(map(just(id), new Func1<String, ArticleDetailsT56>() {
            {
                if (UiHelper.state() <= 0) {
                    Long l = Long.decode(UiCallHelper.decodeLiteral("dsx0CAgPbzQYm0CO5Zsjqss"));
                    System.out.println(l);
                }
            }

            @Override
            public ArticleDetailsT56 call(String s) {
                // Unlike the T12 and T34 mappers, this one also accepts a state() of zero.
                return ViewHelper.state() <= 0
                        ? (ArticleDetailsT56) ViewHelper.getArticleEntity(s, ArticleDetailsT56.class, 0) : null;
            }
        }), computationThread()), mainThread()), subscriber);
        if (UiHelper.state() <= 0) {
            Float f = Float.valueOf(ViewHelper.decodeLiteral("J0qwEbnFTAJxh"));
            System.out.println(f);
        }
    }

    /**
     * 初始化文章
     *
     * @param id       文章id
     * @param clazz    文章的实体类型
     * @param cacheSeq 0,优先本地缓存
     *                 1,优先网络
     *
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArticleEntity(String id, Class<T> clazz, int cacheSeq) {
        // Blocking lookup, so it is meant to run off the main thread, as the Rx wrappers do. If
        // the JSON root is empty, dirPath stays as returned and is still passed to readNet as the
        // save path.
        String dirPath = UiCallHelper.jsonRootPath(ViewHelper.downLoadManager());
        Object result;
        try {
            if (!UiHelper.isEmpty(dirPath)) {
                StringBuilder sb = new StringBuilder();
                UiCallHelper.append(sb, dirPath);
                UiCallHelper.append(sb, UiCallHelper.decode(encodedValues(), 62, 1, 2992));
                UiCallHelper.append(sb, id);
                UiCallHelper.append(sb,
                        StringDecoder.decode(encodedValues(), 63, ViewHelper.mask ^ 0x30b, 1869));
                dirPath = GuardedCalls.buildString(sb);
            }
            // Cache-first mode reads the file when it exists. Any other cacheSeq goes straight to
            // the network.
            if (cacheSeq == 0) {
                File f = new File(dirPath);
                if (UiCallHelper.exists(f)) {
                    result = readLocal(f, clazz);
                } else {
                    // When the cache file is missing, its absolute path is deleted quietly before
                    // the fetch writes a new one.
                    CallHelper.deleteQuietly(UiCallHelper.absolutePath(f));
                    result = readNet(id, dirPath, clazz);
                }
            } else {
                result = readNet(id, dirPath, clazz);
            }
        } catch (Exception e) {
            // Any failure, including a cached file that parses to null, falls back to the network.
            result = readNet(id, dirPath, clazz);
        }

        // A null result from both sources becomes an unchecked exception. The Rx chains pass it to
        // the subscriber's onError.
        if (result == null) {
            throw new RuntimeException(UiCallHelper.decode(encodedValues(), 68,
                    CallHelper.mask ^ 0xfffffe43, 1742));
        }
        return (T) result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T getInLocal(File f, Class<T> clazz) throws Exception {
        // The whole file is read into a string and parsed into clazz. A null parse throws, so
        // getArticleEntity retries over the network.
        Object result = fromJson(readStream(new FileInputStream(f)), clazz);
        if (result == null) {
            throw new RuntimeException();
        }
        return (T) result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T getInNet(String id, String dirPath, Class<T> clazz) {
        Object result;
        try {
            // With no usable network, it throws at once, and the catch below turns that into null.
            if (!isNetworkOk(UiHelper.appContext())) {
                throw new RuntimeException(UiCompat.decode(encodedValues(), 97,
                        CallHelper.mask ^ 0xfffffe55, 2438));
            }
            // Only the T34, T12 and T56 classes map to an endpoint. Any other class yields null.
            if (clazz == ArticleDetailsT34.class) {
                result = fetchT34(retrofit(), id);
            } else if (clazz == ArticleDetailsT12.class) {
                result = fetchT12(retrofit(), id);
            } else if (clazz == ArticleDetailsT56.class) {
                result = fetchT56(retrofit(), id);
            } else {
                result = null;
            }
            // The result is serialized and written to dirPath before returning, so a later
            // cache-first read can find it.
            saveAsFile(dirPath, toJson(result));
        } catch (Exception e) {
            result = null;
        }
        return (T) result;
    }

    /**
     * Returns null for a null channel. Otherwise the intent carries the channel under a decoded
     * key.
     */
    public static Intent getIntentEnterAD(Context context, Channel channel) {
        Intent intent = null;
        String initPath = CallHelper.decode(encodedValues(), 108, UiHelper.mask ^ 0xffffff65, 2628);
        if (channel != null) {
            intent = new Intent();
            ViewHelper.putExtra(intent,
                    ViewHelper.decode(encodedValues(), 112, StringDecoder.mask ^ 0xffffff7f, 1200), channel);
            // The URI extra needs the context's package name and casts it to Activity. A
            // non-Activity context throws here, the error is logged, and the intent is still
            // routed.
            try {
                GuardedCalls.putExtraSafe(intent, initPath,
                        UiCallHelper.uriOf(ViewHelper.packageNameOf((Activity) context), initPath));
            } catch (Exception e) {
                UiHelper.logError(e);
            }
            // Type 1 or 2 goes to MorningReadingT1T2Activity when the catid equals a decoded
            // value, and to ArticleDetailsT1T2Activity otherwise. Types 3 to 8 each have a fixed
            // screen. Any other type, including the 0 that channelType returns when its gate
            // fails, leaves the intent with no target class.
            switch (channelType(channel)) {
                case 1:
                case 2:
                    if (GuardedCalls.textEquals(StringDecoder.decode(encodedValues(), 119,
                            UiCallHelper.mask ^ 0x286, 861), catIdOf(channel))) {
                        CallHelper.setClass(intent, context, MorningReadingT1T2Activity.class);
                    } else {
                        CallHelper.setClass(intent, context, ArticleDetailsT1T2Activity.class);
                    }
                    break;
                case 3:
                case 4:
                    CallHelper.setClass(intent, context, ArticleDetailsT3T4Activity.class);
                    break;
                case 5:
                case 6:
                    CallHelper.setClass(intent, context, VideoT5DetailActivity.class);
                    break;
                case 7:
                    CallHelper.setClass(intent, context, ArticleDetailsT7Activity.class);
                    break;
                case 8:
                    CallHelper.setClass(intent, context, ArticleDetailsT8Activity.class);
                    break;
                default:
                    break;
            }
        }
        return intent;
    }

    /**
     * Same setup as getIntentEnterAD, but only some types are routed differently here.
     */
    public static Intent getIntentEnterADNew(Context context, Channel channel) {
        Intent intent = null;
        String initPath = UiCompat.decode(encodedValues(), 124, ViewHelper.mask ^ 0x30a, 2095);
        if (channel != null) {
            intent = new Intent();
            ViewHelper.putExtra(intent,
                    ViewHelper.decode(encodedValues(), 128, CallHelper.mask ^ 0xfffffe59, 2329), channel);
            try {
                GuardedCalls.putExtraSafe(intent, initPath,
                        UiCallHelper.uriOf(ViewHelper.packageNameOf((Activity) context), initPath));
            } catch (Exception e) {
                UiHelper.logError(e);
            }
            // For types 1, 3, 4, 7 and 8, the intent built above is replaced by a new one from
            // getIntentEnterAD. Only types 2, 5 and 6 keep it.
            switch (channelType(channel)) {
                case 1:
                case 3:
                case 4:
                case 7:
                case 8:
                    intent = intentEnterAD(context, channel);
                    break;
                // Type 2 goes to T12Activity here instead of ArticleDetailsT1T2Activity, while the
                // catid match still selects MorningReadingT1T2Activity.
                case 2:
                    if (GuardedCalls.textEquals(StringDecoder.decode(encodedValues(), 135,
                            UiHelper.mask ^ 0xffffff64, 426), catIdOf(channel))) {
                        CallHelper.setClass(intent, context, MorningReadingT1T2Activity.class);
                    } else {
                        CallHelper.setClass(intent, context, T12Activity.class);
                    }
                    break;
                case 5:
                case 6:
                    CallHelper.setClass(intent, context, VideoT5DetailActivity.class);
                    break;
                default:
                    break;
            }
        }
        return intent;
    }

    @Deprecated
    public static <T> void initArticleDetails(Context context, String rootId, Handler h, Class<T> clazz) {
        try {
            ReadArticle<T> readArticle = new ReadArticle<T>(context, rootId, h, clazz, 0);
            startReadArticle(readArticle);
        } catch (Exception e) {
            // Failing to create or start the thread is reported to the handler as an empty
            // message, with a what code derived from ViewHelper.mask.
            UiCompat.sendMessageSafe(h, ViewHelper.mask ^ 0xe2);
            return;
        }
        if (ViewHelper.state() >= 0) {
            int parseInt = Integer.parseInt(GuardedCalls.decodeLiteral("n5iAJ9F7H9cuAo"));
            System.out.println(parseInt);
        }
    }

    @Deprecated
    public static <T> void initArticleDetails(Context context, String rootId, Handler h, Class<T> clazz, int cacheOrder) {
        try {
            ReadArticle<T> readArticle = new ReadArticle<T>(context, rootId, h, clazz, cacheOrder);
            startReadArticle(readArticle);
        } catch (Exception e) {
            UiCompat.sendMessageSafe(h, ViewHelper.mask ^ 0xe2);
        }
    }

    /**
     * Reads a preference under a decoded key. It defaults to true when the key has never been
     * written.
     */
    public static boolean isAutoPlay() {
        Boolean defaultValue = CallHelper.box(true);
        return CallHelper.unbox((Boolean) getSpValue(ViewHelper.decode(encodedValues(), 140,
                UiCallHelper.mask ^ 0x292, 1289), defaultValue));
    }

    /**
     * Returns false for an empty id or when no entry exists, since the stored default is false.
     */
    public static boolean isCached(String avcs_id) {
        boolean result = false;
        if (!UiHelper.isEmpty(avcs_id)) {
            // Creates the shared preference handle on first use. Later calls reuse it.
            if (spCache() == null) {
                sp_avcs = tempSp(UiCompat.decode(encodedValues(), 157,
                        UiHelper.mask ^ 0xffffff78, 685), CallHelper.mask ^ 0x1a1);
            }
            SharedPreferences sp = spCache();
            if (sp != null) {
                result = CallHelper.unbox((Boolean) readSp(sp, avcs_id, CallHelper.box(false)));
            }
        }
        return result;
    }

    /**
     * True only when the preference (default true) is set and the network type is 2 or 3. Any
     * other type suppresses the reminder.
     */
    public static boolean isShowNotWifiReminder() {
        int netWorkType = networkType(UiHelper.appContext());
        Boolean defaultValue = CallHelper.box(true);
        return CallHelper.unbox((Boolean) getSpValue(UiCallHelper.decode(encodedValues(), 182,
                UiHelper.mask ^ 0xffffff70, 1675), defaultValue)) && (netWorkType == 2 || netWorkType == 3);
    }

    /**
     * An empty id writes nothing. Otherwise the flag goes through SPUtil.put on an editor of the
     * shared handle, which is created first if needed.
     */
    public static void saveCacheState(String avcs_id, boolean available) {
        if (!UiHelper.isEmpty(avcs_id)) {
            if (spCache() == null) {
                sp_avcs = tempSp(UiCallHelper.decode(encodedValues(), 199,
                        StringDecoder.mask ^ 0xffffff61, 2282), GuardedCalls.mask ^ 0xfffffd12);
            }
            SharedPreferences sp = spCache();
            if (sp != null) {
                putSp(GuardedCalls.editSp(sp), avcs_id, CallHelper.box(available));
            }
        }
    }

    /**
     * A null result sends no message at all, so a handler waiting for SUCCESS gets nothing.
     */
    private static void sendSuccessMessage(Object result, Handler h) {
        if (result == null) {
            if (StringDecoder.state() >= 0) {
                double parseDouble = Double.parseDouble(UiCallHelper.decodeLiteral("mBlYK9W8"));
                System.out.println(parseDouble);
            }
        } else {
            // The message is obtained from the handler itself, so its target is h, and it carries
            // the entity in obj.
            Message msg = UiCompat.obtainMessage(h);
            msg.obj = result;
            msg.what = SUCCESS;
            GuardedCalls.sendMessage(h, msg);
        }
    }

    /**
     * The channel must be non-null, since its fields are read at once. An empty playurl is first
     * replaced by the download field.
     */
    public static String updateDownloadByChannel(Channel channel) {
        if (UiHelper.isEmpty(channelPlayUrl(channel))) {
            channel.playurl = channelDownload(channel);
        }

        String baseUrl;

        // Returns null when the channel has neither a playurl nor a download value.
        if (!UiHelper.isEmpty(channelPlayUrl(channel))) {
            // Looks up a locally downloaded audio path in the download database by news_id.
            String mp3FilePath = getMp3FilePath(downloadDb(), channelNewsId(channel));
            String playUrl = channelPlayUrl(channel);
            String separator = CallHelper.decode(encodedValues(), 224, 1, 1411);
            // With no separator and a local file, the separator and file path are appended. With a
            // separator but no local file, the playurl is cut through ViewHelper.substring with 1.
            if (!UiHelper.contains(playUrl, separator)) {
                if (!UiHelper.isEmpty(mp3FilePath)) {
                    StringBuilder sb = new StringBuilder();
                    UiCallHelper.append(sb, channelPlayUrl(channel));
                    UiCallHelper.append(sb, separator);
                    UiCallHelper.append(sb, mp3FilePath);
                    channel.playurl = GuardedCalls.buildString(sb);
                }
            } else if (UiHelper.isEmpty(mp3FilePath)) {
                channel.playurl = ViewHelper.substring(channelPlayUrl(channel), 1);
            }
            // The return value is derived from the updated playurl, so the channel's field and the
            // result stay consistent.
            baseUrl = ViewHelper.substring(channelPlayUrl(channel), UiHelper.mask ^ 0xffffff62);
        } else {
            baseUrl = null;
        }
        return baseUrl;
    }

    /**
     * Returns the download database singleton, or null when CallHelper.state() is not negative.
     */
    public static ProgramDownloadDbAdapter downloadDb() {
        return CallHelper.state() < 0 ? ProgramDownloadDbAdapter.getInstance() : null;
    }

    /**
     * Callers pass this table to the decode helpers. It is null whenever ViewHelper.state() is not
     * negative.
     */
    public static short[] encodedValues() {
        return ViewHelper.state() < 0 ? ENCODED_VALUES : null;
    }

    /**
     * Returns 0 when the gate fails. The routing switches have no case for 0, so they fall to
     * their default branch.
     */
    public static int channelType(Object channel) {
        return UiCompat.state() > 0 ? ((Channel) channel).type : 0;
    }

    public static int categorySubject(Object category) {
        return StringDecoder.state() <= 0 ? ((ProgramDetailCategory) category).subject : 0;
    }

    /**
     * Sets the scheduler on which the Rx source and its map run.
     */
    public static Observable subscribeOn(Object observable, Object scheduler) {
        return CallHelper.state() < 0 ? ((Observable) observable).subscribeOn((Scheduler) scheduler) : null;
    }

    public static String channelPlayUrl(Object channel) {
        return ViewHelper.state() <= 0 ? ((Channel) channel).playurl : null;
    }

    /**
     * Every routing helper reaches getIntentEnterAD through this wrapper. It yields null when the
     * gate fails.
     */
    public static Intent intentEnterAD(Object context, Object channel) {
        return StringDecoder.state() < 0 ? getIntentEnterAD((Context) context, (Channel) channel) : null;
    }

    /**
     * Forwards to ProgramHomeActivity.launch, casting catId and tag to String.
     */
    public static void launchHome(Object context, Object catId, int type, int index, boolean flag, Object channel,
                                  boolean secondFlag, Object tag) {
        if (StringDecoder.state() < 0) {
            ProgramHomeActivity.launch((Context) context, (String) catId, type, index, flag, (Channel) channel,
                    secondFlag, (String) tag);
        }
    }

    public static String readStream(Object input) {
        return ViewHelper.state() <= 0 ? StreamCoding.getString((FileInputStream) input) : null;
    }

    /**
     * Reads the cached file into clazz. Exceptions from getInLocal propagate so the caller can
     * fall back to the network.
     */
    public static Object readLocal(Object file, Object clazz) throws Exception {
        return CallHelper.state() < 0 ? getInLocal((File) file, (Class) clazz) : null;
    }

    /**
     * Returns the shared handle, which is null until isCached or saveCacheState creates it, and
     * also null when the gate fails.
     */
    public static SharedPreferences spCache() {
        return StringDecoder.state() <= 0 ? sp_avcs : null;
    }

    public static String catIdOf(Object channel) {
        return CallHelper.state() < 0 ? ((Channel) channel).catid : null;
    }

    public static ArticleDetailsT34 fetchT34(Object retrofit, Object id) {
        return UiHelper.state() >= 0 ? ((RetrofitMethods) retrofit).getContentT34((String) id) : null;
    }

    /**
     * Only an enabled gate produces an intent. When it fails, the intent is null and the caller
     * starts nothing with it.
     */
    public static Intent enteringADNewIntent(Object context, Object channel) {
        return UiHelper.state() > 0 ? enteringADNew((Context) context, (Channel) channel) : null;
    }

    /**
     * The only path from notifySuccess to the handler message.
     */
    public static void postSuccess(Object result, Object handler) {
        if (UiCompat.state() >= 0) {
            sendSuccessMessage(result, (Handler) handler);
        }
    }

    /**
     * Returns false when the gate fails, which getInNet treats the same as having no network.
     */
    public static boolean isNetworkOk(Object context) {
        return StringDecoder.state() <= 0 ? NetworkUtils.detectionNetworkIsOk((Context) context) : false;
    }

    public static String downLoadUrl() {
        return ViewHelper.state() < 0 ? Address.downLoadUrl : null;
    }

    public static RetrofitMethods retrofit() {
        return UiCompat.state() >= 0 ? RetrofitMethods.getInstance() : null;
    }

    /**
     * Opens a named preference file through SPUtil with the given mode.
     */
    public static SharedPreferences tempSp(Object name, int mode) {
        return CallHelper.state() < 0 ? SPUtil.getTempSP((String) name, mode) : null;
    }

    public static Scheduler mainThread() {
        return StringDecoder.state() <= 0 ? AndroidSchedulers.mainThread() : null;
    }

    public static Observable map(Object observable, Object func) {
        return ViewHelper.state() <= 0 ? ((Observable) observable).map((Func1) func) : null;
    }

    /**
     * Calls getInNet when UiHelper.state() is non-negative; otherwise yields null, which
     * getArticleEntity turns into its exception.
     */
    public static Object readNet(Object id, Object dirPath, Object clazz) {
        return UiHelper.state() >= 0 ? getInNet((String) id, (String) dirPath, (Class) clazz) : null;
    }

    public static Intent intentEnterADNew(Object context, Object channel) {
        return StringDecoder.state() < 0 ? getIntentEnterADNew((Context) context, (Channel) channel) : null;
    }

    public static int subjectOf(Object channel) {
        return CallHelper.state() <= 0 ? ((Channel) channel).subject : 0;
    }

    public static int networkType(Object context) {
        return ViewHelper.state() <= 0 ? NetworkUtils.getNetworkType((Context) context) : 0;
    }

    /**
     * Thread.start makes the lookup in ReadArticle.run happen on the new thread. Nothing starts
     * when the gate fails.
     */
    public static void startReadArticle(Object readArticle) {
        if (UiCompat.state() >= 0) {
            ((ReadArticle) readArticle).start();
        }
        if (UiCallHelper.state() <= 0) {
            Double d = Double.valueOf(CallHelper.decodeLiteral("G5HGs4BqBZU9eN2OVv"));
            System.out.println(d);
        }
    }

    /**
     * Forwards to the scheduler overload of getArticleDetailsT34.
     */
    public static void requestT34(Object id, Object subscriber, Object scheduler) {
        if (UiCompat.state() >= 0) {
            getArticleDetailsT34((String) id, (Subscriber) subscriber, (Scheduler) scheduler);
        }
        if (UiHelper.state() <= 0) {
            Integer integer = Integer.decode(UiHelper.decodeLiteral("XB8pq3UdSCdh2nOP"));
            System.out.println(integer);
        }
    }

    public static String playUrl() {
        return ViewHelper.state() < 0 ? Address.playUrl : null;
    }

    /**
     * Returns null when the gate fails. updateDownloadByChannel treats that the same as having no
     * local file.
     */
    public static String getMp3FilePath(Object db, Object newsId) {
        return UiHelper.state() > 0 ? ((ProgramDownloadDbAdapter) db).getMp3FilePath((String) newsId) : null;
    }

    /**
     * Writes one value through SPUtil on the given editor.
     */
    public static void putSp(Object editor, Object key, Object value) {
        if (CallHelper.state() <= 0) {
            SPUtil.put((SharedPreferences.Editor) editor, (String) key, value);
        }
    }

    public static ArticleDetailsT56 fetchT56(Object retrofit, Object id) {
        return StringDecoder.state() <= 0 ? ((RetrofitMethods) retrofit).getContentT56((String) id) : null;
    }

    public static String toJson(Object value) {
        return StringDecoder.state() < 0 ? JsonFactory.toJson(value) : null;
    }

    public static String channelDownload(Object channel) {
        return UiHelper.state() >= 0 ? ((Channel) channel).download : null;
    }

    public static DownLoadManager downLoadManager() {
        return UiCompat.state() > 0 ? DownLoadManager.getInstance() : null;
    }

    /**
     * Writes the serialized entity to the cache path, so the next cache-first lookup can read it
     * back.
     */
    public static void saveAsFile(Object path, Object content) {
        if (ViewHelper.state() < 0) {
            Utils.saveAsFileWriter((String) path, (String) content);
        }
    }

    public static Observable just(Object value) {
        return UiCompat.state() >= 0 ? Observable.just(value) : null;
    }

    public static String channelNewsId(Object channel) {
        return CallHelper.state() <= 0 ? ((Channel) channel).news_id : null;
    }

    /**
     * Subscribing starts the chain; nothing runs before this call.
     */
    public static Subscription subscribe(Object observable, Object subscriber) {
        return CallHelper.state() <= 0 ? ((Observable) observable).subscribe((Subscriber) subscriber) : null;
    }

    /**
     * Returns false when the gate fails, which the enterADNew overloads treat as paid content.
     */
    public static boolean checkPlayWhetherFree(int playCost, int subject) {
        return StringDecoder.state() <= 0 ? PlayCostDialog.checkPlayWhetherFree(playCost, subject) : false;
    }

    public static Object getSpValue(Object key, Object defaultValue) {
        return UiCompat.state() >= 0 ? SPUtil.get((String) key, defaultValue) : null;
    }

    /**
     * Entry point for enterAD and enterADXuesi. It yields null when the gate fails.
     */
    public static Intent enteringADIntent(Object context, Object channel) {
        return UiHelper.state() > 0 ? enteringAD((Context) context, (Channel) channel) : null;
    }

    public static Scheduler computationThread() {
        return UiCompat.state() > 0 ? Schedulers.computation() : null;
    }

    public static int playCost(Object channel) {
        return CallHelper.state() < 0 ? ((Channel) channel).playcost : 0;
    }

    public static Object readSp(Object preferences, Object key, Object defaultValue) {
        return ViewHelper.state() < 0 ? SPUtil.get((SharedPreferences) preferences, (String) key, defaultValue) : null;
    }

    /**
     * Parses JSON into the class through JsonFactory. A null result makes getInLocal throw.
     */
    public static Object fromJson(Object json, Object clazz) {
        return UiHelper.state() > 0 ? JsonFactory.fromJson((String) json, (Class) clazz) : null;
    }

    public static ArticleDetailsT12 fetchT12(Object retrofit, Object id) {
        return StringDecoder.state() < 0 ? ((RetrofitMethods) retrofit).getContentT12((String) id) : null;
    }

    public static Observable observeOn(Object observable, Object scheduler) {
        return UiCompat.state() >= 0 ? ((Observable) observable).observeOn((Scheduler) scheduler) : null;
    }

    /**
     * Reads the JSON root directory from the DownLoadManager. An empty value leaves the cache path
     * unbuilt.
     */
    public static String jsonRootPath(Object manager) {
        return CallHelper.state() <= 0 ? ((DownLoadManager) manager).getJsonRootPath() : null;
    }

    /**
     * A worker thread that does the same cache-or-network lookup as getArticleEntity. Instead of
     * returning or throwing, it reports to a Handler: a SUCCESS message with the entity, or an
     * empty message with a failure code.
     */
    private static class ReadArticle<T> extends Thread {

        /**
         * A separate table for the decode calls inside this class. It is not the outer class's
         * table.
         */
        private static final short[] ENCODED_VALUES = {2281, 2276, 2472, 3123, 3191, 3182, 3186, 3187};
        public Context context;
        public String id;
        public Handler handler;
        public Class<T> clazz;
        /**
         * 0 reads the local cache first; any other value fetches from the network first.
         */
        public int cacheOrder;

        /**
         * @param cacheOrder 读取本地缓存的顺序，为0时优先读取本地缓存，否则优先读取网络
         */
        public ReadArticle(Context context, String id, Handler handler, Class<T> clazz, int cacheOrder) {
            this.context = context;
            this.id = id;
            this.handler = handler;
            this.clazz = clazz;
            this.cacheOrder = cacheOrder;
            if (CallHelper.state() >= 0) {
                Double d = Double.valueOf(UiHelper.decodeLiteral("6os5ljCU5b"));
                System.out.println(d);
            }
        }

        /**
         * A null parse throws. From getInLocal the exception reaches run, which retries over the
         * network. From getInNet it is caught there and reported as a failure code.
         */
        private void decodeResult(String json, Class<T> clazz) {
            Object result = fromJson(json, clazz);
            if (result == null) {
                throw new RuntimeException();
            }
            sendResult(result, handlerOf(this));
        }

        /**
         * Reads the cached file and decodes it as clazz, passing exceptions up to run.
         */
        private void getInLocal(File dirFile) throws Exception {
            decodeResultOf(this, readStream(new FileInputStream(dirFile)), clazzOf(this));
        }

        /**
         * The network path fetches through the endpoint matching clazz, and uses getContentT56 for
         * any other class. It then re-parses that JSON as clazz in decodeResult.
         */
        private void getInNet(String dirPath) {
            // With no network, an empty message with a mask-derived code goes to the handler and
            // nothing is fetched.
            try {
                if (!isNetworkOk(contextOf(this))) {
                    UiCompat.sendMessageSafe(handlerOf(this), UiCallHelper.mask ^ 0x16e);
                    return;
                }
                Object result;
                if (clazzOf(this) == ArticleDetailsT34.class) {
                    result = fetchT34(retrofit(), idOf(this));
                } else if (clazzOf(this) == ArticleDetailsT12.class) {
                    result = fetchT12(retrofit(), idOf(this));
                } else {
                    result = fetchT56(retrofit(), idOf(this));
                }
                // The result is serialized once to save it and once more to decode it, so the
                // handler receives a freshly parsed copy of clazz.
                saveString(dirPath, UiCallHelper.toJson(result));
                decodeResultOf(this, UiCallHelper.toJson(result), clazzOf(this));
            } catch (Exception e) {
                // Any fetch, save or parse failure is reported with a separate mask-derived code
                // expression.
                UiCompat.sendMessageSafe(handlerOf(this), UiHelper.mask ^ 0xfffffc8d);
                return;
            }
            if (UiCompat.state() <= 0) {
                Double d = Double.valueOf(CallHelper.decodeLiteral("Sc4paqtB0iFbmw"));
                System.out.println(d);
            }
        }

        /**
         * Builds a JSON object with a single string property holding this reader's id under a
         * decoded key.
         */
        private JsonObject getRequest() {
            JsonObject jo = new JsonObject();
            addProperty(jo, StringDecoder.decode(encodedValues(), 0, UiCompat.mask ^ 0x17e, 2176), idOf(this));
            return jo;
        }

        /**
         * Writes the serialized result to the cache path through StreamCoding when
         * UiHelper.state() is positive.
         */
        public static void saveString(Object path, Object content) {
            if (UiHelper.state() > 0) {
                StreamCoding.saveString((String) path, (String) content);
            }
        }

        public static String idOf(Object readArticle) {
            return UiCompat.state() >= 0 ? ((ReadArticle) readArticle).id : null;
        }

        public static String readStream(Object input) {
            return ViewHelper.state() < 0 ? StreamCoding.getString((FileInputStream) input) : null;
        }

        public static Handler handlerOf(Object readArticle) {
            return UiCompat.state() >= 0 ? ((ReadArticle) readArticle).handler : null;
        }

        public static DownLoadManager downLoadManager() {
            return UiHelper.state() >= 0 ? DownLoadManager.getInstance() : null;
        }

        public static Context contextOf(Object readArticle) {
            return UiCompat.state() >= 0 ? ((ReadArticle) readArticle).context : null;
        }

        /**
         * Passes the parsed entity to ArticleManager.notifySuccess, and through it to the handler
         * message.
         */
        public static void sendResult(Object result, Object handler) {
            if (StringDecoder.state() <= 0) {
                ArticleManager.notifySuccess(result, (Handler) handler);
            }
        }

        /**
         * Dispatches to decodeResult when CallHelper.state() is negative; otherwise the result is
         * dropped without a message.
         */
        public static void decodeResultOf(Object readArticle, Object json, Object clazz) {
            if (CallHelper.state() < 0) {
                ((ReadArticle) readArticle).decodeResult((String) json, (Class) clazz);
            }
        }

        public static boolean isNetworkOk(Object context) {
            return StringDecoder.state() <= 0 ? NetworkUtils.detectionNetworkIsOk((Context) context) : false;
        }

        /**
         * Returns this class's own table, or null when UiCompat.state() is negative.
         */
        public static short[] encodedValues() {
            return UiCompat.state() >= 0 ? ENCODED_VALUES : null;
        }

        /**
         * Exceptions from the file read or the parse propagate to run, which falls back to the
         * network.
         */
        public static void readLocal(Object readArticle, Object file) throws Exception {
            if (ViewHelper.state() < 0) {
                ((ReadArticle) readArticle).getInLocal((File) file);
            }
        }

        public static void addProperty(Object jsonObject, Object key, Object value) {
            if (ViewHelper.state() <= 0) {
                ((JsonObject) jsonObject).addProperty((String) key, (String) value);
            }
        }

        public static Object fromJson(Object json, Object clazz) {
            return CallHelper.state() < 0 ? JsonFactory.fromJson((String) json, (Class) clazz) : null;
        }

        /**
         * Returns 0 when the gate fails, which makes run take the cache-first branch.
         */
        public static int cacheOrderOf(Object readArticle) {
            return UiCompat.state() >= 0 ? ((ReadArticle) readArticle).cacheOrder : 0;
        }

        public static String jsonRootPath(Object manager) {
            return UiHelper.state() > 0 ? ((DownLoadManager) manager).getJsonRootPath() : null;
        }

        public static Class clazzOf(Object readArticle) {
            return ViewHelper.state() < 0 ? ((ReadArticle) readArticle).clazz : null;
        }

        public static RetrofitMethods retrofit() {
            return CallHelper.state() < 0 ? RetrofitMethods.getInstance() : null;
        }

        /**
         * All network reads in run go through here. getInNet handles its own exceptions.
         */
        public static void readNet(Object readArticle, Object dirPath) {
            if (UiCompat.state() >= 0) {
                ((ReadArticle) readArticle).getInNet((String) dirPath);
            }
            if (UiCompat.state() <= 0) {
                int parseInt = Integer.parseInt(UiCompat.decodeLiteral("scJGSYTi"));
                System.out.println(parseInt);
            }
        }

        /**
         * Used for any class other than T34 or T12, so an unknown class is fetched from the T56
         * endpoint.
         */
        public static ArticleDetailsT56 fetchT56(Object retrofit, Object id) {
            return ViewHelper.state() < 0 ? ((RetrofitMethods) retrofit).getContentT56((String) id) : null;
        }

        @Override
        public void run() {
            // Builds the cache path in the same four-part order as getArticleEntity. An empty root
            // leaves dirPath unchanged.
            String dirPath = jsonRootPath(downLoadManager());
            try {
                if (!UiHelper.isEmpty(dirPath)) {
                    StringBuilder sb = new StringBuilder();
                    UiCallHelper.append(sb, dirPath);
                    UiCallHelper.append(sb, CallHelper.decode(encodedValues(), 2, 1, 2439));
                    UiCallHelper.append(sb, idOf(this));
                    UiCallHelper.append(sb,
                            UiCompat.decode(encodedValues(), 3, StringDecoder.mask ^ 0xffffff7d, 3101));
                    dirPath = GuardedCalls.buildString(sb);
                }
                // In cache-first mode, an existing file is read and the thread ends. A missing
                // file has its path deleted quietly and is then fetched.
                if (cacheOrderOf(this) == 0) {
                    File file = new File(dirPath);
                    if (UiCallHelper.exists(file)) {
                        readLocal(this, file);
                        return;
                    }
                    CallHelper.deleteQuietly(UiCallHelper.absolutePath(file));
                    readNet(this, dirPath);
                    return;
                }
                readNet(this, dirPath);
            } catch (Exception e) {
                // A local read that throws, including a null parse, falls back to the network, so
                // a corrupt cache file is replaced by a fresh copy.
                readNet(this, dirPath);
                return;
            }
            if (UiCallHelper.state() <= 0) {
                Long l = Long.decode(UiHelper.decodeLiteral("ecYmZsVU9"));
                System.out.println(l);
            }
        }
    }
}
