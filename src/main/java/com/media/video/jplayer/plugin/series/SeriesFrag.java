/*
 * Base fragment for an episode list. Subclasses supply URIs, ids and the list size. This class
 * plays an index through the controller, records it in the shared SeriesManage and picks the next
 * episode by play mode. Both setJController and setSeriesManage must be called before use:
 * playByIndex refuses to run without a controller, and the other methods use seriesManage
 * directly.
 */
package com.media.video.jplayer.plugin.series;

import android.widget.AbsListView;

import com.evbedor.baby.BaseFragment;

import com.media.video.jplayer.JVPController;

import java.util.Random;

/**
 * 剧集列表：按序号播放剧集，并按播放模式接着播下一集
 */
public abstract class SeriesFrag extends BaseFragment {

    protected JVPController jController;
    private SeriesManage seriesManage;
    private final Random random = new Random();

    public void setJController(JVPController jController) {
        this.jController = jController;
    }

    public void setSeriesManage(SeriesManage seriesManage) {
        this.seriesManage = seriesManage;
    }

    public abstract String getPlayUri(int index);

    public abstract String getPlayVID(int index);

    public abstract int getPlayListSize();

    /**
     * 当前播放项已改变，返回交给控制器回调的对象
     */
    public abstract Object onCurPlayVIDChanged(int index);

    /**
     * 按视频 id 找序号，找不到时为 -1
     */
    public abstract int seekIndexById(String vid);

    /**
     * 剧集列表显示出来时
     */
    public abstract void onSeriesActivated();

    public boolean playByIndex(int index) {
        // An out-of-range index returns false, so asking for the episode after the last one plays
        // nothing.
        if (jController == null || index < 0 || index >= getPlayListSize()) {
            return false;
        }
        // The index and id are recorded before playVideo. After that, the subclass and then the
        // controller's callback learn of the change.
        seriesManage.setCurPlayIndex(index);
        seriesManage.setCurPlayVID(getPlayVID(index));
        jController.playVideo(getPlayUri(index));
        Object vid = onCurPlayVIDChanged(index);
        if (jController.callBack != null) {
            jController.callBack.onCurPlayVIDChanged(vid);
        }
        return true;
    }

    /**
     * 下一集（单曲循环时也是下一集；随机播放时随机一集）
     */
    public boolean playNext() {
        int size = getPlayListSize();
        if (size <= 0) {
            return false;
        }
        // Mode 2 picks any index from 0 to size-1, possibly the current one again. Other modes
        // take the following index: at index 4 of 5 this gives 5, which playByIndex rejects.
        if (seriesManage.getPlayMode() == 2) {
            return playByIndex(random.nextInt(size));
        }
        return playByIndex(seriesManage.getCurPlayIndex() + 1);
    }

    /**
     * 一集播完：单曲循环重播，其余按模式接着播
     */
    public boolean onPlayCompleted() {
        // Mode 3 replays the same episode instead of moving on.
        if (seriesManage.getPlayMode() == 3) {
            jController.rePlay();
            return true;
        }
        return playNext();
    }

    public int getPlayMode() {
        return seriesManage.getPlayMode();
    }

    public void setPlayMode(int playMode) {
        seriesManage.setPlayMode(playMode);
    }

    /**
     * 刷新列表并滚到当前播放项
     *
     * @param index   要滚到的序号，-1 为当前播放项
     * @param delayMs 延迟滚动（毫秒），不大于 0 时立即
     */
    public void updatePlayListToCurPlayItem(int index, int delayMs, final AbsListView listView) {
        seriesManage.adapterObservable.notifyDataSetChanged();
        // -1 means the current play index; a target below 0 skips scrolling, but the list is still
        // refreshed.
        final int target = index == -1 ? seriesManage.getCurPlayIndex() : index;
        if (listView == null || target < 0) {
            return;
        }
        Runnable scroll = new Runnable() {
            @Override
            public void run() {
                listView.setSelection(target);
            }
        };
        // Both branches post the scroll to the list's message queue, so setSelection runs after
        // the current pass rather than inside it.
        if (delayMs > 0) {
            listView.postDelayed(scroll, delayMs);
        } else {
            listView.post(scroll);
        }
    }
}
