/*
 * Mutable record grouping image dimensions, a length type, num, support and pk-prefixed image,
 * name, number, subtitle and type fields.
 */
package com.evbedor.baby.main.entity

/**
 * Generated equals and hashCode use all ten properties, so mutating one alters the instance's hash
 * inside hashed collections.
 */
data class Chn        (public var img_height: Int = 0
        , public var img_width: Int = 0
        , public var length_type: Int = 0
        , public var num: Int = 0
        , public var pk_img: String = ""
        , public var pk_name: String = ""
        , public var pk_num: Int = 0
        , public var pk_subtitle: String = ""
        , public var pk_type: Int = 0
        , public var support: Int = 0)
