// Stand-in for KMedia's IPositionUnitList (com.jcodeing.kmedia, not served by Maven Central): the units (sentences) of one medium as start/end times in ms.
package com.jcodeing.kmedia.definition;

public interface IPositionUnitList {

    String getMediaId();

    int positionUnitSize();

    long getStartPosition(int posUnitIndex);

    long getEndPosition(int posUnitIndex);
}
