package com.evbedor.baby.ui.dubbing.adapter;

/**
 * 高手秀场的视频网格，与主页面 banner 的作品卡片相同
 */
public class MovieSuperAdapter extends MoviePagerRecyclerAdapter {
}
