/*
 * Builds a fill-in-the-blank table question: the test entity's rows and cells are laid out in a
 * GridLayout, each run of three or more underscores inside a cell is swapped for an inline
 * EditText, and the typed answers are collected, colored and scored. Data flows from initData,
 * which assigns every cell a grid column, through addTableChildView, which creates one
 * DrawBackGroundSpan per blank, to the span's draw method, which creates the box and wires its
 * key, editor-action and text listeners. Touch, keyboard-hide, editor "next" and the text watcher
 * all go through checkAnswerCanCommit, which fills anwserLists, then post a TableEvent. The
 * fragment receives that event itself, stores the replies, computes the score and shows the answer
 * panel. The fields index, editId and mEditables are shared by the span and the watchers and are
 * reset in onDestroyView.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentEnTableFillBlankBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.junior.EnSyncTestActivity;
import com.evbedor.baby.ui.book.junior.KeyboardStateObserver;
import com.evbedor.baby.ui.book.junior.adapter.TableAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.listening.entity.TableEvent;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the word-click and keyboard-visibility listener, so keyboard show/hide
 * toggles a spacer and hiding can trigger a commit.
 */
public class EnTestTableFillBlankFragment extends EnTestBasePlayerFragment implements ExtractWordEditText.OnClickWordListener, KeyboardStateObserver.OnKeyboardVisibilityListener {
    private FragmentEnTableFillBlankBinding binding;
    /**
     * Flat list of every cell in reading order; each entry's parentSize is set to the cell count
     * of its row.
     */
    List<TrainingEntity.TableQuestionBean.TdMsgBean> questionBeans;
    InputMethodManager systemService;
    View rootView;
    /**
     * Grid column count: the largest of every row's cell count and every computed column index
     * plus colspan.
     */
    int colum;
    int row;
    /**
     * Expected answers split on "|", one entry per blank in reading order; an entry may hold
     * alternatives separated by "/".
     */
    String[] anwsers;
    int colorBlue;
    int colorGreen;
    int colorRed;
    boolean firstLoad = false;
    /**
     * Running blank counter across all cells while spans are built, used to pick the matching
     * entry of anwsers and reply.
     */
    int index = 0;
    /**
     * Number of answer boxes to create, equal to anwsers.length; draw stops adding boxes once
     * mEditables reaches it.
     */
    public int maxCount = 0;
    /**
     * Answer boxes indexed by view id, so mEditables.get(id) returns the box with that id and
     * focus moves by id arithmetic.
     */
    public List<EditText> mEditables = new ArrayList<>();
    /**
     * Trimmed box texts in box order, refilled by checkAnswerCanCommit and sent in TableEvent.
     */
    public List<String> anwserLists = new ArrayList<>();
    /**
     * Id given to the next created box; starts at 0 and rises by one per box so ids match list
     * positions.
     */
    int editId = 0;
    int lineSpacingExtra;
    private ExtractWordDialog extractWordDialog;

