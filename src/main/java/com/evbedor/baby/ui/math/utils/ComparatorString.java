/*
 * Orders strings by their integer value, so "10" sorts after "9"; a string that Integer.parseInt
 * rejects, including null, counts as 0.
 */
package com.evbedor.baby.ui.math.utils;

import java.util.Comparator;

public class ComparatorString implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        return Integer.compare(parseInt(o1), parseInt(o2));
    }

    private int parseInt(String src) {
        try {
            return Integer.parseInt(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
