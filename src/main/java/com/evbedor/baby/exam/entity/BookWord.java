/*
 * A WordEntity subtype that also declares Parcelable, adding no members.
 */
package com.evbedor.baby.exam.entity;

import android.os.Parcelable;

import com.evbedor.baby.entity.WordEntity;

public class BookWord extends WordEntity implements Parcelable {
}
