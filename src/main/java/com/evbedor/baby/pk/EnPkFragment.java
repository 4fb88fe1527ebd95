/*
 * Renders one quiz question, taken from the parcelled EnPkQuestionEntity and pkType in the
 * fragment arguments, and grades the child's answer as 100 or 0. With pkType 2 the English
 * sentence is split into tokens that become hidden blanks in order and shuffled tap-chips: each
 * tapped chip fills the leftmost empty blank, and filling the last blank scores the whole
 * sentence. Otherwise the non-empty option1..option4 values fill a list, or a two-column grid for
 * type 8, and only the first tap is accepted and marked. Types 7 and 9 play the question audio
 * through the app-wide player. Each grade is stored on the entity and passed to
 * EnPkActivity.commit, and startQuestion is called once the view is built.
 */
package com.evbedor.baby.pk;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentEnPkBinding;
import com.evbedor.baby.pk.adapter.EnPkOptionAdapter;
import com.evbedor.baby.pk.adapter.EnPkPicOptionAdapter;
import com.evbedor.baby.pk.entity.EnPkOption;
import com.evbedor.baby.pk.entity.EnPkQuestionEntity;
import com.evbedor.baby.ui.mathCalculate.fragment.CalcFragmentEvent;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.widget.flowlayout.FlowLayout;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The view binding is valid only between onCreateView and onDestroyView, so code that can run
 * after the view is gone, such as the player callbacks, checks it for null first.
 */
public class EnPkFragment extends BaseFragment implements CalcFragmentEvent {

    /**
     * Set to null in onDestroyView to release the view hierarchy.
     */
    private FragmentEnPkBinding binding;

    private EnPkQuestionEntity examEntity;
    /**
     * Defaults to 1 until onCreate reads the argument; 2 selects the sentence-building mode, and 3
     * adds the question picture in the choice mode.
     */
    private int pkType = 1;

