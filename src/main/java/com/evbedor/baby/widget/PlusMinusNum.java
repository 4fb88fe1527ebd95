/*
 * Builds a minus button, a number box and a plus button in code. The buttons and typed text all go
 * through the box's text, which isNum and getNum read back. A text watcher tells the listener of
 * each change that leaves a number. The limits and the empty-allowed flag are public fields read
 * on each click, so changing them later takes effect at once.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;

import com.evbedor.baby.R;

/**
 * 加减数字框：[-] 数字 [+]，数字限制在 minimumNumValue..maximumNumValue。
 * isDefaultNumValu 为 false 时，数字框可以为空（在最小值再减一次即清空，空时加一次回到最小值），
 * 空表示调用方的特殊值，用 isNum 判断
 */
public class PlusMinusNum extends LinearLayout {

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    /**
     * When true the box is never left empty: an empty box counts as the minimum.
     */
    public boolean isDefaultNumValu;
    public int minimumNumValue;
    public int maximumNumValue;

    private final EditText editText;
    private OnNumChangeListener onNumChangeListener;

    public PlusMinusNum(Context context) {
        this(context, null);
    }

    public PlusMinusNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlusMinusNum);
        // These defaults apply when the attributes are absent: the box is never empty and the
        // range is 0 to Integer.MAX_VALUE.
        isDefaultNumValu = a.getBoolean(R.styleable.PlusMinusNum_isDefaultNumValue, true);
        minimumNumValue = a.getInt(R.styleable.PlusMinusNum_minimumNumValue, 0);
        maximumNumValue = a.getInt(R.styleable.PlusMinusNum_maximumNumValue, Integer.MAX_VALUE);
        a.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // With the flag off the box starts empty, which isNum reports as no number.
        if (isDefaultNumValu) {
            editText.setText(String.valueOf(minimumNumValue));
        }
        // Example with minimum 1: at 3 the box becomes 2, and at 1 it is cleared only when empty
        // is allowed. A box holding non-digits ignores the click.
        minus.setOnClickListener(v -> {
            if (!isNum()) return;
            int num = getNum();
            if (num > minimumNumValue) {
                setNum(num - 1);
            } else if (!isDefaultNumValu) {
                setNumEmpty();
            }
        });
        // An empty or non-numeric box jumps to the minimum, and at the maximum the click does
        // nothing.
        plus.setOnClickListener(v -> {
            if (!isNum()) {
                setNum(minimumNumValue);
            } else if (getNum() < maximumNumValue) {
                setNum(getNum() + 1);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setNum also passes through here, so button clicks notify too. Clearing the box
                // sends nothing, and the reported value is already clamped by getNum.
                if (onNumChangeListener != null && isNum()) {
                    onNumChangeListener.onNumChange(PlusMinusNum.this, getNum());
                }
            }
        });
    }

    public void setNum(int num) {
        editText.setText(String.valueOf(num));
        // Puts the cursor after the new text so that further typing appends.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 清空数字框
     */
    public void setNumEmpty() {
        editText.setText("");
    }

    /**
     * 数字框里是否有数字
     */
    public boolean isNum() {
        String text = editText.getText().toString().trim();
        // isDigitsOnly rejects a minus sign, so negative text is treated as no number, like an
        // empty box.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /**
     * The number in the box, kept within the limits; an empty box gives the minimum.
     */
    public int getNum() {
        if (!isNum()) return minimumNumValue;
        int num;
        try {
            num = Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Digits too large for an int fail to parse and count as the maximum.
            num = maximumNumValue;
        }
        return Math.max(minimumNumValue, Math.min(maximumNumValue, num));
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
