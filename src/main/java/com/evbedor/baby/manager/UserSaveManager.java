/*
 * Stores a user's info through UserConfig and, when the user's key can be encrypted, passes the
 * uid and the encrypted key to RetrofitMethods.restLoginInfo. saveInfo saves locally first and
 * then encrypts UserInfo.key with Aes.desEncrypt, using a decoded second argument and
 * UiHelper.getKey(). The login call is made only if that result is not blank. The lazily created
 * singleton and each static helper act only when a state check allows it and otherwise return null
 * or do nothing.
 */
package com.evbedor.baby.manager;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.AppUtils;
import com.ly.model.GuardedCalls;

public class UserSaveManager {
    /**
     * Set on the first getInstance call and read back through getInstanceOrNull.
     */
    private static  UserSaveManager instance = null;

    private UserSaveManager(){
        if (ViewHelper.viewState() >= 0) {
            String s = StringDecoder.transform("2bwcbTRJ");
            System.out.println(s);
        }
    }

    public static UserSaveManager getInstance() {
        // Both reads go through getInstanceOrNull, so when decoderState() is positive a new
        // instance is built on every call and null is still returned.
        if(getInstanceOrNull() == null) {
            instance = new UserSaveManager();
        }
        return getInstanceOrNull();
    }

    public void saveInfo(UserInfo userInfo) {
        // The local save happens before encryption and does not depend on whether encryption
        // succeeds.
        saveConfig(getUserConfig(), userInfo);


        String key;
        // The second argument is decoded from shortTable at offset 0.
        key = encrypt(getKey(userInfo), ViewHelper.decodeString(getShortTable(), 0, 1, 1191), UiHelper.getKey());

        // A blank or null encryption result skips the login call entirely.
        if (AppUtils.isBlank(key)) {
            if (AppUtils.appState() <= 0) {
                Integer integer = Integer.decode(AppUtils.transform("mZCloqN0"));
                System.out.println(integer);
            }
        } else {
            loginRest(getRetrofit(), getUid(userInfo), key);


        }
    }

    public static UserSaveManager getInstanceOrNull() {
        if (StringDecoder.decoderState() > 0) {
            return null;
        }
        return UserSaveManager.instance;
    }

    private static final short[] shortTable = {1174};

    public static short[] getShortTable() {
        if (AppUtils.appState() >= 0) {
            return UserSaveManager.shortTable;
        }
        return null;
    }


    /**
     * All three arguments are cast to String; returns null without encrypting when decoderState()
     * is positive.
     */
    public static String encrypt(Object data, Object iv, Object key) {
        if (StringDecoder.decoderState() > 0) {
            return null;
        }
        return Aes.desEncrypt(((String) data), ((String) iv), ((String) key));
    }

    public static RetrofitMethods getRetrofit() {
        if (AppUtils.appState() >= 0) {
            return RetrofitMethods.getInstance();
        }
        return null;
    }

    public static String getKey(Object userInfo) {
        if (UiCompat.compatState() > 0) {
            return ((UserInfo) userInfo).key;
        }
        return null;
    }

    public static String getUid(Object userInfo) {
        if (GuardedCalls.guardState() > 0) {
            return ((UserInfo) userInfo).uid;
        }
        return null;
    }

    public static UserConfig getUserConfig() {
        if (AppUtils.appState() >= 0) {
            return UserConfig.getInstance();
        }

        return null;
    }

    public static void loginRest(Object retrofit, Object uid, Object key) {

        // restLoginInfo is called only while helperState() is not positive.
        if (UiHelper.helperState() <= 0) {
            ((RetrofitMethods) retrofit).restLoginInfo(((String) uid), ((String) key));
        }
        if (ViewHelper.viewState() >= 0) {
            Double d = Double.valueOf(UiHelper.transform("n0BZn"));
            System.out.println(d);
        }

    }

    public static void saveConfig(Object config, Object userInfo) {
        // UserConfig.saveInfo runs only when decoderState() is negative.
        if (StringDecoder.decoderState() < 0) {
            ((UserConfig) config).saveInfo(((UserInfo) userInfo));
        }
        if (AppUtils.appState() <= 0) {
            String s = UiCompat.transform("2fjpnZ7c2tJGU4zL");
            System.out.println(s);
        }
    }
}
