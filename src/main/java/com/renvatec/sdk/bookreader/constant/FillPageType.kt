package com.renvatec.sdk.bookreader.constant

/**
 * Where a filler page stands: START for the book's own pages, MIDDLE after a chapter's last page,
 * END after the book's last page.
 */
enum class FillPageType {
    START,
    MIDDLE,
    END
}
