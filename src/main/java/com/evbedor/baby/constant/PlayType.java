/*
 * Int type codes for word, sentence and recording playback.
 */
package com.evbedor.baby.constant;

public class PlayType {
    public final static int TYPE_RECORD = 20;
    public final static int TYPE_SENTENCE = 30;
    public final static int TYPE_WORD = 10;
}
