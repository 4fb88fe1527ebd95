/*
 * Inflates a tile with an index label, a selected icon and a state icon, and mirrors a custom
 * checked flag into the drawable state of its root layout's background. setChecked toggles the
 * state icon and, when the flag changes, refreshes the drawable state; onCreateDrawableState adds
 * state_checked while the flag is set, and drawableStateChanged pushes the resulting states onto
 * the root background. setSelected swaps the index label for the selected icon and marks the root
 * layout selected.
 */
package com.evbedor.baby.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;

public class SeriesDownPortCheckBox extends FrameLayout {
    /**
     * State set merged into the drawable state while mChecked is true.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private View rootLayout;
    private TextView titleIndex;
    private ImageView stateIV;

    /**
     * Custom checked flag, read by onCreateDrawableState through isChecked.
     */
    private boolean mChecked;
    private ImageView selectedIcon;

    public SeriesDownPortCheckBox(Context context) {
        super(context);
        init(context);
    }

    public SeriesDownPortCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeriesDownPortCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_series_down_port_checkbox, this);
        rootLayout = findViewById(R.id.root_layout);
        titleIndex = findViewById(R.id.title_index_tv);
        stateIV = findViewById(R.id.state_iv);
        selectedIcon = findViewById(R.id.selected_icon_iv);
    }

    public void setTitleIndex(String titleIndex) {
        this.titleIndex.setText(titleIndex);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Any enable change hides the state icon before recoloring the index.
        if (stateIV.getVisibility() == VISIBLE) {
            stateIV.setVisibility(GONE);
        }
        rootLayout.setEnabled(enabled);
        titleIndex.setEnabled(enabled);
        titleIndex.setTextColor(enabled ? 0xff303d59 : 0xff919aa9);
    }

    /**
     * @param selected 选中时显示 selectedIcon 并隐藏 titleIndex，否则相反
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            selectedIcon.setVisibility(VISIBLE);
            titleIndex.setVisibility(GONE);
        } else {
            selectedIcon.setVisibility(GONE);
            titleIndex.setVisibility(VISIBLE);
        }
        rootLayout.setSelected(selected);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            if (stateIV.getVisibility() == GONE) {
                stateIV.setVisibility(VISIBLE);
            }
        } else {
            if (stateIV.getVisibility() == VISIBLE) {
                stateIV.setVisibility(GONE);
            }
        }
        // Drawable state is refreshed only on an actual change, and not while the root is
        // selected; the flag itself still updates in that case.
        if (mChecked != checked) {
            mChecked = checked;
            if (!rootLayout.isSelected()) {
                refreshDrawableState();
            }
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (rootLayout.getBackground() != null) {
            int[] myDrawableState = getDrawableState();
            // Gives the root background this view's states, including state_checked.
            rootLayout.getBackground().setState(myDrawableState);
            invalidate();
        }
    }
}