    /**
     * Arguments are used instead of constructor fields so the entity and mode survive fragment
     * recreation; the keys here must match the ones read in onCreate.
     */
    public static EnPkFragment getInstance(EnPkQuestionEntity entity, int pkType) {
        EnPkFragment fragment = new EnPkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", entity);
        bundle.putInt("pkType", pkType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            examEntity = bundle.getParcelable("questionEntity");
            // getInt falls back to 0 when the key is absent; bundles built by getInstance always
            // contain it.
            pkType = bundle.getInt("pkType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnPkBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Gravity is centred on every view creation, because only the plain-text branch of type 6
        // switches it to START.
        LinearLayout.LayoutParams tvQuestionParams = (LinearLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
        tvQuestionParams.gravity = Gravity.CENTER_HORIZONTAL;

        // Hidden by default; only types 7 and 9 in the choice mode make the voice button visible.
        binding.ivVoice.setVisibility(View.GONE);
        if (pkType == 2) {
            binding.tvQuestion.setText(examEntity.getSpell_cn());
            binding.layoutSentence.setVisibility(View.VISIBLE);
            binding.tvQuestion.setVisibility(View.VISIBLE);
            binding.rcvOptions.setVisibility(View.GONE);
            binding.ivPic.setVisibility(View.GONE);
            binding.tvCn.setVisibility(View.GONE);
            binding.flowLayout.removeAllViews();
            binding.optionFlowLayout.removeAllViews();
            binding.ivError.setVisibility(View.GONE);
            // Clear resets both rows at once: every chip becomes tappable again and every blank is
            // marked empty.
            binding.tvClear.setOnClickListener((v) -> {
                clearAllOptionChecked();
                clearAllWordsChecked();
            });
            if (examEntity.getSpell_en() != null && !TextUtils.isEmpty(examEntity.getSpell_en())) {
                // Split the sentence into words and punctuation tokens
                String pattern1 = "[A-Za-z\\d$¥]+[\\\\.'’:|-]?[A-Za-z\\d]+|\\w+|[,\\\\.?!]+";
                Pattern p = Pattern.compile(pattern1);
                Matcher m = p.matcher(examEntity.getSpell_en());
                // Both lists are fields that outlive the view, so they are emptied before
                // refilling in case the view is created again.
                optionList.clear();
                while (m.find()) {
                    optionList.add(m.group());
                }
                // answerList keeps the original order for grading, because optionList is shuffled
                // below.
                answerList.clear();
                answerList.addAll(optionList);
                // Blanks are added in sentence order, each holding its correct word but drawn
                // invisibly.
                for (String word : optionList) {
                    binding.flowLayout.addView(createWord(word));
                }
                // After shuffling, each chip is tagged with its position in the shuffled list, so
                // two chips with the same word, such as two "the", can still be told apart when a
                // blank hands its chip back.
                Collections.shuffle(optionList);
                for (int i = 0; i < optionList.size(); i++) {
                    String word = optionList.get(i);
                    binding.optionFlowLayout.addView(createOptionTextView(word, i));
                }
            }
        } else {
            switch (examEntity.getType()) {
                case 6:
                    binding.rcvOptions.setVisibility(View.VISIBLE);
                    binding.tvCn.setVisibility(View.VISIBLE);
                    // In picture mode the picture field is shown if set; otherwise the question
                    // text itself is used as the image source.
                    if ("看图片选单词".equals(examEntity.getQuestion_desc())) {
                        binding.tvQuestion.setVisibility(View.GONE);
                        binding.tvCn.setVisibility(View.GONE);
                        binding.ivPic.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(examEntity.getPicture())) {
                            Images.getInstance().display(examEntity.getQuestion(), binding.ivPic);
                        } else {
                            Images.getInstance().display(examEntity.getPicture(), binding.ivPic);
                        }
                    } else {
                        binding.tvQuestion.setVisibility(View.VISIBLE);
                        binding.tvQuestion.setText(examEntity.getQuestion());
                        binding.ivPic.setVisibility(View.GONE);
                        ((LinearLayout.LayoutParams) binding.tvQuestion.getLayoutParams()).gravity = Gravity.START;
                        binding.tvCn.setVisibility(View.VISIBLE);
                        binding.tvCn.setText(examEntity.getCn());
                    }
                    break;
                case 7:
                case 9:
                    binding.tvQuestion.setVisibility(View.GONE);
                    binding.rcvOptions.setVisibility(View.VISIBLE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.ivVoice.setVisibility(View.VISIBLE);
                    binding.tvCn.setVisibility(View.GONE);
                    // The listener is a single per-fragment instance on the app-wide player; it is
                    // taken off here and only registered again when the voice button is tapped.
                    BaseApplication.getInstance().player.removeListener(localPlayerListener);
                    binding.ivVoice.setOnClickListener((v) -> {
                        BaseApplication.getInstance().player.addListener(localPlayerListener);
                        Uri uri = Uri.parse(examEntity.getVoice_url());
                        BaseApplication.getInstance().player.play(uri);
                    });
                    // Simulates a tap so the audio starts as soon as the question is shown.
                    binding.ivVoice.performClick();
                    break;
                default:
                    binding.tvQuestion.setVisibility(View.VISIBLE);
                    binding.rcvOptions.setVisibility(View.VISIBLE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.tvCn.setVisibility(View.GONE);

                    binding.tvQuestion.setText(examEntity.getQuestion());
                    break;
            }
            // Runs after the switch so that, for pkType 3, a non-empty picture is shown whatever
            // the question type hid.
            if (pkType == 3 && !TextUtils.isEmpty(examEntity.getPicture())) {
                binding.ivPic.setVisibility(View.VISIBLE);
                Images.getInstance().display(examEntity.getPicture(), binding.ivPic);
            }
            binding.layoutSentence.setVisibility(View.GONE);

            binding.tvQuestionDesc.setText(examEntity.getQuestion_desc());

            // Type 8 uses a two-column grid with the picture adapter; all other types use a
            // vertical list.
            if (examEntity.getType() == 8) {
                binding.rcvOptions.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                picOptionAdapter = new EnPkPicOptionAdapter(context);
                binding.rcvOptions.setAdapter(picOptionAdapter);
                picOptionAdapter.setAnswerIndex(examEntity.getAnswerIndex());
                picOptionAdapter.bindData(true, getEnOptions());
                picOptionAdapter.setOnItemClickListener((adapter, holder, v, position) -> {
                    // Status 0 means untouched, 1 means correct and 2 means a wrong pick; any
                    // non-zero status means the question is already answered, so only the first
                    // tap counts.
                    for (EnPkOption entity : picOptionAdapter.dataList) {
                        if (entity.getStatus() != 0) return;
                    }
                    EnPkOption option = picOptionAdapter.getItem(position);
                    if (option.getStatus() == 0) {
                        int grade = 0;
                        // Every option carries the same answerIndex, so this checks whether the
                        // tapped position is the correct one. For example, with answerIndex 2, a
                        // tap on position 1 marks that option wrong and the loop then marks
                        // position 2 correct.
                        if (position == option.getAnswerIndex()) {
                            option.setStatus(1);
                            grade = 100;
                        } else {
                            option.setStatus(2);
                            for (int i = 0; i < picOptionAdapter.dataList.size(); i++) {
                                EnPkOption option1 = picOptionAdapter.dataList.get(i);
                                if (i == option1.getAnswerIndex()) {
                                    option1.setStatus(1);
                                }
                            }
                        }
                        examEntity.setPoint(grade);
                        picOptionAdapter.notifyDataSetChanged();
                        // The grade is only reported when the host is an EnPkActivity; the point
                        // is stored on the entity either way.
                        if (getActivity() instanceof EnPkActivity) {
                            ((EnPkActivity) getActivity()).commit(grade);
                        }
                    }
                });
            } else {
                binding.rcvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
                optionAdapter = new EnPkOptionAdapter(context);
                binding.rcvOptions.setAdapter(optionAdapter);
                optionAdapter.setAnswerIndex(examEntity.getAnswerIndex());
                optionAdapter.bindData(true, getEnOptions());
                // Same first-tap-only grading as the grid branch, for the list adapter.
                optionAdapter.setOnItemClickListener((adapter, holder, v, position) -> {
                    for (EnPkOption entity : optionAdapter.dataList) {
                        if (entity.getStatus() != 0) return;
                    }
                    EnPkOption option = optionAdapter.getItem(position);
                    int grade = 0;
                    // Positions count only the non-empty options kept by getEnOptions, so
                    // answerIndex is compared against that compacted order.
                    if (position == option.getAnswerIndex()) {
                        option.setStatus(1);
                        grade = 100;
                    } else {
                        option.setStatus(2);
                        for (int i = 0; i < optionAdapter.dataList.size(); i++) {
                            EnPkOption option1 = optionAdapter.dataList.get(i);
                            if (i == option1.getAnswerIndex()) {
                                option1.setStatus(1);
                            }
                        }
                    }
                    examEntity.setPoint(grade);
                    optionAdapter.notifyDataSetChanged();
                    if (getActivity() instanceof EnPkActivity) {
                        ((EnPkActivity) getActivity()).commit(grade);
                    }
                });
            }
        }
        // Called in both modes, after every view and listener for the question is in place.
        if (getActivity() instanceof EnPkActivity) {
            ((EnPkActivity) getActivity()).startQuestion();
        }
    }

    /**
     * Only one of the two adapters is created for a given question, depending on whether the type
     * is 8.
     */
    private EnPkOptionAdapter optionAdapter;
    private EnPkPicOptionAdapter picOptionAdapter;
    /**
     * Sentence tokens in chip order once shuffled; each chip's index tag points into this order.
     */
    List<String> optionList = new ArrayList<>();
    /**
     * Sentence tokens in their original order; blank i is correct when its text equals element i.
     */
    List<String> answerList = new ArrayList<>();

    /**
     * Marks every blank as empty by removing its word tag and makes its text invisible again by
     * matching the text colour to the background.
     */
    private void clearAllWordsChecked() {
        for (int i = 0; i < binding.flowLayout.getChildCount(); i++) {
            TextView tv = (TextView) binding.flowLayout.getChildAt(i);
            tv.setTag(R.id.en_sentence_pk_word_id, null);
            tv.setTextColor(ContextCompat.getColor(context, R.color.skin_background_outer));
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_background_outer));
        }
    }

    /**
     * Restores every chip to its tappable, unselected look.
     */
    private void clearAllOptionChecked() {
        for (int i = 0; i < binding.optionFlowLayout.getChildCount(); i++) {
            TextView tvOption = (TextView) binding.optionFlowLayout.getChildAt(i);
            tvOption.setEnabled(true);
            tvOption.setBackgroundResource(R.drawable.round_light_blue_12);
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.blue_light));
        }
    }

