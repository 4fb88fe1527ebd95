/*
 * Reads text files that may be plain JSON or Aes-encrypted, and writes them back encrypted.
 */
package com.evbedor.baby.utils;

import com.evbedor.baby.http.decoder.Aes;

import java.io.FileInputStream;

public class StreamCoding {
    public static String getString(FileInputStream fileInputStream){
        try {
            String s = Utils.changeStreamToString(fileInputStream);
            // Content starting with '{' is returned as it is. Any exception while reading or
            // decrypting yields null.
            if(s.startsWith("{")){
                return s;
            }
            return Aes.desEncrypt(s, "2", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveString(String path, String content){
        Utils.saveAsFileWriter(path, Aes.encrypt(content, "2", null));
    }
}
