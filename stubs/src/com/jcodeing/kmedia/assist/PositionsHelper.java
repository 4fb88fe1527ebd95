// Stand-in for KMedia's PositionsHelper (com.jcodeing.kmedia, not served by Maven Central): finds the position unit of a time.
package com.jcodeing.kmedia.assist;

import com.jcodeing.kmedia.definition.IPositionUnitList;

public class PositionsHelper {

    /** The last unit starting at or before positionInMs, or -1 when there is none. */
    public static int searchStartIndex(IPositionUnitList list, long positionInMs) {
        if (list == null) {
            return -1;
        }
        int low = 0;
        int high = list.positionUnitSize() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.getStartPosition(mid) <= positionInMs) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
