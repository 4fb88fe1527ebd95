/*
 * Holds one source id, set in the constructor, in a public mutable field.
 */
package com.evbedor.baby.ui.rank.entity;

public class PraiseEvent  {
    public String fromId;

    public PraiseEvent( String fromId )
    {
        this.fromId = fromId;
    }
}
