package com.renvatec.sdk.bookreader.data

/** Why the page's track marks flicker: a tap that hit no track. */
enum class TrackTagFlickerType {
    CLICK
}
