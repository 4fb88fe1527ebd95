/*
 * Holds a book category's numeric id, display name and press id as a list entry whose getType
 * always returns 1.
 */
package com.evbedor.baby.ui.book;

public class CourseBookTitle implements CourseBookBase{
    public int type_id;
    public  String type_name;
    public int press_id;

    public CourseBookTitle(int type_id, String type_name, int press_id) {
        this.type_id = type_id;
        this.type_name = type_name;
        this.press_id = press_id;
    }

    @Override
    public int getType() {
        return 1;
    }

}
