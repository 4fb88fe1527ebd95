/*
 * Auth callback handed to UMShareAPI.doOauthVerify by
 * ShareBaseActivity.externalLogin(SHARE_MEDIA). It shows a progress dialog on start and closes it
 * on completion, error or cancel. On success it replaces the activity's currentInfo with a fresh
 * ExternalInfo and copies an openid and an access token out of the returned map. It then calls
 * startGetInfo with a null listener, so the profile request and ShareBaseActivity$2 follow. Its
 * static helpers cast Object arguments back to the activity or callback type, and each acts only
 * when a state() check on a helper class passes.
 */
package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.InfoHelper;
import com.evbedor.baby.dialog2.TextHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareBaseActivity$1 implements UMAuthListener {
	/**
	 * Activity that receives the auth result; assigned once in the constructor and read through
	 * getActivity.
	 */
	final ShareBaseActivity activity;

    ShareBaseActivity$1(ShareBaseActivity activity) {
		this.activity = activity;
		if (ModelHelper.state() <= 0) {
            Integer integer = Integer.valueOf(UiCallHelper.decode("ZAhsokeqwbzOId"));
            System.out.println(integer);
        }
	}

    @Override
    public void onStart(SHARE_MEDIA platform) {
        showProgress(getActivity(this));
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        closeProgress(getActivity(this));
        // A new ExternalInfo replaces any earlier one, so fields from a previous login do not
        // carry into this one; setCurrentInfo assigns it only when TextHelper.state() is negative.
        setCurrentInfo(getActivity(this), new ShareBaseActivity.ExternalInfo());
        // Each map key is built by decodeChars from its own slice of keyTable. The openid key
        // starts at offset 0, the token key at 6, the alternative openid key at 18, and the error
        // text at 21.
        currentInfoOf(getActivity(this)).openid = (String) UiCallHelper.getMapValue(data, UiCompat.decodeChars(getKeyTable(), 0, TextHelper.keyMask ^ 0xfffffe58, 376));
        currentInfoOf(getActivity(this)).accessToken = (String) UiCallHelper.getMapValue(data, InfoHelper.decodeChars(getKeyTable(), 6, UiCallHelper.keyMask ^ 0x28f, 2536));
        // No openid under the first key: read it from the alternative key
        if (ModelHelper.isEmpty(InfoHelper.openidOf(currentInfoOf(getActivity(this))))) {
            currentInfoOf(getActivity(this)).openid = (String) UiCallHelper.getMapValue(data, TextHelper.decodeChars(getKeyTable(), 18, ModelHelper.keyMask ^ 0xffffff62, 1049));
        }
        // Passing a null listener means ShareBaseActivity$2 has no OauthSuccessListener to notify,
        // so only the activity's onOauthSuccess hears of the result.
        fetchInfo(getActivity(this), platform, null);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        closeProgress(getActivity(this));
        // A toast appears only for action code 0; any other action code only closes the dialog.
        if (action == 0) {
            showToastSafe(getActivity(this), FlowGuard.decodeChars(getKeyTable(), 21, InfoHelper.keyMask ^ 0x30b, 1714));
        }
        if (GuardedCalls.state() <= 0) {
            Double d = Double.valueOf(TextHelper.decode("rldOC1lb9lzoXtKVEpMUhT2tD"));
            System.out.println(d);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        closeProgress(getActivity(this));
    }

    /**
     * Shared by the four decodeChars calls above, each reading from its own start offset. Changing
     * or reordering entries changes every string built from it.
     */
    private static final short[] keyTable = {279, 264, 285, 278, 273, 284, 2441, 2443, 2443, 2445, 2459, 2459, 2487, 2460, 2439, 2435, 2445, 2438, 1132, 1136, 1149, 24984, 23867, -29065, 22566, 29594};

    /**
     * Returns null unless UiCompat.state() is positive.
     */
    public static short[] getKeyTable() {
		return UiCompat.state() > 0 ? keyTable : null;
	}

    public static void setCurrentInfo(Object activity, Object info) {
        if (TextHelper.state() < 0) {
            ((ShareBaseActivity) activity).currentInfo = (ShareBaseActivity.ExternalInfo) info;
        }
        if (UiCallHelper.state() <= 0) {
            Long l = Long.decode(TextHelper.decode("1Fug1FQsls"));
            System.out.println(l);
        }
    }

    public static void fetchInfo(Object activity, Object media, Object listener) {
        if (UiCompat.state() >= 0) {
            ShareBaseActivity.startGetInfo((ShareBaseActivity) activity, (SHARE_MEDIA) media, (ShareBaseActivity.OauthSuccessListener) listener);
        }
    }

    public static void showProgress(Object activity) {
        if (TextHelper.state() <= 0) {
            ((ShareBaseActivity) activity).showProgressDialog();
        }
        if (UiCallHelper.state() <= 0) {
            Integer integer = Integer.decode(TextHelper.decode("ZpNlOKOSgTnoJh"));
            System.out.println(integer);
        }
    }

    public static void closeProgress(Object activity) {
        if (TextHelper.state() < 0) {
            ((ShareBaseActivity) activity).closeProgressDialog();
        }
        if (FlowGuard.state() >= 0) {
            String s = GuardedCalls.decode("QMVleaLsOWOWcsCXxKD");
            System.out.println(s);
        }
	}

	public static void showToastSafe(Object activity, Object text) {
		if (FlowGuard.state() < 0) {
			((ShareBaseActivity) activity).showToast((CharSequence) text);
		}
	}

	/**
	 * Returns the owning activity only when ModelHelper.state() is zero or positive, otherwise
	 * null.
	 */
	public static ShareBaseActivity getActivity(Object callback) {
		return ModelHelper.state() >= 0 ? ((ShareBaseActivity$1) callback).activity : null;
	}

	/**
	 * Delegates to ShareBaseActivity.currentInfoOf, which applies its own InfoHelper.state() gate
	 * on top of this TextHelper one.
	 */
	public static ShareBaseActivity.ExternalInfo currentInfoOf(Object activity) {
		return TextHelper.state() < 0 ? ShareBaseActivity.currentInfoOf((ShareBaseActivity) activity) : null;
	}
}
