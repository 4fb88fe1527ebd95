/*
 * Runs the app's self-update flow from the static update() entry point. It keeps one agent and
 * asks RetrofitMethods.updateApp for the latest release, passing an UpdateAgent$1 subscriber that
 * calls back into showUpdateDialog. The dialog's positive button (UpdateAgent$2) leads to
 * downloadApk, which builds a file path containing the version code. It then queues the download
 * on the agent's own DownloadService with a NotifyListener. NotifyListener draws a progress
 * notification and forwards each event to mDownLoadListener, which installs the file on success.
 * Most steps go through a static helper that acts only when a checkState guard passes, and
 * otherwise returns null, 0 or false or skips the call.
 */
package com.evbedor.baby.manager;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.AppInstallUtils;
import com.evbedor.download.DownloadListener;
import com.evbedor.download.DownloadService;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.AppHelper;
import com.ly.model.GuardedCalls;

public class UpdateAgent {

    /**
     * Agent created lazily by update(); its downloadService is what lets showUpdateDialog detect a
     * download already in progress.
     */
    private static UpdateAgent instance;

    /**
     * Encoded values decoded in downloadApk, read from indexes 0, 11 and 15, into the two path
     * pieces and the download title.
     */
    private static final short[] encodedTable = {2349, 2409, 2407, 2409, 2407, 2397, 2400, 2403, 2400, 2427, 2397, 880, 831,
            814, 821, 2925, 2940, 2940, 2912, 2917, 2927, 2925, 2936, 2917, 2915, 2914, 2851, 2915, 2927, 2936, 2921,
            2936, 2849, 2943, 2936, 2942, 2921, 2925, 2913};

    /**
     * Queue created with level 1 when the agent is constructed; hasTask in showUpdateDialog and
     * executeDownload both use this same instance.
     */
    final private DownloadService downloadService = newDownloadService(1);

    // Access for the separate listener classes
    static void accessDownloadApk(UpdateAgent agent, String url, int version) {
        // Forwards to runDownloadApk, whose guard decides whether downloadApk actually runs.
        runDownloadApk(agent, url, version);
    }

    static void accessShowUpdateDialog(UpdateAgent agent, UpdateEntity updateEntity) {
        runShowUpdateDialog(agent, updateEntity);
    }

    private UpdateAgent() {
        if (UiCompat.checkState() <= 0) System.out.println(Float.valueOf(UiCompat.decode("ZomPp4AVPku9c")));
    }

    /** 检查更新 */
    private void checkUpdate() {
        // The subscriber holds this agent, so a result that passes its version check can open the
        // dialog here.
        updateApp(getRetrofitInstance(), new UpdateAgent$1(this));
    }

    /** 下载安装包 */
    private void downloadApk(String url, int version) {
        Activity activity = AppHelper.toActivity(UiCallHelper.getContext());
        // The download directory is derived from the storage root returned by AppHelper.
        String directory = GuardedCalls.toPath(ViewHelper.getDirectory(AppHelper.getStorageRoot()));
        DownloadService downloadService = getDownloadService(UpdateAgent.this);
        // The target path is the directory, a decoded segment, the version code and a second
        // decoded segment. For version 20703 the number sits between the two segments, so each
        // version gets its own file name.
        StringBuilder builder = new StringBuilder();
        UiCallHelper.append(builder, directory);
        UiCallHelper.append(builder, ViewHelper.decodeShorts(getEncodedTable(), 0, UiCompat.mask ^ 0x177, 2306));
        GuardedCalls.appendInt(builder, version);
        UiCallHelper.append(builder, ViewHelper.decodeShorts(getEncodedTable(), 11, UiCallHelper.key ^ 0x287, 862));
        String filepath = GuardedCalls.asString(builder);
        // NotifyListener shows progress and passes every event on to mDownLoadListener, which
        // installs the file when the download succeeds.
        NotifyListener notifyListener = new NotifyListener(activity, getDownloadListener(UpdateAgent.this));
        int layoutKey = GuardedCalls.layoutKey;
        // Passes true for autoInstall and a request code derived from GuardedCalls.layoutKey; the
        // title is decoded from index 15 of the table.
        executeDownload(downloadService, url, filepath, UiHelper.getDefaultText(), notifyListener,
                GuardedCalls.decodeShorts(getEncodedTable(), 15, UiCompat.mask ^ 0x164, 2828), true,
                layoutKey ^ 0x2ee);

    }


