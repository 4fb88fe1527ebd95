/*
 * Walks a view tree and reports each visible control a user could not properly see or tap, as one
 * line per problem. walk visits the visible views and notes whether a scrolling container lies
 * above the current one. isControl picks clickable views, text views with text, and images with a
 * drawable. check tests size, clipping, tap reachability, empty content and text contrast. reached
 * tests a tap by wrapping the touch listeners of the view and its descendants, sending a down and
 * a cancel event through root, and then restoring the listeners.
 */
package com.evbedor.baby;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * What a person sees of a screen: each shown control (a view that takes a tap, a text with words,
 * an image) that is 0 px, off the screen or clipped, that a tap on its middle does not reach while
 * it is enabled, that shows nothing, or whose words are in the colour behind them.
 */
public final class ScreenCheck {

    private ScreenCheck() {
    }

    /** The faults under root (a window's decor view), one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // root travels unchanged so reached can dispatch its test tap from the top of the tree;
        // the walk starts outside any scroller.
        walk(root, root, false, faults);
        return faults;
    }

    private static void walk(View root, View view, boolean scrolled, List<String> faults) {
        // A hidden or fully transparent view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        // A control is checked before its children, and the children of a control are still
        // walked.
        if (isControl(view)) check(root, view, scrolled, faults);
        // Views whose class is in an androidx.compose package are checked themselves but not
        // walked into.
        if (!(view instanceof ViewGroup) || view.getClass().getName().startsWith("androidx.compose.")) return;
        // Once any scroller is passed, scrolled stays true for the whole subtree, which turns off
        // the size, clipping and reach checks for views that may sit off screen until scrolled.
        boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView || view instanceof RecyclerView
                || view instanceof ViewPager || view instanceof ViewPager2 || view instanceof SwipeRefreshLayout;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) walk(root, group.getChildAt(i), scrolls, faults);
    }

    private static boolean isControl(View view) {
        if (view.isClickable()) return true;
        // A text view that is not clickable counts only when it has text, so an empty label is
        // ignored.
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        String name = name(view);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, and otherwise
        // fills shown with the visible part.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)) {
            // Inside a scroller this goes unreported; either way the later checks are skipped.
            if (!scrolled) faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px or hidden by its parents");
            return;
        }
        // For example, a 200x80 view with only 200x50 visible is reported as cut.
        if (!scrolled && (shown.width() < view.getWidth() || shown.height() < view.getHeight())) {
            faults.add(name + " is cut to " + shown.toShortString() + " of " + view.getWidth() + "x" + view.getHeight());
        }
        // The tap lands at the centre of the visible part, not of the whole view.
        if (view.isClickable() && view.isEnabled() && !scrolled && !reached(root, view, shown.centerX(), shown.centerY())) {
            faults.add(name + " is covered: a tap on its middle does not reach it");
        }
        // Checked even inside scrollers and on disabled views.
        if (view.isClickable() && showsNothing(view)) faults.add(name + " takes a tap but shows nothing");
        Integer behind = view instanceof TextView && ((TextView) view).getText().length() > 0 ? behind(view) : null;
        if (behind != null) {
            int text = ((TextView) view).getCurrentTextColor();
            // Sum of the per-channel RGB differences, ignoring alpha; e.g. #333333 text on #222222
            // differs by 17 per channel, 51 in total, which is under 60 and is reported.
            if (Math.abs(Color.red(text) - Color.red(behind)) + Math.abs(Color.green(text) - Color.green(behind))
                    + Math.abs(Color.blue(text) - Color.blue(behind)) < 60) {
                faults.add(name + " has words in the colour behind them");
            }
        }
    }

    private static boolean showsNothing(View view) {
        // Any background counts as showing something, even a fully transparent colour.
        if (view.getBackground() != null) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable one : text.getCompoundDrawablesRelative()) if (one != null) return false;
            // An empty text view shows nothing only when its hint is empty or null too.
            return text.getText().length() == 0 && (text.getHint() == null || text.getHint().length() == 0);
        }
        // A clickable view that is neither text nor image and has no background is not reported.
        return view instanceof ImageView && ((ImageView) view).getDrawable() == null;
    }

    /**
     * The colour of the nearest background under the view (white, the theme's window, if none);
     * null where that background is a picture or shape, whose colour this can't tell.
     */
    private static Integer behind(View view) {
        // Climbs from the view itself through its parents; the top view's parent is not a View,
        // which ends the loop.
        for (View one = view; one != null; one = one.getParent() instanceof View ? (View) one.getParent() : null) {
            Drawable background = one.getBackground();
            if (background instanceof ColorDrawable) {
                // A colour with alpha 200 or less is treated as see-through, so the search
                // continues upward; e.g. alpha 128 is passed over.
                if (Color.alpha(((ColorDrawable) background).getColor()) > 200) return ((ColorDrawable) background).getColor();
            } else if (background != null) {
                // A non-colour background, such as a gradient or bitmap, ends the search with an
                // unknown colour.
                return null;
            }
        }
        return Color.WHITE;
    }

    /** Whether a touch put down on this point of the window reaches the view or a view inside it. */
    private static boolean reached(View root, View view, int x, int y) {
        // Parallel lists, so each view's original listener is put back by matching index.
        List<View> marked = new ArrayList<>();
        List<View.OnTouchListener> before = new ArrayList<>();
        // A one-element array lets the lambda in mark set the flag, since a lambda cannot assign a
        // captured local.
        boolean[] reached = new boolean[1];
        mark(view, marked, before, reached);
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // The position is x, y minus root's on-screen position; e.g. a centre at (300, 500) with
        // root at (0, 0) stays (300, 500).
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0);
        // The cancel follows the down, so no view is left holding a press.
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x - at[0], y - at[1], 0);
        // Any view that consumes the down before it reaches a marked view keeps the flag false.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(cancel);
        down.recycle();
        cancel.recycle();
        // Restores every original listener, including null where a view had none.
        for (int i = 0; i < marked.size(); i++) marked.get(i).setOnTouchListener(before.get(i));
        return reached[0];
    }

    /** Notes a touch on the view or a view inside it, handing it on to the listener each had. */
    private static void mark(View view, List<View> marked, List<View.OnTouchListener> before, boolean[] reached) {
        View.OnTouchListener had = touchListener(view);
        // The wrapper returns the original listener's answer, so a view without one still gets its
        // normal onTouchEvent handling.
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return had != null && had.onTouch(v, event);
        });
        marked.add(view);
        before.add(had);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are marked too, so a tap landing on a child inside the view counts as
            // reaching it.
            for (int i = 0; i < group.getChildCount(); i++) mark(group.getChildAt(i), marked, before, reached);
        }
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            // View offers no getter for its touch listener, so it is read by reflection from the
            // private mListenerInfo object.
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            // A view that never had a listener set has no ListenerInfo, which means no touch
            // listener.
            if (listeners == null) return null;
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            // A missing field stops the check with an error instead of letting it give a wrong
            // answer.
            throw new AssertionError(e);
        }
    }

    private static String name(View view) {
        String id = "";
        try {
            // An id with no resource entry, such as one from View.generateViewId, throws and falls
            // back to the bare number.
            if (view.getId() != View.NO_ID) id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        // For example, a Button with id ok and text Save is named Button#ok "Save".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
