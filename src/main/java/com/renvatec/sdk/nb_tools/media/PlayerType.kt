package com.renvatec.sdk.nb_tools.media

/**
 * BOOK plays the book's tracks and videos (with the reader's speed); NORMAL plays other sounds.
 */
enum class PlayerType {
    BOOK,
    NORMAL
}
