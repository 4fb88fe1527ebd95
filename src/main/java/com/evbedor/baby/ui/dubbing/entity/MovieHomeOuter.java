/*
 * Wraps one of three lists for a home screen section and tags it with a type constant. Each static
 * factory sets type and fills only its matching list, leaving the other two null. A reader should
 * switch on type before picking a list.
 */
package com.evbedor.baby.ui.dubbing.entity;

import java.util.ArrayList;

public class MovieHomeOuter {

    public final static int SUPERIOR_SHOW = 1;
    public final static int VIDEO_NEWEST = 2;
    public final static int ALBUM_LIST = 3;
    /**
     * Holds SUPERIOR_SHOW, VIDEO_NEWEST or ALBUM_LIST when built by a factory, and 0 for a plain
     * new instance.
     */
    public int type;

    public ArrayList<VideoDetailEntity> superior_show;
    public ArrayList<UnitDetail> video_newest;
    public ArrayList<VideoCategory> album_list;

    public static MovieHomeOuter getSuperiorShow(ArrayList<VideoDetailEntity> superior_show) {
        MovieHomeOuter outer = new MovieHomeOuter();
        outer.type = SUPERIOR_SHOW;
        outer.superior_show = superior_show;
        return outer;
    }

    public static MovieHomeOuter getVideoNewest(ArrayList<UnitDetail> video_newest) {
        MovieHomeOuter outer = new MovieHomeOuter();
        outer.type = VIDEO_NEWEST;
        outer.video_newest = video_newest;
        return outer;
    }

    public static MovieHomeOuter getAlbumList(ArrayList<VideoCategory> album_list) {
        MovieHomeOuter outer = new MovieHomeOuter();
        outer.type = ALBUM_LIST;
        outer.album_list = album_list;
        return outer;
    }
}
