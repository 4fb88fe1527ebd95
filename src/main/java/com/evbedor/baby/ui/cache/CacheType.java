/*
 * Cache kinds in list order, each with the title used in its row and in its clear prompt.
 */
package com.evbedor.baby.ui.cache;

public enum  CacheType {
    play("播放缓存"),
    download("下载缓存"),
    picture("图片缓存"),
    dubbing("口语配音缓存"),
    rj("点读缓存");
    String title;
    CacheType(String text){
        this.title=text;
    }
}
