/*
 * Inflates the dictation page layout through its generated view binding. It copies the play
 * animation view, the word and progress texts, the next label and the bottom area into
 * package-visible fields, so other classes in the package can fill and show them once the view
 * exists.
 */
package com.evbedor.baby.ui.dictation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentWordDictationBinding;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * One page of the dictation pager; DictationActivity fills its views with the current word.
 */
public class WordDictationFragment extends BaseFragment {
    /**
     * These stay null until onCreateView has run, so callers must wait for the view before
     * touching them.
     */
    AnimationImageView ivPlaying;
    TextView tvChinese;
    TextView tvEnglish;
    TextView tvProgress;
    TextView tvNext;
    View layoutBottom;

    /**
     * Sets no arguments Bundle, so the page carries no state of its own across recreation.
     */
    public static WordDictationFragment newInstance() {
        return new WordDictationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        FragmentWordDictationBinding binding = FragmentWordDictationBinding.inflate(inflater, container, false);
        ivPlaying = binding.ivPlaying;
        tvChinese = binding.tvChinese;
        tvEnglish = binding.tvEnglish;
        tvProgress = binding.tvProgress;
        tvNext = binding.tvNext;
        layoutBottom = binding.layoutBottom;
        return binding.getRoot();
    }
}
