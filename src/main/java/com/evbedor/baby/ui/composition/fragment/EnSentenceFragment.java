/*
 * Shows a list of sentence comments, drawn with a serif font loaded from the app's assets. The
 * list travels as a parcelable array in the fragment arguments: getInstance stores it, onCreate
 * reads it back and onCreateView hands it to the adapter. Because the list goes through the
 * arguments, the system can restore it when it recreates the fragment.
 */
package com.evbedor.baby.ui.composition.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.composition.adapter.EnSentenceAdapter;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;

import java.util.ArrayList;

/**
 * The sentence page of a corrected composition: each sentence with the errors and suggestions the
 * correction found in it.
 */
public class EnSentenceFragment extends BaseFragment {
    /**
     * Stays null when the fragment was created without arguments, and that null is then what
     * reaches the adapter.
     */
    private ArrayList<EnResultEntity.SentenceCommentsBean> sentenceComments;

    public static Fragment getInstance(ArrayList<EnResultEntity.SentenceCommentsBean> sentenceComments) {
        Fragment fragment = new EnSentenceFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate, or the list arrives as null.
        bundle.putParcelableArrayList("sentenceComments", sentenceComments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sentenceComments = getArguments().getParcelableArrayList("sentenceComments");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_en_sentence, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // createFromAsset throws when the asset path does not exist, so the font file must ship
        // under assets/font.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/merriweather-regular.ttf");
        EnSentenceAdapter adapter = new EnSentenceAdapter(getActivity(), typeface);
        recyclerView.setAdapter(adapter);
        adapter.bindData(true, sentenceComments);
        return view;
    }
}
