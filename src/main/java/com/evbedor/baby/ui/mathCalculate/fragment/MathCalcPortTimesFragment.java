/*
 * Lays out a vertical multiplication exercise inside mExamLayout, with each digit in a square cell
 * placed by absolute FrameLayout margins. Rows run top to bottom: the two operands, then optional
 * partial-product rows, then the answer row. initView first derives digit counts, decimal places
 * and trailing-zero counts from the operand strings, and pads mathExamEntity.answer with decimal
 * zeros. It then sizes the grid and either centers it or widens the layout. Operand digits are
 * read-only cells, while partial-product and answer digits are editable cells collected in
 * checkedTextViews in placement order. Operand decimal points and the horizontal rules go to a
 * CanvasView as points and zero-height rects.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.view.CanvasView;
import com.evbedor.baby.utils.LogUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 乘法竖式
 */
public class MathCalcPortTimesFragment extends BaseCalcPortFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_calc_port, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound, because initView adds children to mExamLayout.
        initView();
    }

    private void initView() {
        ArrayList<Point> points = new ArrayList<>();
        ArrayList<Rect> rects = new ArrayList<>();
        //末尾的0
        Pattern pattern = Pattern.compile("([0]+$)");
        Matcher matcher1 = pattern.matcher(mathExamEntity.leftNum);
        //有值代表没有小数点
        int leftPos;
        int leftLastZero = 0;
        // A number ending in zeros is treated as having no point, so leftPos is -1 and
        // leftLastZero counts the zeros ("120" gives 1). Otherwise leftPos is the index of '.', or
        // -1 for a plain integer.
        if (matcher1.find()) {
            leftLastZero = matcher1.group().length();
            leftPos = -1;
        } else {
            leftPos = mathExamEntity.leftNum.indexOf(".");
        }
        Matcher matcher2 = pattern.matcher(mathExamEntity.rightNum);
        int rightPos;
        int rightLastZero = 0;
        if (matcher2.find()) {
            rightLastZero = matcher2.group().length();
            rightPos = -1;
        } else {
            rightPos = mathExamEntity.rightNum.indexOf(".");
        }
        // Total trailing zeros of both operands. The product ends in at least as many, and they
        // are kept out of answerLength.
        int rangZero = leftLastZero + rightLastZero;
        int answerPos = mathExamEntity.answer.indexOf(".");
        checkedTextViews = new ArrayList<>();
        // Significant digits: the whole string minus the point when there is one, otherwise minus
        // trailing zeros; "1.25" gives 3 and "120" gives 2.
        int leftLength = leftPos > -1 ? mathExamEntity.leftNum.length() - 1 : mathExamEntity.leftNum.length() - leftLastZero;
        int rightLength = rightPos > -1 ? mathExamEntity.rightNum.length() - 1 : mathExamEntity.rightNum.length() - rightLastZero;
        // leftShoot is the number of digits before the point, so offLeft is the count of decimal
        // places: "1.25" gives 3 - 1 = 2.
        int leftShoot = leftPos == -1 ? leftLength : leftPos;
        int rightShoot = rightPos == -1 ? rightLength : rightPos;
        int offLeft = leftLength - leftShoot;
        int offRight = rightLength - rightShoot;
        // The decimal places the product must show, minus those the answer already has. For "1.25"
        // x "0.4" with answer "0.5": 2 + 1 - 1 = 2, so the answer becomes "0.500".
        int emptyTurn = offLeft + offRight;
        if (answerPos != -1) {
            emptyTurn -= mathExamEntity.answer.length() - answerPos - 1;
        }
        // A point is appended before padding when the answer has none, so the added zeros become
        // decimals.
        if (answerPos == -1 && emptyTurn > 0) {
            mathExamEntity.answer = MessageFormat.format("{0}.", mathExamEntity.answer);
        }
        //补0
        while (emptyTurn > 0) {
            mathExamEntity.answer = MessageFormat.format("{0}0", mathExamEntity.answer);
            emptyTurn--;
        }
        //重新计算 答案的位置
        answerPos = mathExamEntity.answer.indexOf(".");
        // Answer characters excluding the point.
        int answerShoot = answerPos > -1 ? mathExamEntity.answer.length() - 1 : mathExamEntity.answer.length();
        //计算 答案参与计算的 长度length 忽略 小数点 尾缀小0
        int answerLength = answerShoot - rangZero;
        LogUtil.e("答案参与计算 == " + answerLength);
        //最大位计算棑位数
        int maxShoot = Math.max(answerLength, Math.max(leftLength, rightLength));
        int maxRangZero = Math.max(rangZero, Math.max(leftLastZero, rightLastZero));
        //最大横方向格数
        int maxResult = maxShoot + maxRangZero;
        // Adds a column when the answer is no wider than both operands, so the wider operand still
        // starts one cell right of the operator cell at marginStart. Example: lengths 3, 1 and 3
        // give 4 columns and a leftOff of one cell.
        if (answerLength <= Math.max(leftLength, rightLength)) {
            maxResult++;
        }
        // Cell pitch. withEdit drops the trailing margin: 4 cells of 40 with margin 10 give 4 * 50
        // - 10 = 190.
        int maxActionLength = editWidthHeight + editMargin;
        int withEdit = maxResult * maxActionLength - editMargin;
        //转换 竖式坐标系
        //挡不住 一个屏幕放置不下
        int portWidth = widthPixels;
        int marginStart;
        // When the grid is wider than the screen, the layout is widened to the grid plus one
        // margin on each side, and the grid starts at editMargin.
        if (withEdit > widthPixels) {
            marginStart = editMargin;
            ViewGroup.LayoutParams lpExam = mExamLayout.getLayoutParams();
            lpExam.width = withEdit + editMargin * 2;
            portWidth = lpExam.width;
            mExamLayout.requestLayout();
        } else {
            // Otherwise the grid is centered in the screen width.
            marginStart = (widthPixels - withEdit) / 2;
            //居中
            mExamLayout.getLayoutParams().width = widthPixels;
            portWidth = widthPixels;
            mExamLayout.requestLayout();
        }
        // Columns for significant digits. Each row's offset right-aligns its significant digits to
        // this last column, so trailing zeros spill into the maxRangZero columns further right.
        int orderNumber = maxResult - maxRangZero;
        int answerOffset = (orderNumber - answerLength) * maxActionLength;
        char[] leftChars = mathExamEntity.leftNum.toCharArray();
        int leftOff = (orderNumber - leftLength) * maxActionLength;
        // A zero offset becomes one cell, keeping column 0 free for the operator.
        leftOff = leftOff != 0 ? leftOff : maxActionLength;
        for (int i = leftChars.length - 1; i >= 0; i--) {
            char c = leftChars[i];
            // A point takes no cell. It is recorded as a Point in the gap before cell i, drawn by
            // the canvas low in the row.
            if (c == '.') {
                //小数点由画布绘制
                Point point = new Point();
                point.x = i * maxActionLength + marginStart - editMargin + leftOff + editMargin / 2;
                point.y = editWidthHeight * 3 / 4;
                points.add(point);
            } else {
                CheckedTextView checkedCommit = inflateText(String.valueOf(c));
                checkedCommit.setChecked(false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                //判断是否有小数点
                if (leftPos > -1 && i > leftPos) {
                    params.leftMargin = (i - 1) * maxActionLength + marginStart + leftOff;
                } else {
                    params.leftMargin = i * maxActionLength + marginStart + leftOff;
                }
                params.topMargin = 0;
                mExamLayout.addView(checkedCommit, params);
            }
        }
        //运算符 第二行
        CheckedTextView checkedCommit = inflateText(String.valueOf(mathExamEntity.operator));
        FrameLayout.LayoutParams lpOperator = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
        lpOperator.leftMargin = marginStart;
        lpOperator.topMargin = maxActionLength;
        mExamLayout.addView(checkedCommit, lpOperator);
        char[] rightChars = mathExamEntity.rightNum.toCharArray();
        int rightOff = (orderNumber - rightLength) * maxActionLength;
        rightOff = rightOff != 0 ? rightOff : maxActionLength;
        //右边的数 第二行
        for (int i = rightChars.length - 1; i >= 0; i--) {
            char c = rightChars[i];
            if (c == '.') {
                //小数点由画布绘制
                Point point = new Point();
                point.x = marginStart + i * maxActionLength - editMargin + rightOff + editMargin / 2;
                point.y = lpOperator.topMargin + editWidthHeight * 3 / 4;
                points.add(point);
            } else {
                CheckedTextView checkedEdit = inflateText(String.valueOf(c));
                checkedEdit.setChecked(false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if (rightPos > -1 && i > rightPos) {
                    params.leftMargin = (i - 1) * maxActionLength + marginStart + rightOff;
                } else {
                    params.leftMargin = i * maxActionLength + marginStart + rightOff;
                }
                //偏移
                params.topMargin = lpOperator.topMargin;
                mExamLayout.addView(checkedEdit, params);

            }
        }
        //计算划线区域 可以复用
        Rect rect = new Rect();
        rect.left = marginStart;
        rect.top = maxActionLength * 2;//前两行下方
        rect.right = rect.left + withEdit;
        rect.bottom = rect.top;
        //乘法 有下面 中间过程
        boolean multiply = rightPos > -1 ? mathExamEntity.rightNum.charAt(0) != '0' || rightLength > 2 : rightLength > 1;
        //中间过程 从第三行开始
        int highMulti = 2;
        if (multiply) {
            //左边的数去掉小数点
            int mathTick = (int) Math.round(Double.valueOf(mathExamEntity.leftNum) * Math.pow(10, offLeft));
            //去掉末尾的0
            while (mathTick != 0 && mathTick % 10 == 0) {
                mathTick /= 10;
            }
            // Each nonzero multiplier digit, taken right to left, adds one row shifted one column
            // left per digit since the first row. Zeros and the point add no row.
            int offMulti = 0;
            for (int i = rightChars.length - 1; i >= 0; i--) {
                char c = rightChars[i];
                //刨除 小数点和 0
                if (c == '.') continue;
                if (c == '0') {
                    // A zero met before any row is drawn adds no shift; each later zero moves the
                    // next row one more column left. For "203", the row for 2 is shifted two
                    // columns.
                    if (highMulti > 2) offMulti++;
                    continue;
                }
                int multiNum = c - '0';
                int tick = mathTick * multiNum;
                char[] tickChar = String.valueOf(tick).toCharArray();
                // The extra editMargin leaves a gap below the first rule.
                int startTopMulti = highMulti * maxActionLength + editMargin;
                //偏移 由于 空缺位 边长得不一样
                int offMultiCross = leftOff + (leftLength - tickChar.length - offMulti) * maxActionLength;
                for (int j = tickChar.length - 1; j >= 0; j--) {
                    CheckedTextView checkedEdit = inflateEditText(String.valueOf(tickChar[j]));
                    checkedEdit.setChecked(false);
                    // Each editable cell is registered in checkedTextViews in placement order.
                    checkedEdit.setOnClickListener(this);
                    checkedTextViews.add(checkedEdit);
                    FrameLayout.LayoutParams lpEdit = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                    lpEdit.leftMargin = marginStart + j * maxActionLength + offMultiCross;
                    lpEdit.topMargin = startTopMulti;
                    mExamLayout.addView(checkedEdit, lpEdit);
                }
                offMulti++;
                highMulti++;
            }
        }
        //答案行
        int topAnswer = (highMulti) * maxActionLength + editMargin;
        char[] answerChars = mathExamEntity.answer.toCharArray();
        topAnswer = multiply ? topAnswer + editMargin : topAnswer;
        for (int i = answerChars.length - 1; i >= 0; i--) {
            char c = answerChars[i];
            CheckedTextView checkedEdit = inflateEditText(String.valueOf(c));
            // The answer's point is a narrow, background-less cell in the gap before cell i. It is
            // not added to checkedTextViews, so it never gets focus.
            if (c == '.') {
                //小数点是特殊状态
                checkedEdit.setBackground(null);
                checkedEdit.setText(".");
                FrameLayout.LayoutParams lpText = new FrameLayout.LayoutParams(editMargin, editWidthHeight);
                lpText.leftMargin = i * maxActionLength + marginStart - editMargin + answerOffset;
                lpText.topMargin = topAnswer;
                mExamLayout.addView(checkedEdit, lpText);
            } else {
                checkedEdit.setChecked(false);
                checkedEdit.setOnClickListener(this);
                checkedTextViews.add(checkedEdit);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                // Same one-cell shift after the point as in the operand rows.
                if (answerPos > -1 && i > answerPos) {
                    params.leftMargin = (i - 1) * maxActionLength + marginStart + answerOffset;
                } else {
                    params.leftMargin = i * maxActionLength + marginStart + answerOffset;
                }
                params.topMargin = topAnswer;
                mExamLayout.addView(checkedEdit, params);
            }
        }
        //点集
        CanvasView canvasView = new CanvasView(getActivity());
        //-----基本布局完成------
        //加上笔画
        FrameLayout.LayoutParams lpCanvas = new FrameLayout.LayoutParams(portWidth, editMargin * 2 + maxActionLength * highMulti);
        mExamLayout.addView(canvasView, lpCanvas);
        rects.add(rect);
        //第二条线
        if (multiply) {
            Rect rect2 = new Rect();
            rect2.left = marginStart;
            rect2.top = editMargin + maxActionLength * highMulti;
            rect2.right = rect2.left + withEdit;
            rect2.bottom = rect2.top;
            rects.add(rect2);
        }
        canvasView.setRectAndPoints(rects, points);
        //默认第一项
        checkedTextViews.get(0).setChecked(true);
    }
}
