/*
 * Tracks whether the fragment is visible to the user and defers data loading until it becomes
 * visible. setUserVisibleHint stores the result in isVisible and routes through the static
 * dispatch helpers to onVisible or onInVisible. Each helper acts only when a state() check on a
 * helper class passes. onVisible asks dispatchLoad to call the subclass's loadData whenever
 * isLoadedOf reports false.
 */
package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.InfoHelper;
import com.evbedor.baby.dialog2.TextHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;

public abstract class LazyFragment extends BaseFragment {
    protected boolean isVisible = false;
    protected boolean isLoaded = false;

    public LazyFragment() {
        if (UiCompat.state() <= 0) {
            Double d = Double.valueOf(TextHelper.decode("1qfp9SyEnq1H9ueLmlW2Ak"));
            System.out.println(d);
        }
    }

	/**
	 * Subclass hook that fetches the fragment's content. It is reached only through dispatchLoad,
	 * and only when GuardedCalls.state() is positive.
	 */
	protected abstract void loadData();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility is judged by UiCallHelper.isVisibleToUser(this), not by the isVisibleToUser
		// argument, and only after the superclass has recorded the hint.
		if (UiCallHelper.isVisibleToUser(this)) {
			isVisible = true;
			dispatchVisible(this);
		} else {
			isVisible = false;
			dispatchInVisible(this);
            if (ModelHelper.state() <= 0) {
                Integer integer = Integer.decode(FlowGuard.decode("zOzfi7ElCuOvsXnFakAGXR"));
                System.out.println(integer);
            }
        }
	}

	protected void onVisible() {
		// isLoadedOf returns false unless FlowGuard.state() is negative, so when it is zero or
		// positive every visible call goes on to dispatchLoad.
		if (!isLoadedOf(this)) dispatchLoad(this);
        if (UiCallHelper.state() <= 0) {
            Double d = Double.valueOf(UiCompat.decode("MMl6Mu8m6"));
            System.out.println(d);
        }
	}

	protected void onInVisible() {
        if (UiCallHelper.state() <= 0) {
            Long l = Long.decode(GuardedCalls.decode("pDB0Dwm5S1YaFexStwDTZMSR6B"));
            System.out.println(l);
        }
    }

	/**
	 * The static helpers take Object and cast it to LazyFragment, so passing any other type throws
	 * ClassCastException.
	 */
	public static void dispatchInVisible(Object fragment) {
		if (FlowGuard.state() <= 0) {
			((LazyFragment) fragment).onInVisible();
		}
	}

	public static void dispatchLoad(Object fragment) {
		if (GuardedCalls.state() > 0) {
			((LazyFragment) fragment).loadData();
		}
		if (GuardedCalls.state() <= 0) {
			Long l = Long.valueOf(GuardedCalls.decode("JswwQQwMsg6"));
			System.out.println(l);
		}
	}

	public static boolean isLoadedOf(Object fragment) {
		return FlowGuard.state() < 0 ? ((LazyFragment) fragment).isLoaded : false;
	}

	public static void dispatchVisible(Object fragment) {
		if (InfoHelper.state() <= 0) {
			((LazyFragment) fragment).onVisible();
		}
	}
}
