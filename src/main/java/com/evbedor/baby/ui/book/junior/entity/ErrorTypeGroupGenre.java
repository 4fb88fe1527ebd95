/*
 * Expandable group for the expandablerecyclerview library: a title with ErrorTypeEntity children,
 * plus id, total and type fields set outside the constructor.
 */
package com.evbedor.baby.ui.book.junior.entity;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ErrorTypeGroupGenre extends ExpandableGroup<ErrorTypeEntity> {
    public int id;
    public int total;
    public int type;

    public ErrorTypeGroupGenre(String title, List<ErrorTypeEntity> items) {
        super(title, items);
    }
}
