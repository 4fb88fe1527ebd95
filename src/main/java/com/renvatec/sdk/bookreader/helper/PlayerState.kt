package com.renvatec.sdk.bookreader.helper

/**
 * The reader's player as the reading helpers see it. END also stands for a stopped player with
 * nothing to play.
 */
enum class PlayerState {
    IDLE,
    PLAYING,
    PAUSE,
    END
}
