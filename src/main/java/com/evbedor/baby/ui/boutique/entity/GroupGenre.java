/*
 * Expandable group for the expandablerecyclerview library. The superclass holds the title and the
 * ProgramDetailItem children; type and id stay 0 until a caller assigns them.
 */
package com.evbedor.baby.ui.boutique.entity;

import com.evbedor.baby.entity.ProgramDetailItem;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class GroupGenre extends ExpandableGroup<ProgramDetailItem> {
    public int type;
    public int id;

    public GroupGenre(String title, List<ProgramDetailItem> items) {
        super(title, items);
    }

}
