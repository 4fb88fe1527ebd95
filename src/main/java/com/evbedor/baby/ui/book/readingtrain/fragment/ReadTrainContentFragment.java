/*
 * Shows one passage string in an ExtractWordEditText, opens a word lookup dialog for each tapped
 * word, and keeps the text's bottom padding equal to a height pushed in through scorllheight. The
 * height can arrive before the view exists, so it is stored in panelHeight and replayed in
 * onCreateView. The dialog is made on the first tap and reused after that.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.readingtrain.ReadTrainDetailActivity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.widget.ExtractWordEditText;

/**
 * One tab of the reading passage (the original or its translation). Tapping a word looks it up;
 * the bottom padding follows the height of the question panel so the end of the text stays above it.
 */
public class ReadTrainContentFragment extends Fragment implements ReadTrainDetailActivity.SlidingHelpListener,
        ExtractWordEditText.OnClickWordListener {
    private ExtractWordEditText tvContent;
    private ExtractWordDialog extractWordDialog;
    /**
     * Last height passed to scorllheight. It stays 0 until one arrives, so a view created before
     * any call gets zero bottom padding.
     */
    private int panelHeight;

    /**
     * The text travels in the arguments Bundle, so it survives the fragment being recreated by the
     * system.
     */
    public static ReadTrainContentFragment newInstance(String content) {
        ReadTrainContentFragment fragment = new ReadTrainContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_train_content, container, false);
        tvContent = view.findViewById(R.id.tv_content);
        if (getArguments() != null) {
            tvContent.setText(getArguments().getString("content"));
        }
        tvContent.setOnClickWordListener(this);
        // Replays a height received before the view was inflated. Without this, a value set while
        // tvContent was still null would never reach the padding.
        scorllheight(panelHeight);
        return view;
    }

    @Override
    public void scorllheight(int height) {
        panelHeight = height;
        // Before onCreateView runs, tvContent is null, so only the stored value changes.
        if (tvContent != null) {
            tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), height);
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float x, float y) {
        // The fragment has no context once detached, and the dialog cannot be built without one.
        if (getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        // An empty word closes the dialog instead. In both branches the text field ends up
        // unfocusable; after a real word this happens only when the dialog is dismissed.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> ewe.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }
}
