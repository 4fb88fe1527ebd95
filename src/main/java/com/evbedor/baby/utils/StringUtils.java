/*
 * Static helpers that turn raw strings into Android display text and word offsets. The regex scans
 * (getMaskWords, getSplitWords, filterImgSrc, setNumColor) report or decorate matches by their
 * start and end offsets in the input, so spans and entities line up with the original characters.
 * Image handling goes filterImgSrc → getTextNumer → asset or resource lookup, attaching animated
 * or static drawables over img tags. The reply and floor builders append names and put
 * link-colored ClickableSpans over just the name ranges. The asynchronous getSplitWords overloads
 * run the regex split on RxJava's computation scheduler and hand the list to the caller's observer
 * on the main thread. Every static field is final, so the helpers share no mutable state.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.entity.BaseWord;
import com.evbedor.baby.entity.ImgSrcEntity;
import com.evbedor.baby.mingzhu.entity.MaskWord;
import com.evbedor.baby.widget.gif.AnimatedGifDrawable;
import com.evbedor.baby.widget.gif.AnimatedImageSpan;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StringUtils {


    /**
     * True only for a non-empty string made entirely of digits; TextUtils.isEmpty treats null as
     * empty, so "" and null both give false.
     */
    public static boolean checkUserId(String userId) {
        return !TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId);
    }

    /**
     * 判断是不是A-Z或|
     *
     * @param strings
     * @return 是返回true,不是返回false
     */
    public static boolean isAllLettersOrBar(String strings) {
        // The anchors and the + quantifier mean the whole string must be letters or '|' and at
        // least one character long, so "" gives false; e.g. "A|b" is true and "A b" is false.
        Pattern pattern = Pattern.compile("^[A-Za-z|]+$");
        Matcher isEn = pattern.matcher(strings);
        if (isEn.matches()) {
            return true;
        }
        return false;
    }


    /**
     * 按正则表达式获取段落中匹配单词的位置
     *
     * @param data       输入的paragraph data
     * @param patternStr 匹配单词的正则表达式
     * @return
     */
    public static List<MaskWord> getMaskWords(String data, String patternStr) {
        // Each match becomes one MaskWord with start inclusive and end exclusive, as Matcher
        // reports them; no match yields an empty list, never null.
        List<MaskWord> maskWords = new ArrayList<>();
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(data);
        while (matcher.find()) {
            MaskWord word = new MaskWord();
            word.start = matcher.start();
            word.end = matcher.end();
            maskWords.add(word);
        }
        return maskWords;
    }

    /**
     * [hide][/hide]含有的文字替换---此部分内容回复可见---
     */
    private static final String HIDE_TAG_TEXT_REPLACE = "\n\n--此部分内容回复可见--\n\n";
    // 标点符号
    private static final String TPNC = "!！;；,，.。?？、|";
    /**
     * Each digit run, each '+' and each '%' is a separate match; setNumColor gives every match its
     * own color span.
     */
    public final static String NUM_PATTERN = "[0-9]+|\\+|\\%";
    /**
     * 选中段落中含有single word的正则表达式
     */
    public final static String WORD_PATTTERN = "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.'?!’:|-]+|\\w+";

    /**
     * 判断是不是标点符号
     */
    public static boolean isAllPunctuations(String string) {
        // Each character must be found in TPNC by indexOf, so TPNC acts as a set of half- and
        // full-width marks plus '|'; an empty string skips the loop and returns true.
        for (int i = 0; i < string.length(); i++) {
            int find = TPNC.indexOf(string.charAt(i));
            if (find == -1) {
                return false;
            }
        }
        return true;
    }

    public static String replaceHide(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        // Non-greedy, so each [hide]...[/hide] pair is replaced on its own instead of one span
        // running from the first opening tag to the last closing tag; without DOTALL the '.' does
        // not cross line breaks, so a block whose content contains a newline is left as is.
        return content.replaceAll("\\[hide\\](.*?)\\[\\/hide]", HIDE_TAG_TEXT_REPLACE);
    }

    public static String removeHideTag(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // The '/' is optional, so both [hide] and [/hide] match and are deleted while the text
        // between them stays, unlike replaceHide.
        String pattern = "\\[\\/*hide\\]";
        Pattern p = Pattern.compile(pattern, Pattern.DOTALL);
        Matcher matcher = p.matcher(text);
        text = matcher.replaceAll("");
        return text;
    }

    /**
     * html格式的文本
     */
    public static Spanned getHtmlText(String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            return Html.fromHtml("" + htmlText);
        }
        // Html.fromHtml treats a CRLF pair as ordinary whitespace, so each one becomes <br/> to
        // keep the line break; lone line feeds are not converted.
        String newString = htmlText.replace("\r\n", "<br/>");
        return Html.fromHtml("" + newString);
    }

    public static int getTextNumer(String textNumber) {
        // Drops every non-digit and parses what is left, e.g. "face/12.gif" becomes 12; a string
        // with no digits, or digits beyond int range, makes Integer.parseInt throw
        // NumberFormatException.
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(textNumber);
        textNumber = matcher.replaceAll("");
        return Integer.parseInt(textNumber.trim());
    }

    /**
     * 获取内置的表情
     *
     * @param context  上下文对象
     * @param htmlText 带有表情的文字
     * @return
     */
    public static CharSequence getHtmlEmojiText(Context context, String htmlText) {
        // The ImageGetter maps each img src to a bundled drawable; the null third argument means
        // no custom tag handler.
        return Html.fromHtml(htmlText, getBuiltInEmoji(context), null);
    }

    public static Html.ImageGetter getBuiltInEmoji(final Context context) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                try {
                    // The digits of the src pick a drawable named in_<n> in this app's package,
                    // e.g. src "7.png" looks up in_7; an unknown name gives id 0, getDrawable then
                    // throws, and the catch logs and returns null.
                    int id = context.getResources().getIdentifier(context.getPackageName() + ":drawable/in_" + getTextNumer(source), null, null);
                    drawable = context.getResources().getDrawable(id);
                    // A drawable's bounds start empty, so without this it would take no space; the
                    // intrinsic size keeps the image's own dimensions.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                } catch (Exception e) {
                    LogUtil.d("---->no match drawable");
                }
                return drawable;
            }
        };
    }

    /**
     * Group 1 captures everything after src= up to the tag's closing '>', including any later
     * attributes; filterImgSrc cuts it down to the value.
     */
    public final static String SRC_PATTERN = "<\\s*img\\s*(?:[^>]*)src\\s*=\\s*([^>]+)";

    public static List<ImgSrcEntity> filterImgSrc(CharSequence charSequence) {
        Pattern p = Pattern.compile(SRC_PATTERN);
        List<ImgSrcEntity> mList = new ArrayList<>();
        Matcher m = p.matcher(charSequence);
        while (m.find()) {
            String path = m.group(1);
            if (path == null) {
                continue;
            }
            ImgSrcEntity entity = new ImgSrcEntity();
            // start and end cover the tag from '<' up to but not including '>', since the pattern
            // stops before it.
            entity.start = m.start();
            entity.end = m.end();
            // A quoted value is cut at the matching closing quote and an unquoted one at the first
            // whitespace, e.g. "'face/3.gif' alt=x" gives face/3.gif; with no closing quote
            // indexOf returns -1 and substring throws.
            if (path.startsWith("'")) {
                entity.imgSrc = path.substring(1, path.indexOf("'", 1));
            } else if (path.startsWith("\"")) {
                entity.imgSrc = path.substring(1, path.indexOf("\"", 1));
            } else {
                entity.imgSrc = path.split("\\s")[0];
            }
            mList.add(entity);
        }
        return mList;
    }

    /**
     * 格式化内容的图片(gif形式）
     */
    public static SpannableStringBuilder getEmojiPicStr(Context context, final TextView tv, final CharSequence charSequence) {
        List<ImgSrcEntity> list = filterImgSrc(charSequence);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (context == null) {
            return ssb.append("");
        }
        if (tv == null) {
            return ssb.append("");
        }
        // The whole text is copied first so every ImgSrcEntity offset indexes the builder
        // directly; images only add spans over the tag text.
        ssb.append(charSequence);
        if (list != null && !list.isEmpty()) {
            AssetManager asset = context.getAssets();
            for (ImgSrcEntity entity : list) {
                try {
                    String tempFile = entity.imgSrc;
                    // The asset path is built from the src digits plus its extension, e.g.
                    // "face/3.gif" becomes face/in_3.gif; a src without a '.' makes substring
                    // throw and that image is skipped.
                    tempFile = "face/in_" + getTextNumer(entity.imgSrc) + tempFile.substring(tempFile.lastIndexOf("."));
                    InputStream in = asset.open(tempFile);
                    AnimatedGifDrawable uriDrawable = new AnimatedGifDrawable(in, new AnimatedGifDrawable.UpdateListener() {
                        @Override
                        public void update() {
                            // Each new gif frame redraws the TextView; postInvalidate can be
                            // called from any thread.
                            tv.postInvalidate();
                        }
                    });
                    // end + 1 stretches the span over the '>' the pattern leaves out, so the image
                    // covers the whole tag; flag 0 is the default span mode.
                    ssb.setSpan(new AnimatedImageSpan(uriDrawable), entity.start, entity.end + 1, 0);

                } catch (Exception e) {
                    // A missing asset or bad src only skips that image, and its tag text stays
                    // visible.
                    e.printStackTrace();
                }
            }
        }
        return ssb;
    }

    public static SpannableStringBuilder getReplyObjContent(final Context mContext, String objName, final long userid, CharSequence replyContent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("" + objName);
        // The span covers only objName and keeps the link color without underline; onClick is
        // empty, so a tap does nothing.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, builder.length(), 0);
        // A tab-colon-tab separates the name from the reply; appending a Spanned replyContent
        // keeps its own spans.
        builder.append("\t:\t");
        builder.append(replyContent);
        return builder;
    }

    public static SpannableStringBuilder getReplyEachObjContent(final Context mContext, String srcObjName, final long srcId, String replyObjName, final long replyId, CharSequence replyContent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("" + srcObjName);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, 0, builder.length(), 0);
        builder.append("\t回复\t");
        // Recorded before appending so the second span starts exactly at replyObjName, after the
        // '回复' separator.
        int start = builder.length();
        builder.append("" + replyObjName);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, start, builder.length(), 0);
        builder.append("\t:\t");
        builder.append(replyContent);
        return builder;

    }

    /**
     * 获取字体的宽度（px)
     *
     * @param context  上下文对象
     * @param paint    TextPaint对象
     * @param text     欲获取宽度的字符串
     * @param textSize 欲设置的字体大小
     * @return
     */
    public static float getTextWidPx(Context context, TextPaint paint, String text, int textSize) {
        if (context == null || paint == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // textSize is in sp and scaledDensity converts it to pixels, e.g. 14 at scaledDensity 3
        // gives 42 px; the caller's paint keeps this size afterwards.
        paint.setTextSize(textSize * dm.scaledDensity);
        return paint.measureText(text);
    }

    public static float getTextWithDimens(TextPaint paint, String text, int textSize) {
        if (paint == null) {
            return 0;
        }
        // Unlike getTextWidPx, textSize is taken as pixels with no scaling.
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static SpannableString setNumColor(int color, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text returns null rather than an empty SpannableString, so callers
            // must check.
            return null;
        }
        SpannableString sb = new SpannableString(text);
        Pattern pattern = Pattern.compile(NUM_PATTERN);
        Matcher matcher = pattern.matcher(text);
        // Each match gets its own span, e.g. "100+20%" is colored as 100, +, 20 and % separately;
        // EXCLUSIVE_EXCLUSIVE stops the color spreading to text inserted at the edges.
        while (matcher.find()) {
            sb.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static SpannableStringBuilder getFloorIdentify(final Context context, int floor, final int uid, CharSequence objName) {
        SpannableStringBuilder floorIdentifyBuilder = new SpannableStringBuilder();
        floorIdentifyBuilder.append(floor + "楼:");
        floorIdentifyBuilder.append("(");
        int start = floorIdentifyBuilder.length();
        floorIdentifyBuilder.append(objName);
        floorIdentifyBuilder.append(")");
        // The span runs from after '(' to before ')', e.g. floor 3 and name "ab" give "3楼:(ab)"
        // with the span over [4, 6).
        floorIdentifyBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff124b92"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, start, floorIdentifyBuilder.length() - 1, 0);
        return floorIdentifyBuilder;

    }

    @Deprecated
    public static String[] getWordsList(String sentence) {
        if (!TextUtils.isEmpty(sentence)) {
            sentence = sentence.trim();
            // Punctuation becomes spaces first, then the trimmed text is split on runs of spaces;
            // null or empty input returns null instead of an array.
            String resStr = formatSentence(sentence);
            resStr = resStr.trim();
            return resStr.split(" +");
        }
        return null;
    }

    public static String formatSentence(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            return sentence;
        }
        // Inside the character class the repeated dots add nothing, so every listed mark is
        // replaced one character at a time by a space; the second pass collapses runs of two or
        // more spaces, e.g. "Hi, you!" becomes "Hi you ".
        String patternStrS = "[.。,，;；\"\\?!:：...。。。]";
        String strR = " ";
        Pattern pattern = Pattern.compile(patternStrS);
        Matcher matcher = pattern.matcher(sentence);
        sentence = matcher.replaceAll(strR);
        strR = " ";
        String s = " {2,}";
        pattern = Pattern.compile(s);
        matcher = pattern.matcher(sentence);
        sentence = matcher.replaceAll(strR);
        return sentence;
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String ToDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the full-width space and becomes an ASCII space; characters strictly
            // between 65280 and 65375 are full-width forms shifted down by 65248, e.g. 65313
            // becomes 65, 'A'.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 按正则表达式拆分出段落中的单词
     *
     * @param data
     * @return
     */
    public static List<BaseWord> getSplitWords(String data, String regex) {
        List<BaseWord> wordList = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(data);
        // Each match records its offsets and matched text; no match gives an empty list.
        while (matcher.find()) {
            BaseWord word = new BaseWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            wordList.add(word);
        }
        return wordList;
    }

    public static void getSplitWords(String inputData, Observer<List<BaseWord>> observer) {
        // The split runs on the computation scheduler and the result reaches observer on the main
        // thread, so observer may touch views; just emits one list, then completes.
        Observable.just(inputData)
                .map(new Func1<String, List<BaseWord>>() {
                    @Override
                    public List<BaseWord> call(String data) {
                        // A word is two or more letters or digits with at most one joiner such as
                        // an apostrophe or hyphen, e.g. "don't" and "e-mail" stay whole; single
                        // characters fall back to \w+.
                        return getSplitWords(data, "[A-Za-z0-9]+['’:|-]?[A-Za-z0-9]+|\\w+");
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSplitWordsInclude(String inputData, Observer<List<BaseWord>> observer) {
        Observable.just(inputData)
                .map(new Func1<String, List<BaseWord>>() {
                    @Override
                    public List<BaseWord> call(String data) {
                        // Unlike the plain split, a leading $ and trailing , . ? ! stay inside the
                        // word, e.g. "end." and "$5.00" each come back as one word.
                        return getSplitWords(data, "[A-Za-z0-9$]+['’:|-]?[A-Za-z0-9,\\.?!]+|\\w+");
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
