/*
 * Row kinds for textbook lists: title, book content, or add-item.
 */
package com.evbedor.baby.ui.book;

public interface CourseBookBase {

    int TYPE_TITLE = 1;//点读机、课时训练等的标题
    int TYPE_CONTENT = 2;
    int TYPE_ADD = 3; //添加课本的item

    /**
     * Returns one of the TYPE_ constants, which lets a list choose the right row layout.
     */
    int getType();
}
