/*
 * Shows one essay's picture and its text, colouring the spans that the sentence comments point at
 * and opening a word dialog when a word is tapped. Arguments are read in onCreate, views are bound
 * in onCreateView, and the text and spans are built in onActivityCreated. Each span offset is the
 * sentence's position in the newline-free source plus the match position inside that sentence. The
 * bindings are released in onDestroyView.
 */
package com.evbedor.baby.ui.composition.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;
import com.evbedor.baby.ui.composition.entity.EnWord;
import com.evbedor.baby.ui.setting.SinglePicActivity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnContentFragment extends BaseFragment implements View.OnClickListener, ExtractWordTextView.OnClickWordListener {
    @BindView(R.id.content)
    com.evbedor.lib.widget.ExtractWordTextView mContent;
    @BindView(R.id.image)
    ImageView mImage;
    private String res_pic;
    private EnResultEntity resultEntity;
    Unbinder unbinder;
    private ExtractWordDialog extractWordDialog;

    /**
     * Packs the picture path and the result into the fragment arguments, so onCreate can read them
     * back after the fragment is re-created.
     */
    public static Fragment getInstance(String res_pic, EnResultEntity resultEntity) {
        Fragment fragment = new EnContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("res_pic", res_pic);
        bundle.putParcelable("resultEntity", resultEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.res_pic = bundle.getString("res_pic");
            this.resultEntity = bundle.getParcelable("resultEntity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_en_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/merriweather-regular.ttf");
        mContent.setTypeface(typeface);
        String img = res_pic;
        Images.getInstance().display(img, mImage);
        mImage.setOnClickListener(this);

        // With no sentence comments the source is shown as-is, line breaks included, with no
        // colouring.
        if (resultEntity.SentenceComments == null || resultEntity.SentenceComments.size() == 0) {
            mContent.setText(resultEntity.source);
        } else {
            List<EnWord> enWords = new ArrayList<>();
            // Offsets are measured against this newline-free copy, which is also the text
            // displayed, so a sentence is only found if it matches the source with line breaks
            // removed.
            String source = resultEntity.source.replace("\n", "");
            // Colours are resolved through the activity context, so without an activity nothing is
            // set and the word listener is not attached either.
            if (getActivity() == null) {
                return;
            }
            int orange = ContextCompat.getColor(getActivity(), R.color.orange_neutral);
            int red = ContextCompat.getColor(getActivity(), R.color.red_neutral);
            for (EnResultEntity.SentenceCommentsBean sentenceComment : resultEntity.SentenceComments) {
                if (sentenceComment.Sentence != null && !TextUtils.isEmpty(sentenceComment.Sentence.Sentence)) {
                    // Only the first occurrence of the sentence is used; a sentence that cannot be
                    // found contributes no spans.
                    int from = source.indexOf(sentenceComment.Sentence.Sentence);
                    if (from < 0) {
                        continue;
                    }
                    for (EnResultEntity.SuggestionsBean suggestion : sentenceComment.Suggestions) {
                        // Suggestions whose ErrorType contains the marker text are orange and all
                        // others are red.
                        int color = suggestion.ErrorType.contains("建议") ? orange : red;
                        Matcher matcher;
                        try {
                            // Origin goes into the regex unescaped, wrapped in word boundaries, so
                            // "go" matches "go" but not "going"; text that does not compile as a
                            // regex skips only that suggestion.
                            String pattern = "\\b" + suggestion.Origin + "\\b";
                            Pattern compile = Pattern.compile(pattern);
                            matcher = compile.matcher(sentenceComment.Sentence.Sentence);
                        } catch (Exception e) {
                            continue;
                        }
                        // Every match in the sentence is coloured. For example, with the sentence
                        // at offset 10 in the source and a match at 3–7 inside it, the span covers
                        // 13–17 of the displayed text.
                        while (matcher.find()) {
                            EnWord enWord = new EnWord();
                            enWord.start = matcher.start() + from;
                            enWord.end = matcher.end() + from;
                            enWord.color = color;
                            enWords.add(enWord);
                        }
                    }
                }
            }

            mContent.setText(SpannableUtils.setTextForeground(source, enWords));
        }
        // Set on both branches, so plain text and coloured text both react to word taps.
        mContent.setOnClickWordListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // A tap on the picture opens it on its own screen, passing the view along with the same
        // path that was used to load it.
        SinglePicActivity.launch(getActivity(), mImage, res_pic);
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView view) {
        if (view.getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(view.getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener((dialog -> view.dismissSelected()));
        } else {
            extractWordDialog.dismiss();
            view.setFocusable(false);
        }
    }

}
