/*
 * Shows a fill-in-the-blank math question in a WebView loaded from a bundled HTML page, takes
 * answers through a custom math keyboard, and grades and displays the result. initView builds the
 * keyboard, hands the question HTML to initWebView, fills the analysis, explanation and remark
 * texts, and calls updateAnswer. The page calls back through the "Question" JavaScript bridge:
 * tapping a blank opens the keyboard, contentHeight resizes the WebView, and getAllInputs delivers
 * the reply, which is scored, stored on the shared question entity and committed. Once the entity
 * holds a reply, the keyboard stays closed, blanks are colored per entry and the WebView swallows
 * touches.
 */
package com.evbedor.baby.ui.math.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleUtils;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.MathTrainingActivity;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.utils.Base64Coder;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Arrays;
import java.util.List;

import valvivia.MathKeyBoard;

public class MathCompletionFragment extends BaseAnalysisFragment {
    private MathTestEntity questionEntity;

    private MathKeyBoard mathKeyBoard;
    private InJavaScriptLocalObj javaInterface;
    /**
     * Joins the per-blank entries inside one reply string; the page is told this separator, and
     * the grading code splits on it.
     */
    private String SEPARATOR = "#";
    TextView mResultText;
    View mErrorDivider,mRightDivider;
    WebView webView;
    WebView keyboardView;

