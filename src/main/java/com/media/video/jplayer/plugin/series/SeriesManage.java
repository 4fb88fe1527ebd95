/*
 * Holds the shared state of an episode list: the current item, by index and by id, and the play
 * mode, plus a set of list adapters that are refreshed together. Subclasses supply the data. The
 * setters here only store values and notify nobody, so a caller that changes the current item has
 * to call adapterObservable's notify methods itself to redraw every registered list.
 */
package com.media.video.jplayer.plugin.series;

import android.database.Observable;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 剧集数据：当前播放项、播放模式，以及要一起刷新的列表适配器
 */
public abstract class SeriesManage {

    /** 目录中每页的条数 */
    public final int PAGER_COUNT = 20;

    /** 播放模式 1：顺序播放，2：随机播放，3：单曲循环 */
    protected int playMode = 1;
    /**
     * Starts at -1, which no list position uses, until an index is set.
     */
    private int curPlayIndex = -1;
    private String curPlayVID;

    /**
     * 注册的适配器（BaseAdapter 或 RecyclerView.Adapter）随数据一起刷新
     */
    public final AdapterObservable adapterObservable = new AdapterObservable();

    /**
     * Adapters join through the inherited registerObserver. Each notify method walks the list
     * while holding its lock, and it skips any registered object that is neither kind of adapter.
     */
    public static class AdapterObservable extends Observable<Object> {
        public void notifyDataSetChanged() {
            synchronized (mObservers) {
                for (Object adapter : mObservers) {
                    if (adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).notifyDataSetChanged();
                    } else if (adapter instanceof RecyclerView.Adapter) {
                        ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Lists (BaseAdapter) rebuild their rows; a RecyclerView adapter has no such call and
         * rebinds all of them.
         */
        public void notifyDataSetInvalidated() {
            synchronized (mObservers) {
                for (Object adapter : mObservers) {
                    if (adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).notifyDataSetInvalidated();
                    } else if (adapter instanceof RecyclerView.Adapter) {
                        ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public int getCurPlayIndex() {
        return curPlayIndex;
    }

    public void setCurPlayIndex(int curPlayIndex) {
        this.curPlayIndex = curPlayIndex;
    }

    public String getCurPlayVID() {
        return curPlayVID;
    }

    public void setCurPlayVID(String curPlayVID) {
        this.curPlayVID = curPlayVID;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }
}
