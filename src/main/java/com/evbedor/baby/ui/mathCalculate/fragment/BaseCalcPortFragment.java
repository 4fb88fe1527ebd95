/*
 * Shows one arithmetic exam item in portrait as fill-in CheckedTextViews and takes input from a
 * MathKeyBoard. Each fill box's tag holds its expected answer. getInstance picks a subclass by
 * operator and passes the MathExamEntity through the arguments Bundle, which onCreate reads back.
 * Each key press fills the checked box, colours it green or red against its tag, and moves the
 * check to the next empty box. When no empty box remains, the item is scored 100 or 0 and
 * committed to the host activity. isCommit and a non-null userAnswer both block further key input.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;

public class BaseCalcPortFragment extends BaseFragment implements View.OnClickListener, CalcFragmentEvent {
    /**
     * Screen width and box size and margin in pixels; they are only valid after onActivityCreated,
     * where 42dp and 8dp are converted.
     */
    protected int widthPixels;
    protected int editWidthHeight;
    protected int editMargin;

    @BindView(R.id.exam_layout)
    FrameLayout mExamLayout;

    @BindView(R.id.keyboard)
    MathKeyBoard mKeyboard;
    /**
     * Snapshot of the box texts while showTip displays the answers; while it is non-null, keys and
     * further tips are ignored.
     */
    private String[] userAnswer;
    /**
     * Restores the snapshot index by index into checkedTextViews, then clears it so input resumes;
     * it does nothing if no snapshot is pending.
     */
    private final Handler handler = new Handler(msg -> {
        if (userAnswer == null) return false;
        for (int i = 0; i < this.checkedTextViews.size(); i++) {
            this.checkedTextViews.get(i).setText(userAnswer[i]);
        }
        userAnswer = null;
        return true;
    });
    
    
    private int colorGreen;
    private int colorRed;

    protected MathExamEntity mathExamEntity;
    protected ArrayList<CheckedTextView> checkedTextViews;
    /**
     * 是否已提交答案
     */
    boolean isCommit;
    Unbinder unbinder;

    @BindDimen(R.dimen.math_land_font_size_edit)
    int editTextSize;

    /**
     * Both ASCII and Unicode operator symbols are accepted, e.g. '÷' gives
     * MathCalcPortDivFragment; any other operator returns null, so callers must handle null.
     */
    public static BaseCalcPortFragment getInstance(MathExamEntity mathExamEntity) {
        BaseCalcPortFragment calcFragment;
        switch (mathExamEntity.operator) {
            case '+':
            case '-':
                calcFragment = new MathCalcPortFragment();
                break;
            case 'x':
            case '×':
            case '*':
                calcFragment = new MathCalcPortTimesFragment();
                break;
            case '/':
            case '÷':
                calcFragment = new MathCalcPortDivFragment();
                break;
            default:
                return null;
        }

        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate.
        bundle.putParcelable("mathExamEntity", mathExamEntity);
        calcFragment.setArguments(bundle);

        return calcFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mathExamEntity stays null without arguments, yet the key listener and onClick read
            // its answerCount.
            mathExamEntity = bundle.getParcelable("mathExamEntity");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        widthPixels = getResources().getDisplayMetrics().widthPixels;

        colorGreen = ContextCompat.getColor(context, R.color.green_light);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        editWidthHeight = DensityUtil.dip2px(this, 42);
        editMargin = DensityUtil.dip2px(this, 8);
        mKeyboard.setKeyboardType(2);

        mKeyboard.setOnKeyClickListener(key -> {
            // Keys are dropped after commit, while a tip is showing, or when there are no boxes.
            if (isCommit || userAnswer != null || checkedTextViews == null || checkedTextViews.size() == 0) {
                return;
            }

            CheckedTextView currentTextView = null;
            int idx = 0;
            // If several boxes are checked, the last one wins; idx records its position for the
            // delete and advance logic.
            for (int i = 0; i < checkedTextViews.size(); i++) {
                CheckedTextView tv = checkedTextViews.get(i);
                if (tv.isChecked()) {
                    currentTextView = tv;
                    idx = i;
                }
            }

            if (currentTextView == null) {
                return;
            }

            if (key == '~') {
                //按键为删除的时候

                //如果当前选中的EditText有内容就删除
                if (currentTextView.getText().length() > 0) {
                    setEditTextContent(currentTextView, "");
                } else {
                    //如果当前选中的EditText无内容就向前找
                    for (int i = idx; i > 0; i--) {
                        CheckedTextView textView = checkedTextViews.get(i - 1);
                        if (!textView.getTag().equals(textView.getText().toString()) || mathExamEntity.answerCount <= 0) {
                            setEditTextContent(textView, "");
                            textView.callOnClick();
                            return;
                        }
                    }

                }
                return;
            }

            //正常数字，点击图片上数字的按钮，然后焦点在沿着箭头方向的第一个空输入框
            setEditTextContent(currentTextView, String.valueOf(key));
            //更改后，将当前文本框判断对错，如果错了则标红
            String tag = (String) currentTextView.getTag();
            // The single key character is compared with the tag string, so each box holds exactly
            // one digit.
            if (String.valueOf(key).equals(tag)) {
                currentTextView.setTextColor(colorGreen);
                //正确则将文本框禁用
                if (mathExamEntity.answerCount > 0) {
                    // Without a listener, touching a correct box can no longer select it, which
                    // locks it.
                    currentTextView.setOnClickListener(null);
                }
            } else {
                currentTextView.setTextColor(colorRed);
            }
            currentTextView.setChecked(false);


            //为了防止数组越界，从后一个 到 前一个 循环找一遍
            for (int i = 0; i < checkedTextViews.size() - 1; i++) {
                // Scans the other size-1 boxes cyclically, starting after idx; e.g. with 4 boxes
                // and idx 2 it checks 3, 0, 1 and never revisits the current box.
                CheckedTextView textView = checkedTextViews.get((i + idx + 1) % checkedTextViews.size());
                if (textView.getText().length() == 0) {
                    currentTextView.setChecked(false);
                    textView.setChecked(true);
                    return;
                }
            }
            //如果是最后一个空则
            currentTextView.setChecked(false);

            //判断整个是不是对的
            boolean isCorrect = true;
            // The item is correct only if every box's text equals its tag; the tag is cast to
            // String, so every box in the list needs a String tag.
            for (CheckedTextView textView : checkedTextViews) {
                if (!((String) textView.getTag()).equals(textView.getText().toString())) {
                    isCorrect = false;
                    break;
                }
            }
            if (isCorrect) {
                mathExamEntity.point = 100;
            } else {
                mathExamEntity.point = 0;
            }
            //回答全部填满后提交
            commitCurrent();
        });

    }

    /**
     * An empty content restores the blank-box background, and any other content uses the answered
     * background.
     */
    private void setEditTextContent(TextView editText, String content) {
        if (editText == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            editText.setBackgroundResource(R.drawable.rect_math_fill);
        } else {
            editText.setBackgroundResource(R.drawable.rect_math_fill_answer);
        }
        editText.setText(content);
    }

    private void commitCurrent() {
        // isCommit is set only when the host is MathLandCalcDetailActivity; under any other host,
        // input keeps being accepted.
        FragmentActivity activity = getActivity();
        if (activity instanceof MathLandCalcDetailActivity) {
            isCommit = true;
            ((MathLandCalcDetailActivity) activity).commit();
        }
    }

    /**
     * Positions a child absolutely inside the FrameLayout exam area by its left and top margins.
     */
    protected FrameLayout.LayoutParams getLayoutParams(int width, int height, int leftMargin, int topMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        return params;
    }

    /**
     * Display-only box with fixed text and no tag.
     */
    protected CheckedTextView inflateText(String text) {
        CheckedTextView textView = (CheckedTextView) View.inflate(getActivity(), R.layout.item_math_fill_kousuan, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        textView.setText(text);
        return textView;
    }

    /**
     * Answer box whose tag is the expected text that the key handler, clearResult and showTip
     * compare against.
     */
    protected CheckedTextView inflateEditText(String answer) {
        CheckedTextView view = (CheckedTextView) View.inflate(getActivity(), R.layout.item_math_fill_kousuan, null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        view.setTag(answer);
        view.setBackgroundResource(R.drawable.rect_math_fill);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // When answerCount > 0, boxes already holding their answer are always unchecked, even if
        // they are v; only the clicked box among the rest becomes checked.
        if (checkedTextViews == null || checkedTextViews.size() == 0)
            return;

        for (CheckedTextView textView : checkedTextViews) {
            if (mathExamEntity.answerCount > 0 && textView.getTag().equals(textView.getText().toString())) {
                textView.setChecked(false);
                continue;
            }
            if (textView != v) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }
    }


    @Override
    public void clearResult() {
        // Resets isCommit, blanks every box whose text differs from its tag, and then clicks the
        // first such box so it becomes selected. Correct boxes keep their content.
        if (this.checkedTextViews == null || this.checkedTextViews.size() == 0) return;
        isCommit = false;
        for (CheckedTextView textView : this.checkedTextViews) {
            if (!textView.getTag().toString().equals(textView.getText().toString())) {
                setEditTextContent(textView, "");
            }
        }
        for (CheckedTextView textView : this.checkedTextViews) {
            if (!textView.getTag().toString().equals(textView.getText().toString())) {
                textView.callOnClick();
                break;
            }
        }
    }

    @Override
    public void showTip() {
        // Saves what the user typed, shows every tag for 1000 ms, and lets the handler restore the
        // saved texts. A call made while a tip is pending is ignored.
        if (this.checkedTextViews == null) return;
        if (this.userAnswer != null) return;
        this.userAnswer = new String[checkedTextViews.size()];
        for (int i = 0; i < this.checkedTextViews.size(); i++) {
            this.userAnswer[i] = this.checkedTextViews.get(i).getText().toString();
            String s = (String) this.checkedTextViews.get(i).getTag();
            this.checkedTextViews.get(i).setText(s);
        }
        handler.sendEmptyMessageDelayed(0, 1000);
    }
}
