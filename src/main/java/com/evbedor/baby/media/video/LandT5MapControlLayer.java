package com.evbedor.baby.media.video;

import android.content.Context;
import android.util.AttributeSet;

import com.evbedor.baby.R;

/**
 * The landscape T5 layer in its course-video form (notes and share in the top bar).
 */
public class LandT5MapControlLayer extends LandT5ControlLayer {

    public LandT5MapControlLayer(Context context) {
        this(context, null);
    }

    public LandT5MapControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandT5MapControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, R.layout.c_layer_land_t5_map);
    }
}
