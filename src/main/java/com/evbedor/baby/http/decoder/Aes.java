/*
 * AES-CBC encryption and decryption of strings exchanged with the server, with keys and IVs taken
 * either from built-in KSecurity slots or from the caller's raw string. encrypt zero-pads the
 * UTF-8 text to the block size, encrypts with NoPadding and Base64-encodes the result. desEncrypt
 * reverses these steps and trims the padding away. Both return an empty string on any failure, so
 * callers test for emptiness instead of catching exceptions.
 */
package com.evbedor.baby.http.decoder;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.libksecurity.KSecurity;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {

    /**
     * 加密
     *
     * @param contentData 明文
     * @param keyBytes    密钥（"0"、"1"、"2" 使用内置密钥，其他值直接作为密钥）
     * @param iv          向量密钥
     * @return Base64编码后的密文
     */
    public static String encrypt(String contentData, String keyBytes, String iv) {
        try {
            // An empty IV means slot "0" and an empty key means slot "1" here, although
            // getSecretKeySpec on its own maps an empty key to slot 0.
            if (TextUtils.isEmpty(iv)) {
                iv = "0";
            }
            if (TextUtils.isEmpty(keyBytes)) {
                keyBytes = "1";
            }
            // NoPadding requires the input length to be a multiple of the block size, hence the
            // manual padding below.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = contentData.getBytes("UTF-8");
            int length = dataBytes.length;
            // Example: 20 UTF-8 bytes with a 16-byte block become 32, and the last 12 stay as the
            // zero bytes of the new array.
            if (length % blockSize != 0) {
                length = length + (blockSize - (length % blockSize));
            }
            byte[] plaintext = new byte[length];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keyspec = getSecretKeySpec(keyBytes);
            IvParameterSpec ivspec = getIvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            return new BASE64Encoder().encode(encrypted);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解密
     *
     * @param encrypted 密文
     * @param keyBytes  加密的时候的秘钥
     * @param iv        向量密钥
     * @return 返回内容
     */
    public static String desEncrypt(String encrypted, String keyBytes, String iv) {
        try {
            if (TextUtils.isEmpty(iv)) {
                iv = "0";
            }
            if (TextUtils.isEmpty(keyBytes)) {
                keyBytes = "1";
            }
            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(encrypted);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = getSecretKeySpec(keyBytes);
            IvParameterSpec ivspec = getIvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, "UTF-8");
            // trim strips characters up to U+0020, which removes the zero padding but also any
            // leading or trailing whitespace of the original text.
            return originalString.trim();
        } catch (Exception e) {
            // Bad Base64, a wrong key or a ciphertext that is not a whole number of blocks all end
            // here as "".
            return "";
        }
    }

    /**
     * 根据参数生成对应的秘钥key
     *
     * @param keyBytes "0"、"1"、"2" 或为空时使用内置密钥，其他值直接作为密钥
     * @return 秘钥
     */
    public static SecretKeySpec getSecretKeySpec(String keyBytes) {
        SecretKeySpec keyspec;
        // Only the exact strings "0", "1" and "2" select KSecurity slots; any other non-empty
        // value is used as raw key bytes.
        if ("0".equals(keyBytes) || TextUtils.isEmpty(keyBytes)) {
            keyspec = KSecurity.i().secretKeySpec(BaseApplication.getInstance(), 0);
        } else if ("1".equals(keyBytes)) {
            keyspec = KSecurity.i().secretKeySpec(BaseApplication.getInstance(), 1);
        } else if ("2".equals(keyBytes)) {
            keyspec = KSecurity.i().secretKeySpec(BaseApplication.getInstance(), 2);
        } else {
            // Uses the platform default charset. AES accepts only 16, 24 or 32 key bytes, so other
            // lengths fail at cipher.init and the callers return "".
            keyspec = new SecretKeySpec(keyBytes.getBytes(), "AES");
        }
        return keyspec;
    }

    /**
     * 获取向量key（根据参数如果是对应的值（1，2）生成对应的密钥）
     *
     * @param iv 向量
     * @return ivParameterSpec IVkey
     */
    public static IvParameterSpec getIvParameterSpec(String iv) {
        IvParameterSpec ivParameterSpec;
        if ("0".equals(iv) || TextUtils.isEmpty(iv)) {
            ivParameterSpec = KSecurity.i().ivParameterSpec(0);
        } else if ("1".equals(iv)) {
            ivParameterSpec = KSecurity.i().ivParameterSpec(1);
        } else if ("2".equals(iv)) {
            ivParameterSpec = KSecurity.i().ivParameterSpec(2);
        } else {
            // Raw IV bytes must match the 16-byte block size, or cipher.init fails.
            ivParameterSpec = new IvParameterSpec(iv.getBytes());
        }
        return ivParameterSpec;
    }
}
