/*
 * Renders a fill-in-the-blank table exercise from trainingEntity and grades what the learner
 * types. initData splits the answer string on '|' and gives every cell a grid column that skips
 * spans reaching down from earlier rows. addTableChildView then places each text cell in a
 * GridLayout and marks its blanks with DrawBackGroundSpan. Each span, when its text is drawn,
 * overlays an input box whose id is also its index into mEditTexts and answerArray, so boxes must
 * be created in answer order. MyTextWatcher checks typing, colors characters and moves focus;
 * onViewClicked submits once every box is filled, calculateCorrectNum writes reply and point back
 * to trainingEntity, and showAnswer reveals the result panel.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.listening.WriteUtils;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity.TableQuestionBean.TdMsgBean;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * trainingEntity, showType, event, isOver() and updateAnalysisLayoutVisibility() are inherited.
 * The layout is bound in onCreateView, and the data is read later in onActivityCreated, so the
 * bound views exist before initData uses them.
 */
public class TableWriteFragment extends BaseAnalysisFragment {
    /**
     * 类型描述
     */
    @BindView(R.id.type_desc)
    TextView mTypeDesc;

    /**
     * 集合列数
     */
    private int column;

    /**
     * 表格布局
     */
    @BindView(R.id.gv_table)
    GridLayout mGvTable;
    /**
     * Number of table rows, taken from the size of table_question including null rows; it is used
     * as the GridLayout row count.
     */
    private int row;

