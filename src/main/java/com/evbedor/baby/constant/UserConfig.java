/*
 * Stores the signed-in user's profile in the private "LoginInfo" preferences file, one key per
 * field, behind a single lazily created instance. saveInfo writes a whole UserInfo at once, and
 * getUserInfo rebuilds one from the same keys. The single-field setters update one value at a
 * time. clearUser removes the profile keys but leaves LAST_USER_NAME, so the previous name is
 * still readable after sign-out. WordResultConfig opens the same file, so keys added here must not
 * begin with its word_result_ or config_key_result_in_ prefixes.
 */
package com.evbedor.baby.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.UserInfo;

public class UserConfig {

    private final SharedPreferences preferences;
    private static final String USER_ID = "USER_ID";
    private static final String LAST_USER_NAME = "LAST_USER_NAME";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_PIC = "USER_PIC";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_QQ = "USER_QQ";
    private static final String USER_WEIXIN = "USER_WEIXIN";
    private static final String USER_IS_PASSWORD = "USER_IS_PASSWORD";
    private static final String USER_LEVEL = "USER_LEVEL";

    private static class SingletonHolder {
        private static final UserConfig INSTANCE = new UserConfig();
    }

    public static UserConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UserConfig() {
        this.preferences = BaseApplication.getInstance().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
    }

    /**
     * Missing string fields come back as empty strings and ispassword as 0. A signed-out state
     * therefore yields a UserInfo with an empty uid rather than null.
     */
    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.uid = preferences.getString(USER_ID, "");
        info.username = preferences.getString(USER_NAME, "");
        info.icon = preferences.getString(USER_PIC, "");
        info.email = preferences.getString(USER_EMAIL, "");
        info.mobile = preferences.getString(USER_PHONE, "");
        info.ispassword = preferences.getInt(USER_IS_PASSWORD, 0);
        info.qq = preferences.getString(USER_QQ, "");
        info.weixin = preferences.getString(USER_WEIXIN, "");
        return info;
    }

    public void saveInfo(UserInfo userInfo) {
        // A null profile is ignored and leaves every stored field unchanged.
        if (userInfo == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_ID, userInfo.uid);
        editor.putString(USER_NAME, userInfo.username);
        // The last user name is refreshed on each save, so it tracks the most recently saved
        // account.
        editor.putString(LAST_USER_NAME, userInfo.username);
        editor.putString(USER_PIC, userInfo.icon);
        editor.putString(USER_EMAIL, userInfo.email);
        editor.putString(USER_PHONE, userInfo.mobile);
        editor.putInt(USER_IS_PASSWORD, userInfo.ispassword);
        editor.putString(USER_QQ, userInfo.qq);
        editor.putString(USER_WEIXIN, userInfo.weixin);
        // commit() writes synchronously and returns only after the disk write, unlike the apply()
        // calls elsewhere, so the profile is persisted before the caller continues.
        editor.commit();
    }

    public void clearUser() {
        // Every profile key except LAST_USER_NAME is removed.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(USER_ID);
        editor.remove(USER_NAME);
        editor.remove(USER_PIC);
        editor.remove(USER_EMAIL);
        editor.remove(USER_PHONE);
        editor.remove(USER_IS_PASSWORD);
        editor.remove(USER_QQ);
        editor.remove(USER_WEIXIN);
        editor.apply();
    }

    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public String getUserName() {
        // When the application's isXuesi flag is set, every "keke" in the stored name is replaced
        // with "xuesi" on read only. The stored value is left as it was, so passing the returned
        // text back to setUserName would persist the replaced form.
        if (BaseApplication.isXuesi) {
            return preferences.getString(USER_NAME, "").replace("keke","xuesi");
        }
        return preferences.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public String getLastUserName() {
        return preferences.getString(LAST_USER_NAME, "");
    }

    public void setLastUserName(String userName) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_USER_NAME, userName);
        editor.apply();
    }

    public String getUserPic() {
        return preferences.getString(USER_PIC, "");
    }

    public void setUserPic(String pic) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_PIC, pic);
        editor.apply();
    }

    /**
     * Returns the stored int unchanged, or 0 when nothing has been saved.
     */
    public int isPassword() {
        return preferences.getInt(USER_IS_PASSWORD, 0);
    }

    public void setIsPassword(int isPassword) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(USER_IS_PASSWORD, isPassword);
        editor.apply();
    }

    public String getUserPhone() {
        return preferences.getString(USER_PHONE, "");
    }

    public void setUserPhone(String mobile) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_PHONE, mobile);
        editor.apply();
    }

    public void setUserEmail(String email) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_EMAIL, email);
        editor.apply();
    }

    public String getUserEmail(){
        return preferences.getString(USER_EMAIL, "");
    }

    public void setUserQq(String qq) {
        final SharedPreferences.Editor editor = preferences.edit();
        // An empty or null QQ value deletes the key instead of storing it, so getUserInfo later
        // reads it back as an empty string.
        if (TextUtils.isEmpty(qq)) {
            editor.remove(USER_QQ);
        } else {
            editor.putString(USER_QQ, qq);
        }
        editor.apply();
    }

    public void setUserWeixin(String weixin) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Follows the same rule as setUserQq: empty or null input removes the key.
        if (TextUtils.isEmpty(weixin)) {
            editor.remove(USER_WEIXIN);
        } else {
            editor.putString(USER_WEIXIN, weixin);
        }
        editor.apply();
    }
}
