/*
 * Represents a three-level region tree through the same IRegion methods: top entries here, their
 * children in ListBeanX, and leaves in ListBean. level() returns 0, 1 or 2 to tell the levels
 * apart. cityList() steps down one level and returns null at the leaf. Each level sorts its own
 * entries by the first character of first_char.
 */
package com.evbedor.baby.ui.mall.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity implements IRegion, Comparable<CityEntity> {


    public int id;
    public String title;
    public String first_char;
    public boolean check;
    public boolean showLetter;
    /**
     * Child entries; cityList copies this list, so it must not be null.
     */
    public List<ListBeanX> list;

    @Override
    public int id() {
        return id;
    }

    @Override
    public boolean showLetter() {
        return showLetter;
    }

    @Override
    public boolean checked() {
        return check;
    }

    @Override
    public String name() {
        return title;
    }

    @Override
    public String firstChar() {
        return first_char;
    }

    @Override
    public String zipcode() {
        // This level has no zip code; only the leaf level returns one.
        return "";
    }

    @Override
    public List<IRegion> cityList() {

        // Returns a fresh list, so adding or removing entries in the result leaves list unchanged.
        // The child objects themselves are shared, not copied.
        return new ArrayList<>(list);
    }

    @Override
    public int compareTo(CityEntity o) {
        // Orders by the UTF-16 value of the first character only; for example, 'B' minus 'A' gives
        // 1. first_char must be non-empty on both sides, or charAt throws. Entries that share a
        // first letter compare as equal.
        return first_char.charAt(0) - o.first_char.charAt(0);
    }

    @Override
    public int level() {
        return 0;
    }

    public static class ListBeanX implements IRegion,Comparable<ListBeanX> {

        public int two_id;
        public String two_title;
        public String first_char;
        public boolean check;
        public boolean showLetter;
        public List<ListBean> list;

        @Override
        public int id() {
            return two_id;
        }

        @Override
        public boolean showLetter() {
            return showLetter;
        }

        @Override
        public boolean checked() {
            return check;
        }

        @Override
        public String name() {
            return two_title;
        }

        @Override
        public String firstChar() {
            return first_char;
        }

        @Override
        public String zipcode() {
            return "";
        }

        @Override
        public List<IRegion> cityList() {
            return new ArrayList<>(list);

        }

        @Override
        public int compareTo(ListBeanX o) {
            // Same first-character ordering as the top level, applied among second-level entries.
            return first_char.charAt(0) - o.first_char.charAt(0);
        }

        @Override
        public int level() {
            return 1;
        }

        public static class ListBean implements IRegion,Comparable<ListBean> {
            public int three_id;
            public String three_title;
            public String zip_code;
            public String first_char;
            public boolean check;
            public boolean showLetter;

            @Override
            public int id() {
                return three_id;
            }

            @Override
            public boolean showLetter() {
                return showLetter;
            }

            @Override
            public boolean checked() {
                return check;
            }

            @Override
            public String name() {
                return three_title;
            }

            @Override
            public String firstChar() {
                return first_char;
            }

            @Override
            public String zipcode() {
                return zip_code;
            }

            @Override
            public int compareTo(ListBean o) {
                return first_char.charAt(0) - o.first_char.charAt(0);
            }

            @Override
            public List<IRegion> cityList() {
                // Leaf level has no further list, so callers must check for null before
                // descending.
                return null;
            }

            @Override
            public int level() {
                return 2;
            }
        }
    }
}
