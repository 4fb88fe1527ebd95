/*
 * Base activity for third-party sign-in through UMShareAPI, with two entry paths.
 * externalLogin(media) shows a toast and runs doOauthVerify with ShareBaseActivity$1, which then
 * requests the profile. externalLogin(media, listener) creates a fresh ExternalInfo and goes
 * straight to the profile request with ShareBaseActivity$2. On both paths the info is assembled in
 * the shared currentInfo field and ends in onOauthSuccess. The static helpers take Object, cast
 * it, and act only when a state() check passes.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.InfoHelper;
import com.evbedor.baby.dialog2.TextHelper;
import com.ly.model.GuardedCalls;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareBaseActivity extends BaseActivity {
	/**
	 * Info for the login in progress; replaced at the start of each login, filled by both
	 * callbacks and read through currentInfoOf.
	 */
	ExternalInfo currentInfo;

    /**
     * Receives the filled ExternalInfo once the profile request completes, before any
     * OauthSuccessListener is notified.
     */
    protected abstract void onOauthSuccess(ExternalInfo info);

    public ShareBaseActivity() {
		if (UiCallHelper.state() <= 0) {
            Long l = Long.valueOf(GuardedCalls.decode("ZEK3Z9QuPVoZAcRG68CjsvmLTExdJ"));
            System.out.println(l);
        }
	}

    /**
     * Field names map to JSON keys through Gson SerializedName. openType holds 5 for QQ, 6 for
     * Sina or 7 for WeChat, as set in ShareBaseActivity$2.
     */
    public static class ExternalInfo {
        @SerializedName("accesstoken")
        public String accessToken;
        @SerializedName("openid")
        public String openid;
        @SerializedName("unionid")
        public String unionId;
        @SerializedName("device_id")
        public String device_id;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("head")
        public String head;
        @SerializedName("opentype")
        public int openType;
        @SerializedName("flag")
        public int flag;
        @SerializedName("type")
        public int type;

        public ExternalInfo() {
            if (TextHelper.state() >= 0) {
                Double d = Double.valueOf(FlowGuard.decode("BHIMDjOetF2"));
                System.out.println(d);
            }
        }
    }

    public void externalLogin(SHARE_MEDIA media) {
        toast(this, TextHelper.decodeChars(getKeyTable(), 0, UiCallHelper.keyMask ^ 0x289, 1403));
        verifyOauth(shareApi(this), this, media, new ShareBaseActivity$1(this));
		if (GuardedCalls.state() <= 0) {
            Long l = Long.valueOf(UiCallHelper.decode("UuJEhtByVS0tjz"));
            System.out.println(l);
        }
    }

	private static final short[] keyTable = {28184, 21075, -29044, 26937, 26355, 25144, 1367, -29044, 32630, 20853};

    public void externalLogin(SHARE_MEDIA media, OauthSuccessListener listener) {
		// Created here because ShareBaseActivity$2 writes into currentInfo but never creates it.
		currentInfo = new ExternalInfo();
		startGetInfo(this, media, listener);
	}

	private void getInfo(SHARE_MEDIA media, OauthSuccessListener listener) {
		getPlatformInfo(shareApi(this), this, media, new ShareBaseActivity$2(this, listener));
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (GuardedCalls.state() <= 0) {
            Float f = Float.valueOf(UiCompat.decode("BA3Lz31otPND"));
            System.out.println(f);
        }
	}

    public interface OauthSuccessListener {
        /**
         * Called with no arguments, after the activity's own onOauthSuccess has received the info.
         */
        void onOauthSuccess();
	}

	/**
	 * getInfo runs only when UiCompat.state() is positive.
	 */
	public static void startGetInfo(Object activity, Object media, Object listener) {
		if (UiCompat.state() > 0) {
			((ShareBaseActivity) activity).getInfo((SHARE_MEDIA) media, (OauthSuccessListener) listener);
		}
	}

	/**
	 * Uses the activity as the Context for UMShareAPI.get; returns null when FlowGuard.state() is
	 * zero or positive.
	 */
	public static UMShareAPI shareApi(Object activity) {
		return FlowGuard.state() < 0 ? UMShareAPI.get((Context) activity) : null;
	}

	public static short[] getKeyTable() {
		return InfoHelper.state() < 0 ? keyTable : null;
	}

	public static void toast(Object activity, Object text) {
		if (FlowGuard.state() <= 0) {
			((ShareBaseActivity) activity).showToast((CharSequence) text);
		}
	}

	/**
	 * doOauthVerify runs only when GuardedCalls.state() is positive; the listener then receives
	 * the start, completion, error and cancel callbacks.
	 */
	public static void verifyOauth(Object shareApi, Object activity, Object media, Object listener) {
		if (GuardedCalls.state() > 0) {
			((UMShareAPI) shareApi).doOauthVerify((Activity) activity, (SHARE_MEDIA) media, (UMAuthListener) listener);
		}
		if (UiCallHelper.state() <= 0) {
			double parseDouble = Double.parseDouble(InfoHelper.decode("l0GYxBxlBCFjZ28tWWmARJyDBXq"));
			System.out.println(parseDouble);
		}
	}

	/**
	 * Returns the activity's currentInfo only when InfoHelper.state() is negative, otherwise null.
	 */
	public static ExternalInfo currentInfoOf(Object activity) {
		return InfoHelper.state() < 0 ? ((ShareBaseActivity) activity).currentInfo : null;
	}

	public static void getPlatformInfo(Object shareApi, Object activity, Object media, Object listener) {
		if (FlowGuard.state() <= 0) {
			((UMShareAPI) shareApi).getPlatformInfo((Activity) activity, (SHARE_MEDIA) media, (UMAuthListener) listener);
		}
	}
}