    /*************************************************************************************************/

    private DownloadListener mDownLoadListener = new DownloadListener() {
        {
            if (UiCallHelper.checkState() <= 0) System.out.println(Long.decode(AppHelper.decode("krYJHD7")));
        }

        // Calls AppInstallUtils.installApp only when StringDecoder.checkState() is at most 0.
        public static void installApp(Object context, Object path) {
            if (StringDecoder.checkState() <= 0) AppInstallUtils.installApp((Context) context, (String) path);
        }

        // The total size is not kept here; NotifyListener stores its own copy for the progress
        // percentage.
        @Override public void setDownAllSize(long downLoadAllSize) {
            if (ViewHelper.checkState() >= 0) System.out.println(Long.decode(UiHelper.decode("ylYfQ9pWxhcip2tdHFx")));
        }

        // Left empty because progress is drawn by NotifyListener, not by this listener.
        @Override public void setDownloadedSize(long downLoadedSize) {
        }

        // The install step receives the tag argument, not path, as the file to install.
        @Override public void success(String path, String tag) {
            installApp(UiCallHelper.getContext(), tag);
        }

        // Failures are only logged; the notification is removed separately by
        // NotifyListener.failed.
        @Override public void failed(String tag, Exception ex) {
            AppHelper.logException(ex);
        }
    };

    private void showUpdateDialog(final UpdateEntity updateEntity) {
        // Returns early when the queue already holds a task for this URL, so a second check during
        // a download neither shows the dialog nor starts another download.
        boolean isDowning = checkHasTask(getDownloadService(UpdateAgent.this), UiHelper.getDownloadUrl(updateEntity));
        if (isDowning) return;

        Activity activity = AppHelper.toActivity(UiCallHelper.getContext());
        // No dialog is built for an activity that is finishing.
        boolean activityNotFinished = !UiHelper.isFinishing(activity);
        if (activityNotFinished) {
            AlertDialog dialog = buildDialog(new AlertDialog(activity));
            applyTitle(dialog, UiCallHelper.getTitle(updateEntity));
            applyMsg(dialog, UiCallHelper.getMessage(updateEntity));
            int mustUpdate = UiCompat.getMustUpdate(updateEntity);
            String buttonText = UiHelper.getDefaultText();
            // A negative button with no listener is added only when getMustUpdate returns 0. Any
            // other value, for example 1, leaves the positive button as the only choice.
            if (mustUpdate == 0) {
                applyNegativeButton(dialog, buttonText, null);
            }
            // Every dialog gets false for setCancelable, whether or not the update is mandatory.
            applyCancelable(dialog, false);
            // The positive listener captures this agent and the entity, so its click downloads
            // exactly the version shown.
            showDialog(applyPositiveButton(dialog, buttonText, new UpdateAgent$2(this, updateEntity)));
        }

    }

    /*************************************************************************************************/

    public static class NotifyListener implements DownloadListener {

        /**
         * Encoded values read from index 0 for the system service name, and from indexes 12 and 16
         * for the progress text pieces.
         */
        private static final short[] encodedTable = {1950, 1951, 1924, 1945, 1942, 1945, 1939, 1937, 1924, 1945,
                1951, 1950, 2983, 2988, 2992, 3044, 2839};

        /**
         * Created lazily in initNotify; it stays null until the first progress or success event.
         */
        private Notification notifycation;

        private Context context;

        /**
         * Also null until initNotify; setDownloadedSize and success use this null check to trigger
         * initialization.
         */
        private NotificationManager manager;

        private int notifyId;
        // 上次infyUI更新时间
        private long prenotifyTime = AppHelper.getCurrentTime();
        // 通知栏更新频率(1秒钟更新一次)
        private long intervalTime = 1000L;
        // 下载的全部内容大小
        private long downLoadAllSize ;
        //监听器
        private DownloadListener listener;


