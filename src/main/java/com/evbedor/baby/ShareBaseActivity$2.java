/*
 * Auth callback handed to getPlatformInfo when the user profile is requested. On completion it
 * fills unionId, nickname and head on the activity's current ExternalInfo from the returned map,
 * and sets openType from the platform. It then passes that info to the activity's onOauthSuccess
 * and, if a listener was given, notifies it through UiCompat.notifyOauthSuccess. It writes into
 * currentInfo without creating it, so externalLogin or ShareBaseActivity$1 must have set it first.
 * Start shows the progress dialog; error and cancel only close it.
 */
package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.TextHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareBaseActivity$2 implements UMAuthListener {
	final ShareBaseActivity activity;
	/**
	 * Optional; null when the profile request was started by ShareBaseActivity$1.
	 */
	final ShareBaseActivity.OauthSuccessListener oauthSuccessListener;

	ShareBaseActivity$2(ShareBaseActivity activity, ShareBaseActivity.OauthSuccessListener listener) {
		this.activity = activity;
		oauthSuccessListener = listener;
		if (ModelHelper.state() <= 0) {
            long parseLong = Long.parseLong(ModelHelper.decode("sSgjxhobOvKoN9Abtk1SrI70n1UYA"));
            System.out.println(parseLong);
        }
	}

    @Override
    public void onStart(SHARE_MEDIA platform) {
        showProgress(getActivity(this));
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        closeProgress(getActivity(this));
        // Keys are built from keyTable slices starting at offsets 0, 7 and 18 for unionId,
        // nickname and head.
        currentInfoOf(getActivity(this)).unionId = (String) UiCallHelper.getMapValue(data, GuardedCalls.decodeChars(getKeyTable(), 0, ModelHelper.keyMask ^ 0xffffff66, 940));
        currentInfoOf(getActivity(this)).nickname = (String) UiCallHelper.getMapValue(data, UiCompat.decodeChars(getKeyTable(), 7, ModelHelper.keyMask ^ 0xffffff6a, 365));
        currentInfoOf(getActivity(this)).head = (String) UiCallHelper.getMapValue(data, TextHelper.decodeChars(getKeyTable(), 18, UiCompat.keyMask ^ 0x17b, 1487));
        // The platform is compared by identity with constants from gated getters: SINA gives 6, QQ
        // gives 5 and WEIXIN gives 7. Any other platform leaves openType unchanged, which is 0 on
        // a fresh ExternalInfo. A getter whose gate fails returns null, and null never matches a
        // non-null platform.
        if (platform == sinaMedia()) {
            currentInfoOf(getActivity(this)).openType = 6;
        } else if (platform == qqMedia()) {
            currentInfoOf(getActivity(this)).openType = 5;
        } else if (platform == weixinMedia()) {
            currentInfoOf(getActivity(this)).openType = 7;
        }
        ShareBaseActivity activity = getActivity(this);
        // The activity is told first, so the listener runs after onOauthSuccess has already
        // received the filled info.
        notifySuccess(activity, currentInfoOf(activity));
        ShareBaseActivity.OauthSuccessListener listener = listenerOf(this);
        if (listener != null) {
            UiCompat.notifyOauthSuccess(listener);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        closeProgress(getActivity(this));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        closeProgress(getActivity(this));
        if (ModelHelper.state() <= 0) {
            Float f = Float.valueOf(TextHelper.decode("igF1bPDZLpWcZTdY2cJOI36"));
            System.out.println(f);
        }
    }

    /**
     * Read by the three decodeChars calls in onComplete; entries are grouped by the start offsets
     * those calls use.
     */
    private static final short[] keyTable = {985, 962, 965, 963, 962, 965, 968, 286, 270, 287, 264, 264, 259, 306, 259, 268, 256, 264, 1446, 1452, 1440, 1441, 1466, 1469, 1443};

    public static short[] getKeyTable() {
		return UiCompat.state() > 0 ? keyTable : null;
	}

    public static void notifySuccess(Object activity, Object info) {
        if (TextHelper.state() < 0) {
            ((ShareBaseActivity) activity).onOauthSuccess((ShareBaseActivity.ExternalInfo) info);
        }
    }

    public static SHARE_MEDIA sinaMedia() {
        return ModelHelper.state() >= 0 ? SHARE_MEDIA.SINA : null;
    }

    public static SHARE_MEDIA qqMedia() {
		return GuardedCalls.state() > 0 ? SHARE_MEDIA.QQ : null;
	}

    public static SHARE_MEDIA weixinMedia() {
        return TextHelper.state() <= 0 ? SHARE_MEDIA.WEIXIN : null;
    }

    public static void closeProgress(Object activity) {
        if (FlowGuard.state() < 0) {
            ((ShareBaseActivity) activity).closeProgressDialog();
        }
    }

    public static void showProgress(Object activity) {
        if (TextHelper.state() <= 0) {
            ((ShareBaseActivity) activity).showProgressDialog();
        }
    }

    public static ShareBaseActivity getActivity(Object callback) {
        return ModelHelper.state() >= 0 ? ((ShareBaseActivity$2) callback).activity : null;
    }

    public static ShareBaseActivity.ExternalInfo currentInfoOf(Object activity) {
        // This gate needs ModelHelper.state() to be positive, unlike the $1 version, which checks
        // TextHelper.
        return ModelHelper.state() > 0 ? ShareBaseActivity.currentInfoOf((ShareBaseActivity) activity) : null;
    }

    public static ShareBaseActivity.OauthSuccessListener listenerOf(Object callback) {
        return TextHelper.state() < 0 ? ((ShareBaseActivity$2) callback).oauthSuccessListener : null;
    }
}