    TextView tvAnswerTitle,tvAnalysisTitle,tvCommentTitle, tvAnalysisAnswer, tvAnalysis, tvAnalysisComment, tvCorrectRate;
    View mAnalysisLayout;
    int colorGreen;
    int colorRed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_completion, container, false);
        webView = view.findViewById(R.id.question_webView);
        keyboardView =  view.findViewById(R.id.keyboard_view);
        mResultText = view.findViewById(R.id.result_text);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);

        mAnalysisLayout = view.findViewById(R.id.analysis_layout);
        tvAnalysis = view.findViewById(R.id.analysis_content);
        tvAnalysisAnswer = view.findViewById(R.id.explain_content);
        tvAnalysisComment = view.findViewById(R.id.remark_content);
        tvCorrectRate = view.findViewById(R.id.correct_rate);

        tvAnalysisTitle = view.findViewById(R.id.analysis_title);
        tvAnswerTitle = view.findViewById(R.id.explain_title);
        tvCommentTitle = view.findViewById(R.id.remark_title);

        // The entity comes from the arguments written by getInstance, and is copied into the
        // inherited mathTestEntity field only when present.
        if (getArguments() != null) {
            questionEntity = getArguments().getParcelable("questionEntity");
        }

        if (questionEntity != null) this.mathTestEntity = questionEntity;
        colorGreen = ContextCompat.getColor(getContext(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(getContext(), R.color.menu_red);
        setVoiceView();
        initView();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mathKeyBoard != null)
                mathKeyBoard.hideKeyBoard();
        } else {
            MathTrainingActivity trainingActivity = (MathTrainingActivity) getActivity();
            if (getUserVisibleHint() && trainingActivity != null && trainingActivity.showType != 1
                    && questionEntity.reply == null ) {
                mathKeyBoard.show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops this fragment's reference to the bridge object when the view is torn down;
        // initWebView creates a fresh one for the next view.
        javaInterface = null;
    }

    /**
     * Stores the entity under "questionEntity", the key onCreateView reads back.
     */
    public static MathCompletionFragment getInstance(MathTestEntity questionEntity) {
        MathCompletionFragment fragment = new MathCompletionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", questionEntity);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 初始化数据
     */
    protected void initView() {
        // Without a host activity or an entity nothing is built, so the keyboard, page and
        // analysis texts stay unset.
        if (getActivity() == null || questionEntity == null) {
            return;
        }
        MathTrainingActivity activity = (MathTrainingActivity) getActivity();
        //创建输入键盘

        mathKeyBoard = new MathKeyBoard(activity, keyboardView, webView, new MathKeyBoard.OnInputListener() {
            @Override
            public void inputContent(WebView sourceWebView, String latexStr) {
                Log.e("latexStr", latexStr);
                String arg = Base64Coder.encodeString(latexStr);
                if (sourceWebView == null) return;
                sourceWebView.evaluateJavascript("javascript:setInnerText('" + arg + "')", null);
            }

            @Override
            public void confirm(WebView sourceWebView) {
                if (sourceWebView == null) return;
                sourceWebView.evaluateJavascript("javascript:getAllInputs()", null);
            }
        });

        List<Attachment> replaceImgList = activity.getAttachments(questionEntity.questionImgArr);

        String question = FlexibleUtils.addHtmlImg2Str(questionEntity.question, "[img]", replaceImgList);
        initWebView(question);
        // Analysis, explanation and remark each show their title and body only when their text is
        // non-empty; the explanation also receives its own image list.
        boolean analysisVisible = !TextUtils.isEmpty(questionEntity.analyze);
        tvAnalysis.setVisibility(analysisVisible ? View.VISIBLE : View.GONE);
        tvAnalysisTitle.setVisibility(analysisVisible? View.VISIBLE : View.GONE);

        if (analysisVisible) MathTextUtils.setLaTeXStr(tvAnalysis, questionEntity.analyze);

        boolean explainVisible = !TextUtils.isEmpty(questionEntity.explain);
        tvAnalysisAnswer.setVisibility(explainVisible ? View.VISIBLE : View.GONE);
        tvAnswerTitle.setVisibility(explainVisible? View.VISIBLE : View.GONE);
        if (explainVisible) MathTextUtils.setLaTeXStr(tvAnalysisAnswer, questionEntity.explain, questionEntity.explainImgArr);

        boolean remarkVisible = !TextUtils.isEmpty(questionEntity.remark);
        tvAnalysisComment.setVisibility(remarkVisible ? View.VISIBLE : View.GONE);
        tvCommentTitle.setVisibility(remarkVisible? View.VISIBLE : View.GONE);
        if (remarkVisible) MathTextUtils.setLaTeXStr(tvAnalysisComment, questionEntity.remark);

        if (questionEntity.info != null) {
            tvCorrectRate.setVisibility(View.VISIBLE);
            tvCorrectRate.setText(questionEntity.info);
        } else {
            tvCorrectRate.setVisibility(View.GONE);
        }
        //显示答案
        updateAnswer(false);
    }

    /**
     * Scores a reply as the truncated percentage of correct blanks, written to
     * questionEntity.point. Each blank is compared after removeUniqueChars, and an answer
     * containing "/" lists alternatives, any of which counts. Example: 2 of 3 blanks right gives 2
     * / 3.0 * 100 = 66.67, stored as 66. An exception stops counting, but point is still set from
     * the count reached so far.
     */
    private void getCorrectCount(String[] reply, String[] answers) {
        int correctCount = 0;
        try {
            for (int i = 0; i < reply.length; i++) {
                String text = reply[i];
                String answer = answers[i];
                String[] manyAnswers = answer.split("/");
                if (manyAnswers.length > 1) {
                    boolean isContainAnswer = false;
                    for (String singleAnswer : manyAnswers) {
                        if (removeUniqueChars(text).equals(removeUniqueChars(singleAnswer)))
                            isContainAnswer = true;
                    }
                    if (!isContainAnswer) continue;
                } else {
                    if (!removeUniqueChars(text).equals(removeUniqueChars(answer))) continue;
                }
                correctCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The denominator is the number of expected answers, not the number of entries given.
        questionEntity.point = (int) (correctCount / (answers.length * 1.0f) * 100);
    }

    /**
     * Builds one flag per blank, 1 when the entry matches by the same alternative rules as scoring
     * and 0 otherwise, and passes it to the page as Arrays.toString text such as "[1, 0, 1]".
     */
    private void setBlankSpansTextColor(String[] reply, String[] answers) {
        try {
            int[] highLevelIndex = new int[answers.length];
            for (int i = 0; i < reply.length; i++) {
                highLevelIndex[i] = 0;
                String text = reply[i];
                String answer = answers[i];
                String[] manyAnswers = answer.split("/");
                if (manyAnswers.length > 1) {
                    boolean isContainAnswer = false;
                    for (String singleAnswer : manyAnswers) {
                        if (removeUniqueChars(text).equals(removeUniqueChars(singleAnswer)))
                            isContainAnswer = true;
                    }
                    if (isContainAnswer)
                        highLevelIndex[i]=1;
                } else {
                    if (removeUniqueChars(text).equals(removeUniqueChars(answer))) {
                        highLevelIndex[i]=1;
                    }
                }
            }
            webView.evaluateJavascript("javascript:setBlankSpansTextColor('" + Arrays.toString(highLevelIndex) + "')", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示答案
     */
    private void updateAnswer(boolean hasAnim) {
        // With no reply yet, the result text, both dividers and the analysis block are hidden,
        // leaving only the question.
        if (questionEntity == null) return;

        if (questionEntity.reply == null) {
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            mAnalysisLayout.setVisibility(View.GONE);
            return;
        }
        if (getActivity() == null) return;
        MathTrainingActivity activity = (MathTrainingActivity) getActivity();
        mResultText.setVisibility(View.VISIBLE);
        // Only the first reply element is read; it holds all blank entries joined by SEPARATOR.
        String writeAnswer = questionEntity.reply[0];
        boolean isCorrect = replyIsCorrect(writeAnswer, questionEntity.answer);
        // The score animation runs only for a fresh submission and when showType is not 1; it uses
        // the point that getCorrectCount set just before.
        if(hasAnim && activity.showType != 1){
            activity.startAnim(questionEntity.point);
        }

        // "|" separates blanks in the stored answer and is shown as a space, so "3|5" displays as
        // "3 5".
        String answer = questionEntity.answer.replaceAll("[|]"," ");
        // A fully correct reply shows the right divider; otherwise the error divider and result
        // text appear, listing the correct answer and the user's entries with separators turned
        // into spaces.
        if (isCorrect) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
            mResultText.setVisibility(View.GONE);
            mAnalysisLayout.setVisibility(View.GONE);
            MathTextUtils.setLaTeXStr(mResultText,"正确答案：" + answer);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.VISIBLE);
            mAnalysisLayout.setVisibility(View.VISIBLE);
            MathTextUtils.setLaTeXStr(mResultText,"正确答案：" + answer+"\n\n你的答案："+writeAnswer.replaceAll(SEPARATOR," "));
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
        // A listener that consumes every touch locks the answered question, so blanks cannot be
        // tapped again.
        webView.setOnTouchListener(new View.OnTouchListener(){
                     @Override
                     public boolean onTouch(View view, MotionEvent motionEvent) {
                         return true;
                     }
                 });
    }

    /**
     * All-or-nothing check: the entry count must equal the blank count exactly, then every blank
     * must match, any "/" alternative counting. Example: reply "2#x+1" against answer "2|(x+1)"
     * splits into ["2","x+1"] and ["2","(x+1)"]; both second items normalize to "x+1", so the
     * result is true.
     */
    private boolean replyIsCorrect(String reply, String answer) {
        String[] entries = reply.split(SEPARATOR);
        String[] answers = answer.split("[|]");
        if (entries.length != answers.length) return false;

        for (int i = 0; i < answers.length; i++) {
            String[] manyAnswers = answers[i].split("/");
            if (manyAnswers.length > 1) {
                boolean isContainAnswer = false;
                for (String singleAnswer : manyAnswers) {
                    if (removeUniqueChars(entries[i]).equals(removeUniqueChars(singleAnswer)))
                        isContainAnswer = true;
                }
                if (!isContainAnswer) return false;
            } else {
                if (!removeUniqueChars(answers[i]).equals(removeUniqueChars(entries[i]))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Normalizes for comparison by stripping "$", "|", spaces, and round and curly brackets, so
     * "$(x + 1)$" equals "x+1"; square brackets and all other characters are kept.
     */
    private String removeUniqueChars(String string) {
        return string.replaceAll("\\$", "")
                .replaceAll("[|]", "")
                .replaceAll(" ", "")
                .replaceAll("[(]", "")
                .replaceAll("[)]", "")
                .replaceAll("[{]", "")
                .replaceAll("[}]", "");
    }

    /**
     * Loads the bundled page with JavaScript on and registers the bridge as "Question"; the
     * question itself is injected only in onPageFinished, once the page's script functions exist.
     */
    private void initWebView(final String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        String filename = "math/question.html";
        webView.loadUrl("file:///android_asset/" + filename);
        javaInterface = new InJavaScriptLocalObj(webView);
        webView.addJavascriptInterface(javaInterface, "Question");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The question HTML is Base64-encoded for the quoted script call; "____" marks
                // blanks and SEPARATOR tells the page how replies are joined.
                String arg1 = Base64Coder.encodeString(url);
                Log.e("question", url);
                String urlString ;
                if (questionEntity.reply != null) {
                    String reply = questionEntity.reply[0];
                    String arg3 = Base64Coder.encodeString(reply);
                    // With a stored reply, a fourth argument lets the page refill the blanks,
                    // after which they are colored by correctness.
                    urlString = String.format("javascript:questionTrans2Html('%s','%s','%s','%s')", arg1, "____",SEPARATOR,  arg3);
                    webView.evaluateJavascript(urlString, null);
                    setBlankSpansTextColor(questionEntity.reply[0].split(SEPARATOR), questionEntity.answer.split("[|]"));
                } else {
                    urlString = String.format("javascript:questionTrans2Html('%s','%s','%s')", arg1, "____", SEPARATOR);
                    webView.evaluateJavascript(urlString, null);
                }
            }
        });
    }

    class InJavaScriptLocalObj {
        private WebView webView;

        public InJavaScriptLocalObj(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void blankSpanClicked(String selectionId) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MathTrainingActivity trainingActivity = (MathTrainingActivity) getActivity();
                    if (trainingActivity != null && trainingActivity.showType != 1
                            && questionEntity.reply == null ) {
                        mathKeyBoard.show();
                    }
                }
            });
        }

        /**
         * 设置内容高度
         */
        @JavascriptInterface
        public void contentHeight(String height) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                Log.e("height", height);
                // The page reports a height like "320px"; the suffix is dropped and the number
                // converted as dp, so "320px" becomes dip2px(320) pixels, and reassigning the
                // layout params makes the WebView apply it.
                webView.getLayoutParams().height = DensityUtil.dip2px(getActivity(),Float.parseFloat(height.replace("px", "")));
                webView.setLayoutParams(webView.getLayoutParams());
            });
        }


        @JavascriptInterface
        public void getAllInputs(String values) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    String text = Base64Coder.decodeString(values);
                    String[] reply = text.split(SEPARATOR);
                    String[] answers = questionEntity.answer.split("[|]");
                    // Accepted only when non-empty and with at least as many entries as blanks.
                    // String.split drops trailing empty strings, so "3#" yields one entry and a
                    // last blank left empty is rejected. The order matters: updateAnswer reads the
                    // point and reply set just before, and commit follows; a rejected reply only
                    // shows the empty-answer toast.
                    if (!TextUtils.isEmpty(text) && reply.length >= answers.length) {
                        getCorrectCount(reply, answers);
                        questionEntity.reply = new String[]{text};
                        setBlankSpansTextColor(questionEntity.reply[0].split(SEPARATOR), questionEntity.answer.split("[|]"));
                        updateAnswer(true);
                        commit();
                    } else {
                        showToast("答案不能为空");
                        return;
                    }
                }
            });
        }
    }

}
