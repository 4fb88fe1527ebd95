package com.evbedor.baby.constant;

public class Address {

    /** The setting baby.server (see RetrofitMethods.SERVER) serves the media too. */
    private static final String SERVER = System.getProperty("baby.server");

    /**
     * These are not final, so other code may reassign these base addresses at runtime.
     */
    public static String downLoadUrl = SERVER != null ? SERVER + "/" : "http://download.example/";
    public static String playUrl = SERVER != null ? SERVER + "/" : "http://media.example/";
}
