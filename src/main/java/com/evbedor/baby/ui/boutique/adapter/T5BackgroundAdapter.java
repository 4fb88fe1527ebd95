/*
 * Chooses a row layout for a list of module background rows from the position alone. Position 0
 * gets a head layout, and every later position cycles through ten background layouts by its last
 * decimal digit. getItemViewType turns a position into one of eleven view-type constants, and
 * bindView turns that constant into a layout resource. onBindHolder reads the same type back for
 * the row it is binding.
 */
package com.evbedor.baby.ui.boutique.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.boutique.entity.T5ModuleBaseEntity;

public class T5BackgroundAdapter extends BaseArrayRecyclerAdapter<T5ModuleBaseEntity> {

    /**
     * View type of the single head row at position 0. The constants 1 to 10 below match a
     * position's last digit, with 10 standing for digit 0.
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


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, T5ModuleBaseEntity data, int position) {
        // The type is recomputed from the position, so each case matches the layout that bindView
        // chose for this row.
        int holderType = getItemViewType(position);

        switch (holderType) {
            case MODULE_BG_HEAD:
                break;

            case MODULE_BG_RECYCLER_1:
                break;
            case MODULE_BG_RECYCLER_2:

                break;
            case MODULE_BG_RECYCLER_3:

                break;
            case MODULE_BG_RECYCLER_4:

                break;
            case MODULE_BG_RECYCLER_5:

                break;
            case MODULE_BG_RECYCLER_6:

                break;
            case MODULE_BG_RECYCLER_7:

                break;
            case MODULE_BG_RECYCLER_8:

                break;
            case MODULE_BG_RECYCLER_9:

                break;
            case MODULE_BG_RECYCLER_10:

                break;

            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MODULE_BG_HEAD;
        }
        // Positions after the head repeat every ten rows. For example, position 23 gives 23 % 10 =
        // 3 and type 3, while positions 10 and 20 give 0 and type 10. Position 0 is handled first
        // because 0 % 10 would otherwise also map it to type 10.
        int index = position % 10;
        if (index == 1) {
            return MODULE_BG_RECYCLER_1;
        } else if (index == 2) {
            return MODULE_BG_RECYCLER_2;
        } else if (index == 3) {
            return MODULE_BG_RECYCLER_3;
        } else if (index == 4) {
            return MODULE_BG_RECYCLER_4;
        } else if (index == 5) {
            return MODULE_BG_RECYCLER_5;
        } else if (index == 6) {
            return MODULE_BG_RECYCLER_6;
        } else if (index == 7) {
            return MODULE_BG_RECYCLER_7;
        } else if (index == 8) {
            return MODULE_BG_RECYCLER_8;
        } else if (index == 9) {
            return MODULE_BG_RECYCLER_9;
        } else if (index == 0) {
            return MODULE_BG_RECYCLER_10;
        }

        // Reached only for a negative position, where Java's remainder is negative and matches
        // none of the branches.
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case MODULE_BG_HEAD:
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
        }
        // Any view type outside the eleven constants yields 0 instead of a layout id.
        return 0;
    }
}
