package com.ly.model;

/**
 * The base64 image of the style dialog's title icon. The sources do not hold it, so it is null.
 */
public class Base64Image {

    public static String getBase64Image() {
        return null;
    }
}
