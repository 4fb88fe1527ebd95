/*
 * Plain data holder wrapping a single public list of picture books.
 */
package com.evbedor.baby.ui.download;

import com.evbedor.baby.ui.picturebook.entity.PictureBookList;

import java.util.List;

public class VersionEntity {

    public List<PictureBookList> list;

}
