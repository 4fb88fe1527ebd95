/*
 * Inflates a page holding a vertical list and gives it a new EnExampleAdapter built from the
 * hosting activity. The fragment passes no data and keeps no state, so whatever the list shows
 * comes from the adapter alone.
 */
package com.evbedor.baby.ui.composition.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.composition.adapter.EnExampleAdapter;

/**
 * The model-essay page of a corrected composition, in the list the example adapter draws.
 */
public class EnExampleFragment extends BaseFragment {

    public static Fragment getInstance() {
        return new EnExampleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_en_example, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getActivity() returns the host here, because onCreateView only runs while the fragment
        // is attached.
        recyclerView.setAdapter(new EnExampleAdapter(getActivity()));
        return view;
    }
}
