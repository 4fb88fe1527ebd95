package com.evbedor.baby.ui.hearing.entity;

/**
 * Holds a Chinese prompt and its English line; either may be null.
 */
public class ErrorEntity {

    /**
     * cn : 故事是怎么说的？
     * en : D: (A cat stands in front of a doghouse.)
     */

    public String cn;
    public String en;
}
