package com.evbedor.baby.ui.math.image;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image inside question text, drawn by the drawable it is given (sized before it loads).
 */
public class TextImageSpan extends ImageSpan {

    public TextImageSpan(Drawable drawable) {
        super(drawable);
    }
}
