/*
 * Holds one picker entry: its media id, file path, date and a mutable selected flag that the grid
 * toggles. Id 0 marks the camera entry and -1 a newly taken photo, and equality is by reference.
 */
package com.evbedor.baby.media.bean;

/**
 * 相册中的一张图（id 为 0 的是拍照入口）
 */
public class Image {

    private int id;
    private String path;
    private long date;
    private boolean isSelect;

    public Image(int id, String path, long date) {
        this.id = id;
        this.path = path;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
