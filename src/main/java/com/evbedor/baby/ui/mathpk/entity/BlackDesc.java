package com.evbedor.baby.ui.mathpk.entity;

/**
 * A blank ("___") of a question text: where it starts and where it ends (exclusive).
 */
public class BlackDesc {
    public int start;
    public int end;

    public BlackDesc(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
