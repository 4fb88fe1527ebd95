/*
 * Builds text in which every $...$ segment shows as a rendered LaTeX drawable and every [img]
 * marker as an image taken in order from a list. getLaTeXStr does the work, matching the
 * TextView's text size and color, and both setLaTeXStr overloads only set its result on the view.
 */
package com.evbedor.baby.ui.math;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.evbedor.baby.span.CenteredImageSpan;
import com.evbedor.baby.ui.math.entity.ImageUrl;
import com.evbedor.baby.ui.math.entity.TextWithFormula;
import com.evbedor.baby.ui.math.image.ImageDrawable;
import com.evbedor.baby.ui.math.image.TextImageSpan;
import com.evbedor.baby.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * 支持普通文本的 LaTeX 显示
 * 公式表达形式为 $ + 公式 + $，图片占位为 [img]
 */
public class MathTextUtils {

    /**
     * Widest a formula may draw: 90% of the screen width in pixels, read once when the class
     * loads, so a 1080-pixel screen gives 972.
     */
    static int MAX_IMAGE_WIDTH = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);


    public static void setLaTeXStr(TextView mTextView, String richText) {
        if (mTextView == null || TextUtils.isEmpty(richText)) {
            return;
        }
        setLaTeXStr(mTextView, richText, null);
    }

    public static void setLaTeXStr(TextView mTextView, String richText, ArrayList<ImageUrl> imgList) {
        if (mTextView == null || TextUtils.isEmpty(richText)) {
            return;
        }

        mTextView.setText(getLaTeXStr(mTextView, richText, imgList));
    }

    /**
     * @param mTextView 目标TextView，用来参照TextSize和TextColor，并用于加载图片。
     * @param richText  待转换的文本。
     * @param imgList   按顺序替换 [img] 占位的图片，可为 null。
     * @return 返回转换好的 SpannableString
     */
    public static SpannableString getLaTeXStr(TextView mTextView, String richText, ArrayList<ImageUrl> imgList) {
        // Without a view, the text comes back with no spans.
        if (mTextView == null || TextUtils.isEmpty(richText)) {
            return new SpannableString(richText);
        }
        float textSize = mTextView.getTextSize();
        int color = mTextView.getCurrentTextColor();

        // Matches a dollar sign, one or more non-dollar characters and a closing dollar, so "a
        // $x^2$ b $y$" gives two formulas and "$$" gives none; each span covers the dollar signs
        // too, so they are hidden.
        String regEx = "[$]([^$]+)[$]";
        final TextWithFormula formulaText = new TextWithFormula();
        Matcher matcher = Pattern.compile(regEx).matcher(richText);
        while (matcher.find()) {
            String regex = matcher.group();
            formulaText.addFormula(matcher.start(), matcher.end(), regex, 0, 0);
        }

        SpannableString spannableString = new SpannableString(richText);
        for (TextWithFormula.Formula item : formulaText.getFormulas()) {
            try {
                // The view's pixel text size is divided by screen density and 0.5 is added, so 42
                // px at density 3 gives 14.5.
                final JLatexMathDrawable drawLatex = JLatexMathDrawable.builder(item.content)
                        .textSize(textSize / Resources.getSystem().getDisplayMetrics().density + 0.5f)
                        .color(color)
                        .align(1)
                        .build();


                int width = drawLatex.getIntrinsicWidth();
                int height = drawLatex.getIntrinsicHeight();
                // 公式过宽时按比例缩放到最大宽度
                if (width > MAX_IMAGE_WIDTH) {
                    // A 1500 x 100 formula against a 972 limit gets bounds 972 x 64, keeping its
                    // aspect; multiplying before dividing keeps small heights from rounding to
                    // zero.
                    drawLatex.setBounds(0, 0, MAX_IMAGE_WIDTH, height * MAX_IMAGE_WIDTH / width);
                }
                CenteredImageSpan span = new CenteredImageSpan(drawLatex);
                spannableString.setSpan(span, item.start, item.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e1) {
                // A formula that fails to build is logged and left as plain text, and the others
                // are still rendered.
                LogUtil.e(e1.getMessage());
            }
        }

        if (imgList != null) {
            int i = 0;
            Matcher matcher2 = Pattern.compile("\\[img]").matcher(richText);
            while (matcher2.find()) {
                // The i-th marker takes the i-th image; markers past the end of imgList stay as
                // text.
                if (i >= imgList.size()) continue;

                int start = matcher2.start();
                int end = matcher2.end();
                ImageUrl imgUrl = imgList.get(i);
                // A new ImageDrawable is made for each marker, tied to the view that displays it.
                ImageDrawable imageDrawable = new ImageDrawable(mTextView, mTextView.getContext());
                TextImageSpan imageSpan = new TextImageSpan(imageDrawable.getDrawable(imgUrl));
                spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                i++;
            }
        }

        return spannableString;
    }
}
