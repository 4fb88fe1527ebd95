@file:JvmName("EmptyBookPageKt")

package com.renvatec.sdk.bookreader.data

/** The empty right half of a spread whose left page has no partner. */
fun EmptyBookPage(): BookPage = BookPage(placeholderPageType = PlaceholderPageType.EMPTY, isLeftPage = false)
