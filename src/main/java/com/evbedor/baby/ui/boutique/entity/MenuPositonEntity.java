/*
 * Menu entry with a name, a position and a select flag; the two-argument constructor leaves select
 * false.
 */
package com.evbedor.baby.ui.boutique.entity;

public class MenuPositonEntity {

    public MenuPositonEntity() {
    }

    public MenuPositonEntity(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String name;
    public int position;
    public boolean select;
}
