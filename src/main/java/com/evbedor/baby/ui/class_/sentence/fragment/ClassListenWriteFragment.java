/*
 * Shows one sentence as a wrapping row of word fields and turns each "join" word into a blank the
 * learner types by ear, colouring letters as they are typed. A full match colours and locks the
 * blank and moves focus to the next editable blank; the space key and the delete key on an empty
 * blank also step between blanks. Tapping the background, pressing back, or finishing the last
 * blank submits once every blank is non-empty: the score is computed, saved through
 * ClassBookTrainingManager, reported to the host activity, and wrong words are listed with
 * numbered badges. Time spent is kept in the sentence's useTime2 across visibility changes, and a
 * broadcast receiver animates the play icon.
 */
package com.evbedor.baby.ui.class_.sentence.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.dialog.ListenWriteTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.span.ColorStrikethroughSpan;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.book.sentence.exercise.ErrorEntity;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceEvent;
import com.evbedor.baby.ui.book.sentence.utils.SentenceUtils;
import com.evbedor.baby.ui.book.widget.PopupTextView;
import com.evbedor.baby.ui.class_.sentence.ClassBookTrainingManager;
import com.evbedor.baby.ui.class_.sentence.ClassExerciseHomeActivity;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.widget.NoFocusEditText;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ClassListenWriteFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class ClassListenWriteFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, ClassExerciseHomeActivity.IFragment, NoFocusEditText.OnKeyPreImeListener {
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.errorList)
    ListView mErrorList;
    @BindView(R.id.scrollView)
    View scrollView;
    @BindView(R.id.sentence_play)
    ImageView mSentencePlay;
    @BindView(R.id.fl_sentence)
    FlowLayout mFlSentence;
    @BindView(R.id.text_cn)
    TextView mTextCn;
    @BindView(R.id.parentView)
    View parentView;

    /**
     * Words produced by SentenceUtils.getSpellWords; each word view's id is its index here, which
     * is how a blank maps back to its start and end positions.
     */
    private List<SpellWord> splitWords;
    private View rootView;
    private Sentence sentence;
    /**
     * Holds only the blank (join) words, in sentence order: key is the input field, value is the
     * hidden number badge under it. The insertion order is what numbers the badges and the error
     * list.
     */
    final LinkedHashMap<NoFocusEditText, TextView> editTextMap = new LinkedHashMap<>();
    private SentenceEvent sentenceEvent;
    /**
     * Wall-clock start shifted back by the seconds already spent; 0 means the timer is not
     * running.
     */
    private long startTime;
    /**
     * 当前句子是否有效
     */
    public boolean mSentenceLegal = true;
    /**
     * The sentence travels in the arguments under the key "sentence" and is read back in onCreate.
     */
    public static ClassListenWriteFragment getInstance(Sentence sentence) {
        Bundle args = new Bundle();
        args.putParcelable("sentence", sentence);
        ClassListenWriteFragment fragment = new ClassListenWriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sentence = getArguments().getParcelable("sentence");
        // The host activity must implement SentenceEvent, or this cast throws ClassCastException.
        sentenceEvent = (SentenceEvent) getActivity();
        // Screen width in pixels, used by helpPass to decide whether the hint popup must wrap.
        widthPixels = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * When the page becomes visible, focus and timing resume; when it is hidden, the elapsed
     * seconds are stored, the hint popup is closed and focus is dropped so the keyboard does not
     * stay on a hidden page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestFirstFocus();
            startCTime();
        } else {
            endCTime();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (rootView != null) {
                rootView.clearFocus();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a re-created view reuses the same fields and
        // typed text, and only ButterKnife is rebound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_listen_write, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // startCTime needs rootView to be non-null, so it must run after the inflate above.
            startCTime();
            initView();
            // Lifting a finger on the scroll area is handled like a tap on parentView, which
            // submits when all blanks are filled and hides the keyboard. Returning false leaves
            // the event to the scroll view so scrolling still works.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            onViewClicked(parentView);
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }



    /**
     * Resumes timing from the saved seconds: with useTime2 = 30, startTime becomes now minus 30000
     * ms, so endCTime later stores 30 plus the new seconds. A finished spelling or a page that is
     * not visible leaves startTime at 0, so nothing is recorded.
     */
    private void startCTime() {
        if (rootView != null && getUserVisibleHint() && sentence != null) {
            if (sentence.spellIsOver()) {
                startTime = 0;
            } else {
                startTime = System.currentTimeMillis() - sentence.useTime2 * 1000;
            }
        } else {
            startTime = 0;
        }
    }

    /**
     * Stores whole seconds, truncated: 45,900 ms becomes 45. The reset to 0 stops a second call
     * from adding the same span again.
     */
    private void endCTime() {
        if (startTime > 0) {
            sentence.useTime2 = (int) ((System.currentTimeMillis() - startTime) / 1000L);
            startTime = 0;
        }
    }

    /**
     * displayWords must run first, because it builds editTextMap, which prepareInputEdit then
     * turns into editable blanks.
     */
    private void initView() {
        mFlSentence.removeAllViews();
        mTextCn.setText(sentence.getSpellCn());
        splitWords = SentenceUtils.getSpellWords(sentence.getSpellEn(), sentence.fillingWord);
        displayWords();
        prepareInputEdit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * An empty or null split marks the sentence illegal and adds no views.
     */
    private void displayWords() {
        if (splitWords == null || splitWords.size() == 0) {
            mSentenceLegal = false;
            return;
        }
        int textPadding = DensityUtil.dip2px(getActivity(), 5);
        for (int i = 0; i < splitWords.size(); i++) {
            SpellWord word = splitWords.get(i);
            // Each word, blank or not, becomes a field that shows its text. The view id equals the
            // index i, and the next-focus ids i+1 and i-1 chain the fields, so focus moves by id
            // lookups.
            final NoFocusEditText textView = inflateEditText(word.getEn(), i, textPadding);
            textView.setNextFocusForwardId(i + 1);
            // The first word gets -1, which is View.NO_ID; for the last word no field has id i+1,
            // so both searches stop at the ends.
            textView.setNextFocusLeftId(i - 1);
            textView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Typing is capped at the answer length: for "cat", at most 3 characters can be typed.
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(word.getEn().length())});
            // A blank is wrapped in a vertical LinearLayout with its badge beneath it. The wrapper
            // takes the margins, so the field's own margins are zeroed to avoid doubling them.
            if (word.isJoin()) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FlowLayout.LayoutParams textlp = (FlowLayout.LayoutParams) textView.getLayoutParams();
                textlp.setMargins(0, 0, 0, 0);
                linearLayout.addView(textView);
                FlowLayout.LayoutParams llp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                llp.setMargins(textPadding, textPadding, textPadding, textPadding);
                linearLayout.setLayoutParams(llp);
                TextView tv = new TextView(getActivity());
                tv.setText("1");
                tv.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                tv.setGravity(Gravity.CENTER);
                tv.setVisibility(View.GONE);
                tv.setBackgroundResource(R.drawable.round_gray_full);
                // The badge is a square whose side is the tip_width dimension bound by
                // ButterKnife.
                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(tipWidthAndHeight, tipWidthAndHeight);
                tlp.gravity = Gravity.CENTER;
                tv.setLayoutParams(tlp);
                linearLayout.addView(tv);
                editTextMap.put(textView, tv);
                mFlSentence.addView(linearLayout);
            } else {
                mFlSentence.addView(textView);
            }
        }
        // The sentence is usable only if it has at least one blank.
        mSentenceLegal = !editTextMap.isEmpty();
    }

    /**
     * Every field starts read-only and transparent, with its index as the tag. prepareInputEdit
     * later replaces the tag of each blank with the answer text, while fixed words keep their
     * index.
     */
    private NoFocusEditText inflateEditText(String text, final int i, int textPadding) {
        NoFocusEditText textView = (NoFocusEditText) View.inflate(getActivity(), R.layout.item_et_word, null);
        textView.setId(i);
        textView.setText(text);
        textView.setTag(i);
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setLongClickable(false);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setOnClickListener(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(textPadding, textPadding, textPadding, textPadding);
        textView.setLayoutParams(layoutParams);
        textView.setOnKeyPreImeListener(this);
        return textView;
    }

    private void prepareInputEdit() {
        for (NoFocusEditText edit : editTextMap.keySet()) {
            edit.setEnabled(true);
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            // The answer moves from the text to the tag before the text is cleared. Every later
            // check compares the typed text against this tag.
            edit.setTag(edit.getText() + "");
            edit.setText("");
            edit.setOnFocusChangeListener(this);
            edit.setBackgroundResource(getFocusableResource(edit));
            // When delete is pressed on an empty blank, focus jumps to the previous editable
            // field. Emptiness is sampled on key-down because by key-up the last character is
            // already gone: deleting "a" leaves the field empty but does not jump, and a second
            // delete does jump.
            edit.setOnKeyListener(new View.OnKeyListener() {
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                        int action = event.getAction();
                        switch (action) {
                            case KeyEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getLastView(edit);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                }

                // Walks left by ids, recursing past fields that are not focusable (fixed words and
                // already-correct blanks), and puts the cursor at the end of the first editable
                // field it finds.
                private void getLastView(EditText edit) {
                    EditText textView = rootView.findViewById(edit.getNextFocusLeftId());
                    if (textView != null) {
                        if (textView.isFocusable()) {
                            textView.requestFocus();
                            int length = TextUtils.isEmpty(textView.getText()) ? 0 : textView.getText().length();
                            textView.setSelection(length);
                            return;
                        } else {
                            getLastView(textView);
                        }
                    }
                }
            });
            edit.addTextChangedListener(new MyTextWatcher(edit));
            // The width is measured from the answer text, so an empty blank is already as wide as
            // the word it hides.
            edit.setWidth((int) StringUtils.getTextWidPx(getActivity(), edit.getPaint(), edit.getTag() + "", 22));
        }

        // Restores saved answers. A saved entry must match the answer text and also the start and
        // end positions from splitWords, so a word that appears twice, such as "the", is restored
        // only at its own position.
        if (sentence != null && sentence.getSpellWordList() != null) {
            ArrayList<WordEntity> spellWordList = sentence.getSpellWordList();
            for (int i = 0; i < spellWordList.size(); i++) {
                WordEntity entity = spellWordList.get(i);
                if (entity != null) {
                    for (EditText edit : editTextMap.keySet()) {
                        if (edit != null && TextUtils.equals(entity.getEn(), String.valueOf(edit.getTag()))) {
                            SpellWord spellWord = null;
                            try {
                                // An id outside splitWords is caught, leaves spellWord null, and
                                // skips the restore.
                                spellWord = splitWords.get(edit.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (spellWord != null) {
                                if (TextUtils.equals(spellWord.getEn(), entity.getEn()) && spellWord.getStart() == entity.getStart() && spellWord.getEnd() == entity.getEnd()) {
                                    edit.setText(entity.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }

        // The error panel appears only for a finished spelling that is not fully right.
        boolean spellError = sentence != null && sentence.spellIsOver() && !sentence.isSpellRight();
        showErrorLayout(spellError);
        requestFirstFocus();
    }

    /**
     * Does nothing if there is no result. Otherwise it deletes the stored record, clears the
     * result, counts a retry, and reopens every blank empty and editable.
     */
    @Override
    public void clearAllResult() {
        if (sentence.spellIsEmpty()) {
            return;
        }
        ClassBookTrainingManager.getInstance().deleteSpellById(sentence.hid, sentence.voiceId);
        sentence.clearSpellResult();
        // A reCommit2 above 0 reveals the answer words in the error list; above 1,
        // calculateCorrectNum saves a score of 0.
        sentence.reCommit2++;
        for (EditText edit : editTextMap.keySet()) {
            edit.setEnabled(true);
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.setText("");
            edit.setBackgroundResource(getFocusableResource(edit));
        }
        mFlSentence.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity());
        showErrorLayout(false);
    }

    /**
     * The Chinese line shows only once the spelling is finished. Wrong blanks, compared ignoring
     * case, are numbered in sentence order: with right, wrong, wrong, the second and third blanks
     * get badges 1 and 2, matching the rows of the error list.
     */
    private void showErrorLayout(boolean show) {
        mTextCn.setVisibility(sentence.spellIsOver() ? View.VISIBLE : View.GONE);
        if (!show) {
            mErrorLayout.setVisibility(View.GONE);
            Collection<TextView> textViews = editTextMap.values();
            for (TextView tv : textViews) {
                tv.setVisibility(View.GONE);
            }
        } else {
            ArrayList<ErrorEntity> list = new ArrayList<>();
            int index = 0;
            for (EditText edit : editTextMap.keySet()) {
                if (edit.getText().toString().equalsIgnoreCase((String) edit.getTag())) {
                    LogUtil.e("right");
                } else {
                    index++;
                    TextView tv = editTextMap.get(edit);
                    tv.setText(String.valueOf(index));
                    tv.setVisibility(View.VISIBLE);
                    ErrorEntity entity = new ErrorEntity();
                    entity.en = (String) edit.getTag();
                    entity.cn = getCnByEn((String) edit.getTag());
                    list.add(entity);
                }
            }
            ErrorListAdapter adapter = new ErrorListAdapter(getActivity(), list);
            mErrorList.setAdapter(adapter);
            mErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focus goes first to the flow layout so that no blank keeps it. The keyboard is shown if any
     * blank differs from its answer and the spelling is not finished; otherwise the keyboard is
     * hidden and all blanks are locked. This check uses an exact, case-sensitive equals.
     */
    public void requestFirstFocus() {
        if (mFlSentence != null) {
            mFlSentence.requestFocus();
        }
        if (!getUserVisibleHint()) {
            return;
        }
        if (editTextMap != null && editTextMap.size() > 0) {
            Set<NoFocusEditText> editTexts = editTextMap.keySet();
            for (NoFocusEditText et : editTexts) {
                if (!et.getText().toString().equals(et.getTag()) && (sentence == null || !sentence.spellIsOver())) {
                    SystemUtils.showSoftKeyBoard(getActivity());
                    return;
                }
            }
            hideSoftKeyboard();
            clearEditFocusable();
        }
    }

    /**
     * The trailing space typed to jump forward is removed. On gaining focus, the dash marks are
     * stripped so the learner edits only what they typed. On losing focus, a match (ignoring case)
     * is coloured as correct; a shorter text found inside the answer gets dashes: for the answer
     * "apple", "app" gets "--" and "appl" gets "-".
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof NoFocusEditText) {
            NoFocusEditText edit = (NoFocusEditText) v;
            if (editTextMap.containsKey(v) && !TextUtils.isEmpty(edit.getText())) {
                SpannableStringBuilder spannableString = (SpannableStringBuilder) edit.getText();
                if (spannableString == null) {
                    spannableString = new SpannableStringBuilder(edit.getText());
                }
                if (spannableString.length() > 0 && spannableString.charAt(spannableString.length() - 1) == ' ') {
                    spannableString.delete(spannableString.length() - 1, spannableString.length());
                }
                if (hasFocus) {
                    ColorStrikethroughSpan[] spans = spannableString.getSpans(0, spannableString.length(), ColorStrikethroughSpan.class);
                    if (spans != null && spans.length > 0) {
                        // Deletes from the start of the first strikethrough span to the end, which
                        // is exactly the appended dashes.
                        spannableString.delete(spannableString.getSpanStart(spans[0]), spannableString.length());
                        for (ColorStrikethroughSpan span : spans) {
                            spannableString.removeSpan(span);
                        }
                    }
                } else {
                    String en = v.getTag().toString();
                    String value = edit.getText().toString();
                    if (TextUtils.equals(value.toLowerCase(), en.toLowerCase())) {
                        spannableString.setSpan(new ForegroundColorSpan(0xFF0C720B), 0, spannableString.length(), 0);
                    } else {
                        // 判断长度
                        if (en.length() > value.length() && en.contains("" + value)) {
                            String line;
                            if (en.length() - value.length() >= 2) {
                                line = "--";
                            } else {
                                line = "-";
                            }
                            spannableString.append(line);
                            spannableString.setSpan(new ColorStrikethroughSpan(0xFFFFAE00), spannableString.length() - line.length(), spannableString.length(), 0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Back pressed while the keyboard is up is handled like a background tap: it submits if
     * everything is filled, then hides the keyboard.
     */
    @Override
    public void onKeyCodeBackUp() {
        onViewClicked(parentView);
    }

    /**
     * One watcher per blank: each change is coloured first, then checked for a space that moves to
     * the next blank.
     */
    private class MyTextWatcher implements TextWatcher {
        NoFocusEditText editText;

        MyTextWatcher(NoFocusEditText editText) {
            this.editText = editText;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editTextMap.containsKey(editText)) {
                TimelyCheck(s);
                checkNext(s, start);
            }
        }

        /**
         * A space typed at the change position acts as a "next" key. Any exception is caught so
         * that typing never crashes.
         */
        private void checkNext(CharSequence s, int start) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > start && s.charAt(start) == ' ') {
                        getNextView(editText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @param editText 当前的edit
         */
        private boolean getNextView(EditText editText) {
            // Walks forward by ids, skipping fields that are not focusable. It returns false when
            // no editable field follows, which tells TimelyCheck this was the last blank.
            EditText et = rootView.findViewById(editText.getNextFocusForwardId());
            if (et != null) {
                if (et.isFocusable()) {
                    et.requestFocus();
                    return true;
                } else {
                    return getNextView(et);
                }
            }
            return false;
        }

        /**
         * On a full match (ignoring case), old colour spans are replaced by the match colour over
         * the whole text. Focus moves on, or, with no field left, the background-tap path submits.
         * Only then is the field locked, and its background is re-read, which now returns
         * transparent. Otherwise each typed position is compared with the answer ignoring case:
         * for "cat" typed as "cut", c and t get the correct-letter colour and u gets the
         * wrong-letter colour.
         */
        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder spannableString = (SpannableStringBuilder) editText.getText();
                if (spannableString == null) {
                    spannableString = new SpannableStringBuilder(s);
                }
                String en = editText.getTag().toString();
                if (TextUtils.equals(s.toString().toLowerCase(), en.toLowerCase())) {
                    ForegroundColorSpan span = new ForegroundColorSpan(0xFF0C720B);
                    ForegroundColorSpan[] spans = spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
                    if (spans != null) {
                        for (ForegroundColorSpan span1 : spans) {
                            spannableString.removeSpan(span1);
                        }
                    }
                    spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!getNextView(editText)) {
                        onViewClicked(parentView);
                    }
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else {
                    // 变色
                    for (int i = 0; i < Math.min(en.length(), s.length()); i++) {
                        ForegroundColorSpan span = new ForegroundColorSpan(0xFF0072FF);
                        ForegroundColorSpan span1 = new ForegroundColorSpan(0xffff0000);
                        char c = en.charAt(i);
                        // 逐个字母比较
                        if (Character.toLowerCase(c) == Character.toLowerCase(s.charAt(i))) {
                            spannableString.setSpan(span, i, i + 1, 0);
                        } else {
                            spannableString.setSpan(span1, i, i + 1, 0);
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Each row shows its 1-based number and the meaning. The English word and its play button
     * appear only after at least one retry (reCommit2 > 0).
     */
    private class ErrorListAdapter extends MyBaseAdapter<ErrorEntity> implements View.OnClickListener {

        ErrorListAdapter(android.content.Context context, ArrayList<ErrorEntity> data) {
            super(context, data);

        }

        @Override
        protected void bindView(View view, ErrorEntity item, int position) {
            TextView key = (TextView) ViewHolder.get(view, R.id.positionView);
            TextView value = (TextView) ViewHolder.get(view, R.id.word);
            TextView tvDesc = (TextView) ViewHolder.get(view, R.id.word_desc);
            ImageView iv_play = (ImageView) ViewHolder.get(view, R.id.play);
            key.setText(String.valueOf(position + 1));
            value.setText(item.en);
            tvDesc.setText(item.cn);
            iv_play.setTag(item.en);
            iv_play.setOnClickListener(this);
            if (sentence != null && sentence.reCommit2 > 0) {
                value.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
            } else {
                value.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_sentence_error_list;
        }

        @Override
        public void onClick(View v) {
            // The play button's tag holds the English word, which is passed to PlayWordManager.
            PlayWordManager.play((String) v.getTag());
        }
    }


    /**
     * 计算完成分数
     *
     * @return 完成句子的分数(0-100)
     */
    public int calculateCorrectNum() {
        // Returns 0 if the view was never built or there is no sentence. Otherwise it counts
        // blanks matching the answer (ignoring case), builds one WordEntity per blank with its
        // positions and a score of 100 or 0, saves the sentence, and returns count*100/blanks. It
        // runs from onPause as well as on submit, so partial progress is saved too.
        if (rootView == null) { // 当前页面没有加载
            return 0;
        }
        if (sentence == null) {
            return 0;
        }
        int count = 0;
        for (EditText e : editTextMap.keySet()) {
            if (e != null && !TextUtils.isEmpty(e.getText()) && TextUtils.equals(e.getText().toString().toLowerCase(), ("" + e.getTag()).toLowerCase())) {
                ++count;
            }
        }
        ArrayList<WordEntity> words = new ArrayList<>();
        for (EditText e : editTextMap.keySet()) {
            if (e == null) {
                continue;
            }
            WordEntity w = new WordEntity();
            w.setIs_join(true);
            w.setEn(String.valueOf(e.getTag()));
            // The stored value is what ColorStrikethroughSpan.textBefore returns for the field
            // text, the same span type used for the dash marks. A correct word is then overwritten
            // with the answer's own casing.
            w.setValue(TextUtils.isEmpty(e.getText()) ? "" : ColorStrikethroughSpan.textBefore(e.getText()));
            SpellWord spellWord = null;
            try {
                spellWord = splitWords.get(e.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (spellWord != null) {
                w.setStart(spellWord.getStart());
                w.setEnd(spellWord.getEnd());
            }
            if (!TextUtils.isEmpty(e.getText())) {
                if (TextUtils.equals(e.getText().toString().toLowerCase(), ("" + e.getTag()).toLowerCase())) {
                    w.setScore(100);
                    w.setValue(String.valueOf(e.getTag())); // 设置正确的值
                } else {
                    w.setScore(0);
                }
            } else {
                w.setScore(0);
            }
            words.add(w);
        }
        if (words.size() == 0) {
            return 0;
        }
        // Integer division truncates: 2 correct out of 3 gives 66.
        int score = count * 100 / words.size();
        // The first attempt and the first retry keep their score; from the second retry on, 0 is
        // saved.
        if (sentence.reCommit2 > 1) {
            sentence.setScore2(0);
        } else {
            sentence.setScore2(score);
        }
        sentence.spellWordList = words;
        ClassBookTrainingManager.getInstance().saveSentence2(sentence);
        return score;
    }


    /**
     * The result depends on focusability at call time, so callers change focusability first and
     * then refresh the background.
     */
    private int getFocusableResource(View view) {
        if (view != null && view.isFocusable()) {
            return R.drawable.bg_word_bottom_line;
        } else {
            return R.color.transparent;
        }
    }

    /**
     * A new receiver is registered on each resume and unregistered in onPause, so it listens only
     * while the page is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, filter);
    }

    /**
     * Progress is saved on every pause. Both steps catch exceptions so that a failure in one does
     * not block the other or the pause itself.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            calculateCorrectNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the bindings are released; the view stays in rootView and is rebound in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

    /**
     * Background taps submit only when no blank is empty: with 3 blanks and one left empty,
     * nothing is committed, but the keyboard is still hidden.
     */
    @OnClick({R.id.fl_sentence, R.id.next_sentence, R.id.parentView, R.id.parentView2, R.id.sentence_play, R.id.iv_tip, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_sentence:
            case R.id.parentView2:
            case R.id.parentView:
                // 所有输入框都填写后才提交
                boolean isAllFilled = true;
                for (EditText edit : editTextMap.keySet()) {
                    if (TextUtils.isEmpty(edit.getText())) {
                        isAllFilled = false;
                        break;
                    }
                }
                if (isAllFilled) {
                    commitResult();
                    clearEditFocusable();
                }
                hideSoftKeyboard();
                break;
            case R.id.next_sentence:
                sentenceEvent.onNext();
                break;
            case R.id.sentence_play:
                Sentence.playSentence(this.sentence);
                break;
            case R.id.iv_tip:
                showNotice();
                break;
            case R.id.iv_help:
                helpPass();
                break;
        }
    }

    /**
     * Created lazily in helpPass; closed when the page is hidden or destroyed.
     */
    PopupWindow popupWindow;

    private void showNotice() {
        ListenWriteTipDialog listenWriteTipDialog = new ListenWriteTipDialog(getActivity());
        listenWriteTipDialog.show();

    }

    /**
     * Timing, scoring and notifying the activity happen only for the visible page. The error panel
     * is then refreshed from the sentence state.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            endCTime();
            calculateCorrectNum();
            sentenceEvent.commitCurrent();
        }
        boolean spellError = sentence != null && sentence.spellIsOver() && !sentence.isSpellRight();
        showErrorLayout(spellError);
    }

    private void clearEditFocusable() {
        for (EditText view : editTextMap.keySet()) {
            view.setFocusable(false);
            view.clearFocus();
        }
    }

    /**
     * Uses the focused view's window token, falling back to the flow layout when nothing has
     * focus.
     */
    private void hideSoftKeyboard() {
        View focus = getActivity().getCurrentFocus();
        if (focus == null) {
            focus = mFlSentence;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Text view inside the hint popup; it is created together with popupWindow and reused.
     */
    private PopupTextView wordHelp;
    @BindDimen(R.dimen.dp10)
    int popupOffset;
    @BindDimen(R.dimen.tip_width)
    int tipWidthAndHeight;
    private int widthPixels;
    @BindView(R.id.parentView2)
    View parentView2;

    /**
     * Shows the meaning of the focused blank in a popup above it, centred by offsetX = (fieldWidth
     * - popupWidth) / 2; a field 100 px wide with a popup 160 px wide gives -30. The host must be
     * ClassExerciseHomeActivity for the root_view cast.
     */
    public void helpPass() {
        if (rootView == null) {
            return;
        }
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            ClassExerciseHomeActivity oe = (ClassExerciseHomeActivity) getActivity();
            wordHelp = (PopupTextView) inflater.inflate(R.layout.item_notice_word, oe.root_view, false);
            popupWindow = new PopupWindow(wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }
        View focus = getActivity().getCurrentFocus();
        if (focus != null && focus instanceof NoFocusEditText && editTextMap.containsKey(focus)) {
            String cn = getCnByEn((String) focus.getTag());
            if (!TextUtils.isEmpty(cn)) {
                wordHelp.setXOffset(0);
                wordHelp.setText(cn);
                wordHelp.measure(0, 0);
                int w = wordHelp.getMeasuredWidth();
                int h = wordHelp.getMeasuredHeight();
                int offsetX;
                offsetX = (focus.getWidth() - w) / 2;
                try {
                    int dyOffset = 0;
                    // A popup wider than the screen fills the width and is raised by (h - 11dp)
                    // for each full screen width it spans, to allow for the wrapped lines.
                    if (w > widthPixels) {
                        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        int time = w / widthPixels;
                        dyOffset = (h - DensityUtil.dip2px(getActivity(), 11)) * time;
                    } else {
                        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    popupWindow.showAsDropDown(focus, offsetX, -focus.getHeight() - h - dyOffset);
                    int[] location = new int[2];
                    focus.getLocationInWindow(location);
                    // The offset passed to wordHelp is the field centre relative to the screen
                    // centre when wrapped. Otherwise it is the overflow past an edge: a field at x
                    // = 10 with offsetX -30 spills to -20, so -20 is passed. If there is no
                    // overflow, it returns without changing the offset.
                    if (dyOffset > 0) {
                        offsetX = -widthPixels / 2 + (location[0] + focus.getWidth() / 2);

                    } else {
                        // 左边
                        if (location[0] + offsetX < 0) {
                            offsetX = location[0] + offsetX;
                        } else if (location[0] + offsetX + w > widthPixels) {
                            offsetX = location[0] + offsetX + w - widthPixels;
                        } else {
                            return;
                        }
                    }
                    wordHelp.setXOffsetAndPostInvalidate(offsetX);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * fillingWord and fillingWordCn are "|"-separated lists read in parallel. For words "red|blue"
     * and meanings "M1|M2", the input "blue" returns "M2". The lookup is an exact, case-sensitive
     * match; it returns "" when nothing matches or there are no meanings, and null when the two
     * lists differ in length.
     */
    private String getCnByEn(String en) {
        String textCn = sentence.getFillingWordCn();
        if (TextUtils.isEmpty(textCn)) {
            return "";
        }
        String[] text = textCn.split("\\|");
        String[] words = sentence.getFillingWord().split("\\|");
        if (text != null && words != null && text.length == words.length) {
            for (int i = 0; i < words.length; i++) {
                if (words[i].equals(en)) {
                    return text[i];
                }
            }
            return "";
        }
        return null;
    }

    /**
     * A new instance is made in each onResume; onPause unregisters it.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    /**
     * 监听播放状态广播的内部类
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        /**
         * Reacts only to the voice broadcast action and only when cur_indie_play_id is 10, which
         * is also the default when that extra is missing. Play states 3 and 6 stop the play icon
         * animation, and 2 starts it. The icon's drawable must be an AnimationDrawable, or the
         * cast throws.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) { // 判断Action
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int indiePlayId = intent.getIntExtra("cur_indie_play_id", 10);
                if (indiePlayId == 10) {
                    switch (playState) {
                        case 3:
                        case 6:
                            if (null != mSentencePlay) {
                                ((AnimationDrawable) mSentencePlay.getDrawable()).stop();
                            }
                            break;
                        case 2:
                            if (null != mSentencePlay) {
                                ((AnimationDrawable) mSentencePlay.getDrawable()).start();
                            }
                            break;
                    }
                }
            }
        }

    }


}
