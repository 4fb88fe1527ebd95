/*
 * Describes one taken photo with a date label, timestamp, image path, selection flag and index;
 * equality and hashing compare all five fields.
 */
package com.evbedor.baby.photo.diandu.entity

data class TakenPhotoEntity(
    val date : String = "",
    val dateline : Long = 0,
    var imgPath: String = "",
    var checked: Boolean = false,
    val index : Int = 0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakenPhotoEntity) return false

        if (date != other.date) return false
        if (dateline != other.dateline) return false
        if (imgPath != other.imgPath) return false
        // Because checked takes part, toggling selection makes a photo unequal to its earlier
        // state and changes its hash.
        if (checked != other.checked) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + dateline.hashCode()
        result = 31 * result + imgPath.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + index
        return result
    }
}
