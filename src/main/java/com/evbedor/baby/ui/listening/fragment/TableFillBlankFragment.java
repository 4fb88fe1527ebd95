/*
 * Renders a table question as a GridLayout in which runs of three or more underscores become
 * blanks covered by edit fields, then grades the entries and shows the result. onCreateView calls
 * initData, which splits the expected answers and works out each cell's grid column, allowing for
 * row and column spans. It then calls initGridLayout and addTableChildView to place the cells and
 * attach a DrawBackGroundSpan to each blank. On its first draw, each span adds a FillEditText over
 * its blank and appends it to mEditables. MyTextWatcher colours each field as it is typed into.
 * Once every field is filled, a TableEvent is posted through EventBus, and onEventShareSuccess
 * turns it into a score and a result panel. The blanks, the answers in anwsers and the reply
 * entries are all matched by one running position in reading order, kept in the fields index and
 * editId.
 */
package com.evbedor.baby.ui.listening.fragment;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.listening.entity.TableEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity.TableQuestionBean.TdMsgBean;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableFillBlankFragment extends BaseAnalysisFragment implements ExtractWordEditText.OnClickWordListener {
    private static final int GREEN = 0xFF00D47A;

    /**
     * Number of entries in table_question, including null rows, used as the grid's row count.
     */
    int row;
    /**
     * Grid column count. initData raises it to the largest number of cells in any row, and then to
     * the furthest column reached once spans are counted.
     */
    int colum;
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.nsv_content)
    View nsvContent;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.gv_table)
    GridLayout gvTable;
    /**
     * Set after the first initData, so the touch listener and the cells are not built again while
     * rootView is kept.
     */
    boolean firstLoad = false;
    /**
     * Expected answer for each blank, in reading order, split from the entity's answer on "|". An
     * entry may list alternatives separated by "/".
     */
    String[] anwsers;
    List<TdMsgBean> questionBeans;
    /**
     * Running blank position across all cells. It selects the answer and reply for each span and
     * is never reset, so each blank in the table gets the next entry.
     */
    int index = 0;
    @BindView(R.id.result_layout)
    LinearLayout rlResult;
    @BindView(R.id.result_text)
    TextView tvStateName;

    InputMethodManager systemService;
    /**
     * Number of answers. DrawBackGroundSpan stops adding edit fields once mEditables holds this
     * many.
     */
    public int maxCount = 0;
    /**
     * Edit fields in the order they were added. Each field's id equals its position here, which is
     * how the previous and next fields are found.
     */
    public List<EditText> mEditables = new ArrayList<>();
    /**
     * Trimmed texts of all fields, rebuilt by checkAnwserCanCommit and sent as the TableEvent
     * payload.
     */
    public List<String> anwserLists = new ArrayList<>();
    /**
     * Id for the next edit field. It is raised only after a field is added, so it always equals
     * mEditables.size() at that moment.
     */
    int editId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation. The first time, the layout is inflated and
        // built; later calls only rebind the views and register with EventBus again, which pairs
        // with the unregister in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_table_fill_blank, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            if (!firstLoad) {
                nsvContent.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //抬起时若已全部填写且尚未作答则提交
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (checkAnwserCanCommit()) {
                                // A non-null reply means the answers were already submitted or
                                // loaded, so lifting a finger must not post them again.
                                if (trainingEntity.reply == null) {
                                    hideSoftKeyboard();
                                    setResultColorText();
                                    EventBus.getDefault().post(new TableEvent(anwserLists));
                                }
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the scroll view still
                        // scrolls normally.
                        return false;
                    }
                });
                initData();
                firstLoad = true;
            }
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        return rootView;
    }


    @Override
    protected boolean isOver() {
        // Only checks that an entity is loaded. TimelyCheck uses it to decide whether to colour
        // what is typed.
        return trainingEntity != null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户的操作进行判断:可见 或者 不可见
        if (isVisibleToUser) {
            // The keyboard is hidden on becoming visible, and focus is dropped on becoming hidden,
            // so a field from another page does not keep the keyboard open.
            hideSoftKeyboard();
        } else {
            if (rootView != null) {
                rootView.clearFocus();
            }
        }
    }

    private void hideSoftKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view == null) {
                // With no focused view, the description text supplies the window token that the
                // input method manager needs to close the keyboard.
                view = tvDes;
            }
            systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null && view != null) {
                try {
                    // Exceptions thrown while hiding the keyboard are only printed.
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initData() {
        if (trainingEntity != null && trainingEntity.table_question != null) {
            tvDes.setText(trainingEntity.questionDesc);
            if (!TextUtils.isEmpty(trainingEntity.answer)) {
                // The answer string is split on a literal bar. For example "cat|dog/hound" gives
                // two blanks, and the second accepts either alternative.
                anwsers = trainingEntity.answer.split("\\|");
            } else {
                anwsers = new String[0];
            }
            questionBeans = new ArrayList<>();
            // The first pass skips null or empty rows. It records each cell's row size in
            // parentSize and raises colum to the widest row by cell count, before spans are
            // counted.
            questionBeans.clear();
            for (TrainingEntity.TableQuestionBean tableQuestionBean : trainingEntity.table_question) {
                if (tableQuestionBean == null
                        || tableQuestionBean.td_msg == null
                        || tableQuestionBean.td_msg.size() <= 0) {
                    continue;
                }
                for (TdMsgBean tdMsgBean : tableQuestionBean.td_msg) {
                    tdMsgBean.parentSize = tableQuestionBean.td_msg.size();
                    if (colum < tableQuestionBean.td_msg.size()) {
                        colum = tableQuestionBean.td_msg.size();
                    }
                    questionBeans.add(tdMsgBean);
                }
            }
            // Rows skipped above still count here, so the grid keeps one row per table_question
            // entry.
            row = trainingEntity.table_question.size();

            // Maps a row number to the columns that cells spanning down from higher rows take up
            // in that row.
            SparseArray<List<MultipleRow>> multipleArray = new SparseArray<>();
            for (int i = 0; i < trainingEntity.table_question.size(); i++) {
                TrainingEntity.TableQuestionBean tableQuestion = trainingEntity.table_question.get(i);
                if (tableQuestion == null || tableQuestion.td_msg == null) {
                    continue;
                }
                List<MultipleRow> multipleRows = multipleArray.get(i);
                // Despite its name, rowIndex is the column cursor within the current row. Each
                // cell starts where the previous one ended.
                int rowIndex = 0;
                for (int j = 0; j < tableQuestion.td_msg.size(); j++) {
                    //跳过上方跨行单元格占用的列
                    if (multipleRows != null) {
                        // At most one reserved block is skipped per cell, because of the break.
                        // Example: row 0 has A (rowspan 2, colspan 1) at column 0 and B (colspan
                        // 2) at column 1, which records (0,1) for row 1. The first cell of row 1
                        // starts at 0, matches, and is moved to column 1.
                        for (MultipleRow multipleRow : multipleRows) {
                            if (rowIndex == multipleRow.columnIndex) {
                                rowIndex += multipleRow.columnSize;
                                break;
                            }
                        }
                    }
                    TdMsgBean tdMsgBean = tableQuestion.td_msg.get(j);
                    tdMsgBean.columnIndex = rowIndex;
                    rowIndex = rowIndex + tdMsgBean.colspan;
                    // Spans can push a row past its own cell count. Example: cells of colspan 2
                    // and 1 end at column 3, so colum becomes 3.
                    if (colum < rowIndex) {
                        colum = rowIndex;
                    }
                    //记录跨行单元格在下方各行中占用的列
                    if (tdMsgBean.rowspan > 1) {
                        for (int k = 1; k < tdMsgBean.rowspan; k++) {
                            // This local index is the row below that receives the reservation, not
                            // the blank counter field. Reservations that would fall below the last
                            // row are dropped.
                            int index = i + k;
                            if (index >= trainingEntity.table_question.size()) {
                                break;
                            } else {
                                List<MultipleRow> multipleRowsBelow = multipleArray.get(index);
                                if (multipleRowsBelow == null) {
                                    multipleRowsBelow = new ArrayList<>();
                                    multipleArray.put(index, multipleRowsBelow);
                                }
                                MultipleRow row = new MultipleRow(tdMsgBean.columnIndex, tdMsgBean.colspan);
                                multipleRowsBelow.add(row);
                            }
                        }
                    }
                }
            }
            // Layout is built only after every cell's columnIndex is known, because the grid specs
            // read it.
            initGridLayout(trainingEntity.table_question);
        }
    }

    private void initGridLayout(List<TrainingEntity.TableQuestionBean> tableLists) {
        gvTable.setOrientation(GridLayout.HORIZONTAL);
        // The column count covers the widest row, counting column spans.
        gvTable.setColumnCount(colum);
        gvTable.setRowCount(row);
        gvTable.setColumnOrderPreserved(true);
        gvTable.setRowOrderPreserved(true);
        addTableChildView(tableLists);
    }

    private void addTableChildView(List<TrainingEntity.TableQuestionBean> tableLists) {
        // Blank widths are measured at this pixel size, which matches the 16sp used for the edit
        // fields only when the font scale is 1.
        int textSize = DensityUtil.dip2px(this, 16);
        // Stored in the field lineSpacingExtra so that DrawBackGroundSpan can offset fields placed
        // below the first text line.
        lineSpacingExtra = DensityUtil.dip2px(this, 2);
        maxCount = anwsers.length;
        for (int i = 0; i < tableLists.size(); i++) {
            TrainingEntity.TableQuestionBean tableQuestion = tableLists.get(i);
            if (tableQuestion == null || tableQuestion.td_msg == null) {
                continue;
            }
            for (int j = 0; j < tableQuestion.td_msg.size(); j++) {
                TdMsgBean tdMsgBean = tableQuestion.td_msg.get(j);
                FrameLayout v = (FrameLayout) View.inflate(getContext(), R.layout.item_table_question, null);
                TextView viewById = v.findViewById(R.id.tv_content);
                // Only cells with txt_flag 1 are inflated and added to the grid. Other cells still
                // took up columns in initData, so their place in the grid stays empty.
                if (tdMsgBean.txt_flag == 1) {
                    // Alignment codes: 0 is left, 2 is centre and 1 is right, all vertically
                    // centred. Any other value keeps the layout's own gravity.
                    if (tdMsgBean.align == 0) {
                        viewById.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (tdMsgBean.align == 2) {
                        viewById.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                    } else if (tdMsgBean.align == 1) {
                        viewById.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }
                    if (tdMsgBean.txt.contains("_")) {
                        // Only runs of three or more underscores become blanks. A lone "_" or "__"
                        // stays as plain text.
                        String regEx = "[_]{3,}";
                        Pattern p = Pattern.compile(regEx);
                        Matcher matcher = p.matcher(tdMsgBean.txt);
                        // One extra character is added after the text so the spannable is longer
                        // than the last match. Span ranges come from the matcher on the original
                        // text, so they stay valid.
                        String history = tdMsgBean.txt + "\u2062";
                        Spannable spannable = new SpannableString(history);
                        while (matcher.find()) {
                            Paint paint = new Paint();
                            paint.setTextSize(textSize);
                            float length = 0;
                            int longestStrLength = 0;
                            // This reads the blank's answer at the shared position, so anwsers
                            // must hold an entry for each blank found so far in reading order.
                            String spanAnswer = anwsers[index];
                            if (anwsers[index].length() > 0) {
                                // For alternatives such as "a/bcd", the longest alternative by
                                // character count ("bcd") is used for this blank's box. The blank is
                                // then sized for it, measured at the 16dp text size.
                                if (anwsers[index].contains("/")) {
                                    String[] s = anwsers[index].split("/");
                                    if (s.length > 0) {
                                        int currentStrLength = 0;
                                        int replaceIndex = 0;
                                        for (int k = 0; k < s.length; k++) {
                                            if (s[k].length() > currentStrLength) {
                                                currentStrLength = s[k].length();
                                                replaceIndex = k;
                                            }
                                        }
                                        spanAnswer = s[replaceIndex];
                                    }
                                }
                                // With an empty answer, length stays 0 and longestStrLength stays
                                // 0. The span then measures the answer itself with its drawing
                                // paint.
                                length = paint.measureText(spanAnswer);
                                if (length > 0) {
                                    longestStrLength = spanAnswer.length();
                                } else {
                                    length = 0;
                                }

                            }
                            int start = matcher.start();
                            int end = matcher.end();
                            if (start >= 0 && end >= start) {
                                // The reply for this blank is passed only when the entity already
                                // has replies. A null reply leaves the field editable.
                                spannable.setSpan(new DrawBackGroundSpan(getActivity(), v, spanAnswer, trainingEntity.reply == null ? null : trainingEntity.reply[index], length, longestStrLength),
                                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The counter moves on only after a span is attached, so the blank
                                // positions stay in step with anwsers and reply.
                                index++;
                            }
                        }
                        viewById.setText(spannable);
                    } else {
                        viewById.setText(tdMsgBean.txt);
                    }
                    // Column and row weights equal the spans and the width is 0, so columns share
                    // the table's width. A cell spanning two columns gets twice the weight of a
                    // single one.
                    GridLayout.Spec columnSpec = GridLayout.spec(tdMsgBean.columnIndex, tdMsgBean.colspan, GridLayout.FILL, tdMsgBean.colspan);
                    GridLayout.Spec rowSpec = GridLayout.spec(i, tdMsgBean.rowspan, GridLayout.FILL, tdMsgBean.rowspan);
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.rowSpec = rowSpec;
                    params.columnSpec = columnSpec;
                    params.width = 0;
                    gvTable.addView(v, params);
                }
            }
        }
        // In show type 2 the result panel is filled at once from the stored point and reply,
        // without waiting for input.
        if (showType == 2) {
            showResult(trainingEntity.point == 100, trainingEntity.reply);
        }
        gvTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the touch handler, this click commits even when a reply already exists,
                // as long as every field is filled.
                if (checkAnwserCanCommit()) {
                    hideSoftKeyboard();
                    setResultColorText();
                    EventBus.getDefault().post(new TableEvent(anwserLists));
                }
            }
        });

    }

    int lineSpacingExtra;


    /**
     * Reserves horizontal space for a blank and draws no text, so the underscores are not shown.
     * Its first draw places an edit field over that space inside the cell's FrameLayout.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private String answer;
        private String reply;
        private int mWidth;
        private FrameLayout frameLayout;
        /**
         * 3dp in pixels, used as padding for the width and the left margin.
         */
        private final int dp3;
        private TdMsgBean bean;
        /**
         * Pixel width of the longest alternative, measured in addTableChildView. A value of 0
         * means the width is measured here instead.
         */
        private float longLength;
        /**
         * Character count of the longest alternative, used as the field's length limit.
         */
        private int longTextLength;
        /**
         * Guards against a second field, since draw runs on every redraw of the text.
         */
        private boolean added;


        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String answer, String reply, float longLength, int longTextLength) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.reply = reply;
            this.dp3 = DensityUtil.dip2px(context, 3);

            this.longLength = longLength;
            this.longTextLength = longTextLength;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The measured width is cut to an int, so 48.7 becomes 48. Without a pre-measured
            // width, the answer is measured with the text's paint and 3dp is added. Devices whose
            // Build.BRAND matches the checked name get a further 6dp.
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) paint.measureText(answer) + dp3;
                //兼容魅族
            }
            if ("Meizu".equals(Build.BRAND)) {
                mWidth = mWidth + 2 * dp3;
            }
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // A field is added once per span, and no more than one per answer in total, however
            // often the text is redrawn.
            if (added || mEditables.size() >= maxCount) {
                return;
            }
            FillEditText cbWord = inflateEditText(answer);

            // The forward and left focus ids are id + 1 and id - 1. Because ids equal list
            // positions, getNextView and getPreView use them directly as indexes into mEditables.
            cbWord.setNextFocusForwardId(editId + 1);
            cbWord.setNextFocusLeftId(editId - 1);
            cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            int length = answer.length();
            // The input length limit is the larger of the longest alternative's length and the
            // answer's length, so "a/bcd" allows 3 characters.
            if (longTextLength > length) {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
            } else {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }
            FrameLayout.MarginLayoutParams layoutParams = new FrameLayout.MarginLayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // top is 0 only on the first text line, which needs no vertical offset. Lower lines
            // move down by half the extra line spacing, or by a brand-specific offset for one
            // device brand checked by name.
            if (top == 0) {
                layoutParams.topMargin = top;
                layoutParams.leftMargin = (int) x + dp3 * 2;
            } else {
                if ("LeEco".equals(Build.BRAND)) {
                    layoutParams.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5f);
                } else {
                    layoutParams.topMargin = top + (lineSpacingExtra / 2);
                }
                layoutParams.leftMargin = (int) x + dp3 * 2;
            }
            frameLayout.addView(cbWord, layoutParams);
            // The id equals the current list size (see editId), so this inserts at the end and
            // keeps id and list position equal.
            mEditables.add(cbWord.getId(), cbWord);
            editId++;
            added = true;
            //显示结果或已有作答时禁止编辑
            if (showType == 2 || !TextUtils.isEmpty(reply)) {
                //已经判断的状态下
                cbWord.setEnabled(false);
                cbWord.setFocusable(false);
                cbWord.setFocusableInTouchMode(false);

                // Show type 2 or a non-empty saved reply makes the field read-only and fills it
                // with the reply. A null reply then leaves the field empty.
                cbWord.setText(reply);
            } else {
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
            }
            if (showType == 2 && reply != null) {
                //显示更新的状态
                SpannableStringBuilder spannable = (SpannableStringBuilder) cbWord.getText();
                // Characters are compared one by one up to the shorter length. Example: answer
                // "cat" and reply "cut" give green c, red u and green t, and extra reply
                // characters stay uncoloured.
                for (int i = 0; i < Math.min(answer.length(), reply.length()); i++) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(GREEN);
                    ForegroundColorSpan foregroundColorSpanError = new ForegroundColorSpan(Color.RED);
                    spannable.setSpan(!equalsChs(answer.charAt(i), reply.charAt(i)) ? foregroundColorSpanError : foregroundColorSpan, i, i + 1, 0);
                }
            }
            cbWord.setOnFocusChangeListener(this);
            cbWord.setBackgroundResource(getFocusableResource(cbWord));
            cbWord.setOnKeyListener(new View.OnKeyListener() {

                // Set on key down and read on key up, so the field moves back only when delete is
                // pressed on a field that was already empty. Deleting its last character does not
                // move back.
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && (v instanceof EditText)) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN: {
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            }
                            case KeyEvent.ACTION_UP: {
                                if (goLast) {
                                    getPreView(cbWord);
                                }
                                break;
                            }
                        }
                    }
                    return false;
                }
            });
            cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        //分发到下一个，如果最后一个输入检查合法性
                        if (mEditables.get(mEditables.size() - 1) == v) {
                            if (checkAnwserCanCommit()) {
                                setResultColorText();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                        } else {
                            getNextView(cbWord);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The watcher is added after the reply text is set, so loading a saved reply does not
            // start the live checks.
            cbWord.addTextChangedListener(new MyTextWatcher(cbWord, frameLayout));
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    private boolean getPreView(EditText cbWord) {

        // The first field has no previous one, so it returns true and nothing happens.
        if (cbWord == mEditables.get(0)) {
            return true;
        }
        // nextFocusLeftId is this field's id minus one, which is also the previous field's
        // position. That field gets focus and loses its last character, as if the delete carried
        // over, and the cursor goes to the end.
        EditText et = mEditables.get(cbWord.getNextFocusLeftId());
        if (null != et && et.isFocusable()) {
            et.requestFocus();


            String str = et.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                et.setText(str.substring(0, str.length() - 1));
            }
            et.setSelection(TextUtils.isEmpty(et.getText()) ? 0 : et.getText().length());
        }
        return false;
    }

    private boolean getNextView(EditText cbWord) {
        // On the last field it tries to commit and returns true. Otherwise it focuses the field at
        // id + 1, puts the cursor at its end and returns false.
        if (cbWord == mEditables.get(mEditables.size() - 1)) {
            if (checkAnwserCanCommit()) {
                setResultColorText();
                EventBus.getDefault().post(new TableEvent(anwserLists));
            }
            return true;
        }
        EditText et = mEditables.get(cbWord.getNextFocusForwardId());
        if (null != et && et.isFocusable()) {
            et.requestFocus();
            et.setSelection(TextUtils.isEmpty(et.getText()) ? 0 : et.getText().length());
        }
        return false;
    }

    private FillEditText inflateEditText(String currentStr) {
        FillEditText cbEditText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        cbEditText.setTextWatcherType(MyTextWatcher.class);
        cbEditText.setId(editId);
        // The tag holds the expected answer (the longest alternative). Colouring and matching read
        // it back from here.
        cbEditText.setTag(currentStr);
        cbEditText.setTextSize(16);
        return cbEditText;
    }

    public boolean checkAnwserCanCommit() {
        if (mEditables == null || mEditables.size() == 0) {
            return false;
        }
        // The list is rebuilt on each call from trimmed field text, in field order. At the first
        // empty or blank-only field it returns false, leaving a partial list behind.
        anwserLists.clear();
        for (EditText text : mEditables) {
            if (TextUtils.isEmpty(text.getText().toString().trim())) {
                return false;
            } else {
                anwserLists.add(text.getText().toString().trim());
            }
        }
        return true;
    }

    private void setAllNoFocus() {
        if (mEditables == null || mEditables.size() == 0) {
            return;
        }
        for (EditText editText : mEditables) {

        }
    }

    public void setResultColorText() {
        if (mEditables == null || mEditables.size() == 0) {
            return;
        }
        // Every field is made read-only and coloured per character, comparing the trimmed text
        // with the expected answer in the tag.
        for (EditText editText : mEditables) {
            if (editText != null) {
                editText.clearFocus();
                editText.setFocusable(false);
                editText.setEnabled(false);
                //逐字标记对错颜色
                for (int i = 0; i < Math.min(((String) editText.getTag()).length(), editText.getText().toString().trim().length()); i++) {
                    SpannableStringBuilder spannableString = (SpannableStringBuilder) editText.getText();
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(GREEN);
                    ForegroundColorSpan foregroundColorSpanError = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(!equalsChs(((String) editText.getTag()).charAt(i), editText.getText().toString().trim().charAt(i)) ? foregroundColorSpanError : foregroundColorSpan, i, i + 1, 0);
                }
            }
        }
    }

    private boolean equalsStr(String str1, String str2) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(str1, str2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Playback starts here only if the page is visible when its activity is created.
        if (getUserVisibleHint()) {
            play();
        }
    }

    protected void replyExamTest() {
        updateAnswer();
        play();
    }

    private void updateAnswer() {

    }

    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // The current entity goes to the event's score update first, then the panel shows its
            // stored result.
            event.updateSyncTestScore(trainingEntity);
            showResult(trainingEntity.point == 100, trainingEntity.reply);
        }
    }

    private void showResult(boolean right, String[] reply) {
        rlResult.setVisibility(View.VISIBLE);
        // Only a score of exactly 100 counts as right. The panel appends every expected answer in
        // green, whatever was entered.
        tvStateName.setText(right ? "回答正确" : "回答错误");
        tvStateName.setTextColor(ContextCompat.getColor(getActivity(), right ? R.color.skin_text_green : R.color.red));
        tvStateName.append(Html.fromHtml(String.format(
                "<br/>正确答案：<br/>" +
                        "<font color='#00D47A'> %s </font>"
                , getReplyOrAnwserStringBuilder(anwsers))));
    }

    private String getReplyOrAnwserStringBuilder(String selection[]) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each answer is followed by " <br/>", so ["a/b","c"] becomes "a/b <br/>c <br/>".
        // Alternatives are shown with their "/" separators.
        for (String sel : selection) {
            stringBuilder.append(sel).append(" <br/>");
        }
        return stringBuilder.toString();
    }

    /**
     * EventBus delivers each posted TableEvent to every registered subscriber on the main thread,
     * and this fragment grades it here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(TableEvent msg) {
        if (msg.anwsers != null && msg.anwsers.size() > 0) {
            hideSoftKeyboard();
            trainingEntity.reply = new String[msg.anwsers.size()];
            int point = 0;
            for (int i = 0; i < msg.anwsers.size(); i++) {
                trainingEntity.reply[i] = msg.anwsers.get(i);
                // With alternatives, each one equal to the entry adds a point, so "a/b" against
                // "b" scores 1. Matching is exact and case-sensitive, and anwsers needs an entry
                // for each item in the event.
                if (anwsers[i].contains("/")) {
                    String[] anwserlints = anwsers[i].split("/");
                    if (anwserlints != null && anwserlints.length > 0) {
                        for (String anwserlint : anwserlints) {
                            if (anwserlint.equals(trainingEntity.reply[i])) {
                                point++;
                            }
                        }
                    }
                } else {
                    if (anwsers[i].equals(trainingEntity.reply[i])) {
                        point = point + 1;
                    }
                }
            }
            // The fraction is cut to a whole percent. Two of three correct gives 66.67, which
            // becomes 66, so only a perfect set reaches 100.
            trainingEntity.point = (int) ((point / (double) anwsers.length) * 100);
            // The commit call is made only for the page the user can see. The result panel is
            // updated either way.
            if (getUserVisibleHint()) {
                event.commit("");
            }
            showResult(trainingEntity.point == 100, trainingEntity.reply);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. Because rootView is kept, the next onCreateView
        // registers again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float x, float y) {
        // The dialog is built once and reused. In either case the edit view ends up unfocusable,
        // either when the dialog closes or at once when the word is empty.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> ewe.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }

    private ExtractWordDialog extractWordDialog;


    private boolean equalsChs(char scr, char target) {
        // Exact char equality, so case and accents count.
        return scr == target;
    }

    private int getFocusableResource(View view) {
        // Any non-null view gets the underline drawable.
        return view != null ? R.drawable.bg_word_bottom_line : R.color.transparent;
    }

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
            // Runs on every change, including changes the code makes itself, such as the trimming
            // in getPreView.
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    s.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                //检查状态
                SpannableStringBuilder spannable = ((SpannableStringBuilder) editText.getText());
                if (spannable == null) {
                    spannable = new SpannableStringBuilder(s);
                }
                // The expected text comes from the tag set in inflateEditText, so a shorter
                // accepted alternative never matches here. It is still graded correct in
                // onEventShareSuccess.
                String source = editText.getTag().toString();
                String target = s.toString();
                // Reaching the expected length moves focus on whether or not the text is right. On
                // the last field, this instead tries to submit.
                if (source.length() == target.length()) {
                    //长度一致，完成一个，切到下一个
                    getNextView(editText);
                }
                if (equalsStr(target, source)) {
                    // An exact match removes any earlier per-character colours and paints the
                    // whole text dark green.
                    if (isOver()) {
                        ForegroundColorSpan foregroundGreen = new ForegroundColorSpan(0xFF0C720B);
                        ForegroundColorSpan[] backgrounds = spannable
                                .getSpans(0, spannable.length(), ForegroundColorSpan.class);
                        for (ForegroundColorSpan background : backgrounds) {
                            spannable.removeSpan(background);
                        }
                        spannable.setSpan(foregroundGreen, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // getNextView returns false for every field but the last. In that case a
                        // full set of answers is posted here, and the last field already tries to
                        // submit inside getNextView.
                        boolean next = getNextView(editText);
                        if (!next) {
                            if (checkAnwserCanCommit()) {
                                //校验正确后自动提交
                                setAllNoFocus();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                        }
                        // A correct field is locked against further focus, so it can no longer be
                        // edited by touch.
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.clearFocus();
                        editText.setBackgroundResource(getFocusableResource(editText));
                    }
                } else {
                    if (isOver()) {
                        // A mismatch colours characters up to the shorter length. Example:
                        // expected "dog" and typed "dig" give green d, red i and green g.
                        for (int i = 0; i < Math.min(source.length(), target.length()); i++) {
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(GREEN);
                            ForegroundColorSpan foregroundColorSpanError = new ForegroundColorSpan(Color.RED);
                            spannable.setSpan(!equalsChs(source.charAt(i), target.charAt(i))
                                    ? foregroundColorSpanError : foregroundColorSpan, i, i + 1, 0);
                        }
                    }
                }
            }
        }

    }

    private class JavaScriptInterface {
        public void getContentWidth(String width) {
            if (width != null) {
                // The width must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                webviewContentWidth = Integer.parseInt(width);
                ToastUtils.showShortToast("长度是" + webviewContentWidth);
            }
        }
    }

    int webviewContentWidth = 0;

    /**
     * 多行的情况下，将多行的列信息保存
     */
    private class MultipleRow {
        /**
         * First column taken in a lower row by a cell spanning down from above. columnSize is that
         * cell's colspan, which initData skips past.
         */
        int columnIndex;
        int columnSize;

        public MultipleRow(int columnIndex, int columnSize) {
            this.columnIndex = columnIndex;
            this.columnSize = columnSize;
        }
    }
}
