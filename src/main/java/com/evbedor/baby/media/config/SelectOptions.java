/*
 * Holds the picker settings; the constructor is private, so they are made only through Builder.
 * Builder fills a single instance, and build returns that same instance.
 */
package com.evbedor.baby.media.config;

/**
 * 选图参数：可选张数、是否带拍照、裁剪尺寸，以及选好后的回调
 */
public class SelectOptions {

    public interface Callback {
        void doSelected(String[] images);
    }

    /**
     * At least one image; setSelectCount raises 0 or negative values to 1.
     */
    private int selectCount = 1;
    private boolean hasCam;
    private int cropWidth;
    private int cropHeight;
    /**
     * May stay null; the picker checks for null before calling it with the chosen or cropped
     * paths.
     */
    private Callback callback;

    private SelectOptions() {
    }

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isHasCam() {
        return hasCam;
    }

    /**
     * 只选一张且给了裁剪尺寸时，选好的图先裁剪
     */
    public boolean isCrop() {
        // Example: a limit of 1 with a 300 by 300 crop is cropped; a limit of 2, or a side of 0,
        // turns cropping off.
        return selectCount == 1 && cropWidth > 0 && cropHeight > 0;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private final SelectOptions options = new SelectOptions();

        public Builder setSelectCount(int selectCount) {
            options.selectCount = Math.max(1, selectCount);
            return this;
        }

        public Builder setHasCam(boolean hasCam) {
            options.hasCam = hasCam;
            return this;
        }

        public Builder setCrop(int width, int height) {
            options.cropWidth = width;
            options.cropHeight = height;
            return this;
        }

        public Builder setCallback(Callback callback) {
            options.callback = callback;
            return this;
        }

        public SelectOptions build() {
            return options;
        }
    }
}
