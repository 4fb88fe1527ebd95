/*
 * Lays out a long-division exercise: quotient digits on the top row, the divisor and then the
 * dividend on the second row, and below them, for each non-zero quotient digit, a product row, a
 * rule line and a partial remainder. initView runs once after onActivityCreated. It first pads the
 * dividend and counts columns, then picks a start margin, adds cells to mExamLayout, and gathers
 * line rectangles and decimal-point positions for a CanvasView added last. Quotient, product and
 * remainder cells are made with inflateEditText, use this fragment as click listener, and are
 * appended to checkedTextViews in the order they are placed.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.view.CanvasView;
import com.evbedor.lib.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MathCalcPortDivFragment extends BaseCalcPortFragment {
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
        checkedTextViews = new ArrayList<>();
        ArrayList<Rect> rects = new ArrayList<>();

        // Width of one grid column: a cell plus the gap after it.
        int offSetWidth = editWidthHeight + editMargin;

        // Digit counts leave out the dot: totalLen is the dividend's digits, totalLen2 the
        // divisor's decimal places, and lenAnswer the quotient's digits.
        int dotPos = mathExamEntity.leftNum.indexOf(".");
        int totalLen;
        if (dotPos > -1) {
            totalLen = mathExamEntity.leftNum.length()-1;
        } else {
            totalLen = mathExamEntity.leftNum.length();
        }
        int dotPos2 = mathExamEntity.rightNum.indexOf(".");
        int totalLen2;
        if (dotPos2 > -1) {
            totalLen2 = mathExamEntity.rightNum.length()-1 - dotPos2;
        } else {
            totalLen2 = 0;
        }
        int dotPos3 = mathExamEntity.answer.indexOf(".");
        int lenAnswer;
        if (dotPos3 > -1) {
            lenAnswer =  mathExamEntity.answer.length()-1;
        } else {
            lenAnswer = mathExamEntity.answer.length();
        }

        // leftLen and rightLen are the integer-part digit counts of the dividend and the quotient.
        int leftLen;
        if(dotPos == -1){
            leftLen = totalLen;
        }else{
            leftLen = dotPos;
        }

        int rightLen;
        if(dotPos3 == -1){
            rightLen =  lenAnswer;
        }else{
            rightLen =  dotPos3;
        }
        // pad the dividend with zeros so it has as many decimal places as the quotient
        int diff = (lenAnswer - rightLen)- (totalLen - leftLen);
        for (int i = 0; i < diff; i++) {
            if(dotPos == -1) {
                mathExamEntity.leftNum = String.format("%s.", mathExamEntity.leftNum);
                dotPos = leftLen;
            }
            mathExamEntity.leftNum = String.format("%s0", mathExamEntity.leftNum);
            totalLen++;
        }

        CheckedTextView rightNumTxt = inflateText(String.valueOf(mathExamEntity.rightNum));
        // The divisor cell is its measured text plus 28dp, and never narrower than one digit cell.
        int widthRight = (int) (rightNumTxt.getPaint().measureText(mathExamEntity.rightNum) + DensityUtil.dip2px(this, 28f));
        if (widthRight < editWidthHeight) {
            widthRight = editWidthHeight;
        }
        // Adds columns when quotient × divisor has more digits than the padded dividend.
        // BigDecimal keeps the scale, so "1.5" × "2" gives "3.0", which counts as 2 digits.
        int len = new BigDecimal(mathExamEntity.answer).multiply(new BigDecimal(mathExamEntity.rightNum)).toString().replaceAll("\\.", "").length();
        if(len > totalLen)
            totalLen = len;
        int VIEW_NUM = totalLen;
        int viewWidth = VIEW_NUM * offSetWidth + widthRight + editMargin * 2;

        int startMargin;
        // If the block is wider than the screen, the frame is stretched and drawing starts one
        // margin in. Otherwise the frame spans the screen and the block is centred.
        if (viewWidth > widthPixels) {
            startMargin = editMargin;
            ViewGroup.LayoutParams layoutParams = mExamLayout.getLayoutParams();
            layoutParams.width = viewWidth + editMargin * 2;
            int w1 = layoutParams.width;
            mExamLayout.requestLayout();
        }else{
            startMargin = (widthPixels - viewWidth) / 2;
            mExamLayout.getLayoutParams().width = widthPixels;
            int w2 = widthPixels;
            mExamLayout.requestLayout();
        }

        int yOfset = offSetWidth;

        FrameLayout.LayoutParams layoutParams;
        layoutParams = getLayoutParams(widthRight, editWidthHeight, startMargin, yOfset + editMargin);
        mExamLayout.addView(rightNumTxt, layoutParams);

        // bracket between the divisor and the dividend
        Rect rectRight = new Rect();
        // Rect and point x values leave out startMargin because the CanvasView itself is placed at
        // startMargin. This rect spans the margin after the divisor, with top and bottom at
        // yOfset*2 and yOfset.
        rectRight.left = editMargin + widthRight;
        rectRight.top = yOfset * 2;
        rectRight.right = editMargin * 2 + widthRight;
        rectRight.bottom = yOfset;
        rects.add(rectRight);

        int lineRight = startMargin + viewWidth;
        Rect rectLeft = new Rect();
        rectLeft.left = editMargin * 2 + widthRight;
        rectLeft.top = yOfset;
        rectLeft.right = lineRight;
        rectLeft.bottom = rectLeft.top;
        rects.add(rectLeft);

        char[] totalChars = mathExamEntity.leftNum.toCharArray();
        int offLeftRightPixels = widthRight + editMargin * 2;
        int yLen = yOfset + editMargin;
        // Digits after the dot move one column left (i-1) because the dot has no cell. The dot
        // becomes a point in the gap before that column, three quarters down the row.
        for (int i = totalChars.length - 1; i >= 0; i--) {
            char c = totalChars[i];
            if (c == '.') {
                Point point = new Point();
                point.x = offLeftRightPixels + i * offSetWidth - editMargin + editMargin / 2;
                point.y = yLen + editWidthHeight * 3 / 4;
                points.add(point);
            } else {
                CheckedTextView tv = inflateText(String.valueOf(c));
                tv.setChecked(false);
                layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if(dotPos > -1 && i > dotPos) {
                    layoutParams.leftMargin = (i-1) * offSetWidth + startMargin + offLeftRightPixels;
                }else {
                    layoutParams.leftMargin = i * offSetWidth + startMargin + offLeftRightPixels;
                }
                layoutParams.topMargin = yLen;
                mExamLayout.addView(tv, layoutParams);
            }
        }

        // These integer forms feed the remainder sums. The divisor is scaled by 10^totalLen2, so
        // "0.5" gives 5.
        String left = mathExamEntity.leftNum.replaceAll("\\.", "");
        int right = (int) Math.round(Double.valueOf(mathExamEntity.rightNum) * Math.pow(10, totalLen2));
        int v1 = Integer.parseInt(left);

        //竖式结果
        char[] answer = mathExamEntity.answer.toCharArray();
        // Shifts the quotient right by the extra dividend columns, so its last digit sits over the
        // last dividend column.
        offLeftRightPixels = offLeftRightPixels + offSetWidth * (totalLen - lenAnswer);
        String orignAnswer = mathExamEntity.answer.replaceAll("[.]+", "");
        String [] divs = new String[orignAnswer.length()];
        int[] pos = new int [orignAnswer.length()];
        // remainder after each non-zero quotient digit, and how many of its digits are shown
        for(int i = 0, cur = 0; i < answer.length; ++i){
            char a = answer[i];
            if(a == '.'){
                continue;
            }
            if(a == '0' ){
                ++cur;
            }else{
                // On the last digit, a remainder carried by the entity is shown whole instead of
                // being computed.
                if(cur == divs.length-1 && !TextUtils.isEmpty(mathExamEntity.remain)){
                    divs[cur] = mathExamEntity.remain;
                    pos[cur] = mathExamEntity.remain.length();
                    break;
                }
                int oper = Integer.parseInt(orignAnswer.substring(0, cur + 1));
                oper = (int) (oper * Math.pow(10, lenAnswer - 1 - cur));
                int value = v1 - oper * right, orignValue = v1;
                // If the shifted product exceeds the dividend, the dividend is multiplied by 10
                // until the difference is not negative.
                while(value < 0) {
                    orignValue *= 10;
                    value = orignValue - oper * right;
                }
                int curPos = -1;
                int tmpValue = value;
                // curPos is one less than the number of divisions by 10 that bring value below the
                // divisor. For value 45 and divisor 4, 45→4→0 gives curPos 1, so pos is 2 − 1 = 1
                // and only "4" is shown.
                while (tmpValue >= right) {
                    tmpValue = tmpValue / 10;
                    curPos++;
                }
                divs[cur] = String.valueOf(value);
                pos[cur] = divs[cur].length()-curPos;
                ++cur;
            }
        }

        // This loop counts cur the same way as the loop above, so divs[cur] and pos[cur] line up
        // with each non-zero digit.
        for (int i = 0, cur = 0, zeroCount = 0; i < answer.length; i++) {
            char c = answer[i];
            if (c == '.') {
                Point point = new Point();
                point.x = offLeftRightPixels + i * offSetWidth - editMargin + editMargin / 2;
                point.y = editWidthHeight * 3 / 4;
                points.add(point);
            } else {
                CheckedTextView tv = inflateEditText(String.valueOf(c));
                tv.setChecked(false);
                tv.setOnClickListener(this);
                checkedTextViews.add(tv);
                layoutParams = new FrameLayout.LayoutParams(editWidthHeight, editWidthHeight);
                if(dotPos3 > -1 && i > dotPos3) {
                    layoutParams.leftMargin = (i-1) * offSetWidth + startMargin + offLeftRightPixels;
                }else {
                    layoutParams.leftMargin = i * offSetWidth + startMargin + offLeftRightPixels;
                }
                layoutParams.topMargin = 0;
                mExamLayout.addView(tv, layoutParams);
                if(c == '0'){
                    cur++;
                    zeroCount++;
                }else{
                    // product of this quotient digit and the divisor
                    yLen = (yOfset * 2 + editMargin) * (cur + 1 - zeroCount);
                    int rightTmp = (c - '0') * right;
                    char[] tmpChar = String.valueOf(rightTmp).toCharArray();
                    int yv = yLen;
                    int xv = offLeftRightPixels + cur * offSetWidth;
                    // Right-aligns the product under this digit's column, one column further left
                    // for each extra digit: 3 × 4 = 12 starts one column earlier.
                    for (int tmp = rightTmp; tmp >= 10; tmp /= 10) {
                        xv -= offSetWidth;
                    }
                    for (int ii = 0; ii < tmpChar.length; ii++) {
                        tv = inflateEditText(String.valueOf(tmpChar[ii]));
                        tv.setChecked(false);
                        tv.setOnClickListener(this);
                        checkedTextViews.add(tv);
                        layoutParams = getLayoutParams(editWidthHeight, editWidthHeight, ii * offSetWidth + startMargin + xv, yv);
                        mExamLayout.addView(tv, layoutParams);
                    }

                    Rect rectOne = new Rect();
                    rectOne.top = yv + offSetWidth;
                    rectOne.left = widthRight + editMargin * 2;
                    rectOne.right = lineRight;
                    rectOne.bottom = rectOne.top;
                    rects.add(rectOne);

                    // remainder below the line
                    String tmpRemain = divs[cur];
                    int yvma = rectOne.top + editMargin;
                    // The remainder is right-aligned to the last quotient column, and only its
                    // first pos[cur] characters get cells.
                    int xvma = offLeftRightPixels + (lenAnswer - tmpRemain.length()) * offSetWidth;

                    char[] rightChars = tmpRemain.toCharArray();
                    for (int ii = 0; ii < rightChars.length && ii < pos[cur]; ii++) {
                        tv = inflateEditText(String.valueOf(rightChars[ii]));
                        tv.setChecked(false);
                        tv.setOnClickListener(this);
                        checkedTextViews.add(tv);
                        layoutParams = getLayoutParams(editWidthHeight, editWidthHeight, ii * offSetWidth + startMargin + xvma, yvma);
                        mExamLayout.addView(tv, layoutParams);
                    }
                    cur++;
                }
            }
        }

        CanvasView view = new CanvasView(getActivity());
        // The canvas height reaches one row below the last product block, since yLen ends at that
        // block's offset.
        layoutParams = getLayoutParams(viewWidth, yLen + offSetWidth, startMargin, 0);
        mExamLayout.addView(view, layoutParams);
        view.setRectAndPoints(rects, points);
        // Selects the first quotient cell, so the quotient needs at least one digit.
        checkedTextViews.get(0).setChecked(true);
    }
}
