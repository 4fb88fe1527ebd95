/*
 * Runs a fill-in-the-blank dictation for one sentence: the English sentence is laid out word by
 * word in a flow layout, and only the words marked as joined become editable blanks, while the
 * others stay as fixed text. Each keystroke is checked against the answer kept in the blank's tag,
 * and focus moves on through ids chained by index. Finishing every blank, tapping the background
 * or pressing back commits the answers: it scores them, saves them on the Sentence and shows
 * numbered error badges and a list of the missed words. The Sentence object also holds the elapsed
 * time, which is paused and resumed as the page becomes hidden or visible.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.annotation.SuppressLint;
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.databinding.FragmentListenWriteBinding;
import com.evbedor.baby.dialog.ListenWriteTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.span.ColorStrikethroughSpan;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.book.sentence.utils.SentenceUtils;
import com.evbedor.baby.ui.book.widget.PopupTextView;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.widget.NoFocusEditText;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The host activity must implement SentenceEvent, because onCreate casts it directly. The fragment
 * is also its own listener for clicks, focus changes and the back key seen before the input
 * method.
 */
public class ListenWriteFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, ExerciseHomeActivity.IFragment, NoFocusEditText.OnKeyPreImeListener {

    /**
     * Maps each editable blank to its number badge. The LinkedHashMap keeps insertion order, which
     * is sentence order, so every loop visits the blanks from left to right and badges count in
     * reading order.
     */
    final LinkedHashMap<NoFocusEditText, TextView> editTextMap = new LinkedHashMap<>();
    PopupWindow popupWindow;
    /**
     * Side length in pixels of the square number badge shown under a wrong blank.
     */
    int tipWidthAndHeight;
    private FragmentListenWriteBinding binding;
    private Sentence sentence;
    private SentenceEvent sentenceEvent;
    private List<SpellWord> splitWords;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Set to false when the sentence yields no words or no blanks, so there is nothing to fill in.
     */
    public boolean mSentenceLegal = true;
    private PopupTextView wordHelp;
    private int widthPixels;
    /**
     * Zero means the timer is not running. Otherwise it is a backdated start, so that now minus
     * startTime gives the total time used.
     */
    private long startTime;

    public ListenWriteFragment() {
    }

