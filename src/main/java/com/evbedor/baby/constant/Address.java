package com.evbedor.baby.constant;

public class Address {

    /**
     * These are not final, so other code may reassign these base addresses at runtime.
     */
    public static String downLoadUrl = "http://download.example/";
    public static String playUrl = "http://media.example/";
}