    /**
     * Packs the entity and display mode into the fragment arguments under "syncTestEntity" and
     * "showType".
     */
    public static EnTestTableFillBlankFragment newInstance(SyncTestEntity trainingEntity, int showType) {
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", trainingEntity);
        args.putInt("showType", showType);
        EnTestTableFillBlankFragment fragment = new EnTestTableFillBlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean autoPlay() {
        // Audio starts by itself only while the question has no stored reply.
        return syncTestEntity.replyIsEmpty();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).setKeyboardVisibilityListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on each created view and is undone in onDestroyView, so subscribe
        // and unregister stay paired.
        binding = FragmentEnTableFillBlankBinding.inflate(inflater);
        EventBus.getDefault().register(this);
        // firstLoad is reset when the view is destroyed, so data building and the touch
        // listener run once for each created view.
        if (!firstLoad) {
            // Returning false below lets the scroll view keep handling the touch; the lift only
            // commits when every box is filled.
            binding.nsvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (checkAnswerCanCommit()) {
                            hideSoftKeyboard();
                            setResultColorText();
                            EventBus.getDefault().post(new TableEvent(anwserLists));
                        }
                    }
                    return false;
                }
            });
            initData();
            firstLoad = true;
        }
        return binding.getRoot();
    }

    @Override
    protected boolean isOver() {
        // Non-null entity counts as over; the text watcher checks this before coloring answers.
        return syncTestEntity != null;
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hideSoftKeyboard();
        } else if (rootView != null) {
            rootView.clearFocus();
        }
    }

    //隐藏键盘
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A window token is needed to hide the keyboard; with nothing focused the description
            // view supplies one, and any exception from the manager is printed and ignored.
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = binding.tvDes;

            }
            systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                try {
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Resolves the three result colors, fills the description, splits the answers, computes each
     * cell's column and the grid size, then builds the grid and the answer panel. All work is
     * skipped when the entity or its table is null.
     */
    private void initData() {
        colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);

        if (syncTestEntity != null && syncTestEntity.table_question != null) {
            if (!TextUtils.isEmpty(syncTestEntity.source)) {
                // The color int is written in decimal into a font tag, so the source appears
                // tinted before the question text.
                Spanned desHeader =
                        Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s", colorBlue, syncTestEntity.source, syncTestEntity.question_desc));
                binding.tvDes.setText(desHeader);
            } else {
                binding.tvDes.setText(syncTestEntity.question_desc);
            }
            // The description view is hidden whenever source is empty, even though the plain
            // description text was set above.
            binding.tvDes.setVisibility(TextUtils.isEmpty(syncTestEntity.source) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(syncTestEntity.answer)) {
                // With an empty answer string anwsers stays null and addTableChildView reads its
                // length.
                anwsers = syncTestEntity.answer.split("\\|");
            }

            questionBeans = new ArrayList<>();
            questionBeans.clear();
            for (TrainingEntity.TableQuestionBean item : syncTestEntity.table_question) {
                if (item != null && item.td_msg != null && item.td_msg.size() > 0) {
                    for (TrainingEntity.TableQuestionBean.TdMsgBean value : item.td_msg) {
                        value.parentSize = item.td_msg.size();
                        // colum starts at the cell count per row and is raised below to the
                        // largest column index plus span.
                        if (colum < item.td_msg.size()) {
                            colum = item.td_msg.size();
                        }
                        questionBeans.add(value);
                    }
                }
            }
            // One grid row per table row; rowspans reaching past the last row are cut off below
            // rather than adding rows.
            row = syncTestEntity.table_question.size();

            // Maps a row index to the column blocks that cells from rows above occupy in it
            // through rowspan.
            SparseArray<ArrayList<MultipleRow>> rows = new SparseArray<>();  //动态存储<rowindex, List<MultipleRow>>>
            for (int i = 0; i < syncTestEntity.table_question.size(); i++) {
                TrainingEntity.TableQuestionBean row1 = syncTestEntity.table_question.get(i);
                ArrayList<MultipleRow> curIndex = rows.get(i);
                // offset is the next free column in this row; each cell is placed after any
                // reserved blocks at that point. Example: row 0 has A with rowspan 2 and B; row 1
                // then holds block (0,1), so row 1's first cell C starts at column 1 instead of 0.
                for (int j = 0, offset = 0; j < row1.td_msg.size(); j++) {
                    if (curIndex != null) {
                        // The sweep is repeated once per reserved block, so blocks stored out of
                        // column order are still all passed over.
                        for (int pass = 0; pass < curIndex.size(); pass++) {
                            for (MultipleRow multipleRow : curIndex) {
                                // Every reserved block that starts at the current offset is
                                // skipped, so adjacent blocks are all passed over.
                                if (offset == multipleRow.columnIndex) {
                                    offset += multipleRow.columnSize;
                                }
                            }
                        }
                    }
                    TrainingEntity.TableQuestionBean.TdMsgBean td_msg = row1.td_msg.get(j);
                    td_msg.columnIndex = offset;
                    offset += td_msg.colspan;
                    if (colum < offset) {
                        colum = offset;
                    }

                    // A cell spanning several rows reserves its columns in each following row, up
                    // to the last table row.
                    if (td_msg.rowspan > 1) {
                        for (int k = 1; k < td_msg.rowspan; k++) {
                            if ((i + k) >= syncTestEntity.table_question.size()) {
                                break;
                            }
                            ArrayList<MultipleRow> sub_index = rows.get(i + k);
                            if (sub_index == null) {
                                sub_index = new ArrayList<>();
                                rows.put(i + k, sub_index);
                            }
                            sub_index.add(new MultipleRow(td_msg.columnIndex, td_msg.colspan));
                        }
                    }
                }
            }
            initGridLayout(syncTestEntity.table_question);
            updateAnswer();
        }
    }


    private void initGridLayout(List<TrainingEntity.TableQuestionBean> tableLists) {
        // Column and row counts must be set before children with explicit specs are added;
        // preserving order keeps cells where their specs put them.
        binding.gvTable.setOrientation(GridLayout.HORIZONTAL);
        binding.gvTable.setColumnCount(colum);
        binding.gvTable.setRowCount(row);
        binding.gvTable.setColumnOrderPreserved(true);
        binding.gvTable.setRowOrderPreserved(true);
        addTableChildView(tableLists);
    }

    /**
     * Turns every text cell into an inflated frame holding a TextView, places it by its column
     * index, colspan, row and rowspan, and replaces blanks with DrawBackGroundSpan. Blanks take
     * answers from anwsers in the order they appear, so anwsers needs at least as many entries as
     * there are blanks across the whole table.
     */
    private void addTableChildView(List<TrainingEntity.TableQuestionBean> tableLists) {
        int tdTextSize = 16;
        int textSize = DensityUtil.dip2px(this, tdTextSize);
        lineSpacingExtra = DensityUtil.dip2px(this, 2);
        maxCount = anwsers.length;

        for (int i = 0; i < tableLists.size(); i++) {
            TrainingEntity.TableQuestionBean item = tableLists.get(i);
            for (int j = 0; j < item.td_msg.size(); j++) {
                TrainingEntity.TableQuestionBean.TdMsgBean tdMsgBean = item.td_msg.get(j);
                FrameLayout frameLayout = (FrameLayout) View.inflate(getContext(), R.layout.item_table_question, null);
                TextView tv_content = frameLayout.findViewById(R.id.tv_content);
                // Only cells with txt_flag 1 get a view; the grid area of any other cell stays
                // empty.
                if (tdMsgBean.txt_flag == 1) {
                    // align 0 is left, 2 is centered and 1 is right; any other value keeps the
                    // layout's default gravity.
                    if (tdMsgBean.align == 0) {
                        tv_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (tdMsgBean.align == 2) {
                        tv_content.setGravity(Gravity.CENTER);
                    } else if (tdMsgBean.align == 1) {
                        tv_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }

                    if (tdMsgBean.txt.contains("_")) {
                        // Only runs of three or more underscores are blanks; a lone "_" or "__"
                        // stays as text.
                        Pattern p = Pattern.compile("[_]{3,}");
                        Matcher m = p.matcher(tdMsgBean.txt);
                        // The span positions come from the matcher on the unmodified text, so they
                        // stay valid in the longer string.
                        String word = tdMsgBean.txt + "\u2062";
                        SpannableString spannableString = new SpannableString(word);
                        while (m.find()) {
                            Paint paint = new Paint();
                            // Measures at the same 16dp size the boxes use, so the measured width
                            // fits the typed answer.
                            paint.setTextSize(textSize);
                            int answerLength = 0;
                            float longLength = 0;
                            if (anwsers[index].length() > 0) {
                                // For alternatives such as "is/was", the longest one ("was")
                                // sets the box width and length filter, and ties keep the first.
                                // The entry itself keeps every alternative.
                                String longAnswer = anwsers[index];
                                if (anwsers[index].contains("/")) {
                                    String[] splits = anwsers[index].split("/");
                                    if (splits.length > 0) {
                                        int maxLength = 0;
                                        int maxItem = 0;
                                        for (int q = 0; q < splits.length; q++) {
                                            if (splits[q].length() > maxLength) {
                                                maxLength = splits[q].length();
                                                maxItem = q;
                                            }
                                        }
                                        longAnswer = splits[maxItem];
                                    }
                                }
                                // A zero measured width leaves longLength and answerLength at 0,
                                // and the span then sizes itself from the full answer string.
                                longLength = paint.measureText(longAnswer);
                                if (longLength > 0) {
                                    answerLength = longAnswer.length();
                                } else {
                                    longLength = 0;
                                }
                            }

                            int start = m.start();
                            int end = m.end();
                            if (start >= 0 && end >= start) {

                                // The stored reply for this blank is passed only when the question
                                // already has one; otherwise the box starts empty.
                                spannableString.setSpan(new DrawBackGroundSpan(getActivity(), frameLayout, anwsers[index], syncTestEntity.replyIsEmpty() ? null : syncTestEntity.reply[index], longLength,
                                answerLength), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                index++;
                            }
                        }
                        tv_content.setText(spannableString);
                    } else {
                        tv_content.setText(tdMsgBean.txt);
                    }

                    int row;
                    int rowSpan;
                    int col;
                    int colSpan;
                    col = tdMsgBean.columnIndex;
                    colSpan = tdMsgBean.colspan;
                    row = i;
                    rowSpan = tdMsgBean.rowspan;
                    // Using the span count as weight with width 0 lets columns share the spare
                    // width, so a cell over two columns gets twice the share of a one-column cell.
                    GridLayout.Spec columnSpec = GridLayout.spec(col, colSpan, GridLayout.FILL, colSpan);
                    GridLayout.Spec rowSpec = GridLayout.spec(row, rowSpan, GridLayout.FILL, rowSpan);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.rowSpec = rowSpec;
                    params.columnSpec = columnSpec;
                    params.width = 0;
                    binding.gvTable.addView(frameLayout, params);
                }
            }
        }
        // Tapping the grid commits the same way as lifting a touch on the scroll view.
        binding.gvTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAnswerCanCommit()) {
                    hideSoftKeyboard();
                    setResultColorText();
                    EventBus.getDefault().post(new TableEvent(anwserLists));
                }
            }
        });

    }


    @Override
    public void onKeyboardShow() {
        // A spacer is shown while the keyboard is up and removed when it hides.
        binding.space.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHide() {
        binding.space.setVisibility(View.GONE);
        // Hiding the keyboard submits automatically once every box is filled.
        if (checkAnswerCanCommit()) {
            setResultColorText();
            EventBus.getDefault().post(new TableEvent(anwserLists));
        }
    }

    /**
     * Draws nothing of its own: it reserves inline width for a blank and, when drawn, places an
     * EditText over that spot inside the cell's frame. Width comes from getSize, which must run
     * before draw because draw sizes the box with mWidth.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private int mWidth;
        private FrameLayout frameLayout;
        private final int dp3;

        private String userAnswer;
        private String answer;
        private String reply;
        private float longLength;
        /**
         * Character count of the longest alternative, used as the lower bound of the box's length
         * limit.
         */
        private int longTextLength; //表格答案中长度最长值

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String answer, String reply, float longLength, int longTextLength) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.reply = reply;
            dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the precomputed longest-alternative width when present, else the whole
            // answer string measured with the TextView's paint plus 3dp.
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) paint.measureText(answer) + dp3;
            }

            // One device brand gets 6dp more width on top of the value above.
            if ("Meizu".equals(Build.BRAND)) {
                mWidth = mWidth + 2 * dp3;
            }

            return mWidth;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence
                text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

            // draw runs on every redraw of the TextView, so once maxCount boxes exist nothing more
            // is added.
            if (mEditables.size() >= maxCount) {
                return;
            }
            final FillEditText wordEdit = inflateEditText(answer);
            // The box's id equals editId, so forward and left ids point at the neighbouring boxes
            // in mEditables.
            wordEdit.setNextFocusForwardId(editId + 1);
            wordEdit.setNextFocusLeftId(editId - 1);

            // The limit is the longer of longTextLength and the longest alternative. Example:
            // answer "is/was" gives 3 either way, so typing stops after three characters.
            int length = matchAlternative(answer, null).length();
            if (longTextLength > length) {
                wordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
            } else {
                wordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }

            wordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spans on the first line (top 0) sit at the frame's top edge; on later lines the box
            // is pushed down by the line top plus half the extra line spacing, with a different
            // offset for one device brand.
            if (top != 0) {
                if ("LeEco".equals(Build.BRAND)) {
                    params.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                } else {
                    params.topMargin = top + lineSpacingExtra / 2;
                }

                // x is where the blank starts on its line; the box is shifted right by 6dp from
                // that point.
                params.leftMargin = (int) x + 2 * dp3;
            } else {
                params.topMargin = top;
                params.leftMargin = (int) x + 2 * dp3;
            }
            this.frameLayout.addView(wordEdit, params);
            // Inserting at the id as index needs boxes to be drawn in id order, so a box's
            // position equals its id.
            mEditables.add(wordEdit.getId(), wordEdit);
            editId++;
            // Boxes stay editable while unanswered or in a unit test; an answered practice
            // question shows its reply read-only.
            wordEdit.setEnabled(syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest);
            wordEdit.setFocusable(syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest);
            wordEdit.setFocusableInTouchMode(syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest);
            wordEdit.setText(!TextUtils.isEmpty(reply) ? reply : "");
            // Answered practice: each character of the reply is compared with the alternative it
            // matches, or the longest alternative. If the lengths differ every compared character
            // is marked red.
            if (!syncTestEntity.replyIsEmpty() && !syncTestEntity.isUnitTest) {
                SpannableStringBuilder editable = (SpannableStringBuilder) wordEdit.getText();
                String expected = matchAlternative(answer, reply);
                for (int i = 0; i < Math.min(expected.length(), reply.length()); i++) {
                    ForegroundColorSpan spanFore;
                    if (expected.length() == reply.length() && equalsChs(expected.charAt(i), reply.charAt(i))) {
                        spanFore = new ForegroundColorSpan(0xff00d47a);
                    } else {
                        spanFore = new ForegroundColorSpan(Color.RED);
                    }
                    editable.setSpan(spanFore, i, i + 1, 0);
                }
            }

            wordEdit.setOnFocusChangeListener(this);
            // getFocusableResource returns the underline drawable here because the view is
            // non-null.
            wordEdit.setBackgroundResource(getFocusableResource(wordEdit));

            wordEdit.setOnKeyListener(new View.OnKeyListener() {
                // 是否回到了上一步
                boolean goLast = false;

                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL
                            && view instanceof EditText) {
                        final int action = event.getAction();
                        switch (action) {
                            /***
                             * 因为删除的时候会删除掉上一个字符，如果当前没有字符可以删除，说明是回到了上一步。
                             */
                            case KeyEvent.ACTION_DOWN:
                                // Deleting removes the character before the cursor, so an empty
                                // box on key-down means the user is backing out into the previous
                                // box.
                                goLast = TextUtils.isEmpty(((EditText) view).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    // Moves to the previous box and removes its last character, so
                                    // one press of delete keeps erasing across boxes.
                                    getPreView(wordEdit);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

            wordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // On "next", the last box tries to commit; any other box moves on. Returning
                    // true keeps the default focus search from also running.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (mEditables.get(mEditables.size() - 1) == v) {
                            if (checkAnswerCanCommit()) {
                                setResultColorText();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                        } else {
                            getNextView(wordEdit);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The watcher checks the text after every change: it advances when a full-length
            // answer is typed and colors the text.
            wordEdit.addTextChangedListener(new MyTextWatcher(wordEdit, frameLayout));
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /***
     * 滑动到下一个输入框，实现越过中间view继续输入的方式
     */
    private boolean getNextView(EditText wordEdit) {

        if (wordEdit == mEditables.get(mEditables.size() - 1)) {
            if (checkAnswerCanCommit()) {
                setResultColorText();
                EventBus.getDefault().post(new TableEvent(anwserLists));
            }
            return true;
        }

        // The forward id is the next list index; boxes made unfocusable after a correct answer are
        // not focused.
        EditText editText = mEditables.get(wordEdit.getNextFocusForwardId());
        if (editText != null && editText.isFocusable()) {
            editText.requestFocus();
            editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
        }
        return false;
    }

    /**
     * Returns true for the first box and does nothing else; otherwise it focuses the previous box,
     * drops its last character and moves the cursor to the end.
     */
    private boolean getPreView(EditText wordEdit) {
        if (wordEdit == mEditables.get(0)) {
            return true;
        }
        EditText editText = mEditables.get(wordEdit.getNextFocusLeftId());
        if (editText != null && editText.isFocusable()) {
            editText.requestFocus();
            String str = editText.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                editText.setText(str.substring(0, str.length() - 1));
            }
            editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
        }
        return false;
    }


    /**
     * The expected answer is placed as text and tag; draw then replaces the text with the reply or
     * "", while the tag keeps the answer for later matching.
     */
    private FillEditText inflateEditText(String word) {
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        editText.setTextWatcherType(TableAdapter.MyTextWatcher.class);
        editText.setId(editId);
        editText.setText(word);
        editText.setTag(word);
        editText.setTextSize(16f);
        return editText;
    }

    // 检查答案是否可以提交
    public boolean checkAnswerCanCommit() {
        // Returns false if any box is blank after trimming. In that case anwserLists keeps only
        // the answers before that box. showType ACTION_DISPLAY never commits.
        if (mEditables == null || mEditables.size() == 0) return false;
        // Display mode never commits, so it never posts a TableEvent.
        if (showType == EnSyncTestActivity.ACTION_DISPLAY) return false;
        anwserLists.clear();
        for (EditText item : mEditables) {
            if (TextUtils.isEmpty(item.getText().toString().trim())) {
                return false;
            } else {
                anwserLists.add(item.getText().toString().trim());
            }
        }
        return true;
    }

    // 设置填空题结果的颜色
    public void setResultColorText() {
        if (syncTestEntity.isUnitTest) {
            for (EditText editText : mEditables) {
                if (editText != null) {
                    editText.clearFocus();
                }
            }
        } else {
            if (mEditables == null || mEditables.size() == 0) return;
            for (EditText editText : mEditables) {
                if (editText != null) {
                    editText.clearFocus();
                    editText.setEnabled(false);
                    // The loop runs over the shorter of the matched alternative and the trimmed
                    // input. Example: answer "go", input "got" gives two red characters and leaves
                    // "t" uncolored.
                    for (int i = 0; i < Math.min(matchAlternative((String) editText.getTag(), editText.getText().toString().trim()).length(), editText.getText().toString().trim().length()); i++) {
                        // 保留textwatcher 里面的设置
                        SpannableStringBuilder editable = (SpannableStringBuilder) editText.getText();
                        ForegroundColorSpan span = new ForegroundColorSpan(0xff00d47a);
                        String googAnswer = matchAlternative((String) editText.getTag(), editText.getText().toString().trim());
                        String inAnswer = editText.getText().toString().trim();
                        if (googAnswer.length() != inAnswer.length() || !equalsChs(googAnswer.charAt(i), inAnswer.charAt(i))) {
                            span = new ForegroundColorSpan(Color.RED);
                        }
                        editable.setSpan(span, i, i + 1, 0);
                    }
                }
            }
        }
    }

    private boolean equalsChs(char googAnswer, char inAnswer) {
        return googAnswer == inAnswer;
    }

    // 判断答案是否相等
    private boolean equalsStr(String googAnswer, String inAnswer) {
        // TextUtils.equals is true when both are null or both hold equal text.
        return TextUtils.equals(googAnswer, inAnswer);
    }

    // Returns the alternative equal to input, otherwise the longest one (ties keep the first).
    private String matchAlternative(String answer, String input) {
        String longest = answer;
        int maxLength = -1;
        for (String alt : answer.split("/")) {
            if (alt.equals(input)) {
                return alt;
            }
            if (alt.length() > maxLength) {
                maxLength = alt.length();
                longest = alt;
            }
        }
        return longest;
    }


    @Override
    protected void replyExamTest() {
        // Refreshes the answer panel and restarts playback for the reply.
        updateAnswer();
        play();
    }

    private void updateAnswer() {
        if (syncTestEntity == null) {
            return;
        }

        // The panel stays hidden until there is a reply, and always in unit tests.
        if (syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest) {
            binding.layoutAnswer.setVisibility(View.GONE);
        } else {
            boolean isNotEmpty = !TextUtils.isEmpty(syncTestEntity.analyze);
            binding.layoutAnalyze.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
            if (isNotEmpty) {
                binding.layoutAnalyze.setVisibility(View.VISIBLE);
                binding.tvAnswerAnalyze.setVisibility(View.VISIBLE);
                binding.tvAnswerAnalyze.setText(syncTestEntity.analyze);
            } else {
                binding.layoutAnalyze.setVisibility(View.GONE);
                binding.tvAnswerAnalyze.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(syncTestEntity.translate)) {
                binding.layoutTranslate.setVisibility(View.VISIBLE);
                binding.tvTranslate.setVisibility(View.VISIBLE);
                binding.tvTranslate.setText(Html.fromHtml(syncTestEntity.translate));
            } else {
                binding.layoutTranslate.setVisibility(View.GONE);
                binding.tvTranslate.setVisibility(View.GONE);
            }
            binding.tvCorrect.setVisibility(View.VISIBLE);
            // Only a score of exactly 100 counts as correct; any partial score shows the
            // wrong-answer text in red.
            binding.tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
            binding.tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
            binding.layoutAnswer.setVisibility(View.VISIBLE);
            binding.tvAnswer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));
        }
    }

    /**
     * A column block held by a cell from a row above: start column and width in columns.
     */
    private class MultipleRow {
        int columnIndex;
        int columnSize;

        public MultipleRow(int columnIndex, int columnSize) {
            this.columnIndex = columnIndex;
            this.columnSize = columnSize;
        }
    }

    /**
     * 子类输入框回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(TableEvent msg) {
        // The list equality check ties the event to this fragment's own current answers, so events
        // posted by other subscribers with different lists are ignored.
        if (msg.anwsers != null && msg.anwsers.size() > 0 && msg.anwsers.equals(anwserLists)) {
            hideSoftKeyboard();
            syncTestEntity.reply = new String[msg.anwsers.size()];
            int score = 0;
            // Each alternative equal to the reply adds one. Example: four blanks with three right
            // give score 3, and the percentage below is 3 / 4 * 100 = 75.
            for (int i = 0; i < msg.anwsers.size(); i++) {
                syncTestEntity.reply[i] = msg.anwsers.get(i);
                if (anwsers[i].contains("/")) {
                    String[] val = anwsers[i].split("/");
                    for (String subVal : val) {
                        if (subVal.equals(syncTestEntity.reply[i])) {
                            score++;
                        }
                    }
                } else {
                    score += anwsers[i].equals(syncTestEntity.reply[i]) ? 1 : 0;
                }
            }
            syncTestEntity.score = (int) ((double) score / anwsers.length * 100.0);

            // The result is committed only when the answer panel is still hidden; updateAnswer
            // below then shows it, so this runs on the first submission.
            if (binding.layoutAnswer.getVisibility() == View.GONE) {
                event.commit("");
            }

            updateAnswer();

        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Sends the stored score to the event handler and refreshes the panel, only while the
            // fragment is attached.
            event.updateSyncTestScore(syncTestEntity);
            updateAnswer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resetting these lets a recreated view rebuild the grid with blank counting and box ids
        // starting again at 0.
        firstLoad = false;
        index = 0;
        editId = 0;
        mEditables.clear();
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {

    }

    @Override
    public void onClickWord(String message, ExtractWordEditText editText, float x, float y) {
        // The dialog is built once and reused; an empty word dismisses it. In both cases the box
        // becomes unfocusable, after the dialog closes or at once.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(message)) {
            extractWordDialog.show(message);
            extractWordDialog.setOnDismissListener(dialog -> editText.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            editText.setFocusable(false);
        }
    }

    /**
     * Watches one answer box: on every change it advances focus and tries to commit when the typed
     * length equals the matched alternative, and outside unit tests it colors the text.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;
        FrameLayout frameLayout;

        MyTextWatcher(FillEditText et, FrameLayout frameLayout) {
            this.editText = et;
            this.frameLayout = frameLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkNext(s, start);
        }

        @Override
        public void afterTextChanged(Editable s) {
            TimelyCheck(s);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    int count = s.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                // Coloring is applied straight to the box's own text, so the spans show without
                // setting the text again.
                SpannableStringBuilder editable = (SpannableStringBuilder) this.editText.getText();
                if (editable == null) {
                    editable = new SpannableStringBuilder(s);
                }
                String googAnswer = matchAlternative(this.editText.getTag().toString(), s.toString());

                // Reaching the full length of the matched alternative moves focus on, even if the
                // text is wrong. A commit is posted only when the focus could move and all boxes
                // are filled; the last box commits inside getNextView.
                if (googAnswer.length() == s.length()) {
                    if (!getNextView(this.editText) && checkAnswerCanCommit()) {
                        EventBus.getDefault().post(new TableEvent(anwserLists));
                    }
                }

                if (!syncTestEntity.isUnitTest) {
                    // A correct answer replaces any earlier per-character colors with one span
                    // over the whole text, then the box is locked by removing focusability.
                    if (equalsStr(s.toString(), googAnswer)) { // 正确时的处理
                        if (isOver()) {
                            ForegroundColorSpan span = new ForegroundColorSpan(0xff0c720b);
                            ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                            if (spans != null) {
                                for (ForegroundColorSpan item : spans) {
                                    editable.removeSpan(item);
                                }
                            }
                            editable.setSpan(span, 0, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (!getNextView(this.editText) && checkAnswerCanCommit()) {
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                            editText.setFocusable(false);
                            editText.setFocusableInTouchMode(false);
                            editText.clearFocus();
                            editText.setBackgroundResource(getFocusableResource(editText));
                        }
                    } else {
                        // A wrong or partial answer is colored character by character. Example:
                        // answer "was", typed "wa" gives no colors because the lengths differ only
                        // at the end; lengths must match for any green, so "wa" marks both red.
                        if (isOver()) {
                            for (int i = 0; i < Math.min(googAnswer.length(), s.length()); i++) {
                                ForegroundColorSpan spanFore;
                                if (googAnswer.length() == s.length() && equalsChs(googAnswer.charAt(i), s.charAt(i))) {
                                    spanFore = new ForegroundColorSpan(0xff00d47a);
                                } else {
                                    spanFore = new ForegroundColorSpan(Color.RED);
                                }
                                editable.setSpan(spanFore, i, i + 1, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the underline drawable for any non-null view and transparent for null.
     */
    private int getFocusableResource(View v) {
        if (v != null) {
            return R.drawable.bg_word_bottom_line;
        } else {
            return R.color.transparent;
        }
    }
}
