/*
 * Runs a fill-in-the-blank exam page: each run of three or more underscores in the question
 * becomes a DrawBackGroundSpan, and the first time that span is drawn it places a FillEditText at
 * the same spot inside rlParent. Expected answers come from the '|'-separated answer string, one
 * per blank in order, and each box keeps its answer as its tag. A MyTextWatcher on each box
 * filters input, moves focus forward and, once a reply is stored, colours the text. Tapping the
 * root layout, or pressing Next in the last box, submits only when every box has text:
 * calculateCorrectNum writes reply and score, event.commit runs, and showAnswer reveals the
 * result. A stored reply fills its boxes and locks them.
 */
package com.evbedor.baby.exam.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentFillVacacnyBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookDataManager;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FillVacancyFragment extends BasePlayerFragment {

    /**
     * Expected answers from syncTestEntity.answer split on '|', indexed in the order the blanks
     * appear; an entry may hold '/'-separated alternatives.
     */
    private String[] answerArray;
    /**
     * One slot per answer, filled in DrawBackGroundSpan.draw the first time each blank is drawn; a
     * slot stays null until its blank has been drawn.
     */
    private FillEditText[] editTexts;
    private FragmentFillVacacnyBinding binding;

    /**
     * Left with no states, so it draws nothing when used as the button drawable of the word-bank
     * check boxes.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    /**
     * From the "isDisplay" argument; when true, a tap on the root layout only shows the answer and
     * never submits.
     */
    private boolean isDisplay;
    int dp5;
    int dp2;
    int editTextSize;

    /**
     * Packs the entity under "syncTestEntity" and the flag under "isDisplay"; onCreate reads the
     * flag back, and the entity key is read elsewhere.
     */
    public static Fragment getInstance(SyncTestEntity test, boolean isDisplay) {
        FillVacancyFragment fragment = new FillVacancyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", test);
        bundle.putBoolean("isDisplay", isDisplay);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible focuses the blanks (or locks them if already answered); becoming hidden
        // drops focus from whatever child holds it.
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (binding != null) {
                binding.getRoot().clearFocus();
            }
        }
    }

    /**
     * 是否已有作答记录
     *
     * @return true:已作答
     */
    @Override
    protected boolean isOver() {
        // A stored reply means the test is answered; TimelyCheck and clearEditFocusable only
        // colour text when this is true.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        // Adds elapsed time to the entity's used_time; calls made before the entity exists are
        // dropped.
        if (syncTestEntity != null) syncTestEntity.used_time += time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isDisplay = bundle.getBoolean("isDisplay");
        }
        // Pixel sizes are read once here and reused for every box and option chip built later.
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);

    }

    public void requestFirstFocus() {
        if (binding != null) {
            // Child 0 of rlParent is kept by every removeViews(1, …) call, so child 1 is the first
            // input box added by draw.
            if (binding.rlParent.getChildAt(1) instanceof FillEditText) {
                ((FillEditText) binding.rlParent.getChildAt(1)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            binding.rlParent.requestFocus();
        }
        if (getUserVisibleHint()) {
            // With a stored reply the keyboard is hidden and clearEditFocusable locks the boxes
            // and marks them right or wrong.
            if (editTexts != null && editTexts.length > 0 && syncTestEntity != null && !syncTestEntity.replyIsEmpty()) {
                hideSoftKeyboard();
                clearEditFocusable();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFillVacacnyBinding.inflate(inflater, container, false);
        initView();
        // Returns false so the touch is not consumed and the click listener set in initView still
        // gets it.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClick(binding.rootLayout);
            }
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    //回复习题缓存
    @Override
    public void replyExamTest() {
        // Keeps child 0 and drops every box; parseResult then builds a new editTexts array and new
        // spans, and draw adds fresh boxes.
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);//删除之前添加的所有编辑框
        parseResult();//回复信息

    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) return;
        // Reports the current entity score, then rebuilds the boxes the same way replyExamTest
        // does.
        event.updateSyncTestScore(syncTestEntity);
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        parseResult();
    }


    @Override
    protected void initView() {
        binding.rootLayout.setOnClickListener(this);
        setVoiceView(syncTestEntity.question_voice);
        binding.ivPlay.setOnClickListener(this);
        binding.topImage.setOnClickListener(this);
        // parseResult runs before initHeadLayout, so the word-bank widths it measures are ready
        // when the spans are created.
        parseResult();
        initHeadLayout();
    }

    /**
     * 头部布局初始化
     */
    private void initHeadLayout() {

        // Type 20 shows the play button and the description; type 2 shows a picture from its URL,
        // or from the database when is_picture is 1; type 8 shows the word bank. Other types
        // change nothing here.
        switch (syncTestEntity.type) {
            case 20:
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.questionDesc.setVisibility(View.GONE);
                binding.typeDesc.setText(syncTestEntity.question_desc);
                binding.typeDesc.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (!TextUtils.isEmpty(syncTestEntity.picture)) {
                    //如果图片地址不为空
                    binding.topImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(syncTestEntity.picture).apply(BaseApplication.getGlideDefault()).into(binding.topImage);
                } else {
                    //如果数据库中存在图片
                    if (syncTestEntity.is_picture == 1) {
                        displayAnswerImage(syncTestEntity.id);
                    }
                }
                break;
            case 8:
                binding.flowLayout.setVisibility(View.VISIBLE);
                if (syncTestEntity.option.size() > 0) {
                    String s = syncTestEntity.option.get(0);
                    if (!TextUtils.isEmpty(s)) {
                        // The first option string holds the word bank separated by '|'; each word
                        // becomes one chip.
                        String[] keyWords = s.split("\\|");
                        for (String keyWord : keyWords) {
                            CheckBox word = getOptionText(keyWord);
                            binding.flowLayout.addView(word);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 从数据库中读取图片显示
     *
     * @param id
     */
    private void displayAnswerImage(long id) {
        // Reads and decodes the stored image on the computation scheduler and delivers it on the
        // main thread. RGB_565 uses two bytes per pixel and has no alpha.
        Observable.just(id).map(id1 -> {
            byte[] imgData = BookDataManager.i.daoManager.getTikuPic(id1);
            if (imgData == null) {
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;

            return BitmapFactory.decodeByteArray(imgData, 0, imgData.length, opts);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                // The view may have been destroyed before decoding ended, which leaves binding
                // null (see onDestroyView).
                if (bitmap == null || binding == null) return;
                binding.topImage.setVisibility(View.VISIBLE);
                binding.topImage.setImageBitmap(bitmap);
            }
        });
    }

    private CheckBox getOptionText(String text) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(ContextCompat.getColorStateList(context, R.color.skin_white_check_text_color_2));
        checkBox.setText(text);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(layoutParams);
        // Checked and disabled, so each chip always shows the checked look and cannot be toggled.
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        return checkBox;
    }

    /**
     * Reserves horizontal space for one blank and, on first draw, adds the matching FillEditText
     * to the FrameLayout at the drawn x and top. Nothing is painted on the canvas, so the
     * underscores never show and the box fills the gap.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private final int index;
        private final View[] views;
        private final String answer;
        private int mWidth;
        final private int lineSpacingExtra;
        private final int dp3;
        final private FrameLayout frameLayout;
        /**
         * Pixel width of the widest word-bank option, or 0 when there is no word bank; when set,
         * every blank gets this width.
         */
        private final float longLength;
        /**
         * Character count of that widest option; it raises the box length limit above the answer
         * length when larger.
         */
        private final int longTextLength;
        private final String userAnswer;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer, float length, int longTextLength, String userAnswer) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10);
            this.dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = length;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }


        /**
         * 宽度
         *
         * @param paint 画笔
         * @param text  字体
         * @param start 开始索引
         * @param end   结束索引
         * @param fm    ..
         * @return 宽度
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // With no word bank, width is the answer's measured width plus dp3 on each side: if
            // "cat" measures 30 and dp3 is 6, mWidth is 42. The Meizu brand adds another 2 × dp3.
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) (paint.measureText(answer) + dp3 * 2);
            }
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += dp3 * 2;
            }
            // mWidth is kept because draw uses it as the box width, which relies on getSize
            // running before draw.
            return mWidth;
        }

        /**
         * 绘制文字
         *
         * @param canvas  画布
         * @param text    文本
         * @param start   开始索引
         * @param end     结束索引
         * @param x       x..
         * @param top     top
         * @param y       y..
         * @param bottom  bottom..
         * @param paint   画刷
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The null check makes this body run once per blank; later redraws only reposition
            // text and touch no views.
            if (views[index] == null) {
                FillEditText cbWord = inflateEditText(answer, index);
                // Box ids equal their blank index (see inflateEditText), so these ids point to the
                // neighbouring boxes. The first box's left id is -1, which is View.NO_ID and
                // matches no view.
                cbWord.setNextFocusForwardId(index + 1);//下一个元素的id
                cbWord.setNextFocusLeftId(index - 1);//上一个元素的id
                int length = answer.length();
                // The limit is the longer of the answer and the widest option: answer "go" with
                // widest option "apple" allows 5 characters.
                if (longTextLength > length) {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});//设置输入框文本长度
                } else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});//设置输入框文本长度
                }
                cbWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设置可见密码类型输入
                views[index] = cbWord;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Boxes on the first line sit at top 0. Boxes on later lines are moved up by half
                // the extra line spacing and back down by half of dp3: with lineSpacingExtra 20
                // and dp3 6, top 100 gives margin 93. The LeEco brand uses its own offset.
                if (top == 0) {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = (int) x;
                } else {
                    if ("LeEco".equals(Build.BRAND)) {//乐视手机处理
                        layoutParams.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                    } else {
                        layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    }

                    layoutParams.leftMargin = (int) x;
                }
                frameLayout.addView(cbWord, layoutParams);
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                // inflateEditText put the answer into the text as well as the tag; clearing it
                // here leaves only the tag holding the expected answer.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                // Must follow setFocusable(true) because getFocusableResource picks the underline
                // only for focusable views.
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // goLast records on key down whether the box was already empty, so only a
                        // delete pressed in an empty box jumps back on key up.
                        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    goLast = TextUtils.isEmpty(((EditText) v).getText());
                                    break;
                                case KeyEvent.ACTION_UP:
                                    if (goLast) {
                                        getLastView(cbWord);
                                    }
                                    break;
                            }
                        }
                        return false;
                    }

                    private void getLastView(EditText editText) {
                        // Walks left through the ids, skipping locked (non-focusable) boxes by
                        // recursion, then deletes the last character of the first focusable box
                        // found and puts the cursor at its end.
                        EditText view = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (view != null) {
                            if (view.isFocusable()) {
                                view.requestFocus();
                                String text = view.getText().toString();
                                if (!TextUtils.isEmpty(text)) {
                                    text = text.substring(0, text.length() - 1);
                                    view.setText(text);
                                }
                                view.setSelection((!TextUtils.isEmpty(view.getText()) ? view.getText().length() : 0));
                            } else {
                                getLastView(view);
                            }
                        }
                    }
                });
                cbWord.setOnEditorActionListener((v1, actionId, event) -> {
                    // Pressing Next in the last box acts like a tap on the root layout, which
                    // submits when every box is filled.
                    if (actionId == EditorInfo.IME_ACTION_NEXT && (editTexts[editTexts.length - 1]) == v1) {
                        onClick(binding.rootLayout);
                        return true;
                    }
                    return false;
                });
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // A restored answer is shown and the box is locked. Otherwise drawing the last
                // blank triggers requestFirstFocus, so focus is set once the boxes have been
                // created.
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else if (this.index >= answerArray.length - 1) {
                    requestFirstFocus();
                }
            }

        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }

        /**
         * Left empty so the replaced text gets no paint changes of its own.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //don't draw it's text.
        }
    }

    /**
     * Attached to one box: filters its input, checks it against the box tag and moves focus
     * forward when a blank is complete.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;

        MyTextWatcher(FillEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Replacing the text runs this watcher again with the filtered text; the return stops
            // the unfiltered text from being checked a second time.
            String filterText = filterText(s.toString());
            if (!filterText.equals(s.toString())) {
                editText.setText(filterText);
                editText.setSelection(filterText.length());
                return;
            }
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // A space typed at the edit position moves focus to the next box; the space itself
                // stays in the text.
                if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取下一个
         *
         * @param editText 其他的edittext
         */
        private boolean getNextView(EditText editText) {
            // Follows the forward id chain inside rlParent, skipping locked boxes. It returns
            // false when no box with that id exists, which happens after the last blank.
            EditText view = binding.rlParent.findViewById(editText.getNextFocusForwardId());
            if (view == null) {
                return false;
            }
            if (view.isFocusable()) {
                view.requestFocus();
                return true;
            } else {
                return getNextView(view);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * 实时检测当前
         *
         * @param s 编辑框文本
         */
        private void TimelyCheck(CharSequence s) {
            // data is the expected answer from the tag. Reaching its length moves focus on even
            // when the text is wrong.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();//获取文本的Spannable
            if (spannable == null) spannable = new SpannableStringBuilder(s);
            String data = editText.getTag().toString();
            if (data.length() == s.length()) {//长度已满，跳到下一个输入框
                getNextView(editText);
            }
            // Colouring only runs once a reply is stored. A full match colours the whole text,
            // moves to the next box (or submits if none is left) and locks the box. A partial
            // input gets a right or wrong colour on each character it shares with the answer.
            if (equalsStr(s.toString(), data)) {
                if (!isOver()) return;
                //设置文本颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff0C720B);
                ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        spannable.removeSpan(span);
                    }
                }
                spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!getNextView(editText)) onClick(binding.rootLayout);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) return;
                // Only the overlapping part is compared: answer "cat" with input "cot" marks c
                // right, o wrong and t right.
                for (int i = 0, length = Math.min(data.length(), s.length()); i < length; i++) {//逐字比较已输入部分
                    ForegroundColorSpan correct = new ForegroundColorSpan(0xff0072FF);
                    ForegroundColorSpan error = new ForegroundColorSpan(0xffff0000);
                    spannable.setSpan(equalsChs(data.charAt(i), s.charAt(i)) ? correct : error, i, i + 1, 0);
                }
            }
        }

    }

    /**
     * 展示答案
     */
    private void showAnswer() {
        // Only type 9 rewrites the question: each underscore run, in order, becomes the stored
        // reply coloured by correctness, and the boxes are removed. It is skipped unless reply and
        // answer counts match.
        switch (syncTestEntity.type) {
            case 9:
                if (syncTestEntity.reply == null || syncTestEntity.reply.length == 0) return;
                if (answerArray == null || answerArray.length != syncTestEntity.reply.length)
                    return;
                binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
                // Line breaks become <br/> because Html.fromHtml ignores raw newlines.
                String question = syncTestEntity.question.replaceAll("[\n\r]", "<br/>");
                for (int i = 0; i < syncTestEntity.reply.length; i++) {
                    String s = syncTestEntity.reply[i];
                    if (equalsStr(s, answerArray[i])) {
                        // quoteReplacement stops a '$' or '\' in the reply from being read as a
                        // group reference by replaceFirst.
                        question = question.replaceFirst("[_]{3,}", "<font color='#0C720B'>" + Matcher.quoteReplacement(s) + "</font>");
                    } else {
                        question = question.replaceFirst("[_]{3,}", "<font color='#ff0000'>" + Matcher.quoteReplacement(s) + "</font>");
                    }
                }
                binding.articleContent.setText(Html.fromHtml(question));
                break;
        }
        //显示答案
        if (syncTestEntity.score == 100) {
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answer.setVisibility(View.GONE);

        } else {
            //正确答案显示
            showErrorLayout();
        }
    }

    /**
     * 解析题目，生成填空输入框
     */
    private void parseResult() {
        if (binding == null || syncTestEntity == null) return;
        // split drops trailing empty strings, so only an answer made entirely of '|' gives length
        // 0; an empty answer gives one empty entry.
        answerArray = syncTestEntity.answer.split("\\|");//切分数据库中的以|分割的
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        String[] reply = null;
        if (!syncTestEntity.replyIsEmpty()) {
            reply = syncTestEntity.reply;
        }
        float length = 0;
        // The space is appended to the entity's own question field, not to a local copy.
        syncTestEntity.question += " ";
        String question = syncTestEntity.question;
        Pattern p = Pattern.compile("[_]{3,}");
        Matcher m = p.matcher(question);
        SpannableString spannableString = new SpannableString(question);
        editTexts = new FillEditText[answerArray.length];
        int increase = 0;
        //最长选项的字符数
        int longIndex = 0;
        // For the word bank, options are measured at 20 dp; longIndex takes the character count of
        // the option that is widest in pixels, which is not always the one with the most
        // characters.
        if (syncTestEntity.type == 8) {
            Paint paint = new Paint();
            paint.setTextSize(DensityUtil.dip2px(getContext(), 20));
            if (syncTestEntity.option.size() > 0) {
                String s = syncTestEntity.option.get(0);
                if (!TextUtils.isEmpty(s)) {
                    String[] keyWords = s.split("\\|");
                    for (String keyWord : keyWords) {
                        float v = paint.measureText(keyWord);
                        if (v > length) {
                            length = v;
                            longIndex = keyWord.length();
                        }
                    }

                }

            }


        }
        // increase only advances when a span is set, so a blank with an empty or missing answer is
        // skipped without using up an answer; answers past the end of the array come back as null
        // and are skipped too.
        while (m.find()) {
            int start = m.start();//获取开始的位置
            int end = m.end();//获取结束的位置
            if (start < 0 || end < start) {
                continue;
            }
            String answer = null;
            try {
                answer = answerArray[increase];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            String userAnswer = null;
            try {
                userAnswer = reply != null ? reply[increase] : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(), binding.rlParent, editTexts, increase++, answer, length, longIndex, userAnswer), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.articleContent.setText(spannableString);
        attachVoiceIconToTitle(binding.articleContent);
        // Show type 2 treats the expected answers as the reply. This only changes the local
        // variable, so the view moves to answer mode without storing anything on the entity.
        if (event.getShowType() == 2 && (reply == null || reply.length != answerArray.length))
            reply = answerArray;
        if (reply != null && reply.length > 0) {
            // The boxes are not created yet (they appear on first draw), so this tap only shows
            // the answer when one is stored or when isDisplay is set.
            onClick(binding.rootLayout);
            //显示答案
        } else {//隐藏答案
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answer.setVisibility(View.GONE);
        }

    }

    /**
     * 显示错误提示及正确答案
     */
    private void showErrorLayout() {
        binding.rightLayout.rightDivider.setVisibility(View.GONE);
        binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
        binding.answer.setVisibility(View.VISIBLE);
        // Each answer is followed by three tabs, so "a|b" renders as "a", tabs, "b", tabs, in the
        // answer colour.
        StringBuilder builder = new StringBuilder();
        builder.append("正确答案：<font color='#00ba6b'>");
        for (String s : answerArray) {
            builder.append(s).append("\t\t\t");
        }
        builder.append("</font>");
        binding.answer.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * 清除输入框焦点并标记对错
     */
    private void clearEditFocusable() {
        // Stops at the first null slot, because the boxes after it have not been drawn yet.
        for (EditText editText : editTexts) {
            if (editText == null) {
                break;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            String currentStr = editText.getText().toString();
            //如果取不到Spannable，就用当前文本新建
            SpannableStringBuilder spannable = (SpannableStringBuilder) editText.getText();//获取文本的Spannable
            if (spannable == null) spannable = new SpannableStringBuilder(currentStr);
            String tagStr = editText.getTag().toString();
            if (equalsStr(currentStr, tagStr)) {
                // Without a stored reply the loop stops at the first box, which has already lost
                // focusability above; later boxes are left as they are.
                if (!isOver()) break;
                //设置文本颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff0C720B);
                ForegroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        spannable.removeSpan(span);
                    }
                }
                spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The focusable flag is cleared before choosing the background, so locked correct
                // boxes get the transparent one.
                editText.setFocusableInTouchMode(false);
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) {
                    return;
                }
                for (int i = 0, length = Math.min(tagStr.length(), currentStr.length()); i < length; i++) {//逐字比较已输入部分
                    ForegroundColorSpan correct = new ForegroundColorSpan(0xff0072FF);
                    ForegroundColorSpan error = new ForegroundColorSpan(0xffff0000);
                    spannable.setSpan(equalsChs(tagStr.charAt(i), currentStr.charAt(i)) ? correct : error, i, i + 1, 0);
                }
            }
        }
    }

    /**
     * 提交结果
     */
    private void commitResult() {
        // Scoring and commit run only while this page is visible; the answer view is updated
        // either way.
        if (getUserVisibleHint()) {
            calculateCorrectNum();//计算分数
            event.commit("");
        }
        showAnswer();
    }

    /**
     * 计算分数
     */
    public void calculateCorrectNum() {
        if (binding == null || syncTestEntity == null)
            return;
        // Boxes that were never drawn leave null slots, so reply has nulls there and they are left
        // out of the divisor.
        FillEditText[] editTexts = this.editTexts;
        int correctNum = 0;
        for (EditText editText : editTexts) {
            if (editText != null && !TextUtils.isEmpty(editText.getText()) && equalsStr(editText.getText().toString(), "" + editText.getTag())) {
                correctNum++;
            }
        }
        List<SpellWord> wordReplys = new ArrayList<>();//变为单词结构，设置标志位
        syncTestEntity.reply = new String[editTexts.length];
        for (int i = 0, length = editTexts.length; i < length; i++) {
            EditText editText = editTexts[i];
            if (editText != null) {
                final SpellWord tempWord = new SpellWord();
                tempWord.setEn("" + editText.getTag());
                tempWord.setValue("" + editText.getText());
                if (!TextUtils.isEmpty(editText.getText())) {
                    if (equalsStr(editText.getText().toString(), "" + editText.getTag())) {
                        tempWord.setScore(100);
                        // A correct reply records the whole tag, so input "color" against tag
                        // "colour/color" is stored as "colour/color".
                        tempWord.setValue(String.valueOf(editText.getTag()));
                    } else {
                        tempWord.setScore(0);
                    }
                } else {
                    tempWord.setScore(0);
                }
                wordReplys.add(tempWord);
                syncTestEntity.reply[i] = editText.getText().toString();//按照次序存数据
            }
        }
        if (wordReplys.size() == 0) return;
        // Integer percentage of correct drawn boxes: 2 right of 3 gives 66.
        correctNum = correctNum * 100 / wordReplys.size();

        // Grades above 1 keep the partial score; otherwise anything below 100 becomes 0.
        if (syncTestEntity.grade > 1) {
            syncTestEntity.score = correctNum;//分数
        } else {
            syncTestEntity.score = correctNum >= 100 ? 100 : 0;//分数
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            // With nothing focused, the root layout's window token is enough to close the
            // keyboard.
            if (view == null) {
                view = binding.rootLayout;
            }
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 获取焦点背景
     *
     * @param view 输入框
     */
    private int getFocusableResource(View view) {
        int res = R.color.transparent;
        if (view == null) {
            return res;
        }
        // Reads the current focusable flag, so callers set focusability before asking for the
        // background.
        if (view.isFocusable()) {
            res = R.drawable.bg_word_bottom_line;
        }
        return res;
    }

    /**
     * 是否相等(只允许半角)
     *
     * @param tempStr  输入
     * @param saveText 原有文本
     * @return 结果
     */
    private boolean equalsStr(String tempStr, String saveText) {
        // The saved text may list alternatives separated by '/': "can't/cannot" accepts "cannot".
        // Each comparison is exact and case-sensitive, and the first match returns true.
        String[] chars = saveText.split("[/]");
        int count = 0;//边界控制
        for (String c : chars) {
            if (TextUtils.equals(tempStr, c)) {
                count++;
            }
            if (count >= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否相等
     *
     * @param tempChars 输入
     * @param saveChars 原有文本
     * @return 结果
     */
    private boolean equalsChs(char tempChars, char saveChars) {
        return tempChars == saveChars;
    }

    /**
     * 文本过滤
     */
    private String filterText(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps only ASCII letters, the listed punctuation and space: "ab3c" becomes "abc",
            // and digits or full-width characters are dropped.
            if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,?!\'- ".indexOf(c) != -1) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * 加载填空输入框
     *
     * @param text   文本
     * @param number edittexts索引
     * @return EditText
     */
    private FillEditText inflateEditText(String text, int number) {
        FillEditText view = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy_program, null);
        view.setTextWatcherType(MyTextWatcher.class);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        // The id is the blank index, which the focus-forward and focus-left chains use to find
        // neighbours in the FrameLayout.
        view.setId(number);
        view.setText(text);
        // The tag holds the expected answer that the watcher, clearEditFocusable and
        // calculateCorrectNum compare against; draw clears the text right after.
        view.setTag(text);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets the image decode callback and the focus methods notice the view is
        // gone.
        binding = null;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {//展示听力
            onPlayClick();
        } else if (v.getId() == R.id.topImage) {//展示图片
            if (binding.expandedImage.getDrawable() == null) {
                Glide.with(this).load(syncTestEntity.picture).apply(BaseApplication.getGlideDefault()).into(binding.expandedImage);
            }
            zoomImageFromThumb(binding.topImage, binding.expandedImage);
        } else if (v == binding.rootLayout) {
            // A submit is tried only when not in display mode and no reply is stored yet; all
            // boxes must be drawn and non-empty. The keyboard is hidden either way.
            if (!isDisplay) {
                if (syncTestEntity.replyIsEmpty()) {
                    //所有输入框都已填写才提交
                    boolean allFilled = true;
                    for (FillEditText editText : editTexts) {
                        if (editText == null || TextUtils.isEmpty(editText.getText())) {
                            allFilled = false;
                            break;
                        }
                    }
                    if (allFilled) {
                        commitResult();
                        clearEditFocusable();
                    }
                    hideSoftKeyboard();
                } else {
                    showAnswer();
                }
            } else {
                showAnswer();
            }
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // The play icon's background must be an AnimationDrawable; it is started or stopped to
        // follow playback.
        AnimationDrawable drawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }


}
