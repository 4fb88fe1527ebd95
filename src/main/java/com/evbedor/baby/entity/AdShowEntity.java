/*
 * Ad placement settings kept as one JSON array string in BigJsonConfig. saveList stores the raw
 * string, and getAdByAId parses the whole list through JsonFactory with a Gson TypeToken on every
 * call, then picks the first entry whose aid matches. A parse failure or a missing match gives
 * null instead of an exception.
 */
package com.evbedor.baby.entity;

public class AdShowEntity {
    /**
     * saveList and getAdList use this literal directly, so the two must keep the same value.
     */
    public static final java.lang.String ENTITY_LIST_STRING = "entity_list_string";
    public static final int ID_INIT_SPLASH = 0;
    public static final int ID_CATEGORY = 1;
    public static final int ID_READ_LIST = 2;
    public static final int ID_LATEST_HOME = 4;
    /**
     * SerializedName maps the short JSON keys onto these prefixed fields.
     */
    @com.google.gson.annotations.SerializedName(value = "aid")
    public int mAId;
    @com.google.gson.annotations.SerializedName(value = "adId")
    public java.lang.String mAdId;
    @com.google.gson.annotations.SerializedName(value = "adName")
    public java.lang.String mAdName;
    @com.google.gson.annotations.SerializedName(value = "adIndexs")
    public int[] mAdIndexs;
    @com.google.gson.annotations.SerializedName(value = "adIsShow")
    public boolean mAdIsShow;
    @com.google.gson.annotations.SerializedName(value = "catid")
    public int[] catid;

    public AdShowEntity() {
        super();
        return;
    }

    /**
     * Stores the string without checking it; malformed JSON only shows up later, when getAdByAId
     * returns null.
     */
    public static void saveList(java.lang.String list) {
        com.evbedor.baby.constant.BigJsonConfig.getInstance().putString("entity_list_string", list);
        return;
    }

    /**
     * Scans the list in order and stops at the first hit, so duplicates resolve to the earliest
     * entry: with [aid 1 "x", aid 1 "y"], getAdByAId(1) returns "x".
     */
    public static com.evbedor.baby.entity.AdShowEntity getAdByAId(int aId) {
        try {
            java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity> adShowEntities = com.evbedor.baby.entity.AdShowEntity.getAdList();
            // getAdList gives null whenever parsing throws.
            if (adShowEntities == null) {
                return null;
            }
            for (com.evbedor.baby.entity.AdShowEntity entity : adShowEntities) {
                if (entity.mAId == aId) {
                    return entity;
                }
            }
        }
        catch (java.lang.Exception ex) {
        }
        // Reached when no aid matches or the scan throws.
        return null;
    }

    private static java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity> getAdList() {
        java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity> result;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AdShowEntity objects rather than plain maps.
            java.lang.reflect.Type arrayListType = new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity>>() {
            }.getType();
            java.lang.String adDataString = com.evbedor.baby.constant.BigJsonConfig.getInstance().getString("entity_list_string");
            java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity> adShowEntities = ((java.util.ArrayList<com.evbedor.baby.entity.AdShowEntity>) com.evbedor.lib.utils.JsonFactory.fromJson(adDataString, arrayListType));
            result = adShowEntities;
            return result;
        }
        catch (java.lang.Exception ex) {
            // Callers get the same null for unreadable data as for an empty result.
            result = null;
            return result;
        }
    }
}
