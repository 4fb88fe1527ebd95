// Stand-in for KMedia's Assert (com.jcodeing.kmedia, not served by Maven Central): index checks.
package com.jcodeing.kmedia.utils;

public class Assert {

    /** The index moved into 0..size-1. */
    public static int reviseIndex(int index, int size) {
        if (index >= size) index = size - 1;
        return index < 0 ? 0 : index;
    }
}
