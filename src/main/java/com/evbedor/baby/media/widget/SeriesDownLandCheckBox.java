/*
 * Inflates a row holding a title and a state icon, and drives both through enable, select and
 * check calls. setChecked shows or hides the icon and recolors the title, while setTitleTextColor
 * records the previous title color in oldColor so an unchecked call can restore it.
 */
package com.evbedor.baby.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;

public class SeriesDownLandCheckBox extends FrameLayout {
    private TextView title;
    private ImageView stateIv;
    /**
     * Title color from just before the latest setTitleTextColor call; 0 until that is first
     * called.
     */
    int oldColor;

    public SeriesDownLandCheckBox(Context context) {
        super(context);
        init(context);
    }

    public SeriesDownLandCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeriesDownLandCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_series_down_land_checkbox, this);
        title = findViewById(R.id.title_tv);
        stateIv = findViewById(R.id.state_iv);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Any enable change hides the state icon before recoloring the title.
        if (stateIv.getVisibility() == VISIBLE) {
            stateIv.setVisibility(GONE);
        }
        title.setTextColor(!enabled ? 0xff919aa9 : 0xffd1d1d1);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only a true value changes anything; false leaves the current color.
        if (selected) {
            title.setTextColor(0xff15a4ff);
        }
    }

    public void setChecked(boolean checked, boolean isDisposeFalseColor) {
        if (checked) {
            if (stateIv.getVisibility() == GONE) {
                stateIv.setVisibility(VISIBLE);
            }
        } else {
            if (stateIv.getVisibility() == VISIBLE) {
                stateIv.setVisibility(GONE);
            }
        }
        if (checked) {
            setTitleTextColor(0xff0066cc);
        } else {
            // Restoring goes through setTitleTextColor, so oldColor then holds the checked color;
            // two checked calls in a row likewise leave the checked color in oldColor.
            if (isDisposeFalseColor) {
                setTitleTextColor(oldColor);
            }
        }
    }

    public void setTitleTextColor(int color) {
        oldColor = title.getCurrentTextColor();
        title.setTextColor(color);
    }
}
