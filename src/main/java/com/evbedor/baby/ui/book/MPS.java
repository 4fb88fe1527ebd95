/*
 * Names seven states, INVALID through COMPLETION, with no attached behaviour.
 */
package com.evbedor.baby.ui.book;

public enum MPS {
    INVALID,
    ERROR,
    PREPARING,
    PLAYING,
    SEEK_TO_ING,
    PAUSE,
    COMPLETION,
}
