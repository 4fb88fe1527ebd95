// Stand-in for the AES helper of the native key library libksecurity: decrypts Base64 text with
// the numbered key and IV of KSecurity (AES/CBC, zero-padded), as the app's Aes decoder does.
package com.evbedor.libksecurity;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;

public class AesEncryptionUtil {

    /**
     * The text encrypted with key keyIndex and IV ivIndex, or "" when it can't be decrypted.
     */
    public static String decrypt(String encrypted, int keyIndex, int ivIndex) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, KSecurity.i().secretKeySpec(application(), keyIndex),
                    KSecurity.i().ivParameterSpec(ivIndex));
            byte[] original = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
            return new String(original, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
