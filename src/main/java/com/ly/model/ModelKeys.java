package com.ly.model;

/**
 * Seeds under the name ModelKeys. MODEL_KEY, the one SeriesManage_Audio reads, is UiHelper's seed.
 * key, the one DifferencesManager reads (its VIP order types and a text length), belongs to no
 * class that stands in the sources: a hidden value, 0 here.
 */
public class ModelKeys {

    public static int MODEL_KEY = UiHelper.guardOffset;
    public static int key = 0;
}