    /**
     * 应该填写的所有答案
     */
    private String[] answerArray;
    /**
     * 界面结果布局
     */
    @BindView(R.id.result_layout)
    View mResultLayout;
    /**
     * 界面底部总结果布局
     */
    @BindView(R.id.right_divider)
    LinearLayout mRightDivider;
    /**
     * 底部结果布局的总结果
     */
    @BindView(R.id.result_text)
    TextView mResultText;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.error_divider)
    LinearLayout mErrorDivider;

    @BindView(R.id.nsv_content)
    NestedScrollView mNsvContent;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 所有的填空的输入框
     */
    public List<EditText> mEditTexts = new ArrayList<>();
    /**
     * Id for the next input box. It is also that box's index in mEditTexts and answerArray, and
     * the neighbour values editId - 1 and editId + 1 serve as its focus links.
     */
    int editId = 0;

    /**
     * 在切换页时处理当前Fragment的状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible page takes focus and may open the keyboard; a page being swiped away drops
        // focus so its boxes stop receiving input.
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (null != mLlContent) mLlContent.clearFocus();
        }
    }

    /***
     * 请求获取第一个获取焦点
     */
    public void requestFirstFocus() {
        // The container takes focus first, even when the page is hidden, so no input box keeps it.
        if (null != mLlContent) mLlContent.requestFocus();
        if (!getUserVisibleHint()) {
            return;
        }

        // Boxes are created lazily when their span is drawn, so this list can still be empty right
        // after the view is built.
        if (null == mEditTexts || mEditTexts.size() <= 0) {
            return;
        }

        // An empty reply means the exercise is not yet answered, so the keyboard is offered;
        // otherwise the boxes are locked and colored as a finished answer.
        if (null == trainingEntity || trainingEntity.replyIsEmpty()) {
            SystemUtils.showSoftKeyBoard(getActivity());
        } else {
            hideSoftKeyboard();
            clearEditFocusable();
        }
    }

    private void hideSoftKeyboard() {

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View focusView = activity.getCurrentFocus();
        // Falls back to the content container when nothing has focus, because
        // hideSoftInputFromWindow needs some view's window token.
        if (focusView == null)
            focusView = mLlContent;
        if (focusView == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) return;

        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * 清除所有需要清除的焦点
     */
    private void clearEditFocusable() {
        // Locks every box and, when isOver() holds, recolors it. A correct box gets one color over
        // its whole text; a wrong box gets per-character colors over the part that overlaps the
        // expected answer.
        for (EditText editText : mEditTexts) {
            // A null entry ends the walk and leaves later boxes unchanged.
            if (null == editText) break;
            editText.setFocusable(false);
            editText.clearFocus();

            String text = editText.getText().toString();
            // The box's Editable is cast so spans can be set in place, which changes the shown
            // text without a setText call.
            SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
            if (null == builder) {
                builder = new SpannableStringBuilder(text);
            }
            // expectedAnswer returns the alternative that matches the text, so text equal to any
            // '/' alternative counts as correct.
            String answer = expectedAnswer(editText);
            if (equalsStr(text, answer)) {
                if (isOver()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff0c720b);
                    // Existing color spans are removed first, so a box recolored after
                    // per-character marking ends up with a single color.
                    ForegroundColorSpan[] spans = builder.getSpans(0, builder.length(), ForegroundColorSpan.class);
                    if (null != spans) {
                        for (ForegroundColorSpan span : spans) {
                            builder.removeSpan(span);
                        }
                    }
                    builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    editText.setFocusableInTouchMode(false);
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else {
                    // When a box is correct but isOver() is false, the loop ends here and later
                    // boxes are not locked.
                    break;
                }

            } else {

                if (isOver()) {
                    // Only positions present in both strings are compared. Example: answer 'horse'
                    // and text 'hose' compare four positions; h and o match, while r against s and
                    // s against e do not.
                    for (int index = 0; index < Math.min(answer.length(), text.length()); index++) {
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff0072ff);
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xffff0000);
                        if (equalsChs(answer.charAt(index), text.charAt(index))) {
                            builder.setSpan(colorSpan1, index, index + 1, 0);
                        } else {
                            builder.setSpan(colorSpan2, index, index + 1, 0);
                        }
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_write, container, false);
        // Binds the annotated view fields; initData relies on them later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // Without table rows nothing is built, and mEditTexts stays empty.
        if (null == trainingEntity || trainingEntity.table_question == null)
            return;
        mTypeDesc.setText(trainingEntity.questionDesc);
        // The bar is escaped because split takes a regex. Each piece is one blank's answer, in the
        // order the blanks appear across the table, and a piece may hold '/'-separated
        // alternatives.
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }


        // First pass: records each cell's row size in parentSize and seeds the column count with
        // the widest row by cell count, before any spans are considered.
        for (TrainingEntity.TableQuestionBean questionBean : trainingEntity.table_question) {
            if (null == questionBean)
                continue;
            if (questionBean.td_msg == null || questionBean.td_msg.size() == 0)
                continue;
            for (TdMsgBean msgBean : questionBean.td_msg) {
                msgBean.parentSize = questionBean.td_msg.size();
                if (column < questionBean.td_msg.size()) {
                    column = questionBean.td_msg.size();
                }
            }
        }
        row = trainingEntity.table_question.size();
        // Maps a row index to the spans from earlier rows that occupy some of that row's columns.
        SparseArray<ArrayList<MultipleRow>> multipleRowSparseArray = new SparseArray<>();
        for (int i = 0; i < trainingEntity.table_question.size(); i++) {
            TrainingEntity.TableQuestionBean questionBean = trainingEntity.table_question.get(i);
            if (null == questionBean || null == questionBean.td_msg)
                continue;
            ArrayList<MultipleRow> multipleRows = multipleRowSparseArray.get(i);
            // This local column walks across the current row, while this.column keeps the
            // table-wide maximum.
            int column = 0;
            for (int j = 0; j < questionBean.td_msg.size(); j++) {
                if (null != multipleRows) {
                    // A cell skips every intruding span that starts at the current column, so
                    // adjacent spans are all passed over. Example: a row-0 cell at column 0 with
                    // rowspan 2 adds MultipleRow(0,1) to row 1, so row 1's first cell gets
                    // columnIndex 1.
                    for (int pass = 0; pass < multipleRows.size(); pass++) {
                        // Repeating the scan once per recorded span also handles spans listed out
                        // of column order. Example: spans at columns 1 and 0, listed in that
                        // order, move the column from 0 to 1 on the first pass and from 1 to 2 on
                        // the second.
                        for (MultipleRow multipleRow : multipleRows) {
                            if (column != multipleRow.columnIndex) {
                                continue;
                            }
                            column += multipleRow.columnSize;
                        }
                    }
                }

                TdMsgBean tdMsgBean = questionBean.td_msg.get(j);
                // Example: a row whose first cell has colspan 2 gives that cell columnIndex 0 and
                // the next cell columnIndex 2; if the next cell has colspan 1, this.column becomes
                // at least 3.
                tdMsgBean.columnIndex = column;
                // 获取本列所占的size
                column += tdMsgBean.colspan;
                // The grid needs as many columns as the largest column index plus span.
                if (this.column < column) {
                    this.column = column;
                }
                // 向下找跨列
                if (tdMsgBean.rowspan > 1) {
                    // Each later row covered by the rowspan records this cell's start column and
                    // width, so the cells there skip it.
                    for (int k = 1; k < tdMsgBean.rowspan; k++) {
                        // A rowspan reaching past the last row is cut off.
                        if (i + k >= trainingEntity.table_question.size()) {
                            break;
                        }

                        int position = i + k;
                        ArrayList<MultipleRow> rows = multipleRowSparseArray.get(position);
                        if (rows == null) {
                            rows = new ArrayList<>();
                            multipleRowSparseArray.put(position, rows);
                        }

                        rows.add(new MultipleRow(tdMsgBean.columnIndex, tdMsgBean.colspan));
                    }
                }
            }
        }
        // The grid is built only after every cell's columnIndex and the final column count are
        // known.
        initGridLayout(trainingEntity.table_question);
    }

    private void initGridLayout(List<TrainingEntity.TableQuestionBean> tableLists) {
        mGvTable.setOrientation(GridLayout.HORIZONTAL);
        // The column and row counts must cover every spec added later, which is why column
        // includes spans.
        mGvTable.setColumnCount(column);
        mGvTable.setRowCount(row);
        mGvTable.setColumnOrderPreserved(true);
        mGvTable.setRowOrderPreserved(true);
        addTableChildView(tableLists);
    }

    private void addTableChildView(List<TrainingEntity.TableQuestionBean> tableLists) {
        // 16dp in pixels, used only to measure answer widths for sizing blanks.
        int textSize = DensityUtil.dip2px(this, 16);
        // Offset into answerArray for the next cell's blanks; each cell advances it by the number
        // of blanks found in its text.
        int currentAnswerIndex = 0;
        // Counts the blanks actually placed across all cells and selects the matching entry of
        // trainingEntity.reply.
        int replyIndex = 0;
        for (int i = 0; i < tableLists.size(); i++) {
            TrainingEntity.TableQuestionBean tableQuestionBean = tableLists.get(i);
            if (null == tableQuestionBean || null == tableQuestionBean.td_msg) continue;
            for (int j = 0; j < tableQuestionBean.td_msg.size(); j++) {
                TdMsgBean tdMsgBean = tableQuestionBean.td_msg.get(j);
                View item_table_question = View.inflate(getContext(), R.layout.item_table_question, null);
                FrameLayout fl_content = item_table_question.findViewById(R.id.fl_content);
                TextView tv_content = item_table_question.findViewById(R.id.tv_content);

                // Only cells with txt_flag 1 are inflated and added. Other cells still reserve
                // grid columns through their columnIndex but leave those positions empty.
                if (tdMsgBean.txt_flag == 1) {
                    // Any other align value keeps the layout's default gravity.
                    switch (tdMsgBean.align) {
                        case 0://左对齐
                            tv_content.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            break;
                        case 1://右对齐
                            tv_content.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            break;
                        case 2://居中
                            tv_content.setGravity(Gravity.CENTER);
                            break;
                    }

                    ArrayList<NumberDesc> tiankongSpan = WriteUtils.getTiankongSpan(tdMsgBean.txt, answerArray, currentAnswerIndex);
                    currentAnswerIndex += tiankongSpan.size();
                    if (tiankongSpan.size() == 0) {
                        tv_content.setText(tdMsgBean.txt);
                    } else {
                        String sb = tdMsgBean.txt + "\u2062";
                        SpannableString spannable = new SpannableString(sb);
                        for (NumberDesc bean : tiankongSpan) {
                            if (bean.answer.length() == 0) {
                                continue;
                            }

                            Paint paint = new Paint();
                            paint.setTextSize(textSize);

                            // Example: 'cat/horse' keeps both alternatives in answers and uses
                            // 'horse', the longest, as the blank; on equal lengths the first one
                            // wins.
                            if (bean.answer.contains("/")) {
                                //带有斜杠的多答案
                                //选择最长的作为填空
                                bean.answers = bean.answer.split("/");
                                if (bean.answers.length > 0) {
                                    int maxLength = 0;
                                    int maxPosition = 0;
                                    for (int k = 0; k < bean.answers.length; k++) {
                                        if (bean.answers[k].length() > maxLength) {
                                            maxPosition = k;
                                            maxLength = bean.answers[k].length();
                                        }
                                    }
                                    bean.answer = bean.answers[maxPosition];
                                }
                            }
                            //获取最长文的长位数
                            int longestLength = paint.measureText(bean.answer) > 0 ? bean.answer.length() : 0;

                            // Invalid ranges are skipped and do not consume a reply entry.
                            if (bean.start < 0 || bean.end < bean.start)
                                continue;
                            // The span receives the cell's FrameLayout, so it can overlay its
                            // input box there, and the saved reply for this blank, if any.
                            spannable.setSpan(new DrawBackGroundSpan(getActivity(), fl_content, bean.answer, trainingEntity.reply == null ? null : trainingEntity.reply[replyIndex], longestLength), bean.start, bean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            replyIndex++;
                            // Called after each span is set; the last call carries every span of
                            // the cell.
                            tv_content.setText(spannable);
                        }
                    }

                    // width_per is the column weight. With width 0 below, the grid shares free
                    // width between cells according to these weights.
                    GridLayout.Spec columnSpec = GridLayout.spec(tdMsgBean.columnIndex, tdMsgBean.colspan, GridLayout.FILL, tdMsgBean.width_per);
                    // The row starts at the data row index i and spans rowspan rows, with rowspan
                    // also used as its weight.
                    GridLayout.Spec rowSpec = GridLayout.spec(i, tdMsgBean.rowspan, GridLayout.FILL, tdMsgBean.rowspan);
                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                    layoutParams.rowSpec = rowSpec;
                    layoutParams.columnSpec = columnSpec;
                    layoutParams.width = 0;
                    mGvTable.addView(item_table_question, layoutParams);

                }
            }
        }
        // An existing reply means the exercise was already answered, so the result panel is shown
        // right away.
        if (trainingEntity.replyIsEmpty()) {
            mResultLayout.setVisibility(View.GONE);
        } else {
            mResultLayout.setVisibility(View.VISIBLE);
            showAnswer();
        }
        // Tapping the table tries to submit, or shows the result again when the exercise is
        // already answered.
        mGvTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableWriteFragment.this.onViewClicked();
            }
        });
    }

    public void onViewClicked() {
        // Submission needs every box filled; a single empty or null box only hides the keyboard.
        if (trainingEntity.replyIsEmpty()) {
            for (EditText mEditText : mEditTexts) {
                if (null == mEditText || TextUtils.isEmpty(mEditText.getText())) {
                    hideSoftKeyboard();
                    return;
                }
            }
            // commitResult scores the boxes and stores reply before the boxes are locked and
            // colored.
            commitResult();
            clearEditFocusable();
            hideSoftKeyboard();
        } else {
            showAnswer();
        }
    }

    private void showAnswer() {
        // Only a full score of 100 shows the correct panel; anything lower lists the answers.
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
        updateAnalysisLayoutVisibility();
    }


    /**
     * 获取上一个获取焦点的View
     *
     * @param editText 输入框
     * @return 无清除后需要获取焦点的View
     */
    private boolean getPreView(EditText editText) {
        // Box ids equal list positions, so nextFocusLeftId is the previous box's index. Returns
        // true only for the first box, where there is nothing to move back to.
        if (editText != mEditTexts.get(0)) {
            int nextFocusLeftId = editText.getNextFocusLeftId();
            EditText preView = mEditTexts.get(nextFocusLeftId);
            if (null != preView && preView.isFocusable()) {
                preView.requestFocus();
                String text = preView.getText().toString();
                // Removes the previous box's last character, so a delete pressed on an empty box
                // acts on the box before it.
                if (!TextUtils.isEmpty(text))
                    preView.setText(text.substring(0, text.length() - 1));
                preView.setSelection(TextUtils.isEmpty(preView.getText()) ? 0 : preView.getText().length());
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取下一个获取焦点的View
     *
     * @param editText 输入框
     * @return 无返回时需要提交结果
     */
    private boolean getNextView(EditText editText) {
        // Moves to the next box by its forward id and puts the cursor at the end; on the last box
        // it submits through onViewClicked instead.
        if (editText != mEditTexts.get(mEditTexts.size() - 1)) {
            int nextFocusForwardId = editText.getNextFocusForwardId();
            EditText preView = mEditTexts.get(nextFocusForwardId);
            if (null != preView && preView.isFocusable()) {
                preView.requestFocus();
                preView.setSelection(TextUtils.isEmpty(preView.getText()) ? 0 : preView.getText().length());
            }
            return false;
        } else {
            onViewClicked();
            return true;
        }
    }

    private void commitResult() {
        // Scoring and the commit event happen only for the page in view; showAnswer runs either
        // way.
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        showAnswer();
    }

    /**
     * 计算得分
     */
    public void calculateCorrectNum() {
        if (null == mLlContent || null == trainingEntity) return;
        List<SpellWord> words;
        int correctNum = 0;
        // Empty boxes are skipped here but still count toward the word total below, so they score
        // as wrong.
        for (EditText editText : mEditTexts) {
            if (null == editText || TextUtils.isEmpty(editText.getText())) {
                continue;
            }
            if (equalsStr(editText.getText().toString(), expectedAnswer(editText))) {
                correctNum++;
            }
        }
        words = new ArrayList<>();
        // reply is rebuilt with one slot per box; a null box leaves its slot null.
        trainingEntity.reply = new String[mEditTexts.size()];
        for (int i = 0; i < mEditTexts.size(); i++) {
            EditText editText = mEditTexts.get(i);

            if (null == editText)
                continue;

            SpellWord spellWord = new SpellWord();
            // en carries the tag, which is the longest alternative; a correct value is also
            // replaced by the tag.
            spellWord.setEn("" + editText.getTag());
            spellWord.setValue("" + editText.getText());

            if (!TextUtils.isEmpty(editText.getText())) {
                String text = editText.getText().toString();
                String answer = expectedAnswer(editText);
                if (equalsStr(text, answer)) {
                    spellWord.setScore(100);

                    spellWord.setValue(String.valueOf(editText.getTag()));
                } else {
                    spellWord.setScore(0);
                }
            } else {
                spellWord.setScore(0);
            }
            words.add(spellWord);
            trainingEntity.reply[i] = editText.getText().toString();
        }


        // Reached when there is no non-null box, in which case point is left unchanged.
        if (words.size() == 0) {
            return;
        }
        // Integer percentage, rounded down. Example: 2 of 3 correct gives 200 / 3 = 66.
        int point = correctNum * 100 / words.size();
        // For grade 1 or below, scoring is all or nothing: 66 becomes 0, and only 100 stays.
        if (trainingEntity.grade <= 1) {
            point = (point >= 100) ? 100 : 0;
        }
        trainingEntity.point = point;

    }

    /**
     * 展示错误提示面板
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mResultLayout.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        // Builds HTML for Html.fromHtml: every answer, with its '/' alternatives kept, inside one
        // colored font tag and separated by tabs.
        stringBuilder.append("正确答案：<font color='#00ba6b'>");
        for (String answer : answerArray) {
            stringBuilder.append(answer).append("\t\t\t");
        }
        stringBuilder.append("</font>");
        mResultText.setText(Html.fromHtml(stringBuilder.toString()));
    }


    /**
     * Text and tag both start as the blank's answer. draw clears the text afterwards, while the
     * tag stays as the fallback expected answer.
     */
    private FillEditText inflateEditText(String tag) {
        FillEditText fillVacancyWord = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        fillVacancyWord.setTextWatcherType(MyTextWatcher.class);
        // The view id doubles as the index into mEditTexts and answerArray.
        fillVacancyWord.setId(editId);
        fillVacancyWord.setText(tag);
        fillVacancyWord.setTag(tag);
        fillVacancyWord.setTextSize(16);
        return fillVacancyWord;
    }


    /**
     * TextUtils.equals treats two nulls as equal, and the comparison is case-sensitive.
     */
    private boolean equalsStr(String str1, String str2) {
        return TextUtils.equals(str1, str2);
    }

    /**
     * The alternative of this blank's answer that equals the text, otherwise the tag (the longest
     * alternative).
     */
    private String expectedAnswer(EditText editText) {
        // Needs the id to be a valid answerArray index. Example: for piece 'color/colour' with tag
        // 'colour', text 'color' returns 'color' and matches, while text 'colo' returns 'colour'
        // and fails.
        for (String alternative : answerArray[editText.getId()].split("/")) {
            if (alternative.equals(editText.getText().toString())) {
                return alternative;
            }
        }
        return "" + editText.getTag();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The boxes belonged to the destroyed view. Clearing the list and resetting editId lets a
        // new view number its boxes from 0 again.
        mEditTexts.clear();
        editId = 0;
    }

    /**
     * A span from an earlier row that covers columns columnIndex through columnIndex + columnSize
     * - 1 of a later row.
     */
    private class MultipleRow {
        int columnIndex;
        int columnSize;

        MultipleRow(int columnIndex, int columnSize) {
            this.columnIndex = columnIndex;
            this.columnSize = columnSize;
        }
    }

    /**
     * Replaces a blank's characters with empty space sized to the answer, then overlays an input
     * box on the cell's FrameLayout where that space is drawn.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private String answer;
        private FrameLayout frameLayout;
        private String reply;
        private int mWidth;
        private final int dp3;
        private int longTextLength;
        /**
         * Fixed 28dp height of each input box, also used as the line height around the blank.
         */
        private final int editHeight;

        /**
         * length is the answer length used to limit input, or 0 when the answer measures no width.
         */
        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String answer, String reply, int length) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.reply = reply;
            this.dp3 = DensityUtil.dip2px(context, 3);
            this.longTextLength = length;

            this.editHeight = DensityUtil.dip2px(context, 28);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the answer's width in the current paint plus 3dp; draw reuses it for the
            // input box.
            mWidth = (int) (paint.measureText(answer)) + dp3;
            if (fm != null) {
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                int fontHeight = (fontMetrics.bottom - fontMetrics.top);
                int drHeight = editHeight;
                // Sets line metrics so the line is editHeight tall, with the text shifted down by
                // a quarter of the font height. Example: editHeight 84px and font height 48px give
                // ascent -54 and descent 30, which add up to 84.
                int centerY = drHeight / 2 - fontHeight / 4;
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.descent = centerY;
                fm.top = fm.ascent;
                fm.bottom = centerY;
            }
            return mWidth;
        }


        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw can run on every layout pass, so no further boxes are created once there are as
            // many boxes as answers.
            if (mEditTexts.size() >= answerArray.length) {
                return;
            }
            // Nothing is painted on the canvas; the box added below covers the blank area.
            FillEditText cbWord = inflateEditText(answer);
            // Focus links point at neighbouring ids, which getPreView and the watcher's
            // getNextView use as list indexes.
            cbWord.setNextFocusForwardId(editId + 1);
            cbWord.setNextFocusLeftId(editId - 1);
            cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            int length = answer.length();
            // The input limit is the larger of the answer length and longTextLength.
            if (longTextLength > length) {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
            } else {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }

            // Placed at the span's x and line top inside the FrameLayout, so the box sits over the
            // blank space.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, editHeight);
            lp.leftMargin = (int) x;
            lp.topMargin = top;
            frameLayout.addView(cbWord, lp);
            // Inserting at its own id keeps the list index equal to the id as long as boxes are
            // created in id order.
            mEditTexts.add(cbWord.getId(), cbWord);
            editId++;
            // Clears the answer that inflateEditText set as text.
            cbWord.setText("");

            // A box is editable only when showType is not 2 and this blank has no saved reply;
            // otherwise it shows the reply read-only.
            if (showType != 2 && TextUtils.isEmpty(reply)) {
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
            } else {
                cbWord.setEnabled(false);
                cbWord.setFocusable(false);
                cbWord.setFocusableInTouchMode(false);
                cbWord.setText(reply);
            }
            cbWord.setOnFocusChangeListener(this);
            cbWord.setBackgroundResource(getFocusableResource(cbWord));
            cbWord.setOnKeyListener(new View.OnKeyListener() {
                // Records on key down whether the box was already empty, because by key up the
                // delete has already run.
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_DEL && (v instanceof EditText)) {

                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                EditText editText = ((EditText) v);
                                goLast = TextUtils.isEmpty(editText.getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getPreView(cbWord);
                                }
                                break;
                        }
                    }

                    // Returns false so the normal delete still happens.
                    return false;
                }
            });

            cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Pressing Next on the last box submits; on other boxes the default action
                        // moves focus.
                        if (mEditTexts.get(mEditTexts.size() - 1) == v) {
                            onViewClicked();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Added after the text has been set above, so loading a saved reply does not trigger
            // checking or focus moves.
            cbWord.addTextChangedListener(new MyTextWatcher(cbWord, frameLayout));
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }

        /**
         * Left empty so the blank does not change the paint of the surrounding text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Every box gets the same underline background, whatever view is passed.
     */
    private int getFocusableResource(View v) {
        return R.drawable.bg_word_bottom_line;
    }

    /**
     * 只处理输入事件
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;

        MyTextWatcher(FillEditText cbWord, FrameLayout frameLayout) {
            this.editText = cbWord;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the text first, then whether a typed space should jump to the next box.
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // Only the character at start, the first changed position, is examined.
                if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取下一个获取焦点的View
         *
         * @param editText 输入框
         * @return 无返回时需要提交结果
         */
        private boolean getNextView(EditText editText) {
            // Follows forward ids and skips boxes that cannot take focus. Example: with box 1
            // locked, starting at box 0 checks box 1, recurses to box 2 and focuses it. Returns
            // false when no focusable box lies ahead.
            int nextFocusForwardId = editText.getNextFocusForwardId();
            if (nextFocusForwardId >= 0 && nextFocusForwardId < mEditTexts.size()) {
                EditText preView = mEditTexts.get(nextFocusForwardId);
                if (null != preView) {
                    if (preView.isFocusable()) {
                        preView.requestFocus();
                        return true;
                    } else {
                        return getNextView(preView);
                    }
                }
            }
            return false;
        }

        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
                if (null == builder) {
                    builder = new SpannableStringBuilder(s);
                }
                String answer = expectedAnswer(editText);
                // Reaching the answer's length moves on to the next box, whether or not the text
                // matches.
                if (answer.length() == s.length()) {
                    getNextView(editText);
                }

                if (equalsStr(s.toString(), answer)) {
                    if (isOver()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff0c720b);
                        ForegroundColorSpan[] spans = builder.getSpans(0, builder.length(), ForegroundColorSpan.class);
                        if (null != spans) {
                            for (ForegroundColorSpan span : spans) {
                                builder.removeSpan(span);
                            }
                        }
                        builder.setSpan(colorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A correct entry with no focusable box ahead tries to submit everything.
                        if (!getNextView(editText)) {
                            onViewClicked();
                        }
                        // The correct box is locked so it cannot be edited again.
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.clearFocus();
                        editText.setBackgroundResource(getFocusableResource(editText));
                    }

                } else {

                    if (isOver()) {
                        // The same per-character coloring as clearEditFocusable, applied while
                        // typing.
                        for (int index = 0; index < Math.min(answer.length(), s.length()); index++) {
                            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xff0072ff);
                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xffff0000);
                            if (equalsChs(answer.charAt(index), s.charAt(index))) {
                                builder.setSpan(colorSpan1, index, index + 1, 0);
                            } else {
                                builder.setSpan(colorSpan2, index, index + 1, 0);
                            }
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
     * Plain char comparison, so differences in letter case count as mismatches.
     */
    private boolean equalsChs(char charAt, char charAt1) {
        return charAt == charAt1;
    }
}
