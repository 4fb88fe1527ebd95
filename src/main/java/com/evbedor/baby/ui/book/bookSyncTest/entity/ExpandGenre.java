/*
 * Adapts error children into an expandable-list group: the title and items go to ExpandableGroup.
 * The public id and total are set separately after construction.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExpandGenre extends ExpandableGroup<ErrorExpandEntity.ErrorChildEntity> {

    public int id;
    public int total;

    public ExpandGenre(String title, List<ErrorExpandEntity.ErrorChildEntity> items) {
        super(title, items);
    }
}
