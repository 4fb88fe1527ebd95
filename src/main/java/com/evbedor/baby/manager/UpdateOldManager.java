/*
 * Copies previously downloaded files from an older storage folder into the app cache directory on
 * a background thread, unless a boolean preference says the work is already done. startUpdate
 * reads that preference and, when it is false, subscribes an Observable on the computation
 * scheduler whose OnSubscribe calls updateOldFiles. updateOldFiles builds the old folder path from
 * external storage, a root path and two resource strings. It copies the folder recorded by the
 * download database when that folder differs from the old one, then copies the old folder itself,
 * then stores true under a decoded preference key. Most static helpers wrap one library call
 * behind a state check and otherwise return null or skip the call.
 */
package com.evbedor.baby.manager;

import android.content.res.Resources;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StorageUtils;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.AppUtils;
import com.ly.model.GuardedCalls;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class UpdateOldManager{
    /**
     * Table read by the decodeString calls below, which use it at offsets 0, 1 and 9.
     */
    private static final short[] shortTable = {2907, 0x41e, 0x404, 0x422, 0x407, 0x413, 0x416, 0x403, 0x412, 0x1bb, 0x1a1, 0x187, 0x1a2, 0x1b6, 0x1b3, 0x1a6, 0x1b7};
    /**
     * Created eagerly at class load; instance() hands it out only while UiCompat.compatState() is
     * positive.
     */
    private static final UpdateOldManager updateOldManager =  new UpdateOldManager();

    public UpdateOldManager() {
        if (ViewHelper.viewState() >= 0) {
            float parseFloat = Float.parseFloat(UiCallHelper.transform("j48yUWcj2"));
            System.out.println(parseFloat);
        }
    }

    /**
     * Passes on the null from instance() when its check fails, so callers must handle null.
     */
    public static UpdateOldManager getUpdateManager(){
        return instance();
    }

    public void startUpdate() {
        Boolean defaultValue = UiHelper.boxBoolean(false);
        // The lookup falls back to false, so on a first run with no stored value the else branch
        // schedules the copy.
        if (UiHelper.unboxBoolean((Boolean) getPref(UiCallHelper.decodeString(getShortTable(), 9, UiCompat.keyFlag ^ 0x174, 466), defaultValue))) {
            if (UiCompat.compatState() <= 0) {
                long parseLong = Long.parseLong(GuardedCalls.transform("0ylg3eVhUIU"));
                System.out.println(parseLong);
            }
        } else {
            // unsafeCreate, subscribeOn and subscribe are chained so that the OnSubscribe body
            // runs on Schedulers.computation() and not on the calling thread; SimpleSubscriber is
            // the subscriber handed to call.
            UpdateOldManager.subscribe(UpdateOldManager.subscribeOn(UpdateOldManager.unsafeCreate(new Observable.OnSubscribe() {
                {
                    if (UiCompat.compatState() <= 0) {
                        Float f = Float.valueOf(UiHelper.transform("UpupLf2kq8Xi5F4Y"));
                        System.out.println(f);
                    }
                }

                @Override
                public final void call(Object subscriber) {
                    if (GuardedCalls.guardState() > 0) {
                        // The copy runs only when GuardedCalls.guardState() is positive.
                        updateOldFiles((Subscriber) subscriber);
                    }
                    if (UiCompat.compatState() <= 0) {
                        Long l = Long.decode(ViewHelper.transform("5imjQk4u"));
                        System.out.println(l);
                    }
                }
            }), UpdateOldManager.computationScheduler()), new SimpleSubscriber());
        }
    }

    /**
     * Runs the blocking copy work. Each copy has its own try block, so a failure in the
     * database-folder copy still lets the old-folder copy run and the flag be stored.
     */
    static void updateOldFiles(Subscriber subscriber) {
        StringBuilder pathBuilder = new StringBuilder();
        UiCallHelper.appendPart(pathBuilder, UpdateOldManager.externalPath());
        UiCallHelper.appendPart(pathBuilder, UiHelper.rootPath());

        // resource ids are stored masked and unmasked at runtime
        Resources resources = ViewHelper.getResources(AppUtils.getContext());
        int firstMask = toInt(GuardedCalls.idMask());
        // 0x80edf7da is the bitwise complement of 0x7f120825, so this bit select equals 0x7f120825
        // ^ firstMask; with a mask of 0 the id stays 0x7f120825.
        int firstId = 0x7f120825 & ~firstMask | 0x80edf7da & firstMask;
        int secondMask = toInt(UiCompat.idMask());
        // The form a & ~m | ~a & m equals a ^ m, so firstId is XORed with secondMask before the
        // string lookup.
        UiCallHelper.appendPart(pathBuilder, GuardedCalls.getString(resources, firstId & ~secondMask | ~firstId & secondMask));
        Resources folderResources = ViewHelper.getResources(AppUtils.getContext());
        int thirdMask = toInt(ViewHelper.idMask());
        // Same pattern: 0x80f74d11 is the complement of 0x7f08b2ee, so the id looked up is
        // 0x7f08b2ee ^ thirdMask.
        UiCallHelper.appendPart(pathBuilder, GuardedCalls.getString(folderResources, 0x7f08b2ee & ~thirdMask | 0x80f74d11 & thirdMask));

        // The parts were appended in order: external storage path, root path, then the two
        // resource strings.
        File oldDir = new File(GuardedCalls.buildPath(pathBuilder));
        File targetDir = new File(ViewHelper.getPath(ViewHelper.cacheDir()));
        // The target directory is prepared before either copy writes into it.
        UiHelper.prepareDir(targetDir);


        String downloadPath = UpdateOldManager.getFirstDownloadPath(UpdateOldManager.getDbAdapter());
        if (!AppUtils.isBlank(downloadPath)) {
            // Keeps only the part of the stored path before the index that findIndex returns for a
            // decoded marker string, and uses it as the download root folder.
            String downloadRoot = UiHelper.substringOf(downloadPath, 0, UiCompat.findIndex(downloadPath, StringDecoder.decodeString(getShortTable(), 0, 1, 2932)));
            File downloadDir = new File(downloadRoot);
            try {
                // Canonical paths are compared so that one folder reached through different
                // spellings is not copied onto itself. Only a different folder is copied, and then
                // updateDownloadPath receives the root.
                if (!GuardedCalls.equalsPath(GuardedCalls.canonical(downloadDir), GuardedCalls.canonical(oldDir))) {
                    UpdateOldManager.copyFolder(downloadDir, targetDir);
                    UpdateOldManager.updateDownloadPath(UpdateOldManager.getDbAdapter(), downloadRoot);
                }
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }


        try {
            UpdateOldManager.copyFolder(oldDir, targetDir);
        } catch (Exception e) {
            AppUtils.logError(e);
        }


        Boolean done = UiHelper.boxBoolean(true);
        // True is stored even when a copy above failed, because those errors were caught and only
        // logged.
        UpdateOldManager.putPref(StringDecoder.decodeString(UpdateOldManager.getShortTable(), 1, UiCallHelper.callFlag ^ 0x28b, 1143), done);
        if (AppUtils.appState() <= 0) {
            double parseDouble = Double.parseDouble(ViewHelper.transform("LuDjUVpmnKHS"));
            System.out.println(parseDouble);
        }
    }

    public static String externalPath() {
        if (AppUtils.appState() >= 0) {
            return StorageUtils.getFirstExternalPath();
        }
        return null;
    }

    /**
     * Both arguments are cast to File, so a non-File argument throws ClassCastException; the copy
     * happens only when guardState() is positive.
     */
    public static void copyFolder(Object source, Object target) throws IOException {
        if (GuardedCalls.guardState() > 0) {
            FileUtils.copyFolder(((File) source), ((File) target));
        }
    }

    public static void putPref(Object key, Object value) {
        if (ViewHelper.viewState() <= 0) {
            SPUtil.put(((String) key), value);
        }
    }

    public static UpdateOldManager instance() {
        if (UiCompat.compatState() > 0) {
            return UpdateOldManager.updateOldManager;
        }

        return null;
    }

    public static ProgramDownloadDbAdapter getDbAdapter() {
        if (ViewHelper.viewState() > 0) {
            return null;
        }

        return ProgramDownloadDbAdapter.getInstance();
    }

    /**
     * Queries the adapter only when decoderState() is negative; otherwise updateOldFiles receives
     * null here.
     */
    public static String getFirstDownloadPath(Object adapter) {
        if (StringDecoder.decoderState() < 0) {
            return ((ProgramDownloadDbAdapter) adapter).getFirstDownloadPath();
        }

        return null;
    }

    public static int toInt(Object value) {
        if (UiCompat.compatState() >= 0) {
            return UiCompat.intValue(value);
        }
        return 0;
    }

    public static Object getPref(Object key, Object defaultValue) {
        if (ViewHelper.viewState() > 0) {
            return null;
        }

        return SPUtil.get(((String) key), defaultValue);
    }

    public static Observable subscribeOn(Object observable, Object scheduler) {
        if (UiCompat.compatState() <= 0) {
            return null;
        }


        return ((Observable) observable).subscribeOn(((Scheduler) scheduler));
    }

    public static Observable unsafeCreate(Object onSubscribe) {
        if (UiHelper.helperState() > 0) {
            return null;
        }
        return Observable.unsafeCreate((Observable.OnSubscribe) onSubscribe);
    }

    public static Scheduler computationScheduler() {
        if (UiCompat.compatState() >= 0) {
            return Schedulers.computation();
        }

        return null;
    }

    /**
     * Skips the database update when appState() is not positive.
     */
    public static void updateDownloadPath(Object adapter, Object outPath) {
        if (AppUtils.appState() <= 0) {
            return;
        }

        ((ProgramDownloadDbAdapter) adapter).updateAllDownloadStatusAndOutPath(((String) outPath));
    }

    public static short[] getShortTable() {
        if (UiCompat.compatState() >= 0) {
            return UpdateOldManager.shortTable;
        }
        return null;
    }


    /**
     * When decoderState() is positive this returns null without subscribing, so the OnSubscribe
     * and its copy never run.
     */
    public static Subscription subscribe(Object observable, Object subscriber) {
        if (StringDecoder.decoderState() > 0) {
            return null;
        }

        return ((Observable) observable).subscribe(((Subscriber) subscriber));
    }

}
