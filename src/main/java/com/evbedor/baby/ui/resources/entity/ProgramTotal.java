/*
 * Carries a single integer total, set at construction but publicly writable.
 */
package com.evbedor.baby.ui.resources.entity;

public class ProgramTotal {

    public int total;

    public ProgramTotal(int total) {
        this.total = total;
    }
}
