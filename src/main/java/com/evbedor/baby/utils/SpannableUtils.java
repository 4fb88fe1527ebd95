/*
 * Static helpers that wrap text in a SpannableString and attach Android text spans for size,
 * colour, style, underline, strike, images, links, clicks and masking. Most range-based methods
 * first check that the text is non-empty and that 0 <= start < end <= length, and return null if
 * not. Matcher-based methods put one span on every regex match. The word-click helpers use
 * splitWord and getWordInfo to locate words. The paragraph helpers split on "\n\r" separators, and
 * the HTML helpers rewrite inline markers into tags before calling Html.fromHtml. Many methods
 * also store their result in one shared static field, which each call overwrites.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.span.ColorAndSizeSpan;
import com.evbedor.baby.span.MaskTextSpan;
import com.evbedor.baby.span.StrikethroughColorSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods plus the nested listener interface and Clickable span. The one static
 * field is written by many methods but never read back except to return it from the method that
 * just set it.
 */
public class SpannableUtils {
    /**
     * Holds the result of the latest call among the methods that assign it. The matcher and
     * list-based methods use their own locals and leave it untouched.
     */
    private static SpannableString spannableString;

    /**
     * Private so the class can only be used through its static members.
     */
    private SpannableUtils() {
    }

    /**
     * Null or empty input gives null rather than an empty SpannableString. Any other input gives a
     * span-free copy, which is also stored in the shared field.
     */
    public static SpannableString getSpannableString(String text) {
        if (TextUtils.isEmpty(text))
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            return spannableString;
        }
    }



    /**
     * Puts a plain-style span over the whole text. Text of any length is accepted here, because
     * nothing checks it first.
     */
    public static SpannableString setTexNormal(CharSequence text) {
        spannableString = null;
        spannableString = new SpannableString(text);
        // The TypefaceSpan(Typeface) constructor exists only from API 28 (P). Older devices get
        // StyleSpan(Typeface.NORMAL) instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new TypefaceSpan(Typeface.DEFAULT), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * 第start开始结束end，设置文字大小
     *
     * @param text
     * @param start
     * @param end
     * @param position
     * @return
     */
    public static SpannableString setTextSize(String text, int start,
                                              int end, int position) {
        // end is exclusive, so end may equal text.length(). For "Hello" with start 1 and end 3,
        // "el" gets the span. AbsoluteSizeSpan(int) reads position as a size in pixels, and zero
        // or a negative size returns null.
        if (TextUtils.isEmpty(text) || position <= 0 || start >= end || start < 0
                || end > text.length()){
            return null;
        }else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(position), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
    /**
     * 设置文字大小
     *
     * @param position
     * @param text
     * @param matcher  要匹配的 Matcher
     * @return
     */
    public static SpannableString setTextSize(int position, CharSequence text, Matcher matcher) {
        // Calls find() once before the loop to tell "no match" apart from "some match". The
        // caller's matcher is advanced, so after this call it is used up.
        if (TextUtils.isEmpty(text)) return null;
        // A null matcher, or a pattern with no match, returns the text unstyled instead of null.
        if (matcher == null || !matcher.find()) {
            return new SpannableString(text);
        }
        SpannableString ss = new SpannableString(text);
        // do-while so the match already found at the guard is spanned before the next find() runs.
        // A plain while loop would skip the first match.
        do {
            try {
                ss.setSpan(new AbsoluteSizeSpan(position), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // If a match lies outside this text, for example when the matcher was built over
                // another string, setSpan throws. The loop then stops, and spans placed on earlier
                // matches stay.
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * 第start开始结束end，将文本的文字设置为下标
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextSub(String text, int start, int end) {
        // Same range rule as the other range-based methods: empty text, negative start, end past
        // the text or an empty range returns null.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new SubscriptSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * 第start开始结束end，将文本的文字设置为上标
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextSuper(String text, int start, int end) {
        // Same range check as setTextSub. SuperscriptSpan raises the chosen characters instead of
        // lowering them.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new SuperscriptSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 第start开始结束end，将文本的文字设置为删除线
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextStrikethrough(String text, int start, int end) {
        // Same range check. The standard StrikethroughSpan uses the text colour; getTextStrikeText
        // uses a custom line span.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new StrikethroughSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 第start开始结束end，将文本的文字设置为下划线
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextUnderline(CharSequence text, int start,
                                                   int end) {
        // Accepts any CharSequence. Spans already on the input are not relied on, because only the
        // new UnderlineSpan is added to the copy.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new UnderlineSpan(), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * 设置下划线text
     *
     * @param text
     * @param matcher 需要设置的 text 的 matcher
     * @return
     */
    public static SpannableString setTextUnderline(CharSequence text, Matcher matcher) {
        // Same find-first, do-while and stop-on-exception loop as setTextSize(int, CharSequence,
        // Matcher), with an UnderlineSpan on each match.
        if (TextUtils.isEmpty(text)) return null;
        if (matcher == null || !matcher.find()) {
            return new SpannableString(text);
        }
        SpannableString ss = new SpannableString(text);
        do {
            try {
                ss.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * 第start开始结束end，将文本的文字设置为粗体
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextBold(CharSequence text, int start, int end) {
        // Same range check. The StyleSpan uses Typeface.BOLD over start to end.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 第start开始结束end，将文本的文字设置为斜体
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextItalic(String text, int start, int end) {
        // Same range check with Typeface.ITALIC.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * Same range check with Typeface.BOLD_ITALIC, one span instead of separate bold and italic
     * spans.
     */
    public static SpannableString setTextBoldItalic(String text, int start, int end) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }


    /**
     * 中间带删除 线
     *
     * @param linePrice
     * @param price
     * @return
     */
    public static SpannableString getTextStrikeText(String linePrice, String price) {
        // Line thickness for StrikethroughColorSpan, from DensityUtil.dip2px applied to 2 with the
        // application context.
        int lineHeight = DensityUtil.dip2px(BaseApplication.getInstance(), 2);
        // Joins both prices with one space. For linePrice "99" and price "49", SM is "99 49": "99"
        // (0 to 2) gets the red strike line and "49" (3 to 5) gets red text, while the space at 2
        // stays plain.
        String SM = linePrice + " " + price;
        SpannableString ss = new SpannableString(SM);
        StrikethroughColorSpan spanStrike = new StrikethroughColorSpan(lineHeight, Color.RED);
        ss.setSpan(spanStrike, 0, linePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), linePrice.length() + 1, SM.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString setTextForeground(String text, String child, int color) {
        // Only the first occurrence of child is coloured. An empty child is found at 0, which
        // makes end equal start, so the range overload returns null.
        int start = text.indexOf(child);
        if (start < 0) {
            return new SpannableString(text);
        } else {
            int end = start + child.length();
            return setTextForeground(text, start, end, color);
        }
    }

    /**
     * 第start开始结束end，将文本的文字设置为指定颜色
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextForeground(CharSequence text, int start,
                                                    int end, int color) {
        // Same range check as the other range-based methods. The colour is a packed ARGB int, as
        // ForegroundColorSpan expects.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 第start开始结束end，将文本的文字设置为指定颜色
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextForegroundAndSize(CharSequence text, int start,
                                                           int end, int color, int size) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            // Besides colour and size, a bold StyleSpan goes on the same range. All three spans
            // share start and end.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(size), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 设置字体加粗
     *
     * @param text
     * @param matcher 要匹配的 text 的 Matcher
     * @return
     */
    public static SpannableString setTextBold(CharSequence text, Matcher matcher) {
        // Same matcher loop as the size and underline versions, with a bold StyleSpan on each
        // match.
        if (TextUtils.isEmpty(text)) return null;
        if (matcher == null || !matcher.find()) {
            return new SpannableString(text);
        }
        SpannableString ss = new SpannableString(text);
        do {
            try {
                ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), matcher.start(),
                        matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * 设置文字的颜色，大小
     *
     * @param color
     * @param text
     * @param matcher 要匹配的 text 的 Matcher
     * @return
     */
    public static SpannableString setTextForeground(int color, int position, CharSequence text, Matcher matcher) {
        // A ColorAndSizeSpan built from color and position goes on each match, using the same
        // find-first, do-while loop.
        if (TextUtils.isEmpty(text)) return null;
        if (matcher == null || !matcher.find()) return new SpannableString(text);
        SpannableString ss = new SpannableString(text);
        do {
            try {
                ss.setSpan(new ColorAndSizeSpan(color, position), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * type is a StyleSpan style constant such as Typeface.BOLD or Typeface.ITALIC. It is applied
     * over the same range as the colour.
     */
    public static SpannableString setTextForegroundAndType(CharSequence text, int start,
                                                           int end, int type, int color) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(type), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    /**
     * 设置字体颜色
     *
     * @param color
     * @param text
     * @param matcher 要匹配的 text 的 Matcher
     * @return
     */
    public static SpannableString setTextForeground(int color, CharSequence text, Matcher matcher) {
        // Same matcher loop, with only a ForegroundColorSpan on each match.
        if (TextUtils.isEmpty(text)) return null;
        if (matcher == null || !matcher.find()) return new SpannableString(text);
        SpannableString ss = new SpannableString(text);
        do {
            try {
                ss.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * Each source gives its own start, end, colour and style. An empty or null list returns the
     * text unstyled, and empty text returns null.
     */
    public static SpannableString setTextForeground(CharSequence text, List<? extends Spannable> sources) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            if (sources == null || sources.isEmpty()) {
                return new SpannableString(text);
            }
            SpannableString spannableString = new SpannableString(text);
            for (Spannable source : sources) {
                // Sources that start before 0 or end past the text are skipped silently. start <
                // end is not checked here.
                if (source.getStart() >= 0 && source.getEnd() <= text.length()) {
                    // A colour of -1, the same int as Color.WHITE, means "leave this range alone":
                    // no colour and no style.
                    if (source.getColor() == -1) {
                        continue;
                    }
                    spannableString.setSpan(new ForegroundColorSpan(source.getColor()), source.getStart(), source.getEnd(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Typeface.NORMAL is 0, so a style span is added only for positive values such
                    // as BOLD (1) or ITALIC (2).
                    if (source.getTypeface() > 0) {
                        spannableString.setSpan(new StyleSpan(source.getTypeface()), source.getStart(), source.getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return spannableString;
        }
    }

    /**
     * Callback for the word-click spans. It receives the tapped word as cut from the original
     * content.
     */
    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    /**
     * Builds a new SpannableString and puts one ClickableSpan on each word found by getWordInfo.
     * Each span captures its own WordInfo, so a tap reports only that word.
     */
    public static SpannableString getClickSpan(final String content, final OnWordClickListener listener) {

        SpannableString spannableString = new SpannableString(content);

        List<ExtractWordTextView.WordInfo> wordInfos = getWordInfo(content);

        for (ExtractWordTextView.WordInfo wordInfo : wordInfos) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onWordClick(content.substring(wordInfo.getStart(), wordInfo.getEnd()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The parent sets link colour and underline first. The lines below override
                    // them so the word text draws fully transparent on a blue background, with no
                    // underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 不显示下划线
                    int linkColor = 0x00000000; // 完全透明
                    ds.linkColor = linkColor;
                    ds.setColor(linkColor); // 将文本颜色设置为透明
                    ds.bgColor = Color.BLUE;
                }
            }, wordInfo.getStart(), wordInfo.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Adds the same word spans as getClickSpan, but into the caller's SpannableString, which is
     * changed in place. Word positions come from its toString() snapshot, so they match its
     * current characters.
     */
    public static void addClickSpan(SpannableString spannableString, final OnWordClickListener listener) {

        final String content = spannableString.toString();

        List<ExtractWordTextView.WordInfo> wordInfos = getWordInfo(content);

        for (ExtractWordTextView.WordInfo wordInfo : wordInfos) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onWordClick(content.substring(wordInfo.getStart(), wordInfo.getEnd()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 不显示下划线
                    int linkColor = 0x00000000; // 完全透明
                    ds.linkColor = linkColor;
                    ds.setColor(linkColor); // 将文本颜色设置为透明
                    ds.bgColor = Color.BLUE;
                }
            }, wordInfo.getStart(), wordInfo.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns the words in the order they appear, or an empty list for null or empty input.
     */
    private static List<String> splitWord(String sourceText) {
        if (TextUtils.isEmpty(sourceText)) {
            return new ArrayList<>();
        } else {
            List<String> word = new ArrayList<>();
            // A word is a maximal run of ASCII letters, hyphens, straight or curly apostrophes,
            // and the listed accented Latin letters. For "l'été est-il 2x", the words are "l'été",
            // "est-il" and "x"; digits and spaces split words.
            String pat = "[a-zA-Z-’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ]+";
            Matcher matcher = Pattern.compile(pat).matcher(sourceText);

            while (matcher.find()) {
                word.add(matcher.group(0));
            }

            return word;
        }
    }

    /**
     * Turns each word back into its character range in content. Searching only from the end of the
     * previous word lets repeated words map to their own places. For "a cat, a dog", the words get
     * 0 to 1, 2 to 5, 7 to 8 and 9 to 12, and the second "a" is not taken as 0.
     */
    public static List<ExtractWordTextView.WordInfo> getWordInfo(String content) {
        List<String> words = splitWord(content);
        List<ExtractWordTextView.WordInfo> wordInfos = new ArrayList<>();
        int searchStartIndex = 0; // 初始搜索起始索引
        for (int i = 0; i < words.size(); i++) {
            String currentWord = words.get(i);
            // Words come from one left-to-right regex pass, and only non-word characters lie
            // between two matches. So the first hit at or after searchStartIndex is the match
            // itself, never part of a longer word.
            int start = content.indexOf(currentWord, searchStartIndex); // 从当前搜索起始索引处开始搜索
            int end = start + currentWord.length();
            wordInfos.add(new ExtractWordTextView.WordInfo(start, end));
            searchStartIndex = end; // 更新搜索起始索引为当前单词的结束索引
        }
        return wordInfos;
    }


    /**
     * Of the in-range, non-white sources, only WordEntity items with getScore() below 60 get their
     * colour. Other Spannable types and scores of 60 or more stay unstyled, and no style span is
     * added here.
     */
    public static SpannableString setNoGreenTextColor(CharSequence text, List<? extends Spannable> sources) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            if (sources == null || sources.isEmpty()) {
                return new SpannableString(text);
            }
            SpannableString spannableString = new SpannableString(text);
            for (Spannable source : sources) {
                if (source.getStart() >= 0 && source.getEnd() <= text.length()) {
                    if (source.getColor() == -1) {
                        continue;
                    }
                    // instanceof also excludes null entries, but a null entry would already fail
                    // at source.getStart() on the line above.
                    if (source instanceof WordEntity) {
                        if (((WordEntity) source).getScore() < 60) {
                            spannableString.setSpan(new ForegroundColorSpan(source.getColor()), source.getStart(), source.getEnd(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                }
            }

            return spannableString;
        }
    }

    /**
     * Colours and styles the sources, then puts the drawable on the second character of each
     * "\n\r" separator. A null or empty sources list still gets the drawables.
     */
    public static SpannableString setParagraphText(String text, List<? extends Spannable> sources, Drawable drawable) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            SpannableString spannableString = new SpannableString(text);

            if (sources != null && sources.size() > 0) {
                for (Spannable source : sources) {
                    if (source.getStart() >= 0 && source.getEnd() <= text.length()) {
                        if (source.getColor() == -1) {
                            continue;
                        }
                        spannableString.setSpan(new ForegroundColorSpan(source.getColor()), source.getStart(), source.getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Unlike setTextForeground, the style span is added even when
                        // getTypeface() is 0 (NORMAL).
                        spannableString.setSpan(new StyleSpan(source.getTypeface()), source.getStart(), source.getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }
            }
            // Paragraphs are split by the two-character sequence "\n\r". A lone "\n" or "\r\n" is
            // not a separator.
            String pattern = "\n\r";

            int index = text.indexOf(pattern);


            List<Integer> indxes = new ArrayList<Integer>();
            // A separator at index 0 is not recorded. The loop below still searches on from index
            // 2, so later separators are found.
            if (index > 0) {
                indxes.add(index);
            }
            // Each search starts right after the last separator, so overlapping or repeated
            // separators are each counted once. The loop ends on the first -1.
            while (index != -1) {
                index = text.indexOf(pattern, index + pattern.length());
                if (index != -1) {
                    indxes.add(index);
                }
            }

            for (int i : indxes) {
                // i + 1 is the '\r' of the separator, so that one character is drawn as the
                // drawable. For "A\n\rB", the separator is at 1 and the image covers 2 to 3.
                spannableString.setSpan(new ImageSpan(drawable), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }


    }

    /**
     * Colours only the paragraph at position curIndex (0-based) and puts the drawable on each
     * separator's '\r', like the other overload. A curIndex outside the paragraph count leaves
     * every paragraph uncoloured.
     */
    public static SpannableString setParagraphText(String text, Drawable drawable, int curIndex, int curParagraphColor) {
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            SpannableString spannableString = new SpannableString(text);
            String pattern = "\n\r";

            int index = text.indexOf(pattern);
            List<Integer> indxes = new ArrayList<Integer>();
            List<Integer> startIndxes = new ArrayList<Integer>();
            // The first paragraph always starts at 0. Each later one starts just past its
            // separator, at index + 2.
            startIndxes.add(0);
            if (index > 0) {
                indxes.add(index);
                //每个段落开始的index
                startIndxes.add(index + 2);
            }
            while (index != -1) {
                index = text.indexOf(pattern, index + pattern.length());
                if (index != -1) {
                    indxes.add(index);
                    //每个段落开始的index
                    startIndxes.add(index + 2);
                }
            }

            // For "Ab\n\rCd\n\rEf", separators sit at 2 and 6 and paragraphs start at 0, 4 and 8.
            // With curIndex 1, "Cd" (4 to 6) is coloured.
            for (int i = 0; i < startIndxes.size(); i++) {
                if (curIndex == i) {
                    int start = startIndxes.get(i);
                    int end;
                    // The last paragraph has no separator after it, so it runs to the end of the
                    // text.
                    if (indxes.size() <= i) {
                        end = text.length();
                    } else {
                        end = indxes.get(i);
                    }
                    spannableString.setSpan(new ForegroundColorSpan(curParagraphColor), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            for (int i : indxes) {
                spannableString.setSpan(new ImageSpan(drawable), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }


    }

    /**
     * 第start开始结束end，将文本的文字设置为指定背景色
     *
     * @param text
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setTextBackground(CharSequence text, int start,
                                                    int end, int color) {
        // Same range check. BackgroundColorSpan fills behind the chosen characters instead of
        // changing their colour.
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            spannableString.setSpan(new BackgroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    public static SpannableString setTextURL(CharSequence text, int start,
                                             int end, String url) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            // URLSpan keeps url as given. Its standard click behaviour opens the url through an
            // intent.
            spannableString.setSpan(new URLSpan(url), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

    public static SpannableString setTextImg(CharSequence text, int start,
                                             int end, Drawable drawable) {
        if (TextUtils.isEmpty(text) || start < 0 || end > text.length() || start >= end)
            return null;
        else {
            spannableString = null;
            spannableString = new SpannableString(text);
            // The characters from start to end are drawn as the drawable instead of as text.
            spannableString.setSpan(new ImageSpan(drawable), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }


    /**
     * 设置文字大小
     *
     * @param position
     * @param text
     * @return
     */
    public static SpannableString setNumberSize(int position, CharSequence text) {
        // Enlarges every run of ASCII digits. For "Day 12 of 30", "12" and "30" get
        // AbsoluteSizeSpan(position).
        if (TextUtils.isEmpty(text)) return null;
        String pat = "[0-9]+";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        return setTextSize(position, text, matcher);
    }

    public static SpannableString setMoneySize(int position, String moneyText,  int mMoneyHintSize) {
        if (TextUtils.isEmpty(moneyText)) {
            return null;
        } else {
            int length = moneyText.indexOf(".");
            if (length < 0) {
                length = moneyText.length();
            }
            SpannableString builder = new SpannableString(moneyText);
            // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The resized part runs from
            // mMoneyHintSize up to the first '.', or to the end of the text when there is no '.',
            // and that point must not be earlier than mMoneyHintSize. For "¥12.50" with
            // mMoneyHintSize 1, "12" (1 to 3) is resized.
            builder.setSpan(new AbsoluteSizeSpan(position), mMoneyHintSize, length, 33);
            return builder;
        }
    }

    /**
     * Runs of digits, '%' and ':' count as numbers. For "12:30 done 85%", "12:30" and "85%" each
     * get a ColorAndSizeSpan.
     */
    public static SpannableString setNumberColor(int color, int position, CharSequence text) {
        if (TextUtils.isEmpty(text)) return null;
        String pat = "[0-9%:]+";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        return setTextForeground(color, position, text, matcher);
    }

    public static SpannableString setNumberColorBold(int color, int position, CharSequence text) {
        if (TextUtils.isEmpty(text)) return null;
        String pat = "[0-9%:]+";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        if (TextUtils.isEmpty(text)) return null;
        // The matcher here is never null, so only find() decides between a plain copy and the
        // styled loop.
        if (!matcher.find()) return new SpannableString(text);
        SpannableString ss = new SpannableString(text);
        do {
            try {
                ss.setSpan(new ColorAndSizeSpan(color, position), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each match gets both spans inside one try. If the first setSpan throws, that
                // match gets neither span and the loop ends.
                ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), matcher.start(),
                        matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                break;
            }
        } while (matcher.find());
        return ss;
    }

    /**
     * 设置颜色
     *
     * @param color
     * @param text
     * @return
     */
    public static SpannableString setNumberColor(int color, CharSequence text) {
        // Same number pattern as setNumberColor(int, int, CharSequence), but only the colour is
        // applied, through the matcher-based setTextForeground.
        if (TextUtils.isEmpty(text)) return null;
        String pat = "[0-9%:]+";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        return setTextForeground(color, text, matcher);
    }

    /**
     * 设置颜色，以及点击事件
     *
     * @param color
     * @param text
     * @return
     */
    public static SpannableString setNumberColorAndClickSpan(int color, CharSequence text, View.OnClickListener mListener) {
        // Colours the number runs, then makes the last four characters clickable through a
        // Clickable span.
        if (TextUtils.isEmpty(text)) return null;
        String pat = "[0-9%:]+";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        SpannableString spannableString = setTextForeground(color, text, matcher);
        if (spannableString == null) {
            spannableString = new SpannableString(text);
        }
        // Text must be at least four characters long. For "Call 3 more" the clickable range is 7
        // to 11, "more".
        int start = text.length() - 4;//要设置的点击范围
        int end = text.length();//结束
        spannableString.setSpan(new Clickable(mListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setNumberIntSize(int position, CharSequence text) {
        if (TextUtils.isEmpty(text)) return null;
        // Matches currency sign, spaces and digits up to and including a '.'. For "¥ 128.50", "¥
        // 128." is resized and "50" keeps its size, while text with no '.' gets no span.
        String pat = "[¥ 0-9]+[.]";
        Matcher matcher = Pattern.compile(pat).matcher(text);
        return setTextSize(position, text, matcher);
    }


    public static SpannableString setWordColor(CharSequence text, String key, int color) {
        // Unlike most methods here, empty text gives an empty SpannableString, not null. An empty
        // key returns the text unstyled.
        if (TextUtils.isEmpty(text)) return new SpannableString("");
        if (TextUtils.isEmpty(key)) return new SpannableString(text);
        // key is quoted, so it matches literally. With \b and CASE_INSENSITIVE, key "cat"
        // colours "Cat" but not "cats".
        String pat = String.format("\\b%s\\b", Pattern.quote(key));
        Matcher matcher = Pattern.compile(pat, Pattern.CASE_INSENSITIVE).matcher(text);
        return setTextForeground(color, text, matcher);
    }


    public static Spanned getPhoneticHtmlText(String discoveryItem) {
        // The regex \n matches each newline, which becomes <br/> so line breaks survive HTML
        // parsing.
        discoveryItem = discoveryItem.replaceAll("\\n", "<br/>");

        // Matches a brace pair with no braces inside. Group 1 is the inner text, so for "s{æ}t"
        // group 1 is "æ".
        final String pat = "[{]([^{}]+)[}]";
        Matcher matcher = Pattern.compile(pat).matcher(discoveryItem);
        while (matcher.find()) {
            String inBraces = matcher.group(1);
            if (inBraces != null) {
                // The matcher keeps scanning the original string, while String.replace rewrites
                // every identical "{…}" in discoveryItem at once. A later match of the same token
                // finds nothing left to replace.
                discoveryItem = discoveryItem.replace(matcher.group(0), "<font color='#0099FF'>" + inBraces + "</font>");
            }
        }

        // Html.fromHtml(String, int) exists from API 24. FROM_HTML_MODE_LEGACY matches the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(discoveryItem, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(discoveryItem);
        }
    }


    public static Spanned getExamHtmlText(String discoveryItem) {
        discoveryItem = discoveryItem.replaceAll("\\n", "<br/>");

        // Three alternatives: "{x}", "<BU>x<BU>" and "<B>x<B>". The negative lookahead stops each
        // marker's content at the next marker of the same kind, so "<B>a<B> <B>b<B>" gives two
        // bold parts, not one.
        final String pat = "[{]([^{}]+)[}]|<BU>(((?!<BU>).)+)<BU>|<B>(((?!<B>).)+)<B>";
        Matcher matcher = Pattern.compile(pat).matcher(discoveryItem);
        while (matcher.find()) {
            // Groups 1, 2 and 4 hold the contents of the three alternatives, and only the one that
            // matched is non-null. Groups 3 and 5 hold single repeated characters and are not
            // used.
            String inBraces = matcher.group(1);
            String inBuMarkers = matcher.group(2);
            String inBMarkers = matcher.group(4);
            if (inBraces != null) {
                // Braces become underline here, not the colour used by getPhoneticHtmlText. For
                // example "{go}" becomes "<u>go</u>".
                discoveryItem = discoveryItem.replace(matcher.group(0), "<u>" + inBraces + "</u>");
            } else if (inBuMarkers != null) {
                discoveryItem = discoveryItem.replace(matcher.group(0), "<b><u>" + inBuMarkers + "</u></b>");
            } else if (inBMarkers != null) {
                discoveryItem = discoveryItem.replace(matcher.group(0), "<b>" + inBMarkers + "</b>");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(discoveryItem, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(discoveryItem);
        }
    }

    /**
     * Click span with a fixed text colour and no underline. The tap is forwarded to a
     * View.OnClickListener.
     */
    static class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // 0xff009eff is an opaque ARGB colour. The super call is skipped, so only these three
            // paint settings apply.
            tp.setColor(0xff009eff);
            tp.setUnderlineText(false);
            tp.linkColor = 0;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes the span inert instead of throwing.
            if (mListener != null) {
                mListener.onClick(widget);
            }
        }
    }

    /**
     * 获取Mack后的text
     *
     * @param text
     * @param matcher
     * @param textPaint
     * @return
     */
    public static SpannableString getMackTextSpannable(String text, Matcher matcher, Paint textPaint) {
        // Empty text returns an empty SpannableString. Otherwise each further match of the
        // matcher, from its current position, gets a MaskTextSpan built from textPaint.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        // There is no find() before the loop, so a fresh matcher loses no match. A matcher that is
        // already partly used only covers the matches still left.
        while (matcher.find()) {
            spannableString.setSpan(new MaskTextSpan(textPaint), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取Mack后的text
     *
     * @param text
     * @param textPaint
     * @return
     */
    public static SpannableString getMackTextSpannableResult(CharSequence text, List<? extends Spannable> sources, Paint textPaint, int nowColor) {
        // Each in-range source is either masked or shown. Empty text returns null, and a null or
        // empty list returns the text unmasked.
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            if (sources == null || sources.isEmpty()) {
                return new SpannableString(text);
            }
            SpannableString spannableString = new SpannableString(text);
            for (Spannable source : sources) {
                if (source.getStart() >= 0 && source.getEnd() <= text.length()) {
                    // Sources whose colour differs from nowColor are covered by a MaskTextSpan.
                    // Sources whose colour equals nowColor show that colour and their style span,
                    // with 0 meaning NORMAL.
                    if (source.getColor() != nowColor) {
                        spannableString.setSpan(new MaskTextSpan(textPaint), source.getStart(), source.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(source.getColor()), source.getStart(), source.getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StyleSpan(source.getTypeface()), source.getStart(), source.getEnd(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }

            return spannableString;
        }

    }

    /**
     * 获取Mack后的text
     *
     * @param text
     * @param textPaint
     * @return
     */
    public static SpannableString getMackTextSpannable(String text, List<? extends Spannable> sources, Paint textPaint) {
        // Masks every in-range source whatever its colour. sources must be non-null, because the
        // loop iterates it directly.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        for (Spannable source : sources) {
            if (source.getStart() >= 0 && source.getEnd() <= text.length()) {
                spannableString.setSpan(new MaskTextSpan(textPaint), source.getStart(), source.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }


    /**
     * 单词高亮
     */
    public static SpannableString keywordsHighlight(Context context, String containStr, List<String> rightTagList) {
        // Colours every literal, case-sensitive occurrence of each keyword with the app colour
        // R.color.green_neutral.
        int colorHighlight = ContextCompat.getColor(context, R.color.green_neutral);
        SpannableString spannable = new SpannableString(containStr);
        try {
            for (String keywords : rightTagList) {
                // Quoting keeps regex characters in a keyword literal, so "a.b" matches only "a.b"
                // and not "axb".
                String quoted = Pattern.quote(keywords);
                Pattern p = Pattern.compile(quoted);
                Matcher m = p.matcher(containStr);
                // Overlapping keywords each add their own span. For "cat" and "at" in "cat", "at"
                // (1 to 3) carries two colour spans.
                while (m.find()) {
                    spannable.setSpan(new ForegroundColorSpan(colorHighlight), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // Any exception stops the keyword loop. Spans already added are kept, and the partly
            // highlighted text is still returned.
            e.printStackTrace();
        }
        return spannable;
    }
}
