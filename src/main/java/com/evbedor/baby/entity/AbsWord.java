/*
 * Abstract word record that subclasses fill with a word, its meaning, spellings, example sentences
 * and option words; subclasses must also provide the Parcelable and Cloneable support.
 */
package com.evbedor.baby.entity;

public abstract class AbsWord<T extends com.evbedor.baby.entity.AbsWord> implements android.os.Parcelable, java.lang.Cloneable {
    public int currentType;
    /**
     * These public fields sit beside abstract getters of the same name, and nothing here keeps
     * them in step, so each subclass decides what its getter returns.
     */
    public boolean isRight;
    public abstract void setSentenceEn(java.lang.String param);
    public abstract boolean isRight();
    public abstract java.lang.String getSentenceCn();
    public abstract java.lang.String getSentenceEn();
    public abstract java.lang.String getSpell();
    public abstract java.lang.String getDefaultSpell();
    public abstract long getCreateTime();
    public abstract int getCurrentType();
    public abstract java.util.ArrayList<T> getOptionList();
    public abstract java.lang.String getWord();
    public abstract java.lang.String getMeaning();

    /**
     * Does nothing by default; subclasses that hold state to reset override it.
     */
    public void clear() {
        return;
    }
}
