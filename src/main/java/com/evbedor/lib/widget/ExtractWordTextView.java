/*
 * Makes each Latin-script word of its text tappable. setText finds words with a regex, wraps each
 * one in a ClickableSpan unless a span of a filtered type already covers it, and shows the result
 * with LinkMovementMethod. On a tap, the view checks whether the tapped word lies inside a
 * supplied phrase. It then highlights either the word or the whole phrase with one reusable
 * background span and reports to the phrase listener or the word listener. Highlighting passes the
 * same SpannableString back to setText, which redisplays it without rebuilding the spans. When
 * word clicking is disabled, text is shown as given and touches are ignored.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.entity.PhraseEntity;
import com.evbedor.lib.span.BackgroundColorWithoutLineHeightSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtractWordTextView extends AppCompatTextView {

    /**
     * Controls both setText processing and touch handling. Changing it does not reprocess text
     * that is already shown.
     */
    private boolean isEnableClickWord = true;

    private int mSelectTextFrontColor = Color.WHITE;
    private int mSelectTextBackColor = 0xFF0085FF;
    /**
     * The spanned copy currently shown. setText compares against it by identity to recognise its
     * own re-submissions.
     */
    private SpannableString mSpannableString;
    private CharSequence sourceText;
    /**
     * Created on the first tap and moved on later taps, so at most one word or phrase is
     * highlighted at a time.
     */
    private BackgroundColorWithoutLineHeightSpan mSelectedBackSpan;
    private List<PhraseEntity> phraseList;
    private BufferType mBufferType;
    private String sid;
    private int sentenceSort;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setEnableClickWord(boolean isEnableClickWord) {
        // Repeated values are ignored. Otherwise focusable and clickable follow the flag.
        if (this.isEnableClickWord == isEnableClickWord) {
            return;
        }
        this.isEnableClickWord = isEnableClickWord;
        this.setFocusable(this.isEnableClickWord);
        this.setClickable(this.isEnableClickWord);
    }

    public void setSelectTextFrontColor(int mSelectTextFrontColor) {
        this.mSelectTextFrontColor = mSelectTextFrontColor;
    }

    public void setSelectTextBackColor(int mSelectTextBackColor) {
        this.mSelectTextBackColor = mSelectTextBackColor;
    }


    public ExtractWordTextView(Context context) {
        this(context, null);
    }

    public ExtractWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text from the layout was applied before the field initializers ran, so apply it again.
        setText(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnableClickWord) {
            // Returning false means the view does not consume touches, so clickable spans never
            // fire.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored and the previous text stays on screen, unlike a plain TextView.
        if (text == null) {
            return;
        }
        if (isEnableClickWord) {
            // If the argument is mSpannableString itself, as from setSelectedSpan or
            // dismissSelected, the existing spans are kept and only redisplayed. Any other text is
            // rebuilt from scratch, which also drops the highlight.
            if (text != mSpannableString) {
                sourceText = text;
                mSpannableString = new SpannableString(sourceText);
                this.mBufferType = type;
                List<WordInfo> wordInfo = getWordInfo();
                for (int i = 0; i < wordInfo.size(); i++) {
                    WordInfo info = wordInfo.get(i);
                    boolean isNeedAdd = true;
                    // Because SpannableString copies the spans of spanned source text, a word is
                    // skipped if any span of a filtered class intersects its range.
                    if (filterSpans != null && filterSpans.size() > 0) {
                        for (Class clazz : filterSpans) {
                            Object[] spans = mSpannableString.getSpans(info.start, info.end, clazz);
                            if (spans != null && spans.length > 0) {
                                isNeedAdd = false;
                                break;
                            }
                        }
                    }
                    if (isNeedAdd) {
                        mSpannableString.setSpan(getClickableSpan(info.getStart(), info.getEnd()),
                                info.getStart(), info.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }
            super.setText(mSpannableString, mBufferType);
            // LinkMovementMethod sends taps to ClickableSpan.onClick and sets the selection to the
            // tapped span's range. onClick reads that selection.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            super.setText(text, type);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Any highlight is cleared whenever a new selection action-mode callback is installed.
        dismissSelected();
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }

    public void dismissSelected() {
        if (mSpannableString == null) {
            return;
        }
        mSpannableString.removeSpan(mSelectedBackSpan);
        setText(mSpannableString, mBufferType);
    }

    /**
     * Maps each regex match back to its offsets by searching from the end of the previous word, so
     * repeated words keep their own positions. For example, "go, go" gives (0,2), and the search
     * from 2 then gives (4,6). Only non-word characters lie between matches, so indexOf always
     * finds the match itself.
     */
    private List<WordInfo> getWordInfo() {
        List<String> wordList = splitWord();
        List<WordInfo> infoList = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String word = wordList.get(i);
            int start = sourceText.toString().indexOf(word, offset);
            offset = start + word.length();
            infoList.add(new WordInfo(start, offset));
        }
        return infoList;
    }

    public static class WordInfo {
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public WordInfo(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    private List<String> splitWord() {
        if (TextUtils.isEmpty(sourceText)) {
            return new ArrayList<>();
        }
        List<String> wordList = new ArrayList<>();
        // Words are runs of ASCII letters, hyphens, straight or curly apostrophes, and French
        // accented letters. "l’homme" or "well-known" is therefore one word, and digits or other
        // scripts separate words.
        Pattern p = Pattern.compile("[a-zA-Z-’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ]+");
        Matcher m = p.matcher(sourceText);
        while (m.find()) {
            wordList.add(m.group(0));
        }
        return wordList;
    }

    private void setSelectedSpan(int start, int end) {
        // The first call captures the current colors and extra line spacing. Later color setters
        // do not change a span that already exists.
        if (mSelectedBackSpan == null) {
            float lineSpacing = getLineSpacingExtra();
            mSelectedBackSpan = new BackgroundColorWithoutLineHeightSpan(mSelectTextBackColor,
                    mSelectTextFrontColor, lineSpacing);
        } else {
            mSpannableString.removeSpan(mSelectedBackSpan);
        }
        // An invalid range, such as a -1 selection, is only logged, and the text is redisplayed
        // without a highlight.
        try {
            mSpannableString.setSpan(mSelectedBackSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setText(mSpannableString, mBufferType);
    }

    public void setSentenceSort(int sentenceSort) {
        this.sentenceSort = sentenceSort;
    }

    public void setPhraseList(List<PhraseEntity> phraseList) {
        this.phraseList = phraseList;
    }

    /**
     * Returns the first phrase whose text contains the tapped text and whose start–end range
     * covers the word; a non-empty underLineEn is used ahead of en. For example, a word at 10..14
     * inside a phrase at 8..20 that contains the word matches.
     */
    private PhraseEntity phraseOuterWord(List<PhraseEntity> phraseList, String selectText, int wordStart, int wordEnd) {
        // 数据异常时返回null
        if (phraseList == null || selectText == null) {
            return null;
        }
        for (PhraseEntity phrase : phraseList) {
            String byEn = TextUtils.isEmpty(phrase.underLineEn) ? phrase.en : phrase.underLineEn;

            if (byEn != null) {
                if (byEn.contains(selectText)) {
                    // 判断当前选中的词是否在划分的词组范围内
                    if (wordStart >= phrase.start && wordEnd <= phrase.end) {
                        return phrase;
                    }
                }
            }
        }
        return null;
    }

    private ClickableSpan getClickableSpan(final int wordStart, final int wordEnd) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String selectText = null;
                try {
                    // With no selection, subSequence fails and selectText stays null, which makes
                    // phraseOuterWord return null.
                    selectText = getText().subSequence(ExtractWordTextView.this.getSelectionStart(), ExtractWordTextView.this.getSelectionEnd()).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PhraseEntity phrase = phraseOuterWord(phraseList, selectText, wordStart, wordEnd);
                if (phrase == null) {
                    // 单词变色
                    setSelectedSpan(ExtractWordTextView.this.getSelectionStart(), ExtractWordTextView.this.getSelectionEnd());
                } else {
                    // 词组变色
                    setSelectedSpan(phrase.start, phrase.end);
                }
                // A matched phrase goes to the phrase listener only if one is set. Otherwise the
                // word listener receives the tap, even when a phrase matched.
                if (phrase != null && mOnClickPhraseListener != null) {
                    mOnClickPhraseListener.onClickPhrase(selectText, phrase, sid, sentenceSort, ExtractWordTextView.this);
                } else if (mOnClickWordListener != null) {
                    mOnClickWordListener.onClickWord(selectText, ExtractWordTextView.this);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 保持原文字样式，不显示链接颜色和下划线
            }
        };
    }

    /**
     * Span types that prevent a word from becoming clickable. They are checked only when setText
     * builds new text.
     */
    private ArrayList<Class> filterSpans;

    public void addFilterSpan(Class clazz) {
        if (filterSpans == null) {
            filterSpans = new ArrayList<>();
        }
        filterSpans.add(clazz);
    }

    public interface OnClickWordListener {
        void onClickWord(String selectText, ExtractWordTextView extractWordTextView);
    }

    public interface OnClickPhraseListener {
        void onClickPhrase(String selectText, PhraseEntity phrase, String sid, int sentenceSort, ExtractWordTextView extractWordTextView);
    }

    private OnClickWordListener mOnClickWordListener;
    private OnClickPhraseListener mOnClickPhraseListener;

    public void setOnClickWordListener(OnClickWordListener onClickWordListener) {
        this.mOnClickWordListener = onClickWordListener;
    }

    public void setOnClickPhraseListener(OnClickPhraseListener onClickPhraseListener) {
        this.mOnClickPhraseListener = onClickPhraseListener;
    }
}
