package com.renvatec.sdk.bookreader.data

/**
 * What a page of the list is: a book page, a white page, or an empty/protection page that fills a
 * two-page spread.
 */
enum class PlaceholderPageType {
    NORMAL,
    WHITE,
    EMPTY,
    PROTECT_LEFT,
    PROTECT_RIGHT
}
