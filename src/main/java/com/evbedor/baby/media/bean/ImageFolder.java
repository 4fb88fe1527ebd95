/*
 * Named group of images with a cover path. getImages returns the live list, which the loader fills
 * directly, and the cover stays null until it is set.
 */
package com.evbedor.baby.media.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录：名称、封面和其中的图片
 */
public class ImageFolder {

    private final String name;
    private String albumPath;
    private final List<Image> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public List<Image> getImages() {
        return images;
    }
}