        /**
         * Stores the context for initNotify and the listener that every event is forwarded to; no
         * notification exists yet.
         */
        public NotifyListener(Context context, DownloadListener listener) {
            this.context = context;
            this.listener = listener;
            if (ViewHelper.checkState() >= 0) System.out.println(Integer.parseInt(ViewHelper.decode("D5O")));
        }

        /**
         * Builds the notification once: it fetches the NotificationManager, sets the icon, ticker
         * text and a RemoteViews content view, picks an id, then posts it. Any exception is
         * logged, leaving whatever fields were assigned before it.
         */
        private void initNotify(Context context) {
            try {
                manager = (NotificationManager) ViewHelper.getSystemService(context,
                        UiCallHelper.decodeShorts(getEncodedTable(), 0, UiHelper.key ^ 0xfffffe52, 2032));
                // 初始化
                notifycation = new Notification();

                // The icon value is derived by XOR with StringDecoder.xorKey and kept in icon for
                // setIcon below.
                int icon = notifycation.icon = 0x80f0ff7d ^ StringDecoder.xorKey;
                Notification notification = getNotification(NotifyListener.this);
                int seed = resolveResId(ViewHelper.getResourceSeed());
                // Bitwise select: each bit comes from 0x80edf6ed where seed has a 1 and from
                // 0x7f120912 where seed has a 0. With seed 0 the result is 0x7f120912.
                int mixedSeed = 0x7f120912 & ~seed | 0x80edf6ed & seed;
                int otherSeed = resolveResId(UiCallHelper.getResourceSeed());
                // The expression equals mixedSeed XOR otherSeed; for example 0b1100 and 0b1010
                // give 0b0110. The result is the id handed to getTickerText.
                notification.tickerText = UiCompat.getTickerText(context, mixedSeed & ~otherSeed | ~mixedSeed & otherSeed);

                getNotification(NotifyListener.this).contentView = new RemoteViews(GuardedCalls.getPackageName(context),
                        0x7f0d079a ^ GuardedCalls.layoutKey);

                // The id is the current time modulo 100087, so 0 to 100086 for a non-negative
                // time, plus an offset from UiCompat.mask. A time of 200180 gives 6 plus the
                // offset.
                notifyId = (int) (AppHelper.getCurrentTime() % 100087L) + (UiCompat.mask ^ 0x6ac);

                AppHelper.setIcon(UiCompat.getContentView(getNotification(NotifyListener.this)), 0x7f0a0116 ^ ViewHelper.idKey, icon);
                // Later notify calls reuse this id, so they replace this notification rather than
                // adding new ones.
                UiCompat.notify(getManager(this), getNotifyId(this), getNotification(NotifyListener.this));
            } catch (Exception e) {
                AppHelper.logException(e);
            }

        }

        @Override public void setDownAllSize(long downLoadAllSize) {
            // The total is stored before forwarding. setDownloadedSize divides by it, so this call
            // needs to arrive before progress events for the percentage to mean anything.
            this.downLoadAllSize = downLoadAllSize;
            DownloadListener listener = getListener(this);
            if (listener != null) {
                callSetDownAllSize(listener, downLoadAllSize);
            }
        }

