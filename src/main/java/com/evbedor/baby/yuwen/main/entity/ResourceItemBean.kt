/*
 * A downloadable resource row with view type 7 that can be passed as a Parcelable, written and
 * read field by field in one fixed order.
 */
package com.evbedor.baby.yuwen.main.entity

import android.os.Parcel
import android.os.Parcelable

open class ResourceItemBean(val down_num: Int = 0, val id: Int = 0, val is_vip: Int = 0, val title: String = "", val view_num: Int = 0) : Parcelable, YuWenHomeBase {
    override fun getHomeViewType(): Int = 7

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * would put values into the wrong fields. readString()!! throws if the title slot holds null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(down_num)
        dest.writeInt(id)
        dest.writeInt(is_vip)
        dest.writeString(title)
        dest.writeInt(view_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceItemBean> {
        override fun createFromParcel(parcel: Parcel): ResourceItemBean {
            return ResourceItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ResourceItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
