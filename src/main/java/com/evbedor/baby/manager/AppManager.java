/*
 * Tracks live activities on one static stack, in the order they were added, and finishes them by
 * instance, by class or all at once. It also keeps a static list of players. Registered players
 * can be paused together, and each one is shut down and dropped individually.
 */
package com.evbedor.baby.manager;

import android.app.Activity;

import com.jcodeing.kmedia.APlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出；也登记页面上打开的播放器，统一暂停和关闭。
 * BaseActivity在onCreate里加入、在onDestroy里移除。
 */
public class AppManager {

    /**
     * Static, so every AppManager call works on the same stack. The newest activity is at the end.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final List<APlayer> players = new ArrayList<>();
    /**
     * Created on the first getAppManager call.
     */
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 获取栈中最上面的一个指定类的Activity，没有时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> cls) {
        // The search runs from the newest entry down and compares exact classes, so a subclass of
        // cls is not matched.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity(不结束它)
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时返回null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // A null activity is ignored. The activity leaves the stack first, and finish is called
        // only if it is not already finishing.
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        finishActivity(cls, null);
    }

    /**
     * 结束指定类名的所有Activity，except除外
     */
    public void finishActivity(Class<?> cls, Activity except) {
        // This iterates over a copy, because finishActivity removes entries from activityStack
        // during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls) && activity != except) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定类名的所有Activity，没有关闭动画
     */
    public void finishActivityNoAnim(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // A zero transition is set after finish so the closing screen leaves without an
                // animation.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 结束指定类名的所有Activity，filter(当前页面)除外
     */
    public void finishActivityFilter(Class<?> cls, Activity filter) {
        finishActivity(cls, filter);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        finishAllActivity(null);
    }

    /**
     * 结束除except以外的所有Activity
     */
    public void finishAllActivity(Activity except) {
        // A null except finishes every activity, which is how finishAllActivity() uses it.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != except) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 登记一个播放器，pause()会暂停它
     */
    public void addPlayer(APlayer player) {
        // Null players and players already in the list are skipped, so each player is paused at
        // most once per pause().
        if (player != null && !players.contains(player)) {
            players.add(player);
        }
    }

    /**
     * 关闭并注销播放器
     */
    public void shutdownPlayer(APlayer player) {
        if (player == null) {
            return;
        }
        // The player is unregistered before shutdown, so later pause() calls no longer touch it.
        players.remove(player);
        player.shutdown();
    }

    /**
     * 暂停所有登记的播放器
     */
    public void pause() {
        // A copy is iterated. Only players that report isPlaying are paused, and the others are
        // left alone.
        for (APlayer player : new ArrayList<>(players)) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }
}