        @Override public void setDownloadedSize(long downLoadedSize) {
            // The first progress event creates the notification, so it only appears once data
            // starts arriving.
            if (getManager(this) == null) {
                callInitNotify(this, getContext(this));
            }
            DownloadListener listener = getListener(this);
            // Forwarding happens on every call; only the notification redraw below is throttled.
            if (listener != null) {
                callSetDownloadedSize(listener, downLoadedSize);
            }
            // The two 17L terms cancel, leaving the time since the last redraw compared with
            // intervalTime. With the last redraw at 5000 ms and now at 6200 ms, 1200 > 1000, so it
            // redraws.
            if (AppHelper.getCurrentTime() + 17L - getPrenotifyTime(this) - 17L > getIntervalTime(this)) {
                // 100 times the downloaded bytes over the total passed through UiHelper.normalize
                // and UiCallHelper.nonZero; 512 of 2048 bytes gives 25.
                float progress = 100L * downLoadedSize / UiCallHelper.nonZero(UiHelper.normalize(getDownLoadAllSize(this)));
                RemoteViews contentView = UiCompat.getContentView(getNotification(NotifyListener.this));
                StringBuilder text = new StringBuilder();
                Float boxedProgress = UiHelper.toFloat(progress);
                // The text is a percentage formatted with the pattern from index 12, followed by
                // the piece decoded from index 16.
                UiCallHelper.append(text, UiHelper.format(UiCompat.decodeShorts(getEncodedTable(), 12,
                        UiCompat.mask ^ 0x178, 2946), new Object[]{boxedProgress}));
                UiCallHelper.append(text, StringDecoder.decodeShorts(getEncodedTable(), 16, 1, 2866));
                String info = GuardedCalls.asString(text);
                GuardedCalls.setText(contentView, 0x7f0a0114 ^ ViewHelper.idKey, info);
                RemoteViews contentView1 = UiCompat.getContentView(getNotification(NotifyListener.this));
                int layoutKey = GuardedCalls.layoutKey;
                // The float percentage is cast to int for the progress bar, so 25.9 would show as
                // 25.
                ViewHelper.setProgress(contentView1, 0x80f5fd78 ^ AppHelper.progressKey, layoutKey ^ 0x289, (int) progress, false);
                UiCompat.notify(getManager(this), getNotifyId(this), getNotification(NotifyListener.this));
                // Reset only after a redraw, so the interval counts from the last posted
                // notification, not from the last event.
                prenotifyTime = AppHelper.getCurrentTime();
            }
        }

        @Override public void success(String path, String tag) {
            // Forwards first, so the install in mDownLoadListener starts before the notification
            // is removed.
            DownloadListener listener = getListener(this);
            if (listener != null) {
                callSuccess(listener, path, tag);
            }
            // Initializes here only so that there is a manager to cancel on when no progress event
            // ever arrived.
            if (getManager(this) == null) {
                callInitNotify(this, getContext(this));
            }
            UiCallHelper.cancel(getManager(this), getNotifyId(this));
        }

        @Override public void failed(String tag, Exception ex) {
            // Forwards the failure, then removes the notification; any exception from the cancel
            // is logged, not rethrown.
            DownloadListener listener = getListener(this);
            if (listener != null) {
                callFailed(listener, tag, ex);
            }

            try {
                UiCallHelper.cancel(getManager(this), getNotifyId(this));
            } catch (Exception e) {
                AppHelper.logException(e);
                if (UiCompat.checkState() <= 0) System.out.println(Long.decode(UiCompat.decode("bDH7xFKc7zUECTAoYu4d")));
            }
        }

        /**
         * Each static accessor below reads its field only when its checkState guard passes, and
         * otherwise returns 0, 0L or null; the call helpers likewise skip the call.
         */
        public static int getNotifyId(Object notifyListener) {
            if (AppHelper.checkState() >= 0) return ((NotifyListener) notifyListener).notifyId;
            return 0;
        }

        public static long getIntervalTime(Object notifyListener) {
            if (ViewHelper.checkState() <= 0) return ((NotifyListener) notifyListener).intervalTime;
            return 0L;
        }

        public static void callFailed(Object listener, Object tag, Object ex) {
            if (UiHelper.checkState() < 0) ((DownloadListener) listener).failed((String) tag, (Exception) ex);
            if (GuardedCalls.checkState() <= 0) System.out.println(Float.valueOf(StringDecoder.decode("fChWxHxGkXYJ9uaosmPoj")));
        }

        public static void callInitNotify(Object notifyListener, Object context) {
            if (ViewHelper.checkState() < 0) ((NotifyListener) notifyListener).initNotify((Context) context);
            if (GuardedCalls.checkState() <= 0) System.out.println(Long.parseLong(UiCallHelper.decode("DfvNYvf3RrU")));
        }

        public static short[] getEncodedTable() {
            if (AppHelper.checkState() > 0) return encodedTable;
            return null;
        }

