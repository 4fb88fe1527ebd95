/*
 * Placeholder list row that renders as the add-textbook item, TYPE_ADD.
 */
package com.evbedor.baby.ui.book;

public class CourseBookAdd implements CourseBookBase {

    @Override
    public int getType() {
        return TYPE_ADD;
    }
}
