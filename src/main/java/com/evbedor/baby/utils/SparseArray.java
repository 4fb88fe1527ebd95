/*
 * Extends the platform SparseArray so value lookup compares with equals() rather than identity,
 * and adds copying of all entries from another array.
 */
package com.evbedor.baby.utils;

public class SparseArray<T> extends android.util.SparseArray<T> {
    @Override
    public int indexOfValue(T v) {
        for (int i = 0; i < size(); i++) {
            T tv = valueAt(i);
            if (tv == v || (v != null && v.equals(tv)))
                return i;
        }
        return -1;
    }

    public void putAll(SparseArray<T> array) {
        if (array == null || array.size() == 0)
            return;

        for (int i = 0; i < array.size(); i++) {
            put(array.keyAt(i), array.valueAt(i));
        }
    }
}