    /**
     * The index tag is the chip's identity; a filled blank stores it so that tapping the blank can
     * find and re-enable exactly this chip.
     */
    private TextView createOptionTextView(String word, int index) {
        final TextView view = new TextView(getContext());
        view.setTag(R.id.en_sentence_pk_option_id, index);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12), 0);
        view.setLayoutParams(params);
        view.setPadding(DensityUtil.dip2px(this, 12),
                DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 12),
                DensityUtil.dip2px(this, 6));
        view.setBackgroundResource(R.drawable.round_light_blue_12);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        view.setTextColor(ContextCompat.getColor(context, R.color.blue_light));
        view.setText(word);
        // Fills a blank before disabling the chip, so when this chip completes the sentence,
        // grading has already run by the time the chip is disabled.
        view.setOnClickListener((v) -> {
            view.setBackgroundResource(R.drawable.skin_rect_outer_12);
            view.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_common));
            optionChecked(word, view);
            view.setEnabled(false);
        });
        return view;
    }


    /**
     * Fills the leftmost blank whose word tag is null and records the chip index on it. Because
     * filling always takes the leftmost gap, the last blank is only filled once all earlier ones
     * are, so reaching the last index means the sentence is complete. With no empty blank, nothing
     * changes.
     */
    private void optionChecked(String word, TextView optionView) {
        for (int i = 0; i < binding.flowLayout.getChildCount(); i++) {
            TextView tv = (TextView) binding.flowLayout.getChildAt(i);
            if (tv.getTag(R.id.en_sentence_pk_word_id) != null) continue;
            tv.setText(word);
            tv.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_percent_12));
            tv.setTag(R.id.en_sentence_pk_word_id, word);
            // This second tag links the blank back to its chip for the undo tap in createWord.
            tv.setTag(R.id.en_sentence_pk_word_id2, optionView.getTag(R.id.en_sentence_pk_option_id));
            if (i == binding.flowLayout.getChildCount() - 1) {
                showSentenceSpellResult();
            }
            return;
        }
    }

    /**
     * Scoring is all or nothing: any blank whose text differs from answerList at the same position
     * sets the grade to 0, turns that blank red and shows the error icon. For example, placing
     * don't, I, know, . against I, don't, know, . marks the first two blanks red and gives 0.
     * Blanks are disabled and Clear is hidden, so the answer cannot be changed afterwards.
     */
    private void showSentenceSpellResult() {
        int grade = 100;
        for (int i = 0; i < binding.flowLayout.getChildCount(); i++) {
            TextView tv = (TextView) binding.flowLayout.getChildAt(i);
            tv.setBackground(null);
            // The comparison is by text, so either chip carrying a repeated word counts as correct
            // in that word's place.
            if (!tv.getText().toString().equals(answerList.get(i))) {
                grade = 0;
                tv.setTextColor(ContextCompat.getColor(context, R.color.red_neutral));
                binding.ivError.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            }
            tv.setEnabled(false);
            binding.tvClear.setVisibility(View.GONE);
        }
        examEntity.setPoint(grade);
        if (getActivity() instanceof EnPkActivity) {
            ((EnPkActivity) getActivity()).commit(grade);
        }
    }

    /**
     * A blank starts with its correct word in a text colour equal to its background, so the word
     * is hidden but the blank is sized to fit it.
     */
    private TextView createWord(final String word) {
        final TextView view = new TextView(getContext());
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 4), 0);
        view.setLayoutParams(params);
        view.setPadding(0, DensityUtil.dip2px(this, 6), 0,
                DensityUtil.dip2px(this, 6));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        view.setText(word);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_background_outer));
        view.setTextColor(ContextCompat.getColor(context, R.color.skin_background_outer));
        // Tapping a filled blank finds the chip whose index tag matches the one stored on the
        // blank, empties the blank and re-enables that chip; a blank that was never filled has no
        // stored index and nothing happens.
        view.setOnClickListener((v) -> {
            for (int i = 0; i < binding.optionFlowLayout.getChildCount(); i++) {
                TextView tvOption = (TextView) binding.optionFlowLayout.getChildAt(i);
                if (view.getTag(R.id.en_sentence_pk_word_id2) == tvOption.getTag(R.id.en_sentence_pk_option_id)) {
                    view.setTag(R.id.en_sentence_pk_word_id, null);
                    view.setTag(R.id.en_sentence_pk_word_id2, null);
                    // Restores the hidden correct word so the blank returns to its original width.
                    view.setText(word);
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_background_outer));
                    view.setTextColor(ContextCompat.getColor(context, R.color.skin_background_outer));
                    tvOption.setEnabled(true);
                    tvOption.setBackgroundResource(R.drawable.round_light_blue_12);
                    tvOption.setTextColor(ContextCompat.getColor(context, R.color.blue_light));
                    return;
                }
            }

        });
        return view;
    }


    /**
     * Returns an empty list when there is no answer. Otherwise each non-empty option from 1 to 4
     * is added in order with the shared answerIndex and status 0, so a blank option2 moves option3
     * to position 1. For type 64, an option equal to "T" gets the first fixed label and any other
     * value gets the second.
     */
    private List<EnPkOption> getEnOptions() {
        if (examEntity.getAnswer() == null || TextUtils.isEmpty(examEntity.getAnswer()))
            return new ArrayList<>();
        List<EnPkOption> options = new ArrayList<>();
        String option1 = examEntity.getOption1();
        if (option1 != null && !TextUtils.isEmpty(option1)) {
            if (examEntity.getType() == 64) {
                options.add(new EnPkOption("T".equals(option1) ? "正确" : "错误",
                        examEntity.getAnswerIndex(), 0));
            } else {
                options.add(new EnPkOption(option1,
                        examEntity.getAnswerIndex(), 0));
            }
        }
        String option2 = examEntity.getOption2();
        if (option2 != null && !TextUtils.isEmpty(option2)) {
            if (examEntity.getType() == 64) {
                options.add(new EnPkOption("T".equals(option2) ? "正确" : "错误",
                        examEntity.getAnswerIndex(), 0));
            } else {
                options.add(new EnPkOption(option2,
                        examEntity.getAnswerIndex(), 0));
            }
        }
        String option3 = examEntity.getOption3();
        if (option3 != null && !TextUtils.isEmpty(option3)) {
            if (examEntity.getType() == 64) {
                options.add(new EnPkOption("T".equals(option3) ? "正确" : "错误",
                        examEntity.getAnswerIndex(), 0));
            } else {
                options.add(new EnPkOption(option3,
                        examEntity.getAnswerIndex(), 0));
            }
        }
        String option4 = examEntity.getOption4();
        if (option4 != null && !TextUtils.isEmpty(option4)) {
            if (examEntity.getType() == 64) {
                options.add(new EnPkOption("T".equals(option4) ? "正确" : "错误",
                        examEntity.getAnswerIndex(), 0));
            } else {
                options.add(new EnPkOption(option4,
                        examEntity.getAnswerIndex(), 0));
            }
        }
        return options;
    }

    @Override
    public void clearResult() {

    }

    @Override
    public void showTip() {

    }

    /**
     * Clearing the binding lets the player callbacks and other late code detect that the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * A single instance per fragment, so removeListener and addListener always refer to the same
     * object on the shared player.
     */
    private final LocalPlayerListener localPlayerListener = new LocalPlayerListener();

    /**
     * Calls start on the voice button once audio is prepared, and stop when playback completes or
     * fails, doing nothing if the view has already been destroyed.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onPrepared() {
            super.onPrepared();
            if (binding != null)
                binding.ivVoice.start();
        }

        @Override
        public int onCompletion() {
            if (binding != null)
                binding.ivVoice.stop();
            // The player's return value comes from the base listener; only the voice button state
            // is added here.
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            if (binding != null)
                binding.ivVoice.stop();
            return super.onError(what, extra, e);
        }
    }
}
