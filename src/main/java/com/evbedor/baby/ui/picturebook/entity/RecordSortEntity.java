/*
 * Groups one book with a ranked list of SortEntity users.
 */
package com.evbedor.baby.ui.picturebook.entity;

import java.util.ArrayList;

public class RecordSortEntity {
    public PictureBookList book_info;
    public ArrayList<SortEntity> list;
}
