/*
 * Supplies a position-unit list that carries only a media id. It reports zero units, zero start
 * and end positions, and no subtitle or translation text. Callers therefore get a valid list that
 * has nothing to loop over or display.
 */
package com.evbedor.baby.ui.articles;

import android.text.TextUtils;

public class ArticlePositionUnitList implements  ILocalPositionUnitList{
    protected String mediaId;

    public ArticlePositionUnitList(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public String getMediaId() {
        // A null or empty id comes back as an empty string, so callers never receive null.
        return TextUtils.isEmpty(mediaId) ? "" : mediaId;
    }

    @Override
    public int positionUnitSize() {
        return 0;
    }

    @Override
    public long getStartPosition(int posUnitIndex) {
        return 0;
    }

    @Override
    public long getEndPosition(int posUnitIndex) {
        return 0;
    }

    @Override
    public boolean isSubtitle() {
        return  false;
    }

    @Override
    public boolean isSubtitleTranslate() {
        return  false;
    }

    @Override
    public String getSubtitle(int posUnitIndex) {
        return  "";
    }

    @Override
    public String getSubtitleTranslate(int posUnitIndex) {
        return  "";
    }
}
