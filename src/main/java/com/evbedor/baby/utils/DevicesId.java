/*
 * Returns a device identifier and caches it in a field on the application singleton. On a cache
 * miss it tries the secure settings ID, then a SHA-256 hex digest of build properties, then
 * Installation.id, stopping at the first non-empty result.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;

import java.security.MessageDigest;

public class DevicesId {
	
	public static String getDevicesId() {
		// An empty cached value counts as absent, so it triggers a fresh lookup.
		return TextUtils.isEmpty(BaseApplication.getInstance().deviceId) ? getDevicesId(BaseApplication.getInstance()) : BaseApplication.getInstance().deviceId;
	}
	
	private static String getDevicesId(Context context) {
		String devicesId = getANDROID_ID(context);
		if (TextUtils.isEmpty(devicesId)) {
			devicesId = getLocalInfo();
			if (TextUtils.isEmpty(devicesId)) {
				devicesId = Installation.id(context);
			}
		}
		// If every source comes back empty, this stores an empty value, so the lookup runs again
		// on the next call.
		BaseApplication.getInstance().deviceId = devicesId;
		return devicesId;
	}
	
    public static String getLocalInfo() {
        try {
            String m_szDevIDShort = Build.BOARD + Build.BRAND + Build.CPU_ABI
                    + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID
                    + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
                    + Build.TAGS + Build.TYPE + Build.USER;
            // Any exception, such as an unsupported algorithm, yields null, which sends the caller
            // to the next fallback.
            return hash(m_szDevIDShort);
        } catch (Exception e) {
        }
        return null;
    }

    private static String hash(String info) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] result = digest.digest(info.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            // Masking maps signed bytes to 0–255; for example, byte -1 becomes 255, which is hex
            // "ff".
            int i = (b & 0xFF);
            String hex = Integer.toHexString(i);
            // Pads one-digit values, such as 10 giving "a" and then "0a", so the result is always
            // 64 characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
    
    private static String getANDROID_ID(Context context) {
    	// A failed settings read returns null, which moves the caller on to the build-property
    	// hash.
    	try {
			String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// this value is shared by many devices and cannot identify one
			if ("9774d56d682e549c".equals(ANDROID_ID)) {
				return null;
			}
			return ANDROID_ID;
		} catch (Exception e) {
		}
    	return null;
	}
    
}
