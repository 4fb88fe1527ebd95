/*
 * Shows a decimal between two limits with minus and plus buttons built in code. Every change goes
 * through setNum, which clamps the value, rounds it to a whole count of tenths and redraws the
 * text. getNum reads that count back.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

import java.util.Locale;

/**
 * 加减小数框（如播放速度）：[-] 1.0 [+]，每次 0.1，限制在 minimumNumValueFloat..maximumNumValueFloat
 */
public class PlusMinusNumFloat extends LinearLayout {

    private static final float STEP = 0.1f;

    private final float minimum;
    private final float maximum;
    private final TextView numView;
    /**
     * Kept in tenths, so repeated steps do not drift.
     */
    private int tenths;

    public PlusMinusNumFloat(Context context) {
        this(context, null);
    }

    public PlusMinusNumFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlusMinusNumFloat);
        // These defaults apply when the attributes are absent: range 0.5 to 2.0, starting at 1.0,
        // buttons that wrap their content and text with no minimum width.
        minimum = a.getFloat(R.styleable.PlusMinusNumFloat_minimumNumValueFloat, 0.5f);
        maximum = a.getFloat(R.styleable.PlusMinusNumFloat_maximumNumValueFloat, 2.0f);
        float value = a.getFloat(R.styleable.PlusMinusNumFloat_numValueFloat, 1.0f);
        int buttonWidth = a.getDimensionPixelSize(R.styleable.PlusMinusNumFloat_buttonWidth, LayoutParams.WRAP_CONTENT);
        int textMinWidth = a.getDimensionPixelSize(R.styleable.PlusMinusNumFloat_ediTextMinimumWidth, 0);
        a.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setMinWidth(textMinWidth);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus, new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));
        addView(numView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus, new LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT));

        // Each click asks for one tenth more or less and lets setNum clamp it. At 2.0 (tenths 20),
        // plus asks for 2.1, which is clamped back to 2.0.
        minus.setOnClickListener(v -> setNum((tenths - 1) * STEP));
        plus.setOnClickListener(v -> setNum((tenths + 1) * STEP));
        // This runs last because setNum writes to numView, which must exist by then.
        setNum(value);
    }

    /**
     * Rounded to one decimal and kept within the limits.
     */
    public void setNum(float num) {
        float clamped = Math.max(minimum, Math.min(maximum, num));
        // Example: 0.7000001 gives round(7.0000005) = 7, shown as 0.7. Locale.ROOT keeps the
        // decimal point a dot in any locale.
        tenths = Math.round(clamped / STEP);
        numView.setText(String.format(Locale.ROOT, "%.1f", getNum()));
    }

    public float getNum() {
        return tenths / 10f;
    }
}
