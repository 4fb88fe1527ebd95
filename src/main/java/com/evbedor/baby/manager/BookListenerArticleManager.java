/*
 * Loads article details from a per-article cache file or from the network, and offers an Rx
 * pipeline that turns JSON text into a T8 article entity. getArticleDetailsT8Book wraps the text
 * in an Observable, maps it through ArticleT34Mapper on the computation scheduler and delivers the
 * result on the caller's scheduler. getArticleEntity builds a cache path from the cache root and
 * phth, then either parses that file or calls getInNet. getInNet fetches the entity by class,
 * writes it back to the same path as JSON, and returns null on any failure. Each small static
 * helper makes one call behind a level check and returns null, or false, when the check fails.
 */
package com.evbedor.baby.manager;

import android.content.Context;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.entity.Content;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.StreamCoding;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.AppHelper;
import com.ly.model.GuardedCalls;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookListenerArticleManager {

    /**
     * Sets no state; it only prints a decoded number when the sign check holds.
     */
    public BookListenerArticleManager() {
        super();
        if (ViewHelper.sign() >= 0) {
            Long l = Long.valueOf(UiHelper.decodeLong("1dpp"));
            System.out.println(l);
        }
    }

    public static void getArticleDetailsT8Book(String phth, Subscriber<ArticleDetailsT34> sub, Scheduler sched) {
        Observable<String> src = justObservable(phth);
        Observable<ArticleDetailsT34> mapped = mapWith(src, new ArticleT34Mapper());
        // subscribeOn moves the mapping onto computation threads, and observeOn hands results to
        // sub on sched; either helper yields null when its level check fails.
        Observable<ArticleDetailsT34> scheduled = observeOn(subscribeOn(mapped, computationScheduler()), sched);
        subscribeWith(scheduled, sub);
    }

    // Maps the JSON text of a T8 article to its entity.
    private static class ArticleT34Mapper implements Func1 {

        {
            if (UiCompat.compatLevel() <= 0) {
                Float f = Float.valueOf(ViewHelper.decodeFloat("FtI7HvH6"));
                System.out.println(f);
            }
        }

        /**
         * Casts the receiver and argument for the typed call, and returns null instead when
         * AppHelper.ready() is negative.
         */
        public static ArticleDetailsT34 dispatch(Object object, Object arg1) {
            if (AppHelper.ready() >= 0) { return ((ArticleT34Mapper) object).call((String) arg1); } else { return null; }
        }

        /**
         * Parsing goes through GuardedCalls with the fixed argument 0.
         */
        public ArticleDetailsT34 call(String json) {
            return (ArticleDetailsT34) GuardedCalls.parseEntity(json, ArticleDetailsT34.class, 0);
        }

        /**
         * Observable.map calls this raw Func1 method, which casts the value to String and reaches
         * the typed call through dispatch.
         */
        @Override
        public Object call(Object arg0) {
            return dispatch(this, (String) arg0);
        }
    }

    // Reads the entity from the local cache when allowed and complete, otherwise loads it from the network.
    public static <T> T getArticleEntity(String phth, Class<T> cls, int flg) {
        // When the converted cache root is empty, no suffix is added and this value is used as the
        // file path unchanged.
        String localPath = UiCallHelper.toPath(ViewHelper.cacheRoot());
        boolean safeCall = true;
        Object result; try {
            if (!AppHelper.isEmpty(localPath)) {
                StringBuilder sb = new StringBuilder();
                // The path is root, a decoded piece, phth and a second decoded piece, so each phth
                // gets its own cache file.
                UiCallHelper.append(sb, localPath);
                UiCallHelper.append(sb, StringDecoder.decode(getEncodedChars(), 0, 1, 2985));
                UiCallHelper.append(sb, phth);
                UiCallHelper.append(sb, ViewHelper.decodeChars(getEncodedChars(), 1, GuardedCalls.bitMask ^ 0x2e8, 2435));
                localPath = GuardedCalls.buildString(sb);
            }
            // A nonzero flg skips the cache and always goes to the network, even when a cached
            // file exists.
            if (flg != 0) {
                result = getInNetChecked(phth, localPath, cls);
            } else {
                File cacheFile = new File(localPath);
                if (!UiCallHelper.fileExists(cacheFile)) {
                    // A missing cache file is also removed by path before the network load, which
                    // then rewrites the file.
                    UiHelper.deleteCachedFile(UiCallHelper.filePath(cacheFile));
                    result = getInNetChecked(phth, localPath, cls);
                } else {
                    result = getInLocalSafe(cacheFile, cls);

                    // A cached T8 article with a content lacking its time is reloaded.
                    if (result instanceof ArticleDetailsT34) {
                        // A null contents list clears safeCall, so the time check is skipped and
                        // the cached entity is kept.
                        if ((contentsOf((ArticleDetailsT34)result)) == null) { safeCall = false; }
                        // The first content with a null time triggers a single network reload, and
                        // the loop stops there.
                        if (safeCall && (GuardedCalls.sizeOf(contentsOf((ArticleDetailsT34)result))) > 0) {
                            Iterator iterator = UiHelper.iteratorOf(contentsOf((ArticleDetailsT34)result));
                            while (UiCompat.hasNextItem(iterator)) {
                                if (contentTime((Content) UiCompat.nextItem(iterator)) == null) {
                                    result = getInNetChecked(phth, localPath, cls);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception err) {
            // Any exception from building the path or from reading and parsing the cache falls
            // back to the network.
            result = getInNetChecked(phth, localPath, cls);
        }
        // A null result, from a failed network load or a failed level check, becomes a
        // RuntimeException with a decoded message.
        if (result == null) { throw new RuntimeException(UiHelper.decodeMessage(getEncodedChars(), 6, UiCompat.compatFlag ^ 0x161, 1756)); }
        return (T)result;
    }

    /**
     * Reads the whole file into a string and parses it as cls; a null parse throws, which sends
     * getArticleEntity to the network.
     */
    private static <T> T getInLocal(File f, Class<T> cls) throws Exception {
        FileInputStream reader = new FileInputStream(f);
        String body = readString(reader);
        Object parsed = fromJsonSafe(body, cls);
        if (parsed == null) { throw new RuntimeException(); }
        return (T) parsed;
    }

    private static <T> T getInNet(String phth, String localPath, Class<T> cls) {
        Object result = null;
        try {
            // An unusable network throws at once, and the catch below turns that into a null
            // return.
            if (!isNetworkOk(AppHelper.appContext())) {
                throw new RuntimeException(UiHelper.decodeMessage(getEncodedChars(), 35, UiCompat.compatFlag ^ 0x177, 1412));
            }

            // Only these three classes are fetched; for any other class the result stays null.
            if (cls == ArticleDetailsT34.class) {
                ArticleDetailsT34 t8Data = fetchT8(retrofitService(), phth);
                result = (T) t8Data;
            } else if (cls == ArticleDetailsT12.class) {
                ArticleDetailsT12 t12Data = fetchT12(retrofitService(), phth);
                result = (T) t12Data;
            } else if (cls == ArticleDetailsT56.class) {
                ArticleDetailsT56 t56Data = fetchT56(retrofitService(), phth);
                result = (T) t56Data;
            }

            // Saving the fetched entity as JSON at localPath lets later calls with flg 0 read it
            // from the cache.
            String serialized = toJsonSafe(result);
            saveStringSafe(localPath, serialized);
        } catch (Exception networkError) {
            // Any failure, including an error while saving, discards even a fetched entity, so
            // callers see null.
            result = null;
        }
        return (T) result;
    }
    /**
     * Each of these helpers is called from only the code above; a null return travels back to the
     * caller.
     */
    public static ArticleDetailsT56 fetchT56(Object service, Object phth) { if (StringDecoder.flag() < 0) { return ((RetrofitMethods)service).getContentT56((String)phth); } else { return null; } }
    public static Observable justObservable(Object phth) { if (ViewHelper.sign() <= 0) { return Observable.just(phth); } else { return null; } }
    public static RetrofitMethods retrofitService() { if (UiCompat.compatLevel() > 0) { return RetrofitMethods.getInstance(); } else { return null; } }
    public static String contentTime(Object o) { if (UiCompat.compatLevel() > 0) { return ((Content)o).time; } else { return null; } }
    public static Object fromJsonSafe(Object json, Object cls) { if (UiCompat.compatLevel() > 0) { return JsonFactory.fromJson((String)json, (Class)cls); } else { return null; } }

    /**
     * Throwables from getInLocal pass through rethrow unchanged, so checked exceptions reach
     * getArticleEntity's catch without being declared here.
     */
    public static Object getInLocalSafe(Object f, Object cls) { try { if (GuardedCalls.level() > 0) { return getInLocal((File)f, (Class)cls); } else { return null; } } catch (Throwable ex) { throw rethrow(ex); } }

    public static short[] getEncodedChars() { if (AppHelper.ready() >= 0) { return encodedChars; } else { return null; } }
    public static Observable subscribeOn(Object o, Object scheduler) { if (UiHelper.checkLevel() <= 0) { return ((Observable)o).subscribeOn((Scheduler)scheduler); } else { return null; } }
    public static ArticleDetailsT34 fetchT8(Object service, Object phth) { if (AppHelper.ready() >= 0) { return ((RetrofitMethods)service).getContentT8((String)phth); } else { return null; } }
    public static String toJsonSafe(Object result) { if (GuardedCalls.level() > 0) { return JsonFactory.toJson(result); } else { return null; } }
    /**
     * The write happens only when StringDecoder.flag() is negative; the decoded number is printed
     * independently under a separate check.
     */
    public static void saveStringSafe(Object localPath, Object serialized) {
        if (StringDecoder.flag() < 0) { StreamCoding.saveString((String)localPath,(String) serialized);  }
        if (ViewHelper.sign() >= 0) {
            long decodedNum = Long.parseLong(UiCallHelper.decodeNumber("on34aRsTc601TOlxNJTmwcDjb"));
            System.out.println(decodedNum);
        }
    }
    public static Observable mapWith(Object o, Object func) {
        if (GuardedCalls.level() >= 0) {
            return ((Observable)o).map((Func1)func);
        } else {
            return null;
        }
    }
    public static ArticleDetailsT12 fetchT12(Object service,Object phth) { if (UiHelper.checkLevel() <= 0) { return ((RetrofitMethods)service).getContentT12((String)phth); } else { return null; } }
    public static Subscription subscribeWith(Object o, Object subscriber) { if (UiCompat.compatLevel() > 0) { return ((Observable)o).subscribe((Subscriber)subscriber); } else { return null; } }
    public static ArrayList contentsOf(Object o) { if (GuardedCalls.level() >= 0) { return ((ArticleDetailsT34)o).contents; } else { return null; } }
    /**
     * Returns false unless ViewHelper.sign() is negative, and false makes getInNet give up without
     * a request.
     */
    public static boolean isNetworkOk(Object ctx) { if (ViewHelper.sign() < 0) { return NetworkUtils.detectionNetworkIsOk((Context)ctx); } else { return false; } }
    public static Observable observeOn(Object o, Object scheduler) { if (UiHelper.checkLevel() < 0) { return ((Observable)o).observeOn((Scheduler)scheduler); } else { return null; } }
    public static Scheduler computationScheduler() { if (UiCompat.compatLevel() >= 0) { return Schedulers.computation(); } else { return null; } }
    public static String readString(Object stream) { if (UiCompat.compatLevel() >= 0) { return StreamCoding.getString((FileInputStream)stream); } else { return null; } }
    /**
     * Returns null without any request when the compat level is not positive.
     */
    public static Object getInNetChecked(Object phth, Object localPath, Object cls) {
        if (UiCompat.compatLevel() > 0) {
            return getInNet((String)phth,(String) localPath,(Class) cls);
        } else {
            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared table that the decode calls read from offsets 0, 1, 6 and 35 for the path pieces and
     * error messages.
     */
    private static final short[] encodedChars = {2950, 2477, 2537, 2544, 2540, 2541, 18542, 1776, 26228, 22868, 18641, 22692,
            1750, 23251, 21811, 22310, 30060, 18522, 25078, 28985, 28760, -27854, -25020, 1750, -29397, -26863, 25452,
            25743, 23004, -29383, 25435, 31804, 25802, -29905, -30437, 31445, 31576, 19337, 23466, 23133, 1448, -29069,
            27972, 25185, 31445, 31576};
}
