/*
 * Caches resolved color values by color resource id. The whole cache is dropped whenever the
 * dark-mode state reported by DarkModeManager differs from the state the cached values were read
 * under, so colors are resolved again for the new theme.
 */
package com.evbedor.baby.constant;

import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.ui.theme.DarkModeManager;

public class StaticColor {

    private SparseIntArray sparseIntArray;
    //缓存的颜色是否属于深色模式
    private boolean externalSkin = false;

    private static class SingletonHolder {
        private static final StaticColor INSTANCE = new StaticColor();
    }

    public static StaticColor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private StaticColor() {
        sparseIntArray = new SparseIntArray();

    }

    private void putColor(int key, int value) {
        sparseIntArray.put(key, value);

    }

    public int getColor(int key){
        final boolean flag = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        // This check runs on every call, so the first lookup after a theme switch empties the
        // cache before reading it.
        if (flag != externalSkin){
            externalSkin = flag;
            sparseIntArray.clear();
        }
        // -1 marks a missing entry. On a miss the color is read through ContextCompat and then
        // cached under its resource id.
        final int colorId = sparseIntArray.get(key, -1);
        if (colorId == -1){
            final int color = ContextCompat.getColor(BaseApplication.getInstance(), key);
            putColor(key , color);
            return color;
        }
        return colorId;
    }
}
