/*
 * A section header on the home list, tagged TITLE by getType, carrying its topid and title.
 */
package com.evbedor.baby.ui.picturebook.entity;

public class PictureBookHTitle implements IPictureBookHome {
    public int topid;
    public String title;

    public PictureBookHTitle(int topid, String title) {
        this.topid = topid;
        this.title = title;
    }

    @Override
    public int getType() {
        return TITLE;
    }
}