        public static DownloadListener getListener(Object notifyListener) {
            if (UiHelper.checkState() <= 0) return ((NotifyListener) notifyListener).listener;
            return null;
        }

        public static Context getContext(Object notifyListener) {
            if (StringDecoder.checkState() < 0) return ((NotifyListener) notifyListener).context;
            return null;
        }

        public static void callSetDownAllSize(Object listener, long downLoadAllSize) {
            if (UiHelper.checkState() <= 0) ((DownloadListener) listener).setDownAllSize(downLoadAllSize);
        }

        public static void callSuccess(Object listener, Object path, Object tag) {
            if (GuardedCalls.checkState() > 0) ((DownloadListener) listener).success((String) path, (String) tag);
            if (UiCallHelper.checkState() <= 0) System.out.println(Double.parseDouble(ViewHelper.decode("7s54vnjEEYbj6D")));
        }

        public static Notification getNotification(Object notifyListener) {
            if (UiCompat.checkState() >= 0) return ((NotifyListener) notifyListener).notifycation;
            return null;
        }

        public static void callSetDownloadedSize(Object listener, long downLoadedSize) {
            if (UiCompat.checkState() >= 0) ((DownloadListener) listener).setDownloadedSize(downLoadedSize);
        }

        public static long getPrenotifyTime(Object notifyListener) {
            if (ViewHelper.checkState() <= 0) return ((NotifyListener) notifyListener).prenotifyTime;
            return 0L;
        }

        public static NotificationManager getManager(Object notifyListener) {
            if (UiCompat.checkState() > 0) return ((NotifyListener) notifyListener).manager;
            return null;
        }

        /**
         * Converts a seed object to int through UiCompat.toInt, or returns 0 when the guard fails.
         */
        public static int resolveResId(Object value) {
            if (UiHelper.checkState() <= 0) return UiCompat.toInt(value);
            return 0;
        }

        public static long getDownLoadAllSize(Object notifyListener) {
            if (UiHelper.checkState() <= 0) return ((NotifyListener) notifyListener).downLoadAllSize;
            return 0L;
        }
    }

    public static class UpdateEntity {

        /* *message */
        @SerializedName("message")
        public String message;
        /* *title */
        @SerializedName("title")
        public String title;
        /* *versionName */
        @SerializedName("versionName")
        public String versionName;

        /* *isMustUpdate */
        @SerializedName("isMustUpdate")
        public int isMustUpdate;

        /* *version */
        @SerializedName("version")
        public int version;
        /* *downloadUrl */
        @SerializedName("downloadUrl")
        public String downloadUrl;

        /**
         * Gson fills these fields from the update response by the serialized names above; a
         * missing isMustUpdate or version stays 0, and missing strings stay null.
         */
        public UpdateEntity() {
            if (ViewHelper.checkState() >= 0) System.out.println(Integer.parseInt(UiHelper.decode("4HtE")));
        }
    }


    /*************************************************************************************************/

    public static void update() {
        // Creates the agent only when getInstance reports none; every call to update() still
        // starts a new network check.
        if (getInstance() == null) instance = new UpdateAgent();
        runCheckUpdate(getInstance());
    }
    
    /**
     * Gives NotifyListener the installing listener that belongs to this agent.
     */
    public static DownloadListener getDownloadListener(Object targetObject) {
        if (UiCompat.checkState() >= 0) return ((UpdateAgent) targetObject).mDownLoadListener;
        return null;
    }
    
    /**
     * runShowUpdateDialog, runCheckUpdate and runDownloadApk are the static routes that update()
     * and the listener classes use to reach the private methods.
     */
    public static void runShowUpdateDialog(Object targetObject, Object l) {
        if (StringDecoder.checkState() <= 0) ((UpdateAgent) targetObject).showUpdateDialog(((UpdateEntity) l));
    }
    
    public static void runCheckUpdate(Object targetObject) {
        if (GuardedCalls.checkState() >= 0) ((UpdateAgent) targetObject).checkUpdate();
    }
    
