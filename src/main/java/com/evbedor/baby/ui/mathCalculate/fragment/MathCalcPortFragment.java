/*
 * Lays out a two-operand vertical exercise. The left number goes on the top row, the operator in
 * column 0 of the second row with the right number beside it, then a rule line, then editable
 * answer cells on the bottom row. All three numbers line up on their decimal points: each is
 * shifted right by how many integer digits it has fewer than the longest integer part of the two
 * operands. A full-width CanvasView draws the line and the dots, and only answer cells are
 * collected in checkedTextViews, rightmost digit first.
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

import java.util.ArrayList;

public class MathCalcPortFragment extends BaseCalcPortFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_calc_port, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        ArrayList<Point> points = new ArrayList<>();
        // Dot index of each number, or -1 if it has none; the lengths below leave the dot out.
        int int_left = mathExamEntity.leftNum.indexOf(".");
        int int_right = mathExamEntity.rightNum.indexOf(".");
        int int_answer = mathExamEntity.answer.indexOf(".");

        int len_answer;
        if(int_answer > -1){
            len_answer = mathExamEntity.answer.length()-1;
        }else{
            len_answer = mathExamEntity.answer.length();
        }

        checkedTextViews = new ArrayList<>();

        int len_left;
        if(int_left > -1){
            len_left = mathExamEntity.leftNum.length()-1;
        }else{
            len_left = mathExamEntity.leftNum.length();
        }

        int len_right;
        if(int_right > -1){
            len_right = mathExamEntity.rightNum.length()-1;
        }else{
            len_right = mathExamEntity.rightNum.length();
        }

        int len_left_left;

        if(int_left == -1){
            len_left_left = len_left;
        }else{
            len_left_left = int_left;
        }

        int len_right_left;

        if(int_right == -1){
            len_right_left = len_right;
        }else{
            len_right_left = int_right;
        }

        int len_1;
        // longest integer part of the two operands
        int len_2 = Math.max(len_left_left, len_right_left);
        // If both dot indexes are equal, including both -1, the integer parts match and the longer
        // total wins. Otherwise the width is the longest integer part plus the most decimals:
        // "12.5" and "3.25" give 2 + 2 = 4 columns.
        if(int_left == int_right){
            len_1 = Math.max(len_left, len_right);
        }else{
            len_1 = len_2 + Math.max(len_left - len_left_left, len_right - len_right_left);
        }

        // One extra cell holds the operator column, with a margin between each of the len_1 + 1
        // cells.
        int viewWidth = (len_1 + 1) * editWidthHeight + len_1 * editMargin;

        // The block is centred in a frame set to the screen width.
        int startMargin = (widthPixels - viewWidth) / 2;
        mExamLayout.getLayoutParams().width = widthPixels;
        mExamLayout.requestLayout();

        int offstWid = editWidthHeight + editMargin;

        char[] left = mathExamEntity.leftNum.toCharArray();
        // Skips column 0 plus this number's missing integer digits. For "3.25" with len_2 2, the
        // number starts at column 2.
        int len_11 = (len_2 - len_left_left + 1) * offstWid;
        // Digits after the dot move one column left because the dot has no cell. The dot becomes a
        // point in the gap before that column, three quarters down the row.
        for (int i = left.length-1; i >= 0; i--) {
            char c = left[i];
            if (c == '.') {
                Point point = new Point();
                point.x = i * offstWid + startMargin - editMargin + len_11 + editMargin/2;
                point.y = editWidthHeight * 3 / 4;
                points.add(point);
            } else {
                CheckedTextView tv = inflateText(String.valueOf(c));
                tv.setChecked(false);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if(int_left > -1 && i > int_left) {
                    layoutParams.leftMargin = (i-1) * offstWid + startMargin + len_11;
                }else {
                    layoutParams.leftMargin = i * offstWid + startMargin + len_11;
                }
                layoutParams.topMargin = 0;
                mExamLayout.addView(tv, layoutParams);
            }
        }

        //中间符号
        FrameLayout.LayoutParams layoutParams;
        CheckedTextView tv = inflateText(String.valueOf(mathExamEntity.operator));
        layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
        layoutParams.leftMargin = startMargin;
        // The operator sits in column 0 of the second row.
        layoutParams.topMargin = editWidthHeight + editMargin;
        mExamLayout.addView(tv, layoutParams);

        char[] right = mathExamEntity.rightNum.toCharArray();
        int len_21 = (len_2 - len_right_left + 1) * offstWid;
        int yRightOffest = editWidthHeight + editMargin + editWidthHeight * 3 / 4;
        for (int i = right.length-1; i >= 0; i--) {
            char c = right[i];
            if (c == '.') {
                Point point = new Point();
                point.x = i * offstWid + startMargin  - editMargin + len_21 + editMargin/2;
                point.y = yRightOffest;
                points.add(point);
            } else {
                tv = inflateText(String.valueOf(c));
                tv.setChecked(false);
                layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if(int_right > -1 && i > int_right) {
                    layoutParams.leftMargin = (i-1) * offstWid + startMargin + len_21;
                }else {
                    layoutParams.leftMargin = i * offstWid + startMargin + len_21;
                }
                layoutParams.topMargin = editWidthHeight + editMargin;
                mExamLayout.addView(tv, layoutParams);
            }
        }

        // The answer uses the same alignment, taking its integer length from the dot index, or its
        // full length if there is no dot.
        int len_31 = (len_2 - (int_answer == -1 ? len_answer : int_answer) + 1) * offstWid;
        int yOffset = (editWidthHeight + editMargin) * 2 + editMargin + editWidthHeight * 3 / 4;
        char[] answer = mathExamEntity.answer.toCharArray();
        // Walks right to left, so checkedTextViews begins with the last answer digit, and that
        // cell is the one selected at the end.
        for (int i = answer.length-1; i >= 0; i--) {
            char c = answer[i];
            if (c == '.') {
                Point point = new Point();
                point.x = i * offstWid + startMargin - editMargin + len_31 + editMargin/2;
                point.y = yOffset;
                points.add(point);
            } else {
                tv = inflateEditText(String.valueOf(c));
                tv.setChecked(false);
                tv.setOnClickListener(this);
                checkedTextViews.add(tv);
                layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if(int_answer > -1 && i > int_answer) {
                    layoutParams.leftMargin = (i-1) * offstWid + startMargin + len_31;
                }else {
                    layoutParams.leftMargin = i * offstWid + startMargin + len_31;
                }
                layoutParams.topMargin = (editWidthHeight + editMargin)* 2 + editMargin;
                mExamLayout.addView(tv, layoutParams);
            }
        }

        CanvasView view = new CanvasView(getActivity());
        // The canvas spans the screen from x 0, so the line and points use absolute x including
        // startMargin. Its height covers three rows plus a margin.
        layoutParams = new FrameLayout.LayoutParams(widthPixels, offstWid * 3 + editMargin);
        mExamLayout.addView(view, layoutParams);
        ArrayList<Rect> rects = new ArrayList<>();
        Rect rectLine = new Rect();
        rectLine.left =  (widthPixels - viewWidth) / 2;
        // The rule line runs under the second row, exactly as wide as the block.
        rectLine.top = editWidthHeight * 2 + editMargin * 2;
        rectLine.right = rectLine.left + viewWidth;
        rectLine.bottom = rectLine.top;
        rects.add(rectLine);
        view.setRectAndPoints(rects, points);
        checkedTextViews.get(0).setChecked(true);
    }
}
