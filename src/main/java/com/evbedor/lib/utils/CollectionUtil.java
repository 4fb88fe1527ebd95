/*
 * Converts between arrays, lists and sets, moves a list element to a new index, and filters lists
 * in place through a Checker predicate. The conversion helpers return null for null or empty input
 * rather than an empty container, and the array-based filter turns that null into a new empty
 * list.
 */
package com.evbedor.lib.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CollectionUtil {
    /**
     * Builds an array of exactly the list's size through reflection, so its runtime element type
     * is clazz. Returns null for empty input, and also if toArray throws, for example when an
     * element does not fit that type.
     */
    public static <T> T[] toArray(List<T> list, Class<T> clazz){
        if (list == null || list.size() == 0) {
            return null;
        }
        int size = list.size();
        try {
            return list.toArray((T[]) Array.newInstance(clazz, size));
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T[] toArray(Set<T> set, Class<T> clazz){
        if (set == null || set.size() == 0) {
            return null;
        }
        int size = set.size();
        try {
            return set.toArray((T[]) Array.newInstance(clazz, size));
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public static <T> HashSet<T> toHashSet(T[] ts){
        if (ts == null || ts.length == 0) {
            return null;
        }

        HashSet<T> hashSet = new HashSet<>();
        Collections.addAll(hashSet, ts);
        return hashSet;
    }

    public static <T> ArrayList<T> toArrayList(T[] ts){
        if (ts == null || ts.length == 0) {
            return null;
        }

        ArrayList<T> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, ts);
        return arrayList;
    }

    /**
     * Mutates and returns the same list. Equal indices, or an index past the end, leave it
     * unchanged, and a negative index makes get throw. Worked case, moving forward: in [a,b,c,d],
     * moving 0 to 2 gives [b,c,a,d]. Worked case, moving back: moving 3 to 1 gives [a,d,b,c].
     */
    public static <T> Collection<T> move(List<T> list, int from, int to) {
        final int lastIndex = list.size() - 1;
        if (from == to || from > lastIndex || to > lastIndex) {
            return list;
        }
        if (from < to) {
            T fromPage = list.get(from);
            T toPage = list.get(to);
            list.remove(from);
            int index = list.indexOf(toPage) + 1;
            list.add(index, fromPage);
            return list;
        } else {
            T fromPage = list.get(from);
            list.remove(from);
            list.add(to, fromPage);
            return list;
        }
    }

    /**
     * 过滤集合内容
     *
     * @param xList   集合
     * @param xChecker 过滤条件
     * @return 过滤后的数据
     */
    public static <X> List<X> filter(
            List<X> xList,
            Checker<X> xChecker
    ) {
        // Removes through the iterator, so the caller's list is changed and must support remove.
        Iterator<X> xIterator = xList.iterator();
        while (xIterator.hasNext()) {
            X x = xIterator.next();
            if (!xChecker.check(x)) {// 不符合要求的
                xIterator.remove();
            }
        }
        return xList;
    }

    public static <X> List<X> filter(
            X[] x,
            Checker<X> xChecker
    ) {
        // The copy is what gets filtered, so the caller's array keeps all its elements.
        List<X> xList = toArrayList(x);
        if (xList == null) {
            return new ArrayList<>();
        }
        return filter(xList, xChecker);
    }

    public interface Checker<T> {
        boolean check(T t);
    }
}
