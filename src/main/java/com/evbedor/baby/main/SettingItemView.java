/*
 * A settings row made of an icon and a text, inflated from setting_item_view into this
 * RelativeLayout. Attributes from the SettingItemView styleable set the initial icon, text and
 * text size, and the setters change them later. The icon and text views are looked up once in
 * initView and reused.
 */
package com.evbedor.baby.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;

public class SettingItemView extends RelativeLayout {
    /**
     * Kept for the color lookup in setText.
     */
    private Context context;
    private ImageView leftPic;
    private TextView contentText;
    public SettingItemView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.setting_item_view, this, true);
        // A TypedArray must be recycled after use, which happens at the end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        leftPic = findViewById(R.id.left_pic);
        contentText = findViewById(R.id.content_text);

        // Entries are read by position within the styleable: a resource id, a text and a pixel
        // size. A value of 0 or an empty text keeps the layout's default.
        int resourceId = typedArray.getResourceId(2, 0);
        if (resourceId != 0) {
            leftPic.setImageResource(resourceId);
        }
        CharSequence text = typedArray.getText(1);
        if (!TextUtils.isEmpty(text)) {
            contentText.setText(text);
        }
        int textSize = typedArray.getDimensionPixelSize(0, 0);
        if (textSize != 0) {
            // The size is already in pixels, so it is applied as COMPLEX_UNIT_PX without further
            // scaling.
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        typedArray.recycle();
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string, and the color is reset to skin_text_color_1, overriding
        // any earlier setTextColor call. Set the color after the text.
        if (text == null) {
            text = "";
        }
        contentText.setText(text);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
    }

    public void setTextColor(@ColorInt int textColor) {
        contentText.setTextColor(textColor);
    }

    public void setTextColor(ColorStateList list) {
        contentText.setTextColor(list);
    }

    public void setImageResource(int resId) {
        leftPic.setImageResource(resId);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
