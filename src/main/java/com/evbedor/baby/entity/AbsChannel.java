/*
 * Abstract channel record that extends BaseEntity and must be Parcelable; it only declares
 * accessors, mostly strings plus an int type, so each concrete subclass supplies the storage and
 * the parceling.
 */
package com.evbedor.baby.entity;

public abstract class AbsChannel extends com.evbedor.baby.entity.BaseEntity implements android.os.Parcelable {
    public abstract java.lang.String getId();
    public abstract java.lang.String getTitle();
    public abstract java.lang.String getDownload();
    public abstract java.lang.String getCatName();
    public abstract java.lang.String getRank();
    public abstract java.lang.String getCatId();
    public abstract java.lang.String getCatImage();
    public abstract int getType();
    public abstract java.lang.String getImage();
}