    public static void runDownloadApk(Object targetObject, Object url, int version) {
        if (GuardedCalls.checkState() > 0)((UpdateAgent) targetObject).downloadApk(((String) url), version);
        if (ViewHelper.checkState() >= 0) System.out.println(Integer.decode(StringDecoder.decode("dp8QKM6p0LdFKU82Ansnveo")));
    }
    
    /**
     * The dialog setters return the AlertDialog so calls can be chained, or null when the guard
     * fails.
     */
    public static AlertDialog applyNegativeButton(Object object, Object text, Object click) {
        if (GuardedCalls.checkState() >= 0) return ((AlertDialog) object).setNegativeButton(((String) text), ((View.OnClickListener) click));
        return null;
    }
    
    public static AlertDialog applyPositiveButton(Object object, Object text, Object click) {
        if (ViewHelper.checkState() <= 0)return ((AlertDialog) object).setPositiveButton(((String) text), ((View.OnClickListener) click));
        return null;
    }
    
    public static DownloadService newDownloadService(int level) {
        // Called from the field initializer with level 1, so each agent owns one queue.
        if (AppHelper.checkState() >= 0)  return DownloadService.newDownLoadQueue(level);
        return null;
    }
    
    public static AlertDialog applyTitle(Object object, Object sequence) {
        if (AppHelper.checkState() >= 0) return ((AlertDialog) object).setTitle( ((String) sequence));
        return null;    
    }
    
    public static void executeDownload(Object targetObject, Object fileUrl, Object fileLenth, Object packageVersion, Object listener, Object title, boolean autoInstall, int requestCode) {
        // Arguments go in order to executeAdvanceDownloadTask: URL, file path, the default text,
        // listener, title, auto-install flag and request code.
        if (StringDecoder.checkState() < 0) ((DownloadService) targetObject).executeAdvanceDownloadTask(((String) fileUrl), (String) fileLenth, (String) packageVersion, (DownloadListener) listener, (String) title, autoInstall, requestCode);
    }
    
    public static UpdateAgent getInstance() {
        if (UiCompat.checkState() > 0) return instance;
        return null;
    }
    
    public static boolean checkHasTask(Object targetObject, Object fileUrl) {
        // Returns false when the guard fails, so showUpdateDialog then carries on as if no
        // download were running.
        if (StringDecoder.checkState() <= 0) return ((DownloadService) targetObject).hasTask(((String) fileUrl));
        return false;
    }
    
    public static AlertDialog buildDialog(Object targetObject) {
        if (StringDecoder.checkState() < 0) return ((AlertDialog) targetObject).builder();
        return null;
    }
    
    public static AlertDialog applyMsg(Object value, Object  message) {
        if (UiCompat.checkState() > 0)  return ((AlertDialog) value).setMsg(((CharSequence) message) );
        return null;
    }
    
    public static void showDialog(Object dialog) {
        if (UiCompat.checkState() >= 0) ((AlertDialog) dialog).show();
        if (UiCompat.checkState() <= 0) System.out.println(Double.valueOf(StringDecoder.decode("RrHjuUU7TtoysCycPDH4Sxb")));
    }
    
    public static AlertDialog applyCancelable(Object object, boolean cancelable) {
        if (UiHelper.checkState() <= 0)  return ((AlertDialog) object).setCancelable(cancelable);
        return null;
    }
    
    public static RetrofitMethods getRetrofitInstance() {
        if (GuardedCalls.checkState() >= 0) return RetrofitMethods.getInstance();
        return null;
    }
    
    public static short[] getEncodedTable() {
        if (UiHelper.checkState() < 0) return encodedTable;
        return null;
    }
    
    public static DownloadService getDownloadService(Object targetObject) {
        if (StringDecoder.checkState() < 0) return ((UpdateAgent) targetObject).downloadService;
        return null;
    }
    
    public static void updateApp(Object methods, Object subscriber) {
        // Hands the subscriber to RetrofitMethods; its onNext then receives the UpdateEntity from
        // the response.
        if (UiHelper.checkState() < 0)((RetrofitMethods) methods).updateApp(((SimpleSubscriber) subscriber));
    }

}
