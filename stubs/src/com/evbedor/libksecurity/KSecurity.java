// Stand-in for the native key library libksecurity, whose built-in keys can't be had: it derives
// each numbered AES key and IV from the app's package name, so the app and a local server agree.
package com.evbedor.libksecurity;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class KSecurity {
    private static final KSecurity INSTANCE = new KSecurity();

    public static KSecurity i() {
        return INSTANCE;
    }

    public SecretKeySpec secretKeySpec(Context context, int index) {
        return new SecretKeySpec(md5(context.getPackageName() + ":key:" + index), "AES");
    }

    public IvParameterSpec ivParameterSpec(int index) {
        return new IvParameterSpec(md5("iv:" + index));
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
