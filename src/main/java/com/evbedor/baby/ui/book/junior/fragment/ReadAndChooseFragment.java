/*
 * Displays a reading-and-choice question: an HTML passage in a WebView, a question line, and a
 * list of lettered options. onCreateView inflates the binding and then calls initData. initData
 * fills the views and builds the option adapter that updateAnswer later relies on. A tap stores
 * the option's letter in the inherited syncTestEntity, scores it 100 or 0, commits through event
 * and calls updateAnswer to show the selection and feedback.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentReadAndChooseBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.junior.EnSyncTestActivity;
import com.evbedor.baby.ui.book.junior.adapter.ChoiceOptionAdapter;

import java.util.Locale;

public class ReadAndChooseFragment extends EnTestBasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Resolved from resources in initData; green and red mark right and wrong feedback, blue
     * colors the source prefix.
     */
    int colorGreen;
    int colorRed;
    int colorBlue;

    /**
     * Puts the entity as a Parcelable and the show type into the arguments bundle under the keys
     * "syncTestEntity" and "showType", so they survive recreation of the fragment.
     */
    public static ReadAndChooseFragment newInstance(SyncTestEntity entity, int showType) {
        ReadAndChooseFragment fragment = new ReadAndChooseFragment();
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", entity);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentReadAndChooseBinding binding;
    private ChoiceOptionAdapter examChooseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initData writes straight into its
        // views.
        binding = FragmentReadAndChooseBinding.inflate(inflater);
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

    private void initData() {
        colorGreen = requireContext().getColor(R.color.skin_text_green);
        colorRed = requireContext().getColor(R.color.menu_red);
        colorBlue = requireContext().getColor(R.color.blue_neutral);
        if (syncTestEntity != null) {
            // The bottom layout is hidden only for a child question (parent_qid above 0) hosted by
            // EnSyncTestActivity; otherwise it is shown.
            binding.layoutBottom.setVisibility(syncTestEntity.parent_qid > 0 && getActivity() instanceof EnSyncTestActivity ? View.GONE : View.VISIBLE);
            examChooseAdapter = new ChoiceOptionAdapter(context, syncTestEntity.type, syncTestEntity.answer);
            examChooseAdapter.setUnitTest(syncTestEntity.isUnitTest);
            // This fragment receives option taps; updateAnswer later removes or restores this
            // listener.
            examChooseAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(examChooseAdapter);
            examChooseAdapter.bindData(true, syncTestEntity.getOption());

            binding.tvTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(syncTestEntity.source)) {
                // With source "Unit 1" and a description "Read the text", the text becomes a blue
                // "(Unit 1)" followed by "Read the text".
                Spanned htmlStr = Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s",colorBlue, syncTestEntity.source, syncTestEntity.question_desc));
                binding.tvTitle.setText(htmlStr);
            } else {
                binding.tvTitle.setText(syncTestEntity.question_desc);
            }

            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "font/merriweather-regular.ttf");
            binding.tvQuestion.setTypeface(face);
            binding.tvQuestion.setText(syncTestEntity.question);
            WebSettings webSettings = binding.webQuestion.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            // Every img tag gets width="100%", so pictures in the passage scale to the WebView
            // width instead of overflowing the single-column layout.
            String htmlText = syncTestEntity.question_read.replace("<img", "<img width=\"100%\"");
            binding.webQuestion.loadData(htmlText, "text/html", "utf-8");

            // Restores the selection and feedback of a question that already holds a reply.
            updateAnswer();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        // Adding 65 turns the position into an uppercase letter: 0 gives "A", 2 gives "C". Scoring
        // is an exact string match against answer, so an answer of "C" scores only when the third
        // option is tapped.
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
                // The first character of the first reply gives the option index: "B" gives 1. A
                // letter beyond the option count, such as "E" with four options, hides the verdict
                // and leaves the rest of the views unchanged.
                int index = syncTestEntity.reply[0].charAt(0) - 'A';
                if (index < 0 || index >= syncTestEntity.getOption().size()) {
                    binding.tvCorrect.setVisibility(View.GONE);
                    return;
                }
                examChooseAdapter.setCurrentSelectPosition(index);
                // Outside unit tests the choice is locked by dropping the listener, and analysis,
                // translation and verdict are shown. In unit tests only the selected option is
                // highlighted and the options stay tappable.
                if (!syncTestEntity.isUnitTest) {
                    examChooseAdapter.setOnItemClickListener(null);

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
                        // API 24 and above require the flags overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.tvTranslate.setText(Html.fromHtml(syncTestEntity.translate, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            binding.tvTranslate.setText(Html.fromHtml(syncTestEntity.translate));
                        }
                    } else {
                        binding.layoutTranslate.setVisibility(View.GONE);
                        binding.tvTranslate.setVisibility(View.GONE);
                    }
                    // 做题结果，即答案

                    binding.tvCorrect.setVisibility(View.VISIBLE);
                    // Any score other than 100 counts as wrong.
                    binding.tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
                    binding.tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
                    binding.layoutAnswer.setVisibility(View.VISIBLE);
                    // The correct letter from answer is shown in green after the label.
                    binding.tvAnswer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));
                }
            }
        }

    }


}
