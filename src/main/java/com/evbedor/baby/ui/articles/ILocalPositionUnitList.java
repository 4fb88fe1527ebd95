/*
 * Adds to the library's position-unit list a flag for whether subtitles and translations exist,
 * and the text for each unit.
 */
package com.evbedor.baby.ui.articles;

import com.jcodeing.kmedia.definition.IPositionUnitList;

public interface ILocalPositionUnitList extends IPositionUnitList{
    boolean isSubtitle();
    boolean isSubtitleTranslate();
    String getSubtitle(int posUnitIndex);
    String getSubtitleTranslate(int posUnitIndex);
}
