/*
 * Marks entries of a picture-book home list, which getType sorts into CONTENT or TITLE.
 */
package com.evbedor.baby.ui.picturebook.entity;

public interface IPictureBookHome {

    int CONTENT = 21;
    int TITLE = 2;
    int getType();
}
