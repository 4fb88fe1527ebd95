/*
 * Wraps one public int, number, set by the constructor and still mutable.
 */
package com.evbedor.baby.main.entity;

public class GoldCoinCallback {
    public int number;

    public GoldCoinCallback(int number) {
        this.number = number;
    }
}
