/*
 * Inflates math_key_board into itself and turns every key into a one-character callback. Each
 * key's listener reads the current OnKeyClickListener at click time. setKeyboardType chooses which
 * of the three key groups is visible, and the constructor starts with group 0.
 */
package com.evbedor.baby.ui.mathCalculate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.databinding.MathKeyBoardBinding;

/**
 * 口算答题键盘（math_key_board）：0 数字键盘（含小数点、删除），1 比较符号（= &gt; &lt;），
 * 2 竖式的一行数字键盘（含删除）。按键以字符回调，删除键为 '~'
 */
public class MathKeyBoard extends RelativeLayout {

    public interface OnKeyClickListener {
        void onKeyClick(char keyValue);
    }

    private final MathKeyBoardBinding binding;
    /**
     * Stays null until set. Clicks made while it is null are dropped.
     */
    private OnKeyClickListener onKeyClickListener;

    public MathKeyBoard(Context context) {
        this(context, null);
    }

    public MathKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MathKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = MathKeyBoardBinding.inflate(LayoutInflater.from(context), this, true);
        // The array order matters, since index i sends the character '0'+i. For example, number7
        // sits at index 7 and sends '7'.
        bindDigits(new TextView[]{binding.number0, binding.number1, binding.number2, binding.number3,
                binding.number4, binding.number5, binding.number6, binding.number7, binding.number8,
                binding.number9});
        // The second digit group sends the same characters as the first, so the listener cannot
        // tell which group a digit came from.
        bindDigits(new TextView[]{binding.number30, binding.number31, binding.number32, binding.number33,
                binding.number34, binding.number35, binding.number36, binding.number37, binding.number38,
                binding.number39});
        bindKey(binding.numberPoint, '.');
        // Both delete keys send '~'.
        bindKey(binding.numberDelete, '~');
        bindKey(binding.number3Delete, '~');
        bindKey(binding.eq, '=');
        bindKey(binding.greater, '>');
        bindKey(binding.less, '<');
        setKeyboardType(0);
    }

    /**
     * Expects at most ten keys. An index of 10 or more would send characters past '9'.
     */
    private void bindDigits(TextView[] digits) {
        for (int i = 0; i < digits.length; i++) {
            bindKey(digits[i], (char) ('0' + i));
        }
    }

    private void bindKey(View key, char value) {
        // value is captured per key, while the listener is looked up on each click, so a later
        // setOnKeyClickListener applies to all keys.
        key.setOnClickListener(v -> {
            if (onKeyClickListener != null) {
                onKeyClickListener.onKeyClick(value);
            }
        });
    }

    /**
     * Shows keyboard 0, 1 or 2 and hides the others.
     */
    public void setKeyboardType(int type) {
        // keyboard1 matches type 0, keyboard2 matches 1 and keyboard3 matches 2. Any other type
        // hides all three.
        binding.keyboard1.setVisibility(type == 0 ? VISIBLE : GONE);
        binding.keyboard2.setVisibility(type == 1 ? VISIBLE : GONE);
        binding.keyboard3.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }
}
