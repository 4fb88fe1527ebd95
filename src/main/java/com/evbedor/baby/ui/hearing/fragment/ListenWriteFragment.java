/*
 * Runs one listen-and-write exam item. It splits the item's question against its answer into words
 * and lays each word out in a flow layout as an edit field. The fields the learner must type are
 * blanked, and each is paired with a hidden numbered tip badge in editTextMap. As the learner
 * types, a text watcher colours letters by position, moves focus on a space or a full match, and
 * locks finished fields; tapping the background commits once every field has text.
 * calculateCorrectNum turns field contents into ExamSpellWord records and a percentage score saved
 * through BookHearingDbManager, and prepareInputEdit restores answers from those records when the
 * view is built. A lazily created player plays the item's audio segment, and elapsed time is
 * carried in examEntity.useTime across visibility changes.
 */
package com.evbedor.baby.ui.hearing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.dialog.ListenWriteTipDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.span.ColorStrikethroughSpan;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.book.sentence.utils.SentenceUtils;
import com.evbedor.baby.ui.book.widget.PopupTextView;
import com.evbedor.baby.ui.hearing.HearingEvent;
import com.evbedor.baby.ui.hearing.HearingExamActivity;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ErrorEntity;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.baby.ui.hearing.entity.ExamSpellWord;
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
 * 单词拼写，拼写句子
 */
public class ListenWriteFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, NoFocusEditText.OnKeyPreImeListener {
    /**
     * Holds examEntity.cn; showErrorLayout makes it visible only once spelling is over, so the
     * translation stays hidden while answering.
     */
    @BindView(R.id.text_cn)
    TextView mTextCn;
    /**
     * Receives one view per split word, in sentence order; it is also taken as a focus target so
     * that no word field keeps focus, and tapping it counts as a background tap.
     */
    @BindView(R.id.fl_sentence)
    FlowLayout mFlSentence;
    /**
     * Taps on either parent view go through onViewClicked, which commits only when every typable
     * field has text.
     */
    @BindView(R.id.parentView)
    View parentView;
    @BindView(R.id.parentView2)
    View parentView2;
    /**
     * Filled by showErrorLayout with one row per wrong field; its container is visible only when
     * spelling is over and not right.
     */
    @BindView(R.id.errorList)
    ListView mErrorList;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    /**
     * Its background is cast to AnimationDrawable by the broadcast receiver and by
     * updatePlayStatus, so the layout must give it an animation-list background.
     */
    @BindView(R.id.sentence_play)
    ImageView mSentencePlay;
    /**
     * Used as both width and height of the round tip badge under each typable field.
     */
    @BindDimen(R.dimen.tip_width)
    int tipWidthAndHeight;
    @BindDimen(R.dimen.dp10)
    int popupOffset;
    /**
     * A touch that ends on the scroll area is handled like a tap on parentView (see onCreateView).
     */
    @BindView(R.id.scrollView)
    View scrollView;

    /**
     * Keys are only the fields the learner types (join words) and values are their tip badges;
     * LinkedHashMap keeps sentence order, which sets the error numbering and the order of saved
     * records.
     */
    final LinkedHashMap<NoFocusEditText, TextView> editTextMap = new LinkedHashMap<>();

    /**
     * Read from arguments in onCreate; carries the question, answer, saved answers, score, used
     * time and retry count for this item.
     */
    private ExamEntity examEntity;
    /**
     * The host activity cast in onCreate, so the host must implement HearingEvent or onCreate
     * throws ClassCastException.
     */
    private HearingEvent sentenceEvent;
    private String mp3Url;
    /**
     * Kept after onDestroyView so onCreateView can reuse the same views; it is also the root for
     * findViewById when focus moves between fields.
     */
    private View rootView;

    /**
     * Indexed by a field's view id, because inflateEditText gives field i the id i.
     */
    private List<SpellWord> splitWords;
    /**
     * False when the split produced no words or no typable field.
     */
    public boolean mSentenceLegal = true;

