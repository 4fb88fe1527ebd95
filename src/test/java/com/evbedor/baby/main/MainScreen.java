package com.evbedor.baby.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The main screen in tests, and the user's taps on its Compose pages (the build has no Compose
 * test library, so a tap runs the click action of the node showing the text).
 */
public final class MainScreen {

    private MainScreen() {
    }

    public static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * MainActivity, then the page of its home tab at this position of the indicator (英语, 语文,
     * 数学, 专题课), opened by a tap as a user does; returns that page, whose host is the
     * MainActivity.
     */
    public static <T extends Fragment> T homePage(int tab, Class<T> page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChineseHome.settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlHome.getId());
        Pager2SlidingTabStrip indicator = home.requireView().findViewById(R.id.indicator);
        indicator.getTabsContainer().getChildAt(tab).performClick();
        ChineseHome.settle();
        for (Fragment one : home.getChildFragmentManager().getFragments()) {
            if (page.isInstance(one)) return page.cast(one);
        }
        throw new AssertionError("no " + page.getSimpleName() + " on the home tab");
    }

    /**
     * Starts a screen as ActivityController.setup() does, but shows its window without idling the
     * main looper to the end (screens with endless animations never get there). Wait for what it
     * shows with shows()/until(): their steps are short, and each frame of an animation costs.
     */
    public static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return start(Robolectric.buildActivity(screen, intent));
    }

    /** As start(screen, intent), for a screen the test closes itself (controller.pause().stop().destroy()). */
    public static <T extends android.app.Activity> T start(ActivityController<T> screen) {
        T activity = screen.create().start().resume().get();
        try {
            Field decor = android.app.Activity.class.getDeclaredField("mDecor");
            decor.setAccessible(true);
            decor.set(activity, activity.getWindow().getDecorView());
            Method makeVisible = android.app.Activity.class.getDeclaredMethod("makeVisible");
            makeVisible.setAccessible(true);
            makeVisible.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return activity;
    }

    /**
     * Closes the screens as the back key does, the last one first (finish() alone leaves them
     * running under Robolectric), lets Compose's dispatcher (one per JVM) run what they scheduled
     * before the next test's looper starts, and stops the app's player. Null screens are skipped.
     */
    public static void close(ActivityController<?>... screens) {
        for (int i = screens.length - 1; i >= 0; i--) if (screens[i] != null) screens[i].pause().stop().destroy();
        settle();
        BaseApplication.getInstance().player.stopAndRelease();
    }

    /**
     * Points a FilePathManager folder field at a test's folder: the app names those folders through
     * hidden ids (README "Hidden ids and strings"). Returns the field's value before.
     */
    public static String prefill(String field, String folder) throws ReflectiveOperationException {
        Field path = FilePathManager.class.getDeclaredField(field);
        path.setAccessible(true);
        String before = (String) path.get(FilePathManager.getInstance());
        path.set(FilePathManager.getInstance(), folder);
        return before;
    }

    /**
     * Turns animations off as a device's developer options do (animator duration scale 0), before
     * the screens are built: Compose then ends its endless animations (a refresh indicator, a gift
     * swing) at once. Left running, each frame they ask for moves Robolectric's clock on by a frame
     * and runs at once, so the main looper never runs dry and even idleFor() never returns.
     */
    public static void stillAnimations() {
        android.provider.Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    /** Lets the stand-in's answers and the main thread's timers run (bounded: some pages animate). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the main thread in short steps until the condition holds (the stand-in answers on
     * another thread, slower on a busy machine); at most about 15 s.
     */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the main thread's tasks one by one until the condition holds. While a question's timer
     * animates, each frame moves the fake clock on by itself, so a wait by time (idle, idleFor)
     * would run every frame to the timer's end before the test could answer.
     */
    public static void stepUntil(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            if (main.getNextScheduledTaskTime().isZero()) {
                try {
                    Thread.sleep(5);   // the stand-in's answer is on its way
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else {
                main.runOneTask();
            }
        }
    }

    /** Taps the clickable Compose node under root that shows this text; returns the screen it starts. */
    public static Intent tap(android.app.Activity activity, View root, String text) {
        SemanticsNode[] found = new SemanticsNode[1];
        until(() -> (found[0] = clickable(root, text)) != null);
        SemanticsNode node = found[0];
        assertNotNull("nothing to tap showing " + text + "; shown: " + shown(root), node);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the clickable Compose node drawn lowest, then farthest right (a bar's last icon, which shows no text). */
    public static Intent tapLastIcon(android.app.Activity activity, View root) {
        SemanticsNode last = null;
        for (SemanticsNode one : nodes(root, true)) {
            if (!one.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            androidx.compose.ui.geometry.Rect b = one.getBoundsInRoot();
            if (last == null || b.getBottom() > last.getBoundsInRoot().getBottom()
                    || b.getBottom() == last.getBoundsInRoot().getBottom() && b.getRight() >= last.getBoundsInRoot().getRight()) last = one;
        }
        assertNotNull("nothing to tap; shown: " + shown(root), last);
        last.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen the intent opens has a manifest entry (a device refuses to start one without). */
    public static void assertDeclared(Intent intent) {
        assertNotNull(intent.getComponent().getShortClassName() + " has a manifest entry",
                BaseApplication.getInstance().getPackageManager().resolveActivity(intent, 0));
    }

    /** Whether a Compose node under root shows this text (once the page has had time to load). */
    public static boolean shows(View root, String text) {
        return until(() -> {
            for (SemanticsNode one : nodes(root, false)) {
                if (texts(one).contains(text)) return true;
            }
            return false;
        });
    }

    /** What the Compose roots under root show (for failure messages). */
    public static String shown(View root) {
        List<String> all = new ArrayList<>();
        for (SemanticsNode one : nodes(root, false)) all.addAll(texts(one));
        return composeRoots(root, new ArrayList<>()).size() + " roots, " + nodes(root, false).size() + " nodes " + all;
    }

    private static SemanticsNode clickable(View root, String text) {
        for (SemanticsNode one : nodes(root, true)) {
            if (one.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(one).contains(text)) return one;
        }
        return null;
    }

    /** The text view under root showing this text (null if none). */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(s.getText());
            }
        }
        return texts;
    }

    private static List<SemanticsNode> nodes(View root, boolean merged) {
        List<SemanticsNode> all = new ArrayList<>();
        for (ViewRootForTest compose : composeRoots(root, new ArrayList<>())) {
            // What a frame's draw pass does on a device (Robolectric draws no frames), as the
            // Compose test library does before it reads the nodes.
            compose.measureAndLayoutForTest();
            SemanticsNode top = merged ? compose.getSemanticsOwner().getRootSemanticsNode()
                    : compose.getSemanticsOwner().getUnmergedRootSemanticsNode();
            walk(top, all);
        }
        return all;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> all) {
        all.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, all);
    }

    private static List<ViewRootForTest> composeRoots(View view, List<ViewRootForTest> found) {
        if (view instanceof ViewRootForTest) found.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) composeRoots(group.getChildAt(i), found);
        }
        return found;
    }
}
