package com.evbedor.baby.dialog2;

/**
 * ViewHelper's seed under the name SeriesManage_Audio uses for it.
 */
public class DecodeKeys {

    public static int TITLE_KEY = ViewHelper.counter;
}
