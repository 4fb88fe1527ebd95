package com.evbedor.baby;

/**
 * StringDecoder's seed under the name SeriesManage_Audio uses for it.
 */
public class CipherKeys {

    public static int CIPHER_KEY = StringDecoder.constant;
}