    /**
     * Pass the sentence as a Parcelable argument under the key "sentence", which onCreate reads
     * back.
     */
    public static ListenWriteFragment getInstance(Sentence sentence) {
        ListenWriteFragment fragment = new ListenWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sentence", sentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sentence = getArguments().getParcelable("sentence");
        }
        // Throws ClassCastException if the host activity does not implement SentenceEvent.
        sentenceEvent = (SentenceEvent) getActivity();
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        tipWidthAndHeight = getResources().getDimensionPixelSize(R.dimen.tip_width);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible refocuses or opens the keyboard and resumes the timer.
        if (isVisibleToUser) {
            requestFirstFocus();
            startCTime();//开始计时
        } else {
            // Going hidden saves the time used, closes the hint popup and drops focus so no blank
            // keeps the keyboard.
            endCTime();//结束计时
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (binding != null) {
                //通知父容器去除焦点
                binding.getRoot().clearFocus();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentListenWriteBinding.inflate(inflater, container, false);
        //开始计时
        startCTime();
        initView();
        //手指抬起时按点击空白处处理
        binding.scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClick(binding.parentView);
            }
            // Returning false leaves the touch unconsumed, so scrolling keeps working.
            return false;
        });
        return binding.getRoot();
    }

    //开始计时
    private void startCTime() {
        // Time is only measured while the view exists, the page is visible and the sentence is not
        // yet finished. In every other case the timer stays stopped, so a finished sentence keeps
        // its stored time.
        if (binding == null || !getUserVisibleHint() || sentence == null || sentence.spellIsOver()) {
            startTime = 0;
        } else {
            // Resumes from the stored seconds by backdating the start. With useTime2 = 30,
            // startTime becomes now minus 30000 ms.
            startTime = System.currentTimeMillis() - 1000 * sentence.useTime2;
        }
    }

    //结束计时 传递当前用时
    private void endCTime() {
        if (startTime > 0) {
            // Stores whole seconds, with the remainder cut off, and then stops the timer so a
            // second call changes nothing.
            sentence.useTime2 = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }


    private void initView() {
        // Clearing the layout and the map first lets the view be rebuilt without leaving duplicate
        // blanks.
        binding.flSentence.removeAllViews();
        editTextMap.clear();
        binding.textCn.setText(sentence.getSpellCn());
        // Splits the English sentence into words and marks which of them are blanks, using the
        // sentence's filling words.
        splitWords = SentenceUtils.getSpellWords(sentence.getSpellEn(), sentence.fillingWord);
        displayWords();//展示填充
        prepareInputEdit();//编辑框的一堆准备工作
        binding.sentencePlay.setOnClickListener(this);
        binding.ivHelp.setOnClickListener(this);
        binding.ivTip.setOnClickListener(this);
        binding.parentView.setOnClickListener(this);
        binding.parentView2.setOnClickListener(this);
        binding.flSentence.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //获取筛选的单词集合
    private void displayWords() {
        if (splitWords == null || splitWords.size() == 0) {
            mSentenceLegal = false;
            return;
        }
        int padding = DensityUtil.dip2px(getActivity(), 5);
        NoFocusEditText noFocusEditText;
        for (int i = 0; i < splitWords.size(); i++) {
            SpellWord spellWord = splitWords.get(i);
            noFocusEditText = inflateEditText(spellWord.getEn(), i, padding);
            // Views get ids equal to their index, so the next and previous words are found by id
            // plus or minus one. The first word's left id is -1 (View.NO_ID), for which
            // findViewById returns null, so the backward walk stops there.
            noFocusEditText.setNextFocusForwardId(i + 1);
            noFocusEditText.setNextFocusLeftId(i - 1);
            noFocusEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            //设置输入限制长度
            noFocusEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(spellWord.getEn().length())});
            // A blank is wrapped in a vertical layout with a hidden badge under it. The margins
            // move from the blank to the wrapper so the badge lines up directly below the box.
            if (spellWord.isJoin()) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                ((FlowLayout.LayoutParams) noFocusEditText.getLayoutParams()).setMargins(0, 0, 0, 0);
                linearLayout.addView(noFocusEditText);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(padding, padding, padding, padding);
                linearLayout.setLayoutParams(layoutParams);
                TextView textView = new TextView(getActivity());
                // Only placeholder text. showErrorLayout overwrites it with the error number.
                textView.setText("1");
                textView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                textView.setGravity(Gravity.CENTER);
                textView.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.round_gray_full);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(tipWidthAndHeight, tipWidthAndHeight);
                layoutParams1.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams1);
                linearLayout.addView(textView);
                editTextMap.put(noFocusEditText, textView);
                binding.flSentence.addView(linearLayout);
            } else {
                // A non-blank word stays a plain, non-focusable and transparent box that shows the
                // word itself.
                binding.flSentence.addView(noFocusEditText);
            }
        }
        // Only joined words enter the map, so a sentence with words but no blanks is also marked
        // illegal.
        mSentenceLegal = !editTextMap.isEmpty();
    }

    @NonNull
    private NoFocusEditText inflateEditText(String en, int i, int padding) {
        NoFocusEditText noFocusEditText = (NoFocusEditText) View.inflate(getActivity(), R.layout.item_et_word, null);
        // The tag first holds the index. For blanks, prepareInputEdit replaces it with the answer
        // text.
        noFocusEditText.setId(i);
        noFocusEditText.setText(en);
        noFocusEditText.setTag(i);
        // Starts with every word locked. prepareInputEdit unlocks only the blanks, so navigation
        // skips the fixed words.
        noFocusEditText.setFocusable(false);
        noFocusEditText.setFocusableInTouchMode(false);
        noFocusEditText.setLongClickable(false);
        noFocusEditText.setBackgroundColor(Color.TRANSPARENT);
        noFocusEditText.setOnClickListener(this);//手动监听点击
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, padding, padding, padding);
        noFocusEditText.setLayoutParams(layoutParams);
        noFocusEditText.setOnKeyPreImeListener(this);
        return noFocusEditText;
    }


    //初始化填充句里的编辑框
    @SuppressLint("ClickableViewAccessibility")
    private void prepareInputEdit() {
        /*获取所有输入框，设置焦点如果有填充过，则填充文字
         * */
        for (NoFocusEditText editText : editTextMap.keySet()) {
            // Unlocking changes focusability, so the background is chosen afterwards and turns
            // into the underline drawn for editable boxes.
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The answer text must be copied into the tag before the box is cleared. The watcher
            // is added only after clearing, so that clearing runs no check.
            editText.setTag(editText.getText() + "");
            editText.setText("");
            editText.setOnFocusChangeListener(this);
            editText.setBackgroundResource(getFocusableResource(editText));
            //捕获删除键，空框时跳回上一个空
            editText.setOnKeyListener(new View.OnKeyListener() {
                // Set on key down and used on key up. Delete goes back only when the box was
                // already empty when the key was pressed, so deleting the last character does not
                // also jump back.
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && (v instanceof EditText)) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    // Runs on key up, after the delete has been handled, using the
                                    // state recorded on key down.
                                    getLastView(editText);
                                    // 如果上一个空为不可编辑，向前遍历直到遇到可编辑的空为止，如果到最后一个还不能跳转时，返回不跳转
                                }
                                break;
                            case KeyEvent.ACTION_DOWN:
                                // Empty here means the user pressed delete in an empty box.
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                        }
                    }
                    // Returning false lets the delete still reach the EditText normally.
                    return false;
                }

                /*向前定位光标*/
                private void getLastView(EditText editText) {
                    // Walks left through the ids. Fixed words and solved blanks are non-focusable,
                    // so the walk skips them recursively until it finds an editable box or runs
                    // out of views.
                    EditText lv = binding.getRoot().findViewById(editText.getNextFocusLeftId());
                    if (lv != null) {
                        if (lv.isFocusable()) {
                            lv.requestFocus();
                            // Puts the cursor at the end of the previous box's text, so the next
                            // delete removes its last character.
                            lv.setSelection(TextUtils.isEmpty(lv.getText()) ? 0 : lv.getText().length());
                        } else {
                            getLastView(lv);
                        }
                    }
                }
            });
            //自己实现文本框内容变化监听判断对错并定位焦点
            editText.addTextChangedListener(new MyTextWatcher(editText));
            //拿到当前答案的最大宽度
            int w = (int) StringUtils.getTextWidPx(getActivity(), editText.getPaint(), editText.getTag() + "", 22);
            //设置宽度
            editText.setWidth(w);
        }
        //获取保存的填充单词
        if (sentence != null && sentence.getSpellWordList() != null) {
            // Restores saved answers. A saved entry fills a blank only if its English word equals
            // the blank's answer and its start and end equal those of that blank's word, so a word
            // that appears twice in the sentence gets back its own value. The watcher is already
            // attached, so a restored correct answer is colored, locked and skipped just as if it
            // had been typed.
            List<WordEntity> spellWordList = sentence.getSpellWordList();
            for (int j = 0; j < spellWordList.size(); j++) {
                WordEntity wordEntity = spellWordList.get(j);
                if (wordEntity == null) continue;
                for (EditText edit : editTextMap.keySet()) {
                    if (edit == null || !TextUtils.equals(wordEntity.getEn(), String.valueOf(edit.getTag()))) continue;
                    SpellWord spellWord = null;
                    try {
                        // The blank's id is its index into splitWords.
                        spellWord = splitWords.get(edit.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (spellWord != null && TextUtils.equals(spellWord.getEn(), wordEntity.getEn()) && spellWord.getStart() == wordEntity.getStart() && spellWord.getEnd() == wordEntity.getEnd()) {
                        edit.setText(wordEntity.getValue());
                    }
                }
            }
        }
        //显示错题汇总
        showErrorLayout(sentence != null && sentence.spellIsOver() && !sentence.isSpellRight());
        // Runs after restoring, so focus and keyboard depend on which blanks are still unsolved.
        requestFirstFocus();
    }

    //清空作答结果，重新作答
    @Override
    public void clearAllResult() {
        // Nothing to reset if nothing has been answered.
        if (sentence.spellIsEmpty()) return;
        // Removes the stored answers before the in-memory result is cleared.
        BookTrainingManager.getInstance().deleteSpellById(sentence.voiceId);

        sentence.clearSpellResult();
        // Counts retries. After one retry the error list shows words and play buttons, and after
        // two or more calculateCorrectNum records a score of zero.
        sentence.reCommit2++;
        for (NoFocusEditText editText : editTextMap.keySet()) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setText("");
            editText.setBackgroundResource(getFocusableResource(editText));
        }
        // Focuses the container rather than a blank, so no box is preselected while the keyboard
        // opens.
        binding.flSentence.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity());
        showErrorLayout(false);
    }


    private void showErrorLayout(boolean show) {
        // The Chinese sentence is only shown once the spelling is finished, whatever the error
        // state.
        binding.textCn.setVisibility(sentence.spellIsOver() ? View.VISIBLE : View.GONE);
        // Hiding also hides every badge, so stale numbers from an earlier commit do not remain.
        if (!show) {
            binding.errorLayout.setVisibility(View.GONE);
            for (TextView view : editTextMap.values()) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Numbers the wrong blanks in reading order and builds the matching list. With blanks
        // apple, run and cat where run and cat are wrong, run gets badge 1 and cat gets badge 2,
        // and the list rows show the same numbers.
        ArrayList<ErrorEntity> dates = new ArrayList<>();
        int index = 0;
        for (NoFocusEditText noFocusEditText : editTextMap.keySet()) {
            // Compares the whole text, so a partial answer that ends in appended strike-through
            // dashes counts as wrong.
            if (noFocusEditText.getText().toString().equalsIgnoreCase((String) noFocusEditText.getTag())) {
                LogUtil.e("right");
            } else {
                index++;
                TextView tv = editTextMap.get(noFocusEditText);
                tv.setText(String.valueOf(index));
                tv.setVisibility(View.VISIBLE);

                ErrorEntity errorEntity = new ErrorEntity();
                errorEntity.en = (String) noFocusEditText.getTag();
                errorEntity.cn = getCnByEn((String) noFocusEditText.getTag());
                dates.add(errorEntity);
            }

        }
        ErrorListAdapter adapter = new ErrorListAdapter(getActivity(), dates);
        binding.errorList.setAdapter(adapter);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }


    //发起第一次获取焦点
    public void requestFirstFocus() {
        // Focusing the container first takes focus away from whichever blank had it.
        if (binding != null) {
            binding.flSentence.requestFocus();
        }
        // Only the visible page with at least one blank may touch the keyboard.
        if (!getUserVisibleHint() || !(editTextMap.size() > 0)) {
            return;
        }
        for (NoFocusEditText editText : editTextMap.keySet()) {
            // Skips blanks whose text already equals the answer exactly.
            if (editText.getText().toString().equals(editText.getTag())) {
                continue;
            }
            // At the first unsolved blank, an unfinished sentence opens the keyboard and stops
            // here. A finished one breaks out to lock the blanks.
            if (sentence == null || !sentence.spellIsOver()) {
                SystemUtils.showSoftKeyBoard(getActivity());
                return;
            }
            break;
        }
        // Reached when every blank is solved or the sentence is finished, so input is closed and
        // all blanks are locked.
        hideSoftKeyboard();
        clearEditFocusable();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only non-empty blanks are decorated. Fixed words and empty boxes are ignored.
        if (!(v instanceof NoFocusEditText)) return;
        NoFocusEditText editText = (NoFocusEditText) v;
        if (!editTextMap.containsKey(v) || TextUtils.isEmpty(editText.getText())) return;
        // An EditText's text is a SpannableStringBuilder, so edits through style change the box
        // directly and fire its TextWatcher.
        SpannableStringBuilder style = (SpannableStringBuilder) editText.getText();
        if (style == null) {
            style = new SpannableStringBuilder(editText.getText());
        }
        //如果末尾最后一个字符为空，去除
        if (style.length() > 0 && style.charAt(style.length() - 1) == ' ') {
            // Removes the space that was typed to jump to the next blank.
            style.delete(style.length() - 1, style.length());
        }
        if (hasFocus) {
            //拿到所有
            ColorStrikethroughSpan[] spans = style.getSpans(0, style.length(), ColorStrikethroughSpan.class);
            if (spans != null && spans.length > 0) {
                // On regaining focus, cuts off the appended dash marker, from the first
                // strike-through span to the end, along with the spans, so the user keeps editing
                // only what they typed.
                style.delete(style.getSpanStart(spans[0]), style.length());
                for (ColorStrikethroughSpan strikethroughSpan : spans) {
                    style.removeSpan(strikethroughSpan);
                }
            }
        } else {
            // On losing focus, compares the input with the answer without regard to case.
            String currentEn = v.getTag().toString();
            String inputEn = editText.getText().toString();
            if (TextUtils.equals(inputEn.toLowerCase(), currentEn.toLowerCase())) {
                //正确的
                style.setSpan(new ForegroundColorSpan(0xFF0C720B), 0, style.length(), 0);
            } else {
                // The input is marked incomplete when it is shorter than the answer and appears
                // anywhere inside it, not only at the start.
                if (currentEn.length() > inputEn.length() && currentEn.contains("" + inputEn)) {
                    //部分匹配，需要补全
                    String span = "-";
                    // One missing letter gets "-", and two or more get "--". For answer apple and
                    // input app, 5 - 3 = 2 gives "app--". The mark is never longer than the number
                    // of missing letters, so the length filter set to the answer's length never
                    // cuts it.
                    int i = currentEn.length() - inputEn.length();
                    if (i >= 2) {
                        span = "--";
                    }
                    style.append(span);
                    style.setSpan(new ColorStrikethroughSpan(0xFFFFAE00), style.length() - span.length(), style.length(), 0);
                }
            }
        }
    }

    @Override
    public void onKeyCodeBackUp() {
        // The back key, as seen before the input method, acts like a tap on the background: it
        // commits if every blank is filled and hides the keyboard.
        onClick(binding.parentView);
    }

    /***
     *
     * 计算答对题目
     */
    public int calculateCorrectNum() {
        if (binding == null) return 0;
        if (sentence == null) return 0;
        int currentCorrect = 0;
        //计算正确题目数量
        for (NoFocusEditText editText : editTextMap.keySet()) {
            if (editText == null) continue;
            if (TextUtils.isEmpty(editText.getText())) continue;
            // Empty blanks were skipped above, and the rest count as correct when they match the
            // answer without regard to case.
            if (TextUtils.equals(editText.getText().toString().toLowerCase(), (editText.getTag() + "").toLowerCase())) {
                currentCorrect++;
            }
        }
        ArrayList<WordEntity> entities = new ArrayList<>();
        //生成答案
        for (NoFocusEditText editText : editTextMap.keySet()) {
            if (editText == null) continue;
            WordEntity w = new WordEntity();
            // One entry is built per blank, in sentence order. Its start and end let
            // prepareInputEdit give the value back to the right blank later.
            w.setIs_join(true);
            w.setEn(String.valueOf(editText.getTag()));
            // Non-empty text is passed through ColorStrikethroughSpan.textBefore before it is
            // stored.
            w.setValue(TextUtils.isEmpty(editText.getText()) ? "" : ColorStrikethroughSpan.textBefore(editText.getText()));
            SpellWord spellWord = null;
            try {
                spellWord = splitWords.get(editText.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (spellWord != null) {
                w.setStart(spellWord.getStart());
                w.setEnd(spellWord.getEnd());
            }
            if (!TextUtils.isEmpty(editText.getText())) {
                if (TextUtils.equals(editText.getText().toString().toLowerCase(), (editText.getTag() + "").toLowerCase())) {
                    //正确
                    w.setScore(100);
                    // A correct value is replaced by the answer itself, so the stored value takes
                    // the answer's case.
                    w.setValue(String.valueOf(editText.getTag()));
                } else {
                    w.setScore(0);
                }
            } else {
                w.setScore(0);
            }
            entities.add(w);
        }
        if (entities.size() == 0) return 0;
        // Integer percentage, so 2 right out of 3 blanks gives 66.
        int score2 = 100 * currentCorrect / entities.size();

        // The second and later retries are saved with score2 of zero, while the returned value is
        // still the real percentage.
        if (sentence.reCommit2 > 1) {
            sentence.setScore2(0);
        } else {
            sentence.setScore2(score2);
        }

        sentence.spellWordList = entities;
        // Runs from every commit and every onPause, so the current answers are saved even when the
        // user leaves before finishing.
        BookTrainingManager.getInstance().saveSentence2(sentence);
        return score2;
    }

    //根据没有允许焦点设置背景
    private int getFocusableResource(View view) {
        // Locked boxes, both fixed words and solved blanks, have no underline.
        if (view == null || !view.isFocusable()) {
            return R.color.transparent;
        } else {
            return R.drawable.bg_word_bottom_line;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        // The receiver lives from onResume to onPause, and it only drives the play icon's
        // animation.
        getActivity().registerReceiver(musicplaybroadcast, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Saves progress whenever the fragment pauses. The try stops any failure here from
            // blocking the unregister below.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Methods that run later, such as requestFirstFocus, helpPass and the receiver, check
        // binding for null after this.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sentence_play) {
            Sentence.playSentence(sentence);
        } else if (id == R.id.iv_help) {
            helpPass();//答案提示
        } else if (id == R.id.iv_tip) {
            showNotice();
        } else if (id == R.id.next_sentence) {
            sentenceEvent.onNext();//下一课
        } else if (id == R.id.parentView || id == R.id.parentView2 || id == R.id.fl_sentence) {
            // true means at least one blank is still empty.
            boolean success = false;
            //全部填写后提交结果，然后隐藏软键盘
            for (NoFocusEditText editText : editTextMap.keySet()) {
                if (TextUtils.isEmpty(editText.getText())) {
                    success = true;
                    break;
                }
            }
            // Commits only when every blank has text, then locks all blanks. The keyboard is
            // hidden in either case.
            if (!success) {
                commitResult();//提交结果
                clearEditFocusable();
            }
            hideSoftKeyboard();
        }
    }


    //显示听写注意事项
    private void showNotice() {
        // Opens the dialog with the dictation notes.
        ListenWriteTipDialog dialog = new ListenWriteTipDialog(getActivity());
        dialog.show();
    }

    private void commitResult() {
        // Scoring and notifying the activity happen only for the visible page. The error panel is
        // refreshed in every case.
        if (getUserVisibleHint()) {
            endCTime();
            calculateCorrectNum();
            sentenceEvent.commitCurrent();//提交结果
        }
        // The panel appears only when the sentence is finished and its spelling is not fully
        // right.
        boolean showErrorLayout = sentence != null && sentence.spellIsOver() && !sentence.isSpellRight();
        showErrorLayout(showErrorLayout);
    }

    //让所有的editText失去焦点
    private void clearEditFocusable() {
        for (EditText editText : editTextMap.keySet()) {
            // Removing focusability as well as focus keeps the blanks from being focused again by
            // touch until clearAllResult or prepareInputEdit unlocks them.
            editText.setFocusable(false);
            editText.clearFocus();
        }
    }


    //隐藏软键盘
    private void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        // When nothing has focus, the container's window token is used, which still closes the
        // keyboard.
        if (view == null) view = binding.flSentence;
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*完全手动实现临时出中文提示层*/
    public void helpPass() {
        if (binding == null) return;
        // The popup is built once and reused, and it is not focusable so the focused blank keeps
        // focus and the keyboard.
        if (popupWindow == null) {
            wordHelp = (PopupTextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_notice_word, binding.getRoot(), false);
            popupWindow = new android.widget.PopupWindow(wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }
        View currentFocus = getActivity().getCurrentFocus();
        // Hints are only given for a focused blank of this page.
        if (!(currentFocus instanceof NoFocusEditText) || !editTextMap.containsKey(currentFocus))
            return;
        String cn = getCnByEn((String) currentFocus.getTag());
        if (TextUtils.isEmpty(cn)) {
            return;
        }
        // Resets the shift left by the previous hint before measuring.
        wordHelp.setXOffset(0);
        wordHelp.setText(cn);
        // Measuring with 0, 0 (UNSPECIFIED) gives the popup's natural size before it is shown.
        wordHelp.measure(0, 0);
        int measuredWidth = wordHelp.getMeasuredWidth();
        int measuredHeight = wordHelp.getMeasuredHeight();

        // Centers the popup over the box. A box 100 px wide with a popup 160 px wide gives an
        // xOffset of -30.
        int xOffset = (currentFocus.getWidth() - measuredWidth) / 2;
        // showAsDropDown anchors below the box, so moving up by the box height plus the popup
        // height places the popup above it.
        int yOffset = -currentFocus.getHeight() - measuredHeight;
        try {
            int y = 0;
            if (measuredWidth > widthPixels) {
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // A popup wider than the screen fills the width and is raised once per whole
                // screen width it exceeds, using integer division. A 2200 px hint on a 1080 px
                // screen gives a ratio of 2.
                y = (measuredHeight - DensityUtil.dip2px(getActivity(), 11)) * (measuredWidth / widthPixels);
                yOffset -= y;
            } else {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupWindow.showAsDropDown(currentFocus, xOffset, yOffset);
            int[] location = new int[2];
            currentFocus.getLocationInWindow(location);
            // Passes PopupTextView a horizontal shift. For a full-width popup, it is the distance
            // from the screen center to the box center.
            if (y > 0) {
                wordHelp.setXOffsetAndPostInvalidate(-widthPixels / 2 + (location[0] + currentFocus.getWidth() / 2));
            } else if (location[0] + xOffset < 0) {
                // When the popup would start off the left edge, the negative overflow is passed. A
                // box at x = 10 with xOffset -30 gives -20.
                wordHelp.setXOffsetAndPostInvalidate(location[0] + xOffset);
            } else if (location[0] + xOffset + measuredWidth > widthPixels) {
                // When the popup would pass the right edge, the positive overflow is passed.
                wordHelp.setXOffsetAndPostInvalidate(location[0] + xOffset + measuredWidth - widthPixels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getCnByEn(String en) {
        // Looks up the translation from two parallel lists separated by "|": the filling words and
        // their Chinese meanings.
        String cn = sentence.getFillingWordCn();
        if (TextUtils.isEmpty(cn)) return "";
        String[] split = cn.split("\\|");
        String[] split2 = sentence.getFillingWord().split("\\|");
        String t = "";
        // The first matching filling word wins, so repeated words share one translation. No match
        // returns an empty string, which makes helpPass show nothing.
        for (int tagIndex = 0; tagIndex < split2.length; tagIndex++) {
            if (split2[tagIndex].equals(en)) {
                if (tagIndex < split.length) {
                    t = split[tagIndex];
                } else {
                    // A meanings list shorter than the word list gives placeholder text instead of
                    // an index error.
                    t = "暂无";
                }
                break;
            }
        }
        return t;
    }


    /**
     * One watcher per blank. It colors the text on each change and moves focus when the answer is
     * right or a space is typed.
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
            // Ignores changes once the map no longer holds this box.
            if (!editTextMap.containsKey(editText)) return;
            //及时分析结果
            TimelyCheck(s);
            checkNext(s, start);
        }

        //判断是否跳转
        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the change began, so typing a space after "app" puts the space at
                // index 3 and jumps to the next blank. onFocusChange then trims that trailing
                // space.
                if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*向后定位光标，返回是否定位成功*/
        private boolean getNextView(EditText ev) {
            // Walks right through the ids, skipping locked views recursively. It returns false
            // when no later view is focusable, for example after the last blank.
            EditText et = binding.getRoot().findViewById(ev.getNextFocusForwardId());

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

        //及时检测结果并跳转
        private void TimelyCheck(CharSequence s) {
            // Clearing a box triggers this check, but an empty box changes nothing.
            if (TextUtils.isEmpty(s)) return;
            SpannableStringBuilder style = (SpannableStringBuilder) editText.getText();
            if (style == null) {
                style = new SpannableStringBuilder(s);
            }
            String tagEn = editText.getTag().toString();

            // A full, case-insensitive match recolors the whole word, moves on and locks the
            // blank.
            if (TextUtils.equals(s.toString().toLowerCase(), tagEn.toLowerCase())) {
                //需要全写正确，并且跳转下一个空
                ForegroundColorSpan span = new ForegroundColorSpan(0xFF0C720B);
                //清除所有变色style
                ForegroundColorSpan[] spans = style.getSpans(0, style.length(), ForegroundColorSpan.class);
                // Removes the per-letter color spans first, so the single span over the whole word
                // decides the color.
                if (spans != null) {
                    for (ForegroundColorSpan s1 : spans) {
                        style.removeSpan(s1);
                    }
                }
                style.setSpan(span, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //然后尝试切换下一个
                if (!getNextView(editText)) {
                    //如果不能跳转尝试失去焦点
                    onClick(binding.parentView);
                }
                // Locking happens after focus has moved on. The blank becomes non-focusable, so
                // the walks in both directions skip it from then on.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                // Compares letter by letter, up to the shorter length, without regard to case. For
                // answer cat and input cot, c and t get the match color and o turns red.
                for (int i = 0; i < Math.min(tagEn.length(), s.length()); i++) {
                    ForegroundColorSpan span = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.RED);
                    boolean equal = Character.toLowerCase(tagEn.charAt(i)) == Character.toLowerCase(s.charAt(i));
                    style.setSpan(equal ? span : span2, i, i + 1, 0);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


    /**
     * Switches the play icon's animation based on the player state carried in the broadcast.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int messsage = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // When the id extra is absent, the default is 10, which passes the check below.
                int id = intent.getIntExtra("cur_indie_play_id", 10);

                if (id == 10) {
                    // State 2 starts the animation, states 3 and 6 stop it, and all other states
                    // are ignored.
                    switch (messsage) {
                        case 3:
                        case 6:
                            if (binding != null) {
                                // Assumes the play icon's drawable is an AnimationDrawable.
                                // Otherwise the cast throws.
                                AnimationDrawable drawable = (AnimationDrawable) binding.sentencePlay.getDrawable();
                                drawable.stop();
                            }
                            break;
                        case 2:
                            if (binding != null) {
                                AnimationDrawable drawable = (AnimationDrawable) binding.sentencePlay.getDrawable();
                                drawable.start();
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }

    /**
     * Lists the missed words. Each row number equals the badge number under the matching blank,
     * because both come from the same ordered pass.
     */
    private class ErrorListAdapter extends MyBaseAdapter<ErrorEntity> implements View.OnClickListener {


        ErrorListAdapter(Context c, ArrayList<ErrorEntity> d) {
            super(c, d);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_sentence_error_list;
        }

        @Override
        protected void bindView(View inflate, ErrorEntity data, int i) {
            TextView position = ViewHolder.get(inflate, R.id.positionView);
            TextView word = ViewHolder.get(inflate, R.id.word);
            TextView wordDesc = ViewHolder.get(inflate, R.id.word_desc);
            ImageView play = ViewHolder.get(inflate, R.id.play);
            // Row positions start at 1, to match the badges.
            position.setText(String.valueOf(i + 1));
            word.setText(data.en);
            wordDesc.setText(data.cn);
            play.setTag(data.en);
            play.setOnClickListener(this);
            // The English word and its play button stay hidden until the user has retried at least
            // once, so the first failure shows only the meaning.
            if (sentence != null && sentence.reCommit2 > 0) {
                word.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
            } else {
                word.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag set in bindView carries the row's English word for playback.
            PlayWordManager.play((String) v.getTag());
        }
    }

}
