/*
 * Chooses a background layout for each row of a scrolling module backdrop, cycling through ten
 * layouts after a separate head row. Each row's view type is derived from its position alone, and
 * bindView turns that type into a layout resource. onBindHolder writes no entity data to the
 * views, so a row shows only the static content of its layout. A different row count therefore
 * changes only how many times the ten-layout cycle repeats.
 */
package com.evbedor.baby.yuwen.dictation.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;

/**
 * 语文听写-作业-模块背景图adapter
 *
 */
public class YuWenBackgroundAdapter extends BaseArrayRecyclerAdapter<YuWenModuleBaseEntity> {
    /**
     * View type keys: 0 is the head row and 1 to 10 are the cycling rows. bindView switches on
     * these exact values, so they must stay distinct.
     */
    private final int MODULE_BG_HEAD = 0;
    private final int MODULE_BG_RECYCLER_1 = 1;
    private final int MODULE_BG_RECYCLER_2 = 2;
    private final int MODULE_BG_RECYCLER_3 = 3;
    private final int MODULE_BG_RECYCLER_4 = 4;
    private final int MODULE_BG_RECYCLER_5 = 5;
    private final int MODULE_BG_RECYCLER_6 = 6;
    private final int MODULE_BG_RECYCLER_7 = 7;
    private final int MODULE_BG_RECYCLER_8 = 8;
    private final int MODULE_BG_RECYCLER_9 = 9;
    private final int MODULE_BG_RECYCLER_10 = 10;

    /**
     * Leaves the holder as inflated; the entity passed in is never read.
     */
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenModuleBaseEntity data, int position) {
        getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the head layout; the cycle restarts at position 1, not 0.
        if (position == 0) {
            return MODULE_BG_HEAD;
        } else {
            // For positive positions the remainder is 0 to 9, so every case below is reached.
            // Position 23 gives 3 and layout recycler_3, position 10 gives 0 and layout
            // recycler_10, and position 11 starts the cycle again with type 1.
            int tempIndex = position % 10;
            if (tempIndex == 1) {
                return MODULE_BG_RECYCLER_1;
            } else if (tempIndex == 2) {
                return MODULE_BG_RECYCLER_2;
            } else if (tempIndex == 3) {
                return MODULE_BG_RECYCLER_3;
            } else if (tempIndex == 4) {
                return MODULE_BG_RECYCLER_4;
            } else if (tempIndex == 5) {
                return MODULE_BG_RECYCLER_5;
            } else if (tempIndex == 6) {
                return MODULE_BG_RECYCLER_6;
            } else if (tempIndex == 7) {
                return MODULE_BG_RECYCLER_7;
            } else if (tempIndex == 8) {
                return MODULE_BG_RECYCLER_8;
            } else if (tempIndex == 9) {
                return MODULE_BG_RECYCLER_9;
            } else if (tempIndex == 0) {
                return MODULE_BG_RECYCLER_10;
            }
        }
        // Reached only for a negative position, whose remainder matches none of the cases.
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case MODULE_BG_HEAD://头部
                return R.layout.item_t5_module_bg_head_0;
            case MODULE_BG_RECYCLER_1:
                return R.layout.item_t5_module_bg_recycler_1;
            case MODULE_BG_RECYCLER_2:
                return R.layout.item_t5_module_bg_recycler_2;
            case MODULE_BG_RECYCLER_3:
                return R.layout.item_t5_module_bg_recycler_3;
            case MODULE_BG_RECYCLER_4:
                return R.layout.item_t5_module_bg_recycler_4;
            case MODULE_BG_RECYCLER_5:
                return R.layout.item_t5_module_bg_recycler_5;
            case MODULE_BG_RECYCLER_6:
                return R.layout.item_t5_module_bg_recycler_6;
            case MODULE_BG_RECYCLER_7:
                return R.layout.item_t5_module_bg_recycler_7;
            case MODULE_BG_RECYCLER_8:
                return R.layout.item_t5_module_bg_recycler_8;
            case MODULE_BG_RECYCLER_9:
                return R.layout.item_t5_module_bg_recycler_9;
            case MODULE_BG_RECYCLER_10:
                return R.layout.item_t5_module_bg_recycler_10;
            default:
                break;
        }
        // A type outside 0 to 10 yields 0, which is not a layout resource.
        return 0;
    }
}
