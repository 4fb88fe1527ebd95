/*
 * Holds only a constructor, which prints the parsed transform result when AppGuards.guardValue()
 * is non-negative.
 */
package com.evbedor.baby;

import com.evbedor.baby.dialog2.UiCompat;

/**
 * 触发data binding 的类
 */

public class DataBindingTriggerClass {

    public DataBindingTriggerClass() {
        if (AppGuards.guardValue() >= 0) {
            Double value = Double.valueOf(UiCompat.transform("W8NelVjwzv"));
            System.out.println(value);
        }
    }

}
