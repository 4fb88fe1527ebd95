/*
 * Displays a cloze question: a passage with underscored blanks, a list of lettered options, and
 * answer feedback. initData fills the views and builds the option adapter. parseResult then turns
 * each run of underscores into a span that overlays a disabled RadioButton on the blank and marks
 * the blank this question belongs to. A tap stores the option's letter in the inherited
 * syncTestEntity, scores it 100 or 0, commits through event and calls updateAnswer.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentWanxingBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.junior.EnSyncTestActivity;
import com.evbedor.baby.ui.book.junior.adapter.ChoiceOptionAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.Utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WanxingTiankongFragment extends EnTestBasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Resolved in initData; green and red mark right and wrong feedback, blue colors the source
     * prefix.
     */
    int colorGreen;
    int colorRed;
    int colorBlue;

    /**
     * Puts the entity as a Parcelable and the show type into the arguments bundle under
     * "syncTestEntity" and "showType", so they survive recreation of the fragment.
     */
    public static WanxingTiankongFragment newInstance(SyncTestEntity entity, int showType) {
        WanxingTiankongFragment fragment = new WanxingTiankongFragment();
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", entity);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentWanxingBinding binding;
    private ChoiceOptionAdapter examChooseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData writes into the binding's views, so inflation comes first.
        binding = FragmentWanxingBinding.inflate(inflater);
        initData();
        return binding.getRoot();
    }

    @Override
    public void updatePlayStatus(boolean isPlay) {
    }

    @Override
    protected void replyExamTest() {

    }

    @Override
    protected void setFirstUserChoose() {

    }

    @Override
    protected boolean autoPlay() {
        // Returns true only while no reply has been recorded.
        return syncTestEntity.replyIsEmpty();
    }

    /**
     * Joins the cn text of every passage entry, each followed by a newline. A null array yields
     * empty text with no blanks.
     */
    private void parseResult(SyncTestEntity syncTestEntity){
        // Three or more underscores form one blank: "__" stays plain text, while "______" becomes
        // a single blank.
        Pattern pattern= Pattern.compile("[_]{3,}");
        StringBuilder sb=new StringBuilder();
        if (syncTestEntity.question_read_arr!=null){
            for (SyncTestEntity.QuestionReadBean questionReadBean :syncTestEntity.question_read_arr){
                sb.append(questionReadBean.cn);
                sb.append("\n");
            }
        }
        Matcher matcher=pattern.matcher(sb.toString());
        SpannableString ss=new SpannableString(sb.toString());
        // Counts blanks in passage order, starting at 0, so each span knows its position.
        int index=0;
        while (matcher.find()){
            int start= matcher.start();
            int end=matcher.end();
            if (start>=0&&end>=start){
                // Every blank's span carries its own index and the same child_qid. The span, not
                // the underscores, decides how wide the blank is and where its button sits.
                ss.setSpan(new DrawBackGroundSpan(getActivity(),index,(int)syncTestEntity.child_qid),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        }
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "font/merriweather-regular.ttf");
        binding.tvContent.setTypeface(face);
        binding.tvContent.setText(ss);
    }

    /**
     * 这里是填空
     */
    private RadioButton inflateRbBlank(int index, int childQid) {
        // The button's id is the blank index, and it is checked only when index equals childQid
        // minus 1: child_qid 3 checks the third blank (index 2). It is disabled, so it only marks
        // the blank and never takes input.
        RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        rb.setId(index);
        rb.setChecked(index == childQid - 1);
        rb.setEnabled(false);
        return rb;
    }

    /**
     * Reserves a fixed gap in the text and draws nothing itself. Instead it places a RadioButton
     * in rlParent at the spot where the blank is drawn. It is an inner class so it can reach
     * binding and inflateRbBlank.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private int mWidth;
        private final int index;
        private final int qid;
        /**
         * Ten dp of line spacing, used to lift the button's top margin.
         */
        private final int lineSpacingExtra;
        private final int dp3;
        private RadioButton rb;
        DrawBackGroundSpan(Context context,int index,int qid){
            this.index=index;
            this.qid=qid;
            lineSpacingExtra = DensityUtil.dip2px(context, 10f);
            dp3=DensityUtil.dip2px(context,3f);
        }
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The gap is always 50dp wide, whatever the number of underscores. fm is left
            // untouched, so the line height comes from the paint.
            mWidth = Utils.dp2px(50);
            return mWidth;
        }
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Created lazily on the first draw and then reused, so redraws never add a second
            // button for the same blank.
            if (rb==null){
                rb=inflateRbBlank(index,qid);
            }
            FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // x and top are text-layout coordinates and are used directly as margins. At density 3
            // with top 120, lineSpacingExtra 30 and dp3 9, the top margin is 120 - 15 + 4 = 109.
            flp.topMargin=top-lineSpacingExtra / 2+dp3/2;
            flp.leftMargin=(int)x;
            // The first draw attaches the button. Later draws replace its params only when
            // position or width changed, because setLayoutParams requests a new layout, which
            // would trigger another draw.
            if (rb.getParent()==null){
                binding.rlParent.addView(rb,flp);
            } else {
                // The cast holds because the button was attached with FrameLayout.LayoutParams,
                // which extend MarginLayoutParams.
                ViewGroup.MarginLayoutParams cur=(ViewGroup.MarginLayoutParams) rb.getLayoutParams();
                if (cur.topMargin!=flp.topMargin||cur.leftMargin!=flp.leftMargin||cur.width!=flp.width){
                    rb.setLayoutParams(flp);
                }
            }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }

    private void initData() {
        colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        colorRed = ContextCompat.getColor(context, R.color.menu_red);
        colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
        if (syncTestEntity != null) {
            // The bottom layout is hidden only for a child question (parent_qid above 0) hosted by
            // EnSyncTestActivity.
            binding.layoutBottom.setVisibility(syncTestEntity.parent_qid > 0 && getActivity() instanceof EnSyncTestActivity ? View.GONE : View.VISIBLE);
            examChooseAdapter = new ChoiceOptionAdapter(context, syncTestEntity.type, syncTestEntity.answer);
            examChooseAdapter.setUnitTest(syncTestEntity.isUnitTest);
            examChooseAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(examChooseAdapter);
            examChooseAdapter.bindData(true, syncTestEntity.getOption());

            if (!TextUtils.isEmpty(syncTestEntity.source)) {
                Spanned htmlStr = Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s",colorBlue, syncTestEntity.source, syncTestEntity.question_desc));
                binding.tvQuestion.setText(htmlStr);
            } else {
                binding.tvTitle.setText(syncTestEntity.question_desc);
            }
            // The title is shown only when source is non-empty.
            binding.tvTitle.setVisibility(TextUtils.isEmpty(syncTestEntity.source) ? View.GONE : View.VISIBLE);
            // The passage is built before updateAnswer so the blanks appear even while unanswered.
            parseResult(syncTestEntity);
            updateAnswer();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        // Adding 65 maps position 0 to "A" and 1 to "B". Score is 100 only on an exact match with
        // answer.
        syncTestEntity.reply = new String[]{String.valueOf((char) (position + 65))};
        if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
            syncTestEntity.score = 100;
        } else {
            syncTestEntity.score = 0;
        }
        // The reply is committed first, then the views are refreshed from it.
        event.commit("");
        updateAnswer();
    }

    /**
     * 根据作答刷新选项、答案、解析和翻译的显示
     */
    private void updateAnswer() {
        if (syncTestEntity != null) {
            if (syncTestEntity.replyIsEmpty()) {
                examChooseAdapter.setCurrentSelectPosition(-1);
                binding.layoutAnswer.setVisibility(View.GONE);
                examChooseAdapter.setOnItemClickListener(this);
            } else {
                // The reply letter gives the option index: "C" gives 2. An out-of-range letter
                // hides the verdict and returns early.
                int index = syncTestEntity.reply[0].charAt(0) - 'A';
                if (index < 0 || index >= syncTestEntity.getOption().size()) {
                    binding.tvCorrect.setVisibility(View.GONE);
                    return;
                }
                examChooseAdapter.setCurrentSelectPosition(index);
                // Outside unit tests the choice is locked, and verdict, correct letter, analysis
                // and translation are shown. In unit tests only the highlight changes.
                if (!syncTestEntity.isUnitTest) {
                    examChooseAdapter.setOnItemClickListener(null);
                    // 做题结果，即答案
                    binding.tvCorrect.setVisibility(View.VISIBLE);
                    binding.tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
                    binding.tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
                    binding.layoutAnswer.setVisibility(View.VISIBLE);
                    binding.tvAnswer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));

                    // 解析，答案及解析
                    boolean hasEmptyText = TextUtils.isEmpty(syncTestEntity.analyze);
                    binding.layoutAnalyze.setVisibility(hasEmptyText ? View.GONE : View.VISIBLE);
                    if (!hasEmptyText) {
                        binding.layoutAnalyze.setVisibility(View.VISIBLE);
                        binding.tvAnswerAnalyze.setVisibility(View.VISIBLE);
                        binding.tvAnswerAnalyze.setText(syncTestEntity.analyze);
                    } else {
                        binding.layoutAnalyze.setVisibility(View.GONE);
                        binding.tvAnswerAnalyze.setVisibility(View.GONE);
                    }

                    // 翻译
                    if (!TextUtils.isEmpty(syncTestEntity.translate)) {
                        binding.layoutTranslate.setVisibility(View.VISIBLE);
                        binding.tvTranslate.setVisibility(View.VISIBLE);
                        // Translation is rendered as HTML with the single-argument overload.
                        binding.tvTranslate.setText(Html.fromHtml(syncTestEntity.translate));
                    } else {
                        binding.layoutTranslate.setVisibility(View.GONE);
                        binding.tvTranslate.setVisibility(View.GONE);
                    }
                }
            }
        }

    }


}
