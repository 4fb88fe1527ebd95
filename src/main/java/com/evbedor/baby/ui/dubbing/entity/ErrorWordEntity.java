/*
 * Extends WordEntity with spelling, meaning and US and UK voice fields read from JSON, plus flags
 * for listening, self-listening, recording and show-all state.
 */
package com.evbedor.baby.ui.dubbing.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;

public class ErrorWordEntity extends WordEntity {
    public boolean isListening;
    public boolean isListeningSelf;
    public boolean isRecording;
    public boolean isShowAll;
    @SerializedName("american_spell")
    public String americanSpell;
    public String spell;
    public String voice_us;
    public String voice_uk;
    public String word;
    public String meaning;
}