    /**
     * Packs the audio url and entity into arguments under the keys "mp3" and "examEntity", which
     * onCreate reads back; arguments survive the fragment being re-created by the framework.
     */
    public static ListenWriteFragment getInstance(String mp3, ExamEntity sentence) {
        ListenWriteFragment fragment = new ListenWriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mp3", mp3);
        bundle.putParcelable("examEntity", sentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sentenceEvent = (HearingEvent) getActivity();
        // Cached screen width, used by helpPass to fit and shift the hint popup.
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        Bundle args = getArguments();
        // Without arguments, mp3Url and examEntity stay null.
        if (args == null) {
            return;
        }
        mp3Url = args.getString("mp3");
        examEntity = args.getParcelable("examEntity");
    }

    /**
     * Called with true when this page becomes the shown one: fields get focus and the clock
     * restarts. On false, elapsed time is stored, the hint popup is closed and focus is dropped so
     * no field stays active off screen.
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

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and builds everything. Later calls, after onDestroyView unbound
        // the fields, only rebind to the kept views, so typed text and spans survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hear_listen_write, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // startCTime checks rootView, which was just set, so the clock can start on this first
            // build.
            startCTime();
            initView();
            scrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP is treated as a tap; returning false lets the scroll view
                    // keep handling the gesture and scroll normally.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onViewClicked(parentView);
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
     * Millisecond timestamp the clock counts from; 0 means the clock is not running.
     */
    private long startTime;

    /**
     * Back-dates the start by the seconds already used so the clock resumes. Example: useTime 30
     * and now T gives startTime T−30000, and endCTime 10 s later stores 40. The clock stays
     * stopped if there is no view yet, the page is hidden, there is no entity or spelling is over.
     */
    private void startCTime() {
        if (rootView != null && getUserVisibleHint()
                && !(examEntity == null || examEntity.spellIsOver())) {
            startTime = System.currentTimeMillis() - examEntity.useTime * 1000;
        } else {
            startTime = 0;
        }
    }

    /**
     * Acts only while running, stores whole seconds, and resets startTime so a second call cannot
     * overwrite useTime with a later value.
     */
    private void endCTime() {
        if (startTime > 0) {
            examEntity.useTime = (int)((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }

    /**
     * Order matters: displayWords builds editTextMap, prepareInputEdit needs that map filled, and
     * only then is the sentence played.
     */
    private void initView() {
        mFlSentence.removeAllViews();
        mTextCn.setText(examEntity.cn);
        // Each SpellWord gives the word text (getEn), a start/end position and isJoin; join words
        // become typable fields, the rest are shown as plain text.
        splitWords = SentenceUtils.getSpellWords(examEntity.question, examEntity.answer);
        displayWords();
        prepareInputEdit();

        playSentence();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void displayWords() {
        if (splitWords == null || splitWords.size() == 0) {
            mSentenceLegal = false;
            return;
        }
        // 5dp converted to pixels once and reused for every margin.
        int dp5 = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < splitWords.size(); i++) {
            SpellWord spellWord = splitWords.get(i);
            final NoFocusEditText editText = inflateEditText(spellWord.getEn(), i, dp5);
            // Ids are list indices, so forward is i+1 and left is i−1; getNextView and getLastView
            // resolve them with findViewById. For the first field the left id −1 equals View.NO_ID
            // and finds nothing, and the last field's forward id points past the list and finds
            // nothing.
            editText.setNextFocusForwardId(i + 1);
            editText.setNextFocusLeftId(i - 1);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // Caps input at the expected word's length, e.g. five characters for "apple".
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(spellWord.getEn().length())});
            // A join word gets a vertical container with the field above a tip badge; other words
            // are added bare and keep their text, read-only.
            if (spellWord.isJoin()) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                // The field's own margin is cleared and moved to the container, so spacing matches
                // that of the bare words.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                ((FlowLayout.LayoutParams) editText.getLayoutParams()).setMargins(0, 0, 0, 0);
                linearLayout.addView(editText);


                FlowLayout.LayoutParams params =
                        new FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(dp5, dp5, dp5, dp5);
                linearLayout.setLayoutParams(params);

                TextView tipView = new TextView(getActivity());
                // Placeholder text; showErrorLayout overwrites it with the field's error number
                // before showing it.
                tipView.setText("1");
                tipView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                tipView.setGravity(Gravity.CENTER);
                tipView.setVisibility(View.GONE);
                tipView.setBackgroundResource(R.drawable.round_gray_full);
                LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(tipWidthAndHeight, tipWidthAndHeight);
                frameLayoutParams.gravity = Gravity.CENTER;
                tipView.setLayoutParams(frameLayoutParams);
                linearLayout.addView(tipView);
                // Only join fields enter the map, so only they are blanked, checked, scored and
                // saved.
                editTextMap.put(editText, tipView);

                mFlSentence.addView(linearLayout);
            } else {
                mFlSentence.addView(editText);
            }
        }
        // Legal only if at least one field is typable.
        mSentenceLegal = !editTextMap.isEmpty();
    }

    /**
     * Every field starts read-only with its word as text and its index as tag; prepareInputEdit
     * later turns the fields in editTextMap into editable blanks.
     */
    private NoFocusEditText inflateEditText(String text, int id, int dp5) {
        NoFocusEditText editText = (NoFocusEditText) View.inflate(getActivity(), R.layout.item_et_word, null);
        editText.setId(id);
        editText.setText(text);
        // Integer tag for now; prepareInputEdit replaces it with the expected word string for
        // typable fields, while the other fields keep the Integer.
        editText.setTag(id);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setLongClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setOnClickListener(this);

        FlowLayout.LayoutParams params =
                new FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        editText.setLayoutParams(params);
        editText.setOnKeyPreImeListener(this);
        return editText;
    }


    /**
     * Runs after displayWords; turns each typable field into an editable blank, wires its key,
     * focus and text listeners, restores saved answers, then sets error panel and focus state.
     */
    private void prepareInputEdit() {
        for (final NoFocusEditText editText : editTextMap.keySet()) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // The expected word moves from the text into the tag; all later checks compare the
            // typed text against this string.
            editText.setTag(editText.getText() + "");
            editText.setText("");
            editText.setOnFocusChangeListener(this);
            editText.setBackgroundResource(getFocusableResource(editText));
            // Backspace in an empty field jumps to the previous typable field.
            editText.setOnKeyListener(new View.OnKeyListener() {
                boolean goLast = false;

                // goLast is decided on ACTION_DOWN, before the field handles the delete, so
                // pressing delete on the last remaining character clears it without jumping; only
                // a field that was already empty jumps on ACTION_UP.
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && (v instanceof EditText)) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                if (TextUtils.isEmpty(((EditText) v).getText())) {
                                    goLast = true;
                                } else {
                                    goLast = false;
                                }
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getLastView(editText);
                                }
                                break;
                        }
                    }
                    return false;
                }

                // Walks left ids, skipping fields that cannot take focus (plain words or locked
                // correct ones), and puts the cursor at the end of the first one found; it stops
                // when no view has the id.
                private void getLastView(EditText editText) {
                    EditText nextEt = rootView.findViewById(editText.getNextFocusLeftId());
                    if (nextEt == null) {
                        return;
                    }
                    if (nextEt.isFocusable()) {
                        nextEt.requestFocus();
                        nextEt.setSelection(TextUtils.isEmpty(nextEt.getText()) ? 0 : nextEt.getText().length());
                    } else {
                        getLastView(nextEt);
                    }
                }
            });
            // Added after setText("") so blanking does not trigger it; the restore step below does
            // trigger it.
            editText.addTextChangedListener(new MyTextWatcher(editText));
            // Width comes from the expected word's measured text width, so the blank shows roughly
            // how long the answer is.
            editText.setWidth((int) StringUtils.getTextWidPx(getActivity(), editText.getPaint(), editText.getTag().toString(), 22));
        }
        // A saved record fills a field only if its word equals the field's tag and its start and
        // end equal those of splitWords at the field's id, so a word that appears twice refills
        // only its own position.
        if (examEntity != null && examEntity.getSpellWordList() != null) {
            List<ExamSpellWord> spellWordList = examEntity.getSpellWordList();
            for (int i = 0; i < spellWordList.size(); i++) {
                ExamSpellWord audio = spellWordList.get(i);
                if (audio == null) {
                    continue;
                }
                for (final NoFocusEditText editText : editTextMap.keySet()) {
                    if (editText == null) {
                        continue;
                    }
                    if (TextUtils.equals(audio.getEn(), String.valueOf
                            (editText.getTag()))) {
                        SpellWord spellWord = null;
                        try {
                            // The view id is the split index; the try guards an index outside the
                            // list.
                            spellWord = splitWords.get(editText.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (spellWord != null
                                && TextUtils.equals(spellWord.getEn(), audio.getEn())
                                && spellWord.getStart() == audio.getStart()
                                && spellWord.getEnd() == audio.getEnd()) {
                            // This setText fires MyTextWatcher, so a restored correct answer is
                            // coloured and locked just as if it had been typed.
                            editText.setText(audio.getValue());
                        }
                    }
                }
            }
            // Error panel shows only for a finished, wrong attempt.
            showErrorLayout(examEntity.spellIsOver() && !examEntity.isSpellRight());
        } else {
            showErrorLayout(examEntity != null && examEntity.spellIsOver() && !examEntity.isSpellRight());
        }
        requestFirstFocus();
    }

    /**
     * Does nothing when there is no saved result. Otherwise it deletes the stored spelling by
     * voiceId, clears the entity, counts a retry, reopens every field and replays the audio.
     */
    public void clearAllResult() {
        if (examEntity.spellIsEmpty()) {
            return;
        }
        BookTrainingManager.getInstance().deleteSpellById(examEntity.voiceId);
        examEntity.clearSpellResult();
        // reCommit drives later behaviour: calculateCorrectNum stores score 0 once it exceeds 1,
        // and ErrorListAdapter shows words and play buttons once it exceeds 0.
        examEntity.reCommit++;
        for (NoFocusEditText editText : editTextMap.keySet()) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setText("");
            editText.setBackgroundResource(getFocusableResource(editText));
        }
        // setText("") above does not lock anything, because TimelyCheck returns early on empty
        // text.
        mFlSentence.requestFocus();
        SystemUtils.showSoftKeyBoard(getActivity());
        showErrorLayout(false);
        playSentence();
    }

    /**
     * The translation's visibility follows spellIsOver whatever show is. With show false, the
     * panel and every badge are hidden.
     */
    private void showErrorLayout(boolean show) {
        mTextCn.setVisibility(examEntity.spellIsOver() ? View.VISIBLE : View.GONE);
        if (!show) {
            mErrorLayout.setVisibility(View.GONE);
            for (TextView v : editTextMap.values()) {
                v.setVisibility(View.GONE);
            }
            return;
        }

        // Wrong fields are numbered in map order with ++index and rows later number position+1, so
        // badges and rows match. Example: with three fields where the 2nd and 3rd are wrong, the
        // badges read 1 and 2, and rows 1 and 2 list those words.
        int index = 0;
        ArrayList<ErrorEntity> list = new ArrayList<>();
        for (NoFocusEditText editText : editTextMap.keySet()) {
            // Case-insensitive comparison of the raw field text against the expected tag.
            if (editText.getText().toString().equalsIgnoreCase((String) editText.getTag())) {
                LogUtil.e("right");
            } else {
                TextView tipView = editTextMap.get(editText);
                tipView.setText(String.valueOf(++index));
                tipView.setVisibility(View.VISIBLE);
                ErrorEntity error = new ErrorEntity();
                error.en = (String) editText.getTag();
                error.cn = getCnByEn((String) editText.getTag());
                list.add(error);
            }
        }

        ErrorListAdapter errorListAdapter = new ErrorListAdapter(getActivity(), list);
        mErrorList.setAdapter(errorListAdapter);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Focuses the flow layout first so no word field holds focus. When visible with fields, it
     * uses an exact, case-sensitive comparison: any field not equal to its tag, with spelling not
     * over, brings up the keyboard; otherwise the keyboard is hidden and all fields are locked.
     */
    public void requestFirstFocus() {
        if (mFlSentence != null) {
            mFlSentence.requestFocus();
        }
        if (getUserVisibleHint() && editTextMap.size() > 0) {
            boolean isRightAll = true;
            for (NoFocusEditText editText : editTextMap.keySet()) {
                if (!editText.getText().toString().equals(editText.getTag())) {
                    isRightAll = false;
                    break;
                }
            }
            if (!isRightAll && (examEntity == null || !examEntity.spellIsOver())) {
                SystemUtils.showSoftKeyBoard(getActivity());
                return;
            }
            hideSoftKeyboard();
            clearEditFocusable();
        }
    }

    /**
     * Only typable fields with text are touched. A trailing space, left by the space that jumps to
     * the next field, is trimmed first.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!(v instanceof NoFocusEditText)) {
            return;
        }
        NoFocusEditText editText = (NoFocusEditText) v;
        if (!editTextMap.containsKey(v) || TextUtils.isEmpty(editText.getText())) {
            return;
        }
        SpannableStringBuilder spannable = (SpannableStringBuilder)
                editText.getText();
        if (spannable == null) {
            spannable = new SpannableStringBuilder(editText.getText());
        }
        int length = spannable.length();
        if (length > 0) {
            char lastChar = spannable.charAt(length - 1);
            if (lastChar == ' ') {
                spannable.delete(length - 1, length);
            }
        }

        if (hasFocus) {
            // On gaining focus, the struck-through dash hint is removed: everything from the first
            // such span to the end is deleted, then the spans themselves are removed.
            ColorStrikethroughSpan[] strikethroughSpans = spannable.getSpans(0, spannable.length(), ColorStrikethroughSpan.class);
            if (strikethroughSpans != null && strikethroughSpans.length > 0) {
                int start = spannable.getSpanStart(strikethroughSpans[0]);
                spannable.delete(start, spannable.length());
                for (ColorStrikethroughSpan span : strikethroughSpans) {
                    spannable.removeSpan(span);
                }
            }
        } else {
            // On losing focus, a case-insensitive full match colours the whole text.
            String fill = v.getTag().toString();
            String editStr = editText.getText().toString();
            if (TextUtils.equals(editStr.toLowerCase(), fill.toLowerCase())) {
                spannable.setSpan(new ForegroundColorSpan(0xff0c720b), 0, spannable
                        .length(), 0);
            } else {
                // A partial answer that is shorter than the word and contained in it gets a
                // struck-through hint: "-" for one missing letter, "--" for two or more. Example:
                // tag "apple" with "app" typed misses two letters, giving "app--"; "xyz" gets no
                // hint.
                if (fill.length() > editStr.length()
                        &&
                        fill.contains(editStr + "")
                ) {
                    String missStr = (fill.length() - editStr.length()) >= 2 ? "--" : "-";
                    spannable.append(missStr);
                    spannable.setSpan(new ColorStrikethroughSpan(0xffffae00),
                            spannable.length() - missStr.length(), spannable.length(), 0);
                }
            }

        }
    }

    /**
     * Back key while the keyboard is up is handled like a background tap: commit if every field
     * has text, then hide the keyboard.
     */
    @Override
    public void onKeyCodeBackUp() {
        onViewClicked(parentView);
    }

    /**
     * Returns 0 without saving if there is no view or entity. The first loop counts non-empty
     * fields that equal their tag ignoring case.
     */
    public int calculateCorrectNum() {
        if (rootView == null) {
            return 0;
        }
        if (examEntity == null) {
            return 0;
        }
        int totalNum = 0;
        for (NoFocusEditText editText : editTextMap.keySet()) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                continue;
            }
            if (TextUtils.equals(editText.getText().toString().toLowerCase(), (editText.getTag() + "").toLowerCase())) {
                totalNum++;
            }
        }


        // Builds one record per typable field, in map order, which prepareInputEdit later matches
        // back by word and position.
        ArrayList<ExamSpellWord> list = new ArrayList<>();
        for (NoFocusEditText editText : editTextMap.keySet()) {
            if (editText == null) {
                continue;
            }
            ExamSpellWord audio = new ExamSpellWord();
            // Always true here, since only join fields are in the map.
            audio.setJoin(true);
            audio.setEn(String.valueOf(editText.getTag()));
            audio.setValue(TextUtils.isEmpty(editText.getText()) ? ""
                    : ColorStrikethroughSpan.textBefore(editText.getText()));
            SpellWord spellWord = null;
            try {
                spellWord = splitWords.get(editText.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Start and end come from the split word so a later restore can match on position.
            if (spellWord != null) {
                audio.setStart(spellWord.getStart());
                audio.setEnd(spellWord.getEnd());
            }
            boolean defEmpty = TextUtils.isEmpty(editText.getText());
            if (!defEmpty) {
                if (TextUtils.equals(editText.getText().toString().toLowerCase(),
                        (editText.getTag() + "").toLowerCase())) {
                    // A correct answer is stored as the tag itself, so the saved value takes the
                    // expected casing.
                    audio.setScore(100);
                    audio.setValue(String.valueOf(editText.getTag()));
                } else {
                    audio.setScore(0);
                }
            } else {
                audio.setScore(0);
            }

            list.add(audio);
        }
        // With no typable fields, nothing is saved.
        if (list.size() == 0) {
            return 0;
        }

        // Integer percentage: 2 right out of 3 gives 200/3 = 66.
        int score = totalNum * 100 / list.size();
        // After more than one retry the stored score is 0, but the computed score is still
        // returned.
        if (examEntity.reCommit > 1) {
            examEntity.score = 0;
        } else {
            examEntity.score = score;
        }

        examEntity.spellWordList = list;
        BookHearingDbManager.getInstance().saveSentence(examEntity);
        return score;
    }

    /**
     * Underline background for a field that can take focus, transparent otherwise; callers set
     * focusability first so a locked field loses its underline.
     */
    private int getFocusableResource(View editText) {
        if (editText == null || !editText.isFocusable()) {
            return R.color.transparent;
        } else {
            return R.drawable.bg_word_bottom_line;
        }
    }

    /**
     * A new receiver is registered in each onResume and unregistered in onPause.
     */
    private MusicPlayBroadcast musicplaybroadcast;

    /**
     * Reacts only to the voice broadcast action. A missing cur_indie_play_id extra defaults to 10
     * and so counts as a match; state 2 starts the button animation, 3 or 6 stops it.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int playId = intent.getIntExtra("cur_indie_play_id", 10);
                if (playId == 10) {
                    switch (playState) {
                        case 2:
                            if (mSentencePlay != null) {
                                ((AnimationDrawable) mSentencePlay.getBackground()).start();
                            }
                            break;
                        case 3:
                        case 6:
                            if (mSentencePlay != null) {
                                ((AnimationDrawable) mSentencePlay.getBackground()).stop();
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Registration is skipped without an activity, which is why onPause unregisters inside a try.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, filter);
    }

    /**
     * Saves the current answers on every pause; failures are caught so that unregistering still
     * runs.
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
            if (getActivity() != null) {
                getActivity().unregisterReceiver(musicplaybroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unbinding clears the bound view fields, but rootView is kept and onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One row per wrong field, numbered position+1 to match the badges; the play image carries the
     * word in its tag for onClick.
     */
    private class ErrorListAdapter extends MyBaseAdapter<ErrorEntity> implements View.OnClickListener {

        ErrorListAdapter(Context context, ArrayList<ErrorEntity> data) {
            super(context, data);
        }

        @Override
        protected void bindView(View rootView, ErrorEntity item, int position) {
            TextView positionView = (TextView) ViewHolder.get(rootView, R.id.positionView);
            TextView word = (TextView) ViewHolder.get(rootView, R.id.word);
            TextView desc = (TextView) ViewHolder.get(rootView, R.id.word_desc);
            ImageView playImage = (ImageView) ViewHolder.get(rootView, R.id.play);
            positionView.setText(String.valueOf(position + 1));
            word.setText(item.en);
            desc.setText(item.cn);
            playImage.setTag(item.en);
            playImage.setOnClickListener(this);
            // Before any retry only the translation shows; the word and its play button appear
            // once reCommit is above 0.
            if (examEntity != null && examEntity.reCommit > 0) {
                word.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.VISIBLE);
            } else {
                word.setVisibility(View.GONE);
                playImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.play:
                    PlayWordManager.play((String) v.getTag());
                    break;
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_sentence_error_list;
        }
    }

    /**
     * Also reached from a scroll-area touch, the back key, and TimelyCheck when the last open
     * field is completed.
     */
    @OnClick({R.id.fl_sentence, R.id.iv_help, R.id.iv_tip,
            R.id.sentence_play, R.id.parentView, R.id.parentView2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sentence_play:
                playSentence();
                break;
            case R.id.iv_tip:
                showNotice();
                break;
            case R.id.iv_help:
                helpPass();
                break;
            case R.id.fl_sentence:
            case R.id.parentView2:
            case R.id.parentView:
                // The flag only records that every typable field has text, not that the answers
                // are right; then the result is committed and every field locked.
                boolean allRight = true;
                for (EditText editText : editTextMap.keySet()) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        allRight = false;
                        break;
                    }
                }
                if (allRight) {
                    commitResult();
                    clearEditFocusable();
                }
                // The keyboard is hidden whether or not a commit happened.
                hideSoftKeyboard();
                break;
        }
    }

    private void playSentence() {
        play(examEntity);
    }

    private void showNotice() {
        new ListenWriteTipDialog(getActivity()).show();
    }

    private void commitResult() {
        // Only the shown page stops its clock, scores, saves and notifies the host; the error
        // panel is refreshed in either case.
        if (getUserVisibleHint()) {
            endCTime();
            calculateCorrectNum();
            sentenceEvent.commit("");
        }
        showErrorLayout(examEntity != null && examEntity.spellIsOver() && !examEntity.isSpellRight());
    }


    /**
     * Locks every typable field; clearAllResult restores focusability on a retry.
     */
    private void clearEditFocusable() {
        for (EditText editText : editTextMap.keySet()) {
            editText.setFocusable(false);
            editText.clearFocus();
        }
    }

    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focusView = activity.getCurrentFocus();
        // With nothing focused, the flow layout's window token is used to hide the keyboard.
        if (focusView == null) {
            focusView = mFlSentence;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * One watcher per field; it keeps the field so it can read the tag and move focus from it.
     */
    private class MyTextWatcher implements TextWatcher {
        NoFocusEditText editText;

        MyTextWatcher(NoFocusEditText et) {
            this.editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!editTextMap.containsKey(editText)) {
                return;
            }
            // TimelyCheck runs first, so a full match moves focus and locks the field before the
            // space check.
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the new text was inserted; after a deletion it can equal the
                // length, which is why it is checked first.
                if (TextUtils.isEmpty(s) || s.length() <= start) {
                    return;
                }
                // Typing a space moves on: e.g. typing "ca " in a "cat" field puts ' ' at index 2
                // and jumps forward; onFocusChange trims it later.
                if (s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Follows forward ids, skipping fields that cannot take focus; returns false past the last
         * field, which TimelyCheck takes as the signal to commit.
         */
        private boolean getNextView(EditText editText) {
            EditText nextEt = rootView.findViewById(editText.getNextFocusForwardId());
            if (nextEt == null) {
                return false;
            }
            if (nextEt.isFocusable()) {
                nextEt.requestFocus();
                return true;
            } else {
                return getNextView(nextEt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * A case-insensitive full match replaces all colour spans with one whole-text span, hands
         * focus on (or commits if no open field is left), then locks the field and drops its
         * underline.
         */
        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }

            SpannableStringBuilder spannable = (SpannableStringBuilder)
                    editText.getText();
            if (spannable == null) {
                spannable = new SpannableStringBuilder(s);
            }

            String fill = editText.getTag().toString();
            if (TextUtils.equals(s.toString().toLowerCase(), fill.toLowerCase())) {
                ForegroundColorSpan span = new ForegroundColorSpan(0xff0c720b);
                ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length
                        (), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan oldSpan : spans) {
                        spannable.removeSpan(oldSpan);
                    }
                }
                spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!getNextView(editText)) {
                    onViewClicked(parentView);
                }
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                // Otherwise each position both strings have is coloured. Example: tag "cat" with
                // "cut" typed gives c blue, u red, t blue.
                for (int i = 0; i < Math.min(fill.length(), s.length()); i++) {
                    //蓝色正确的
                    ForegroundColorSpan spanTrue = new ForegroundColorSpan(0xff0072ff);
                    //红色错误的
                    ForegroundColorSpan queSpan = new ForegroundColorSpan(Color.RED);
                    ForegroundColorSpan span = Character.toLowerCase(fill.charAt(i)) == Character.toLowerCase(s.charAt(i)) ? spanTrue : queSpan;
                    spannable.setSpan(span, i, i + 1, 0);
                }
            }
        }
    }

    private int widthPixels;
    /**
     * Created once, on the first helpPass, and reused; it is dismissed when the page is hidden or
     * destroyed.
     */
    PopupWindow popupWindow;
    private PopupTextView wordHelp;

    /**
     * Shows the translation of the focused typable field in a popup above it, and does nothing
     * when no such field is focused or it has no translation.
     */
    public void helpPass() {
        if (rootView == null) {
            return;
        }
        if (popupWindow == null) {
            ViewGroup rootView = null;
            if (getActivity() != null) {
                // The host is cast to HearingExamActivity to get its root view as inflation
                // parent.
                rootView = ((HearingExamActivity) getActivity()).root_view;
            }
            wordHelp = (PopupTextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_notice_word,
                    rootView, false);
            popupWindow = new PopupWindow(wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable, so the edit field keeps focus and the keyboard while the hint shows;
            // outside touches can close it.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }
        if (getActivity() != null) {
            View anchor = getActivity().getCurrentFocus();
            if (anchor == null || !(anchor instanceof NoFocusEditText) || !editTextMap.containsKey(anchor)) {
                return;
            }
            String cn = getCnByEn((String) anchor.getTag());
            if (TextUtils.isEmpty(cn)) {
                return;
            }

            // The x offset is reset before measuring so an earlier shift does not carry into this
            // measurement.
            wordHelp.setXOffset(0);
            wordHelp.setText(cn);
            // measure(0, 0) passes unspecified specs, giving the hint's natural one-line size.
            wordHelp.measure(0, 0);
            int measuredWidth = wordHelp.getMeasuredWidth();
            int measuredHeight = wordHelp.getMeasuredHeight();
            // 按键中心
            final int halfWidth = (anchor.getWidth() - measuredWidth) / 2;
            // halfWidth centres the popup on the field: a field 200 wide under a 120-wide hint
            // gives 40.
            try {
                int extHeight = 0;
                // A hint wider than the screen is shown full width and wraps; count is the number
                // of extra lines, each adding the line height less 11dp. Example: 2500 wide on a
                // 1080 screen gives count 2.
                if (measuredWidth > widthPixels) {
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    int count = measuredWidth / widthPixels;
                    extHeight = count * (measuredHeight - DensityUtil.dip2px(getActivity(), 11));
                } else {
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // A negative y offset lifts the popup from below the field to above it, by the
                // field height, the hint height and any wrapped lines.
                popupWindow.showAsDropDown(anchor, halfWidth, -anchor.getHeight() - measuredHeight - extHeight);

                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // Wrapped: the offset is the field centre minus half the screen width.
                if (extHeight > 0) {
                    int startX = -widthPixels / 2;
                    startX += location[0] + anchor.getWidth() / 2;
                    wordHelp.setXOffsetAndPostInvalidate(startX);
                } else if (location[0] + halfWidth < 0) {
                    int realOffset = location[0] + halfWidth;
                    wordHelp.setXOffsetAndPostInvalidate(realOffset);
                } else if (location[0] + halfWidth + measuredWidth > widthPixels) {
                    int realOffset = location[0] + halfWidth + measuredWidth
                            - widthPixels;
                    wordHelp.setXOffsetAndPostInvalidate(realOffset);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * analyze and answer are parallel "|"-separated lists; the first exact, case-sensitive match
     * in answer picks the entry at the same index in analyze. Example: answer "cat|dog", analyze
     * "x|y", "dog" gives "y". Returns "" when there is no analyze, no match or too few entries.
     */
    private String getCnByEn(String en) {
        String analyze = examEntity.analyze;
        if (TextUtils.isEmpty(analyze)) {
            return "";
        }
        String[] cns = analyze.split("\\|");
        String[] answers = examEntity.answer.split("\\|");
        for (int i = 0; i < answers.length; i++) {
            if (answers[i].equals(en)) {
                return i < cns.length ? cns[i] : "";
            }
        }
        return "";
    }

    /**
     * Built on first play. Progress updates every 100 ms, the player is registered with
     * AppManager, and the listener drives the play-button animation.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private Player player;

    private void play(ExamEntity examEntity) {
        if (player == null) {
            initPlayer();
        }

        // A playable player is simply played again; otherwise the item's start–end segment of
        // mp3Url is loaded first.
        if (player.isPlayable()) {
            player.play();
        } else {
            int start = examEntity.start;
            int end = examEntity.end;
            play(mp3Url, start, end);
        }
    }

    /**
     * Last AB state reported by the player listener.
     */
    private int playerABState;
    /**
     * setAB limits playback to the start–end range before the url is played.
     */
    private void play(String uri, long start, long end) {
        player.setAB(start, end).play(Uri.parse(uri));
    }

    private void updatePlayStatus(boolean isPlaying) {
        if (mSentencePlay == null) {
            return;
        }
        AnimationDrawable anim = (AnimationDrawable) mSentencePlay.getBackground();
        if (isPlaying) {
            anim.start();
        } else {
            anim.stop();
        }
    }

    /**
     * Only playback state 3 syncs the animation, using the player's isPlaying at that moment.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            if (playbackState == 3) {
                updatePlayStatus(player.isPlaying());
            }

            super.onStateChanged(playbackState);
        }


        @Override
        public void onABProgress(long position, long duration, int abState) {
            playerABState = abState;
        }

    }
}
