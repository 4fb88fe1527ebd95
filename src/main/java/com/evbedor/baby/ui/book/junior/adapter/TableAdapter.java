/*
 * Renders a table of fill-in-the-blank cells. Every run of three or more underscores in a cell
 * becomes a DrawBackGroundSpan, and the first time that span is drawn it lays a FillEditText over
 * the blank inside the row's FrameLayout. Expected answers come from the entity's '|'-separated
 * answer string and are taken in order through the shared counter index. The boxes are kept in
 * mEditables in creation order, and their ids double as positions for moving focus forward and
 * back. Each keystroke is checked by MyTextWatcher. When the last box is reached with every box
 * filled, the trimmed inputs are gathered in anwserLists and posted as a TableEvent on EventBus.
 * showType 2 shows a saved reply read-only with per-character colours.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.listening.entity.TableEvent;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:     竖列表格-tableFill
 */
public class TableAdapter extends BaseArrayRecyclerAdapter<TrainingEntity.TableQuestionBean.TdMsgBean> {
    Context context;
    /**
     * Boxes in creation order. A box is added at the position equal to its id, so getNextView and
     * getPreView can fetch a neighbour with mEditables.get(id).
     */
    public List<EditText> mEditables=new ArrayList<>();
    /**
     * Rebuilt by checkAnwserCanCommit from the trimmed text of each box in box order; this is the
     * list TableEvent carries.
     */
    public List<String>anwserLists=new ArrayList<>();
    /**
     * Id for the next box to be created. It grows by one per box, so ids run 0, 1, 2 and stay
     * equal to positions in mEditables.
     */
    int editId=0;
    /**
     * One expected answer per blank, in blank order. Entries holding '/' alternatives are
     * overwritten in place by their longest alternative during binding.
     */
    String[] answerArray;
    public int showType;
    /**
     * Number of blanks, equal to the number of answers. It stays 0 when the answer string is
     * empty, and box creation stops once mEditables reaches it.
     */
    public int maxCount=0;
    int width;
    TrainingEntity syncTestEntity;
    public boolean firstLoad;
    private FillEditText editTexts;
    /**
     * Saved reply per blank, indexed like answerArray; null when there is no saved reply.
     */
    String[]userAnwser;
    public TableAdapter(Context context, TrainingEntity syncTestEntity1, int showType) {
        super();
        this.context=context;
        this.showType=showType;
        if(!TextUtils.isEmpty(syncTestEntity1.answer)){
            // split takes a regex, so the bar must be escaped. For example "go|went/gone" gives
            // two answers, "go" and "went/gone".
            answerArray = syncTestEntity1.answer.split("\\|");
            if(answerArray!=null){
                maxCount=answerArray.length;
            }else{
                maxCount=0;
            }
        }
        width=context.getResources().getDisplayMetrics().widthPixels;
        userAnwser=syncTestEntity1.reply;
        syncTestEntity=syncTestEntity1;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final TrainingEntity.TableQuestionBean.TdMsgBean paragraphTrainingBean, int position) {

                // Edit boxes are created in the span's draw, not here. Once every blank has its
                // box, a rebound row with blanks must not add spans again, so its binding stops;
                // rows without blanks still get their text.
                if(paragraphTrainingBean.txt_flag==1&&paragraphTrainingBean.txt.contains("___")&&mEditables.size()>=maxCount){
                    return;
                }

                final TextView tv = holder.obtainView(R.id.tv_content);
               final FrameLayout fl =(FrameLayout) holder.obtainView(R.id.fl_content);
                // Only cells with txt_flag 1 set any text; other cells leave the recycled view as
                // it was.
                if (paragraphTrainingBean.txt_flag ==1) {
                    // align 0 is left, 2 is centre and 1 is right; any other value keeps the
                    // gravity left over from the view's previous binding.
                    if (paragraphTrainingBean.align == 0) {
                        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (paragraphTrainingBean.align == 2) {
                        tv.setGravity(Gravity.CENTER);
                    } else if (paragraphTrainingBean.align == 1) {
                        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    }
                    String text = paragraphTrainingBean.txt;
                    // Text with only one or two underscores passes this check, but the regex finds
                    // no blank in it, so it is set as a span string with no boxes.
                    if (text.contains("_")) {
                        Pattern p =Pattern.compile("[_]{3,}");    //括号中的内容是要查找的子字符串,相当于定义了一个正则表达式
                        Matcher m = p.matcher(text);  //查找类
                        SpannableString spannableString = new SpannableString(text);
                        while (m.find()) {//循环查找
                            int len=0;
                            Paint paint=new Paint(); //获取一个Paint对象
                            paint.setTextSize(DensityUtil.dip2px(context,20)); //设置字体大小
                            float longLength=0.0f;
                            // index is shared by all rows, so blanks take answers in order across
                            // the table. For example, a row with two blanks takes answers 0 and 1,
                            // and the next row's blank takes answer 2.
                            if(answerArray[index].length()>0){
                                // The longest alternative sizes the blank. For "go/went", lengths
                                // 2 and 4 give maxIndex 1 and the answer becomes "went". Because
                                // the comparison is a strict >, the first of equally long
                                // alternatives wins.
                                if(answerArray[index].contains("/")){
                                    String[]subAnswers=answerArray[index].split("/");
                                    if(subAnswers!=null&&subAnswers.length>0){
                                        int length=0;
                                        int maxIndex=0;
                                        for(int j=0;j<subAnswers.length;j++){
                                            int textlen = subAnswers[j].length();
                                            if (textlen > length) {
                                                length=textlen;
                                                maxIndex=j;
                                            }
                                        }
                                        answerArray[index]=subAnswers[maxIndex];
                                    }
                                }
                                // The width is measured at 20dp text and becomes the span width in
                                // getSize. len is the character count that later caps input
                                // length.
                                longLength=paint.measureText(answerArray[index]); //得到总长度
                                if(longLength>0){
                                    len=answerArray[index].length(); //得到字符串的长
                                }else{
                                    longLength=0;
                                }

                            }else{
                                longLength=0;
                                len=0;
                            }
                            int start=m.start();// 匹配下划线的开始位置
                            int end=m.end(); // 匹配下划线的结束位置

                            if(start>=0 && end>=start) {
                                // The saved reply for this blank goes in only when a saved reply
                                // array exists; otherwise the span gets null.
                                DrawBackGroundSpan drawBackGroundSpan = new DrawBackGroundSpan(context, fl, answerArray[index], userAnwser==null?null:userAnwser[index],longLength,len);
                                spannableString.setSpan(drawBackGroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //把填空Span对象放入SpannableString对象中
                                // index moves on only after a span is set, keeping blanks and
                                // answers in step.
                                index++;
                            }
                        }

                        tv.setText(spannableString);
                    } else {
                        tv.setText(paragraphTrainingBean.txt);
                    }

                }
    }

    // 此 ReplacementSpan 主要用来改变原 TextView中的字提，并绘制 EditText 用于凸显填空
    public   class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener{
        private String answer;
        private int mWidth;
        private String reply;
        /**
         * lineSpacingExtra is 10dp and dp3 is 3dp, both in pixels; they offset where the box sits.
         */
        private final int lineSpacingExtra;
        private final int dp3;
        private float longLength;
        private int longTextLength;
        private FrameLayout frameLayout;
        private TrainingEntity.TableQuestionBean.TdMsgBean bean;
        private String userAnswer;
        /**
         * Set on this span's first draw, so a redraw of the same span never adds a second box.
         */
        private boolean boxAdded;

        /**
         * The parameter names differ from the fields: middle is the expected answer (stored as
         * answer) and answer is the saved reply (stored as reply).
         */
        DrawBackGroundSpan(Context context,FrameLayout frameLayout, String middle, String answer,float longLength,int length) {
            this.frameLayout=frameLayout;
            this.answer = middle;
            this.reply = answer;
            lineSpacingExtra=DensityUtil.dip2px(context,10);
            dp3=DensityUtil.dip2px(context,3);
            this.longLength=longLength;
            this.longTextLength=length;
            this.userAnswer=userAnswer;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the measured longest answer when non-zero; otherwise it is the answer
            // measured with the line's own paint plus 3dp. For example, longLength 88.4 gives 88
            // px. One device brand gets 6dp extra. The result is stored in mWidth, which draw
            // later uses for the box.
            if(longLength!=0) {
                mWidth = (int) longLength;
            }else{
                mWidth = (int) paint.measureText(answer)+dp3;
            }
            if("Meizu".equals(Build.BRAND)){
                mWidth+=dp3*2;
            }
            return mWidth;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        /**
         * Nothing is painted, so the underscores never show. x and top only give the spot where
         * the box is placed.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw. Once maxCount boxes exist, further calls add nothing, so
            // a span that already added its box adds no other, so each blank gets exactly one box.
            if(boxAdded||mEditables.size()>=maxCount){
                return;
            }
            boxAdded=true;
            final FillEditText cbWord = inflateEditText(answer);
            // Neighbours are linked by id. The first box gets left id -1, which getPreView never
            // looks up because it returns early at position 0.
            cbWord.setNextFocusForwardId(editId+1);
            cbWord.setNextFocusLeftId(editId-1);
            cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            //默认长度
            int defaultLength = answer.length();

            // The length cap is the larger of the measured answer length and the answer's own
            // length.
            if (longTextLength > defaultLength) {//如果文本长度超过了正确答案默认长度，使用文本的长度，比如walked，填ed--->填walked
                InputFilter lengthFilter = new InputFilter.LengthFilter(longTextLength);
                cbWord.setFilters(new InputFilter[]{lengthFilter});
            } else {
                InputFilter lengthFilter = new InputFilter.LengthFilter(defaultLength);
                cbWord.setFilters(new InputFilter[]{lengthFilter});
            }
            // The box is as wide as the span, using the mWidth that getSize already computed for
            // this layout.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(mWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);//放置editText 到fl
            // On the first line (top 0) the box sits at the top. Lower lines move down by half the
            // extra spacing, or, for one brand, by 10dp minus 1.5×3dp. For example, at density 3,
            // dp3 is 9, so the margin is top + 30 − 13. Both cases shift the box right by 6dp.
            if (top == 0) {
                params.topMargin = top;
                params.leftMargin=(int) x+dp3*2;
            } else {
                if("LeEco".equals(Build.BRAND)) {//乐视行间距有问题
                    params.topMargin = top + lineSpacingExtra - (int)(1.5*dp3);
                }else{
                    params.topMargin = top + lineSpacingExtra/2;
                }
                params.leftMargin=(int) x+dp3*2;
            }
            frameLayout.addView(cbWord,params);
            // At this point editId equals the list size, so the box is inserted at its own id.
            mEditables.add(cbWord.getId(),cbWord);

            editId++;
            // In review mode (showType 2) the box is disabled and cannot take focus.
            cbWord.setEnabled(showType!=2);
            cbWord.setFocusable(showType!=2);
            cbWord.setFocusableInTouchMode(!(showType==2));
            // Outside review mode this clears the answer text that inflateEditText put in, leaving
            // only the hint.
            cbWord.setText(showType==2?reply:"");//如果是问题展示状态，文本设置reply值
            if(showType==2){
                SpannableStringBuilder spannable = (SpannableStringBuilder) cbWord.getText();
                // Each character up to the shorter length is coloured green when it matches and
                // red when it does not. For example, answer "went" and reply "want" colour w, n
                // and t green and a red; characters past the shorter length stay uncoloured.
                for(int n=0;n<Math.min(answer.length(),reply.length());n++){//如果是问题解析状态，取两者小值循环比较，相同为绿色，不同为红色
                    ForegroundColorSpan comAnswerColorSpan = new ForegroundColorSpan(0xFF00D47A);
                    ForegroundColorSpan errorAnswerColorSpan = new ForegroundColorSpan(0xFFFF0000);
                    boolean equalsChs = equalsChs(answer.charAt(n),reply.charAt(n));
                    spannable.setSpan(equalsChs?comAnswerColorSpan : errorAnswerColorSpan, n,
                            n + 1, 0);
                }
            }
            cbWord.setOnFocusChangeListener(this);
            cbWord.setBackgroundResource(getFocusableResource(cbWord));
            cbWord.setOnKeyListener(new View.OnKeyListener() {
                // goLast records on key down whether the box was already empty. So the delete that
                // empties a box stays put, and only a delete on an empty box moves back.
                boolean goLast = false;
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {//删除键，上一个输入框自动聚焦
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getPreView(cbWord);
                                }
                                break;
                        }
                    }
                    // Returning false lets the delete key still reach the box.
                    return false;
                }
            });
            cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {//跟随光标移动所在的editText
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // On the last box, Next commits when every box is filled; returning true
                        // keeps the IME from moving focus itself.
                        if (mEditables.get(mEditables.size() - 1) ==v) {
                            if (checkAnwserCanCommit()) {
                                setResultColorText();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                            return true;
                        }
                        getNextView(cbWord);
                        return true;
                    }
                    return false;
                }
            });
            // The watcher is attached after the initial text is set, so that text is not checked
            // or coloured.
            cbWord.addTextChangedListener(new MyTextWatcher(cbWord,frameLayout));

        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;
        FrameLayout frameLayout;
        MyTextWatcher(FillEditText et,FrameLayout frameLayout) {
            editText = et;
            this.frameLayout=frameLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change is checked at once, before the text settles.
            TimelyCheck(s);
            checkNext(s,start);
        }

        @Override
        public void afterTextChanged(Editable s) {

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

        /**
         * 实时检查
         *
         * @param s 当前输入
         */
        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // An EditText's text is normally a SpannableStringBuilder; the new builder is used
            // only when getText returns null.
            SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
            if(spannable==null){
                spannable=new SpannableStringBuilder(s);
            }
            // The tag holds the expected answer set by inflateEditText.
            String answer = editText.getTag().toString();
            String input = s.toString();
            // Typing as many characters as the answer has moves focus on, whether the input is
            // right or wrong; with a saved reply an exact match moves on in the branch below.
            if(answer.length()==input.length()&&!(isOver()&&equalsStr(input, answer))){
                getNextView(editText);
            }
            // A full match changes the box only when a saved reply exists (isOver).
            if (equalsStr(input, answer)) {
                if (isOver()) {
                    ForegroundColorSpan comAnswerColorSpan = new ForegroundColorSpan(0xFF0C720B);
                    // Earlier per-character colours are removed so one darker green colour covers
                    // the whole word.
                    ForegroundColorSpan[] alternative =spannable.getSpans(0,spannable.length(),ForegroundColorSpan.class);
                    if(alternative!=null){
                        for(ForegroundColorSpan spans:alternative) {
                            spannable.removeSpan(spans);
                        }
                    }
                    spannable.setSpan(comAnswerColorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(!getNextView(editText)){
                        if (checkAnwserCanCommit()){
                            setAllNoFocus();
                            EventBus.getDefault().post(new TableEvent(anwserLists));
                        }
                    }
                    // Once the answer is correct, the box is locked so it cannot be edited or
                    // focused again.
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                    editText.setBackgroundResource(getFocusableResource(editText));
                }
            } else {
                // In the saved-reply case, a wrong input is coloured character by character, in
                // the same way as the review display.
                if (isOver()) {
                    for(int n=0;n<Math.min(answer.length(),input.length());n++){
                        ForegroundColorSpan comAnswerColorSpan = new ForegroundColorSpan(0xFF00D47A);
                        ForegroundColorSpan errorAnswerColorSpan = new ForegroundColorSpan(0xFFFF0000);
                        boolean equalsChs = equalsChs(answer.charAt(n),input.charAt(n));
                        spannable.setSpan(equalsChs?comAnswerColorSpan : errorAnswerColorSpan, n,
                                n + 1, 0);
                    }
                }
            }

        }
    }
    /**
     * Returns true when already at the first box. Otherwise it moves to the box whose id is this
     * box's left id, deletes that box's last character and puts the caret at the end. For example,
     * "cat" becomes "ca". A locked (non-focusable) neighbour is not passed over, so focus just
     * stays.
     */
    private boolean getPreView(EditText nowView) {
        if (nowView == mEditables.get(0)) {//已是第一个输入框
           return true;
        } else {
            EditText cuurentWord = mEditables.get(nowView.getNextFocusLeftId());
            if (cuurentWord != null&&cuurentWord.isFocusable()) {
                cuurentWord.requestFocus();
                String text = cuurentWord.getText().toString();
                if(!TextUtils.isEmpty(text)){
                    cuurentWord.setText(text.substring(0,text.length()-1));
                }
                cuurentWord.setSelection(TextUtils.isEmpty(cuurentWord.getText())?0:cuurentWord.getText().length());
            }
            return false;
        }
    }

    /**
     * Returns true at the last box, after committing if every box is filled. Otherwise it focuses
     * the box at the forward id with the caret at the end of its text and returns false; a locked
     * neighbour leaves focus where it is.
     */
    private boolean getNextView(EditText nowView) {
        if(nowView==mEditables.get(mEditables.size()-1)){//循环到了最后，说明校验答案完成
               if(checkAnwserCanCommit()){
                   setResultColorText();
                   EventBus.getDefault().post(new TableEvent(anwserLists));
               }
                return true;
        }else {
            EditText cuurentWord = mEditables.get(nowView.getNextFocusForwardId());
            if (cuurentWord != null&&cuurentWord.isFocusable()) {
                cuurentWord.requestFocus();
                cuurentWord.setSelection(TextUtils.isEmpty(cuurentWord.getText())?0:cuurentWord.getText().length());
            }
            return false;
        }
    }

    /**
     * 填充填空框
     *
     * @param v 正确答案
     * @return 填空输入框
     */
    private FillEditText inflateEditText(String v) {
        // The id, text, hint and tag are all taken from the expected answer. The later
        // setTextSize(16), in sp, replaces the 18dp pixel size set before it.
        FillEditText editText = (FillEditText) View.inflate(context, R.layout.item_fill_vacancy,null);
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,DensityUtil.dip2px(context,18));
        editText.setId(editId);
        editText.setText(v);
        editText.setHint(v);
        editText.setTag(v);
        editText.setTextSize(16);
        return editText;
    }

    /**
     * 字符串比较
     *
     * @param string1 字符串1
     * @param string2 字符串2
     * @return
     */
    private boolean equalsStr(String string1, String string2) {
        // TextUtils.equals treats two nulls as equal and is case-sensitive.
        return TextUtils.equals(string1, string2);
    }


    /**
     * 是否已有作答记录
     *
     * @return
     */
    protected boolean isOver() {

        // False when there is no entity; otherwise true when a saved reply exists.
        return syncTestEntity!=null?!syncTestEntity.replyIsEmpty():false;
    }

    /**
     * 答案是’否全部填写
     *
     * @return
     */
    public boolean checkAnwserCanCommit() {
        // The list is cleared first, and the loop stops at the first box that is empty after
        // trimming, so on false anwserLists holds only the boxes before it. For example, a box
        // holding only spaces counts as empty.
        if(mEditables==null||mEditables.size()==0){
            return false;
        }
        anwserLists.clear();
        for(EditText editText:mEditables){
              if(TextUtils.isEmpty(editText.getText().toString().trim())){
                  return false;
              }else{
                  anwserLists.add(editText.getText().toString().trim());
              }
        }
        return true;
    }

    private void setAllNoFocus() {
        if(mEditables==null||mEditables.size()==0){
            return;
        }
        for(EditText editText:mEditables) {
        }

    }
    /**
     * 字符比较
     *
     * @param c1 字符1
     * @param c2 字符2
     * @return
     */
    private boolean equalsChs(char c1, char c2) {
        return c1 == c2;
    }
    /**
     * Locks every box and colours each character against the expected answer in the box's tag,
     * green when it matches and red when it does not.
     */
    public void setResultColorText() {
        if(mEditables==null||mEditables.size()==0){
            return;
        }
        for(EditText editText:mEditables){
            if(editText!=null){
                editText.clearFocus();
                editText.setFocusable(false);
                editText.setEnabled(false);
                String answer = editText.getTag().toString();
                String input = editText.getText().toString().trim();
                for (int n = 0; n < Math.min(answer.length(), input.length()); n++) {
                    SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
                    ForegroundColorSpan comAnswerColorSpan = new ForegroundColorSpan(0xFF00D47A);
                    ForegroundColorSpan errorAnswerColorSpan = new ForegroundColorSpan(0xFFFF0000);
                    boolean equalsChs = equalsChs(answer.charAt(n), input.charAt(n));
                    spannable.setSpan(equalsChs ? comAnswerColorSpan : errorAnswerColorSpan, n,
                            n + 1, 0);
                }
            }
        }
    }
    /**
     * Writes the given answers into the boxes in order and colours them. The array needs at least
     * as many entries as there are boxes.
     */
    public void setResultColorText(String[] answerArray) {
        if(mEditables==null||mEditables.size()==0){
            return;
        }
        for(int i=0;i<mEditables.size();i++){
            EditText editText=mEditables.get(i);
            if(editText!=null){
                editText.clearFocus();
                editText.setFocusable(false);
                editText.setEnabled(false);
                editText.setText(answerArray[i]);
                String answer = editText.getTag().toString();
                String input = answerArray[i];
                for (int n = 0; n < Math.min(answer.length(), input.length()); n++) {
                    SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();
                    ForegroundColorSpan comAnswerColorSpan = new ForegroundColorSpan(0xFF00D47A);
                    ForegroundColorSpan errorAnswerColorSpan = new ForegroundColorSpan(0xFFFF0000);
                    boolean equalsChs = equalsChs(answer.charAt(n), input.charAt(n));
                    spannable.setSpan(equalsChs ? comAnswerColorSpan : errorAnswerColorSpan, n,
                            n + 1, 0);
                }
            }
        }
    }
    /**
     * Position of the next answer to take. It is only ever advanced, across all rows.
     */
    int index=0;
    /**
     * Any non-null view gets the bottom-line background.
     */
    private int getFocusableResource(View v) {
        if (v != null) {

            return R.drawable.bg_word_bottom_line;
        }
        return R.color.transparent;
    }
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_table_question;
    }

    @Override
    public int getItemCount() {

        return super.getItemCount();
    }
}
